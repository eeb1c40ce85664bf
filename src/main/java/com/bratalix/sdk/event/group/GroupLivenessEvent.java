/*
 * Reports a group liveness query as a BaseEvent with a message, a success or failure tag, and the
 * GroupLivenessInfo list passed to the constructor.
 */
package com.bratalix.sdk.event.group;

import com.bratalix.rpc.proto.GroupLivenessInfo;
import com.bratalix.sdk.event.BaseEvent;

import java.util.List;

public class GroupLivenessEvent extends BaseEvent {

	private EventType event;
	private List<GroupLivenessInfo> mLivenessInfos;
	
	public GroupLivenessEvent(String msg, EventType event,
			List<GroupLivenessInfo> livenessInfos) {
		super(msg);
		this.event = event;
		mLivenessInfos = livenessInfos;
	}

	public EventType getEventType() {
		return event;
	}
	
	/**
	 * Returns the liveness list the constructor stored, unchanged.
	 */
	public List<GroupLivenessInfo> getGardenList(){
		return mLivenessInfos;
	}
	
	public enum EventType {
		GET_GROUP_LIV_SUCCESS,
		GET_GROUP_LIV_FAILED,
	}

}
