/*
 * Builds the quit layout in onCreate, puts the banner ad into ad_container when one was given, and
 * wires the two buttons. Confirm does not dismiss the dialog, so closing it is left to the
 * listener.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import org.yy.special.R;

/**
 * Asks whether to leave the app, above the exit banner when there is one. Quit tells the listener
 * with a null item; cancel only closes the dialog.
 */
public class QuitDialog extends Dialog {
    public BannerAd bannerAd;
    public QuitDialogListener listener;

    public QuitDialog(Context context, BannerAd bannerAd, QuitDialogListener listener) {
        super(context, R.style.DialogTheme);
        this.bannerAd = bannerAd;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_quit);
        FrameLayout adContainer = findViewById(R.id.ad_container);
        if (bannerAd != null) {
            // The container is made visible only when there is an ad; without one it keeps the
            // visibility set in the layout.
            adContainer.setVisibility(View.VISIBLE);
            bannerAd.show(adContainer);
        }
        findViewById(R.id.btn_cancel).setOnClickListener(v -> dismiss());
        findViewById(R.id.btn_confirm).setOnClickListener(v -> listener.onItemClick(null));
    }
}
