/*
 * Maps Company to the SQLite table COMPANY for greenDAO's AbstractDao, which calls these hooks.
 * bindValues fills insert and update statements, readKey and the two readEntity methods rebuild
 * entities from cursor rows, and updateKeyAfterInsert copies the new _ID back. Properties,
 * createTable, bindValues and readEntity share one column order, so a column must be added or
 * moved in all four together.
 */
package com.mirenor.byday.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table COMPANY.
*/
public class CompanyDao extends AbstractDao<Company, Long> {

    public static final String TABLENAME = "COMPANY";

    /**
     * Properties of entity Company.<br/>
     * Ordinals are the column positions used by bindValues (ordinal + 1) and readEntity
     * (offset + ordinal).
    */
    public static class Properties {
        /**
         * rowId is the only primary key property and maps to _ID; the uniqueness of id comes from
         * the table definition, not from this list.
         */
        public final static Property rowId = new Property(0, Long.class, "_id", true, "_ID");
        public final static Property id = new Property(1, Long.class, "id", false, "ID");
        public final static Property guid = new Property(2, String.class, "guid", false, "GUID");
        public final static Property userName = new Property(3, String.class, "userName", false, "USER_NAME");
        public final static Property word = new Property(4, String.class, "word", false, "WORD");
        public final static Property avatarThumbUrl = new Property(5, String.class, "avatarThumbUrl", false, "AVATAR_THUMB_URL");
        public final static Property avatarMediumUrl = new Property(6, String.class, "avatarMediumUrl", false, "AVATAR_MEDIUM_URL");
    };


    public CompanyDao(DaoConfig config) {
        super(config);
    }
    
    public CompanyDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // The prefix goes into both CREATE TABLE and CREATE INDEX; with ifNotExists false, a call
        // on a database that already has the table throws at once.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _ID is AUTOINCREMENT, so a row inserted with a NULL key gets a value above any used
        // before. ID is UNIQUE, so a second company with the same id is rejected unless the insert
        // replaces the old row.
        db.execSQL("CREATE TABLE " + constraint + "'COMPANY' (" +
                "'_ID' INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: rowId
                "'ID' INTEGER UNIQUE ," + // 1: id
                "'GUID' TEXT," + // 2: guid
                "'USER_NAME' TEXT," + // 3: userName
                "'WORD' TEXT," + // 4: word
                "'AVATAR_THUMB_URL' TEXT," + // 5: avatarThumbUrl
                "'AVATAR_MEDIUM_URL' TEXT);"); // 6: avatarMediumUrl
        // Add Indexes
        db.execSQL("CREATE INDEX " + constraint + "IDX_COMPANY_ID ON COMPANY" +
                " (ID);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // SQLite drops IDX_COMPANY_ID together with the table.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'COMPANY'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, Company entity) {
        // Cleared first, so a null field is written as NULL and not as an earlier entity's value.
        stmt.clearBindings();
 
        // rowId binds at slot 1 and avatarMediumUrl at slot 7; a null rowId leaves slot 1 NULL, so
        // on insert SQLite picks the key.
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
 
        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(4, userName);
        }
 
        String word = entity.getWord();
        if (word != null) {
            stmt.bindString(5, word);
        }
 
        String avatarThumbUrl = entity.getAvatarThumbUrl();
        if (avatarThumbUrl != null) {
            stmt.bindString(6, avatarThumbUrl);
        }
 
        String avatarMediumUrl = entity.getAvatarMediumUrl();
        if (avatarMediumUrl != null) {
            stmt.bindString(7, avatarMediumUrl);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the row; with offset 4, after four
        // columns of another table, the key is read from column 4.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Company readEntity(Cursor cursor, int offset) {
        // Each column is checked with isNull first, because getLong or getString on a NULL column
        // would not give back null.
        Company entity = new Company(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // rowId
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // guid
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // userName
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // word
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // avatarThumbUrl
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6) // avatarMediumUrl
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Company entity, int offset) {
        // Overwrites every field of an existing instance, so columns that are NULL in the row
        // become null fields here too.
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setGuid(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setUserName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setWord(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setAvatarThumbUrl(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setAvatarMediumUrl(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(Company entity, long rowId) {
        // rowId is the value SQLite assigned to the inserted row; storing it lets later updates
        // and deletes of the same object find that row.
        entity.set_id(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(Company entity) {
        // Returns null both for a null entity and for one that has not been inserted yet.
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
