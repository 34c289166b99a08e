/*
 * Gives each thread its own Q query object, built by the subclass's create and keyed by thread id
 * in a map of weak references guarded by the map's lock. get reuses a live entry after copying
 * initialValues back into its parameters. Otherwise it purges entries whose query has been
 * collected and creates a fresh one.
 */
package unnamed;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public abstract class PerThreadPool<T, Q extends Query<T>> {

    public final Dao<T, ?> dao;

    public final Map<Long, WeakReference<Q>> threadEntries;

    public final String[] initialValues;
    public final String sql;

    public PerThreadPool(Dao<T, ?> dao, String sql, String[] initialValues) {
        this.dao = dao;
        this.sql = sql;
        this.initialValues = initialValues;
        this.threadEntries = new HashMap();
    }

    // Returns the entry of the current thread, creating it or resetting its parameters.
    public Q get() {
        long threadId = Thread.currentThread().getId();
        synchronized (this.threadEntries) {
            WeakReference<Q> weakRef = this.threadEntries.get(threadId);
            Q entry = weakRef != null ? weakRef.get() : null;
            if (entry == null) {
                purge();
                entry = create();
                this.threadEntries.put(threadId, new WeakReference<>(entry));
            } else {
                // Resets the reused entry's parameters so values bound by an earlier use on this
                // thread do not carry over. This requires parameters to be at least as long as
                // initialValues.
                System.arraycopy(this.initialValues, 0, entry.parameters, 0, this.initialValues.length);
            }
            return entry;
        }
    }

    public void purge() {
        synchronized (this.threadEntries) {
            Iterator<Map.Entry<Long, WeakReference<Q>>> it = this.threadEntries.entrySet().iterator();
            while (it.hasNext()) {
                // Keys whose weak reference has been cleared are removed, so threads that are gone
                // do not pile up entries.
                if (it.next().getValue().get() == null) {
                    it.remove();
                }
            }
        }
    }

    public abstract Q create();
}
