/*
 * Covers the subscription screens: the followed list and its unread badges, article search, adding
 * and following, an account's tabbed page, course lessons and plays, article groups and the
 * picture viewer. seed() loads subscription_seed.json and adds twelve dated article groups to
 * account 81, so the paging and order checks have more than one page to work with. Screens are
 * reached through MessageTestBase's login and open helpers or started directly. Gestures are built
 * from MotionEvents in pullDown, touch and swipeLeft, and the backend's stored records are read
 * back through server.backend().select. The count, badge and loadMore helpers read each list
 * through its adapter, building fresh row views instead of relying on what is drawn on screen.
 */
package com.bratalix.app;

import static com.bratalix.app.MessageTestBase.loginTo;
import static com.bratalix.app.MessageTestBase.open;
import static com.bratalix.app.MessageTestBase.row;
import static com.bratalix.app.MessageTestBase.rowHas;
import static com.bratalix.app.MessageTestBase.waitForEntry;
import static com.bratalix.app.TestApp.next;
import static com.bratalix.app.TestApp.waitForCall;
import static com.bratalix.app.TestApp.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.VideoView;

import com.bratalix.app.activity.ClassRoomPlayerActivity;
import com.bratalix.app.activity.NewPicActivity;
import com.bratalix.app.activity.SubscriptionActivity;
import com.bratalix.app.activity.SubscriptionAddActivity;
import com.bratalix.app.activity.SubscriptionArticleActivity;
import com.bratalix.app.activity.SubscriptionMsgActivity;
import com.bratalix.app.activity.SubscriptioniContactActivity;
import com.bratalix.app.activity.WebSubUrlActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Subscription accounts: the list of mine, searching their articles, adding one, an account's
 * page with its tabs, a course's lessons, the article groups and the picture viewer, against
 * subscription_seed.json.
 */
public class SubscriptionTest extends MessageTestBase {

    /**
     * The seed, and twelve article groups of 育儿百科 (81), one article each, "辅食第N课" the
     * N-th oldest.
     */
    @Override
    String seed() throws Exception {
        // Each group i gets id 8100 + i, and its one article gets id 81000 + i. createOn and
        // publishOn both grow by 1000 ms per i, so group 12 is the newest. Each detailUrl ends
        // with the article id, so 辅食第12课 opens .../81012.
        JSONObject seed = new JSONObject(seedFile("subscription_seed.json"));
        for (int i = 1; i <= 12; i++) {
            seed.getJSONArray("subscriptionGroups").put(new JSONObject().put("id", 8100 + i).put("accountId", 81)
                    .put("createOn", 1765010000000L + i * 1000).put("articles", new org.json.JSONArray().put(new JSONObject()
                            .put("id", 81000 + i).put("title", "辅食第" + i + "课").put("description", "第" + i + "课")
                            .put("publishOn", 1765010000000L + i * 1000).put("detailUrl", "http://127.0.0.1/sub/" + (81000 + i)))));
        }
        // The JSON object is turned back into text because seed() returns a string.
        return seed.toString();
    }

    @Test
    public void myListShowsUnreadCountsOpeningOneClearsItsCountDeletingOneRemovesIt() throws Exception {
        MainActivity main = loginTo("13800000001", "pw1001");
        // The wait is for the main screen's 订阅号 entry, which is then opened.
        waitForEntry(main, "订阅号", 4);
        open(main, "订阅号");
        SubscriptionMsgActivity msg = next(main, SubscriptionMsgActivity.class);
        ListView list = (ListView) msg.findViewById(R.id.sub_list);
        waitUntil(() -> rowHas(list, 3, "营养课堂"));
        assertTrue(row(list, 2).contains("育儿百科|"));
        // Badges are read through the helper, so a badge that is hidden reads as "".
        assertEquals("3", badge(list, 2));
        assertEquals("1", badge(list, 3));

        list.performItemClick(null, 2, 2);
        SubscriptionArticleActivity articles = next(msg, SubscriptionArticleActivity.class);
        assertEquals(81L, articles.getIntent().getLongExtra("subscriptionId", 0));
        // Opening an account clears its badge once the screen behind has refreshed, and the
        // backend's per-user count for it must be 0 as well.
        waitUntil(() -> "".equals(badge(list, 2)));
        assertEquals(0, noReading(81));
        articles.finish();
        TestApp.backTo(msg);

        // Deleting 营养课堂 (unread 1) asks first, then clears its count too.
        list.getOnItemLongClickListener().onItemLongClick(list, null, 3, 3);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitForCall(server, "/subscriptionAccount/clearNoreading", 2);
        assertEquals(1, count(list));
        assertEquals(0, noReading(82));
    }

