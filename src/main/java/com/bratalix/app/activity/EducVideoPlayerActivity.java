/*
 * Plays a video resource in a VideoView through the steps EducPlayerActivity calls in order:
 * initMediaView wires views and listeners, prepareMedia pauses background audio, and startMedia
 * starts the video when the resource has a url. isStarted marks a started video, so a cover tap or
 * a server refresh of the resource does not start it twice. An error clears isStarted, so tapping
 * the cover tries again. onPause and onResume keep the position when the user leaves the screen
 * and comes back.
 */
package com.bratalix.app.activity;

import android.media.MediaPlayer;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.VideoView;

import com.bratalix.app.R;
import com.bratalix.app.services.EducAudioService;
import com.bratalix.app.util.UmengData;
import com.bratalix.rpc.proto.Resource;
import com.umeng.analytics.MobclickAgent;

/**
 * 宝贝乐园视频播放: a video resource played in a VideoView with the system media controls; the cover
 * shows until the video is ready. Extras as for EducPlayerActivity.
 */
public class EducVideoPlayerActivity extends EducPlayerActivity implements MediaPlayer.OnPreparedListener,
        MediaPlayer.OnErrorListener {

    /**
     * Set once startVideo hands a url to the VideoView and cleared by onError; while it is set,
     * cover taps and onResourceUpdated do nothing.
     */
    private boolean isStarted;
    /**
     * Position in milliseconds taken in onPause; it is used only while isPausedOnLeave is set.
     */
    private int mPosition;
    /**
     * Set when leaving the screen paused a playing video, so coming back goes on with it.
     */
    private boolean isPausedOnLeave;

    private VideoView mVideoView;
    private TextView mNoUrl;

    public EducVideoPlayerActivity() {
        super(R.layout.educ_video_player_layout, R.string.educ_player_video_title);
    }

    @Override
    protected void initMediaView() {
        mVideoView = (VideoView) findViewById(R.id.vv_video);
        // Assigned here because the base onCreate calls initMediaView before showResource, which
        // loads the cover image into mCover only when it is non-null.
        mCover = (ImageView) findViewById(R.id.iv_video_cover);
        mNoUrl = (TextView) findViewById(R.id.tv_video_no_url);
        mVideoView.setMediaController(new MediaController(this));
        mVideoView.setOnPreparedListener(this);
        mVideoView.setOnErrorListener(this);
        mCover.setOnClickListener(this);
    }

    /**
     * The audio of another resource playing in the background stops.
     */
    @Override
    protected void prepareMedia() {
        EducAudioService.pause(this, true);
    }

    @Override
    protected void startMedia() {
        startVideo();
    }

    private void startVideo() {
        // With no url, isStarted stays false, so a refreshed resource that brings a url is started
        // by onResourceUpdated.
        if (TextUtils.isEmpty(mResource.url)) {
            mNoUrl.setVisibility(View.VISIBLE);
            return;
        }
        mNoUrl.setVisibility(View.GONE);
        mVideoView.setVideoURI(Uri.parse(mResource.url));
        mVideoView.start();
        isStarted = true;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // The cover stays over the VideoView until the player is prepared, so it shows while the
        // video loads.
        mCover.setVisibility(View.GONE);
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        isStarted = false;
        mCover.setVisibility(View.VISIBLE);
        mNoUrl.setVisibility(View.VISIBLE);
        // Returning true marks the error as handled, so the VideoView shows no error dialog of its
        // own.
        return true;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_video_cover:
                // Taps do nothing while a video is started; after onError or a missing url they
                // start it again.
                if (!isStarted) {
                    startVideo();
                    MobclickAgent.onEvent(this, "media_resource_videoPlay", UmengData.media_resource_videoPlay);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResourceUpdated(Resource old) {
        // The first resource may have had no url; the one fetched from the server can supply it.
        if (!isStarted && !TextUtils.isEmpty(mResource.url)) {
            startVideo();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // mVideoView is null when the base onCreate finished early for a missing resource.
        if (mVideoView != null && mVideoView.isPlaying()) {
            mPosition = mVideoView.getCurrentPosition();
            mVideoView.pause();
            // Only a video that was playing is marked, so a video the user paused stays paused on
            // return.
            isPausedOnLeave = true;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isPausedOnLeave) {
            isPausedOnLeave = false;
            mVideoView.seekTo(mPosition);
            mVideoView.start();
        }
    }

    @Override
    protected void onDestroy() {
        // Null when onCreate finished before initView because no resource was passed.
        if (mVideoView != null) {
            mVideoView.stopPlayback();
        }
        super.onDestroy();
    }
}
