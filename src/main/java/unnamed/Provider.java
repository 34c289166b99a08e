/*
 * Declares a provide method typed to return an EventBusHelper.
 */
package unnamed;

public class Provider {
    public Provider() {
    }

    public EventBusHelper provide() {
        throw null;
    }
}
