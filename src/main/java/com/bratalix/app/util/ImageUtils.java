package com.bratalix.app.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.widget.ImageView;

import com.bratalix.app.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

/**
 * Display options of the image loader, and small bitmap helpers.
 */
public class ImageUtils {

    /**
     * Pictures from the network, cached in memory and on disk.
     */
    public static final DisplayImageOptions DIO_DOWN = new DisplayImageOptions.Builder().cacheInMemory(true)
            .cacheOnDisk(true).considerExifParams(true).imageScaleType(ImageScaleType.IN_SAMPLE_INT)
            .bitmapConfig(Bitmap.Config.RGB_565).build();

    /**
     * The drawable itself shows while loading, for an empty uri and on failure.
     */
    public static final DisplayImageOptions DIO_SPLASH_LOGO = loadImage(R.drawable.splash_logo);

    /** Pictures from the network with a grey placeholder while loading and on failure. */
    public static final DisplayImageOptions DIO_DOWN_LYM = cached(R.drawable.img_placeholder_c, 0);
    /** Cover pictures of articles. */
    public static final DisplayImageOptions DEFAULT_ARTICLE = cached(R.drawable.img_placeholder_c, 0);
    /** Icons of the media categories. */
    public static final DisplayImageOptions DIO_MEDIA_ICON = cached(R.drawable.img_placeholder_c, 0);
    /** Square covers of resources and albums. */
    public static final DisplayImageOptions DIO_RESOURCE_SQUARE = cached(R.drawable.img_placeholder_c, 0);
    /** User avatars. */
    public static final DisplayImageOptions DIO_USER_ICON = cached(R.drawable.default_avatar, 0);
    /** Large square avatars. */
    public static final DisplayImageOptions DIO_BIG_SQUARE_AVATAR = cached(R.drawable.default_avatar, 0);
    /** Avatars with 4dp round corners. */
    public static final DisplayImageOptions DIO_USER_ICON_round_4 = cached(R.drawable.default_avatar,
            (int) (4 * Resources.getSystem().getDisplayMetrics().density + 0.5f));

    /**
     * A picture of the app itself, shown as it loads and if it fails.
     */
    public static DisplayImageOptions loadImage(int drawableRes) {
        // Unlike the network options, nothing here goes to the disk cache.
        return new DisplayImageOptions.Builder().showImageOnLoading(drawableRes).showImageForEmptyUri(drawableRes)
                .showImageOnFail(drawableRes).cacheInMemory(true).imageScaleType(ImageScaleType.IN_SAMPLE_INT)
                .bitmapConfig(Bitmap.Config.RGB_565).build();
    }

    /**
     * Network pictures with the given placeholders and corners rounded by cornerPx (0: square).
     */
    public static DisplayImageOptions getDioRoundAngleOptions(int loadingRes, int failRes, int cornerPx) {
        // RGB_565 takes 2 bytes per pixel instead of 4 but drops alpha. IN_SAMPLE_INT samples the
        // picture down by a whole-number factor.
        DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder().showImageOnLoading(loadingRes)
                .showImageForEmptyUri(failRes).showImageOnFail(failRes).cacheInMemory(true).cacheOnDisk(true)
                .considerExifParams(true).imageScaleType(ImageScaleType.IN_SAMPLE_INT)
                .bitmapConfig(Bitmap.Config.RGB_565);
        // A zero or negative cornerPx leaves the loader's default square displayer.
        if (cornerPx > 0) {
            builder.displayer(new RoundedBitmapDisplayer(cornerPx));
        }
        return builder.build();
    }

    /**
     * Network pictures with the grey placeholder and corners rounded by the given dp.
     */
    public static DisplayImageOptions makeOptionsByCornerDp(Context context, int cornerDp) {
        // cornerDp is turned into px through Utils.dip2px before use.
        return cached(R.drawable.img_placeholder_c, Utils.dip2px(context, cornerDp));
    }

    /**
     * Loads a picture synchronously, sampled to about w x h; null when it cannot be had. Not for
     * the main thread.
     */
    public static Bitmap getBitmap(String url, int w, int h) {
        try {
            // Blocks until the load ends. It uses DIO_DOWN, so the result is cached in memory and
            // on disk.
            return ImageLoader.getInstance().loadImageSync(url, new ImageSize(w, h), DIO_DOWN);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /**
     * A blurred copy of the bitmap: a box blur of the given horizontal and vertical radius,
     * repeated iterations times. Null for a null bitmap.
     */
    public static Bitmap BoxBlurFilterBitmap(Bitmap bitmap, int hRadius, int vRadius, int iterations) {
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // Two full int copies take 8 bytes per pixel, e.g. 8 MB for 1000 x 1000 on top of the
        // bitmap.
        int[] in = new int[width * height];
        int[] out = new int[width * height];
        bitmap.getPixels(in, 0, width, 0, 0, width, height);
        // Zero or fewer iterations return an unblurred ARGB_8888 copy.
        for (int i = 0; i < iterations; i++) {
            // The row pass writes out transposed. The column pass reads out as rows of length
            // height and transposes back, so in is upright again after each iteration.
            blur(in, out, width, height, hRadius);
            blur(out, in, height, width, vRadius);
        }
        // Always ARGB_8888, whatever the source's config.
        return Bitmap.createBitmap(in, width, height, Bitmap.Config.ARGB_8888);
    }

    /**
     * Blurs each row of in along x and writes it transposed into out, so two passes blur both
     * directions.
     */
    private static void blur(int[] in, int[] out, int width, int height, int radius) {
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int a = 0, r = 0, g = 0, b = 0, n = 0;
                // The window is clamped to the row, so edge pixels average fewer neighbours:
                // radius 2 at x = 0 takes 3 pixels, not 5. Radius 0 copies each pixel.
                for (int k = Math.max(0, x - radius); k <= Math.min(width - 1, x + radius); k++) {
                    int p = in[y * width + k];
                    // >>> keeps alpha in 0..255; a signed shift would make alphas of 128 and up
                    // negative.
                    a += p >>> 24;
                    r += (p >> 16) & 0xFF;
                    g += (p >> 8) & 0xFF;
                    b += p & 0xFF;
                    n++;
                }
                // The integer averages truncate. Each is at most 255, so the four fields never
                // overlap. Writing to index x * height + y is the transpose.
                out[x * height + y] = (a / n) << 24 | (r / n) << 16 | (g / n) << 8 | (b / n);
            }
        }
    }

    /**
     * Makes the picture darker (negative) or lighter by the given amount of each colour; 0 shows
     * it as it is.
     */
    public static void changeImgAlpha(ImageView imageView, int brightness) {
        // Removes any colour filter on the view, not only one set here.
        if (brightness == 0) {
            imageView.clearColorFilter();
            return;
        }
        // Adds brightness to red, green and blue and leaves alpha alone. Results are clamped to
        // 0..255, so -50 turns 200 into 150 and 30 into 0.
        ColorMatrix matrix = new ColorMatrix(new float[]{
                1, 0, 0, 0, brightness,
                0, 1, 0, 0, brightness,
                0, 0, 1, 0, brightness,
                0, 0, 0, 1, 0});
        imageView.setColorFilter(new ColorMatrixColorFilter(matrix));
    }

    private static DisplayImageOptions cached(int placeholderRes, int cornerPx) {
        // The same drawable serves while loading, for an empty uri and on failure.
        return getDioRoundAngleOptions(placeholderRes, placeholderRes, cornerPx);
    }
}
