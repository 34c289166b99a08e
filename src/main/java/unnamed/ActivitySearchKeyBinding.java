/*
 * Binds the search screen's layout: inflate creates the views, and bind finds the input, clear,
 * action, list and empty views by id. Every id is required and the root must be a LinearLayout, so
 * binding either returns a complete holder or throws with the name of the first missing view.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import org.yy.special.R;

/**
 * Binds activity_search_key: the search bar (input, clear, action) over recyclerView and
 * emptyView.
 */
public final class ActivitySearchKeyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText input;

  @NonNull
  public final ImageView clear;

  @NonNull
  public final TextView action;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView emptyView;

  /**
   * Building the holder directly skips the id checks that bind performs.
   */
  public ActivitySearchKeyBinding(@NonNull LinearLayout rootView, @NonNull EditText input,
      @NonNull ImageView clear, @NonNull TextView action, @NonNull RecyclerView recyclerView,
      @NonNull TextView emptyView) {
    this.rootView = rootView;
    this.input = input;
    this.clear = clear;
    this.action = action;
    this.recyclerView = recyclerView;
    this.emptyView = emptyView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchKeyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and no parent layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchKeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; attaching happens separately below and needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.activity_search_key, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchKeyBinding bind(@NonNull View rootView) {
    String missingName;
    // Lookups run in field order, and the first null breaks to the throw with missingName still
    // set to that view.
    missingId: {
      missingName = "input";
      EditText input = rootView.findViewById(R.id.input);
      if (input == null) {
        break missingId;
      }

      missingName = "clear";
      ImageView clear = rootView.findViewById(R.id.clear);
      if (clear == null) {
        break missingId;
      }

      missingName = "action";
      TextView action = rootView.findViewById(R.id.action);
      if (action == null) {
        break missingId;
      }

      missingName = "recyclerView";
      RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
      if (recyclerView == null) {
        break missingId;
      }

      missingName = "emptyView";
      TextView emptyView = rootView.findViewById(R.id.empty_view);
      if (emptyView == null) {
        break missingId;
      }

      // This line is reached only when all five lookups succeeded; the cast fails if the root is
      // not a LinearLayout.
      return new ActivitySearchKeyBinding((LinearLayout) rootView, input, clear, action,
          recyclerView, emptyView);
    }
    // For example, a layout without recycler_view produces "Missing required view with ID:
    // recyclerView".
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
