/*
 * Maps TimeBean objects to rows of TIME_BEAN, which holds a user key, a NOT NULL long count and a
 * cycle text after the _id column handled by the shared base. The bind indexes and cursor offsets
 * follow the Properties ordinals.
 */
package com.shanku.miguo.mygreendao.db;

import android.database.Cursor;

import com.bytedance.sdk.commonsdk.biz.proguard.video.TimeBean;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO of the watch-time records (TimeBean), table TIME_BEAN.
 */
public class TimeBeanDao extends LocalDao<TimeBean> {

    public static final String TABLENAME = "TIME_BEAN";

    public static class Properties {
        public static final Property Id = new Property(0, Long.class, "id", true, "_id");
        public static final Property UserKey = new Property(1, String.class, "userKey", false, "USER_KEY");
        /**
         * This is the only long property among these tables; it is bound with bindLong and read
         * with getLong, so values beyond the int range survive.
         */
        public static final Property Count = new Property(2, long.class, "count", false, "COUNT");
        public static final Property Cycle = new Property(3, String.class, "cycle", false, "CYCLE");
    }

    public TimeBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        createTable(db, ifNotExists, TABLENAME, "\"USER_KEY\" TEXT,\"COUNT\" INTEGER NOT NULL ,\"CYCLE\" TEXT");
    }

    public static void dropTable(Database db, boolean ifExists) {
        dropTable(db, ifExists, TABLENAME);
    }

    @Override
    Long id(TimeBean entity) {
        return entity.getId();
    }

    @Override
    void id(TimeBean entity, Long id) {
        entity.setId(id);
    }

    @Override
    TimeBean create() {
        return new TimeBean();
    }

    @Override
    void bindColumns(DatabaseStatement stmt, TimeBean entity) {
        bind(stmt, 2, entity.getUserKey());
        // Count is a primitive, so it is always bound and the NOT NULL column never receives NULL.
        stmt.bindLong(3, entity.getCount());
        bind(stmt, 4, entity.getCycle());
    }

    @Override
    void readColumns(Cursor cursor, TimeBean entity, int offset) {
        // Offsets count from the _id column: USER_KEY is at offset + 1 and CYCLE at offset + 3.
        entity.setUserKey(text(cursor, offset + 1));
        entity.setCount(cursor.getLong(offset + 2));
        entity.setCycle(text(cursor, offset + 3));
    }
}
