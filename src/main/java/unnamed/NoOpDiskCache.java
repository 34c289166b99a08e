/*
 * DiskCache that stores nothing: lookups return null and writes are dropped without calling the
 * writer.
 */
package unnamed;

import java.io.File;

/**
 * A no-op disk cache.
 */
public class NoOpDiskCache implements DiskCache {
  @Override
  public File getFile(CacheKey key) {
    return null;
  }

  @Override
  public void put(CacheKey key, Writer writer) {}
}
