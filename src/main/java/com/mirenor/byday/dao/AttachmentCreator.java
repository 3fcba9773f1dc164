/*
 * Rebuilds Attachment objects from a Parcel: createFromParcel passes the parcel to the Attachment
 * parcel constructor, and newArray allocates a null-filled array of the requested size.
 */
package com.mirenor.byday.dao;

import android.os.Parcel;
import android.os.Parcelable;

final class AttachmentCreator implements Parcelable.Creator<Attachment> {

    public Attachment readAttachment(Parcel source) {
        return new Attachment(source);
    }

    @Override
    public Attachment createFromParcel(Parcel source) {
        return readAttachment(source);
    }

    public Attachment[] newAttachmentArray(int size) {
        return new Attachment[size];
    }

    @Override
    public Attachment[] newArray(int size) {
        return newAttachmentArray(size);
    }

}
