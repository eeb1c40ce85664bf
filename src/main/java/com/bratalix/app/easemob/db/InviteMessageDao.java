package com.bratalix.app.easemob.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The invitations (to a chat group or to be a friend) that came with chat messages, kept per
 * sender or group.
 */
public class InviteMessageDao {

    private static final String TABLE = "new_friends_msgs";

    private final SQLiteOpenHelper mHelper;

    public InviteMessageDao(Context context) {
        // The table is created the first time invite_messages.db is opened, which happens lazily
        // on the first getWritableDatabase call.
        mHelper = new SQLiteOpenHelper(context, "invite_messages.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE " + TABLE + " (id INTEGER PRIMARY KEY AUTOINCREMENT, username TEXT, groupid TEXT,"
                        + " groupname TEXT, reason TEXT, status INTEGER, time INTEGER)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    /**
     * Removes the invitations of this user or group.
     */
    public void deleteMessage(String from) {
        // The same value is matched against both columns, so one call removes a user's invitations
        // and those of a group with that id. Deleting no rows is not an error.
        mHelper.getWritableDatabase().delete(TABLE, "username = ? OR groupid = ?", new String[] { from, from });
    }
}
