/*
 * Gates show on the to_market setting. On confirm the dialog closes itself, opens the market page
 * for this app's package and marks the setting complete. Cancel just closes and leaves the value
 * shown, so the dialog never appears again.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import org.yy.special.R;

/**
 * Asks for a rating in the app market. It is shown at most once: the "to_market" setting is
 * written when it shows (and set to "complete" once the market is opened, here or in settings).
 */
public class PopupDialog extends Dialog {

    public PopupDialog(Context context) {
        super(context, R.style.DialogTheme);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_popup);
        findViewById(R.id.btn_cancel).setOnClickListener(v -> dismiss());
        findViewById(R.id.btn_confirm).setOnClickListener(v -> {
            dismiss();
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + DisplayUtils.getAppPackageName()));
                // The market app opens in a new task.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                getContext().startActivity(intent);
            } catch (Exception e) {
                // Starting fails when no app handles the market link; the tip toast is shown
                // instead.
                DisplayUtils.showToast(R.string.no_market_tip);
            }
            SpHelper.putString("to_market", "complete");
        });
    }

    @Override
    public void show() {
        // Any non-empty value, shown or complete, suppresses the dialog.
        if (!TextUtils.isEmpty(SpHelper.getString("to_market"))) {
            return;
        }
        SpHelper.putString("to_market", "shown");
        super.show();
    }
}
