/*
 * Adds getting and setting a request to the lifecycle callbacks that TargetTracker forwards.
 */
package unnamed;

/**
 * Where a loaded resource goes; remembers the request that loads into it.
 */
public interface Target<R> extends LifecycleListener {
    Request getRequest();

    void setRequest(Request request);
}
