/*
 * Shows one subscription's detail page: a header with avatar, description and follow button,
 * sitting above a pull-to-refresh layout whose tabs depend on permission bits. onCreate builds the
 * views, then initData reads the intent extras, shows a progress dialog, requests the detail and
 * registers a follow-state receiver. Results come back through the two onEventMainThread handlers,
 * which fill the page or flip the follow state. setViewData rebuilds tabList, mFragments and
 * mAppearListener together, so one tab index addresses the matching entry in all three. On finish,
 * a follow state that differs from the loaded one is broadcast when fromType is 1.
 */
package com.bratalix.app.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.bratalix.app.R;
import com.bratalix.app.BratalixApp;
import com.bratalix.app.base.BaseActivity;
import com.bratalix.app.fragment.OnAppearListener;
import com.bratalix.app.fragment.SubArticleFragment;
import com.bratalix.app.fragment.SubCourseFragment;
import com.bratalix.app.fragment.SubQuoraFragment;
import com.bratalix.app.fragment.SubResourceFragment;
import com.bratalix.app.util.ImageUtils;
import com.bratalix.app.util.PhoneUtils;
import com.bratalix.app.util.PreferenceUtils;
import com.bratalix.app.util.SysConstants;
import com.bratalix.app.util.UmengData;
import com.bratalix.app.view.ExpandTextView;
import com.bratalix.app.view.IndicatorLayout;
import com.bratalix.app.view.StickTabPullLayout;
import com.bratalix.rpc.proto.SubscriptionsDetail;
import com.bratalix.sdk.db.helper.UserDbHelper;
import com.bratalix.sdk.event.subscription.SubscriptionDetailEvent;
import com.bratalix.sdk.event.subscription.SubscriptionEvent;
import com.bratalix.sdk.utils.CollectionUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own tab-change, refresh and expand listener for the pull layout, so all header and
 * tab callbacks arrive here.
 */
