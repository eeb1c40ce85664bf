/*
 * Binds one group's photos into a grid of square thumbnails, three per row, sized from the display
 * width. Tapping a thumbnail adds it to or removes it from the activity's selectList within
 * maxNum. A removal is reported to the parent TimeAlbumAdapter so the group's header checkbox can
 * clear. In sync mode a label marks photos flagged isAsynced and URLs load as given; otherwise
 * each url is treated as a local file path.
 */
package com.bratalix.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;
import com.bratalix.app.R;
import com.bratalix.app.activity.TimeAlbumActivity;
import com.bratalix.app.gateway.brand.proto.MediaType;
import com.bratalix.app.gateway.brand.proto.Photo;
import com.bratalix.app.util.ImageUtils;
import com.bratalix.app.util.Utils;

import java.util.ArrayList;
import java.util.List;

public class TimeAlbumGridViewAdapter extends ArrayAdapter<Photo> {
    /**
     * This is a separate copy filled in the constructor and is what getView reads, while the
     * superclass keeps the list that was passed in.
     */
    private ArrayList<Photo> mClassPictureList;//传进来的返回值
    private Context mContext;
    private final TimeAlbumAdapter mTimeAlbumAdapter;
    private boolean isSysnc;
    private TimeAlbumActivity mClass;
    /**
     * The usable width is the display width minus Utils.dip2px(24). For example, if the display is
     * 1080 px and that call returns 72, width is 1008 and each cell is 336 px square.
     */
    private int width;

    public TimeAlbumGridViewAdapter(Context context, TimeAlbumAdapter timeAlbumAdapter, List<Photo> classPictureList, boolean isSysnc, TimeAlbumActivity mClass) {
        super(context, 0, classPictureList);
        mClassPictureList = new ArrayList<Photo>();
        mContext = context;
        mTimeAlbumAdapter = timeAlbumAdapter;
        this.isSysnc = isSysnc;
        this.mClass = mClass;
        width = Utils.getDisplayWidth(mContext) - Utils.dip2px(mContext, 24);
        for (Photo mClassPicture : classPictureList) {
            mClassPictureList.add(mClassPicture);
        }
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.select_pics_grid_time_item, parent, false);
            holder.mImgView = (ImageView) convertView.findViewById(R.id.image_iv);
            holder.mSelectCheckIcon = (ImageView) convertView.findViewById(R.id.select_check_icon);
            holder.startRl = (RelativeLayout) convertView.findViewById(R.id.ll_status_btn);
            // picUploadState is bound only in sync mode; the other mode hides that view through
            // findViewById on every bind.
            if (isSysnc) {
                holder.picUploadState = (TextView) convertView.findViewById(R.id.pic_upload_state);
            }
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                    width / 3, width / 3);
            lp.setMargins(0, 0, 0, 0);
            holder.mImgView.setLayoutParams(lp);
            holder.mSelectCheckIcon.setLayoutParams(lp);
            holder.startRl.setLayoutParams(lp);
            convertView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Tags carry the bound photo to the click listener and to the check-icon test, replacing
        // values left on a recycled cell.
        holder.mImgView.setTag(mClassPictureList.get(position));
        holder.mSelectCheckIcon.setTag(mClassPictureList.get(position));

        // This is the decode target for ImageLoader and is separate from the size requested by the
        // URL suffix.
        ImageSize imageSize = new ImageSize(160, 160);
        String format = "";
        // The suffix asks for a 200x200 thumbnail. For media types other than VIDEO and PICT it
        // stays empty, and startRl keeps the visibility of the recycled cell.
        if (mClassPictureList.get(position).mediaType == MediaType.VIDEO) {
            format = "?vframe/jpg/offset/0/w/200/h/200";//默认获取第一秒视频的画面
            holder.startRl.setVisibility(View.VISIBLE);
        } else if (mClassPictureList.get(position).mediaType == MediaType.PICT) {
            holder.startRl.setVisibility(View.GONE);
            format = "?imageView2/1/w/200/h/200/format/png";
        }

        Photo mClassPic = mClassPictureList.get(position);
        String imageUri = mClassPic.url;

        if (isSysnc) {
            if(mClassPic.isAsynced){
                holder.picUploadState.setVisibility(View.VISIBLE);
            }else{
                holder.picUploadState.setVisibility(View.GONE);
            }
        } else {
            convertView.findViewById(R.id.pic_upload_state).setVisibility(View.GONE);
            imageUri = "file://" + imageUri;
        }

        ImageLoader.getInstance().displayImage(imageUri + format, new ImageViewAware(holder.mImgView), ImageUtils.DIO_DOWN, imageSize, null, null);

        holder.mImgView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Photo info = (Photo) v.getTag();
                // A removal also notifies the parent adapter. An add is refused with a toast only
                // when the selection is exactly at maxNum.
                if (mClass.selectList.contains(info)) {
                    mClass.selectList.remove(info);
                    mTimeAlbumAdapter.changeCheckBoxState(info);

                    mClass.setCheckPicNum();
                } else {
                    if (mClass.selectList.size() < mClass.maxNum) {
                        mClass.selectList.add(info);
                    } else if (mClass.selectList.size() == mClass.maxNum) {
                        mClass.showMaxNumToast();
                    }
                    mClass.setCheckPicNum();
                }
                notifyDataSetChanged();
            }
        });

        // When the selection is above maxNum, the check icon keeps whatever visibility the
        // recycled cell had.
        if (mClass.selectList.size() <= mClass.maxNum) {
            if (mClass.selectList.contains(holder.mSelectCheckIcon.getTag())) {
                holder.mSelectCheckIcon.setVisibility(View.VISIBLE);
            } else {
                holder.mSelectCheckIcon.setVisibility(View.GONE);
            }
        }

        return convertView;
    }


    class ViewHolder {
        ImageView mImgView;
        ImageView mSelectCheckIcon;
        RelativeLayout startRl;
        TextView picUploadState;
    }
}
