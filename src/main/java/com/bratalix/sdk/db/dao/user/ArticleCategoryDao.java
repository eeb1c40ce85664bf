/*
 * Maps ArticleCategory entities to the article_category table through greenDAO's AbstractDao. Each
 * entity has four fields: a nullable autoincrement id, a required unique categoryId, an optional
 * name and a required sortFactor. bindValues writes them to statement indexes 1 to 4, and both
 * readEntity methods read them back from cursor columns offset + 0 to offset + 3. Property
 * ordinals, the column order in createTable, the bind indexes and the cursor offsets must stay in
 * step: a column added in one place alone would shift every later field.
 */
package com.bratalix.sdk.db.dao.user;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.bratalix.sdk.db.entity.ArticleCategory;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "article_category".
*/
public class ArticleCategoryDao extends AbstractDao<ArticleCategory, Long> {

    public static final String TABLENAME = "article_category";

    /**
     * Properties of entity ArticleCategory.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * categoryId is a primitive long, so the column is NOT NULL UNIQUE; inserting a second row
         * with the same categoryId breaks the UNIQUE constraint and the insert fails.
         */
        public final static Property CategoryId = new Property(1, long.class, "categoryId", false, "CATEGORY_ID");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        public final static Property SortFactor = new Property(3, int.class, "sortFactor", false, "SORT_FACTOR");
    };


    public ArticleCategoryDao(DaoConfig config) {
        super(config);
    }
    
    public ArticleCategoryDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Columns are listed in ordinal order; for example SORT_FACTOR, ordinal 3, is bind index 4
        // and cursor column offset + 3.
        db.execSQL("CREATE TABLE " + constraint + "'" + TABLENAME + "' (" + //
                "'_id' INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "'CATEGORY_ID' INTEGER NOT NULL UNIQUE ," + // 1: categoryId
                "'NAME' TEXT," + // 2: name
                "'SORT_FACTOR' INTEGER NOT NULL );"); // 3: sortFactor
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'" + TABLENAME + "'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, ArticleCategory entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Primitive fields have no null case, so categoryId and sortFactor are bound on every
        // call.
        stmt.bindLong(2, entity.getCategoryId());
 
        // A null name is left unbound after clearBindings, so the column is stored as NULL.
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
        stmt.bindLong(4, entity.getSortFactor());
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public ArticleCategory readEntity(Cursor cursor, int offset) {
        // Only the nullable columns are checked with isNull; categoryId and sortFactor are NOT
        // NULL and are read directly.
        ArticleCategory entity = new ArticleCategory( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // categoryId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // name
            cursor.getInt(offset + 3) // sortFactor
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ArticleCategory entity, int offset) {
        // Overwrites every field of an existing entity, including setting name back to null when
        // the column is NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCategoryId(cursor.getLong(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setSortFactor(cursor.getInt(offset + 3));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(ArticleCategory entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(ArticleCategory entity) {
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
