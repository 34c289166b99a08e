package unnamed;

import android.database.Cursor;

import java.util.List;

/**
 * Construct data objects (entities) from {@link Cursor} result sets.
 */
public final class CursorMapper<T> {
    public final Dao<T, ?> dao;

    public CursorMapper(Dao<T, ?> dao) {
        this.dao = dao;
    }

    /**
     * Mapping is fully delegated to the DAO's loadList.
     */
    public List<T> map(Cursor cursor) {
        return dao.loadList(cursor);
    }
}
