/*
 * Shows a paged list of hot questions with a banner carousel header. Requests go out through
 * getQuoraManager(). Results come back as QuestionEvents, which are handled only while the
 * fragment is resumed. Page 1 replaces the list, later pages append to it, and each successful
 * question page then asks for the banner. An "update_new_question" broadcast only records a
 * pending action and question. onResume applies that action afterwards by removing or updating the
 * matching row, or by requesting the latest questions.
 */
package com.bratalix.app.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.picCarousel.AutoScrollViewPager;
import com.picCarousel.CirclePageIndicator;
import com.bratalix.app.R;
import com.bratalix.app.activity.QuestionInfoActivity;
import com.bratalix.app.activity.WebSubUrlActivity;
import com.bratalix.app.adapter.QuestionAdapter;
import com.bratalix.app.base.BaseFragment;
import com.bratalix.app.util.UmengData;
import com.bratalix.app.util.Utils;
import com.bratalix.rpc.proto.QuestionBanner;
import com.bratalix.rpc.proto.QuestionBannerType;
import com.bratalix.sdk.event.quora.QuestionEvent;
import com.bratalix.sdk.modle.Question;
import com.bratalix.sdk.modle.QuestionAddTop;
import com.bratalix.sdk.utils.CollectionUtils;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import me.maxwin.view.XListView;

