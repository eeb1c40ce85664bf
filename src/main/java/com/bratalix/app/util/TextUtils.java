package com.bratalix.app.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Layout;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.DecimalFormat;
import java.util.regex.Matcher;

/**
 * Text helpers of the app: numbers without needless decimals, the first lines of a TextView, and
 * text whose web links become tappable.
 */
public class TextUtils {

    /**
     * The number with at most two decimals and no trailing zeros, e.g. 1.0 gives "1", 1.5 "1.5".
     */
    public static String formatDouble(double value) {
        // This uses DecimalFormat's default half-even rounding, so 2.125 gives "2.12". The decimal
        // separator follows the default locale.
        return new DecimalFormat("0.##").format(value);
    }

    /**
     * The text of the first lines of a laid-out TextView; all its text when it has fewer lines.
     */
    public static String getLineText(TextView textView, int lines) {
        Layout layout = textView.getLayout();
        CharSequence text = textView.getText();
        // The layout is null until the view has been laid out, so calling this earlier returns the
        // whole text. Zero or negative lines also return the whole text.
        if (layout == null || layout.getLineCount() <= lines || lines <= 0) {
            return text.toString();
        }
        // getLineEnd gives the offset just after that line, including its trailing space or
        // newline.
        return text.subSequence(0, layout.getLineEnd(lines - 1)).toString();
    }

    /**
     * Makes web links in the text that is set on the TextView (now and later) tappable.
     */
    public static void setTextLinkStyle(Context context, TextView textView, String text) {
        // The mask applies to text set after this call. LinkMovementMethod makes the link spans
        // respond to taps.
        textView.setAutoLinkMask(Linkify.WEB_URLS);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * A vertical layout of the text: the plain parts as TextViews with the given id and click
     * listener, each web link as a card inflated from linkLayoutId (its first TextView shows the
     * link) that opens the link.
     */
    public static LinearLayout setTextLinkStyle(final Context context, CharSequence text, int textViewId,
                                                View.OnClickListener listener, int linkLayoutId) {
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        if (text == null) {
            return root;
        }
        // Plain parts and links are added in the order they appear in the text.
        Matcher matcher = Patterns.WEB_URL.matcher(text);
        int start = 0;
        while (matcher.find()) {
            // This is the text before the link. Empty and whitespace-only parts are dropped by
            // addText.
            addText(context, root, text.subSequence(start, matcher.start()), textViewId, listener);
            final String url = matcher.group();
            View card = LayoutInflater.from(context).inflate(linkLayoutId, root, false);
            TextView label = findTextView(card);
            if (label != null) {
                label.setText(url);
            }
            card.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Uri uri = Uri.parse(url.contains("://") ? url : "http://" + url);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    // The context may not be an Activity, and starting an activity from a
                    // non-Activity context requires NEW_TASK.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
            });
            root.addView(card);
            start = matcher.end();
        }
        addText(context, root, text.subSequence(start, text.length()), textViewId, listener);
        return root;
    }

    /**
     * Every text part gets the same id, so findViewById on root returns only the first one.
     */
    private static void addText(Context context, LinearLayout root, CharSequence part, int id,
                                View.OnClickListener listener) {
        if (android.text.TextUtils.getTrimmedLength(part) == 0) {
            return;
        }
        TextView textView = new TextView(context);
        textView.setId(id);
        textView.setText(part);
        textView.setOnClickListener(listener);
        root.addView(textView);
    }

    /**
     * This searches depth-first and returns the first TextView, or the card itself when it is a
     * TextView.
     */
    private static TextView findTextView(View view) {
        if (view instanceof TextView) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findTextView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
