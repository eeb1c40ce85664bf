package com.bratalix.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bratalix.app.R;
import com.bratalix.sdk.db.entity.ArticleCategory;

import java.util.List;

/**
 * The article categories in the DragGrid of ArticleResourceActivity, one name per cell. DragGrid
 * reorders the list that getDataList returns (the caller's own list) while an item is dragged.
 */
public class DragAdapter extends BaseAdapter {

    private Context mContext;
    private List<ArticleCategory> mList;

    public DragAdapter(Context context, List<ArticleCategory> list) {
        mContext = context;
        mList = list;
    }

    public List<ArticleCategory> getDataList() {
        // The same list the adapter shows, not a copy. DragGrid's reordering is what the next
        // getView draws.
        return mList;
    }

    @Override
    public int getCount() {
        // A null list shows an empty grid.
        return mList == null ? 0 : mList.size();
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
            convertView = LayoutInflater.from(mContext).inflate(R.layout.drag_grid_item, parent, false);
        }
        ((TextView) convertView).setText(mList.get(position).getName());
        return convertView;
    }
}
