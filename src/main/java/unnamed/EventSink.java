/*
 * Its one method, enqueue, pairs each event with the EventType that classifies it.
 */
package unnamed;

/**
 * Takes events to be delivered later.
 */
public interface EventSink {
    void enqueue(EventType eventType, Object event);
}
