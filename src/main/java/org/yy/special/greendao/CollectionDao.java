/*
 * greenDAO mapping between Collection entities and the COLLECTION table. createTable builds the
 * schema, bindValues writes an entity into a prepared insert or update statement, and readEntity
 * rebuilds entities from a cursor row. One column order must hold everywhere: Properties ordinals
 * 0 to 3, the CREATE order, bind positions 1 to 4 (always one higher) and cursor offsets. After an
 * insert the new row id is written back into the entity. Each entity this DAO attaches receives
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
import org.yy.special.exam.bean.Collection;

import unnamed.DaoSession;

/**
 * DAO for table "COLLECTION". QID holds the _id of the collected question.
 */
public class CollectionDao extends AbstractDao<Collection, Long> {

    public static final String TABLENAME = "COLLECTION";

    /**
     * Properties of entity Collection.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The key is a nullable Long; null means not yet stored.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Time = new Property(1, long.class, "time", false, "TIME");
        public final static Property Level = new Property(2, int.class, "level", false, "LEVEL");
        public final static Property Qid = new Property(3, long.class, "qid", false, "QID");
    }

    private DaoSession daoSession;

    public CollectionDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, running this again on an existing table does nothing; with false,
        // a second call fails because the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"COLLECTION\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"TIME\" INTEGER NOT NULL ," + // 1: time
                "\"LEVEL\" INTEGER NOT NULL ," + // 2: level
                "\"QID\" INTEGER NOT NULL );"); // 3: qid
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Collection entity) {
        stmt.clearBindings();

        // A null id leaves parameter 1 unbound, so it stays NULL after clearBindings and the
        // INTEGER PRIMARY KEY column gets a new value.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getTime());
        stmt.bindLong(3, entity.getLevel());
        stmt.bindLong(4, entity.getQid());
    }

    /**
     * Same bindings for the platform statement type; both overloads have to change together when a
     * column changes.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Collection entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getTime());
        stmt.bindLong(3, entity.getLevel());
        stmt.bindLong(4, entity.getQid());
    }

    @Override
    protected final void attachEntity(Collection entity) {
        super.attachEntity(entity);
        // Hands over the session stored in the constructor after the base class has handled the
        // entity.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the row; a NULL _id reads back as a null
        // key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public Collection readEntity(Cursor cursor, int offset) {
        Collection entity = new Collection( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // time
            cursor.getInt(offset + 2), // level
            cursor.getLong(offset + 3) // qid
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Collection entity, int offset) {
        // Refreshes an existing instance in place, in the same column order as the constructor
        // call above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTime(cursor.getLong(offset + 1));
        entity.setLevel(cursor.getInt(offset + 2));
        entity.setQid(cursor.getLong(offset + 3));
    }

    @Override
    protected final Long updateKeyAfterInsert(Collection entity, long rowId) {
        // Example: inserting with a null id gets row id 7. The entity then holds 7, so a later
        // update or delete targets row 7.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Collection entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Collection entity) {
        // An entity without an id counts as not yet stored.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
