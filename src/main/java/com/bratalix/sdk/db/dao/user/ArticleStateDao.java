/*
 * Maps ArticleState entities, an article id together with a read flag, to the article_state table
 * through greenDAO's AbstractDao. bindValues stores the boolean readState as 1 or 0 in an INTEGER
 * column, and the readers turn any nonzero value back into true. Fields go to bind indexes 1 to 3
 * and come from cursor columns offset + 0 to offset + 2, in the same order as the Property
 * ordinals and the createTable columns.
 */
package com.bratalix.sdk.db.dao.user;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.bratalix.sdk.db.entity.ArticleState;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "article_state".
*/
public class ArticleStateDao extends AbstractDao<ArticleState, Long> {

    public static final String TABLENAME = "article_state";

    /**
     * Properties of entity ArticleState.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * articleId is a nullable Long; its column is UNIQUE, which SQLite enforces only among
         * non-NULL values, so several rows may have no article id, but two rows may not share one.
         */
        public final static Property ArticleId = new Property(1, Long.class, "articleId", false, "ARTICLE_ID");
        /**
         * readState is a primitive boolean, so its column is NOT NULL and it is always bound.
         */
        public final static Property ReadState = new Property(2, boolean.class, "readState", false, "READ_STATE");
    };


    public ArticleStateDao(DaoConfig config) {
        super(config);
    }
    
    public ArticleStateDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order must match the Property ordinals: READ_STATE is ordinal 2, bind index 3,
        // cursor column offset + 2.
        db.execSQL("CREATE TABLE " + constraint + "'" + TABLENAME + "' (" + //
                "'_id' INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "'ARTICLE_ID' INTEGER UNIQUE ," + // 1: articleId
                "'READ_STATE' INTEGER NOT NULL );"); // 2: readState
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'" + TABLENAME + "'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, ArticleState entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        // A null articleId is left unbound, so the row stores NULL there, which the UNIQUE
        // constraint allows.
        Long articleId = entity.getArticleId();
        if (articleId != null) {
            stmt.bindLong(2, articleId);
        }
        // SQLite has no boolean type: true is stored as 1 and false as 0.
        stmt.bindLong(3, entity.getReadState() ? 1l: 0l);
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public ArticleState readEntity(Cursor cursor, int offset) {
        ArticleState entity = new ArticleState( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // articleId
            cursor.getShort(offset + 2) != 0 // readState
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ArticleState entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setArticleId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        // Fills an existing entity in place with the same conversions as the constructor path
        // above.
        entity.setReadState(cursor.getShort(offset + 2) != 0);
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(ArticleState entity, long rowId) {
        // Puts the SQLite row id into the entity so it has its key after insert.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(ArticleState entity) {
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
