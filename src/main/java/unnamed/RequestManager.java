/*
 * Ties image requests to a lifecycle by registering itself and a connectivity monitor as lifecycle
 * listeners. Start resumes the tracker's requests, stop pauses them, and destroy clears every
 * target and detaches everything. track records a target in the TargetTracker and starts its
 * request in the RequestTracker. clear removes a target's request and defers to the main thread
 * when called elsewhere. RequestBuilders made by as share this manager, and the connectivity
 * listener restarts requests when the network comes back.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class RequestManager implements LifecycleListener {
    /**
     * Built and locked once in the static initializer; asBitmap applies this same instance to
     * every bitmap builder.
     */
    public static final RequestOptions DEFAULT_REQUEST_OPTIONS;
    public final Glide glide;
    public final Context context;

    public final Lifecycle lifecycle;
    public final RequestTracker requestTracker;
    public final RequestManagerTreeNode treeNode;
    public final TargetTracker targetTracker = new TargetTracker();
    /**
     * Posted to the main thread when construction runs on a background thread. onDestroy removes
     * it from the handler in case it has not run yet.
     */
    public final Runnable addSelfToLifecycle = new Runnable() {
        @Override
        public void run() {
            lifecycle.addListener(RequestManager.this);
        }
    };
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final ConnectivityMonitor connectivityMonitor;

    public RequestOptions requestOptions;

    public RequestManager(@NonNull Glide glide, @NonNull Lifecycle lifecycle, @NonNull RequestManagerTreeNode treeNode, @NonNull Context context) {
        this(glide, lifecycle, treeNode, new RequestTracker(), glide.getConnectivityMonitorFactory(), context);
    }

    public RequestManager(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, RequestTracker requestTracker, ConnectivityMonitorFactory connectivityMonitorFactory, Context context) {
        this.glide = glide;
        this.lifecycle = lifecycle;
        this.treeNode = treeNode;
        this.requestTracker = requestTracker;
        this.context = context;
        // The monitor gets the application context, and its listener holds only the request
        // tracker, so connectivity changes restart requests without going through this manager.
        this.connectivityMonitor = connectivityMonitorFactory.build(context.getApplicationContext(), new ConnectivityListener(requestTracker));
        // Registration with the lifecycle has to happen on the main thread.
        if (Util.isOnBackgroundThread()) {
            this.mainHandler.post(this.addSelfToLifecycle);
        } else {
            lifecycle.addListener(this);
        }

        lifecycle.addListener(this.connectivityMonitor);
        this.setRequestOptions(glide.getGlideContext().getDefaultRequestOptions());
        glide.registerRequestManager(this);
    }

    public void setRequestOptions(@NonNull RequestOptions toSet) {
        // Stores a clone, so later changes to the caller's options object do not reach this
        // manager.
        this.requestOptions = toSet.clone().autoClone();
    }

    @CheckResult
    @NonNull
    public RequestBuilder<Bitmap> asBitmap() {
        // Applying DEFAULT_REQUEST_OPTIONS sets Bitmap as the decode type on the new builder.
        return this.as(Bitmap.class).apply(DEFAULT_REQUEST_OPTIONS);
    }

    @CheckResult
    @NonNull
    public <ResourceType> RequestBuilder<ResourceType> as(@NonNull Class<ResourceType> resourceClass) {
        return new RequestBuilder(this.glide, this, resourceClass, this.context);
    }

    public final void clearRequest(@NonNull Target<?> target) {
        // Tries this manager first, then glide.removeFromManagers. Only if both return false is
        // the request detached from the target and cleared here.
        if (!this.removeRequest(target) && !this.glide.removeFromManagers(target)) {
            Request request = target.getRequest();
            if (request != null) {
                target.setRequest(null);
                request.clear();
            }
        }
    }

    /**
     * Returns true when the target has no request or when this tracker owned the request and
     * cleared it. False means another manager owns it, which tells clearRequest to keep looking.
     */
    public boolean removeRequest(@NonNull Target<?> target) {
        Request request = target.getRequest();
        if (request == null) {
            return true;
        } else if (this.requestTracker.clearAndRemove(request)) {
            this.targetTracker.untrack(target);
            target.setRequest(null);
            return true;
        } else {
            return false;
        }
    }

    public void pauseRequests() {
        // Pausing and resuming are main-thread only, and onStart and onStop reach them through the
        // lifecycle.
        Util.assertMainThread();
        this.requestTracker.pauseRequests();
    }

    public void resumeRequests() {
        Util.assertMainThread();
        this.requestTracker.resumeRequests();
    }

    @Override
    public void onStart() {
        this.resumeRequests();
        this.targetTracker.onStart();
    }

    @Override
    public void onStop() {
        this.pauseRequests();
        this.targetTracker.onStop();
    }

    @Override
    public void onDestroy() {
        // Targets hear of the destroy first, then each target's request is cleared, then both
        // trackers are emptied. Last, the lifecycle listeners, the pending registration post and
        // the Glide registration are removed, so nothing calls back into this manager.
        this.targetTracker.onDestroy();
        for (Target<?> target : this.targetTracker.getAll()) {
            this.clear(target);
        }

        this.targetTracker.clear();
        this.requestTracker.clearRequests();
        this.lifecycle.removeListener(this);
        this.lifecycle.removeListener(this.connectivityMonitor);
        this.mainHandler.removeCallbacks(this.addSelfToLifecycle);
        this.glide.unregisterRequestManager(this);
    }

    public void clear(@Nullable Target<?> target) {
        if (target != null) {
            // Off the main thread, the call is reposted to the main looper and runs this method
            // again there, where clearRequest executes.
            if (Util.isOnMainThread()) {
                this.clearRequest(target);
            } else {
                this.mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        RequestManager.this.clear(target);
                    }
                });
            }
        }

    }

    /**
     * Records the target so it receives lifecycle callbacks, then starts the request through the
     * tracker that onStop and onStart pause and resume.
     */
    public void track(@NonNull Target<?> target, @NonNull Request request) {
        this.targetTracker.track(target);
        this.requestTracker.runRequest(request);
    }

    @Override
    public String toString() {
        return super.toString() + "{tracker=" + this.requestTracker + ", treeNode=" + this.treeNode + "}";
    }

    @NonNull
    public <T> TransitionOptions<?, T> getTransitionOptions(Class<T> transcodeClass) {
        return this.glide.getGlideContext().getDefaultTransitionOptions(transcodeClass);
    }

    public RequestOptions getRequestOptions() {
        return this.requestOptions;
    }

    static {
        DEFAULT_REQUEST_OPTIONS = RequestOptions.decodeTypeOf(Bitmap.class).lock();
        RequestOptions.decodeTypeOf(GifDrawable.class).lock();
        RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.DATA).priority(Priority.LOW).skipMemoryCache(true);
    }

    /**
     * Only a change to connected restarts requests; losing connectivity does nothing.
     */
    public static class ConnectivityListener implements ConnectivityMonitor.Listener {
        public final RequestTracker requestTracker;

        public ConnectivityListener(@NonNull RequestTracker requestTracker) {
            this.requestTracker = requestTracker;
        }

        @Override
        public void onConnectivityChanged(boolean isConnected) {
            if (isConnected) {
                this.requestTracker.restartRequests();
            }
        }
    }
}
