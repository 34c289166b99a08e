/*
 * Looks up and stores cached files by key; put hands the writing to a Writer rather than taking
 * the data itself.
 */
package unnamed;

import java.io.File;

/**
 * A cache of files keyed by {@link CacheKey}.
 */
public interface DiskCache {
    /** Returns the cached file for the key, or null on a miss. */
    File getFile(CacheKey key);

    void put(CacheKey key, Writer writer);
}
