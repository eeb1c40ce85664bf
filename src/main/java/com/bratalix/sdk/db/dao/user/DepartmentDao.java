/*
 * Maps Department objects to the nine-column department table through greenDAO's AbstractDao.
 * Besides the autoincrement _id key, each row carries a required DEPARTMENT_ID that the schema
 * makes unique, and the other seven fields are optional. bindValues turns an entity into statement
 * parameters, readKey and the two readEntity overloads turn a cursor row back into a key or an
 * entity, and updateKeyAfterInsert stores the new _id; all of them rely on the column order set in
 * Properties and createTable.
 */
package com.bratalix.sdk.db.dao.user;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.bratalix.sdk.db.entity.Department;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "department".
*/
public class DepartmentDao extends AbstractDao<Department, Long> {

    public static final String TABLENAME = "department";

    /**
     * Properties of entity Department.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * departmentId has the primitive type long, unlike the boxed _id, and it is the column the
         * schema declares NOT NULL UNIQUE.
         */
        public final static Property DepartmentId = new Property(1, long.class, "departmentId", false, "DEPARTMENT_ID");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        public final static Property ParentId = new Property(3, Long.class, "parentId", false, "PARENT_ID");
        public final static Property ChatGroupId = new Property(4, String.class, "chatGroupId", false, "CHAT_GROUP_ID");
        public final static Property Type = new Property(5, Integer.class, "type", false, "TYPE");
        public final static Property Avatar = new Property(6, String.class, "avatar", false, "AVATAR");
        /**
         * showParent is a Boolean but is kept in an INTEGER column as 1 or 0; see bindValues and
         * readEntity.
         */
        public final static Property ShowParent = new Property(7, Boolean.class, "showParent", false, "SHOW_PARENT");
        public final static Property LastSync = new Property(8, Long.class, "lastSync", false, "LAST_SYNC");
    };


    public DepartmentDao(DaoConfig config) {
        super(config);
    }
    
    public DepartmentDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // UNIQUE on DEPARTMENT_ID means inserting a second row with a departmentId already in the
        // table fails with a constraint error, even though its _id differs.
        db.execSQL("CREATE TABLE " + constraint + "'" + TABLENAME + "' (" + //
                "'_id' INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "'DEPARTMENT_ID' INTEGER NOT NULL UNIQUE ," + // 1: departmentId
                "'NAME' TEXT," + // 2: name
                "'PARENT_ID' INTEGER," + // 3: parentId
                "'CHAT_GROUP_ID' TEXT," + // 4: chatGroupId
                "'TYPE' INTEGER," + // 5: type
                "'AVATAR' TEXT," + // 6: avatar
                "'SHOW_PARENT' INTEGER," + // 7: showParent
                "'LAST_SYNC' INTEGER);"); // 8: lastSync
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'" + TABLENAME + "'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, Department entity) {
        // Clearing the reused statement first means any optional field that is null here is stored
        // as NULL, not as a value left over from the previous entity.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Bound with no null check, matching the long type in Properties and the NOT NULL column.
        stmt.bindLong(2, entity.getDepartmentId());
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
 
        Long parentId = entity.getParentId();
        if (parentId != null) {
            stmt.bindLong(4, parentId);
        }
 
        String chatGroupId = entity.getChatGroupId();
        if (chatGroupId != null) {
            stmt.bindString(5, chatGroupId);
        }
 
        Integer type = entity.getType();
        if (type != null) {
            stmt.bindLong(6, type);
        }
 
        String avatar = entity.getAvatar();
        if (avatar != null) {
            stmt.bindString(7, avatar);
        }
 
        Boolean showParent = entity.getShowParent();
        if (showParent != null) {
            // Example: true binds 1, false binds 0, and null binds nothing, so the column is NULL.
            stmt.bindLong(8, showParent ? 1l: 0l);
        }
 
        Long lastSync = entity.getLastSync();
        if (lastSync != null) {
            stmt.bindLong(9, lastSync);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Department readEntity(Cursor cursor, int offset) {
        // Reading reverses the mapping: a stored 1 gives getShort 1 and showParent true, 0 gives
        // false, and NULL gives null. departmentId is read without an isNull check because its
        // column is NOT NULL.
        Department entity = new Department( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // departmentId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // name
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // parentId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // chatGroupId
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // type
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // avatar
            cursor.isNull(offset + 7) ? null : cursor.getShort(offset + 7) != 0, // showParent
            cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8) // lastSync
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Department entity, int offset) {
        // Overwrites every field of an entity the caller already holds with the row at offset,
        // using the same column positions as the constructor form.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDepartmentId(cursor.getLong(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setParentId(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setChatGroupId(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setType(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setAvatar(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setShowParent(cursor.isNull(offset + 7) ? null : cursor.getShort(offset + 7) != 0);
        entity.setLastSync(cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(Department entity, long rowId) {
        // rowId is the _id SQLite generated; assigning it lets a later update or delete of this
        // object find its row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(Department entity) {
        // Returns null both for a null entity and for one not yet inserted, whose id is still
        // null.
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
