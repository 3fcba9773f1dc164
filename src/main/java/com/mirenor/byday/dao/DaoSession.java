/*
 * Holds one DAO per entity type for a single database and identity scope. The constructor clones
 * each shared DaoConfig from the master's map and gives each clone its own identity scope. It then
 * builds a DAO on that clone and registers the DAO under its entity class, so the base session's
 * generic entity calls can find it. The getters return these fixed DAO instances, and
 * clearIdentityScopes empties every per-session cache.
 */
package com.mirenor.byday.dao;

import android.database.sqlite.SQLiteDatabase;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.identityscope.IdentityScopeType;
import de.greenrobot.dao.internal.DaoConfig;

import java.util.Map;

public class DaoSession extends AbstractDaoSession {

    private final DaoConfig userConfig;
    private final DaoConfig attachmentConfig;
    private final DaoConfig houseConfig;
    private final DaoConfig infrastructureConfig;
    private final DaoConfig companyConfig;
    private final DaoConfig spaceConfig;
    private final DaoConfig couponConfig;
    private final DaoConfig orderConfig;

    private final UserDao userDao;
    private final AttachmentDao attachmentDao;
    private final HouseDao houseDao;
    private final InfrastructureDao infrastructureDao;
    private final CompanyDao companyDao;
    private final SpaceDao spaceDao;
    private final CouponDao couponDao;
    private final OrderDao orderDao;

    public DaoSession(SQLiteDatabase db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning keeps this session's identity scope apart from the master's config and from
        // other sessions; if UserDao was never registered, get returns null and clone throws
        // NullPointerException.
        userConfig = daoConfigMap.get(UserDao.class).clone();
        userConfig.initIdentityScope(type);

        attachmentConfig = daoConfigMap.get(AttachmentDao.class).clone();
        attachmentConfig.initIdentityScope(type);

        houseConfig = daoConfigMap.get(HouseDao.class).clone();
        houseConfig.initIdentityScope(type);

        infrastructureConfig = daoConfigMap.get(InfrastructureDao.class).clone();
        infrastructureConfig.initIdentityScope(type);

        companyConfig = daoConfigMap.get(CompanyDao.class).clone();
        companyConfig.initIdentityScope(type);

        spaceConfig = daoConfigMap.get(SpaceDao.class).clone();
        spaceConfig.initIdentityScope(type);

        couponConfig = daoConfigMap.get(CouponDao.class).clone();
        couponConfig.initIdentityScope(type);

        orderConfig = daoConfigMap.get(OrderDao.class).clone();
        orderConfig.initIdentityScope(type);

        // Each DAO is built only after its config has a scope, and it receives this session as its
        // owner.
        userDao = new UserDao(userConfig, this);
        attachmentDao = new AttachmentDao(attachmentConfig, this);
        houseDao = new HouseDao(houseConfig, this);
        infrastructureDao = new InfrastructureDao(infrastructureConfig, this);
        companyDao = new CompanyDao(companyConfig, this);
        spaceDao = new SpaceDao(spaceConfig, this);
        couponDao = new CouponDao(couponConfig, this);
        orderDao = new OrderDao(orderConfig, this);

        // Maps each entity class to its DAO, so the base session's insert, load, update and delete
        // calls can dispatch by entity type.
        registerDao(User.class, userDao);
        registerDao(Attachment.class, attachmentDao);
        registerDao(House.class, houseDao);
        registerDao(Infrastructure.class, infrastructureDao);
        registerDao(Company.class, companyDao);
        registerDao(Space.class, spaceDao);
        registerDao(Coupon.class, couponDao);
        registerDao(Order.class, orderDao);
    }
    
    /**
     * After this, loads build fresh objects from the database instead of returning cached ones;
     * entities already held by callers keep their current field values.
     */
    public void clearIdentityScopes() {
        userConfig.getIdentityScope().clear();
        attachmentConfig.getIdentityScope().clear();
        houseConfig.getIdentityScope().clear();
        infrastructureConfig.getIdentityScope().clear();
        companyConfig.getIdentityScope().clear();
        spaceConfig.getIdentityScope().clear();
        couponConfig.getIdentityScope().clear();
        orderConfig.getIdentityScope().clear();
    }

    public UserDao getUserDao() {
        return userDao;
    }

    public AttachmentDao getAttachmentDao() {
        return attachmentDao;
    }

    public HouseDao getHouseDao() {
        return houseDao;
    }

    public InfrastructureDao getInfrastructureDao() {
        return infrastructureDao;
    }

    public CompanyDao getCompanyDao() {
        return companyDao;
    }

    public SpaceDao getSpaceDao() {
        return spaceDao;
    }

    public CouponDao getCouponDao() {
        return couponDao;
    }

    public OrderDao getOrderDao() {
        return orderDao;
    }

}
