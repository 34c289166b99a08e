/*
 * Shows subject rows under title rows and tracks one selected subject by adapter position. Items
 * with style 10 get a SubjectViewHolder and all others a TitleViewHolder. Clicking a subject moves
 * selectedPosition and asks RecyclerView to rebind the old and new rows, and their bind then shows
 * or hides the selection icon. selectedPosition starts at 0, and -1 means nothing is selected.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import org.yy.special.subject.bean.Subject;
import org.yy.special.subject.bean.Title;

public class SubjectAdapter extends RecyclerView.Adapter<SubjectAdapter.BaseRowViewHolder> {

    public List<ListItem> items;
    public int selectedPosition;

    public SubjectAdapter(List<ListItem> items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The style is handed back as viewType, so subject items need style 10 to get a subject
        // row.
        return items.get(position).style;
    }

    @NonNull
    @Override
    public BaseRowViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        if (viewType != 10) {
            return new TitleViewHolder(TvLayoutBinding.inflate(
                    LayoutInflater.from(viewGroup.getContext()), viewGroup, false));
        }

        return new SubjectViewHolder(ItemSubjectBinding.inflate(
                LayoutInflater.from(viewGroup.getContext()), viewGroup, false));
    }

    @Nullable
    public Subject getSelectedSubject() {
        // Returns null for a position outside the list or one that holds a title; for example, -1
        // after setSelectedSubject(null) gives null.
        if (selectedPosition < 0 || selectedPosition >= items.size()) {
            return null;
        }
        if (items.get(selectedPosition) instanceof Subject) {
            return (Subject) items.get(selectedPosition);
        }

        return null;
    }

    /**
     * 设置当前选中的科目
     */
    public void setSelectedSubject(@Nullable Subject subject) {
        if (null == subject) {
            selectedPosition = -1;
            return;
        }

        // Matches by level rather than identity, so the first subject with an equal level is
        // chosen. If none matches, selectedPosition keeps its old value, and nothing is redrawn
        // here, so rows change only on their next bind.
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i) instanceof Subject
                    && ((Subject) items.get(i)).level == subject.level) {
                selectedPosition = i;
                break;
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull BaseRowViewHolder viewHolder, int position) {
        viewHolder.bind(items.get(position), position);
    }

    /**
     * 基础
     */
    public abstract class BaseRowViewHolder<T> extends RecyclerView.ViewHolder {

        public BaseRowViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        public abstract void bind(T item, int position);
    }

    /**
     * 科目
     */
    public class SubjectViewHolder extends BaseRowViewHolder<Subject> {

        public ItemSubjectBinding binding;

        /**
         * Adapter position saved by the last bind; the click listener uses it to know which row
         * was tapped.
         */
        public int position;

        public SubjectViewHolder(@NonNull ItemSubjectBinding binding) {
            super(binding.getRoot());

            this.binding = binding;

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the row that is already selected does nothing.
                    if (selectedPosition == position) {
                        return;
                    }

                    int previousPosition = selectedPosition;
                    selectedPosition = position;

                    // A previous value of -1 means no row was selected, so there is no old row to
                    // refresh. Example: moving from 2 to 5 rebinds rows 2 and 5.
                    if (previousPosition >= 0) {
                        notifyItemChanged(previousPosition);
                    }

                    notifyItemChanged(position);
                }
            });
        }

        @Override
        public void bind(Subject subject, int position) {
            this.position = position;

            binding.title.setText(subject.title);

            // The selected row shows the icon and is marked selected; every other row hides the
            // icon and is marked not selected, which also resets recycled rows.
            if (selectedPosition == position) {
                binding.selectedIcon.setVisibility(View.VISIBLE);
                itemView.setSelected(true);
            } else {
                binding.selectedIcon.setVisibility(View.GONE);
                itemView.setSelected(false);
            }
        }
    }

    /**
     * 标题
     */
    public class TitleViewHolder extends BaseRowViewHolder<Title> {

        public TvLayoutBinding binding;

        public TitleViewHolder(@NonNull TvLayoutBinding binding) {
            super(binding.getRoot());

            this.binding = binding;
        }

        @Override
        public void bind(Title title, int position) {
            // Only the text is set; title rows take no clicks and play no part in selection.
            binding.textView.setText(title.title);
        }
    }
}
