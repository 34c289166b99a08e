/*
 * Only eight labels exist, so answer digits above 8 have no label.
 */
package unnamed;

/**
 * Option labels: answer digit n (1-based) is shown as LABELS[n - 1].
 */
public class ChineseNumerals {
    public static final String[] LABELS = {"A", "B", "C", "D", "E", "F", "G", "H"};
}
