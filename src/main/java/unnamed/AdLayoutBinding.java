/*
 * View binding for the ad_layout resource. inflate builds the view tree, and bind looks up the
 * child views by id. The binding then holds the root, the ad container and the retry button as
 * fields, so callers need not call findViewById.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.yy.special.R;

public final class AdLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout adContainer;

  @NonNull
  public final Button btnRetry;

  public AdLayoutBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout adContainer,
      @NonNull Button btnRetry, @NonNull ImageView ivPic, @NonNull LinearLayout logoContainer) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.btnRetry = btnRetry;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated without attaching, so it can be bound first. When
    // attachToParent is true, it is then added to parent by hand, so parent must not be null in
    // that case.
    View root = inflater.inflate(R.layout.ad_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdLayoutBinding bind(@NonNull View rootView) {
    // missingName is set before each lookup. On the first id not found, the labelled block is left
    // and the message names that view, e.g. "Missing required view with ID: btnRetry".
    String missingName;
    missingId: {
      missingName = "adContainer";
      LinearLayout adContainer = rootView.findViewById(R.id.ad_container);
      if (adContainer == null) {
        break missingId;
      }

      missingName = "btnRetry";
      Button btnRetry = rootView.findViewById(R.id.btn_retry);
      if (btnRetry == null) {
        break missingId;
      }

      missingName = "ivPic";
      ImageView ivPic = rootView.findViewById(R.id.iv_pic);
      if (ivPic == null) {
        break missingId;
      }

      missingName = "logoContainer";
      LinearLayout logoContainer = rootView.findViewById(R.id.logoContainer);
      if (logoContainer == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so bind needs a root of that type or it throws
      // ClassCastException.
      return new AdLayoutBinding((RelativeLayout) rootView, adContainer, btnRetry, ivPic,
          logoContainer);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
