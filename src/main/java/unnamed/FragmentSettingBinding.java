/*
 * View binding for fragment_setting. It finds the feedback, change-subject, rate, share,
 * clear-record and about rows, plus the update row and its text, and keeps them in final fields.
 * inflate always runs bind, which checks the ids in a loop rather than one by one.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.yy.special.R;

/**
 * Binds fragment_setting: one row per setting; the update row holds the update state text.
 */
public final class FragmentSettingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView feedback;

  @NonNull
  public final TextView changeSubject;

  @NonNull
  public final TextView rate;

  @NonNull
  public final TextView share;

  @NonNull
  public final TextView clearRecord;

  @NonNull
  public final TextView about;

  @NonNull
  public final LinearLayout updateItem;

  @NonNull
  public final TextView updateText;

  public FragmentSettingBinding(@NonNull LinearLayout rootView, @NonNull TextView feedback,
      @NonNull TextView changeSubject, @NonNull TextView rate, @NonNull TextView share,
      @NonNull TextView clearRecord, @NonNull TextView about, @NonNull LinearLayout updateItem,
      @NonNull TextView updateText) {
    this.rootView = rootView;
    this.feedback = feedback;
    this.changeSubject = changeSubject;
    this.rate = rate;
    this.share = share;
    this.clearRecord = clearRecord;
    this.about = about;
    this.updateItem = updateItem;
    this.updateText = updateText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so the returned root is the layout's own; parent must not be
    // null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every row is required; the exception names the first one missing.
   */
  @NonNull
  public static FragmentSettingBinding bind(@NonNull View rootView) {
    // ids and names are parallel arrays: index i in each matches the other and the constructor's
    // argument order, so all three must change together.
    int[] ids = {R.id.feedback, R.id.change_subject, R.id.rate, R.id.share, R.id.clear_record,
        R.id.about, R.id.update_item, R.id.update_text};
    String[] names = {"feedback", "changeSubject", "rate", "share", "clearRecord", "about",
        "updateItem", "updateText"};
    View[] views = new View[ids.length];
    // Stops at the first null. For example, if R.id.rate is missing, the loop throws at i = 2 with
    // "rate" and never checks share.
    for (int i = 0; i < ids.length; i++) {
      views[i] = rootView.findViewById(ids[i]);
      if (views[i] == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(names[i]));
      }
    }
    // Casts by index: views[6] must be a LinearLayout and the rest TextViews, or a
    // ClassCastException is thrown here after every lookup has passed.
    return new FragmentSettingBinding((LinearLayout) rootView, (TextView) views[0],
        (TextView) views[1], (TextView) views[2], (TextView) views[3], (TextView) views[4],
        (TextView) views[5], (LinearLayout) views[6], (TextView) views[7]);
  }
}
