/*
 * Shows a settings list in a RecyclerView with two row kinds chosen by each item's style: style 1
 * gives a SettingItem row and any other style an ActionItem row. Clicks on setting rows pass the
 * item's type to the OnItemClickListener, while clicks on action rows either open the report
 * screen or go to the QuitDialogListener. Both row kinds report the clicked row's title to
 * EventTracker. Each holder keeps the item it last bound, so its click listener acts on the row
 * currently shown.
 */
package unnamed;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import org.yy.special.exam.bean.SettingItem;
import org.yy.special.exam.report.ReportActivity;

public class SettingAdapter extends RecyclerView.Adapter<SettingAdapter.BaseSettingViewHolder> {

    public OnItemClickListener listener;
    public QuitDialogListener callback;
    public List<ListItem> items;

    public SettingAdapter(List<ListItem> items,
                          OnItemClickListener listener,
                          QuitDialogListener callback) {
        this.listener = listener;
        this.items = items;
        this.callback = callback;
    }

    @Override
    public int getItemViewType(int position) {
        // The style value comes back as viewType in onCreateViewHolder, so it must match the
        // item's class: 1 for SettingItem, anything else for ActionItem.
        return items.get(position).style;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public BaseSettingViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        if (viewType != 1) {
            return new ActionViewHolder(ItemActionBinding.inflate(
                    LayoutInflater.from(viewGroup.getContext()), viewGroup, false));
        }

        return new SettingViewHolder(ItemSettingBinding.inflate(
                LayoutInflater.from(viewGroup.getContext()), viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BaseSettingViewHolder viewHolder, int position) {
        // bind is called through a raw type, so an item whose class does not match the holder's
        // type parameter fails with ClassCastException when it is bound.
        viewHolder.bind(items.get(position));
    }

    /**
     * 基础
     */
    public abstract class BaseSettingViewHolder<T extends ListItem> extends RecyclerView.ViewHolder {

        public BaseSettingViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        public abstract void bind(T item);
    }

    public class SettingViewHolder extends BaseSettingViewHolder<SettingItem> {

        public ItemSettingBinding binding;
        public SettingItem item;

        public SettingViewHolder(@NonNull ItemSettingBinding binding) {
            super(binding.getRoot());

            this.binding = binding;

            itemView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // The listener is optional; the tracking call below runs even when it is null.
                    if (listener != null) {
                        listener.onItemClick(item.type);
                    }
                    // Reports the text currently shown, which bind set from titleRes.
                    EventTracker.getInstance().onSettingClick(binding.title.getText().toString());
                }
            });
        }

        @Override
        public void bind(SettingItem item) {
            this.item = item;

            binding.title.setText(item.titleRes);
            binding.icon.setImageResource(item.imgRes);
        }
    }

    public class ActionViewHolder extends BaseSettingViewHolder<ActionItem> {

        public ItemActionBinding binding;
        public ActionItem item;

        public ActionViewHolder(ItemActionBinding binding) {
            super(binding.getRoot());

            this.binding = binding;
        }

        @Override
        public void bind(ActionItem item) {
            this.item = item;

            // items of type 6 are not clickable
            if (item.type != 6) {
                // A new listener is set on every bind; it reads the holder's item field instead of
                // the parameter, so it acts on the item bound at click time.
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        switch (SettingAdapter.ActionViewHolder.this.item.type) {
                            case 5:
                                // Type 5 opens ReportActivity with the row view's context instead
                                // of going to the callback.
                                v.getContext().startActivity(new Intent(v.getContext(), ReportActivity.class));
                                break;
                            case 6:
                                break;
                            default:
                                // Unlike listener, callback is called with no null check, so it
                                // must be given whenever clickable action items of other types are
                                // shown.
                                callback.onItemClick(SettingAdapter.ActionViewHolder.this.item);
                        }
                        EventTracker.getInstance().onActionClick(SettingAdapter.ActionViewHolder.this.item.title);
                    }
                });
            } else {
                // This also clears clickability left by an earlier bind of this reused holder,
                // since setting a click listener makes a view clickable.
                itemView.setClickable(false);
            }

            binding.icon.setImageResource(item.icon);
            binding.title.setText(item.title);
        }
    }

    /**
     * Receives the type of the clicked SettingItem.
     */
    public interface OnItemClickListener {
        void onItemClick(int type);
    }
}
