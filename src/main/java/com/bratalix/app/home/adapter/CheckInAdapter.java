/*
 * List adapter over the caller's list of check-in records. It reads that list directly, so the
 * caller changes the list and then notifies the adapter. Each row is inflated once and then
 * reused, with every field rebound in getView. The new-marker compares each record's check-in time
 * with the time set through setLastTime.
 */
package com.bratalix.app.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bratalix.app.R;
import com.bratalix.app.util.ImageUtils;
import com.bratalix.app.util.Utils;
import com.bratalix.sdk.db.entity.CheckInRecord;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * Rows of the card-swipe screen: the photo taken at the swipe, the child, its class, who brought
 * it and when; swipes newer than the last time given are marked new.
 */
public class CheckInAdapter extends BaseAdapter {

    private final Context mContext;
    private final List<CheckInRecord> mRecords;
    /**
     * Starts at Long.MAX_VALUE so that no row is marked new until setLastTime is called.
     */
    private long mLastTime = Long.MAX_VALUE;

    public CheckInAdapter(Context context, List<CheckInRecord> records) {
        mContext = context;
        mRecords = records;
    }

    /**
     * The time of the newest swipe already shown: the ones after it are new.
     */
    public void setLastTime(long lastTime) {
        // Only stores the value; rows already drawn keep their mark until the list is redrawn.
        mLastTime = lastTime;
    }

    @Override
    public int getCount() {
        return mRecords.size();
    }

    @Override
    public CheckInRecord getItem(int position) {
        return mRecords.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflated against parent without attaching it, so the row gets the list's layout
            // params.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_checkin, parent, false);
        }
        CheckInRecord record = getItem(position);
        ImageLoader.getInstance().displayImage(record.getAttach(), (ImageView) convertView.findViewById(R.id.checkin_photo),
                ImageUtils.DIO_USER_ICON);
        ((TextView) convertView.findViewById(R.id.checkin_name)).setText(record.getUserName());
        ((TextView) convertView.findViewById(R.id.checkin_class)).setText(record.getClassName());
        ((TextView) convertView.findViewById(R.id.checkin_parent)).setText(record.getParentName());
        ((TextView) convertView.findViewById(R.id.checkin_time)).setText(Utils.getDateTime(mContext, record.getCheckInTime()));
        // Must be strictly later than mLastTime: with a last time of 1000, a record at 1500 shows
        // the marker and one at 1000 does not.
        convertView.findViewById(R.id.checkin_new).setVisibility(record.getCheckInTime() > mLastTime ? View.VISIBLE : View.GONE);
        return convertView;
    }
}
