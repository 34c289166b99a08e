/*
 * A one-value enum naming the disk caching choice a load can ask for.
 */
package unnamed;

/**
 * Which data a load keeps in the disk cache; DATA keeps the original, undecoded data.
 */
public enum DiskCacheStrategy {
    DATA
}
