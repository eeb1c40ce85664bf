package com.bratalix.app.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.bratalix.app.BratalixApp;
import com.bratalix.app.R;
import com.bratalix.app.SplashActivity;
import com.bratalix.app.activity.WebSubUrlActivity;
import com.bratalix.rpc.proto.PushType;
import com.bratalix.sdk.db.entity.User;
import com.bratalix.sdk.facade.CoreService;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Small helpers shared by the screens: sizes, numbers, times, names, search-result markup and the
 * intents of links and push messages.
 */
public class Utils {

    /** The words a search result marks with <em>..</em> or <font ...>..</font>. */
    private static final Pattern HIGHLIGHT = Pattern.compile("<(em|font)[^>]*>(.*?)</\\1>",
            Pattern.CASE_INSENSITIVE | Pattern.DOTALL);

    public static int dip2px(Context context, float dp) {
        // Adding 0.5 rounds to the nearest pixel before truncating: 10dp at density 1.5 gives 15,
        // and 1dp at 1.75 gives 2.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dipToPX(Context context, int dp) {
        return dip2px(context, dp);
    }

    public static int getDisplayWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * The number, or 0 when the text is not one.
     */
    public static long LongConvert(String text) {
        try {
            // A null text throws NullPointerException, which is caught here along with
            // NumberFormatException. "5.0" gives 0.
            return Long.parseLong(text.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    /**
     * Counts as shown in lists: up to 10000 as they are, above as "1.2万".
     */
    public static String roundOne(long count) {
        // Exactly 10000 still shows as "10000". 12345 gives "1.2万", and 19999 gives "2.0万".
        // Locale.CHINA keeps "." as the separator.
        if (count <= 10000) {
            return String.valueOf(count);
        }
        return String.format(Locale.CHINA, "%.1f万", count / 10000.0);
    }

    /**
     * Comment and answer counts: above 999 shown as "999+".
     */
    public static String commentCount(long count) {
        return count > 999 ? "999+" : String.valueOf(count);
    }

    /**
     * part as a percentage of total, 0 when total is 0.
     */
    public static float valuePrecent(int part, int total) {
        // Multiplying by 100f makes this float division: 1 of 3 gives about 33.33, not 0.
        return total == 0 ? 0f : part * 100f / total;
    }

    /**
     * The size of the file in bytes, 0 when it does not exist.
     */
    public static long getFileSizeByte(File file) {
        return file != null && file.exists() ? file.length() : 0;
    }

    /**
     * "HH:mm" today, "昨天 HH:mm" yesterday, else "MM-dd HH:mm".
     */
    public static String getDateTime(Context context, long time) {
        // Only day differences of 0 and 1 get special text. Any other difference shows month and
        // day, with no year.
        long days = DateTimeUtils.diff_in_date(System.currentTimeMillis(), time);
        if (days == 0) {
            return DateTimeUtils.TimeLong2Date("HH:mm", time);
        }
        if (days == 1) {
            return "昨天 " + DateTimeUtils.TimeLong2Date("HH:mm", time);
        }
        return DateTimeUtils.TimeLong2Date("MM-dd HH:mm", time);
    }

    /**
     * The name to show for a user: the combined nickname, else the nickname, else the real name.
     */
    public static String getCombinedName(User user) {
        if (user == null) {
            return "";
        }
        // isEmpty treats null and "" alike, so an empty combined nickname falls through to the
        // next name.
        if (!android.text.TextUtils.isEmpty(user.getCombinedNickname())) {
            return user.getCombinedNickname();
        }
        if (!android.text.TextUtils.isEmpty(user.getNickname())) {
            return user.getNickname();
        }
        return user.getRealname() == null ? "" : user.getRealname();
    }

    /**
     * The share text for content of the given kind, with the days since the current user's
     * activation (at least 1).
     */
    public static String getActiveStr(Context context, String kind) {
        int day = 1;
        User user = CoreService.getInstance().getLoginManager().getCurrentUser();
        // The active time is boxed, so it is checked for null before unboxing.
        if (user != null && user.getActiveTime() != null) {
            // The minimum of 1 covers the activation day itself, when transDay would give 0.
            day = Math.max(1, DateTimeUtils.transDay(System.currentTimeMillis() - user.getActiveTime()));
        }
        // share_active_str must take an integer and then a string, in that order.
        return String.format(context.getString(R.string.share_active_str), day, kind);
    }

    /**
     * The text of HTML markup: tags removed and entities such as &amp;lt; turned back into
     * characters.
     */
    public static String Html2Text(String html) {
        if (html == null) {
            return "";
        }
        // Tags are stripped before entities are decoded, so an encoded "&lt;b&gt;" survives as the
        // text "<b>".
        String text = html.replaceAll("<[^>]*>", "");
        // Only decimal numeric entities of up to six digits are decoded. A number above
        // MAX_CODE_POINT is kept as written, since toChars would throw.
        Matcher m = Pattern.compile("&#(\\d{1,6});").matcher(text);
        StringBuffer sb = new StringBuffer();
        while (m.find()) {
            int code = Integer.parseInt(m.group(1));
            String ch = code <= Character.MAX_CODE_POINT ? new String(Character.toChars(code)) : m.group();
            // The decoded character may be "$" or "\", which appendReplacement would otherwise
            // treat specially.
            m.appendReplacement(sb, Matcher.quoteReplacement(ch));
        }
        m.appendTail(sb);
        // &amp; is replaced last so each entity is decoded once: "&amp;lt;" yields "&lt;", not
        // "<".
        return sb.toString().replace("&nbsp;", " ").replace("&lt;", "<").replace("&gt;", ">")
                .replace("&quot;", "\"").replace("&apos;", "'").replace("&amp;", "&");
    }

    /**
     * The distinct words inside the highlight tags of a search result, e.g. "a<em>b</em>" gives
     * {"b"}.
     */
    public static String[] Html2Key(String html) {
        List<String> keys = new ArrayList<String>();
        if (html != null) {
            // The backreference makes the closing tag match the opening one. The lazy group keeps
            // adjacent tags as separate matches.
            Matcher m = HIGHLIGHT.matcher(html);
            while (m.find()) {
                String key = Html2Text(m.group(2));
                // Keys keep the order they were first seen in, and repeats are dropped.
                if (key.length() > 0 && !keys.contains(key)) {
                    keys.add(key);
                }
            }
        }
        return keys.toArray(new String[keys.size()]);
    }

    /**
     * The intent that opens a link: an http(s) page in the app's WebSubUrlActivity, shared with
     * the share text; another scheme in the app that handles it (the share text as extra
     * "shareText"). Null for no link.
     */
    public static Intent urlSchemeTrigger(Context context, String shareText, String url) {
        if (android.text.TextUtils.isEmpty(url)) {
            return null;
        }
        // A url without a scheme has a null scheme and takes the ACTION_VIEW branch.
        String scheme = Uri.parse(url).getScheme();
        if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
            return WebSubUrlActivity.intent(context, url, "", url, shareText, true, false, false, false);
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.putExtra("shareText", shareText);
        return intent;
    }

    /**
     * The screen a push message opens. Extra "action" names it (BratalixApp.packageName + "." +
     * action); otherwise extra "type" (a PushType, by number or name) does, and PUSH_URL opens
     * extra "url". Unknown messages open the app. The message's extras go on the intent.
     */
    public static Intent getPushIntent(Context context, Map<String, String> extra) {
        String action = null;
        String from = null;
        String url = null;
        if (extra != null) {
            // An explicit action takes priority over type. The url is read here so that PUSH_URL
            // can use it.
            action = extra.get("action");
            url = extra.get("url");
            if (android.text.TextUtils.isEmpty(action)) {
                // A missing or unknown type gives -1 and ends in the default case.
                switch (pushType(extra.get("type"))) {
                    case 1: // NOTICE
                        action = "noticeActivityAction";
                        break;
                    case 2: // CHECKIN
                        action = "swingCardActivityAction";
                        break;
                    case 7: // PUSH_REST: a child's leave to look at
                        action = "leaveRecordAction";
                        from = "otherLeave";
                        break;
                    case 8: // PUSH_APPROVE: the answer to one's own leave
                        action = "leaveRecordAction";
                        from = "myLeave";
                        break;
                    case 9: // PUSH_COMMUNION
                        action = "questionCircleMsgListAction";
                        break;
                    case 17: // TEACHER_REST
                        action = "teacherleaveRecordAction";
                        from = "otherLeave";
                        break;
                    case 18: // TEACHER_APPROVE
                        action = "teacherleaveRecordAction";
                        from = "myLeave";
                        break;
                    case 16: // PUSH_URL
                        // With an empty url this returns null, the break runs, and the message
                        // opens SplashActivity.
                        Intent view = urlSchemeTrigger(context, null, url);
                        if (view != null) {
                            putExtras(view, extra);
                            return view;
                        }
                        break;
                    default:
                        break;
                }
            }
        }
        Intent intent;
        if (android.text.TextUtils.isEmpty(action)) {
            intent = new Intent(context, SplashActivity.class);
        } else {
            // The action must match an intent filter of this app. setPackage keeps other apps from
            // receiving it.
            intent = new Intent(BratalixApp.packageName + "." + action);
            intent.setPackage(context.getPackageName());
        }
        // "from" is set before the message extras are added, so a "from" key in the message
        // overrides it.
        if (from != null) {
            intent.putExtra("from", from);
        }
        putExtras(intent, extra);
        return intent;
    }

    /**
     * How a notification alerts, from the user's two settings (SysConstants.msgRemindSound and
     * msgRemindVibrate, both on by default): 1 sound and vibration, 2 sound only, 3 vibration
     * only, 0 when both are off (the receiver then leaves the notification's own defaults).
     */
    public static int getMsgRemind(Context context) {
        // Both default to true, so a user who never changed the settings gets sound and vibration.
        boolean sound = PreferenceUtils.getPrefBoolean(context, SysConstants.msgRemindSound, true);
        boolean vibrate = PreferenceUtils.getPrefBoolean(context, SysConstants.msgRemindVibrate, true);
        if (sound && vibrate) {
            return 1;
        }
        if (sound) {
            return 2;
        }
        return vibrate ? 3 : 0;
    }

    /**
     * A number is tried first and then a PushType constant name, which must match exactly, case
     * included. Anything else gives -1. A number outside the listed cases is returned as is.
     */
    private static int pushType(String type) {
        if (android.text.TextUtils.isEmpty(type)) {
            return -1;
        }
        try {
            return Integer.parseInt(type.trim());
        } catch (NumberFormatException e) {
            try {
                return PushType.valueOf(type.trim()).getValue();
            } catch (IllegalArgumentException e2) {
                return -1;
            }
        }
    }

    private static void putExtras(Intent intent, Map<String, String> extra) {
        if (extra != null) {
            for (Map.Entry<String, String> entry : extra.entrySet()) {
                // Message values overwrite any extra with the same key that is already on the
                // intent.
                intent.putExtra(entry.getKey(), entry.getValue());
            }
        }
    }
}
