/*
 * Wraps the default EventBus behind one shared instance, so register, unregister and post all
 * reach the same bus. dispatch forwards a queued event's payload to post. It also creates a cached
 * thread pool on the first getExecutor call and hands out a java.util.logging logger.
 */
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.logging.Logger;

import org.greenrobot.eventbus.EventBus;

/**
 * The app's event bus: the same bus as EventBus.getDefault(), so events posted here reach handlers
 * registered there and the other way round.
 */
public class EventBusHelper {
    public static final EventBusHelper instance = new EventBusHelper();
    public Executor executor;

    public static EventBusHelper getInstance() {
        return instance;
    }

    public static EventBusHelper getDefault() {
        return instance;
    }

    public void register(Object subscriber) {
        EventBus.getDefault().register(subscriber);
    }

    public void unregister(Object subscriber) {
        EventBus.getDefault().unregister(subscriber);
    }

    public void post(Object event) {
        EventBus.getDefault().post(event);
    }

    public synchronized Executor getExecutor() {
        // The method is synchronized so two first callers cannot each create a pool; every later
        // call returns the same executor.
        if (executor == null) {
            executor = Executors.newCachedThreadPool();
        }
        return executor;
    }

    /**
     * Delivers an event taken from an EventDispatcher queue.
     */
    public void dispatch(QueuedEvent queuedEvent) {
        post(queuedEvent.event);
    }

    public Logger getLogger() {
        return Logger.getLogger("EventBus");
    }
}
