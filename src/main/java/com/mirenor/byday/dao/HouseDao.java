/*
 * Maps the column fields of House to the SQLite table HOUSE for greenDAO's AbstractDao.
 * AbstractDao calls bindValues to fill insert and update statements, readKey and readEntity to
 * rebuild entities from cursor rows, and updateKeyAfterInsert to hand the new _ID back to the
 * entity. Properties, createTable, bindValues and readEntity all rely on one column order, from 0
 * for _ID through 11 for BUSINESS_END_TIME, so a column must be added or moved in all four
 * together.
 */
package com.mirenor.byday.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table HOUSE. company, pics and infrastructures are not columns of it.
*/
public class HouseDao extends AbstractDao<House, Long> {

    public static final String TABLENAME = "HOUSE";

    /**
     * Properties of entity House.<br/>
     * Ordinals are the column positions used by bindValues (ordinal + 1) and readEntity
     * (offset + ordinal).
    */
    public static class Properties {
        /**
         * Ordinals 0 to 11 match the column comments in createTable. price and canUseCoupon are
         * Integer, longitude and latitude are Double, and the rest are Long or String.
         */
        public final static Property rowId = new Property(0, Long.class, "_id", true, "_ID");
        public final static Property id = new Property(1, Long.class, "id", false, "ID");
        public final static Property guid = new Property(2, String.class, "guid", false, "GUID");
        public final static Property name = new Property(3, String.class, "name", false, "NAME");
        public final static Property content = new Property(4, String.class, "content", false, "CONTENT");
        public final static Property address = new Property(5, String.class, "address", false, "ADDRESS");
        public final static Property price = new Property(6, Integer.class, "price", false, "PRICE");
        public final static Property canUseCoupon = new Property(7, Integer.class, "canUseCoupon", false, "CAN_USE_COUPON");
        public final static Property longitude = new Property(8, Double.class, "longitude", false, "LONGITUDE");
        public final static Property latitude = new Property(9, Double.class, "latitude", false, "LATITUDE");
        public final static Property businessStartTime = new Property(10, String.class, "businessStartTime", false, "BUSINESS_START_TIME");
        public final static Property businessEndTime = new Property(11, String.class, "businessEndTime", false, "BUSINESS_END_TIME");
    };


    public HouseDao(DaoConfig config) {
        super(config);
    }
    
    public HouseDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true, the table and the index are each created only when missing; with
        // false, calling this on an existing database throws on CREATE TABLE before the index is
        // tried.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // SQL types follow the Java types: INTEGER for Long and Integer, REAL for Double, TEXT for
        // String. AUTOINCREMENT gives each new row a larger _ID than any used before, and UNIQUE
        // on ID rejects a second house with the same id.
        db.execSQL("CREATE TABLE " + constraint + "'HOUSE' (" +
                "'_ID' INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: rowId
                "'ID' INTEGER UNIQUE ," + // 1: id
                "'GUID' TEXT," + // 2: guid
                "'NAME' TEXT," + // 3: name
                "'CONTENT' TEXT," + // 4: content
                "'ADDRESS' TEXT," + // 5: address
                "'PRICE' INTEGER," + // 6: price
                "'CAN_USE_COUPON' INTEGER," + // 7: canUseCoupon
                "'LONGITUDE' REAL," + // 8: longitude
                "'LATITUDE' REAL," + // 9: latitude
                "'BUSINESS_START_TIME' TEXT," + // 10: businessStartTime
                "'BUSINESS_END_TIME' TEXT);"); // 11: businessEndTime
        // Add Indexes
        db.execSQL("CREATE INDEX " + constraint + "IDX_HOUSE_ID ON HOUSE" +
                " (ID);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists false, a missing table makes execSQL throw; IDX_HOUSE_ID goes away
        // together with the table.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'HOUSE'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, House entity) {
        // Cleared first, so a null field is written as NULL and not as an earlier entity's value.
        stmt.clearBindings();
 
        // A null rowId leaves slot 1 NULL, so SQLite chooses the _ID on insert and
        // updateKeyAfterInsert then stores it on the entity.
        Long rowId = entity.get_id();
        if (rowId != null) {
            stmt.bindLong(1, rowId);
        }
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(2, id);
        }
 
        String guid = entity.getGuid();
        if (guid != null) {
            stmt.bindString(3, guid);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(4, name);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(5, content);
        }
 
        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(6, address);
        }
 
        Integer price = entity.getPrice();
        if (price != null) {
            // The Integer is widened to long for bindLong; a price of 120 is bound as 120 at slot
            // 7 and read back by getInt in readEntity.
            stmt.bindLong(7, price);
        }
 
        Integer canUseCoupon = entity.getCanUseCoupon();
        if (canUseCoupon != null) {
            stmt.bindLong(8, canUseCoupon);
        }
 
        Double longitude = entity.getLongitude();
        if (longitude != null) {
            stmt.bindDouble(9, longitude);
        }
 
        // A null latitude leaves slot 10 NULL, which readEntity turns back into null rather than
        // 0.0.
        Double latitude = entity.getLatitude();
        if (latitude != null) {
            stmt.bindDouble(10, latitude);
        }
 
        String businessStartTime = entity.getBusinessStartTime();
        if (businessStartTime != null) {
            stmt.bindString(11, businessStartTime);
        }
 
        String businessEndTime = entity.getBusinessEndTime();
        if (businessEndTime != null) {
            stmt.bindString(12, businessEndTime);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads _ID at offset. With offset 12, as when HOUSE columns follow twelve columns of
        // another table in one query, _ID is column 12 and BUSINESS_END_TIME is column 23.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public House readEntity(Cursor cursor, int offset) {
        // Builds a new House through the twelve-argument constructor, whose parameter order must
        // stay the order of these columns; isNull keeps NULL numbers as null instead of 0.
        House entity = new House(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // rowId
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // guid
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // name
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // content
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // address
            cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // price
            cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // canUseCoupon
            cursor.isNull(offset + 8) ? null : cursor.getDouble(offset + 8), // longitude
            cursor.isNull(offset + 9) ? null : cursor.getDouble(offset + 9), // latitude
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // businessStartTime
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11) // businessEndTime
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, House entity, int offset) {
        // Refills an existing House in place: all twelve column fields are overwritten, NULL
        // columns with null, while company, pics and infrastructures keep their values.
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setGuid(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setContent(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setAddress(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setPrice(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setCanUseCoupon(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setLongitude(cursor.isNull(offset + 8) ? null : cursor.getDouble(offset + 8));
        entity.setLatitude(cursor.isNull(offset + 9) ? null : cursor.getDouble(offset + 9));
        entity.setBusinessStartTime(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setBusinessEndTime(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(House entity, long rowId) {
        // rowId is what SQLite returned for the insert; storing it on the entity makes getKey
        // non-null, so the same object can be updated or deleted by key afterwards.
        entity.set_id(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(House entity) {
        // Returns null for a null entity and for a House whose _ID is not yet known, as after
        // creation by fastjson or from a Parcel.
        if(entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        return true;
    }
    
}
