/*
 * Holds a parameter array that is fixed by reference at construction; its entries can still
 * change.
 */
package unnamed;

/**
 * A query whose parameters are reset each time PerThreadPool hands it out again.
 */
public class Query<T> {
    public final String[] parameters;

    public Query(String[] parameters) {
        this.parameters = parameters;
    }
}
