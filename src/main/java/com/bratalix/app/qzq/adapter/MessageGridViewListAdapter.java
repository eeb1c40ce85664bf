/*
 * Feeds an image grid for one message: each cell loads the entry from list with a size query
 * derived from unitw, or loads a video frame when flag is 3. The constructor also builds
 * downloadUrl, a list of full-size JPEG URLs. A tap hands that list to NewPicActivity so the
 * viewer can page through all of them. The cell layout is chosen once, at inflation, from the list
 * size and flag, and Holder keeps the cell's views for reuse.
 */
package com.bratalix.app.qzq.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;
import com.bratalix.app.R;
import com.bratalix.app.BratalixApp;
import com.bratalix.app.activity.NewPicActivity;
import com.bratalix.app.activity.VideoPlayerActivity;
import com.bratalix.app.util.ImageLoaderListener;
import com.bratalix.app.util.ImageUtils;

import java.util.ArrayList;
import java.util.List;

public class MessageGridViewListAdapter extends ArrayAdapter<String> {

    Context mContext;
    List<String> list = new ArrayList<String>();
    /**
     * Built only from the url argument, one entry per URL with the JPEG suffix added; its size
     * drives the more-pictures badge.
     */
    List<String> downloadUrl = new ArrayList<String>();
    private String TAG = MessageGridViewListAdapter.class.getSimpleName();
    /**
     * Base cell edge in pixels; every view size and requested image size below is derived from it.
     */
    private int unitw;
    private int flag;

    public MessageGridViewListAdapter(Context context, List<String> pahtlist, List<String> url, int w, int mFlag) {
        super(context, 0, pahtlist);
        flag = mFlag;
        mContext = context;
        unitw = w;
        // list takes pahtlist only when url is non-null; otherwise it keeps its empty initial
        // value.
        if (url != null) {
            list = pahtlist;
            for (String url1 : url) {
                downloadUrl.add(url1 + "?imageView2/1/format/jpg");
            }
        }
    }

