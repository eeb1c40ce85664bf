/*
 * Delivers one batch of comments as a BaseEvent holding the message, a tag that pairs a latest or
 * history fetch with its outcome, the GrowComment list and a more flag, all taken from the
 * constructor.
 */
package com.bratalix.sdk.event.growtime;

import com.bratalix.sdk.event.BaseEvent;
import com.bratalix.sdk.modle.GrowComment;

import java.util.List;

public class GrowCommentEvent extends BaseEvent {
	
	private EventType event;
	private List<GrowComment> mGrowCommentList;
	private boolean hasMore;
	
	/**
	 * This constructor takes the EventType before the message, unlike the growtime events that
	 * take the message first.
	 */
	public GrowCommentEvent(EventType event, String msg, List<GrowComment> growList, boolean hasMore) {
		super(msg);
		this.event = event;
		this.mGrowCommentList = growList;
		this.hasMore = hasMore;
	}

	public EventType getEvent() {
		return event;
	}

	
	public List<GrowComment> getGrowList(){
		return mGrowCommentList;
	}
	
	public boolean hasMore(){
		return hasMore;
	}
	
	public enum EventType {
		GET_LATEST_GROWCOMMENT_SUCCESS,
		GET_LATEST_GROWCOMMENT_FAILED,
		GET_HISTORY_GROWCOMMENT_SUCCESS,
		GET_HISTORY_GROWCOMMENT_FAILED
	}

}
