/*
 * isOnMainThread compares this thread's Looper with the main one; a thread without a Looper gets
 * null, so it counts as background.
 */
package unnamed;

import android.os.Looper;

/**
 * Main-thread checks used by RequestManager.
 */
public final class Util {

    public static boolean isOnMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    public static boolean isOnBackgroundThread() {
        return !isOnMainThread();
    }

    public static void assertMainThread() {
        if (!isOnMainThread()) {
            throw new IllegalArgumentException("You must call this method on the main thread");
        }
    }
}
