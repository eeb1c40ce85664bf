package com.bratalix.sdk.manager;

import com.bratalix.sdk.db.entity.Department;

import java.util.List;

/**
 * The departments (classes, groups) of the logged-in user and their members.
 */
public interface ContactManager extends BaseManager {

    /**
     * 同步通讯录
     * result=SyncContactEvent
     */
    void syncContact();

    /**
     * 本地保存的所有部门
     */
    List<Department> getAllDepartment();

    /**
     * 用户在部门中的昵称
     */
    String getUserDepartmentNickname(long userId, long departmentId);

    /**
     * 获取部门中某种类型的成员
     * result=GetDepartmentMemberEvent
     */
    void getDepartmentMemberByUserType(long departmentId, int userType);
}
