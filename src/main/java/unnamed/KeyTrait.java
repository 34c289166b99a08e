package unnamed;

/**
 * Marker supertype of LegacyKey.
 */
public interface KeyTrait { }
