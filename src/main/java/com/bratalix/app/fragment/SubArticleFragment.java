/*
 * Shows a paged list of subscription articles for the id given to setData, inside a
 * SubscriptionActivity tab. The view is inflated once in onCreate and handed back on every
 * onCreateView. Requests go through the subscription manager, and their results come back later as
 * SubscriptionArticleEvent on the EventBus main thread. Those results are applied only while
 * isActivity is true: a latest list replaces mArticle, and a history page is appended to it. The
 * hasMore flag from the latest result decides whether pull-to-load stays enabled, and tapping a
 * row opens WebSubUrlActivity with a share text.
 */
package com.bratalix.app.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.RelativeLayout;

import com.bratalix.app.R;
import com.bratalix.app.activity.SubscriptionActivity;
import com.bratalix.app.activity.WebSubUrlActivity;
import com.bratalix.app.adapter.SpecialColumnAdapter;
import com.bratalix.app.base.BaseFragment;
import com.bratalix.app.util.DateTimeUtils;
import com.bratalix.rpc.proto.SubscriptionsArticleAbstract;
import com.bratalix.sdk.db.entity.User;
import com.bratalix.sdk.db.helper.UserDbHelper;
import com.bratalix.sdk.event.subscription.SubscriptionArticleEvent;
import com.bratalix.sdk.utils.CollectionUtils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import me.maxwin.view.XListView;

