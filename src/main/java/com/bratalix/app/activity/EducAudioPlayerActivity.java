package com.bratalix.app.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bratalix.app.R;
import com.bratalix.app.base.BaseActivity;
import com.bratalix.app.services.EducAudioService;
import com.bratalix.app.util.ImageUtils;
import com.bratalix.app.util.UmengData;
import com.bratalix.app.util.Utils;
import com.bratalix.rpc.proto.Resource;
import com.bratalix.sdk.event.resource.ResourceEvent;
import com.bratalix.sdk.utils.CollectionUtils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;

/**
 * 宝贝乐园音频播放: the cover and name of an audio resource, played in EducAudioService, which goes on
 * playing after the screen is left. Extras: "resource" (Resource), or "isPlayHistory" (the Resource
 * from the play history), and optional "albumName".
 */
public class EducAudioPlayerActivity extends BaseActivity {

    private static final int REQUEST_COMMENT = 100;

    private Resource mResource;
    private String mAlbumName;
    private boolean isPlaying;

    private ImageView mCover;
    private Button mPlayBtn;
    private TextView mName, mAlbum, mProvider, mCount;

    /**
     * Follows the service: it stops at the end of the audio, on an error, or on a phone call.
     */
    private final BroadcastReceiver mStateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (mResource != null && TextUtils.equals(mResource.url, intent.getStringExtra(EducAudioService.EXTRA_URL))) {
                setPlaying(intent.getBooleanExtra("isPlaying", false));
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.educ_audio_player_layout);
        setLeftBack("", true, false);
        setTitle(getString(R.string.educ_player_audio_title));

        mResource = (Resource) getIntent().getSerializableExtra("resource");
        Object history = getIntent().getSerializableExtra("isPlayHistory");
        if (mResource == null && history instanceof Resource) {
            mResource = (Resource) history;
        }
        mAlbumName = getIntent().getStringExtra("albumName");
        if (mResource == null) {
            showToast(getString(R.string.educ_player_no_url));
            finish();
            return;
        }
        initView();
        showResource();

        IntentFilter filter = new IntentFilter(EducAudioService.ACTION_STATE);
        if (Build.VERSION.SDK_INT >= 33) {
            registerReceiver(mStateReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(mStateReceiver, filter);
        }

        getService().getResourceManager().play(mResource.id);
        getService().getResourceManager().getResourceById(mResource.id);
        startAudio();
    }

    private void initView() {
        mCover = (ImageView) findViewById(R.id.iv_audio_cover);
        mPlayBtn = (Button) findViewById(R.id.btn_audio_play);
        mName = (TextView) findViewById(R.id.tv_player_name);
        mAlbum = (TextView) findViewById(R.id.tv_player_album);
        mProvider = (TextView) findViewById(R.id.tv_player_provider);
        mCount = (TextView) findViewById(R.id.tv_player_count);
        mPlayBtn.setOnClickListener(this);
        findViewById(R.id.btn_player_comment).setOnClickListener(this);
    }

    private void showResource() {
        setTitle(mResource.name);
        mName.setText(mResource.name);
        if (!TextUtils.isEmpty(mAlbumName)) {
            mAlbum.setVisibility(View.VISIBLE);
            mAlbum.setText(getString(R.string.educ_player_album, mAlbumName));
        }
        mProvider.setText(getString(R.string.educ_player_provider, mResource.providerName == null ? "" : mResource.providerName));
        mCount.setText(getString(R.string.educ_player_count, Utils.roundOne(count(mResource.viewedCount)),
                Utils.roundOne(count(mResource.likedCount)), Utils.roundOne(count(mResource.commentCount))));
        if (!TextUtils.isEmpty(mResource.coverImage)) {
            ImageLoader.getInstance().displayImage(mResource.coverImage, mCover, ImageUtils.DIO_RESOURCE_SQUARE);
        }
    }

    private static long count(Integer value) {
        return value == null ? 0 : value;
    }

    private void startAudio() {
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
        Intent intent = new Intent(EducAudioService.ACTION_PAUSE);
        intent.putExtra("isStop", false);
        sendBroadcast(intent);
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
            case R.id.btn_player_comment:
                Intent intent = new Intent(mContext, EducCommentActivity.class);
                intent.putExtra("resource", mResource);
                startActivityForResult(intent, REQUEST_COMMENT);
                MobclickAgent.onEvent(this, "media_resource_clickComment", UmengData.media_resource_clickComment);
                break;
            default:
                break;
        }
    }

    public void onEventMainThread(ResourceEvent event) {
        if (isActivity && event.getEvent() == ResourceEvent.EventType.GET_RESOURCE_BY_ID_SUCCESS
                && !CollectionUtils.isEmpty(event.getResources())) {
            Resource resource = event.getResources().get(0);
            if (resource.id != null && resource.id.equals(mResource.id)) {
                boolean hadUrl = !TextUtils.isEmpty(mResource.url);
                mResource = resource;
                showResource();
                if (!hadUrl && !isPlaying && !TextUtils.isEmpty(mResource.url)) {
                    startAudio();
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_COMMENT && resultCode == RESULT_OK && data != null
                && data.getBooleanExtra("commentSuccess", false)) {
            isActivity = true;
            getService().getResourceManager().getResourceById(mResource.id);
        }
    }

    @Override
    protected void onDestroy() {
        if (mResource != null) {
            unregisterReceiver(mStateReceiver);
        }
        super.onDestroy();
    }
}
