/*
 * An unbounded LinkedBlockingQueue of QueuedEvent with a millisecond-timeout poll, so a consumer
 * can wait briefly instead of blocking forever.
 */
package unnamed;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * First-in first-out queue of events; poll() returns null when empty.
 */
public final class EventQueue extends LinkedBlockingQueue<QueuedEvent> {

    /** Waits up to maxMillis for an event; null when none arrived. */
    public QueuedEvent poll(int maxMillis) throws InterruptedException {
        return poll(maxMillis, TimeUnit.MILLISECONDS);
    }
}
