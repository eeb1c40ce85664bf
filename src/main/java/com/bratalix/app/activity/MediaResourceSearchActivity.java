/*
 * Searches resources by keyword through the resource manager, one page at a time, and shows them
 * in an XListView where only load-more is enabled. search starts a new query at page 1. onLoadMore
 * asks for mPage + 1 and sets isLoadingMore. The SEARCH_RESOURCE_SUCCESS event then either
 * replaces the list or appends to it and advances mPage. mPage grows only after a successful page,
 * so a failed load-more asks for the same page next time. Tapping a row opens the player activity
 * for the resource's type, with the resource passed as the "resource" extra.
 */
package com.bratalix.app.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.TextView;

import com.bratalix.app.R;
import com.bratalix.app.adapter.EducInfoItemHolder;
import com.bratalix.app.base.BaseActivity;
import com.bratalix.app.util.UmengData;
import com.bratalix.app.util.Utils;
import com.bratalix.rpc.proto.Resource;
import com.bratalix.sdk.event.resource.ResourceEvent;
import com.bratalix.sdk.utils.CollectionUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import me.maxwin.view.XListView;

/**
 * 宝贝乐园搜索: resources whose name holds the keyword, a page at a time; a tap opens the resource's
 * player as the 宝贝乐园 home page does.
 */
