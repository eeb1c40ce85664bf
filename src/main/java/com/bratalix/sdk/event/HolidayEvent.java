/*
 * Carries a holiday fetch result: a success or failure type, a message for the base event, a year,
 * and a set of Long holiday values.
 */
package com.bratalix.sdk.event;

import java.util.Set;

public class HolidayEvent extends BaseEvent {
    private EventType event;
    private int year;
    private Set<Long> holidays;

    /**
     * The set is kept as passed in; being a Set, it holds no duplicate values.
     */
    public HolidayEvent(EventType event, String msg, int year, Set<Long> holidays) {
        super(msg);
        this.event = event;
        this.year = year;
        this.holidays = holidays;
    }

    public enum EventType {
        GET_HOLIDAY_SUCCESS, GET_HOLIDAY_FAILED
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
