/*
 * Delivers a batch of GrowMedia items as a BaseEvent with a message, a success or failure tag, a
 * more flag and a long total, all taken from the constructor.
 */
package com.bratalix.sdk.event.growtime;

import com.bratalix.sdk.event.BaseEvent;
import com.bratalix.sdk.modle.GrowMedia;

import java.util.List;

public class TimePhotoEvent extends BaseEvent {
	
	private EventType event;
	private List<GrowMedia> mGrowList;
	private long mTotal;
	private boolean hasMore;
	
	/**
	 * hasMore comes before total, and because a boolean and a long cannot be swapped, passing them
	 * in the wrong order fails to compile.
	 */
	public TimePhotoEvent(EventType event, String msg, List<GrowMedia> growList, boolean hasMore, long total) {
		super(msg);
		this.event = event;
		this.mGrowList = growList;
		mTotal = total;
		this.hasMore = hasMore;
	}

	public EventType getEvent() {
		return event;
	}

	
	public List<GrowMedia> getGrowList(){
		return mGrowList;
	}
	
	public boolean hasMore(){
		return hasMore;
	}
	
	public long getTotal(){
		return mTotal;
	}
	
	public enum EventType {
		GET_TIMEGPHOTO_SUCCESS,
		GET_TIMEGPHOTO_FAILED,
	}

}
