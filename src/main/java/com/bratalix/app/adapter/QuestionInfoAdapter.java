/*
 * Binds a list of Answer replies into rows of a question detail list, sending user actions back to
 * the owning QuestionInfoActivity. The first time an answer is shown, getView lays out its text in
 * a temporary TextView and counts lines in a pre-draw callback. Text over six lines is cut and a
 * "more" control appears. The resulting content layout is cached on the Answer via setRootView and
 * reattached on later binds. Delete taps store the row position in index, which the activity reads
 * through getClickIndex after its confirmation dialog.
 */
package com.bratalix.app.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.bratalix.app.R;
import com.bratalix.app.BratalixApp;
import com.bratalix.app.activity.AccusationActivity;
import com.bratalix.app.activity.QuestionInfoActivity;
import com.bratalix.app.activity.QuoraPersonalDetailActivity;
import com.bratalix.app.activity.SubscriptionActivity;
import com.bratalix.app.qzq.adapter.MessageGridViewListAdapter;
import com.bratalix.app.util.ImageUtils;
import com.bratalix.app.util.StringUtils;
import com.bratalix.app.util.TextUtils;
import com.bratalix.app.util.UmengData;
import com.bratalix.app.util.Utils;
import com.bratalix.app.view.MyGridView;
import com.bratalix.rpc.proto.AccusationTargetTypeEnum;
import com.bratalix.sdk.modle.Answer;
import com.bratalix.sdk.utils.CollectionUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class QuestionInfoAdapter extends ArrayAdapter<Answer> {
	public final int RESULT_CODE = 1;
	/**
	 * Message text for the delete confirmation dialog that the delete button asks the activity to
	 * show.
	 */
	private String msg = "确认要删除吗";
	/**
	 * Position of the most recently tapped delete button; written in the delete click handler and
	 * returned by getClickIndex.
	 */
	private int index;
	private Context mContext;
	/**
	 * Set through setLast; the bottom divider logic in getView only runs when this is true and
	 * there are more than five answers.
	 */
	private boolean isLast;
	private ArrayList<Answer> asks;
	private AnimationSet mAnimationSet;
	private ScaleAnimation scaleAnimation;
	/**
	 * One popup holding the like icon, shared by every row and shown briefly next to whichever
	 * like button was tapped.
	 */
	private PopupWindow mPopuwindows;
	private ImageView mImage;
	/**
	 * Width in pixels available for the image grid: screen width minus 90dp. For example, a 1080px
	 * screen at density 3 gives 1080 - 270 = 810.
	 */
	private int mGridUnitW;
	/**
	 * Cell size handed to the grid adapter, recomputed from the attachment count on every getView,
	 * so each row overwrites it before use.
	 */
	private int mUnitSize;
	private QuestionInfoActivity activity;
	private String title;
	public QuestionInfoAdapter(Context context,ArrayList<Answer> asks,QuestionInfoActivity activity){
		super(context, 0,asks);
		this.mContext = context;
		this.asks = asks;
		this.activity = activity;
		
		mImage = new ImageView(mContext);
		mImage.setImageDrawable(mContext.getResources().getDrawable(R.drawable.icon_zan_hig));
		// The popup is a fixed 20dp by 20dp square around the icon image.
		mPopuwindows = new PopupWindow(mImage,Utils.dip2px(mContext, 20),Utils.dip2px(mContext, 20), false);
		mPopuwindows.setFocusable(true);  
		mPopuwindows.setTouchable(true);
		mPopuwindows.setOutsideTouchable(true);
		mPopuwindows.setAnimationStyle(R.style.like_anim);
		// A non-null background lets the popup react to outside touches, so setOutsideTouchable
		// can dismiss it.
		mPopuwindows.setBackgroundDrawable(new ColorDrawable());
		mGridUnitW = context.getResources().getDisplayMetrics().widthPixels - Utils.dip2px(context, 90);
		
	}
	/**
	 * Replaces only this field; getCount and getView read asks, not the list given to the
	 * ArrayAdapter superclass.
	 */
	public void setData(ArrayList<Answer> asks){
		this.asks = asks;
		notifyDataSetChanged();
	}
	@Override
	public int getCount() {
		// A null list yields zero rows instead of failing.
		return asks == null ? 0 : asks.size();
	}
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		// View-holder pattern: new rows look up their child views once and keep them in the tag;
		// recycled rows read them back.
		if(convertView == null){
			holder = new ViewHolder();
			convertView = LayoutInflater.from(mContext).inflate(R.layout.question_info_item, null);
			holder.icon = (ImageView)convertView.findViewById(R.id.question_info_item_icon);
			holder.name = (TextView)convertView.findViewById(R.id.question_info_item_name);
			holder.time = (TextView)convertView.findViewById(R.id.question_info_item_time);
			holder.comment = (TextView)convertView.findViewById(R.id.question_info_item_ques_comment);
			holder.zan = (TextView)convertView.findViewById(R.id.question_info_item_zan);
			holder.job = (TextView)convertView.findViewById(R.id.question_info_item_job);
			holder.del = (TextView)convertView.findViewById(R.id.question_info_item_ques_delbtn);
			holder.accusation = (TextView)convertView.findViewById(R.id.question_info_item_ques_accusation);
			holder.rl_content = (RelativeLayout)convertView.findViewById(R.id.question_info_item_content);
			holder.rl_all = (RelativeLayout)convertView.findViewById(R.id.rl_question);
			holder.more = (TextView)convertView.findViewById(R.id.question_info_item_ques_more);
			holder.gv_img = (MyGridView)convertView.findViewById(R.id.question_info_item_gv_img);
			holder.ll_img = (LinearLayout)convertView.findViewById(R.id.question_info_item_gv_img_layout);
			holder.bottomLine = convertView.findViewById(R.id.question_info_bottom_line);
			holder.mIndex = (TextView)convertView.findViewById(R.id.question_info_index);
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder)convertView.getTag();
		}
		final Answer ask = asks.get(position);
		// Final copy of the holder so the anonymous listeners below can reach it.
		final ViewHolder holder1 = holder;
		// No cached layout yet, so build the content container and measure the text before
		// deciding whether to cut it.
		if (ask.getRootView() == null) {
			holder.content = new LinearLayout(mContext);
			holder.content.setOrientation(LinearLayout.VERTICAL);
			holder.rl_content.removeAllViews();
			holder.rl_content.addView(holder.content);
			// The position tag on content is later read back as newposition and by the "more"
			// handler to find this answer.
			holder.content.setTag(position);
			final LinearLayout content = holder.content;
			// This TextView exists only to measure the full text's line count; it is added to
			// rl_content so it gets laid out.
			View view = View.inflate(mContext, R.layout.layout_message_text,null);
			final TextView textView = (TextView)view.findViewById(R.id.tv_question_info);
			// When replying to someone, the text gets a reply prefix plus that nickname, and the
			// prefix is coloured through KeyWordsHighLight.
			if (ask.getToUserNickName() != null) {
				String tempContent = "回复" + ask.getToUserNickName();
				textView.setText(StringUtils.KeyWordsHighLight(
						Color.parseColor("#3f6e88"),
						tempContent + ":" + ask.getContent(), tempContent));
			}else {
				textView.setText(ask.getContent());
			}
			if(textView.getParent() != null){
				((ViewGroup)textView.getParent()).removeView(textView);
			}
			holder.rl_content.addView(textView);
			// 先测量行数, 超过6行时只显示前6行并显示"更多"
			textView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
				
				@Override
				public boolean onPreDraw() {
					// Removing the listener first makes the measurement run once per build.
					textView.getViewTreeObserver().removeOnPreDrawListener(this);
					if(textView.getLineCount() > 6){
						ask.setCanExpand(true);
						// By the time this callback runs, the holder may have been rebound to
						// another answer; visibility is only changed if it still shows this
						// content.
						if (holder1.content == content) {
							holder1.more.setVisibility(View.VISIBLE);
							holder1.ll_img.setVisibility(View.GONE);
						}
						// Takes just the first six laid-out lines as the shortened text for the
						// card.
						String stringTmp = TextUtils.getLineText(textView, 6);
						String tempContent = "回复" + ask.getToUserNickName();
						LinearLayout rootView = TextUtils.setTextLinkStyle(mContext, StringUtils.KeyWordsHighLight(
								Color.parseColor("#3f6e88"),
								stringTmp.trim().toString(), tempContent), R.id.tv_question_info2, new AskInfoListener(ask.getAnswerId(),ask.getAuthorUserName()), R.layout.layout_web_page_card);
						content.addView(rootView);
					}else {
						if (holder1.content == content) {
							holder1.ll_img.setVisibility(View.VISIBLE);
						}
						LinearLayout rootView = TextUtils.setTextLinkStyle(mContext, textView.getText(), R.id.tv_question_info2, new AskInfoListener(ask.getAnswerId(),ask.getAuthorUserName()), R.layout.layout_web_page_card);
						content.addView(rootView);
					}
					// Caches the built layout so later binds of this answer skip the measurement.
					ask.setRootView(content);
					//隐藏用于测量的TextView
					textView.setVisibility(View.GONE);
					// Returning false cancels this draw pass, so the frame is drawn again with the
					// measuring text hidden.
					return false;
				}
			});
		}else {
			// Reuse path: the cached layout may still be attached to another recycled row, and a
			// view can have only one parent, so it is detached before being added here.
			holder.content = ask.getRootView();
			holder.content.setTag(position);
				holder.rl_content.removeAllViews();
			if(holder.content.getParent() != null){
				((ViewGroup)holder.content.getParent()).removeAllViews();
			}
			holder.rl_content.addView(holder.content);
		}
		// Each clickable view carries the current position as its tag, so listeners on recycled
		// views act on the answer bound now.
		holder.del.setTag(position);
		holder.zan.setTag(position);
		holder.icon.setTag(position);
		holder.comment.setTag(position);
		holder.rl_all.setTag(position);
		holder.mIndex.setTag(position);
		// Adds a query that asks the image host for a 180 by 180 PNG of the avatar.
		ImageLoader.getInstance().displayImage(ask.getAuthorUserAvatar() + "?imageView2/1/w/180/h/180/format/png", holder.icon,ImageUtils.DIO_USER_ICON_round_4);
		holder.name.setText(ask.getAuthorUserName());
		// Equals position, since the content tag was set to position in both branches above.
		final int newposition = (int)holder.content.getTag();
		holder.zan.setText(Utils.commentCount(ask.getThanksCount()));
		holder.comment.setText(Utils.commentCount(ask.getCommentCount()));
		if(ask.getUpdateOn() != null){
			holder.time.setText(Utils.getDateTime(mContext, ask.getUpdateOn()));
		}
		if(ask.getThanked()){
			holder.zan.setSelected(true);
		}else{
			holder.zan.setSelected(false);
		}
		// The viewer's own answers show delete; everyone else's show report.
		if(ask.getAuthorUserId().longValue() == activity.user.getUserId()){
			holder.del.setVisibility(View.VISIBLE);
			holder.accusation.setVisibility(View.GONE);
		}else{
			holder.del.setVisibility(View.GONE);
			holder.accusation.setVisibility(View.VISIBLE);
		}
		if(ask.isShowTag()){
			holder.job.setVisibility(View.VISIBLE);
			holder.job.setText(ask.getShowTag().toString());
		}else{
			holder.job.setVisibility(View.GONE);
		}
		// Floor label is one-based: position 0 shows as floor 1.
		holder.mIndex.setText((int)holder.mIndex.getTag() + 1 + "楼");
		holder.accusation.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Opens the report screen with the answer as the target.
				Intent intent = new Intent(mContext,AccusationActivity.class);
				intent.putExtra("targetType", AccusationTargetTypeEnum.TYPE_ANSWER);
				intent.putExtra("targetId", ask.getAnswerId());
				mContext.startActivity(intent);
			}
		});
		holder.zan.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				int index = (int)v.getTag();
				// An already thanked answer only gets a toast. Otherwise the activity's
				// replyComment receives the answer id, and the like icon pops up 2dp left of the
				// button for 500ms.
				if(asks.get(index).getThanked()){
					activity.showToast(mContext.getResources().getString(R.string.question_prompt));
				}else{
					activity.replyComment(asks.get(index).getAnswerId());
					int loc[] = new int[2];
					v.getLocationInWindow(loc);
					mPopuwindows.showAtLocation(v, Gravity.NO_GRAVITY,loc[0] - Utils.dip2px(mContext, 2) , loc[1]);
					v.postDelayed(new Runnable() {
						
						@Override
						public void run() {
							mPopuwindows.dismiss();
							
						}
					}, 500);
					MobclickAgent.onEvent(mContext, "experts_ask_reply_zan", UmengData.experts_ask_reply_zan);
				}
			}
		});
		holder.del.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Only records the position and asks for confirmation; the activity carries out
				// the delete and reads the position through getClickIndex.
				index = (int)v.getTag();
				activity.showDialog(
						null,
						msg,
						mContext.getResources().getString(R.string.cancel),
						mContext.getResources().getString(R.string.ok),
						false);
				MobclickAgent.onEvent(mContext, "experts_ask_reply_delete", UmengData.experts_ask_reply_delete);
			}
		});
		// The comment button, the text content and the whole row all open the reply box aimed at
		// this answer.
		holder.comment.setOnClickListener(new AskInfoListener(asks.get(newposition).getAnswerId(),asks.get(newposition).getAuthorUserName()));
		holder.content.setClickable(true);
		holder.content.setOnClickListener(new AskInfoListener(asks.get(newposition).getAnswerId(),asks.get(newposition).getAuthorUserName()));
		holder.rl_all.setOnClickListener(new AskInfoListener(asks.get(newposition).getAnswerId(),asks.get(newposition).getAuthorUserName()));
		holder.icon.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				int index = (int)v.getTag();
				// Expert authors open their subscription page, but only when rank and status avoid
				// the excluded values; otherwise the tap does nothing. Non-experts open the
				// personal detail page.
				if (asks.get(index).getExpert()) {
					if(asks.get(index).getUserRank() != -1 && asks.get(index).getUserStatus() != -3 && asks.get(index).getUserStatus() != -1){
						Intent intent = new Intent(mContext, SubscriptionActivity.class);
						intent.putExtra("subseriptionId", asks.get(index).getAuthorUserId());
						// The subscription title passed along depends on the app's VersionType.
						if (BratalixApp.VersionType == 0) {
							intent.putExtra("subseriptionName", "育儿问答");
						}else {
							intent.putExtra("subseriptionName", "幼师问答");
						}
						mContext.startActivity(intent);
						MobclickAgent.onEvent(mContext, "click_question_sub", UmengData.click_question_sub);
					}
				}else {
					Intent intent = new Intent(mContext, QuoraPersonalDetailActivity.class);
					intent.putExtra("userId", asks.get(index).getAuthorUserId());
					intent.putExtra("isShow", asks.get(index).isShowTag());
					intent.putExtra("showTag", asks.get(index).getShowTag());
					mContext.startActivity(intent);
				}
			}
		});
		// Recycled rows keep the previous row's visibility, so "more" and the image area are reset
		// from this answer's expand flags.
		if (ask.isCanExpand() && !ask.isExpand()) {
			holder.more.setVisibility(View.VISIBLE);
			holder.ll_img.setVisibility(View.GONE);
		}else {
			holder.more.setVisibility(View.GONE);
			holder.ll_img.setVisibility(View.VISIBLE);
		}
		holder.more.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Expanding rebuilds the card from the full content, replaces the shortened card,
				// and caches the result so later binds show the full text.
				ask.setExpand(true);
				holder1.ll_img.setVisibility(View.VISIBLE);
				if (ask.getToUserNickName() != null) {
					String tempContent = "回复" + ask.getToUserNickName();
					LinearLayout rootView = TextUtils.setTextLinkStyle(mContext, StringUtils.KeyWordsHighLight(
							Color.parseColor("#3f6e88"),
							tempContent + ":" + ask.getContent(), tempContent), R.id.tv_question_info2, new AskInfoListener(asks.get((int)holder1.content.getTag()).getAnswerId(),asks.get((int)holder1.content.getTag()).getAuthorUserName()), R.layout.layout_web_page_card);
					holder1.content.removeAllViews();
					holder1.content.addView(rootView);
				}else {
					LinearLayout rootView = TextUtils.setTextLinkStyle(mContext,ask.getContent(), R.id.tv_question_info2, new AskInfoListener(asks.get((int)holder1.content.getTag()).getAnswerId(), asks.get((int)holder1.content.getTag()).getAuthorUserName()), R.layout.layout_web_page_card);
					holder1.content.removeAllViews();
					holder1.content.addView(rootView);
				}
				ask.setRootView(holder1.content);
				holder1.more.setVisibility(View.GONE);
			}
		});
		holder.gv_img.setSelector(new ColorDrawable(mContext.getResources().getColor(android.R.color.transparent)));
		// Collects attachment URLs, then picks the grid shape from their count.
		if (!CollectionUtils.isEmpty(asks.get(position).getAttachments())) {
			final List<String> iconList = new ArrayList<String>();
			for (int i = 0; i < asks.get(position).getAttachments().size(); i++) {
				iconList.add(ask.getAttachments().get(i).getFileUrl());
			}
			if(iconList.size() > 0){
				holder.gv_img.setVisibility(View.VISIBLE);
			}else{
				holder.gv_img.setVisibility(View.GONE);
			}
			// Two or four images use two columns. With mGridUnitW 810 at density 3, the cell is
			// (810 - 15) / 2 = 397px.
			if(iconList.size() == 4 || iconList.size() == 2){
				//等于4或2时 两列, 图片宽 = (总宽-5dp)/2, 竖直和水平间距为4dp
				mUnitSize = (mGridUnitW - Utils.dip2px(mContext, 5)) / 2;
	    		holder.gv_img.setNumColumns(2);
	    		holder.gv_img.setVerticalSpacing(dip2px(4));
	    		holder.gv_img.setHorizontalSpacing(dip2px(4));
	    		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(mGridUnitW, LinearLayout.LayoutParams.WRAP_CONTENT);
	    		layoutParams.setMargins(0, dip2px(10), 0, 0);
	    		holder.gv_img.setLayoutParams(layoutParams);
			}else if(iconList.size() == 1){
				//只有1张时 一列, 无间距
				mUnitSize = (mGridUnitW - Utils.dip2px(mContext, 10)) / 3;
				holder.gv_img.setNumColumns(1);
				holder.gv_img.setVerticalSpacing(dip2px(0));
				holder.gv_img.setHorizontalSpacing(dip2px(0));
				LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
				layoutParams1.setMargins(0, dip2px(10), 0, 0);
				holder.gv_img.setLayoutParams(layoutParams1);
			}else{
				//其他情况 三列
				mUnitSize = (mGridUnitW - Utils.dip2px(mContext, 10)) / 3;
	    		holder.gv_img.setNumColumns(3);
	    		holder.gv_img.setVerticalSpacing(dip2px(4));
	    		holder.gv_img.setHorizontalSpacing(dip2px(4));
	    		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(mGridUnitW, LinearLayout.LayoutParams.WRAP_CONTENT);
	    		layoutParams.setMargins(0, dip2px(10), 0, 0);
	    		holder.gv_img.setLayoutParams(layoutParams);
			}
			MessageGridViewListAdapter gridListAdapter;
			// At most nine images go into the displayed list, and the full list is passed as the
			// adapter's second argument. For example, twelve attachments display the first nine.
			if(iconList.size() > 9){
				List<String> iconList1 = new ArrayList<String>();
				for (int i = 0; i < 9; i++) {
					iconList1.add(iconList.get(i));
				}
				gridListAdapter = new MessageGridViewListAdapter(mContext, iconList1, iconList,mUnitSize,1);
			}else{
				gridListAdapter = new MessageGridViewListAdapter(mContext, iconList, iconList,mUnitSize,1);
			}
			holder.gv_img.setAdapter(gridListAdapter);
		}else {
			holder.gv_img.setVisibility(View.GONE);
		}
		// When the condition holds, only the last row shows the bottom divider; otherwise the
		// divider's visibility is left untouched.
		if(isLast && asks.size() > 5){
			if(position == asks.size() - 1){
				holder.bottomLine.setVisibility(View.VISIBLE);
			}else{
				holder.bottomLine.setVisibility(View.GONE);
			}
		}
		return convertView;
	}
	/**
	 * Converts dp to pixels with rounding: 4dp at density 2.75 gives 11 + 0.5, truncated to 11.
	 */
	public int dip2px(float dpValue) {  
        final float scale = mContext.getResources().getDisplayMetrics().density;     
        return (int) (dpValue * scale + 0.5f);  
    }
	class ViewHolder{
		ImageView icon;
		TextView name;
		TextView time;
		TextView zan;
		TextView comment;
		TextView job;
		TextView del;
		TextView accusation;
		TextView more;
		LinearLayout content;
		RelativeLayout rl_content;
		RelativeLayout rl_all;
		MyGridView gv_img;
		LinearLayout ll_img;
		View bottomLine;
		TextView mIndex;
	}
	public void setLast(boolean b) {
		isLast = b;
	}
	public int getClickIndex(){
		return index;
	}
	/**
	 * Captures the answer id and author name when created, so a listener keeps targeting the
	 * answer it was built for.
	 */
	class AskInfoListener implements View.OnClickListener{
		private long mTargetId;
		private String mTargetName;
		public AskInfoListener(long targetId,String targetname) {
			super();
			this.mTargetId = targetId;
			mTargetName = targetname;
		}

		@Override
		public void onClick(View v) {
			// Opens the reply bar and keyboard and sets the reply target. The analytics event
			// differs for the comment button and all other views.
			activity.showReplyLayout();
			activity.showKeyboard();
			activity.setEditMsg(mTargetId, mTargetName);
			if (v.getId() == R.id.question_info_item_ques_comment) {
				MobclickAgent.onEvent(mContext, "experts_ask_reply_others", UmengData.experts_ask_reply_others);
			}else {
				MobclickAgent.onEvent(mContext, "experts_ask_click_reply", UmengData.experts_ask_click_reply);
			}
		}
		
	}
}
