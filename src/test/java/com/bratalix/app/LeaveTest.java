/*
 * Drives the leave screens and both calendars end to end, checking what each screen shows and,
 * through field(...) and server.calls(...), what the backend stored. Each test logs in through the
 * MessageTestBase helpers and walks the screens with next(...), waiting on list rows with rowHas
 * or waitUntil because loading is asynchronous. seed() turns the placeholders in leave_seed.json
 * into months and millis counted from the current clock, so the seeded days line up with the lists
 * and calendars on whatever day the tests run. BratalixApp.VersionType is a static that each test
 * sets before loginTo: 0 with the parent account, 1 with the teacher and 2 with the principal.
 * day(...) supplies the local midnights used both to fill the seed and to find calendar cells.
 */
package com.bratalix.app;

import static com.bratalix.app.TestApp.next;
import static com.bratalix.app.TestApp.waitForCall;
import static com.bratalix.app.TestApp.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.bratalix.app.activity.AnotationDetailActivity;
import com.bratalix.app.activity.ApplyLeaveTeacherActivity;
import com.bratalix.app.activity.CalendarActivity;
import com.bratalix.app.activity.LeaveRecordActivity;
import com.bratalix.app.activity.TeacherCheckinActivity;
import com.bratalix.app.activity.TeacherLeaveRecordActivity;

import antistatic.spinnerwheel.AbstractWheel;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * Children's and staff leave, the staff attendance calendar and the holiday calendar, each from
 * its screen to the stand-in's data (leave_seed.json, its days relative to today).
 */
public class LeaveTest extends MessageTestBase {

    @Override
    String seed() throws Exception {
        // Last month keeps the current time of day, and its day is then pinned to the 15th. Every
        // month has a 15th, so ${LAST_MONTH_15} always falls inside last month, away from its
        // edges.
        Calendar lastMonth = Calendar.getInstance();
        lastMonth.add(Calendar.MONTH, -1);
        lastMonth.set(Calendar.DAY_OF_MONTH, 15);
        // One yyyy-MM formatter serves both ${MONTH} and ${LAST_MONTH}. ${MONTH} is taken from
        // today's midnight, so it is this month's text.
        SimpleDateFormat month = new SimpleDateFormat("yyyy-MM");
        // The order of the replace calls does not matter. "${MONTH}" is not a substring of
        // "${LAST_MONTH}", and "${LAST_MONTH}" is not a substring of "${LAST_MONTH_15}", because a
        // "_" follows MONTH there instead of "}".
        return seedFile("leave_seed.json")
                .replace("${MONTH}", month.format(day(0))).replace("${LAST_MONTH}", month.format(lastMonth.getTime()))
                .replace("${LAST_MONTH_15}", String.valueOf(lastMonth.getTimeInMillis()))
                .replace("${TOMORROW}", new SimpleDateFormat("yyyy-MM-dd").format(day(1)));
    }

    /**
     * The local midnight this many days from today.
     */
    private static long day(int fromToday) {
        // The clock fields are zeroed before the add. The result is therefore a local midnight,
        // and it is the same value on every call within a day, which is what the calendar-cell
        // lookup needs in order to compare with equals.
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        // Calendar.add on DATE carries over month and year boundaries. A fromToday of 3 on the
        // last day of a month lands on the 3rd of the next month.
        c.add(Calendar.DATE, fromToday);
        return c.getTimeInMillis();
    }

    private static ListView list(Activity screen) {
        // Every leave list screen uses the same xListView id, so this one lookup serves the
        // parent, teacher and principal lists alike.
        return (ListView) screen.findViewById(R.id.xListView);
    }

