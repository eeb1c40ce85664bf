package antistatic.spinnerwheel.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Stand-in for the android-spinnerwheel library's text adapter (no registry serves the library).
 * An item is the layout {@code itemResource} (a plain TextView when it is NO_RESOURCE), and its
 * text goes into the TextView {@code itemTextResource} inside it (the item view itself when that
 * is NO_RESOURCE).
 */
public abstract class AbstractWheelTextAdapter implements WheelViewAdapter {

    protected static final int NO_RESOURCE = -1;

    private final Context context;
    private final LayoutInflater inflater;
    private int itemResource;
    private int itemTextResource;

    protected AbstractWheelTextAdapter(Context context, int itemResource, int itemTextResource) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.itemResource = itemResource;
        this.itemTextResource = itemTextResource;
    }

    public void setItemResource(int itemResource) {
        this.itemResource = itemResource;
    }

    public void setItemTextResource(int itemTextResource) {
        this.itemTextResource = itemTextResource;
    }

    public abstract int getItemsCount();

    protected abstract CharSequence getItemText(int index);

    @Override
    public View getItem(int index, View convertView, ViewGroup parent) {
        if (index < 0 || index >= getItemsCount()) {
            return null;
        }
        View view = convertView;
        if (view == null) {
            if (itemResource == NO_RESOURCE) {
                TextView text = new TextView(context);
                text.setGravity(android.view.Gravity.CENTER);
                text.setTextSize(18);
                int padding = (int) (8 * context.getResources().getDisplayMetrics().density);
                text.setPadding(padding, padding, padding, padding);
                view = text;
            } else {
                view = inflater.inflate(itemResource, parent, false);
            }
        }
        TextView textView = null;
        if (itemTextResource == NO_RESOURCE) {
            if (view instanceof TextView) {
                textView = (TextView) view;
            }
        } else {
            textView = (TextView) view.findViewById(itemTextResource);
        }
        if (textView != null) {
            CharSequence text = getItemText(index);
            textView.setText(text == null ? "" : text);
        }
        return view;
    }
}
