/*
 * Holds one order row: each persisted field maps to a column of the ORDER table, which OrderDao
 * writes through the getters and fills back through the full constructor or the setters, with the
 * rowId/_id pair as the table key. The same getters and setters also give the fastjson property
 * names, so the underscore accessors (get_id, getCoupon_id, getSpace_id and the like) set both the
 * DAO property names and the JSON names. The space field exists only in memory or in Java
 * serialization; OrderDao never reads or writes it.
 */
package com.mirenor.byday.dao;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * Every field is boxed, so null stands for a NULL column: OrderDao binds nothing for a null field
 * and reads a NULL column back as null rather than zero.
 */
public class Order implements Serializable {

    /**
     * Local key, stored in column _ID. It stays null on a new order so that SQLite assigns it, and
     * OrderDao.updateKeyAfterInsert then writes the assigned key back here.
     */
    private Long rowId;
    /**
     * Kept apart from rowId. Column ID is UNIQUE, so two orders with the same non-null id cannot
     * both be stored, while several orders with a null id can.
     */
    private Long id;
    private String tradeGuid;
    private Long creationTime;
    private Integer price;
    private Integer manCount;
    private Integer totalPrice;
    private Integer isUseCoupon;
    private Long couponId;
    private Integer couponPrice;
    private Integer totalPayPrice;
    private Integer commissionPrice;
    private Integer profit;
    private Integer status;
    private String payMethod;
    private Long payTime;
    private String reason;
    private String returnReason;
    private Long spaceId;
    private Long houseId;
    private Long companyId;
    private String tradeNumber;
    private Long payExpireTime;
    private Integer payExpireTimeDelta;
    private Long refundTime;
    private String inviteCode;
    private Integer inviteCodePrice;

    /**
     * Space this order refers to; not stored in the ORDER table.
     */
    private Space space;
    /**
     * Leaves every field null; a no-argument constructor lets bean tools such as fastjson create
     * the object before calling its setters.
     */
    public Order() {
    }

    /**
     * Sets only the local key; every other field stays null.
     */
    public Order(Long rowId) {
        this.rowId = rowId;
    }

    /**
     * Arguments come in the column order 0 to 26 of OrderDao.Properties, and OrderDao.readEntity
     * passes them by position, so reordering the parameters or the columns without the other
     * silently swaps values of the same type.
     */
    public Order(Long rowId, Long id, String tradeGuid, Long creationTime, Integer price, Integer manCount, Integer totalPrice, Integer isUseCoupon, Long couponId, Integer couponPrice, Integer totalPayPrice, Integer commissionPrice, Integer profit, Integer status, String payMethod, Long payTime, String reason, String returnReason, Long spaceId, Long houseId, Long companyId, String tradeNumber, Long payExpireTime, Integer payExpireTimeDelta, Long refundTime, String inviteCode, Integer inviteCodePrice) {
        this.rowId = rowId;
        this.id = id;
        this.tradeGuid = tradeGuid;
        this.creationTime = creationTime;
        this.price = price;
        this.manCount = manCount;
        this.totalPrice = totalPrice;
        this.isUseCoupon = isUseCoupon;
        this.couponId = couponId;
        this.couponPrice = couponPrice;
        this.totalPayPrice = totalPayPrice;
        this.commissionPrice = commissionPrice;
        this.profit = profit;
        this.status = status;
        this.payMethod = payMethod;
        this.payTime = payTime;
        this.reason = reason;
        this.returnReason = returnReason;
        this.spaceId = spaceId;
        this.houseId = houseId;
        this.companyId = companyId;
        this.tradeNumber = tradeNumber;
        this.payExpireTime = payExpireTime;
        this.payExpireTimeDelta = payExpireTimeDelta;
        this.refundTime = refundTime;
        this.inviteCode = inviteCode;
        this.inviteCodePrice = inviteCodePrice;
    }

    /**
     * Named after the "_id" property, not the field, because the DAO reads the row key through
     * this accessor and the pair must stay in step with it. fastjson would take the pair for the
     * "id" property as well, so they stay out of JSON.
     */
    @JSONField(serialize = false)
    public Long get_id() {
        return rowId;
    }

