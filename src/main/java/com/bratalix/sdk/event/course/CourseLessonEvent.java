package com.bratalix.sdk.event.course;

import com.bratalix.rpc.proto.CourseLesson;
import com.bratalix.sdk.event.BaseEvent;

import java.util.List;

/**
 * A course's lessons, or the play of one lesson. id is the course's (lessons) or the lesson's
 * (play).
 */
public class CourseLessonEvent extends BaseEvent {

    public enum EventType {
        /**
         * 课程的课节列表
         */
        GET_COURSE_LESSON_SUCCESS,
        GET_COURSE_LESSON_FAILED,
        /**
         * 播放课节
         */
        PLAY_COURSE_LESSON_SUCCESS,
        PLAY_COURSE_LESSON_FAILED
    }

    private EventType event;
    /**
     * This is the course's id for the GET_COURSE_LESSON types and the lesson's id for the PLAY
     * types, so check getEvent() before using it.
     */
    private long id;
    private List<CourseLesson> lessons;

    public CourseLessonEvent(EventType event, String msg, long id, List<CourseLesson> lessons) {
        super(msg);
        this.event = event;
        this.id = id;
        this.lessons = lessons;
    }

    public EventType getEvent() {
        return event;
    }

    public long getId() {
        return id;
    }

    public List<CourseLesson> getLessons() {
        return lessons;
    }
}
