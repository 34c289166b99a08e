package unnamed;

/**
 * Tells what kind of event an {@link EventSink} receives.
 */
public interface EventType { }
