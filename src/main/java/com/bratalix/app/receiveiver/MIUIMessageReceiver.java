/*
 * Receives callbacks from the Xiaomi push SDK. Incoming messages and command results update
 * per-instance fields with the latest topic, alias, account, accept-time window and registration
 * id. Registration results are also saved to preferences under SysConstants.miui_push_regid. A
 * clicked notification broadcasts a refresh action and opens the screen that Utils.getPushIntent
 * picks from the message extras.
 */
package com.bratalix.app.receiveiver;

import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.bratalix.app.BratalixApp;
import com.bratalix.app.util.MyLog;
import com.bratalix.app.util.PreferenceUtils;
import com.bratalix.app.util.SysConstants;
import com.bratalix.app.util.Utils;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class MIUIMessageReceiver extends PushMessageReceiver {
    /**
     * Set only on a successful register result, and saved to preferences by
     * onReceiveRegisterResult.
     */
    private String mRegId;
    private String mMessage;
    private String mTopic;
    private String mAlias;
    private String mUserAccount;
    private String mStartTime;
    private String mEndTime;
    private String mAccount;
    private String mCommand;
    private String mReason;
    private long mResultCode = -1L;
    private static  String TAG = MIUIMessageReceiver.class.getSimpleName();


    @Override
    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
        mMessage = message.getContent();
        // Only the first non-empty value among topic, alias and user account is recorded, so a
        // message with both a topic and an alias updates only mTopic.
        if (!TextUtils.isEmpty(message.getTopic())) {
            mTopic = message.getTopic();
        } else if (!TextUtils.isEmpty(message.getAlias())) {
            mAlias = message.getAlias();
        } else if (!TextUtils.isEmpty(message.getUserAccount())) {
            mUserAccount = message.getUserAccount();
        }
    }

    @Override
    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
        mMessage = message.getContent();
        // Same selection rule as for pass-through messages.
        if (!TextUtils.isEmpty(message.getTopic())) {
            mTopic = message.getTopic();
        } else if (!TextUtils.isEmpty(message.getAlias())) {
            mAlias = message.getAlias();
        } else if (!TextUtils.isEmpty(message.getUserAccount())) {
            mUserAccount = message.getUserAccount();
        }
    }

    @Override
    public void onCommandResult(Context context, MiPushCommandMessage message) {
        String command = message.getCommand();
        List<String> arguments = message.getCommandArguments();
        // A null or empty argument list yields null for both arguments, and a one-element list
        // yields null only for cmdArg2.
        String cmdArg1 = ((arguments != null) && (arguments.size() > 0) ? arguments.get(0) : null);
        String cmdArg2 = ((arguments != null) && (arguments.size() > 1) ? arguments.get(1) : null);
        if ("register".equals(command)) {
            // A result code of 0 marks success; failed commands leave the fields unchanged.
            if (message.getResultCode() == 0) {
                mRegId = cmdArg1;
                String log = "register_success,regId=" + mRegId;
            }
        } else if ("set-alias".equals(command)) {
            if (message.getResultCode() == 0) {
                mAlias = cmdArg1;
            }
        } else if ("unset-alias".equals(command)) {
            if (message.getResultCode() == 0) {
                mAlias = cmdArg1;
            }
        } else if ("set-account".equals(command)) {
            if (message.getResultCode() == 0) {
                mAccount = cmdArg1;
            }
        } else if ("unset-account".equals(command)) {
            if (message.getResultCode() == 0) {
                mAccount = cmdArg1;
            }
        } else if ("subscribe-topic".equals(command)) {
            if (message.getResultCode() == 0) {
                mTopic = cmdArg1;
            }
        } else if ("unsubscibe-topic".equals(command)) {
            if (message.getResultCode() == 0) {
                mTopic = cmdArg1;
            }
        } else if ("accept-time".equals(command)) {
            // accept-time carries two arguments, the start and end of the window, which are stored
            // as given.
            if (message.getResultCode() == 0) {
                mStartTime = cmdArg1;
                mEndTime = cmdArg2;
            }
        }
        // getDeviceId needs the phone-state permission; without it the SecurityException is logged
        // at debug level, so the callback still returns normally.
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String deviceId = telephonyManager.getDeviceId();
        } catch (SecurityException e) {
            MyLog.getLogger(TAG).d("device id unavailable: " + e.getMessage());
        }
    }

    @Override
    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
        String command = message.getCommand();
        List<String> arguments = message.getCommandArguments();
        String cmdArg1 = ((arguments != null) && (arguments.size() > 0) ? arguments.get(0) : null);
        String cmdArg2 = ((arguments != null) && (arguments.size() > 1) ? arguments.get(1) : null);
        if ("register".equals(command)) {
            if (message.getResultCode() == 0) {
                mRegId = cmdArg1;
                String log = "register_success,regId=" + cmdArg1;
            }
        }
        // Runs whatever the result: after a failed registration it writes the current mRegId,
        // which is null unless an earlier callback on this instance set it.
        PreferenceUtils.setPrefString(context, SysConstants.miui_push_regid, mRegId);
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String deviceId = telephonyManager.getDeviceId();
        } catch (SecurityException e) {
            MyLog.getLogger(TAG).d("device id unavailable: " + e.getMessage());
        }
    }

    @Override
    public void onNotificationMessageClicked(Context context, MiPushMessage miPushMessage) {
        super.onNotificationMessageClicked(context, miPushMessage);
        if (miPushMessage != null) {
            try {
            // The action is the package name with del_refresh_action appended directly, with no
            // separator.
            Intent intentDel = new Intent(BratalixApp.packageName + "del_refresh_action");
            context.sendBroadcast(intentDel);
            Map<String, String> types = miPushMessage.getExtra();
                Intent resultIntent =  Utils.getPushIntent(context,types);
                // NEW_TASK is needed because the launch comes from a context that is not an
                // Activity.
                resultIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(resultIntent);
            // The extras are logged only after the activity starts, so an earlier failure skips
            // the log; any exception is caught below and only logged.
            if (types != null) {
                Iterator it = types.entrySet().iterator();
                while (it.hasNext()) {
                    Map.Entry entry = (Map.Entry) it.next();
                    MyLog.getLogger(TAG).d("umeng推送信息key: " + entry.getKey() + "umeng推送信息value: " + entry.getValue());
                }
            }
            } catch (Exception e) {
                MyLog.getLogger(TAG).d("MIUI  MIUIMessageReceiver 推送接收异常: " + e.getMessage());
                }

        }
    }
}
