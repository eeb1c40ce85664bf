/*
 * Carries the holidays fetched for one year: the year and a Set of Long values, stored as passed.
 * Being a Set, it holds no duplicate entries, and the Set type itself promises no iteration order.
 */
package com.bratalix.sdk.event.attendance;

import com.bratalix.sdk.event.BaseEvent;

import java.util.Set;

public class HolidayEvent extends BaseEvent {
    private EventType event;
    private int year;
    private Set<Long> holidays;

    public enum EventType {
        GET_HOLIDAY_SUCCESS, GET_HOLIDAY_FAILED
    }

    public HolidayEvent(EventType event, String msg,int year, Set<Long> holidays) {
        super(msg);
        this.event =event;
        this.year = year;
        this.holidays = holidays;
    }

    public EventType getEvent() {
        return event;
    }

    public int getYear() {
        return year;
    }

    public Set<Long> getHolidays() {
        return holidays;
    }
}
