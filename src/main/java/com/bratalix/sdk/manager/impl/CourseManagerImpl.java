/*
 * Sends course, lesson and comment requests through HttpClient, one endpoint per method. Each
 * public method logs its arguments, builds a request and passes a RequestCallback whose onResponse
 * parses the body with SerializeUtils. The methods share no state beyond httpClient, so they can
 * be called in any order. Course lists and the user-course list page by page number, and comments
 * page by maxId. The three comment getters all go through fetchCourseComment, and the two
 * user-course getters through fetchUserCourseList.
 */
package com.bratalix.sdk.manager.impl;

import android.content.Context;

import com.bratalix.rpc.proto.AddCourseCommentRequest;
import com.bratalix.rpc.proto.AddCourseCommentResponse;
import com.bratalix.rpc.proto.Course;
import com.bratalix.rpc.proto.EditCourseCommentRequest;
import com.bratalix.rpc.proto.EditCourseCommentResponse;
import com.bratalix.rpc.proto.FetchCourseCommentRequest;
import com.bratalix.rpc.proto.FetchCourseCommentResponse;
import com.bratalix.rpc.proto.FetchCourseLessonListRequest;
import com.bratalix.rpc.proto.FetchCourseLessonListResponse;
import com.bratalix.rpc.proto.FetchCourseLessonRequest;
import com.bratalix.rpc.proto.FetchCourseLessonResponse;
import com.bratalix.rpc.proto.FetchCourseListRequest;
import com.bratalix.rpc.proto.FetchCourseListResponse;
import com.bratalix.rpc.proto.FetchCourseRequest;
import com.bratalix.rpc.proto.FetchCourseResponse;
import com.bratalix.rpc.proto.PlayCourseLessonRequest;
import com.bratalix.rpc.proto.PlayCourseLessonResponse;
import com.bratalix.rpc.proto.SubscriptionCourseRequest;
import com.bratalix.rpc.proto.SubscriptionCourseResponse;
import com.bratalix.sdk.event.course.CourseLessonEvent;
import com.bratalix.sdk.event.course.CourseListEvent;
import com.bratalix.sdk.http.HttpClient;
import com.bratalix.sdk.http.RequestCallback;
import com.bratalix.sdk.manager.CourseManager;
import com.bratalix.sdk.task.AsyncTaskProxyFactory;
import com.bratalix.sdk.utils.SerializeUtils;

