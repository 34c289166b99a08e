/*
 * Generic callback; RateSubscriber calls onSuccess with null.
 */
package unnamed;

/**
 * Result of a server call: the response data on success, the server or network message on failure.
 */
public interface MCallback<T> {
    void onSuccess(T data);

    void onError(String message);
}
