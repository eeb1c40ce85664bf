package com.bratalix.sdk.manager;

/**
 * getHistoryCourseList takes an int firstId, while the other id parameters in this interface are
 * long.
 */
public interface CourseManager extends BaseManager {
    /**
     * 历史课程列表
     *
     * @param firstId ／
     */
    void getHistoryCourseList(int firstId);

    /**
     * 最新课程列表
     */
    void getLatestCourseList();

    /**
     * 获取课程详情
     *
     * @param courseId ／
     */
    void getCourse(long courseId);

    /**
     * 获取课程对应的课节列表
     *
     * @param courseId ／
     */
    void getCourseLession(long courseId);

    /**
     * 获取课程的评论列表
     *
     * @param courseId ／
     */
    void getCourseComment(long courseId);

    /**
     * 历史课程评论列表
     *
     * @param courseId ／
     * @param firstId ／
     */
    void getHistoryCourseComment(long courseId, long firstId);

    /**
     * 最新课程评论列表
     *
     * @param courseId ／
     */
    void getLatestCourseComment(long courseId);

    /**
     * 添加评论
     *
     * @param courseId ／
     * @param level ／
     * @param content ／
     */
    void addCourseComment(long courseId, int level, String content);

    /**
     * 修改评论
     *
     * @param commentId ／
     * @param level ／
     * @param content ／
     */
    void modifyCourseComment(long commentId, int level, String content);

    /**
     * 历史个人课程列表
     *
     * @param type -1：全部；0：已定阅；1：已收藏；2：已购买
     */
    void getHistoryUserCourseList(long userId, int type);

    /**
     * 最新个人课程列表
     */
    void getLatestUserCourseList(long userId);

    /**
     * 播放课程课节
     *
     * @param lessonId ／
     */
    void playCourseLesson(long lessonId);

    /**
     * 获取最新课程课节列表
     */
    void getLatestCourseLessonList(int type);


}
