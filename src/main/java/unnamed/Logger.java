/*
 * Thin static wrappers over android.util.Log, all under the tag special. json logs at debug level
 * just like d, and log writes at verbose level.
 */
package unnamed;

import android.util.Log;

/**
 * The app's log, under one tag.
 */
public class Logger {
    public static final String TAG = "special";

    public static void d(String msg) {
        Log.d(TAG, msg);
    }

    public static void i(String msg) {
        Log.i(TAG, msg);
    }

    public static void e(String msg) {
        Log.e(TAG, msg);
    }

    public static void warn(String msg) {
        Log.w(TAG, msg);
    }

    public static void log(String msg) {
        Log.v(TAG, msg);
    }

    public static void json(String msg) {
        Log.d(TAG, msg);
    }
}