    @Test
    public void withNoneFollowedTheListShowsTheRecommendations() throws Exception {
        // This parent follows nothing, so the same screen titles itself as recommendations and
        // lists two accounts.
        loginTo("13800000002", "pw1002");
        SubscriptionMsgActivity msg = TestApp.start(SubscriptionMsgActivity.class);
        ListView list = (ListView) msg.findViewById(R.id.sub_list);
        waitUntil(() -> count(list) == 2);
        assertEquals("订阅号推荐", ((TextView) msg.findViewById(R.id.tv_title)).getText().toString());
        assertTrue(row(list, 2).contains("育儿百科"));
        assertTrue(row(list, 3).contains("营养课堂"));
        list.performItemClick(null, 3, 3);
        assertEquals(82L, next(msg, SubscriptionActivity.class).getIntent().getLongExtra("subseriptionId", 0));
    }

    @Test
    public void searchInMyAccountsArticlesHighlightsTheWordAndPagesAndOpensOne() throws Exception {
        loginTo("13800000001", "pw1001");
        SubscriptionMsgActivity msg = TestApp.start(SubscriptionMsgActivity.class);
        msg.findViewById(R.id.rl_tv_search).performClick();
        ((EditText) msg.findViewById(R.id.et_message)).setText("辅食");
        msg.findViewById(R.id.rl_search_right).performClick();
        ListView results = (ListView) msg.findViewById(R.id.result_list);
        // The first page of results holds ten articles, newest first, so 辅食第12课 leads.
        waitUntil(() -> count(results) == 10);
        assertTrue(row(results, 1).contains("辅食第12课|"));
        // The matched word must be the text of exactly one colour span in the row's name.
        assertHighlighted(results, 1, R.id.name, "辅食");

        // Pull-up: the rest, 辅食游戏 of 亲子游戏 (not followed) not among them.
        loadMore(results);
        // The pull-up brings the total to 13. Results come only from followed accounts, so the
        // 亲子游戏 article is never among them.
        waitUntil(() -> count(results) == 13);
        assertTrue(row(results, 13).contains("辅食怎么做|"));

        results.performItemClick(null, 1, 1);
        // Row 1 is 辅食第12课, whose article id 81012 is the end of its URL.
        assertEquals("http://127.0.0.1/sub/81012", next(msg, WebSubUrlActivity.class).getIntent().getStringExtra("url"));
    }