    private static String text(Activity screen, int id) {
        // A missing id or a view that is not a TextView fails the test here with an exception
        // instead of returning an empty string.
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void parentSeesTheChildsLeavesNewestFirstAndOlderOnPullUp() throws Exception {
        MainActivity main = loginTo("13800000001", "pw1001");
        waitUntil(() -> entries(main).containsKey("我的请假"));
        open(main, "我的请假");
        // Position 0 of the adapter is the list header, so the leave rows start at position 1
        // throughout this class.
        ListView list = list(next(main, LeaveRecordActivity.class));
        // The header, the ten newest and the "more" footer.
        waitUntil(() -> list.getAdapter().getCount() == 12);
        // Rows are newest first: row 1 is the 13-day leave and row 10, the last of the first page,
        // is the 4-day one.
        assertTrue(row(list, 1).contains("小明|病假|待处理|请假天数：|13天|"));
        assertTrue(row(list, 10).contains("|请假天数：|4天|"));

        // Position 11 is the footer. It is clicked on a view built by getView, so the click relies
        // on that view's own listener to ask for the next page.
        list.getAdapter().getView(11, null, list).performClick();
        // 15 is the header, 13 leaves and the footer, which means the footer added three older
        // leaves at rows 11 to 13.
        waitUntil(() -> list.getAdapter().getCount() == 15);
        assertTrue(row(list, 13).contains("小明|病假|已处理|请假天数：|1天|"));
        assertTrue(row(list, 12).contains("小明|事假|已拒绝|请假天数：|2天|"));
    }

    @Test
    public void teacherApprovesAChildsLeaveAndTheParentSeesIt() throws Exception {
        BratalixApp.VersionType = 1;
        MainActivity main = loginTo("13800000003", "pw3001");
        waitUntil(() -> entries(main).containsKey("幼儿请假"));
        open(main, "幼儿请假");
        LeaveRecordActivity records = next(main, LeaveRecordActivity.class);
        ListView list = list(records);
        waitUntil(() -> rowHas(list, 1, "小明|病假|待处理|请假原因：|请假43|请假天数：|13天|"));
        // The item click opens the reply dialog, and the latest dialog is taken to be that one.
        list.performItemClick(null, 1, 1);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.leave_record_teacher_edit)).setText("好好休息");
        dialog.findViewById(R.id.leave_record_teacher_btn).performClick();
        waitUntil(() -> rowHas(list, 1, "已处理"));
        // The leave with id 43 in the backend's "leaves" collection must now be APPROVED and carry
        // the reply that was typed.
        assertEquals("APPROVED", field("leaves", 43, "status"));
        assertEquals("好好休息", field("leaves", 43, "reply"));

