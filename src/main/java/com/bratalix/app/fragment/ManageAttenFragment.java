/*
 * Shows per-garden attendance for a single day, for children or for teachers, with a day picker
 * above the list. mTime holds the chosen day and starts one day before now; the previous and next
 * controls shift it by one day, and checkDays disables next once the shown day is yesterday or
 * later. Each change of day or radio choice calls initData with mTime and mType, and the answer
 * arrives through EventBus in onEventMainThread, which fills the matching list and sets a new
 * adapter. No request is made in onCreate; the first load comes from appear or a user action.
 */
package com.bratalix.app.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.bratalix.app.R;
import com.bratalix.app.base.BaseFragment;
import com.bratalix.app.util.DateTimeUtils;
import com.bratalix.app.util.RoundProgressBar;
import com.bratalix.app.util.Utils;
import com.bratalix.rpc.proto.AttendanceDutyType;
import com.bratalix.rpc.proto.GroupAttendanceInfo;
import com.bratalix.sdk.event.group.GroupAttenEvent;
import com.bratalix.sdk.facade.CoreService;
import com.bratalix.sdk.utils.CollectionUtils;

import de.greenrobot.event.EventBus;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import me.maxwin.view.XListView;

public class ManageAttenFragment extends BaseFragment implements View.OnClickListener, RadioGroup.OnCheckedChangeListener,OnAppearListener,XListView.IXListViewListener {

    private RadioGroup mGroup;
    private XListView mListView;
    private View mContentView;
    private View mFooterView;
    private AttenAdapter mAdapter;
    /**
     * A separate cache per duty type, so appear can tell which type still has no rows.
     */
    private List<GroupAttendanceInfo> mChilds = new ArrayList<>();
    private List<GroupAttendanceInfo> mTeachers = new ArrayList<>();
    /**
     * Selected duty type, starting with children; sent with every request.
     */
    private AttendanceDutyType mType = AttendanceDutyType.Att_TYPE_CHILD;
    private TextView mPre;
    private TextView mCur;
    private TextView mNext;
    private long mTime;
    /**
     * Uses the same pattern as the one passed to DateTimeUtils, so checkDays can compare its
     * output with the text of mCur.
     */
    private SimpleDateFormat mSdf = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * 86,400,000 ms; the product fits in an int before it is widened to long.
     */
    private final long ONE_DAYTIMES = 24 * 60 * 60 * 1000;
    private View mBg;

