/*
 * Typed by entity T and key K; getProperties gives the greenDAO properties that describe the
 * entity's columns.
 */
package unnamed;

import android.database.Cursor;

import org.greenrobot.greendao.Property;

import java.util.List;

/**
 * The DAO calls CursorMapper, PerThreadPool and WhereClause need.
 */
public interface Dao<T, K> {
    /** Reads all rows of the cursor as entities. */
    List<T> loadList(Cursor cursor);

    Property[] getProperties();
}