    @Test
    public void addListsAllSearchesOpensAndFollowsOneThatThenShowsInMyListAndContacts() throws Exception {
        loginTo("13800000001", "pw1001");
        SubscriptionMsgActivity msg = TestApp.start(SubscriptionMsgActivity.class);
        ListView mine = (ListView) msg.findViewById(R.id.sub_list);
        waitUntil(() -> count(mine) == 2);
        msg.findViewById(R.id.ll_right).performClick();
        SubscriptionAddActivity add = next(msg, SubscriptionAddActivity.class);
        ListView all = (ListView) add.findViewById(R.id.xListView_1);
        waitUntil(() -> count(all) == 3);
        assertTrue(row(all, 3).contains("亲子游戏"));

        // A search that finds nothing leaves the list of all on screen, and its rows still open.
        ((EditText) add.findViewById(R.id.et_message)).setText("无此号");
        add.findViewById(R.id.rl_btn).performClick();
        all.performItemClick(null, 3, 3);
        // getNextStartedActivity takes this intent off the queue, so the next(...) below sees the
        // account page that is started afterwards.
        assertEquals(83L, shadowOf(add).getNextStartedActivity().getLongExtra("subseriptionId", 0));

        ((EditText) add.findViewById(R.id.et_message)).setText("亲子");
        add.findViewById(R.id.rl_btn).performClick();
        // Results that are found appear in a second list, xListView, beside the list of all
        // accounts, xListView_1.
        ListView found = (ListView) add.findViewById(R.id.xListView);
        assertEquals(1, count(found));
        found.performItemClick(null, 1, 1);
        SubscriptionActivity account = next(add, SubscriptionActivity.class);
        assertEquals(83L, account.getIntent().getLongExtra("subseriptionId", 0));
        TextView follow = (TextView) account.findViewById(R.id.follow_tv);
        waitUntil(() -> "关注".equals(follow.getText().toString()));
        // Account 83 grants only the 专栏 tab, which contrasts with the four tabs of account 81.
        assertEquals("专栏|", texts(account.findViewById(R.id.stick_tab_layout_indicator)));
        account.findViewById(R.id.follow_rl).performClick();
        waitUntil(() -> "已关注".equals(follow.getText().toString()));
        assertTrue(follows(83));

        account.finish();
        TestApp.backTo(add);
        // Returning to the add screen updates the found row to show it as followed.
        waitUntil(() -> row(found, 1).contains("已关注"));
        add.finish();
        TestApp.backTo(msg);
        // Back on the screen of followed accounts, the new account appears as a third entry.
        waitUntil(() -> count(mine) == 3);
        assertTrue(row(mine, 4).contains("亲子游戏"));

        SubscriptioniContactActivity contacts = TestApp.start(SubscriptioniContactActivity.class);
        ListView contactList = (ListView) contacts.findViewById(R.id.sub_list);
        waitUntil(() -> count(contactList) == 3);
        assertTrue(row(contactList, 2).contains("亲子游戏"));
    }

    @Test
    public void accountPageShowsItsTabsByItsPermissionBitsAndUnfollows() throws Exception {
        SubscriptionActivity account = accountPage(81);
        // The tab set follows the account's permission bits. Account 81 shows all four tabs, in
        // this order, indexed 0 to 3.
        assertEquals("育儿问答|云课堂|宝贝乐园|专栏|", texts(account.findViewById(R.id.stick_tab_layout_indicator)));
        // It opens at 专栏, the articles, as asked.
        waitUntil(() -> tabList(account, 3) != null && count(tabList(account, 3)) == 10);
        assertTrue(row(tabList(account, 3), 1).contains("辅食第12课"));
        tab(account, "云课堂");
        waitUntil(() -> tabList(account, 1) != null && count(tabList(account, 1)) == 2);
        assertTrue(row(tabList(account, 1), 1).contains("科学育儿入门"));
        tab(account, "宝贝乐园");
        waitUntil(() -> tabList(account, 2) != null && count(tabList(account, 2)) == 1);
        assertTrue(row(tabList(account, 2), 1).contains("育儿故事"));
        tab(account, "育儿问答");
        waitUntil(() -> tabList(account, 0) != null && count(tabList(account, 0)) == 10);
        assertTrue(row(tabList(account, 0), 1).contains("回答了小华爸爸的问题|宝宝晚上总哭闹怎么办|"));
        // The first page says more exist: the footer loads the oldest answer.
        loadMore(tabList(account, 0));
        waitUntil(() -> count(tabList(account, 0)) == 11);

        TextView follow = (TextView) account.findViewById(R.id.follow_tv);
        assertEquals("已关注", follow.getText().toString());
        account.findViewById(R.id.follow_rl).performClick();
        waitUntil(() -> "关注".equals(follow.getText().toString()));
        // Unfollowing removes user 1001 from the account's followers.
        assertFalse(follows(81));
    }

