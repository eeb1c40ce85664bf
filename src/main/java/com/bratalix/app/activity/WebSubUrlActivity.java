package com.bratalix.app.activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.bratalix.app.R;
import com.bratalix.app.base.BaseActivity;
import com.bratalix.app.pay.PayJsInterface;
import com.bratalix.app.util.ShareUtil;

/**
 * The in-app browser: a web page under the title bar. The title bar shows the given title, or the
 * page's own title when none is given (or when the caller lets the page name itself); back goes
 * back in the page's history first. A page that comes with a share URL gets a share button on the
 * right of the title bar. The page reaches the app's pay bridge (PayJsInterface) under that name,
 * and the user is told how a payment it started ended.
 */
public class WebSubUrlActivity extends BaseActivity {

    private static final String EXTRA_URL = "url";
    private static final String EXTRA_TITLE = "title";
    private static final String EXTRA_SHARE_URL = "shareUrl";
    private static final String EXTRA_SHARE_TEXT = "shareText";
    private static final String EXTRA_SHOW_SHARE = "showShare";
    private static final String EXTRA_NO_SHARE_URL = "noShareUrl";
    private static final String EXTRA_KEEP_TITLE = "keepTitle";
    private static final String EXTRA_IS_ARTICLE = "isArticle";

    private WebView mWebView;
    private ProgressBar mProgress;
    private String mTitle;
    private String mShareUrl;
    private String mShareText;
    private boolean mKeepTitle;

    /**
     * The "what" of the Alipay result that the pay bridge hands to mPayHandler.
     */
    private static final int SDK_PAY_FLAG = 1;

