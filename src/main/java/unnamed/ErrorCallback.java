/*
 * Supplies the error layout to LoadSir, which inflates it whenever a caller switches to this state
 * after a failed load.
 */
package unnamed;

import com.kingja.loadsir.callback.Callback;

import org.yy.special.R;

/**
 * LoadSir state shown when loading failed; tapping it reloads.
 */
public class ErrorCallback extends Callback {
    @Override
    protected int onCreateView() {
        return R.layout.callback_error;
    }
}
