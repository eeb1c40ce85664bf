/*
 * Loads group-wide activation counts through the group manager and shows them as a header (totals,
 * percentages, a two-slice pie) above a pull-to-refresh list with one row per garden. The view
 * tree is inflated once in onCreate and handed back from onCreateView, so it outlives each view
 * lifecycle. initDate only sends the request; the result arrives as a GroupActiveEvent on the main
 * thread through EventBus, registered in onCreate and unregistered in onDestroy. onEventMainThread
 * then sums the rows in allValue, fills the header, redraws the pie and rebuilds the adapter over
 * mInfos.
 */
package com.bratalix.app.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.android.chart.charts.PieChart;
import com.android.chart.data.Entry;
import com.android.chart.data.PieData;
import com.android.chart.data.PieDataSet;
import com.bratalix.app.R;
import com.bratalix.app.base.BaseFragment;
import com.bratalix.app.util.RoundProgressBar;
import com.bratalix.app.util.Utils;
import com.bratalix.rpc.proto.GroupActiveInfo;
import com.bratalix.sdk.event.group.GroupActiveEvent;
import com.bratalix.sdk.facade.CoreService;
import com.bratalix.sdk.utils.CollectionUtils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import me.maxwin.view.XListView;

public class ManageActiveFragment extends BaseFragment implements OnAppearListener,XListView.IXListViewListener {

    private XListView mListView;
    private TextView mActivePercent;
    private TextView mActiveNoPercent;
    private TextView mTotalNum;
    private TextView mActiveNum;
    private PieChart mActivateChart;
    private TextView mAllActive;
    private ActiveAdapter mAdapter;
    /**
     * Backing list for the adapter; cleared and refilled on each non-empty success, and its size
     * decides in appear whether a fetch is still needed.
     */
    private List<GroupActiveInfo> mInfos = new ArrayList<>();
    private View mContentView;
    private TextView mManageTitle;
    private View mHeaderView;
    /**
     * Sums and ratio written by allValue and read right after by the event handler; they hold the
     * last non-empty result.
     */
    private int mAllActiveNum;
    private int mAllTotalNum;
    private float mAllPrecent;
    private View mBg;