    /**
     * Bound to the main looper so the toast runs on the UI thread, whatever thread the pay bridge
     * sends from.
     */
    private final Handler mPayHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == SDK_PAY_FLAG) {
                // Only a result that begins with "resultStatus={9000}" counts as paid. Any other
                // result, including a null obj (which becomes "null"), shows "not completed".
                showToast(String.valueOf(msg.obj).startsWith("resultStatus={9000}") ? "支付成功" : "支付未完成");
            }
        }
    };

    /**
     * A page without sharing.
     */
    public static void invoke(Context context, String url, String title) {
        // No share URL or text, share off, no share button, and the given title is kept.
        invoke(context, url, title, null, null, false, true, true, false);
    }

    /**
     * @param shareUrl   the address that the share button shares
     * @param showShare  whether the page can be shared at all (false from the Q&amp;A banners)
     * @param noShareUrl true when the content has no share URL of its own: no share button then
     * @param keepTitle  keep the given title; false lets the page's own title replace it (the
     *                   headline banners, which give none)
     */
    public static void invoke(Context context, String url, String title, String shareUrl, boolean showShare,
                              boolean noShareUrl, boolean keepTitle) {
        invoke(context, url, title, shareUrl, null, showShare, noShareUrl, keepTitle, false);
    }

    /**
     * @param shareText the text shared with the link (e.g. how many days the user has used the app)
     * @param isArticle true from every article list; it changes nothing here
     * @see #invoke(Context, String, String, String, boolean, boolean, boolean)
     */
    public static void invoke(Context context, String url, String title, String shareUrl, String shareText,
                              boolean showShare, boolean noShareUrl, boolean keepTitle, boolean isArticle) {
        context.startActivity(intent(context, url, title, shareUrl, shareText, showShare, noShareUrl, keepTitle, isArticle));
    }

    /**
     * The intent that opens the page.
     *
     * @see #invoke(Context, String, String, String, String, boolean, boolean, boolean, boolean)
     */
    public static Intent intent(Context context, String url, String title, String shareUrl, String shareText,
                                boolean showShare, boolean noShareUrl, boolean keepTitle, boolean isArticle) {
        Intent intent = new Intent(context, WebSubUrlActivity.class);
        intent.putExtra(EXTRA_URL, url);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_SHARE_URL, shareUrl);
        intent.putExtra(EXTRA_SHARE_TEXT, shareText);
        intent.putExtra(EXTRA_SHOW_SHARE, showShare);
        intent.putExtra(EXTRA_NO_SHARE_URL, noShareUrl);
        intent.putExtra(EXTRA_KEEP_TITLE, keepTitle);
        intent.putExtra(EXTRA_IS_ARTICLE, isArticle);
        // Starting an activity from a non-Activity context needs a new task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_web_sub_url);
        setLeftBack("", true, false);

        Intent intent = getIntent();
        String url = intent.getStringExtra(EXTRA_URL);
        mTitle = intent.getStringExtra(EXTRA_TITLE);
        mShareUrl = intent.getStringExtra(EXTRA_SHARE_URL);
        mShareText = intent.getStringExtra(EXTRA_SHARE_TEXT);
        // Missing extra means the given title is kept.
        mKeepTitle = intent.getBooleanExtra(EXTRA_KEEP_TITLE, true);
        // The share button needs all three: sharing allowed, the content has its own share URL,
        // and that URL is non-empty.
        boolean canShare = intent.getBooleanExtra(EXTRA_SHOW_SHARE, false)
                && !intent.getBooleanExtra(EXTRA_NO_SHARE_URL, false) && !TextUtils.isEmpty(mShareUrl);

        // A null title shows as empty until the page reports its own.
        setTitle(mTitle == null ? "" : mTitle);
        if (canShare) {
            setRightNext(true, getString(R.string.web_share_f), 0);
        }

        mProgress = (ProgressBar) findViewById(R.id.web_sub_progress);
        mWebView = (WebView) findViewById(R.id.web_sub_webview);
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // One bridge instance for the whole screen; it is attached and detached per navigation
        // below.
        final PayJsInterface pay = new PayJsInterface(this);
        pay.setAliPatems(mPayHandler, SDK_PAY_FLAG);
        mWebView.addJavascriptInterface(pay, "PayJsInterface");
        // Null when no URL was given or it has no host. Every http(s) link then detaches the
        // bridge.
        final String startHost = TextUtils.isEmpty(url) ? null : Uri.parse(url).getHost();
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // http(s) links stay in the WebView (return false). The app's own loadUrl does not
                // pass through here, so the first page keeps the bridge added above.
                if (url.startsWith("http://") || url.startsWith("https://")) {
                    // The pay bridge is there only for pages of the site the page was opened on.
                    if (startHost != null && startHost.equalsIgnoreCase(Uri.parse(url).getHost())) {
                        // Hosts are compared case-insensitively. A link to another host detaches
                        // the bridge for the page it leads to.
                        view.addJavascriptInterface(pay, "PayJsInterface");
                    } else {
                        view.removeJavascriptInterface("PayJsInterface");
                    }
                    return false;
                }
                // tel:, mailto:, app links ... go to the app that handles them.
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (ActivityNotFoundException e) {
                    // With no app to handle the link, it is only logged. Returning true still
                    // keeps the WebView from loading it.
                    showAndSaveLog(TAG, "no app for " + url, false);
                }
                return true;
            }
        });
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                mProgress.setProgress(newProgress);
                // The bar is hidden once loading reaches 100 and shown again when a new load
                // starts.
                mProgress.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                // The page title replaces the shown one only when no title was given or keepTitle
                // is false, and never with an empty one.
                if ((TextUtils.isEmpty(mTitle) || !mKeepTitle) && !TextUtils.isEmpty(title)) {
                    setTitle(title);
                }
            }
        });
        // Without a URL the page stays blank.
        if (!TextUtils.isEmpty(url)) {
            mWebView.loadUrl(url);
        }
    }

    /**
     * The share sheet for the share URL, with "copy link" among its functions.
     */
    @Override
    public void onclickRightNext() {
        // Falls back to the page's own title when none was given; the shared text then falls back
        // to that title.
        String title = TextUtils.isEmpty(mTitle) ? mWebView.getTitle() : mTitle;
        String text = TextUtils.isEmpty(mShareText) ? title : mShareText;
        final ShareUtil shareUtil = new ShareUtil(this, title, text, null, 0);
        shareUtil.setShareItemClickListener(new ShareUtil.ShareItemClickListener() {
            @Override
            public void shareItemClick(int flag) {
                // Of the clicks reported here, only R.id.ll1 does anything: it copies the share
                // URL.
                if (flag == R.id.ll1) {
                    shareUtil.copyTextToBoard(mShareUrl);
                }
            }
        });
        shareUtil.showShareDialog(true, mShareUrl, new String[]{getString(R.string.platform_copy_link)},
                new int[]{R.drawable.save_img_icon});
    }

    @Override
    public void onLeftBack() {
        // Back steps through the page history first and leaves the screen only when none is left.
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onLeftBack();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mWebView != null) {
            mWebView.onPause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mWebView != null) {
            mWebView.onResume();
        }
    }

    @Override
    protected void onDestroy() {
        if (mWebView != null) {
            // Loading is stopped before destroy. The field is nulled so the null checks in the
            // other callbacks skip the destroyed view.
            mWebView.stopLoading();
            mWebView.destroy();
            mWebView = null;
        }
        super.onDestroy();
    }
}
