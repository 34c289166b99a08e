package unnamed;

/**
 * Subtype of CacheKey that declares no members of its own.
 */
public interface ResourceKey extends CacheKey {

}