public class SubArticleFragment extends BaseFragment implements
		AdapterView.OnItemClickListener, SubscriptionActivity.OnAppearListener2, XListView.IXListViewListener {
	
	/**
	 * Passed to SpecialColumnAdapter, then only cleared and appended to, never reassigned, so
	 * notifyDataSetChanged sees the same list object.
	 */
	private List<SubscriptionsArticleAbstract> mArticle = new ArrayList<>();	// 文章列表
	/**
	 * Stays 0 until setData runs, and is sent with every latest and history request.
	 */
	private Long expertId = 0L;	// 老师ID
	private XListView mListView;			     //listview
	private View mContentView;
	private SpecialColumnAdapter mAdapter;
	private RelativeLayout mErrorView;		// 错误页面
	/**
	 * Page number for history requests. onRefresh resets it to 1, and each onLoadMore increments
	 * it before asking, so the first load after a refresh requests page 2.
	 */
	private int currentPage = 1;		// 当前页面
	/**
	 * Set true by init and onResume, and false by onPause. Events that arrive while it is false
	 * change nothing in the list.
	 */
	private boolean isActivity;	
	/**
	 * Only a latest-list success sets this to the server's flag, and a failure clears it. History
	 * successes leave it unchanged.
	 */
	private boolean hasMore;
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!EventBus.getDefault().isRegistered(this))
        	EventBus.getDefault().register(this);
        // Inflated with no parent and kept for the fragment's whole life, which is why
        // onDestroyView must detach it from its old parent.
        mContentView = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_subscription_tab, null);
        initView();
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    	return mContentView;
    }
    
    public static SubArticleFragment getInstance() {
	   	// fg is a local that is always null here, so every call builds a new fragment.
	   	SubArticleFragment fg = null;
	   	if (fg == null)
	   		fg = new SubArticleFragment();
	   	return fg;
    }
    
	@Override
	public void initView() {
		mListView = (XListView) mContentView.findViewById(R.id.stick_tab_layout_inner_view);
		mErrorView = (RelativeLayout) mContentView.findViewById(R.id.activity_bg);
		// Pull-down refresh stays off; refreshing is driven by init and appear. Load-more is on
		// until the first result applies hasMore.
		mListView.setPullRefreshEnable(false);
		mListView.setPullLoadEnable(true);
		mListView.setXListViewListener(this);
		mListView.setOnItemClickListener(this);
	}

	/**
	 * Creates the adapter before the first request. If this never runs, updateAdapter creates the
	 * adapter lazily.
	 */
	public void initData() {
	    mAdapter = new SpecialColumnAdapter(getActivity(),mArticle);
	    mListView.setAdapter(mAdapter);
		
		getService().getSubscriptionManager().getLatestArticleList(expertId);
	}
	
	/**
	 * Must run before init or initData, otherwise requests go out with id 0.
	 */
	public void setData(long id) {
		expertId = id;
	}
	
	@Override
	public void onRefresh() {
		currentPage = 1;
		getService().getSubscriptionManager().getLatestArticleList(expertId);
	}
	
	@Override
	public void onLoadMore() {
		currentPage++;
		getService().getSubscriptionManager().getHistoryArticleList(expertId, currentPage);
	}

	@Override
	public void onClick(View view) {}
	
	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
		// 列表有头部，需减一
		int adapterId = position - 1;
		if(adapterId<0){
			return;
		}
		String activeFromat = getResources().getString(R.string.share_active_str);
		// Days since the stored user's active time, never below 1. If the user row or its time is
		// missing, it stays 1, and a result of 0 for the same day is raised to 1.
		int days = 1;
		User user = UserDbHelper.getInstance().getUserById(currentUser.getUserId());
		if(user!=null && user.getActiveTime()!=null){
			days = DateTimeUtils.transDay(System.currentTimeMillis()-user.getActiveTime());
			if(days<=0)
				days=1;
		}
		// Fills the share format with the day count and a fixed article label.
		String shareText = String.format(activeFromat, days ,"文章");
		WebSubUrlActivity.invoke(getActivity(), mArticle.get(adapterId).detailUrl, mArticle.get(adapterId).title, mArticle.get(adapterId).shareUrl, shareText, true, false, true, true);
	}

	@Override
	public void appear() {
		// If there is no data yet, fetch the latest list. Otherwise, while the activity's header
		// is shown, scroll back to the first row.
		if (CollectionUtils.isEmpty(mArticle))
			onRefresh();
		else if (!((SubscriptionActivity) getActivity()).isHeaderHidden())
			mListView.setSelection(0);
		
	}

	@Override
	public void init() {
		// The flag is set before the request so the reply event is not dropped.
		this.isActivity = true;
		this.onRefresh();
	}
	
	@Override
	public void onResume() {
		super.onResume();
		this.isActivity = true;
	}
	
	@Override
	public void onPause() {
		super.onPause();
		this.isActivity = false;
	}
	
	@SuppressWarnings("unused")
	public void onEventMainThread(SubscriptionArticleEvent event) {
		((SubscriptionActivity) getActivity()).stopRefresh();
		if (this.isActivity) {
			switch (event.getEvent()) {
			case GET_LATEST_ARTICLE_LIST_SUCCESS:
				this.hasMore = event.hashMore();
				getRefresh(event.getList());
				break;
			case GET_LATEST_ARTICLE_LIST_FAILED:
				showToast(event.getMsg());
				getDataFail();
				break;
			case GET_HISTORY_ARTICLE_LIST_SUCCESS:
				getLoadMore(event.getList());
				break;
			case GET_HISTORY_ARTICLE_LIST_FAILED:
				showToast(event.getMsg());
				getDataFail();
				break;
			}
		}
	}
	
	/** 刷新或者加载更多都失败的时候 */
	private void getDataFail() {
		// Any failure turns off load-more until the next latest success sets hasMore again.
		this.hasMore = false;
		mListView.stopLoadMore();
		mListView.stopRefresh();
		showFooterView();
	}
	
	private void getRefresh(List<SubscriptionsArticleAbstract> refreshList) {
		// A null or empty result leaves the list empty, so updateAdapter shows the error view.
		mArticle.clear();
		if (!CollectionUtils.isEmpty(refreshList))
			mArticle.addAll(refreshList);
		
		updateAdapter();
		mListView.stopRefresh();
		mListView.stopLoadMore();
	}
	
	public void getLoadMore(List<SubscriptionsArticleAbstract> list) {
		if (!CollectionUtils.isEmpty(list))
			mArticle.addAll(list);
		updateAdapter();
		mListView.stopLoadMore();
	}
	
	public void updateAdapter() {
		// The error view is visible exactly when the list is empty.
		if (mArticle != null && mArticle.size() > 0)
			mErrorView.setVisibility(View.GONE);
		else
			mErrorView.setVisibility(View.VISIBLE);
		
		if (mAdapter == null) {
			mAdapter = new SpecialColumnAdapter(getActivity(),mArticle);
			mListView.setAdapter(mAdapter);
		} else
			mAdapter.notifyDataSetChanged();
		
		// The load-more footer is brought back in line with hasMore after every update.
		showFooterView();
	}
	
	public void showFooterView() {
		if (this.hasMore) 
			mListView.setPullLoadEnable(true);
		else 
			mListView.setPullLoadEnable(false);
	}

	/**
	 * 将复用的内容视图从父布局中移除
	 */
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// The same content view is reused, so it is removed from its previous parent before a
		// later onCreateView adds it again.
		ViewGroup parent = (ViewGroup) mContentView.getParent();
		if(parent != null)
			parent.removeAllViewsInLayout();
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		// Pairs with the register call in onCreate.
		EventBus.getDefault().unregister(this);
	}
}
