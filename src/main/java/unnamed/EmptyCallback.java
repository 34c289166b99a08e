/*
 * Supplies the empty-state layout to LoadSir, which inflates it whenever a caller switches to this
 * state.
 */
package unnamed;

import com.kingja.loadsir.callback.Callback;

import org.yy.special.R;

/**
 * LoadSir state shown when a list has nothing to show; tapping it reloads.
 */
public class EmptyCallback extends Callback {
    @Override
    protected int onCreateView() {
        return R.layout.callback_empty;
    }
}
