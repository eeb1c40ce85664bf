/*
 * Maps AttendanceRecord entities to the attendance_record table for greenDAO's AbstractDao; the
 * table has only an autoincrement key column. createTable and dropTable build their SQL from
 * TABLENAME. bindValues writes an entity into a prepared statement, and readKey and both
 * readEntity methods read one row starting at a cursor column offset. updateKeyAfterInsert copies
 * the new row id back into the entity.
 */
package com.bratalix.sdk.db.dao.upload;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.bratalix.sdk.db.entity.AttendanceRecord;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "attendance_record".
*/
public class AttendanceRecordDao extends AbstractDao<AttendanceRecord, Long> {

    public static final String TABLENAME = "attendance_record";

    /**
     * Properties of entity AttendanceRecord.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinal 0 ties this property to cursor column offset + 0 in the readers and to bind
         * index 1 in bindValues.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
    };


    public AttendanceRecordDao(DaoConfig config) {
        super(config);
    }
    
    public AttendanceRecordDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS
        // 'attendance_record' (...), so calling it when the table already exists does not fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'" + TABLENAME + "' (" + //
                "'_id' INTEGER PRIMARY KEY AUTOINCREMENT );"); // 0: id
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'" + TABLENAME + "'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, AttendanceRecord entity) {
        // The statement can be reused between entities, so old bindings are cleared first; a null
        // id then leaves index 1 unbound, SQLite treats it as NULL, and AUTOINCREMENT assigns the
        // key.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the index of this entity's first column in the cursor, so its columns can
        // follow other columns in the row.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public AttendanceRecord readEntity(Cursor cursor, int offset) {
        AttendanceRecord entity = new AttendanceRecord( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0) // id
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, AttendanceRecord entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(AttendanceRecord entity, long rowId) {
        // Keeps the SQLite row id in the entity so later updates and deletes find the same row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(AttendanceRecord entity) {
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
