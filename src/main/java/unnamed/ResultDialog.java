/*
 * Fills the result layout in the constructor from the three counts and the duration. It then wires
 * three buttons, each of which dismisses the dialog first and then calls the matching Listener
 * method.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import java.util.Locale;

import org.yy.special.R;

/**
 * The score of a committed exam, with retry (a new paper), review and exit.
 */
public class ResultDialog extends Dialog {

    public interface Listener {
        void onRetry();

        void onReview();

        void onExit();
    }

    /** wastedTime in seconds. */
    public ResultDialog(Context context, int questionCount, int correctCount, int wastedTime,
            final Listener listener) {
        super(context, R.style.DialogTheme);
        setContentView(R.layout.dialog_result);
        // Committed: the dialog stays until one of its actions is chosen.
        setCancelable(false);
        // The score is a percentage rounded down by integer division; for example, 7 right of 9
        // gives 700/9 = 77, and zero questions gives 0 instead of dividing by zero. The wrong
        // count below is derived as total minus right.
        int score = questionCount == 0 ? 0 : correctCount * 100 / questionCount;
        ((TextView) findViewById(R.id.tv_score)).setText(context.getString(R.string.xx_fen, score));
        ((TextView) findViewById(R.id.tv_total)).setText(
                context.getString(R.string.total_count, questionCount));
        ((TextView) findViewById(R.id.tv_right)).setText(
                context.getString(R.string.right_count, correctCount));
        ((TextView) findViewById(R.id.tv_wrong)).setText(
                context.getString(R.string.wrong_count, questionCount - correctCount));
        ((TextView) findViewById(R.id.tv_time)).setText(context.getString(R.string.exam_duration)
                + " " + formatDuration(wastedTime));
        findViewById(R.id.btn_retry).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing before the callback lets the listener open another dialog or finish
                // the activity with this one already closed.
                dismiss();
                listener.onRetry();
            }
        });
        findViewById(R.id.btn_review).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                listener.onReview();
            }
        });
        findViewById(R.id.btn_exit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                listener.onExit();
            }
        });
    }

    /** Seconds as m:ss, e.g. 75 gives "1:15". */
    public static String formatDuration(int seconds) {
        // Minutes are not capped at 59, so 3725 gives 62:05; Locale.US keeps the digits ASCII.
        return String.format(Locale.US, "%d:%02d", seconds / 60, seconds % 60);
    }
}
