/*
 * Holds what a load needs: the Glide and RequestManager it belongs to, the class to transcode to,
 * and the options.
 */
package unnamed;

import android.content.Context;

/**
 * Builds a load of a resource of type T for a RequestManager.
 */
public class RequestBuilder<T> {
    public final Glide glide;
    public final RequestManager requestManager;
    public final Class<T> transcodeClass;
    public final Context context;
    public RequestOptions requestOptions;

    public RequestBuilder(Glide glide, RequestManager requestManager, Class<T> transcodeClass, Context context) {
        this.glide = glide;
        this.requestManager = requestManager;
        this.transcodeClass = transcodeClass;
        this.context = context;
        // Starts from the manager's options. apply later replaces them whole rather than merging,
        // and returns this so calls can be chained.
        this.requestOptions = requestManager.getRequestOptions();
    }

    public RequestBuilder<T> apply(RequestOptions requestOptions) {
        this.requestOptions = requestOptions;
        return this;
    }
}
