/*
 * Supplies the locked default RequestOptions shared by every manager, and a TransitionOptions for
 * any transcode class.
 */
package unnamed;

/**
 * The defaults Glide gives every RequestManager.
 */
public class GlideContext {
    public final RequestOptions defaultRequestOptions = new RequestOptions().lock();

    public RequestOptions getDefaultRequestOptions() {
        return defaultRequestOptions;
    }

    /** No transition is set for any class, so the default one (no animation) is returned. */
    public <T> TransitionOptions<?, T> getDefaultTransitionOptions(Class<T> transcodeClass) {
        // A new instance on each call, so no two callers share it.
        return new TransitionOptions<>();
    }
}
