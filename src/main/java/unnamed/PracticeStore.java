/*
 * Works on the DaoSession taken from SdkManager at construction. Every Error lookup is scoped to
 * the subject id given to the constructor, and both addError and removeError go through query, so
 * they see only that subject's rows.
 */
package unnamed;

import java.util.List;

import org.yy.special.exam.bean.Error;
import org.yy.special.exam.bean.Question;
import org.yy.special.greendao.ErrorDao;
import org.yy.special.greendao.QuestionDao;

/**
 * Stores what practising one subject leaves behind: the practice mark of a question and the
 * wrongly answered questions (Error rows).
 */
public class PracticeStore {
    public int subjectId;
    public DaoSession daoSession;

    public PracticeStore(int subjectId) {
        this.subjectId = subjectId;
        daoSession = SdkManager.getInstance().getDaoSession();
    }

    /**
     * Saves the question's practice_times on its stored row. Only that field is copied, so the
     * page's own copy (which may carry a default selection) is not written.
     */
    public void savePractice(Question question) {
        QuestionDao questionDao = daoSession.getQuestionDao();
        Question stored = questionDao.load(question.get_id());
        stored.setPractice_times(question.getPractice_times());
        questionDao.update(stored);
    }

    /** Stores a wrong answer; an earlier row for the same question is replaced. */
    public void addError(Error error) {
        List<Error> errors = query(error.getQid());
        if (!errors.isEmpty()) {
            // Reusing the stored id makes insertOrReplace overwrite that row instead of adding a
            // second one for the same question.
            error.setId(errors.get(0).getId());
        }
        daoSession.getErrorDao().insertOrReplace(error);
    }

    /** Forgets the wrong answer of question qid (its _id). */
    public void removeError(long qid) {
        // Deletes every matching row in one transaction; when nothing matches, nothing is deleted.
        daoSession.getErrorDao().deleteInTx(query(qid));
    }

    private List<Error> query(long qid) {
        // Matches rows on Qid and on Level equal to subjectId.
        return daoSession.getErrorDao().queryBuilder()
                .where(ErrorDao.Properties.Qid.eq(qid), ErrorDao.Properties.Level.eq(subjectId))
                .list();
    }
}