    @Test
    public void aCourseListsItsLessonsAndPlayingOneRecordsThePlay() throws Exception {
        SubscriptionActivity account = accountPage(81);
        tab(account, "云课堂");
        waitUntil(() -> tabList(account, 1) != null && count(tabList(account, 1)) == 2);
        tabList(account, 1).performItemClick(null, 1, 1);
        ClassRoomPlayerActivity player = next(account, ClassRoomPlayerActivity.class);
        ListView lessons = (ListView) player.findViewById(R.id.lv_class_room_lessons);
        waitUntil(() -> lessons.getAdapter() != null && lessons.getAdapter().getCount() == 2);
        // Adapter items here are the lesson titles as strings, so getItem compares directly.
        assertEquals("第二课 辅食添加", lessons.getAdapter().getItem(1));

        lessons.performItemClick(null, 1, 1);
        VideoView video = (VideoView) player.findViewById(R.id.vv_class_room);
        waitUntil(() -> video.getVisibility() == View.VISIBLE);
        // One play is recorded per user and lesson, and the hit counters of the lesson and of its
        // course are both raised.
        assertEquals(1, server.backend().select("coursePlays", p -> p.optLong("userId") == 1001 && p.optLong("lessonId") == 8412).size());
        assertEquals(1, server.backend().select("courseLessons", l -> l.optLong("id") == 8412).get(0).optLong("hits"));
        assertEquals(6, server.backend().select("courses", c -> c.optLong("id") == 841).get(0).optLong("hits"));
        player.finish();

        // A course that is not free is not played: payment always answers unpaid.
        TestApp.backTo(account);
        tabList(account, 1).performItemClick(null, 2, 2);
        ClassRoomPlayerActivity paid = next(account, ClassRoomPlayerActivity.class);
        ListView paidLessons = (ListView) paid.findViewById(R.id.lv_class_room_lessons);
        waitUntil(() -> paidLessons.getAdapter() != null && paidLessons.getAdapter().getCount() == 1);
        // The lesson list has no header, so the first lesson is at position 0, unlike the lists
        // above.
        paidLessons.performItemClick(null, 0, 0);
        waitUntil(() -> "购买课程后才能观看".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, ((VideoView) paid.findViewById(R.id.vv_class_room)).getVisibility());
        // The refused lesson added no play: the only play stored is the one from the free course.
        assertEquals(1, server.backend().select("coursePlays", p -> true).size());
    }

    @Test
    public void articleGroupsShowNewestFirstOlderOnPullAndOpenAnArticle() throws Exception {
        // A finger on the screen puts it in touch mode.
        ShadowInstrumentation.getInstrumentation().setInTouchMode(true);
        loginTo("13800000001", "pw1001");
        SubscriptionMsgActivity msg = TestApp.start(SubscriptionMsgActivity.class);
        ListView mine = (ListView) msg.findViewById(R.id.sub_list);
        waitUntil(() -> rowHas(mine, 2, "育儿百科"));
        mine.performItemClick(null, 2, 2);
        SubscriptionArticleActivity articles = next(msg, SubscriptionArticleActivity.class);
        ListView groups = (ListView) articles.findViewById(R.id.lyceum_list);
        // The newest ten, the newest at the bottom where the list starts.
        waitUntil(() -> count(groups) == 10);
        assertTrue(row(groups, 1).contains("辅食第3课"));
        assertTrue(row(groups, 10).contains("辅食第12课"));

        // A finger drawn down from the top: the list scrolls back to its start, then pulls.
        pullDown(groups);
        // Pulling down loads the two remaining older groups above them, so 辅食第1课 becomes row 1 and
        // 辅食第12课 moves to row 12.
        waitUntil(() -> count(groups) == 12);
        assertTrue(row(groups, 1).contains("辅食第1课"));

        // Row 12 is now 辅食第12课. Its top picture opens that article's URL.
        groups.getAdapter().getView(12, null, groups).findViewById(R.id.lyceum_top_pic).performClick();
        assertEquals("http://127.0.0.1/sub/81012", next(articles, WebSubUrlActivity.class).getIntent().getStringExtra("url"));
    }

