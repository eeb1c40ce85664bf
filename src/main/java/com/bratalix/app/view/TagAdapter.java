package com.bratalix.app.view;

import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The tags a FlowLayout shows: the data, and a view made for each item.
 */
public abstract class TagAdapter<T> {

    private final List<T> mDatas;

    public TagAdapter(T[] datas) {
        // The array is copied, so later changes to it are not shown.
        mDatas = new ArrayList<T>(Arrays.asList(datas));
    }

    public TagAdapter(List<T> datas) {
        // The list is kept, not copied: changes to it show at the next setAdapter.
        mDatas = datas;
    }

    public int getCount() {
        // A null list counts as empty.
        return mDatas == null ? 0 : mDatas.size();
    }

    public T getItem(int position) {
        return mDatas.get(position);
    }

    public abstract View getView(FlowLayout parent, int position, T t);
}
