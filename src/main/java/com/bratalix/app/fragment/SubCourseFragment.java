/*
 * Shows a paged course list for the id given to setData, as a tab of SubscriptionActivity. The
 * view is inflated once and reused. Requests go through the course manager, and results return as
 * CourseListEvent on the EventBus main thread. Those results are handled only while isActivity is
 * true, and only latest-list success and failure are handled. Tapping a course opens
 * ClassRoomPlayerActivity only when the course has chapters.
 */
package com.bratalix.app.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.RelativeLayout;

import com.bratalix.app.R;
import com.bratalix.app.activity.ClassRoomPlayerActivity;
import com.bratalix.app.activity.SubscriptionActivity;
import com.bratalix.app.adapter.CloudClassRoomFragmentAdapter;
import com.bratalix.app.base.BaseFragment;
import com.bratalix.rpc.proto.Course;
import com.bratalix.sdk.event.course.CourseListEvent;
import com.bratalix.sdk.utils.CollectionUtils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import me.maxwin.view.XListView;

/**
 * 课程列表
 */
public class SubCourseFragment extends BaseFragment implements AdapterView.OnItemClickListener,
	SubscriptionActivity.OnAppearListener2, XListView.IXListViewListener {
	private List<Course> mListData = new ArrayList<>();
	private View mContentView;
	private XListView mListView;
	private CloudClassRoomFragmentAdapter mAdapter;
	private RelativeLayout mErrorView;
	private boolean isActivity;
	private boolean hasMore;
	/**
	 * Reset to 1 by onRefresh and incremented before each history request. getRefresh also checks
	 * it to decide whether to clear the list.
	 */
	private int currentPage = 1;
	/**
	 * Stays 0 until setData runs, and is sent with every request.
	 */
	private Long expertId = 0L;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    	if (!EventBus.getDefault().isRegistered(this))
    		EventBus.getDefault().register(this);
        // Inflated once with no parent. onDestroyView detaches it so it can be returned again.
        mContentView = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_subscription_tab, null);
        initView();    
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    	return mContentView;
    }
    
    public static SubCourseFragment getInstance() {
	   	// Always null at the check, so each call returns a new fragment.
	   	SubCourseFragment fg = null;
	   	if (fg == null)
	   		fg = new SubCourseFragment();
	   	return fg;
	}
    
    @Override
    public void initView() {
	 	mListView = (XListView) mContentView.findViewById(R.id.stick_tab_layout_inner_view);
	 	mErrorView = (RelativeLayout) mContentView.findViewById(R.id.activity_bg);
	 	// Refresh is triggered by init and appear rather than by pulling down. Load-more stays on
	 	// until hasMore is applied.
	 	mListView.setPullRefreshEnable(false);
	 	mListView.setPullLoadEnable(true);
	 	mListView.setXListViewListener(this);
	 	mListView.setOnItemClickListener(this);
    }

	/**
	 * If initData is skipped, updateAdapter creates the adapter on the first result.
	 */
	public void initData() {
		mAdapter = new CloudClassRoomFragmentAdapter(getActivity(),mListData);
		mListView.setAdapter(mAdapter);
		getService().getCourseManager().getLatestUserCourseList(expertId);
	}
	
	public void setData(long id) {
		expertId = id;
	}

	@Override
	public void onRefresh() {
		currentPage = 1;
		getService().getCourseManager().getLatestUserCourseList(expertId);
	}
	
	@Override
	public void onLoadMore() {
		// The page counter advances before the request is sent.
		currentPage++;
		getService().getCourseManager().getHistoryUserCourseList(expertId, currentPage);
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
		// 有课时才进入课程播放页
		if(mListData.get(adapterId).chapterCount>0){
			Intent intent=new Intent(getActivity(),ClassRoomPlayerActivity.class);
			intent.putExtra("course", mListData.get(adapterId));
			startActivity(intent);
		}else{
			showToast("当前课程暂时没有上传课时");
		}
	}

	@Override
	public void appear() {
		// An empty list triggers a fetch. Otherwise the list scrolls to the top while the activity
		// header is visible.
		if (CollectionUtils.isEmpty(mListData))
			onRefresh();
		else if (!((SubscriptionActivity) getActivity()).isHeaderHidden())
			mListView.setSelection(0);
	}

	@Override
	public void init() {
		// Marks the fragment active first so the reply event is not ignored.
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
	
	public void onEventMainThread(CourseListEvent event) {
		// Unlike the article tab, stopRefresh on the activity is also skipped while inactive.
		if (this.isActivity) {
			((SubscriptionActivity) getActivity()).stopRefresh();
			switch(event.getEvent()) {
			case GET_LATEST_SUBSCRIPTION_COURSE_SUCCESS:
				this.hasMore = event.hasMore();
				getRefresh(event.getCourseList());
				break;
			case GET_LATEST_SUBSCRIPTION_COURSE_FAILED:
				showToast(event.getMsg());
				// A failure turns off load-more until a later success sets hasMore.
				this.hasMore = false;
				mListView.stopLoadMore();
				mListView.stopRefresh();
				showFooterView();
				break;
			}
		}
	}
	
	private void getRefresh(List<Course> refreshList) {
		// Clears only when currentPage is 1. For example, after one onLoadMore (page 2), a latest
		// result that arrives is appended instead of replacing.
		if (currentPage == 1)
			mListData.clear();
		if(!CollectionUtils.isEmpty(refreshList))
			mListData.addAll(refreshList);
		updateAdapter();
		mListView.stopRefresh();
		mListView.stopLoadMore();
	}
	
	public void getLoadMore(final List<Course> list) {
		if(!CollectionUtils.isEmpty(list))
			mListData.addAll(list);
		updateAdapter();
		mListView.stopLoadMore();
	}
	
	public void showFooterView() {
		if (this.hasMore)
			mListView.setPullLoadEnable(true);
		else 
			mListView.setPullLoadEnable(false);
	}
	
	public void updateAdapter() {
		// The error view shows exactly when there are no courses.
		if (mListData != null && mListData.size() > 0) 
			mErrorView.setVisibility(View.GONE);
		else 
			mErrorView.setVisibility(View.VISIBLE);
		if (mAdapter == null) {
			mAdapter = new CloudClassRoomFragmentAdapter(getActivity(),mListData);
			mListView.setAdapter(mAdapter);
		} else {
			mAdapter.notifyDataSetChanged();
		}
		showFooterView();
	}

	/**
	 * 将复用的内容视图从父布局中移除
	 */
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Detaches the reused view from its old parent before it is attached again.
		ViewGroup parent = (ViewGroup) mContentView.getParent();
		if(parent != null)
			parent.removeAllViewsInLayout();
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}
}
