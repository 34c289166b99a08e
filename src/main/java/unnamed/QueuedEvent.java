/*
 * create fills both fields of a new instance; the event is kept as an untyped Object next to its
 * EventType.
 */
package unnamed;

/**
 * An event waiting in an {@link EventQueue}.
 */
public final class QueuedEvent {
    public EventType eventType;
    public Object event;

    public static QueuedEvent create(EventType eventType, Object event) {
        QueuedEvent queuedEvent = new QueuedEvent();
        queuedEvent.eventType = eventType;
        queuedEvent.event = event;
        return queuedEvent;
    }
}
