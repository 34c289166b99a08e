/*
 * Shows a themed dialog and fills its layout in onCreate from the values the constructor and
 * setTip stored. The title and the prefilled text come from those values, and confirm reads the
 * edited text and passes it with oldText to the listener.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import org.yy.special.R;

/**
 * Asks for one line of text, prefilled with the current value. Confirm hands the text and the
 * old value to the listener, which decides whether to dismiss; cancel only closes the dialog.
 */
public class InputDialog extends Dialog {
    public int titleRes;
    public int tipRes;
    public OnInputListener listener;
    public String oldText;

    public InputDialog(Context context, int titleRes, OnInputListener listener, String oldText) {
        super(context, R.style.DialogTheme);
        this.titleRes = titleRes;
        this.listener = listener;
        this.oldText = oldText;
    }

    /**
     * Sets the line shown under the title; call before show.
     */
    public void setTip(int tipRes) {
        this.tipRes = tipRes;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_input);
        ((TextView) findViewById(R.id.tv_title)).setText(titleRes);
        // A value of 0 means no tip was set, so the layout's own tip text stays.
        if (tipRes != 0) {
            ((TextView) findViewById(R.id.tv_tip)).setText(tipRes);
        }
        EditText input = findViewById(R.id.et_input);
        input.setText(oldText);
        findViewById(R.id.btn_cancel).setOnClickListener(v -> dismiss());
        // The text is read at click time, so it holds whatever the user typed, which may equal
        // oldText or be empty.
        findViewById(R.id.btn_confirm).setOnClickListener(v -> listener.onInput(input.getText().toString(), oldText));
    }

    public interface OnInputListener {
        void onInput(String text, String oldText);
    }
}
