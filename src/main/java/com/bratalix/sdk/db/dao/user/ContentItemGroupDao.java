/*
 * Maps ContentItemGroup objects to the content_item_group table, which has an autoincrement _id
 * key and a nullable GARDEN_ID, through greenDAO's AbstractDao. bindValues turns an entity into
 * statement parameters 1 and 2, readKey and the readEntity overloads read cursor columns offset+0
 * and offset+1 back into values, and updateKeyAfterInsert copies the new row id onto the entity.
 */
package com.bratalix.sdk.db.dao.user;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.bratalix.sdk.db.entity.ContentItemGroup;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "content_item_group".
*/
public class ContentItemGroupDao extends AbstractDao<ContentItemGroup, Long> {

    public static final String TABLENAME = "content_item_group";

    /**
     * Properties of entity ContentItemGroup.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * GARDEN_ID is a plain INTEGER column; the schema here declares no foreign key for it.
         */
        public final static Property GardenId = new Property(1, Long.class, "gardenId", false, "GARDEN_ID");
    };


    public ContentItemGroupDao(DaoConfig config) {
        super(config);
    }
    
    public ContentItemGroupDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true, a table that already exists is left as it is and no error is
        // raised.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'" + TABLENAME + "' (" + //
                "'_id' INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "'GARDEN_ID' INTEGER);"); // 1: gardenId
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'" + TABLENAME + "'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, ContentItemGroup entity) {
        // Because the statement is reused between entities, clearing keeps an earlier entity's
        // gardenId from being written into this row when this one's is null.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long gardenId = entity.getGardenId();
        if (gardenId != null) {
            stmt.bindLong(2, gardenId);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public ContentItemGroup readEntity(Cursor cursor, int offset) {
        // With offset 0 the id comes from column 0 and gardenId from column 1; a NULL in either
        // column becomes a null field, not 0.
        ContentItemGroup entity = new ContentItemGroup( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1) // gardenId
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ContentItemGroup entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setGardenId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(ContentItemGroup entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(ContentItemGroup entity) {
        // A null entity, or one whose id has not been set by an insert, gives a null key.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // Marks entities as writable, which matches this class setting fields in
        // updateKeyAfterInsert and in the refreshing readEntity.
        return true;
    }
    
}
