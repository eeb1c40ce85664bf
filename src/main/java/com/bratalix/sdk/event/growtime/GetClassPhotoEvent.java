/*
 * Delivers one batch of class photos as a BaseEvent holding the message, a tag that pairs a latest
 * or history fetch with its outcome, the Photo list, and a more flag.
 */
package com.bratalix.sdk.event.growtime;

import com.bratalix.app.gateway.brand.proto.Photo;
import com.bratalix.sdk.event.BaseEvent;

import java.util.List;

public class GetClassPhotoEvent extends BaseEvent {
	private EventType event;
	private List<Photo> mPhotos;
	/**
	 * Taken from the constructor argument and returned unchanged by hasMore.
	 */
	private boolean mHasMore;
	public GetClassPhotoEvent(String msg, EventType event, List<Photo> photos, boolean hasMore) {
		super(msg);
		this.event = event;
		mPhotos = photos;
		mHasMore = hasMore;
	}


	public EventType getEvent() {
		return event;
	}

	
	public List<Photo> getPhotos(){
		return mPhotos;
	}
	
	public boolean hasMore(){
		return mHasMore;
	}
	
	public enum EventType {
		GET_LATEST_CLASSPHOTO_SUCCESS,
		GET_LATEST_CLASSPHOTO_FAILED,
		GET_HISTORY_CLASSPHOTO_SUCCESS,
		GET_HISTORY_CLASSPHOTO_FAILED
	}

}
