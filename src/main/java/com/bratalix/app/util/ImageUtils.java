package com.bratalix.app.util;

import android.graphics.Bitmap;

import com.bratalix.app.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

/**
 * Display options of the image loader.
 */
public class ImageUtils {

    /**
     * Pictures from the network, cached in memory and on disk.
     */
    public static final DisplayImageOptions DIO_DOWN = new DisplayImageOptions.Builder().cacheInMemory(true)
            .cacheOnDisk(true).considerExifParams(true).imageScaleType(ImageScaleType.IN_SAMPLE_INT)
            .bitmapConfig(Bitmap.Config.RGB_565).build();

    public static final DisplayImageOptions DIO_SPLASH_LOGO = loadImage(R.drawable.splash_logo);

    /**
     * A picture of the app itself, shown as it loads and if it fails.
     */
    public static DisplayImageOptions loadImage(int drawableRes) {
        return new DisplayImageOptions.Builder().showImageOnLoading(drawableRes).showImageForEmptyUri(drawableRes)
                .showImageOnFail(drawableRes).cacheInMemory(true).imageScaleType(ImageScaleType.IN_SAMPLE_INT)
                .bitmapConfig(Bitmap.Config.RGB_565).build();
    }
}
