/*
 * Base for lists whose rows show a title, a summary and a time. Subclasses only say how to read
 * those three values from an item, and getView fills the item_simple_list row from them. The list
 * is held by reference and is not copied.
 */
package com.bratalix.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bratalix.app.R;
import com.bratalix.app.util.Utils;

import java.util.List;

/**
 * The rows of a simple list (item_simple_list): each item's title, summary and time. The list is
 * the caller's, changed in place by it.
 */
public abstract class SimpleListAdapter<T> extends BaseAdapter {

    private final Context mContext;
    private final List<T> mList;

    public SimpleListAdapter(Context context, List<T> list) {
        mContext = context;
        mList = list;
    }

    protected abstract String getTitle(T item);

    protected abstract String getSummary(T item);

    /**
     * Returned as a long and passed to Utils.getDateTime for display.
     */
    protected abstract long getTime(T item);

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public T getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Only new rows are inflated; recycled rows are refilled, and the three TextViews are
        // looked up again on each call.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_simple_list, parent, false);
        }
        T item = getItem(position);
        ((TextView) convertView.findViewById(R.id.item_title)).setText(getTitle(item));
        ((TextView) convertView.findViewById(R.id.item_summary)).setText(getSummary(item));
        ((TextView) convertView.findViewById(R.id.item_time)).setText(Utils.getDateTime(mContext, getTime(item)));
        return convertView;
    }
}
