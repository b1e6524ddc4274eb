package com.shanku.miguo.mygreendao.db;

import android.database.Cursor;

import com.bytedance.sdk.commonsdk.biz.proguard.video.c;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO of the watch-time records (video.c), table TIME_BEAN. DaoSession also hands it out as
 * getVideoRecordDao().
 */
public class TimeBeanDao extends LocalDao<c> {

    public static final String TABLENAME = "TIME_BEAN";

    /** UserId is UserKey under a second name (greenDAO reflects only the fields Properties declares). */
    interface Aliases {
        Property UserId = Properties.UserKey;
    }

    public static class Properties implements Aliases {
        public static final Property Id = new Property(0, Long.class, "id", true, "_id");
        public static final Property UserKey = new Property(1, String.class, "userKey", false, "USER_KEY");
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
    Long id(c entity) {
        return entity.i();
    }

    @Override
    void id(c entity, Long id) {
        entity.y(id);
    }

    @Override
    c create() {
        return new c();
    }

    @Override
    void bindColumns(DatabaseStatement stmt, c entity) {
        bind(stmt, 2, entity.l());
        stmt.bindLong(3, entity.k());
        bind(stmt, 4, entity.j());
    }

    @Override
    void readColumns(Cursor cursor, c entity, int offset) {
        entity.F(text(cursor, offset + 1));
        entity.A(cursor.getLong(offset + 2));
        entity.z(text(cursor, offset + 3));
    }
}
