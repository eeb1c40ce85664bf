/*
 * Reports the outcome of a garden change as a BaseEvent holding the message, a success or failure
 * tag, and the UserProfile list passed in, which is stored and returned without copying.
 */
package com.bratalix.sdk.event.group;

import com.bratalix.rpc.proto.UserProfile;
import com.bratalix.sdk.event.BaseEvent;

import java.util.List;

public class ChangeGardenEvent extends BaseEvent {

	private EventType event;
	private List<UserProfile> mUserProfileList;
	private boolean hasMore;
	
	public ChangeGardenEvent(String msg, EventType event,
			List<UserProfile> userProfileList) {
		super(msg);
		this.event = event;
		mUserProfileList = userProfileList;
	}

	public EventType getEventType() {
		return event;
	}
	
	public boolean hasMore() {
		return hasMore;
	}

	public List<UserProfile> getUserProfileListList(){
		return mUserProfileList;
	}
	
	/**
	 * There are only two tags, so a listener only has to tell success from failure.
	 */
	public enum EventType {
		CHANGE_GARDEN_SUCCESS,
		CHANGE_GARDEN_FAILED,
	}

}
