package antistatic.spinnerwheel.adapters;

import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for the android-spinnerwheel library's adapter interface (no registry serves the
 * library): the items a wheel shows.
 */
public interface WheelViewAdapter {

    int getItemsCount();

    /** The view of item {@code index}, reusing {@code convertView} when it is given. */
    View getItem(int index, View convertView, ViewGroup parent);
}