    public static ManageAttenFragment newInstance() {
        ManageAttenFragment fragment = new ManageAttenFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        mContentView = LayoutInflater.from(getActivity()).inflate(R.layout.manage_atten_layout, null);
        mFooterView = LayoutInflater.from(getActivity()).inflate(R.layout.managerment_atten_footerview, null);
        mPre = (TextView) mContentView.findViewById(R.id.pre);
        mCur = (TextView) mContentView.findViewById(R.id.cur);
        mNext = (TextView) mContentView.findViewById(R.id.next);
        mGroup = (RadioGroup) mContentView.findViewById(R.id.radio);
        mListView = (XListView) mContentView.findViewById(R.id.listview);
        mBg = mContentView.findViewById(R.id.activity_bg);
        // The picker starts at yesterday, the latest day that checkDays allows.
        mTime = System.currentTimeMillis() - ONE_DAYTIMES;
        mCur.setText(DateTimeUtils.TimeLong2Date("yyyy-MM-dd", mTime));
        mPre.setOnClickListener(this);
        mNext.setOnClickListener(this);
        // Must run after mCur has its text, since checkDays reads the shown day from that view.
        checkDays();
        mGroup.setOnCheckedChangeListener(this);
        mListView.addFooterView(mFooterView);
        // Both pull gestures are off and no XListView listener is set here, so the list never
        // triggers onRefresh or onLoadMore.
        mListView.setPullLoadEnable(false);
        mListView.setPullRefreshEnable(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return mContentView;
    }

    /**
     * Shows the progress dialog and sends the request; onEventMainThread closes the dialog for any
     * result.
     */
    private void initData(long day, AttendanceDutyType type) {
        showProgressDialog(getActivity(), "", true, null);
        CoreService.getInstance().getGroupManager().getAttendance(day, type);
    }

    public void onEventMainThread(GroupAttenEvent event) {
        disProgressDialog();
        switch (event.getEventType()) {
            // Results are routed by event type, not by mType; each success clears its own list
            // first so rows from another day never mix in.
            case GET_TEACHER_ATTENDANCE_SUCCESS:
                mTeachers.clear();
                if(!CollectionUtils.isEmpty(event.getGardenList())){
                    mTeachers.addAll(event.getGardenList());
                    mBg.setVisibility(View.GONE);
                }else{
                    mBg.setVisibility(View.VISIBLE);
                }
                mAdapter = new AttenAdapter(getActivity(), mTeachers);
                mListView.setAdapter(mAdapter);
                break;
            // Failures keep the rows already shown and only display the message.
            case GET_TEACHER_ATTENDANCE_FAILED:
                showToast(event.getMsg());
                break;
            case GET_CHILD_ATTENDANCE_SUCCESS:
                mChilds.clear();
                if(!CollectionUtils.isEmpty(event.getGardenList())){
                    mChilds.addAll(event.getGardenList());
                    mBg.setVisibility(View.GONE);
                }else{
                    mBg.setVisibility(View.VISIBLE);
                }
                mAdapter = new AttenAdapter(getActivity(), mChilds);
                mListView.setAdapter(mAdapter);
                break;
            case GET_CHILD_ATTENDANCE_FAILED:
                showToast(event.getMsg());
                break;
        }
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {

    }

    /**
     * 集团幼儿园的出勤信息的适配器
     */
    class AttenAdapter extends BaseAdapter {
        Context mContext;
        List<GroupAttendanceInfo> mInfos;

        public AttenAdapter(Context context, List<GroupAttendanceInfo> infos) {
            mContext = context;
            mInfos = infos;
        }

        @Override
        public int getCount() {
            return mInfos.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        /**
         * Positions cycle 0, 1, 2 by modulo 3 to pick one of three ring colours; getViewTypeCount
         * returns 3 to match.
         */
        @Override
        public int getItemViewType(int position) {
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
            // A row is inflated once and afterwards recycled through the holder kept in its tag.
            if (convertView == null) {
                viewHolder = new ViewHolder();
                convertView = LayoutInflater.from(mContext).inflate(R.layout.manage_atten_item, null);
                viewHolder.mName = (TextView) convertView.findViewById(R.id.garden_name);
                viewHolder.mAttenNum = (TextView) convertView.findViewById(R.id.atten_num);
                viewHolder.mTotal = (TextView) convertView.findViewById(R.id.atten_total);
                viewHolder.LeaveNum = (TextView) convertView.findViewById(R.id.leave_num);
                viewHolder.mProgress = (RoundProgressBar) convertView.findViewById(R.id.progress);
                viewHolder.mPrecent = (TextView) convertView.findViewById(R.id.percent);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            viewHolder.mName.setText(mInfos.get(position).gardenName);
            viewHolder.mAttenNum.setText(String.valueOf(mInfos.get(position).dutyYes));
            // The total is dutyYes plus dutyNo; e.g. 18 and 2 show as 18 and /20.
            viewHolder.mTotal.setText("/" + String.valueOf(mInfos.get(position).dutyYes + mInfos.get(position).dutyNo));
            // The ratio comes from the same two counts and is cut to an int for both the ring and
            // the text, e.g. 89.7 becomes 89.
            float p = Utils.valuePrecent(mInfos.get(position).dutyYes,mInfos.get(position).dutyYes+mInfos.get(position).dutyNo);
            viewHolder.mProgress.setProgress((int)p);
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
            TextView mName;
            TextView mAttenNum;
            TextView mTotal;
            TextView LeaveNum;
            RoundProgressBar mProgress;
            TextView mPrecent;
        }

    }

    @Override
    public void appear() {
        // Fetches for the current type only while its cache is empty, so returning to the fragment
        // reuses loaded rows.
        if(mType == AttendanceDutyType.Att_TYPE_CHILD&&mChilds.size()==0){
            initData(mTime,AttendanceDutyType.Att_TYPE_CHILD);
        }else if(mType == AttendanceDutyType.Att_TYPE_TEACHER&&mTeachers.size()==0){
            initData(mTime,AttendanceDutyType.Att_TYPE_TEACHER);
        }
    }

    @Override
    public void onClick(View v) {
        // Moves one day back or forward; mNext only has this listener while checkDays allows it,
        // so next cannot move past yesterday.
        if (v == mPre) {
            mTime = mTime - ONE_DAYTIMES;
        } else if (v==mNext){
            mTime = mTime +ONE_DAYTIMES;
        }
        mCur.setText(DateTimeUtils.TimeLong2Date("yyyy-MM-dd", mTime));
        checkDays();
        // Reloads only the current type for the new day; the other type's cache keeps rows from
        // the earlier day.
        initData(mTime,mType);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Reads the checked id from the group instead of the argument; an id other than the two
        // buttons keeps mType but still reloads.
        int checkid = group.getCheckedRadioButtonId();
        if (checkid == R.id.radio1) {
            mType = AttendanceDutyType.Att_TYPE_CHILD;
        } else if (checkid == R.id.radio2) {
            mType = AttendanceDutyType.Att_TYPE_TEACHER;
        }
        initData(mTime,mType);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaches the reused content view from its old container, because a View that still has a
        // parent cannot be added again when onCreateView returns it.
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
     * Compares yyyy-MM-dd strings, which sort in date order because every field is zero-padded.
     * When yesterday is not later than the shown day, next gets the grey arrow and loses its
     * listener; otherwise the black arrow and the listener return. Example: showing yesterday
     * compares equal, giving 0, so next is disabled.
     */
    private void checkDays(){
            String curTime = mSdf.format(new Date(System.currentTimeMillis()-ONE_DAYTIMES));
            String szTime = mCur.getText().toString();
            if (curTime.compareToIgnoreCase(szTime) <= 0) {
                mNext.setCompoundDrawablesWithIntrinsicBounds(null, null, getActivity().getResources().getDrawable(R.drawable.grey_right_arrow), null);
                mNext.setOnClickListener(null);
            }else{
                mNext.setCompoundDrawablesWithIntrinsicBounds(null, null, getActivity().getResources().getDrawable(R.drawable.black_right_arrow), null);
                mNext.setOnClickListener(this);
            }
    }
}
