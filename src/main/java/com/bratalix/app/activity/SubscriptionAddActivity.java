/*
 * Shows every subscription fetched from the subscription manager, lets the user filter that list
 * in memory by a keyword into a second result list, and opens SubscriptionActivity for a tapped
 * row. onCreate registers a broadcast receiver and requests all subscriptions. The reply arrives
 * in onEventMainThread, which passes it to getResfresh to fill either mDatas or mResultList. The
 * shared isSearch flag decides which list getResfresh fills and which list the receiver updates.
 * onItemClick sets isSearch from the tapped list and records clickPositon, so a later
 * "update_subscription" broadcast can flip the followed state of that same item.
 */
package com.bratalix.app.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.bratalix.app.R;
import com.bratalix.app.BratalixApp;
import com.bratalix.app.adapter.SubsctiptionRecommendAdapter;
import com.bratalix.app.base.BaseActivity;
import com.bratalix.app.util.ImageUtils;
import com.bratalix.app.util.StringUtils;
import com.bratalix.app.view.ClearEditText;
import com.bratalix.sdk.db.entity.SubscriptionsAbstract;
import com.bratalix.sdk.event.subscription.SubscriptionEvent;
import com.bratalix.sdk.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

import me.maxwin.view.XListView;

public class SubscriptionAddActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener, XListView.IXListViewListener {

    private XListView mListView;
    private TextView mRightBtn;
    private View mTopRightLayout;
    private SubsctiptionRecommendAdapter mAdapter;
    private List<SubscriptionsAbstract> mResultList = new ArrayList<SubscriptionsAbstract>();//搜索结果的List
    private List<SubscriptionsAbstract> mDatas = new ArrayList<SubscriptionsAbstract>();//推荐列表的List
    /**
     * Read only in getResfresh, where it is passed to setPullLoadEnable for the recommend list;
     * this class never assigns it.
     */
    private boolean hasMore = false;    //最近动态是否还有更记录
    /**
     * Read only in getResfresh, where it drives pull-to-load on the result list.
     */
    private boolean resultHasMore = false; //最近动态搜索结果是否还有更多

    private XListView resultListView;  //搜索结果的ListView

    private View mHotTagLayout;  //热门标签的父Layout
    private ClearEditText mEditText;  //关注订阅号的输入框
    private View mResultLayout;   //搜索结果的视图
    private ResultAdapter resultAdapter;  //搜索结果的显示Adapter

    /**
     * Index of the last tapped row, with the header already subtracted, in whichever list isSearch
     * named at tap time; SubAddReceiver uses it to find the item to update.
     */
    public int clickPositon = 0;

    private View mRequestNull;

    private SubAddReceiver receiver;