    public static ManageActiveFragment newInstance() {
        ManageActiveFragment fragment = new ManageActiveFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and released in onDestroy, so events are received for the whole fragment
        // lifetime, even while the view is detached.
        EventBus.getDefault().register(this);
        // Views are inflated without a parent and kept in fields; onCreateView returns this same
        // instance each time, and onDestroyView detaches it so it can be attached again.
        mContentView = LayoutInflater.from(getActivity()).inflate(R.layout.manage_active_layout, null);
        mHeaderView = LayoutInflater.from(getActivity()).inflate(R.layout.managerment_activate_headview, null);
        mListView = (XListView) mContentView.findViewById(R.id.listview);
        mManageTitle = (TextView) mHeaderView.findViewById(R.id.management_title);
        mActivePercent = (TextView) mHeaderView.findViewById(R.id.activate);
        mActiveNoPercent = (TextView) mHeaderView.findViewById(R.id.activate_no);
        mTotalNum = (TextView) mHeaderView.findViewById(R.id.total_num);
        mActiveNum = (TextView) mHeaderView.findViewById(R.id.activate_num);
        mActivateChart = (PieChart) mHeaderView.findViewById(R.id.activate_pross);
        mAllActive = (TextView) mHeaderView.findViewById(R.id.activate_percent);
        mBg = mContentView.findViewById(R.id.activity_bg);
        mActivateChart.setDrawHoleEnabled(true);//设置画饼图中间洞
        mActivateChart.setHoleColor(Color.WHITE);//设置画饼图中间洞洞的颜色
        mActivateChart.setDrawSliceText(false);
        mActivateChart.setTransparentCircleColor(Color.WHITE);//设置饼图内部轮廓的阴影颜色
        mActivateChart.setTransparentCircleAlpha(110);
        mActivateChart.setHoleRadius(88f); //饼图中间洞的大小
        mActivateChart.setTransparentCircleRadius(61f); //内部轮廓的半径大小
        mActivateChart.setDrawCenterText(false);//设置是否显示饼图里面的文字
        mActivateChart.setRotationAngle(-90);//设置饼图的旋转角度
        mActivateChart.setRotationEnabled(true);//设置饼图是否可以手动旋转
        mActivateChart.setMinOffset(Utils.dip2px(getActivity(),3));
        // The outer ring uses the same green as the first, activated, slice set in setPieData.
        mActivateChart.setmOuterCircleColor(Color.rgb(118, 217, 108));
        // The header scrolls with the list as its first item; pulling down calls onRefresh, while
        // loading more is turned off.
        mListView.addHeaderView(mHeaderView);
        mListView.setXListViewListener(this);
        mListView.setPullLoadEnable(false);
        mManageTitle.setText("集团幼儿园激活率(数据截止至昨天)");
        // The dialog is closed in onEventMainThread, which calls disProgressDialog for success and
        // failure alike.
        showProgressDialog(getActivity(),"",true,null);
        initDate();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Returns the view built in onCreate instead of inflating into container, so the inflater
        // and container arguments are ignored.
        return mContentView;
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Only starts the request; the answer comes back as a GroupActiveEvent handled by
     * onEventMainThread.
     */
    private void initDate() {

        CoreService.getInstance().getGroupManager().getActive();
    }

    @Override
    public void onRefresh() {
        initDate();
    }

    @Override
    public void onLoadMore() {

    }

    /**
     * Called by EventBus on the main thread for each GroupActiveEvent posted to the default bus,
     * so views can be touched directly.
     */
    public void onEventMainThread(GroupActiveEvent event) {
        disProgressDialog();
        switch (event.getEventType()) {
            case GET_GROUP_ACTIVE_SUCCESS:
                mListView.stopRefresh();
                // An empty result leaves the header, mInfos and the adapter as they were and only
                // shows the background view.
                if(!CollectionUtils.isEmpty(event.getGardenList())){
                    allValue(event.getGardenList());
                    // Percentages are cut to whole numbers before display, and the not-activated
                    // share is 100 minus that whole number, so the two labels add up to 100; e.g.
                    // 66.7 shows as 66 and 34.
                    mActivePercent.setText("已激活" + (int)mAllPrecent + "%");
                    mTotalNum.setText("总人数" + String.valueOf(mAllTotalNum));
                    mActiveNoPercent.setText("未激活" + String.valueOf(100-(int)mAllPrecent) + "%");
                    mActiveNum.setText("已激活" + String.valueOf(mAllActiveNum));
                    mAllActive.setText(String.valueOf((int)mAllPrecent));
                    setPieData(mActivateChart,1,mAllPrecent);
                    mInfos.clear();
                    mInfos.addAll(event.getGardenList());
                    // A new adapter is set on every success; it wraps mInfos itself, so the list
                    // and appear see the same rows.
                    mAdapter = new ActiveAdapter(getActivity(), mInfos);
                    mListView.setAdapter(mAdapter);
                    mBg.setVisibility(View.GONE);
                }else{
                    mBg.setVisibility(View.VISIBLE);
                }
                break;
            case GET_GROUP_ACTIVE_FAILED:
                // A failure stops the pull animation and shows the message; the data already on
                // screen stays.
                mListView.stopRefresh();
                Toast.makeText(getActivity(), event.getMsg(), Toast.LENGTH_SHORT).show();
                break;
        }
    }

    /**
     * Builds two entries, range and 100 minus range, at x indices 0 and 1, green for the first and
     * a second colour for the other; count only sizes the label list, so count 1 yields the two
     * blank labels the two entries need. With range 40 the slices are 40 and 60.
     */
    private void setPieData(PieChart mChart, int count, float range) {

        ArrayList<Entry> yVals1 = new ArrayList<Entry>();
        yVals1.add(new Entry( range, 0));
        yVals1.add(new Entry( 100-range, 1));

        ArrayList<String> xVals = new ArrayList<String>();
        for (int i = 0; i < count + 1; i++)
            xVals.add("");

        PieDataSet dataSet = new PieDataSet(yVals1, "Election Results");
        dataSet.setSliceSpace(3f); //设置个饼状图之间的距离
        dataSet.setSelectionShift(5f);//点击选中的饼块距离中心点的距离

        ArrayList<Integer> colors = new ArrayList<Integer>();//设置饼块的颜色
        colors.add(Color.rgb(118, 217, 108));
        colors.add(Color.rgb(250,157,126));

        dataSet.setColors(colors);

        PieData data = new PieData(xVals, dataSet);
        data.setValueTextSize(11f);//设置饼块中间文字的大小
        data.setValueTextColor(Color.WHITE);//变饼块中间文字的颜色
        mChart.setData(data);//将data添加到饼图中取
        mChart.invalidate();//更新视图
    }

    @Override
    public void appear() {
        // Fetches only when no rows are held yet, so showing the fragment again does not repeat
        // the request once data exists.
        if(mInfos.size()==0){
            initDate();
        }
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A View can have only one parent; because mContentView is reused when the view is
        // recreated, it is removed from its old container before onCreateView returns it again.
        // This clears every child of that container, not only mContentView.
        ViewGroup parent = (ViewGroup) mContentView.getParent();
        if (parent != null) {
            parent.removeAllViewsInLayout();
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Totals activeValue and totalValue over all rows, then derives the ratio with
     * Utils.valuePrecent. Example: rows 30/50 and 20/50 give 50 activated of 100 total. Sums
     * restart at zero on each call, and stay zero when CollectionUtils.isEmpty reports the list
     * empty.
     */
    public void allValue(List<GroupActiveInfo> list) {
        mAllActiveNum = 0;
        mAllTotalNum = 0;
        if(!CollectionUtils.isEmpty(list)){
            for(GroupActiveInfo info : list){
                mAllActiveNum+=info.activeValue;
                mAllTotalNum+=info.totalValue;
            }
        }
        mAllPrecent= Utils.valuePrecent(mAllActiveNum,mAllTotalNum);
    }

    /**
     * 集团幼儿的激活信息的适配器
    */
    class ActiveAdapter extends BaseAdapter {
        private Context mContext;
        private List<GroupActiveInfo> mActiveInfos;

        public ActiveAdapter(Context context, List<GroupActiveInfo> activeInfos) {
            mContext = context;
            mActiveInfos = activeInfos;
        }

        @Override
        public int getCount() {
            return mActiveInfos.size();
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
        public int getItemViewType(int position) {
            // Rows cycle through three types by position modulo 3, e.g. positions 0 and 3 are type
            // 0 and position 4 is type 1; getView uses the type only to pick the ring colour, and
            // getViewTypeCount returns 3 to match.
            int type = 0;
            if (position % 3 == 0) {
                type = 0;
            } else if (position % 3 == 1) {
                type = 1;
            } else if (position % 3 == 2) {
                type = 2;
            }
            return type;
        }

        @Override
        public int getViewTypeCount() {
            return 3;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            // When the list recycles a row, the holder stored in its tag is reused, so
            // findViewById runs once per inflated row.
            if (convertView == null) {
                viewHolder = new ViewHolder();
                convertView = LayoutInflater.from(mContext).inflate(R.layout.manage_avtive_item, null);
                viewHolder.mGardenName = (TextView) convertView.findViewById(R.id.garden_name);
                viewHolder.mActiveNum = (TextView) convertView.findViewById(R.id.active_num);
                viewHolder.mActiveTotal = (TextView) convertView.findViewById(R.id.active_total);
                viewHolder.mPrincipalName = (TextView) convertView.findViewById(R.id.principal_name);
                viewHolder.mProgress = (RoundProgressBar) convertView.findViewById(R.id.progress);
                viewHolder.mPrecent = (TextView) convertView.findViewById(R.id.activate_item_percent);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            // Every value, colour included, is set on each call because a recycled row still
            // carries the previous row's data.
            viewHolder.mProgress.setMax(100);
            GroupActiveInfo info = mActiveInfos.get(position);
            viewHolder.mGardenName.setText(info.gardenName);
            viewHolder.mActiveNum.setText(String.valueOf(info.activeValue));
            viewHolder.mActiveTotal.setText("/"+info.totalValue);
            viewHolder.mPrincipalName.setText("园长-"+info.principalName);
            // One ratio drives both the ring and the number, cut to an int by the cast, e.g. 72.9
            // becomes 72.
            float p = Utils.valuePrecent(info.activeValue, info.totalValue);
            viewHolder.mProgress.setProgress((int) p);
            viewHolder.mPrecent.setText(String.valueOf((int)p));
            if (getItemViewType(position) == 0) {
                viewHolder.mProgress.setCricleProgressColor(mContext.getResources().getColor(R.color.skin_text_green));
            } else if (getItemViewType(position) == 1) {
                viewHolder.mProgress.setCricleProgressColor(mContext.getResources().getColor(R.color.management_activide_view));
            } else if (getItemViewType(position) == 2) {
                viewHolder.mProgress.setCricleProgressColor(mContext.getResources().getColor(R.color.skin_text_blue));
            } else {
                viewHolder.mProgress.setCricleProgressColor(mContext.getResources().getColor(R.color.skin_text_green));
            }
            return convertView;
        }

        class ViewHolder {
            TextView mGardenName;//幼儿园名称
            TextView mActiveNum;//激活的人数
            TextView mActiveTotal;//总人数
            TextView mPrincipalName;//园长姓名
            RoundProgressBar mProgress;
            TextView mPrecent;//进度条百分比
        }

    }

}
