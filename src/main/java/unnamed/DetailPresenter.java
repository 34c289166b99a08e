/*
 * The contract between DetailActivity and its presenter; positions passed in are zero-based
 * question indices.
 */
package unnamed;

/**
 * What DetailActivity asks of the question pager's presenter.
 */
public interface DetailPresenter {
    /** Loads the questions and sets up the view. */
    void init();

    /** 0 sequence practice, 1 practice, 2 mock exam, 3 exam review, 4 random, 7 errors. */
    int getMode();

    /** The tip dialog's button was pressed. */
    void onTipDismissed();

    /** A new exam paper. */
    void retry();

    /** Shows the committed exam with its answers. */
    void review();

    void openAnswerCard();

    void toggleCollect();

    /** Scores the exam. */
    void commit();

    void previous();

    void next();

    /**
     * Called with the page now shown, so the presenter can track the current question.
     */
    void onPageChanged(int position);

    void selectQuestion(int position);

    void destroy();
}
