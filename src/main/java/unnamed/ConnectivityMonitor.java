/*
 * Adds a nested listener type for connection changes to the lifecycle callbacks inherited from
 * LifecycleListener.
 */
package unnamed;

/**
 * Watches the network while its lifecycle is started and tells its listener about changes.
 */
public interface ConnectivityMonitor extends LifecycleListener {

    interface Listener {
        void onConnectivityChanged(boolean isConnected);
    }
}
