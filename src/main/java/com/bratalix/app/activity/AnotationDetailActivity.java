/*
 * Shows one teacher leave request passed in through the Intent. While the request is APPLIED, it
 * offers a reply box of up to 200 characters with a live counter. initView fills every field from
 * the TeacherLeave and hides either the existing-reply rows or the reply form, depending on
 * status. The agree and refuse buttons send the decision to the attendance manager. The LeaveEvent
 * handler then passes the reply and status back to the caller with result code REPLY and finishes,
 * while MaxLengthWatcher keeps the counter up to date.
 */
package com.bratalix.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bratalix.app.R;
import com.bratalix.app.base.BaseActivity;
import com.bratalix.app.util.TextUtils;
import com.bratalix.rpc.proto.LeaveStatus;
import com.bratalix.rpc.proto.LeaveTimeType;
import com.bratalix.rpc.proto.LeaveType;
import com.bratalix.sdk.event.attendance.LeaveEvent;
import com.bratalix.sdk.modle.TeacherLeave;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 
 * 请假申请
 */
public class AnotationDetailActivity extends BaseActivity {
	private TextView tv_applicant, tv_apply_time, tv_leave_type, tv_start_time, tv_end_time, tv_leave_num, tv_leave_reason, tv_leave_reply,
	tv_reply_person, tv_remain_num;
	private EditText et_content;
	private String reply;
	private LeaveStatus status;
	private TeacherLeave leave;
	/**
	 * sdf1 formats the full apply time to the minute, and sdf2 gives only month and day for the
	 * start and end dates, which formatTime follows with a half-day marker.
	 */
	private SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd HH:mm");
	private SimpleDateFormat sdf2 = new SimpleDateFormat("MM-dd");
	/**
	 * This result code is set for a successful approval and for a leave already handled by someone
	 * else; a failed approval finishes without setting a result.
	 */
	private int REPLY = 1;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentLayout(R.layout.activity_anotation_detail);
		// The leave extra has to be present, because initView reads its fields directly.
		leave = (TeacherLeave) getIntent().getSerializableExtra("leave");
		initView();
	}

	private void initView() {
		setLeftBack("返回", true, false);
		setTitle("审批详情");
		// A pending (APPLIED) leave hides the reply and replier rows with their divider lines; any
		// other status hides the ll_reply input block.
		if(leave.getStatus()==LeaveStatus.APPLIED){
			findViewById(R.id.rl_leave_reply).setVisibility(View.GONE);
			findViewById(R.id.line).setVisibility(View.GONE);
			findViewById(R.id.rl_reply_person).setVisibility(View.GONE);
			findViewById(R.id.line1).setVisibility(View.GONE);
		}else{
			findViewById(R.id.ll_reply).setVisibility(View.GONE);
		}
		tv_applicant = (TextView) findViewById(R.id.tv_applicant);
		tv_apply_time = (TextView) findViewById(R.id.tv_apply_time);
		tv_leave_type = (TextView) findViewById(R.id.tv_leave_type);
		tv_start_time = (TextView) findViewById(R.id.tv_start_time);
		tv_end_time = (TextView) findViewById(R.id.tv_end_time);
		tv_leave_num = (TextView) findViewById(R.id.tv_leave_num);
		tv_leave_reason = (TextView) findViewById(R.id.tv_leave_reason);
		tv_leave_reply = (TextView) findViewById(R.id.tv_leave_reply);
		tv_reply_person = (TextView) findViewById(R.id.tv_reply_person);
		et_content = (EditText) findViewById(R.id.et_content);
		tv_remain_num = (TextView) findViewById(R.id.tv_remain_num);
		tv_applicant.setText(leave.getApplyUserName());
		tv_apply_time.setText(sdf1.format(new Date(leave.getCreatedOn())));
		setLeaveType(leave.getLeaveType());
		formatTime(tv_start_time, leave.getBeginDate(), leave.getBeginTimeType());
		formatTime(tv_end_time, leave.getEndDate(), leave.getEndTimeType());
		// The day count is a double, shown through formatDouble and followed by the 天 suffix.
		tv_leave_num.setText(com.bratalix.app.util.TextUtils.formatDouble(leave.getDays()) + "天");
		tv_leave_reason.setText(leave.getReason());
		tv_leave_reply.setText(leave.getReply());
		tv_reply_person.setText(leave.getReplyUserName());
		
		findViewById(R.id.bt_refuse).setOnClickListener(this);
		findViewById(R.id.bt_agree).setOnClickListener(this);
		et_content.addTextChangedListener(new MaxLengthWatcher(200, et_content));
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		if(v.getId() == R.id.bt_refuse){
			// An empty box leaves reply unchanged, which means null unless an earlier click had
			// set it, and that value is what gets sent and later returned.
			if(!android.text.TextUtils.isEmpty(et_content.getText())){
				reply = et_content.getText().toString();
			}
			// status is remembered so the success handler can return it; the two button branches
			// differ only in the LeaveStatus they send.
			status = LeaveStatus.REFUSE;
			getService().getAttendanceManager().teacherApproveLeave(leave.getLeaveId(), reply, LeaveStatus.REFUSE);
			showProgressDialog(mContext, "", true, null);
		}
		if(v.getId() == R.id.bt_agree){
			if(!android.text.TextUtils.isEmpty(et_content.getText())){
				reply = et_content.getText().toString();
			}
			status = LeaveStatus.APPROVED;
			getService().getAttendanceManager().teacherApproveLeave(leave.getLeaveId(), reply, LeaveStatus.APPROVED);
			showProgressDialog(mContext, "", true, null);
		}
	}
	
	/**
	 * Any leave type not listed here leaves the text view as the layout set it.
	 */
	private void setLeaveType(LeaveType leaveType){
		if(leaveType== LeaveType.SCK)tv_leave_type.setText("病假");
		if(leaveType==LeaveType.UNP)tv_leave_type.setText("事假");
		if(leaveType==LeaveType.YEAR)tv_leave_type.setText("年假");
		if(leaveType==LeaveType.MARRY)tv_leave_type.setText("婚假");
		if(leaveType==LeaveType.PAT)tv_leave_type.setText("陪产假");
		if(leaveType==LeaveType.BER)tv_leave_type.setText("丧假");
		if(leaveType==LeaveType.MATERNITY)tv_leave_type.setText("产假");
	}
	
	/**
	 * The half-day marker is appended to the MM-dd text: AM adds 上午, PM adds 下午, and any other
	 * value, null included, adds nothing.
	 */
	private void formatTime(TextView view,long date,LeaveTimeType timeType){
		String time = sdf2.format(new Date(date));
		String type = "";
		if(timeType== LeaveTimeType.AM)type = "上午";
		if(timeType==LeaveTimeType.PM)type = "下午";
		view.setText(time+type);
	}
	
	public void onEventMainThread(LeaveEvent event) {
		disProgressDialog();
		// A fresh Intent is built for every event, and it is only used when a result is set.
		Intent intent = new Intent();
		switch (event.getEvent()) {
		case TEACHER_APPROVE_SUCCESS://审批成功
			intent.putExtra("reply", reply);
			intent.putExtra("status", status);
			setResult(REPLY, intent);
			finish();
			break;
		case TEACHER_APPROVE_FAILED:
			showToast(event.getMsg());
			finish();
			break;
		// Another approver has already acted, so the caller gets isrefresh=true instead of a reply
		// and status.
		case TEACHER_APPROVE_BY_ANOTHER:
			showToast(event.getMsg());
			intent.putExtra("isrefresh", true);
			setResult(REPLY, intent);
			finish();
			break;
		default:
			break;
		}
	}
		/**
		 * 编辑框字数限制 
		 */
	public class MaxLengthWatcher implements TextWatcher{

		private int maxLen=0;
		private EditText editText=null;
		
		public MaxLengthWatcher(int maxLen, EditText editText) {
			this.maxLen = maxLen;
			this.editText = editText;
		}

		@Override
		public void afterTextChanged(Editable arg0) {
			
		}

		@Override
		public void beforeTextChanged(CharSequence arg0, int arg1, int arg2,
				int arg3) {
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
			// The counter shows the current length followed by a space, not the number of
			// characters left.
			tv_remain_num.setText(s.length()+" ");
			Editable editable = editText.getText();
            int len = editable.length();
            // Reaching maxLen only shows a toast and leaves the text as typed, so at 200
            // characters or more the toast repeats on every change.
            if(len >= maxLen) {
                   showToast(getResources().getString(R.string.edit_number_count));
            }
		}

	}
}
