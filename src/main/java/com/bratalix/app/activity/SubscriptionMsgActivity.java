/*
 * Shows the user's subscription messages in a pull-to-refresh list, switches to a list of
 * recommended subscriptions when the stored first-run flag is set and the user's list comes back
 * empty, and offers an article search mode in a second list. onCreate reads that flag, builds the
 * header, wires the views and requests the latest list. Results arrive as SubscriptionEvent and
 * SubscriptionArticleEvent callbacks, which fill subDatas or mResultList and pick an adapter.
 * isSearch, isRecommend and clickPosition are shared by every handler: they decide which list a
 * callback targets, how paging is keyed, and which row a later event or broadcast changes.
 */
package com.bratalix.app.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.bratalix.app.R;
import com.bratalix.app.BratalixApp;
import com.bratalix.app.adapter.SubsctiptionMsgAdapter;
import com.bratalix.app.adapter.SubsctiptionRecommendAdapter;
import com.bratalix.app.base.BaseActivity;
import com.bratalix.app.util.DateTimeUtils;
import com.bratalix.app.util.ImageUtils;
import com.bratalix.app.util.PreferenceUtils;
import com.bratalix.app.util.StringUtils;
import com.bratalix.app.util.SysConstants;
import com.bratalix.app.util.Utils;
import com.bratalix.app.view.ClearEditText;
import com.bratalix.rpc.proto.SubscriptionsArticleAbstract;
import com.bratalix.sdk.db.entity.SubscriptionsAbstract;
import com.bratalix.sdk.db.entity.User;
import com.bratalix.sdk.db.helper.UserDbHelper;
import com.bratalix.sdk.event.subscription.SubscriptionArticleEvent;
import com.bratalix.sdk.event.subscription.SubscriptionEvent;
import com.bratalix.sdk.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

import me.maxwin.view.XListView;

/**
 * Both lists share these listener callbacks, so each callback branches on isSearch to tell which
 * list fired.
 */
