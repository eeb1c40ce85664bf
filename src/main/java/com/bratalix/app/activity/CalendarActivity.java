/*
 * Lets the user pick leave dates from a calendar list. On creation it requests holidays for the
 * current year and for the year one year ahead. Each successful HolidayEvent adds those holidays
 * to the adapter. On confirm, the first and last entries of the adapter's selected dates and the
 * number of dates are returned.
 */
package com.bratalix.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.bratalix.app.R;
import com.bratalix.app.BratalixApp;
import com.bratalix.app.adapter.CalendarListAdapter;
import com.bratalix.app.base.BaseActivity;
import com.bratalix.sdk.event.attendance.HolidayEvent;
import com.bratalix.sdk.utils.CollectionUtils;

import java.util.Calendar;
import java.util.List;

public class CalendarActivity extends BaseActivity implements View.OnClickListener {
    private ListView calendarList;
    private CalendarListAdapter adapter;

    /**
     * Passed to setResult in place of RESULT_OK, so the caller must compare against this value.
     */
    private final int resultDateCode = 0x0210;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.layout_calendar);
        setTitle("请假日期");
        setLeftBack("取消", false, false);
        setRightNext(true, "确定", 0);

        calendarList = (ListView) findViewById(R.id.calendar_list);
        adapter = new CalendarListAdapter(this);
        calendarList.setAdapter(adapter);

        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(System.currentTimeMillis());
        // get holiday this year
        getService().getAttendanceManager().getHolidayInYear(c.getTimeInMillis());
        // Moves the timestamp forward one year, so the second request covers the next calendar
        // year.
        c.add(Calendar.YEAR, 1);
        getService().getAttendanceManager().getHolidayInYear(c.getTimeInMillis());
    }

    @Override
    public void onclickRightNext() {
        super.onclickRightNext();
        List<Long> timeList = adapter.getSelectedDates();
        if (CollectionUtils.isEmpty(timeList)) {
            showToast("还没有选择请假的日期呦～");
        } else {
            // The result intent's action is built from the application's package name.
            Intent i = new Intent(BratalixApp.packageName + ".applyLeaveAction");
            // The range runs from the first to the last entry of the selected-date list, and
            // selectDateNum is that list's size.
            long startTime = timeList.get(0);
            long endTime = timeList.get(timeList.size() - 1);
            i.putExtra("selectStartDate", startTime);
            i.putExtra("selectEndDate", endTime);
            i.putExtra("selectDateNum", timeList.size());
            setResult(resultDateCode, i);
            finish();
        }
    }

    /**
     * Only GET_HOLIDAY_SUCCESS is handled, and other results leave the calendar unchanged.
     */
    public void onEventMainThread(HolidayEvent event) {
        if (isActivity) {
            switch (event.getEvent()) {
            case GET_HOLIDAY_SUCCESS:
                adapter.addHolidays(event.getHolidays());
                break;
            }
        }
    }

}
