// Stand-in for SQLCipher (net.zetetic:android-database-sqlcipher), whose native library can't load
// on the JVM; loadLibs does nothing. The app opens q.db with android.database.sqlite (SdkManager).
package net.sqlcipher.database;

import android.content.Context;

public class SQLiteDatabase {

    public static void loadLibs(Context context) {
    }
}