        BratalixApp.VersionType = 0;
        MainActivity parent = loginTo("13800000001", "pw1001");
        waitUntil(() -> entries(parent).containsKey("我的请假"));
        open(parent, "我的请假");
        ListView mine = list(next(parent, LeaveRecordActivity.class));
        waitUntil(() -> rowHas(mine, 1, "小明|病假|已处理|请假天数：|13天|"));
        // On the parent side the same click opens a read-only detail dialog instead of the reply
        // dialog.
        mine.performItemClick(null, 1, 1);
        // The detail's last row is the teacher's reply.
        ViewGroup rows = (ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.leave_record_child_layout);
        assertEquals("好好休息", ((TextView) rows.getChildAt(rows.getChildCount() - 1)
                .findViewById(R.id.leave_record_info_item_content)).getText().toString());
    }

    @Test
    public void teacherAppliesForLeaveAndFindsItUnderMyLeave() throws Exception {
        BratalixApp.VersionType = 1;
        loginTo("13800000003", "pw3001");
        // The check-in screen is started directly rather than through the main screen's entries.
        TeacherCheckinActivity checkin = TestApp.start(TeacherCheckinActivity.class);
        checkin.findViewById(R.id.btn_leave).performClick();
        ApplyLeaveTeacherActivity apply = next(checkin, ApplyLeaveTeacherActivity.class);
        // Opening the type picker shows the type wheel. Item 1 is chosen and then confirmed with
        // btn_type_ok.
        apply.findViewById(R.id.rl_leave_type).performClick();
        ((AbstractWheel) apply.findViewById(R.id.type)).setCurrentItem(1);
        apply.findViewById(R.id.btn_type_ok).performClick();
        // From the morning two days ahead to the afternoon three days ahead.
        pickTime(apply, R.id.rl_leave_date_start, 2, 0);
        pickTime(apply, R.id.rl_leave_date_end, 3, 1);

        // The first submit has an empty reason, so it must stop at the confirmation dialog. The
        // negative button sends the user back to fill in the reason.
        apply.findViewById(R.id.btn_leave).performClick();
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("确定不填写请假理由吗?", shadowOf(ask).getMessage().toString());
        ask.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        ((EditText) apply.findViewById(R.id.et_content)).setText("看病");
        apply.findViewById(R.id.btn_leave).performClick();

        // A successful submit moves from the apply screen to the teacher's own leave records.
        ListView list = list(next(apply, TeacherLeaveRecordActivity.class));
        // The morning two days ahead through the afternoon three days ahead counts as 2 days in
        // the list.
        waitUntil(() -> rowHas(list, 1, "王老师|病假|待处理|请假天数：|2天|"));
        // Exactly one apply call proves that the first, declined submit sent nothing.
        assertEquals(1, server.calls("/teacher_apply_leave"));
        assertTrue(row(list, 3).contains("|年假|李园长已同意|"));
    }

    /**
     * The day wheel index is the number of days ahead, and the am_pm index is 0 for the morning
     * and 1 for the afternoon, matching the calls above. Each call opens the picker for one field
     * and confirms it with btn_time_ok.
     */
    private static void pickTime(ApplyLeaveTeacherActivity apply, int field, int day, int amPm) {
        apply.findViewById(field).performClick();
        ((AbstractWheel) apply.findViewById(R.id.day)).setCurrentItem(day);
        ((AbstractWheel) apply.findViewById(R.id.am_pm)).setCurrentItem(amPm);
        apply.findViewById(R.id.btn_time_ok).performClick();
    }

    @Test
    public void principalApprovesATeachersLeaveOnce() throws Exception {
        // The principal account is used with VersionType 2, and the 教师请假 entry then lists the
        // teachers' leaves.
        BratalixApp.VersionType = 2;
        MainActivity main = loginTo("13800000004", "pw4001");
        waitUntil(() -> entries(main).containsKey("教师请假"));
        open(main, "教师请假");
        TeacherLeaveRecordActivity records = next(main, TeacherLeaveRecordActivity.class);
        ListView list = list(records);
        waitUntil(() -> rowHas(list, 1, "赵老师|婚假|待处理|请假天数：|3天|"));
        list.performItemClick(null, 1, 1);
        // Peeking leaves the started intent queued for next(...). It is kept so that it can
        // deliver the result and later build a second detail screen for the same leave.
        Intent opened = shadowOf(records).peekNextStartedActivityForResult().intent;
        AnotationDetailActivity detail = next(records, AnotationDetailActivity.class);
        assertEquals("结婚", text(detail, R.id.tv_leave_reason));
        ((EditText) detail.findViewById(R.id.et_content)).setText("恭喜");
        detail.findViewById(R.id.bt_agree).performClick();
        waitUntil(detail::isFinishing);
        // The finished detail screen's result is handed back to the records screen by hand, so its
        // result handling runs as it would on the device.
        shadowOf(records).receiveResult(opened, shadowOf(detail).getResultCode(), shadowOf(detail).getResultIntent());
        TestApp.backTo(records);
        assertTrue(row(list, 1).contains("已同意"));
        assertEquals("恭喜", field("teacherLeaves", 37, "reply"));

        // The same leave, on a screen opened before the approval: refusing it now is too late.
        AnotationDetailActivity stale = Robolectric.buildActivity(AnotationDetailActivity.class, opened).setup().get();
        stale.findViewById(R.id.bt_refuse).performClick();
        waitUntil(stale::isFinishing);
        assertEquals("该请假已由李园长审批", ShadowToast.getTextOfLatestToast());
        // Even a turned-down refusal finishes with isrefresh set, so the list behind it would
        // reload.
        assertTrue(shadowOf(stale).getResultIntent().getBooleanExtra("isrefresh", false));
        // The refusal left the leave's status unchanged.
        assertEquals("APPROVED", field("teacherLeaves", 37, "status"));
    }

    @Test
    public void attendanceCalendarShowsTheMonthsDaysAndTotals() throws Exception {
        BratalixApp.VersionType = 1;
        loginTo("13800000003", "pw3001");
        TeacherCheckinActivity checkin = TestApp.start(TeacherCheckinActivity.class);
        // The first day-attendance call loads this month, and the totals shown come from its
        // answer.
        waitForCall(server, "/teacher_attendance_day", 1);
        assertEquals("已出勤2天 已请假0天 迟到或早退1次 已缺勤0天", totals(checkin));
        // The flipper's first child is the grid of the month currently shown.
        GridView grid = (GridView) ((ViewFlipper) checkin.findViewById(R.id.flipper)).getChildAt(0);
        Calendar first = Calendar.getInstance();
        first.set(Calendar.DAY_OF_MONTH, 1);
        // The grid starts with one blank per weekday before the 1st, counted from Sunday. For a
        // month that starts on a Wednesday, DAY_OF_WEEK is 4 and SUNDAY is 1, so there are 3
        // blanks, and a 31-day month then has 34 cells.
        int blanks = first.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        assertEquals(blanks + first.getActualMaximum(Calendar.DAY_OF_MONTH), grid.getAdapter().getCount());
        // The 2nd: late in the morning.
        View second = grid.getAdapter().getView(blanks + 1, null, grid);
        assertEquals(checkin.getResources().getColor(R.color.inactive_orange),
                ((ColorDrawable) second.findViewById(R.id.v_attendance_am).getBackground()).getColor());

        // The month title is saved so that the test can check that going back and then forward
        // returns to the same month.
        String thisMonth = text(checkin, R.id.currentMonth);
        checkin.findViewById(R.id.prevMonth).performClick();
        // Each change of month triggers a fresh call, which is why the expected call count rises
        // from 1 to 2 and then to 3.
        waitForCall(server, "/teacher_attendance_day", 2);
        assertEquals("已出勤0天 已请假1天 迟到或早退0次 已缺勤1天", totals(checkin));
        checkin.findViewById(R.id.nextMonth).performClick();
        waitForCall(server, "/teacher_attendance_day", 3);
        assertEquals(thisMonth, text(checkin, R.id.currentMonth));
        assertEquals("已出勤2天 已请假0天 迟到或早退1次 已缺勤0天", totals(checkin));
    }

    private static String totals(TeacherCheckinActivity checkin) {
        // The four counters are joined with single spaces, which is the form the assertions above
        // compare against.
        return text(checkin, R.id.tv_map1) + " " + text(checkin, R.id.tv_map2) + " " + text(checkin, R.id.tv_map3) + " "
                + text(checkin, R.id.tv_map4);
    }

    @Test
    public void holidayCalendarMarksHolidaysAndReturnsTheChosenDates() throws Exception {
        loginTo("13800000001", "pw1001");
        CalendarActivity calendar = TestApp.start(CalendarActivity.class);
        // The holiday calendar makes two rest-day calls before its cells are checked, and the test
        // waits for both.
        waitForCall(server, "/fetch_rest_day", 2);
        View tomorrow = dayCell(calendar, day(1));
        assertEquals("休", ((TextView) tomorrow.findViewById(R.id.tv_calendar_mark)).getText().toString());
        // Three taps in total. Whatever becomes of the first tap, on a day marked 休, the returned
        // range must be the later two days.
        tomorrow.performClick();
        dayCell(calendar, day(3)).performClick();
        dayCell(calendar, day(2)).performClick();
        calendar.findViewById(R.id.tv_right_next).performClick();

        // The screen sets this result code when it returns a chosen range.
        assertEquals(0x0210, shadowOf(calendar).getResultCode());
        Intent result = shadowOf(calendar).getResultIntent();
        assertEquals(day(2), result.getLongExtra("selectStartDate", 0));
        assertEquals(day(3), result.getLongExtra("selectEndDate", 0));
        // The count covers both ends of the range: the days two and three days ahead make 2.
        assertEquals(2, result.getIntExtra("selectDateNum", 0));
    }

    /**
     * The cell of this day in the calendar's month grids, as its adapter draws it.
     */
    private static View dayCell(CalendarActivity calendar, long day) {
        // Each month row is built afresh with getView and a null convertView, and its day grid is
        // searched in turn. The first grid item equal to the day is returned as a newly drawn
        // cell.
        ListView months = (ListView) calendar.findViewById(R.id.calendar_list);
        for (int m = 0; m < months.getAdapter().getCount(); m++) {
            GridView grid = (GridView) months.getAdapter().getView(m, null, months).findViewById(R.id.gv_calendar_days);
            for (int i = 0; i < grid.getAdapter().getCount(); i++) {
                // The grid's items must be Long midnights for this to match. An item of any other
                // type, or a time other than midnight, never equals the boxed value.
                if (Long.valueOf(day).equals(grid.getAdapter().getItem(i))) {
                    return grid.getAdapter().getView(i, null, grid);
                }
            }
        }
        // If no month holds the day, the test fails with the missing millis in its message.
        throw new AssertionError("no day " + day);
    }
}
