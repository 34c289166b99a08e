/*
 * An event object carrying the new mode as an int.
 */
package unnamed;

/**
 * Posted by DetailActivity when the practice (0) / study (1) toggle changes.
 */
public class ModeEvent {
    public int mode;

    public ModeEvent(int mode) {
        this.mode = mode;
    }
}
