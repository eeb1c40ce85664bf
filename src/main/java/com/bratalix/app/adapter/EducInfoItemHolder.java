/*
 * Wraps the views of one 宝贝乐园 list row. inflate builds the row and stores a holder in its tag, and
 * callers read it back with getTag before calling bind. bind leaves num and time untouched, so
 * callers fill those public fields after it.
 */
package com.bratalix.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bratalix.app.R;
import com.bratalix.app.util.ImageUtils;
import com.bratalix.app.util.Utils;
import com.bratalix.rpc.proto.ResourceType;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * The views of a 宝贝乐园 row (educ_info_list_item), a resource or an album: bind shows what both
 * have; the list sets num (episodes) and time itself.
 */
public class EducInfoItemHolder {

    private final ImageView icon;
    private final View videoIcon;
    private final TextView title;
    public final TextView num;
    private final TextView by;
    private final TextView playNum;
    private final TextView zanNum;
    public final TextView time;

    /**
     * Private, so a holder exists only through inflate, one per row, set as that row's tag.
     */
    private EducInfoItemHolder(View row) {
        icon = (ImageView) row.findViewById(R.id.educ_info_icon);
        videoIcon = row.findViewById(R.id.educ_video_info_play_icon);
        title = (TextView) row.findViewById(R.id.educ_info_title);
        num = (TextView) row.findViewById(R.id.educ_info_num);
        by = (TextView) row.findViewById(R.id.educ_info_by);
        playNum = (TextView) row.findViewById(R.id.educ_info_play_num);
        zanNum = (TextView) row.findViewById(R.id.educ_info_zan_num);
        time = (TextView) row.findViewById(R.id.educ_info_time);
    }

    /**
     * A new row, its holder as its tag.
     */
    public static View inflate(Context context, ViewGroup parent) {
        View row = LayoutInflater.from(context).inflate(R.layout.educ_info_list_item, parent, false);
        // The tag is what callers cast back to EducInfoItemHolder, so rows for this holder must
        // come from here.
        row.setTag(new EducInfoItemHolder(row));
        return row;
    }

    /**
     * Cover, video mark, title, provider, play and like counts.
     */
    public void bind(String coverImage, ResourceType type, String name, String providerName, Integer viewedCount,
                     Integer likedCount) {
        ImageLoader.getInstance().displayImage(coverImage, icon, ImageUtils.DIO_RESOURCE_SQUARE);
        // Only T_VIDEO shows the play mark, and any other type, null included, hides it again on a
        // reused row.
        videoIcon.setVisibility(type == ResourceType.T_VIDEO ? View.VISIBLE : View.GONE);
        title.setText(name);
        by.setText("by " + (providerName == null ? "" : providerName));
        // Null counts become 0 before formatting by Utils.roundOne.
        playNum.setText(Utils.roundOne(viewedCount == null ? 0 : viewedCount));
        zanNum.setText(Utils.roundOne(likedCount == null ? 0 : likedCount));
    }
}
