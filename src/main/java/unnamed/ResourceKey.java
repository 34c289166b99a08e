package unnamed;

/**
 * Subtype of Key that declares no members of its own.
 */
public interface ResourceKey extends Key {

}
