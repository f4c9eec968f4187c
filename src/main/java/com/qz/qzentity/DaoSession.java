/*
 * Creates a greenDAO session that owns one DAO, for BannerFilePath. The constructor clones the
 * shared BannerFilePathDao config so this session gets its own identity scope of the given type.
 * It then builds the DAO and registers it for that entity class. clear empties that scope.
 */
package com.qz.qzentity;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

@SuppressWarnings("unused")
public class DaoSession extends AbstractDaoSession {
    private final DaoConfig bannerFilePathDaoConfig;
    private final BannerFilePathDao bannerFilePathDao;
    /**
     * 根据DAO配置构建Session并注册BannerFilePathDao
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);
        // The map must hold a config for BannerFilePathDao; a missing entry makes get return null
        // and clone throw.
        bannerFilePathDaoConfig = daoConfigMap.get(BannerFilePathDao.class).clone();
        bannerFilePathDaoConfig.initIdentityScope(type);
        bannerFilePathDao = new BannerFilePathDao(bannerFilePathDaoConfig, this);
        registerDao(BannerFilePath.class, bannerFilePathDao);
    }
    public void clear() { bannerFilePathDaoConfig.clearIdentityScope(); }
    public BannerFilePathDao getBannerFilePathDao() {
        return bannerFilePathDao;
    }
}
