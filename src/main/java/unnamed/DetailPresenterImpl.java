/*
 * Loads the subject's questions from greenDAO as unsaved copies, gives them to the DetailView, and
 * handles paging, collecting, committing and dialog results. init must run first, because it reads
 * the subject, the DAO session and the questions that every other method uses. position follows
 * the page the view reports through onPageChanged, and tipType records which TipDialog is open, so
 * onTipDismissed knows whether to resume or to score. retry and review change the mode in place;
 * only retry loads a new paper.
 */
package unnamed;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.yy.special.R;
import org.yy.special.exam.bean.Collection;
import org.yy.special.exam.bean.Error;
import org.yy.special.exam.bean.Exam;
import org.yy.special.exam.bean.Question;
import org.yy.special.greendao.CollectionDao;
import org.yy.special.greendao.ErrorDao;
import org.yy.special.greendao.QuestionDao;

/**
 * Drives the question pager for the current subject (SpHelper "subject_id"). The launch type of
 * KeyFragment becomes a mode, which DetailFragment reads as its type:
 * 0 collected -> 1, 1 sequence practice -> 0, 2 errors -> 7, 4 random -> 4, 7 mock exam -> 2 (its
 * review is 3). A single question is practised in mode 1.
 */
public class DetailPresenterImpl implements DetailPresenter {
    /** Questions of one exam paper at most. */
    public static final int EXAM_SIZE = 100;

    public DetailView view;
    public int mode;
    /** The single question's _id, or -1 for a launch type. */
    public long questionId = -1;
    public int subjectId;
    public DaoSession daoSession;
    public List<Question> questions = new ArrayList<>();
    public int position;
    /** When the current questions were shown: the exam's start. */
    public long startTime;
    /** The TipDialog type on screen. */
    public int tipType;

    /**
     * Any type not listed, including 4, becomes random practice.
     */
    public DetailPresenterImpl(DetailView view, int type) {
        this.view = view;
        switch (type) {
            case 0:
                mode = 1;
                break;
            case 1:
                mode = 0;
                break;
            case 2:
                mode = 7;
                break;
            case 7:
                mode = 2;
                break;
            default:
                mode = 4;
                break;
        }
    }

    /**
     * A questionId of 0 or more makes load ignore the mode and return only that question.
     */
    public DetailPresenterImpl(DetailView view, long questionId) {
        this.view = view;
        this.questionId = questionId;
        mode = 1;
    }

    @Override
    public void init() {
        // This must be read before load, because load filters every query by this subject.
        subjectId = SpHelper.getInt("subject_id");
        daoSession = SdkManager.getInstance().getDaoSession();
        // Modes 0 and 1 give 0 here, so showModeTitle is skipped for them.
        int title = modeTitle();
        if (title != 0) {
            view.showModeTitle(view.getContext().getString(title));
        }
        questions = load();
        // An empty list, for example no collections or a deleted single question, stops here
        // before show, so no page is set up.
        if (questions.isEmpty()) {
            view.showEmpty();
            return;
        }
        show();
        // Sequence practice offers the page saved under the subject title.
        int saved = SpHelper.getInt(SpHelper.getString("subject_title"));
        // Page 0 needs no offer, and a saved page beyond the list is ignored: with 50 questions, a
        // saved 12 prompts the dialog and a saved 60 does not.
        if (mode == 0 && questionId < 0 && saved > 0 && saved < questions.size()) {
            tipType = TipDialog.RESUME;
            view.showTipDialog(tipType);
        }
    }

    @Override
    public int getMode() {
        return mode;
    }

    @Override
    public void onTipDismissed() {
        // Any tip other than RESUME was the commit prompt, so dismissing it scores the exam even
        // with unanswered questions.
        if (tipType == TipDialog.RESUME) {
            // The saved page is read again from the same key instead of reusing the value init
            // checked.
            view.setCurrentPage(SpHelper.getInt(SpHelper.getString("subject_title")));
        } else {
            score();
        }
    }

    @Override
    public void retry() {
        // The mode is set before load, which picks its query by mode; after a review the mode is
        // 3.
        mode = 2;
        questions = load();
        show();
    }

    @Override
    public void review() {
        mode = 3;
        // The new mode is posted so that pages listening on the event bus can switch to review.
        EventBusHelper.getInstance().post(new TypeEvent(mode));
        view.setCommitVisible(false);
        view.showModeTitle(view.getContext().getString(modeTitle()));
        view.setCurrentPage(0);
    }

    @Override
    public void openAnswerCard() {
        // The card reveals right and wrong everywhere except during the exam itself.
        view.showAnswerCard(questions, position, mode != 2);
    }

    @Override
    public void toggleCollect() {
        Question question = questions.get(position);
        List<Collection> rows = collections(question);
        if (rows.isEmpty()) {
            daoSession.getCollectionDao().insert(new Collection(null, System.currentTimeMillis(),
                    subjectId, question.get_id()));
        } else {
            // Every matching row is deleted, so duplicate rows go together.
            daoSession.getCollectionDao().deleteInTx(rows);
        }
        // rows was read before the change, so empty means the question is now collected.
        view.setCollected(rows.isEmpty());
    }

