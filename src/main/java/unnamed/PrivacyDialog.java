/*
 * The builder collects a layout id, a width in dp, a height and click listeners keyed by view id.
 * build inflates the layout and sets it as the dialog content, wires each listener to its view,
 * and then sizes the window.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;

import org.yy.special.R;

/**
 * The consent dialog: a layout with click listeners on some of its views, built by
 * PrivacyDialogBuilder.
 */
public class PrivacyDialog extends Dialog {

    public PrivacyDialog(Context context) {
        super(context, R.style.DialogTheme);
    }

    public static class PrivacyDialogBuilder {
        public Context context;
        public int layoutId;
        public int height;
        public int widthDp;
        /**
         * Keyed by view id; registering the same id twice keeps only the later listener.
         */
        public SparseArray<View.OnClickListener> listeners = new SparseArray<>();

        public PrivacyDialogBuilder(Context context) {
            this.context = context;
        }

        public PrivacyDialogBuilder setLayout(int layoutId) {
            this.layoutId = layoutId;
            return this;
        }

        /**
         * In pixels, or a LayoutParams constant such as WRAP_CONTENT.
         */
        public PrivacyDialogBuilder setHeight(int height) {
            this.height = height;
            return this;
        }

        public PrivacyDialogBuilder setWidth(int widthDp) {
            this.widthDp = widthDp;
            return this;
        }

        public PrivacyDialogBuilder setOnClickListener(int viewId, View.OnClickListener listener) {
            listeners.put(viewId, listener);
            return this;
        }

        public PrivacyDialog build() {
            PrivacyDialog dialog = new PrivacyDialog(context);
            // Inflated without a parent, so the root's own layout params are dropped and the
            // window size set below decides the dialog's size.
            View view = LayoutInflater.from(context).inflate(layoutId, null);
            dialog.setContentView(view);
            for (int i = 0; i < listeners.size(); i++) {
                view.findViewById(listeners.keyAt(i)).setOnClickListener(listeners.valueAt(i));
            }
            // Width is converted from dp, while height is used as given; for example,
            // setWidth(300) gives 600 pixels on a screen where one dp is two pixels.
            dialog.getWindow().setLayout((int) DisplayUtils.dpToPx(widthDp), height);
            return dialog;
        }
    }
}
