/*
 * Builds one greenDAO session over a single database for the app-info and virus entities. The
 * constructor first makes a config per DAO and sets its identity scope, then builds each DAO on
 * its config, then registers each DAO under its entity class. Callers then reach each DAO through
 * its getter.
 */
package com.demo.junkcleaner.entity;

import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Holds one DAO per entity over one database.
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig appInfoEntityDaoConfig;
    private final DaoConfig virusEntityDaoConfig;

    private final AppInfoEntityDao appInfoEntityDao;
    private final VirusEntityDao virusEntityDao;

    public DaoSession(Database db, IdentityScopeType type) {
        super(db);

        appInfoEntityDaoConfig = new DaoConfig(db, AppInfoEntityDao.class);
        // The scope type passed in decides whether loaded entities are cached by key inside this
        // session.
        appInfoEntityDaoConfig.initIdentityScope(type);

        virusEntityDaoConfig = new DaoConfig(db, VirusEntityDao.class);
        virusEntityDaoConfig.initIdentityScope(type);

        // Each DAO gets its config and this session, so the configs must exist first.
        appInfoEntityDao = new AppInfoEntityDao(appInfoEntityDaoConfig, this);
        virusEntityDao = new VirusEntityDao(virusEntityDaoConfig, this);

        // Registration lets the base session's generic calls, such as insert(entity), find the DAO
        // from the entity's class.
        registerDao(AppInfoEntity.class, appInfoEntityDao);
        registerDao(VirusEntity.class, virusEntityDao);
    }

    public AppInfoEntityDao getAppInfoEntityDao() {
        return appInfoEntityDao;
    }

    public VirusEntityDao getVirusEntityDao() {
        return virusEntityDao;
    }

}
