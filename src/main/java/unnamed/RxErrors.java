/*
 * Sends a Throwable to the error handler registered with RxJavaPlugins. If that handler itself
 * throws, its message and stack trace go to standard error instead of propagating.
 */
package unnamed;

import rx.plugins.RxJavaPlugins;

public final class RxErrors {

    public static void handleError(Throwable e) {
        try {
            RxJavaPlugins.getInstance().getErrorHandler().handleError(e);
        } catch (Throwable handlerError) {
            printRxError(handlerError);
        }
    }

    public static void printRxError(Throwable e) {
        System.err.println("RxJavaErrorHandler threw an Exception. It shouldn't. => " + e.getMessage());
        e.printStackTrace();
    }
}
