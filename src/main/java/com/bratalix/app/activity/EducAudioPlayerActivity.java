/*
 * Plays the resource's audio by starting EducAudioService with its url. A receiver for the
 * service's state broadcasts keeps the play button in step; it acts only on broadcasts that carry
 * this resource's url. prepareMedia registers the receiver, startMedia starts the audio, and
 * onResourceUpdated starts it once if the url first arrives in an update. isPlaying is set
 * straight away on start and pause, and the broadcasts correct it afterwards.
 */
package com.bratalix.app.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.bratalix.app.R;
import com.bratalix.app.services.EducAudioService;
import com.bratalix.app.util.UmengData;
import com.bratalix.rpc.proto.Resource;
import com.umeng.analytics.MobclickAgent;

/**
 * 宝贝乐园音频播放: the cover and name of an audio resource, played in EducAudioService, which goes on
 * playing after the screen is left. Extras as for EducPlayerActivity.
 */
public class EducAudioPlayerActivity extends EducPlayerActivity {

    /**
     * Decides whether a tap on the button pauses or plays. It is set before the service confirms.
     */
    private boolean isPlaying;

    private Button mPlayBtn;

    /**
     * Follows the service: it stops at the end of the audio, on an error, or on a phone call.
     */
    private final BroadcastReceiver mStateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Broadcasts for another url, or before a resource is set, are ignored. A missing
            // "isPlaying" extra reads as stopped.
            if (mResource != null && TextUtils.equals(mResource.url, intent.getStringExtra(EducAudioService.EXTRA_URL))) {
                setPlaying(intent.getBooleanExtra("isPlaying", false));
            }
        }
    };

    public EducAudioPlayerActivity() {
        super(R.layout.educ_audio_player_layout, R.string.educ_player_audio_title);
    }

    @Override
    protected void initMediaView() {
        mCover = (ImageView) findViewById(R.id.iv_audio_cover);
        mPlayBtn = (Button) findViewById(R.id.btn_audio_play);
        mPlayBtn.setOnClickListener(this);
    }

    @Override
    protected void prepareMedia() {
        IntentFilter filter = new IntentFilter(EducAudioService.ACTION_STATE);
        // From API 33 a runtime receiver must declare whether it is exported; not exported limits
        // it to broadcasts from this app.
        if (Build.VERSION.SDK_INT >= 33) {
            registerReceiver(mStateReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(mStateReceiver, filter);
        }
    }

    @Override
    protected void startMedia() {
        startAudio();
    }

    private void startAudio() {
        // With no url there is only a toast: no service start, and the button keeps its state.
        if (TextUtils.isEmpty(mResource.url)) {
            showToast(getString(R.string.educ_player_no_url));
            return;
        }
        Intent intent = new Intent(this, EducAudioService.class);
        intent.putExtra(EducAudioService.EXTRA_URL, mResource.url);
        startService(intent);
        setPlaying(true);
    }

    private void pauseAudio() {
        EducAudioService.pause(this, false);
        setPlaying(false);
    }

    private void setPlaying(boolean playing) {
        isPlaying = playing;
        mPlayBtn.setText(playing ? R.string.educ_player_pause : R.string.educ_player_play);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_audio_play:
                if (isPlaying) {
                    pauseAudio();
                    MobclickAgent.onEvent(this, "media_resource_audioPause", UmengData.media_resource_audioPause);
                } else {
                    startAudio();
                    MobclickAgent.onEvent(this, "media_resource_audioPlay", UmengData.media_resource_audioPlay);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResourceUpdated(Resource old) {
        // Starts only when the url was empty before, is set now, and nothing is playing, so an
        // update to a resource that is already playing does not restart it.
        if (TextUtils.isEmpty(old.url) && !isPlaying && !TextUtils.isEmpty(mResource.url)) {
            startAudio();
        }
    }

    @Override
    protected void onDestroy() {
        if (mResource != null) {
            // Only the receiver is dropped; the service is not stopped here.
            unregisterReceiver(mStateReceiver);
        }
        super.onDestroy();
    }
}
