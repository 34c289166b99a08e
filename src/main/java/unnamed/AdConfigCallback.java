package unnamed;

/**
 * Untyped result of a server call, as the login, account and ad config calls report it.
 */
public interface AdConfigCallback extends MCallback<Object> {
}
