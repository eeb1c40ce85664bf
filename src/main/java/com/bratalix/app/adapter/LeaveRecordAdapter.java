/*
 * Fills leave-record rows from a list of Leave objects. Each row shows the avatar, the user's
 * name, a badge for sick or personal leave, the number of days, the creation date and a coloured
 * status label.
 */
package com.bratalix.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.bratalix.app.R;
import com.bratalix.app.BratalixApp;
import com.bratalix.app.util.DateTimeUtils;
import com.bratalix.app.util.ImageUtils;
import com.bratalix.rpc.proto.LeaveStatus;
import com.bratalix.rpc.proto.LeaveType;
import com.bratalix.sdk.modle.Leave;

import java.util.List;

/**
 * Leave-record list; the row layout comes from BratalixApp.VersionType, where 0 uses the home layout
 * with a child name and other values use the teacher layout with a name and reason.
 */
public class LeaveRecordAdapter extends ArrayAdapter<Leave>{

	private Context mContext;
	/**
	 * This is the same list passed to super, so getView reads the data the ArrayAdapter holds.
	 */
	private List<Leave> mData;

	public LeaveRecordAdapter(Context context, List<Leave> data) {
		// The resource id is 0 because getView always inflates its own layouts and never uses
		// ArrayAdapter's default row creation.
		super(context, 0, data);
		mContext = context;
		mData = data;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A fresh holder is made on every call but is replaced by the cached one when a row is
		// recycled. The null fields in the holder show which layout the row uses.
		LeaveRecordTeacherHolder viewHolder = new LeaveRecordTeacherHolder();

		if (convertView == null) {
			// VersionType is read only when a row is first inflated, so a recycled row keeps the
			// layout it was created with.
			if(BratalixApp.VersionType == 0){
				convertView = LayoutInflater.from(mContext).inflate(
					    R.layout.leave_record_home_item_layout, null);
				viewHolder.mLeaveChildName = (TextView) convertView
						.findViewById(R.id.leave_child_name_tv);
			}else{
				convertView = LayoutInflater.from(mContext).inflate(
					R.layout.leave_record_teacher_item_layout, null);
				viewHolder.mName = (TextView) convertView
				    	.findViewById(R.id.leave_record_homeinfo);
				viewHolder.mReason =(TextView) convertView
						.findViewById(R.id.leave_record_item_reason_content);
			}
			  
			// These views use the same ids in both layouts, so they are looked up outside the
			// branch.
			viewHolder.mAvatar = (ImageView) convertView
				    .findViewById(R.id.leave_record_head);
			viewHolder.mReasonType = (TextView) convertView
    			.findViewById(R.id.leave_record_reason_type);
			viewHolder.mDuration = (TextView) convertView
			    .findViewById(R.id.leave_record_item_duration_content);
			viewHolder.mTimeStamp = (TextView) convertView
			    .findViewById(R.id.leave_record_item_timestamp);
			viewHolder.mState = (TextView) convertView
			    .findViewById(R.id.leave_record_item_state);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (LeaveRecordTeacherHolder) convertView.getTag();
		}
		  
		// A position outside the list returns the row without binding it, so a recycled row still
		// shows its previous record.
		if( position >= 0 && position < mData.size()){
			Leave bean = mData.get(position);
		    ImageLoader.getInstance().displayImage(bean.getUserAvatar() + "?imageView2/1/w/160/h/160/format/jpg", viewHolder.mAvatar,
					ImageUtils.DIO_USER_ICON);
		    // The user name goes into whichever name field the row's layout provides.
		    if(viewHolder.mName != null){
		    	viewHolder.mName.setText(bean.getUserName());
		    }else if(viewHolder.mLeaveChildName != null){
		    	viewHolder.mLeaveChildName.setText(bean.getUserName());
		    } 
			if(viewHolder.mReason != null){
				viewHolder.mReason.setText(bean.getReason());
			}
		    // Days are rounded to the nearest whole number before the 天 suffix, so 1.5 becomes
		    // "2天" and 0.4 becomes "0天".
		    viewHolder.mDuration.setText(""+Math.round(bean.getDays())+"天");
		    // Leave types other than these two leave the recycled row's text and background
		    // unchanged.
		    if(bean.getType() == LeaveType.SCK){
		    	viewHolder.mReasonType.setText("病假");
		    	viewHolder.mReasonType.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.leave_record_reason_bg1));
		    }else if(bean.getType() == LeaveType.UNP){
		    	viewHolder.mReasonType.setText("事假");
		    	viewHolder.mReasonType.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.leave_record_reason_bg2));
		    }
		    viewHolder.mTimeStamp.setText(DateTimeUtils.formatRelativeDate(bean.getCreteOn(),"yyyy-MM-dd"));
		    // APPROVED and REFUSE share the leave_status_handled colour. Any other status keeps
		    // the recycled row's label.
		    if(bean.getStatus() == LeaveStatus.APPLIED){
		    	viewHolder.mState.setText("待处理");
		    	viewHolder.mState.setTextColor(mContext.getResources().getColor(R.color.leave_status_unhandled));
		    }else if(bean.getStatus() == LeaveStatus.APPROVED){
		    	viewHolder.mState.setText("已处理");
		    	viewHolder.mState.setTextColor(mContext.getResources().getColor(R.color.leave_status_handled));
		    }else if(bean.getStatus() == LeaveStatus.REFUSE){
		    	viewHolder.mState.setText("已拒绝");
		    	viewHolder.mState.setTextColor(mContext.getResources().getColor(R.color.leave_status_handled));
		    }
		    
		}
		  
		return convertView;
	}
	class LeaveRecordTeacherHolder {
		public ImageView mAvatar;
		public TextView  mName;
		public TextView  mLeaveChildName; //专给家长假条记录
		public TextView  mReasonType;
		public TextView  mReason;
		public TextView  mTimeStamp;
		public TextView  mDuration;
		public TextView  mState;
	}
}
