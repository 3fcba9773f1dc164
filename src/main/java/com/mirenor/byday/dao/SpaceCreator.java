/*
 * Rebuilds Space objects from a Parcel through Space's parcel constructor, and newArray allocates
 * a null-filled Space array of the requested length.
 */
package com.mirenor.byday.dao;

import android.os.Parcel;
import android.os.Parcelable;

final class SpaceCreator implements Parcelable.Creator<Space> {


    public Space readSpace(Parcel source) {
        return new Space(source);
    }

    @Override
    public Space createFromParcel(Parcel source) {
        return readSpace(source);
    }

    public Space[] newSpaceArray(int size) {
        return new Space[size];
    }

    @Override
    public Space[] newArray(int size) {
        return newSpaceArray(size);
    }

}
