/*
 * Holds a space's key, date, three counts and house reference, and can be passed between Android
 * components as a Parcelable or written out by Java serialization. writeToParcel and the Parcel
 * constructor must list the fields in the same order, because a Parcel is read back strictly in
 * the order it was written. rowId is not parceled, so a space rebuilt from a Parcel has rowId
 * null.
 */
package com.mirenor.byday.dao;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class Space  implements Parcelable,Serializable{
    private Long rowId;
    private Long id;
    private Long useDate;
    private Integer totalCount;
    private Integer availableCount;
    private Integer useCount;
    private Long houseId;
    private House house;

    public Space() {
    }

    public Space(Long rowId) {
        this.rowId = rowId;
    }

    public Space(Long rowId, Long id, Long useDate, Integer totalCount, Integer availableCount, Integer useCount, Long houseId) {
        this.rowId = rowId;
        this.id = id;
        this.useDate = useDate;
        this.totalCount = totalCount;
        this.availableCount = availableCount;
        this.useCount = useCount;
        this.houseId = houseId;
    }



    /**
     * Reads exactly what writeToParcel wrote, in the same order. The House comes back through Java
     * deserialization, as a separate copy from the sender's object.
     */
    protected Space(Parcel in) {
        id = in.readLong();
        useDate = in.readLong();
        totalCount = in.readInt();
        availableCount = in.readInt();
        useCount = in.readInt();
        houseId = in.readLong();
        house = (House) in.readSerializable();
    }

    /**
     * Android finds the factory that rebuilds a Parcelable through a static field, which must be
     * named CREATOR.
     */
    public static final Creator CREATOR = new SpaceCreator();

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

    public Long getUseDate() {
        return useDate;
    }

    public void setUseDate(Long useDate) {
        this.useDate = useDate;
    }

    public Integer getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(Integer totalCount) {
        this.totalCount = totalCount;
    }

    public Integer getAvailableCount() {
        return availableCount;
    }

    public void setAvailableCount(Integer availableCount) {
        this.availableCount = availableCount;
    }

    public Integer getUseCount() {
        return useCount;
    }

    public void setUseCount(Integer useCount) {
        this.useCount = useCount;
    }

    public Long getHouse_id() {
        return houseId;
    }

    public void setHouse_id(Long houseId) {
        this.houseId = houseId;
    }

    public House getHouse() {
        return house;
    }

    public void setHouse(House house) {
        this.house = house;
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each value is unboxed, so id, useDate, houseId and the three counts must all be non-null
        // before writing, or this throws NullPointerException.
        dest.writeLong(id);
        dest.writeLong(useDate);
        dest.writeInt(totalCount);
        dest.writeInt(availableCount);
        dest.writeInt(useCount);
        dest.writeLong(houseId);
        // house may be null: writeSerializable records the null, and the reader gets null back.
        dest.writeSerializable(house);
    }
}
