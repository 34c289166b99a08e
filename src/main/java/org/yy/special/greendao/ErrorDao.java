/*
 * greenDAO mapping between Error entities and the ERROR table, which records a question answered
 * wrongly together with the answer given. bindValues fills prepared statements at positions 1 to
 * 5, and the two readEntity forms read cursor offsets 0 to 4 in the same order as the CREATE
 * statement. After an insert the row id goes back into the entity, and attached entities receive
 * the DaoSession.
 */
package org.yy.special.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.yy.special.exam.bean.Error;

import unnamed.DaoSession;

/**
 * DAO for table "ERROR". QID holds the _id of the wrongly answered question.
 */
public class ErrorDao extends AbstractDao<Error, Long> {

    public static final String TABLENAME = "ERROR";

    /**
     * Properties of entity Error.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Nullable Long key; a null id is left for SQLite to assign.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Time = new Property(1, long.class, "time", false, "TIME");
        public final static Property Level = new Property(2, int.class, "level", false, "LEVEL");
        /**
         * ANSWER is the only column here that may be NULL.
         */
        public final static Property Answer = new Property(3, String.class, "answer", false, "ANSWER");
        public final static Property Qid = new Property(4, long.class, "qid", false, "QID");
    }

    private DaoSession daoSession;

    public ErrorDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // ifNotExists true makes a repeat call harmless; false fails if the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"ERROR\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"TIME\" INTEGER NOT NULL ," + // 1: time
                "\"LEVEL\" INTEGER NOT NULL ," + // 2: level
                "\"ANSWER\" TEXT," + // 3: answer
                "\"QID\" INTEGER NOT NULL );"); // 4: qid
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Error entity) {
        stmt.clearBindings();

        // Leaving parameter 1 unbound when the id is null lets the AUTOINCREMENT key choose the
        // next id.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getTime());
        stmt.bindLong(3, entity.getLevel());

        // A null answer leaves parameter 4 NULL. QID still goes to position 5 because answer sits
        // between level and qid in the column order.
        String answer = entity.getAnswer();
        if (answer != null) {
            stmt.bindString(4, answer);
        }
        stmt.bindLong(5, entity.getQid());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Error entity) {
        // Mirror of the overload above for SQLiteStatement; both must list the same positions.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getTime());
        stmt.bindLong(3, entity.getLevel());

        String answer = entity.getAnswer();
        if (answer != null) {
            stmt.bindString(4, answer);
        }
        stmt.bindLong(5, entity.getQid());
    }

    @Override
    protected final void attachEntity(Error entity) {
        super.attachEntity(entity);
        // Attached entities receive the session kept from the constructor.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Offset 0 relative to where this entity's columns start; a NULL key comes back as null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public Error readEntity(Cursor cursor, int offset) {
        // Only id and answer are checked for NULL; the other columns are NOT NULL and read
        // straight.
        Error entity = new Error( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // time
            cursor.getInt(offset + 2), // level
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // answer
            cursor.getLong(offset + 4) // qid
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Error entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTime(cursor.getLong(offset + 1));
        entity.setLevel(cursor.getInt(offset + 2));
        // Keeps a stored NULL answer as null instead of reading it as a string.
        entity.setAnswer(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setQid(cursor.getLong(offset + 4));
    }

    @Override
    protected final Long updateKeyAfterInsert(Error entity, long rowId) {
        // Writes the generated row id back, so the same object can later be updated or deleted by
        // key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Error entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Error entity) {
        // An Error with no id is treated as new.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
