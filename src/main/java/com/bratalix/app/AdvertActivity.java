package com.bratalix.app;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.bratalix.app.base.BaseActivity;
import com.bratalix.app.util.ImageUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * 启动广告页: shows the "image" extra full screen; a tap opens the "link" extra. Closing it
 * returns to the splash screen, which goes on from there.
 */
public class AdvertActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_advert);
        ImageView image = (ImageView) findViewById(R.id.iv_advert);
        // The "image" extra is a url for the image loader, shown with the DIO_DOWN options.
        ImageLoader.getInstance().displayImage(getIntent().getStringExtra("image"), image, ImageUtils.DIO_DOWN);
        image.setOnClickListener(this);
        findViewById(R.id.tv_skip).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_advert) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getIntent().getStringExtra("link"))));
        }
        // Either tap closes this screen. A tap on the image opens the "link" extra first.
        finish();
    }
}
