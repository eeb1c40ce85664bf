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
import com.bratalix.rpc.proto.Album;
import com.bratalix.rpc.proto.ResourceType;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * 订阅号宝贝乐园资源：服务商的专辑列表。 The list is the caller's, changed in place by it.
 */
public class BabyMediaResourceFragmentAdapter extends BaseAdapter {

    private Context mContext;
    private List<Album> mList;

    public BabyMediaResourceFragmentAdapter(Context context, List<Album> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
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
            convertView = LayoutInflater.from(mContext).inflate(R.layout.educ_info_list_item, parent, false);
            holder = new ViewHolder();
            holder.icon = (ImageView) convertView.findViewById(R.id.educ_info_icon);
            holder.videoIcon = convertView.findViewById(R.id.educ_video_info_play_icon);
            holder.title = (TextView) convertView.findViewById(R.id.educ_info_title);
            holder.num = (TextView) convertView.findViewById(R.id.educ_info_num);
            holder.by = (TextView) convertView.findViewById(R.id.educ_info_by);
            holder.playNum = (TextView) convertView.findViewById(R.id.educ_info_play_num);
            holder.zanNum = (TextView) convertView.findViewById(R.id.educ_info_zan_num);
            holder.time = (TextView) convertView.findViewById(R.id.educ_info_time);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        Album album = mList.get(position);
        ImageLoader.getInstance().displayImage(album.coverImage, holder.icon, ImageUtils.DIO_RESOURCE_SQUARE);
        holder.videoIcon.setVisibility(album.type == ResourceType.T_VIDEO ? View.VISIBLE : View.GONE);
        holder.title.setText(album.name);
        // An album without episodes shows no count instead of "0集".
        int episodes = album.episodes == null ? 0 : album.episodes;
        if (episodes > 0) {
            holder.num.setVisibility(View.VISIBLE);
            holder.num.setText(episodes + "集");
        } else {
            holder.num.setVisibility(View.GONE);
        }
        holder.by.setText("by " + (album.providerName == null ? "" : album.providerName));
        holder.playNum.setText(Utils.roundOne(album.viewedCount == null ? 0 : album.viewedCount));
        holder.zanNum.setText(Utils.roundOne(album.likedCount == null ? 0 : album.likedCount));
        long time = album.updateOn != null && album.updateOn > 0 ? album.updateOn : (album.createdOn == null ? 0 : album.createdOn);
        holder.time.setText(time == 0 ? "" : Utils.getDateTime(mContext, time));
        return convertView;
    }

    static class ViewHolder {
        ImageView icon;
        View videoIcon;
        TextView title;
        TextView num;
        TextView by;
        TextView playNum;
        TextView zanNum;
        TextView time;
    }
}
