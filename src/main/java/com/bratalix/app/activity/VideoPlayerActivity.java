/*
 * Plays one video from the intent's path in a full-screen VideoView. onCreate reads the path and
 * sets up the prepared, error and completion listeners, which hide the loading view, start
 * playback or close the activity. It then hands the path to the view. onPause saves the position
 * and onResume seeks back to it, so playback continues where the activity was left.
 */
package com.bratalix.app.activity;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.MediaController;
import android.widget.VideoView;

import com.bratalix.app.R;
import com.bratalix.app.base.BaseActivity;

/**
 * Plays one video full screen, with the system's play/pause/seek controls.
 * Extras: flag (1 = remote: remotepath is a URL; otherwise remotepath is a file on the device) and
 * remotepath.
 */
public class VideoPlayerActivity extends BaseActivity {

    /**
     * Also the default of the flag extra, so an intent with no flag treats remotepath as a URL.
     */
    public static final int FLAG_REMOTE = 1;

    private VideoView mVideoView;
    private View mLoading;
    /**
     * Position in milliseconds saved in onPause. It stays 0 until the first pause, so the resume
     * that follows onCreate does not seek.
     */
    private int mPosition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // A window feature must be requested before any content view is added, so this comes
        // before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_video_player);
        mVideoView = (VideoView) findViewById(R.id.video_player_view);
        mLoading = findViewById(R.id.video_player_loading);

        int flag = getIntent().getIntExtra("flag", FLAG_REMOTE);
        String path = getIntent().getStringExtra("remotepath");
        // Without a path nothing can play, so the activity shows a toast and closes before any
        // listener is set.
        if (TextUtils.isEmpty(path)) {
            showToast(getString(R.string.video_no_path_f));
            finish();
            return;
        }

        MediaController controller = new MediaController(this);
        // Anchoring places the control bar over the video view.
        controller.setAnchorView(mVideoView);
        mVideoView.setMediaController(controller);
        mVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // Playback starts only once the media is prepared, and the loading view stays up
                // until then.
                mLoading.setVisibility(View.GONE);
                mVideoView.start();
            }
        });
        mVideoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                // Returning true marks the error as handled, so the VideoView shows no dialog of
                // its own and the completion listener is not called.
                mLoading.setVisibility(View.GONE);
                showToast(getString(R.string.video_play_failed_f));
                finish();
                return true;
            }
        });
        mVideoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                finish();
            }
        });
        // A URI also takes network addresses, while setVideoPath takes a file path.
        if (flag == FLAG_REMOTE) {
            mVideoView.setVideoURI(Uri.parse(path));
        } else {
            mVideoView.setVideoPath(path);
        }
        mVideoView.requestFocus();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mVideoView != null) {
            // The position is read before pausing, so leaving at 42 s stores 42000.
            mPosition = mVideoView.getCurrentPosition();
            mVideoView.pause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // mPosition > 0 skips the resume right after onCreate, where the prepared listener starts
        // playback instead.
        if (mVideoView != null && mPosition > 0) {
            mVideoView.seekTo(mPosition);
            mVideoView.start();
        }
    }

    @Override
    protected void onDestroy() {
        if (mVideoView != null) {
            // Releases the media player before the activity goes.
            mVideoView.stopPlayback();
        }
        super.onDestroy();
    }
}
