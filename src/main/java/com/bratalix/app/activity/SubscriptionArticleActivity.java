/*
 * Shows the article groups of one subscription as cards, each with a banner article and further
 * article rows. On open it requests the latest groups, and a pull-down refresh asks for older
 * history groups using the id of the first loaded group. Replies arrive in onEventMainThread and
 * go to getLastData, which replaces the list, or getRefresh, which prepends to it; both end in
 * updateAdapter. A scroll listener toggles the static isScroll so thumbnails load only while the
 * list is not being dragged. Tapping an article opens WebSubUrlActivity with a share string built
 * from the user's active-day count.
 */
package com.bratalix.app.activity;

import android.content.Intent;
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
import com.bratalix.rpc.proto.SubscriptionsArticleAbstract;
import com.bratalix.rpc.proto.SubscriptionsArticleGroup;
import com.bratalix.sdk.db.entity.User;
import com.bratalix.sdk.db.helper.UserDbHelper;
import com.bratalix.sdk.event.subscription.SubscriptionGroupEvent;
import com.bratalix.sdk.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

import me.maxwin.view.XListView;

public class SubscriptionArticleActivity extends BaseActivity implements XListView.IXListViewListener{

    private SubscriptionArticleAdapter mAdapter;
    private SwipeListView mListView;
    /**
     * Index 0 holds the oldest loaded group, because history groups are inserted at the front and
     * onRefresh takes its id from index 0.
     */
    private List<SubscriptionsArticleGroup> mDatalist = new ArrayList<SubscriptionsArticleGroup>();

    private long subscriptionId;
    private String subscriptionTitle;

    /**
     * Passed to setPullRefreshEnable, so it decides whether the user can pull down for older
     * history.
     */
    private boolean hasMore = false;    //是否还有更多记录

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLeftBack("", true, false);
        subscriptionTitle = getIntent().getStringExtra("subscriptionTitle");
        setTitle(subscriptionTitle);
        setRightNext(false, "", R.drawable.ic_contact_manager);
        setContentLayout(R.layout.lyceum_home_layout);
        // Falls back to 0 when the extra is absent; that id is then used unchanged in every
        // request.
        subscriptionId = getIntent().getLongExtra("subscriptionId", 0);
        mListView=(SwipeListView)findViewById(R.id.lyceum_list);
        // Load-more at the bottom stays off; paging happens only through pull-down refresh at the
        // top.
        mListView.setPullLoadEnable(false);
        mListView.setXListViewListener(this);

        mListView.setOnScrollListener(new AbsListView.OnScrollListener() { //用于设置加载图片或滑动停止时，停止加载图片
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                switch (scrollState) {
                    // Going idle re-enables images and rebinds rows, so thumbnails skipped during
                    // a drag get loaded. Fling and other states leave the flag as it was.
                    case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                        isScroll = true;
                        updateAdapter();
                        break;
                    case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL: //触屏滑动
                        isScroll = false;
                        break;
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }

        });

