package antistatic.spinnerwheel.adapters;

import android.content.Context;

/**
 * Stand-in for the android-spinnerwheel library's array adapter (no registry serves the library):
 * one item per array element, showing its toString().
 */
public class ArrayWheelAdapter<T> extends AbstractWheelTextAdapter {

    private final T[] items;

    public ArrayWheelAdapter(Context context, T[] items) {
        super(context, NO_RESOURCE, NO_RESOURCE);
        this.items = items;
    }

    @Override
    public int getItemsCount() {
        return items == null ? 0 : items.length;
    }

    @Override
    protected CharSequence getItemText(int index) {
        // An index out of range throws here; the library's adapter returns null for it instead.
        T item = items[index];
        return item == null ? "" : item.toString();
    }
}
