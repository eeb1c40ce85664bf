/*
 * Maps FeedMedicineTask objects to the three-column feed_medicine_task table via greenDAO's
 * AbstractDao: an autoincrement _id plus two nullable text columns. The static DDL helpers manage
 * the table, bindValues fills insert and update statements, and the cursor readers rebuild
 * entities. Positions 0, 1 and 2 are shared by the Property ordinals, the table definition and the
 * reads, with bind indexes one higher.
 */
package com.bratalix.sdk.db.dao.user;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.bratalix.sdk.db.entity.FeedMedicineTask;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "feed_medicine_task".
*/
public class FeedMedicineTaskDao extends AbstractDao<FeedMedicineTask, Long> {

    public static final String TABLENAME = "feed_medicine_task";

    /**
     * Properties of entity FeedMedicineTask.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Id is the primary key mapped to _id; the other two properties are plain nullable
         * strings.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ChildName = new Property(1, String.class, "childName", false, "CHILD_NAME");
        public final static Property ChildAvatar = new Property(2, String.class, "childAvatar", false, "CHILD_AVATAR");
    };


    public FeedMedicineTaskDao(DaoConfig config) {
        super(config);
    }
    
    public FeedMedicineTaskDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true the command becomes CREATE TABLE IF NOT EXISTS
        // 'feed_medicine_task' (...), so calling it on an existing database does nothing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'" + TABLENAME + "' (" + //
                "'_id' INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "'CHILD_NAME' TEXT," + // 1: childName
                "'CHILD_AVATAR' TEXT);"); // 2: childAvatar
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'" + TABLENAME + "'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, FeedMedicineTask entity) {
        // Resets leftover parameters so a null childName or childAvatar is stored as NULL and not
        // as the value bound for a previous entity.
        stmt.clearBindings();
 
        // No id bound means SQLite picks the next autoincrement value.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String childName = entity.getChildName();
        if (childName != null) {
            stmt.bindString(2, childName);
        }
 
        String childAvatar = entity.getChildAvatar();
        if (childAvatar != null) {
            stmt.bindString(3, childAvatar);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public FeedMedicineTask readEntity(Cursor cursor, int offset) {
        // Columns are read at offset, offset+1 and offset+2; with offset 2 childAvatar comes from
        // column 4.
        FeedMedicineTask entity = new FeedMedicineTask( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // childName
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // childAvatar
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, FeedMedicineTask entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setChildName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setChildAvatar(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(FeedMedicineTask entity, long rowId) {
        // Stores the new row id in the entity and returns it as the key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(FeedMedicineTask entity) {
        // Gives null for a null entity or one whose id is still unset.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // true lets rows of this table be updated through the base class.
        return true;
    }
    
}
