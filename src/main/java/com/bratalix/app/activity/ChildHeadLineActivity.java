/*
 * Shows a headline feed: a list whose header holds an auto-scrolling banner carousel and a daily
 * question card. On creation it shows a progress dialog, records the headline fetch time and asks
 * for the latest headlines. Results arrive as HeadLineEvent on the main thread; the handler
 * replaces or appends to the shared banner and headline lists, then refreshes the header and the
 * list adapter. Pull-to-refresh asks for the latest page again, and load-more asks for older items
 * using the last item's id. Load-more stays off until a latest result reports more pages, and
 * finish() logs the time since creation as an analytics duration.
 */
package com.bratalix.app.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.picCarousel.AutoScrollViewPager;
import com.picCarousel.CirclePageIndicator;
import com.bratalix.app.R;
import com.bratalix.app.BratalixApp;
import com.bratalix.app.adapter.HeadLineAdapter;
import com.bratalix.app.base.BaseActivity;
import com.bratalix.app.util.UmengData;
import com.bratalix.app.util.Utils;
import com.bratalix.rpc.proto.FetchType;
import com.bratalix.rpc.proto.Headline;
import com.bratalix.rpc.proto.HeadlineBanner;
import com.bratalix.rpc.proto.Question;
import com.bratalix.sdk.event.article.HeadLineEvent;
import com.bratalix.sdk.utils.CollectionUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import me.maxwin.view.XListView;

public class ChildHeadLineActivity extends BaseActivity implements XListView.IXListViewListener {

	private XListView listView;
	/**
	 * Backs HeadLineAdapter and is filled in place, never reassigned, so the adapter keeps seeing
	 * the same list after clears and appends.
	 */
	private List<Headline> headlines;
	private HeadLineAdapter adapter;

	/**
	 * Backs BannerAdapter, and the banner click listener reads it by page position.
	 */
	private List<HeadlineBanner> banners;
	private AutoScrollViewPager pager;
	private CirclePageIndicator indicator;
	/**
	 * Null when the latest result carried no question; the question card is hidden then.
	 */
	private Question question;
	private BannerAdapter bannerAdapter;

