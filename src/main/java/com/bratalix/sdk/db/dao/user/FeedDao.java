/*
 * Stores Feed objects in the feed table through greenDAO's AbstractDao, with every column except
 * the key nullable. bindValues turns entity fields into statement parameters, and readKey and both
 * readEntity variants read them back from a cursor, all using one column order: id, USER_TYPE,
 * FEED_TYPE, LINK_URL. Because no column is NOT NULL, each field is checked for null on the way in
 * and on the way out.
 */
package com.bratalix.sdk.db.dao.user;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.bratalix.sdk.db.entity.Feed;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "feed".
*/
public class FeedDao extends AbstractDao<Feed, Long> {

    public static final String TABLENAME = "feed";

    /**
     * Properties of entity Feed.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * userType and feedType are boxed Integers so an unset value can be stored and read back
         * as NULL.
         */
        public final static Property UserType = new Property(1, Integer.class, "userType", false, "USER_TYPE");
        public final static Property FeedType = new Property(2, Integer.class, "feedType", false, "FEED_TYPE");
        public final static Property LinkUrl = new Property(3, String.class, "linkUrl", false, "LINK_URL");
    };


    public FeedDao(DaoConfig config) {
        super(config);
    }
    
    public FeedDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // Choosing false fails when the table already exists; true makes a repeated call harmless.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'" + TABLENAME + "' (" + //
                "'_id' INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "'USER_TYPE' INTEGER," + // 1: userType
                "'FEED_TYPE' INTEGER," + // 2: feedType
                "'LINK_URL' TEXT);"); // 3: linkUrl
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'" + TABLENAME + "'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, Feed entity) {
        // Clearing first means any field left unbound below is written as NULL instead of keeping
        // a value from an earlier execution of the same statement.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        // Each Integer is unboxed and widened to long for bindLong and comes back through getInt.
        Integer userType = entity.getUserType();
        if (userType != null) {
            stmt.bindLong(2, userType);
        }
 
        Integer feedType = entity.getFeedType();
        if (feedType != null) {
            stmt.bindLong(3, feedType);
        }
 
        String linkUrl = entity.getLinkUrl();
        if (linkUrl != null) {
            stmt.bindString(4, linkUrl);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Feed readEntity(Cursor cursor, int offset) {
        // Builds the entity column by column from offset; with offset 0 linkUrl comes from column
        // 3, and a row holding only an id yields a Feed whose other fields are null.
        Feed entity = new Feed( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // userType
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // feedType
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // linkUrl
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Feed entity, int offset) {
        // Same layout as the constructor path, but overwrites the fields of an entity the caller
        // already holds.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserType(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setFeedType(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setLinkUrl(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(Feed entity, long rowId) {
        // Writes the rowId of the new row into the entity so later updates and deletes can find it
        // by key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(Feed entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // true allows the base class to update existing feed rows.
        return true;
    }
    
}
