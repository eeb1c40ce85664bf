/*
 * Shows a pull-to-refresh list of article groups, newest at the bottom, and opens an article page
 * when an entry is tapped. onCreate requests the latest feed, and the ArticleFeedEvent handler
 * either replaces mDatalist or puts older groups in front of it. The adapter reads that same list
 * object, so updateAdapter only has to create the adapter once and notify it after that. Pulling
 * down asks for history older than the first group's id. The static isScroll flag, set by the
 * scroll listener, keeps sub-row images from loading while the list is being dragged.
 */
package com.bratalix.app.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fortysevendeg.swipelistview.SwipeListView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.bratalix.app.R;
import com.bratalix.app.base.BaseActivity;
import com.bratalix.app.util.DateTimeUtils;
import com.bratalix.app.util.ImageUtils;
import com.bratalix.app.util.Utils;
import com.bratalix.rpc.proto.ArticleAbstract;
import com.bratalix.rpc.proto.ArticleGroup;
import com.bratalix.sdk.db.entity.User;
import com.bratalix.sdk.db.helper.UserDbHelper;
import com.bratalix.sdk.event.article.ArticleFeedEvent;

import java.util.ArrayList;
import java.util.List;

import me.maxwin.view.XListView;

/*
 *学园--首页
 */
public class ArticleFeedActivity extends BaseActivity implements XListView.IXListViewListener {

    /**
     * Static, so it is shared by every instance of this screen. Only a touch scroll sets it to
     * false and only the idle state sets it back to true, so it stays false through a fling that
     * follows a drag.
     */
    public static boolean isScroll = true;
    /**
     * The adapter keeps this exact list object, so it must be changed in place and never
     * reassigned, or the list view would stop seeing updates.
     */
    private List<ArticleGroup> mDatalist = new ArrayList<ArticleGroup>();
    private ArticleFeedAdapter mAdapter;
    private SwipeListView mSwipeListView;
    /**
     * Computed once in onCreate and passed to every article page opened from this list.
     */
    public String shareTitle;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setLeftBack("", true, false);
        setTitle("微学园");

        setContentLayout(R.layout.lyceum_home_layout);
        mSwipeListView = (SwipeListView) findViewById(R.id.lyceum_list);
        // Nothing loads at the bottom; older groups arrive only through pull-down refresh
        // (onRefresh).
        mSwipeListView.setPullLoadEnable(false);
        mSwipeListView.setXListViewListener(this);
        mSwipeListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

