/*
 * A single build method, and each call receives the listener to notify.
 */
package unnamed;

import android.content.Context;

/**
 * Makes the {@link ConnectivityMonitor} of a RequestManager.
 */
public interface ConnectivityMonitorFactory {
    ConnectivityMonitor build(Context context, ConnectivityMonitor.Listener listener);
}
