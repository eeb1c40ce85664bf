/*
 * Reports a fetch of group gardens as a BaseEvent with a message, an EventType tag and a list of
 * Department entities, which is stored without copying.
 */
package com.bratalix.sdk.event.group;

import com.bratalix.sdk.db.entity.Department;
import com.bratalix.sdk.event.BaseEvent;

import java.util.List;

public class GroupGardenEvent extends BaseEvent {

	private EventType event;
	private List<Department> mGardenList;
	private boolean hasMore;
	
	public GroupGardenEvent(String msg, EventType event,List<Department> gardenList) {
		super(msg);
		this.event = event;
		mGardenList = gardenList;
	}

	public EventType getEventType() {
		return event;
	}
	
	public boolean hasMore() {
		return hasMore;
	}

	public List<Department> getGardenList(){
		return mGardenList;
	}
	
	/**
	 * The FIRST pair is separate from the plain success and failure pair, so listeners must handle
	 * four tags.
	 */
	public enum EventType {
		GET_GROUP_GARDEN_SUCCESS,
		GET_GROUP_GARDEN_FAILED,
		GET_GROUP_GARDEN_FIRST,
		GET_GROUP_GARDEN_FIRST_FAILED,
	}

}
