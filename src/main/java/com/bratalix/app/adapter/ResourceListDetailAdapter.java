/*
 * Binds one list to the rows of a list view, where each element is a Resource, an Album or a
 * Provider and all three share one row layout. The list object passed to the constructor is kept
 * and changed in place by the three set methods, which replace its contents and then notify the
 * view so it calls getCount and getView again. getView inflates a row only when no recycled view
 * is offered and caches its subviews in a ViewHolder stored as the view's tag. It then fills the
 * row by checking the element's runtime type.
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
import com.bratalix.app.util.Utils;
import com.bratalix.rpc.proto.Album;
import com.bratalix.rpc.proto.Provider;
import com.bratalix.rpc.proto.Resource;

import java.util.List;

/**
 * 教育资源专辑内容适配器
 */
public class ResourceListDetailAdapter extends BaseAdapter {

	/**
	 * The list holds Resource, Album or Provider items; getView draws each kind.
	 */
	private Context mContext;
	/**
	 * This is the same List instance the caller passed in; set*Data clears and refills it, so the
	 * caller sees those changes too.
	 */
	private List<Object> mList;

	public ResourceListDetailAdapter(Context context, List<Object> list) {
		mContext = context;
		mList = list;
	}

	/**
	 * Replaces the contents rather than the reference, so listData must be a different list:
	 * passing the adapter's own list leaves it empty after clear.
	 */
	public void setResourceData(List<Resource> listData) {
		mList.clear();
		mList.addAll(listData);
		notifyDataSetChanged();
	}

	/**
	 * Same clear, refill and notify sequence as setResourceData, here for Album items.
	 */
	public void setAlbumData(List<Album> listData) {
		mList.clear();
		mList.addAll(listData);
		notifyDataSetChanged();
	}

	/**
	 * Same sequence for Provider items; each setter empties the list first, so mixing kinds needs
	 * a direct edit of the shared list.
	 */
	public void setProviderData(List<Provider> listData) {
		mList.clear();
		mList.addAll(listData);
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return mList.size();
	}

	@Override
	public Object getItem(int position) {
		return mList.get(position);
	}

	/**
	 * The position doubles as the id, so ids do not stay with an item once the list is replaced.
	 */
	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder = null;
		// A null convertView means no row is being recycled, so the layout is inflated and its
		// subviews are looked up once; reused rows skip findViewById by reading the holder back
		// from the tag.
		if (convertView == null) {
			viewHolder = new ViewHolder();
			// The layout is inflated with a null parent, so layout parameters declared on its root
			// element are not applied here.
			convertView = LayoutInflater.from(mContext).inflate(R.layout.educ_info_list_item, null);
			viewHolder.icon = (ImageView) convertView.findViewById(R.id.educ_info_icon);
			viewHolder.title = (TextView) convertView.findViewById(R.id.educ_info_title);
			viewHolder.time = (TextView) convertView.findViewById(R.id.educ_info_time);
			viewHolder.play_num = (TextView) convertView.findViewById(R.id.educ_info_play_num);
			viewHolder.zan_num = (TextView) convertView.findViewById(R.id.educ_info_zan_num);

			viewHolder.info_num = (TextView) convertView.findViewById(R.id.educ_info_num);
			viewHolder.by = (TextView) convertView.findViewById(R.id.educ_info_by);

			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		// Elements of any other type match no branch below, so nothing is bound and the row keeps
		// what a recycled view last showed.
		Object object = mList.get(position);
		if (object instanceof Resource) {
			ImageLoader.getInstance().displayImage(((Resource) object).coverImage, viewHolder.icon, ImageUtils.getDioRoundAngleOptions(R.drawable.default_avatar, R.drawable.default_avatar, 0));
			viewHolder.title.setText(((Resource) object).name);
			// Prefixing "" turns the result into a String, so the CharSequence overload of setText
			// is used whatever type the helper returns.
			viewHolder.time.setText("" + Utils.getDateTime(mContext, ((Resource) object).createdOn));
			viewHolder.play_num.setText("" + Utils.roundOne(((Resource) object).viewedCount));
			viewHolder.zan_num.setText("" + Utils.roundOne(((Resource) object).likedCount));
			viewHolder.by.setText("by " + ((Resource) object).providerName);
			// Each branch sets info_num visibility itself because a recycled row may still show an
			// Album's episode count.
			viewHolder.info_num.setVisibility(View.GONE);
			// The liked flag picks the pressed or the normal thumb icon, drawn at its intrinsic
			// size to the left of the like count.
			if (((Resource) object).liked) {
				viewHolder.zan_num.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.drawable.educ_zan_press_icon), null, null, null);
			} else {
				viewHolder.zan_num.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.drawable.educ_zan_icon), null, null, null);
			}
		} else if (object instanceof Album) {
			ImageLoader.getInstance().displayImage(((Album) object).coverImage, viewHolder.icon, ImageUtils.DIO_RESOURCE_SQUARE);
			viewHolder.title.setText(((Album) object).name);
			viewHolder.time.setText("" + Utils.getDateTime(mContext, ((Album) object).createdOn));
			// An episode count of zero hides the counter; otherwise 12 episodes shows "12集".
			if (((Album) object).episodes != 0) {
				viewHolder.info_num.setVisibility(View.VISIBLE);
				viewHolder.info_num.setText(((Album) object).episodes + "集");
			} else {
				viewHolder.info_num.setVisibility(View.GONE);
			}
			viewHolder.by.setText("by " + ((Album) object).providerName);
			viewHolder.play_num.setText("" + Utils.roundOne(((Album) object).viewedCount));
			viewHolder.zan_num.setText("" + Utils.roundOne(((Album) object).likedCount));
		} else if (object instanceof Provider) {
			ImageLoader.getInstance().displayImage(((Provider) object).avatar, viewHolder.icon, ImageUtils.DIO_RESOURCE_SQUARE);
			viewHolder.title.setText(((Provider) object).name);
			viewHolder.time.setText("" + Utils.getDateTime(mContext, ((Provider) object).resUpdatedOn));
			viewHolder.info_num.setVisibility(View.GONE);
			// The by line is blanked so that text left from a recycled Resource or Album row does
			// not remain.
			viewHolder.by.setText("");
			viewHolder.play_num.setText("" + Utils.roundOne(((Provider) object).viewedCount));
			viewHolder.zan_num.setText("" + Utils.roundOne(((Provider) object).likedCount));
		}
		return convertView;
	}

	/**
	 * Holds the looked-up subviews of one inflated row, so rebinding touches only these fields.
	 */
	class ViewHolder {

		ImageView icon;

		TextView title;

		TextView time;

		TextView play_num;

		TextView zan_num;

		TextView info_num;

		TextView by;

	}
}
