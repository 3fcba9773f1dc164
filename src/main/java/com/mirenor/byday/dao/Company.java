/*
 * Holds one landlord company in three forms: a COMPANY row through CompanyDao, JSON through
 * fastjson, and a Parcel passed between Android components. rowId is the local table key and is
 * kept out of both JSON and the Parcel. id and the text fields travel through all three forms.
 * writeToParcel and the Parcel constructor must keep the same field order.
 */
package com.mirenor.byday.dao;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * Landlord company of a house, stored by CompanyDao. userName is its shown name and word its
 * introduction text.
 */
public class Company implements Parcelable, Serializable {
    /**
     * Local key of the COMPANY row; it stays null until CompanyDao inserts the entity and stores
     * the new key through set_id.
     */
    private Long rowId;
    private Long id;
    private String guid;
    private String userName;
    private String word;
    private String avatarThumbUrl;
    private String avatarMediumUrl;

    public static final Parcelable.Creator CREATOR = new CompanyCreator();

    /**
     * Empty instance that fastjson can create and then fill through the setters.
     */
    public Company() {

    }

    public Company(Long rowId) {
        this.rowId = rowId;
    }

    /**
     * CompanyDao.readEntity passes the columns in exactly this order, so the parameters can only
     * be reordered together with it.
     */
    public Company(Long rowId, Long id, String guid, String userName, String word, String avatarThumbUrl, String avatarMediumUrl) {
        this.rowId = rowId;
        this.id = id;
        this.guid = guid;
        this.userName = userName;
        this.word = word;
        this.avatarThumbUrl = avatarThumbUrl;
        this.avatarMediumUrl = avatarMediumUrl;
    }

    /**
     * rowId is not parcelled. The reads must match the write order in writeToParcel.
     */
    protected Company(Parcel in) {
        // id comes back non-null here, while the copy's get_id() is null because rowId was never
        // written.
        this.id = in.readLong();
        this.guid = in.readString();
        this.userName = in.readString();
        this.word = in.readString();
        this.avatarThumbUrl = in.readString();
        this.avatarMediumUrl = in.readString();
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

    public String getGuid() {
        return guid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getWord() {
        return word;
    }

    public void setWord(String word) {
        this.word = word;
    }

    public String getAvatarThumbUrl() {
        return avatarThumbUrl;
    }

    public void setAvatarThumbUrl(String avatarThumbUrl) {
        this.avatarThumbUrl = avatarThumbUrl;
    }

    public String getAvatarMediumUrl() {
        return avatarMediumUrl;
    }

    public void setAvatarMediumUrl(String avatarMediumUrl) {
        this.avatarMediumUrl = avatarMediumUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeLong unboxes id, so a Company with a null id throws NullPointerException here; the
        // string fields may be null.
        dest.writeLong(this.id);
        dest.writeString(this.guid);
        dest.writeString(this.userName);
        dest.writeString(this.word);
        dest.writeString(this.avatarThumbUrl);
        dest.writeString(this.avatarMediumUrl);
    }
}
