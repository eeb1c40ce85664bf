/*
 * Builds a month grid. setDates fills one cell per day, preceded by blank cells so the 1st lands
 * under its weekday, and indexes the attendance records by day of month. getView reads a cell's
 * day, looks up that day's record and colours its morning and afternoon dots through statusColor.
 * Nothing shows until setDates has been called, since both collections start empty. mToday bolds
 * the current date only when the shown month is the current one.
 */
package com.bratalix.app.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bratalix.app.R;
import com.bratalix.rpc.proto.EveryDayAttendance;
import com.bratalix.rpc.proto.TeacherAttendanceStatus;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The month grid of TeacherCheckinActivity (7 columns, weeks start on Sunday): each day with a dot
 * for the morning and one for the afternoon, coloured as the legend below the grid: green
 * attended, blue leave, orange late or early, red absent, grey rest day.
 */
public class TeacherAttendanceCalendarAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * Day of month per cell; 0 for the blanks before the 1st.
     */
    private final List<Integer> mDays = new ArrayList<Integer>();
    /**
     * Keyed by day of month; a later record for the same day replaces an earlier one.
     */
    private final Map<Integer, EveryDayAttendance> mAttendances = new HashMap<Integer, EveryDayAttendance>();
    /**
     * Today's day of month within the shown month, or 0 when today lies outside it; 0 never
     * matches a real day.
     */
    private int mToday;

    public TeacherAttendanceCalendarAdapter(Context context) {
        mContext = context;
    }

    /**
     * Shows the month (Calendar.MONTH numbering, 0 = January) of year with the attendance of its
     * days; attendances of other months are left out.
     */
    public void setDates(int year, int month, List<EveryDayAttendance> attendances) {
        mDays.clear();
        mAttendances.clear();
        Calendar c = Calendar.getInstance();
        // clear drops the current time fields, so set(year, month, 1) yields the start of the 1st
        // instead of carrying over the present hour.
        c.clear();
        c.set(year, month, 1);
        // DAY_OF_WEEK runs from SUNDAY = 1 to SATURDAY = 7, so a 1st falling on a Wednesday (4)
        // gives 3 blank cells and a 1st on a Sunday gives none.
        int blanks = c.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        for (int i = 0; i < blanks; i++) {
            mDays.add(0);
        }
        // getActualMaximum gives the month's real length, e.g. 29 for February of a leap year, so
        // the grid holds the blanks plus that many cells.
        int days = c.getActualMaximum(Calendar.DAY_OF_MONTH);
        for (int i = 1; i <= days; i++) {
            mDays.add(i);
        }
        if (attendances != null) {
            // One Calendar is reused for every record; setTimeInMillis resets it each time.
            Calendar day = Calendar.getInstance();
            for (EveryDayAttendance attendance : attendances) {
                if (attendance.date == null) {
                    continue;
                }
                day.setTimeInMillis(attendance.date);
                // Records from other months are dropped; the check uses the default time zone that
                // Calendar.getInstance applies.
                if (day.get(Calendar.YEAR) == year && day.get(Calendar.MONTH) == month) {
                    mAttendances.put(day.get(Calendar.DAY_OF_MONTH), attendance);
                }
            }
        }
        Calendar now = Calendar.getInstance();
        mToday = now.get(Calendar.YEAR) == year && now.get(Calendar.MONTH) == month ? now.get(Calendar.DAY_OF_MONTH) : 0;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mDays.size();
    }

    @Override
    public Object getItem(int position) {
        return mDays.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.teacher_attendance_day_item, parent, false);
            holder = new ViewHolder();
            holder.day = (TextView) convertView.findViewById(R.id.tv_attendance_day);
            holder.am = convertView.findViewById(R.id.v_attendance_am);
            holder.pm = convertView.findViewById(R.id.v_attendance_pm);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Blank cells hold 0, and no real record is keyed 0 because days of the month start at 1,
        // so blank cells show no dots.
        int day = mDays.get(position);
        holder.day.setText(day == 0 ? "" : String.valueOf(day));
        // The day != 0 check keeps blank cells plain when mToday is 0, which would otherwise match
        // them.
        holder.day.setTypeface(null, day != 0 && day == mToday ? Typeface.BOLD : Typeface.NORMAL);
        holder.day.setTextColor(mContext.getResources().getColor(day != 0 && day == mToday ? R.color.calendar_day_today
                : R.color.calendar_day_text));
        EveryDayAttendance attendance = mAttendances.get(day);
        // With no record, both statuses are null and both dots are hidden.
        showStatus(holder.am, attendance == null ? null : attendance.amStatus);
        showStatus(holder.pm, attendance == null ? null : attendance.pmStatus);
        return convertView;
    }

    private void showStatus(View dot, TeacherAttendanceStatus status) {
        int color = statusColor(status);
        if (color == 0) {
            // INVISIBLE rather than GONE keeps the dot's space, so the cell layout does not shift
            // between days.
            dot.setVisibility(View.INVISIBLE);
        } else {
            dot.setVisibility(View.VISIBLE);
            dot.setBackgroundColor(mContext.getResources().getColor(color));
        }
    }

    /**
     * The colour resource of a half day, or 0 for none.
     */
    private static int statusColor(TeacherAttendanceStatus status) {
        if (status == null) {
            return 0;
        }
        // Early, late and both-at-once share orange, and rest day and holiday share grey. Any
        // status not listed returns 0 and hides the dot, as null does.
        switch (status) {
            case NORMAL_ATTENDANCE:
                return R.color.skin_text_green;
            case LEAVE_ATTENDANCE:
                return R.color.skin_text_blue;
            case EARLY_ATTENDANCE:
            case LATE_ATTENDANCE:
            case LATE_EARLY_ATTENDANCE:
                return R.color.inactive_orange;
            case NOT_ATTENDANCE:
                return R.color.skin_text_red;
            case REST_ATTENDANCE:
            case IS_HOLIDAY:
                return R.color.attendance_status_rest;
            default:
                return 0;
        }
    }

    static class ViewHolder {
        TextView day;
        View am;
        View pm;
    }
}
