/*
 * Shows a pull-to-refresh list of teacher leave requests: the signed-in user's own when the "from"
 * extra is "myLeave", otherwise all of them, requested with user id 0L. The activity resets a
 * counter, asks the attendance manager for the latest page, and fills leaveList when
 * TeacherLeaveEvent results arrive on the main thread. Load-more requests use the last item's
 * leave id and append their page. Tapping a row opens AnotationDetailActivity when "from" is
 * "otherLeave", then patches that record from its result; any other value shows the record in a
 * LeaveRecordDialog built from titled rows.
 */
package com.bratalix.app.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.bratalix.app.R;
import com.bratalix.app.adapter.AttenAnotationAdapter;
import com.bratalix.app.base.BaseActivity;
import com.bratalix.app.util.DateTimeUtils;
import com.bratalix.app.util.ImageUtils;
import com.bratalix.app.util.TextUtils;
import com.bratalix.app.view.VariableScrollView;
import com.bratalix.rpc.proto.LeaveStatus;
import com.bratalix.rpc.proto.LeaveTimeType;
import com.bratalix.rpc.proto.LeaveType;
import com.bratalix.sdk.event.attendance.TeacherLeaveEvent;
import com.bratalix.sdk.modle.TeacherLeave;
import com.bratalix.sdk.utils.CollectionUtils;
import com.bratalix.sdk.utils.StringUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import me.maxwin.view.XListView;

public class TeacherLeaveRecordActivity extends BaseActivity implements AdapterView.OnItemClickListener, XListView.IXListViewListener
{

    private XListView mXListView;

    /**
     * Row titles from R.array.tea_leave_record_info; the dialog picks each row's title by the
     * row's index and stops adding rows past this array's length.
     */
    private String[] mStates = null;

    private AttenAnotationAdapter adapter;

    /**
     * Used by the dialog's formatTime; a date on 5 March prints as "03-05".
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("MM-dd");

    /**
     * Shared with the adapter: it is filled and cleared in place and followed by
     * notifyDataSetChanged, and it is never replaced after initData.
     */
    private List<TeacherLeave> leaveList;

    private LeaveStatus status;

    private String reply;

    private String from;

    /**
     * Request code for AnotationDetailActivity, matched again in onActivityResult.
     */
    private int MSGREQUEST = 1;

