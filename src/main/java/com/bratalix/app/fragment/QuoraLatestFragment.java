/*
 * Shows the newest questions in a pull-to-refresh list, with an image banner carousel as a list
 * header. Fetches go to the quora manager, and the results come back as QuestionEvent posts on the
 * EventBus, which onEventMainThread applies only while the fragment is resumed. Top questions are
 * placed first and flagged as top. A broadcast receiver records a pending remove, update or
 * release action sent by other screens, and onResume applies it to the shared mQuestionLists
 * before the adapter is notified. Each successful latest fetch also requests the banner and may
 * trigger the nickname guide.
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
import com.bratalix.app.util.PreferenceUtils;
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

public class QuoraLatestFragment extends BaseFragment implements AdapterView.OnItemClickListener, OnAppearListener, XListView.IXListViewListener {

    private QuestionAdapter mAdapter;
    private View mContentView;
    private XListView mXlistView;
    /**
     * Starts true. Each successful fetch overwrites it with the server's hasMore flag, and
     * updateAdapter copies it into the list's pull-load switch.
     */
    private boolean mHasMore = true;
    private View mBanner;// banner
    /**
     * The same list object is handed to QuestionAdapter, so it is only changed in place (clear,
     * addAll, remove, set) and never reassigned; each change is followed by updateAdapter.
     */
    private List<QuestionAddTop> mQuestionLists = new ArrayList<>();
    private View mNomsgView;
    /**
     * Shared by reference with BannerPagerAdapter and the page click listener, so clearing or
     * refilling it changes what both see.
     */
    private List<QuestionBanner> mBannerData = new ArrayList<>();
    private RelativeLayout mBannerLayout;
    private DisplayImageOptions bannerOptions;
    /**
     * True only between onResume and onPause; events that arrive while it is false are dropped.
     */
    private boolean isActivity;

    private NewQuestionReceiver questionReceiver;
    /**
     * Together with action, mQuestion and latestFragment, this is written by NewQuestionReceiver
     * and read once by onResume.
     */
    boolean refresh = false;
    private String action;
    private Question mQuestion;

    /**
     * Taken from the "isQuesFragement" extra; a "release" action reloads the list only when it is
     * true.
     */
    private boolean latestFragment;

    public static QuoraLatestFragment newInstance() {
        QuoraLatestFragment fragment = new QuoraLatestFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The guard keeps a repeated onCreate from registering the same subscriber twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // The view is inflated once here rather than in onCreateView, so the list and its contents
        // survive view recreation; onDestroyView detaches it from its old parent so it can be
        // returned again.
        mContentView = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_quora_latest, null);
        mXlistView = (XListView) mContentView.findViewById(R.id.xListView);
        mNomsgView = mContentView.findViewById(R.id.activity_bg);
        mXlistView.setXListViewListener(this);
        mXlistView.setOnItemClickListener(this);
        mXlistView.setFootBack(getResources().getColor(R.color.bg));

        mBanner = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_question_banner_layout, null);
        mBannerLayout = (RelativeLayout) mBanner.findViewById(R.id.banner_layout);
        // The banner is added before updateAdapter sets the adapter, because older ListView
        // versions reject header views added after an adapter is set.
        mXlistView.addHeaderView(mBanner);

        // The first page is requested straight away. The progress dialog shown below stays up
        // until onEventMainThread handles an event, which it does only once the fragment is
        // resumed.
        getService().getQuoraManager().getLatestQuestions(null);
        updateAdapter();
        showProgressDialog(getActivity(), null, true, null);

        questionReceiver = new NewQuestionReceiver();
        // Registered on the host activity and unregistered in onDestroy, so it keeps recording
        // actions while other screens are in front.
        getActivity().registerReceiver(questionReceiver, new IntentFilter("update_new_question"));

        // Banner images are cached on disk only and decoded as RGB_565, which uses 2 bytes per
        // pixel instead of 4 for ARGB_8888.
        bannerOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.defal_down_lym_proress).showImageForEmptyUri(R.drawable.defal_down_lym_fail)
                .showImageOnFail(R.drawable.defal_down_lym_fail)
                .cacheInMemory(false).cacheOnDisk(true)
                .considerExifParams(true)
                .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
                .bitmapConfig(Bitmap.Config.RGB_565).build();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return mContentView;
    }

    @Override
    public void appear() {
        // Refetches only when the list is empty, so switching back to this tab keeps the rows
        // already loaded.
        if (CollectionUtils.isEmpty(mQuestionLists)) {
            mXlistView.startRefresh();
            getService().getQuoraManager().getLatestQuestions(null);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        isActivity = true;
        // A pending action is applied once, and refresh is cleared first so that later resumes do
        // not repeat it.
        if (refresh) {
            refresh = false;
            if (action != null) {
                // Removes only the first row whose question id matches the broadcast question.
                if (action.equals("remove")) {
                    if (mQuestion != null) {
                        long questionId = mQuestion.getQuestionId();
                        for (int i = 0; i < mQuestionLists.size(); i++) {
                            if (questionId == mQuestionLists.get(i).getQuestion().getQuestionId()) {
                                mQuestionLists.remove(i);
                                break;
                            }
                        }
                        updateAdapter();
                        return;
                    }
                } else if (action.equals("release")) {
                    // "release" reloads the whole first page instead of editing the list locally,
                    // and only when the sender set the fragment flag.
                    if (latestFragment) {
                        getService().getQuoraManager().getLatestQuestions(null);
                    }
                } else if (action.equals("update")) {
                    if (mQuestion != null) {
                        long questionId = mQuestion.getQuestionId();
                        for (int i = 0; i < mQuestionLists.size(); i++) {
                            if (questionId == mQuestionLists.get(i).getQuestion().getQuestionId()) {
                                // Swaps in the broadcast question while keeping the wrapper, so
                                // the row keeps its top flag.
                                QuestionAddTop questionAddTop = mQuestionLists.get(i);
                                questionAddTop.setQuestion(mQuestion);
                                mQuestionLists.set(i, questionAddTop);
                                break;
                            }
                        }
                        updateAdapter();
                        return;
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
    public void onClick(View v) {
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Two header rows come before the data: the list's own refresh header and the banner. For
        // example, position 2 maps to index 0, and taps on either header give a negative index and
        // are ignored.
        int i = position - 2;

        if (i < 0) return;
        Intent intent = new Intent(getActivity(), QuestionInfoActivity.class);
        intent.putExtra("questionId", mQuestionLists.get(i).getQuestion().getQuestionId());
        intent.putExtra("questionType", 0);
        startActivityForResult(intent, 2);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaches the long-lived content view so the next onCreateView can attach it to a new
        // container.
        ViewGroup v = (ViewGroup) mContentView.getParent();
        if (null != v)
            v.removeAllViewsInLayout();
    }

    // 广播接收器
    class NewQuestionReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("update_new_question")) {
                Bundle bundle = intent.getExtras();
                // Only stores the request. The work waits for onResume, and refresh defaults to
                // true when the extra is absent.
                refresh = bundle.getBoolean("refresh", true);
                action = bundle.getString("action");
                mQuestion = (Question) intent.getSerializableExtra("question");
                latestFragment = intent.getBooleanExtra("isQuesFragement", false);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Balances the registerReceiver call in onCreate.
        if (null != questionReceiver)
            getActivity().unregisterReceiver(questionReceiver);

        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onRefresh() {
        // The result replaces the whole list through setRefresh.
        getService().getQuoraManager().getLatestQuestions(null);
    }

    @Override
    public void onLoadMore() {
        // Paging uses the id of the last item, so with an empty list nothing is requested. It
        // only runs when pull-load is enabled, which follows mHasMore from the last successful
        // fetch.
        if (mQuestionLists.isEmpty()) {
            mXlistView.stopLoadMore();
            return;
        }
        // The question id of the last row is the paging cursor for the history request.
        long maxId = mQuestionLists.get(mQuestionLists.size() - 1).getQuestion().getQuestionId();
        getService().getQuoraManager().getHistoryQuestions(null, maxId);
    }

    public void onEventMainThread(QuestionEvent event) {
        if (isActivity) {
            disProgressDialog();

            // A fresh list is built for each event, so rows are never shared between fetches.
            List<QuestionAddTop> questionAddTops = new ArrayList<QuestionAddTop>();

            switch (event.getEvent()) {
                case GET_LATEST_QUESTION_SUCCESS:
                    mHasMore = event.isHasMore();
                    // Top questions are added first with the top flag set to true, followed by the
                    // regular questions with it set to false.
                    for (Question question : event.getTopQuestions()) {
                        QuestionAddTop questionAddTop = new QuestionAddTop(question, true);
                        questionAddTops.add(questionAddTop);
                    }
                    for (Question question : event.getQuestions()) {
                        QuestionAddTop questionAddTop = new QuestionAddTop(question, false);
                        questionAddTops.add(questionAddTop);
                    }
                    // Shows the empty-state view when both the top and regular lists came back
                    // empty.
                    if (CollectionUtils.isEmpty(questionAddTops))
                        mNomsgView.setVisibility(View.VISIBLE);
                    else
                        mNomsgView.setVisibility(View.GONE);
                    setRefresh(questionAddTops);
                    // Runs after setRefresh so the adapter can hand out the first row's name view
                    // once the list is laid out.
                    showLeaderGuide();

                    // The banner is re-requested after every successful latest fetch, so each pull
                    // also refreshes the carousel.
                    getService().getQuoraManager().getQuestionBanner();
                    break;
                case GET_LATEST_QUESTION_FAILED:
                    // On failure only the refresh indicator stops, and the existing rows are kept.
                    mXlistView.stopRefresh();
                    showToast(event.getMsg());
                    break;
                case GET_HISTORY_QUESTION_SUCCESS:
                    // History results are never top questions; they are appended after the current
                    // rows.
                    mHasMore = event.isHasMore();
                    for (Question question : event.getQuestions()) {
                        QuestionAddTop questionAddTop = new QuestionAddTop(question, false);
                        questionAddTops.add(questionAddTop);
                    }
                    setLoadMore(questionAddTops);
                    break;
                case GET_HISTORY_QUESTION_FAILED:
                    mXlistView.stopLoadMore();
                    showToast(event.getMsg());
                    break;
                case GET_QUESTION_BANNER_SUCCESS:
                    mBannerData.clear();
                    // With no banners the layout is hidden, and any existing pager adapter is
                    // notified so that it drops its pages, since it shares the now-cleared
                    // mBannerData.
                    if (CollectionUtils.isEmpty(event.getQuestionBanner())) {
                        mBannerLayout.setVisibility(View.GONE);
                        AutoScrollViewPager pager = (AutoScrollViewPager) mBanner.findViewById(R.id.scroll_pager);
                        if (pager.getAdapter() != null) {
                            pager.getAdapter().notifyDataSetChanged();
                        }
                    } else {
                        mBannerData.addAll(event.getQuestionBanner());
                        mBanner.setVisibility(View.VISIBLE);
                        mBannerLayout.setVisibility(View.VISIBLE);

                        mBannerLayout = (RelativeLayout) mBanner.findViewById(R.id.banner_layout);
                        // Fixes the banner height at 100dp, converted to pixels for the current
                        // screen density.
                        mBannerLayout.getLayoutParams().height = Utils.dip2px(getActivity(), 100);
                        AutoScrollViewPager mBannerPager = (AutoScrollViewPager) mBanner.findViewById(R.id.scroll_pager);
                        CirclePageIndicator mIndicator = (CirclePageIndicator) mBanner.findViewById(R.id.indicator);
                        // A new adapter is set on each banner success, which rebuilds every page
                        // from mBannerData.
                        mBannerPager.setAdapter(new BannerPagerAdapter(mBannerData));

                        mIndicator.setViewPager(mBannerPager);
                        mIndicator.setSnap(true);
                        mBannerPager.startAutoScroll();
                        // The page indicator is shown only when there are at least two pages to
                        // move between.
                        if (mBannerData.size() > 1) {
                            mIndicator.setVisibility(View.VISIBLE);
                        } else {
                            mIndicator.setVisibility(View.GONE);
                        }

                        mBannerPager.setOnPageClickListener(new AutoScrollViewPager.OnPageClickListener() {
                            @Override
                            public void onPageClick(AutoScrollViewPager view, int position) {
                                // The bounds check guards against clicks arriving after
                                // mBannerData was cleared or refilled with fewer items.
                                if (CollectionUtils.isEmpty(mBannerData) || position < 0 || position >= mBannerData.size()) {
                                    return;
                                }

                                QuestionBanner questionBanner = mBannerData.get(position);
                                // For QUESTION banners, content holds the numeric question id. For
                                // LINK banners, it holds the URL, which is passed both as the
                                // address and as a further argument.
                                if (questionBanner.type == QuestionBannerType.QUESTION) {
                                    long questionId = Long.valueOf(questionBanner.content);
                                    Intent intent = new Intent(getActivity(), QuestionInfoActivity.class);
                                    intent.putExtra("questionId", questionId);
                                    startActivity(intent);
                                } else if (questionBanner.type == QuestionBannerType.LINK) {
                                    String url = questionBanner.content.toString();
                                    WebSubUrlActivity.invoke(getActivity(), url, questionBanner.description, url, false, false, true);
                                }
                                // The analytics event is logged for every click that passes the
                                // bounds check, whatever the banner type.
                                MobclickAgent.onEvent(getActivity(), "experts_ask_click_banner", UmengData.experts_ask_click_banner);
                            }
                        });
                    }
                    break;
            }
        }
    }

    /**
     * Once the rows are laid out, points the host's nickname guide ("leader_user_question") at
     * the first author's name, until the user has dismissed it ("isShowleaderUserQuestionView").
     */
    private void showLeaderGuide() {
        // The guide is skipped once the preference has been set to false; the default is true, so
        // it shows until then.
        if (!PreferenceUtils.getPrefBoolean(getActivity(), "isShowleaderUserQuestionView", true)) {
            return;
        }
        // The 300 ms delay gives the list time to lay out its rows so that the adapter's name view
        // exists and has a position.
        mXlistView.postDelayed(new Runnable() {
            @Override
            public void run() {
                View name = mAdapter.getViewTag();
                if (name == null || getActivity() == null) {
                    return;
                }
                int[] nameLocation = new int[2];
                name.getLocationInWindow(nameLocation);
                int[] rootLocation = new int[2];
                getActivity().findViewById(android.R.id.content).getLocationInWindow(rootLocation);
                Intent intent = new Intent("leader_user_question");
                // The coordinates are given relative to the content root rather than the window.
                // For example, a name at (40, 300) with the root at (0, 80) is sent as (40, 220).
                intent.putExtra("x", nameLocation[0] - rootLocation[0]);
                intent.putExtra("y", nameLocation[1] - rootLocation[1]);
                getActivity().sendBroadcast(intent);
            }
        }, 300);
    }

    /**
     * Creates the adapter once, bound to mQuestionLists, and only notifies it afterwards. Every
     * path also syncs pull-load with mHasMore, so callers must set mHasMore before calling this.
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
     * A null or empty input clears the list, which drives the empty state.
     */
    public void setRefresh(List<QuestionAddTop> questionAddTops) {
        mQuestionLists.clear();
        if (!CollectionUtils.isEmpty(questionAddTops)) {
            mQuestionLists.addAll(questionAddTops);
        }
        updateAdapter();
        mXlistView.stopRefresh();

    }

    /**
     * Appends rows, then stops the load-more footer. A null or empty result leaves the rows
     * unchanged.
     */
    public void setLoadMore(List<QuestionAddTop> questionAddTops) {
        if (!CollectionUtils.isEmpty(questionAddTops)) {
            mQuestionLists.addAll(questionAddTops);
        }
        mXlistView.stopLoadMore();
        updateAdapter();
    }

    /**
     * Banner adapter
     */
    public class BannerPagerAdapter extends PagerAdapter {
        /**
         * Holds the same list as mBannerData rather than a copy.
         */
        private List<QuestionBanner> mQuestionBanner;

        public BannerPagerAdapter(List<QuestionBanner> questionBanner) {
            mQuestionBanner = questionBanner;
        }

        @Override
        public int getCount() {
            return mQuestionBanner.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page's key object is its own ImageView, as returned by instantiateItem.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {

            ImageView view = new ImageView(container.getContext());
            QuestionBanner questionBanner = mQuestionBanner.get(position);

            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
            if (mQuestionBanner == null || mQuestionBanner.size() == 0) {
                view.setImageResource(R.drawable.banner_new);
            } else {
                // A fixed resize and quality query is appended to each banner image URL before
                // loading.
                String imageSize = "?imageMogr2/thumbnail/640x360/quality/100";
                ImageLoader.getInstance().displayImage(questionBanner.image + imageSize, view, bannerOptions);
            }

            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the ImageView that instantiateItem added for this position.
            container.removeView((View) object);
        }
    }
}
