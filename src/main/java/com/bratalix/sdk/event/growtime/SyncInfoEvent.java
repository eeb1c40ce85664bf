/*
 * Reports a sync state or sync progress query as a BaseEvent with a message, an EventType tag, a
 * list of SyncChild entries and a SyncStatus, all stored as passed in.
 */
package com.bratalix.sdk.event.growtime;

import com.bratalix.app.gateway.brand.proto.SyncChild;
import com.bratalix.app.gateway.brand.proto.SyncStatus;
import com.bratalix.sdk.event.BaseEvent;

import java.util.List;

public class SyncInfoEvent extends BaseEvent {

	private EventType event;
	private List<SyncChild> mSyncChilds;
    private SyncStatus mSyncStatus;
    
	public SyncInfoEvent(String msg, EventType event, List<SyncChild> childs, SyncStatus syncStatus) {
		super(msg);
		this.event = event;
		mSyncChilds = childs;
		mSyncStatus = syncStatus;
	}

	public EventType getEvent() {
		return event;
	}

	
	/**
	 * Returns the SyncChild list the constructor stored.
	 */
	public List<SyncChild> getGrowTimePhotoList(){
		return mSyncChilds;
	}
	
	public SyncStatus getSyncStatus() {
		return mSyncStatus;
	}
	public enum EventType {
		GET_SYNCSTATE_SUCCESS, GET_SYNCSTATE_FAILED,
		
		/**
		 * Progress tags are separate from the state tags, so listeners handle four cases.
		 */
		GET_SYNCFEED_PROGRESS_SUCCESS,
		
		GET_SYNCFEED_PROGRESS_FAILED
	}

}