    /**
     * True while the result list is the active one. The search button sets it, clearing the input
     * resets it, and onItemClick sets it to match the tapped list.
     */
    private boolean isSearch = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_subscription_add);
        initView();

        // Registered here and unregistered in onDestroy, so its lifetime matches the activity.
        receiver = new SubAddReceiver();
        registerReceiver(receiver, new IntentFilter(
                "update_subscription"));

        // The dialog is dismissed in onEventMainThread on both the success and the failure event.
        showProgressDialog(this, "", true, null);
        getService().getSubscriptionManager().getAllSubscription();
    }

    private void initView(){

        setTitle("添加关注");
        setLeftBack("", true, false);
        setRightNext(false, "", 0);

        mTopRightLayout=findViewById(R.id.rl_btn);
        mTopRightLayout.setOnClickListener(this);

        mHotTagLayout = findViewById(R.id.latest_hot_layout);
        mResultLayout = findViewById(R.id.search_result_result);

        resultListView = (XListView)findViewById(R.id.xListView);
        mListView = (XListView)findViewById(R.id.xListView_1);

        resultListView.setXListViewListener(this);
        resultListView.setOnItemClickListener(this);
        mListView.setXListViewListener(this);
        mListView.setOnItemClickListener(this);

        mEditText = (ClearEditText)findViewById(R.id.et_message);
        mRightBtn = (TextView)findViewById(R.id.search_right);

        mRequestNull = findViewById(R.id.activity_bg);
        mRequestNull.setOnClickListener(this);

        mEditText.addTextChangedListener(new TextWatcher() { //监听输入框,如果都输入字符，那么右边导航JIU显示“搜索”
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the field rather than s and trims it, so input that is only spaces counts
                // as empty and hides the search button.
                String message = mEditText.getText().toString().trim();
                if (!TextUtils.isEmpty(message)) {// 输入框有文字
                    mTopRightLayout.setVisibility(View.VISIBLE);
                    mRightBtn.setText("搜索");
                } else {
                    // An empty box returns the screen to the recommend list: the results are
                    // dropped, search mode ends and the empty-state view is hidden.
                    mTopRightLayout.setVisibility(View.GONE);
                    showtagLayout();
                    mResultList.clear();
                    isSearch = false;
                    updateAdapter();
                    mRequestNull.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Filters the already loaded mDatas in memory without a request. Matching uses case-sensitive
     * String.contains on the name or the description; for example, key "news" matches a name
     * "Daily news" but not "News". While mDatas is empty it does nothing, not even the empty-key
     * toast.
     */
    public void searchLatest(){
        String key = mEditText.getText().toString().trim();

        if(!CollectionUtils.isEmpty(mDatas)){
            if(!TextUtils.isEmpty(key)){
                showProgressDialog(this, "", true, null);
                mResultList.clear();
                for(SubscriptionsAbstract suba:mDatas){
                    if(suba.getName().contains(key) || suba.getDescription().contains(key)){
                        mResultList.add(suba);
                    }
                }
                // Switches to the result layout only when something matched; otherwise the tag
                // layout stays visible and updateResultAdapter shows mRequestNull.
                showContent();  //显示搜索结果页面
                updateResultAdapter();
                hideInput();
                disProgressDialog();
            }else{
                showToast("请输入关键字");
            }
        }
    }

    /**
     * The adapter is built once around the mResultList object itself and is only notified
     * afterwards, so mResultList must be changed in place and never reassigned.
     */
    public void updateResultAdapter(){  //显示在搜索结果List
        if(CollectionUtils.isEmpty(mResultList)){  //搜索结果为空
            mRequestNull.setVisibility(View.VISIBLE);
        }else{
            mRequestNull.setVisibility(View.GONE);
        }

        if(resultAdapter == null){
            resultAdapter = new ResultAdapter(mResultList);
            resultListView.setAdapter(resultAdapter);
        }
        else
        {
            resultAdapter.notifyDataSetChanged();
        }
    }


    /**
     * Always hides the empty-state view, because that view belongs only to search results.
     */
    public void updateAdapter(){  //显示在推荐列表中
        mRequestNull.setVisibility(View.GONE);
        if (mAdapter == null)
        {
            mAdapter = new SubsctiptionRecommendAdapter(mContext,mDatas);
            mListView.setAdapter(mAdapter);
        }else
        {
            mAdapter.setData(mDatas);
        }
    }

    @Override
    public void onRefresh() {}

    @Override
    public void onLoadMore() {}

    /**
     * Null data leaves both lists untouched, but the pull-load flags are still applied and the
     * refresh indicators on both lists are still stopped.
     */
    public void getResfresh(List<SubscriptionsAbstract> datas){


        if(datas != null){
            if(isSearch){  //若是搜索
                mResultList.clear();
                mResultList.addAll(datas);
                updateResultAdapter();
            }else{
                mDatas.clear();
                mDatas.addAll(datas);
                updateAdapter();
            }
        }
        mListView.setPullLoadEnable(hasMore);
        resultListView.setPullLoadEnable(resultHasMore);
        resultListView.stopRefresh();
        mListView.stopRefresh();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Only the top-right search button is handled here. A tap on mRequestNull reaches just the
        // base class handler.
        if(v==mTopRightLayout){
            isSearch=true;
            searchLatest();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // the list header occupies position 0
        position = position - 1;
        // A tap on the header gives -1 and is ignored; tapping position 3 opens the item at index
        // 2.
        if(position>=0){
            clickPositon = position;
            Intent intent=new Intent(mContext,SubscriptionActivity.class);
            long clickId;
            // Recording which list was tapped lets SubAddReceiver update the same list that
            // clickPositon indexes.
            isSearch = parent == resultListView;
            if(isSearch){
                clickId=mResultList.get(position).getId();
            }else{
                clickId=mDatas.get(position).getId();
            }
            // The extra keys are spelled exactly as the receiving activity reads them; they must
            // not be corrected on one side only.
            intent.putExtra("subseriptionId", clickId);
            intent.putExtra("subseriptionName", "专栏");
            intent.putExtra("isAdd",true);
            intent.putExtra("fromType",1);
            this.startActivity(intent);
        }
    }

    public void showContent(){
        if(!CollectionUtils.isEmpty(mResultList)){
            mHotTagLayout.setVisibility(View.GONE);
            mResultLayout.setVisibility(View.VISIBLE);
        }
    }

    public void showtagLayout(){
        mHotTagLayout.setVisibility(View.VISIBLE);
        mResultLayout.setVisibility(View.GONE);
    }

    public void hideInput(){
        // peekDecorView returns null before the window's decor exists, and the token is null when
        // the view is not attached; both cases are skipped.
        View v = getWindow().peekDecorView();
        if (v != null && v.getWindowToken() != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }


    /**
     * Holds the same list object as mResultList, so clearing and refilling that list followed by
     * notifyDataSetChanged is enough to refresh the rows.
     */
    class ResultAdapter extends BaseAdapter{

        List<SubscriptionsAbstract>mList = null;
        public ResultAdapter(List<SubscriptionsAbstract> list){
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
            // Standard view holder recycling: layouts are inflated only when no recycled row is
            // offered, and are otherwise reused through the tag.
            viewHoler viewHoler=null;
            if(convertView==null)
            {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.activity_subsctiption_search_item, null);
                viewHoler = new viewHoler();
                viewHoler.icon = (ImageView)convertView.findViewById(R.id.icon);
                viewHoler.name = (TextView)convertView.findViewById(R.id.name);
                viewHoler.line = convertView.findViewById(R.id.line);
                viewHoler.num = (TextView)convertView.findViewById(R.id.unread_msg_number);
                viewHoler.content = (TextView)convertView.findViewById(R.id.content);
                viewHoler.time = (TextView)convertView.findViewById(R.id.time);
                convertView.setTag(viewHoler);
            }else{
                viewHoler = (viewHoler)convertView.getTag();
            }

            // A fixed image-processing query is appended to every avatar URL before loading.
            ImageLoader.getInstance().displayImage(mList.get(position).getAvatar()+"?imageView2/1/w/180/h/180/format/jpg",
                    viewHoler.icon, ImageUtils.DIO_USER_ICON);

            // The keyword is read from the input box again on each bind, so highlighting follows
            // the current text rather than the text at search time.
            String key = mEditText.getText().toString().trim();
            // VersionType only picks the highlight colour among three skins; for any other value
            // neither the name nor the description is set.
            if(BratalixApp.VersionType==0){
                viewHoler.content.setText(StringUtils.KeyWordsHighLight(getResources().getColor(R.color.skin_text_blue), mList.get(position).getDescription(), key));
                viewHoler.name.setText(StringUtils.KeyWordsHighLight(getResources().getColor(R.color.skin_text_blue), mList.get(position).getName(), key)); // 字符高亮
            }else if(BratalixApp.VersionType==1){
                viewHoler.content.setText(StringUtils.KeyWordsHighLight(getResources().getColor(R.color.skin_text_pink), mList.get(position).getDescription(), key));
                viewHoler.name.setText(StringUtils.KeyWordsHighLight(getResources().getColor(R.color.skin_text_pink), mList.get(position).getName(), key)); // 字符高亮
            }else if(BratalixApp.VersionType==2){
                viewHoler.content.setText(StringUtils.KeyWordsHighLight(getResources().getColor(R.color.skin_text_red), mList.get(position).getDescription(), key));
                viewHoler.name.setText(StringUtils.KeyWordsHighLight(getResources().getColor(R.color.skin_text_red), mList.get(position).getName(), key)); // 字符高亮
            }

            // The time view is reused here as a "followed" label and is hidden for items that are
            // not followed.
            if(mList.get(position).isConcerned()){
                viewHoler.time.setVisibility(View.VISIBLE);
                viewHoler.time.setText("已关注");
            }else{
                viewHoler.time.setVisibility(View.GONE);
            }


            // The divider is hidden under the last row only.
            if(position == mList.size()-1)
            {
                viewHoler.line.setVisibility(View.GONE);
            }else{
                viewHoler.line.setVisibility(View.VISIBLE);
            }

            return convertView;
        }

        public class viewHoler{
            public ImageView icon;
            public TextView num;
            public TextView name;
            public TextView time;
            public TextView content;
            public View line;

        }
    }

    /**
     * Relies on clickPositon still indexing an item in the list chosen by isSearch. A missing
     * "isConcerned" extra is treated as not followed.
     */
    public class SubAddReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("update_subscription")) {
                if(isSearch){ //当前是搜索列表需要提交
                    if(intent.getBooleanExtra("isConcerned",false)){
                        mResultList.get(clickPositon).setConcerned(true);
                    }else{
                        mResultList.get(clickPositon).setConcerned(false);
                    }
                    updateResultAdapter();
                }else{
                    if(intent.getBooleanExtra("isConcerned", false)){
                        mDatas.get(clickPositon).setConcerned(true);
                    }else{
                        mDatas.get(clickPositon).setConcerned(false);
                    }
                    updateAdapter();
                }

            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(receiver != null)
        {
            unregisterReceiver(receiver);
        }
    }

    /**
     * Called on the main thread for subscription events, as the method name indicates. A failure
     * stops the refresh indicator on the recommend list only.
     */
    public void onEventMainThread(SubscriptionEvent event){
        disProgressDialog();
        switch (event.getEvent()) {
            case GET_ALLSUBSCRIPTION_SUCCESS:
                getResfresh(event.getList());
                break;
            case GET_ALLSUBSCRIPTION_FAILED:
                showToast(event.getMsg());
                mListView.stopRefresh();
                break;
        }
    }
}
