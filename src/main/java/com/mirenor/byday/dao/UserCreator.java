/*
 * Rebuilds User objects from a Parcel through User's parcel constructor, and newArray allocates a
 * null-filled User array of the requested size.
 */
package com.mirenor.byday.dao;

import android.os.Parcel;
import android.os.Parcelable;

final class UserCreator implements Parcelable.Creator<User> {

    public User readUser(Parcel source) {
        return new User(source);
    }

    @Override
    public User createFromParcel(Parcel source) {
        return readUser(source);
    }

    public User[] newUserArray(int size) {
        return new User[size];
    }

    @Override
    public User[] newArray(int size) {
        return newUserArray(size);
    }

}
