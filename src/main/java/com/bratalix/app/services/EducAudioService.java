/*
 * A started service that holds at most one MediaPlayer at a time. onStartCommand chooses play for
 * a new url or resume for the same url with a player present, and the receiver registered in
 * onCreate routes pause and stop broadcasts. mPlayer, mUrl and mPrepared are the shared state.
 * mPrepared turns true only in onPrepared and false in stopPlay, and resume and pause check it so
 * that start and pause never reach a player still preparing.
 */
package com.bratalix.app.services;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;

/**
 * The service the media screens play audio in; the login screen stops it.
 * <p>
 * Started with the extra "url" it plays that audio (or goes on with it when it is the one paused).
 * The broadcast "paus_audio" pauses it, or with isStop true (as PhoneReceiver sends it on a call)
 * stops it. Each change is announced with the broadcast "educ_audio_state" (extras url, isPlaying).
 */
public class EducAudioService extends Service implements MediaPlayer.OnPreparedListener,
        MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener {

    public static final String ACTION_PAUSE = "paus_audio";
    public static final String ACTION_STATE = "educ_audio_state";
    public static final String EXTRA_URL = "url";

    private static final String TAG = EducAudioService.class.getSimpleName();

    private MediaPlayer mPlayer;
    private String mUrl;
    private boolean mPrepared;

    private final BroadcastReceiver mPauseReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A stop also ends the service, whose onDestroy then unregisters this receiver.
            if (intent.getBooleanExtra("isStop", false)) {
                stopPlay();
                stopSelf();
            } else {
                pause();
            }
        }
    };

    /**
     * Pauses the audio, or with stop true stops it and the service.
     */
    public static void pause(Context context, boolean stop) {
        Intent intent = new Intent(ACTION_PAUSE);
        intent.putExtra("isStop", stop);
        context.sendBroadcast(intent);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        IntentFilter filter = new IntentFilter(ACTION_PAUSE);
        // The overload that takes a flag exists from API 33; RECEIVER_NOT_EXPORTED limits the
        // receiver to broadcasts from this app and the system.
        if (Build.VERSION.SDK_INT >= 33) {
            registerReceiver(mPauseReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(mPauseReceiver, filter);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String url = intent == null ? null : intent.getStringExtra(EXTRA_URL);
        // A start with no url changes nothing. The same url with a player present goes to resume,
        // which does nothing while that player is still preparing, because onPrepared will start
        // it.
        if (!TextUtils.isEmpty(url)) {
            if (url.equals(mUrl) && mPlayer != null) {
                resume();
            } else {
                play(url);
            }
        }
        // If the process is killed, the service is not recreated until it is started again.
        return START_NOT_STICKY;
    }

    private void play(String url) {
        // Releases the old player first; its stop broadcast still names the old url, because mUrl
        // changes only on the next line.
        stopPlay();
        mUrl = url;
        mPlayer = new MediaPlayer();
        mPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mPlayer.setOnPreparedListener(this);
        mPlayer.setOnCompletionListener(this);
        mPlayer.setOnErrorListener(this);
        try {
            mPlayer.setDataSource(url);
            mPlayer.prepareAsync();
        } catch (Exception e) {
            Log.e(TAG, "cannot play " + url, e);
            stopPlay();
        }
    }

    private void resume() {
        if (mPrepared && !mPlayer.isPlaying()) {
            mPlayer.start();
            sendState(true);
        }
    }

    private void pause() {
        if (mPrepared && mPlayer.isPlaying()) {
            mPlayer.pause();
        }
        sendState(false);
    }

    private void stopPlay() {
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
            // Only a player that existed is announced as stopped.
            sendState(false);
        }
        mPrepared = false;
    }

    private void sendState(boolean playing) {
        Intent intent = new Intent(ACTION_STATE);
        intent.putExtra(EXTRA_URL, mUrl);
        intent.putExtra("isPlaying", playing);
        sendBroadcast(intent);
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        mPrepared = true;
        mp.start();
        sendState(true);
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // The player is kept and stays prepared, so starting the same url again calls start, which
        // plays from the beginning.
        sendState(false);
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        Log.e(TAG, "error " + what + "/" + extra + " playing " + mUrl);
        stopPlay();
        // Returning true marks the error as handled, so onCompletion is not called for it.
        return true;
    }

    @Override
    public void onDestroy() {
        // stopPlay still sends the final not-playing broadcast after the receiver is gone.
        unregisterReceiver(mPauseReceiver);
        stopPlay();
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
