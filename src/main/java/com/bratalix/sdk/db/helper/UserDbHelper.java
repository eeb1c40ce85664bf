/*
 * Wraps one greenDAO DaoSession on a per-user database file and offers save and read methods for
 * each cached table. Most saves are upserts keyed on the server id: they look up the stored row by
 * that id, copy its local key onto the incoming entity, and call insertOrReplace. A known item
 * therefore overwrites its row, and a new one gets a fresh key. Children and content items are
 * instead replaced by a delete followed by an insert. init must run before any other method,
 * because each one reads mDaoSession without a null check.
 */
package com.bratalix.sdk.db.helper;

import android.content.Context;

import com.bratalix.sdk.db.dao.user.ArticleCategoryDao;
import com.bratalix.sdk.db.dao.user.ArticleStateDao;
import com.bratalix.sdk.db.dao.user.CheckInRecordDao;
import com.bratalix.sdk.db.dao.user.ContentItemDao;
import com.bratalix.sdk.db.dao.user.DaoMaster;
import com.bratalix.sdk.db.dao.user.DaoSession;
import com.bratalix.sdk.db.dao.user.DepartmentDao;
import com.bratalix.sdk.db.dao.user.DepartmentUserDao;
import com.bratalix.sdk.db.dao.user.NoticeDao;
import com.bratalix.sdk.db.dao.user.SettingDao;
import com.bratalix.sdk.db.dao.user.SubscriptionsTrashcanDao;
import com.bratalix.sdk.db.dao.user.UserChildDao;
import com.bratalix.sdk.db.dao.user.UserDao;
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

import java.util.List;

/**
 * The logged-in user's own database ("user_&lt;userId&gt;.db"): that user, the children, settings,
 * departments and the cached feeds.
 */
public class UserDbHelper {

    private static UserDbHelper mInstance;

    /**
     * Shared by every method, and replaced rather than reused whenever init opens another user's
     * file.
     */
    private DaoSession mDaoSession;
    private long mUserId;
    private Context mContext;

    public static synchronized UserDbHelper getInstance() {
        if (mInstance == null) {
            mInstance = new UserDbHelper();
        }
        return mInstance;
    }

    /**
     * Opens the database of this user, unless it is the one already open.
     */
    public synchronized void init(Context context, long userId) {
        // Returns early only when a session exists for the same user id and the same Context. Any
        // other combination opens the file again.
        if (mDaoSession != null && mUserId == userId && context == mContext) {
            return;
        }
        mContext = context;
        // Each user id gets its own file: for example, user id 42 opens user_42.db, so two
        // accounts' rows sit in separate files.
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(context, "user_" + userId + ".db", null);
        mDaoSession = new DaoMaster(helper.getWritableDatabase()).newSession();
        mUserId = userId;
    }

    public void saveUser(User user) {
        UserDao dao = mDaoSession.getUserDao();
        // unique() returns null when no row has this user id. Copying the stored key makes
        // insertOrReplace overwrite that row instead of adding a second one for the same user. The
        // passed User is changed in place.
        User old = dao.queryBuilder().where(UserDao.Properties.UserId.eq(user.getUserId())).unique();
        user.setId(old == null ? null : old.getId());
        dao.insertOrReplace(user);
    }

    public User getUserById(long userId) {
        return mDaoSession.getUserDao().queryBuilder().where(UserDao.Properties.UserId.eq(userId)).unique();
    }

    /**
     * Replaces the children of this parent.
     */
    public void saveUserChildren(long parentId, List<UserChild> children) {
        UserChildDao dao = mDaoSession.getUserChildDao();
        // Deletes the rows now stored under parentId, then inserts the list as given. A child
        // whose own parentId differs from the argument is stored under that other parent, and it
        // is not among the rows this call deletes next time.
        dao.deleteInTx(getUserChildList(parentId));
        dao.insertInTx(children);
    }

    public List<UserChild> getUserChildList(long userId) {
        return mDaoSession.getUserChildDao().queryBuilder().where(UserChildDao.Properties.ParentId.eq(userId)).list();
    }

    public void saveSetting(String field, String value) {
        SettingDao dao = mDaoSession.getSettingDao();
        Setting setting = dao.queryBuilder().where(SettingDao.Properties.Field.eq(field)).unique();
        if (setting == null) {
            // A new Setting gets a null key so the insert assigns one. The setValue below is what
            // updates an existing row.
            setting = new Setting(null, field, value);
        }
        setting.setValue(value);
        dao.insertOrReplace(setting);
    }

    public String getSetting(String field, String defaultValue) {
        Setting setting = mDaoSession.getSettingDao().queryBuilder().where(SettingDao.Properties.Field.eq(field)).unique();
        // A stored null value also falls back to the default. Example:
        // getSetting("CONTACT_LAST_SYNC", "x") returns "x" before any save and "0" after
        // updateDepartmentSYNC.
        return setting == null || setting.getValue() == null ? defaultValue : setting.getValue();
    }

