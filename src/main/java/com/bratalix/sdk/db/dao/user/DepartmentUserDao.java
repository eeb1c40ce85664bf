/*
 * Persists DepartmentUser objects in the department_user table on top of greenDAO's AbstractDao.
 * The static methods create and drop the table, bindValues writes an entity's fields into a
 * prepared statement, and readKey and the two readEntity methods rebuild objects from a cursor
 * row. All of them share one column layout: the Property ordinals, the CREATE TABLE order, the
 * bind index (ordinal plus one) and the cursor position (offset plus ordinal). These must change
 * together when a column is added or moved.
 */
package com.bratalix.sdk.db.dao.user;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.bratalix.sdk.db.entity.DepartmentUser;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "department_user".
*/
public class DepartmentUserDao extends AbstractDao<DepartmentUser, Long> {

    public static final String TABLENAME = "department_user";

    /**
     * Properties of entity DepartmentUser.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Each Property takes ordinal, Java type, field name, primary-key flag and column name;
         * only Id is marked as the key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * departmentId and userId are primitive longs because their columns are NOT NULL, and the
         * bind and read code below skips null checks for them on that basis.
         */
        public final static Property DepartmentId = new Property(1, long.class, "departmentId", false, "DEPARTMENT_ID");
        public final static Property UserId = new Property(2, long.class, "userId", false, "USER_ID");
        public final static Property SortedFactor = new Property(3, String.class, "sortedFactor", false, "SORTED_FACTOR");
        public final static Property NickName = new Property(4, String.class, "nickName", false, "NICK_NAME");
    };


    public DepartmentUserDao(DaoConfig config) {
        super(config);
    }
    
    public DepartmentUserDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // The trailing space keeps the SQL well formed: with true it begins CREATE TABLE IF NOT
        // EXISTS 'department_user' (, and with false an existing table makes execSQL throw.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'" + TABLENAME + "' (" + //
                "'_id' INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "'DEPARTMENT_ID' INTEGER NOT NULL ," + // 1: departmentId
                "'USER_ID' INTEGER NOT NULL ," + // 2: userId
                "'SORTED_FACTOR' TEXT," + // 3: sortedFactor
                "'NICK_NAME' TEXT);"); // 4: nickName
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'" + TABLENAME + "'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, DepartmentUser entity) {
        // The statement may be run again for another entity, so every parameter is reset to NULL
        // first; a field skipped below then stores NULL rather than the previous entity's value.
        stmt.clearBindings();
 
        // Leaving a null id unbound lets the AUTOINCREMENT column assign the next id on insert.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getDepartmentId());
        stmt.bindLong(3, entity.getUserId());
 
        String sortedFactor = entity.getSortedFactor();
        if (sortedFactor != null) {
            stmt.bindString(4, sortedFactor);
        }
 
        String nickName = entity.getNickName();
        if (nickName != null) {
            stmt.bindString(5, nickName);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public DepartmentUser readEntity(Cursor cursor, int offset) {
        // Reads columns offset through offset+4 in table order; with offset 0 nickName is column
        // 4, with offset 3 it is column 7. isNull guards turn SQL NULL into Java null for the
        // nullable fields.
        DepartmentUser entity = new DepartmentUser( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // departmentId
            cursor.getLong(offset + 2), // userId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // sortedFactor
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // nickName
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, DepartmentUser entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDepartmentId(cursor.getLong(offset + 1));
        entity.setUserId(cursor.getLong(offset + 2));
        entity.setSortedFactor(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setNickName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(DepartmentUser entity, long rowId) {
        // Copies the id SQLite assigned back into the entity; _id is the INTEGER PRIMARY KEY, so
        // it equals rowId.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(DepartmentUser entity) {
        // Null both for a null entity and for one that has not been inserted yet.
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
