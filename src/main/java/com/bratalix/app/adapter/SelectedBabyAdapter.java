/*
 * Shows a list of User avatars and names and tracks one chosen position. A tap on an avatar writes
 * its position into mSelectedPosition, then passes it to the optional OnAvatarClickListener.
 * getView marks as selected the row whose position matches. Rows use no ViewHolder: the views are
 * looked up again on each bind.
 */
package com.bratalix.app.adapter;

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
import com.bratalix.sdk.db.entity.User;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * The parent's children to choose from (the first one at the start); a tap on an avatar chooses
 * that child.
 */
public class SelectedBabyAdapter extends BaseAdapter {

    /**
     * Receives the tapped position; it is called after mSelectedPosition has already been set to
     * that position.
     */
    public interface OnAvatarClickListener {
        void onClick(int position);
    }

    private final Context mContext;
    private final List<User> mList;
    /**
     * Starts at 0, so the first child counts as chosen until a tap; getSelectedPosition returns
     * it.
     */
    private int mSelectedPosition;
    private OnAvatarClickListener mListener;

    public SelectedBabyAdapter(Context context, List<User> list) {
        mContext = context;
        mList = list;
    }

    public int getSelectedPosition() {
        return mSelectedPosition;
    }

    public void setOnAvatarClickListener(OnAvatarClickListener listener) {
        mListener = listener;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public User getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_selected_baby, parent, false);
        }
        ImageView avatar = (ImageView) convertView.findViewById(R.id.baby_avatar);
        ImageLoader.getInstance().displayImage(getItem(position).getAvatar(), avatar, ImageUtils.DIO_USER_ICON);
        ((TextView) convertView.findViewById(R.id.baby_name)).setText(Utils.getCombinedName(getItem(position)));
        // setSelected is called for every row, so a recycled view drops any stale selected state.
        convertView.setSelected(position == mSelectedPosition);
        // A new listener is attached on each bind, so the captured position matches the row
        // currently shown.
        avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The field is set before the listener runs, so a listener that reads
                // getSelectedPosition sees the new value.
                mSelectedPosition = position;
                if (mListener != null) {
                    mListener.onClick(position);
                }
            }
        });
        return convertView;
    }
}
