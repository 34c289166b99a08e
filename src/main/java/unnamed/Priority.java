/*
 * An enum whose only constant is LOW.
 */
package unnamed;

/**
 * How soon a request is loaded compared to the others.
 */
public enum Priority {
    LOW
}
