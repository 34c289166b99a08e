/*
 * Stores only the capacity, which is final and set once at construction.
 */
package unnamed;

/**
 * Base of queues that hold at most a fixed number of elements.
 */
public abstract class BoundedBuffer<E> {
    public final int capacity;

    public BoundedBuffer(int capacity) {
        this.capacity = capacity;
    }
}
