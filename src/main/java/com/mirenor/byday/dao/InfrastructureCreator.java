/*
 * Recreates Infrastructure objects from a Parcel: createFromParcel delegates to
 * readInfrastructure, which calls the Infrastructure parcel constructor, and newArray returns a
 * null-filled Infrastructure array of the given size.
 */
package com.mirenor.byday.dao;

import android.os.Parcel;
import android.os.Parcelable;

final class InfrastructureCreator implements Parcelable.Creator<Infrastructure> {



    public Infrastructure readInfrastructure(Parcel source) {
        return new Infrastructure(source);
    }

    @Override
    public Infrastructure createFromParcel(Parcel source) {
        return readInfrastructure(source);
    }

    public Infrastructure[] newInfrastructureArray(int size) {
        return new Infrastructure[size];
    }


    @Override
    public Infrastructure[] newArray(int size) {
        return newInfrastructureArray(size);
    }

}
