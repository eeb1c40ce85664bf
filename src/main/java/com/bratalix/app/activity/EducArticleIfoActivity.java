package com.bratalix.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.bratalix.app.R;
import com.bratalix.app.base.BaseActivity;
import com.bratalix.app.util.UmengData;
import com.bratalix.app.util.Utils;
import com.bratalix.rpc.proto.Resource;
import com.bratalix.sdk.event.resource.ResourceEvent;
import com.bratalix.sdk.utils.CollectionUtils;
import com.umeng.analytics.MobclickAgent;

/**
 * 宝贝乐园文章: a text resource, whose url is the article page, shown in a WebView under its name.
 * Extras as for EducAudioPlayerActivity.
 */
public class EducArticleIfoActivity extends BaseActivity {

    private static final int REQUEST_COMMENT = 100;

    private Resource mResource;
    private String mAlbumName;
    private boolean isLoaded;

    private WebView mWebView;
    private TextView mNoUrl;
    private TextView mName, mAlbum, mProvider, mCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.educ_article_info_layout);
        setLeftBack("", true, false);
        setTitle(getString(R.string.educ_player_article_title));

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

        getService().getResourceManager().play(mResource.id);
        getService().getResourceManager().getResourceById(mResource.id);
        loadArticle();
    }

    private void initView() {
        mWebView = (WebView) findViewById(R.id.wv_article);
        mNoUrl = (TextView) findViewById(R.id.tv_article_no_url);
        mName = (TextView) findViewById(R.id.tv_player_name);
        mAlbum = (TextView) findViewById(R.id.tv_player_album);
        mProvider = (TextView) findViewById(R.id.tv_player_provider);
        mCount = (TextView) findViewById(R.id.tv_player_count);
        mWebView.getSettings().setJavaScriptEnabled(true);
        // Links open inside the page, not in a browser.
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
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
    }

    private static long count(Integer value) {
        return value == null ? 0 : value;
    }

    private void loadArticle() {
        if (TextUtils.isEmpty(mResource.url)) {
            mNoUrl.setVisibility(View.VISIBLE);
            return;
        }
        mNoUrl.setVisibility(View.GONE);
        mWebView.loadUrl(mResource.url);
        isLoaded = true;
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
        if (isActivity && event.getEvent() == ResourceEvent.EventType.GET_RESOURCE_BY_ID_SUCCESS
                && !CollectionUtils.isEmpty(event.getResources())) {
            Resource resource = event.getResources().get(0);
            if (resource.id != null && resource.id.equals(mResource.id)) {
                mResource = resource;
                showResource();
                if (!isLoaded) {
                    loadArticle();
                }
            }
        }
    }

    /**
     * Back goes back in the article's pages first.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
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
        if (mWebView != null) {
            mWebView.destroy();
        }
        super.onDestroy();
    }
}
