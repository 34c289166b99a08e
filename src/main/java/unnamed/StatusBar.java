/*
 * Each with call makes a fresh helper bound to one activity. setColor sets the window's status-bar
 * colour and the light-bar appearance together, and release does nothing.
 */
package unnamed;

import android.app.Activity;
import android.view.Window;

import androidx.core.view.WindowInsetsControllerCompat;

/**
 * Status-bar helper of one activity: colours the bar through the activity's window.
 */
public class StatusBar {
    public Activity activity;

    public static StatusBar with(Activity activity) {
        StatusBar bar = new StatusBar();
        bar.activity = activity;
        return bar;
    }

    /**
     * Colours the status bar; darkText gives dark icons and text for a light colour.
     */
    public void setColor(int color, boolean darkText) {
        Window window = activity.getWindow();
        window.setStatusBarColor(color);
        // setAppearanceLightStatusBars(true) asks for dark icons, which is what darkText means
        // here.
        new WindowInsetsControllerCompat(window, window.getDecorView()).setAppearanceLightStatusBars(darkText);
    }

    /**
     * Lets the activity go. Nothing is kept per activity, so there is nothing to release.
     */
    public static void release(Activity activity) {
    }
}
