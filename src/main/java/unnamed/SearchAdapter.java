/*
 * Shows each search result's question title in a row built from ItemQuestionBinding, and opens
 * DetailActivity with that question's id on tap. getItemCount and binding read the list that
 * setData last handed in, so after replacing it the caller must notify the adapter.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.yy.special.exam.detail.DetailActivity;

/**
 * Lists the questions a search found. Tapping a row opens that question in DetailActivity.
 */
public class SearchAdapter extends RecyclerView.Adapter<SearchAdapter.ViewHolder> {

    public List<QuestionItem> data = new ArrayList<>();

    /** The caller notifies the change. */
    public void setData(List<QuestionItem> data) {
        this.data = data;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // attachToParent is false because RecyclerView adds the row itself.
        return new ViewHolder(ItemQuestionBinding.inflate(
                LayoutInflater.from(viewGroup.getContext()), viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
        final QuestionItem item = data.get(position);
        viewHolder.binding.title.setText(item.question.getTitle());
        // The listener is set again on every bind and captures this position's item, so a recycled
        // row opens its new question rather than its old one.
        viewHolder.itemView.setOnClickListener(v ->
                DetailActivity.startWithQuestion(v.getContext(), item.question.get_id()));
    }

    /**
     * 题目
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        public ItemQuestionBinding binding;

        public ViewHolder(@NonNull ItemQuestionBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
