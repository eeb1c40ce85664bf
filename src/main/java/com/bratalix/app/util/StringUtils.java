package com.bratalix.app.util;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import java.util.Locale;

/**
 * Keyword highlighting of search results.
 */
public class StringUtils {

    /**
     * The text with every occurrence of the keyword (ignoring case) in the given colour.
     */
    public static CharSequence KeyWordsHighLight(int color, String text, String keyword) {
        // A null keyword is skipped by the loop below, so the text comes back with no colour.
        return KeyWordsHighLight(color, text, new String[]{keyword});
    }

    /**
     * The text with every occurrence of each keyword (ignoring case) in the given colour.
     */
    public static CharSequence KeyWordsHighLight(int color, String text, String[] keywords) {
        if (text == null) {
            text = "";
        }
        SpannableString span = new SpannableString(text);
        if (keywords == null) {
            return span;
        }
        // Matches are found in a lowercased copy, and their offsets are used on the span of the
        // original text.
        String lower = text.toLowerCase(Locale.getDefault());
        for (String keyword : keywords) {
            if (keyword == null || keyword.length() == 0) {
                continue;
            }
            String key = keyword.toLowerCase(Locale.getDefault());
            int start = lower.indexOf(key);
            while (start >= 0) {
                // Each match needs its own span object, because one span instance can be attached
                // only once.
                span.setSpan(new ForegroundColorSpan(color), start, start + key.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // The search resumes after the match, so occurrences never overlap: "aa" in "aaa"
                // colours only the first two characters.
                start = lower.indexOf(key, start + key.length());
            }
        }
        return span;
    }
}
