/*
 * Wraps an inflated item_question row. Since the whole row is one TextView, rootView and title are
 * the same object and bind does no lookup.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.yy.special.R;

/**
 * Binds item_question: one search result row, a TextView that is its own root.
 */
public final class ItemQuestionBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView title;

  public ItemQuestionBinding(@NonNull TextView rootView, @NonNull TextView title) {
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent only for its layout params, then attached only if attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** The root is the title, so there is nothing to look up. */
  @NonNull
  public static ItemQuestionBinding bind(@NonNull View rootView) {
    // A root that is not a TextView fails this cast with ClassCastException, not the missing-view
    // NullPointerException the other bindings throw.
    TextView title = (TextView) rootView;
    return new ItemQuestionBinding(title, title);
  }
}
