/*
 * Holds one DAO per entity for a single session. Each config from the master's map is cloned and
 * given its own identity scope, and the DAOs are built on those clones. The DAOs are then
 * registered by entity class so generic session calls can find them.
 */
package com.lorvaria.drinkcounter.bean;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * {@inheritDoc}
 * 
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig drinkBeanDaoConfig;
    private final DaoConfig drinkSummaryDaoConfig;

    private final DrinkBeanDao drinkBeanDao;
    private final DrinkSummaryDao drinkSummaryDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloned so the identity scope set next belongs to this session and not the master's
        // shared config; get returns null, and this line throws, if the DAO class was never
        // registered.
        drinkBeanDaoConfig = daoConfigMap.get(DrinkBeanDao.class).clone();
        drinkBeanDaoConfig.initIdentityScope(type);

        drinkSummaryDaoConfig = daoConfigMap.get(DrinkSummaryDao.class).clone();
        drinkSummaryDaoConfig.initIdentityScope(type);

        // Built after both configs are ready, since each DAO keeps its config and this session.
        drinkBeanDao = new DrinkBeanDao(drinkBeanDaoConfig, this);
        drinkSummaryDao = new DrinkSummaryDao(drinkSummaryDaoConfig, this);

        // Keyed by entity class, so generic session methods given a DrinkBean or DrinkSummary
        // reach the matching DAO.
        registerDao(DrinkBean.class, drinkBeanDao);
        registerDao(DrinkSummary.class, drinkSummaryDao);
    }

    public DrinkBeanDao getDrinkBeanDao() {
        return drinkBeanDao;
    }

    public DrinkSummaryDao getDrinkSummaryDao() {
        return drinkSummaryDao;
    }

}