import de.greenrobot.event.EventBus;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Only the user-course list is used by the app (a subscription account's courses). Course lists
 * and the course by id post CourseListEvent, a course's lessons and a lesson's play
 * CourseLessonEvent; comments and the lesson list of all courses have no event yet and only log
 * their result.
 */
public class CourseManagerImpl implements CourseManager {
    private static final Logger logger = LoggerFactory.getLogger(CourseManager.class);

    /**
     * Holds the getProxy result rather than the bare object, and is made once under getInstance's
     * lock.
     */
    private static CourseManager mIntence;

    HttpClient httpClient = HttpClient.getInstance();

    public static synchronized CourseManager getInstance() {
        if (mIntence == null) {
            mIntence = new CourseManagerImpl();
            mIntence = AsyncTaskProxyFactory.getProxy(mIntence);
        }
        return mIntence;
    }

    @Override
    public void init(Context context) {
    }

    @Override
    public void destroy() {
    }

    @Override
    public void getHistoryCourseList(int firstId) {
        logger.debug("CourseManager::getHistoryCourseList(),firstId={}", firstId);
        FetchCourseListRequest request = new FetchCourseListRequest.Builder().page(firstId).build();
        // The course list is paged by page number, so firstId is sent as the page.
        httpClient.sendRequest("/fetch_course_list", request.toByteArray(), new RequestCallback() {
            @Override
            public void onResponse(byte[] data) throws IOException {
                FetchCourseListResponse response = SerializeUtils.parseFrom(data, FetchCourseListResponse.class);
                // hasMore is passed through from the response; the failure event below carries the
                // message, null courses and false.
                EventBus.getDefault().post(new CourseListEvent(CourseListEvent.EventType.GET_HISTORY_COURSE_LIST_SUCCESS, null, response.courses, response.hasMore));
            }

            @Override
            public void onFailure(Throwable cause) {
                EventBus.getDefault().post(new CourseListEvent(CourseListEvent.EventType.GET_HISTORY_COURSE_LIST_FAILED, cause.getMessage(), null, false));
            }
        });
    }

    @Override
    public void getLatestCourseList() {
        logger.debug("CourseManager::getLatestCourseList()");
        // Uses the same endpoint as getHistoryCourseList but pinned to page 1, and is told apart
        // from it only by the event type.
        FetchCourseListRequest request = new FetchCourseListRequest.Builder().page(1).build();
        httpClient.sendRequest("/fetch_course_list", request.toByteArray(), new RequestCallback() {
            @Override
            public void onResponse(byte[] data) throws IOException {
                FetchCourseListResponse response = SerializeUtils.parseFrom(data, FetchCourseListResponse.class);
                EventBus.getDefault().post(new CourseListEvent(CourseListEvent.EventType.GET_LATEST_COURSE_LIST_SUCCESS, null, response.courses, response.hasMore));
            }

            @Override
            public void onFailure(Throwable cause) {
                // A failure on the first page has its own FAILED type, so listeners can tell it
                // from a history failure.
                EventBus.getDefault().post(new CourseListEvent(CourseListEvent.EventType.GET_LATEST_COURSE_LIST_FAILED, cause.getMessage(), null, false));
            }
        });
    }

    @Override
    public void getCourse(long courseId) {
        logger.debug("CourseManager::getCourse(),courseId={}", courseId);
        FetchCourseRequest request = new FetchCourseRequest.Builder().courseId(courseId).build();
        httpClient.sendRequest("/fetch_course", request.toByteArray(), new RequestCallback() {
            @Override
            public void onResponse(byte[] data) throws IOException {
                FetchCourseResponse response = SerializeUtils.parseFrom(data, FetchCourseResponse.class);
                // A single course is wrapped in a list so that CourseListEvent can carry it; if
                // the response has no course, the success event carries an empty list. hasMore is
                // always false here.
                List<Course> courses = new ArrayList<Course>();
                if (response.course != null) {
                    courses.add(response.course);
                }
                EventBus.getDefault().post(new CourseListEvent(CourseListEvent.EventType.GET_COURSE_SUCCESS, null, courses, false));
            }

            @Override
            public void onFailure(Throwable cause) {
                // A failure carries null courses rather than an empty list.
                EventBus.getDefault().post(new CourseListEvent(CourseListEvent.EventType.GET_COURSE_FAILED, cause.getMessage(), null, false));
            }
        });
    }

    @Override
    public void getCourseLession(final long courseId) {
        logger.debug("CourseManager::getCourseLession(),courseId={}", courseId);
        // courseId is final so that both callbacks can tag their event with it, which lets a
        // listener match the lessons to the course asked for.
        FetchCourseLessonRequest request = new FetchCourseLessonRequest.Builder().courseId(courseId).build();
        httpClient.sendRequest("/fetch_course_lesson", request.toByteArray(), new RequestCallback() {
            @Override
            public void onResponse(byte[] data) throws IOException {
                FetchCourseLessonResponse response = SerializeUtils.parseFrom(data, FetchCourseLessonResponse.class);
                // response.lessons is passed on as given, with no null or empty check.
                EventBus.getDefault().post(new CourseLessonEvent(CourseLessonEvent.EventType.GET_COURSE_LESSON_SUCCESS, null, courseId, response.lessons));
            }

            @Override
            public void onFailure(Throwable cause) {
                EventBus.getDefault().post(new CourseLessonEvent(CourseLessonEvent.EventType.GET_COURSE_LESSON_FAILED, cause.getMessage(), courseId, null));
            }
        });
    }

    @Override
    public void getCourseComment(long courseId) {
        logger.debug("CourseManager::getCourseComment(),courseId={}", courseId);
        // Sends maxId 0 just as getLatestCourseComment does, so the two requests are identical and
        // differ only in the name logged.
        fetchCourseComment("getCourseComment", courseId, 0L);
    }

    @Override
    public void getHistoryCourseComment(long courseId, long firstId) {
        logger.debug("CourseManager::getHistoryCourseComment(),courseId={},firstId={}", courseId, firstId);
        // The caller's firstId becomes the request's maxId.
        fetchCourseComment("getHistoryCourseComment", courseId, firstId);
    }

    @Override
    public void getLatestCourseComment(long courseId) {
        logger.debug("CourseManager::getLatestCourseComment(),courseId={}", courseId);
        fetchCourseComment("getLatestCourseComment", courseId, 0L);
    }

    /**
     * The course's comments before maxId (0: the newest); the result is logged under the caller's
     * name.
     */
    private void fetchCourseComment(final String caller, long courseId, long maxId) {
        // The request sets only courseId and maxId. caller is final so the callback's log can say
        // which getter the result belongs to.
        FetchCourseCommentRequest request = new FetchCourseCommentRequest.Builder().courseId(courseId).maxId(maxId).build();
        httpClient.sendRequest("/fetch_course_comment", request.toByteArray(), new RequestCallback() {
            @Override
            public void onResponse(byte[] data) throws IOException {
                FetchCourseCommentResponse response = SerializeUtils.parseFrom(data, FetchCourseCommentResponse.class);
                // The comments are only counted for the log; nothing is stored or posted, so no
                // caller receives them.
                logger.debug("CourseManager::{}() done: {}", caller, response.comments.size());
            }

            @Override
            public void onFailure(Throwable cause) {
                logger.debug("CourseManager::{}() failed: {}", caller, cause.getMessage());
            }
        });
    }

    @Override
    public void addCourseComment(long courseId, int level, String content) {
        logger.debug("CourseManager::addCourseComment(),courseId={},level={}", courseId, level);
        // level is sent as the score and a null content as an empty string; the new comment's id
        // is only logged.
        AddCourseCommentRequest request = new AddCourseCommentRequest.Builder().courseId(courseId).score(level)
                .content(content == null ? "" : content).build();
        httpClient.sendRequest("/add_course_comment", request.toByteArray(), new RequestCallback() {
            @Override
            public void onResponse(byte[] data) throws IOException {
                AddCourseCommentResponse response = SerializeUtils.parseFrom(data, AddCourseCommentResponse.class);
                logger.debug("CourseManager::addCourseComment() done: {}", response.commentId);
            }

            @Override
            public void onFailure(Throwable cause) {
                // A failure is only logged, and the caller gets no event.
                logger.debug("CourseManager::addCourseComment() failed: {}", cause.getMessage());
            }
        });
    }

    @Override
    public void modifyCourseComment(final long commentId, int level, String content) {
        logger.debug("CourseManager::modifyCourseComment(),commentId={},level={}", commentId, level);
        EditCourseCommentRequest request = new EditCourseCommentRequest.Builder().commentId(commentId).score(level)
                .content(content == null ? "" : content).build();
        httpClient.sendRequest("/edit_course_comment", request.toByteArray(), new RequestCallback() {
            @Override
            public void onResponse(byte[] data) throws IOException {
                // The parsed response is not kept; the log reports the commentId from the request,
                // which is captured as final for this callback.
                SerializeUtils.parseFrom(data, EditCourseCommentResponse.class);
                logger.debug("CourseManager::modifyCourseComment() done: {}", commentId);
            }

            @Override
            public void onFailure(Throwable cause) {
                logger.debug("CourseManager::modifyCourseComment() failed: {}", cause.getMessage());
            }
        });
    }

    @Override
    public void getHistoryUserCourseList(long userId, int type) {
        logger.debug("CourseManager::getHistoryUserCourseList(),userId={},page={}", userId, type);
        // The caller (SubCourseFragment) passes its page number as type, so it is sent as pageNum. The
        // result uses the same event type as the first page: the caller appends when its page is past 1.
        fetchUserCourseList(userId, type);
    }

    @Override
    public void getLatestUserCourseList(long userId) {
        logger.debug("CourseManager::getLatestUserCourseList(),userId={}", userId);
        // The first page is 1, the same as in getLatestCourseList.
        fetchUserCourseList(userId, 1);
    }

    /**
     * A page of the account's courses, posted as GET_LATEST_SUBSCRIPTION_COURSE_SUCCESS or _FAILED.
     */
    private void fetchUserCourseList(long userId, int pageNum) {
        // userId is sent as the request's accountId.
        SubscriptionCourseRequest request = new SubscriptionCourseRequest.Builder().accountId(userId).pageNum(pageNum).build();
        httpClient.sendRequest("/subscription_course", request.toByteArray(), new RequestCallback() {
            @Override
            public void onResponse(byte[] data) throws IOException {
                SubscriptionCourseResponse response = SerializeUtils.parseFrom(data, SubscriptionCourseResponse.class);
                EventBus.getDefault().post(new CourseListEvent(CourseListEvent.EventType.GET_LATEST_SUBSCRIPTION_COURSE_SUCCESS, null, response.course,
                        response.hasMore));
            }

            @Override
            public void onFailure(Throwable cause) {
                // A failure posts the message with no courses and hasMore false, whatever the page
                // number.
                EventBus.getDefault().post(new CourseListEvent(CourseListEvent.EventType.GET_LATEST_SUBSCRIPTION_COURSE_FAILED, cause.getMessage(), null, false));
            }
        });
    }

    @Override
    public void playCourseLesson(final long lessonId) {
        logger.debug("CourseManager::playCourseLesson(),lessonId={}", lessonId);
        // lessonId is sent as courseLessonId.
        PlayCourseLessonRequest request = new PlayCourseLessonRequest.Builder().courseLessonId(lessonId).build();
        httpClient.sendRequest("/play_course_lesson", request.toByteArray(), new RequestCallback() {
            @Override
            public void onResponse(byte[] data) throws IOException {
                // If parsing throws, the success event below is not posted. The event carries
                // lessonId in the slot where getCourseLession puts a courseId, and it carries no
                // lessons.
                SerializeUtils.parseFrom(data, PlayCourseLessonResponse.class);
                EventBus.getDefault().post(new CourseLessonEvent(CourseLessonEvent.EventType.PLAY_COURSE_LESSON_SUCCESS, null, lessonId, null));
            }

            @Override
            public void onFailure(Throwable cause) {
                EventBus.getDefault().post(new CourseLessonEvent(CourseLessonEvent.EventType.PLAY_COURSE_LESSON_FAILED, cause.getMessage(), lessonId, null));
            }
        });
    }

    @Override
    public void getLatestCourseLessonList(int type) {
        logger.debug("CourseManager::getLatestCourseLessonList(),type={}", type);
        FetchCourseLessonListRequest request = new FetchCourseLessonListRequest.Builder().page(1).build();
        // The protocol has no type field; the latest list is the first page.
        httpClient.sendRequest("/fetch_course_lesson_list", request.toByteArray(), new RequestCallback() {
            @Override
            public void onResponse(byte[] data) throws IOException {
                FetchCourseLessonListResponse response = SerializeUtils.parseFrom(data, FetchCourseLessonListResponse.class);
                // The lessons are only counted in the log, and no event is posted.
                logger.debug("CourseManager::getLatestCourseLessonList() done: {}", response.lessons.size());
            }

            @Override
            public void onFailure(Throwable cause) {
                logger.debug("CourseManager::getLatestCourseLessonList() failed: {}", cause.getMessage());
            }
        });
    }
}
