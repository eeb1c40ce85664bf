package com.bratalix.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bratalix.app.R;
import com.bratalix.app.base.BaseActivity;
import com.bratalix.app.util.ImageUtils;
import com.bratalix.app.util.UmengData;
import com.bratalix.app.util.Utils;
import com.bratalix.rpc.proto.Resource;
import com.bratalix.sdk.event.resource.ResourceEvent;
import com.bratalix.sdk.utils.CollectionUtils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;

/**
 * 宝贝乐园 resource screens (audio, video, article): the resource's header (name, album, provider,
 * counts), counting it as played, the comment button, and showing the resource again as the server
 * has it. Extras: "resource" (Resource), or "isPlayHistory" (the Resource from the play history),
 * and optional "albumName". Each screen plays or loads its own media.
 */
public abstract class EducPlayerActivity extends BaseActivity {

    /**
     * Request code for the comment screen; onActivityResult only acts on results carrying it.
     */
    private static final int REQUEST_COMMENT = 100;

    private final int mLayoutId;
    private final int mTitleId;

    protected Resource mResource;
    private String mAlbumName;

    /**
     * The cover the resource's image shows in; null on a screen without one.
     */
    protected ImageView mCover;
    private TextView mName, mAlbum, mProvider, mCount;

    /**
     * @param layoutId the screen's layout, with the header views and btn_player_comment
     * @param titleId  the title shown until the resource's name is
     */
    protected EducPlayerActivity(int layoutId, int titleId) {
        mLayoutId = layoutId;
        mTitleId = titleId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(mLayoutId);
        setLeftBack("", true, false);
        setTitle(getString(mTitleId));

        // "resource" wins; "isPlayHistory" is used only when "resource" is absent and it holds a
        // Resource.
        mResource = (Resource) getIntent().getSerializableExtra("resource");
        Object history = getIntent().getSerializableExtra("isPlayHistory");
        if (mResource == null && history instanceof Resource) {
            mResource = (Resource) history;
        }
        mAlbumName = getIntent().getStringExtra("albumName");
        // Neither extra gave a Resource: the screen closes before any view is found, so nothing
        // below ever runs with a null mResource.
        if (mResource == null) {
            showToast(getString(R.string.educ_player_no_url));
            finish();
            return;
        }
        // Order matters: initMediaView sets mCover before showResource draws the cover, and
        // prepareMedia runs before the play is counted and the media starts.
        initView();
        showResource();
        prepareMedia();

        // Counts the resource as played, then asks the server for it again; the answer arrives in
        // onEventMainThread.
        getService().getResourceManager().play(mResource.id);
        getService().getResourceManager().getResourceById(mResource.id);
        startMedia();
    }

    private void initView() {
        initMediaView();
        mName = (TextView) findViewById(R.id.tv_player_name);
        mAlbum = (TextView) findViewById(R.id.tv_player_album);
        mProvider = (TextView) findViewById(R.id.tv_player_provider);
        mCount = (TextView) findViewById(R.id.tv_player_count);
        findViewById(R.id.btn_player_comment).setOnClickListener(this);
    }

    /**
     * Finds and sets up the screen's own views (and mCover, if it has one).
     */
    protected abstract void initMediaView();

    /**
     * Once the resource shows, before it is played: what the screen needs first. Nothing by default.
     */
    protected void prepareMedia() {
    }

    /**
     * Plays or loads mResource.
     */
    protected abstract void startMedia();

    /**
     * mResource came again from the server and shows; old is the one shown before.
     */
    protected abstract void onResourceUpdated(Resource old);

    private void showResource() {
        setTitle(mResource.name);
        mName.setText(mResource.name);
        // The album line is shown only when an album name was passed; otherwise it keeps its
        // layout visibility.
        if (!TextUtils.isEmpty(mAlbumName)) {
            mAlbum.setVisibility(View.VISIBLE);
            mAlbum.setText(getString(R.string.educ_player_album, mAlbumName));
        }
        mProvider.setText(getString(R.string.educ_player_provider, mResource.providerName == null ? "" : mResource.providerName));
        mCount.setText(getString(R.string.educ_player_count, Utils.roundOne(count(mResource.viewedCount)),
                Utils.roundOne(count(mResource.likedCount)), Utils.roundOne(count(mResource.commentCount))));
        if (mCover != null && !TextUtils.isEmpty(mResource.coverImage)) {
            ImageLoader.getInstance().displayImage(mResource.coverImage, mCover, ImageUtils.DIO_RESOURCE_SQUARE);
        }
    }

    /**
     * A count the server left null shows as 0.
     */
    private static long count(Integer value) {
        return value == null ? 0 : value;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.btn_player_comment) {
            Intent intent = new Intent(mContext, EducCommentActivity.class);
            intent.putExtra("resource", mResource);
            startActivityForResult(intent, REQUEST_COMMENT);
            MobclickAgent.onEvent(this, "media_resource_clickComment", UmengData.media_resource_clickComment);
        }
    }

    public void onEventMainThread(ResourceEvent event) {
        // Only a non-empty GET_RESOURCE_BY_ID_SUCCESS whose first resource has this screen's id
        // replaces mResource; answers for other resources are ignored.
        if (isActivity && event.getEvent() == ResourceEvent.EventType.GET_RESOURCE_BY_ID_SUCCESS
                && !CollectionUtils.isEmpty(event.getResources())) {
            Resource resource = event.getResources().get(0);
            if (resource.id != null && resource.id.equals(mResource.id)) {
                Resource old = mResource;
                mResource = resource;
                showResource();
                onResourceUpdated(old);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The resource is fetched again only when the comment screen reports a successful comment,
        // so the comment count shows it.
        if (requestCode == REQUEST_COMMENT && resultCode == RESULT_OK && data != null
                && data.getBooleanExtra("commentSuccess", false)) {
            // Set before asking, so the answer is not dropped by the isActivity check in
            // onEventMainThread.
            isActivity = true;
            getService().getResourceManager().getResourceById(mResource.id);
        }
    }
}
