/*
 * Lists DepartmentMember entries, each row showing the name and avatar of the member's User. The
 * list is never null: both the constructor and setListData swap null for an empty list, so
 * getCount and getItem need no null checks. Rows are recycled through a ViewHolder stored in the
 * view's tag.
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
import com.bratalix.sdk.modle.DepartmentMember;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * The members of a class that can be reminded with "@" in its group chat: one row each, with the
 * user's avatar and name.
 */
public class RemindUserAdapter extends BaseAdapter {

    private final Context mContext;
    private List<DepartmentMember> mList;

    public RemindUserAdapter(Context context, List<DepartmentMember> list) {
        this.mContext = context;
        // The given list is kept by reference, not copied, so the caller's later changes show once
        // notifyDataSetChanged is called.
        this.mList = list == null ? new ArrayList<DepartmentMember>() : list;
    }

    /**
     * Shows this list from now on.
     */
    public void setListData(List<DepartmentMember> list) {
        this.mList = list == null ? new ArrayList<DepartmentMember>() : list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public DepartmentMember getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_remind_user, parent, false);
            holder = new ViewHolder();
            holder.avatar = (ImageView) convertView.findViewById(R.id.remind_user_avatar);
            holder.name = (TextView) convertView.findViewById(R.id.remind_user_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // getUser may yield null; the name is passed to Utils.getCombinedName as it is, and the
        // avatar URL is guarded below.
        User user = getItem(position).getUser();
        holder.name.setText(Utils.getCombinedName(user));
        // displayImage is called even when there is no user, with a null URI, so the ImageView is
        // rebound on every call instead of keeping a recycled row's picture.
        ImageLoader.getInstance().displayImage(user == null ? null : user.getAvatar(), holder.avatar,
                ImageUtils.DIO_USER_ICON);
        return convertView;
    }

    private static class ViewHolder {
        ImageView avatar;
        TextView name;
    }
}
