/*
 * Reports the outcome of adding a comment as a BaseEvent holding a message, a success or failure
 * tag, the GrowComment and a long id, all taken from the constructor.
 */
package com.bratalix.sdk.event.growtime;

import com.bratalix.sdk.event.BaseEvent;
import com.bratalix.sdk.modle.GrowComment;

public class AddGrowCommentEvent extends BaseEvent {

	private EventType event;
	private GrowComment mComment;
	/**
	 * Id passed in alongside the comment and returned by getId.
	 */
	private long mId;
	
	public AddGrowCommentEvent(String msg, EventType event, GrowComment comment, long id) {
		super(msg);
		this.event = event;
		this.mComment = comment;
		mId = id;
	}

	public EventType getEvent() {
		return event;
	}
	public GrowComment getComment(){
		return mComment;
	}
	public long getId(){
		return mId;
	}
	public enum EventType {
		ADD_GROWCOMMENT_SUCCESS,
		ADD_GROWCOMMENT_FAILED,
	}

}
