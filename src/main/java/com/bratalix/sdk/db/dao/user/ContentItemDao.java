/*
 * Moves ContentItem objects between Java and the six-column content_item table through greenDAO's
 * AbstractDao. bindValues fills an insert or update statement parameter by parameter, the two
 * readEntity overloads build a new entity or refresh an existing one from a cursor row starting at
 * a given column offset, and updateKeyAfterInsert writes the generated _id back. Properties,
 * createTable, bindValues and both readers share the same column positions, so they must change
 * together.
 */
package com.bratalix.sdk.db.dao.user;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.bratalix.sdk.db.entity.ContentItem;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "content_item".
*/
public class ContentItemDao extends AbstractDao<ContentItem, Long> {

    public static final String TABLENAME = "content_item";

    /**
     * Properties of entity ContentItem.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ItemId = new Property(1, Long.class, "itemId", false, "ITEM_ID");
        /**
         * contentType and publishTime use primitive types to match their NOT NULL columns; the
         * other four properties are boxed and may be null.
         */
        public final static Property ContentType = new Property(2, int.class, "contentType", false, "CONTENT_TYPE");
        public final static Property Title = new Property(3, String.class, "title", false, "TITLE");
        public final static Property Summary = new Property(4, String.class, "summary", false, "SUMMARY");
        public final static Property PublishTime = new Property(5, long.class, "publishTime", false, "PUBLISH_TIME");
    };


    public ContentItemDao(DaoConfig config) {
        super(config);
    }
    
    public ContentItemDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // With ifNotExists false the SQL is CREATE TABLE 'content_item' (... 'PUBLISH_TIME'
        // INTEGER NOT NULL ); so running it a second time fails because the table already exists.
        db.execSQL("CREATE TABLE " + constraint + "'" + TABLENAME + "' (" + //
                "'_id' INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "'ITEM_ID' INTEGER," + // 1: itemId
                "'CONTENT_TYPE' INTEGER NOT NULL ," + // 2: contentType
                "'TITLE' TEXT," + // 3: title
                "'SUMMARY' TEXT," + // 4: summary
                "'PUBLISH_TIME' INTEGER NOT NULL );"); // 5: publishTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'" + TABLENAME + "'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, ContentItem entity) {
        // Bindings are cleared because the statement is reused; nullable fields that are null are
        // then skipped and stored as NULL instead of keeping an earlier entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long itemId = entity.getItemId();
        if (itemId != null) {
            stmt.bindLong(2, itemId);
        }
        // The two primitive fields are bound with no null check, matching their NOT NULL columns.
        stmt.bindLong(3, entity.getContentType());
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(4, title);
        }
 
        String summary = entity.getSummary();
        if (summary != null) {
            stmt.bindString(5, summary);
        }
        stmt.bindLong(6, entity.getPublishTime());
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public ContentItem readEntity(Cursor cursor, int offset) {
        // offset lets the entity start at a later column of a wider cursor; with offset 3, for
        // example, title is read from column 6, following the Properties ordinals.
        ContentItem entity = new ContentItem( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // itemId
            cursor.getInt(offset + 2), // contentType
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // title
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // summary
            cursor.getLong(offset + 5) // publishTime
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ContentItem entity, int offset) {
        // Uses the same column mapping as the constructor form but overwrites the fields of an
        // entity the caller already holds, as when refreshing it from the database.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setItemId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setContentType(cursor.getInt(offset + 2));
        entity.setTitle(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setSummary(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setPublishTime(cursor.getLong(offset + 5));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(ContentItem entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(ContentItem entity) {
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
