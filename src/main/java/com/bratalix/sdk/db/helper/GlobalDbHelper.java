/*
 * Keeps the device-wide login_user table in global.db through one shared instance. init opens the
 * database, saveLoginUser writes an account and moves the CURRENT flag onto it, clearCurrent drops
 * the flag and the token, and the getLoginUser lookups read one row back into a LoginUser. init
 * must run before saveLoginUser or clearCurrent, which use mDb without checking it. The lookups
 * instead return null while no database is open.
 */
package com.bratalix.sdk.db.helper;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.bratalix.sdk.db.entity.LoginUser;

/**
 * The database shared by all accounts of this device: one row per account that logged in here,
 * with its password, and the CURRENT flag on the account that is logged in now.
 */
public class GlobalDbHelper {

    private static final String TABLE = "login_user";

    private static GlobalDbHelper mInstance;

    private SQLiteDatabase mDb;
    private Context mContext;

    public static synchronized GlobalDbHelper getInstance() {
        if (mInstance == null) {
            mInstance = new GlobalDbHelper();
        }
        return mInstance;
    }

    public synchronized void init(Context context) {
        // Reopens only when nothing is open yet or a different Context is passed. Passing the same
        // Context twice keeps the open handle.
        if (mDb != null && context == mContext) {
            return;
        }
        mContext = context;
        // The schema is version 1 with an empty onUpgrade, so onCreate runs only when global.db
        // does not exist yet. A column added there is not added to an existing file by this code.
        mDb = new SQLiteOpenHelper(context, "global.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE " + TABLE + " (USER_ID INTEGER PRIMARY KEY, USERNAME TEXT UNIQUE, PASSWORD TEXT,"
                        + " TOKEN TEXT, ACTIVE INTEGER, STATUS INTEGER, LEVEL INTEGER, VIP INTEGER, HAS_REWARD INTEGER,"
                        + " HAS_NEW_REWARD INTEGER, DEPLOY_SCORE INTEGER, CURRENT INTEGER)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        }.getWritableDatabase();
    }

    /**
     * The account that is logged in now, or null.
     */
    public LoginUser getLoginUser() {
        // query reads only the first matching row. saveLoginUser clears the flag before setting
        // it, so writes through this class leave at most one row with CURRENT = 1.
        return query("CURRENT = 1", new String[0]);
    }

    /**
     * The account saved under this user name (phone), or null.
     */
    public LoginUser getLoginUser(String username) {
        return query("USERNAME = ?", new String[] { username });
    }

    /**
     * Saves the account and makes it the current one.
     */
    public void saveLoginUser(LoginUser user) {
        ContentValues values = new ContentValues();
        values.put("USER_ID", user.getUserId());
        values.put("USERNAME", user.getUsername());
        values.put("PASSWORD", user.getPassword());
        values.put("TOKEN", user.getToken());
        values.put("ACTIVE", user.isActive());
        values.put("STATUS", user.getStatus());
        values.put("LEVEL", user.getLevel());
        values.put("VIP", user.isVip());
        values.put("HAS_REWARD", user.isHasReward());
        values.put("HAS_NEW_REWARD", user.isHasNewReward());
        values.put("DEPLOY_SCORE", user.getDeployScore());
        // The Boolean is bound as 1, which is what the CURRENT = 1 selections match.
        values.put("CURRENT", true);
        mDb.beginTransaction();
        try {
            // Inside the transaction, the old current account first loses its flag and token, then
            // any row with this user name is deleted, then the new row is inserted. If a step
            // throws, endTransaction without setTransactionSuccessful rolls all of them back.
            // Example: A is current with a token; saveLoginUser(B) leaves A with CURRENT 0 and
            // TOKEN null, and B with CURRENT 1.
            clearCurrent();
            mDb.delete(TABLE, "USERNAME = ?", new String[] { user.getUsername() });
            // CONFLICT_REPLACE also removes a row that holds the same USER_ID under another user
            // name. The table therefore keeps one row per id and one per name.
            mDb.insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
            mDb.setTransactionSuccessful();
        } finally {
            mDb.endTransaction();
        }
    }

    /**
     * No account is logged in any more; the saved passwords stay.
     */
    public void clearCurrent() {
        ContentValues values = new ContentValues();
        values.put("CURRENT", false);
        values.putNull("TOKEN");
        // Only rows with CURRENT = 1 are touched, so with no current account this changes nothing.
        mDb.update(TABLE, values, "CURRENT = 1", null);
    }

    private LoginUser query(String selection, String[] args) {
        if (mDb == null) {
            return null;
        }
        Cursor c = mDb.query(TABLE, null, selection, args, null, null, null);
        try {
            if (!c.moveToFirst()) {
                return null;
            }
            LoginUser user = new LoginUser();
            user.setUserId(c.getLong(c.getColumnIndex("USER_ID")));
            user.setUsername(c.getString(c.getColumnIndex("USERNAME")));
            user.setPassword(c.getString(c.getColumnIndex("PASSWORD")));
            user.setToken(c.getString(c.getColumnIndex("TOKEN")));
            // Flag columns written as 1 or 0 become booleans through != 0.
            user.setActive(c.getInt(c.getColumnIndex("ACTIVE")) != 0);
            user.setStatus(c.getInt(c.getColumnIndex("STATUS")));
            user.setLevel(c.getInt(c.getColumnIndex("LEVEL")));
            user.setVip(c.getInt(c.getColumnIndex("VIP")) != 0);
            user.setHasReward(c.getInt(c.getColumnIndex("HAS_REWARD")) != 0);
            user.setHasNewReward(c.getInt(c.getColumnIndex("HAS_NEW_REWARD")) != 0);
            user.setDeployScore(c.getInt(c.getColumnIndex("DEPLOY_SCORE")));
            return user;
        } finally {
            c.close();
        }
    }
}
