/*
 * Builds dialog_tip with its text chosen by type: RESUME gets the continue wording and any other
 * value the commit wording. The caller's listener handles the action button and the dialog does
 * not dismiss itself for it; cancel only dismisses.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import org.yy.special.R;

/**
 * A question to the user with one action button (handled by the listener) and cancel.
 */
public class TipDialog extends Dialog {
    /** Offers to continue sequence practice at the saved page. */
    public static final int RESUME = 0;
    /** Asks before committing an exam with unanswered questions. */
    public static final int COMMIT = 1;

    public TipDialog(Context context, int type, View.OnClickListener listener) {
        super(context, R.style.DialogTheme);
        // setContentView must come before the findViewById calls, which find nothing without a
        // layout.
        setContentView(R.layout.dialog_tip);
        TextView message = findViewById(R.id.tv_message);
        Button ok = findViewById(R.id.btn_ok);
        if (type == RESUME) {
            message.setText(R.string.query_continue);
            ok.setText(R.string.restore_last_index);
        } else {
            message.setText(R.string.some_undo);
            ok.setText(R.string.submit_paper);
        }
        ok.setOnClickListener(listener);
        findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
