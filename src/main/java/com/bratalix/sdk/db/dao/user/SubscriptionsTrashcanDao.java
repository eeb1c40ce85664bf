/*
 * Maps SubscriptionsTrashcan objects to rows of the subscriptions_trashcan SQLite table through
 * greenDAO's AbstractDao, keyed by a nullable Long row id. createTable and dropTable manage the
 * schema. bindValues writes an entity into a prepared statement, readKey and both readEntity
 * methods read a cursor row back, and updateKeyAfterInsert copies the new row id onto the entity.
 * Each method addresses columns by position, so the CREATE column order, the Properties ordinals,
 * the bind indexes and the cursor offsets must stay in step.
 */
package com.bratalix.sdk.db.dao.user;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.bratalix.sdk.db.entity.SubscriptionsTrashcan;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "subscriptions_trashcan".
*/
public class SubscriptionsTrashcanDao extends AbstractDao<SubscriptionsTrashcan, Long> {

    public static final String TABLENAME = "subscriptions_trashcan";

    /**
     * Properties of entity SubscriptionsTrashcan.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinal 0 is the primary key; its Long type lets an entity carry null before insert so
         * SQLite picks the id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * ACCOUNT_ID is declared UNIQUE in createTable, so a second row with the same account id
         * violates the constraint.
         */
        public final static Property AccountId = new Property(1, long.class, "accountId", false, "ACCOUNT_ID");
        public final static Property Timestamp = new Property(2, long.class, "timestamp", false, "TIMESTAMP");
    };


    public SubscriptionsTrashcanDao(DaoConfig config) {
        super(config);
    }
    
    public SubscriptionsTrashcanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true the SQL reads CREATE TABLE IF NOT EXISTS 'subscriptions_trashcan'
        // (...), so a repeat call on an existing table does not fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'" + TABLENAME + "' (" + //
                "'_id' INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "'ACCOUNT_ID' INTEGER NOT NULL UNIQUE ," + // 1: accountId
                "'TIMESTAMP' INTEGER NOT NULL );"); // 2: timestamp
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'" + TABLENAME + "'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, SubscriptionsTrashcan entity) {
        // A null id is never bound, so clearing first makes index 1 NULL instead of leaving a
        // value from a previous use of the same statement.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Bind indexes are 1-based and Properties ordinals 0-based, so accountId (ordinal 1) goes
        // to index 2 and timestamp (ordinal 2) to index 3.
        stmt.bindLong(2, entity.getAccountId());
        stmt.bindLong(3, entity.getTimestamp());
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the row; with offset 3 the key is read
        // from column 3.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public SubscriptionsTrashcan readEntity(Cursor cursor, int offset) {
        // Only the id is checked with isNull; accountId and timestamp are NOT NULL columns and
        // read straight as long.
        SubscriptionsTrashcan entity = new SubscriptionsTrashcan( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // accountId
            cursor.getLong(offset + 2) // timestamp
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, SubscriptionsTrashcan entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAccountId(cursor.getLong(offset + 1));
        entity.setTimestamp(cursor.getLong(offset + 2));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(SubscriptionsTrashcan entity, long rowId) {
        // rowId is the id SQLite gave the inserted row; storing it lets later updates and deletes
        // find the row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(SubscriptionsTrashcan entity) {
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
        return true;
    }
    
}
