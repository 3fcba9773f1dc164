/*
 * Rebuilds House objects from a Parcel through House's parcel constructor, and newArray allocates
 * a null-filled House array of the requested length.
 */
package com.mirenor.byday.dao;

import android.os.Parcel;
import android.os.Parcelable;

final class HouseCreator implements Parcelable.Creator<House> {

    public House readHouse(Parcel source) {
        return new House(source);
    }

    @Override
    public House createFromParcel(Parcel source) {
        return readHouse(source);
    }

    public House[] newHouseArray(int size) {
        return new House[size];
    }

    @Override
    public House[] newArray(int size) {
        return newHouseArray(size);
    }

}
