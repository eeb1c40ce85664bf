/*
 * Maps User objects to rows of the 30-column user SQLite table through greenDAO's AbstractDao,
 * keyed by a nullable Long row id, with USER_ID as a separate UNIQUE column. createTable and
 * dropTable manage the schema, bindValues writes an entity into a prepared statement, readKey and
 * both readEntity methods read it back from a cursor, and updateKeyAfterInsert stores the id
 * SQLite assigns. Columns are addressed only by position: ordinal n in Properties is column n in
 * the CREATE statement, bind index n+1 and cursor offset+n. Adding or reordering a field means
 * changing all four places together.
 */
package com.bratalix.sdk.db.dao.user;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.bratalix.sdk.db.entity.User;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "user".
*/
public class UserDao extends AbstractDao<User, Long> {

    /**
     * Table name inserted, single-quoted, into the SQL of createTable and dropTable.
     */
    public static final String TABLENAME = "user";

    /**
     * Properties of entity User.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinal 0 is the primary key; the Long type lets a new entity carry null so SQLite
         * assigns the id on insert.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * userId is distinct from id: id is the row key, while USER_ID is a NOT NULL UNIQUE
         * column, so two rows cannot share a user id.
         */
        public final static Property UserId = new Property(1, long.class, "userId", false, "USER_ID");
        public final static Property UserName = new Property(2, String.class, "userName", false, "USER_NAME");
        public final static Property Nickname = new Property(3, String.class, "nickname", false, "NICKNAME");
        public final static Property Avatar = new Property(4, String.class, "avatar", false, "AVATAR");
        public final static Property Mobile = new Property(5, String.class, "mobile", false, "MOBILE");
        /**
         * Primitive int mapped to a NOT NULL column; a User whose type was never set is written as
         * 0.
         */
        public final static Property Type = new Property(6, int.class, "type", false, "TYPE");
        public final static Property Gender = new Property(7, Integer.class, "gender", false, "GENDER");
        /**
         * Boxed Long, so an unknown birthday is stored as NULL rather than 0.
         */
        public final static Property Birthday = new Property(8, Long.class, "birthday", false, "BIRTHDAY");
        public final static Property Realname = new Property(9, String.class, "realname", false, "REALNAME");
        public final static Property GardenId = new Property(10, long.class, "gardenId", false, "GARDEN_ID");
        public final static Property GardenName = new Property(11, String.class, "gardenName", false, "GARDEN_NAME");
        public final static Property ClassId = new Property(12, Long.class, "classId", false, "CLASS_ID");
        public final static Property ClassName = new Property(13, String.class, "className", false, "CLASS_NAME");
        public final static Property RelativeType = new Property(14, Integer.class, "relativeType", false, "RELATIVE_TYPE");
        public final static Property PositionId = new Property(15, Long.class, "positionId", false, "POSITION_ID");
        public final static Property PositionName = new Property(16, String.class, "positionName", false, "POSITION_NAME");
        /**
         * Activated is a boxed Boolean in a nullable column, while Active below is a primitive
         * boolean in a NOT NULL column; they are separate columns and are read and written
         * independently.
         */
        public final static Property Activated = new Property(17, Boolean.class, "activated", false, "ACTIVATED");
        /**
         * Primitive boolean, so the column always receives 1 or 0 and a NULL cell is never
         * expected.
         */
        public final static Property Active = new Property(18, boolean.class, "active", false, "ACTIVE");
        public final static Property SortedFactor = new Property(19, String.class, "sortedFactor", false, "SORTED_FACTOR");
        public final static Property CustomName = new Property(20, String.class, "customName", false, "CUSTOM_NAME");
        public final static Property CombinedNickname = new Property(21, String.class, "combinedNickname", false, "COMBINED_NICKNAME");
        public final static Property InvitedTime = new Property(22, Long.class, "invitedTime", false, "INVITED_TIME");
        public final static Property EnterSchool = new Property(23, Boolean.class, "enterSchool", false, "ENTER_SCHOOL");
        public final static Property ActiveTime = new Property(24, Long.class, "activeTime", false, "ACTIVE_TIME");
        /**
         * From level (ordinal 25) on, every column is NOT NULL and mapped to a primitive, so none
         * of the last five is null-checked on bind or read.
         */
        public final static Property Level = new Property(25, int.class, "level", false, "LEVEL");
        public final static Property Vip = new Property(26, boolean.class, "vip", false, "VIP");
        public final static Property HasReward = new Property(27, boolean.class, "hasReward", false, "HAS_REWARD");
        public final static Property HasnewReward = new Property(28, boolean.class, "hasnewReward", false, "HASNEW_REWARD");
        /**
         * Last ordinal, 29: bindValues writes it at index 30 and readEntity reads it at offset+29.
         */
        public final static Property DeployScore = new Property(29, int.class, "deployScore", false, "DEPLOY_SCORE");
    };


    public UserDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Like the constructor above, but also passes the DaoSession to the base class.
     */
    public UserDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS 'user' (...), so
        // a repeat call on an existing table does not fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'" + TABLENAME + "' (" + //
                "'_id' INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "'USER_ID' INTEGER NOT NULL UNIQUE ," + // 1: userId
                "'USER_NAME' TEXT," + // 2: userName
                "'NICKNAME' TEXT," + // 3: nickname
                "'AVATAR' TEXT," + // 4: avatar
                "'MOBILE' TEXT," + // 5: mobile
                "'TYPE' INTEGER NOT NULL ," + // 6: type
                "'GENDER' INTEGER," + // 7: gender
                "'BIRTHDAY' INTEGER," + // 8: birthday
                "'REALNAME' TEXT," + // 9: realname
                "'GARDEN_ID' INTEGER NOT NULL ," + // 10: gardenId
                "'GARDEN_NAME' TEXT," + // 11: gardenName
                "'CLASS_ID' INTEGER," + // 12: classId
                "'CLASS_NAME' TEXT," + // 13: className
                "'RELATIVE_TYPE' INTEGER," + // 14: relativeType
                "'POSITION_ID' INTEGER," + // 15: positionId
                "'POSITION_NAME' TEXT," + // 16: positionName
                "'ACTIVATED' INTEGER," + // 17: activated
                "'ACTIVE' INTEGER NOT NULL ," + // 18: active
                "'SORTED_FACTOR' TEXT," + // 19: sortedFactor
                "'CUSTOM_NAME' TEXT," + // 20: customName
                "'COMBINED_NICKNAME' TEXT," + // 21: combinedNickname
                "'INVITED_TIME' INTEGER," + // 22: invitedTime
                "'ENTER_SCHOOL' INTEGER," + // 23: enterSchool
                "'ACTIVE_TIME' INTEGER," + // 24: activeTime
                "'LEVEL' INTEGER NOT NULL ," + // 25: level
                "'VIP' INTEGER NOT NULL ," + // 26: vip
                "'HAS_REWARD' INTEGER NOT NULL ," + // 27: hasReward
                "'HASNEW_REWARD' INTEGER NOT NULL ," + // 28: hasnewReward
                "'DEPLOY_SCORE' INTEGER NOT NULL );"); // 29: deployScore
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists false, dropping a missing table makes execSQL throw.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'" + TABLENAME + "'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, User entity) {
        // Many indexes are skipped when a field is null; clearing first makes every skipped index
        // NULL instead of leaving a value bound by an earlier use of the same statement.
        stmt.clearBindings();
 
        // When id is null index 1 stays unbound, so the row gets NULL there and SQLite assigns a
        // new id.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // userId is a primitive, bound without a check; index 2 is ordinal 1.
        stmt.bindLong(2, entity.getUserId());
 
        // Each nullable String is bound only when present; a null userName leaves index 3 NULL.
        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(3, userName);
        }
 
        String nickname = entity.getNickname();
        if (nickname != null) {
            stmt.bindString(4, nickname);
        }
 
        String avatar = entity.getAvatar();
        if (avatar != null) {
            stmt.bindString(5, avatar);
        }
 
        String mobile = entity.getMobile();
        if (mobile != null) {
            stmt.bindString(6, mobile);
        }
        // type is a primitive int and is always bound, matching its NOT NULL column.
        stmt.bindLong(7, entity.getType());
 
        Integer gender = entity.getGender();
        if (gender != null) {
            stmt.bindLong(8, gender);
        }
 
        Long birthday = entity.getBirthday();
        if (birthday != null) {
            stmt.bindLong(9, birthday);
        }
 
        String realname = entity.getRealname();
        if (realname != null) {
            stmt.bindString(10, realname);
        }
        // gardenId is a primitive long and is always bound at index 11 for the NOT NULL GARDEN_ID
        // column.
        stmt.bindLong(11, entity.getGardenId());
 
        String gardenName = entity.getGardenName();
        if (gardenName != null) {
            stmt.bindString(12, gardenName);
        }
 
        Long classId = entity.getClassId();
        if (classId != null) {
            stmt.bindLong(13, classId);
        }
 
        String className = entity.getClassName();
        if (className != null) {
            stmt.bindString(14, className);
        }
 
        Integer relativeType = entity.getRelativeType();
        if (relativeType != null) {
            stmt.bindLong(15, relativeType);
        }
 
        Long positionId = entity.getPositionId();
        if (positionId != null) {
            stmt.bindLong(16, positionId);
        }
 
        String positionName = entity.getPositionName();
        if (positionName != null) {
            stmt.bindString(17, positionName);
        }
 
        // A null activated leaves index 18 NULL; true and false become 1 and 0.
        Boolean activated = entity.getActivated();
        if (activated != null) {
            stmt.bindLong(18, activated ? 1l: 0l);
        }
        // active is bound with no null check, so the NOT NULL ACTIVE column always gets 1 or 0.
        stmt.bindLong(19, entity.isActive() ? 1l: 0l);
 
        String sortedFactor = entity.getSortedFactor();
        if (sortedFactor != null) {
            stmt.bindString(20, sortedFactor);
        }
 
        String customName = entity.getCustomName();
        if (customName != null) {
            stmt.bindString(21, customName);
        }
 
        String combinedNickname = entity.getCombinedNickname();
        if (combinedNickname != null) {
            stmt.bindString(22, combinedNickname);
        }
 
        Long invitedTime = entity.getInvitedTime();
        if (invitedTime != null) {
            stmt.bindLong(23, invitedTime);
        }
 
        Boolean enterSchool = entity.getEnterSchool();
        if (enterSchool != null) {
            stmt.bindLong(24, enterSchool ? 1l: 0l);
        }
 
        Long activeTime = entity.getActiveTime();
        if (activeTime != null) {
            stmt.bindLong(25, activeTime);
        }
        // The last five values are primitives bound unconditionally at indexes 26 to 30, matching
        // their NOT NULL columns.
        stmt.bindLong(26, entity.getLevel());
        stmt.bindLong(27, entity.isVip() ? 1l: 0l);
        stmt.bindLong(28, entity.isHasReward() ? 1l: 0l);
        stmt.bindLong(29, entity.isHasnewReward() ? 1l: 0l);
        stmt.bindLong(30, entity.getDeployScore());
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the row; with offset 5 the key comes from
        // column 5.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public User readEntity(Cursor cursor, int offset) {
        // Arguments follow the constructor's order, ordinal by ordinal; nullable columns are
        // tested with isNull so a NULL cell becomes null, while the NOT NULL ones (1, 6, 10, 18,
        // 25 to 29) are read directly.
        User entity = new User( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // userId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // userName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // nickname
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // avatar
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // mobile
            cursor.getInt(offset + 6), // type
            cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // gender
            cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8), // birthday
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // realname
            cursor.getLong(offset + 10), // gardenId
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // gardenName
            cursor.isNull(offset + 12) ? null : cursor.getLong(offset + 12), // classId
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // className
            cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14), // relativeType
            cursor.isNull(offset + 15) ? null : cursor.getLong(offset + 15), // positionId
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // positionName
            cursor.isNull(offset + 17) ? null : cursor.getShort(offset + 17) != 0, // activated
            cursor.getShort(offset + 18) != 0, // active
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // sortedFactor
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // customName
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // combinedNickname
            cursor.isNull(offset + 22) ? null : cursor.getLong(offset + 22), // invitedTime
            cursor.isNull(offset + 23) ? null : cursor.getShort(offset + 23) != 0, // enterSchool
            cursor.isNull(offset + 24) ? null : cursor.getLong(offset + 24), // activeTime
            cursor.getInt(offset + 25), // level
            cursor.getShort(offset + 26) != 0, // vip
            cursor.getShort(offset + 27) != 0, // hasReward
            cursor.getShort(offset + 28) != 0, // hasnewReward
            cursor.getInt(offset + 29) // deployScore
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, User entity, int offset) {
        // Refreshes an existing User in place from the same column positions as the
        // constructor-based readEntity; every field is overwritten, so nullable ones become null
        // when the cell is NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserId(cursor.getLong(offset + 1));
        entity.setUserName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setNickname(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setAvatar(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setMobile(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setType(cursor.getInt(offset + 6));
        entity.setGender(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setBirthday(cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8));
        entity.setRealname(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setGardenId(cursor.getLong(offset + 10));
        entity.setGardenName(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setClassId(cursor.isNull(offset + 12) ? null : cursor.getLong(offset + 12));
        entity.setClassName(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setRelativeType(cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14));
        entity.setPositionId(cursor.isNull(offset + 15) ? null : cursor.getLong(offset + 15));
        entity.setPositionName(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        // getShort(...) != 0 turns the stored 1/0 back into a Boolean; any nonzero value reads as
        // true.
        entity.setActivated(cursor.isNull(offset + 17) ? null : cursor.getShort(offset + 17) != 0);
        entity.setActive(cursor.getShort(offset + 18) != 0);
        entity.setSortedFactor(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setCustomName(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setCombinedNickname(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setInvitedTime(cursor.isNull(offset + 22) ? null : cursor.getLong(offset + 22));
        entity.setEnterSchool(cursor.isNull(offset + 23) ? null : cursor.getShort(offset + 23) != 0);
        entity.setActiveTime(cursor.isNull(offset + 24) ? null : cursor.getLong(offset + 24));
        // level and deployScore are read with getInt without isNull, relying on their NOT NULL
        // columns.
        entity.setLevel(cursor.getInt(offset + 25));
        entity.setVip(cursor.getShort(offset + 26) != 0);
        entity.setHasReward(cursor.getShort(offset + 27) != 0);
        entity.setHasnewReward(cursor.getShort(offset + 28) != 0);
        entity.setDeployScore(cursor.getInt(offset + 29));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(User entity, long rowId) {
        // rowId is the id SQLite gave the inserted row; storing it on the entity lets later
        // updates and deletes address that row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(User entity) {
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
        // Returning true lets the base class run update statements for User rows.
        return true;
    }
    
}
