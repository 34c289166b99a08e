/*
 * Draws one row per option, with a ChineseNumerals label and the option text. Each row is coloured
 * from the chosen digits in answer and the right digits in rightAnswer, and taps go to the
 * listener. After construction, only setAnswer changes that state, and it redraws every row.
 */
package unnamed;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import org.yy.special.R;
import org.yy.special.exam.bean.Selection;

/**
 * The options of a question. Chosen options are marked; once revealed, the right options are
 * marked right, the chosen wrong ones wrong, and taps are ignored.
 */
public class SelectionAdapter extends RecyclerView.Adapter<SelectionAdapter.Holder> {

    public interface Listener {
        /** which is the 0-based option position. */
        void onSelect(int which);
    }

    public Selection selection;
    public String rightAnswer;
    public Listener listener;
    /** Chosen options as 1-based digits, e.g. "13". */
    public String answer = "";
    public boolean reveal;

    public SelectionAdapter(Selection selection, String rightAnswer, Listener listener) {
        this.selection = selection;
        this.rightAnswer = rightAnswer;
        this.listener = listener;
    }

    /**
     * answer: the chosen digits (null for none); reveal: also mark right and wrong.
     */
    public void setAnswer(String answer, boolean reveal) {
        this.answer = TextUtils.isEmpty(answer) ? "" : answer;
        this.reveal = reveal;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_selection, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final Holder holder, int position) {
        // Row position 0 matches digit "1"; membership is a plain substring test on both answer
        // strings.
        String digit = String.valueOf(position + 1);
        boolean chosen = answer.contains(digit);
        int color = R.color.textColor;
        // Right beats wrong: with rightAnswer "13", answer "12" and reveal on, rows 1 and 3 are
        // marked right, row 2 wrong and row 4 keeps the normal text colour, so a right option the
        // user missed is still marked right.
        if (reveal && rightAnswer.contains(digit)) {
            color = R.color.right;
        } else if (reveal && chosen) {
            color = R.color.wrong;
        } else if (chosen) {
            color = R.color.colorAccent;
        }
        holder.textView.setText(ChineseNumerals.LABELS[position] + ". "
                + selection.getSelections().get(position));
        holder.textView.setTextColor(holder.textView.getResources().getColor(color));
        holder.textView.setSelected(chosen);
        holder.textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // reveal is read at tap time, so rows bound earlier stop reporting as soon as
                // setAnswer turns it on.
                if (!reveal) {
                    // The holder's current position is used rather than the one it was bound with,
                    // so the reported option stays correct if rows move without a rebind.
                    listener.onSelect(holder.getBindingAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return selection.getSelections().size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public TextView textView;

        public Holder(@NonNull View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.tv_selection);
        }
    }
}