	private DisplayImageOptions bannerOptions;
	private TextView head_title;
	private TextView head_person_num;
	private TextView head_join_discuss;
	/**
	 * Set in onCreate and read in finish() to compute the viewing duration in milliseconds.
	 */
	private long startTime;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentLayout(R.layout.activity_head_line);
		startTime = System.currentTimeMillis();
		initView();
		initData();
	}

	private void initView() {
		// Any VersionType other than 0, 1 or 2 leaves the title unset.
		if (BratalixApp.VersionType == 0) {
			setTitle("育儿头条");
		} else if (BratalixApp.VersionType == 1) {
			setTitle("幼师头条");
		} else if (BratalixApp.VersionType == 2) {
			setTitle("园长头条");
		}
		setLeftBack("返回",true,false);
		listView = (XListView) findViewById(R.id.xListView);
		listView.setXListViewListener(this);
		initHeadView();
	}
	
	private void initHeadView(){
		View headView = LayoutInflater.from(mContext).inflate(R.layout.headline_headview, null);
		listView.addHeaderView(headView);
		// Load-more starts disabled and is only turned on by a result whose isHasMore() is true.
		listView.setPullLoadEnable(false);
		
		pager = (AutoScrollViewPager) headView.findViewById(R.id.scroll_pager);
		indicator = (CirclePageIndicator) headView.findViewById(R.id.indicator);
	
		head_title = (TextView) headView.findViewById(R.id.tv_title);
		head_person_num = (TextView) headView.findViewById(R.id.tv_person_num);
		head_join_discuss = (TextView) headView.findViewById(R.id.tv_join_discuss);
		
		// Placeholders cover loading, empty URI and failure; caching in memory and on disk avoids
		// refetching on each carousel pass, and RGB_565 uses 2 bytes per pixel instead of 4.
		bannerOptions = new DisplayImageOptions.Builder()
		.showImageOnLoading(R.drawable.defal_down_lym_proress)
		.showImageForEmptyUri(R.drawable.defal_down_lym_fail)
		.showImageOnFail(R.drawable.defal_down_lym_fail)
		.cacheInMemory(true)
		.cacheOnDisk(true)
		.considerExifParams(true)
		
		.imageScaleType(ImageScaleType.IN_SAMPLE_INT)
		.bitmapConfig(Bitmap.Config.RGB_565).build();
	}

	private void initData() {
		// The lists exist before the request, so the event handler can fill them and the adapter
		// can bind to them.
		headlines = new ArrayList<Headline>();
		banners = new ArrayList<HeadlineBanner>();

		showProgressDialog(mContext, "", true, null);
		// The fetch time for the headline type is recorded before the request is sent.
		getService().getFeedManager().setLastFetchTime(FetchType.FETCH_HEADLINE);
		getService().getArticleManager().getLatestHeadLine();
	}
	@Override
	public void onRefresh() {
		getService().getArticleManager().getLatestHeadLine();

	}

	@Override
	public void onLoadMore() {
		// Pages backwards by using the id of the last, oldest shown headline as the cursor.
		getService().getArticleManager().getHistoryHeadLine(headlines.get(headlines.size() - 1).id);
	}

	public void onEventMainThread(HeadLineEvent event) {
		// The dialog is dismissed for every event type, failures included.
		disProgressDialog();

		switch (event.getEvent()) {
		case GET_LATEST_HEADLINE_SUCCESS:
			listView.stopRefresh();

			// A latest result replaces all three pieces of state before the new data is added.
			banners.clear();
			question = null;
			headlines.clear();

			if (!CollectionUtils.isEmpty(event.getBanners())) {
				banners.addAll(event.getBanners());
			}else{
				// Hiding here is undone by updateHeadView, which makes the sections visible again
				// when a later refresh brings data.
				findViewById(R.id.rl_scrool).setVisibility(View.GONE);
			}

			if (event.getQuestion() != null) {
				question = event.getQuestion();
			}else{
				findViewById(R.id.rl_question).setVisibility(View.GONE);
			}
			
			if (!CollectionUtils.isEmpty(event.getHeadLines())) {
				headlines.addAll(event.getHeadLines());
			}
			
			updateHeadView();
			updateAdapter();

			// For example, isHasMore() false on this page turns load-more off until a refresh
			// reports more.
			listView.setPullLoadEnable(event.isHasMore());
			// The "head_line" counter is reset only after a successful latest fetch.
			getService().getCounterManager().resetCounter("head_line");
			break;
		case GET_LATEST_HEADLINE_FAILED:
			listView.stopRefresh();
			showToast(event.getMsg());
			break;
		case GET_HISTORY_HEADLINE_SUCCESS:
			listView.stopLoadMore();

			// History pages are appended after the existing items, so the list keeps newest-first
			// order.
			headlines.addAll(event.getHeadLines());
			
			updateAdapter();

			listView.setPullLoadEnable(event.isHasMore());
			break;
		case GET_HISTORY_HEADLINE_FAILED:
			listView.stopLoadMore();

			showToast(event.getMsg());
			break;
		default:
			break;
		}
	}
	
	private void updateHeadView() {

		// banner
		if (!CollectionUtils.isEmpty(banners)) {
			findViewById(R.id.rl_scrool).setVisibility(View.VISIBLE);
			// A fresh adapter is created on each refresh so the pager rebuilds its pages from the
			// current banners.
			bannerAdapter = new BannerAdapter();
			pager.setAdapter(bannerAdapter);
			
			// This is only reached with a non-empty list, so the indicator is hidden for exactly
			// one banner.
			if(banners.size() < 2){
				indicator.setVisibility(View.GONE);
			}else{
				indicator.setVisibility(View.VISIBLE);
			}
			indicator.setViewPager(pager);
			indicator.setSnap(true);
			pager.startAutoScroll();
			pager.setOnPageClickListener(new AutoScrollViewPager.OnPageClickListener() {
				@Override
				public void onPageClick(AutoScrollViewPager pager, int position) {
					MobclickAgent.onEvent(ChildHeadLineActivity.this, "yett_click_banner",UmengData.yett_click_banner);
					// An http-prefixed URL opens in WebSubUrlActivity; any other value goes
					// through Utils.urlSchemeTrigger, and an activity starts only when that
					// returns an intent.
					if (banners.get(position) != null && !TextUtils.isEmpty(banners.get(position).url) && banners.get(position).url.startsWith("http")) {
						WebSubUrlActivity.invoke(mContext, banners.get(position).url, "", banners.get(position).url, true, false, false);
					}else{
					    Intent intent = Utils.urlSchemeTrigger(mContext, "", banners.get(position).url);
						if (intent != null){
							mContext.startActivity(intent);
						}	
					}
					
				}
			});
		}
		// 每日话题
		if (question != null) {
			findViewById(R.id.rl_question).setVisibility(View.VISIBLE);
			
			head_title.setText(question.title);
			// For example, replyNum 12 and viewNum 340 produce "12人参与 • 340人阅读".
			head_person_num.setText(String.format("%s人参与 • %s人阅读", question.replyNum, question.viewNum));
			
			
			// The listeners read the question field when clicked, so after a refresh they use the
			// newest question's id.
			findViewById(R.id.rl_question).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = new Intent();
					intent.setClass(mContext, QuestionInfoActivity.class);
					intent.putExtra("questionId", question.id);
					intent.putExtra("questionType", 0);
					mContext.startActivity(intent);
				}
			});
			head_join_discuss.setOnClickListener(new View.OnClickListener() {
	
					@Override
					public void onClick(View v) {
						MobclickAgent.onEvent(ChildHeadLineActivity.this, "yett_question_comment",UmengData.yett_question_comment);
						Intent intent = new Intent(mContext, QuestionAskActivity.class);
						intent.putExtra("questionId", question.id);
						mContext.startActivity(intent);
					}
				});
		}
	}

	/**
	 * Builds one ImageView per banner page on demand and removes it on destroy; the page key is
	 * the view itself, so isViewFromObject compares identity.
	 */
	class BannerAdapter extends PagerAdapter {
		
		@Override
		public int getCount() {
			return banners.size();
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			ImageView view = new ImageView(container.getContext());
			HeadlineBanner banner = banners.get(position);
			view.setScaleType(ImageView.ScaleType.CENTER_CROP);
			ImageLoader.getInstance().displayImage(banner.image, view,bannerOptions);
			container.addView(view);
			return view;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
		}
	}

	/**
	 * The first call binds the adapter to the headlines list and registers it for events; later
	 * calls only notify, and onDestroy unregisters it.
	 */
	private void updateAdapter() {
		if (adapter == null) {
			adapter = new HeadLineAdapter(mContext, headlines);
			listView.setAdapter(adapter);
			adapter.registerEventBus();
		} else {
			adapter.notifyDataSetChanged();
		}
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (adapter != null){
			adapter.unregisterEventBus();
		}
	}
	
	@Override
	public void finish() {
		super.finish();
		long endTime = System.currentTimeMillis();
		// Milliseconds since onCreate, converted to an int through its string form before logging.
		int duration = Integer.valueOf(String.valueOf(endTime - startTime));
		MobclickAgent.onEventDuration(this, "duration_yett", UmengData.duration_yett, duration);
	}
}
