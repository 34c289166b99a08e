// Stands for LoadSir (com.kingja.loadsir:loadsir), which no registry serves: a small working
// replacement with the members the app calls.
package com.kingja.loadsir.core;

import android.view.View;

import com.kingja.loadsir.callback.Callback;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the callbacks every registered view can switch to, and the one shown first.
 */
public class LoadSir {
    private static LoadSir loadSir;
    private final Builder builder;

    private LoadSir(Builder builder) {
        this.builder = builder;
    }

    /** The instance committed by the last builder, or one without callbacks. */
    public static LoadSir getDefault() {
        if (loadSir == null) {
            loadSir = new LoadSir(new Builder());
        }
        return loadSir;
    }

    public static Builder beginBuilder() {
        return new Builder();
    }

    /**
     * Puts a wrapper layout in the place of target (a View) and shows the default callback in it.
     */
    public LoadService register(Object target, Callback.OnReloadListener onReloadListener) {
        // Only a View target works here; an Activity fails this cast, though LoadSir itself
        // accepts one.
        return new LoadService((View) target, builder.callbacks, builder.defaultCallback,
                onReloadListener);
    }

    public static class Builder {
        private final List<Callback> callbacks = new ArrayList<>();
        private Class<? extends Callback> defaultCallback;

        public Builder addCallback(Callback callback) {
            callbacks.add(callback);
            return this;
        }

        public Builder setDefaultCallback(Class<? extends Callback> callback) {
            defaultCallback = callback;
            return this;
        }

        /** Makes this configuration the one getDefault() returns. */
        public void commit() {
            loadSir = new LoadSir(this);
        }
    }
}
