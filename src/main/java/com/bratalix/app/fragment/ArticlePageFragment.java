/*
 * Shows one category of articles in a pull-to-refresh list that loads the newest page, appends
 * older pages and opens an article in a web screen on tap. Network callbacks parse the response,
 * merge stored read states through compare into the shared field list, then post a numbered
 * message to mHandler. The handler clears and/or appends that batch into mDatalist, the same list
 * object the adapter draws from, and updates the list's refresh and load-more state from hasMore.
 * Only the page whose position matches the activity's intentPosition loads in onCreate; other
 * pages load when appear is called.
 */
package com.bratalix.app.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.qq.e.ads.nativ.NativeMediaAD;
import com.qq.e.ads.nativ.NativeMediaADData;
import com.bratalix.app.R;
import com.bratalix.app.activity.ArticleResourceActivity;
import com.bratalix.app.activity.WebSubUrlActivity;
import com.bratalix.app.base.BaseFragment;
import com.bratalix.app.util.DateTimeUtils;
import com.bratalix.app.util.ImageUtils;
import com.bratalix.rpc.proto.ArticleAbstract;
import com.bratalix.rpc.proto.ArticleAbstractResponse;
import com.bratalix.sdk.db.entity.ArticleState;
import com.bratalix.sdk.db.entity.User;
import com.bratalix.sdk.db.helper.UserDbHelper;
import com.bratalix.sdk.http.RequestCallback;
import com.bratalix.sdk.modle.ArticleAbs;
import com.bratalix.sdk.utils.CollectionUtils;
import com.bratalix.sdk.utils.PbMsgUtils;
import com.bratalix.sdk.utils.SerializeUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import me.maxwin.view.XListView;

public class ArticlePageFragment extends BaseFragment implements AdapterView.OnItemClickListener, OnAppearListener, XListView.IXListViewListener{

    /**
     * Backing list handed to ArticleAdapter by reference, so adding to it and calling
     * notifyDataSetChanged is how rows appear; it may hold articles or ad objects.
     */
    private List<Object> mDatalist = new ArrayList<>();
    private ArticleAdapter mAdapter;
    private View mContentView;
    /**
     * Page number of the last request; requestLatest resets it to 1 and onLoadMore increments it
     * before requesting history.
     */
    private int mPage = 1;
    private XListView mXlistView;
    private long mArticleTypeId;
    private int mPosition;
    /**
     * Set from outside to force one more refresh on the next appear call, which clears it.
     */
    private boolean isReload;

    private NativeMediaAD mADManager;
    private List<NativeMediaADData> mADs;
    public static final int AD_COUNT = 10; //广点通广告请求数量
    public static final int AD_POSITION = 1;  //广告在列表的位置

