/*
 * Carries a contact lookup result: a message for the base event and a map from each Department to
 * its DepartmentMember list, which the getter returns as the same map passed in.
 */
package com.bratalix.sdk.event;

import com.bratalix.sdk.db.entity.Department;
import com.bratalix.sdk.modle.DepartmentMember;

import java.util.List;
import java.util.Map;

public class GetContactEvent extends BaseEvent {
    Map<Department, List<DepartmentMember>> departments;

    public GetContactEvent(String msg,Map<Department,List<DepartmentMember>> departments) {
        super(msg);
        this.departments = departments;
    }

    public Map<Department, List<DepartmentMember>> getDepartments() {
        return departments;
    }

}
