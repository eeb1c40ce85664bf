/*
 * Reports one department's members for one user type. Unlike most events here it has no EventType,
 * so receivers tell results apart by userType and the list.
 */
package com.bratalix.sdk.event.contact;

import com.bratalix.sdk.event.BaseEvent;
import com.bratalix.sdk.modle.DepartmentMember;

import java.util.List;

/**
 * The members of one user type (2 parent, 3 teacher) of a department.
 */
public class GetDepartmentMemberEvent extends BaseEvent {

    private int userType;
    private List<DepartmentMember> departmentMembers;

    public GetDepartmentMemberEvent(String msg, int userType, List<DepartmentMember> departmentMembers) {
        super(msg);
        this.userType = userType;
        this.departmentMembers = departmentMembers;
    }

    public int getUserType() {
        return userType;
    }

    public List<DepartmentMember> getDepartmentMembers() {
        return departmentMembers;
    }
}
