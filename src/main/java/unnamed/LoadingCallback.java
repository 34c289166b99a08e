/*
 * A LoadSir Callback that supplies callback_loading as its view. Returning true from onReloadEvent
 * consumes the tap, so LoadSir does not fire its reload.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.kingja.loadsir.callback.Callback;

import org.yy.special.R;

/**
 * LoadSir state shown while loading: a progress bar. Tapping it does not reload again.
 */
public class LoadingCallback extends Callback {
    @Override
    protected int onCreateView() {
        return R.layout.callback_loading;
    }

    @Override
    public boolean onReloadEvent(Context context, View view) {
        return true;
    }
}
