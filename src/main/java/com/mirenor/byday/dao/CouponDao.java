/*
 * Maps Coupon objects to the COUPON SQLite table for greenDAO's AbstractDao. Column positions 0 to
 * 7 line up across Properties, createTable, bindEntity, readCoupon and readCouponInto, so a new
 * column must be added to all five. The base class calls bindValues for inserts and updates,
 * readEntity and readKey for queries, and updateKeyAfterInsert to store the new row id. Only the
 * scalar fields are mapped; the fromUser object is neither written nor read.
 */
package com.mirenor.byday.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

public class CouponDao extends AbstractDao<Coupon, Long> {
    /** Properties of entity Coupon.*/
    public static class Properties{
        /**
         * Each ordinal equals the column's position in readCoupon and is one less than its bind
         * index; only _id is flagged as the primary key.
         */
        public final static Property rowId = new Property(0, Long.class, "_id", true, "_ID");
        public final static Property id = new Property(1, Long.class, "id", false, "ID");
        public final static Property price = new Property(2, Integer.class, "price", false, "PRICE");
        public final static Property type = new Property(3, Integer.class, "type", false, "TYPE");
        public final static Property expireTime = new Property(4, Long.class, "expireTime", false, "EXPIRE_TIME");
        public final static Property status = new Property(5, Integer.class, "status", false, "STATUS");
        public final static Property user_id = new Property(6, Long.class, "user_id", false, "USER_ID");
        public final static Property fromUser_id = new Property(7, Long.class, "fromUser_id", false, "FROM_USER_ID");
    };


    public static final String TABLENAME = "COUPON";

    public CouponDao(DaoConfig config) {
        super(config);
    }

    public CouponDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With false, CREATE TABLE and CREATE INDEX both fail if the objects exist; with true,
        // both are skipped.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'COUPON' (" +
                "'_ID' INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: rowId
                "'ID' INTEGER UNIQUE ," + // 1: id
                "'PRICE' INTEGER," + // 2: price
                "'TYPE' INTEGER," + // 3: type
                "'EXPIRE_TIME' INTEGER," + // 4: expireTime
                "'STATUS' INTEGER," + // 5: status
                "'USER_ID' INTEGER," + // 6: user_id
                "'FROM_USER_ID' INTEGER);"); // 7: fromUser_id
        // Add Indexes
        db.execSQL("CREATE INDEX " + constraint + "IDX_COUPON_ID ON COUPON" +
                " (ID);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // In SQLite, dropping the table also drops IDX_COUPON_ID, so no separate DROP INDEX is
        // needed.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'COUPON'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, Coupon entity) {
        bindEntity(stmt, entity);
    }

    protected void bindEntity(SQLiteStatement stmt, Coupon entity) {
        // The statement is reused, so clearing it keeps a skipped null field from carrying the
        // previous coupon's value; the field binds as NULL instead.
        stmt.clearBindings();

        Long rowId = entity.get_id();
        if (rowId != null) {
            // A null rowId leaves parameter 1 NULL, and SQLite then assigns the key on insert.
            stmt.bindLong(1, rowId);
        }

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(2, id);
        }

        Integer price = entity.getPrice();
        if (price != null) {
            // price, type and status are Integers widened to long for bindLong; SQLite stores them
            // in the INTEGER columns as given.
            stmt.bindLong(3, price);
        }

        Integer type = entity.getType();
        if (type != null) {
            stmt.bindLong(4, type);
        }

        Long expireTime = entity.getExpireTime();
        if (expireTime != null) {
            stmt.bindLong(5, expireTime);
        }

        Integer status = entity.getStatus();
        if (status != null) {
            stmt.bindLong(6, status);
        }

        Long user_id = entity.getUser_id();
        if (user_id != null) {
            stmt.bindLong(7, user_id);
        }

        Long fromUser_id = entity.getFromUser_id();
        if (fromUser_id != null) {
            stmt.bindLong(8, fromUser_id);
        }
    }

    public Long readPrimaryKey(Cursor cursor, int offset) {
        // offset is the first column of this entity in the cursor row; a NULL _ID yields null
        // rather than a number.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    public Coupon readCoupon(Cursor cursor, int offset) {
        // The Integer columns are read with getInt, to match the Integer fields that bindEntity
        // widened on the way in.
        Coupon entity = new Coupon(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // rowId
                cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // id
                cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // price
                cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // type
                cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4), // expireTime
                cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // status
                cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6), // user_id
                cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7) // fromUser_id
        );
        return entity;
    }

    public void readCouponInto(Cursor cursor, Coupon entity, int offset) {
        // Overwrites an existing object's eight mapped fields from the row at offset; its fromUser
        // is left as it was.
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setPrice(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setType(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setExpireTime(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
        entity.setStatus(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setUser_id(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
        entity.setFromUser_id(cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7));
    }

    protected Long assignKey(Coupon entity, long rowId) {
        // The row id from SQLite's insert becomes the entity's key, which getKey then returns for
        // later updates and deletes.
        entity.set_id(rowId);
        return rowId;
    }

    /**
     * @inheritdoc
     */
    @Override
    public Long getKey(Coupon entity) {
        if(entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    @Override
    protected boolean isEntityUpdateable() {
        // Returning true lets the base class write the generated row id back through
        // updateKeyAfterInsert.
        return true;
    }

    @Override
    protected Long updateKeyAfterInsert(Coupon object, long rowId) {
        return this.assignKey(object, rowId);
    }

    @Override
    public Coupon readEntity(Cursor cursor, int offset) {
        return readCoupon(cursor, offset);
    }

    @Override
    public void readEntity(Cursor cursor, Coupon object, int offset) {
        readCouponInto(cursor, object, offset);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return readPrimaryKey(cursor, offset);
    }

    public Long getCouponKey(Coupon entity) {
        // Same as getKey: null for a null entity, otherwise its rowId, which is still null before
        // the coupon is inserted.
        if(entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }
}
