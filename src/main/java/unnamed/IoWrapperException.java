/*
 * Carries a chain of IOExceptions as a checked exception. The constructor stores the first cause.
 * replace makes a newer IOException the current one and attaches the previous one to it as
 * suppressed, using a reflectively found Throwable.addSuppressed. When that method is absent, the
 * earlier exception is dropped.
 */
package unnamed;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class IoWrapperException extends Exception{

    public static final Method ADD_SUPPRESSED_METHOD;

    public IOException last;

    public IoWrapperException(IOException cause) {
        super(cause);
        this.last = cause;
    }

    /**
     * After replace, this returns the latest IOException, while getCause() still returns the first
     * one.
     */
    public IOException getIOException() {
        return last;
    }

    public void replace(IOException cause) {
        suppress(cause,last);
        last=cause;
    }

    public final void suppress(IOException target, IOException suppressed) {
        if (ADD_SUPPRESSED_METHOD != null) {
            try {
                ADD_SUPPRESSED_METHOD.invoke(target,suppressed);
            } catch (InvocationTargetException e) {
            } catch (IllegalAccessException ex2) {
            }
        }
    }

    // Throwable.addSuppressed is looked up reflectively; stays null when it is not available.
    static {
        Method tmp = null;
        try {
            tmp = Throwable.class.getDeclaredMethod("addSuppressed", Throwable.class);
        } catch (Exception ex) {

        }
        ADD_SUPPRESSED_METHOD = tmp;
    }
}
