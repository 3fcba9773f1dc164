/*
 * Rebuilds SelectorEntity objects from a Parcel and allocates typed arrays of them for the
 * Parcelable framework, with the raw Creator methods delegating to typed helpers.
 */
package com.mirenor.byday.adapter.entity;

import android.os.Parcel;
import android.os.Parcelable;

final class SelectorEntityCreator implements Parcelable.Creator {

    @Override
    public Object createFromParcel(Parcel in) {
        return createEntity(in);
    }

    @Override
    public Object[] newArray(int size) {
        return newEntityArray(size);
    }

    public SelectorEntity createEntity(Parcel in) {
        return new SelectorEntity(in);
    }

    public SelectorEntity[] newEntityArray(int size) {
        return new SelectorEntity[size];
    }
}
