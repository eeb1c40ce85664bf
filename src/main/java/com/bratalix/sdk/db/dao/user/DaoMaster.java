/*
 * Builds and evolves the SQLite schema for a set of greenDAO tables at schema version 12, and
 * hands out sessions over that schema. createAllTables and dropAllTables run each DAO's table
 * statement in one fixed order. OpenHelper.onCreate creates every table on a fresh database.
 * DevOpenHelper.onUpgrade applies cumulative per-version steps, so a database at any older version
 * ends at version 12. The constructor registers each DAO class, which fills daoConfigMap, and
 * newSession passes that map and the shared db to a DaoSession, so a new entity needs a
 * createTable, a dropTable, a registration and an upgrade step.
 */
package com.bratalix.sdk.db.dao.user;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.preference.PreferenceManager;
import android.util.Log;

import com.bratalix.sdk.db.entity.LoginUser;
import com.bratalix.sdk.db.helper.GlobalDbHelper;

import de.greenrobot.dao.AbstractDaoMaster;
import de.greenrobot.dao.identityscope.IdentityScopeType;

/** Master of DAO (schema version 12): knows all DAOs. */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * SQLiteOpenHelper compares this value with the version stored in the database file. Raising
     * it to 13 makes existing installs call onUpgrade with oldVersion 12, so a matching
     * "oldVersion < 13" block must be added at the end of onUpgrade.
     */
    public static final int SCHEMA_VERSION = 12;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(SQLiteDatabase db, boolean ifNotExists) {
        NoticeDao.createTable(db, ifNotExists);
        DepartmentDao.createTable(db, ifNotExists);
        DepartmentUserDao.createTable(db, ifNotExists);
        UserDao.createTable(db, ifNotExists);
        CheckInRecordDao.createTable(db, ifNotExists);
        SettingDao.createTable(db, ifNotExists);
        CommentDao.createTable(db, ifNotExists);
        FeedDao.createTable(db, ifNotExists);
        FeedMedicineTaskDao.createTable(db, ifNotExists);
        GardenMailDao.createTable(db, ifNotExists);
        ContentItemGroupDao.createTable(db, ifNotExists);
        ContentItemDao.createTable(db, ifNotExists);
        RevokedMessageDao.createTable(db, ifNotExists);
        ClassPictureDao.createTable(db, ifNotExists);
        ActivityDao.createTable(db, ifNotExists);
        LightAppDao.createTable(db, ifNotExists);
        UserChildDao.createTable(db, ifNotExists);
        ArticleCategoryDao.createTable(db, ifNotExists);
        ArticleStateDao.createTable(db, ifNotExists);
        QuoraDraftDao.createTable(db, ifNotExists);
        SubscriptionsTrashcanDao.createTable(db, ifNotExists);
        CourseHistoryDao.createTable(db, ifNotExists);
    }

    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(SQLiteDatabase db, boolean ifExists) {
        NoticeDao.dropTable(db, ifExists);
        DepartmentDao.dropTable(db, ifExists);
        DepartmentUserDao.dropTable(db, ifExists);
        UserDao.dropTable(db, ifExists);
        CheckInRecordDao.dropTable(db, ifExists);
        SettingDao.dropTable(db, ifExists);
        CommentDao.dropTable(db, ifExists);
        FeedDao.dropTable(db, ifExists);
        FeedMedicineTaskDao.dropTable(db, ifExists);
        GardenMailDao.dropTable(db, ifExists);
        ContentItemGroupDao.dropTable(db, ifExists);
        ContentItemDao.dropTable(db, ifExists);
        RevokedMessageDao.dropTable(db, ifExists);
        ClassPictureDao.dropTable(db, ifExists);
        ActivityDao.dropTable(db, ifExists);
        LightAppDao.dropTable(db, ifExists);
        UserChildDao.dropTable(db, ifExists);
        ArticleCategoryDao.dropTable(db, ifExists);
        ArticleStateDao.dropTable(db, ifExists);
        QuoraDraftDao.dropTable(db, ifExists);
        SubscriptionsTrashcanDao.dropTable(db, ifExists);
        CourseHistoryDao.dropTable(db, ifExists);
    }
    
    /**
     * Every helper built from this class opens the database at SCHEMA_VERSION, and onUpgrade is
     * left to subclasses.
     */
    public static abstract class OpenHelper extends SQLiteOpenHelper {

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // Builds the current schema in one pass instead of replaying the upgrade steps, so
            // columns that upgrades add with ALTER must also be in each DAO's createTable.
            createAllTables(db, false);
        }
    }
    
    /** Migrates the schema step by step from older versions. */
    public static class DevOpenHelper extends OpenHelper {

        /**
         * Kept for the version 10 and version 12 steps, which need a Context for shared
         * preferences and for GlobalDbHelper.
         */
        Context mContext;

        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
            mContext = context;
        }

        /**
         * Each block tests oldVersion < N, not equality, so every block after the stored version
         * runs in ascending order. For example, oldVersion 9 runs the blocks for 10, 11 and 12 and
         * skips the earlier ones. Order matters: class_picture is created in the block for 3 and
         * altered in the block for 11. ALTER TABLE ADD fails if the column already exists, so a
         * step must not be repeated.
         */
        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            if (oldVersion < 2) {
                Log.i("greenDAO", "Create RevokedMessage");
                // IF NOT EXISTS makes this create harmless when the table is already present.
                RevokedMessageDao.createTable(db, true);

                Log.i("greenDAO", "Update User");
                db.execSQL("ALTER TABLE user ADD 'ACTIVATED' INTEGER ");

                Log.i("greenDAO", "Update Feed");
                db.execSQL("ALTER TABLE feed ADD 'USER_TYPE' INTEGER ");
            }

            if (oldVersion < 3) {
                Log.i("greenDAO", "Create ClassPicture");
                ClassPictureDao.createTable(db, true);
            }

            if (oldVersion < 4) {
                Log.i("greenDAO", "Create Activity");
                ActivityDao.createTable(db, true);

                Log.i("greenDAO", "Update Feed");
                db.execSQL("ALTER TABLE feed ADD 'FEED_TYPE' INTEGER DEFAULT 0");
            }

            if (oldVersion < 5) {
                Log.i("greenDAO", "Update ContentItemGroup");
                db.execSQL("ALTER TABLE content_item_group ADD 'GARDEN_ID' INTEGER DEFAULT 0");
                Log.i("greenDAO", "Update Feed");
                db.execSQL("ALTER TABLE feed ADD 'LINK_URL' TEXT");
                Log.i("greenDAO", "Update User");
                // In SQLite, ALTER TABLE ADD with a DEFAULT gives existing rows the empty string
                // instead of NULL.
                db.execSQL("ALTER TABLE user ADD 'SORTED_FACTOR' TEXT DEFAULT ''");
                db.execSQL("UPDATE setting SET VALUE = 0 WHERE FIELD == 'CONTACT_LAST_SYNC'");
            }

            if (oldVersion < 6) {
                Log.i("greenDAO", "Create LightApp");
                LightAppDao.createTable(db, true);
            }

            if (oldVersion < 7) {
                Log.i("greenDAO", "Update User for add customName");
                db.execSQL("ALTER TABLE user ADD 'CUSTOM_NAME' TEXT DEFAULT ''");

                UserChildDao.createTable(db, true);

                db.execSQL("ALTER TABLE department_user ADD 'SORTED_FACTOR' TEXT");
                db.execSQL("ALTER TABLE department_user ADD 'NICK_NAME' TEXT");
                db.execSQL("ALTER TABLE user ADD 'COMBINED_NICKNAME' TEXT");

                db.execSQL("ALTER TABLE feed_medicine_task ADD 'CHILD_NAME' TEXT");
                db.execSQL("ALTER TABLE feed_medicine_task ADD 'CHILD_AVATAR' TEXT");
            }

            if (oldVersion < 8) {
                // Dropping and recreating discards every stored row, and the columns added in the
                // version 7 block, then rebuilds the table from FeedMedicineTaskDao's current
                // column list.
                FeedMedicineTaskDao.dropTable(db, true);
                FeedMedicineTaskDao.createTable(db, true);
            }

            if (oldVersion < 9) {
                Log.i("greenDAO", "Create table ArticleCategory and ArticleState");
                ArticleCategoryDao.createTable(db, true);
                ArticleStateDao.createTable(db, true);
            }

            if (oldVersion < 10) {
                // 版本10 在 user 表里加了一个 INVITED_TIME 的 column
                db.execSQL("ALTER TABLE user ADD 'INVITED_TIME' LONG");
                // Sets the boolean "flag" to true in the default shared preferences. commit writes
                // synchronously, so the value is stored before the upgrade continues.
                final SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(mContext);
                settings.edit().putBoolean("flag", true).commit();

            }

            if (oldVersion < 11) {
                db.execSQL("ALTER TABLE class_picture ADD 'ATTACH_TYPE' INTEGER");
                QuoraDraftDao.createTable(db, true);
            }

            if (oldVersion < 12) {
                Log.i("DaoMaster", "updateUser : true");
                SubscriptionsTrashcanDao.createTable(db, true);
                db.execSQL("ALTER TABLE user ADD 'ENTER_SCHOOL' BOOLEAN");
                db.execSQL("ALTER TABLE user ADD 'ACTIVE_TIME' LONG");

                CourseHistoryDao.createTable(db, true);
                // GlobalDbHelper is initialised with the saved Context before getLoginUser is
                // called on it.
                GlobalDbHelper.getInstance().init(mContext);

                LoginUser loginUser = GlobalDbHelper.getInstance().getLoginUser();

                // With no login user, no row is updated, and ENTER_SCHOOL stays NULL in every row.
                // A failing update is logged and swallowed, so the rest of the upgrade still runs.
                if(loginUser != null) {
                    try {
                        // 更新当前登录用户的 ENTER_SCHOOL 字段为1
                        db.execSQL("UPDATE user SET ENTER_SCHOOL = 1 WHERE USER_ID == " + loginUser.getUserId());
                    } catch (Exception e) {
                        Log.i("DaoMaster Exception", "UPDATE user Exception");
                    }
                } else {
                    Log.i("DaoMaster", "loginUser is  null");
                }
            }

            // Runs after any upgrade, whatever the starting version, so the contact and department
            // sync markers restart from zero.
            if (oldVersion != newVersion) setLastSync(db);
        }

        private void setLastSync(SQLiteDatabase db) {
            db.execSQL("UPDATE setting SET VALUE = 0 WHERE FIELD == 'CONTACT_LAST_SYNC'");
            // Has no WHERE clause, so LAST_SYNC becomes 0 on every department row.
            db.execSQL("UPDATE department SET LAST_SYNC = 0");
        }
    }

    /**
     * Creates a new {@link DaoMaster} with a new database connection to the given SQLite database.
     *
     * @param db {@link SQLiteDatabase} with your application's database (schema).
     */
    public DaoMaster(SQLiteDatabase db) {
        // registerDaoClass stores a DaoConfig per DAO class in daoConfigMap. A DAO left out of
        // this list cannot be used from any session.
        super(db, SCHEMA_VERSION);
        registerDaoClass(NoticeDao.class);
        registerDaoClass(DepartmentDao.class);
        registerDaoClass(DepartmentUserDao.class);
        registerDaoClass(UserDao.class);
        registerDaoClass(CheckInRecordDao.class);
        registerDaoClass(SettingDao.class);
        registerDaoClass(CommentDao.class);
        registerDaoClass(FeedDao.class);
        registerDaoClass(FeedMedicineTaskDao.class);
        registerDaoClass(GardenMailDao.class);
        registerDaoClass(ContentItemGroupDao.class);
        registerDaoClass(ContentItemDao.class);
        registerDaoClass(RevokedMessageDao.class);
        registerDaoClass(ClassPictureDao.class);
        registerDaoClass(ActivityDao.class);
        registerDaoClass(LightAppDao.class);
        registerDaoClass(UserChildDao.class);
        registerDaoClass(ArticleCategoryDao.class);
        registerDaoClass(ArticleStateDao.class);
        registerDaoClass(QuoraDraftDao.class);
        registerDaoClass(SubscriptionsTrashcanDao.class);
        registerDaoClass(CourseHistoryDao.class);
    }

    @Override
    public DaoSession newSession() {
        // Session scope caches entities per session, so loading the same key twice in one session
        // returns the same object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public DaoSession newSession(IdentityScopeType type) {
        // Lets the caller choose the identity scope, for example IdentityScopeType.None to skip
        // the entity cache.
        return new DaoSession(db, type, daoConfigMap);
    }

}