    public static ArticlePageFragment newInstance(int position) {
        ArticlePageFragment f = new ArticlePageFragment();
        Bundle args = new Bundle();
        args.putInt("position", position);
        f.setArguments(args);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            String FRAGMENTS_TAG = "Android:support:fragments";
            // remove the saved fragments instance
            savedInstanceState.remove(FRAGMENTS_TAG);
        }
        // The view is inflated once here and returned by every onCreateView call, so the same view
        // instance survives view recreation.
        mContentView = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_article_page, null);
        mXlistView = (XListView) mContentView.findViewById(R.id.xListView);
        mXlistView.setXListViewListener(this);
        mXlistView.setOnItemClickListener(this);
        // mDatalist is passed by reference rather than copied, which is why later changes to it
        // reach the adapter.
        mAdapter = new ArticleAdapter(getActivity(), mDatalist, System.currentTimeMillis());
        mXlistView.setAdapter(mAdapter);
        ArticleResourceActivity activity = (ArticleResourceActivity) getActivity();
        mPosition = getArguments().getInt("position");
        // Only the page the activity opened on fetches at creation; the rest wait for appear.
        if (mPosition == activity.intentPosition) {
            requestLatest();
        }
    }

    /**
     * 不保存实例状态
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
    }
    /**
     * 请求最新数据
     */
    public void requestLatest() {
        // Resetting to 1 makes the next load-more ask for page 2.
        mPage = 1;
        // Before onCreate has built the list nothing is requested at all, not even a network call.
        if (mXlistView != null) {
            mXlistView.startRefresh();

            getService().getArticleManager().getLatestArticleList(mArticleTypeId, new RequestCallback() {

                @Override
                public void onResponse(byte[] response) throws IOException {
                    // The parsed batch is left in the field list by compare, and hasMore is set
                    // before the message is sent so the handler reads the new value.
                    ArticleAbstractResponse rp = SerializeUtils.parseFrom(response, ArticleAbstractResponse.class);
                    compare(rp._abstract);
                    hasMore = rp.hasMore;
                    mHandler.sendEmptyMessage(1);
                }

                @Override
                public void onFailure(Throwable cause) {
                    // Failures go through the handler because views must not be touched from this
                    // callback.
                    sendResult(cause.getMessage());
                }
            });
        }
    }

    /**
     * 请求历史数据
     *
     * @param page
     */
    private void requestHistory(int page) {

        // Unlike requestLatest there is no null check on the list view, and the result is appended
        // (message 2) rather than replacing the list.
        getService().getArticleManager().getHistoryArticleList(mArticleTypeId, page, new RequestCallback() {

            @Override
            public void onResponse(byte[] response) throws IOException {
                ArticleAbstractResponse rp = SerializeUtils.parseFrom(response, ArticleAbstractResponse.class);
                compare(rp._abstract);
                hasMore = rp.hasMore;
                mHandler.sendEmptyMessage(2);
            }

            @Override
            public void onFailure(Throwable cause) {
                sendResult(cause.getMessage());
            }
        });

    }


    /**
     * Written by the network callbacks and read by mHandler to enable or disable pull-to-load.
     */
    private boolean hasMore;
    /**
     * 比较文章ID
     * @param articleAbstracts
     */
    private void compare( List<ArticleAbstract> articleAbstracts) {
        // A state record is saved for every incoming article id first, so each id exists in the
        // store before the full state list is read back.
        List<ArticleState>  articleStates=new ArrayList<>();
        for (ArticleAbstract articleAbstract : articleAbstracts) {
            ArticleState articleState=new ArticleState();
            articleState.setArticleId(articleAbstract.id);
            articleStates.add(articleState);
        }
        UserDbHelper.getInstance().saveAllArticleState(articleStates);
        List<ArticleState> statelist= UserDbHelper.getInstance().getArticleStateList();
        // A fresh list each call; refreshData later copies it into mDatalist.
        list=new ArrayList<>();
        for (ArticleAbstract articleAbstract : articleAbstracts) {
            list.add(PbMsgUtils.transArticle(articleAbstract));
        }
        // Nested scan of converted articles against all stored states, copying the stored read
        // flag onto each article whose id matches; cost grows with articles times stored states.
        for (int i = 0; i < list.size(); i++) {
            for (int j = 0; j < statelist.size(); j++) {
				if(list.get(i) instanceof  ArticleAbs){
					if(((ArticleAbs)list.get(i)).getId()==statelist.get(j).getArticleId()){
						((ArticleAbs)list.get(i)).setRead(statelist.get(j).getReadState());
					}
				}

            }
        }
    }
    /**
     * 消息接受控制器
     */
    Handler mHandler = new Handler() {

        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                // Message 1 comes from requestLatest: the visible list is cleared first so the
                // newest page replaces everything.
                case 1:
                    mDatalist.clear();
                    refreshData();
                    mXlistView.stopRefresh();
                    mXlistView.setPullLoadEnable(hasMore);
                    break;
                // Message 2 comes from requestHistory: the page is appended to what is already
                // shown.
                case 2:
                    refreshData();
                    mXlistView.stopRefresh();
                    mXlistView.stopLoadMore();
                    mXlistView.setPullLoadEnable(hasMore);
				    break;
                // Message 3 comes from sendResult; a null or empty message falls back to a generic
                // failure toast.
                case 3:
                    mXlistView.stopRefresh();
                    mXlistView.stopLoadMore();
                    String errorStr = msg.getData().getString("msg");
                    if (errorStr==null||errorStr.isEmpty()){
                        showToast("请求数据失败");
                    }else {
                        showToast(errorStr);
                    }
                    break;
                default:
                    break;

            }
        };
    };

    private void refreshData() {
        // An empty or null batch leaves mDatalist untouched and skips the adapter notification.
        if (!CollectionUtils.isEmpty(list)) {
            mDatalist.addAll(list);
            mAdapter.notifyDataSetChanged();
        }
    }
    public void sendResult(String errmsg) {
        // The error text travels in the message bundle under "msg", the key case 3 reads back.
        Message msg = new Message();
        msg.what = 3;
        Bundle bundel = new Bundle();
        bundel.putString("msg", errmsg);
        msg.setData(bundel);
        mHandler.sendMessage(msg);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return mContentView;
    }


    @Override
    public void onClick(View v) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaches the cached content view from its old parent so onCreateView can hand the same
        // view to a new container.
        ViewGroup vp = (ViewGroup) mContentView.getParent();
        if (vp != null) {
            vp.removeAllViewsInLayout();

        }
    }

    public void setArticleTypeId(long articleTypeId) {
        mArticleTypeId = articleTypeId;
    }
    public void setReload(boolean isReload) {
        this.isReload = isReload;
    }
    // 文章适配器
    class ArticleAdapter extends BaseAdapter {

        private List<Object> mlist;
        private Context mContext;
        private long mToday;

        public ArticleAdapter(Context context, List<Object> list, long today) {
            super();
            this.mContext = context;
            this.mlist = list;
            this.mToday = today;
        }

        @Override
        public int getCount() {
            // Row count is the shared mDatalist size; getItem and getItemId return fixed
            // placeholder values, so onItemClick reads mDatalist directly.
            return mlist.size();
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
        public View getView(int position, View convertView, ViewGroup parent) {
            final Object item = mlist.get(position);
            // Ad entries fall through and return convertView as given.
            if (item instanceof NativeMediaADData) {
                // 广告项不单独绘制
            } else if (item instanceof ArticleAbs) {
                final ArticleAbs obj = (ArticleAbs) item;
                ViewHolder holder = null;
                if (convertView == null) {
                    holder = new ViewHolder();
                    convertView = LayoutInflater.from(mContext).inflate(R.layout.article_item_layout, null);

                    holder.imageview = (ImageView) convertView.findViewById(R.id.article_item_image);
                    holder.mTitle = (TextView) convertView.findViewById(R.id.article_item_title);
                    holder.mSummary = (TextView) convertView.findViewById(R.id.article_item_summary);
                    holder.mLatestTag = (TextView) convertView.findViewById(R.id.article_item_latest_tag);
                    holder.mCount = (TextView) convertView.findViewById(R.id.article_item_count);
                    convertView.setTag(holder);
                } else {
                    holder = (ViewHolder) convertView.getTag();
                }
                holder.mTitle.setText(obj.getTitle());
                holder.mSummary.setText(obj.getContent());
                ImageLoader.getInstance().displayImage(obj.getTitleImgUrl(), holder.imageview, ImageUtils.DEFAULT_ARTICLE);
                holder.mCount.setText("阅读" + obj.getHits());
                //状态（1：已读；2:最新；3：非今日）
                if (obj.isRead()) {
                    holder.mLatestTag.setTag(1);
                } else {
                    if (isToday(obj.getPublishOn())) {
                        holder.mLatestTag.setTag(2);
                    } else {
                        holder.mLatestTag.setTag(3);
                    }
                }
                int tag=(Integer) holder.mLatestTag.getTag();
                if (tag==2) {
                    holder.mLatestTag.setVisibility(View.VISIBLE);
                } else if (tag==1){
                    holder.mLatestTag.setVisibility(View.INVISIBLE);
                }else if (tag==3){
					holder.mLatestTag.setVisibility(View.INVISIBLE);
				}
            }

            return convertView;
        }

        public class ViewHolder {
            ImageView imageview;
            TextView mTitle;
            TextView mSummary;
            TextView mCount;
            TextView mLatestTag;
        }

        //比较是否是今天发布的
        public boolean isToday(long publishTime) {
            // Both dates are split into year, month and day in the device's default calendar and
            // time zone, so a post at 23:59 yesterday and one at 00:01 today count as different
            // days.
            long localTime = System.currentTimeMillis();
            // 获取今天的日期
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(new Date(localTime));
            int y = calendar.get(Calendar.YEAR);
            int m = calendar.get(Calendar.MONTH);
            int d = calendar.get(Calendar.DAY_OF_MONTH);
            // 获取其他时间的日期
            calendar.setTime(new Date(publishTime));
            int y1 = calendar.get(Calendar.YEAR);
            int m1 = calendar.get(Calendar.MONTH);
            int d1 = calendar.get(Calendar.DAY_OF_MONTH);
            return (y == y1) && (m == m1) && (d == d1);
        }
    }

    @Override
    public void appear() {
        // An empty list triggers a load; if isReload is also set a second requestLatest follows.
        if (mDatalist.size() == 0) {
            requestLatest();
        }
        if (isReload) {
            isReload = false;
            requestLatest();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
        // Position 0 is skipped and the rest shifted by one, because the list view's rows are
        // offset by one from mDatalist.
        if(position>0){
            Object object = mDatalist.get(position - 1);
            if (!(object instanceof NativeMediaADData) && object instanceof ArticleAbs) {
               final  ArticleAbs articleAbs = (ArticleAbs) object;
                String url=articleAbs.getDetailUrl();
                // Tracking parameters are added with the right separator: "a.html?x=1" becomes
                // "a.html?x=1&pf=WJY&w=1", while "a.html" becomes "a.html?pf=WJY&w=1".
                if (url.indexOf("?")>0){
                    url+="&pf=WJY&w=1";
                }else {
                    url+="?pf=WJY&w=1";
                }
                //注册天数
            String active =getResources().getString(R.string.share_active_str);
                User user = UserDbHelper.getInstance().getUserById(currentUser.getUserId());
                // A missing active time counts as 0, so the elapsed span is then the whole current
                // epoch time in milliseconds.
                Long activeTime = user.getActiveTime() == null ? 0 : user.getActiveTime();
                int trasDay=DateTimeUtils.transDay(System.currentTimeMillis() - activeTime);
                // Day counts of zero or below are raised to 1, so a user active for a few hours is
                // shown as day 1.
                if (trasDay<=0){
                    trasDay=1;
                }
                // The share text fills the string resource with the day count and the word for
                // article.
                String shareActive= String.format(active,trasDay,"文章");
                // The two calls differ only in the seventh argument, which is true when the
                // article has no share URL.
                if (TextUtils.isEmpty(articleAbs.getShareUrl())){
                    WebSubUrlActivity.invoke(getActivity(), url, articleAbs.getTitle(), articleAbs.getShareUrl(),shareActive,true,true,true,true);
                }else {
                    WebSubUrlActivity.invoke(getActivity(), url, articleAbs.getTitle(), articleAbs.getShareUrl(),shareActive,true,false,true,true);
                 }
                // After 500 ms the article is marked read both in the database and on the
                // in-memory object, then the list redraws so its label hides.
                view.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        UserDbHelper.getInstance().changeState(articleAbs.getId());
                        articleAbs.setRead(true);
                        mAdapter.notifyDataSetChanged();
                    }
                },500);
            }
        }
    }

    @Override
    public void onRefresh() {
        requestLatest();
    }

    @Override
    public void onLoadMore() {
        // Incremented before the call, so after a latest load (page 1) the first load-more asks
        // for page 2.
        mPage += 1;
        requestHistory(mPage);
    }

    /**
     * Latest converted batch, built by compare on the callback thread and consumed by refreshData
     * from the handler.
     */
    List<Object> list = new ArrayList<>();


    private void initNativeAD() {
        NativeMediaAD.NativeMediaADListener listener = new NativeMediaAD.NativeMediaADListener() {
            @Override
            public void onADLoaded(List<NativeMediaADData> list) {
                // An empty ad result is ignored, so mADs keeps whatever it held before.
                if (list.size() > 0) {
                    mADs = list;
                    //预加载视频广告
                    preLoadVideo();
                    //广告加入列表
                    addADIntoList();
                }
            }

            @Override
            public void onNoAD(int errorCode) {
            }

            @Override
            public void onADStatusChanged(NativeMediaADData nativeMediaADData) {

            }

            @Override
            public void onADError(NativeMediaADData nativeMediaADData, int errorCode) {

            }

            @Override
            public void onADVideoLoaded(NativeMediaADData nativeMediaADData) {
            }

            @Override
            public void onADExposure(NativeMediaADData nativeMediaADData) {
            }

            @Override
            public void onADClicked(NativeMediaADData nativeMediaADData) {

            }
        };

        // Builds the ad manager with this listener; ads arrive only after loadAD is called.
        mADManager = new NativeMediaAD(getActivity(), "YOUR_APP_ID", "YOUR_POS_ID", listener);
    }

    private void loadAD() {
        if (mADManager != null) {
            try {
                // Asks for AD_COUNT ads; any exception from the request is swallowed so it cannot
                // stop the fragment.
                mADManager.loadAD(AD_COUNT);
            } catch (Exception e) {
            }
        }
    }

    private void preLoadVideo() {
        // Only entries reporting isVideoAD are preloaded; other ads are left as they are.
        if (mADs != null && !mADs.isEmpty()) {
            for (int i = 0; i < mADs.size(); i++) {
                NativeMediaADData ad = mADs.get(i);
                if (ad.isVideoAD()) {
                    ad.preLoadVideo();
                }
            }
        }
    }

    protected void addADIntoList() {
    }
}
