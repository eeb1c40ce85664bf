/*
 * Lists Answer items as rows that read "回答了<author>的问题" ("answered <author>'s question") above the
 * question title and a thanks counter. getView inflates a row when none is recycled, colours its
 * title once through changeViewBackGround and stores a ViewHolder as the tag. After that it
 * rebinds the text and the thanked state on every call. The colour depends on the static
 * BratalixApp.VersionType read at inflate time, so only rows inflated after a change pick up a new
 * value.
 */
package com.bratalix.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bratalix.app.R;
import com.bratalix.app.BratalixApp;
import com.bratalix.app.util.Utils;
import com.bratalix.sdk.modle.Answer;

import java.util.List;

public class SubscriptionFragmentAdapter extends BaseAdapter{
	private Context mContext;
	private List<Answer> mList;
	/**
	 * Keeps the caller's list reference and has no setter, so changes must be made to that list
	 * and followed by notifyDataSetChanged.
	 */
	public SubscriptionFragmentAdapter(Context context, List<Answer> list) {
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
		ViewHolder viewHolder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(R.layout.fragment_sub_expert_item, null);
			
			viewHolder = new ViewHolder(convertView);
			// Runs only for newly inflated rows; recycled rows keep the colours they were given
			// then.
			changeViewBackGround(viewHolder);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		
		// String concatenation turns a null author into the text "null".
		viewHolder.sub_expert_title.setText("回答了"+mList.get(position).getQuestionAuthor()+"的问题");
		viewHolder.sub_expert_content.setText(""+mList.get(position).getQuestionTitle());
		viewHolder.sub_expert_zan.setText(""+Utils.roundOne(mList.get(position).getThanksCount()));
		// The thanked flag becomes the view's selected state, so a selector in the layout can show
		// it.
		viewHolder.sub_expert_zan.setSelected(mList.get(position).getThanked());
		// Disabled on every bind so the counter is display only.
		viewHolder.sub_expert_zan.setEnabled(false);
		return convertView;
	}
	
	/**
	 * VersionType 0, 1 and 2 pick blue, pink and red backgrounds with matching text colours; any
	 * other value leaves the layout's defaults.
	 */
	private void  changeViewBackGround(ViewHolder viewHolder){
		if(BratalixApp.VersionType ==0){
			viewHolder.sub_expert_title.setBackgroundResource(R.drawable.sub_expert_item_shape_blue);
			viewHolder.sub_expert_title.setTextColor(mContext.getResources().getColor(R.color.skin_text_blue));
		}else if(BratalixApp.VersionType ==1){
			viewHolder.sub_expert_title.setBackgroundResource(R.drawable.sub_expert_item_shape_pink);
			viewHolder.sub_expert_title.setTextColor(mContext.getResources().getColor(R.color.skin_text_pink));
		}else if(BratalixApp.VersionType ==2){
			viewHolder.sub_expert_title.setBackgroundResource(R.drawable.sub_expert_item_shape_red);
			viewHolder.sub_expert_title.setTextColor(mContext.getResources().getColor(R.color.skin_text_red));
		}
	}
	
	public static class ViewHolder {
		public TextView sub_expert_title;
		public TextView sub_expert_content;
		public TextView sub_expert_zan;

		public View rootView;

		/**
		 * Each subview is found once here, and rootView keeps the inflated row.
		 */
		public ViewHolder(View rootView) {
			this.rootView = rootView;
			this.sub_expert_zan = (TextView) rootView.findViewById(R.id.sub_expert_zan);
			this.sub_expert_title = (TextView) rootView.findViewById(R.id.sub_expert_title);
			this.sub_expert_content = (TextView) rootView.findViewById(R.id.sub_expert_content);
		}
	}
}
