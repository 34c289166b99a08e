/*
 * Single-method callback that takes the picked question's position.
 */
package unnamed;

/**
 * Told which question (0-based position) was picked on the answer card.
 */
public interface OnQuestionSelectedListener {
    void onQuestionSelected(int position);
}
