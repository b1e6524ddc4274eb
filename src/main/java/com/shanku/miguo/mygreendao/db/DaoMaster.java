/*
 * Entry point to a greenDAO schema of four tables. The static helpers create or drop all four, the
 * constructor registers each DAO class so sessions find their configs, and newSession builds
 * sessions over the shared database and config map. DevOpenHelper wires these into the SQLite open
 * lifecycle, so the registered DAOs and the helper's table lists must name the same four classes.
 */
package com.shanku.miguo.mygreendao.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of the local database: creates the tables and opens sessions.
 */
public class DaoMaster extends AbstractDaoMaster {

    /**
     * Passed to both the master and the open helper; raising it makes DevOpenHelper run onUpgrade
     * on the next open.
     */
    public static final int SCHEMA_VERSION = 1;

    public static void createAllTables(Database db, boolean ifNotExists) {
        TimeBeanDao.createTable(db, ifNotExists);
        TimeGoldBeanDao.createTable(db, ifNotExists);
        GetGoldBeanDao.createTable(db, ifNotExists);
        LongBeanDao.createTable(db, ifNotExists);
    }

    public static void dropAllTables(Database db, boolean ifExists) {
        TimeBeanDao.dropTable(db, ifExists);
        TimeGoldBeanDao.dropTable(db, ifExists);
        GetGoldBeanDao.dropTable(db, ifExists);
        LongBeanDao.dropTable(db, ifExists);
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(TimeBeanDao.class);
        registerDaoClass(TimeGoldBeanDao.class);
        registerDaoClass(GetGoldBeanDao.class);
        registerDaoClass(LongBeanDao.class);
    }

    @Override
    public DaoSession newSession() {
        // The default session keeps an identity scope per session, so the same row loads as the
        // same object within it.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /** Creates the tables on first open and recreates them on a schema change. */
    public static class DevOpenHelper extends DatabaseOpenHelper {

        public DevOpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            createAllTables(db, false);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            Database database = wrap(db);
            // Any version change drops every table with its rows before recreating them, so no
            // stored data survives an upgrade.
            dropAllTables(database, true);
            onCreate(database);
        }
    }
}
