/*
 * Shows photos grouped into rows, one row per inner list, each with a date header and a nested
 * grid built by TimeAlbumGridViewAdapter over that group. In sync mode the header is a plain date
 * label; otherwise it is a checkbox that selects or clears the whole group, plus an age label
 * computed from the user's birthday. The selection lives in the activity's selectList, capped at
 * maxNum and shared with the grid adapters, while mSelectMapList remembers each row's checkbox
 * state. When a grid cell deselects a photo it calls changeCheckBoxState, and the next redraw
 * unchecks the row holding that photo.
 */
package com.bratalix.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.bratalix.app.R;
import com.bratalix.app.activity.TimeAlbumActivity;
import com.bratalix.app.gateway.brand.proto.Photo;
import com.bratalix.app.util.DateTimeUtils;
import com.bratalix.app.view.MyGridView;
import com.bratalix.sdk.db.entity.User;
import com.bratalix.sdk.utils.CollectionUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class TimeAlbumAdapter extends ArrayAdapter<List<Photo>> {

    /**
     * This is the same list object handed to the ArrayAdapter superclass, so changes made through
     * setData reach both it and getCount.
     */
    private List<List<Photo>> pictureListData;//传进来的返回值

    private TimeAlbumActivity mClass;
    private Context mContext;
    /**
     * Fixed at construction; it decides which header views the holder binds and which views
     * getView hides.
     */
    private boolean isSysnc;//同步

    /**
     * Maps a row position to its checkbox state, and a row with no entry renders unchecked; keys
     * are positions, so they follow whatever group sits at that index.
     */
    private HashMap<Integer, Boolean> mSelectMapList = new HashMap<Integer, Boolean>();

    /**
     * Holds the photo just deselected in a grid until the getView call for the row containing it
     * consumes it and resets it to null.
     */
    private Photo cancleCheckPicInfo;

    private User user;

    public TimeAlbumAdapter(Context context, int resource) {
        super(context, resource);
    }

    /**
     * childUser must be non-null in non-sync mode, because getView reads its birthday there.
     */
    public TimeAlbumAdapter(final Context context, List<List<Photo>> ClassPictureList, User childUser, TimeAlbumActivity mClass, boolean isSysnc) {
        super(context, 0, ClassPictureList);
        pictureListData = ClassPictureList;
        this.mClass = mClass;
        mContext = context;
        this.isSysnc = isSysnc;
        this.user = childUser;

    }

    /**
     * Clears and refills the shared list in place rather than swapping references, so the
     * superclass and getCount stay in step before the refresh.
     */
    public void setData(List<List<Photo>> mlist) {
        pictureListData.clear();
        pictureListData.addAll(mlist);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return pictureListData.size();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final Holder holder;

        if (convertView == null) {
            holder = new Holder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.time_album_item, parent, false);
            holder.gv_img = (MyGridView) convertView.findViewById(R.id.gv_img);
            if (isSysnc) {
                holder.album_time = (TextView) convertView.findViewById(R.id.album_time);
            } else {
                holder.time_check = (CheckBox) convertView.findViewById(R.id.time_check);
                holder.child_age_tv = (TextView) convertView
                        .findViewById(R.id.child_age_tv);
            }

            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }

        // Tags carry the row index and its group to the click listener and the deselect check,
        // replacing stale values left on a recycled view.
        if (!isSysnc) {
            holder.time_check.setTag(position);
            holder.child_age_tv.setTag(pictureListData.get(position));
        }
        if (position < pictureListData.size()) {
            final List<Photo> classPictureList = pictureListData.get(position);

            // An empty group leaves the row's views as inflated or recycled, with no grid adapter
            // set.
            if (CollectionUtils.isEmpty(classPictureList)) {
                return convertView;
            }
            // The header date comes from the group's first photo.
            final Photo classPicture = classPictureList.get(0);

            if (isSysnc) {
                holder.album_time.setVisibility(View.VISIBLE);
                convertView.findViewById(R.id.time_check).setVisibility(View.GONE);
                convertView.findViewById(R.id.child_age_tv).setVisibility(View.GONE);
                holder.album_time.setText(DateTimeUtils.Date2YYYYMMDD_C(classPicture.createOn));
            } else {
                convertView.findViewById(R.id.album_time).setVisibility(
                        View.GONE);
                if (classPicture != null) {
                    holder.time_check.setText(DateTimeUtils.Date2YYYYMMDD_C(classPicture.createOn));
                }
                // No age text is written when the birthday is null; a photo taken on or before the
                // birthday shows an empty age.
                if (user.getBirthday() != null) {
                    if (classPicture.createOn <= user.getBirthday()) {
                        holder.child_age_tv.setText("");
                    } else {
                        holder.child_age_tv.setText(DateTimeUtils.dateToAge(new Date(user.getBirthday()), new Date(classPicture.createOn)));
                    }
                }

                //通过tag设置值解决复用问题
                if (mSelectMapList.get(position) != null) {
                    if ((int) holder.time_check.getTag() == position) {
                        holder.time_check.setChecked(mSelectMapList.get(position));
                    } else {
                        holder.time_check.setChecked(!mSelectMapList.get(position));
                    }
                } else {
                    // A row that was never toggled defaults to unchecked.
                    holder.time_check.setChecked(false);
                }

                //全选的图片，取消后，需要处理相应的checkBox
                List<Photo> currentPicList = (List<Photo>) holder.child_age_tv.getTag();
                // The match relies on Photo equality; a hit clears this row's box and map entry
                // and resets the pending photo, so the uncheck happens only once.
                if (currentPicList.contains(cancleCheckPicInfo)) {
                    if ((Integer) holder.time_check.getTag() == position) {
                        holder.time_check.setChecked(false);
                        mSelectMapList.put(position, false);
                        cancleCheckPicInfo = null;
                    }
                }

                holder.time_check.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The CheckBox toggles itself before onClick runs, so isCheck is the new
                        // state the user asked for.
                        int index = (int) v.getTag();
                        List<Photo> oneGroupListData = pictureListData.get(index);
                        boolean isToast = false;
                        boolean isCheck = holder.time_check.isChecked();
                        if (isCheck) {


                            // Photos are added one at a time until the cap is reached. For
                            // example, with maxNum 9, 5 already selected and a group of 6, it adds
                            // 4, shows a single toast, and keeps the box checked because 6 is not
                            // above 9.
                            if (mClass.selectList.size() < mClass.maxNum) {
                                for (Photo data : oneGroupListData) {
                                    if (mClass.selectList.size() < mClass.maxNum) {
                                        if (!mClass.selectList.contains(data)) {
                                            mClass.selectList.add(data);
                                        }
                                    } else {
                                        if (!isToast) {
                                            isToast = true;
                                            mClass.showToast("最多选择" + mClass.maxNum + "张");
                                        }

                                    }

                                }

                                // Only a group larger than maxNum reverts the box, and in that
                                // case no map entry is written.
                                if (oneGroupListData.size() > mClass.maxNum) {
                                    holder.time_check.setChecked(!isCheck);
                                } else {
                                    holder.time_check.setChecked(isCheck);
                                    mSelectMapList.put(position, isCheck);
                                }


                            } else {
                                // isCheck is true here, so this clears the box the user just
                                // ticked.
                                holder.time_check.setChecked(isCheck ? false : true);
                                mClass.showToast("最多选择" + mClass.maxNum + "张");
                            }


                        } else {
                            // Unticking removes every photo of the group from the shared
                            // selection.
                            holder.time_check.setChecked(isCheck);
                            mSelectMapList.put(position, isCheck);
                            for (Photo data : oneGroupListData) {
                                if (mClass.selectList.contains(data)) {
                                    mClass.selectList.remove(data);
                                }
                            }
                        }
                        // Updates the activity's count and redraws the rows so their grids show
                        // the new check icons.
                        mClass.setCheckPicNum();
                        notifyDataSetChanged();
                    }
                });
            }
            // A new grid adapter is made on each bind and given this adapter, so grid taps can
            // call changeCheckBoxState.
            holder.gv_img.setAdapter(new TimeAlbumGridViewAdapter(mContext, this, classPictureList, isSysnc, mClass));
        }
        return convertView;
    }

    /**
     * Grid cells call this when a selected photo is removed; the redraw that follows unchecks the
     * box of the row that holds it.
     */
    public void changeCheckBoxState(Photo picInfo) {
        cancleCheckPicInfo = picInfo;
        notifyDataSetChanged();
    }

    /**
     * In sync mode only album_time and gv_img are bound; in the other mode album_time stays null
     * and is hidden through findViewById instead.
     */
    static class Holder {
        private TextView album_time, child_age_tv;
        private MyGridView gv_img;
        private CheckBox time_check;
    }
}
