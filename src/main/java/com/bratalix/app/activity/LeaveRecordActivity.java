/*
 * Lists leave requests and shows one in a detail dialog where an approver can approve it with a
 * reply. onCreate resets a counter chosen by the "from" extra, then fetches the latest leaves.
 * Pull-to-refresh fetches the latest page again, and load-more asks for history older than the
 * last loaded leave id. LeaveEvent results arrive in onEventMainThread, which replaces or appends
 * to leaveList, sets load-more from hasMore, and on approval marks the open dialog's leave
 * APPROVED. Tapping a row builds a LeaveRecordDialog that stacks labelled rows into a scroll view.
 */
package com.bratalix.app.activity;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.bratalix.app.R;
import com.bratalix.app.BratalixApp;
import com.bratalix.app.adapter.LeaveRecordAdapter;
import com.bratalix.app.base.BaseActivity;
import com.bratalix.app.util.DateTimeUtils;
import com.bratalix.app.util.ImageUtils;
import com.bratalix.app.view.VariableScrollView;
import com.bratalix.rpc.proto.LeaveStatus;
import com.bratalix.sdk.event.attendance.LeaveEvent;
import com.bratalix.sdk.modle.Leave;
import com.bratalix.sdk.utils.CollectionUtils;
import com.bratalix.sdk.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import me.maxwin.view.XListView;

public class LeaveRecordActivity extends BaseActivity implements AdapterView.OnItemClickListener,XListView.IXListViewListener {
	private XListView mXListView;
	private List<Leave> leaveList;
	private LeaveRecordAdapter adapter;
	private LeaveRecordDialog dialog;

