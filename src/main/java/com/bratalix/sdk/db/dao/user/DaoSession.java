/*
 * Builds one session over a SQLiteDatabase that owns eleven DAOs, one for each entity class it
 * registers. The constructor takes a shared map of DaoConfig prototypes keyed by DAO class, clones
 * each so this session gets its own identity scope of the requested type, creates the DAO with
 * that clone and the session, and registers the DAO under its entity class. The getters then hand
 * out those DAOs, and clear drops the cached entities from every scope.
 */
package com.bratalix.sdk.db.dao.user;

import android.database.sqlite.SQLiteDatabase;

import com.bratalix.sdk.db.entity.ArticleCategory;
import com.bratalix.sdk.db.entity.ArticleState;
import com.bratalix.sdk.db.entity.CheckInRecord;
import com.bratalix.sdk.db.entity.ContentItem;
import com.bratalix.sdk.db.entity.Department;
import com.bratalix.sdk.db.entity.DepartmentUser;
import com.bratalix.sdk.db.entity.Notice;
import com.bratalix.sdk.db.entity.Setting;
import com.bratalix.sdk.db.entity.SubscriptionsTrashcan;
import com.bratalix.sdk.db.entity.User;
import com.bratalix.sdk.db.entity.UserChild;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.identityscope.IdentityScopeType;
import de.greenrobot.dao.internal.DaoConfig;

import java.util.Map;

