/*
 * Delivers contact data as a map from each Department to its member list, wrapped in a BaseEvent
 * with a message; the map is stored and returned exactly as passed in.
 */
package com.bratalix.sdk.event.contact;

import com.bratalix.sdk.db.entity.Department;
import com.bratalix.sdk.event.BaseEvent;
import com.bratalix.sdk.modle.DepartmentMember;

import java.util.List;
import java.util.Map;

public class GetContactEvent extends BaseEvent {
	
	Map<Department, List<DepartmentMember>> departments;
	public GetContactEvent(String msg, Map<Department, List<DepartmentMember>> departments) {
		super(msg);
		this.departments = departments;
	}
	public Map<Department, List<DepartmentMember>> getDepartments() {
		return departments;
	}


}
