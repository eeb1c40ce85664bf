/*
 * Shows a list of headlines as rows whose layout depends on each item's type. getView reuses a
 * cached ViewHolder, then uses updateUi to choose which of the type icon, avatar, action button
 * and price block are visible, and uses updateBt or updateSubBt to set up the action button.
 * Tapping a row adds it to readedItems, which greys its title, then opens its detail link. The
 * follow button calls the subscription manager and records the row in pressPos. The result comes
 * back as a SubscriptionEvent to onEventMainThread, which only arrives between registerEventBus
 * and unregisterEventBus. The follow click and the event handler both cast the context to
 * ChildHeadLineActivity.
 */
package com.bratalix.app.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.bratalix.app.R;
import com.bratalix.app.activity.ChildHeadLineActivity;
import com.bratalix.app.activity.QuestionAskActivity;
import com.bratalix.app.util.ImageUtils;
import com.bratalix.app.util.Utils;
import com.bratalix.rpc.proto.Headline;
import com.bratalix.sdk.event.subscription.SubscriptionEvent;
import com.bratalix.sdk.facade.CoreService;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class HeadLineAdapter extends BaseAdapter {
	/**
	 * This is the caller's own list, so the set() in onEventMainThread writes into that list.
	 */
	private List<Headline> mList;
	/**
	 * Headlines the user has tapped, checked with contains() and so with Headline equality;
	 * getView draws their titles in the text_head_line_pray colour.
	 */
	private List<Headline> readedItems;
	/**
	 * Position of the last item whose follow button was pressed, or -1 when none has been pressed
	 * or the last follow failed; the follow-success event marks only this item as followed.
	 */
	private int pressPos = -1;
	private Context mContext;
	private String imgUrlSuffix;

	public HeadLineAdapter(Context context, List<Headline> list) {
		mContext = context;
		mList = list;
		// Built once per adapter and appended to every item image URL, so each image is requested
		// as a square crop whose width and height are the pixel size that Utils.dip2px gives for
		// 70dp.
		imgUrlSuffix = "?imageView2/1/w/"
				+ Utils.dip2px(mContext, 70) + "/h/"
				+ Utils.dip2px(mContext, 70) + "/format/jpg";
		readedItems = new ArrayList<>();
	}

	/**
	 * onEventMainThread gets follow results only while registered, so each call here must be
	 * matched by unregisterEventBus.
	 */
	public void registerEventBus() {
		EventBus.getDefault().register(this);
	}

	public void unregisterEventBus() {
		EventBus.getDefault().unregister(this);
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
		// The position doubles as the id, so ids are not stable when the list changes.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final Headline headline = mList.get(position);
		ViewHolder holder;
		// A recycled row keeps every text, colour, visibility and listener from its last binding,
		// so each binding must set again whatever it relies on.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.item_head_line, null);
			holder.iv_image = (ImageView) convertView
					.findViewById(R.id.iv_image);
			holder.iv_res_type = (ImageView) convertView
					.findViewById(R.id.iv_res_type);
			holder.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
			holder.iv_user_avatar = (ImageView) convertView
					.findViewById(R.id.iv_user_avatar);
			holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
			holder.tv_subscription = (TextView) convertView
					.findViewById(R.id.tv_subscription);
			holder.ll_price = (LinearLayout) convertView
					.findViewById(R.id.ll_price);
			holder.tv_price = (TextView) convertView
					.findViewById(R.id.tv_price);
			holder.tv_old_price = (TextView) convertView
					.findViewById(R.id.tv_old_price);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		ImageLoader.getInstance().displayImage(headline.image + imgUrlSuffix,
				holder.iv_image, ImageUtils.DIO_BIG_SQUARE_AVATAR);
		// Clears the button handler a recycled row may carry. Types that never call updateBt or
		// updateSubBt (HT_WEI_PAPER, HT_JINGXUAN) would otherwise keep it, although updateUi hides
		// the button for them.
		holder.tv_subscription.setOnClickListener(null);
		holder.tv_name.setText(headline.source);
		holder.tv_title.setText(headline.title);
		if (readedItems.contains(headline)) {
			holder.tv_title.setTextColor(mContext.getResources().getColor(R.color.text_head_line_pray));
		} else {
			holder.tv_title.setTextColor(mContext.getResources().getColor(R.color.black));
		}
		ImageLoader.getInstance().displayImage(
				headline.avatar + "?imageView2/1/w/160/h/160/format/jpg",
				holder.iv_user_avatar, ImageUtils.DIO_USER_ICON_round_4);
		// Marks the item read only once, then refreshes so the title turns grey. It opens the
		// intent from Utils.urlSchemeTrigger only when that intent is non-null.
		convertView.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if (!readedItems.contains(headline)) {
					readedItems.add(headline);
					notifyDataSetChanged();
				}
				Intent intent = Utils.urlSchemeTrigger(mContext, Utils.getActiveStr(mContext, "文章"), headline.detailUrl);
				if (intent != null) {
					mContext.startActivity(intent);
				}
			}
		});
		// Each case sets visibility through updateUi in the order type icon, avatar, button,
		// price. A type not listed here keeps the visibility of the recycled row.
		switch (headline.type) {
		case HT_TP_PAPER:
			updateUi(holder, View.GONE, View.VISIBLE, View.VISIBLE, View.GONE);
			updateSubBt(holder, headline.followed, headline, position);
			break;
		case HT_COURSE:
			updateUi(holder, View.VISIBLE, View.VISIBLE, View.VISIBLE, View.GONE);
			holder.iv_res_type.setImageResource(R.drawable.educ_play_video);
			updateSubBt(holder, headline.followed, headline, position);
			// Replaces the plain title set above with a prefixed title.
			holder.tv_title.setText("云课堂 | " + headline.title);
			break;
		case HT_WEI_PAPER:
			updateUi(holder, View.GONE, View.GONE, View.GONE, View.GONE);
			break;
		case HT_JINGXUAN:
			updateUi(holder, View.GONE, View.GONE, View.GONE, View.VISIBLE);
			holder.tv_price.setText(String.valueOf(headline.price));
			holder.tv_old_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
			holder.tv_old_price.setText("￥" + headline.originalPrice);
			break;
		case HT_RESOURCE:
			// The prefix applies to every resource item. A resType outside the four cases keeps
			// the recycled row's visibility and button.
			holder.tv_title.setText("宝贝乐园 | " + headline.title);
			switch (headline.resType) {
			case T_AUDIO:
				updateUi(holder, View.VISIBLE, View.VISIBLE, View.VISIBLE, View.GONE);
				holder.iv_res_type.setImageResource(R.drawable.educ_play_audio);
				updateSubBt(holder, headline.followed, headline, position);
				break;
			case T_VIDEO:
				updateUi(holder, View.VISIBLE, View.VISIBLE, View.VISIBLE, View.GONE);
				holder.iv_res_type.setImageResource(R.drawable.educ_play_video);
				updateSubBt(holder, headline.followed, headline, position);
				break;
			case T_PICTURE:
				updateUi(holder, View.VISIBLE, View.VISIBLE, View.VISIBLE, View.GONE);
				holder.iv_res_type.setImageResource(R.drawable.cover_pic_bar);
				updateSubBt(holder, headline.followed, headline, position);
				break;
			case T_TEXT:
				updateUi(holder, View.GONE, View.VISIBLE, View.VISIBLE, View.GONE);
				updateSubBt(holder, headline.followed, headline, position);
				break;
			}
			break;
		case HT_LIXIANGGUO:
			updateUi(holder, View.GONE, View.GONE, View.VISIBLE, View.GONE);
			// The sign-up button behaves like a row tap: it marks the item read and opens the same
			// detail URL.
			updateBt(holder, "立即报名", mContext.getResources().getColor(R.color.text_head_line_blue), R.drawable.bg_white_corner_blue, new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					if (!readedItems.contains(headline)) {
						readedItems.add(headline);
						notifyDataSetChanged();
					}
					Intent intent = Utils.urlSchemeTrigger(mContext, Utils.getActiveStr(mContext, "文章"), headline.detailUrl);
					if (intent != null) {
						mContext.startActivity(intent);
					}
				}
			});
			break;
		case HT_QUESTION:
			updateUi(holder, View.GONE, View.GONE, View.VISIBLE, View.GONE);
			// The discussion button opens QuestionAskActivity and passes targetId as "questionId".
			updateBt(holder, "参与讨论", mContext.getResources().getColor(R.color.text_head_line_pink), R.drawable.bg_white_corner_pink, new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					if (!readedItems.contains(headline)) {
						readedItems.add(headline);
						notifyDataSetChanged();
					}
					Intent intent = new Intent(mContext,
							QuestionAskActivity.class);
					intent.putExtra("questionId", headline.targetId);
					mContext.startActivity(intent);
				}
			});
			break;
		}
		// Runs after the switch, so allowFollow == false overrides any case: it hides the button
		// and shows the type icon and avatar. A null value changes nothing.
		if (headline.allowFollow != null) {
			if (!headline.allowFollow) {
				updateUi(holder, View.VISIBLE, View.VISIBLE, View.GONE, View.GONE);
			}
		}
		return convertView;
	}

	class ViewHolder {
		ImageView iv_image;
		ImageView iv_res_type;
		TextView tv_title;
		ImageView iv_user_avatar;
		TextView tv_name;
		TextView tv_subscription;
		LinearLayout ll_price;
		TextView tv_price;
		TextView tv_old_price;
	}
	
	/**
	 * Each argument is a View visibility constant, applied to the type icon, avatar, action button
	 * and price block in that order.
	 */
	private void updateUi(ViewHolder holder, int res, int avatar, int sub, int price) {
		holder.iv_res_type.setVisibility(res);
		holder.iv_user_avatar.setVisibility(avatar);
		holder.tv_subscription.setVisibility(sub);
		holder.ll_price.setVisibility(price);
	}
	
	/**
	 * A null listener removes the earlier click handler, so the button no longer reacts to taps.
	 */
	private void updateBt(ViewHolder holder, String str, int color, int res, OnClickListener listener) {
		holder.tv_subscription.setText(str);
		holder.tv_subscription.setTextColor(color);
		holder.tv_subscription.setBackgroundResource(res);
		holder.tv_subscription.setOnClickListener(listener);
	}
	
	/**
	 * Unfollowed items show "关注" with a follow handler unless a follow is pending. While pressPos
	 * is set, every item whose accountUserId matches the pressed item shows "已关注" at once, before
	 * any result arrives. For example, if pressPos is 3 for account A and row 7 is also A, row 7
	 * shows followed.
	 */
	private void updateSubBt(final ViewHolder holder, boolean followed, final Headline headline, final int pos) {
		if (followed) {
			updateBt(holder, "已关注", mContext.getResources()
					.getColor(R.color.text_head_line_pray), R.drawable.bg_white_corner_gray, null);
		} else {
			if (pressPos == -1) {
				updateBt(holder, "关注", mContext.getResources().getColor(R.color.text_head_line_blue), R.drawable.bg_white_corner_blue, new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						((ChildHeadLineActivity)mContext).showProgressDialog(mContext, "", true, null);
						CoreService.getInstance().getSubscriptionManager()
						.follow(headline.accountUserId, true);
						// The result event later reads pressPos to find which item to update.
						pressPos = pos;
					}
				});
			} else {
				// pressPos must still be a valid index into mList, and accountUserId must be
				// non-null.
				if (headline.accountUserId.equals(mList.get(pressPos).accountUserId)) {
					updateBt(holder, "已关注", mContext.getResources().getColor(R.color.text_head_line_pray), R.drawable.bg_white_corner_gray, null);
				} else {
					updateBt(holder, "关注", mContext.getResources().getColor(R.color.text_head_line_blue), R.drawable.bg_white_corner_blue, new OnClickListener() {
						
						@Override
						public void onClick(View v) {
							((ChildHeadLineActivity)mContext).showProgressDialog(mContext, "", true, null);
							CoreService.getInstance().getSubscriptionManager()
							.follow(headline.accountUserId, true);
							pressPos = pos;
						}
					});
				}
			}
		}
	}
	
	/**
	 * Closes the progress dialog first for every event type. On success it marks only the item at
	 * pressPos as followed: it copies it through Headline.Builder with followed(true) and puts the
	 * new object in the list. On failure it clears pressPos, so unfollowed rows show "关注" again,
	 * and shows the event message.
	 */
	public void onEventMainThread(SubscriptionEvent event) {
		((ChildHeadLineActivity)mContext).disProgressDialog();
        switch (event.getEvent()) {
            case FOLLOW_SUBSCRIPTION_SUCCESS:
        		if (pressPos != -1) {
        			Headline headline = mList.get(pressPos);
        			Headline.Builder builder = new Headline.Builder(headline);
        			headline = builder.followed(true).build();
        			mList.set(pressPos, headline);
        			notifyDataSetChanged();
        		}
                break;
            case FOLLOW_SUBSCRIPTION_FAILED:
                pressPos = -1;
                notifyDataSetChanged();
                Toast.makeText(mContext, event.getMsg(), Toast.LENGTH_SHORT).show();
                break;
        }
    }

}
