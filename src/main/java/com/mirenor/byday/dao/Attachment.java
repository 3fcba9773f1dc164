/*
 * Holds an attachment's local row id, server id and three file URLs, which AttachmentDao reads
 * from and writes to SQLite and which can also be sent in a Parcel. The Parcel form carries only
 * id and the URLs, so an unparcelled copy has a null rowId.
 */
package com.mirenor.byday.dao;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class Attachment implements Parcelable, Serializable {
    /**
     * Local database key mapped to the _ID column by AttachmentDao and reached only through get_id
     * and set_id.
     */
    private Long rowId;
    /**
     * Value stored in the unique ID column, kept apart from rowId.
     */
    private Long id;
    private String originFileUrl;
    private String mediumFileUrl;
    private String thumbFileUrl;

    public static final Parcelable.Creator CREATOR = new AttachmentCreator();

    public Attachment() {

    }

    public Attachment(Long rowId) {
        this.rowId = rowId;
    }

    public Attachment(Long rowId, Long id, String originFileUrl, String mediumFileUrl, String thumbFileUrl) {
        this.rowId = rowId;
        this.id = id;
        this.originFileUrl = originFileUrl;
        this.mediumFileUrl = mediumFileUrl;
        this.thumbFileUrl = thumbFileUrl;
    }

    /**
     * Reads id first, then the origin, medium and thumb URLs, matching the order of writeToParcel;
     * rowId stays null.
     */
    protected Attachment(Parcel in) {
        this.id = in.readLong();
        this.originFileUrl = in.readString();
        this.mediumFileUrl = in.readString();
        this.thumbFileUrl = in.readString();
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

    public String getOriginFileUrl() {
        return originFileUrl;
    }

    public void setOriginFileUrl(String originFileUrl) {
        this.originFileUrl = originFileUrl;
    }

    public String getMediumFileUrl() {
        return mediumFileUrl;
    }

    public void setMediumFileUrl(String mediumFileUrl) {
        this.mediumFileUrl = mediumFileUrl;
    }

    public String getThumbFileUrl() {
        return thumbFileUrl;
    }

    public void setThumbFileUrl(String thumbFileUrl) {
        this.thumbFileUrl = thumbFileUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeLong takes a primitive, so id must be set before parcelling.
        dest.writeLong(this.id);
        dest.writeString(this.originFileUrl);
        dest.writeString(this.mediumFileUrl);
        dest.writeString(this.thumbFileUrl);
    }
}
