package unnamed;

import java.util.concurrent.atomic.AtomicLong;

/**
 * Helper utility class concerning backpressure requests in operators.
 */
public final class BackpressureHelper {

    /**
     * Concurrent subtraction, mostly used to decrement a request tracker by
     * the amount produced by an operator.
     * @param requested atomic long keeping track of requests
     * @param produced the produced value
     * @return value after subtraction, or Long.MAX_VALUE if the requests are unbounded
     */
    public static long produced(AtomicLong requested, long produced) {
        long c, nextRequests;
        do {
            c = requested.get();
            // Long.MAX_VALUE marks unbounded demand and is never decremented.
            if (c == Long.MAX_VALUE) {
                return Long.MAX_VALUE;
            }
            nextRequests = c - produced;
            // Thrown without changing the counter. For example, requested 3 and produced 5 gives
            // -2.
            if (nextRequests < 0) {
                throw new IllegalStateException("More produced than requested: " + nextRequests);
            }
        } while (!requested.compareAndSet(c, nextRequests));
        return nextRequests;
    }

    /**
     * Adds two long values and caps the result at Long.MAX_VALUE.
     * @param a the first value
     * @param b the second value
     * @return the result or Long.MAX_VALUE if overflow happened
     */
    public static long addCap(long a, long b) {
        // With non-negative inputs, overflow wraps negative, for example Long.MAX_VALUE + 1, and
        // is clamped.
        long u = a + b;
        if (u < 0) {
            return Long.MAX_VALUE;
        }
        return u;
    }

    /**
     * Atomically adds the positive value n to the requested value in the AtomicLong and
     * caps the result at Long.MAX_VALUE and returns the previous value.
     * @param requested the AtomicLong holding the current requested value
     * @param n the value to add, must be positive (not verified)
     * @return the original value before the add
     */
    public static long getAndAddRequest(AtomicLong requested, long n) {
        long r;
        // Retries until the compare-and-set succeeds. Once at Long.MAX_VALUE the counter stays
        // there, and the value before the add is returned.
        do {
            r = requested.get();
        } while (!requested.compareAndSet(r, addCap(r, n)));
        return r;
    }
}
