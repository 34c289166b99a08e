/*
 * Callbacks through which the detail presenter drives the question pager. It hands over the
 * question list, moves between pages, toggles the collect, commit and navigation controls, and
 * raises the tip, result and answer-card dialogs. getContext gives the presenter a Context for
 * resources.
 */
package unnamed;

import android.content.Context;

import java.util.List;

import org.yy.special.exam.bean.Question;

/**
 * The question pager screen as the presenter drives it (DetailActivity).
 */
public interface DetailView {
    Context getContext();

    void setQuestions(List<Question> questions);

    void setCollectVisible(boolean visible);

    void setCollected(boolean collected);

    void setCommitVisible(boolean visible);

    void setCurrentPage(int position);

    void setPreEnabled(boolean enabled);

    void setNextEnabled(boolean enabled);

    /** Shows a title instead of the practice/study toggle. */
    void showModeTitle(String title);

    void showEmpty();

    /** type: TipDialog.RESUME or TipDialog.COMMIT. */
    void showTipDialog(int type);

    /** wastedTime in seconds. */
    void showResultDialog(int questionCount, int correctCount, int wastedTime);

    /** position is 1-based. */
    void updateProgress(int position, int size);

    /**
     * Receives the whole question list, the current position and a flag for whether answered state
     * is shown.
     */
    void showAnswerCard(List<Question> questions, int currentPosition, boolean showAnswered);
}
