/*
 * Maps ClassPicture objects to rows of the class_picture table and back through greenDAO's
 * AbstractDao. bindValues writes an entity's fields into a prepared statement, readKey and the two
 * readEntity overloads turn a cursor row into a key or an entity, and updateKeyAfterInsert copies
 * the generated row id back onto the object. createTable and dropTable manage the schema, and
 * every column position used elsewhere must match the order declared there and in Properties.
 */
package com.bratalix.sdk.db.dao.user;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.bratalix.sdk.db.entity.ClassPicture;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "class_picture".
*/
public class ClassPictureDao extends AbstractDao<ClassPicture, Long> {

    public static final String TABLENAME = "class_picture";

    /**
     * Properties of entity ClassPicture.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinal 0 is cursor column offset+0 and statement parameter 1; ordinal 1 (ATTACH_TYPE)
         * is offset+1 and parameter 2, so reordering these means changing createTable, bindValues
         * and both readEntity methods together.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property AttachType = new Property(1, Integer.class, "attachType", false, "ATTACH_TYPE");
    };


    public ClassPictureDao(DaoConfig config) {
        super(config);
    }
    
    public ClassPictureDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true the SQL becomes CREATE TABLE IF NOT EXISTS 'class_picture' (...),
        // so calling it against an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'" + TABLENAME + "' (" + //
                "'_id' INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "'ATTACH_TYPE' INTEGER);"); // 1: attachType
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'" + TABLENAME + "'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, ClassPicture entity) {
        // The statement is reused between calls, so old bindings are cleared first; a null field
        // is then left unbound and stored as NULL, and a null id lets AUTOINCREMENT pick the key.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Integer attachType = entity.getAttachType();
        if (attachType != null) {
            stmt.bindLong(2, attachType);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public ClassPicture readEntity(Cursor cursor, int offset) {
        ClassPicture entity = new ClassPicture( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1) // attachType
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ClassPicture entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAttachType(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(ClassPicture entity, long rowId) {
        // rowId is the key SQLite assigned on insert; storing it on the entity lets a later update
        // or delete of the same object reach that row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(ClassPicture entity) {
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
