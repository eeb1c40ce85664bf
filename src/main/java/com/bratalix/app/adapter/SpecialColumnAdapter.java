/*
 * Shows article summaries as rows with a cover image, a title, a description and two counters. A
 * resize query for the cover image is built once in the constructor from density-converted sizes
 * and is appended to every image URL in getView. Rows are inflated once, wrapped in a ViewHolder
 * kept as the view's tag, and rebound on each call.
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

import com.nostra13.universalimageloader.core.ImageLoader;
import com.bratalix.app.R;
import com.bratalix.app.util.ImageUtils;
import com.bratalix.app.util.Utils;
import com.bratalix.rpc.proto.SubscriptionsArticleAbstract;

import java.util.List;

/**
 * 专题列表适配器
 */
public class SpecialColumnAdapter extends BaseAdapter {

	private Context mContext;
	private List<SubscriptionsArticleAbstract> mList;

	/**
	 * The constructor fills this; the empty default holds only until then.
	 */
	private String imgUrlSuffix = "";

	public SpecialColumnAdapter(Context context, List<SubscriptionsArticleAbstract> list) {
		mContext = context;
		mList = list;

		// Sizes go through dip2px so the requested image follows the screen density; if it
		// returned 222 and 124, the suffix would be "?imageView2/1/w/222/h/124/format/jpg".
		imgUrlSuffix = "?imageView2/1/w/" + Utils.dip2px(mContext, 111.0F) + "/h/" + Utils.dip2px(mContext, 62.0F) + "/format/jpg";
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
		ViewHolder viewHolder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(R.layout.fragment_cloud_classroom_item, null);

			viewHolder = new ViewHolder(convertView);
			// This is done only at inflate time and no later code hides the layout, so recycled
			// rows keep it visible.
			viewHolder.double_view_ll.setVisibility(View.VISIBLE);

			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		SubscriptionsArticleAbstract mSubscriptions = mList.get(position);
		// The suffix is appended to the raw URL, so a null titleImgUrl becomes the text "null"
		// followed by the suffix.
		ImageLoader.getInstance().displayImage(mSubscriptions.titleImgUrl + imgUrlSuffix, viewHolder.img, ImageUtils.DIO_DOWN_LYM);
		// Prefixing "" means a null title is shown as the text "null".
		viewHolder.title_tv.setText("" + mSubscriptions.title);
		// The time view is given the article description, not a time.
		viewHolder.time_tv.setText("" + mSubscriptions.description);
		viewHolder.zan_tv.setText("" + Utils.roundOne(mSubscriptions.favorNum));
		// The favour count goes to zan_tv and the hit count to see_time_tv, both through roundOne.
		viewHolder.see_time_tv.setText("" + Utils.roundOne(mSubscriptions.hits));
		return convertView;
	}

	public static class ViewHolder {
		public ImageView img;
		public TextView title_tv;
		public TextView time_tv;
		public TextView zan_tv;
		public TextView see_time_tv;
		public LinearLayout double_view_ll;

		public View rootView;

		/**
		 * Each subview is found once from the inflated row, and rootView keeps that row.
		 */
		public ViewHolder(View rootView) {
			this.rootView = rootView;
			this.img = (ImageView) rootView.findViewById(R.id.img);
			this.title_tv = (TextView) rootView.findViewById(R.id.title_tv);
			this.time_tv = (TextView) rootView.findViewById(R.id.time_tv);
			this.zan_tv = (TextView) rootView.findViewById(R.id.zan_tv);
			this.see_time_tv = (TextView) rootView.findViewById(R.id.see_time_tv);
			this.double_view_ll = (LinearLayout) rootView.findViewById(R.id.double_view_ll);
		}
	}
}
