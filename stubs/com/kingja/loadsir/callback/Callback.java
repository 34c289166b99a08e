// Stands for com.kingja.loadsir.callback.Callback of LoadSir, which no registry serves: a small
// working replacement.
package com.kingja.loadsir.callback;

import android.content.Context;
import android.view.View;

/**
 * One state view (loading, error, empty...) a LoadService can show in place of its target.
 */
public abstract class Callback {

    public interface OnReloadListener {
        void onReload(View v);
    }

    /** The layout of this state. */
    protected abstract int onCreateView();

    public int getLayoutId() {
        return onCreateView();
    }

    /**
     * Called when the state view is tapped; true means handled here, false lets the service call
     * its OnReloadListener.
     */
    public boolean onReloadEvent(Context context, View view) {
        return false;
    }
}