    @Test
    public void pictureViewerOpensFromTheAvatarAndSwipesThroughThePictures() throws Exception {
        SubscriptionActivity account = accountPage(81);
        account.findViewById(R.id.head_img).performClick();
        NewPicActivity avatar = next(account, NewPicActivity.class);
        ViewPager pager = (ViewPager) avatar.findViewById(R.id.new_pic_pager);
        // Tapping the avatar opens a pager with that one picture.
        assertEquals(1, pager.getAdapter().getCount());
        assertEquals(Arrays.asList("http://127.0.0.1/avatar/81.jpg"), avatar.getIntent().getStringArrayListExtra("urls"));
        avatar.finish();
        TestApp.backTo(account);

        // Starting at "b.jpg", the second of three, makes the index read "2/3".
        NewPicActivity.invoke(account, "b.jpg", true, new ArrayList<String>(Arrays.asList("a.jpg", "b.jpg", "c.jpg")));
        NewPicActivity pictures = next(account, NewPicActivity.class);
        ViewPager pages = (ViewPager) pictures.findViewById(R.id.new_pic_pager);
        TextView index = (TextView) pictures.findViewById(R.id.new_pic_index);
        assertEquals("2/3", index.getText().toString());
        // The swipe's points are computed from the pager's width, so the test waits until layout
        // has given it one.
        waitUntil(() -> pages.getWidth() > 0);
        swipeLeft(pages);
        // One swipe to the left moves the pager one page, from item 1 to item 2.
        waitUntil(() -> pages.getCurrentItem() == 2);
        assertEquals("3/3", index.getText().toString());
    }

