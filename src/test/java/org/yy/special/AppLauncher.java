/*
 * Runs the app's entry activity under Robolectric against the stub server and prints the visible
 * text of its window to standard output, then that of the latest dialog if one is open. The server
 * is stopped at the end.
 */
package org.yy.special;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The README's start command (not part of the test run): starts the stub server, lets Robolectric
 * create MAppliction and launch the manifest's launcher activity, and prints what the screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

    @Test
    public void start() {
        System.out.println("stub server: " + TestUtil.startServer().baseUrl());
        // setup takes the activity through create, start, resume and visible, so the dump shows
        // the first screen as the user sees it.
        FirstActivity activity = Robolectric.buildActivity(FirstActivity.class).setup().get();
        System.out.println("== " + activity.getClass().getSimpleName());
        print(activity.getWindow().getDecorView());
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("== dialog");
            print(dialog.getWindow().getDecorView());
        }
        TestUtil.stopServer();
    }

    /**
     * Walks depth-first, skipping invisible views with their whole subtree, and prints every
     * non-empty TextView, which includes buttons' labels.
     */
    public static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
