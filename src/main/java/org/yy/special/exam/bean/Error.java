package org.yy.special.exam.bean;

import org.yy.special.greendao.ErrorDao;

import unnamed.DaoSession;
import org.greenrobot.greendao.DaoException;

/**
 * One stored row that points at a question by qid and records time, level and the answer string
 * that was given.
 */
public class Error {
    public Long id = null;
    public long time;
    public int level;
    public String answer;
    public long qid;
    public Question question;
    /** Used to resolve relations */
    public transient DaoSession daoSession;
    /** Used for active entity operations. */
    public transient ErrorDao myDao;
    /**
     * The qid that the cached question belongs to. Null means not loaded yet, and a mismatch with
     * qid triggers a fresh load on the next getQuestion.
     */
    public transient Long question__resolvedKey;

    public Error(Long id, long time, int level, String answer, long qid) {
        this.id = id;
        this.time = time;
        this.level = level;
        this.answer = answer;
        this.qid = qid;
    }

    public Error() {
    }

    public Long getId() {
        return this.id;
    }
    public void setId(Long id) {
        this.id = id;
    }
    public int getLevel() {
        return this.level;
    }
    public void setLevel(int level) {
        this.level = level;
    }
    public String getAnswer() {
        return this.answer;
    }
    public void setAnswer(String answer) {
        this.answer = answer;
    }
    public long getQid() {
        return this.qid;
    }
    public void setQid(long qid) {
        this.qid = qid;
    }

    /** To-one relationship, resolved on first access. */
    public Question getQuestion() {
        long __key = this.qid;
        // Reload when nothing is cached or qid has changed. For example, after setQid(9), a
        // question cached for 4 is replaced by one fetched for 9.
        if (question__resolvedKey == null
                || !question__resolvedKey.equals(__key)) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            // The lookup runs unlocked. Only the two field writes share the lock, so readers never
            // see a question paired with another question's key.
            Question questionNew = daoSession.getQuestionDao().load(__key);
            synchronized (this) {
                question = questionNew;
                question__resolvedKey = __key;
            }
        }
        return question;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void setQuestion(Question question) {
        if (question == null) {
            throw new DaoException(
                    "To-one property 'qid' has not-null constraint; cannot set to-one to null");
        }
        synchronized (this) {
            this.question = question;
            // qid is taken from the question's _id, so the relation and the stored foreign key
            // stay in step.
            qid = question.get_id();
            question__resolvedKey = qid;
        }
    }
    public long getTime() {
        return this.time;
    }
    public void setTime(long time) {
        this.time = time;
    }

    /**
     * Deletes this entity through its DAO.
     * Entity must be attached to an entity context.
     */
    public void delete() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    /**
     * Reloads this entity through its DAO.
     * Entity must be attached to an entity context.
     */
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.refresh(this);
    }

    /**
     * Updates this entity through its DAO.
     * Entity must be attached to an entity context.
     */
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // A null session clears myDao too, which makes delete, refresh and update throw until a
        // session is attached again.
        myDao = daoSession != null ? daoSession.getErrorDao() : null;
    }
}
