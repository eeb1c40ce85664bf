package com.bratalix.sdk.event.course;

import com.bratalix.rpc.proto.Course;
import com.bratalix.sdk.event.BaseEvent;

import java.util.List;

/**
 * One page of courses. The user-course requests post GET_LATEST_SUBSCRIPTION_COURSE_* for the
 * first page and for every later page alike: the caller tells them apart by its own page counter.
 * The course-by-id result is a list of one.
 */
public class CourseListEvent extends BaseEvent {

    public enum EventType {
        /**
         * 个人(订阅号)课程列表
         */
        GET_LATEST_SUBSCRIPTION_COURSE_SUCCESS,
        GET_LATEST_SUBSCRIPTION_COURSE_FAILED,
        /**
         * 最新课程列表
         */
        GET_LATEST_COURSE_LIST_SUCCESS,
        GET_LATEST_COURSE_LIST_FAILED,
        /**
         * 历史课程列表
         */
        GET_HISTORY_COURSE_LIST_SUCCESS,
        GET_HISTORY_COURSE_LIST_FAILED,
        /**
         * 课程详情
         */
        GET_COURSE_SUCCESS,
        GET_COURSE_FAILED
    }

    private EventType event;
    private List<Course> courseList;
    /**
     * No event type marks the last page of the user-course requests. This flag is the only end
     * signal the caller gets.
     */
    private boolean hasMore;

    public CourseListEvent(EventType event, String msg, List<Course> courseList, boolean hasMore) {
        super(msg);
        this.event = event;
        this.courseList = courseList;
        this.hasMore = hasMore;
    }

    public EventType getEvent() {
        return event;
    }

    public List<Course> getCourseList() {
        return courseList;
    }

    /**
     * This getter is named hasMore() here rather than isHasMore() as on the other list events.
     */
    public boolean hasMore() {
        return hasMore;
    }
}
