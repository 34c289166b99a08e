/*
 * Unchecked exception with a message and a cause, using a new NullPointerException as the cause
 * when the given one is null.
 */
package unnamed;

public final class WrappedException extends RuntimeException {

    public static final long serialVersionUID = 4594672310593167598L;

    public WrappedException(String message, Throwable cause) {
        super(message, cause == null ? new NullPointerException() : cause);
    }
}
