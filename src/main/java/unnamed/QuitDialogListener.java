/*
 * Generic single-callback interface; QuitDialog uses it as a raw type and passes null.
 */
package unnamed;

/**
 * Told which item a list row or dialog acted on.
 */
public interface QuitDialogListener<T> {
    void onItemClick(T item);
}
