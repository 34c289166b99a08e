/*
 * A singleton whose started flag gates logging. init sets the flag, and track writes the joined
 * parts through Logger.i only while it is true. The click, search, action and setting helpers
 * prefix a category word and all go through track.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

/**
 * Records the app's events in the log (no analytics service exists). Events are recorded only after
 * init, which runs once the user has agreed to the privacy policy.
 */
public class EventTracker {
    public static EventTracker instance = new EventTracker();
    public boolean started;

    public static EventTracker getInstance() {
        return instance;
    }

    /**
     * Before consent: nothing is recorded yet.
     */
    public static void preInit(Context context) {
        Logger.d("tracker waits for consent");
    }

    public static void init(Context context) {
        instance.started = true;
    }

    /**
     * One event made of its parts, e.g. track("压力焊（安监局）", "21").
     */
    public void track(String... parts) {
        // Before init, calls are dropped rather than buffered, so events from before consent are
        // lost.
        if (started) {
            // The parts are joined with spaces, e.g. trackSearch("abc") logs "event search abc".
            Logger.i("event " + TextUtils.join(" ", parts));
        }
    }

    public void trackClick(String name) {
        track("click", name);
    }

    public void trackSearch(String text) {
        track("search", text);
    }

    public void onActionClick(String title) {
        track("action", title);
    }

    public void onSettingClick(String title) {
        track("setting", title);
    }
}