    /**
     * Index into leaveList of the record opened in the detail screen, set before
     * startActivityForResult and read when the result comes back; -1 until the first such tap.
     */
    private int clickPos = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.leave_record_layout);
        from = getIntent().getStringExtra("from");
        // 重置计数器
        if (("myLeave").equals(from))
        {
            getService().getCounterManager().resetCounter("teacher_approve");
        }
        else
        {
            getService().getCounterManager().resetCounter("teacher_rest");
        }
        // initView must run before initData, because initData attaches the adapter to mXListView
        // and starts the first request.
        init();
        initView();
        initData();
    }

    /**
     * 初始化Title 和左上右上的按钮
     */
    private void init()
    {
        setTitle(getResources().getString(R.string.leave_record_title));
        setLeftBack("", true, false);
        setRightNext(false, "", 0);
    }

    /**
     * 初始化VIew
     */
    private void initView()
    {
        mXListView = (XListView) findViewById(R.id.xListView);
        mXListView.setOnItemClickListener(this);
        // Load-more stays off until a successful response reports that more pages exist.
        mXListView.setPullLoadEnable(false);
        mXListView.setXListViewListener(this);
        mStates = mContext.getResources().getStringArray(R.array.tea_leave_record_info);
    }

    private void initData()
    {
        leaveList = new ArrayList<TeacherLeave>();
        if ("myLeave".equals(from))
        {
            // The adapter's third argument is true only for the user's own list.
            adapter = new AttenAnotationAdapter(this, leaveList, true);
        }
        else
        {
            adapter = new AttenAnotationAdapter(this, leaveList, false);
        }
        mXListView.setAdapter(adapter);

        if ("myLeave".equals(from))
        {
            getService().getAttendanceManager().getLatestTeacherLeave(user.getUserId());
        }
        else
        {
            getService().getAttendanceManager().getLatestTeacherLeave(0L);
        }
        // Dismissed by the first TeacherLeaveEvent handled while the activity is active.
        showProgressDialog(this, "", true, null);
    }

    /**
     * 事件监听
     * 
     * @param event
     */
    public void onEventMainThread(TeacherLeaveEvent event)
    {
        // Events that arrive while isActivity is false are dropped entirely, including the
        // progress-dialog dismissal and the list update.
        if (isActivity)
        {
            disProgressDialog();
            switch (event.getEvent())
            {
            case GET_LATEST_TEACHER_LEAVE_SUCCESS:
                // A latest-page result replaces the whole list; a history result below only
                // appends.
                leaveList.clear();
                leaveList.addAll(event.getLeaves());
                mXListView.setPullLoadEnable(event.isHasMore());
                mXListView.stopRefresh();
                adapter.notifyDataSetChanged();
                break;

            case GET_LATEST_TEACHER_LEAVE_FAILED:
                // After a failed refresh, load-more is switched off, so paging resumes only after
                // a later successful refresh.
                mXListView.setPullLoadEnable(false);
                mXListView.stopRefresh();
                showToast(event.getMsg());
                break;

            case GET_HIS_TEACHER_LEAVE_SUCCESS:
                leaveList.addAll(event.getLeaves());
                mXListView.setPullLoadEnable(event.isHasMore());
                mXListView.stopLoadMore();
                adapter.notifyDataSetChanged();
                break;

            // A failed history page leaves load-more enabled, so pulling up again retries from the
            // same last leave id.
            case GET_HIS_TEACHER_LEAVE_FAILED:
                mXListView.stopLoadMore();
                showToast(event.getMsg());
                break;
            default:
                break;
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        // The list counts a header row at position 0, so position 1 maps to leaveList index 0;
        // positions outside 1..size are ignored.
        if (position > 0 && position <= leaveList.size())
        {
            if (("otherLeave").equals(from))
            {
                clickPos = position - 1;
                Intent intent = new Intent();
                intent.setClass(mContext, AnotationDetailActivity.class);
                intent.putExtra("leave", leaveList.get(position - 1));
                startActivityForResult(intent, MSGREQUEST);
            }
            else
            {
                // A fresh dialog is made on every tap; builder() must be called before show(),
                // since it creates the Dialog that show() uses.
                this.dialog = new LeaveRecordDialog(this, leaveList.get(position - 1));
                this.dialog.builder();
                this.dialog.show();
            }
        }
    }

    private LeaveRecordDialog dialog;

    @Override
    public void onRefresh()
    {
        // Uses the same user-id choice as initData; the result comes back as
        // GET_LATEST_TEACHER_LEAVE_SUCCESS and replaces the list.
        if (("myLeave").equals(from))
        {
            getService().getAttendanceManager().getLatestTeacherLeave(user.getUserId());
        }
        else
        {
            getService().getAttendanceManager().getLatestTeacherLeave(0L);
        }
    }

    @Override
    public void onLoadMore()
    {
        // The last loaded leave id is the paging cursor, e.g. a list ending in id 57 asks for
        // history after 57; an empty list sends no request.
        if (("myLeave").equals(from))
        {
            if (!CollectionUtils.isEmpty(leaveList))
            {
                TeacherLeave lastItem = leaveList.get(leaveList.size() - 1);
                getService().getAttendanceManager().getHistoryTeacherLeave(user.getUserId(), lastItem.getLeaveId());
            }
        }
        else
        {
            if (!CollectionUtils.isEmpty(leaveList))
            {
                TeacherLeave lastItem = leaveList.get(leaveList.size() - 1);
                getService().getAttendanceManager().getHistoryTeacherLeave(0L, lastItem.getLeaveId());
            }
        }
    }

    /**
     * 弹框界面
     */
    class LeaveRecordDialog implements android.view.View.OnClickListener
    {
        private Display mDisplay;

        private Dialog mDialog;

        private ImageView mInfoHead;

        private TextView mInfoName;

        private TextView mInfoTimeStemp;

        private RelativeLayout mInfoItem;

        Context mContext;

        private TeacherLeave mLeave;

        private VariableScrollView mScrollViewt;

        private View mTeacherView;

        private View mDismissBtn;

        /**
         * Only stores the context, the record and the default display; the views are built later
         * by builder().
         */
        public LeaveRecordDialog(Context context, TeacherLeave leave)
        {
            this.mContext = context;
            this.mLeave = leave;
            WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            Display display = windowManager.getDefaultDisplay();
            mDisplay = display;
        }

        /**
         * bulider 的时候初始化view
         */
        public LeaveRecordDialog builder()
        {
            initView(R.layout.leave_record_dialog_layout);
            return this;
        }

        /**
         * 初始化view
         * 
         * @param layout
         */
        private void initView(int layout)
        {
            View view = LayoutInflater.from(mContext).inflate(layout, null);
            initView(view);
            // The dialog view gets at least the display's width.
            view.setMinimumWidth(mDisplay.getWidth());
            mDialog = new Dialog(mContext, R.style.DialogStyle);
            mDialog.setContentView(view);

            Window dialogWindow = mDialog.getWindow();
            dialogWindow.setGravity(Gravity.CENTER);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            // With CENTER gravity, zero x and y offsets keep the window exactly centred.
            lp.x = 0;
            lp.y = 0;
            dialogWindow.setAttributes(lp);
        }

        /**
         * 根据layout 和按钮控件做连接
         * 
         * @param view
         */
        private void initView(View view)
        {
            mDismissBtn = view.findViewById(R.id.dialog_dismiss);
            mDismissBtn.setOnClickListener(this);
            mInfoHead = (ImageView) view.findViewById(R.id.leave_record_head);
            mInfoName = (TextView) view.findViewById(R.id.leave_record_info_name);
            mInfoTimeStemp = (TextView) view.findViewById(R.id.leave_record_info_timestemp);
            mScrollViewt = (VariableScrollView) view.findViewById(R.id.leave_record_vri_scrollview);
            mTeacherView = view.findViewById(R.id.leave_record_teacher_layout);

            // The teacher section is hidden here in every case.
            mTeacherView.setVisibility(View.GONE);
            if (mLeave != null)
            {
                ImageLoader.getInstance().displayImage(mLeave.getApplyUserAvatar(), mInfoHead, ImageUtils.DIO_USER_ICON);
                mInfoName.setText(mLeave.getApplyUserName());
                mInfoTimeStemp.setText(DateTimeUtils.formatRelativeDate(mLeave.getCreatedOn()));
                // Call order fixes the row titles: each addItem takes mStates at the current row
                // count, so rows run type, begin, end, days, reason, status, then the reply if it
                // is not blank.
                setLeaveType(mLeave.getLeaveType());
                formatTime(mLeave.getBeginDate(), mLeave.getBeginTimeType());
                formatTime(mLeave.getEndDate(), mLeave.getEndTimeType());
                addItem(TextUtils.formatDouble(mLeave.getDays()) + "天");
                addItem(mLeave.getReason());
                if (mLeave.getStatus() == LeaveStatus.APPLIED)
                {
                    addItem("等待审核");
                }
                else if (mLeave.getStatus() == LeaveStatus.APPROVED)
                {
                    addItem("审核通过");
                    if (!StringUtils.isBlank(mLeave.getReply()))
                    {
                        addItem(mLeave.getReply());
                    }
                }
                else if (mLeave.getStatus() == LeaveStatus.REFUSE)
                {
                    addItem("审核拒绝");
                    if (!StringUtils.isBlank(mLeave.getReply()))
                    {
                        addItem(mLeave.getReply());
                    }
                }
            }
            showLastSapn();
        }

        /**
         * 设置请假的类型
         * 
         * @param leaveType
         */
        private void setLeaveType(LeaveType leaveType)
        {
            // A leave type matching none of these branches adds no row, so every later row takes
            // the title one index earlier.
            if (leaveType == LeaveType.SCK)
            {
                addItem("病假");
            }
            else if (leaveType == LeaveType.UNP)
            {
                addItem("事假");
            }
            else if (leaveType == LeaveType.YEAR)
            {
                addItem("年假");
            }
            else if (leaveType == LeaveType.MARRY)
            {
                addItem("婚假");
            }
            else if (leaveType == LeaveType.PAT)
            {
                addItem("陪产假");
            }
            else if (leaveType == LeaveType.BER)
            {
                addItem("丧假");
            }
            else if (leaveType == LeaveType.MATERNITY)
            {
                addItem("产假");
            }
        }

        private void formatTime(long date, LeaveTimeType timeType)
        {
            // Date plus a half-day label, e.g. 3 March with AM gives "03-03上午"; time types other
            // than AM and PM get no suffix.
            String time = sdf.format(new Date(date));
            String type = "";
            if (timeType == LeaveTimeType.AM)
            {
                type = "上午";
            }
            if (timeType == LeaveTimeType.PM)
            {
                type = "下午";
            }
            addItem(time + type);
        }

        @Override
        public void onClick(View v)
        {
            switch (v.getId())
            {
            case R.id.dialog_dismiss:
                dismiss();
                break;
            }
        }

        /**
         * 集成addVIew
         * 
         * @param content
         */
        public void addItem(String content)
        {
            // Each call inflates a new row and keeps it in mInfoItem; the title index is the
            // number of rows already in the content layout.
            mInfoItem = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.leave_record_info_item, null);
            TextView itemtitle = (TextView) mInfoItem.findViewById(R.id.leave_record_info_item_title);
            TextView itemcontent = (TextView) mInfoItem.findViewById(R.id.leave_record_info_item_content);
            mInfoItem.findViewById(R.id.leave_record_info_item_line);
            itemtitle.setText(itemType(mScrollViewt.mContentLayout.getChildCount()));
            itemcontent.setText(content);
            // Rows are added while the count is at most mStates.length, so a row at index length
            // is added with an empty title and later ones are dropped; with 5 titles the sixth row
            // shows "" and a seventh is discarded.
            if (mScrollViewt.mContentLayout.getChildCount() <= mStates.length)
            {
                mScrollViewt.mContentLayout.addView(mInfoItem);
            }
        }

        /**
         * 显示最后一个分割线
         */
        private void showLastSapn()
        {
            if (mInfoItem.getChildCount() > 0)
            {
                View itemLayout = mInfoItem.getChildAt(mInfoItem.getChildCount() - 1);
                itemLayout.findViewById(R.id.leave_record_info_item_line).setVisibility(View.VISIBLE);
            }
        }

        /**
         * 取第count行的标题
         * 
         * @param count
         * @return
         */
        private String itemType(int count)
        {
            // Indices past the title array give an empty title.
            return count < mStates.length ? mStates[count] : "";
        }

        public void show()
        {
            mDialog.show();
        }

        public void dismiss()
        {
            mDialog.dismiss();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // A null result intent, such as when the detail screen is left without setting one,
        // changes nothing.
        if (requestCode == MSGREQUEST && data != null)
        {
            boolean isRefresh = data.getBooleanExtra("isrefresh", false);
            if (isRefresh)
            {
                showProgressDialog(this, "", true, null);
                // Only the "otherLeave" list opens the detail screen, so the reload asks for all
                // teachers with 0L.
                getService().getAttendanceManager().getLatestTeacherLeave(0L);
            }
            else
            {
                // Without a reload, the tapped record is updated in place from the "reply" and
                // "status" extras and redrawn.
                leaveList.get(clickPos).setReply(data.getStringExtra("reply"));
                leaveList.get(clickPos).setStatus((LeaveStatus) data.getSerializableExtra("status"));
                adapter.notifyDataSetChanged();
            }
        }
    }
}
