/*
 * Fits a WebView into the EducPlayerActivity hooks. initMediaView sets the view up, startMedia
 * loads the resource's url, and onResourceUpdated loads it only if no load has happened yet. An
 * empty url shows the no-url text instead. Back steps through the WebView's history before
 * leaving, and the WebView is destroyed with the screen.
 */
package com.bratalix.app.activity;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.bratalix.app.R;
import com.bratalix.rpc.proto.Resource;

/**
 * 宝贝乐园文章: a text resource, whose url is the article page, shown in a WebView under its name.
 * Extras as for EducPlayerActivity.
 */
public class EducArticleIfoActivity extends EducPlayerActivity {

    /**
     * Set after the first load, so a later resource update does not reload a page the user is
     * already reading.
     */
    private boolean isLoaded;

    private WebView mWebView;
    private TextView mNoUrl;

    public EducArticleIfoActivity() {
        super(R.layout.educ_article_info_layout, R.string.educ_player_article_title);
    }

    @Override
    protected void initMediaView() {
        mWebView = (WebView) findViewById(R.id.wv_article);
        mNoUrl = (TextView) findViewById(R.id.tv_article_no_url);
        mWebView.getSettings().setJavaScriptEnabled(true);
        // Links open inside the page, not in a browser.
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
    }

    @Override
    protected void startMedia() {
        loadArticle();
    }

    private void loadArticle() {
        // An empty url leaves isLoaded false, so a resource update that brings a url can still
        // load the page.
        if (TextUtils.isEmpty(mResource.url)) {
            mNoUrl.setVisibility(View.VISIBLE);
            return;
        }
        mNoUrl.setVisibility(View.GONE);
        mWebView.loadUrl(mResource.url);
        isLoaded = true;
    }

    @Override
    protected void onResourceUpdated(Resource old) {
        if (!isLoaded) {
            loadArticle();
        }
    }

    /**
     * Back goes back in the article's pages first.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only consumes the key when the WebView has history; otherwise the screen handles back as
        // usual.
        if (keyCode == KeyEvent.KEYCODE_BACK && mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        if (mWebView != null) {
            mWebView.destroy();
        }
        super.onDestroy();
    }
}
