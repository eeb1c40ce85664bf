/*
 * Adapter for a single-choice list of tags in which tapping a row selects it and tapping it again
 * clears the selection. selectedPos holds the one selected row, or -1 for none. getView draws
 * every row from it, and the click handler updates it through changeCheckStatu, notifies the
 * SelectedListener and redraws. Highlight colours and check icons depend on
 * BratalixApp.VersionType values 0, 1 and 2. setSelectedListener must be called before any tap,
 * since the listener is invoked without a null check.
 */
package com.bratalix.app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bratalix.app.R;
import com.bratalix.app.BratalixApp;
import com.bratalix.rpc.proto.Tag;

import java.util.List;

public class AccusationAdapter extends BaseAdapter {
	private Context mContext;
	private List<Tag> mList;
	/**
	 * -1 means nothing is selected, and at most one position is selected at a time.
	 */
	private int selectedPos = -1;
	private SelectedListener mListener;
	

	public AccusationAdapter(Context mContext, List<Tag> mList) {
		this.mContext = mContext;
		this.mList = mList;
	}
	
	public void setSelectedListener(SelectedListener mListener){
		this.mListener = mListener;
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
		// The position doubles as the item id.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final Tag tag = mList.get(position);
		ViewHolder holder = null;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = View.inflate(mContext, R.layout.item_accusation, null);
			holder.cb_reason = (ImageView) convertView.findViewById(R.id.cb_reason);
			holder.tv_reason = (TextView) convertView.findViewById(R.id.tv_reason);
			holder.bottom_line = convertView.findViewById(R.id.bottom_line);
			
			convertView.setTag(holder);
			holder.cb_reason.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		
		// The first row hides its divider line and every other row shows it.
		if (position == 0) {
			holder.bottom_line.setVisibility(View.GONE);
		}else {
			holder.bottom_line.setVisibility(View.VISIBLE);
		}
		
		// Both text colour and check state are set on each bind, so a recycled view never keeps a
		// previous row's selection look.
		if (position == selectedPos) {
			if (BratalixApp.VersionType == 0) {
				holder.tv_reason.setTextColor(mContext.getResources()
						.getColor(R.color.text_accusation_home));
			} else if (BratalixApp.VersionType == 1) {
				holder.tv_reason.setTextColor(mContext.getResources()
						.getColor(R.color.circle_pink));
			} else if (BratalixApp.VersionType == 2) {
				holder.tv_reason.setTextColor(mContext.getResources()
						.getColor(R.color.answer_tag_color));
			}
			holder.cb_reason.setSelected(true);
		}else {
			holder.tv_reason.setTextColor(mContext.getResources()
					.getColor(R.color.circle_black));
			holder.cb_reason.setSelected(false);
		}
		
		if (BratalixApp.VersionType == 0) {
			holder.cb_reason.setImageResource(R.drawable.circle_check_blue);
		} else if (BratalixApp.VersionType == 1) {
			holder.cb_reason.setImageResource(R.drawable.circle_check_pink);
		} else if (BratalixApp.VersionType == 2) {
			holder.cb_reason.setImageResource(R.drawable.circle_check_red);
		}
		
		
		// The listener is set again on each bind so the captured position matches the row a
		// recycled view currently shows.
		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ViewHolder holder = (ViewHolder) v.getTag();
				changeCheckStatu(holder, position);
				notifyDataSetChanged();
			}
		});
		holder.tv_reason.setText(tag.name);
		return convertView;
	}
	
	
	class ViewHolder {
		ImageView cb_reason;
		TextView tv_reason;
		View bottom_line;
	}
	
	/**
	 * Tapping the selected row resets it to -1 and calls onUnSelected; tapping another row moves
	 * the selection and calls onSelected. For example, with selectedPos 2, tapping row 2 gives -1,
	 * while tapping row 4 gives 4 and the redraw clears row 2.
	 */
	private void changeCheckStatu(ViewHolder holder, int position){
		if (selectedPos == position) {
			selectedPos = -1;
			holder.cb_reason.setSelected(false);
			holder.tv_reason.setTextColor(mContext.getResources()
					.getColor(R.color.circle_black));
			mListener.onUnSelected();
		}else {
			selectedPos = position;
			holder.cb_reason.setSelected(true);
			if (BratalixApp.VersionType == 0) {
				holder.tv_reason.setTextColor(mContext.getResources()
						.getColor(R.color.text_accusation_home));
			} else if (BratalixApp.VersionType == 1) {
				holder.tv_reason.setTextColor(mContext.getResources()
						.getColor(R.color.circle_pink));
			} else if (BratalixApp.VersionType == 2) {
				holder.tv_reason.setTextColor(mContext.getResources()
						.getColor(R.color.answer_tag_color));
			}
			
			mListener.onSelected(position);
		}
	}
	
	public interface SelectedListener{
		void onSelected(int position);
		void onUnSelected();
	}
}
