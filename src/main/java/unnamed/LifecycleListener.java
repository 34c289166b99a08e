/*
 * Holds three callbacks that a Lifecycle implementation calls on its registered listeners.
 */
package unnamed;

/**
 * Told when the activity or fragment it listens to starts, stops or is destroyed.
 */
public interface LifecycleListener {
    void onStart();

    void onStop();

    void onDestroy();
}
