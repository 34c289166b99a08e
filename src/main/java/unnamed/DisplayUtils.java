/*
 * Keeps the Application in a static field so any code can reach strings, toasts, the package name
 * and display density without a Context of its own. init must run before the other helpers are
 * used; until then every method except getScreenWidth reads a null field and throws
 * NullPointerException.
 */
package unnamed;

import android.app.Application;
import android.widget.Toast;

/**
 * Application-wide helpers: toasts, strings, sizes and the package name.
 */
public class DisplayUtils {
    public static Application application;

    public static void init(Application app) {
        application = app;
    }

    public static Application getApplication() {
        return application;
    }

    public static String getString(int resId) {
        return application.getString(resId);
    }

    public static void showToast(int resId) {
        Toast.makeText(application, resId, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(String msg) {
        Toast.makeText(application, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * A longer notice than showToast.
     */
    public static void showNotice(int resId) {
        Toast.makeText(application, resId, Toast.LENGTH_LONG).show();
    }

    public static String getAppPackageName() {
        return application.getPackageName();
    }

    public static float dpToPx(float dp) {
        // Multiplies by the display density and does not round, e.g. 16 dp at density 2.0 gives
        // 32.0 px.
        return dp * application.getResources().getDisplayMetrics().density;
    }

    public static int getScreenWidth(android.content.Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
