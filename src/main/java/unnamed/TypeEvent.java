/*
 * Carries only the new type number; each receiver decides what the value means.
 */
package unnamed;

/**
 * Posted by the presenter when the pages change their practice type, e.g. to 3 for the exam
 * review.
 */
public class TypeEvent {
    public int type;

    public TypeEvent(int type) {
        this.type = type;
    }
}
