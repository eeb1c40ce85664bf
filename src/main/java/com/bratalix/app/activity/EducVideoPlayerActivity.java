package com.bratalix.app.activity;

import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.VideoView;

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
 * 宝贝乐园视频播放: a video resource played in a VideoView with the system media controls; the cover
 * shows until the video is ready. Extras as for EducAudioPlayerActivity.
 */
public class EducVideoPlayerActivity extends BaseActivity implements MediaPlayer.OnPreparedListener,
        MediaPlayer.OnErrorListener {

    private static final int REQUEST_COMMENT = 100;

    private Resource mResource;
    private String mAlbumName;
    private boolean isStarted;
    private int mPosition;
    /**
     * Set when leaving the screen paused a playing video, so coming back goes on with it.
     */
    private boolean isPausedOnLeave;

    private VideoView mVideoView;
    private ImageView mCover;
    private TextView mNoUrl;
    private TextView mName, mAlbum, mProvider, mCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.educ_video_player_layout);
        setLeftBack("", true, false);
        setTitle(getString(R.string.educ_player_video_title));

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

        // The audio of another resource playing in the background stops.
        Intent stopAudio = new Intent(EducAudioService.ACTION_PAUSE);
        stopAudio.putExtra("isStop", true);
        sendBroadcast(stopAudio);

        getService().getResourceManager().play(mResource.id);
        getService().getResourceManager().getResourceById(mResource.id);
        startVideo();
    }

    private void initView() {
        mVideoView = (VideoView) findViewById(R.id.vv_video);
        mCover = (ImageView) findViewById(R.id.iv_video_cover);
        mNoUrl = (TextView) findViewById(R.id.tv_video_no_url);
        mName = (TextView) findViewById(R.id.tv_player_name);
        mAlbum = (TextView) findViewById(R.id.tv_player_album);
        mProvider = (TextView) findViewById(R.id.tv_player_provider);
        mCount = (TextView) findViewById(R.id.tv_player_count);
        mVideoView.setMediaController(new MediaController(this));
        mVideoView.setOnPreparedListener(this);
        mVideoView.setOnErrorListener(this);
        mCover.setOnClickListener(this);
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

    private void startVideo() {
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
        mCover.setVisibility(View.GONE);
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        isStarted = false;
        mCover.setVisibility(View.VISIBLE);
        mNoUrl.setVisibility(View.VISIBLE);
        return true;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_video_cover:
                if (!isStarted) {
                    startVideo();
                    MobclickAgent.onEvent(this, "media_resource_videoPlay", UmengData.media_resource_videoPlay);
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
                mResource = resource;
                showResource();
                if (!isStarted && !TextUtils.isEmpty(mResource.url)) {
                    startVideo();
                }
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mVideoView != null && mVideoView.isPlaying()) {
            mPosition = mVideoView.getCurrentPosition();
            mVideoView.pause();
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
        if (mVideoView != null) {
            mVideoView.stopPlayback();
        }
        super.onDestroy();
    }
}
