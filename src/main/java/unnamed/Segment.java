/*
 * A plain mutable node with no logic of its own; whoever links segments must keep next, prev, pos
 * and limit consistent.
 */
package unnamed;

/**
 * A piece of a buffer as pooled by BufferPool: links to its neighbours, read/write positions and
 * whether its data is shared with another segment.
 */
public final class Segment {
    public int pos;
    public int limit;
    public boolean shared;
    public Segment next;
    public Segment prev;
}