    /**
     * Asks first when questions are unanswered.
     */
    @Override
    public void commit() {
        // The first unanswered question stops the loop and hands scoring to the tip dialog.
        for (Question question : questions) {
            if (TextUtils.isEmpty(question.getYourAnswer())) {
                tipType = TipDialog.COMMIT;
                view.showTipDialog(tipType);
                return;
            }
        }
        score();
    }

    @Override
    public void previous() {
        // This does nothing on the first page; position changes only when the view reports the new
        // page.
        if (position > 0) {
            view.setCurrentPage(position - 1);
        }
    }

    @Override
    public void next() {
        // The same guard applies at the end: with 10 questions, position 9 stays where it is.
        if (position < questions.size() - 1) {
            view.setCurrentPage(position + 1);
        }
    }

    @Override
    public void onPageChanged(int position) {
        this.position = position;
        view.updateProgress(position + 1, questions.size());
        view.setPreEnabled(position > 0);
        view.setNextEnabled(position < questions.size() - 1);
        // The database is queried on every page change, so the collect mark matches the stored
        // rows.
        view.setCollected(!collections(questions.get(position)).isEmpty());
    }

    @Override
    public void selectQuestion(int position) {
        view.setCurrentPage(position);
    }

    @Override
    public void destroy() {
        // Nothing runs in the background; the DaoSession stays open with the app.
    }

    /**
     * Scores the exam (performance = right answers in percent), stores it as an Exam row of the
     * subject and shows the result.
     */
    public void score() {
        int correct = 0;
        for (Question question : questions) {
            // An unanswered question has no match here, so it counts as wrong.
            if (question.getAnswer().equals(question.getYourAnswer())) {
                correct++;
            }
        }
        // Counts whole seconds since show: 95,400 ms gives 95.
        int duration = (int) ((System.currentTimeMillis() - startTime) / 1000);
        // The integer percent rounds down: 7 right out of 9 stores 77.
        daoSession.getExamDao().insert(new Exam(null, System.currentTimeMillis(), duration,
                correct * 100 / questions.size(), subjectId));
        view.showResultDialog(questions.size(), correct, duration);
    }

    public void show() {
        // Each time a list is shown, the page is reset and the exam clock restarts.
        position = 0;
        startTime = System.currentTimeMillis();
        view.setQuestions(questions);
        view.setCommitVisible(mode == 2);
        view.setCollectVisible(true);
        // Called directly so progress, the arrows and the collect state are set for page 0 without
        // waiting for the view.
        onPageChanged(0);
    }

    /**
     * The questions of the mode, as copies (cloneNew) so answers given here stay on this screen.
     */
    public List<Question> load() {
        List<Question> list = new ArrayList<>();
        QuestionDao questionDao = daoSession.getQuestionDao();
        // Checked before the mode, so a single-question launch never runs the subject queries.
        if (questionId >= 0) {
            add(list, questionDao.load(questionId), null);
            return list;
        }
        switch (mode) {
            case 1:
                // Collections come oldest first, and rows whose question is null are skipped by
                // add.
                for (Collection collection : daoSession.getCollectionDao().queryBuilder()
                        .where(CollectionDao.Properties.Level.eq(subjectId))
                        .orderAsc(CollectionDao.Properties.Time).list()) {
                    add(list, collection.getQuestion(), null);
                }
                break;
            case 7:
                // Newest mistakes first, unanswered so they are answered afresh.
                for (Error error : daoSession.getErrorDao().queryBuilder()
                        .where(ErrorDao.Properties.Level.eq(subjectId))
                        .orderDesc(ErrorDao.Properties.Time).list()) {
                    add(list, error.getQuestion(), null);
                }
                break;
            // Modes 0, 2 and 4 all start from the subject's questions in _id order.
            default:
                for (Question question : questionDao.queryBuilder()
                        .where(QuestionDao.Properties.Level.eq(subjectId))
                        .orderAsc(QuestionDao.Properties._id).list()) {
                    add(list, question, null);
                }
                if (mode == 2 || mode == 4) {
                    // The exam and random practice shuffle; sequence practice keeps _id order.
                    Collections.shuffle(list);
                }
                if (mode == 2 && list.size() > EXAM_SIZE) {
                    // The exam keeps the first 100 after the shuffle, so 250 questions give a
                    // random 100; the copy stops the list from staying a view of the longer one.
                    list = new ArrayList<>(list.subList(0, EXAM_SIZE));
                }
                break;
        }
        return list;
    }

    public void add(List<Question> list, Question question, String yourAnswer) {
        // Null questions are dropped, and every caller here passes a null answer, so each copy
        // starts unanswered.
        if (question != null) {
            Question copy = question.cloneNew();
            copy.setYourAnswer(yourAnswer);
            list.add(copy);
        }
    }

    public List<Collection> collections(Question question) {
        // Rows are matched by question id only, not by subject.
        return daoSession.getCollectionDao().queryBuilder()
                .where(CollectionDao.Properties.Qid.eq(question.get_id())).list();
    }

    /** The title shown instead of the practice/study toggle, 0 for none. */
    public int modeTitle() {
        switch (mode) {
            case 2:
                return R.string.mock_exam;
            case 3:
                return R.string.answer_analysis;
            case 4:
                return R.string.random_practice;
            case 7:
                return R.string.error_topics;
            default:
                return 0;
        }
    }
}
