/*
 * greenDAO session for the upload database that owns the one AttendanceRecord DAO. The constructor
 * clones the shared DAO config so that this session has its own identity scope of the requested
 * type. It then builds the DAO on that config and registers it, so generic session calls route
 * AttendanceRecord entities to it. clear() empties that scope.
 */
package com.bratalix.sdk.db.dao.upload;

import android.database.sqlite.SQLiteDatabase;

import com.bratalix.sdk.db.entity.AttendanceRecord;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.identityscope.IdentityScopeType;
import de.greenrobot.dao.internal.DaoConfig;

import java.util.Map;

public class DaoSession extends AbstractDaoSession {

    private final AttendanceRecordDao attendanceRecordDao;

    private final DaoConfig attendanceRecordDaoConfig;

    public DaoSession(SQLiteDatabase db, IdentityScopeType type,
                      Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);

        // daoConfigMap must hold an AttendanceRecordDao entry; cloning it keeps the entities
        // cached by separate sessions apart.
        attendanceRecordDaoConfig = daoConfigMap.get(AttendanceRecordDao.class).clone();
        attendanceRecordDaoConfig.initIdentityScope(type);

        attendanceRecordDao = new AttendanceRecordDao(attendanceRecordDaoConfig, this);

        registerDao(AttendanceRecord.class, attendanceRecordDao);
    }

    public void clear() {
        attendanceRecordDaoConfig.getIdentityScope().clear();
    }

    public AttendanceRecordDao getAttendanceRecordDao() {
        return attendanceRecordDao;
    }

}
