/*
 * Stores RevokedMessage objects in the revoked_message table via greenDAO's AbstractDao. The table
 * has an autoincrement _id key and a MSG_ID text column declared UNIQUE, so it keeps at most one
 * row per non-null msgId. bindValues writes these as parameters 1 and 2, and the cursor readers
 * take them from offset and offset+1.
 */
package com.bratalix.sdk.db.dao.user;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.bratalix.sdk.db.entity.RevokedMessage;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "revoked_message".
*/
public class RevokedMessageDao extends AbstractDao<RevokedMessage, Long> {

    public static final String TABLENAME = "revoked_message";

    /**
     * Properties of entity RevokedMessage.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property MsgId = new Property(1, String.class, "msgId", false, "MSG_ID");
    };


    public RevokedMessageDao(DaoConfig config) {
        super(config);
    }
    
    public RevokedMessageDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Because MSG_ID is UNIQUE, inserting a second row with the same non-null msgId violates
        // the constraint, while several rows may have a NULL msgId.
        db.execSQL("CREATE TABLE " + constraint + "'" + TABLENAME + "' (" + //
                "'_id' INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "'MSG_ID' TEXT UNIQUE );"); // 1: msgId
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'" + TABLENAME + "'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, RevokedMessage entity) {
        // Reset first so a null msgId is stored as NULL, not as the msgId bound for a previous
        // entity on this statement.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String msgId = entity.getMsgId();
        if (msgId != null) {
            stmt.bindString(2, msgId);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public RevokedMessage readEntity(Cursor cursor, int offset) {
        // Reads id and msgId from offset and offset+1, turning SQL NULL into Java null for both.
        RevokedMessage entity = new RevokedMessage( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // msgId
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, RevokedMessage entity, int offset) {
        // Updates an existing entity in place with the same two-column mapping.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMsgId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(RevokedMessage entity, long rowId) {
        // The row id from the insert becomes the entity's id and its key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(RevokedMessage entity) {
        // Null for a null entity or one not yet stored.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // true allows updates of existing rows by key.
        return true;
    }
    
}
