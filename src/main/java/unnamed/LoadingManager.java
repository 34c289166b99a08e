/*
 * One eagerly created instance holds a plain boolean flag that stays false until setLoading
 * changes it. The field is public, so it can also be set directly.
 */
package unnamed;

/**
 * Holds whether the app is still loading at start.
 */
public class LoadingManager {
    public static final LoadingManager instance = new LoadingManager();
    public boolean loading;

    public static LoadingManager getInstance() {
        return instance;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public boolean isLoading() {
        return loading;
    }
}
