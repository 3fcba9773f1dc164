package com.mirenor.byday.dao;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * Signed-in user as the server returns it, stored by UserDao. token goes into the paths of the
 * calls made for this user; gender is the index into the gender choices.
 */
public class User implements Parcelable, Serializable {
    /**
     * rowId is the local table key (_ID), filled in after insert. id is a separate UNIQUE column.
     * Only id takes part in JSON and parcels.
     */
    private Long rowId;
    private Long id;
    private String guid;
    private String token;
    private String userName;
    private String avatarThumbUrl;
    /**
     * Nullable, and GENDER may be NULL in the table. A user read with no gender cannot be
     * parcelled.
     */
    private Integer gender;
    private String province;
    private String city;

    public static final Parcelable.Creator CREATOR = new UserCreator();

    public User() {

    }

    public User(Long rowId) {
        this.rowId = rowId;
    }

    public User(Long rowId, Long id, String guid, String token, String userName, String avatarThumbUrl, Integer gender, String province, String city) {
        this.rowId = rowId;
        this.id = id;
        this.guid = guid;
        this.token = token;
        this.userName = userName;
        this.avatarThumbUrl = avatarThumbUrl;
        this.gender = gender;
        this.province = province;
        this.city = city;
    }

    /**
     * rowId is not parcelled. The reads must match the write order in writeToParcel.
     */
    protected User(Parcel in) {
        // After a round trip through a Parcel, id and gender are never null, and rowId is always
        // null.
        this.id = in.readLong();
        this.guid = in.readString();
        this.token = in.readString();
        this.userName = in.readString();
        this.avatarThumbUrl = in.readString();
        this.gender = in.readInt();
        this.province = in.readString();
        this.city = in.readString();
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

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getAvatarThumbUrl() {
        return avatarThumbUrl;
    }

    public void setAvatarThumbUrl(String avatarThumbUrl) {
        this.avatarThumbUrl = avatarThumbUrl;
    }

    public Integer getGender() {
        return gender;
    }

    public void setGender(Integer gender) {
        this.gender = gender;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so there are no content flags.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Throws if id or gender is null, because writeLong and writeInt unbox them.
        dest.writeLong(this.id);
        dest.writeString(this.guid);
        dest.writeString(this.token);
        dest.writeString(this.userName);
        dest.writeString(this.avatarThumbUrl);
        dest.writeInt(this.gender);
        dest.writeString(this.province);
        dest.writeString(this.city);
    }
}
