package com.bratalix.sdk.db.dao.user;

import android.database.sqlite.SQLiteDatabase;

import com.bratalix.sdk.db.entity.Activity;
import com.bratalix.sdk.db.entity.ArticleCategory;
import com.bratalix.sdk.db.entity.ArticleState;
import com.bratalix.sdk.db.entity.CheckInRecord;
import com.bratalix.sdk.db.entity.ClassPicture;
import com.bratalix.sdk.db.entity.Comment;
import com.bratalix.sdk.db.entity.ContentItem;
import com.bratalix.sdk.db.entity.ContentItemGroup;
import com.bratalix.sdk.db.entity.CourseHistory;
import com.bratalix.sdk.db.entity.Department;
import com.bratalix.sdk.db.entity.DepartmentUser;
import com.bratalix.sdk.db.entity.Feed;
import com.bratalix.sdk.db.entity.FeedMedicineTask;
import com.bratalix.sdk.db.entity.GardenMail;
import com.bratalix.sdk.db.entity.LightApp;
import com.bratalix.sdk.db.entity.Notice;
import com.bratalix.sdk.db.entity.QuoraDraft;
import com.bratalix.sdk.db.entity.RevokedMessage;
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
 * Session of the current user's database: one DAO per table that DaoMaster knows.
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig noticeDaoConfig;
    private final DaoConfig departmentDaoConfig;
    private final DaoConfig departmentUserDaoConfig;
    private final DaoConfig userDaoConfig;
    private final DaoConfig checkInRecordDaoConfig;
    private final DaoConfig settingDaoConfig;
    private final DaoConfig commentDaoConfig;
    private final DaoConfig feedDaoConfig;
    private final DaoConfig feedMedicineTaskDaoConfig;
    private final DaoConfig gardenMailDaoConfig;
    private final DaoConfig contentItemGroupDaoConfig;
    private final DaoConfig contentItemDaoConfig;
    private final DaoConfig revokedMessageDaoConfig;
    private final DaoConfig classPictureDaoConfig;
    private final DaoConfig activityDaoConfig;
    private final DaoConfig lightAppDaoConfig;
    private final DaoConfig userChildDaoConfig;
    private final DaoConfig articleCategoryDaoConfig;
    private final DaoConfig articleStateDaoConfig;
    private final DaoConfig quoraDraftDaoConfig;
    private final DaoConfig subscriptionsTrashcanDaoConfig;
    private final DaoConfig courseHistoryDaoConfig;

    private final NoticeDao noticeDao;
    private final DepartmentDao departmentDao;
    private final DepartmentUserDao departmentUserDao;
    private final UserDao userDao;
    private final CheckInRecordDao checkInRecordDao;
    private final SettingDao settingDao;
    private final CommentDao commentDao;
    private final FeedDao feedDao;
    private final FeedMedicineTaskDao feedMedicineTaskDao;
    private final GardenMailDao gardenMailDao;
    private final ContentItemGroupDao contentItemGroupDao;
    private final ContentItemDao contentItemDao;
    private final RevokedMessageDao revokedMessageDao;
    private final ClassPictureDao classPictureDao;
    private final ActivityDao activityDao;
    private final LightAppDao lightAppDao;
    private final UserChildDao userChildDao;
    private final ArticleCategoryDao articleCategoryDao;
    private final ArticleStateDao articleStateDao;
    private final QuoraDraftDao quoraDraftDao;
    private final SubscriptionsTrashcanDao subscriptionsTrashcanDao;
    private final CourseHistoryDao courseHistoryDao;

    public DaoSession(SQLiteDatabase db, IdentityScopeType type,
                      Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);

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

        commentDaoConfig = daoConfigMap.get(CommentDao.class).clone();
        commentDaoConfig.initIdentityScope(type);

        feedDaoConfig = daoConfigMap.get(FeedDao.class).clone();
        feedDaoConfig.initIdentityScope(type);

        feedMedicineTaskDaoConfig = daoConfigMap.get(FeedMedicineTaskDao.class).clone();
        feedMedicineTaskDaoConfig.initIdentityScope(type);

        gardenMailDaoConfig = daoConfigMap.get(GardenMailDao.class).clone();
        gardenMailDaoConfig.initIdentityScope(type);

        contentItemGroupDaoConfig = daoConfigMap.get(ContentItemGroupDao.class).clone();
        contentItemGroupDaoConfig.initIdentityScope(type);

        contentItemDaoConfig = daoConfigMap.get(ContentItemDao.class).clone();
        contentItemDaoConfig.initIdentityScope(type);

        revokedMessageDaoConfig = daoConfigMap.get(RevokedMessageDao.class).clone();
        revokedMessageDaoConfig.initIdentityScope(type);

        classPictureDaoConfig = daoConfigMap.get(ClassPictureDao.class).clone();
        classPictureDaoConfig.initIdentityScope(type);

        activityDaoConfig = daoConfigMap.get(ActivityDao.class).clone();
        activityDaoConfig.initIdentityScope(type);

        lightAppDaoConfig = daoConfigMap.get(LightAppDao.class).clone();
        lightAppDaoConfig.initIdentityScope(type);

        userChildDaoConfig = daoConfigMap.get(UserChildDao.class).clone();
        userChildDaoConfig.initIdentityScope(type);

        articleCategoryDaoConfig = daoConfigMap.get(ArticleCategoryDao.class).clone();
        articleCategoryDaoConfig.initIdentityScope(type);

        articleStateDaoConfig = daoConfigMap.get(ArticleStateDao.class).clone();
        articleStateDaoConfig.initIdentityScope(type);

        quoraDraftDaoConfig = daoConfigMap.get(QuoraDraftDao.class).clone();
        quoraDraftDaoConfig.initIdentityScope(type);

        subscriptionsTrashcanDaoConfig = daoConfigMap.get(SubscriptionsTrashcanDao.class).clone();
        subscriptionsTrashcanDaoConfig.initIdentityScope(type);

        courseHistoryDaoConfig = daoConfigMap.get(CourseHistoryDao.class).clone();
        courseHistoryDaoConfig.initIdentityScope(type);

        noticeDao = new NoticeDao(noticeDaoConfig, this);
        departmentDao = new DepartmentDao(departmentDaoConfig, this);
        departmentUserDao = new DepartmentUserDao(departmentUserDaoConfig, this);
        userDao = new UserDao(userDaoConfig, this);
        checkInRecordDao = new CheckInRecordDao(checkInRecordDaoConfig, this);
        settingDao = new SettingDao(settingDaoConfig, this);
        commentDao = new CommentDao(commentDaoConfig, this);
        feedDao = new FeedDao(feedDaoConfig, this);
        feedMedicineTaskDao = new FeedMedicineTaskDao(feedMedicineTaskDaoConfig, this);
        gardenMailDao = new GardenMailDao(gardenMailDaoConfig, this);
        contentItemGroupDao = new ContentItemGroupDao(contentItemGroupDaoConfig, this);
        contentItemDao = new ContentItemDao(contentItemDaoConfig, this);
        revokedMessageDao = new RevokedMessageDao(revokedMessageDaoConfig, this);
        classPictureDao = new ClassPictureDao(classPictureDaoConfig, this);
        activityDao = new ActivityDao(activityDaoConfig, this);
        lightAppDao = new LightAppDao(lightAppDaoConfig, this);
        userChildDao = new UserChildDao(userChildDaoConfig, this);
        articleCategoryDao = new ArticleCategoryDao(articleCategoryDaoConfig, this);
        articleStateDao = new ArticleStateDao(articleStateDaoConfig, this);
        quoraDraftDao = new QuoraDraftDao(quoraDraftDaoConfig, this);
        subscriptionsTrashcanDao = new SubscriptionsTrashcanDao(subscriptionsTrashcanDaoConfig, this);
        courseHistoryDao = new CourseHistoryDao(courseHistoryDaoConfig, this);

        registerDao(Notice.class, noticeDao);
        registerDao(Department.class, departmentDao);
        registerDao(DepartmentUser.class, departmentUserDao);
        registerDao(User.class, userDao);
        registerDao(CheckInRecord.class, checkInRecordDao);
        registerDao(Setting.class, settingDao);
        registerDao(Comment.class, commentDao);
        registerDao(Feed.class, feedDao);
        registerDao(FeedMedicineTask.class, feedMedicineTaskDao);
        registerDao(GardenMail.class, gardenMailDao);
        registerDao(ContentItemGroup.class, contentItemGroupDao);
        registerDao(ContentItem.class, contentItemDao);
        registerDao(RevokedMessage.class, revokedMessageDao);
        registerDao(ClassPicture.class, classPictureDao);
        registerDao(Activity.class, activityDao);
        registerDao(LightApp.class, lightAppDao);
        registerDao(UserChild.class, userChildDao);
        registerDao(ArticleCategory.class, articleCategoryDao);
        registerDao(ArticleState.class, articleStateDao);
        registerDao(QuoraDraft.class, quoraDraftDao);
        registerDao(SubscriptionsTrashcan.class, subscriptionsTrashcanDao);
        registerDao(CourseHistory.class, courseHistoryDao);
    }

    public void clear() {
        noticeDaoConfig.getIdentityScope().clear();
        departmentDaoConfig.getIdentityScope().clear();
        departmentUserDaoConfig.getIdentityScope().clear();
        userDaoConfig.getIdentityScope().clear();
        checkInRecordDaoConfig.getIdentityScope().clear();
        settingDaoConfig.getIdentityScope().clear();
        commentDaoConfig.getIdentityScope().clear();
        feedDaoConfig.getIdentityScope().clear();
        feedMedicineTaskDaoConfig.getIdentityScope().clear();
        gardenMailDaoConfig.getIdentityScope().clear();
        contentItemGroupDaoConfig.getIdentityScope().clear();
        contentItemDaoConfig.getIdentityScope().clear();
        revokedMessageDaoConfig.getIdentityScope().clear();
        classPictureDaoConfig.getIdentityScope().clear();
        activityDaoConfig.getIdentityScope().clear();
        lightAppDaoConfig.getIdentityScope().clear();
        userChildDaoConfig.getIdentityScope().clear();
        articleCategoryDaoConfig.getIdentityScope().clear();
        articleStateDaoConfig.getIdentityScope().clear();
        quoraDraftDaoConfig.getIdentityScope().clear();
        subscriptionsTrashcanDaoConfig.getIdentityScope().clear();
        courseHistoryDaoConfig.getIdentityScope().clear();
    }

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

    public CommentDao getCommentDao() {
        return commentDao;
    }

    public FeedDao getFeedDao() {
        return feedDao;
    }

    public FeedMedicineTaskDao getFeedMedicineTaskDao() {
        return feedMedicineTaskDao;
    }

    public GardenMailDao getGardenMailDao() {
        return gardenMailDao;
    }

    public ContentItemGroupDao getContentItemGroupDao() {
        return contentItemGroupDao;
    }

    public ContentItemDao getContentItemDao() {
        return contentItemDao;
    }

    public RevokedMessageDao getRevokedMessageDao() {
        return revokedMessageDao;
    }

    public ClassPictureDao getClassPictureDao() {
        return classPictureDao;
    }

    public ActivityDao getActivityDao() {
        return activityDao;
    }

    public LightAppDao getLightAppDao() {
        return lightAppDao;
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

    public QuoraDraftDao getQuoraDraftDao() {
        return quoraDraftDao;
    }

    public SubscriptionsTrashcanDao getSubscriptionsTrashcanDao() {
        return subscriptionsTrashcanDao;
    }

    public CourseHistoryDao getCourseHistoryDao() {
        return courseHistoryDao;
    }

}
