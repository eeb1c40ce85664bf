package com.bratalix.app.util;

/**
 * Host settings (HostPreferenceActivity switches them) and the keys of the saved preferences.
 */
public class SysConstants {

    /**
     * These fields are not final because the host settings screen reassigns them at runtime. Read
     * them at each use rather than caching them.
     */
    public static String SERVER_ADDR = "api.demo-host.example";
    public static int SERVER_PORT = 443;
    public static String H5_HOST_URL = "https://h5.demo-host.example/";
    /**
     * This value is passed on exactly as written.
     */
    public static String CHAT_KEY = "ORG_NAME#APP_NAME_2";
    public static String APPGATEWAY_HOST = "appapi.demo-host.example";
    public static int APPGATEWAY_PROT = 443;

    /**
     * 是否显示新功能引导页
     */
    public static boolean isShowguidePage = true;

    /**
     * These are the names of saved preferences. Renaming one loses any value already stored under
     * the old name.
     */
    public static final String guidePage = "guidePage";
    public static final String userName = "userName";
    public static final String user_level = "user_level";
    public static final String user_bean = "user_bean";
    public static final String is_vip = "is_vip";
    public static final String has_reward = "has_reward";
    public static final String has_new_reward = "has_new_reward";
    /**
     * Followed by the user id: whether that parent's child has a gender.
     */
    public static final String addGender = "addGender";
    public static final String checkinFlag = "checkinFlag";
    /** How many subscriptions the user follows. */
    public static final String concernSubnum = "concernSubnum";
    public static final String isFirstSubMsg = "isFirstSubMsg";
    public static final String miui_push_regid = "miui_push_regid";
    /** Whether a push notification rings and whether it vibrates (both default true). */
    public static final String msgRemindSound = "msgRemindSound";
    public static final String msgRemindVibrate = "msgRemindVibrate";

    /**
     * Keys formatted with the user id: the time of the latest leave application, leave approval
     * and question-circle message that user has seen.
     */
    public static final String APPLY_LEAVE_TIME = "apply_leave_time_%d";
    public static final String APPROVE_LEAVE_TIME = "approve_leave_time_%d";
    public static final String LAST_QUESTION_MESSAGE_TIME = "last_question_message_time_%d";
}
