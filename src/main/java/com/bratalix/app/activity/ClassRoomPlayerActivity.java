/*
 * Shows the course from the "course" extra at once, then asks the course manager for a fresh copy
 * of the course and for its lessons. The answers arrive as CourseListEvent and CourseLessonEvent
 * and replace what is shown only when the ids match. Tapping a lesson only asks the server to
 * record the play; the lesson's video is loaded into the VideoView when PLAY_COURSE_LESSON_SUCCESS
 * comes back. The cover stays until the player is prepared and returns on an error. Playback is
 * paused in onPause and stopped in onDestroy.
 */
package com.bratalix.app.activity;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.VideoView;

import com.bratalix.app.R;
import com.bratalix.app.base.BaseActivity;
import com.bratalix.app.services.EducAudioService;
import com.bratalix.app.util.ImageUtils;
import com.bratalix.app.util.UmengData;
import com.bratalix.rpc.proto.Course;
import com.bratalix.rpc.proto.CourseLesson;
import com.bratalix.sdk.event.course.CourseLessonEvent;
import com.bratalix.sdk.event.course.CourseListEvent;
import com.bratalix.sdk.utils.CollectionUtils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 云课堂课程页 (extra "course"): the course's cover, title, teacher and introduction, its lessons,
 * and a video area. A Course itself carries no video address (its lessons do): a tapped lesson's
 * play is recorded, then its video plays.
 */
