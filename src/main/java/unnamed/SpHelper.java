/*
 * Static wrappers over one private preferences file; init must run before any other call, because
 * every method reads sp and it stays null until then.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings, kept in one SharedPreferences file. Missing strings read as "", ints as 0.
 */
public class SpHelper {
    public static SharedPreferences sp;

    public static void init(Context context) {
        sp = context.getSharedPreferences("special", Context.MODE_PRIVATE);
    }

    public static String getString(String key) {
        return sp.getString(key, "");
    }

    public static void putString(String key, String value) {
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // following get already sees the new value.
        sp.edit().putString(key, value).apply();
    }

    public static int getInt(String key) {
        return sp.getInt(key, 0);
    }

    public static void putInt(String key, int value) {
        sp.edit().putInt(key, value).apply();
    }

    public static boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return sp.getBoolean(key, defValue);
    }

    public static void putBoolean(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }
}
