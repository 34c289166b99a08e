/*
 * Entry point to the database. The constructor registers the four DAO classes together with the
 * schema version, and newSession hands out DaoSessions built from the resulting config map.
 * createAllTables must name the same four tables, or a registered DAO would be left without a
 * table.
 */
package org.yy.special.greendao;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

import unnamed.DaoSession;

/**
 * Master of DAO (schema version 1): knows all DAOs.
 */
public class DaoMaster extends AbstractDaoMaster {
    public static final int SCHEMA_VERSION = 1;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        CollectionDao.createTable(db, ifNotExists);
        ErrorDao.createTable(db, ifNotExists);
        ExamDao.createTable(db, ifNotExists);
        QuestionDao.createTable(db, ifNotExists);
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(CollectionDao.class);
        registerDaoClass(ErrorDao.class);
        registerDaoClass(ExamDao.class);
        registerDaoClass(QuestionDao.class);
    }

    /**
     * The default Session identity scope means that loading the same key twice within one session
     * returns the same object.
     */
    public DaoSession newSession() {
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

}
