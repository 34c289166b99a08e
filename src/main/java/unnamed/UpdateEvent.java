/*
 * Holds a state code and, for states 0, 1 and 3, the version info; UpdateManager posts it through
 * EventBusHelper, and states 2 and 4 carry null.
 */
package unnamed;

/**
 * The update check's progress: 0 already latest, 1 downloaded (info has the path), 2 checking or
 * downloading, 3 download progress (posted at each new percent), 4 failed.
 */
public class UpdateEvent {
    public int state;
    public UpdateInfo info;

    public UpdateEvent(int state, UpdateInfo info) {
        this.state = state;
        this.info = info;
    }

    public int getState() {
        return state;
    }

    public UpdateInfo getInfo() {
        return info;
    }
}
