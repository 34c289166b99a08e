/*
 * Builds one session over a greenDAO database. For each of the four entities it clones the shared
 * DAO config, gives the copy an identity scope of the requested type, creates the DAO and
 * registers it under its entity class. The getters return these same DAO instances for the whole
 * life of the session.
 */
package unnamed;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;
import org.yy.special.exam.bean.Collection;
import org.yy.special.exam.bean.Error;
import org.yy.special.exam.bean.Exam;
import org.yy.special.exam.bean.Question;
import org.yy.special.greendao.CollectionDao;
import org.yy.special.greendao.ErrorDao;
import org.yy.special.greendao.ExamDao;
import org.yy.special.greendao.QuestionDao;

/**
 * {@inheritDoc}
 *
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig collectionDaoConfig;
    private final DaoConfig errorDaoConfig;
    private final DaoConfig examDaoConfig;
    private final DaoConfig questionDaoConfig;

    private final CollectionDao collectionDao;
    private final ErrorDao errorDao;
    private final ExamDao examDao;
    private final QuestionDao questionDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Each config is cloned so this session's identity scope stays separate from the shared
        // config in the map. The map must hold all four DAO classes, or get returns null and clone
        // throws.
        collectionDaoConfig = daoConfigMap.get(CollectionDao.class).clone();
        collectionDaoConfig.initIdentityScope(type);

        errorDaoConfig = daoConfigMap.get(ErrorDao.class).clone();
        errorDaoConfig.initIdentityScope(type);

        examDaoConfig = daoConfigMap.get(ExamDao.class).clone();
        examDaoConfig.initIdentityScope(type);

        questionDaoConfig = daoConfigMap.get(QuestionDao.class).clone();
        questionDaoConfig.initIdentityScope(type);

        // The DAOs are built only after their configs are ready, because each one takes its config
        // and this session.
        collectionDao = new CollectionDao(collectionDaoConfig, this);
        errorDao = new ErrorDao(errorDaoConfig, this);
        examDao = new ExamDao(examDaoConfig, this);
        questionDao = new QuestionDao(questionDaoConfig, this);

        // Registering each DAO lets the session's generic entity methods find it from the entity's
        // class.
        registerDao(Collection.class, collectionDao);
        registerDao(Error.class, errorDao);
        registerDao(Exam.class, examDao);
        registerDao(Question.class, questionDao);
    }

    public CollectionDao getCollectionDao() {
        return collectionDao;
    }

    public ErrorDao getErrorDao() {
        return errorDao;
    }

    public ExamDao getExamDao() {
        return examDao;
    }

    public QuestionDao getQuestionDao() {
        return questionDao;
    }

}
