/*
 * Holds one house in the same three forms as Company: a HOUSE row through HouseDao, JSON through
 * fastjson, and a Parcel. The eleven fields from id to businessEndTime travel through all three
 * forms. company, pics and infrastructures travel only in JSON and the Parcel, nested as their own
 * Parcelable types. rowId stays local: JSON skips it and the Parcel never writes it. writeToParcel
 * and the Parcel constructor must keep one field order, with the nested objects written last.
 */
package com.mirenor.byday.dao;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * A house offering work places by the day, stored by HouseDao. company, pics and infrastructures
 * come nested in the server's JSON; they are only held in memory and never persisted by HouseDao.
 * Serializable as a whole, because Space writes its House with writeSerializable.
 */
public class House implements Parcelable, Serializable {
    /**
     * Local key of the HOUSE row, set by HouseDao after insert; it is null on objects built from
     * JSON or from a Parcel.
     */
    private Long rowId;
    private Long id;
    private String guid;
    private String name;
    private String content;
    private String address;
    private Integer price;
    private Integer canUseCoupon;
    private Double longitude;
    private Double latitude;
    private String businessStartTime;
    private String businessEndTime;

    /**
     * A House built by HouseDao.readEntity from a row starts with these three fields null;
     * refreshing an existing instance from a row leaves them as they were.
     */
    private Company company;
    private Attachment[] pics;
    private Infrastructure[] infrastructures;

    public static final Parcelable.Creator CREATOR = new HouseCreator();

    /**
     * Empty instance for fastjson to fill through the setters, including the nested company and
     * arrays.
     */
    public House() {

    }

    public House(Long rowId) {
        this.rowId = rowId;
    }

    /**
     * Matches the column order of HouseDao.readEntity and leaves the three nested fields null.
     */
    public House(Long rowId, Long id, String guid, String name, String content, String address, Integer price, Integer canUseCoupon, Double longitude, Double latitude, String businessStartTime, String businessEndTime) {
        this.rowId = rowId;
        this.id = id;
        this.guid = guid;
        this.name = name;
        this.content = content;
        this.address = address;
        this.price = price;
        this.canUseCoupon = canUseCoupon;
        this.longitude = longitude;
        this.latitude = latitude;
        this.businessStartTime = businessStartTime;
        this.businessEndTime = businessEndTime;
    }

    /**
     * rowId is not parcelled. The reads must match the write order in writeToParcel; a null
     * company, pics or infrastructures comes back as null.
     */
    protected House(Parcel in) {
        // id comes back non-null, while rowId stays null on the copy.
        this.id = in.readLong();
        this.guid = in.readString();
        this.name = in.readString();
        this.content = in.readString();
        this.address = in.readString();
        // price and canUseCoupon come back as plain ints, and longitude and latitude as plain
        // doubles, so none of them is null after a Parcel round trip.
        this.price = in.readInt();
        this.canUseCoupon = in.readInt();
        this.longitude = in.readDouble();
        this.latitude = in.readDouble();
        this.businessStartTime = in.readString();
        this.businessEndTime = in.readString();
        // The class loader lets the Parcel resolve the class name that writeParcelable stored with
        // the company.
        this.company = in.readParcelable(Company.class.getClassLoader());
        this.pics = (Attachment[]) in.createTypedArray(Attachment.CREATOR);
        this.infrastructures = (Infrastructure[]) in.createTypedArray(Infrastructure.CREATOR);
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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public Integer getPrice() {
        return price;
    }

    public void setPrice(Integer price) {
        this.price = price;
    }

    public Integer getCanUseCoupon() {
        return canUseCoupon;
    }

    public void setCanUseCoupon(Integer canUseCoupon) {
        this.canUseCoupon = canUseCoupon;
    }

    public Double getLongitude() {
        return longitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public Double getLatitude() {
        return latitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public String getBusinessStartTime() {
        return businessStartTime;
    }

    public void setBusinessStartTime(String businessStartTime) {
        this.businessStartTime = businessStartTime;
    }

    public String getBusinessEndTime() {
        return businessEndTime;
    }

    public void setBusinessEndTime(String businessEndTime) {
        this.businessEndTime = businessEndTime;
    }

    public Company getCompany() {
        return company;
    }

    public void setCompany(Company company) {
        this.company = company;
    }

    public Attachment[] getPics() {
        return pics;
    }

    /**
     * Stores the caller's array itself, so later changes to that array are seen here.
     */
    public void setPics(Attachment[] pics) {
        this.pics = pics;
    }

    public Infrastructure[] getInfrastructures() {
        return infrastructures;
    }

    public void setInfrastructures(Infrastructure[] infrastructures) {
        this.infrastructures = infrastructures;
    }

    @Override
    public int describeContents() {
        // Returns 0 because none of the written fields is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Throws if id, price, canUseCoupon, longitude or latitude is null, because they are
        // unboxed here.
        dest.writeLong(this.id);
        // Strings may be null; writeString and readString carry the null through.
        dest.writeString(this.guid);
        dest.writeString(this.name);
        dest.writeString(this.content);
        dest.writeString(this.address);
        dest.writeInt(this.price);
        dest.writeInt(this.canUseCoupon);
        dest.writeDouble(this.longitude);
        dest.writeDouble(this.latitude);
        dest.writeString(this.businessStartTime);
        dest.writeString(this.businessEndTime);
        // Writes Company's class name and then its own writeToParcel output; a null company is
        // written as a marker and read back as null.
        dest.writeParcelable(this.company, flags);
        // Each element is written with its own writeToParcel in array order, and createTypedArray
        // rebuilds the elements with the element type's CREATOR.
        dest.writeTypedArray(this.pics, flags);
        dest.writeTypedArray(this.infrastructures, flags);
    }
}