public class ClassRoomPlayerActivity extends BaseActivity implements MediaPlayer.OnPreparedListener,
        MediaPlayer.OnErrorListener {

    /**
     * Replaced by the server's copy when the ids match. Its id filters the lesson events.
     */
    private Course mCourse;

    private VideoView mVideoView;
    private ImageView mCover;
    private TextView mNoVideo;
    private TextView mTitle, mTeacher, mInfo, mDesc;
    private ListView mLessonList;
    /**
     * Parallel to the list's rows: a row's position is its index in this list, and onItemClick
     * relies on that. It starts empty, so no row can be tapped before the lessons arrive.
     */
    private List<CourseLesson> mLessons = new ArrayList<CourseLesson>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.class_room_player_layout);
        setLeftBack("", true, false);
        setTitle(getString(R.string.class_room_title));

        // Without a course there is nothing to show, so the screen closes and the rest of onCreate
        // is skipped. That is why onPause and onDestroy check mVideoView for null.
        mCourse = (Course) getIntent().getSerializableExtra("course");
        if (mCourse == null) {
            finish();
            return;
        }
        mVideoView = (VideoView) findViewById(R.id.vv_class_room);
        mCover = (ImageView) findViewById(R.id.iv_class_room_cover);
        mNoVideo = (TextView) findViewById(R.id.tv_class_room_no_video);
        mTitle = (TextView) findViewById(R.id.tv_class_room_title);
        mTeacher = (TextView) findViewById(R.id.tv_class_room_teacher);
        mInfo = (TextView) findViewById(R.id.tv_class_room_info);
        mDesc = (TextView) findViewById(R.id.tv_class_room_desc);
        mLessonList = (ListView) findViewById(R.id.lv_class_room_lessons);
        mLessonList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // This only records the play; the video starts when the success event for this
                // lesson id comes back.
                getService().getCourseManager().playCourseLesson(mLessons.get(position).id);
            }
        });
        mVideoView.setMediaController(new MediaController(this));
        mVideoView.setOnPreparedListener(this);
        mVideoView.setOnErrorListener(this);

        // Fills the views from the extra first, so the course is visible before the server's copy
        // arrives.
        showCourse();
        getService().getCourseManager().getCourse(mCourse.id);
        getService().getCourseManager().getCourseLession(mCourse.id);
        MobclickAgent.onEvent(this, "classRoom_list_click", UmengData.classRoom_list_click);
    }

    /**
     * Null names and counts show as empty text and 0; for example, a null chapterCount and hits of
     * 12 pass "0" and "12" to the info string. The cover is loaded only when set, so an empty
     * cover leaves the image view as it was.
     */
    private void showCourse() {
        setTitle(mCourse.title);
        mTitle.setText(mCourse.title);
        mTeacher.setText(getString(R.string.class_room_teacher, mCourse.teacherName == null ? "" : mCourse.teacherName));
        mInfo.setText(getString(R.string.class_room_info, String.valueOf(mCourse.chapterCount == null ? 0 : mCourse.chapterCount),
                String.valueOf(mCourse.hits == null ? 0 : mCourse.hits)));
        mDesc.setText(mCourse.description == null ? "" : mCourse.description);
        if (!TextUtils.isEmpty(mCourse.cover)) {
            ImageLoader.getInstance().displayImage(mCourse.cover, mCover, ImageUtils.DIO_DOWN_LYM);
        }
    }

    /**
     * Plays the video at url in the video area; background audio of 宝贝乐园 stops.
     */
    public void playVideo(String url) {
        // An empty address shows the no-video text and leaves any current playback untouched.
        if (TextUtils.isEmpty(url)) {
            mNoVideo.setVisibility(View.VISIBLE);
            return;
        }
        EducAudioService.pause(this, true);
        mNoVideo.setVisibility(View.GONE);
        mVideoView.setVisibility(View.VISIBLE);
        mVideoView.setVideoURI(Uri.parse(url));
        mVideoView.start();
    }

    /**
     * The cover hides only once the player is ready, so it covers the video area while the video
     * buffers.
     */
    @Override
    public void onPrepared(MediaPlayer mp) {
        mCover.setVisibility(View.GONE);
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        mCover.setVisibility(View.VISIBLE);
        mNoVideo.setVisibility(View.VISIBLE);
        // Returning true marks the error as handled, so VideoView shows no error dialog of its
        // own; the cover and the no-video text take its place.
        return true;
    }

    public void onEventMainThread(CourseListEvent event) {
        // Only the first course of a successful, non-empty list is checked, and it replaces
        // mCourse only if its id is non-null and equal to the shown course's id.
        if (isActivity && event.getEvent() == CourseListEvent.EventType.GET_COURSE_SUCCESS
                && !CollectionUtils.isEmpty(event.getCourseList())) {
            Course course = event.getCourseList().get(0);
            if (course.id != null && course.id.equals(mCourse.id)) {
                mCourse = course;
                showCourse();
            }
        }
    }

    public void onEventMainThread(CourseLessonEvent event) {
        if (!isActivity) {
            return;
        }
        switch (event.getEvent()) {
            case GET_COURSE_LESSON_SUCCESS:
                // Answers for another course, or without a lesson list, are ignored. The titles
                // become the rows, one per lesson, in the same order as mLessons.
                if (event.getId() == mCourse.id && event.getLessons() != null) {
                    mLessons = event.getLessons();
                    List<String> titles = new ArrayList<String>();
                    for (CourseLesson lesson : mLessons) {
                        titles.add(lesson.title);
                    }
                    mLessonList.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, titles));
                }
                break;
            case PLAY_COURSE_LESSON_SUCCESS:
                // Every lesson with the event's id is played; with a single match, playVideo runs
                // once.
                for (CourseLesson lesson : mLessons) {
                    if (lesson.id == event.getId()) {
                        playVideo(lesson.videoUrl);
                    }
                }
                break;
            // Both failures only show the server's message; the list and the player stay as they
            // were.
            case GET_COURSE_LESSON_FAILED:
            case PLAY_COURSE_LESSON_FAILED:
                showToast(event.getMsg());
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses instead of stopping, so the position is kept and the media controller can resume
        // from it.
        if (mVideoView != null && mVideoView.isPlaying()) {
            mVideoView.pause();
        }
    }

    @Override
    protected void onDestroy() {
        // stopPlayback releases the player when the screen goes away.
        if (mVideoView != null) {
            mVideoView.stopPlayback();
        }
        super.onDestroy();
    }
}
