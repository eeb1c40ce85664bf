/*
 * Maps CheckInRecord entities to the check_in_record table through greenDAO's AbstractDao. A
 * record has ten fields: a nullable autoincrement id, a required unique checkInRecordId, a
 * required checkInTime and seven optional fields, among them user and garden ids and several text
 * fields. bindValues writes fields to statement indexes 1 to 10, and both readEntity methods read
 * them from cursor columns offset + 0 to offset + 9. The Property ordinals, the createTable column
 * list, the bind indexes and the cursor offsets all follow one order, so any change must be made
 * in all four places at once. Nullable fields are skipped when null and read back as null, while
 * the two primitive long fields are always bound and read directly.
 */
package com.bratalix.sdk.db.dao.user;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.bratalix.sdk.db.entity.CheckInRecord;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "check_in_record".
*/
public class CheckInRecordDao extends AbstractDao<CheckInRecord, Long> {

    public static final String TABLENAME = "check_in_record";

    /**
     * Properties of entity CheckInRecord.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * checkInRecordId is a primitive long with a NOT NULL UNIQUE column, so it is always
         * written, and a second record with the same value fails to insert.
         */
        public final static Property CheckInRecordId = new Property(1, long.class, "checkInRecordId", false, "CHECK_IN_RECORD_ID");
        public final static Property CardCode = new Property(2, String.class, "cardCode", false, "CARD_CODE");
        public final static Property UserId = new Property(3, Long.class, "userId", false, "USER_ID");
        /**
         * checkInTime is a primitive long, so its column is NOT NULL and a record without a time
         * is stored as 0 rather than NULL.
         */
        public final static Property CheckInTime = new Property(4, long.class, "checkInTime", false, "CHECK_IN_TIME");
        /**
         * userId and gardenId are Long objects, so the table can hold NULL for them, unlike the
         * primitive long fields.
         */
        public final static Property GardenId = new Property(5, Long.class, "gardenId", false, "GARDEN_ID");
        public final static Property UserName = new Property(6, String.class, "userName", false, "USER_NAME");
        public final static Property ParentName = new Property(7, String.class, "parentName", false, "PARENT_NAME");
        public final static Property ClassName = new Property(8, String.class, "className", false, "CLASS_NAME");
        public final static Property Attach = new Property(9, String.class, "attach", false, "ATTACH");
    };


    public CheckInRecordDao(DaoConfig config) {
        super(config);
    }
    
    public CheckInRecordDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order follows the ordinals; for example USER_NAME, ordinal 6, is bind index 7 and
        // cursor column offset + 6, and ATTACH, ordinal 9, is bind index 10 and cursor column
        // offset + 9.
        db.execSQL("CREATE TABLE " + constraint + "'" + TABLENAME + "' (" + //
                "'_id' INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "'CHECK_IN_RECORD_ID' INTEGER NOT NULL UNIQUE ," + // 1: checkInRecordId
                "'CARD_CODE' TEXT," + // 2: cardCode
                "'USER_ID' INTEGER," + // 3: userId
                "'CHECK_IN_TIME' INTEGER NOT NULL ," + // 4: checkInTime
                "'GARDEN_ID' INTEGER," + // 5: gardenId
                "'USER_NAME' TEXT," + // 6: userName
                "'PARENT_NAME' TEXT," + // 7: parentName
                "'CLASS_NAME' TEXT," + // 8: className
                "'ATTACH' TEXT);"); // 9: attach
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'" + TABLENAME + "'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, CheckInRecord entity) {
        // Bindings from a previous entity are cleared first, so any field skipped below as null is
        // stored as NULL rather than an earlier value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Bound on every call because the field is a primitive and the column is NOT NULL.
        stmt.bindLong(2, entity.getCheckInRecordId());
 
        String cardCode = entity.getCardCode();
        if (cardCode != null) {
            stmt.bindString(3, cardCode);
        }
 
        // Each nullable field is bound only when present; a null leaves its index unbound, which
        // writes NULL.
        Long userId = entity.getUserId();
        if (userId != null) {
            stmt.bindLong(4, userId);
        }
        // Like checkInRecordId, checkInTime is bound unconditionally at index 5.
        stmt.bindLong(5, entity.getCheckInTime());
 
        Long gardenId = entity.getGardenId();
        if (gardenId != null) {
            stmt.bindLong(6, gardenId);
        }
 
        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(7, userName);
        }
 
        String parentName = entity.getParentName();
        if (parentName != null) {
            stmt.bindString(8, parentName);
        }
 
        String className = entity.getClassName();
        if (className != null) {
            stmt.bindString(9, className);
        }
 
        // attach is the last column, at bind index 10, one more than its ordinal 9.
        String attach = entity.getAttach();
        if (attach != null) {
            stmt.bindString(10, attach);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is at offset + 0; a NULL there returns null rather than getLong's 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public CheckInRecord readEntity(Cursor cursor, int offset) {
        // Constructor arguments are passed in ordinal order; only the two NOT NULL long columns
        // skip the isNull check.
        CheckInRecord entity = new CheckInRecord( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // checkInRecordId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // cardCode
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // userId
            cursor.getLong(offset + 4), // checkInTime
            cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5), // gardenId
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // userName
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // parentName
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // className
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9) // attach
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, CheckInRecord entity, int offset) {
        // Resets every field of the given entity, so values already in it are replaced, with null
        // for NULL columns.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCheckInRecordId(cursor.getLong(offset + 1));
        entity.setCardCode(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setUserId(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setCheckInTime(cursor.getLong(offset + 4));
        entity.setGardenId(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
        entity.setUserName(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setParentName(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setClassName(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setAttach(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(CheckInRecord entity, long rowId) {
        // Writes the new row id into the entity and returns it as the key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(CheckInRecord entity) {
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
