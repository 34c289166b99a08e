/*
 * View binding for fragment_key. It finds the title, the nickname and user id texts, the user row
 * and the recycler view inside an inflated root and exposes them as final fields. Both inflate and
 * bind fail with NullPointerException naming the first missing view, checked in field order, so a
 * broken layout shows up at inflation.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import org.yy.special.R;

/**
 * Binds fragment_key: the subject title, the user row (nickname and id) and the item grid.
 */
public final class FragmentKeyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final TextView userId;

  @NonNull
  public final LinearLayout userInfo;

  @NonNull
  public final RecyclerView recyclerView;

  public FragmentKeyBinding(@NonNull LinearLayout rootView, @NonNull TextView title,
      @NonNull TextView nickname, @NonNull TextView userId, @NonNull LinearLayout userInfo,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.title = title;
    this.nickname = nickname;
    this.userId = userId;
    this.userInfo = userInfo;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so the returned view is the layout's own root. It is
    // added to parent afterwards only when asked, and parent must then not be null.
    View root = inflater.inflate(R.layout.fragment_key, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKeyBinding bind(@NonNull View rootView) {
    String missingName;
    // Each step records its name before the lookup, so breaking out leaves the name of the missing
    // view for the throw.
    missingId: {
      missingName = "title";
      TextView title = rootView.findViewById(R.id.title);
      if (title == null) {
        break missingId;
      }

      missingName = "nickname";
      TextView nickname = rootView.findViewById(R.id.nickname);
      if (nickname == null) {
        break missingId;
      }

      missingName = "userId";
      TextView userId = rootView.findViewById(R.id.user_id);
      if (userId == null) {
        break missingId;
      }

      missingName = "userInfo";
      LinearLayout userInfo = rootView.findViewById(R.id.user_info);
      if (userInfo == null) {
        break missingId;
      }

      missingName = "recyclerView";
      RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
      if (recyclerView == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if fragment_key's root is not a LinearLayout.
      return new FragmentKeyBinding((LinearLayout) rootView, title, nickname, userId, userInfo,
          recyclerView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
