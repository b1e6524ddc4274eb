/*
 * Maps GetGoldBean objects to rows of GET_GOLD_BEAN on top of the shared row-id handling. The
 * Properties ordinals, the column list in createTable, the bind indexes and the cursor offsets all
 * follow one column order, with _id first, so a changed column must change in all four places
 * together.
 */
package com.shanku.miguo.mygreendao.db;

import android.database.Cursor;

import com.bytedance.sdk.commonsdk.biz.proguard.ld.GetGoldBean;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO of the paid timed tasks (GetGoldBean), table GET_GOLD_BEAN.
 */
public class GetGoldBeanDao extends LocalDao<GetGoldBean> {

    public static final String TABLENAME = "GET_GOLD_BEAN";

    /**
     * Ordinal n is column n of the table; query code uses these constants to name columns.
     */
    public static class Properties {
        public static final Property Id = new Property(0, Long.class, "id", true, "_id");
        public static final Property TaskId = new Property(1, int.class, "taskId", false, "TASK_ID");
        public static final Property Title = new Property(2, String.class, "title", false, "TITLE");
        public static final Property Num = new Property(3, String.class, "num", false, "NUM");
        public static final Property Seconds = new Property(4, int.class, "seconds", false, "SECONDS");
        public static final Property UserKey = new Property(5, String.class, "userKey", false, "USER_KEY");
        public static final Property Type = new Property(6, String.class, "type", false, "TYPE");
    }

    public GetGoldBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // The shared helper puts the row id column in front, so this list starts at column 1 with
        // TASK_ID.
        createTable(db, ifNotExists, TABLENAME, "\"TASK_ID\" INTEGER NOT NULL ,\"TITLE\" TEXT,\"NUM\" TEXT,"
                + "\"SECONDS\" INTEGER NOT NULL ,\"USER_KEY\" TEXT,\"TYPE\" TEXT");
    }

    public static void dropTable(Database db, boolean ifExists) {
        dropTable(db, ifExists, TABLENAME);
    }

    @Override
    Long id(GetGoldBean entity) {
        return entity.getId();
    }

    @Override
    void id(GetGoldBean entity, Long id) {
        entity.setId(id);
    }

    @Override
    GetGoldBean create() {
        return new GetGoldBean();
    }

    @Override
    void bindColumns(DatabaseStatement stmt, GetGoldBean entity) {
        // Bind indexes are 1-based and _id takes index 1, so ordinal n binds at n + 1: TaskId,
        // ordinal 1, binds at 2. The int columns are NOT NULL and are always bound; a null text
        // field stays NULL.
        stmt.bindLong(2, entity.getTaskId());
        bind(stmt, 3, entity.getTitle());
        bind(stmt, 4, entity.getNum());
        stmt.bindLong(5, entity.getSeconds());
        bind(stmt, 6, entity.getUserKey());
        bind(stmt, 7, entity.getType());
    }

    @Override
    void readColumns(Cursor cursor, GetGoldBean entity, int offset) {
        // Reads in the same order from offset, where _id sits: TaskId is at offset + 1 and Type at
        // offset + 6. The NOT NULL int columns are read without a null check.
        entity.setTaskId(cursor.getInt(offset + 1));
        entity.setTitle(text(cursor, offset + 2));
        entity.setNum(text(cursor, offset + 3));
        entity.setSeconds(cursor.getInt(offset + 4));
        entity.setUserKey(text(cursor, offset + 5));
        entity.setType(text(cursor, offset + 6));
    }
}
