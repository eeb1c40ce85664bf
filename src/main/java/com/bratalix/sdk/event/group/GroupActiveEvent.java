/*
 * Reports a group activity query as a BaseEvent holding the message, a success or failure tag, and
 * the GroupActiveInfo list passed to the constructor.
 */
package com.bratalix.sdk.event.group;

import com.bratalix.rpc.proto.GroupActiveInfo;
import com.bratalix.sdk.event.BaseEvent;

import java.util.List;

public class GroupActiveEvent extends BaseEvent {

	private EventType event;
	private List<GroupActiveInfo> mActiveInfos;
	
	public GroupActiveEvent(String msg, EventType event,
			List<GroupActiveInfo> activeInfos) {
		super(msg);
		this.event = event;
		mActiveInfos = activeInfos;
	}

	public EventType getEventType() {
		return event;
	}
	
	/**
	 * Returns the GroupActiveInfo list the constructor stored, unchanged.
	 */
	public List<GroupActiveInfo> getGardenList(){
		return mActiveInfos;
	}
	
	
	public enum EventType {
		GET_GROUP_ACTIVE_SUCCESS,
		GET_GROUP_ACTIVE_FAILED,
	}

}
