/*
 * A mutable pair with public fields, so the getters and direct reads return the same values,
 * stored unchecked.
 */
package unnamed;

/**
 * Requested banner size in dp, or a LayoutParams constant (MATCH_PARENT, WRAP_CONTENT).
 */
public class AdSize {
    public int width;
    public int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
