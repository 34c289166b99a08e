/*
 * init must run before getInstance, which returns null until then. The constructor opens q.db
 * under the app's database path, adds any missing tables, and builds the one DaoSession that
 * PracticeStore reuses.
 */
package unnamed;

import android.app.Application;
import android.database.sqlite.SQLiteDatabase;

import org.greenrobot.greendao.database.StandardDatabase;
import org.yy.special.greendao.DaoMaster;

/**
 * Holds the question database q.db and its DaoSession for the whole app.
 */
public class SdkManager {
    private static SdkManager instance;

    private final SQLiteDatabase db;
    private final DaoSession daoSession;

    private SdkManager(Application application) {
        // Creates an empty file when q.db is absent, so a missing copy is not reported here.
        db = SQLiteDatabase.openOrCreateDatabase(application.getDatabasePath("q.db"), null);
        StandardDatabase database = new StandardDatabase(db);
        // Adds only the tables q.db lacks (COLLECTION, ERROR, EXAM after the first copy), so the
        // questions and the stored records stay.
        DaoMaster.createAllTables(database, true);
        daoSession = new DaoMaster(database).newSession();
    }

    /**
     * Opens q.db, which MAppliction.copyDatabase has copied from the asset before this runs.
     */
    public static void init(Application application) {
        // Calling init again opens a second connection and replaces the instance.
        instance = new SdkManager(application);
    }

    public static SdkManager getInstance() {
        return instance;
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }

    /** Closes q.db. The session cannot be used afterwards. */
    public void release() {
        db.close();
    }
}
