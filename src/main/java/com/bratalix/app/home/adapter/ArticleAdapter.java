/*
 * Binds a list of `Knowledge` items to list rows that each use one layout, and keeps the looked-up
 * views in a holder stored in the row's tag so reused rows skip `findViewById`. Each row shows the
 * title, the description and a thank count, with the divider hidden and the like box disabled. The
 * author's avatar is loaded through the shared `ImageLoader`.
 */
package com.bratalix.app.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.bratalix.app.R;
import com.bratalix.app.util.ImageUtils;
import com.bratalix.sdk.modle.Knowledge;

import java.util.List;

public class ArticleAdapter extends BaseAdapter {

	Context mContext;
	/**
	 * Public, and read directly by `getCount`, `getItem` and `getView`; its size is the row count.
	 */
	public List<Knowledge> mList;

	public ArticleAdapter(Context context, List<Knowledge> list) {
		this.mContext = context;
		this.mList = list;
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
		// The row position is used as the id.
		return position;
	}

	@Override
	public int getViewTypeCount() {
		return 2;
	}

	@Override
	public int getItemViewType(int position) {
		return super.getItemViewType(position);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ViewHolderTitleAndSummary mViewHolder = null;
		// A new row is inflated and its views are looked up once; a reused row gets its holder
		// back from the tag.
		if (convertView == null) {
			mViewHolder = new ViewHolderTitleAndSummary();
			convertView = LayoutInflater.from(mContext).inflate(R.layout.expert_detailed_item_image_text, null);
			mViewHolder.mImage = (ImageView) convertView.findViewById(R.id.expert_detailed_item_image_text_pic);
			mViewHolder.mTitle = (TextView) convertView.findViewById(R.id.expert_detailed_item_image_text_title);
			mViewHolder.mContent = (TextView) convertView.findViewById(R.id.expert_detailed_item_image_text_content);
			mViewHolder.mLike = (CheckBox) convertView.findViewById(R.id.expert_detailed_item_image_text_like);
			mViewHolder.vLine = convertView.findViewById(com.bratalix.app.teacher.R.id.expert_detailed_item_line);
			convertView.setTag(mViewHolder);
		} else {
			mViewHolder = (ViewHolderTitleAndSummary) convertView.getTag();
		}
		mViewHolder.mTitle.setText(mList.get(position).getTitle());
		mViewHolder.mContent.setText(mList.get(position).getDescription());
		// The count is joined with a fixed text suffix to form the checkbox label.
		mViewHolder.mLike.setText(mList.get(position).getThankCount() + "人赞过");
		mViewHolder.vLine.setVisibility(View.GONE);
		// Disabled so that the like box only shows the count.
		mViewHolder.mLike.setEnabled(false);

		// Adds a fixed query suffix to the avatar address before the image is requested.
		String url = mList.get(position).getAuthorAvatar() + "?imageView2/1/w/134/h/134/format/jpg";
		ImageLoader.getInstance().displayImage(url, mViewHolder.mImage, ImageUtils.DIO_BIG_SQUARE_AVATAR);

		return convertView;
	}

	/**
	 * Caches the five child views of one inflated row.
	 */
	class ViewHolderTitleAndSummary {
		TextView mTitle;
		TextView mContent;
		CheckBox mLike;
		ImageView mImage;
		View vLine;
	}

	class ViewHolderImageAndContent {
		TextView vTitle;
		TextView vContent;
		CheckBox vChecked;
		View vLine;
	}
}
