/*
 * Shows a load-more list of albums for one provider inside a SubscriptionActivity page. It
 * requests albums through the resource manager and receives the replies as AlbumEvent on the main
 * thread through EventBus. setData stores the provider id, and init, appear or onRefresh then ask
 * for the latest albums. onLoadMore asks for older albums, using the last album shown as the
 * cursor. Replies replace or extend mAlbumsList, which the adapter reads directly, and
 * updateAdapter then sets the empty view and the footer from hasMore. Replies change the list only
 * while isActivity is true, which init and onResume set and onPause clears.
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
import com.bratalix.app.activity.ResourceListDetailActivity;
import com.bratalix.app.activity.SubscriptionActivity;
import com.bratalix.app.adapter.BabyMediaResourceFragmentAdapter;
import com.bratalix.app.base.BaseFragment;
import com.bratalix.rpc.proto.Album;
import com.bratalix.sdk.event.resource.AlbumEvent;
import com.bratalix.sdk.utils.CollectionUtils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import me.maxwin.view.XListView;

/**
 * 订阅资源的Fragment
 */
public class SubResourceFragment extends BaseFragment implements
        AdapterView.OnItemClickListener, SubscriptionActivity.OnAppearListener2,
        XListView.IXListViewListener {

    private View mContentView;
    private XListView mListView;
    private boolean hasMore;

    private List<Album> mAlbumsList = new ArrayList<Album>();
    private BabyMediaResourceFragmentAdapter mAdapter;
    /**
     * Stays 0 until setData is called, and every latest-album request sends this value.
     */
    private Long expertId = 0L;
    private boolean isActivity;
    private RelativeLayout mErrorView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The view is inflated once and onCreateView returns the same instance each time, so the
        // list and its scroll state outlive view recreation; onDestroyView detaches it from its
        // parent so it can be returned again.
        mContentView = LayoutInflater.from(getActivity()).inflate(
                R.layout.fragment_subscription_tab, null);
        initView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return mContentView;
    }

    /**
     * Each call returns a new fragment, because the local is null when it is checked.
     */
    public static SubResourceFragment getInstance() {
        SubResourceFragment fragment = null;
        if (fragment == null) {
            fragment = new SubResourceFragment();
        }
        return fragment;
    }

    @Override
    public void initView() {
        mListView = (XListView) mContentView.findViewById(R.id.stick_tab_layout_inner_view);
        mErrorView = (RelativeLayout) mContentView.findViewById(R.id.activity_bg);
        // Pull-to-refresh is off because init and appear start the refresh; load-more starts
        // enabled and afterwards follows hasMore through showFooterView.
        mListView.setPullRefreshEnable(false);
        mListView.setPullLoadEnable(true);
        mListView.setXListViewListener(this);
        mListView.setOnItemClickListener(this);
    }

    @Override
    public void onClick(View v) {
    }

    public void initData() {
        // The adapter holds mAlbumsList itself, so the later clear and addAll calls show up after
        // notifyDataSetChanged.
        mAdapter = new BabyMediaResourceFragmentAdapter(getActivity(),
                mAlbumsList);
        mListView.setAdapter(mAdapter);
        getService().getResourceManager()
                .getLatestAlbumByProvider(expertId);
    }

    public void setData(long providerId) {
        expertId = providerId;
    }

    @Override
    public void onRefresh() {
        getService().getResourceManager()
                .getLatestAlbumByProvider(expertId);
    }

    @Override
    public void onLoadMore() {
        // With no albums there is no cursor for older items, so the footer spinner is stopped and
        // no request is sent.
        if (mAlbumsList.isEmpty()) {
            mListView.stopLoadMore();
            return;
        }
        // 获取更早的专辑
        long providerId = mAlbumsList
                .get(mAlbumsList.size() - 1).providerId;
        // The id of the last album in the list is sent as maxAlbumId, with that album's own
        // providerId rather than expertId.
        long maxAlbumId = mAlbumsList.get(mAlbumsList.size() - 1).id;
        getService().getResourceManager().getHistoryAlbumByProvider(providerId, maxAlbumId);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // The list's position 0 is skipped and later rows are shifted by one, so position 3 opens
        // mAlbumsList.get(2).
        int index = position - 1;
        if (index >= 0) {
            Intent intent = new Intent();
            intent.setClass(getActivity(), ResourceListDetailActivity.class);
            intent.putExtra("type", "ALBUM");
            intent.putExtra("data", mAlbumsList.get(index));
            startActivity(intent);
        }
    }

    @Override
    public void appear() {
        // An empty list triggers a fetch; otherwise the list scrolls to the top only while the
        // activity's header is shown.
        if (CollectionUtils.isEmpty(mAlbumsList)) {
            onRefresh();
        } else {
            if (!((SubscriptionActivity) getActivity()).isHeaderHidden()) {
                mListView.setSelection(0);
            }
        }
    }

    @Override
    public void init() {
        isActivity = true;
        onRefresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        isActivity = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        isActivity = false;
    }

    public void onEventMainThread(AlbumEvent event) {
        ((SubscriptionActivity) getActivity()).stopRefresh();
        if (isActivity) {
            switch (event.getEvent()) {
                case GET_LATEST_ALBUM_BY_PROVIDER_SUCCESS:
                    // Only a latest-album success updates hasMore; a history success keeps the
                    // previous value, and either failure sets it to false.
                    hasMore = event.isHasMore();
                    getRefresh(event.getAlbums());
                    break;
                case GET_LATEST_ALBUM_BY_PROVIDER_FAILED:
                    showToast(event.getMsg());
                    getDataFail();
                    break;
                case GET_HISTORY_ALBUM_BY_PROVIDER_SUCCESS:
                    getLoadMore(event.getAlbums());
                    break;
                case GET_HISTORY_ALBUM_BY_PROVIDER_FAILED:
                    showToast(event.getMsg());
                    getDataFail();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Clears hasMore, stops both list indicators and then disables load-more.
     */
    private void getDataFail() {
        hasMore = false;
        mListView.stopLoadMore();
        mListView.stopRefresh();
        showFooterView();
    }

    private void getRefresh(List<Album> refreshList) {
        // 刷新，加载最新的数据
        mAlbumsList.clear();
        if (!CollectionUtils.isEmpty(refreshList)) {
            mAlbumsList.addAll(refreshList);
        }
        updateAdapter();
        mListView.stopRefresh();
        mListView.stopLoadMore();
    }

    /**
     * Appends older albums to the end without checking for duplicates; a null or empty page only
     * refreshes the footer state.
     */
    public void getLoadMore(List<Album> list) {
        if (!CollectionUtils.isEmpty(list)) {
            mAlbumsList.addAll(list);
        }
        updateAdapter();
        mListView.stopLoadMore();
    }

    public void updateAdapter() {
        // The error view is visible exactly when the list is empty.
        if (mAlbumsList != null && mAlbumsList.size() > 0) {
            mErrorView.setVisibility(View.GONE);
        } else {
            mErrorView.setVisibility(View.VISIBLE);
        }
        // Creates the adapter here if initData never ran, binding it to the same shared list.
        if (mAdapter == null) {
            mAdapter = new BabyMediaResourceFragmentAdapter(getActivity(),
                    mAlbumsList);
            mListView.setAdapter(mAdapter);
        } else {
            mAdapter.notifyDataSetChanged();
        }
        showFooterView();
    }

    public void showFooterView() {
        if (hasMore) {
            mListView.setPullLoadEnable(true);
        } else {
            mListView.setPullLoadEnable(false);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ViewGroup parent = (ViewGroup) mContentView.getParent();
        if (parent != null) {
            parent.removeAllViewsInLayout();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the registration made in onCreate.
        EventBus.getDefault().unregister(this);
    }
}
