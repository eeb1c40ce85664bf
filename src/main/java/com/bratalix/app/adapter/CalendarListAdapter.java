/*
 * Builds the leave-date calendar as a list of month rows, each with its own inner DayAdapter for
 * the day cells. All months share the outer adapter's state: mToday is fixed at construction,
 * picked days are kept in a sorted set and rest days in a hash set, all as local-midnight millis.
 * A tap on a cell changes the picked set and calls the outer notifyDataSetChanged. That rebuilds
 * every month row with a new DayAdapter, so the cells repaint from the shared sets.
 */
package com.bratalix.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.bratalix.app.R;
import com.bratalix.app.util.DateTimeUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

/**
 * The leave-date calendar of CalendarActivity: one row per month, from this month on, each a grid
 * of its days (weeks start on Sunday). A tap on a day from today on picks it or drops it again;
 * rest days (addHolidays) and past days cannot be picked. Days are kept as the millis of their
 * local midnight.
 */
public class CalendarListAdapter extends BaseAdapter {

    /**
     * Months shown, this one included.
     */
    private static final int MONTH_COUNT = 6;

    private Context mContext;
    /**
     * Fixed when the adapter is made, so a calendar left open past midnight still treats the
     * earlier day as today.
     */
    private final long mToday;
    /**
     * Sorted, which is what makes getSelectedDates earliest first. It holds the same midnight
     * values as the cells, so contains matches them.
     */
    private final TreeSet<Long> mSelected = new TreeSet<Long>();
    private final Set<Long> mHolidays = new HashSet<Long>();

    public CalendarListAdapter(Context context) {
        mContext = context;
        // Normalised to midnight so that it compares equal to the cell value of today.
        mToday = DateTimeUtils.startOfDay(System.currentTimeMillis());
    }

    /**
     * The picked days, earliest first.
     */
    public List<Long> getSelectedDates() {
        // Returns a copy, so callers can change it without touching the selection.
        return new ArrayList<Long>(mSelected);
    }

    /**
     * Marks these days (any time within the day) as rest days; a picked one is dropped.
     */
    public void addHolidays(Set<Long> holidays) {
        if (holidays != null) {
            for (Long day : holidays) {
                if (day != null) {
                    // Normalised so the set matches the cell values and a picked day of the same
                    // date is found and dropped.
                    long start = DateTimeUtils.startOfDay(day);
                    mHolidays.add(start);
                    mSelected.remove(start);
                }
            }
        }
        // Runs even for a null set, so the rows redraw either way.
        notifyDataSetChanged();
    }

    /**
     * The first day of the month at position.
     */
    private Calendar monthAt(int position) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(mToday);
        // Day 1 is set before the months are added. For example, position 2 from any day of a
        // November gives 1 January of the next year, at midnight because mToday is.
        c.set(Calendar.DAY_OF_MONTH, 1);
        c.add(Calendar.MONTH, position);
        return c;
    }

    @Override
    public int getCount() {
        return MONTH_COUNT;
    }

    @Override
    public Object getItem(int position) {
        // The item is the month's first day as millis.
        return monthAt(position).getTimeInMillis();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.calendar_month_item, parent, false);
        }
        Calendar month = monthAt(position);
        TextView title = (TextView) convertView.findViewById(R.id.tv_calendar_month);
        title.setText(mContext.getString(R.string.calendar_month_title, month.get(Calendar.YEAR),
                month.get(Calendar.MONTH) + 1));
        GridView grid = (GridView) convertView.findViewById(R.id.gv_calendar_days);
        // A new DayAdapter on every call, so each redraw rebuilds the month's cells from the
        // shared sets.
        grid.setAdapter(new DayAdapter(month));
        return convertView;
    }

    /**
     * The cells of one month: blanks before the first day, then its days.
     */
    private class DayAdapter extends BaseAdapter implements View.OnClickListener {

        private final List<Long> mDays = new ArrayList<Long>();

        DayAdapter(Calendar firstDay) {
            // DAY_OF_WEEK runs from SUNDAY (1) to SATURDAY (7), so a month starting on a Wednesday
            // (4) gets 3 leading blanks.
            int blanks = firstDay.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
            for (int i = 0; i < blanks; i++) {
                mDays.add(null);
            }
            // A clone, so stepping through the days leaves the calendar passed in unchanged.
            Calendar c = (Calendar) firstDay.clone();
            // Total cells are blanks plus days. For example, a 30-day month starting on a
            // Wednesday has 3 + 30 = 33.
            int days = c.getActualMaximum(Calendar.DAY_OF_MONTH);
            for (int i = 0; i < days; i++) {
                mDays.add(c.getTimeInMillis());
                c.add(Calendar.DAY_OF_MONTH, 1);
            }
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
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.calendar_day_item, parent, false);
            }
            TextView dayView = (TextView) convertView.findViewById(R.id.tv_calendar_day);
            TextView markView = (TextView) convertView.findViewById(R.id.tv_calendar_mark);
            Long day = mDays.get(position);
            // The tag carries the day for onClick to read back, and null marks a blank.
            convertView.setTag(day);
            // Reset first, because a reused cell may still carry the picked background of another
            // day.
            convertView.setBackgroundColor(0);
            if (day == null) {
                dayView.setText("");
                markView.setText("");
                convertView.setOnClickListener(null);
                // A recycled cell may have had a listener, so blanks clear it and become
                // unclickable.
                convertView.setClickable(false);
                return convertView;
            }
            Calendar c = Calendar.getInstance();
            c.setTimeInMillis(day);
            dayView.setText(String.valueOf(c.get(Calendar.DAY_OF_MONTH)));
            int color;
            String mark = "";
            // The order of these checks decides the look: picked beats rest day, rest day beats
            // past, and past beats today. For example, a picked today shows the picked colours.
            if (mSelected.contains(day)) {
                convertView.setBackgroundColor(mContext.getResources().getColor(R.color.calendar_day_selected_bg));
                color = R.color.calendar_day_selected_text;
                mark = mContext.getString(R.string.calendar_selected_day);
            } else if (mHolidays.contains(day)) {
                color = R.color.calendar_day_rest;
                mark = mContext.getString(R.string.calendar_rest_day);
            } else if (day < mToday) {
                color = R.color.calendar_day_past;
            } else if (day == mToday) {
                color = R.color.calendar_day_today;
            } else {
                color = R.color.calendar_day_text;
            }
            dayView.setTextColor(mContext.getResources().getColor(color));
            markView.setTextColor(mContext.getResources().getColor(color));
            markView.setText(mark);
            convertView.setOnClickListener(this);
            return convertView;
        }

        @Override
        public void onClick(View v) {
            Long day = (Long) v.getTag();
            // Blanks, past days and rest days ignore taps, while today itself can be picked.
            if (day == null || day < mToday || mHolidays.contains(day)) {
                return;
            }
            // remove returns false when the day was not picked, so one tap adds it and the next
            // removes it.
            if (!mSelected.remove(day)) {
                mSelected.add(day);
            }
            // Notifies the outer adapter, so every month row is rebuilt with new DayAdapters that
            // show the change.
            CalendarListAdapter.this.notifyDataSetChanged();
        }
    }
}
