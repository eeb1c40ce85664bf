/*
 * Turns a forwarded push message into a system notification. onReceive accepts only this package's
 * NotificationClickReceiver action, rebuilds a UMessage from the JSON in the message extra, and
 * broadcasts the refresh action. It builds a notification with a look chosen by version, adds a
 * PendingIntent to the screen Utils.getPushIntent picks, and lets viberateAndPlayTone set sound
 * and vibration from the user's reminder setting before posting.
 */
package com.bratalix.app.receiveiver;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Vibrator;
import android.support.v4.app.NotificationCompat;
import android.widget.RemoteViews;

import com.bratalix.app.R;
import com.bratalix.app.BratalixApp;
import com.bratalix.app.util.MyLog;
import com.bratalix.app.util.Utils;
import com.umeng.message.entity.UMessage;

import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

public class NotificationClickReceiver extends BroadcastReceiver {

    /**
     * Reminder mode, read again from Utils.getMsgRemind on each call to viberateAndPlayTone.
     */
    private int type;
    private Bitmap app_icon;
    //震动服务
    protected Vibrator vibrator;
    //系统声音管理类
    protected AudioManager audioManager;
    private long lastNotifiyTime;
    /**
     * Created the first time it is needed and reused by later calls on this instance.
     */
    private Ringtone ringtone = null;
    /**
     * Written by setNotificationRemotView and read by onReceive right after, so the setter must
     * run first.
     */
    private RemoteViews mRemoteView;
    private static final String TAG = NotificationClickReceiver.class.getSimpleName();

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent != null && (BratalixApp.packageName+".NotificationClickReceiver").equals(intent.getAction())) {
            try{
                String msg = intent.getStringExtra("message");
                // A missing or malformed message extra makes the JSONObject constructor throw; the
                // catch at the end only logs it.
                UMessage uMessage = new UMessage(new JSONObject(msg));
                if (uMessage != null) {
                    Intent intentDel = new Intent(BratalixApp.packageName + "del_refresh_action");
                    context.sendBroadcast(intentDel);

                    NotificationManager manager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);

                    NotificationCompat.Builder  mBuilder = new NotificationCompat.Builder(context);
                    mBuilder.setAutoCancel(true)
                            .setTicker(uMessage.ticker)
                            .setWhen(System.currentTimeMillis())
                            .setOngoing(false);

                    // 按版本类型选择通知图标
                    if (BratalixApp.VersionType == 0) {
                        // From API 21, every listed version uses the shared logo with standard
                        // title and text; older releases get the custom layout with the version's
                        // own logo.
                        if (Build.VERSION.SDK_INT >= 21) {
                            setNotificationInfo(mBuilder, uMessage);
                        } else {
                            mBuilder.setSmallIcon(R.drawable.app_logo_p);
                            setNotificationRemotView(context, uMessage, R.drawable.app_logo_p);
                            mBuilder.setContent(mRemoteView);
                        }
                    }else if (BratalixApp.VersionType == 1) {
                        if (Build.VERSION.SDK_INT >= 21) {
                            setNotificationInfo(mBuilder, uMessage);
                        } else {
                            mBuilder.setSmallIcon(R.drawable.app_logo_t);
                            setNotificationRemotView(context, uMessage, R.drawable.app_logo_t);
                            mBuilder.setContent(mRemoteView);
                        }
                    }else if (BratalixApp.VersionType == 2) {
                        if (Build.VERSION.SDK_INT >= 21) {
                            setNotificationInfo(mBuilder, uMessage);
                        } else {
                            mBuilder.setSmallIcon(R.drawable.app_logo_k);
                            setNotificationRemotView(context, uMessage, R.drawable.app_logo_k);
                            mBuilder.setContent(mRemoteView);
                        }
                    }

                    Map<String,String> types = uMessage.extra;
                    // When two messages resolve to intents that differ only in extras, request
                    // code 0 with FLAG_UPDATE_CURRENT makes them share one PendingIntent that
                    // carries the newer extras.
                    Intent resultIntent = Utils.getPushIntent(context,types);
                    resultIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    PendingIntent pendingIntent = PendingIntent.getActivity(
                            context,
                            0,
                            resultIntent,
                            PendingIntent.FLAG_UPDATE_CURRENT
                    );

                    mBuilder.setContentIntent(pendingIntent);
                    mBuilder.setDefaults(Notification.DEFAULT_SOUND);
                    Notification notification = mBuilder.build();

                    // Must run after build and before notify, because it changes defaults and
                    // vibrate on the built Notification.
                    viberateAndPlayTone(context, notification);

                    // With the fixed id 0, each new notification replaces the previous one rather
                    // than stacking.
                    manager.notify(0, notification);

                    if (types != null) {
                        Iterator it = types.entrySet().iterator();
                        while (it.hasNext()) {
                            Map.Entry entry = (Map.Entry) it.next();
                            MyLog.getLogger(TAG).d("umeng推送信息key: " + entry.getKey() + "umeng推送信息value: " + entry.getValue());
                        }
                    }
                }
            }catch (Exception e){
                MyLog.getLogger(TAG).d("umeng  NotificationClickReceiver 推送接收异常: " + e.getMessage());
            }
        }
    }

    /**
     * Requires a BitmapDrawable; any other drawable type throws ClassCastException at the cast.
     */
    private Bitmap drawableToBitamp(Drawable drawable) {
        BitmapDrawable bd = (BitmapDrawable) drawable;
        return bd.getBitmap();
    }

    public void setNotificationInfo(NotificationCompat.Builder builder, UMessage uMessage){
        builder.setSmallIcon(R.drawable.app_logo_n);
        builder.setContentTitle(uMessage.title);
        builder.setContentText(uMessage.text);
    }

    /**
     * drawble is the icon resource for the custom layout; the time line is formatted from the
     * current clock by Utils.getDateTime.
     */
    public void setNotificationRemotView(Context context, UMessage uMessage, int drawble){
        mRemoteView = new RemoteViews(context.getPackageName(), R.layout.tx_notification_layout);
        mRemoteView.setTextViewText(R.id.tx_notification_title, uMessage.title);
        mRemoteView.setTextViewText(R.id.tx_notification_summary, uMessage.text);
        mRemoteView.setTextViewText(R.id.tx_notification_time, Utils.getDateTime(context, System.currentTimeMillis()));
        //设置icon
        mRemoteView.setImageViewResource(R.id.tx_notification_icon, drawble);
    }
    /**
     * Returns null when the package is not installed or loading fails; the stack trace is printed
     * rather than rethrown.
     */
    public Drawable getAppIcon(Context context,String packname){
        Drawable icon = null;
        try {
            PackageManager pm = context.getPackageManager();
            ApplicationInfo info = pm.getApplicationInfo(packname,0);
            icon = info.loadIcon(pm);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return icon;
    }
    //声音震动类
    public void viberateAndPlayTone(Context context, Notification mNotification){
        audioManager = (AudioManager) context.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        vibrator = (Vibrator) context.getApplicationContext().getSystemService(Context.VIBRATOR_SERVICE);

        type = Utils.getMsgRemind(context.getApplicationContext());
        // Mode 0 keeps only the default notification sound, which the builder already set, and
        // leaves vibration and ringtone alone.
        if (type == 0) {
            mNotification.defaults |= Notification.DEFAULT_SOUND;
        } else {
            try {
                lastNotifiyTime = System.currentTimeMillis();
                // In silent mode the method returns before adding vibration or playing a tone,
                // leaving the defaults the builder set.
                if (audioManager.getRingerMode() == AudioManager.RINGER_MODE_SILENT) {
                    //静音直接return
                    return;
                }

                // Mode 3 adds default vibration and plays no ringtone. Modes 1 and 2, and any
                // other non-zero value, go on to play the ringtone; mode 1 also vibrates and mode
                // 2 clears the vibrate pattern.
                if (type == 3) {
                    mNotification.defaults |= Notification.DEFAULT_VIBRATE;
                } else {
                    if (type == 2) {
                        mNotification.vibrate = null;
                    } else if (type == 1) {
                        mNotification.defaults |= Notification.DEFAULT_VIBRATE;
                    }

                    // If the system returns no ringtone for the default notification URI, the
                    // method returns without sound, and the next call tries again.
                    if (ringtone == null) {
                        Uri notificationUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                        ringtone = RingtoneManager.getRingtone(context.getApplicationContext(), notificationUri);
                        if (ringtone == null) {
                            return;
                        }
                    }

                    // A ringtone still playing from an earlier notification is left alone rather
                    // than restarted.
                    if (!ringtone.isPlaying()) {
                        String vendor = Build.MANUFACTURER;
                        ringtone.play();
                        if (vendor != null && vendor.toLowerCase().contains("samsung")) {
                            // 三星设备上铃声3秒后手动停止
                            Thread ctlThread = new Thread() {
                                public void run() {
                                    try {
                                        // Sleeping on this thread keeps the broadcast callback
                                        // from blocking for 3000 ms; playback is checked again
                                        // because the tone may have ended on its own.
                                        Thread.sleep(3000);
                                        if (ringtone.isPlaying()) {
                                            ringtone.stop();
                                        }
                                    } catch (Exception e) {
                                    }
                                }
                            };
                            ctlThread.start();
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
