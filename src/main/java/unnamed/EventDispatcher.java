package unnamed;

import java.util.logging.Level;

/**
 * Runs queued events on the executor one at a time, in queue order. running is true while a run is
 * scheduled or active, so at most one runner exists.
 */
public final class EventDispatcher implements Runnable, EventSink {
    public final EventBusHelper eventBus;
    public final EventQueue queue;
    public volatile boolean running;

    public EventDispatcher(EventBusHelper eventBus) {
        this.eventBus = eventBus;
        this.queue = new EventQueue();
    }

    @Override
    public void enqueue(EventType eventType, Object event) {
        QueuedEvent queuedEvent = QueuedEvent.create(eventType, event);
        synchronized (this) {
            this.queue.add(queuedEvent);
            // The flag is set under the same lock that run uses to stop, so no event is lost and
            // no second runner starts.
            if (!this.running) {
                this.running = true;
                this.eventBus.getExecutor().execute(this);
            }
        }
    }

    @Override
    public void run() {
        boolean stopped = false;
        try {
            while (true) {
                QueuedEvent queuedEvent = this.queue.poll(1000);
                if (queuedEvent == null) {
                    synchronized (this) {
                        // check again while holding the lock so enqueue sees the stopped state
                        queuedEvent = this.queue.poll();
                        if (queuedEvent == null) {
                            this.running = false;
                            stopped = true;
                            return;
                        }
                    }
                }
                this.eventBus.dispatch(queuedEvent);
            }
        } catch (InterruptedException e) {
            this.eventBus.getLogger().log(Level.WARNING, Thread.currentThread().getName() + " was interruppted", e);
        } finally {
            // The flag is also cleared on interrupt, so the next enqueue starts a fresh runner for
            // any events left queued. After a stop under the lock it is left alone: a new runner
            // may already have set it.
            if (!stopped) {
                this.running = false;
            }
        }
    }
}
