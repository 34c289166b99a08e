/*
 * Result object of a nickname change; user stays null unless a caller sets it after construction.
 */
package unnamed;

import org.yy.special.login.api.bean.User;

/**
 * Outcome of a nickname change: code 4 success (user holds the new data), 5 failure, 6 too long,
 * 7 taken, 8 illegal.
 */
public class ModifyEvent {
    public int code;
    public User user;

    public ModifyEvent(int code) {
        this.code = code;
    }
}
