/*
 * Maps TimeGoldBean objects to rows of TIME_GOLD_BEAN after the _id column handled by the shared
 * base: a title, two NOT NULL int columns (task id and seconds), a reward and a user key. Its
 * column order differs from GET_GOLD_BEAN's, with TITLE before TASK_ID, so indexes cannot be
 * copied over from that DAO.
 */
package com.shanku.miguo.mygreendao.db;

import android.database.Cursor;

import com.bytedance.sdk.commonsdk.biz.proguard.video.TimeGoldBean;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO of the timed watching tasks (TimeGoldBean), table TIME_GOLD_BEAN.
 */
public class TimeGoldBeanDao extends LocalDao<TimeGoldBean> {

    public static final String TABLENAME = "TIME_GOLD_BEAN";

    public static class Properties {
        public static final Property Id = new Property(0, Long.class, "id", true, "_id");
        public static final Property Title = new Property(1, String.class, "title", false, "TITLE");
        public static final Property TaskId = new Property(2, int.class, "taskId", false, "TASK_ID");
        public static final Property Seconds = new Property(3, int.class, "seconds", false, "SECONDS");
        public static final Property Reward = new Property(4, String.class, "reward", false, "REWARD");
        public static final Property UserKey = new Property(5, String.class, "userKey", false, "USER_KEY");
    }

    public TimeGoldBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // Columns are listed in ordinal order; a new column must go in the same place here, in
        // Properties, in bindColumns and in readColumns.
        createTable(db, ifNotExists, TABLENAME, "\"TITLE\" TEXT,\"TASK_ID\" INTEGER NOT NULL ,"
                + "\"SECONDS\" INTEGER NOT NULL ,\"REWARD\" TEXT,\"USER_KEY\" TEXT");
    }

    public static void dropTable(Database db, boolean ifExists) {
        dropTable(db, ifExists, TABLENAME);
    }

    @Override
    Long id(TimeGoldBean entity) {
        return entity.getId();
    }

    @Override
    void id(TimeGoldBean entity, Long id) {
        entity.setId(id);
    }

    @Override
    TimeGoldBean create() {
        return new TimeGoldBean();
    }

    @Override
    void bindColumns(DatabaseStatement stmt, TimeGoldBean entity) {
        bind(stmt, 2, entity.getTitle());
        // TaskId has ordinal 2, so it binds at index 3; both int fields are always bound, which
        // matches their NOT NULL columns.
        stmt.bindLong(3, entity.getTaskId());
        stmt.bindLong(4, entity.getSeconds());
        bind(stmt, 5, entity.getReward());
        bind(stmt, 6, entity.getUserKey());
    }

    @Override
    void readColumns(Cursor cursor, TimeGoldBean entity, int offset) {
        entity.setTitle(text(cursor, offset + 1));
        // Reads in the same order from offset, with _id at offset itself: TASK_ID is at offset + 2
        // and USER_KEY at offset + 5.
        entity.setTaskId(cursor.getInt(offset + 2));
        entity.setSeconds(cursor.getInt(offset + 3));
        entity.setReward(text(cursor, offset + 4));
        entity.setUserKey(text(cursor, offset + 5));
    }
}
