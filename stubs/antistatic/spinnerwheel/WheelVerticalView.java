package antistatic.spinnerwheel;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Stand-in for the android-spinnerwheel library's vertical wheel (no registry serves the
 * library); the vertical wheel behaviour is in AbstractWheel.
 */
public class WheelVerticalView extends AbstractWheel {

    public WheelVerticalView(Context context) {
        super(context);
    }

    public WheelVerticalView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