public class SubscriptionMsgActivity extends BaseActivity implements
        AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener,
        XListView.IXListViewListener {

    /**
     * listView holds subscriptions or recommendations behind headView, and resultListView holds
     * search results; the update methods keep only one of them visible at a time.
     */
    private XListView listView, resultListView;
    private ClearEditText et_message;
    private TextView search_right;
    private TextView tv_search, seatch_nodata;
    private RelativeLayout rl_tv_search;
    private LinearLayout ll_et_search;
    /**
     * Built in init: alphaAnimation fades in from 0.1 to 1 over 500 ms, and alphaAnimation1 fades
     * out from 1 to 0.1 over 100 ms.
     */
    Animation alphaAnimation, alphaAnimation1;
    private LinearLayout ll_search_bg;
    private TextView search_bg;
    private RelativeLayout rl_title_bar;
    private TextView title;
    private ImageView titleRight;

    private String TAG = SubscriptionMsgActivity.class.getSimpleName();
    /**
     * Set from each search event before the result list is redrawn, and read by
     * updateResultAdapter to turn on pull-to-load.
     */
    private boolean resultHasMore = false;
    private ResultAdapter resultAdapter;
    private List<SubscriptionsArticleAbstract> mResultList = new ArrayList<SubscriptionsArticleAbstract>();
    /**
     * True from clickTvSearch until the cancel branch of clickSearchBtn; it also selects the
     * header offset in onItemClick.
     */
    public boolean isSearch = false;
    /**
     * Set when the update broadcast arrives during search, so that leaving search through cancel
     * reloads the list once.
     */
    private boolean isRefresh = false;
    /**
     * Both list adapters are built on this one list: a refresh replaces its contents in place,
     * load more appends to it, and a delete removes the item at clickPosition.
     */
    private List<SubscriptionsAbstract> subDatas = new ArrayList<SubscriptionsAbstract>();
    private SubsctiptionMsgAdapter adapter;
    private boolean hasMore = false;
    /**
     * Starts at 1 and is reset on each new search or when the text is cleared; each load more
     * raises it first, so the first extra request asks for page 2.
     */
    private int seachPage = 1;
    private View headView;
    private RelativeLayout data_bg;//头部布局
    private boolean isRecommend;//是否是专栏推荐
    private SubsctiptionRecommendAdapter recommendAdapter;

    /**
     * Index into subDatas recorded on tap or long press and read later by onConfirm, the
     * clear-unread and delete events, and the broadcast receiver.
     */
    public int clickPosition = 0;
    private boolean isClearReadCount = false;

    private SubMsgReceiver receiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subsctiption_serarch);
        // Defaults to true when nothing is stored. It is written false only when the first
        // latest-list result is empty, so the next launch with an empty list shows the header
        // prompt instead of recommendations.
        isRecommend = PreferenceUtils.getPrefBoolean(mContext, SysConstants.isFirstSubMsg, true);
        // setHeader runs first because headView and data_bg must exist before any adapter update
        // reads them.
        setHeader();
        init();
        initData();
    }

    private void init() {

        alphaAnimation = new AlphaAnimation(0.1f, 1.0f);
        alphaAnimation.setDuration(500);

        alphaAnimation1 = new AlphaAnimation(1.0f, 0.1f);
        alphaAnimation1.setDuration(100);

        title = (TextView) findViewById(R.id.tv_title);
        titleRight = (ImageView) findViewById(R.id.iv_right);
        rl_title_bar = (RelativeLayout) findViewById(R.id.rl_title_bar);
        et_message = (ClearEditText) findViewById(R.id.et_message);
        search_right = (TextView) findViewById(R.id.search_right);
        ll_et_search = (LinearLayout) findViewById(R.id.ll_et_search);

        // Taps reach onClick, which reads the current label of search_right to choose between
        // searching and cancelling.
        findViewById(R.id.rl_search_right).setOnClickListener(this);

        ll_search_bg = (LinearLayout) findViewById(R.id.ll_search_bg);
        search_bg = (TextView) findViewById(R.id.search_bg);
        seatch_nodata = (TextView) findViewById(R.id.seatch_nodata);
        tv_search = (TextView) findViewById(R.id.tv_search);
        rl_tv_search = (RelativeLayout) findViewById(R.id.rl_tv_search);
        listView = (XListView) findViewById(R.id.sub_list);
        resultListView = (XListView) findViewById(R.id.result_list);
        listView.setOnItemClickListener(this);
        listView.setOnItemLongClickListener(this);
        resultListView.setOnItemClickListener(this);
        listView.setXListViewListener(this);
        resultListView.setXListViewListener(this);
        rl_tv_search.setOnClickListener(this);
        rl_tv_search.setVisibility(View.VISIBLE);
        tv_search.setHint("搜索文章");
        et_message.setHint("搜索文章");
        seatch_nodata.setText("没有搜索到相关文章");

        title.setText(getString(R.string.subscription));
        titleRight.setImageResource(R.drawable.article_edittag_add);

        findViewById(R.id.ll_left).setOnClickListener(this);
        findViewById(R.id.ll_right).setOnClickListener(this);

        receiver = new SubMsgReceiver();
        // Registered here and unregistered in onDestroy; onReceive checks for the same action
        // string.
        registerReceiver(receiver, new IntentFilter("update_subscription"));


        et_message.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the field and trims it, so whitespace-only input counts as empty: typing "
                // " sets the cancel label and clears the results.
                String str = et_message.getText().toString().trim();
                if (!TextUtils.isEmpty(str)) {
                    // onClick compares against these exact label strings, so they must match the
                    // literals there.
                    search_right.setText("搜索");
                } else {
                    search_right.setText("取消");
                    // Clearing the text resets paging and, through updateAdapter, shows listView
                    // again, while isSearch stays true.
                    mResultList.clear();
                    seachPage = 1;
                    updateAdapter(true);
                    search_bg.setVisibility(View.VISIBLE);
                    seatch_nodata.setVisibility(View.GONE);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /*
     * 头部布局
     */
    private void setHeader() {

        // Inflated without a parent and added as a header of listView once, when the first adapter
        // is created.
        headView = getLayoutInflater().inflate(R.layout.activity_subsctiption_header, null);
        TextView tv_1 = (TextView) headView.findViewById(R.id.tv_1);
        data_bg = (RelativeLayout) headView.findViewById(R.id.rl_data_bg);

        String str1 = "没有订阅消息?";
        String str2 = "点击土宝添加关注";
        String str3 = "吧~";

        // The colour span covers only str2: it runs from str1.length() to str1.length() +
        // str2.length(), which is 7 to 15 for these strings.
        SpannableString spanStr = new SpannableString(str1 + str2 + str3);
        // Each of the values 0, 1 and 2 selects a blue, pink or red colour resource; any other
        // value leaves the text without a span.
        if (BratalixApp.VersionType == 0) {
            spanStr.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.skin_text_blue)), str1.length(), str1.length() + str2.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else if (BratalixApp.VersionType == 1) {
            spanStr.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.skin_text_pink)), str1.length(), str1.length() + str2.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else if (BratalixApp.VersionType == 2) {
            spanStr.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.skin_text_red)), str1.length(), str1.length() + str2.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        tv_1.setText(spanStr);

        data_bg.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The header prompt is ignored while searching.
                if (!isSearch) {
                    Intent intent = new Intent(mContext, SubscriptionRecommend.class);
                    startActivity(intent);
                }
            }
        });

    }

    /**
     * 初始化数据
     */
    private void initData() {
        // Events for the recommendation list are handled only while isActivity is true.
        isActivity = true;
        // Every event handler dismisses this dialog first, whether the request succeeded or
        // failed.
        showProgressDialog(mContext, "", true, null);
        getService().getSubscriptionManager().getLatestMySubscriptionsList();
    }

    /**
     * 更新适配器
     */
    private void updateAdapter(boolean has) {
        // Every call switches back to listView, which is why it is also used to leave the search
        // results.
        resultListView.setVisibility(View.GONE);
        listView.setVisibility(View.VISIBLE);

        // The empty prompt shows only when subDatas is empty and has is true; the receiver passes
        // false to keep it hidden while a reload is pending.
        if (CollectionUtils.isEmpty(subDatas) && has) {
            data_bg.setVisibility(View.VISIBLE);
        } else {
            data_bg.setVisibility(View.GONE);
        }

        // The header is added only when the adapter is first created, before setAdapter, so
        // repeated updates do not add it again.
        if (adapter == null) {
            listView.addHeaderView(headView);
            adapter = new SubsctiptionMsgAdapter(mContext, subDatas);
            listView.setAdapter(adapter);
        } else {
            adapter.setData(subDatas);
        }

        // The load-more footer follows the hasMore value from the latest subscription event.
        listView.setPullLoadEnable(hasMore);

    }

    /**
     * 更新订阅号推荐适配器
     */
    private void updateReommendAdapter() {
        resultListView.setVisibility(View.GONE);
        listView.setVisibility(View.VISIBLE);
        // The recommendation list shares subDatas and headView but leaves data_bg as it is.
        if (recommendAdapter == null) {
            listView.addHeaderView(headView);
            recommendAdapter = new SubsctiptionRecommendAdapter(mContext, subDatas);
            listView.setAdapter(recommendAdapter);
        } else {
            recommendAdapter.setData(subDatas);
        }
        listView.setPullLoadEnable(hasMore);
    }

    /**
     * 获取搜索结果
     */
    private void updateResultAdapter() {
        resultListView.setVisibility(View.VISIBLE);
        listView.setVisibility(View.GONE);
        // An empty result shows the no-data text; search_bg is hidden in both cases.
        if (CollectionUtils.isEmpty(mResultList)) {
            search_bg.setVisibility(View.GONE);
            seatch_nodata.setVisibility(View.VISIBLE);
        } else {
            search_bg.setVisibility(View.GONE);
            seatch_nodata.setVisibility(View.GONE);
        }
        if (resultAdapter == null) {
            // The adapter keeps a reference to mResultList, which is only cleared and refilled and
            // never replaced, so notifyDataSetChanged is enough to show changes.
            resultAdapter = new ResultAdapter(mResultList);
            resultListView.setAdapter(resultAdapter);
        } else {
            resultAdapter.notifyDataSetChanged();
        }
        resultListView.setPullLoadEnable(resultHasMore);
    }

    @Override
    public void onRefresh() {
        // In search mode a pull-to-refresh does nothing except stop the indicator on listView.
        if (!isSearch) {
            if (isRecommend) {
                getService().getSubscriptionManager().getLatestReCommandList();
            } else {
                initData();
            }
        } else {
            listView.stopRefresh();
        }
    }

    @Override
    public void onLoadMore() {
        if (isSearch) {
            String key = et_message.getText().toString().trim();
            if (!TextUtils.isEmpty(key)) {
                // The page is raised before the request, so after page 1 the first load more asks
                // for page 2.
                seachPage++;
                getService().getSubscriptionManager().searchHistoryArticleList(key, seachPage);
            }
        } else {
            if (isRecommend) {//加载推荐更多
                if (!CollectionUtils.isEmpty(subDatas)) {
                    // Recommendations are paged by the id of the last item and subscriptions by
                    // its timestamp, so the cursor always comes from the end of subDatas; an empty
                    // list sends no request.
                    long lastId = subDatas.get(subDatas.size() - 1).getId();
                    getService().getSubscriptionManager().getHistoryReCommandList(lastId);
                }
            } else {
                if (!CollectionUtils.isEmpty(subDatas)) {
                    long lastTime = subDatas.get(subDatas.size() - 1).getTimeStamp();
                    getService().getSubscriptionManager().getHistoryMySubscriptionsList(lastTime);
                }
            }
        }
    }

    // 刷新订阅消息
    public void getRefresh(List<SubscriptionsAbstract> datas) {
        // A null list leaves the data as it is but still stops the refresh; an empty list clears
        // it, and in subscription mode that shows the empty prompt.
        if (datas != null) {
            subDatas.clear();
            subDatas.addAll(datas);
            if (isRecommend) {
                updateReommendAdapter();
            } else {
                updateAdapter(true);
            }
        }
        listView.stopRefresh();
    }

    // 加载更多订阅消息
    public void getLoadMore(List<SubscriptionsAbstract> datas) {
        // A null or empty page adds nothing and only stops the load-more indicator.
        if (!CollectionUtils.isEmpty(datas)) {
            subDatas.addAll(datas);
            if (isRecommend) {
                updateReommendAdapter();
            } else {
                updateAdapter(true);
            }
        }
        listView.stopLoadMore();

    }

    // 刷新搜索结果
    public void getResultRefresh(List<SubscriptionsArticleAbstract> datas) {
        if (datas != null) {
            mResultList.clear();
            mResultList.addAll(datas);
            updateResultAdapter();
        }
        resultListView.stopRefresh();
    }

    // 加载更多搜索结果
    public void getResultLoadMore(List<SubscriptionsArticleAbstract> datas) {
        if (!CollectionUtils.isEmpty(datas)) {
            mResultList.addAll(datas);
            updateResultAdapter();
        }
        resultListView.stopLoadMore();
    }

    /**
     * Rows in the subscription list sit behind two headers, the pull-to-refresh header and
     * headView, so a tapped position is reduced by 2 to get the index into subDatas; a tap on
     * either header ends up negative and is ignored. The search list has only the pull-to-refresh
     * header, so its position is reduced by 1.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // 订阅列表前有下拉刷新头和自定义头部两个header
        position -= isSearch ? 1 : 2;

        if (position >= 0) {
            if (isSearch) {
                if (!CollectionUtils.isEmpty(mResultList)) {
                    String activeFromat = getResources().getString(R.string.share_active_str);
                    // Defaults to 1 when there is no user record or no active time, and any result
                    // of 0 or less is raised to 1, so the shared text never shows a count below 1.
                    int day = 1;
                    User currentUser = UserDbHelper.getInstance().getUserById(user.getUserId());
                    if (currentUser != null && currentUser.getActiveTime() != null) {
                        day = DateTimeUtils.transDay(System.currentTimeMillis() - currentUser.getActiveTime());
                        if (day <= 0) {
                            day = 1;
                        }
                    }
                    // The format takes the day count first, then the content-type word.
                    String activeStr = String.format(activeFromat, day, "文章");
                    // The title is converted from HTML to plain text before it is passed; the
                    // detail and share URLs are passed unchanged.
                    WebSubUrlActivity.invoke(this, mResultList.get(position).detailUrl, Utils.Html2Text(mResultList.get(position).title), mResultList.get(position).shareUrl, activeStr, true, false,
                            true, true);
                }
            } else {
                if (!CollectionUtils.isEmpty(subDatas)) {

                    // Stored so that CLEAR_NO_READ_SUCCESS and the update broadcast change the row
                    // that was opened.
                    clickPosition = position;

                    SubscriptionsAbstract data = subDatas.get(position);

                    Intent intent;
                    // The two targets read differently spelled extra keys ("subseriptionId" and
                    // "subscriptionId"), so each key must match what its target activity reads.
                    if (isRecommend) {
                        intent = new Intent(mContext, SubscriptionActivity.class);
                        intent.putExtra("subseriptionId", subDatas.get(position).getId());
                        intent.putExtra("subseriptionName", "专栏");
                        intent.putExtra("fromType", 1);
                    } else {
                        intent = new Intent(mContext, SubscriptionArticleActivity.class);
                        intent.putExtra("subscriptionId", data.getId());
                        intent.putExtra("subscriptionTitle", data.getName());
                    }
                    startActivity(intent);

                    // A clear request is sent only when the row has unread items; its success
                    // event sets the row's count to 0.
                    if (data.getNoreading() > 0) {
                        getService().getSubscriptionManager().clearNoReadCount(data.getId());
                    }
                }
            }
        }

    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        // Long press acts only in the user's own subscription list, and returning true consumes
        // the event in every mode so that no item click follows.
        if (!isSearch) {
            if (isRecommend) {
            } else {
                // Uses the same two-header offset as onItemClick; a press on either header gives a
                // negative index and is ignored.
                position = position - 2;
                if (position >= 0) {
                    clickPosition = position;
                    // Confirming this dialog calls onConfirm, which acts on the clickPosition
                    // stored just above.
                    SubscriptionMsgActivity.this.showCenterDialog("", "确定删除该记录?", SubscriptionMsgActivity.this.getString(R.string.cancel), SubscriptionMsgActivity.this
                            .getString(R.string.btn_ok), true);

                }
            }
        }

        return true;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.ll_left) {
            finish();
        } else if (v.getId() == R.id.ll_right) {
            Intent intent = new Intent(mContext, SubscriptionAddActivity.class);
            startActivity(intent);
        } else if (v.getId() == R.id.rl_search_right) {
            if (search_right.getText().toString().equals("搜索")) {
                // 点击搜索
                clickSearchBtn(true);
            } else if (search_right.getText().toString().equals("取消")) {
                // 点击取消
                clickSearchBtn(false);
            }

        } else if (v.getId() == R.id.rl_tv_search) {

            clickTvSearch();

        }
    }

    /**
     * 删除订阅消息对话框
     */
    @Override
    public void onConfirm() {
        // The unread count is cleared before the delete request is sent; the row is removed from
        // subDatas only when DELETED_LOCAL_SUBSCRIPTION_ITEM_SUCCESS arrives.
        SubscriptionsAbstract data = subDatas.get(clickPosition);

        if (subDatas.get(clickPosition).getNoreading() > 0) {
            getService().getSubscriptionManager().clearNoReadCount(data.getId());
        }
        getService().getSubscriptionManager()
                .deleteSubscriptionsItem(data.getId(), data.getTimeStamp());

        super.onConfirm();
    }

    /**
     * 点击搜索文本框事件
     */
    public void clickTvSearch() {
        // Enters search mode: hides the title bar and the search placeholder, fades in the input
        // row and its background, and opens the keyboard.
        listView.setFocusable(false);
        isSearch = true;
        rl_title_bar.setVisibility(View.GONE);
        rl_tv_search.setVisibility(View.GONE);
        ll_et_search.setVisibility(View.VISIBLE);
        ll_search_bg.setVisibility(View.VISIBLE);
        ll_et_search.startAnimation(alphaAnimation);
        ll_search_bg.startAnimation(alphaAnimation);
        showInput(et_message);

    }

    /**
     * 点击搜索按钮事件
     */
    public void clickSearchBtn(boolean searchBtn) {
        if (searchBtn) {
            // A new search restarts at page 1; its results arrive as SEARCH_LATEST_ARTICLE_LIST
            // events and replace mResultList.
            seachPage = 1;
            String key = et_message.getText().toString().trim();
            getService().getSubscriptionManager().searchLatestArticleList(key);
            showProgressDialog(mContext, "", true, null);
        } else {
            // Cancel undoes clickTvSearch, shows listView again through updateAdapter, and runs a
            // deferred reload if a broadcast arrived during the search.
            isSearch = false;
            listView.setFocusable(true);
            hideInput();
            et_message.clearFocus();
            rl_title_bar.setVisibility(View.VISIBLE);
            rl_tv_search.setVisibility(View.VISIBLE);
            ll_et_search.setVisibility(View.GONE);
            ll_search_bg.setVisibility(View.GONE);
            search_bg.setVisibility(View.VISIBLE);
            seatch_nodata.setVisibility(View.GONE);
            updateAdapter(true);
            rl_title_bar.startAnimation(alphaAnimation);
            rl_tv_search.startAnimation(alphaAnimation);
            ll_search_bg.startAnimation(alphaAnimation1);
            if (isRefresh) {
                initData();
                isRefresh = false;
            }
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in init so the receiver is not left registered after the
        // activity is destroyed.
        if (receiver != null) {
            unregisterReceiver(receiver);
        }
    }


    // 搜索接口返回
    public void onEventMainThread(SubscriptionArticleEvent event) {
        disProgressDialog();
        switch (event.getEvent()) {
            case SEARCH_LATEST_ARTICLE_LIST_SUCCESS:
                // Assigned before getResultRefresh because updateResultAdapter reads it to set the
                // load-more footer.
                resultHasMore = event.hashMore();
                getResultRefresh(event.getList());// 刷新
                break;
            // A failed first search stops the refresh indicator on listView, not on resultListView.
            case SEARCH_LATEST_ARTICLE_LIST_FAILED:
                resultHasMore = false;
                showToast(event.getMsg());
                listView.stopRefresh();
                break;
            case SEARCH_HISTORY_ARTICLE_LIST_SUCCESS:
                resultHasMore = event.hashMore();
                getResultLoadMore(event.getList());// 加载更多
                break;
            case SEARCH_HISTORY_ARTICLE_LIST_FAILED:
                resultHasMore = false;
                showToast(event.getMsg());
                resultListView.stopLoadMore();
                break;
        }
    }

    // 订阅接口返回
    public void onEventMainThread(SubscriptionEvent event) {
        disProgressDialog();
        switch (event.getEvent()) {
            case GET_LATEST_MY_LIST_SUCCESS://我订阅的号码
                // Any successful latest load resets the "subscriptions" counter, including the
                // empty load that leads to recommendations.
                getService().getCounterManager().resetCounter("subscriptions");
                // An empty first load with the flag set switches to recommendations: the flag is
                // stored false, the title and controls change, and isRecommend stays true so later
                // events and taps follow the recommendation path.
                if (CollectionUtils.isEmpty(event.getList()) && isRecommend) {
                    PreferenceUtils.setPrefBoolean(mContext, SysConstants.isFirstSubMsg, false);
                    title.setText("订阅号推荐");
                    rl_tv_search.setVisibility(View.GONE);
                    titleRight.setVisibility(View.GONE);
                    getService().getSubscriptionManager().getLatestReCommandList();
                } else {
                    // Any non-empty result, or any load after the first, turns recommendation mode
                    // off for the rest of this activity's life.
                    isRecommend = false;
                    hasMore = event.hashMore();
                    getRefresh(event.getList());// 刷新
                }
                break;
            case GET_LATEST_MY_LIST_FAILED:
                hasMore = false;
                showToast(event.getMsg());
                listView.stopRefresh();
                break;
            case GET_HISTORY_MY_LIST_SUCCESS:
                hasMore = event.hashMore();
                getLoadMore(event.getList());// 加载更多
                break;
            case GET_HISTORY_MY_LIST_FAILED:
                showToast(event.getMsg());
                listView.stopLoadMore();
                break;
            case CLEAR_NO_READ_SUCCESS:
                // Sets the unread count of the row at clickPosition to 0 and redraws it.
                if (!CollectionUtils.isEmpty(subDatas)) {
                    subDatas.get(clickPosition).setNoreading(0);
                    adapter.notifyDataSetChanged();
                }
                break;
            case CLEAR_NO_READ_FAILED:
                showAndSaveLog(TAG, "清除计数失败", false);
                break;
            case DELETED_LOCAL_SUBSCRIPTION_ITEM_SUCCESS:
                // Removes the row at clickPosition and rebuilds the list; removing the last row
                // brings up the empty prompt.
                subDatas.remove(clickPosition);
                updateAdapter(true);
                break;
            case GET_LATEST_RECOMMAND_LIST_SUCCESS://订阅号推荐
                // Recommendation results are applied only while isActivity is true; otherwise they
                // are dropped.
                if (isActivity) {
                    hasMore = event.hashMore();
                    getRefresh(event.getList());// 刷新
                }
                break;
            case GET_LATEST_RECOMMAND_LIST_FAILED:
                if (isActivity) {
                    hasMore = false;
                    showToast(event.getMsg());
                    listView.stopRefresh();
                }
                break;
            case GET_HISTORY_RECOMMAND_LIST_SUCCESS:
                if (isActivity) {
                    hasMore = event.hashMore();
                    getLoadMore(event.getList());// 加载更多
                }
                break;
            case GET_HISTORY_RECOMMAND_LIST_FAILED:
                if (isActivity) {
                    hasMore = false;
                    showToast(event.getMsg());
                    listView.stopLoadMore();
                }
        }
    }

    /**
     * getItem and getItemId return placeholders, so onItemClick reads mResultList by position
     * instead of going through the adapter.
     */
    class ResultAdapter extends BaseAdapter {

        List<SubscriptionsArticleAbstract> mList;

        public ResultAdapter(List<SubscriptionsArticleAbstract> list) {
            mList = list;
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
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            // Rows are recycled: a new view is inflated once and its child views are cached in a
            // ViewHolder stored as its tag.
            if (convertView == null) {
                convertView = LayoutInflater.from(SubscriptionMsgActivity.this).inflate(R.layout.activity_subsctiption_article_item, null);
                viewHolder = new ViewHolder();
                viewHolder.icon = (ImageView) convertView.findViewById(R.id.icon);
                viewHolder.name = (TextView) convertView.findViewById(R.id.name);
                viewHolder.line = convertView.findViewById(R.id.line);
                viewHolder.num = (TextView) convertView.findViewById(R.id.unread_msg_number);
                viewHolder.content = (TextView) convertView.findViewById(R.id.content);
                viewHolder.time = (TextView) convertView.findViewById(R.id.time);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            // Html2Key gives the key strings from the raw HTML, and KeyWordsHighLight colours
            // those keys in the text from Html2Text.
            String[] titleKey = Utils.Html2Key(mList.get(position).title);
            String[] desKey = Utils.Html2Key(mList.get(position).description);

            // The highlight colour is chosen the same way as in the header: 0, 1 and 2 select
            // blue, pink and red.
            if (BratalixApp.VersionType == 0) {
                viewHolder.content.setText(StringUtils.KeyWordsHighLight(getResources().getColor(R.color.skin_text_blue),
                        Utils.Html2Text(mList.get(position).description),
                        desKey));
                viewHolder.name.setText(StringUtils.KeyWordsHighLight(getResources().getColor(R.color.skin_text_blue),
                        Utils.Html2Text(mList.get(position).title),
                        titleKey));
            } else if (BratalixApp.VersionType == 1) {
                viewHolder.content.setText(StringUtils.KeyWordsHighLight(getResources().getColor(R.color.skin_text_pink),
                        Utils.Html2Text(mList.get(position).description),
                        desKey));
                viewHolder.name.setText(StringUtils.KeyWordsHighLight(getResources().getColor(R.color.skin_text_pink),
                        Utils.Html2Text(mList.get(position).title),
                        titleKey));
            } else if (BratalixApp.VersionType == 2) {
                viewHolder.content.setText(StringUtils.KeyWordsHighLight(getResources().getColor(R.color.skin_text_red),
                        Utils.Html2Text(mList.get(position).description),
                        desKey));
                viewHolder.name.setText(StringUtils.KeyWordsHighLight(getResources().getColor(R.color.skin_text_red),
                        Utils.Html2Text(mList.get(position).title),
                        titleKey));
            }

            // A fixed query suffix is added to the image URL, and ImageUtils.DEFAULT_ARTICLE is
            // shown as the default image.
            ImageLoader.getInstance().displayImage(mList.get(position).titleImgUrl + "?imageView2/1/w/160/h/160/format/jpg",
                    viewHolder.icon, ImageUtils.DEFAULT_ARTICLE);

            // publishOn is formatted for display by Utils.getDateTime.
            String value = Utils.getDateTime(mContext, mList.get(position).publishOn);
            viewHolder.time.setText(value);
            return convertView;
        }

        class ViewHolder {
            public ImageView icon;
            public TextView name;
            public View line;
            public TextView num;
            public TextView content;
            public TextView time;
        }
    }

    /**
     * Handles the "update_subscription" broadcast. During search it only sets isRefresh. In
     * recommendation mode it sets the followed state of the row at clickPosition from the
     * "isConcerned" extra, which defaults to false. Otherwise it reloads the whole list.
     */
    public class SubMsgReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("update_subscription")) {
                if (!isSearch) {
                    if (isRecommend) {
                        if (intent.getBooleanExtra("isConcerned", false)) {
                            subDatas.get(clickPosition).setConcerned(true);
                        } else {
                            subDatas.get(clickPosition).setConcerned(false);
                        }
                        updateReommendAdapter();
                    } else {
                        // initData shows the dialog and requests the list again;
                        // updateAdapter(false) redraws with the empty prompt hidden until the
                        // result arrives.
                        initData();
                        updateAdapter(false);
                    }
                } else {
                    isRefresh = true;
                }
            }
        }

    }

    public void hideInput() {
        // peekDecorView can return null, and the window token can be null before the window is
        // attached; the keyboard is hidden only when both are present.
        View v = getWindow().peekDecorView();
        if (v != null && v.getWindowToken() != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

}