    /**
     * Likewise ignored when parsing JSON, so JSON input cannot set rowId through this setter.
     */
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

    public String getTradeGuid() {
        return tradeGuid;
    }

    public void setTradeGuid(String tradeGuid) {
        this.tradeGuid = tradeGuid;
    }

    public Long getCreationTime() {
        return creationTime;
    }

    public void setCreationTime(Long creationTime) {
        this.creationTime = creationTime;
    }

    public Integer getPrice() {
        return price;
    }

    public void setPrice(Integer price) {
        this.price = price;
    }

    public Integer getManCount() {
        return manCount;
    }

    public void setManCount(Integer manCount) {
        this.manCount = manCount;
    }

    public Integer getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(Integer totalPrice) {
        this.totalPrice = totalPrice;
    }

    public Integer getIsUseCoupon() {
        return isUseCoupon;
    }

    public void setIsUseCoupon(Integer isUseCoupon) {
        this.isUseCoupon = isUseCoupon;
    }

    /**
     * The underscore makes the bean property "coupon_id", which is the name fastjson reads and
     * writes; OrderDao.Properties.CouponId uses the same string as its property name.
     */
    public Long getCoupon_id() {
        return couponId;
    }

    public void setCoupon_id(Long couponId) {
        this.couponId = couponId;
    }

    public Integer getCouponPrice() {
        return couponPrice;
    }

    public void setCouponPrice(Integer couponPrice) {
        this.couponPrice = couponPrice;
    }

    public Integer getTotalPayPrice() {
        return totalPayPrice;
    }

    public void setTotalPayPrice(Integer totalPayPrice) {
        this.totalPayPrice = totalPayPrice;
    }

    public Integer getCommissionPrice() {
        return commissionPrice;
    }

    public void setCommissionPrice(Integer commissionPrice) {
        this.commissionPrice = commissionPrice;
    }

    public Integer getProfit() {
        return profit;
    }

    public void setProfit(Integer profit) {
        this.profit = profit;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getPayMethod() {
        return payMethod;
    }

    public void setPayMethod(String payMethod) {
        this.payMethod = payMethod;
    }

    public Long getPayTime() {
        return payTime;
    }

    public void setPayTime(Long payTime) {
        this.payTime = payTime;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getReturnReason() {
        return returnReason;
    }

    public void setReturnReason(String returnReason) {
        this.returnReason = returnReason;
    }

    /**
     * Uses the same underscore pattern as getCoupon_id, here for space_id. It holds only the key
     * and is not kept in step with the space field: setSpace leaves spaceId unchanged.
     */
    public Long getSpace_id() {
        return spaceId;
    }

    public void setSpace_id(Long spaceId) {
        this.spaceId = spaceId;
    }

    public Long getHouse_id() {
        return houseId;
    }

    public void setHouse_id(Long houseId) {
        this.houseId = houseId;
    }

    public Long getCompany_id() {
        return companyId;
    }

    public void setCompany_id(Long companyId) {
        this.companyId = companyId;
    }

    public String getTradeNumber() {
        return tradeNumber;
    }

    public void setTradeNumber(String tradeNumber) {
        this.tradeNumber = tradeNumber;
    }

    public Long getPayExpireTime() {
        return payExpireTime;
    }

    public void setPayExpireTime(Long payExpireTime) {
        this.payExpireTime = payExpireTime;
    }

    public Integer getPayExpireTimeDelta() {
        return payExpireTimeDelta;
    }

    public void setPayExpireTimeDelta(Integer payExpireTimeDelta) {
        this.payExpireTimeDelta = payExpireTimeDelta;
    }

    public Long getRefundTime() {
        return refundTime;
    }

    public void setRefundTime(Long refundTime) {
        this.refundTime = refundTime;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    public Integer getInviteCodePrice() {
        return inviteCodePrice;
    }

    public void setInviteCodePrice(Integer inviteCodePrice) {
        this.inviteCodePrice = inviteCodePrice;
    }

    /**
     * OrderDao.readEntity never fills this, so a loaded order returns null here until setSpace is
     * called.
     */
    public Space getSpace() {
        return space;
    }

    public void setSpace(Space space) {
        this.space = space;
    }
}
