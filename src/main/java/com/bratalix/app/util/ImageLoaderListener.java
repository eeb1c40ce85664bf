/*
 * Logs image loads that fail or are cancelled through MyLog under the tag passed to the
 * constructor; all other loading callbacks keep the empty defaults of SimpleImageLoadingListener.
 */
package com.bratalix.app.util;

import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/**
 * Image loading listener that logs failed and cancelled loads under the caller's tag.
 */
public class ImageLoaderListener extends SimpleImageLoadingListener {

    private final String tag;

    public ImageLoaderListener(String tag) {
        this.tag = tag;
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        // A null failReason logs an empty reason instead of throwing a NullPointerException.
        MyLog.getLogger(tag).d("图片加载失败 " + imageUri + " : "
                + (failReason == null ? "" : failReason.getType()));
    }

    @Override
    public void onLoadingCancelled(String imageUri, View view) {
        MyLog.getLogger(tag).d("图片加载取消 " + imageUri);
    }
}