    /**
     * Rounds to the nearest pixel by adding 0.5 before truncating: 3 dp at density 1.5 gives 4.5 +
     * 0.5, so 5 px.
     */
    public int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        Holder holder;
        if (convertView == null) {
            holder = new Holder();
            // Single-entry lists and flag 3 use the large layout with the status overlay, and
            // other counts use the grid layout with the badge. A recycled view keeps its layout,
            // which fits because this class never changes list or flag after construction.
            if (list.size() == 1 || flag == 3) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.qinzi_msg_list_grid_item3, parent,
                        false);
                holder.startRl = (LinearLayout) convertView.findViewById(R.id.ll_status_btn);
            } else {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.qinzi_msg_list_grid_item, parent,
                        false);
                holder.ll_more_pic = (RelativeLayout) convertView.findViewById(R.id.ll_more_pic);
                holder.pic_count = (TextView) convertView.findViewById(R.id.tv_pic_count);
            }
            holder.tiv = (ImageView) convertView.findViewById(R.id.iv);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }

        ImageSize imageSize;
        String imgurlsuffix;
        RelativeLayout.LayoutParams p;
        if(flag == 3) {
            // unitw 100 gives a 200 x 150 view and the suffix /w/200/h/150; integer division
            // floors odd products, so unitw 101 gives 151.
            p = new RelativeLayout.LayoutParams(unitw * 2, unitw * 3 / 2);
            holder.startRl.setLayoutParams(p);
            holder.tiv.setLayoutParams(p);
            imgurlsuffix = "?vframe/jpg/offset/0/w/"+ unitw * 2 + "/h/"+ unitw * 3 / 2;
            // Decoding targets half the view size in each direction, 100 x 75 for unitw 100.
            imageSize = new ImageSize(unitw, unitw * 3 / 4);
            ImageLoader.getInstance().displayImage(list.get(position) + imgurlsuffix,
                    new ImageViewAware(holder.tiv), ImageUtils.DIO_DOWN_LYM, imageSize, new ImageLoaderListener(TAG), null);
            holder.startRl.setVisibility(View.VISIBLE);
        }else{
            holder.tiv.setScaleType(ImageView.ScaleType.CENTER_CROP);
            if (list.size() == 1) {// 图片数量为1个时
                p = new RelativeLayout.LayoutParams(unitw * 2, unitw * 3 / 2);
                holder.tiv.setLayoutParams(p);
                // startRl is present here because a single-entry list inflated the large layout.
                holder.startRl.setVisibility(View.GONE);
                imageSize = new ImageSize(unitw, unitw * 3 / 4);
                imgurlsuffix = "?imageView2/1/w/" + unitw * 2 + "/h/" + unitw * 3 / 2 + "/format/jpg";
                ImageLoader.getInstance().displayImage(list.get(position) + imgurlsuffix,
                        new ImageViewAware(holder.tiv), ImageUtils.DIO_DOWN_LYM, imageSize,
                        new ImageLoaderListener(TAG), null);

            } else if (list.size() == 2 || list.size() == 4) {// 等于2个或者4个图片时显示
                p = new RelativeLayout.LayoutParams(unitw, unitw);
                holder.tiv.setLayoutParams(p);
                // unitw 200 shows a 200 x 200 cell but decodes the image at 100 x 100.
                imageSize = new ImageSize(unitw / 2, unitw / 2);
                imgurlsuffix = "?imageView2/1/w/" + unitw + "/h/" + unitw + "/format/jpg";
                ImageLoader.getInstance().displayImage(list.get(position) + imgurlsuffix,
                        new ImageViewAware(holder.tiv), ImageUtils.DIO_DOWN_LYM, imageSize,
                        new ImageLoaderListener(TAG), null);

            } else {
                p = new RelativeLayout.LayoutParams(unitw, unitw);
                holder.tiv.setLayoutParams(p);
                // Decodes 60 px under the cell edge, so unitw 200 requests 140 x 140; unitw must
                // exceed 60 for the size to be positive.
                imageSize = new ImageSize(unitw - 60, unitw - 60);
                imgurlsuffix = "?imageView2/1/w/" + unitw + "/h/" + unitw + "/format/jpg";
                ImageLoader.getInstance().displayImage(list.get(position) + imgurlsuffix,
                        new ImageViewAware(holder.tiv), ImageUtils.DIO_DOWN_LYM, imageSize,
                        new ImageLoaderListener(TAG), null);
            }
        }
        if (downloadUrl.size() > 9) {
            // Only the cell at list's last position shows the badge with the total, so 12 URLs
            // show 12 followed by the count suffix.
            if (position == list.size() - 1) {
                holder.ll_more_pic.getLayoutParams().width = unitw;
                holder.ll_more_pic.getLayoutParams().height = unitw;
                holder.ll_more_pic.setVisibility(View.VISIBLE);
                holder.pic_count.setText(downloadUrl.size() + "张");
            }
        }

        holder.tiv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without braces, the first else belongs to the VersionType test and the second to
                // this one. With entries and a flag other than 3, a tap opens the viewer at
                // downloadUrl[position], passing false only for VersionType 3; otherwise it starts
                // the video player with the entry from list. The transition call requires mContext
                // to be an Activity.
                if(list.size() > 0 && flag !=3)
                if (BratalixApp.VersionType == 3) {
                    NewPicActivity.invoke(mContext, downloadUrl.get(position), (ArrayList) downloadUrl, false);
                    ((Activity) mContext).overridePendingTransition(R.anim.img_zoom_open, 0);
                } else {
                    NewPicActivity.invoke(mContext, downloadUrl.get(position), (ArrayList) downloadUrl, true);
                    ((Activity) mContext).overridePendingTransition(R.anim.img_zoom_open, 0);
                }
                else {
                    Intent intent = new Intent(mContext, VideoPlayerActivity.class);
                    intent.putExtra("flag", 1);
                    intent.putExtra("remotepath",  list.get(position));
                    mContext.startActivity(intent);
                }
            }
        });
        return convertView;
    }

    /**
     * startRl is set only for the large layout, and ll_more_pic and pic_count only for the grid
     * layout; the others stay null.
     */
    class Holder {
        public LinearLayout startRl;
        private RelativeLayout ll_more_pic;
        private TextView pic_count;
        public ImageView tiv;
    }
}
