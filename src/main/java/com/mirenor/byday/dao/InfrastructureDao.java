/*
 * Maps the four fields of Infrastructure to the SQLite table INFRASTRUCTURE for greenDAO's
 * AbstractDao. bindValues fills statements, readKey and readEntity rebuild entities from cursor
 * rows, and updateKeyAfterInsert writes the new _ID back. The column order 0 _ID, 1 ID, 2 NAME, 3
 * LOGO_URL is shared by Properties, createTable, bindValues and readEntity.
 */
package com.mirenor.byday.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table INFRASTRUCTURE.
*/
public class InfrastructureDao extends AbstractDao<Infrastructure, Long> {

    public static final String TABLENAME = "INFRASTRUCTURE";

    /**
     * Properties of entity Infrastructure.<br/>
     * Ordinals are the column positions used by bindValues (ordinal + 1) and readEntity
     * (offset + ordinal).
    */
    public static class Properties {
        /**
         * For example, logoUrl with ordinal 3 binds at slot 4 and is read from column offset + 3.
         */
        public final static Property rowId = new Property(0, Long.class, "_id", true, "_ID");
        public final static Property id = new Property(1, Long.class, "id", false, "ID");
        public final static Property name = new Property(2, String.class, "name", false, "NAME");
        public final static Property logoUrl = new Property(3, String.class, "logoUrl", false, "LOGO_URL");
    };


    public InfrastructureDao(DaoConfig config) {
        super(config);
    }
    
    public InfrastructureDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // The prefix is shared by both statements; without it, a second call on the same database
        // throws at CREATE TABLE.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _ID takes an increasing key chosen by SQLite when inserted as NULL; ID is UNIQUE, so two
        // facilities with the same id cannot both be stored.
        db.execSQL("CREATE TABLE " + constraint + "'INFRASTRUCTURE' (" +
                "'_ID' INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: rowId
                "'ID' INTEGER UNIQUE ," + // 1: id
                "'NAME' TEXT," + // 2: name
                "'LOGO_URL' TEXT);"); // 3: logoUrl
        // Add Indexes
        db.execSQL("CREATE INDEX " + constraint + "IDX_INFRASTRUCTURE_ID ON INFRASTRUCTURE" +
                " (ID);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // SQLite drops IDX_INFRASTRUCTURE_ID along with the table.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'INFRASTRUCTURE'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, Infrastructure entity) {
        // Cleared first, so a null field is written as NULL and not as an earlier entity's value.
        stmt.clearBindings();
 
        // A null rowId leaves slot 1 NULL, so an insert gets a fresh _ID, which
        // updateKeyAfterInsert then stores.
        Long rowId = entity.get_id();
        if (rowId != null) {
            stmt.bindLong(1, rowId);
        }
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(2, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
 
        // A null logoUrl leaves slot 4 NULL, which readEntity reads back as null.
        String logoUrl = entity.getLogoUrl();
        if (logoUrl != null) {
            stmt.bindString(4, logoUrl);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Column offset holds _ID; offset is 0 unless other columns come before the INFRASTRUCTURE
        // columns in the row.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Infrastructure readEntity(Cursor cursor, int offset) {
        // The constructor argument order is rowId, id, name, logoUrl, matching columns offset to
        // offset + 3.
        Infrastructure entity = new Infrastructure(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // rowId
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // name
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // logoUrl
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Infrastructure entity, int offset) {
        // Overwrites all four fields of an existing instance from the row, with NULL columns
        // becoming null.
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setLogoUrl(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(Infrastructure entity, long rowId) {
        // Stores the SQLite row id so that later updates and deletes of this object find its row.
        entity.set_id(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(Infrastructure entity) {
        // Returns null for a null entity or for one that was never inserted or loaded.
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