        // The dialog is dismissed in onEventMainThread on every handled event.
        showProgressDialog(this, "", true, null);
        initData();
    }

    private void initData(){
        getService().getSubscriptionManager().getLatestArticleGroup(subscriptionId);
    }

    /**
     * Static, so it is shared by all instances and keeps its value between screens; true means
     * thumbnails may load.
     */
    private static boolean isScroll = true;

    public void updateAdapter(){
        if(mAdapter==null){
            mAdapter=new SubscriptionArticleAdapter(mDatalist);
            mListView.setAdapter(mAdapter);
        }else{
            mAdapter.notifyDataSetChanged();
        }
        mListView.setPullRefreshEnable(hasMore);
    }

    class SubscriptionArticleAdapter extends BaseAdapter{

        private List<SubscriptionsArticleGroup> mList;

        public SubscriptionArticleAdapter(List<SubscriptionsArticleGroup> list)
        {
            this.mList=list;
        }

        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        /**
         * Each group must hold at least one article, because article 0 always fills the banner and
         * the others become rows.
         */
        @Override
        public View getView(int i, View convertView, ViewGroup viewGroup) {
            ViewHolder holder;
            if(convertView==null){
                holder=new ViewHolder();
                convertView= LayoutInflater.from(getBaseContext()).inflate(R.layout.lyceum_layout_item,null);
                holder.mItemTime=(TextView) convertView.findViewById(R.id.lyceum_time);
                holder.mItemBannerDes=(TextView)convertView.findViewById(R.id.lyceum_tope_pic_title);
                holder.mItemBanner=(ImageView)convertView.findViewById(R.id.lyceum_top_pic);
                holder.mItemBannerRead=convertView.findViewById(R.id.rl_read_homedata);
                holder.mContentLayout=(LinearLayout)convertView.findViewById(R.id.lyceum_item_layout);

                convertView.setTag(holder);
            }else{
                holder=(ViewHolder)convertView.getTag();
            }

            //显示时间
            String time= Utils.getDateTime(mContext,mList.get(i).createOn);
            // Utils.getDateTime formats the group's createOn value for this row's time label.
            holder.mItemTime.setText(time);

            //获得专栏的标题和内容
            String bannerTitle=mList.get(i).article.get(0).title;
            holder.mItemBannerDes.setText(bannerTitle);

            ImageLoader.getInstance().displayImage(mList.get(i).article.get(0).titleImgUrl,
                    holder.mItemBanner, ImageUtils.DIO_DOWN_LYM);

            // Listeners are rebuilt on every bind so that a recycled view opens the article of its
            // current position.
            holder.mItemBanner.setOnClickListener(new OnReadClickListener(mList.get(i).article.get(0))); //点击大图阅读文章

            holder.mContentLayout.removeAllViews();  //这一布局用来展示推送专栏消息
            if(mList.get(i).article.size()>1){
                // Rows start at index 1 because index 0 is the banner. With 3 articles, rows j=1
                // and j=2 are built, and only j=1 shows its divider line.
                for(int j=1;j<mList.get(i).article.size();j++){
                    LinearLayout itemView=(LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.lyceum_layout_item_item,null);
                    SubscriptionsArticleAbstract articleAbstract =mList.get(i).article.get(j);
                    ImageView pic=(ImageView)itemView.findViewById(R.id.lyceum_content_pic);
                    TextView title=(TextView)itemView.findViewById(R.id.lyceum_content_title);
                    TextView contentLine=(TextView)itemView.findViewById(R.id.lyceum_content_line);
                    if(j!=mList.get(i).article.size()-1){//最后一条线不显示
                        contentLine.setVisibility(View.VISIBLE);
                    }

                    // During a drag the thumbnail is left unloaded until the idle rebind triggered
                    // by the scroll listener.
                    if(isScroll){
                        ImageLoader.getInstance().displayImage(articleAbstract.titleImgUrl+"?imageView2/1/w/160/h/160/format/jpg",
                                pic, ImageUtils.DIO_DOWN);
                    }

                    title.setText(articleAbstract.title);
                    itemView.setOnClickListener(new OnReadClickListener(mList.get(i).article.get(j)));
                    holder.mContentLayout.addView(itemView);
                }
                // The separate read link is shown only for single-article groups; otherwise it is
                // hidden because the article rows are tappable.
                holder.mItemBannerRead.setVisibility(View.GONE);
            }else{
                holder.mItemBannerRead.setVisibility(View.VISIBLE);
                holder.mItemBannerRead.setOnClickListener(new OnReadClickListener(mList.get(i).article.get(0)));
            }

            return convertView;
        }

        class ViewHolder{
            TextView mItemTime;
            TextView mItemBannerDes;
            ImageView mItemBanner;
            LinearLayout mContentLayout;
            View mItemBannerRead;
        }
    }

    /**
     * Each listener captures one article, so the banner, the rows and the read link can each open
     * a different article.
     */
    public class OnReadClickListener implements View.OnClickListener {
        SubscriptionsArticleAbstract articleAbstract;
        public OnReadClickListener(SubscriptionsArticleAbstract articleAbstract) {
            this.articleAbstract = articleAbstract;
        }
        @Override
        public void onClick(View view) {
            String activeFromat = getResources().getString(R.string.share_active_str);
            int day = 1;
            User currentUser = UserDbHelper.getInstance().getUserById(user.getUserId());
            if (currentUser != null && currentUser.getActiveTime() != null)
            {
                // Elapsed milliseconds since the user's active time are converted with transDay
                // and clamped to at least 1. When there is no user record or no active time, the
                // count stays 1.
                day = DateTimeUtils.transDay(System.currentTimeMillis() - currentUser.getActiveTime());
                if(day<=0){
                    day = 1;
                }
            }
            // Fills the share_active_str format resource with the day count and a fixed label.
            String activeStr = String.format(activeFromat,day,"文章");
            WebSubUrlActivity.invoke(SubscriptionArticleActivity.this, articleAbstract.detailUrl, articleAbstract.title, articleAbstract.shareUrl,activeStr, true, false, true, true);
        }
    }

    @Override
    public void onRefresh() {
        // An empty list sends no request, since there is no group id to page from.
        if(mDatalist.size()>0){
            long lastId=mDatalist.get(0).id;
            getService().getSubscriptionManager().getHistoryArticleGroup(subscriptionId, lastId);
        }

    }

    @Override
    public void onLoadMore() {}

    /**
     * The refresh indicator is stopped at once, and the data is applied 500 ms later.
     */
    public void getRefresh(final List<SubscriptionsArticleGroup> datas){
        mListView.stopRefresh();
        mListView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if(!CollectionUtils.isEmpty(datas)){
                    mDatalist.addAll(0,datas);
                }
                updateAdapter();
                // Prepending shifts the old rows down, so selecting datas.size()+1 keeps the
                // previously first group in view, allowing for the header at position 0. For
                // example, 5 new groups give selection 6.
                mListView.setSelection(datas.size()+1);
            }
        },500);
    }

    public void getLastData(List<SubscriptionsArticleGroup> datas){
        if(mDatalist!=null){
            mDatalist.clear();
            mDatalist.addAll(datas);
            updateAdapter();
            // With the header at position 0, position size is the last group, so the newest group
            // is scrolled into view.
            mListView.setSelection(mDatalist.size());
        }
    }

    public void onEventMainThread(SubscriptionGroupEvent event){
        disProgressDialog();
        switch (event.getEvent()) {
            case GET_LATEST_SUB_GROUP_SUCCESS:
                // hashMore on the event sets whether more history can be pulled.
                hasMore=event.hashMore();
                getLastData(event.getList());
                break;
            case GET_LATEST_SUB_GROUP_FAILED:
                hasMore=false;
                showToast(event.getMsg());
                mListView.stopRefresh();
                break;
            case GET_HISTORY_SUB_GROUP_SUCCESS:
                hasMore=event.hashMore();
                getRefresh(event.getList());
                break;
            case GET_HISTORY_SUB_GROUP_FAILED:
                hasMore=false;
                showToast(event.getMsg());
                mListView.stopRefresh();
                break;
        }
    }

    @Override
    public void onclickRightImg() {
        super.onclickRightImg();
        // Uses the same extra keys as SubscriptionAddActivity, without "isAdd".
        Intent intent=new Intent(mContext,SubscriptionActivity.class);
        intent.putExtra("subseriptionId",subscriptionId);
        intent.putExtra("subseriptionName","专栏");
        intent.putExtra("fromType",1);
        startActivity(intent);
    }
}
