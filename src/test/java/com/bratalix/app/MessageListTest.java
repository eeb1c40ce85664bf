/*
 * Robolectric tests of the main screen's message list, built on MessageTestBase's helpers. Each
 * test logs in with loginTo, then polls an entry's count with waitForEntry or reads every count at
 * once with entries. It opens entries with open and returns with finish and TestApp.backTo.
 * Accounts other than the parent are chosen by setting BratalixApp.VersionType to 1, 2 or 3 before
 * logging in. Further tests deliver pushes straight to the two receivers, drive the group
 * dashboard's pages, and check the conflict and finish_main paths that close the main screen.
 */
package com.bratalix.app;

import static com.bratalix.app.TestApp.next;
import static com.bratalix.app.TestApp.waitForCall;
import static com.bratalix.app.TestApp.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.bratalix.app.activity.ArticleFeedActivity;
import com.bratalix.app.activity.ChildHeadLineActivity;
import com.bratalix.app.activity.ContactActivity;
import com.bratalix.app.activity.LeaveRecordActivity;
import com.bratalix.app.activity.LyceumActivity;
import com.bratalix.app.activity.MyUserInfoActivity;
import com.bratalix.app.activity.NoticeActivity;
import com.bratalix.app.activity.SubscriptionMsgActivity;
import com.bratalix.app.activity.TuBaoSecretaryActivity;
import com.bratalix.app.easemob.ui.ChatActivity;
import com.bratalix.app.home.activity.HomeCardActivity;
import com.bratalix.app.receiveiver.MIUIMessageReceiver;
import com.bratalix.app.receiveiver.NotificationClickReceiver;
import com.xiaomi.mipush.sdk.MiPushMessage;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;
import java.util.Map;

/**
 * The main screen's message list, the screens it opens and the pushes that lead to them.
 */
public class MessageListTest extends MessageTestBase {

    @Test
    public void listShowsEachEntryWithItsCount() throws Exception {
        // Called before the login, so the counts checked below include those chats.
        receiveChats();
        MainActivity main = loginTo("13800000001", "pw1001");
        waitForEntry(main, "大一班", 1);
        waitForEntry(main, "订阅号", 3);
        waitForEntry(main, "微学园", 1);
        waitForEntry(main, "王老师", 1);
        // Read once, after the waits above have seen the slowest entries arrive.
        Map<String, Integer> entries = entries(main);
        assertEquals(Integer.valueOf(1), entries.get("通知"));
        assertEquals(Integer.valueOf(2), entries.get("云卫士刷卡"));
        assertEquals(Integer.valueOf(1), entries.get("我的请假"));
        assertEquals(Integer.valueOf(1), entries.get("育儿头条"));
        assertEquals(Integer.valueOf(3), entries.get("土宝小秘书"));
        assertEquals(Integer.valueOf(2), entries.get("阳光幼儿园公众号"));
    }

    @Test
    public void openingAnEntryOpensItsScreenAndDropsItsCount() throws Exception {
        receiveChats();
        MainActivity main = loginTo("13800000001", "pw1001");
        // Each row pairs an entry's name with the screen that opening it starts. Both chat entries
        // open ChatActivity.
        Object[][] screens = { { "通知", NoticeActivity.class }, { "阳光幼儿园公众号", LyceumActivity.class },
                { "云卫士刷卡", HomeCardActivity.class }, { "土宝小秘书", TuBaoSecretaryActivity.class },
                { "订阅号", SubscriptionMsgActivity.class }, { "育儿头条", ChildHeadLineActivity.class },
                { "我的请假", LeaveRecordActivity.class }, { "大一班", ChatActivity.class }, { "王老师", ChatActivity.class },
                { "微学园", ArticleFeedActivity.class } };
        // These two counts are the last to arrive, so the loop starts only after they show.
        waitForEntry(main, "云卫士刷卡", 2);
        waitForEntry(main, "订阅号", 3);
        for (Object[] screen : screens) {
            String name = (String) screen[0];
            // The message names the entry whose count was already 0.
            assertTrue(name, entries(main).get(name) > 0);
            open(main, name);
            @SuppressWarnings("unchecked")
            Activity opened = next(main, (Class<? extends Activity>) screen[1]);
            waitForCall(server, "/fetch_counter", 1);
            opened.finish();
            TestApp.backTo(main);
            // Back on the main screen, the entry's count falls to 0.
            waitForEntry(main, name, 0);
        }
    }

