/*
 * Carries the reason for a logout as an int set once in the constructor.
 */
package unnamed;

/**
 * Posted when the session ends; type 1 is an account deleted by its user.
 */
public class LogoutEvent {
    public int type;

    public LogoutEvent(int type) {
        this.type = type;
    }
}