    /**
     * Adds the departments, or updates the ones already stored.
     */
    public void saveDepartments(List<Department> departments) {
        DepartmentDao dao = mDaoSession.getDepartmentDao();
        for (Department department : departments) {
            Department old = dao.queryBuilder().where(DepartmentDao.Properties.DepartmentId.eq(department.getDepartmentId())).unique();
            // Same key-copy upsert as saveUser, with one lookup per department.
            department.setId(old == null ? null : old.getId());
            dao.insertOrReplace(department);
        }
    }

    public List<Department> getAllDepartment() {
        return mDaoSession.getDepartmentDao().loadAll();
    }

    public void saveDepartmentUser(long departmentId, long userId, String sortedFactor, String nickName) {
        DepartmentUserDao dao = mDaoSession.getDepartmentUserDao();
        DepartmentUser old = departmentUser(userId, departmentId);
        // Keeps one row per pair of user and department: an existing pair's key is reused, and its
        // sort factor and nickname are overwritten.
        dao.insertOrReplace(new DepartmentUser(old == null ? null : old.getId(), departmentId, userId, sortedFactor, nickName));
    }

    public String getDepartmentUserNickName(long userId, long departmentId) {
        DepartmentUser departmentUser = departmentUser(userId, departmentId);
        return departmentUser == null ? null : departmentUser.getNickName();
    }

    private DepartmentUser departmentUser(long userId, long departmentId) {
        // Both conditions must match, and unique() yields null when the pair is missing.
        return mDaoSession.getDepartmentUserDao().queryBuilder().where(DepartmentUserDao.Properties.UserId.eq(userId),
                DepartmentUserDao.Properties.DepartmentId.eq(departmentId)).unique();
    }

    /**
     * The next contact sync fetches every department again.
     */
    public void updateDepartmentSYNC() {
        // Resets the shared marker first, then sets each department's lastSync to 0, writing every
        // department back with its own update.
        saveSetting("CONTACT_LAST_SYNC", "0");
        for (Department department : getAllDepartment()) {
            department.setLastSync(0L);
            mDaoSession.getDepartmentDao().update(department);
        }
    }

    /**
     * Deletes the departments; the next contact sync fetches them all again.
     */
    public void deleteAllDepartment() {
        // Only departments are cleared; DepartmentUser rows stay in their table.
        mDaoSession.getDepartmentDao().deleteAll();
        saveSetting("CONTACT_LAST_SYNC", "0");
    }

    public List<ArticleCategory> loadAllCategory() {
        // The order follows the SortFactor each category carried when it was saved, since
        // saveAllCategory does not change that value.
        return mDaoSession.getArticleCategoryDao().queryBuilder().orderAsc(ArticleCategoryDao.Properties.SortFactor).list();
    }

    /**
     * Stores the categories in this order, replacing the stored ones of the same ids.
     */
    public void saveAllCategory(List<ArticleCategory> categories) {
        ArticleCategoryDao dao = mDaoSession.getArticleCategoryDao();
        for (ArticleCategory category : categories) {
            ArticleCategory old = dao.queryBuilder().where(ArticleCategoryDao.Properties.CategoryId.eq(category.getCategoryId())).unique();
            // Upsert on categoryId, as in saveUser. A stored category missing from the list is
            // kept, so removals go through deletedCategory.
            category.setId(old == null ? null : old.getId());
            dao.insertOrReplace(category);
        }
    }

    public void updateCategory(long categoryId, String name) {
        ArticleCategory category = mDaoSession.getArticleCategoryDao().queryBuilder()
                .where(ArticleCategoryDao.Properties.CategoryId.eq(categoryId)).unique();
        // An unknown category id changes nothing.
        if (category != null) {
            category.setName(name);
            mDaoSession.getArticleCategoryDao().update(category);
        }
    }

    public void deletedCategory(long categoryId) {
        // Runs a single SQL DELETE, and entity objects already loaded in this session are not
        // detached by it.
        mDaoSession.getArticleCategoryDao().queryBuilder().where(ArticleCategoryDao.Properties.CategoryId.eq(categoryId))
                .buildDelete().executeDeleteWithoutDetachingEntities();
    }

    /**
     * Replaces the cached items of this content type.
     */
    public void saveContentItems(List<ContentItem> items, int contentType) {
        ContentItemDao dao = mDaoSession.getContentItemDao();
        // Every cached item of this type is deleted before the insert. Items whose own contentType
        // differs are stored under that type and survive the next call for this one.
        dao.queryBuilder().where(ContentItemDao.Properties.ContentType.eq(contentType)).buildDelete()
                .executeDeleteWithoutDetachingEntities();
        dao.insertInTx(items);
    }

    /**
     * The cached items of this content type, newest first.
     */
    public List<ContentItem> getLatestContentItems(int contentType) {
        return mDaoSession.getContentItemDao().queryBuilder().where(ContentItemDao.Properties.ContentType.eq(contentType))
                .orderDesc(ContentItemDao.Properties.PublishTime).list();
    }

    public ContentItem getLatestOneContentItems(int contentType) {
        // Loads the full sorted list and takes its head, or returns null when the type has no
        // items.
        List<ContentItem> items = getLatestContentItems(contentType);
        return items.isEmpty() ? null : items.get(0);
    }

