/*
 * Maps UserChild objects to rows of the user_child SQLite table through greenDAO's AbstractDao,
 * keyed by a nullable Long row id. Each row links a parent id to a child id and may carry a parent
 * type and two flags. bindValues writes an entity into a prepared statement, readKey and both
 * readEntity methods read it back from a cursor, and updateKeyAfterInsert stores the new row id.
 * Boolean fields are kept as INTEGER 1 or 0, and every boxed field keeps null as SQL NULL in both
 * directions.
 */
package com.bratalix.sdk.db.dao.user;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.bratalix.sdk.db.entity.UserChild;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "user_child".
*/
public class UserChildDao extends AbstractDao<UserChild, Long> {

    public static final String TABLENAME = "user_child";

    /**
     * Properties of entity UserChild.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * PARENT_ID and CHILD_ID are NOT NULL but carry no UNIQUE constraint, so the same parent
         * and child pair can occur in several rows.
         */
        public final static Property ParentId = new Property(1, long.class, "parentId", false, "PARENT_ID");
        public final static Property ChildId = new Property(2, long.class, "childId", false, "CHILD_ID");
        /**
         * Boxed Integer, so a missing parent type stays null instead of reading as 0.
         */
        public final static Property ParentType = new Property(3, Integer.class, "parentType", false, "PARENT_TYPE");
        /**
         * Stored as INTEGER 1 or 0; the boxed Boolean also allows null, giving three states.
         */
        public final static Property IsMaster = new Property(4, Boolean.class, "isMaster", false, "IS_MASTER");
        public final static Property EnterSchool = new Property(5, Boolean.class, "enterSchool", false, "ENTER_SCHOOL");
    };


    public UserChildDao(DaoConfig config) {
        super(config);
    }
    
    public UserChildDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS 'user_child'
        // (...), so a repeat call on an existing table does not fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'" + TABLENAME + "' (" + //
                "'_id' INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "'PARENT_ID' INTEGER NOT NULL ," + // 1: parentId
                "'CHILD_ID' INTEGER NOT NULL ," + // 2: childId
                "'PARENT_TYPE' INTEGER," + // 3: parentType
                "'IS_MASTER' INTEGER," + // 4: isMaster
                "'ENTER_SCHOOL' INTEGER);"); // 5: enterSchool
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists false, dropping a missing table makes execSQL throw.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'" + TABLENAME + "'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, UserChild entity) {
        // Up to four indexes (1, 4, 5, 6) may be skipped for null values; clearing first makes
        // them NULL rather than values left by an earlier use of the statement.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getParentId());
        stmt.bindLong(3, entity.getChildId());
 
        // Index 4 is left unbound when parentType is null, so the column is written as NULL.
        Integer parentType = entity.getParentType();
        if (parentType != null) {
            stmt.bindLong(4, parentType);
        }
 
        Boolean isMaster = entity.getIsMaster();
        if (isMaster != null) {
            // true is bound as 1 and false as 0; readEntity turns any nonzero stored value back
            // into true.
            stmt.bindLong(5, isMaster ? 1l: 0l);
        }
 
        Boolean enterSchool = entity.getEnterSchool();
        if (enterSchool != null) {
            stmt.bindLong(6, enterSchool ? 1l: 0l);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public UserChild readEntity(Cursor cursor, int offset) {
        // Positions follow the CREATE order, e.g. offset+3 is PARENT_TYPE; each nullable column is
        // tested with isNull first so a NULL cell becomes null rather than 0 or false.
        UserChild entity = new UserChild( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // parentId
            cursor.getLong(offset + 2), // childId
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // parentType
            cursor.isNull(offset + 4) ? null : cursor.getShort(offset + 4) != 0, // isMaster
            cursor.isNull(offset + 5) ? null : cursor.getShort(offset + 5) != 0 // enterSchool
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, UserChild entity, int offset) {
        // Refreshes an existing object in place, using the same column positions as the
        // constructor-based readEntity.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setParentId(cursor.getLong(offset + 1));
        entity.setChildId(cursor.getLong(offset + 2));
        entity.setParentType(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setIsMaster(cursor.isNull(offset + 4) ? null : cursor.getShort(offset + 4) != 0);
        entity.setEnterSchool(cursor.isNull(offset + 5) ? null : cursor.getShort(offset + 5) != 0);
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(UserChild entity, long rowId) {
        // rowId is the id SQLite gave the inserted row; storing it on the entity lets later
        // updates and deletes address that row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(UserChild entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // Returning true lets the base class run update statements for this entity type.
        return true;
    }
    
}
