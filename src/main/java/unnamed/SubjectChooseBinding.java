/*
 * Looks up the four child views of the subject_choose layout once and keeps them in final fields,
 * so callers use the fields instead of findViewById. Both inflate overloads end in bind, which
 * checks every view and throws as soon as one is missing, naming its field.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import org.yy.special.R;

/**
 * Binds subject_choose: the title bar's back and confirm buttons, the subject grid and the bottom
 * choose button.
 */
public final class SubjectChooseBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Button chooseButton;

  public SubjectChooseBinding(@NonNull LinearLayout rootView, @NonNull ImageButton backButton,
      @NonNull TextView confirmButton, @NonNull RecyclerView recyclerView,
      @NonNull Button chooseButton) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.confirmButton = confirmButton;
    this.recyclerView = recyclerView;
    this.chooseButton = chooseButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubjectChooseBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout params written on the root in XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubjectChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; when asked, it is added afterwards, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.subject_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The first view not found is named in the exception.
   */
  @NonNull
  public static SubjectChooseBinding bind(@NonNull View rootView) {
    String missingName;
    // Each lookup first records its name, so breaking out of the labelled block leaves the first
    // missing view's name: with confirm_button absent the message ends in confirmButton.
    missingId: {
      missingName = "backButton";
      ImageButton backButton = rootView.findViewById(R.id.back_button);
      if (backButton == null) {
        break missingId;
      }

      missingName = "confirmButton";
      TextView confirmButton = rootView.findViewById(R.id.confirm_button);
      if (confirmButton == null) {
        break missingId;
      }

      missingName = "recyclerView";
      RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
      if (recyclerView == null) {
        break missingId;
      }

      missingName = "chooseButton";
      Button chooseButton = rootView.findViewById(R.id.choose_button);
      if (chooseButton == null) {
        break missingId;
      }

      // The root itself is cast, so a layout whose root is not a LinearLayout fails here with a
      // ClassCastException.
      return new SubjectChooseBinding((LinearLayout) rootView, backButton, confirmButton,
          recyclerView, chooseButton);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