                switch (scrollState) {

                    // Rebinding on idle loads the sub-row images that were skipped while isScroll
                    // was false.
                    case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                        isScroll = true;
                        updateAdapter();
                        break;
                    case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
                        isScroll = false;
                        break;
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });
        // The dialog is dismissed by the event handler when the feed result arrives.
        showProgressDialog(this, "", true, null);
        initData();


        // Day count for the share title: elapsed milliseconds since the user's active time,
        // converted by DateTimeUtils.transDay and clamped so zero or negative gives 1; with no
        // stored user or active time it stays 1.
        String activeFromat = getResources().getString(R.string.share_active_str);
        int day = 1;
        User mUser = UserDbHelper.getInstance().getUserById(user.getUserId());
        if (null != mUser && null != mUser.getActiveTime()) {
            day = DateTimeUtils.transDay(System.currentTimeMillis() - mUser.getActiveTime());
            day = day <= 0 ? 1 : day;
        }

        // Fills the share_active_str format with the day count and the fixed word passed second.
        shareTitle = String.format(activeFromat, day, "文章");

    }

    private void initData() {
        getService().getArticleManager().getLatestArticleFeed();
    }


    /**
     * Every event dismisses the progress dialog; events other than the two success cases change
     * nothing else.
     */
    public void onEventMainThread(final ArticleFeedEvent event) {
        disProgressDialog();
        switch (event.getEvent()) {
            case GET_LATEST_ARTICLE_FEED_SUCCESS:
                // A latest-feed result replaces the whole list, then selection moves to position
                // size, which is the last group because the header row sits at position 0.
                mDatalist.clear();
                mDatalist.addAll(event.getFeedList());
                updateAdapter();
                mSwipeListView.setSelection(mDatalist.size());

                // Clears the "learn_garden" counter once the latest feed has loaded.
                getService().getCounterManager().resetCounter("learn_garden");
                break;
            case GET_HISTORY_ARTICLE_FEED_SUCCESS:
                // History groups are older, so they go in front of the existing ones.
                mDatalist.addAll(0, event.getFeedList());
                updateAdapter();
                // Pull-to-refresh stays enabled only while the result reports more history.
                mSwipeListView.setPullRefreshEnable(event.hasMore());
                mSwipeListView.stopRefresh();
                // Rows are rebound at once; 500 ms after stopRefresh, selection lands just past the
                // newly inserted groups (size + 1, counting the header row), keeping the
                // previously first group in view.
                mSwipeListView.postDelayed(new Runnable() {
                    public void run() {
                        mSwipeListView.setSelection(event.getFeedList().size() + 1);
                    }
                }, 500);
                break;
        }
    }


    @Override
    public void onRefresh() {
        // With an empty list there is no first id to page back from, so no request is made.
        if (mDatalist.size() > 0) {
            getService().getArticleManager().getHistoryArticleFeed(mDatalist.get(0).id);
        }

    }

    @Override
    public void onLoadMore() {

    }


    class ArticleFeedAdapter extends BaseAdapter {


        private List<ArticleGroup> mList;

        public ArticleFeedAdapter(List<ArticleGroup> mList) {
            this.mList = mList;
        }

        @Override
        public int getCount() {

            return mList.size();
        }

        @Override
        public Object getItem(int position) {

            return null;
        }

        @Override
        public long getItemId(int position) {

            return 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            ViewHolder holder;
            // Inflates and caches child views only for a new row; recycled rows reuse the holder
            // stored in the tag.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = LayoutInflater.from(getBaseContext()).inflate(R.layout.lyceum_layout_item, null);
                holder.mItemTime = (TextView) convertView.findViewById(R.id.lyceum_time);
                holder.mItemBannerDes = (TextView) convertView.findViewById(R.id.lyceum_tope_pic_title);
                holder.mItemBanner = (ImageView) convertView.findViewById(R.id.lyceum_top_pic);

                holder.mItemBannerRead = convertView.findViewById(R.id.rl_read_homedata);
                holder.mContentLayout = (LinearLayout) convertView.findViewById(R.id.lyceum_item_layout);
                convertView.setTag(holder);

            } else {
                holder = (ViewHolder) convertView.getTag();
            }


            String sysDate = Utils.getDateTime(mContext, mList.get(position).createOn);
            holder.mItemTime.setText(sysDate);
            // Each group must hold at least one abstract: get(0) on an empty list throws
            // IndexOutOfBoundsException. The first abstract is shown as the banner.
            String title = mList.get(position)._abstract.get(0).title;

            holder.mItemBannerDes.setText(title);
            // The banner image loads even while isScroll is false; only the sub-row images wait
            // for idle.
            ImageLoader.getInstance().displayImage(mList.get(position)._abstract.get(0).titleImgUrl,
                    holder.mItemBanner, ImageUtils.DIO_DOWN_LYM);
            holder.mItemBanner.setOnClickListener(new OnReadClickListener(mList.get(position)._abstract.get(0)));

            // A recycled row still holds the previous group's sub-rows, so they are removed first;
            // without this, sub-rows would pile up on each rebind.
            holder.mContentLayout.removeAllViews();
            if (mList.get(position)._abstract.size() > 1) {
                // Abstracts from index 1 onward become sub-rows.
                for (int i = 1; i < mList.get(position)._abstract.size(); i++) {
                    final LinearLayout item = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.lyceum_layout_item_item, null);
                    final ArticleAbstract aa = mList.get(position)._abstract.get(i);
                    ImageView pic = (ImageView) item.findViewById(R.id.lyceum_content_pic);
                    TextView title1 = (TextView) item.findViewById(R.id.lyceum_content_title);
                    TextView line = (TextView) item.findViewById(R.id.lyceum_content_line);
                    // Only sub-rows before the last are made to show the divider. Example: 4
                    // abstracts give sub-rows 1 to 3, with dividers on 1 and 2.
                    if (i != mList.get(position)._abstract.size() - 1) {
                        line.setVisibility(View.VISIBLE);
                    }
                    // Sub-rows are freshly inflated on each bind, so one skipped here has no image
                    // until the list goes idle and updateAdapter rebinds.
                    if (isScroll) {
                        ImageLoader.getInstance().displayImage(aa.titleImgUrl, pic, ImageUtils.DIO_DOWN);
                    }
                    title1.setText(aa.title);
                    item.setOnClickListener(
                            new View.OnClickListener() {

                                @Override
                                public void onClick(View v) {

                                    String htlm = aa.detailUrl;
                                    // Appends the pf parameter with the right separator: "a.html"
                                    // becomes "a.html?pf=WJY" and "a.html?id=3" becomes
                                    // "a.html?id=3&pf=WJY". A "?" at index 0 counts as absent.
                                    if (htlm.indexOf("?") > 0) {
                                        htlm += "&pf=WJY";
                                    } else {
                                        htlm += "?pf=WJY";
                                    }
                                    WebSubUrlActivity.invoke(ArticleFeedActivity.this, htlm, aa.title
                                            , aa.shareUrl, shareTitle, true, false, true, true);

                                }
                            });
                    holder.mContentLayout.addView(item);
                }
                // The separate read bar appears only for single-article groups, where it opens the
                // same article as the banner.
                holder.mItemBannerRead.setVisibility(View.GONE);

            } else {

                holder.mItemBannerRead.setVisibility(View.VISIBLE);
                holder.mItemBannerRead.setOnClickListener(new OnReadClickListener(mList.get(position)._abstract.get(0)));
            }
            return convertView;
        }


        class ViewHolder {
            TextView mItemTime;
            ImageView mItemBanner;
            TextView mItemBannerDes;
            View mItemBannerRead;
            LinearLayout mContentLayout;
        }

    }

    /**
     * Click handler for the banner and the read bar; it builds the URL in the same way as the
     * sub-row handler.
     */
    public class OnReadClickListener implements View.OnClickListener {

        ArticleAbstract articleAbstract;

        public OnReadClickListener(ArticleAbstract articleAbstract) {
            this.articleAbstract = articleAbstract;
        }

        @Override
        public void onClick(View v) {
            String htlm = articleAbstract.detailUrl;
            if (htlm.indexOf("?") > 0) {
                htlm += "&pf=WJY";
            } else {

                htlm += "?pf=WJY";
            }
            WebSubUrlActivity.invoke(ArticleFeedActivity.this, htlm, articleAbstract.title
                    , articleAbstract.shareUrl, shareTitle, true, false, true, true);
        }
    }

    /**
     * The adapter is created on the first call, over mDatalist itself; later calls only notify it.
     * The scroll listener can call this before any data arrives, which creates the adapter over an
     * empty list.
     */
    public void updateAdapter() {

        if (mAdapter == null) {
            mAdapter = new ArticleFeedAdapter(mDatalist);
            mSwipeListView.setAdapter(mAdapter);
        } else {
            mAdapter.notifyDataSetChanged();
        }

    }


}