    @Test
    public void noticeGardenFeedAndCardSwipesShowTheirData() throws Exception {
        MainActivity main = loginTo("13800000001", "pw1001");
        waitForEntry(main, "通知", 1);
        open(main, "通知");
        NoticeActivity notices = next(main, NoticeActivity.class);
        ListView list = (ListView) notices.findViewById(R.id.simple_list);
        waitUntil(() -> list.getAdapter().getCount() == 4);
        assertTrue(row(list, 1).contains("本周五家长会"));
        // Opening the notices calls /read_notice, and notice 11 then lists user 1001 under readBy.
        waitUntil(() -> server.calls("/read_notice") == 1);
        assertTrue(field("notices", 11, "readBy").contains("1001"));
        notices.finish();
        TestApp.backTo(main);

        open(main, "阳光幼儿园公众号");
        LyceumActivity feed = next(main, LyceumActivity.class);
        ListView posts = (ListView) feed.findViewById(R.id.simple_list);
        waitUntil(() -> posts.getAdapter().getCount() == 4);
        assertTrue(row(posts, 1).contains("食谱更新"));
        feed.finish();
        TestApp.backTo(main);

        open(main, "云卫士刷卡");
        HomeCardActivity cards = next(main, HomeCardActivity.class);
        // The swipe list's id is in the teacher package's R class.
        ListView swipes = (ListView) cards.findViewById(com.bratalix.app.teacher.R.id.home_card_list);
        waitUntil(() -> swipes.getAdapter().getCount() == 4);
        assertTrue(row(swipes, 1).contains("小明"));
    }

    @Test
    public void teacherSeesContactsAndTheClassCardSwipes() throws Exception {
        BratalixApp.VersionType = 1;
        MainActivity main = loginTo("13800000003", "pw3001");
        waitForCall(server, "/fetch_contacts", 1);
        ContactActivity contacts = openClassInContacts(main);
        ListView list = (ListView) contacts.findViewById(R.id.simple_list);
        // The class's contact list has five rows, with 王老师 at row 2.
        assertEquals(5, list.getAdapter().getCount());
        assertTrue(row(list, 2).contains("王老师"));
        contacts.finish();
        TestApp.backTo(main);

        waitForEntry(main, "云卫士刷卡", 2);
        open(main, "云卫士刷卡");
        HomeCardActivity cards = next(main, HomeCardActivity.class);
        ListView swipes = (ListView) cards.findViewById(com.bratalix.app.teacher.R.id.home_card_list);
        waitUntil(() -> swipes.getAdapter().getCount() == 4);
    }

    @Test
    public void loggingInAgainOnTheDeviceKeepsTheClasses() throws Exception {
        // Logins alternate teacher, parent, teacher on one device. The second /fetch_contacts call
        // is the parent's. The teacher's class entry and the class in contacts still show after
        // the third login.
        receiveClassChat("3001", "1001", "小明妈妈", "老师好");
        BratalixApp.VersionType = 1;
        loginTo("13800000003", "pw3001");
        waitForCall(server, "/fetch_contacts", 1);
        BratalixApp.VersionType = 0;
        loginTo("13800000001", "pw1001");
        waitForCall(server, "/fetch_contacts", 2);
        BratalixApp.VersionType = 1;
        MainActivity main = loginTo("13800000003", "pw3001");
        waitForEntry(main, "大一班", 1);
        openClassInContacts(main);
    }

    @Test
    public void principalSeesTeacherLeaveAndTheKindergartensCardSwipes() throws Exception {
        BratalixApp.VersionType = 2;
        MainActivity main = loginTo("13800000004", "pw4001");
        waitForEntry(main, "教师请假", 1);
        waitForEntry(main, "云卫士刷卡", 2);
        assertTrueEntry(main, "园长头条");
    }

    @Test
    public void todoAgreeAndRefuse() throws Exception {
        MainActivity main = loginTo("13800000001", "pw1001");
        waitForEntry(main, "土宝小秘书", 3);
        open(main, "土宝小秘书");
        TuBaoSecretaryActivity todos = next(main, TuBaoSecretaryActivity.class);
        ListView list = (ListView) todos.findViewById(R.id.xListView);
        waitUntil(() -> list.getAdapter().getCount() == 5);

        // Refusing to join 彩虹幼儿园 (row 1, the newest) asks first.
        list.getAdapter().getView(1, null, list).findViewById(R.id.bt_refuse).performClick();
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
        waitUntil(() -> "CANCEL".equals(field("todos", 53, "todoStatus")));

        // Joining 阳光幼儿园 (row 3): the parent has a child already, so it asks which one.
        list.getAdapter().getView(3, null, list).findViewById(R.id.bt_agree).performClick();
        // The dialog counts as the child chooser once it contains gv_baby_avatar.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.gv_baby_avatar) != null);
        ((Button) ShadowDialog.getLatestDialog().findViewById(R.id.bt_agree)).performClick();
        MyUserInfoActivity info = next(todos, MyUserInfoActivity.class);
        info.findViewById(R.id.tv_right_next).performClick();
        waitUntil(() -> "SUCCESS".equals(field("todos", 51, "todoStatus")));
        assertTrue(server.backend().userJson(2001).optBoolean("enterSchool"));
    }

