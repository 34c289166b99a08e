/*
 * A central registry of RequestManagers, holding the GlideContext and connectivity monitor factory
 * they share. Managers add and remove themselves through the synchronized register calls.
 * removeFromManagers asks each manager in registration order to drop a target's request and stops
 * at the first one that owns it.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Knows all RequestManagers and the defaults they share.
 */
public class Glide {
    public final GlideContext glideContext;
    public final ConnectivityMonitorFactory connectivityMonitorFactory;
    /**
     * Guarded by this object's lock: every access below is synchronized, so iteration cannot race
     * a register or unregister.
     */
    public final List<RequestManager> managers = new ArrayList<>();

    public Glide(GlideContext glideContext, ConnectivityMonitorFactory connectivityMonitorFactory) {
        this.glideContext = glideContext;
        this.connectivityMonitorFactory = connectivityMonitorFactory;
    }

    public GlideContext getGlideContext() {
        return glideContext;
    }

    public ConnectivityMonitorFactory getConnectivityMonitorFactory() {
        return connectivityMonitorFactory;
    }

    public synchronized void registerRequestManager(RequestManager requestManager) {
        managers.add(requestManager);
    }

    public synchronized void unregisterRequestManager(RequestManager requestManager) {
        managers.remove(requestManager);
    }

    /** Lets the manager that owns the target's request clear it; false when none does. */
    public synchronized boolean removeFromManagers(Target<?> target) {
        for (RequestManager requestManager : managers) {
            if (requestManager.removeRequest(target)) {
                return true;
            }
        }
        return false;
    }
}
