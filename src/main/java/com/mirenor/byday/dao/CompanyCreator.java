/*
 * Rebuilds Company objects from a Parcel: createFromParcel hands the parcel to Company's parcel
 * constructor, and newArray allocates a null-filled Company array of the given size.
 */
package com.mirenor.byday.dao;

import android.os.Parcel;
import android.os.Parcelable;

final class CompanyCreator implements Parcelable.Creator<Company> {


    public Company readCompany(Parcel source){
        return new Company(source);
    }

    @Override
    public Company createFromParcel(Parcel source) {
        return readCompany(source);
    }

    public Company[] newCompanyArray(int size) {
        return new Company[size];
    }

    @Override
    public Company[] newArray(int size) {
        return newCompanyArray(size);
    }

}