public class MediaResourceSearchActivity extends BaseActivity implements XListView.IXListViewListener,
        AdapterView.OnItemClickListener {

    private EditText mKeywordView;
    private XListView mListView;
    private TextView mEmptyView;

    private final List<Resource> mResources = new ArrayList<Resource>();
    private ResultAdapter mAdapter;

    /**
     * The keyword of the last search that was started; null until the first one, which makes
     * onLoadMore stop at once.
     */
    private String mKeyword;
    /**
     * The last page shown. For example, after a search shows page 1, load-more asks for page 2,
     * and only its success sets this to 2.
     */
    private int mPage = 1;
    /**
     * True while the next page of the same search is asked for.
     */
    private boolean isLoadingMore;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.media_resource_search_layout);
        setTitle(getString(R.string.search));
        setLeftBack("", true, false);

        mKeywordView = (EditText) findViewById(R.id.et_search_keyword);
        mListView = (XListView) findViewById(R.id.lv_search_result);
        mEmptyView = (TextView) findViewById(R.id.tv_search_empty);
        findViewById(R.id.btn_search_go).setOnClickListener(this);
        mKeywordView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard's search action runs the same search as the button, and returning
                // true consumes the action.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search();
                    return true;
                }
                return false;
            }
        });

        // Pull-to-refresh is off and onRefresh is empty. Load-more stays off until a result page
        // says more exist.
        mListView.setPullRefreshEnable(false);
        mListView.setPullLoadEnable(false);
        mListView.setXListViewListener(this);
        mListView.setOnItemClickListener(this);
        mAdapter = new ResultAdapter(this, mResources);
        mListView.setAdapter(mAdapter);
    }

    private void search() {
        String keyword = mKeywordView.getText().toString().trim();
        // An empty keyword leaves the previous keyword, page and results as they were.
        if (TextUtils.isEmpty(keyword)) {
            showToast(getString(R.string.media_search_keyword_empty));
            return;
        }
        hiddenInput(this);
        mKeyword = keyword;
        // Resetting the page and isLoadingMore makes the next success event replace the list
        // instead of appending to it.
        mPage = 1;
        isLoadingMore = false;
        showProgressDialog(this, "", true, null);
        getService().getResourceManager().searchResource(mKeyword, mPage);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.btn_search_go) {
            search();
        }
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public void onLoadMore() {
        // With no search yet there is nothing to page, so only the footer's loading state is
        // stopped.
        if (mKeyword == null) {
            mListView.stopLoadMore();
            return;
        }
        isLoadingMore = true;
        getService().getResourceManager().searchResource(mKeyword, mPage + 1);
    }

    public void onEventMainThread(ResourceEvent event) {
        if (!isActivity) {
            return;
        }
        switch (event.getEvent()) {
            case SEARCH_RESOURCE_SUCCESS:
                disProgressDialog();
                List<Resource> resources = event.getResources();
                // A next page is added below; a new search replaces the list.
                if (isLoadingMore) {
                    // For example, with mPage 1, the load-more asked for page 2, and this success
                    // makes mPage 2.
                    mPage++;
                } else {
                    mResources.clear();
                }
                isLoadingMore = false;
                // A null or empty page adds nothing. A new search has still cleared the list, so
                // the empty view shows.
                if (!CollectionUtils.isEmpty(resources)) {
                    mResources.addAll(resources);
                }
                mAdapter.notifyDataSetChanged();
                mListView.stopLoadMore();
                // The footer stays enabled only while the server says more pages exist.
                mListView.setPullLoadEnable(event.isHasMore());
                // The empty view shows whenever no results are listed, after either a new search
                // or an appended page.
                mEmptyView.setVisibility(mResources.isEmpty() ? View.VISIBLE : View.GONE);
                break;
            case SEARCH_RESOURCE_FAILED:
                disProgressDialog();
                // mPage is left as it was, so the next load-more asks for the same page again.
                isLoadingMore = false;
                mListView.stopLoadMore();
                showToast(event.getMsg());
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Position 0 is the XListView header.
        int index = position - 1;
        // Rows past the list, such as the load-more footer, are ignored. With three results,
        // positions 1 to 3 map to indexes 0 to 2.
        if (index < 0 || index >= mResources.size()) {
            return;
        }
        Intent intent = getResourceIntent(mResources.get(index));
        if (intent != null) {
            startActivity(intent);
            MobclickAgent.onEvent(this, "media_search_list_pressed", UmengData.media_search_list_pressed);
        }
    }

    /**
     * The player of each resource type, as in MediaResourcesActivity; null for a type with none.
     */
    private Intent getResourceIntent(Resource info) {
        Intent intent = null;
        // A resource with no type has no player, and the tap is ignored.
        if (info.type == null) {
            return null;
        }
        switch (info.type) {
            case T_AUDIO:
                intent = new Intent(mContext, EducAudioPlayerActivity.class);
                break;
            case T_VIDEO:
                intent = new Intent(mContext, EducVideoPlayerActivity.class);
                break;
            case T_PICTURE:
                intent = new Intent(mContext, EducPicActivity.class);
                break;
            case T_TEXT:
                intent = new Intent(mContext, EducArticleIfoActivity.class);
                break;
            default:
                break;
        }
        if (intent != null) {
            // Passed under "resource", the extra EducPlayerActivity reads.
            intent.putExtra("resource", info);
        }
        return intent;
    }

    /**
     * Renders mResources, which it holds by reference, so changes made in the activity show after
     * notifyDataSetChanged.
     */
    private static class ResultAdapter extends BaseAdapter {

        private final Context mContext;
        private final List<Resource> mList;

        ResultAdapter(Context context, List<Resource> list) {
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
            if (convertView == null) {
                // The cast below reads the view's tag as an EducInfoItemHolder, so the inflated
                // row must carry one.
                convertView = EducInfoItemHolder.inflate(mContext, parent);
            }
            EducInfoItemHolder holder = (EducInfoItemHolder) convertView.getTag();
            Resource resource = mList.get(position);
            holder.bind(resource.coverImage, resource.type, resource.name, resource.providerName, resource.viewedCount,
                    resource.likedCount);
            // The holder's num view is hidden for search results.
            holder.num.setVisibility(View.GONE);
            // A resource without createdOn shows an empty time.
            holder.time.setText(resource.createdOn == null ? "" : Utils.getDateTime(mContext, resource.createdOn));
            return convertView;
        }
    }
}
