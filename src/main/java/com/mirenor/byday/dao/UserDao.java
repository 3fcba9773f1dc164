/*
 * Maps User objects to the USER SQLite table for greenDAO's AbstractDao. createTable and dropTable
 * manage the schema. bindValues writes an entity's nine fields into a prepared statement by
 * 1-based position, and readKey and both readEntity methods read them back from a cursor row
 * starting at a given offset. The DAO key is the autoincrement _ID column (rowId), which is
 * separate from the unique ID column, and insert writes the new row id back into the entity. The
 * CREATE column order, the Property ordinals, the bind positions and the cursor offsets must stay
 * aligned, so a new column means changing all four.
 */
package com.mirenor.byday.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table USER.
*/
public class UserDao extends AbstractDao<User, Long> {

    public static final String TABLENAME = "USER";

    /**
     * Properties of entity User.<br/>
     * Ordinals are the column positions used by bindValues (ordinal + 1) and readEntity
     * (offset + ordinal).
    */
    public static class Properties {
        /**
         * The only property flagged as primary key, so it is the Long key that readKey, getKey and
         * updateKeyAfterInsert deal in.
         */
        public final static Property rowId = new Property(0, Long.class, "_id", true, "_ID");
        /**
         * An ordinary column with a UNIQUE constraint, not the DAO key; a User can have an id and
         * still no rowId until it is inserted.
         */
        public final static Property id = new Property(1, Long.class, "id", false, "ID");
        public final static Property guid = new Property(2, String.class, "guid", false, "GUID");
        public final static Property token = new Property(3, String.class, "token", false, "TOKEN");
        public final static Property userName = new Property(4, String.class, "userName", false, "USER_NAME");
        public final static Property avatarThumbUrl = new Property(5, String.class, "avatarThumbUrl", false, "AVATAR_THUMB_URL");
        public final static Property gender = new Property(6, Integer.class, "gender", false, "GENDER");
        public final static Property province = new Property(7, String.class, "province", false, "PROVINCE");
        public final static Property city = new Property(8, String.class, "city", false, "CITY");
    };


    public UserDao(DaoConfig config) {
        super(config);
    }
    
    public UserDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // The same prefix guards the index as well as the table, so calling createTable twice with
        // true leaves both in place.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // In SQLite a UNIQUE column rejects a second row with the same non-null ID but accepts any
        // number of NULL IDs.
        db.execSQL("CREATE TABLE " + constraint + "'USER' (" +
                "'_ID' INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: rowId
                "'ID' INTEGER UNIQUE ," + // 1: id
                "'GUID' TEXT," + // 2: guid
                "'TOKEN' TEXT," + // 3: token
                "'USER_NAME' TEXT," + // 4: userName
                "'AVATAR_THUMB_URL' TEXT," + // 5: avatarThumbUrl
                "'GENDER' INTEGER," + // 6: gender
                "'PROVINCE' TEXT," + // 7: province
                "'CITY' TEXT);"); // 8: city
        // Add Indexes
        db.execSQL("CREATE INDEX " + constraint + "IDX_USER_ID ON USER" +
                " (ID);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there makes execSQL throw; SQLite
        // drops IDX_USER_ID together with the table.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'USER'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, User entity) {
        // Cleared first, so a null field is written as NULL and not as an earlier entity's value.
        stmt.clearBindings();
 
        // When rowId is null, position 1 stays NULL after clearBindings, so AUTOINCREMENT assigns
        // the next _ID on insert.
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
 
        String token = entity.getToken();
        if (token != null) {
            stmt.bindString(4, token);
        }
 
        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(5, userName);
        }
 
        String avatarThumbUrl = entity.getAvatarThumbUrl();
        if (avatarThumbUrl != null) {
            stmt.bindString(6, avatarThumbUrl);
        }
 
        Integer gender = entity.getGender();
        if (gender != null) {
            // The Integer gender is widened to long because SQLite statements bind integers only
            // as long.
            stmt.bindLong(7, gender);
        }
 
        String province = entity.getProvince();
        if (province != null) {
            stmt.bindString(8, province);
        }
 
        String city = entity.getCity();
        if (city != null) {
            stmt.bindString(9, city);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the row, 0 for a plain query on USER; a
        // NULL _ID gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public User readEntity(Cursor cursor, int offset) {
        // Each isNull check keeps SQL NULL as Java null instead of the 0 or null that getLong,
        // getInt or getString would give; the constructor arguments follow the column order 0 to
        // 8.
        User entity = new User(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // rowId
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // guid
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // token
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // userName
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // avatarThumbUrl
            cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // gender
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // province
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8) // city
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, User entity, int offset) {
        // Refreshes an existing instance in place, reading the same offsets as the constructor
        // form so that both stay in step.
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setGuid(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setToken(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setUserName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setAvatarThumbUrl(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setGender(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setProvince(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setCity(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(User entity, long rowId) {
        // Stores the row id SQLite returned into the entity, so later updates or deletes by key
        // find this row; the same value is returned as the key.
        entity.set_id(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(User entity) {
        // A null entity gives a null key instead of throwing.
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
