/*
 * Implements greenDAO's key and binding callbacks once for every table whose key is a nullable
 * Long in column "_id". A subclass supplies the id accessors, a factory, and the binding and
 * reading of its other columns. Writes go through bindValues, which binds the id and then calls
 * bindColumns. Reads go through readEntity, which sets the id from readKey and then calls
 * readColumns with the same offset.
 */
package com.shanku.miguo.mygreendao.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * What the app's DAOs share: a Long row id in column "_id" (ordinal 0) and binding through
 * DatabaseStatement only.
 */
abstract class LocalDao<T> extends AbstractDao<T, Long> {

    LocalDao(DaoConfig config, AbstractDaoSession session) {
        super(config, session);
    }

    /** CREATE TABLE with the row id and the given column definitions. */
    static void createTable(Database db, boolean ifNotExists, String table, String columns) {
        // The AUTOINCREMENT primary key is always the first column, which is why subclasses bind
        // from index 2 and read from offset + 1.
        db.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "\"" + table
                + "\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + columns + ");");
    }

    static void dropTable(Database db, boolean ifExists, String table) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"" + table + "\"");
    }

    /**
     * A null value binds nothing, so its slot keeps what clearBindings left there: NULL.
     */
    static void bind(DatabaseStatement stmt, int index, String value) {
        if (value != null) {
            stmt.bindString(index, value);
        }
    }

    /**
     * Checks isNull first, so a NULL column becomes a Java null.
     */
    static String text(Cursor cursor, int index) {
        return cursor.isNull(index) ? null : cursor.getString(index);
    }

    abstract Long id(T entity);

    abstract void id(T entity, Long id);

    /** Binds the columns after the row id, starting at index 2. */
    abstract void bindColumns(DatabaseStatement stmt, T entity);

    /** Reads the columns after the row id, which is at offset. */
    abstract void readColumns(Cursor cursor, T entity, int offset);

    abstract T create();

    @Override
    protected final void bindValues(DatabaseStatement stmt, T entity) {
        // Statements are reused, so clearing is needed; without it, a null field would keep the
        // previous entity's value. A null id leaves slot 1 NULL, and SQLite then assigns a new row
        // id.
        stmt.clearBindings();
        Long id = id(entity);
        if (id != null) {
            stmt.bindLong(1, id);
        }
        bindColumns(stmt, entity);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, T entity) {
        // Wraps the raw statement so that both statement kinds go through the same binding code.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public T readEntity(Cursor cursor, int offset) {
        T entity = create();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, T entity, int offset) {
        id(entity, readKey(cursor, offset));
        readColumns(cursor, entity, offset);
    }

    @Override
    protected final Long updateKeyAfterInsert(T entity, long rowId) {
        // Writes the generated row id back into the inserted entity and returns it as the key.
        id(entity, rowId);
        return rowId;
    }

    @Override
    public Long getKey(T entity) {
        return entity != null ? id(entity) : null;
    }

    @Override
    public boolean hasKey(T entity) {
        return id(entity) != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
