/*
 * Delivers one batch of BrandGrow items as a BaseEvent holding the message, a tag that pairs a
 * latest or history fetch with its outcome, and a more flag.
 */
package com.bratalix.sdk.event.growtime;

import com.bratalix.sdk.event.BaseEvent;
import com.bratalix.sdk.modle.BrandGrow;

import java.util.List;

public class GrowEvent extends BaseEvent {
	
	private EventType event;
	/**
	 * BrandGrow list passed to the constructor, stored without copying.
	 */
	private List<BrandGrow> mGrowList;
	private boolean hasMore;
	
	/**
	 * The EventType comes before the message in this constructor.
	 */
	public GrowEvent(EventType event, String msg, List<BrandGrow> growList, boolean hasMore) {
		super(msg);
		this.event = event;
		this.mGrowList = growList;
		this.hasMore = hasMore;
	}

	public EventType getEvent() {
		return event;
	}

	
	public List<BrandGrow> getGrowList(){
		return mGrowList;
	}
	
	public boolean hasMore(){
		return hasMore;
	}
	
	public enum EventType {
		GET_LATEST_GROW_SUCCESS,
		GET_LATEST_GROW_FAILED,
		GET_HISTORY_GROW_SUCCESS,
		GET_HISTORY_GROW_FAILED
	}

}
