package com.mirenor.byday.dao;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * One facility of a house (name and logo), stored by InfrastructureDao.
 */
public class Infrastructure implements Parcelable, Serializable {
    /**
     * rowId is the local table key (_ID), filled in after insert. id is a separate UNIQUE column.
     * Only id takes part in JSON and parcels.
     */
    private Long rowId;
    private Long id;
    private String name;
    private String logoUrl;

    public static final Parcelable.Creator CREATOR = new InfrastructureCreator();

    public Infrastructure() {

    }

    public Infrastructure(Long rowId) {
        this.rowId = rowId;
    }

    public Infrastructure(Long rowId, Long id, String name, String logoUrl) {
        this.rowId = rowId;
        this.id = id;
        this.name = name;
        this.logoUrl = logoUrl;
    }

    /**
     * rowId is not parcelled. The reads must match the write order in writeToParcel.
     */
    protected Infrastructure(Parcel in) {
        // After a round trip through a Parcel, id is never null and rowId is always null.
        this.id = in.readLong();
        this.name = in.readString();
        this.logoUrl = in.readString();
    }

    // fastjson would take get_id/set_id for the "id" property as well, so they stay out of JSON.
    @JSONField(serialize = false)
    public Long get_id() {
        return rowId;
    }

    @JSONField(deserialize = false)
    public void set_id(Long rowId) {
        this.rowId = rowId;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so there are no content flags.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Throws if id is null, because writeLong unboxes it.
        dest.writeLong(this.id);
        dest.writeString(this.name);
        dest.writeString(this.logoUrl);
    }
}
