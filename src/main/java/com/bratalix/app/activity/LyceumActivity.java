/*
 * Lists a kindergarten's posts in a pull-to-refresh list and pages through them by post id.
 * onRefresh asks for the newest page with Long.MAX_VALUE as the cursor. onLoadMore passes the last
 * shown post's id, so the next page continues after it. In the ContentItemGroupEvent, a latest
 * page replaces the list and a history page is appended. The event's hasMore flag turns the
 * load-more footer on or off. Opening the screen also resets the "public_info" counter.
 */
package com.bratalix.app.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.bratalix.app.R;
import com.bratalix.app.adapter.SimpleListAdapter;
import com.bratalix.app.base.BaseActivity;
import com.bratalix.rpc.proto.Post;
import com.bratalix.sdk.event.message.ContentItemGroupEvent;

import java.util.ArrayList;
import java.util.List;

import me.maxwin.view.XListView;

/**
 * 园所公众号: the posts of the kindergarten given by "gardenId", newest first; a tap opens the
 * post.
 */
public class LyceumActivity extends BaseActivity implements XListView.IXListViewListener, AdapterView.OnItemClickListener {

    private long mGardenId;
    private XListView mListView;
    private final List<Post> mList = new ArrayList<Post>();
    private final SimpleListAdapter<Post> mAdapter = new SimpleListAdapter<Post>(this, mList) {
        @Override
        protected String getTitle(Post post) {
            return post.title;
        }

        @Override
        protected String getSummary(Post post) {
            return post.summary;
        }

        @Override
        protected long getTime(Post post) {
            return post.createdOn;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_simple_list);
        setTitle(getString(R.string.garden_feed));
        setLeftBack("", true, false);
        // A missing extra gives garden id 0.
        mGardenId = getIntent().getLongExtra("gardenId", 0);
        mListView = (XListView) findViewById(R.id.simple_list);
        mListView.setAdapter(mAdapter);
        mListView.setXListViewListener(this);
        mListView.setOnItemClickListener(this);
        // Load-more stays off until a page says more exist, so onLoadMore, which reads the last
        // post's id, is not offered before posts have arrived.
        mListView.setPullLoadEnable(false);
        getService().getCounterManager().resetCounter("public_info");
        showProgressDialog(mContext, "", true, null);
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // Long.MAX_VALUE as the cursor asks for the newest posts.
        getService().getContentManager().getGardenFeeds(mGardenId, Long.MAX_VALUE);
    }

    @Override
    public void onLoadMore() {
        // The cursor is the id of the last post shown; for example, if the list ends with post 57,
        // the next page follows post 57.
        getService().getContentManager().getGardenFeeds(mGardenId, mList.get(mList.size() - 1).id);
    }

    public void onEventMainThread(ContentItemGroupEvent event) {
        // The dialog and both list indicators stop on every event, including failures and
        // unrelated types.
        disProgressDialog();
        mListView.stopRefresh();
        mListView.stopLoadMore();
        switch (event.getEvent()) {
            case FETCH_LATEST_GARDEN_FEED_SUCCESS:
                mList.clear();
                mList.addAll(event.getPosts());
                mListView.setPullLoadEnable(event.isHasMore());
                break;
            case FETCH_HISTORY_GARDEN_FEED_SUCCESS:
                mList.addAll(event.getPosts());
                mListView.setPullLoadEnable(event.isHasMore());
                break;
            case FETCH_LATEST_GARDEN_FEED_FAILED:
            case FETCH_HISTORY_GARDEN_FEED_FAILED:
                showToast(event.getMsg());
                break;
            default:
                break;
        }
        // Runs after every event, so the list redraws even when a failure left it unchanged.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Row 0 is the list's pull-to-refresh header.
        if (position > 0 && position <= mList.size()) {
            // The first post is at position 1 because of the header, so position 1 maps to index
            // 0.
            Post post = mList.get(position - 1);
            WebSubUrlActivity.invoke(this, post.postUrl, post.title);
        }
    }
}
