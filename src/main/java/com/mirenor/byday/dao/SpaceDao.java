/*
 * Maps Space entities to the SPACE table for greenDAO. The indexes in Properties fix the column
 * order. createTable, bindValues and both readEntity methods follow that same order: bindValues
 * uses index+1 as the parameter number, and the cursor reads use offset+index. The long key _ID is
 * assigned by SQLite and copied back into the entity after an insert. ID is a separate unique
 * value with its own index.
 */
package com.mirenor.byday.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table SPACE.
*/
public class SpaceDao extends AbstractDao<Space, Long> {

    public static final String TABLENAME = "SPACE";

    /**
     * Properties of entity Space.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The arguments are index, Java type, property name, primary-key flag and column name; the
         * index is the column's position in every bind and cursor read below.
         */
        public final static Property rowId = new Property(0, Long.class, "_id", true, "_ID");
        public final static Property spaceId = new Property(1, Long.class, "id", false, "ID");
        public final static Property useDate = new Property(2, Long.class, "useDate", false, "USE_DATE");
        public final static Property totalCount = new Property(3, Integer.class, "totalCount", false, "TOTAL_COUNT");
        public final static Property availableCount = new Property(4, Integer.class, "availableCount", false, "AVAILABLE_COUNT");
        public final static Property useCount = new Property(5, Integer.class, "useCount", false, "USE_COUNT");
        public final static Property houseId = new Property(6, Long.class, "house_id", false, "HOUSE_ID");
    };


    public SpaceDao(DaoConfig config) {
        super(config);
    }
    
    public SpaceDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _ID is the greenDAO key; ID is UNIQUE, so inserting two rows with the same non-null ID
        // fails, while SQLite allows several rows with a NULL ID.
        db.execSQL("CREATE TABLE " + constraint + "'SPACE' (" +
                "'_ID' INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: rowId
                "'ID' INTEGER UNIQUE ," + // 1: spaceId
                "'USE_DATE' INTEGER," + // 2: useDate
                "'TOTAL_COUNT' INTEGER," + // 3: totalCount
                "'AVAILABLE_COUNT' INTEGER," + // 4: availableCount
                "'USE_COUNT' INTEGER," + // 5: useCount
                "'HOUSE_ID' INTEGER);"); // 6: houseId
        // The same constraint prefix guards the index, so calling createTable with ifNotExists
        // true on an existing table does not fail.
        db.execSQL("CREATE INDEX " + constraint + "IDX_SPACE_ID ON SPACE" +
                " (ID);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'SPACE'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, Space entity) {
        // The statement may be reused, so clearing it first makes any null field below stay
        // unbound and be written as NULL instead of a previous entity's value.
        stmt.clearBindings();
 
        Long rowId = entity.get_id();
        if (rowId != null) {
            // A null rowId leaves parameter 1 NULL, which lets AUTOINCREMENT assign the key on
            // insert.
            stmt.bindLong(1, rowId);
        }
 
        Long spaceId = entity.getId();
        if (spaceId != null) {
            stmt.bindLong(2, spaceId);
        }
 
        Long useDate = entity.getUseDate();
        if (useDate != null) {
            stmt.bindLong(3, useDate);
        }
 
        Integer totalCount = entity.getTotalCount();
        if (totalCount != null) {
            // The Integer count fields are bound with bindLong because SQLite stores them all as
            // INTEGER.
            stmt.bindLong(4, totalCount);
        }
 
        Integer availableCount = entity.getAvailableCount();
        if (availableCount != null) {
            stmt.bindLong(5, availableCount);
        }
 
        Integer useCount = entity.getUseCount();
        if (useCount != null) {
            stmt.bindLong(6, useCount);
        }
 
        Long houseId = entity.getHouse_id();
        if (houseId != null) {
            stmt.bindLong(7, houseId);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The offset lets the entity start partway through a row; for example, with offset 3 _ID
        // is read from column 3 and HOUSE_ID from column 9.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Space readEntity(Cursor cursor, int offset) {
        // Each column is checked with isNull first, so a NULL stays null in the entity rather than
        // depending on what getLong or getInt return for NULL.
        Space entity = new Space(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // rowId
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // spaceId
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // useDate
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // totalCount
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // availableCount
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // useCount
            cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6) // houseId
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Space entity, int offset) {
        // Fills an existing object in place, for example when a held entity is refreshed; the
        // column order must match the constructor above.
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setUseDate(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setTotalCount(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setAvailableCount(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setUseCount(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setHouse_id(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(Space entity, long rowId) {
        // rowId is SQLite's row id from the insert, which equals _ID for an INTEGER PRIMARY KEY;
        // for example, 42 becomes both the entity's _id and its identity-scope key.
        entity.set_id(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(Space entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // Returning true lets greenDAO write updates back to existing rows and refresh entities in
        // place.
        return true;
    }
    
}
