package com.bratalix.app.easemob.util;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;

/**
 * Chat emoticons: turns the EaseMob codes such as "[):]" in a message into emoji characters.
 */
public class SmileUtils {

    /** The EaseMob codes, ee_1 to ee_35 in order, and the emoji shown for each. */
    private static final String[] CODES = {"[):]", "[:D]", "[;)]", "[:-o]", "[:p]", "[(H)]", "[:@]",
            "[:s]", "[:$]", "[:(]", "[:'(]", "[:|]", "[(a)]", "[8o|]", "[8-|]", "[+o(]", "[<o)]", "[|-)]",
            "[*-)]", "[:-#]", "[:-*]", "[^o)]", "[8-)]", "[(|)]", "[(u)]", "[(S)]", "[(*)]", "[(#)]",
            "[(R)]", "[({)]", "[(})]", "[(k)]", "[(F)]", "[(W)]", "[(D)]"};
    /**
     * Paired with CODES by index: both arrays must keep the same length and order, or codes turn
     * into the wrong emoji.
     */
    private static final String[] EMOJI = {"\uD83D\uDE0A", "\uD83D\uDE03", "\uD83D\uDE09", "\uD83D\uDE2E",
            "\uD83D\uDE1B", "\uD83D\uDE0E", "\uD83D\uDE21", "\uD83D\uDE16", "\uD83D\uDE33", "\uD83D\uDE1E",
            "\uD83D\uDE2D", "\uD83D\uDE10", "\uD83D\uDE07", "\uD83D\uDE2C", "\uD83D\uDE24", "\uD83D\uDE37",
            "\uD83E\uDD20", "\uD83D\uDE34", "\uD83E\uDD14", "\uD83E\uDD10", "\uD83D\uDE18", "\uD83D\uDE44",
            "\uD83E\uDD13", "\uD83C\uDF19", "\uD83D\uDC94", "\uD83C\uDF1E", "\u2B50", "\u2600\uFE0F",
            "\uD83C\uDF08", "\uD83D\uDE0D", "\uD83D\uDE18", "\uD83D\uDC8B", "\uD83C\uDF39", "\uD83C\uDF42",
            "\uD83D\uDC4D"};

    /**
     * The message with each emoticon code replaced by its emoji.
     */
    public static Spannable getChatSmiledText(Context context, String text) {
        // Null text gives an empty result.
        SpannableStringBuilder sb = new SpannableStringBuilder(text == null ? "" : text);
        for (int i = 0; i < CODES.length; i++) {
            // Each code is searched in the builder's current content, after the earlier codes were
            // replaced.
            int start = sb.toString().indexOf(CODES[i]);
            while (start >= 0) {
                sb.replace(start, start + CODES[i].length(), EMOJI[i]);
                // The search resumes after the inserted emoji, so the emoji is never scanned for
                // this code again. For "[):][):]" the second code is found at the index just past
                // the first emoji.
                start = sb.toString().indexOf(CODES[i], start + EMOJI[i].length());
            }
        }
        return sb;
    }
}
