/*
 * Adapter for teacher leave records, inflated from one layout for the user's own applications
 * (isMyApply true) and another otherwise. Each row shows the applicant's avatar and name, the day
 * count, a leave-type label with a coloured background, the creation date and a status text. The
 * same flag decides whether approved or refused statuses include the replier's name. setDate swaps
 * the whole list and redraws it.
 */
package com.bratalix.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.bratalix.app.R;
import com.bratalix.app.util.DateTimeUtils;
import com.bratalix.app.util.ImageUtils;
import com.bratalix.app.util.TextUtils;
import com.bratalix.rpc.proto.LeaveStatus;
import com.bratalix.rpc.proto.LeaveType;
import com.bratalix.sdk.modle.TeacherLeave;

import java.util.List;

public class AttenAnotationAdapter extends BaseAdapter {
    private Context mContext;
    private List<TeacherLeave> list;
    /**
     * Set once in the constructor. It picks the row layout and whether status texts are prefixed
     * with the replier's name.
     */
    private boolean isMyApply;

    public AttenAnotationAdapter(Context mContext, List<TeacherLeave> list, boolean isMy) {
        this.mContext = mContext;
        this.list = list;
        this.isMyApply = isMy;
    }

    /**
     * Replaces the list reference and redraws. The list must not be null, since getCount reads its
     * size.
     */
    public void setDate(List<TeacherLeave> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = new ViewHolder();
        if (convertView == null) {
            // The layout is chosen only when a view is inflated. Because isMyApply never changes
            // after construction, recycled views always have the matching layout.
            if (isMyApply) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.leave_record_my_leave_item, null);
            } else {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.leave_record_kindergarten_item_layout,
                    null);
            }
            viewHolder.mLeaveTeaName = (TextView) convertView.findViewById(R.id.leave_tea_name_tv);
            viewHolder.mAvatar = (ImageView) convertView.findViewById(R.id.leave_record_head);
            viewHolder.mReasonType = (TextView) convertView.findViewById(R.id.leave_record_reason_type);
            viewHolder.mDuration = (TextView) convertView.findViewById(R.id.leave_record_item_duration_content);
            viewHolder.mTimeStamp = (TextView) convertView.findViewById(R.id.leave_record_item_timestamp);
            viewHolder.mState = (TextView) convertView.findViewById(R.id.leave_record_item_state);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        TeacherLeave leave = list.get(position);
        // The query suffix appended to the avatar address asks the image host for a 160 by 160
        // JPEG. The avatar is shown with the user-icon display options.
        ImageLoader.getInstance().displayImage(leave.getApplyUserAvatar() + "?imageView2/1/w/160/h/160/format/jpg",
            viewHolder.mAvatar, ImageUtils.DIO_USER_ICON);
        viewHolder.mLeaveTeaName.setText(leave.getApplyUserName());
        // The day count is formatted by TextUtils.formatDouble, and a day unit is appended.
        viewHolder.mDuration.setText(TextUtils.formatDouble(leave.getDays()) + "天");
        // Sick and personal leave each get their own label and background. Every other type shares
        // the third background, and only YEAR, MARRY, PAT, BER and MATERNITY set label text.
        if (leave.getLeaveType() == LeaveType.SCK) {
            viewHolder.mReasonType.setText("病假");
            viewHolder.mReasonType.setBackgroundDrawable(
                mContext.getResources().getDrawable(R.drawable.leave_record_reason_bg1));
        } else if (leave.getLeaveType() == LeaveType.UNP) {
            viewHolder.mReasonType.setText("事假");
            viewHolder.mReasonType.setBackgroundDrawable(
                mContext.getResources().getDrawable(R.drawable.leave_record_reason_bg2));
        } else {
            viewHolder.mReasonType.setBackgroundDrawable(
                mContext.getResources().getDrawable(R.drawable.leave_record_reason_bg3));
            if (leave.getLeaveType() == LeaveType.YEAR) {
                viewHolder.mReasonType.setText("年假");

            }
            if (leave.getLeaveType() == LeaveType.MARRY) {
                viewHolder.mReasonType.setText("婚假");
            }
            if (leave.getLeaveType() == LeaveType.PAT) {
                viewHolder.mReasonType.setText("陪产假");
            }
            if (leave.getLeaveType() == LeaveType.BER) {
                viewHolder.mReasonType.setText("丧假");
            }
            if (leave.getLeaveType() == LeaveType.MATERNITY) {
                viewHolder.mReasonType.setText("产假");
            }
        }

        // The creation time is passed to DateTimeUtils.formatRelativeDate with the yyyy-MM-dd
        // pattern.
        viewHolder.mTimeStamp.setText(
            DateTimeUtils.formatRelativeDate(leave.getCreatedOn(), "yyyy-MM-dd"));
        // APPLIED shows a pending text in the unhandled colour. APPROVED and REFUSE share the
        // handled colour, and in own-application mode their text starts with the replier's name
        // followed by the agreed or refused wording. Other statuses leave the text unset.
        if (leave.getStatus() == LeaveStatus.APPLIED) {
            viewHolder.mState.setText("待处理");
            viewHolder.mState
                .setTextColor(mContext.getResources().getColor(R.color.leave_status_unhandled));
        } else if (leave.getStatus() == LeaveStatus.APPROVED) {
            if (isMyApply) {
                viewHolder.mState.setText(leave.getReplyUserName() + "已同意");
            } else {
                viewHolder.mState.setText("已同意");
            }
            viewHolder.mState
                .setTextColor(mContext.getResources().getColor(R.color.leave_status_handled));
        } else if (leave.getStatus() == LeaveStatus.REFUSE) {
            if (isMyApply) {
                viewHolder.mState.setText(leave.getReplyUserName() + "已拒绝");
            } else {
                viewHolder.mState.setText("已拒绝");
            }
            viewHolder.mState
                .setTextColor(mContext.getResources().getColor(R.color.leave_status_handled));
        }
        return convertView;
    }

    /**
     * Caches the row's views and is stored as the row view's tag when the row is inflated.
     */
    class ViewHolder {
        public ImageView mAvatar;
        public TextView mLeaveTeaName, mReasonType, mDuration, mTimeStamp, mState;

    }
}
