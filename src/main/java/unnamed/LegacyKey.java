/*
 * Deprecated interface that combines KeyBase and KeyTrait without adding members.
 */
package unnamed;

@Deprecated
public interface LegacyKey extends KeyBase, KeyTrait { }
