/*
 * Defines the greenDAO schema for eight entity tables over one SQLite database. The static helpers
 * create or drop every table in a fixed order. The OpenHelper subclasses hook those helpers into
 * Android's SQLiteOpenHelper create and upgrade callbacks. A DaoMaster instance registers each DAO
 * class so that sessions can be opened on its database. The needed order is: get a database from
 * an OpenHelper, wrap it in a DaoMaster, then call newSession to get the DAOs.
 */
package com.mirenor.byday.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabase.CursorFactory;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import de.greenrobot.dao.AbstractDaoMaster;
import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 1): knows all DAOs.
*/
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed to SQLiteOpenHelper as the database version; raising it makes Android call onUpgrade
     * when it opens an older database.
     */
    public static final int SCHEMA_VERSION = 1;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true, each table is created only when absent, so a repeated call leaves
        // existing tables and rows untouched.
        UserDao.createTable(db, ifNotExists);
        AttachmentDao.createTable(db, ifNotExists);
        HouseDao.createTable(db, ifNotExists);
        InfrastructureDao.createTable(db, ifNotExists);
        CompanyDao.createTable(db, ifNotExists);
        SpaceDao.createTable(db, ifNotExists);
        CouponDao.createTable(db, ifNotExists);
        OrderDao.createTable(db, ifNotExists);
    }
    
    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(SQLiteDatabase db, boolean ifExists) {
        UserDao.dropTable(db, ifExists);
        AttachmentDao.dropTable(db, ifExists);
        HouseDao.dropTable(db, ifExists);
        InfrastructureDao.dropTable(db, ifExists);
        CompanyDao.dropTable(db, ifExists);
        SpaceDao.dropTable(db, ifExists);
        CouponDao.dropTable(db, ifExists);
        OrderDao.dropTable(db, ifExists);
    }
    
    /**
     * Left abstract so that subclasses must supply onUpgrade; onCreate builds every table without
     * IF NOT EXISTS, because Android calls it only for a brand-new database.
     */
    public static abstract class OpenHelper extends SQLiteOpenHelper {

        public OpenHelper(Context context, String name, CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            createAllTables(db, false);
        }
    }
    
    /** WARNING: Drops all tables on upgrade! */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name, CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // Every stored row is lost on upgrade; IF EXISTS keeps a missing table from failing
            // the drop, and onCreate then rebuilds the empty schema.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

    public DaoMaster(SQLiteDatabase db) {
        super(db, SCHEMA_VERSION);
        // Sessions look up their configs by these exact classes, so each DAO used by DaoSession
        // must be registered here.
        registerDaoClass(UserDao.class);
        registerDaoClass(AttachmentDao.class);
        registerDaoClass(HouseDao.class);
        registerDaoClass(InfrastructureDao.class);
        registerDaoClass(CompanyDao.class);
        registerDaoClass(SpaceDao.class);
        registerDaoClass(CouponDao.class);
        registerDaoClass(OrderDao.class);
    }
    
    public DaoSession newSession() {
        // Session scope caches loaded entities per session, so loading the same key twice in one
        // session returns the same object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }
    
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }
    
}
