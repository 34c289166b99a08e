package unnamed;

import android.app.Activity;
import android.view.Window;

import androidx.core.view.WindowInsetsControllerCompat;

/**
 * Status-bar helper of one activity: colours the bar through the activity's window.
 */
public class mh {
    public Activity activity;

    public static mh a(Activity activity) {
        mh bar = new mh();
        bar.activity = activity;
        return bar;
    }

    /**
     * Colours the status bar; darkText gives dark icons and text for a light colour.
     */
    public void a(int color, boolean darkText) {
        Window window = activity.getWindow();
        window.setStatusBarColor(color);
        new WindowInsetsControllerCompat(window, window.getDecorView()).setAppearanceLightStatusBars(darkText);
    }

    /**
     * Lets the activity go. Nothing is kept per activity, so there is nothing to release.
     */
    public static void b(Activity activity) {
    }
}
