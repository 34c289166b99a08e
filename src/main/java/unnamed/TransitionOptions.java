package unnamed;

/**
 * How a loaded resource of type TranscodeType appears in its target; the default has no
 * animation.
 */
public class TransitionOptions<CHILD, TranscodeType> { }