    /**
     * The account's page, opened as its articles' screen opens it.
     */
    private SubscriptionActivity accountPage(long id) throws Exception {
        // The intent carries the account id, 专栏 as the name and fromType 1, which makes the page
        // open at that tab.
        loginTo("13800000001", "pw1001");
        SubscriptionActivity account = TestApp.open(SubscriptionActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                SubscriptionActivity.class).putExtra("subseriptionId", id).putExtra("subseriptionName", "专栏").putExtra("fromType", 1));
        // The page counts as ready once its tab indicator holds any text.
        waitUntil(() -> texts(account.findViewById(R.id.stick_tab_layout_indicator)).length() > 0);
        return account;
    }

    /**
     * The list of the account page's tab at this index (FragmentPagerAdapter tags its fragments so).
     */
    private static ListView tabList(SubscriptionActivity account, int index) {
        // FragmentPagerAdapter tags each fragment as android:switcher:<container id>:<index>. The
        // result is null until that fragment and its view exist, and the callers poll with it for
        // that reason.
        Fragment page = account.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.stick_tab_layout_content + ":" + index);
        return page == null || page.getView() == null ? null : (ListView) page.getView().findViewById(R.id.stick_tab_layout_inner_view);
    }

    private static void tab(SubscriptionActivity account, String name) {
        ViewGroup indicator = (ViewGroup) account.findViewById(R.id.stick_tab_layout_indicator);
        findText(indicator, name).performClick();
    }

    private int noReading(long accountId) throws Exception {
        // noReading maps user ids, as strings, to unread counts. A missing map and a missing entry
        // both read as 0. get(0) fails the test if no account has this id.
        JSONObject counts = server.backend().select("subscriptions", s -> s.optLong("id") == accountId).get(0).optJSONObject("noReading");
        return counts == null ? 0 : counts.optInt("1001");
    }

    private boolean follows(long accountId) throws Exception {
        // True when the text of the account's followers array contains 1001.
        return !server.backend().select("subscriptions", s -> s.optLong("id") == accountId
                && s.optJSONArray("followers").toString().contains("1001")).isEmpty();
    }

    /**
     * The rows of a list, headers and footer not counted.
     */
    private static int count(ListView list) {
        // For example, 12 adapter entries with one header and one footer count as 10 rows. A list
        // that has no adapter yet counts 0, so the waits can poll before data arrives.
        return list.getAdapter() == null ? 0 : list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    /**
     * The unread count a row shows ("" for none).
     */
    private static String badge(ListView list, int position) {
        TextView num = (TextView) list.getAdapter().getView(position, null, list).findViewById(R.id.unread_msg_number);
        // The number is trimmed, and a badge that is not VISIBLE counts as no unread messages.
        return num.getVisibility() == View.VISIBLE ? num.getText().toString().trim() : "";
    }

    /**
     * Taps the list's "load more" footer, the last row.
     */
    private static void loadMore(ListView list) {
        // The footer is built anew by getView and clicked, so its own listener starts the load and
        // nothing needs to be on screen.
        list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list).performClick();
    }

    private static void assertHighlighted(ListView list, int position, int id, String word) {
        TextView text = (TextView) list.getAdapter().getView(position, null, list).findViewById(id);
        // The cast fails if the row's text is plain, which is a text with no highlight at all.
        Spanned spanned = (Spanned) text.getText();
        ForegroundColorSpan[] spans = spanned.getSpans(0, spanned.length(), ForegroundColorSpan.class);
        assertEquals(1, spans.length);
        assertEquals(word, spanned.subSequence(spanned.getSpanStart(spans[0]), spanned.getSpanEnd(spans[0])).toString());
    }

    /**
     * A finger drawn down the list: it scrolls back to its start, then pulls its header down
     * past the refresh height and lets go.
     */
    private static void pullDown(ListView list) {
        // The finger goes down at y = 10 and moves 40 px every 20 ms. pulled counts the moves made
        // while the first row is visible, that is while the header is being pulled. The loop stops
        // after 8 such moves, or after 199 moves in all if the list never reaches its start. A
        // list already at its start is released at y = 330.
        long down = SystemClock.uptimeMillis();
        int y = 10;
        int pulled = 0;
        touch(list, down, MotionEvent.ACTION_DOWN, y);
        for (int i = 1; pulled < 8 && i < 200; i++) {
            y += 40;
            touch(list, down + i * 20, MotionEvent.ACTION_MOVE, y);
            pulled += list.getFirstVisiblePosition() == 0 ? 1 : 0;
        }
        // The finger is lifted where the last move ended, which lets the pulled header trigger its
        // refresh.
        touch(list, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, y);
    }

    private static void touch(View view, long time, int action, int y) {
        // The event is recycled right after dispatch, which returns it to the MotionEvent pool.
        MotionEvent event = MotionEvent.obtain(time, time, action, 10, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
        // Idling the main looper after each event runs any scrolling or layout work that the event
        // posted before the next move arrives.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * A finger drawn from the right to the left across the pager.
     */
    private static void swipeLeft(View pager) {
        long down = SystemClock.uptimeMillis();
        int y = pager.getHeight() / 2;
        // Five x positions from near the right edge to near the left edge. For a width of 480 they
        // are 470, 360, 240, 120 and 10.
        int[] xs = {pager.getWidth() - 10, pager.getWidth() * 3 / 4, pager.getWidth() / 2, pager.getWidth() / 4, 10};
        for (int i = 0; i < xs.length; i++) {
            // The first point is ACTION_DOWN, the last ACTION_UP and the ones between ACTION_MOVE.
            // All share one down time and are spaced 20 ms apart.
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == xs.length - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            MotionEvent event = MotionEvent.obtain(down, down + i * 20, action, xs[i], y, 0);
            pager.dispatchTouchEvent(event);
            event.recycle();
        }
    }
}
