/*
 * Holds a coupon's local row id, server id, price, type, expiry, status and two user ids, plus a
 * User object for the issuing user. CouponDao maps the eight scalar fields to columns, but
 * fromUser has no column and its cursor reads never fill it. The class is Serializable only and
 * has no Parcel form.
 */
package com.mirenor.byday.dao;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class Coupon implements Serializable {
    /**
     * Local database key for the _ID column, reached only through get_id and set_id and kept apart
     * from the server id.
     */
    private Long rowId;
    private Long id;
    private Integer price;
    private Integer type;
    private Long expireTime;
    private Integer status;
    /**
     * Both user ids are plain Long columns. Nothing here links fromUser_id to fromUser, so setting
     * one leaves the other unchanged.
     */
    private Long user_id;
    private Long fromUser_id;

    /**
     * Held only in memory and in Java serialization; a Coupon read by CouponDao leaves this null.
     */
    private User fromUser;

    public Coupon() {

    }

    public Coupon(Long rowId) {
        this.rowId = rowId;
    }

    /**
     * The arguments follow the column order that CouponDao's readCoupon passes in; fromUser stays
     * null.
     */
    public Coupon(Long rowId, Long id, Integer price, Integer type, Long expireTime, Integer status, Long user_id, Long fromUser_id) {
        this.rowId = rowId;
        this.id = id;
        this.price = price;
        this.type = type;
        this.expireTime = expireTime;
        this.status = status;
        this.user_id = user_id;
        this.fromUser_id = fromUser_id;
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

    public Integer getPrice() {
        return price;
    }

    public void setPrice(Integer price) {
        this.price = price;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public Long getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(Long expireTime) {
        this.expireTime = expireTime;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Long getUser_id() {
        return user_id;
    }

    public void setUser_id(Long user_id) {
        this.user_id = user_id;
    }

    public Long getFromUser_id() {
        return fromUser_id;
    }

    public void setFromUser_id(Long fromUser_id) {
        this.fromUser_id = fromUser_id;
    }

    public User getFromUser() {
        return fromUser;
    }

    public void setFromUser(User fromUser) {
        this.fromUser = fromUser;
    }
}
