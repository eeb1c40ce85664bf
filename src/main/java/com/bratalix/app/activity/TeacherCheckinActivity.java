/*
 * Shows a teacher's monthly attendance as a calendar grid with four summary counters, and lets the
 * user step back a month or forward as far as the current month. initView builds the widgets and
 * an empty calendar for today's month. initData and each month click show a progress dialog, store
 * the requested time in selectMonthLong, and ask the garden manager for that month. The reply
 * arrives as a TeacherLeaveEvent in onEventMainThread, which fills the counters and the adapter
 * for selectMonthLong, then updates the month label and the forward arrow through checkMonth. The
 * label text is shared state: month clicks parse it back with sdf to find the neighbouring month.
 */
package com.bratalix.app.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.bratalix.app.R;
import com.bratalix.app.BratalixApp;
import com.bratalix.app.adapter.TeacherAttendanceCalendarAdapter;
import com.bratalix.app.base.BaseActivity;
import com.bratalix.app.ui.dialog.DialogHelper;
import com.bratalix.app.ui.dialog.PopupWindowDialog;
import com.bratalix.app.util.PhoneUtils;
import com.bratalix.app.util.UmengData;
import com.bratalix.app.util.Utils;
import com.bratalix.app.view.MyGridView;
import com.bratalix.rpc.proto.EveryDayAttendance;
import com.bratalix.sdk.event.attendance.TeacherLeaveEvent;
import com.umeng.analytics.MobclickAgent;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class TeacherCheckinActivity extends BaseActivity {
	private ViewFlipper flipper;
	private MyGridView gridView;
	private TextView selectedMonth, prevMonth, nextMonth;
	private TeacherAttendanceCalendarAdapter adapter;
	private TextView tv_map1, tv_map2, tv_map3, tv_map4;
	private String TAG = TeacherCheckinActivity.class.getSimpleName();
	/**
	 * Formats and parses the month label as a four-digit year and a two-digit month with Chinese
	 * year and month characters; the fixed-width fields let checkMonth compare two labels as plain
	 * strings.
	 */
	SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月");
	private Button btn_leave;
	/**
	 * Index at which the grid is inserted into the flipper; it stays 0 in this class.
	 */
	private int gvFlag = 0;
	/**
	 * Millisecond time of the month last requested; it is set before each request so the response
	 * handler knows which year and month to lay out.
	 */
	private long selectMonthLong = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentLayout(R.layout.layout_teacher_checkin);
		initView();
		initData();
	}

	private void initData() {
		// Loads the current month on start; the dialog is dismissed when any TeacherLeaveEvent
		// arrives.
		showProgressDialog(this, "", true, null);
		selectMonthLong = System.currentTimeMillis();
		getService().getGardenManager().getTeacherAttendanceDys(user.getGardenId(), System.currentTimeMillis());
	}

	/**
	 * 初始化控件
	 */
	private void initView() {
		setTitle("我的考勤");
		setLeftBack("", true, false);
		setRightNext(false, "", R.drawable.ic_checkin_more);

		btn_leave = (Button) findViewById(R.id.btn_leave);
		btn_leave.setOnClickListener(this);
		// VersionType 1 and 2 pick the button colour; any other value keeps the layout's
		// background.
		if (BratalixApp.VersionType == 1) {
			btn_leave.setBackgroundResource(R.drawable.btn_login_bg_pink_selector);
		} else if (BratalixApp.VersionType == 2) {
			btn_leave.setBackgroundResource(R.drawable.btn_login_bg_red_selector);
		}
		selectedMonth = (TextView) findViewById(R.id.currentMonth); // 显示当前月份内容TextView
		prevMonth = (TextView) findViewById(R.id.prevMonth); // 显示前一月提示内容TextView
		nextMonth = (TextView) findViewById(R.id.nextMonth); // 显示后一月提示内容TextView

		tv_map1 = (TextView) findViewById(R.id.tv_map1);
		tv_map2 = (TextView) findViewById(R.id.tv_map2);
		tv_map3 = (TextView) findViewById(R.id.tv_map3);
		tv_map4 = (TextView) findViewById(R.id.tv_map4);

		selectedMonth.setText(sdf.format(new Date()));
		setListener();

		flipper = (ViewFlipper) findViewById(R.id.flipper);
		// Clearing the flipper leaves the calendar grid as its only child.
		flipper.removeAllViews();
		initGridView();
	}

	@Override
	public void onclickRightImg() {
		super.onclickRightImg();
		// Labels and icons are paired by index, and showContextMenu relies on position 0 being the
		// card record entry.
		showContextMenu(new String[] { "打卡记录", "请假记录" }, new int[] { R.drawable.checkin_dkjl, R.drawable.checkin_qjll });
	}

	public void showContextMenu(CharSequence[] departs, int[] resources) {
		final PopupWindowDialog dialog = DialogHelper.getPopDialogRight(this);
		dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

			@Override
			public void onDismiss(DialogInterface dialog) {

			}
		});

		dialog.setOnShowListener(new DialogInterface.OnShowListener() {

			@Override
			public void onShow(DialogInterface dialog) {

			}
		});

		// Position 0 opens the card record screen; any other position opens the leave record with
		// from set to myLeave and logs an analytics event chosen by VersionType.
		dialog.setItemsWithoutChk(departs, new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				dialog.dismiss();
				if (position == 0) {
					Intent intent = new Intent(BratalixApp.packageName + ".swingCardActivityAction");
					startActivity(intent);
				} else {
					Intent intent = new Intent(BratalixApp.packageName + ".teacherleaveRecordAction");
					intent.putExtra("from", "myLeave");
					startActivity(intent);
					if (BratalixApp.VersionType == 1) {
						MobclickAgent.onEvent(mContext, "tea_myatten_leave_record", UmengData.tea_myatten_leave_record);
					} else if (BratalixApp.VersionType == 2) {
						MobclickAgent.onEvent(mContext, "leader_myatten_leave_record", UmengData.leader_myatten_leave_record);
					}
				}
			}
		}, resources);

		Window dialogWindow = dialog.getWindow();
		WindowManager.LayoutParams lp = dialogWindow.getAttributes();
		// Anchors the menu top-right, 5dp in from the right and 48dp down, 120dp wide; height is
		// 40dp per item plus 10dp, so two items give dip2px(80) + dip2px(10).
		dialogWindow.setGravity(Gravity.RIGHT | Gravity.TOP);
		lp.x = PhoneUtils.dip2px(this, 5);
		lp.y = PhoneUtils.dip2px(this, 48);
		lp.width = PhoneUtils.dip2px(this, 120);
		lp.height = PhoneUtils.dip2px(mContext, departs.length * 40) + PhoneUtils.dip2px(mContext, 10);
		dialogWindow.setAttributes(lp);
		dialog.show();
	}

	public void onEventMainThread(TeacherLeaveEvent event) {
		// Events are handled only while isActivity is set, and the progress dialog is dismissed
		// for every event type.
		if (isActivity) {
			disProgressDialog();
			switch (event.getEvent()) {
			case GET_TEACHER_ATT_DAYS_SUCCESS:
				showAndSaveLog(TAG, "获取数据成功  --", false);
				if (adapter != null) {
					Calendar calendar = Calendar.getInstance();
					try {
						// The grid month comes from selectMonthLong, not from the current date.
						calendar.setTimeInMillis(selectMonthLong);
						List<EveryDayAttendance> everyDayAttendances = event.getEveryDayAttendance();
						if (event.getTeacherAttendanceDays().normalAttendanceDays.doubleValue() != 0) {
							// Day counts can be fractional, so they are formatted as doubles with
							// ".0" removed: 3.0 shows as 3 days and 2.5 stays 2.5; zero is written
							// directly.
							tv_map1.setText(("已出勤" + String.valueOf(event.getTeacherAttendanceDays().normalAttendanceDays.doubleValue()) + "天").replace(".0", ""));
						} else {
							tv_map1.setText("已出勤0天");
						}
						if (event.getTeacherAttendanceDays().restAttendanceDays.doubleValue() != 0) {
							tv_map2.setText(("已请假" + String.valueOf(event.getTeacherAttendanceDays().restAttendanceDays.doubleValue()) + "天").replace(".0", ""));
						} else {
							tv_map2.setText("已请假0天");
						}
						// Late and early counts are summed as ints into one figure, so 2 late and
						// 1 early show as 3 times.
						tv_map3.setText("迟到或早退" + (event.getTeacherAttendanceDays().laterAttendanceDays.intValue() + event.getTeacherAttendanceDays().earlyAttendanceDays.intValue() == 0 ? "0次" : (event.getTeacherAttendanceDays().laterAttendanceDays.intValue() + event.getTeacherAttendanceDays().earlyAttendanceDays.intValue() + "次")));
						if (event.getTeacherAttendanceDays().leaveAttendanceDays.doubleValue() != 0) {
							tv_map4.setText(("已缺勤" + String.valueOf(event.getTeacherAttendanceDays().leaveAttendanceDays.doubleValue()) + "天").replace(".0", ""));
						} else {
							tv_map4.setText("已缺勤0天");
						}
						adapter.setDates(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), everyDayAttendances);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				// The label and arrow update even when the adapter is null or filling failed.
				selectedMonth.setText(sdf.format(selectMonthLong));
				checkMonth();
				break;
			// On failure the label keeps the previous month while selectMonthLong already holds
			// the requested one.
			case GET_TEACHER_ATT_DAYS_FAILED:
				showAndSaveLog(TAG, "获取数据失败   --msg = " + event.getMsg(), false);
				showToast(event.getMsg());
				break;
			default:
				break;
			}
		}
	}

	private void initGridView() {
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.MATCH_PARENT);

		WindowManager windowManager = getWindowManager();
		Display display = windowManager.getDefaultDisplay();
		int Width = display.getWidth();
		display.getHeight();
		gridView = new MyGridView(this);
		gridView.setNumColumns(7);
		// Seven columns each one eighth of the screen width, so a 1080 px screen gives 135 px
		// columns.
		gridView.setColumnWidth(Width / 8);
		gridView.setVerticalSpacing(Utils.dip2px(mContext, 0));
		gridView.setHorizontalSpacing(Utils.dip2px(mContext, 5));
		gridView.setGravity(Gravity.CENTER_VERTICAL);
		gridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
		gridView.setLayoutParams(params);
		gridView.setVisibility(View.INVISIBLE);
		adapter = new TeacherAttendanceCalendarAdapter(this);
		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(System.currentTimeMillis());
		// Seeding the adapter with the current month and an empty list gives the grid a layout
		// before the first reply.
		adapter.setDates(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), new ArrayList<EveryDayAttendance>());
		gridView.setAdapter(adapter);
		flipper.addView(gridView, gvFlag);
	}

	/**
	 * 设置上月、下月控件监听函数
	 */
	private void setListener() {
		prevMonth.setOnClickListener(this);
		// Forward navigation starts disabled; checkMonth enables it after a successful load only
		// when the shown month is before the current one.
		nextMonth.setOnClickListener(null);
	}

	/**
	 * 检查当前月不能超过今天的月份
	 **/
	private void checkMonth() {
		String currentMonth = sdf.format(new Date(System.currentTimeMillis()));
		String month = selectedMonth.getText().toString();
		// Zero-padded labels of equal length compare year first and then month, so a result of
		// zero or less means the shown month is the current month or later.
		if (currentMonth.compareToIgnoreCase(month) <= 0) {
			nextMonth.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.grey_right_arrow), null);
			nextMonth.setOnClickListener(null);
		} else {
			nextMonth.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.black_right_arrow), null);
			nextMonth.setOnClickListener(this);
		}
	}

	/**
	 * 单击响应函数，选择改变月份，以及跳转到请假界面操作
	 **/
	@Override
	public void onClick(View v) {
		super.onClick(v);
		// Month clicks compute the target from the label text and request it; the label itself
		// changes only when the reply arrives.
		if (v.getId() == R.id.nextMonth) {
			showProgressDialog(this, "", true, null);
			selectMonthLong = getDateLong(selectedMonth.getText().toString(), 1);
			getService().getGardenManager().getTeacherAttendanceDys(user.getGardenId(), getDateLong(selectedMonth.getText().toString(), 1));
		} else if (v.getId() == R.id.prevMonth) {
			showProgressDialog(this, "", true, null);
			selectMonthLong = getDateLong(selectedMonth.getText().toString(), -1);
			getService().getGardenManager().getTeacherAttendanceDys(user.getGardenId(), getDateLong(selectedMonth.getText().toString(), -1));
		} else if (v.getId() == R.id.btn_leave) {
			Intent intent = new Intent(BratalixApp.packageName + ".applyLeaveAction");
			openActivityOrFragment(intent);
			if (BratalixApp.VersionType == 1) {
				MobclickAgent.onEvent(mContext, "tea_myatten_leave", UmengData.tea_myatten_leave);
			} else if (BratalixApp.VersionType == 2) {
				MobclickAgent.onEvent(mContext, "leader_myatten_leave", UmengData.leader_myatten_leave);
			}
		}
	}

	/**
	 * 返回时间Long值
	 **/
	public Long getDateLong(String time, int number) {
		// Parses the label to the first moment of that month and shifts it by number months;
		// Calendar.add rolls the year, so January minus one gives December of the year before. On
		// a parse error it returns the current time, so the request falls back to this month.
		Long longTime = 0l;
		try {
			Date date = sdf.parse(time);
			Calendar g = Calendar.getInstance();
			g.setTime(date);
			g.add(Calendar.MONTH, number);
			date = g.getTime();
			longTime = date.getTime();
		} catch (ParseException e) {
			e.printStackTrace();
			longTime = System.currentTimeMillis();
		}
		return longTime;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		super.onActivityResult(requestCode, resultCode, data);
	}
}
