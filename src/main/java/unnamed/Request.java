/*
 * Three controls that a RequestTracker drives: begin, pause and clear.
 */
package unnamed;

/**
 * A load of one resource into a {@link Target}.
 */
public interface Request {
    void begin();

    void pause();

    /** Stops the load and frees what it holds. */
    void clear();
}
