/*
 * Equal entries must write equal bytes, or their digests will differ.
 */
package unnamed;

import java.security.MessageDigest;

/**
 * Identifies a cache entry; the bytes it adds to a digest make up the cache key.
 */
public interface CacheKey {
    void updateDigest(MessageDigest messageDigest);
}
