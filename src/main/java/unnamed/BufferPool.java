/*
 * Keeps a process-wide free list of Segment objects, guarded by the class lock, so segments are
 * reused instead of allocated. obtain pops the head, or builds a new Segment when the list is
 * empty. recycle pushes an unshared segment back with its positions reset to empty, and poolSize
 * counts 8192 per pooled segment.
 */
package unnamed;

public final class BufferPool {

    public static Segment head;

    public static long poolSize;

    public static Segment obtain() {
        synchronized (BufferPool.class) {
            Segment result = head;
            if (result != null) {
                head = result.next;
                result.next = null;
                poolSize -= 8192L;
                return result;
            }
        }
        return new Segment();
    }

    public static void recycle(Segment segment) {
        // Only a segment with no links to other segments may be pooled; one still in a chain is
        // rejected.
        if (segment.next != null || segment.prev != null) {
            throw new IllegalArgumentException();
        }
        if (segment.shared) {
            return;
        }
        synchronized (BufferPool.class) {
            // The pool holds at most 64 KiB of 8 KiB segments.
            if ((poolSize + 8192L) > 65536L) {
                return;
            }
            poolSize += 8192L;
            segment.next = head;
            segment.limit = 0;
            segment.pos = 0;
            head = segment;
        }
    }
}