	/**
	 * Row labels for the dialog, indexed by row position. They are loaded in initView, so a dialog
	 * can only label its rows after that has run.
	 */
	private String[] mStates = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentLayout(R.layout.leave_record_layout);
		// "myLeave" resets the "approve" counter; any other value, including a missing extra,
		// resets "rest".
		String action = getIntent().getStringExtra("from");
		if("myLeave".equals(action)){
			getService().getCounterManager().resetCounter("approve");
		}else{
			getService().getCounterManager().resetCounter("rest");
		}
		init();
		initView();
		initData();
	}

	private void init() {
		setTitle(getResources().getString(R.string.leave_record_title));
		setLeftBack("", true, false);
		setRightNext(false, "", 0);
	}

	private void initView() {
		mXListView = (XListView) findViewById(R.id.xListView);
		mXListView.setOnItemClickListener(this);
		mXListView.setPullLoadEnable(false);
		mXListView.setXListViewListener(this);
		mStates = mContext.getResources().getStringArray(
				R.array.leave_record_info);
	}

	private void initData() {
		leaveList = new ArrayList<Leave>();
		adapter = new LeaveRecordAdapter(this,leaveList);
		mXListView.setAdapter(adapter);
		getService().getAttendanceManager().getLatestLeaves();
		showProgressDialog(this, "", true, null);
	}

	public void onEventMainThread(LeaveEvent event) {
		// Events arriving while isActivity is false are dropped whole, including the
		// progress-dialog dismissal.
		if(isActivity){
			disProgressDialog();
			switch (event.getEvent()) {
			case FETCH_LATEST_LEAVE_SUCCESS:
				// A latest fetch replaces the list, while a history fetch below appends to it.
				leaveList.clear();
				leaveList.addAll(event.getLeaves());
				mXListView.setPullLoadEnable(event.isHasMore());
				mXListView.stopRefresh();
				adapter.notifyDataSetChanged();
				break;
			case FETCH_LATEST_LEAVE_FAILED:
				mXListView.setPullLoadEnable(false);
				mXListView.stopRefresh();
				showToast(event.getMsg());
				break;
			case FETCH_HISTORY_LEAVE_SUCCESS:
				leaveList.addAll(event.getLeaves());
				mXListView.setPullLoadEnable(event.isHasMore());
				mXListView.stopLoadMore();
				adapter.notifyDataSetChanged();
				break;
			case FETCH_HISTORY_LEAVE_FAILED:
				mXListView.stopLoadMore();
				Toast.makeText(this, event.getMsg(),  Toast.LENGTH_LONG).show();
				break;
			// The dialog's mLeave is the same object taken from leaveList, so changing its status
			// here updates the matching row after notifyDataSetChanged.
			case APPROVE_LEAVE_SUCCESS:
				if(dialog != null){
					dialog.dismiss();
					if(dialog.mLeave != null){
						dialog.mLeave.setStatus(LeaveStatus.APPROVED);
						adapter.notifyDataSetChanged();
					}
				}
				break;
			case APPROVE_LEAVE_FAILED:
				showToast(event.getMsg());
				break;
			}
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// position 0 is the list header
		if(position>0&&position<=leaveList.size()){
			dialog = new LeaveRecordDialog(this,leaveList.get(position-1));
			dialog.builder();
			dialog.show();
		}

	}

	/**
	 * Non-static inner class, so it calls the activity's getService and showProgressDialog
	 * directly.
	 */
	class LeaveRecordDialog implements android.view.View.OnClickListener {

		Context mContext;
		private Dialog mDialog;
		private Display mDisplay;
		private View mDismissBtn;
		private VariableScrollView mScrollViewt;

		private ImageView mInfoHead;
		private TextView mInfoName;
		private TextView mInfoTimeStemp;
		private RelativeLayout mInfoItem;

		private View mTeacherView;
		private Button mApprove;
		
		private EditText mReply;

		private Leave mLeave;
		
		public LeaveRecordDialog(Context context , Leave leave) {
			mContext = context;
			mLeave = leave;
			WindowManager windowManager = (WindowManager) context
					.getSystemService(Context.WINDOW_SERVICE);
			mDisplay = windowManager.getDefaultDisplay();
		}

		/**
		 * Must run before show or dismiss, because mDialog is only created here.
		 */
		public LeaveRecordDialog builder() {
			initView(R.layout.leave_record_dialog_layout);
			return this;
		}

		private void initView(int layout) {
			View view = LayoutInflater.from(mContext).inflate(layout, null);
			initView(view);
			view.setMinimumWidth(mDisplay.getWidth());
			mDialog = new Dialog(mContext, R.style.DialogStyle);
			mDialog.setContentView(view);
			Window dialogWindow = mDialog.getWindow();
			dialogWindow.setGravity(Gravity.CENTER);
			WindowManager.LayoutParams lp = dialogWindow.getAttributes();
			lp.x = 0; // 新位置X坐标
			lp.y = 0; // 新位置Y坐标
			dialogWindow.setAttributes(lp);
		}

		private void initView(View view) {
			mDismissBtn = view.findViewById(R.id.dialog_dismiss);
			mDismissBtn.setOnClickListener(this);
			mInfoHead = (ImageView) view.findViewById(R.id.leave_record_head);
			mInfoName = (TextView) view
					.findViewById(R.id.leave_record_info_name);
			mInfoTimeStemp = (TextView) view
					.findViewById(R.id.leave_record_info_timestemp);
			mScrollViewt = (VariableScrollView) view
					.findViewById(R.id.leave_record_vri_scrollview);
			
			mTeacherView = view.findViewById(R.id.leave_record_teacher_layout);
			mApprove = (Button) view.findViewById(R.id.leave_record_teacher_btn);
			mReply = (EditText) view.findViewById(R.id.leave_record_teacher_edit);
			
			// VersionType 0, or a leave already approved, hides the approval panel. Values 1 and 2
			// wire the approve button. Any other value leaves the panel visible with no click
			// handler.
			if(BratalixApp.VersionType == 0 || mLeave.getStatus() == LeaveStatus.APPROVED) {
				mTeacherView.setVisibility(View.GONE);
			}else if(BratalixApp.VersionType == 1 || BratalixApp.VersionType == 2){
				mApprove.setOnClickListener(this);
			}
			
			if (mLeave != null) {
				ImageLoader.getInstance().displayImage(mLeave.getUserAvatar(), mInfoHead,ImageUtils.DIO_USER_ICON);
				mInfoName.setText(mLeave.getUserName());
				mInfoTimeStemp.setText(DateTimeUtils.formatRelativeDate(mLeave.getCreteOn()));
				
				
				addItem(mLeave.getReason());
				// Days are rounded for display, e.g. 1.5 becomes 2天.
				addItem(Math.round(mLeave.getDays())+"天");
				
				// Each leave date is formatted as month and day, and all are joined with 、 into a
				// single row.
				if (!CollectionUtils.isEmpty(mLeave.getDates())){
					List<String> leaveDates = new ArrayList<String>(mLeave.getDates().size());
					for (Long time : mLeave.getDates()){
						leaveDates.add(DateTimeUtils.TimeLong2Date("MM月dd日",time));
					}
					addItem(StringUtils.join(leaveDates, "、"));
				}
				
				if (mLeave.getStatus() == LeaveStatus.APPLIED){
					addItem("待处理");
				}else if (mLeave.getStatus() == LeaveStatus.APPROVED){
					if (!TextUtils.isEmpty(mLeave.getReplyUserName())){
						addItem(mLeave.getReplyUserName() + "老师已处理");
					}else{
						addItem("老师已处理");
					}
					
					if (!StringUtils.isBlank(mLeave.getReply())){
						addItem(mLeave.getReply());
					}
				}
			}
			
			showLastSapn();
		}

		@Override
		public void onClick(View v) {
			if (v.getId() == R.id.dialog_dismiss) {
				dismiss();
			}else if(v.getId() == R.id.leave_record_teacher_btn && mLeave != null){
				// The reply is stored on the leave before the server answers, so the text stays on
				// it even if approval fails.
				String replayContent = mReply.getText().toString();
				mLeave.setReply(replayContent);
				getService().getAttendanceManager().approveLeave(mLeave.getLeaveId(), replayContent);
				showProgressDialog(mContext, "", true, null);
			}
		}

		public void addItem(String content) {
			mInfoItem = (RelativeLayout) LayoutInflater.from(mContext).inflate(
					R.layout.leave_record_info_item, null);

			TextView itemtitle = (TextView) mInfoItem
					.findViewById(R.id.leave_record_info_item_title);
			TextView itemcontent = (TextView) mInfoItem
					.findViewById(R.id.leave_record_info_item_content);
			mInfoItem.findViewById(R.id.leave_record_info_item_line);
			
			// The title is picked by how many rows exist already, so the nth row gets mStates[n];
			// past the array end it gets an empty title.
			itemtitle.setText(itemType(mScrollViewt.mContentLayout
					.getChildCount()));
			itemcontent.setText(content);
			// A row is attached only while the child count is at most mStates.length; with 5
			// labels, up to 6 rows are added, the sixth with an empty title.
			if(mScrollViewt.mContentLayout.getChildCount()<= mStates.length)
			mScrollViewt.mContentLayout.addView(mInfoItem);

		}
		
		/**
		 * mInfoItem is the row inflated by the last addItem call; this shows the separator line
		 * found in that row's last child view.
		 */
		private void showLastSapn(){
			if(mInfoItem.getChildCount()>0){
				View itemLayout = mInfoItem.getChildAt(mInfoItem.getChildCount()-1);
				View line = itemLayout.findViewById(R.id.leave_record_info_item_line);
				line.setVisibility(View.VISIBLE);
			}
		}

		private String itemType(int count) {
			return count < mStates.length?mStates[count]:"";
			
		}

		public void show() {
			mDialog.show();
		}

		public void dismiss() {
			mDialog.dismiss();
		}

	}

	@Override
	public void onRefresh() {
		// Takes the same event path as the first load, so a success replaces the list.
		getService().getAttendanceManager().getLatestLeaves();
		
	}

	@Override
	public void onLoadMore() {
		// With an empty list no history request is sent.
		if(!CollectionUtils.isEmpty(leaveList)){
			// The oldest loaded leave's id is the cursor for the next history page.
			Leave lastItem = leaveList.get(leaveList.size() - 1);
			getService().getAttendanceManager().getHistoryLeaves(lastItem.getLeaveId());
		}
		
	}

}
