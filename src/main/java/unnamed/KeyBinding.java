/*
 * Wraps the inflated key layout, whose root FrameLayout serves both as the page root and as
 * content. bind checks the root's own id instead of searching its children.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.yy.special.R;

/**
 * Binds key: the main page's root, which is also the container the key fragment is added to.
 */
public final class KeyBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout content;

  public KeyBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout content) {
    this.rootView = rootView;
    this.content = content;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KeyBinding inflate(@NonNull LayoutInflater inflater) {
    // This form passes no parent, so the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KeyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.key, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root itself carries the id content.
   */
  @NonNull
  public static KeyBinding bind(@NonNull View rootView) {
    if (rootView.getId() != R.id.content) {
      throw new NullPointerException("Missing required view with ID: content");
    }
    // Both fields refer to the same view, so anything added to content is added to the root.
    return new KeyBinding((FrameLayout) rootView, (FrameLayout) rootView);
  }
}
