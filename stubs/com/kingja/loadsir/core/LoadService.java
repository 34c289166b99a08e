// Stands for com.kingja.loadsir.core.LoadService of LoadSir, which no registry serves: a small
// working replacement.
package com.kingja.loadsir.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.kingja.loadsir.callback.Callback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Switches one target view between itself (success) and the views of the callbacks, inside a
 * wrapper that took the target's place in its parent.
 */
public class LoadService {
    private final View target;
    private final FrameLayout loadLayout;
    private final List<Callback> callbacks;
    private final Callback.OnReloadListener onReloadListener;
    private final Map<Class<?>, View> views = new HashMap<>();

    public LoadService(View target, List<Callback> callbacks,
            Class<? extends Callback> defaultCallback, Callback.OnReloadListener onReloadListener) {
        this.target = target;
        this.callbacks = callbacks;
        this.onReloadListener = onReloadListener;
        loadLayout = new FrameLayout(target.getContext());
        ViewGroup parent = (ViewGroup) target.getParent();
        if (parent != null) {
            int index = parent.indexOfChild(target);
            ViewGroup.LayoutParams params = target.getLayoutParams();
            parent.removeView(target);
            parent.addView(loadLayout, index, params);
        }
        loadLayout.addView(target, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (defaultCallback != null) {
            showCallback(defaultCallback);
        }
    }

    /** Shows the view of the callback of that class and hides the target. */
    public void showCallback(Class<? extends Callback> callbackClass) {
        for (Callback callback : callbacks) {
            if (callback.getClass() == callbackClass) {
                hideCallbacks();
                // Keeps the target and each state view as children and toggles their visibility,
                // where LoadSir's own layout holds one child and swaps it.
                target.setVisibility(View.INVISIBLE);
                getView(callback).setVisibility(View.VISIBLE);
                return;
            }
        }
        throw new IllegalArgumentException(callbackClass + " was not added to LoadSir");
    }

    public void showSuccess() {
        hideCallbacks();
        target.setVisibility(View.VISIBLE);
    }

    public FrameLayout getLoadLayout() {
        return loadLayout;
    }

    private void hideCallbacks() {
        for (View view : views.values()) {
            view.setVisibility(View.GONE);
        }
    }

    private View getView(final Callback callback) {
        View view = views.get(callback.getClass());
        if (view == null) {
            view = LayoutInflater.from(target.getContext())
                    .inflate(callback.getLayoutId(), loadLayout, false);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!callback.onReloadEvent(v.getContext(), v) && onReloadListener != null) {
                        onReloadListener.onReload(v);
                    }
                }
            });
            loadLayout.addView(view);
            views.put(callback.getClass(), view);
        }
        return view;
    }
}
