/*
 * Adds and removes the LifecycleListener objects an implementation notifies.
 */
package unnamed;

/**
 * Forwards the start, stop and destroy of an activity or fragment to its listeners.
 */
public interface Lifecycle {
    void addListener(LifecycleListener listener);

    void removeListener(LifecycleListener listener);
}
