/*
 * greenDAO mapping between Exam entities and the EXAM table. bindValues writes the five columns at
 * positions 1 to 5, and readEntity reads offsets 0 to 4 in the same order as the CREATE statement.
 * After an insert the row id goes back into the entity. Unlike the other DAOs, this one keeps no
 * DaoSession and does not override attachEntity. Report screens query it through Properties, for
 * example by Level and ordered by Time.
 */
package org.yy.special.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.yy.special.exam.bean.Exam;

import unnamed.DaoSession;

/**
 * DAO for table "EXAM", one row per finished mock exam.
 */
public class ExamDao extends AbstractDao<Exam, Long> {

    public static final String TABLENAME = "EXAM";

    /**
     * Properties of entity Exam.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Nullable Long key; null on a new exam so SQLite assigns one.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Time = new Property(1, long.class, "time", false, "TIME");
        public final static Property Duration = new Property(2, int.class, "duration", false, "DURATION");
        public final static Property Performance = new Property(3, int.class, "performance", false, "PERFORMANCE");
        public final static Property Level = new Property(4, int.class, "level", false, "LEVEL");
    }

    public ExamDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists false, calling this on an existing table fails.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"EXAM\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"TIME\" INTEGER NOT NULL ," + // 1: time
                "\"DURATION\" INTEGER NOT NULL ," + // 2: duration
                "\"PERFORMANCE\" INTEGER NOT NULL ," + // 3: performance
                "\"LEVEL\" INTEGER NOT NULL );"); // 4: level
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Exam entity) {
        stmt.clearBindings();

        // A null id leaves parameter 1 NULL, and AUTOINCREMENT supplies the next id.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // TIME is bound and read as a long. Duration, performance and level are ints, widened to
        // long for binding and read back with getInt.
        stmt.bindLong(2, entity.getTime());
        stmt.bindLong(3, entity.getDuration());
        stmt.bindLong(4, entity.getPerformance());
        stmt.bindLong(5, entity.getLevel());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Exam entity) {
        // Same positions as the DatabaseStatement overload; the two must stay in step.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getTime());
        stmt.bindLong(3, entity.getDuration());
        stmt.bindLong(4, entity.getPerformance());
        stmt.bindLong(5, entity.getLevel());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Offset 0 within this entity's columns; a NULL key reads as null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public Exam readEntity(Cursor cursor, int offset) {
        // Only the id can be NULL; the other four columns are NOT NULL and read directly.
        Exam entity = new Exam( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // time
            cursor.getInt(offset + 2), // duration
            cursor.getInt(offset + 3), // performance
            cursor.getInt(offset + 4) // level
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Exam entity, int offset) {
        // Fills an existing Exam in place, in the same column order as the constructor call above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTime(cursor.getLong(offset + 1));
        entity.setDuration(cursor.getInt(offset + 2));
        entity.setPerformance(cursor.getInt(offset + 3));
        entity.setLevel(cursor.getInt(offset + 4));
    }

    @Override
    protected final Long updateKeyAfterInsert(Exam entity, long rowId) {
        // Stores the generated id so the entity can be updated or deleted afterwards.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Exam entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Exam entity) {
        // An Exam without an id counts as not yet stored.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
