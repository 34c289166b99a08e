/*
 * Binds comment rows from a list the adapter shares with its caller, so a caller can append a page
 * and notify the adapter to show it, with no copying. Each holder wires its two click listeners
 * once and remembers the comment it last bound, which those listeners pass on.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import org.yy.special.R;
import org.yy.special.comment.api.bean.Comment;

/**
 * Rows of a question's discussion. The rate mark is selected while the user has rated the
 * comment; tapping it goes to the rate callback, tapping report to the reply callback.
 */
public class CommentAdapter extends RecyclerView.Adapter<CommentAdapter.CommentViewHolder> {

    /**
     * The list is shared with the caller, not copied, and changes appear only after a notify call.
     */
    public List<Comment> data;
    /**
     * Both callbacks receive the row's comment, never its position.
     */
    public QuitDialogListener<Comment> rateCallback;
    public QuitDialogListener<Comment> reportCallback;

    public CommentAdapter(List<Comment> data, QuitDialogListener<Comment> rateCallback,
                          QuitDialogListener<Comment> reportCallback) {
        this.data = data;
        this.rateCallback = rateCallback;
        this.reportCallback = reportCallback;
    }

    /**
     * The live list: callers append pages to it and then notify the adapter.
     */
    public List<Comment> getData() {
        return data;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @NonNull
    @Override
    public CommentViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        return new CommentViewHolder(LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_comment, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CommentViewHolder viewHolder, int position) {
        viewHolder.bind(data.get(position));
    }

    /**
     * This is an inner class rather than a static one, so the holder's listeners can reach the
     * adapter's callbacks.
     */
    public class CommentViewHolder extends RecyclerView.ViewHolder {

        public TextView tvNickname;
        public TextView tvContent;
        public TextView tvRate;
        /**
         * Set on every bind and read by the listeners; it stays null until the first bind.
         */
        public Comment comment;

        public CommentViewHolder(@NonNull View itemView) {
            super(itemView);
            tvNickname = itemView.findViewById(R.id.tv_nickname);
            tvContent = itemView.findViewById(R.id.tv_content);
            tvRate = itemView.findViewById(R.id.tv_rate);
            // The listeners read comment at click time, so a recycled row acts on its last bind.
            tvRate.setOnClickListener(v -> rateCallback.onItemClick(comment));
            itemView.findViewById(R.id.tv_report).setOnClickListener(v -> reportCallback.onItemClick(comment));
        }

        /**
         * Called for each new position; all text and the selection state are overwritten every
         * time, so a reused row shows nothing from its previous comment.
         */
        public void bind(Comment comment) {
            this.comment = comment;
            tvNickname.setText(comment.nickname);
            tvContent.setText(comment.content);
            tvRate.setText(String.valueOf(comment.rateCount));
            // The selected state mirrors comment.rate, and the count beside it is shown as given,
            // with no change made here.
            tvRate.setSelected(comment.rate);
        }
    }
}
