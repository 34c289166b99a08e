/*
 * Builds a focusable, full-width popup whose content is a six-column RecyclerView. One anonymous
 * adapter reads the caller's question list directly and never receives notify calls, so the list
 * should stay unchanged while the card is open. Each cell's color comes from the answer chosen for
 * that question, and a tap sends the cell's adapter position to the listener.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import org.yy.special.R;
import org.yy.special.exam.bean.Question;

/**
 * The answer card: a grid of question numbers. Answered ones are marked, right or wrong when
 * showAnswered, else only as answered (the exam keeps its answers hidden). Tapping a number
 * picks that question.
 */
public class AnswerCardPopup extends PopupWindow {

    public AnswerCardPopup(Context context, final List<Question> questions,
            final int currentPosition, final boolean showAnswered,
            final OnQuestionSelectedListener listener) {
        // The last argument makes the popup focusable, so it takes key and touch input ahead of
        // the screen behind it.
        super(LayoutInflater.from(context).inflate(R.layout.popup_answer_card, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A background drawable is set so that taps outside can dismiss the popup.
        setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(R.color.white)));
        setOutsideTouchable(true);
        RecyclerView recyclerView = getContentView().findViewById(R.id.rv_card);
        // Six cells per row: question 14 (position 13) sits in row 3, column 2.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 6));
        recyclerView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent,
                    int viewType) {
                // ViewHolder is abstract, which is why the inflated cell is wrapped in an empty
                // anonymous subclass.
                return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_answer_card, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder,
                    int position) {
                Question question = questions.get(position);
                // The root of the cell layout must be a TextView for this cast to work.
                TextView number = (TextView) holder.itemView;
                number.setText(String.valueOf(position + 1));
                // This is the default for unanswered questions; any non-empty answer replaces it
                // below.
                int color = R.color.textColor;
                if (!TextUtils.isEmpty(question.getYourAnswer())) {
                    if (!showAnswered) {
                        color = R.color.colorAccent;
                    } else if (question.getYourAnswer().equals(question.getAnswer())) {
                        color = R.color.right;
                    } else {
                        color = R.color.wrong;
                    }
                }
                number.setTextColor(number.getResources().getColor(color));
                // The current question gets bold text and the selected state, and every other cell
                // is reset, because rows are reused.
                number.setTypeface(null, position == currentPosition ? Typeface.BOLD
                        : Typeface.NORMAL);
                number.setSelected(position == currentPosition);
                number.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read at click time, so a cell rebound to another
                        // question reports its new index. The popup does not dismiss itself; that
                        // is left to the listener.
                        listener.onQuestionSelected(holder.getBindingAdapterPosition());
                    }
                });
            }

            @Override
            public int getItemCount() {
                return questions.size();
            }
        });
    }
}
