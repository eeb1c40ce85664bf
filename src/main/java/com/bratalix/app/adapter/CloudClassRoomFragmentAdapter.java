/*
 * Lists courses as rows showing the cover, title, a teacher-and-lessons line and the learner
 * count. Row views are reused through a ViewHolder kept as the row's tag. Null counts show as 0
 * and a null teacher name as an empty string.
 */
package com.bratalix.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bratalix.app.R;
import com.bratalix.app.util.ImageUtils;
import com.bratalix.app.util.Utils;
import com.bratalix.rpc.proto.Course;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * 订阅号云课堂：课程列表 (cover, title, teacher and number of lessons, learners). The list is the
 * caller's, changed in place by it.
 */
public class CloudClassRoomFragmentAdapter extends BaseAdapter {

    private Context mContext;
    private List<Course> mList;

    public CloudClassRoomFragmentAdapter(Context context, List<Course> list) {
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
            // The view lookups and the fixed visibility settings run only when a row is first
            // inflated, and reused rows take the holder from the tag.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.fragment_cloud_classroom_item, parent, false);
            holder = new ViewHolder();
            holder.img = (ImageView) convertView.findViewById(R.id.img);
            holder.title = (TextView) convertView.findViewById(R.id.title_tv);
            holder.time = (TextView) convertView.findViewById(R.id.time_tv);
            holder.counts = (LinearLayout) convertView.findViewById(R.id.double_view_ll);
            holder.zan = (TextView) convertView.findViewById(R.id.zan_tv);
            holder.hits = (TextView) convertView.findViewById(R.id.see_time_tv);
            // A course has no likes: only the learners are counted.
            holder.counts.setVisibility(View.VISIBLE);
            holder.zan.setVisibility(View.GONE);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        Course course = mList.get(position);
        // The cover of the current course is requested for the view each time, including reused
        // rows.
        ImageLoader.getInstance().displayImage(course.cover, holder.img, ImageUtils.DIO_DOWN_LYM);
        holder.title.setText(course.title);
        long chapters = course.chapterCount == null ? 0 : course.chapterCount;
        // For example, teacher X with 12 chapters gives "X · 12课时", and a null teacher gives " ·
        // 12课时".
        holder.time.setText((course.teacherName == null ? "" : course.teacherName) + " · " + chapters + "课时");
        // Null hits become 0 and are then formatted by Utils.roundOne, the same formatting
        // EducInfoItemHolder uses for its counts.
        holder.hits.setText(Utils.roundOne(course.hits == null ? 0 : course.hits));
        return convertView;
    }

    /**
     * Keeps the row's views so getView skips findViewById on reused rows. counts and zan are kept
     * only to set their visibility at inflation.
     */
    static class ViewHolder {
        ImageView img;
        TextView title;
        TextView time;
        LinearLayout counts;
        TextView zan;
        TextView hits;
    }
}