    public void deleteItemByIdAndType(long id, int type) {
        // Both the item id and the content type must match, so an item id shared by two types is
        // deleted for one type only.
        mDaoSession.getContentItemDao().queryBuilder()
                .where(ContentItemDao.Properties.ItemId.eq(id), ContentItemDao.Properties.ContentType.eq(type)).buildDelete()
                .executeDeleteWithoutDetachingEntities();
    }

    /**
     * Adds the notices, or updates the ones already stored.
     */
    public void saveNotices(List<Notice> notices) {
        NoticeDao dao = mDaoSession.getNoticeDao();
        for (Notice notice : notices) {
            Notice old = dao.queryBuilder().where(NoticeDao.Properties.NoticeId.eq(notice.getNoticeId())).unique();
            // The incoming notice replaces every column of the stored row, isRead included. A
            // notice marked read by readNotice therefore takes the isRead value of the incoming
            // object.
            notice.setId(old == null ? null : old.getId());
            dao.insertOrReplace(notice);
        }
    }

    public Notice getLatestNotice() {
        // Sorted by sendTime descending and limited to one row, so only the newest notice is
        // loaded.
        List<Notice> notices = mDaoSession.getNoticeDao().queryBuilder().orderDesc(NoticeDao.Properties.SendTime).limit(1).list();
        return notices.isEmpty() ? null : notices.get(0);
    }

    public void readNotice(long noticeId) {
        Notice notice = mDaoSession.getNoticeDao().queryBuilder().where(NoticeDao.Properties.NoticeId.eq(noticeId)).unique();
        // Unknown notice ids are ignored.
        if (notice != null) {
            notice.setIsRead(true);
            mDaoSession.getNoticeDao().update(notice);
        }
    }

    /**
     * Adds the card swipes, or updates the ones already stored.
     */
    public void saveCheckInRecords(List<CheckInRecord> records) {
        CheckInRecordDao dao = mDaoSession.getCheckInRecordDao();
        for (CheckInRecord record : records) {
            CheckInRecord old = dao.queryBuilder().where(CheckInRecordDao.Properties.CheckInRecordId.eq(record.getCheckInRecordId()))
                    .unique();
            // Upsert on the check-in record id, as in saveNotices.
            record.setId(old == null ? null : old.getId());
            dao.insertOrReplace(record);
        }
    }

    public CheckInRecord getLatestCheckInRecord() {
        // Returns the newest row by checkInTime, or null when nothing is stored.
        List<CheckInRecord> records = mDaoSession.getCheckInRecordDao().queryBuilder()
                .orderDesc(CheckInRecordDao.Properties.CheckInTime).limit(1).list();
        return records.isEmpty() ? null : records.get(0);
    }

    public List<SubscriptionsTrashcan> getTrashcanList() {
        return mDaoSession.getSubscriptionsTrashcanDao().loadAll();
    }

    public void addTrashcan(long accountId, long timestamp) {
        SubscriptionsTrashcanDao dao = mDaoSession.getSubscriptionsTrashcanDao();
        SubscriptionsTrashcan old = dao.queryBuilder().where(SubscriptionsTrashcanDao.Properties.AccountId.eq(accountId)).unique();
        // Keeps one entry per account: adding an account already present only replaces its
        // timestamp.
        dao.insertOrReplace(new SubscriptionsTrashcan(old == null ? null : old.getId(), accountId, timestamp));
    }

    public void deleteTrashcan(long accountId) {
        mDaoSession.getSubscriptionsTrashcanDao().queryBuilder().where(SubscriptionsTrashcanDao.Properties.AccountId.eq(accountId))
                .buildDelete().executeDeleteWithoutDetachingEntities();
    }

    /**
     * Adds the articles not stored yet, as unread; the ones already stored keep their read state.
     */
    public void saveAllArticleState(List<ArticleState> states) {
        ArticleStateDao dao = mDaoSession.getArticleStateDao();
        for (ArticleState state : states) {
            // The count is taken per item after earlier items were inserted, so of two entries
            // with the same article id only the first is stored. A row already stored is left
            // untouched, so its read state stays.
            long count = dao.queryBuilder().where(ArticleStateDao.Properties.ArticleId.eq(state.getArticleId())).count();
            if (count == 0) {
                // Clears any incoming key so the insert gets a fresh one. The new row keeps the
                // readState of the passed object.
                state.setId(null);
                dao.insert(state);
            }
        }
    }

    public List<ArticleState> getArticleStateList() {
        return mDaoSession.getArticleStateDao().loadAll();
    }

    /**
     * Marks the article as read.
     */
    public void changeState(long articleId) {
        ArticleStateDao dao = mDaoSession.getArticleStateDao();
        ArticleState state = dao.queryBuilder().where(ArticleStateDao.Properties.ArticleId.eq(articleId)).unique();
        // An article without a row gets one created as read; otherwise the existing row is set to
        // read. Repeating the call therefore changes nothing more.
        if (state == null) {
            dao.insert(new ArticleState(null, articleId, true));
        } else {
            state.setReadState(true);
            dao.update(state);
        }
    }
}
