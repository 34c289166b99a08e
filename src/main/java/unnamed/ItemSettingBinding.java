/*
 * Wraps an inflated item_setting row for the grid's adapter. inflate builds the view and bind
 * finds the icon and title under it, throwing if either is missing, so a binding that is built
 * always holds both.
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
 * Binds item_setting: one setting row (style 1) of the main page's grid, an icon and a title.
 */
public final class ItemSettingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView title;

  public ItemSettingBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.icon = icon;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attaching happens on the next lines when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingBinding bind(@NonNull View rootView) {
    String missingName;
    // The labeled block lets each failed lookup jump to the single throw. The icon is checked
    // first, so a row lacking both views reports icon.
    missingId: {
      missingName = "icon";
      ImageView icon = rootView.findViewById(R.id.icon);
      if (icon == null) {
        break missingId;
      }

      missingName = "title";
      TextView title = rootView.findViewById(R.id.title);
      if (title == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so item_setting's root must be one.
      return new ItemSettingBinding((LinearLayout) rootView, icon, title);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