    @Test
    public void pushMessagesOpenTheirScreens() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The push's JSON carries extra type "1". The receiver posts notification 0, and its
        // content intent resolves to NoticeActivity.
        Intent push = new Intent(BratalixApp.packageName + ".NotificationClickReceiver")
                .putExtra("message", "{\"ticker\":\"新通知\",\"title\":\"通知\",\"text\":\"明天春游\",\"extra\":{\"type\":\"1\"}}");
        new NotificationClickReceiver().onReceive(context, push);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Intent click = shadowOf(shadowOf(manager).getNotification(0).contentIntent).getSavedIntent();
        assertEquals(NoticeActivity.class.getName(), context.getPackageManager().resolveActivity(click, 0).activityInfo.name);

        // A clicked MiPush message with type "2" starts HomeCardActivity directly, with no
        // notification.
        MiPushMessage clicked = new MiPushMessage();
        clicked.setClicked(true);
        clicked.setExtra(Collections.singletonMap("type", "2"));
        new MIUIMessageReceiver().onReceive(context, new Intent().putExtra("message", clicked));
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(HomeCardActivity.class.getName(), context.getPackageManager().resolveActivity(started, 0).activityInfo.name);
    }

    @Test
    public void groupDashboardShowsActivationAttendanceAndLiveness() throws Exception {
        BratalixApp.VersionType = 3;
        MainActivity main = loginTo("13800000005", "pw5001");
        main.findViewById(R.id.tab_dashboard).performClick();
        waitUntil(() -> "总人数5".equals(text(main, R.id.total_num)));
        // 60% of the five users is three activated.
        assertEquals("已激活60%", text(main, R.id.activate));

        findText(main.findViewById(R.id.main_indicator), "出勤率").performClick();
        ListView attendance = (ListView) page(main, 1).findViewById(R.id.listview);
        // Rows are matched by their joined text, here a kindergarten with 1 of 2 present.
        waitUntil(() -> rowHas(attendance, 1, "阳光幼儿园||1|/2|"));
        // Yesterday is the latest day: the next arrow does nothing.
        TextView day = (TextView) page(main, 1).findViewById(R.id.cur);
        String yesterday = day.getText().toString();
        // On the latest day, the next arrow leaves the shown date as it is.
        page(main, 1).findViewById(R.id.next).performClick();
        assertEquals(yesterday, day.getText().toString());
        page(main, 1).findViewById(R.id.radio2).performClick();
        waitUntil(() -> rowHas(attendance, 2, "彩虹幼儿园||0|/1|"));
        page(main, 1).findViewById(R.id.radio1).performClick();
        // Switching back to the first view and going one day earlier shows 0 of 2 for 阳光幼儿园.
        page(main, 1).findViewById(R.id.pre).performClick();
        waitUntil(() -> rowHas(attendance, 1, "阳光幼儿园||0|/2|"));

        findText(main.findViewById(R.id.main_indicator), "活跃度").performClick();
        ListView liveness = (ListView) page(main, 2).findViewById(R.id.listview);
        waitUntil(() -> rowHas(liveness, 2, "彩虹幼儿园"));
    }

    private static String text(Activity activity, int id) {
        return ((android.widget.TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * The dashboard's page at this index (FragmentPagerAdapter tags its fragments so).
     */
    private static android.view.View page(MainActivity main, int index) {
        // The fragment at this position must already exist. Otherwise findFragmentByTag returns
        // null and getView throws.
        return main.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.main_viewpager + ":" + index).getView();
    }

    @Test
    public void aLoginOnAnotherDeviceSendsTheUserBackToTheLogin() throws Exception {
        MainActivity main = loginTo("13800000001", "pw1001");
        waitForCall(server, "/fetch_counter", 1);
        // The same account logs in elsewhere.
        java.net.HttpURLConnection other = (java.net.HttpURLConnection) new java.net.URL("http://127.0.0.1:" + server.port() + "/login")
                .openConnection();
        other.setDoOutput(true);
        other.getOutputStream().write(new com.bratalix.rpc.proto.Request.Builder().url("/login")
                .body(okio.ByteString.of(new com.bratalix.rpc.proto.LoginRequest("13800000001", "pw1001").toByteArray())).build()
                .toByteArray());
        assertEquals(200, other.getResponseCode());

        // Forcing a counter update makes the app meet the conflict. It opens the login screen,
        // sets isConflict, shows the dialog and finishes the main screen.
        main.getService().getCounterManager().updateCounters();
        next(main, LoginActivity.class);
        assertTrue(main.isConflict);
        assertEquals("您的账号已在其他设备登录，请重新登录",
                shadowOf((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString());
        waitUntil(main::isFinishing);
    }

    @Test
    public void finishMainClosesTheMainScreen() throws Exception {
        MainActivity main = loginTo("13800000001", "pw1001");
        // A broadcast with the action "finish_main" is enough to close the main screen.
        main.sendBroadcast(new Intent("finish_main"));
        waitUntil(main::isFinishing);
    }
}