/**
 * Session of the current user's database: one DAO per table that the code reads or writes.
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * One cloned config per DAO; each carries the identity scope that the matching DAO uses and
     * that clear empties.
     */
    private final DaoConfig noticeDaoConfig;
    private final DaoConfig departmentDaoConfig;
    private final DaoConfig departmentUserDaoConfig;
    private final DaoConfig userDaoConfig;
    private final DaoConfig checkInRecordDaoConfig;
    private final DaoConfig settingDaoConfig;
    private final DaoConfig contentItemDaoConfig;
    private final DaoConfig userChildDaoConfig;
    private final DaoConfig articleCategoryDaoConfig;
    private final DaoConfig articleStateDaoConfig;
    private final DaoConfig subscriptionsTrashcanDaoConfig;

    /**
     * Assigned once in the constructor and never replaced, so each getter returns the same DAO
     * instance, sharing its cache, on every call.
     */
    private final NoticeDao noticeDao;
    private final DepartmentDao departmentDao;
    private final DepartmentUserDao departmentUserDao;
    private final UserDao userDao;
    private final CheckInRecordDao checkInRecordDao;
    private final SettingDao settingDao;
    private final ContentItemDao contentItemDao;
    private final UserChildDao userChildDao;
    private final ArticleCategoryDao articleCategoryDao;
    private final ArticleStateDao articleStateDao;
    private final SubscriptionsTrashcanDao subscriptionsTrashcanDao;

    /**
     * type sets the identity scope kind for all eleven DAOs; daoConfigMap needs an entry for every
     * DAO class used below, since a missing one makes get return null and the clone call throw a
     * NullPointerException.
     */
    public DaoSession(SQLiteDatabase db, IdentityScopeType type,
                      Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        // The base session keeps db for session-wide work such as running transactions.
        super(db);

        // Cloning leaves the shared prototype in the map untouched, so two sessions built from one
        // map do not share an identity scope; the scope is set up before the DAO is created from
        // this config further down.
        noticeDaoConfig = daoConfigMap.get(NoticeDao.class).clone();
        noticeDaoConfig.initIdentityScope(type);

        departmentDaoConfig = daoConfigMap.get(DepartmentDao.class).clone();
        departmentDaoConfig.initIdentityScope(type);

        departmentUserDaoConfig = daoConfigMap.get(DepartmentUserDao.class).clone();
        departmentUserDaoConfig.initIdentityScope(type);

        userDaoConfig = daoConfigMap.get(UserDao.class).clone();
        userDaoConfig.initIdentityScope(type);

        checkInRecordDaoConfig = daoConfigMap.get(CheckInRecordDao.class).clone();
        checkInRecordDaoConfig.initIdentityScope(type);

        settingDaoConfig = daoConfigMap.get(SettingDao.class).clone();
        settingDaoConfig.initIdentityScope(type);

        contentItemDaoConfig = daoConfigMap.get(ContentItemDao.class).clone();
        contentItemDaoConfig.initIdentityScope(type);

        userChildDaoConfig = daoConfigMap.get(UserChildDao.class).clone();
        userChildDaoConfig.initIdentityScope(type);

        articleCategoryDaoConfig = daoConfigMap.get(ArticleCategoryDao.class).clone();
        articleCategoryDaoConfig.initIdentityScope(type);

        articleStateDaoConfig = daoConfigMap.get(ArticleStateDao.class).clone();
        articleStateDaoConfig.initIdentityScope(type);

        subscriptionsTrashcanDaoConfig = daoConfigMap.get(SubscriptionsTrashcanDao.class).clone();
        subscriptionsTrashcanDaoConfig.initIdentityScope(type);

        // Each DAO gets both its config and this session, through the two-argument constructor the
        // DAO classes provide.
        noticeDao = new NoticeDao(noticeDaoConfig, this);
        departmentDao = new DepartmentDao(departmentDaoConfig, this);
        departmentUserDao = new DepartmentUserDao(departmentUserDaoConfig, this);
        userDao = new UserDao(userDaoConfig, this);
        checkInRecordDao = new CheckInRecordDao(checkInRecordDaoConfig, this);
        settingDao = new SettingDao(settingDaoConfig, this);
        contentItemDao = new ContentItemDao(contentItemDaoConfig, this);
        userChildDao = new UserChildDao(userChildDaoConfig, this);
        articleCategoryDao = new ArticleCategoryDao(articleCategoryDaoConfig, this);
        articleStateDao = new ArticleStateDao(articleStateDaoConfig, this);
        subscriptionsTrashcanDao = new SubscriptionsTrashcanDao(subscriptionsTrashcanDaoConfig, this);

        // registerDao ties an entity class to its DAO, which is how AbstractDaoSession's generic
        // methods such as insert(entity) find the right DAO; an entity class not registered here
        // cannot go through them.
        registerDao(Notice.class, noticeDao);
        registerDao(Department.class, departmentDao);
        registerDao(DepartmentUser.class, departmentUserDao);
        registerDao(User.class, userDao);
        registerDao(CheckInRecord.class, checkInRecordDao);
        registerDao(Setting.class, settingDao);
        registerDao(ContentItem.class, contentItemDao);
        registerDao(UserChild.class, userChildDao);
        registerDao(ArticleCategory.class, articleCategoryDao);
        registerDao(ArticleState.class, articleStateDao);
        registerDao(SubscriptionsTrashcan.class, subscriptionsTrashcanDao);
    }

    /**
     * Empties every identity scope so later loads read rows from the database instead of returning
     * cached objects; the database itself is not changed.
     */
    public void clear() {
        noticeDaoConfig.getIdentityScope().clear();
        departmentDaoConfig.getIdentityScope().clear();
        departmentUserDaoConfig.getIdentityScope().clear();
        userDaoConfig.getIdentityScope().clear();
        checkInRecordDaoConfig.getIdentityScope().clear();
        settingDaoConfig.getIdentityScope().clear();
        contentItemDaoConfig.getIdentityScope().clear();
        userChildDaoConfig.getIdentityScope().clear();
        articleCategoryDaoConfig.getIdentityScope().clear();
        articleStateDaoConfig.getIdentityScope().clear();
        subscriptionsTrashcanDaoConfig.getIdentityScope().clear();
    }

    /**
     * Returns the single DAO built in the constructor; the getters below work the same way.
     */
    public NoticeDao getNoticeDao() {
        return noticeDao;
    }

    public DepartmentDao getDepartmentDao() {
        return departmentDao;
    }

    public DepartmentUserDao getDepartmentUserDao() {
        return departmentUserDao;
    }

    public UserDao getUserDao() {
        return userDao;
    }

    public CheckInRecordDao getCheckInRecordDao() {
        return checkInRecordDao;
    }

    public SettingDao getSettingDao() {
        return settingDao;
    }

    public ContentItemDao getContentItemDao() {
        return contentItemDao;
    }

    public UserChildDao getUserChildDao() {
        return userChildDao;
    }

    public ArticleCategoryDao getArticleCategoryDao() {
        return articleCategoryDao;
    }

    public ArticleStateDao getArticleStateDao() {
        return articleStateDao;
    }

    public SubscriptionsTrashcanDao getSubscriptionsTrashcanDao() {
        return subscriptionsTrashcanDao;
    }
}
