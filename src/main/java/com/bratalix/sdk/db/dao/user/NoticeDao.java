/*
 * Reads and writes Notice objects in the notice table using greenDAO's AbstractDao. The static
 * helpers run the DDL, and bindValues fills statement parameters 1 to 8 from an entity. readKey
 * and the readEntity pair pull columns offset to offset+7 back out, all in one shared column
 * order. NOTICE_ID and SEND_TIME are NOT NULL and carried as primitive longs, NOTICE_ID is also
 * UNIQUE, and isRead is stored as INTEGER 1 or 0.
 */
package com.bratalix.sdk.db.dao.user;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.bratalix.sdk.db.entity.Notice;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "notice".
*/
public class NoticeDao extends AbstractDao<Notice, Long> {

    public static final String TABLENAME = "notice";

    /**
     * Properties of entity Notice.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * noticeId and sendTime use long.class to match their NOT NULL columns; sendUserId uses
         * Long because its column accepts NULL.
         */
        public final static Property NoticeId = new Property(1, long.class, "noticeId", false, "NOTICE_ID");
        public final static Property Content = new Property(2, String.class, "content", false, "CONTENT");
        public final static Property SendUserId = new Property(3, Long.class, "sendUserId", false, "SEND_USER_ID");
        public final static Property SendTime = new Property(4, long.class, "sendTime", false, "SEND_TIME");
        public final static Property IsRead = new Property(5, Boolean.class, "isRead", false, "IS_READ");
        public final static Property SenderName = new Property(6, String.class, "senderName", false, "SENDER_NAME");
        public final static Property SenderAvatar = new Property(7, String.class, "senderAvatar", false, "SENDER_AVATAR");
    };


    public NoticeDao(DaoConfig config) {
        super(config);
    }
    
    public NoticeDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // NOTICE_ID INTEGER NOT NULL UNIQUE means every row needs a notice id and no two rows may
        // share one, so inserting the same notice twice violates the constraint.
        db.execSQL("CREATE TABLE " + constraint + "'" + TABLENAME + "' (" + //
                "'_id' INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "'NOTICE_ID' INTEGER NOT NULL UNIQUE ," + // 1: noticeId
                "'CONTENT' TEXT," + // 2: content
                "'SEND_USER_ID' INTEGER," + // 3: sendUserId
                "'SEND_TIME' INTEGER NOT NULL ," + // 4: sendTime
                "'IS_READ' INTEGER," + // 5: isRead
                "'SENDER_NAME' TEXT," + // 6: senderName
                "'SENDER_AVATAR' TEXT);"); // 7: senderAvatar
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'" + TABLENAME + "'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, Notice entity) {
        // All parameters are reset before binding so a null optional field is saved as NULL rather
        // than the value bound on a previous run.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Bound without a null check: the property is a primitive long and the column rejects
        // NULL.
        stmt.bindLong(2, entity.getNoticeId());
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(3, content);
        }
 
        Long sendUserId = entity.getSendUserId();
        if (sendUserId != null) {
            stmt.bindLong(4, sendUserId);
        }
        // sendTime is bound the same way as noticeId, unconditionally.
        stmt.bindLong(5, entity.getSendTime());
 
        Boolean isRead = entity.getIsRead();
        if (isRead != null) {
            // true is stored as 1 and false as 0; a null isRead leaves the column NULL.
            stmt.bindLong(6, isRead ? 1l: 0l);
        }
 
        String senderName = entity.getSenderName();
        if (senderName != null) {
            stmt.bindString(7, senderName);
        }
 
        String senderAvatar = entity.getSenderAvatar();
        if (senderAvatar != null) {
            stmt.bindString(8, senderAvatar);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Notice readEntity(Cursor cursor, int offset) {
        // Builds the entity from eight columns starting at offset. The NOT NULL columns at
        // offset+1 and offset+4 are read with getLong directly, and the rest only when isNull is
        // false. isRead reads back true for any non-zero value, so 1 gives true and 0 gives false.
        Notice entity = new Notice( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // noticeId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // content
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // sendUserId
            cursor.getLong(offset + 4), // sendTime
            cursor.isNull(offset + 5) ? null : cursor.getShort(offset + 5) != 0, // isRead
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // senderName
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7) // senderAvatar
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Notice entity, int offset) {
        // Same mapping as above, applied to an entity the caller already owns.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setNoticeId(cursor.getLong(offset + 1));
        entity.setContent(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setSendUserId(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setSendTime(cursor.getLong(offset + 4));
        entity.setIsRead(cursor.isNull(offset + 5) ? null : cursor.getShort(offset + 5) != 0);
        entity.setSenderName(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setSenderAvatar(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(Notice entity, long rowId) {
        // Records the id SQLite assigned to the new row in the entity and returns it.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(Notice entity) {
        // Null when the entity is null or has no id yet.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        return true;
    }
    
}
