/*
 * Shows recommended subscriptions in the same row layout as the message list, with the description
 * in the content slot and a "已关注" (followed) label in the time slot. setData swaps the list
 * reference and notifies. getView inflates on demand, caches the subviews in a ViewHolder tag and
 * rebinds each field, including its visibility, on every call.
 */
package com.bratalix.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.bratalix.app.R;
import com.bratalix.app.util.ImageUtils;
import com.bratalix.sdk.db.entity.SubscriptionsAbstract;

import java.util.List;

/**
 * 系统列表适配器
 */
public class SubsctiptionRecommendAdapter extends BaseAdapter {
	private Context context;
	private List<SubscriptionsAbstract> datas;

	public SubsctiptionRecommendAdapter(Context context, List<SubscriptionsAbstract> datas) {
		super();
		this.context = context;
		this.datas = datas;
	}

	/**
	 * Replaces the held reference, so the caller's list is read directly from then on.
	 */
	public void setData(List<SubscriptionsAbstract> list) {
		this.datas = list;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return datas.size();
	}

	@Override
	public Object getItem(int position) {
		return datas.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHoler = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.activity_subsctiption_search_item, null);
			viewHoler = new ViewHolder();
			viewHoler.icon = (ImageView) convertView.findViewById(R.id.icon);
			viewHoler.name = (TextView) convertView.findViewById(R.id.name);
			viewHoler.line = convertView.findViewById(R.id.line);
			// The layout's content and time views are reused here for the description and the
			// follow label; the unread badge view is never looked up, so it keeps its layout
			// default.
			viewHoler.describe = (TextView) convertView.findViewById(R.id.content);
			viewHoler.followtv = (TextView) convertView.findViewById(R.id.time);
			convertView.setTag(viewHoler);
		} else {
			viewHoler = (ViewHolder) convertView.getTag();
		}

		// The suffix asks for a 180 by 180 JPEG of the avatar.
		ImageLoader.getInstance().displayImage(datas.get(position).getAvatar() + "?imageView2/1/w/180/h/180/format/jpg", viewHoler.icon, ImageUtils.DIO_USER_ICON);
		viewHoler.name.setText(datas.get(position).getName());
		viewHoler.describe.setText(datas.get(position).getDescription());
		// The label shows only for concerned subscriptions and is hidden otherwise, so recycled
		// rows do not carry it over.
		if (datas.get(position).isConcerned()) {
			viewHoler.followtv.setVisibility(View.VISIBLE);
			viewHoler.followtv.setText("已关注");
		} else {
			viewHoler.followtv.setVisibility(View.GONE);
		}

		// The divider is hidden under the last row only and restored on every other row.
		if (position == datas.size() - 1) {
			viewHoler.line.setVisibility(View.GONE);
		} else {
			viewHoler.line.setVisibility(View.VISIBLE);
		}
		return convertView;
	}

	public class ViewHolder {
		public ImageView icon;
		public TextView name;
		public View line;
		public TextView describe;
		public TextView followtv;
	}
}
