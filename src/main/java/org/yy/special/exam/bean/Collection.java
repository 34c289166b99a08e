package org.yy.special.exam.bean;

import org.yy.special.greendao.CollectionDao;

import unnamed.DaoSession;
import org.greenrobot.greendao.DaoException;

/**
 * One stored row that links a question by qid, with a time and a level. The question object is
 * loaded lazily through the attached session.
 */
public class Collection {
    public Long id = null;
    public long time;
    public int level;
    public long qid;
    public Question question;
    /** Used to resolve relations */
    public transient DaoSession daoSession;
    /** Used for active entity operations. */
    public transient CollectionDao myDao;
    /**
     * The qid that the cached question was loaded for. Null means nothing has been loaded yet, and
     * a value different from qid forces a reload.
     */
    public transient Long question__resolvedKey;

    public Collection(Long id, long time, int level, long qid) {
        this.id = id;
        this.time = time;
        this.level = level;
        this.qid = qid;
    }

    public Collection() {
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
    public long getQid() {
        return this.qid;
    }
    public void setQid(long qid) {
        this.qid = qid;
    }

    /** To-one relationship, resolved on first access. */
    public Question getQuestion() {
        long __key = this.qid;
        // Reload when nothing is cached or qid has changed since the last load. For example,
        // setQid(7) after question 5 was loaded makes the next call fetch 7.
        if (question__resolvedKey == null
                || !question__resolvedKey.equals(__key)) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            // The fetch runs outside the lock. Only the paired assignment is synchronized, so
            // question and key always change together.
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
            // qid follows the question's _id, so the cached key and the foreign key agree after
            // this call.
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
        // Passing null detaches the entity. myDao becomes null, and delete, refresh and update
        // then throw.
        myDao = daoSession != null ? daoSession.getCollectionDao() : null;
    }
}
