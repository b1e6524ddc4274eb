/*
 * Maps LongBean objects to rows of LONG_BEAN. All four data columns are TEXT, so every field binds
 * through the null-skipping helper and reads back as a string or null. The Properties ordinals,
 * the createTable column list, the bind indexes and the cursor offsets share one order after _id.
 */
package com.shanku.miguo.mygreendao.db;

import android.database.Cursor;

import com.bytedance.sdk.commonsdk.biz.proguard.ld.LongBean;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO of the circular task (LongBean), table LONG_BEAN.
 */
public class LongBeanDao extends LocalDao<LongBean> {

    public static final String TABLENAME = "LONG_BEAN";

    public static class Properties {
        public static final Property Id = new Property(0, Long.class, "id", true, "_id");
        public static final Property Reward = new Property(1, String.class, "reward", false, "REWARD");
        /**
         * The field on is stored in column SWITCH; queries must use this constant, not the field
         * name, to reach it.
         */
        public static final Property On = new Property(2, String.class, "on", false, "SWITCH");
        /**
         * Seconds is TEXT in this table, unlike the INTEGER columns of the same name in the other
         * tables.
         */
        public static final Property Seconds = new Property(3, String.class, "seconds", false, "SECONDS");
        public static final Property Title = new Property(4, String.class, "title", false, "TITLE");
    }

    public LongBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        createTable(db, ifNotExists, TABLENAME, "\"REWARD\" TEXT,\"SWITCH\" TEXT,\"SECONDS\" TEXT,\"TITLE\" TEXT");
    }

    public static void dropTable(Database db, boolean ifExists) {
        dropTable(db, ifExists, TABLENAME);
    }

    @Override
    Long id(LongBean entity) {
        return entity.getId();
    }

    @Override
    void id(LongBean entity, Long id) {
        entity.setId(id);
    }

    @Override
    LongBean create() {
        return new LongBean();
    }

    @Override
    void bindColumns(DatabaseStatement stmt, LongBean entity) {
        // Each index is ordinal + 1 because _id takes index 1: Title, ordinal 4, binds at 5.
        bind(stmt, 2, entity.getReward());
        bind(stmt, 3, entity.getOn());
        bind(stmt, 4, entity.getSeconds());
        bind(stmt, 5, entity.getTitle());
    }

    @Override
    void readColumns(Cursor cursor, LongBean entity, int offset) {
        entity.setReward(text(cursor, offset + 1));
        entity.setOn(text(cursor, offset + 2));
        entity.setSeconds(text(cursor, offset + 3));
        entity.setTitle(text(cursor, offset + 4));
    }
}
