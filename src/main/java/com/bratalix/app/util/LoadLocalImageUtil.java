package com.bratalix.app.util;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * Shows the app's own drawables through the image loader, so large pictures are sampled down.
 */
public class LoadLocalImageUtil {

    private static LoadLocalImageUtil instance;

    public static synchronized LoadLocalImageUtil getInstance() {
        // Made lazily, once; synchronized so two threads can't create two instances.
        if (instance == null) {
            instance = new LoadLocalImageUtil();
        }
        return instance;
    }

    public void displayFromDrawable(int drawableRes, ImageView imageView) {
        ImageLoader.getInstance().displayImage("drawable://" + drawableRes, imageView,
                ImageUtils.loadImage(drawableRes));
    }
}
