/*
 * Binds the tv_layout layout, whose root is a ConstraintLayout, to its TextView with id tv.
 * inflate builds the view tree and can attach it to a parent. bind looks up the TextView and wraps
 * both views, throwing a NullPointerException that names the id when the view is absent.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import org.yy.special.R;

public final class TvLayoutBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final TextView textView;

    public TvLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull TextView textView) {
        this.rootView = rootView;
        this.textView = textView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static TvLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false and adds the view afterwards, so bind gets the layout's
        // own root rather than the parent. parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.tv_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static TvLayoutBinding bind(@NonNull View rootView) {
        TextView textView = rootView.findViewById(R.id.tv);
        if (textView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("tv"));
        } else {
            return new TvLayoutBinding((ConstraintLayout)rootView, textView);
        }
    }
}
