/*
 * greenDAO mapping between Question entities and the QUESTION table. Unlike the other tables, the
 * key is a primitive long that the entity itself always carries, and SQLite never assigns it. Text
 * columns may be NULL, and the selection is turned to and from JSON by SelectionConverter on every
 * bind and read. bindValues writes positions 1 to 8, and readEntity reads offsets 0 to 7 in the
 * same order as the CREATE statement.
 */
package org.yy.special.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.google.gson.Gson;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.converter.PropertyConverter;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.yy.special.exam.bean.Question;
import org.yy.special.exam.bean.Selection;

import unnamed.DaoSession;

/**
 * DAO for table "QUESTION". The rows come with the asset database; selection is stored as JSON
 * text, null for true/false questions.
 */
public class QuestionDao extends AbstractDao<Question, Long> {

    public static final String TABLENAME = "QUESTION";

    /**
     * Properties of entity Question.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * A primitive long, so every Question has a key value and there is no null case as in the
         * other tables.
         */
        public final static Property _id = new Property(0, long.class, "_id", true, "_id");
        /**
         * QID is text here, while the QID columns of COLLECTION and ERROR are integers.
         */
        public final static Property Qid = new Property(1, String.class, "qid", false, "QID");
        public final static Property Title = new Property(2, String.class, "title", false, "TITLE");
        public final static Property Answer = new Property(3, String.class, "answer", false, "ANSWER");
        public final static Property Level = new Property(4, int.class, "level", false, "LEVEL");
        public final static Property Practice_times = new Property(5, int.class, "practice_times", false, "PRACTICE_TIMES");
        public final static Property Selection = new Property(6, String.class, "selection", false, "SELECTION");
        public final static Property Type = new Property(7, int.class, "type", false, "TYPE");
    }

    /**
     * One converter per DAO, used for both writing and reading the SELECTION column.
     */
    private final SelectionConverter selectionConverter = new SelectionConverter();

    public QuestionDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists false, calling this on an existing table fails.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"QUESTION\" (" + //
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: _id
                "\"QID\" TEXT," + // 1: qid
                "\"TITLE\" TEXT," + // 2: title
                "\"ANSWER\" TEXT," + // 3: answer
                "\"LEVEL\" INTEGER NOT NULL ," + // 4: level
                "\"PRACTICE_TIMES\" INTEGER NOT NULL ," + // 5: practice_times
                "\"SELECTION\" TEXT," + // 6: selection
                "\"TYPE\" INTEGER NOT NULL );"); // 7: type
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Question entity) {
        stmt.clearBindings();
        // The key is always bound, so an insert stores exactly the entity's _id. A second row with
        // the same _id breaks the primary key constraint.
        stmt.bindLong(1, entity.get_id());

        String qid = entity.getQid();
        if (qid != null) {
            stmt.bindString(2, qid);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(3, title);
        }

        String answer = entity.getAnswer();
        if (answer != null) {
            stmt.bindString(4, answer);
        }
        stmt.bindLong(5, entity.getLevel());
        stmt.bindLong(6, entity.getPractice_times());

        // A null selection leaves parameter 7 NULL; anything else is stored as the converter's
        // JSON text.
        Selection selection = entity.getSelection();
        if (selection != null) {
            stmt.bindString(7, selectionConverter.convertToDatabaseValue(selection));
        }
        stmt.bindLong(8, entity.getType());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Question entity) {
        // Same bindings for SQLiteStatement; any change to the columns must be made in both
        // overloads.
        stmt.clearBindings();
        stmt.bindLong(1, entity.get_id());

        String qid = entity.getQid();
        if (qid != null) {
            stmt.bindString(2, qid);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(3, title);
        }

        String answer = entity.getAnswer();
        if (answer != null) {
            stmt.bindString(4, answer);
        }
        stmt.bindLong(5, entity.getLevel());
        stmt.bindLong(6, entity.getPractice_times());

        Selection selection = entity.getSelection();
        if (selection != null) {
            stmt.bindString(7, selectionConverter.convertToDatabaseValue(selection));
        }
        stmt.bindLong(8, entity.getType());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // No NULL check, since _id is declared NOT NULL.
        return cursor.getLong(offset + 0);
    }

    @Override
    public Question readEntity(Cursor cursor, int offset) {
        // NULL text columns become null fields. A NULL selection skips the converter entirely, so
        // Gson only ever sees stored JSON.
        Question entity = new Question( //
            cursor.getLong(offset + 0), // _id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // qid
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // title
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // answer
            cursor.getInt(offset + 4), // level
            cursor.getInt(offset + 5), // practice_times
            cursor.isNull(offset + 6) ? null : selectionConverter.convertToEntityProperty(cursor.getString(offset + 6)), // selection
            cursor.getInt(offset + 7) // type
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Question entity, int offset) {
        // Refreshes an existing Question in place; the selection is parsed again on every refresh.
        entity.set_id(cursor.getLong(offset + 0));
        entity.setQid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTitle(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setAnswer(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setLevel(cursor.getInt(offset + 4));
        entity.setPractice_times(cursor.getInt(offset + 5));
        entity.setSelection(cursor.isNull(offset + 6) ? null : selectionConverter.convertToEntityProperty(cursor.getString(offset + 6)));
        entity.setType(cursor.getInt(offset + 7));
    }

    @Override
    protected final Long updateKeyAfterInsert(Question entity, long rowId) {
        // _id is an INTEGER PRIMARY KEY and so equals the SQLite rowid; this writes back the value
        // that was bound.
        entity.set_id(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Question entity) {
        if(entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Question entity) {
        // Throws for every call, since a primitive key cannot show whether the entity is stored
        // yet.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /** Stores a Selection as JSON text, e.g. {"mode":1,"selections":["40","50","60"]}. */
    public static class SelectionConverter implements PropertyConverter<Selection, String> {
        /**
         * One Gson instance per converter, reused for every row.
         */
        private final Gson gson = new Gson();

        @Override
        public Selection convertToEntityProperty(String databaseValue) {
            // Gson fills Selection's fields from the JSON object's keys; malformed text makes
            // fromJson throw.
            return gson.fromJson(databaseValue, Selection.class);
        }

        @Override
        public String convertToDatabaseValue(Selection entityProperty) {
            // The output is what bindValues stores, so whatever it writes must read back through
            // convertToEntityProperty.
            return gson.toJson(entityProperty);
        }
    }

}
