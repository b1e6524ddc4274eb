/*
 * Builds one session over a database: for each of the four tables it copies the DAO configuration
 * from the shared map, gives the copy its own identity scope, creates the DAO on it and registers
 * that DAO under its entity class. The configurations stay in fields because clear() has to reach
 * their identity scopes later. Callers fetch a DAO through a getter, and every getter returns the
 * same instance for the whole life of the session.
 */
package com.shanku.miguo.mygreendao.db;

import com.bytedance.sdk.commonsdk.biz.proguard.ld.LongBean;
import com.bytedance.sdk.commonsdk.biz.proguard.ld.GetGoldBean;
import com.bytedance.sdk.commonsdk.biz.proguard.video.TimeBean;
import com.bytedance.sdk.commonsdk.biz.proguard.video.TimeGoldBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

/**
 * Session of the local database: hands out the DAOs. Each table has one DAO; the splash and the
 * drama player name them differently, so some getters hand out the same DAO under a second name.
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * Per-session copies of the configurations; each holds the identity scope in which its DAO
     * caches loaded entities.
     */
    private final DaoConfig timeBeanDaoConfig;
    private final DaoConfig timeGoldBeanDaoConfig;
    private final DaoConfig getGoldBeanDaoConfig;
    private final DaoConfig longBeanDaoConfig;

    private final TimeBeanDao timeBeanDao;
    private final TimeGoldBeanDao timeGoldBeanDao;
    private final GetGoldBeanDao getGoldBeanDao;
    private final LongBeanDao longBeanDao;

    public DaoSession(Database db, IdentityScopeType type,
                      Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);
        // The configurations are prepared before any DAO is built, since each DAO constructor
        // takes its finished configuration.
        timeBeanDaoConfig = config(daoConfigMap, TimeBeanDao.class, type);
        timeGoldBeanDaoConfig = config(daoConfigMap, TimeGoldBeanDao.class, type);
        getGoldBeanDaoConfig = config(daoConfigMap, GetGoldBeanDao.class, type);
        longBeanDaoConfig = config(daoConfigMap, LongBeanDao.class, type);
        timeBeanDao = new TimeBeanDao(timeBeanDaoConfig, this);
        timeGoldBeanDao = new TimeGoldBeanDao(timeGoldBeanDaoConfig, this);
        getGoldBeanDao = new GetGoldBeanDao(getGoldBeanDaoConfig, this);
        longBeanDao = new LongBeanDao(longBeanDaoConfig, this);
        // Registering maps each entity class to its DAO, so session-level calls given an entity
        // reach the right table.
        registerDao(TimeBean.class, timeBeanDao);
        registerDao(TimeGoldBean.class, timeGoldBeanDao);
        registerDao(GetGoldBean.class, getGoldBeanDao);
        registerDao(LongBean.class, longBeanDao);
    }

    /**
     * Clones the map's entry so that sessions built from the same map never share an identity
     * scope, then sets the scope up for type. The map must hold an entry for daoClass; without
     * one, get returns null and the clone call throws.
     */
    private static DaoConfig config(Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap,
                                    Class<? extends AbstractDao<?, ?>> daoClass, IdentityScopeType type) {
        DaoConfig config = daoConfigMap.get(daoClass).clone();
        config.initIdentityScope(type);
        return config;
    }

    /**
     * Empties all four identity scopes, so later loads read rows from the database again instead
     * of returning cached objects; the rows themselves stay.
     */
    public void clear() {
        timeBeanDaoConfig.clearIdentityScope();
        timeGoldBeanDaoConfig.clearIdentityScope();
        getGoldBeanDaoConfig.clearIdentityScope();
        longBeanDaoConfig.clearIdentityScope();
    }

    /** Watch-time records (TimeBean). */
    public TimeBeanDao getTimeBeanDao() {
        return timeBeanDao;
    }


    /** Timed watching tasks (TimeGoldBean). */
    public TimeGoldBeanDao getTimeGoldBeanDao() {
        return timeGoldBeanDao;
    }


    /** Paid timed tasks (GetGoldBean). */
    public GetGoldBeanDao getGetGoldBeanDao() {
        return getGoldBeanDao;
    }


    /** The circular task (LongBean). */
    public LongBeanDao getLongBeanDao() {
        return longBeanDao;
    }

}
