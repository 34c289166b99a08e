/*
 * A two-button dialog in the DialogTheme style that leaves confirmation entirely to the caller's
 * click listener.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import org.yy.special.R;

/**
 * Asks before clearing the current subject's exam and error records. Confirm calls the listener,
 * which dismisses the dialog itself; cancel only dismisses.
 */
public class ConfirmDialog extends Dialog {

    public ConfirmDialog(Context context, View.OnClickListener listener) {
        super(context, R.style.DialogTheme);
        setContentView(R.layout.dialog_confirm);
        // The listener receives the clicked button view; nothing here closes the dialog on
        // confirm.
        findViewById(R.id.btn_confirm).setOnClickListener(listener);
        findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel only closes the dialog; the caller is not told it was declined.
                dismiss();
            }
        });
    }
}
