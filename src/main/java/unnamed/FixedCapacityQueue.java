/*
 * Abstract BoundedBuffer subtype that passes its capacity straight to the superclass.
 */
package unnamed;

public abstract class FixedCapacityQueue<E> extends BoundedBuffer<E> {

    public FixedCapacityQueue(int capacity) {
        super(capacity);
    }
}
