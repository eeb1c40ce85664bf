/*
 * Shows a list of image URLs as grid cells, sizing each cell and its decode target by how many
 * images there are in total. getView reuses rows through a ViewHolder stored as the row's tag and
 * loads each URL through the shared ImageLoader. It also writes the cell's position into the
 * ImageView's own tag. A click reads that position back and opens NewPicActivity with the tapped
 * URL and the whole list.
 */
package com.bratalix.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;
import com.bratalix.app.R;
import com.bratalix.app.activity.NewPicActivity;
import com.bratalix.app.util.ImageLoaderListener;
import com.bratalix.app.util.ImageUtils;

import java.util.ArrayList;

public class QuestionDetailGridAdapter extends BaseAdapter {

    private Context mContext;
    private ArrayList<String> mImageUrls = new ArrayList<String>();
    /**
     * Side length in pixels for one cell. Every size in getView is derived from it.
     */
    private int mUnitWidth;
    /**
     * Overwritten on each getView call, so it only holds the decode size of the last bound cell.
     */
    private ImageSize imageSize;

    private String TAG = QuestionDetailGridAdapter.class.getSimpleName();

    public QuestionDetailGridAdapter(Context context, ArrayList<String> mImageUrls, int mUnitWidth) {
        this.mContext = context;
        this.mImageUrls = mImageUrls;
        this.mUnitWidth = mUnitWidth;
    }

    @Override
    public int getCount() {
        return mImageUrls.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.question_grid_item, null);
            holder.mImage = (ImageView) convertView.findViewById(R.id.question_info_grid_item_img);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Refreshed on every bind because recycled views keep the previous position. The click
        // handler depends on this value.
        holder.mImage.setTag(position);
        holder.mImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // With a single image, a width of 320 gives a 320x180 cell decoded at 160x90, using
        // integer division.
        if (mImageUrls.size() == 1) {
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(mUnitWidth, mUnitWidth * 9 / 16);
            holder.mImage.setLayoutParams(lp);
            imageSize = new ImageSize(mUnitWidth / 2, mUnitWidth * 9 / 32);
            ImageLoader.getInstance().displayImage(mImageUrls.get(position).toString(), new ImageViewAware(holder.mImage), ImageUtils.DIO_DOWN_LYM, imageSize, new ImageLoaderListener(TAG), null);

        } else if (mImageUrls.size() == 2 || mImageUrls.size() == 4) {
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(mUnitWidth, mUnitWidth);
            holder.mImage.setLayoutParams(lp);
            imageSize = new ImageSize(mUnitWidth / 2, mUnitWidth / 2);
            ImageLoader.getInstance().displayImage(mImageUrls.get(position).toString(), new ImageViewAware(holder.mImage), ImageUtils.DIO_DOWN_LYM, imageSize, new ImageLoaderListener(TAG), null);

        } else {
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(mUnitWidth, mUnitWidth);
            holder.mImage.setLayoutParams(lp);
            imageSize = new ImageSize(mUnitWidth - 60, mUnitWidth - 60);
            ImageLoader.getInstance().displayImage(mImageUrls.get(position).toString(), new ImageViewAware(holder.mImage), ImageUtils.DIO_DOWN_LYM, imageSize, new ImageLoaderListener(TAG), null);
        }
        holder.mImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int p = (Integer) view.getTag();
                NewPicActivity.invoke(mContext, mImageUrls.get(p).toString(), true, mImageUrls);
            }
        });

        return convertView;
    }

    class ViewHolder {
        ImageView mImage;
    }
}
