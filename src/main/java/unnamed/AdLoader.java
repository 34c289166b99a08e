/*
 * A single call both loads and displays the ad; there is no separate load step.
 */
package unnamed;

import android.view.ViewGroup;

/**
 * A splash ad, loaded and shown in the container at the given pixel size.
 */
public interface AdLoader {
    void show(ViewGroup container, int width, int height);
}
