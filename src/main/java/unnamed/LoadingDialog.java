/*
 * Builds its content in code as a bare ProgressBar. Touches outside do not cancel it, but the back
 * key still can.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

import org.yy.special.R;

/**
 * A spinner shown while a request runs.
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context) {
        super(context, R.style.DialogTheme);
        setContentView(new ProgressBar(context));
        setCanceledOnTouchOutside(false);
    }
}
