/*
 * Shows each album of a list as a 宝贝乐园 row built by EducInfoItemHolder. bind fills the parts
 * shared with resources, and getView then adds the episode count and a date taken from the album's
 * own fields.
 */
package com.bratalix.app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.bratalix.app.util.Utils;
import com.bratalix.rpc.proto.Album;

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
        if (convertView == null) {
            // inflate stores the holder as the row's tag, which the next line reads for new and
            // reused rows alike.
            convertView = EducInfoItemHolder.inflate(mContext, parent);
        }
        EducInfoItemHolder holder = (EducInfoItemHolder) convertView.getTag();
        Album album = mList.get(position);
        holder.bind(album.coverImage, album.type, album.name, album.providerName, album.viewedCount, album.likedCount);
        // An album without episodes shows no count instead of "0集".
        int episodes = album.episodes == null ? 0 : album.episodes;
        if (episodes > 0) {
            holder.num.setVisibility(View.VISIBLE);
            holder.num.setText(episodes + "集");
        } else {
            holder.num.setVisibility(View.GONE);
        }
        // The update time is used when it is set and above 0, and the creation time otherwise. For
        // example, updateOn null with createdOn set shows the creation date, and with both missing
        // the time text is empty.
        long time = album.updateOn != null && album.updateOn > 0 ? album.updateOn : (album.createdOn == null ? 0 : album.createdOn);
        holder.time.setText(time == 0 ? "" : Utils.getDateTime(mContext, time));
        return convertView;
    }
}
