/*
 * Reports growth, photo, media and sync operations through one event type: a BaseEvent with a
 * message, an EventType tag, and optional result, id and description. Each constructor calls the
 * next shorter one and then sets one more field, so any field not supplied keeps its default of
 * false, 0 or null.
 */
package com.bratalix.sdk.event.growtime;

import com.bratalix.sdk.event.BaseEvent;

public class ResultEvent extends BaseEvent {

	private EventType event;
	private boolean mResult;
	private long mId;
	private String mDes;

	public ResultEvent(EventType event, String msg) {
		super(msg);
		this.event = event;
	}

	public ResultEvent(EventType event, String msg, boolean result) {
		this(event, msg);
		mResult = result;
	}
	
	public ResultEvent(EventType event, String msg, boolean result, long id) {
		this(event, msg, result);
		mId = id;
	}
	/**
	 * Runs through all three shorter constructors. For example, (tag, msg, true, 7, d) sets the
	 * event, then result true, then id 7, then the description d.
	 */
	public ResultEvent(EventType event, String msg, boolean result, long id, String des) {
		this(event, msg, result, id);
		mDes = des;
	}

	public EventType getEvent() {
		return event;
	}

	public boolean getResult() {
		return mResult;
	}

	public long getId() {
		return mId;
	}

	public String getDesc() {
		return mDes;
	}

	public enum EventType {
		ADD_GROW_SUCCESS, ADD_GROW_FAILED,

		DELETE_GROW_SUCCESS, DELETE_GROW_FAILED,
		
		DELETE_GROWCOMMENT_SUCCESS, DELETE_GROWCOMMENT_FAILED,

		GET_CLASSPHOTO_STATE_SUCCESS,GET_CLASSPHOTO_STATE_FAILED,

		GET_GROWSTATE_PROGRESS_SUCCESS,

		SYNC_GROW_SUCCESS, SYNC_GROW_FALIED,

		SYNC_CLASSPHOTO_SUCCESS, SYNC_CLASSPHOTO_FAILED,

		GET_IS_SYNCED_SUCCESS, GET_IS_SYNCED_FAILED,

		EDIT_MEDIA_SUCCESS, EDIT_MEDIA_FAILED,

		DELETE_MEDIA_SUCCESS, DELETE_MEDIA_FAILED,

		DEL_CLASS_PHOTO_SUCCESS,DEL_CLASS_PHOTO_FAILED,
		
		SET_LAST_FEtCHTIME_SUCCESS,SET_LAST_FEtCHTIME_FAILED
	}

}
