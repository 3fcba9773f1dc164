/*
 * Maps Order objects to rows of the SQLite ORDER table on behalf of greenDAO's AbstractDao, which
 * drives the work. AbstractDao calls bindValues to fill an insert or update statement, readKey and
 * readEntity to turn cursor rows back into objects, and updateKeyAfterInsert and getKey to keep
 * the entity's rowId in step with the _ID column. Everything hinges on one column order, 0 to 26,
 * shared by Properties, the CREATE TABLE statement, the readEntity offsets and the bind positions
 * 1 to 27, which are one-based. createTable and dropTable are static and must run against the
 * database before any DAO works on the table.
 */
package com.mirenor.byday.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
  * DAO for table ORDER.
*/
public class OrderDao extends AbstractDao<Order, Long> {

    /**
     * ORDER is an SQL keyword, so every statement in this class quotes the table name as 'ORDER'.
     */
    public static final String TABLENAME = "ORDER";

    /**
     * Properties of entity Order.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Each Property is (ordinal, Java type, property name, primary-key flag, column name). The
         * ordinal is the column index used in readEntity and is one less than the bind position
         * used in bindValues. RowId alone is the primary key, and its name "_id" matches the
         * get_id/set_id pair.
         */
        public final static Property RowId = new Property(0, Long.class, "_id", true, "_ID");
        /**
         * greenDAO treats Id as an ordinary column; its uniqueness comes only from the UNIQUE
         * constraint in createTable.
         */
        public final static Property Id = new Property(1, Long.class, "id", false, "ID");
        public final static Property TradeGuid = new Property(2, String.class, "tradeGuid", false, "TRADE_GUID");
        public final static Property CreationTime = new Property(3, Long.class, "creationTime", false, "CREATION_TIME");
        public final static Property Price = new Property(4, Integer.class, "price", false, "PRICE");
        public final static Property ManCount = new Property(5, Integer.class, "manCount", false, "MAN_COUNT");
        public final static Property TotalPrice = new Property(6, Integer.class, "totalPrice", false, "TOTAL_PRICE");
        public final static Property IsUseCoupon = new Property(7, Integer.class, "isUseCoupon", false, "IS_USE_COUPON");
        /**
         * The names "coupon_id", "space_id", "house_id" and "company_id" follow Order's underscore
         * accessors, while the column names keep the upper-case form.
         */
        public final static Property CouponId = new Property(8, Long.class, "coupon_id", false, "COUPON_ID");
        public final static Property CouponPrice = new Property(9, Integer.class, "couponPrice", false, "COUPON_PRICE");
        public final static Property TotalPayPrice = new Property(10, Integer.class, "totalPayPrice", false, "TOTAL_PAY_PRICE");
        public final static Property CommissionPrice = new Property(11, Integer.class, "commissionPrice", false, "COMMISSION_PRICE");
        public final static Property Profit = new Property(12, Integer.class, "profit", false, "PROFIT");
        public final static Property Status = new Property(13, Integer.class, "status", false, "STATUS");
        public final static Property PayMethod = new Property(14, String.class, "payMethod", false, "PAY_METHOD");
        public final static Property PayTime = new Property(15, Long.class, "payTime", false, "PAY_TIME");
        public final static Property Reason = new Property(16, String.class, "reason", false, "REASON");
        public final static Property ReturnReason = new Property(17, String.class, "returnReason", false, "RETURN_REASON");
        public final static Property SpaceId = new Property(18, Long.class, "space_id", false, "SPACE_ID");
        public final static Property HouseId = new Property(19, Long.class, "house_id", false, "HOUSE_ID");
        public final static Property CompanyId = new Property(20, Long.class, "company_id", false, "COMPANY_ID");
        public final static Property TradeNumber = new Property(21, String.class, "tradeNumber", false, "TRADE_NUMBER");
        public final static Property PayExpireTime = new Property(22, Long.class, "payExpireTime", false, "PAY_EXPIRE_TIME");
        public final static Property PayExpireTimeDelta = new Property(23, Integer.class, "payExpireTimeDelta", false, "PAY_EXPIRE_TIME_DELTA");
        public final static Property RefundTime = new Property(24, Long.class, "refundTime", false, "REFUND_TIME");
        public final static Property InviteCode = new Property(25, String.class, "inviteCode", false, "INVITE_CODE");
        public final static Property InviteCodePrice = new Property(26, Integer.class, "inviteCodePrice", false, "INVITE_CODE_PRICE");
    }


    /**
     * DaoConfig carries the database and the table and column metadata from which AbstractDao
     * builds its statements.
     */
    public OrderDao(DaoConfig config) {
        super(config);
    }
    
    public OrderDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // When ifNotExists is true, the same prefix guards both the table and the index, so
        // calling this on a database that already has them does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _ID is INTEGER PRIMARY KEY AUTOINCREMENT, so an insert that leaves _ID NULL gets a fresh
        // key, and SQLite does not reuse keys even after rows are deleted.
        db.execSQL("CREATE TABLE " + constraint + "'ORDER' (" + //
                "'_ID' INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: rowId
                "'ID' INTEGER UNIQUE ," + // 1: id
                "'TRADE_GUID' TEXT," + // 2: tradeGuid
                "'CREATION_TIME' INTEGER," + // 3: creationTime
                "'PRICE' INTEGER," + // 4: price
                "'MAN_COUNT' INTEGER," + // 5: manCount
                "'TOTAL_PRICE' INTEGER," + // 6: totalPrice
                "'IS_USE_COUPON' INTEGER," + // 7: isUseCoupon
                "'COUPON_ID' INTEGER," + // 8: coupon_id
                "'COUPON_PRICE' INTEGER," + // 9: couponPrice
                "'TOTAL_PAY_PRICE' INTEGER," + // 10: totalPayPrice
                "'COMMISSION_PRICE' INTEGER," + // 11: commissionPrice
                "'PROFIT' INTEGER," + // 12: profit
                "'STATUS' INTEGER," + // 13: status
                "'PAY_METHOD' TEXT," + // 14: payMethod
                "'PAY_TIME' INTEGER," + // 15: payTime
                "'REASON' TEXT," + // 16: reason
                "'RETURN_REASON' TEXT," + // 17: returnReason
                "'SPACE_ID' INTEGER," + // 18: space_id
                "'HOUSE_ID' INTEGER," + // 19: house_id
                "'COMPANY_ID' INTEGER," + // 20: company_id
                "'TRADE_NUMBER' TEXT," + // 21: tradeNumber
                "'PAY_EXPIRE_TIME' INTEGER," + // 22: payExpireTime
                "'PAY_EXPIRE_TIME_DELTA' INTEGER," + // 23: payExpireTimeDelta
                "'REFUND_TIME' INTEGER," + // 24: refundTime
                "'INVITE_CODE' TEXT," + // 25: inviteCode
                "'INVITE_CODE_PRICE' INTEGER);"); // 26: inviteCodePrice
        // Add Indexes
        db.execSQL("CREATE INDEX " + constraint + "IDX_ORDER_ID ON 'ORDER'" +
                " (ID);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // When ifExists is false, dropping a table that is not there throws, because execSQL
        // raises on any SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'ORDER'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, Order entity) {
        // The statement is reused, so clearing comes first. A field that is null on this entity
        // skips its bind call, and only the cleared slot makes sure it goes in as NULL rather than
        // the previous entity's value.
        stmt.clearBindings();
 
        // rowId is bound at position 1 only when it is set. For a new order it stays NULL so that
        // SQLite assigns _ID, and updateKeyAfterInsert then stores the new key.
        Long rowId = entity.get_id();
        if (rowId != null) {
            stmt.bindLong(1, rowId);
        }
 
        // id binds at position 2 and falls under the UNIQUE constraint, so a plain insert whose id
        // matches a stored row fails with a constraint error instead of overwriting that row.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(2, id);
        }
 
        String tradeGuid = entity.getTradeGuid();
        if (tradeGuid != null) {
            stmt.bindString(3, tradeGuid);
        }
 
        Long creationTime = entity.getCreationTime();
        if (creationTime != null) {
            stmt.bindLong(4, creationTime);
        }
 
        // Integer fields widen to long for bindLong, since SQLiteStatement has only a long binding
        // for integers; for example, a price of 1200 binds as 1200L at position 5.
        Integer price = entity.getPrice();
        if (price != null) {
            stmt.bindLong(5, price);
        }
 
        Integer manCount = entity.getManCount();
        if (manCount != null) {
            stmt.bindLong(6, manCount);
        }
 
        Integer totalPrice = entity.getTotalPrice();
        if (totalPrice != null) {
            stmt.bindLong(7, totalPrice);
        }
 
        Integer isUseCoupon = entity.getIsUseCoupon();
        if (isUseCoupon != null) {
            stmt.bindLong(8, isUseCoupon);
        }
 
        Long coupon_id = entity.getCoupon_id();
        if (coupon_id != null) {
            stmt.bindLong(9, coupon_id);
        }
 
        Integer couponPrice = entity.getCouponPrice();
        if (couponPrice != null) {
            stmt.bindLong(10, couponPrice);
        }
 
        Integer totalPayPrice = entity.getTotalPayPrice();
        if (totalPayPrice != null) {
            stmt.bindLong(11, totalPayPrice);
        }
 
        Integer commissionPrice = entity.getCommissionPrice();
        if (commissionPrice != null) {
            stmt.bindLong(12, commissionPrice);
        }
 
        Integer profit = entity.getProfit();
        if (profit != null) {
            stmt.bindLong(13, profit);
        }
 
        Integer status = entity.getStatus();
        if (status != null) {
            stmt.bindLong(14, status);
        }
 
        String payMethod = entity.getPayMethod();
        if (payMethod != null) {
            stmt.bindString(15, payMethod);
        }
 
        Long payTime = entity.getPayTime();
        if (payTime != null) {
            stmt.bindLong(16, payTime);
        }
 
        String reason = entity.getReason();
        if (reason != null) {
            stmt.bindString(17, reason);
        }
 
        String returnReason = entity.getReturnReason();
        if (returnReason != null) {
            stmt.bindString(18, returnReason);
        }
 
        Long space_id = entity.getSpace_id();
        if (space_id != null) {
            stmt.bindLong(19, space_id);
        }
 
        Long house_id = entity.getHouse_id();
        if (house_id != null) {
            stmt.bindLong(20, house_id);
        }
 
        Long company_id = entity.getCompany_id();
        if (company_id != null) {
            stmt.bindLong(21, company_id);
        }
 
        String tradeNumber = entity.getTradeNumber();
        if (tradeNumber != null) {
            stmt.bindString(22, tradeNumber);
        }
 
        Long payExpireTime = entity.getPayExpireTime();
        if (payExpireTime != null) {
            stmt.bindLong(23, payExpireTime);
        }
 
        Integer payExpireTimeDelta = entity.getPayExpireTimeDelta();
        if (payExpireTimeDelta != null) {
            stmt.bindLong(24, payExpireTimeDelta);
        }
 
        Long refundTime = entity.getRefundTime();
        if (refundTime != null) {
            stmt.bindLong(25, refundTime);
        }
 
        String inviteCode = entity.getInviteCode();
        if (inviteCode != null) {
            stmt.bindString(26, inviteCode);
        }
 
        // inviteCodePrice is the last column, at position 27. A new column needs a bind at 28, a
        // new constructor argument and a readEntity offset of 27, all kept in step.
        Integer inviteCodePrice = entity.getInviteCodePrice();
        if (inviteCodePrice != null) {
            stmt.bindLong(27, inviteCodePrice);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the cursor column where this entity's columns begin, so the key is column
        // offset + 0. A NULL _ID gives null rather than a number.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Order readEntity(Cursor cursor, int offset) {
        // Each column is checked with isNull first because getInt and getLong return primitives,
        // which cannot be null. For example, a row with a NULL PRICE gives price null, not 0. The
        // arguments follow the Order constructor order, and space stays null.
        Order entity = new Order( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // rowId
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // tradeGuid
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // creationTime
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // price
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // manCount
            cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // totalPrice
            cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // isUseCoupon
            cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8), // coupon_id
            cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9), // couponPrice
            cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10), // totalPayPrice
            cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11), // commissionPrice
            cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12), // profit
            cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13), // status
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // payMethod
            cursor.isNull(offset + 15) ? null : cursor.getLong(offset + 15), // payTime
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // reason
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // returnReason
            cursor.isNull(offset + 18) ? null : cursor.getLong(offset + 18), // space_id
            cursor.isNull(offset + 19) ? null : cursor.getLong(offset + 19), // house_id
            cursor.isNull(offset + 20) ? null : cursor.getLong(offset + 20), // company_id
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // tradeNumber
            cursor.isNull(offset + 22) ? null : cursor.getLong(offset + 22), // payExpireTime
            cursor.isNull(offset + 23) ? null : cursor.getInt(offset + 23), // payExpireTimeDelta
            cursor.isNull(offset + 24) ? null : cursor.getLong(offset + 24), // refundTime
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // inviteCode
            cursor.isNull(offset + 26) ? null : cursor.getInt(offset + 26) // inviteCodePrice
        );
        // A new object is built on every call; the overload below refills an existing order
        // instead.
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Order entity, int offset) {
        // Refills an existing order in place, with the same null checks and offsets as the
        // constructor path. Fields that are not in the table, such as space, keep whatever they
        // already held.
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setTradeGuid(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCreationTime(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setPrice(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setManCount(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setTotalPrice(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setIsUseCoupon(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setCoupon_id(cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8));
        entity.setCouponPrice(cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9));
        entity.setTotalPayPrice(cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10));
        entity.setCommissionPrice(cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11));
        entity.setProfit(cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12));
        entity.setStatus(cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13));
        entity.setPayMethod(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setPayTime(cursor.isNull(offset + 15) ? null : cursor.getLong(offset + 15));
        entity.setReason(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setReturnReason(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setSpace_id(cursor.isNull(offset + 18) ? null : cursor.getLong(offset + 18));
        entity.setHouse_id(cursor.isNull(offset + 19) ? null : cursor.getLong(offset + 19));
        entity.setCompany_id(cursor.isNull(offset + 20) ? null : cursor.getLong(offset + 20));
        entity.setTradeNumber(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setPayExpireTime(cursor.isNull(offset + 22) ? null : cursor.getLong(offset + 22));
        entity.setPayExpireTimeDelta(cursor.isNull(offset + 23) ? null : cursor.getInt(offset + 23));
        entity.setRefundTime(cursor.isNull(offset + 24) ? null : cursor.getLong(offset + 24));
        entity.setInviteCode(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setInviteCodePrice(cursor.isNull(offset + 26) ? null : cursor.getInt(offset + 26));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(Order entity, long rowId) {
        // The new SQLite row id is written into the entity, so later updates and deletes that go
        // through getKey address the same row. AbstractDao uses the returned value as this
        // entity's key after the insert.
        entity.set_id(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(Order entity) {
        // A null entity gives a null key instead of throwing, and an order that was never
        // inserted, with rowId still null, also gives null.
        if(entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    protected boolean isEntityUpdateable() {
        // Order objects are mutable, as updateKeyAfterInsert and the in-place readEntity require.
        return true;
    }
    
}
