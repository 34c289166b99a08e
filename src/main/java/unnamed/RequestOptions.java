/*
 * The factories build fresh options with one field set, and each setter goes through editable to
 * pick the object to change. editable returns a copy when auto-clone is on, throws when the
 * options are only locked, and otherwise returns this. For example, after autoClone, priority(LOW)
 * leaves the original unchanged and returns a modified copy.
 */
package unnamed;

/**
 * Options of a load. Locked options refuse changes; auto-cloning ones are changed on a copy.
 */
public class RequestOptions implements Cloneable {
    public Class<?> resourceClass;
    public DiskCacheStrategy diskCacheStrategy;
    public Priority priority;
    public boolean skipMemoryCache;
    public boolean isLocked;
    public boolean isAutoCloneEnabled;

    public static RequestOptions decodeTypeOf(Class<?> resourceClass) {
        RequestOptions options = new RequestOptions();
        options.resourceClass = resourceClass;
        return options;
    }

    public static RequestOptions diskCacheStrategyOf(DiskCacheStrategy diskCacheStrategy) {
        RequestOptions options = new RequestOptions();
        options.diskCacheStrategy = diskCacheStrategy;
        return options;
    }

    public RequestOptions priority(Priority priority) {
        RequestOptions options = editable();
        options.priority = priority;
        return options;
    }

    public RequestOptions skipMemoryCache(boolean skip) {
        RequestOptions options = editable();
        options.skipMemoryCache = skip;
        return options;
    }

    public RequestOptions editable() {
        if (isAutoCloneEnabled) {
            // Checked before isLocked because autoClone also locks, so an auto-cloning instance is
            // never changed in place.
            return clone();
        }
        if (isLocked) {
            throw new IllegalStateException("You cannot modify locked RequestOptions, consider clone()");
        }
        return this;
    }

    public RequestOptions lock() {
        isLocked = true;
        return this;
    }

    public RequestOptions autoClone() {
        isAutoCloneEnabled = true;
        return lock();
    }

    /** An unlocked copy. */
    @Override
    public RequestOptions clone() {
        try {
            // Object.clone copies the fields shallowly, so the class and strategy references are
            // shared with the source.
            RequestOptions options = (RequestOptions) super.clone();
            // Both flags are reset so the copy can be edited even when the source was locked.
            options.isLocked = false;
            options.isAutoCloneEnabled = false;
            return options;
        } catch (CloneNotSupportedException e) {
            throw new RuntimeException(e);
        }
    }
}
