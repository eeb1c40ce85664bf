/*
 * Keeps LightApp records in the light_app table through greenDAO's AbstractDao. bindValues copies
 * seven fields into statement parameters 1 to 7, and readKey and the two readEntity methods read
 * them back from cursor positions offset to offset+6. These follow the same order as the CREATE
 * TABLE columns and the Property ordinals. SIGN is declared UNIQUE, and the boolean isNewApp is
 * kept as an INTEGER 1 or 0, converted on both the write and the read path.
 */
package com.bratalix.sdk.db.dao.user;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.bratalix.sdk.db.entity.LightApp;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "light_app".
*/
public class LightAppDao extends AbstractDao<LightApp, Long> {

    public static final String TABLENAME = "light_app";

    /**
     * Properties of entity LightApp.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property Sign = new Property(2, String.class, "sign", false, "SIGN");
        public final static Property Icon = new Property(3, String.class, "icon", false, "ICON");
        public final static Property Url = new Property(4, String.class, "url", false, "URL");
        public final static Property CounterName = new Property(5, String.class, "counterName", false, "COUNTER_NAME");
        /**
         * isNewApp is a boxed Boolean so the column can also hold NULL alongside true and false.
         */
        public final static Property IsNewApp = new Property(6, Boolean.class, "isNewApp", false, "IS_NEW_APP");
    };


    public LightAppDao(DaoConfig config) {
        super(config);
    }
    
    public LightAppDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // SIGN TEXT UNIQUE makes a second row with an existing non-null sign violate the
        // constraint; SQLite permits several rows whose sign is NULL.
        db.execSQL("CREATE TABLE " + constraint + "'" + TABLENAME + "' (" + //
                "'_id' INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "'NAME' TEXT," + // 1: name
                "'SIGN' TEXT UNIQUE ," + // 2: sign
                "'ICON' TEXT," + // 3: icon
                "'URL' TEXT," + // 4: url
                "'COUNTER_NAME' TEXT," + // 5: counterName
                "'IS_NEW_APP' INTEGER);"); // 6: isNewApp
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'" + TABLENAME + "'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, LightApp entity) {
        // Clears all parameters so any field skipped because it is null is written as NULL, not as
        // a leftover from the last use of this statement.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        // A null sign is not bound, so rows without a sign never clash on the UNIQUE column.
        String sign = entity.getSign();
        if (sign != null) {
            stmt.bindString(3, sign);
        }
 
        String icon = entity.getIcon();
        if (icon != null) {
            stmt.bindString(4, icon);
        }
 
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(5, url);
        }
 
        String counterName = entity.getCounterName();
        if (counterName != null) {
            stmt.bindString(6, counterName);
        }
 
        // The column is INTEGER, so true is stored as 1 and false as 0.
        Boolean isNewApp = entity.getIsNewApp();
        if (isNewApp != null) {
            stmt.bindLong(7, isNewApp ? 1l: 0l);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public LightApp readEntity(Cursor cursor, int offset) {
        // Rebuilds a LightApp from seven consecutive columns starting at offset. isNewApp is read
        // with getShort and compared to 0, so a stored 1 becomes true, 0 false, and any other
        // non-zero value such as 2 also true; NULL stays null.
        LightApp entity = new LightApp( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // sign
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // icon
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // url
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // counterName
            cursor.isNull(offset + 6) ? null : cursor.getShort(offset + 6) != 0 // isNewApp
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, LightApp entity, int offset) {
        // Fills an existing entity using exactly the column mapping of the constructor-based read
        // above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSign(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setIcon(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setUrl(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCounterName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setIsNewApp(cursor.isNull(offset + 6) ? null : cursor.getShort(offset + 6) != 0);
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(LightApp entity, long rowId) {
        // Puts the rowId SQLite generated into the entity's id and returns it as the key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(LightApp entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // true permits updating light_app rows by key.
        return true;
    }
    
}
