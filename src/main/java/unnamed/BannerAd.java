/*
 * Subclasses set view when their load succeeds; show and destroy act only on that field.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

/**
 * A banner ad, loaded when made. view stays null until an ad arrives.
 */
public abstract class BannerAd {
    public View view;

    /**
     * Puts the banner into the container; without an ad the container is left as it is.
     */
    public void show(ViewGroup container) {
        if (view != null) {
            // The container is cleared first, so repeated show calls leave a single banner in it.
            container.removeAllViews();
            container.addView(view);
        }
    }

    public void destroy() {
        view = null;
    }
}