public class SubscriptionActivity extends BaseActivity implements View.OnClickListener, ExpandTextView.OnExpandListener, IndicatorLayout.OnIndicatorChangeListener,
        StickTabPullLayout.OnRefreshListener {

    private IndicatorLayout mIndicatorLayout;

    private LinearLayout headerView;
    private ImageView headImg;
    private TextView subDesc;
    private TextView followTv;
    /**
     * Icon last chosen for followTv's left drawable; setViewData, updateFollowState and
     * UpdateReceiver each replace it before attaching it.
     */
    private Drawable drawable_2;
    private RelativeLayout followRl, ask_rl;
    private Animation mAnim;
    private UpdateReceiver receiver;

    /**
     * Created once per activity; setViewData decides which of these four are actually shown as
     * tabs.
     */
    private SubQuoraFragment mQuoraFragment = SubQuoraFragment.getInstance();
    private SubCourseFragment mCourseFragment = SubCourseFragment.getInstance();
    private SubResourceFragment mResourceFragment = SubResourceFragment.getInstance();
    private SubArticleFragment mArticleFragment = SubArticleFragment.getInstance();

    //TAB 列表
    private List<String> tabList = new ArrayList<String>();
    //Fragment 列表
    private List<Fragment> mFragments = new ArrayList<Fragment>();
    //页面显示通知列表
    private List<OnAppearListener2> mAppearListener = new ArrayList<OnAppearListener2>();
    //TAB 列表
    private String[] tab;

    /**
     * Follow label as first loaded; it stays empty until the detail arrives, so finish broadcasts
     * nothing before then.
     */
    private String fromText = "";
    /**
     * True while the subscription is not followed, i.e. the state a click on the follow button
     * requests; it is passed straight to follow().
     */
    private Boolean isFollow = false;
    private long subscriptionId = 0;
    /**
     * Tab to open first; stays 0 unless a tab title matches subscriptionName.
     */
    private int mTargetIndex = 0;
    /**
     * Compared against tab titles to choose the starting tab, not shown as the page title.
     */
    private String subscriptionName;
    /**
     * Only the value 1 makes finish send the update_subscription broadcast.
     */
    private int fromType;
    private boolean isAdd;

    private SubscriptionsDetail mSubscriptionsDetail;
    private StickTabPullLayout mPullLayout;

    /**
     * initView runs before initData so every view exists before the detail request can answer.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.subscription_layout);
        initView();
        initData();
    }

    private void initData() {
        // Callers must use these exact extra keys; a missing id falls back to 0 and is still
        // requested.
        subscriptionId = getIntent().getLongExtra("subseriptionId", 0);
        subscriptionName = getIntent().getStringExtra("subseriptionName");
        fromType = getIntent().getIntExtra("fromType", 0);
        isAdd = getIntent().getBooleanExtra("isAdd", false);
        // Dismissed by whichever onEventMainThread handler receives the result.
        showProgressDialog(this, "", true, null);
        getService().getSubscriptionManager().getSubscriptionDetail(subscriptionId);
        receiver = new UpdateReceiver();
        // Action is prefixed with the package name; the receiver is unregistered in onDestroy.
        IntentFilter intentFilter = new IntentFilter(BratalixApp.packageName + "update_follow_state");
        registerReceiver(receiver, intentFilter);
    }


    private void initView() {
        setLeftBack("返回", true, false);
        mPullLayout = (StickTabPullLayout) findViewById(R.id.tab_pull_layout);
        //属性选项卡
        mIndicatorLayout = (IndicatorLayout) findViewById(R.id.stick_tab_layout_indicator);
        ask_rl = (RelativeLayout) findViewById(R.id.ask_rl);

        headerView = (LinearLayout) LayoutInflater.from(SubscriptionActivity.this).inflate(R.layout.sub_head_view, null);
        headImg = (ImageView) headerView.findViewById(R.id.head_img);
        subDesc = (TextView) headerView.findViewById(R.id.desc_tv);
        followRl = (RelativeLayout) headerView.findViewById(R.id.follow_rl);
        followTv = (TextView) headerView.findViewById(R.id.follow_tv);
        // Needs followRl and mIndicatorLayout assigned first, so it comes after the lookups above.
        changeViewBackGround();
        // Initial count only; setViewData resets it to the real number of tabs once permissions
        // are known.
        mPullLayout.setVisiableTabCount(4);
        mPullLayout.setHeaderView(headerView);
        mPullLayout.setOnIndicatorChangeListener(this);
        mPullLayout.setOnRefreshListener(this);
        mPullLayout.setInitHeaderComplete();
    }

    /**
     * 选项卡切换监听
     *
     * @param index 选项卡索引
     */
    @Override
    public void onChanged(int index) {
        // index must be valid in mAppearListener; it is, as long as tabs come from the same
        // setViewData pass that filled that list.
        mPullLayout.getContentViewPager().setCurrentItem(index);
        mAppearListener.get(index).appear();
        showAskView(index);
    }

    /**
     * Shows the ask button only when the tab at index holds the question fragment, detected by
     * class name, and does nothing while no tabs exist.
     */
    private void showAskView(int index) {

        if (CollectionUtils.isEmpty(mFragments)) {
            return;
        }

        //是否是问题Fragment
        boolean isCurrentClassName = mFragments.get(index).getClass().getName().contains("SubQuoraFragment");

        ask_rl.setVisibility(isCurrentClassName ? View.VISIBLE : View.GONE);
        if (isCurrentClassName) {
            Animation mAnim = AnimationUtils.loadAnimation(SubscriptionActivity.this, R.anim.img_zoom_open);
            ask_rl.setAnimation(mAnim);
        } else {
            if (ask_rl.getVisibility() == View.VISIBLE) {
                Animation mAnim = AnimationUtils.loadAnimation(SubscriptionActivity.this, R.anim.img_zoom_close);
                ask_rl.setAnimation(mAnim);
            }
        }
    }


    @Override
    public void onChange(int i) {
        mPullLayout.changeHeaderHeight(i);
    }


    /**
     * With no tabs there is no fragment to finish the refresh, so the layout is told to stop;
     * posting defers this until the current callback returns.
     */
    @Override
    public void onRefresh(int index) {
        if (mAppearListener.size() > 0) {
            mAppearListener.get(index).init();
        } else {
            mPullLayout.post(new Runnable() {
                @Override
                public void run() {
                    stopRefresh();
                }
            });
        }
    }

    /**
     * The click direction follows isFollow: true logs a follow event, false logs a cancel event
     * and removes the local trash-can entry first. The server answer comes back as a
     * SubscriptionEvent.
     */
    public void onFollowClick(View view) {
        if (PhoneUtils.isNetworkAvailable(this)) {
            showProgressDialog(mContext, "", true, null);
            if (isFollow) {
                MobclickAgent.onEvent(SubscriptionActivity.this, "click_sub_concern", UmengData.click_sub_concern);
            } else {
                MobclickAgent.onEvent(SubscriptionActivity.this, "click_sub_concern_cancle", UmengData.click_sub_concern_cancle);
                UserDbHelper.getInstance().deleteTrashcan(subscriptionId);
            }
            getService().getSubscriptionManager().follow(subscriptionId, isFollow);
        } else {
            showToast("当前网络不可用");
        }
    }

    /**
     * Decides the direction from the label text rather than isFollow, then updates the stored
     * followed-subscription counter. Example: with a count of 3 and label "关注", the count becomes
     * 4; unfollowing never takes it below 0.
     */
    private void updateFollowState() {
        int num = PreferenceUtils.getPrefInt(mContext, SysConstants.concernSubnum, 0);
        if (followTv.getText().equals("关注")) {
            //关注成功
            isFollow = false;
            followTv.setText("已关注");
            showToast("关注成功~");

            PreferenceUtils.setPrefInt(mContext, SysConstants.concernSubnum, num + 1);
            followTv.setTextColor(getResources().getColor(R.color.leave_record_header_summary));
            drawable_2 = getResources().getDrawable(R.drawable.followed_icon);
            followRl.setBackgroundResource(R.drawable.sub_follow_white_selector);
        } else {
            isFollow = true;
            followTv.setText("关注");
            showToast("已取消关注~");
            if (num > 0) {
                PreferenceUtils.setPrefInt(mContext, SysConstants.concernSubnum, num - 1);
            }
            followTv.setTextColor(getResources().getColor(R.color.white));
            drawable_2 = getResources().getDrawable(R.drawable.follow_icon);
            changeViewBackGround();
        }
        // setCompoundDrawables draws nothing useful without bounds, so the drawable is sized to
        // its own minimum size first.
        drawable_2.setBounds(0, 0, drawable_2.getMinimumWidth(), drawable_2.getMinimumHeight());
        followTv.setCompoundDrawables(drawable_2, null, null, null);
    }

    /**
     * Fills the header from the detail, picks the tabs from the permission bits, then selects and
     * loads the starting tab.
     */
    private void setViewData(SubscriptionsDetail mSubscriptionsDetail) {
        this.mSubscriptionsDetail = mSubscriptionsDetail;
        setTitle(mSubscriptionsDetail.name);
        ImageLoader.getInstance().displayImage(mSubscriptionsDetail.avatar + "?imageView2/1/w/160/h/160/format/jpg", headImg, ImageUtils.DIO_USER_ICON);
        // The non-greedy pattern strips each tag and newline separately, e.g. "<b>hi</b>\nyo"
        // becomes "hiyo".
        subDesc.setText(mSubscriptionsDetail.description.toString().trim().replaceAll("\\<.*?>|\\n", ""));
        followTv.setText(mSubscriptionsDetail.concerned ? "已关注" : "关注");
        followTv.setTextColor(mSubscriptionsDetail.concerned ? getResources().getColor(R.color.leave_record_header_summary) : getResources().getColor(R.color.white));
        //记录开始的图文本，如果用户操作关注或取消关注，退出的时候需要通知刷新界面
        fromText = followTv.getText().toString();

        if (mSubscriptionsDetail.concerned) {
            isFollow = false;
            drawable_2 = getResources().getDrawable(R.drawable.followed_icon);
            followRl.setBackgroundResource(R.drawable.sub_follow_white_selector);
        } else {
            isFollow = true;
            drawable_2 = getResources().getDrawable(R.drawable.follow_icon);
            changeViewBackGround();
        }
        drawable_2.setBounds(0, 0, drawable_2.getMinimumWidth(), drawable_2.getMinimumHeight());
        followTv.setCompoundDrawables(drawable_2, null, null, null);

        // INVISIBLE rather than GONE keeps the button's space in the header.
        followRl.setVisibility(mSubscriptionsDetail.allowFollowed ? View.VISIBLE : View.INVISIBLE);


        // Every fragment gets the id, whether or not its tab ends up shown.
        mQuoraFragment.setData(mSubscriptionsDetail.id);
        mCourseFragment.setData(mSubscriptionsDetail.id);
        mResourceFragment.setData(mSubscriptionsDetail.id);
        mArticleFragment.setData(mSubscriptionsDetail.id);

        //权限位决定显示哪些 Tab
        Integer permissions = mSubscriptionsDetail.permissions;
        // All three lists are cleared together so a repeated success event does not duplicate
        // tabs.
        tabList.clear();
        mFragments.clear();
        mAppearListener.clear();
        // Tab order is bits 1, 4, 2, 8, not ascending. Example: permissions 5 gives the question
        // and course tabs; 10 gives the resource and column tabs.
        if ((permissions & 1) != 0) {
            tabList.add(getFirstTabName());
            mFragments.add(mQuoraFragment);
            mAppearListener.add(mQuoraFragment);
        }

        if ((permissions & 4) != 0) {
            tabList.add("云课堂");
            mFragments.add(mCourseFragment);
            mAppearListener.add(mCourseFragment);
        }

        if ((permissions & 2) != 0) {
            tabList.add("宝贝乐园");
            mFragments.add(mResourceFragment);
            mAppearListener.add(mResourceFragment);
        }

        if ((permissions & 8) != 0) {
            tabList.add("专栏");
            mFragments.add(mArticleFragment);
            mAppearListener.add(mArticleFragment);
        }

        // Copies the titles into an array for setTabs.
        tab = new String[tabList.size()];
        for (int i = 0; i < tabList.size(); i++) {
            tab[i] = tabList.get(i);
        }

        mPullLayout.setTabs(tab);

        if (tabList.size() > 0) {

            //设置可见 Tab 数量
            mPullLayout.setVisiableTabCount(tabList.size());
            //显示内容
            mPullLayout.setContentAdapter(getSupportFragmentManager(), mFragments);
            // If a title matches the requested name, that tab becomes both the pager's current
            // item and the tab loaded at the end.
            if (!TextUtils.isEmpty(subscriptionName)) {
                for (int i = 0; i < tabList.size(); i++) {
                    if (subscriptionName.equals(tabList.get(i))) {
                        mTargetIndex = i;
                        mPullLayout.getContentViewPager().setCurrentItem(i);
                    }
                }
            }
        }
        // A lone tab gets a quarter of the screen width, e.g. 270 px on a 1080 px wide screen.
        if (tabList.size() == 1) {
            //只有一个Tab,宽度设为屏幕的四分之一
            LinearLayout.LayoutParams laParams = (LinearLayout.LayoutParams) mIndicatorLayout.getLayoutParams();
            laParams.width = getResources().getDisplayMetrics().widthPixels / 4;
            mIndicatorLayout.setLayoutParams(laParams);
            mPullLayout.setContentAdapter(getSupportFragmentManager(), mFragments);
        }
        // With no permitted tabs, the indicator and both divider lines are hidden, leaving just
        // the header.
        if (tabList.size() <= 0) {
            //如果没有TAB ，把Tab隐藏
            mIndicatorLayout.setVisibility(View.GONE);
            findViewById(R.id.tab_line_top).setVisibility(View.GONE);
            findViewById(R.id.tab_line_bottom).setVisibility(View.GONE);

        }
        // With no tabs this returns early because mFragments is empty.
        showAskView(mTargetIndex);
        //重新计算滚动偏移
        mPullLayout.resetHeaderHeight();
        //把数据加载到定义的目标TABindex中
        if (mTargetIndex < mAppearListener.size()) {
            mAppearListener.get(mTargetIndex).init();
        }
    }

    //获取第一个 Tab 的名称
    private String getFirstTabName() {
        // VersionType 0 gets one question-tab title and every other value gets the second.
        return BratalixApp.VersionType == 0 ? "育儿问答" : "幼师问答";
    }

    /**
     * Events are acted on only while isActivity is set. The avatar click listener is attached only
     * after a successful load, so the preview always has a detail to read.
     */
    public void onEventMainThread(SubscriptionDetailEvent event) {
        if (isActivity) {
            disProgressDialog();
            switch (event.getEvent()) {
                case GET_SUBSCRIPTION_DETAIL_SUCCESS:
                    setViewData(event.getDetail());
                    headImg.setOnClickListener(new onHeaderImgClick());
                    break;
                case GET_SUBSCRIPTION_DETAIL_FAILED:
                    showToast(event.getMsg());
                    break;
            }
        }
    }

    /**
     * Success flips the button through updateFollowState; failure only shows the message, leaving
     * the UI as it was.
     */
    public void onEventMainThread(SubscriptionEvent event) {
        if (isActivity) {
            disProgressDialog();
            switch (event.getEvent()) {
                case FOLLOW_SUBSCRIPTION_SUCCESS:
                    updateFollowState();
                    break;
                case FOLLOW_SUBSCRIPTION_FAILED:
                    showToast(event.getMsg());
                    break;
            }
        }
    }

    /**
     * Compares the loaded label with the current one. Example: loaded "已关注", now "关注", so
     * isConcerned false is sent. The action has no package prefix, unlike the one UpdateReceiver
     * listens for.
     */
    @Override
    public void finish() {
        super.finish();
        if (fromType == 1 && !TextUtils.isEmpty(fromText) && !fromText.equals(followTv.getText().toString())) {
            Intent intent = new Intent("update_subscription");
            if (fromText.equals("已关注")) {
                intent.putExtra("isConcerned", false);
            } else {
                intent.putExtra("isConcerned", true);
            }
            if (isAdd) {
                intent.putExtra("isAdd", true);
            }
            sendBroadcast(intent);
        }
    }

    /**
     * Adds init(), which tells a tab to load its data; appear() from the parent interface runs on
     * every tab switch.
     */
    public interface OnAppearListener2 extends OnAppearListener {
        public void init();
    }

    /**
     * Lets other code end the pull layout's refresh animation.
     */
    public void stopRefresh() {
        mPullLayout.stopRefresh();
    }

    public boolean isHeaderHidden() {
        return mPullLayout.isHeaderHidden();
    }

    /**
     * Any value other than View.VISIBLE plays the close animation before the visibility is
     * applied.
     */
    public void setAskViewVisible(int visible) {

        if (visible == View.VISIBLE) {
            this.mAnim = AnimationUtils.loadAnimation(SubscriptionActivity.this, R.anim.img_zoom_open);
        } else {
            this.mAnim = AnimationUtils.loadAnimation(SubscriptionActivity.this, R.anim.img_zoom_close);
        }
        ask_rl.setAnimation(mAnim);
        ask_rl.setVisibility(visible);
    }

    /**
     * Ignored until the detail has loaded; the subscription id is passed on as "expertId".
     */
    public void askQuestion(View view) {
        if (null == mSubscriptionsDetail) {
            return;
        }
        Intent intent = new Intent(SubscriptionActivity.this, QuestionAskSearchActivity.class);
        intent.putExtra("expertId", mSubscriptionsDetail.id);
        startActivity(intent);
    }

    /**
     * Applies the theme colour for VersionType 0, 1 or 2 to the follow button and tab indicator;
     * any other value leaves them unchanged.
     */
    private void changeViewBackGround() {
        if (BratalixApp.VersionType == 0) {
            followRl.setBackgroundResource(R.drawable.btn_login_bg_blue_selector);
            mIndicatorLayout.setTabColorLight(getResources().getColor(R.color.skin_text_blue));
            mIndicatorLayout.setTabCursorColor(getResources().getColor(R.color.skin_text_blue));
        } else if (BratalixApp.VersionType == 1) {
            followRl.setBackgroundResource(R.drawable.btn_login_bg_pink_selector);
            mIndicatorLayout.setTabColorLight(getResources().getColor(R.color.skin_text_pink));
            mIndicatorLayout.setTabCursorColor(getResources().getColor(R.color.skin_text_pink));
        } else if (BratalixApp.VersionType == 2) {
            followRl.setBackgroundResource(R.drawable.btn_login_bg_red_selector);
            mIndicatorLayout.setTabColorLight(getResources().getColor(R.color.skin_text_red));
            mIndicatorLayout.setTabCursorColor(getResources().getColor(R.color.skin_text_red));

        }
    }

    /**
     * Switches the button to the followed look without touching the stored counter or fromText.
     * isFollow becomes false, so the next click unfollows. The label change also makes finish
     * report the change.
     */
    class UpdateReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(BratalixApp.packageName + "update_follow_state")) {

                isFollow = false;
                drawable_2 = getResources().getDrawable(R.drawable.followed_icon);
                followRl.setBackgroundResource(R.drawable.sub_follow_white_selector);
                drawable_2.setBounds(0, 0, drawable_2.getMinimumWidth(), drawable_2.getMinimumHeight());
                followTv.setCompoundDrawables(drawable_2, null, null, null);
                followTv.setText("已关注");
                followTv.setTextColor(getResources().getColor(R.color.leave_record_header_summary));


            }

        }
    }

    /**
     * Unregisters the receiver registered in initData.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (receiver != null) {
            unregisterReceiver(receiver);
        }
    }

    /**
     * Opens the avatar full-screen in NewPicActivity as a one-image list; it does nothing when the
     * avatar is empty.
     */
    private class onHeaderImgClick implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            if (mSubscriptionsDetail != null && !TextUtils.isEmpty(mSubscriptionsDetail.avatar)) {
                ArrayList<String> strList = new ArrayList<String>();
                strList.add(mSubscriptionsDetail.avatar);
                NewPicActivity.invoke(SubscriptionActivity.this, mSubscriptionsDetail.avatar, true, strList);
            }
        }
    }

}
