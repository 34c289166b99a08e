/*
 * Wraps an inflated item_subject row so the subject list can set its title and toggle the selected
 * mark. bind finds both views under the root and throws, naming the first one that is absent.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.yy.special.R;

/**
 * Binds item_subject: one subject row with its title and the selected mark.
 */
public final class ItemSubjectBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView selectedIcon;

  public ItemSubjectBinding(@NonNull LinearLayout rootView, @NonNull TextView title,
      @NonNull ImageView selectedIcon) {
    this.rootView = rootView;
    this.title = title;
    this.selectedIcon = selectedIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with parent only to obtain its layout params; addView attaches the row when the
    // caller asks.
    View root = inflater.inflate(R.layout.item_subject, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubjectBinding bind(@NonNull View rootView) {
    String missingName;
    missingId: {
      // Here the title is looked up before selectedIcon, so a row lacking both is reported as
      // missing title. The message uses the field name selectedIcon, not the id selected_icon.
      missingName = "title";
      TextView title = rootView.findViewById(R.id.title);
      if (title == null) {
        break missingId;
      }

      missingName = "selectedIcon";
      ImageView selectedIcon = rootView.findViewById(R.id.selected_icon);
      if (selectedIcon == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root.
      return new ItemSubjectBinding((LinearLayout) rootView, title, selectedIcon);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
