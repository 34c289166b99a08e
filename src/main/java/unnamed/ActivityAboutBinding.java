/*
 * View binding for the about layout: both inflate methods inflate the layout and pass its root to
 * bind, which finds each child by id and builds the holder. All six children and a LinearLayout
 * root are required, and a missing one stops binding with an exception that names it. Once built,
 * a holder keeps only final references.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.yy.special.R;

/**
 * Binds activity_about: version, back, privacy and disclaimer links, the personalize switch and
 * the update button.
 */
public final class ActivityAboutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView versionText;

  @NonNull
  public final ImageButton back;

  @NonNull
  public final TextView privacy;

  @NonNull
  public final TextView disclaimer;

  @NonNull
  public final SwitchView personalizeSwitch;

  @NonNull
  public final Button updateButton;

  /**
   * Takes views that were already found and does no checks of its own; bind is the path that
   * verifies them.
   */
  public ActivityAboutBinding(@NonNull LinearLayout rootView, @NonNull TextView versionText,
      @NonNull ImageButton back, @NonNull TextView privacy, @NonNull TextView disclaimer,
      @NonNull SwitchView personalizeSwitch, @NonNull Button updateButton) {
    this.rootView = rootView;
    this.versionText = versionText;
    this.back = back;
    this.privacy = privacy;
    this.disclaimer = disclaimer;
    this.personalizeSwitch = personalizeSwitch;
    this.updateButton = updateButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated detached and attached by hand, so attachToParent true needs a
    // non-null parent or addView fails.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    // Holds the name of the view being looked up, so the throw below reports the first id that was
    // not found.
    String missingName;
    // Any break leaves this block and falls through to the throw; only a complete set of views
    // reaches the return.
    missingId: {
      missingName = "versionText";
      TextView versionText = rootView.findViewById(R.id.version_text);
      if (versionText == null) {
        break missingId;
      }

      missingName = "back";
      ImageButton back = rootView.findViewById(R.id.back);
      if (back == null) {
        break missingId;
      }

      missingName = "privacy";
      TextView privacy = rootView.findViewById(R.id.privacy);
      if (privacy == null) {
        break missingId;
      }

      missingName = "disclaimer";
      TextView disclaimer = rootView.findViewById(R.id.disclaimer);
      if (disclaimer == null) {
        break missingId;
      }

      missingName = "personalizeSwitch";
      SwitchView personalizeSwitch = rootView.findViewById(R.id.personalize_switch);
      if (personalizeSwitch == null) {
        break missingId;
      }

      missingName = "updateButton";
      Button updateButton = rootView.findViewById(R.id.update_button);
      if (updateButton == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type fails with
      // ClassCastException.
      return new ActivityAboutBinding((LinearLayout) rootView, versionText, back, privacy,
          disclaimer, personalizeSwitch, updateButton);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
