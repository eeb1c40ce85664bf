package com.umeng.socialize;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

/**
 * Stand-in for the Umeng share SDK's share builder (no registry serves it). It collects what is
 * to be shared, but no outside app (QQ, WeChat) can be reached here, so share() reports to the
 * callback that it could not be shared.
 */
public class ShareAction {

    private SHARE_MEDIA platform;
    private UMShareListener callback;
    private UMImage media;
    private String title;
    private String text;
    private String targetUrl;

    public ShareAction(Activity activity) {
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    public ShareAction withMedia(UMImage media) {
        this.media = media;
        return this;
    }

    public ShareAction withTitle(String title) {
        this.title = title;
        return this;
    }

    public ShareAction withText(String text) {
        this.text = text;
        return this;
    }

    public ShareAction withTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
        return this;
    }

    public void share() {
        // Without a callback this stub drops the share silently; Umeng's still opens the
        // platform's app.
        if (callback == null) {
            return;
        }
        String what = targetUrl != null ? targetUrl : media != null ? media.toString() : text;
        callback.onError(platform, new IllegalStateException("Cannot share \"" + title + "\" ("
                + what + ") to " + platform + ": no app for it can be reached"));
    }
}
