/*
 * Lets a teacher fill in and submit a leave request: a leave type, a start and an end half-day,
 * and an optional reason. Type and time are picked in two bottom panels with scroll wheels that
 * slide in over the form, and only one panel is open at a time. The time panel is shared by both
 * date fields, and time_type records which field its confirm button writes into. On submit the
 * input is checked and sent through the attendance manager. The LeaveEvent result then either
 * opens the leave record screen or shows the error message.
 */
package com.bratalix.app.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import antistatic.spinnerwheel.AbstractWheel;
import antistatic.spinnerwheel.WheelVerticalView;
import antistatic.spinnerwheel.adapters.AbstractWheelTextAdapter;
import antistatic.spinnerwheel.adapters.ArrayWheelAdapter;

import com.bratalix.app.R;
import com.bratalix.app.BratalixApp;
import com.bratalix.app.base.BaseActivity;
import com.bratalix.app.util.DateTimeUtils;
import com.bratalix.rpc.proto.LeaveTimeType;
import com.bratalix.rpc.proto.LeaveType;
import com.bratalix.sdk.event.attendance.LeaveEvent;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class ApplyLeaveTeacherActivity extends BaseActivity {
    private LinearLayout ll_select_type;
    private TextView tv_cancel_type;
    private Button btn_type_ok;
    private AbstractWheel type;
    private RelativeLayout rl_main;
    private LinearLayout ll_select_time;
    private TextView tv_title_time;
    private TextView tv_cancel;
    private Button btn_time_ok;
    private RelativeLayout rl_leave_type;
    private TextView tv_leave_type;
    private EditText et_content;
    private TextView tv_remain_num;
    private RelativeLayout rl_leave_date_start;
    private RelativeLayout rl_leave_date_end;
    private TextView tv_date_start;
    private TextView tv_date_end;
    private TextView tv_date;
    private Button btn_leave;
    /**
     * Pattern passed to DateTimeUtils.TimeLong2Date for the visible date labels. It shows month
     * and day only, with no year.
     */
    private String sf = "MM-dd";
    private AbstractWheel day;
    private AbstractWheel am_pm;
    private int time_type = 0;// 0:开始时间 1:结束时间
    private String[] time_type_str = {"上午", "下午"};
    private String[] leave_type = {"事假", "病假", "婚假", "年假", "产假"};
    private LeaveType leave_type_int[] = {LeaveType.UNP, LeaveType.SCK, LeaveType.MARRY, LeaveType.YEAR, LeaveType.MATERNITY};
    /**
     * Both half-day markers start as AM. They only change when the time panel is confirmed for the
     * matching field.
     */
    private LeaveTimeType start_type = LeaveTimeType.AM, end_type = LeaveTimeType.AM;
    /**
     * These are epoch milliseconds, set only by the time panel's confirm button. Each keeps the
     * time of day at which it was picked, not midnight.
     */
    private long startDate, endDate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.layout_teacher_apply_leave);
        initView();
    }

    private void initView() {
        setTitle("请假");
        setLeftBack("", true, false);
        setRightNext(true, "", 0);

        /*选择请假类型*/
        ll_select_type = (LinearLayout) findViewById(R.id.ll_select_type);
        tv_cancel_type = (TextView) findViewById(R.id.tv_cancel_type);
        tv_cancel_type.setOnClickListener(this);
        btn_type_ok = (Button) findViewById(R.id.btn_type_ok);
        btn_type_ok.setOnClickListener(this);
        type = (WheelVerticalView) findViewById(R.id.type);
        rl_main = (RelativeLayout) findViewById(R.id.rl_main);

        /*选时间*/
        ll_select_time = (LinearLayout) findViewById(R.id.ll_select_time);
        ll_select_time.setVisibility(View.GONE);
        tv_title_time = (TextView) findViewById(R.id.tv_title_time);
        tv_cancel = (TextView) findViewById(R.id.tv_cancel);
        tv_cancel.setOnClickListener(this);
        btn_time_ok = (Button) findViewById(R.id.btn_time_ok);
        btn_time_ok.setOnClickListener(this);
        rl_leave_type = (RelativeLayout) findViewById(R.id.rl_leave_type);
        rl_leave_type.setOnClickListener(this);
        tv_leave_type = (TextView) findViewById(R.id.tv_leave_type);
        et_content = (EditText) findViewById(R.id.et_content);
        // The limit of 200 is only used for a warning toast in MaxLengthWatcher. The counter label
        // receives the current length.
        et_content.addTextChangedListener(new MaxLengthWatcher(200, et_content));
        tv_remain_num = (TextView) findViewById(R.id.tv_remain_num);
        rl_leave_date_start = (RelativeLayout) findViewById(R.id.rl_leave_date_start);
        rl_leave_date_start.setOnClickListener(this);
        rl_leave_date_end = (RelativeLayout) findViewById(R.id.rl_leave_date_end);
        rl_leave_date_end.setOnClickListener(this);
        tv_date_start = (TextView) findViewById(R.id.tv_date_start);
        tv_date_end = (TextView) findViewById(R.id.tv_date_end);
        btn_leave = (Button) findViewById(R.id.btn_leave);
        btn_leave.setOnClickListener(this);
        // Only VersionType values 1 and 2 swap the submit button background. Any other value keeps
        // the one from the layout.
        if (BratalixApp.VersionType == 1) {
            btn_leave.setBackgroundResource(R.drawable.btn_login_bg_pink_selector);
        } else if (BratalixApp.VersionType == 2) {
            btn_leave.setBackgroundResource(R.drawable.btn_login_bg_red_selector);
        }
        tv_date = (TextView) findViewById(R.id.tv_date);
        initDate();

        // A touch on the main form first closes whichever panel is open, checking the time panel
        // before the type panel. That touch is consumed, so it does not also reach the form. With
        // no panel open it returns false and the touch passes on.
        rl_main.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (ll_select_time.isShown()) {
                    ll_select_time.setVisibility(View.GONE);
                    ll_select_time.startAnimation(AnimationUtils.loadAnimation(ApplyLeaveTeacherActivity.this, R.anim.footer_disappear));
                    return true;
                } else if (ll_select_type.isShown()) {
                    ll_select_type.setVisibility(View.GONE);
                    ll_select_type.startAnimation(AnimationUtils.loadAnimation(ApplyLeaveTeacherActivity.this, R.anim.footer_disappear));
                    return true;
                } else {
                    return false;
                }

            }
        });

        // Both panels consume every touch. Taps inside a panel therefore never fall through to
        // rl_main, which would close the panel.
        ll_select_time.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        ll_select_type.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Opening one panel always hides the other first. The slide-in animation only plays when
        // the panel was hidden, so repeated taps do not replay it.
        if (v.getId() == R.id.rl_leave_type) {
            ll_select_time.setVisibility(View.GONE);
            if (!ll_select_type.isShown()) {
                ll_select_type.setVisibility(View.VISIBLE);
                ll_select_type.startAnimation(AnimationUtils.loadAnimation(this, R.anim.footer_appear));
            }
            ll_select_type.setVisibility(View.VISIBLE);
        } else if (v.getId() == R.id.rl_leave_date_start) {
            ll_select_type.setVisibility(View.GONE);
            // The time panel writes into the start field while time_type is 0 and into the end
            // field while it is 1. This must be set before the user confirms.
            time_type = 0;
            if (!ll_select_time.isShown()) {
                ll_select_time.setVisibility(View.VISIBLE);
                ll_select_time.startAnimation(AnimationUtils.loadAnimation(this, R.anim.footer_appear));
            }

            tv_title_time.setText("开始时间");
        } else if (v.getId() == R.id.rl_leave_date_end) {
            ll_select_type.setVisibility(View.GONE);
            time_type = 1;
            if (!ll_select_time.isShown()) {
                ll_select_time.setVisibility(View.VISIBLE);
                ll_select_time.startAnimation(AnimationUtils.loadAnimation(this, R.anim.footer_appear));
            }
            tv_title_time.setText("结束时间");
        } else if (v.getId() == R.id.btn_leave) {
            // A date field counts as unset when it is empty or still shows the fixed placeholder
            // text.
            if (TextUtils.isEmpty(tv_date_start.getText().toString()) || "必填".equals(tv_date_start.getText().toString())) {
                showToast("请输入开始时间");
            } else if (TextUtils.isEmpty(tv_date_end.getText().toString()) || "必填".equals(tv_date_end.getText().toString())) {
                showToast("请输入结束时间");
            } else if (DateTimeUtils.diff_in_date(endDate, startDate) < 0) {
                showToast("开始时间不能大于结束时间");
            } else if (DateTimeUtils.diff_in_date(endDate, startDate) == 0
                    && start_type == LeaveTimeType.PM
                    && end_type == LeaveTimeType.AM) {
                showToast("开始时间不能大于结束时间");
            } else if (TextUtils.isEmpty(et_content.getText().toString())) {
                // An empty reason is not an error. The dialog's confirm button leads to onConfirm,
                // which submits the request as it stands.
                showDialog("", "确定不填写请假理由吗?", "继续填写", "确定", false);
            } else {
                sendDate();
            }
        } else if (v.getId() == R.id.tv_cancel) {
            if (ll_select_time.isShown()) {
                ll_select_time.setVisibility(View.GONE);
                ll_select_time.startAnimation(AnimationUtils.loadAnimation(this, R.anim.footer_disappear));
            }
        } else if (v.getId() == R.id.btn_time_ok) {
            if (ll_select_time.isShown()) {
                ll_select_time.setVisibility(View.GONE);
                ll_select_time.startAnimation(AnimationUtils.loadAnimation(this, R.anim.footer_disappear));
            }
            try {
                // The day wheel index is an offset in days from now. For example, index 3 picked
                // on the 10th gives the 13th at the current clock time, since only the date field
                // is advanced.
                Calendar g = Calendar.getInstance();
                g.setTime(new Date());
                g.add(Calendar.DATE, day.getCurrentItem());
                Date d2 = g.getTime();
                if (time_type == 0) {
                    // The AM/PM wheel index maps to LeaveTimeType in the same order as
                    // time_type_str: 0 is AM and 1 is PM.
                    if (am_pm.getCurrentItem() == 0) {
                        start_type = LeaveTimeType.AM;
                    } else if (am_pm.getCurrentItem() == 1) {
                        start_type = LeaveTimeType.PM;
                    }

                    startDate = d2.getTime();
                    tv_date_start.setTextColor(getResources().getColor(R.color.black));
                    // The label joins the month and day from sf, two spaces, and the half-day text
                    // taken from time_type_str by the same wheel index.
                    tv_date_start.setText(DateTimeUtils.TimeLong2Date(sf, d2.getTime()) + "  " + time_type_str[am_pm.getCurrentItem()]);

                } else if (time_type == 1) {
                    if (am_pm.getCurrentItem() == 0) {
                        end_type = LeaveTimeType.AM;
                    } else if (am_pm.getCurrentItem() == 1) {
                        end_type = LeaveTimeType.PM;
                    }

                    endDate = d2.getTime();
                    tv_date_end.setTextColor(getResources().getColor(R.color.black));
                    tv_date_end.setText(DateTimeUtils.TimeLong2Date(sf, d2.getTime()) + "  " + time_type_str[am_pm.getCurrentItem()]);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (v.getId() == R.id.tv_cancel_type) {
            if (ll_select_type.isShown()) {
                ll_select_type.setVisibility(View.GONE);
                ll_select_type.startAnimation(AnimationUtils.loadAnimation(this, R.anim.footer_disappear));
            }
        } else if (v.getId() == R.id.btn_type_ok) {
            if (ll_select_type.isShown()) {
                ll_select_type.setVisibility(View.GONE);
                ll_select_type.startAnimation(AnimationUtils.loadAnimation(this, R.anim.footer_disappear));
            }
            // The label text is the only record of the chosen type. sendDate later turns it back
            // into an index, so it must be an exact entry of leave_type.
            tv_leave_type.setText(leave_type[type.getCurrentItem()]);
        }
    }

    /**
     * 初始化滚轮的时间
     */
    private void initDate() {
        // This calendar is the base date for every row of the day wheel. The adapter clones it for
        // each row and never changes it.
        Calendar calendar = Calendar.getInstance(Locale.CHINA);

        day = (WheelVerticalView) findViewById(R.id.day);
        day.setVisibleItems(6);
        DayArrayAdapter dayAdapter = new DayArrayAdapter(this, calendar);
        day.setViewAdapter(dayAdapter);
        // getToday is 0, so the wheel opens on the first row, which is today.
        day.setCurrentItem(dayAdapter.getToday());

        am_pm = (WheelVerticalView) findViewById(R.id.am_pm);
        ArrayWheelAdapter<String> am_pmAdapter = new ArrayWheelAdapter<String>(this, time_type_str);
        am_pmAdapter.setItemResource(R.layout.wheel_text_centered);
        am_pmAdapter.setItemTextResource(R.id.text);
        am_pm.setViewAdapter(am_pmAdapter);

        ArrayWheelAdapter<String> typeAdapter = new ArrayWheelAdapter<String>(this, leave_type);
        typeAdapter.setItemResource(R.layout.wheel_text_centered);
        typeAdapter.setItemTextResource(R.id.text);
        type.setViewAdapter(typeAdapter);
    }

    @Override
    public void onConfirm() {
        super.onConfirm();
        sendDate();
    }

    private void sendDate() {
        // The leave type is recovered by matching the label text back into leave_type, so
        // leave_type and leave_type_int must stay in the same order. If no type was picked, the
        // label matches nothing, indexOf returns -1 and the user is asked to choose a type.
        int type = Arrays.asList(leave_type).indexOf(tv_leave_type.getText().toString());
        if (type < 0) {
            showToast("请选择请假类型");
            return;
        }
        // The progress dialog stays open until onEventMainThread receives a LeaveEvent and
        // dismisses it.
        showProgressDialog(this, "", true, null);
        getService().getAttendanceManager().teacherApplyLeave(leave_type_int[type],
                startDate,
                start_type,
                endDate,
                end_type,
                et_content.getText().toString());
    }

    /**
     * Results are ignored unless isActivity is set, so the dialog and navigation calls are skipped
     * when that flag is off. Any event type other than the two listed cases also does nothing.
     */
    public void onEventMainThread(LeaveEvent event) {
        if (isActivity) {
            disProgressDialog();
            switch (event.getEvent()) {
                case TEACHER_APPLY_LEAVE_SUCCESS:
                    showAndSaveLog(TAG, "提交数据成功  --", false);
                    // On success the leave record screen is opened by an action string built from
                    // the package name, with from set to myLeave. This screen then finishes, so
                    // Back does not return to the submitted form.
                    Intent intent = new Intent(BratalixApp.packageName + ".teacherleaveRecordAction");
                    intent.putExtra("from", "myLeave");
                    startActivity(intent);
                    this.finish();
                    break;
                case TEACHER_APPLY_LEAVE_FAILED:
                    showAndSaveLog(TAG, "提交数据失败   --msg = " + event.getMsg(), false);
                    showToast(event.getMsg());
                    break;
            }
        }
    }

    /**
     * The day wheel adapter offers today plus the next daysCount days. Each row's date is computed
     * from its index, so no list of dates is stored.
     */
    private class DayArrayAdapter extends AbstractWheelTextAdapter {
        private final int daysCount = 180;
        Calendar calendar;

        protected DayArrayAdapter(Context context, Calendar calendar) {
            super(context, R.layout.time_picker_custom_day, NO_RESOURCE);
            this.calendar = calendar;
            setItemTextResource(R.id.time2_monthday);
        }

        public int getToday() {
            return 0;
        }

        @Override
        public View getItem(int index, View cachedView, ViewGroup parent) {
            int day = index;

            // The shared calendar is cloned for each row. Adding days to it directly would shift
            // every later row by the sum of earlier offsets.
            Calendar newCalendar = (Calendar) calendar.clone();

            newCalendar.add(Calendar.DAY_OF_YEAR, day);

            View view = super.getItem(index, cachedView, parent);

            TextView weekday = (TextView) view.findViewById(R.id.time2_weekday);
            // Row 0 is shown as today with a blank weekday. Other rows show the weekday
            // abbreviation and the month-day text with a suffix, both formatted in the default
            // locale.
            if (day == 0) {
                weekday.setText("");
            } else {
                DateFormat format = new SimpleDateFormat("EEE");
                weekday.setText(format.format(newCalendar.getTime()));
            }

            TextView monthday = (TextView) view.findViewById(R.id.time2_monthday);
            if (day == 0) {
                monthday.setText("今天");
            } else {
                DateFormat format = new SimpleDateFormat("MMM d");
                monthday.setText(format.format(newCalendar.getTime()) + "日");
            }

            DateFormat dFormat = new SimpleDateFormat("MMM d");
            // The tag holds the row's date in the same month-day format, separately from the
            // displayed text.
            view.setTag(dFormat.format(newCalendar.getTime()));
            return view;
        }

        @Override
        public int getItemsCount() {
            // With daysCount set to 180, the wheel has 181 rows, indexes 0 to 180. The last row is
            // 180 days after today.
            return daysCount + 1;
        }

        @Override
        protected CharSequence getItemText(int index) {
            // The text is filled in by getItem, so the base adapter is given an empty string for
            // every row.
            return "";
        }
    }

    /**
     * Reports the reason's length to tv_remain_num on every change and warns once the text reaches
     * the limit. It does not change the text itself.
     */
    public class MaxLengthWatcher implements TextWatcher {
        private int maxLen = 0;
        private EditText editText = null;

        public MaxLengthWatcher(int maxLen, EditText editText) {
            this.maxLen = maxLen;
            this.editText = editText;
        }

        public void afterTextChanged(Editable arg0) {
        }

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // The label gets the current character count followed by a space. For example, after
            // typing 12 characters it shows "12 ".
            tv_remain_num.setText((s.length()) + " ");
            Editable editable = editText.getText();
            int len = editable.length();

            // The toast fires on every change while the length is at or above maxLen, including
            // deletions that still leave 200 or more characters.
            if (len >= maxLen) {
                ApplyLeaveTeacherActivity.this.showToast(getResources().getString(R.string.edit_number_count));
            }

        }

    }
}
