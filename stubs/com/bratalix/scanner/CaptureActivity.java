package com.bratalix.scanner;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Toast;

import com.bratalix.app.R;

/**
 * Stand-in for the QR-code scanner (BratalixApp.packageName + ".CaptureAction"), which needs a
 * camera: it says that no camera is available and closes without a result.
 */
public class CaptureActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Toast.makeText(this, R.string.no_camera, Toast.LENGTH_SHORT).show();
        setResult(RESULT_CANCELED);
        finish();
    }
}
