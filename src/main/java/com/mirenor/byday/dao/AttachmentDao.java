/*
 * Maps Attachment objects to the ATTACHMENT SQLite table for greenDAO's AbstractDao. Column
 * positions 0 to 4 (_ID, ID, ORIGIN_FILE_URL, MEDIUM_FILE_URL, THUMB_FILE_URL) are shared by
 * Properties, createTable, bindEntity and both cursor readers, so a column change must touch all
 * four. The base class calls bindValues for inserts and updates, readEntity and readKey for
 * queries, and updateKeyAfterInsert to write the new row id back into the entity.
 */
package com.mirenor.byday.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

public class AttachmentDao extends AbstractDao<Attachment, Long> {

    public static final String TABLENAME = "ATTACHMENT";

    public static class Properties {
        /**
         * Each ordinal is the column's position in cursor reads and one less than its bind index;
         * only _id is flagged as the primary key.
         */
        public static final Property rowId = new Property(0, Long.class, "_id", true, "_ID");
        public final static Property id = new Property(1, Long.class, "id", false, "ID");
        public final static Property originFileUrl = new Property(2, String.class, "originFileUrl", false, "ORIGIN_FILE_URL");
        public final static Property mediumFileUrl = new Property(3, String.class, "mediumFileUrl", false, "MEDIUM_FILE_URL");
        public final static Property thumbFileUrl = new Property(4, String.class, "thumbFileUrl", false, "THUMB_FILE_URL");
    }

    public AttachmentDao(DaoConfig config) {
        super(config);
    }

    public AttachmentDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With false, both CREATE statements fail if the table or index already exists; with true,
        // both are skipped.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "'ATTACHMENT' (" +
                "'_ID' INTEGER PRIMARY KEY AUTOINCREMENT ," +
                "'ID' INTEGER UNIQUE ," +
                "'ORIGIN_FILE_URL' TEXT," +
                "'MEDIUM_FILE_URL' TEXT," +
                "'THUMB_FILE_URL' TEXT);");
        db.execSQL("CREATE INDEX " + constraint +
                "IDX_ATTACHMENT_ID ON ATTACHMENT" +
                " (ID);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'ATTACHMENT'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, Attachment entity) {
        bindEntity(stmt, entity);
    }

    protected void bindEntity(SQLiteStatement stmt, Attachment entity) {
        // The statement is reused, so clearing it keeps a skipped null field from carrying the
        // previous entity's value; the field binds as NULL instead.
        stmt.clearBindings();

        Long rowId = entity.get_id();
        if (rowId != null) {
            // Bind indices start at 1, so rowId goes to 1 and thumbFileUrl to 5. A null rowId
            // leaves _ID NULL, and SQLite then assigns the next AUTOINCREMENT value on insert.
            stmt.bindLong(1, rowId);
        }

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(2, id);
        }

        String originFileUrl = entity.getOriginFileUrl();
        if (originFileUrl != null) {
            stmt.bindString(3, originFileUrl);
        }

        String mediumFileUrl = entity.getMediumFileUrl();
        if (mediumFileUrl != null) {
            stmt.bindString(4, mediumFileUrl);
        }

        String thumbFileUrl = entity.getThumbFileUrl();
        if (thumbFileUrl != null) {
            stmt.bindString(5, thumbFileUrl);
        }
    }

    public Long readPrimaryKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row. A NULL _ID returns null
        // rather than whatever getLong yields for NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    public Attachment readAttachment(Cursor cursor, int offset) {
        // Every column is checked with isNull, so absent values stay null in the Long and String
        // fields.
        Attachment entity = new Attachment(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // rowId
                cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // id
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // originFileUrl
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // mediumFileUrl
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // thumbFileUrl
        );
        return entity;
    }

    public void readAttachmentInto(Cursor cursor, Attachment entity, int offset) {
        // Overwrites every field of an existing entity, rowId included, from the row at offset.
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setOriginFileUrl(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setMediumFileUrl(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setThumbFileUrl(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
    }

    protected Long assignKey(Attachment entity, long rowId) {
        // Stores the row id that SQLite returned on insert, so later updates and deletes find this
        // row through getKey.
        entity.set_id(rowId);
        return rowId;
    }

    /**
     * @inheritdoc
     */
    @Override
    public Long getKey(Attachment entity) {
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
    protected Long updateKeyAfterInsert(Attachment object, long rowId) {
        return this.assignKey(object, rowId);
    }

    @Override
    public Attachment readEntity(Cursor cursor, int offset) {
        return readAttachment(cursor, offset);
    }

    @Override
    public void readEntity(Cursor cursor, Attachment object, int offset) {
        readAttachmentInto(cursor, object, offset);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return readPrimaryKey(cursor, offset);
    }

    /**
     * Same result as getKey: null for a null entity, otherwise its rowId, which is still null
     * before the entity is inserted.
     */
    public Long getAttachmentKey(Attachment entity) {
        if(entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }
}