public class QuoraHotFragment extends BaseFragment implements AdapterView.OnItemClickListener,
		OnAppearListener, XListView.IXListViewListener {

	private View mContentView, mNomsgView;

	private XListView mXlistView;

	/**
	 * This value is copied from each success event and becomes the pull-to-load enable state on
	 * the next updateAdapter call.
	 */
	private boolean mHasMore = true;

	/**
	 * mQuestion, refresh, action and latestFragment are written by NewQuestionReceiver and read
	 * once in onResume.
	 */
	private Question mQuestion;

	private List<QuestionAddTop> mQuestionLists = new ArrayList<QuestionAddTop>();

	private QuestionAdapter mAdapter;

	/**
	 * Pages count from 1. The event handler compares against 1 to choose between replacing and
	 * appending.
	 */
	private int mCurrentPage = 1;

	/**
	 * This is true only between onResume and onPause. Events that arrive while paused are ignored.
	 */
	private boolean isActivity;
	boolean refresh = false;
	private String action;
	private boolean latestFragment;

	private NewQuestionReceiver questionReceiver;

	private View mBanner;
	private RelativeLayout mBannerLayout;

	/**
	 * banner
	 */
	private List<QuestionBanner> mBannerData = new ArrayList<QuestionBanner>();
	private DisplayImageOptions bannerOptions;

	public static QuoraHotFragment newInstance() {
		QuoraHotFragment fragment = new QuoraHotFragment();
		Bundle bundle = new Bundle();
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// EventBus throws if the same subscriber registers twice, hence the check.
		if (!EventBus.getDefault().isRegistered(this))
			EventBus.getDefault().register(this);
		mContentView = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_quora_hot, null);
		mXlistView = (XListView) mContentView.findViewById(R.id.xListView);
		mNomsgView = mContentView.findViewById(R.id.activity_bg);
		mXlistView.setXListViewListener(this);
		mXlistView.setOnItemClickListener(this);
		mBanner = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_question_banner_layout, null);
		mBannerLayout = (RelativeLayout) mBanner.findViewById(R.id.banner_layout);
		mXlistView.addHeaderView(mBanner);
		// Runs with the empty list so the adapter exists and the pull-load state is set before any
		// data arrives.
		updateAdapter();

		questionReceiver = new NewQuestionReceiver();
		// The receiver is registered on the activity, and onDestroy unregisters it from
		// getActivity().
		getActivity().registerReceiver(questionReceiver, new IntentFilter("update_new_question"));
		// Banner images are cached on disk only and decoded as RGB_565, which uses two bytes per
		// pixel instead of four.
		bannerOptions = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.defal_down_lym_proress)
				.showImageForEmptyUri(R.drawable.defal_down_lym_fail)
				.showImageOnFail(R.drawable.defal_down_lym_fail)
				.cacheInMemory(false).cacheOnDisk(true).considerExifParams(true)
				.imageScaleType(ImageScaleType.IN_SAMPLE_INT)
				.bitmapConfig(Bitmap.Config.RGB_565)
				.build();
	}

	public void requestData() {
		// Only the first page shows the top refresh indicator; later pages rely on the load-more
		// footer.
		if (mCurrentPage == 1)
			mXlistView.startRefresh();
		getService().getQuoraManager().getTopHotQuestions(mCurrentPage);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return mContentView;
	}

	@Override
	public void onClick(View v) {
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = null;

		// two header views precede the question items
		int pos = position - 2;
		// Taps on header rows give a negative pos and open nothing.
		if (pos >= 0) {
			intent = new Intent(getActivity(), QuestionInfoActivity.class);
			intent.putExtra("questionId", mQuestionLists.get(pos).getQuestion().getQuestionId());
			intent.putExtra("questionType", 0);
			startActivityForResult(intent, 3);
		}

	}

	@Override
	public void appear() {
		// Requests data only while no questions are held, so switching back to a loaded page does
		// not refetch.
		if (CollectionUtils.isEmpty(mQuestionLists))
			requestData();
	}

	@Override
	public void onResume() {
		super.onResume();
		isActivity = true;
		if (refresh) {
			// The flag is cleared before acting, so a broadcast's action runs at most once.
			refresh = false;
			if (action != null) {
				// "remove" deletes only the first row whose id matches. If none matches, the list
				// is unchanged but the adapter is still notified.
				if (action.equals("remove")) {
					if (mQuestion != null) {
						long id = mQuestion.getQuestionId();
						for (int i = 0; i < mQuestionLists.size(); i++) {
							if (id == mQuestionLists.get(i).getQuestion().getQuestionId()) {
								mQuestionLists.remove(i);
								break;
							}
						}
						updateAdapter();
					}
				} else if (action.equals("release")) {
					// This runs only when the broadcast's isQuesFragement extra was true.
					if (latestFragment)
						getService().getQuoraManager().getLatestQuestions(null);
				} else if (action.equals("update")) {
					if (mQuestion != null) {
						long id = mQuestion.getQuestionId();
						for (int i = 0; i < mQuestionLists.size(); i++) {
							if (id == mQuestionLists.get(i).getQuestion().getQuestionId()) {
								QuestionAddTop questionAddTop = mQuestionLists.get(i);
								// The new Question is put into the existing wrapper, so the row
								// keeps its other wrapper state.
								questionAddTop.setQuestion(mQuestion);
								mQuestionLists.set(i, questionAddTop);
								break;
							}
						}
						updateAdapter();
					}
				}
			}
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		isActivity = false;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// The retained mContentView must be detached from its old container before the next
		// onCreateView returns it again.
		ViewGroup parent = (ViewGroup) mContentView.getParent();
		if (parent != null) {
			parent.removeAllViewsInLayout();
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (questionReceiver != null)
			getActivity().unregisterReceiver(questionReceiver);
		EventBus.getDefault().unregister(this);
	}

	@Override
	public void onRefresh() {
		mCurrentPage = 1;
		requestData();
	}

	@Override
	public void onLoadMore() {
		// The page advances before the request is sent, so the success handler sees a value above
		// 1 and appends. For example, after two load-mores mCurrentPage is 3.
		mCurrentPage = mCurrentPage + 1;
		requestData();
	}

	public void onEventMainThread(QuestionEvent event) {
		if (isActivity) {
			List<QuestionAddTop> list = new ArrayList<QuestionAddTop>();
			switch (event.getEvent()) {
			case GET_TOP_HOT_QUESTION_SUCCESS:
				mHasMore = event.isHasMore();
				// Every question is wrapped with false as its second argument before being added.
				for (Question q : event.getQuestions()) {
					QuestionAddTop addTop = new QuestionAddTop(q, false);
					list.add(addTop);
				}
				if (mCurrentPage == 1)
					setRefresh(list);
				else {
					setLoadMore(list);
				}
				// This visibility follows only the current response's list, not the whole
				// accumulated list.
				if (CollectionUtils.isEmpty(list))
					mNomsgView.setVisibility(View.VISIBLE);
				else
					mNomsgView.setVisibility(View.GONE);
				// The banner is requested again after every successful question page, load-more
				// pages included.
				getService().getQuoraManager().getQuestionBanner();
				break;
			case GET_TOP_HOT_QUESTION_FAILED:
				mXlistView.stopRefresh();
				showToast(event.getMsg());
				break;
			case GET_QUESTION_BANNER_SUCCESS:
				// The banner event also overwrites mHasMore.
				mHasMore = event.isHasMore();
				mBannerData.clear();
				if (!CollectionUtils.isEmpty(event.getQuestionBanner())) {
					mBannerData.addAll(event.getQuestionBanner());
					mBanner.setVisibility(View.VISIBLE);
					mBannerLayout = (RelativeLayout) mBanner.findViewById(R.id.banner_layout);
					// Forces the banner area to 100dp, converted to pixels for this device.
					mBannerLayout.getLayoutParams().height = Utils.dip2px(this.getActivity(), 100);
					final AutoScrollViewPager mBannerPager = (AutoScrollViewPager) mBanner
							.findViewById(R.id.scroll_pager);
					final CirclePageIndicator mIndicator = (CirclePageIndicator) mBanner.findViewById(R.id.indicator);
					// Each banner response builds a new pager adapter over the shared mBannerData
					// list.
					mBannerPager.setAdapter(new BannerPagerAdapter(mBannerData));
					mIndicator.setViewPager(mBannerPager);
					mIndicator.setSnap(true);
					mBannerPager.startAutoScroll();
					// A single banner hides the page indicator; two or more show it.
					if (mBannerData.size() > 1) {
						mIndicator.setVisibility(View.VISIBLE);
					} else {
						mIndicator.setVisibility(View.GONE);
					}
					mBannerPager.setOnPageClickListener(new AutoScrollViewPager.OnPageClickListener() {

						@Override
						public void onPageClick(AutoScrollViewPager pager, int index) {
							if (CollectionUtils.isEmpty(mBannerData))
								return;
							// The index is checked against the current mBannerData before use.
							if (index >= 0 && index < mBannerData.size()) {
								QuestionBanner ad = mBannerData.get(index);
								if (ad.type == QuestionBannerType.QUESTION) {
									// For QUESTION banners the content is parsed as a numeric
									// question id. Long.valueOf throws NumberFormatException when
									// it is not a number.
									long newQuestionId = Long.valueOf(ad.content);
									Intent intent = new Intent(getActivity(), QuestionInfoActivity.class);
									intent.putExtra("questionId", newQuestionId);
									startActivity(intent);
								} else if (ad.type == QuestionBannerType.LINK) {
									String url = ad.content.toString();
									WebSubUrlActivity.invoke(getActivity(), url, ad.description, url, false, false,
											true);
								}
								MobclickAgent.onEvent(getActivity(), "experts_ask_click_banner",
										UmengData.experts_ask_click_banner);
							}
						}
					});
				} else {
					// An empty banner list hides only the inner layout; the mBanner header row
					// itself stays in the list.
					mBannerLayout.setVisibility(View.GONE);
				}
				break;
			case GET_QUESTION_BANNER_FAILED:
				showToast(event.getMsg());
				break;

			}
		}
	}

	/**
	 * The adapter holds the mQuestionLists reference, so after the first call only a change
	 * notification is needed.
	 */
	public void updateAdapter() {
		if (mAdapter == null) {
			mAdapter = new QuestionAdapter(getActivity(), mQuestionLists);
			mXlistView.setAdapter(mAdapter);
		} else {
			mAdapter.notifyDataSetChanged();
		}
		mXlistView.setPullLoadEnable(mHasMore);
	}

	/**
	 * Replaces the list with page-1 results and ends the top refresh indicator.
	 */
	public void setRefresh(List<QuestionAddTop> questions) {
		mQuestionLists.clear();
		if (!CollectionUtils.isEmpty(questions)) {
			mQuestionLists.addAll(questions);
		}
		updateAdapter();
		mXlistView.stopRefresh();
	}

	/**
	 * Appends a later page and ends the load-more footer.
	 */
	public void setLoadMore(List<QuestionAddTop> questions) {
		if (!CollectionUtils.isEmpty(questions)) {
			mQuestionLists.addAll(questions);
		}
		updateAdapter();
		mXlistView.stopLoadMore();
	}

	class NewQuestionReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent.getAction().equals("update_new_question")) {
				Bundle bundle = intent.getExtras();
				// refresh defaults to true when the extra is absent.
				refresh = bundle.getBoolean("refresh", true);
				action = bundle.getString("action");
				mQuestion = (Question) intent.getSerializableExtra("question");
				latestFragment = intent.getBooleanExtra("isQuesFragement", false);
			}
		}

	}

	/**
	 * Creates one ImageView per banner on demand and loads its image from the banner URL.
	 */
	public class BannerPagerAdapter extends PagerAdapter {

		private List<QuestionBanner> mQuestionBanner;

		public BannerPagerAdapter(List<QuestionBanner> questionBanner) {
			mQuestionBanner = questionBanner;
		}

		@Override
		public int getCount() {
			return mQuestionBanner.size();
		}

		@Override
		public boolean isViewFromObject(View view, Object obj) {
			// Each page's key object is its ImageView, so identity comparison is enough.
			return view == obj;
		}

		@Override
		public Object instantiateItem(ViewGroup parent, int position) {

			ImageView imageView = new ImageView(parent.getContext());
			QuestionBanner card = mQuestionBanner.get(position);
			imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

			if (mQuestionBanner != null && mQuestionBanner.size() != 0) {
				// A fixed resize and quality query is appended to the banner's image URL before
				// loading.
				String imgurl_624 = "?imageMogr2/thumbnail/640x360/quality/100";
				ImageLoader.getInstance().displayImage(card.image + imgurl_624, imageView, bannerOptions);
			} else {
				imageView.setImageResource(R.drawable.banner_new);
			}

			parent.addView(imageView);
			return imageView;
		}

		@Override
		public void destroyItem(ViewGroup parent, int position, Object obj) {
			// Removes the page view that instantiateItem added and returned as the key.
			parent.removeView((View) obj);
		}
	}

}
