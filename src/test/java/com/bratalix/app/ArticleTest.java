/*
 * Robolectric tests of the article screens on top of MessageTestBase, with article_seed.json as
 * the seed. Each test logs in with loginTo and opens a screen directly or through a main-screen
 * entry. It then polls for lists that asynchronous requests fill and checks rows, intents, toasts
 * and the backend's stored records. Some checks reach inside the app: article pages are found by
 * their fragment tags, read states come from UserDbHelper, the drag grid is driven with synthetic
 * touch events, and the pay bridge is taken from the WebView's JavaScript interfaces.
 */
package com.bratalix.app;

import static com.bratalix.app.MessageTestBase.entries;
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

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.bratalix.app.activity.ArticleFeedActivity;
import com.bratalix.app.activity.ArticleResourceActivity;
import com.bratalix.app.activity.ArticleSearchActivity;
import com.bratalix.app.activity.ChildHeadLineActivity;
import com.bratalix.app.activity.LeaveMessageActivity;
import com.bratalix.app.activity.WebSubUrlActivity;
import com.bratalix.app.pay.PayJsInterface;
import com.bratalix.app.util.Utils;
import com.bratalix.app.view.DragGrid;
import com.bratalix.app.view.FlowLayout;
import com.bratalix.sdk.db.entity.ArticleState;
import com.bratalix.sdk.db.helper.UserDbHelper;
import com.picCarousel.AutoScrollViewPager;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * The article library, its search, the 微学园 feed, the headlines, article comments and the web
 * page's pay bridge, against article_seed.json.
 */
public class ArticleTest extends MessageTestBase {

    @Override
    String seed() throws Exception {
        return seedFile("article_seed.json");
    }

    @Test
    public void libraryShowsTheCategoriesAndTheirArticlesAndOpensOne() throws Exception {
        loginTo("13800000001", "pw1001");
        ArticleResourceActivity library = TestApp.start(ArticleResourceActivity.class);
        waitUntil(() -> "育儿知识|健康饮食|亲子游戏|".equals(texts(library.findViewById(R.id.article_resource_indicator))));
        // articles returns null until the pager has created the first page's fragment and view, so
        // the null check comes before the row check.
        waitUntil(() -> articles(library, 0) != null && rowHas(articles(library, 0), 10, "育儿第3课"));
        ListView list = articles(library, 0);
        // Row 1 holds the newest article and row 10 the oldest of the first page of ten.
        assertTrue(row(list, 1).contains("育儿第12课|第12课的要点|"));
        assertTrue(row(list, 1).contains("阅读120"));

        // Pull-up: the footer loads the older ones.
        list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list).performClick();
        // Two older articles are appended, so the list grows from 10 to 12 rows and the oldest
        // sits at row 12.
        waitUntil(() -> rowHas(list, 12, "育儿第1课"));

        // performItemClick needs the child for position 1, and that child is offset by the first
        // visible position; position 1 is article 1112, as the URL shows.
        list.performItemClick(list.getChildAt(1 - list.getFirstVisiblePosition()), 1, 1);
        WebSubUrlActivity page = next(library, WebSubUrlActivity.class);
        assertEquals("http://127.0.0.1/article/1112?pf=WJY&w=1", page.getIntent().getStringExtra("url"));
        // Opening marks only that article as read in the local database, and its neighbour 1111
        // stays unread.
        waitUntil(() -> read(1112));
        assertFalse(read(1111));
    }

    @Test
    public void reorderedCategoriesAreKeptAndJsWxyIdOpensOne() throws Exception {
        // VersionType 1 and user 3001 give a different set of two categories.
        BratalixApp.VersionType = 1;
        loginTo("13800000003", "pw3001");
        ArticleResourceActivity library = TestApp.start(ArticleResourceActivity.class);
        waitUntil(() -> "教学技巧|班级管理|".equals(texts(library.findViewById(R.id.article_resource_indicator))));

        // Drag 教学技巧 onto 班级管理 in the edit panel.
        library.findViewById(R.id.article_resource_indicator_add).performClick();
        DragGrid grid = (DragGrid) library.findViewById(R.id.draggrid);
        // Both cells must have been laid out with a non-zero width before their centre points can
        // be used.
        waitUntil(() -> grid.getChildCount() == 2 && grid.getChildAt(1).getWidth() > 0);
        View target = grid.getChildAt(1);
        View first = grid.getChildAt(0);
        // The drag is a down on the first cell's centre, the grid's long-click, then a move and an
        // up at the second cell's centre.
        touch(grid, MotionEvent.ACTION_DOWN, first.getLeft() + first.getWidth() / 2, first.getTop() + first.getHeight() / 2);
        grid.getOnItemLongClickListener().onItemLongClick(grid, first, 0, 0);
        touch(grid, MotionEvent.ACTION_MOVE, target.getLeft() + target.getWidth() / 2, target.getTop() + target.getHeight() / 2);
        touch(grid, MotionEvent.ACTION_UP, target.getLeft() + target.getWidth() / 2, target.getTop() + target.getHeight() / 2);
        waitUntil(() -> "班级管理|教学技巧|".equals(texts(library.findViewById(R.id.article_resource_indicator))));
        library.finish();

        // A new screen must show the saved order, which proves the reorder persisted, and it must
        // select the tab for jsWxyId 201, now at index 1.
        ArticleResourceActivity again = TestApp.open(ArticleResourceActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ArticleResourceActivity.class).putExtra("jsWxyId", 201L));
        waitUntil(() -> "班级管理|教学技巧|".equals(texts(again.findViewById(R.id.article_resource_indicator))));
        waitUntil(() -> articles(again, 1) != null && rowHas(articles(again, 1), 1, "游戏化教学"));
        assertEquals(1, ((android.support.v4.view.ViewPager) again.findViewById(R.id.article_viewpager)).getCurrentItem());
    }

    @Test
    public void searchByHotWordAndTypedWordHighlightsTheWord() throws Exception {
        loginTo("13800000001", "pw1001");
        ArticleResourceActivity library = TestApp.start(ArticleResourceActivity.class);
        library.findViewById(R.id.iv_right_img).performClick();
        ArticleSearchActivity search = next(library, ArticleSearchActivity.class);
        FlowLayout hot = (FlowLayout) search.findViewById(R.id.id_flowlayout);
        waitUntil(() -> "阅读|挑食|".equals(texts(hot)));
        ListView results = (ListView) search.findViewById(R.id.xListView);
        TextView about = (TextView) search.findViewById(R.id.tv_sort_title2);

        findText(hot, "阅读").performClick();
        waitUntil(() -> "相关文章(2)".equals(about.getText().toString()));
        assertTrue(row(results, 1).contains("游戏化教学|"));
        // Row 1 has the word marked in its description and row 2 in its title, each by exactly one
        // coloured span.
        assertHighlighted(results, 1, R.id.article_item_description, "阅读");
        assertHighlighted(results, 2, R.id.article_item_title, "阅读");

        EditText box = (EditText) search.findViewById(R.id.et_message);
        box.setText("挑食");
        search.findViewById(R.id.rl_btn).performClick();
        waitUntil(() -> "相关文章(1)".equals(about.getText().toString()));
        assertHighlighted(results, 1, R.id.article_item_title, "挑食");

        box.setText("火星");
        search.findViewById(R.id.rl_btn).performClick();
        // A search with no results shows the empty background and a count of zero.
        waitUntil(() -> search.findViewById(R.id.activity_bg).getVisibility() == View.VISIBLE);
        assertEquals("相关文章(0)", about.getText().toString());

        // An empty box: the button cancels instead of searching.
        int searches = server.calls("/article/searchArticle");
        box.setText("  ");
        assertEquals("取消", ((TextView) search.findViewById(R.id.tv_right)).getText().toString());
        search.findViewById(R.id.rl_btn).performClick();
        assertTrue(search.isFinishing());
        // The same call count before and after shows the cancel sent no search request.
        assertEquals(searches, server.calls("/article/searchArticle"));
    }

    @Test
    public void feedShowsTheGroupsLoadsOlderOnesAndOpensAnArticle() throws Exception {
        MainActivity main = loginTo("13800000001", "pw1001");
        // The entry must show 13 before it is opened, and it must show 0 after an article has been
        // opened.
        waitForEntry(main, "微学园", 13);
        open(main, "微学园");
        ArticleFeedActivity feed = next(main, ArticleFeedActivity.class);
        ListView groups = (ListView) feed.findViewById(R.id.lyceum_list);
        // The newest page, oldest first, the newest at the bottom.
        waitUntil(() -> rowHas(groups, 10, "学园第12期"));
        assertTrue(row(groups, 1).contains("学园第3期"));
        assertTrue(row(groups, 10).contains("学园第12期·二"));

        // onRefresh is called directly and puts the older groups in front: the oldest group is now
        // row 1, and the group that was row 1 moves to row 3.
        feed.onRefresh();
        waitUntil(() -> rowHas(groups, 1, "学园第1期"));
        assertTrue(row(groups, 3).contains("学园第3期"));

        // Position 12 is the newest group once the older ones are in front, and its top picture
        // opens the post.
        groups.getAdapter().getView(12, null, groups).findViewById(R.id.lyceum_top_pic).performClick();
        WebSubUrlActivity page = next(feed, WebSubUrlActivity.class);
        assertEquals("http://127.0.0.1/post/7121?pf=WJY", page.getIntent().getStringExtra("url"));
        page.finish();
        feed.finish();
        TestApp.backTo(main);
        waitForEntry(main, "微学园", 0);

        // The stand-in has it seen too: fresh counters keep it at 0.
        int fetched = server.calls("/fetch_counter");
        // A counter fetch is forced, and the test waits until the server has seen one more call,
        // so the checked value comes from the server's reply.
        main.getService().getCounterManager().updateCounters();
        waitForCall(server, "/fetch_counter", fetched + 1);
        assertEquals(Integer.valueOf(0), entries(main).get("微学园"));
    }

    @Test
    public void headlinesShowTheBannerOpenInTheAppAndFollow() throws Exception {
        MainActivity main = loginTo("13800000001", "pw1001");
        waitForEntry(main, "育儿头条", 2);
        open(main, "育儿头条");
        ChildHeadLineActivity headlines = next(main, ChildHeadLineActivity.class);
        ListView list = (ListView) headlines.findViewById(R.id.xListView);
        waitUntil(() -> rowHas(list, 3, "冬季宝宝护理指南"));
        View head = list.getAdapter().getView(1, null, list);
        // The header row holds a banner pager with one page, and its container is visible.
        assertEquals(1, ((AutoScrollViewPager) head.findViewById(R.id.scroll_pager)).getAdapter().getCount());
        assertEquals(View.VISIBLE, head.findViewById(R.id.rl_scrool).getVisibility());

        // Following 营养课堂 from its row.
        TextView follow = (TextView) list.getAdapter().getView(2, null, list).findViewById(R.id.tv_subscription);
        assertEquals("关注", follow.getText().toString());
        follow.performClick();
        waitUntil(() -> "已关注".equals(((TextView) list.getAdapter().getView(2, null, list).findViewById(R.id.tv_subscription))
                .getText().toString()));
        // The server's subscription 82 now lists user 1001 among its followers.
        assertTrue(server.backend().select("subscriptions", s -> s.optLong("id") == 82).get(0).optJSONArray("followers")
                .toString().contains("1001"));

        list.getAdapter().getView(3, null, list).performClick();
        WebSubUrlActivity page = next(headlines, WebSubUrlActivity.class);
        assertEquals("http://127.0.0.1/article/41", page.getIntent().getStringExtra("url"));
        // The share text equals what Utils.getActiveStr builds for this page, and the right-hand
        // button is shown.
        assertEquals(Utils.getActiveStr(page, "文章"), page.getIntent().getStringExtra("shareText"));
        assertEquals(View.VISIBLE, page.findViewById(R.id.tv_right_next).getVisibility());
    }

    @Test
    public void aCommentOnAnArticleIsStored() throws Exception {
        loginTo("13800000001", "pw1001");
        LeaveMessageActivity comment = TestApp.open(LeaveMessageActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LeaveMessageActivity.class).putExtra("articleId", 1201L)
                        .putExtra("articleTitle", "宝宝挑食怎么办"));
        EditText text = (EditText) comment.findViewById(R.id.message_content_et);
        text.setText("   ");
        comment.findViewById(R.id.tv_right_next).performClick();
        // A comment of only whitespace is rejected with a toast.
        assertEquals("请输入评论内容~", ShadowToast.getTextOfLatestToast());

        text.setText("很有用，谢谢");
        comment.findViewById(R.id.tv_right_next).performClick();
        waitUntil(comment::isFinishing);
        // On success the screen finishes and hands RESULT_OK to its caller.
        assertEquals(Activity.RESULT_OK, shadowOf(comment).getResultCode());
        List<JSONObject> stored = server.backend().select("articleComments", c -> c.optLong("articleId") == 1201);
        // Exactly one comment is stored for article 1201, carrying the logged-in user 1001 as
        // author id and that user's name.
        assertEquals(1, stored.size());
        assertEquals("很有用，谢谢", stored.get(0).optString("content"));
        assertEquals(1001, stored.get(0).optLong("authorId"));
        assertEquals("小明妈妈", stored.get(0).optString("authorName"));
    }

    @Test
    public void aPagePayingThroughTheBridgeIsToldItIsUnpaid() throws Exception {
        loginTo("13800000001", "pw1001");
        WebSubUrlActivity page = TestApp.open(WebSubUrlActivity.class, WebSubUrlActivity.intent(RuntimeEnvironment.getApplication(),
                "http://127.0.0.1:" + server.port() + "/pay", "支付", null, null, false, true, true, false));
        WebView web = (WebView) page.findViewById(R.id.web_sub_webview);
        // The bridge is fetched from the WebView under the name PayJsInterface and called
        // directly, as a page script would call it.
        PayJsInterface bridge = (PayJsInterface) shadowOf(web).getJavascriptInterface("PayJsInterface");
        bridge.signParamsCall("out_trade_no=1&total_fee=9.9");
        waitUntil(() -> "支付未完成".equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * The list of the article page at this index (FragmentPagerAdapter tags its fragments so).
     */
    private static ListView articles(ArticleResourceActivity library, int index) {
        // With pager id P, the page at index 1 has the tag android:switcher:P:1, so a page is
        // found without reaching the adapter.
        android.support.v4.app.Fragment page = library.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.article_viewpager + ":" + index);
        return page == null || page.getView() == null ? null : (ListView) page.getView().findViewById(R.id.xListView);
    }

    private static boolean read(long articleId) {
        // Scans every stored state, so an article with no stored row counts as unread.
        for (ArticleState state : UserDbHelper.getInstance().getArticleStateList()) {
            if (state.getArticleId() == articleId) {
                return state.getReadState();
            }
        }
        return false;
    }

    private static void touch(View view, int action, float x, float y) {
        // Down time and event time are both now, and the trailing 0 is the meta state.
        MotionEvent event = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, x, y, 0);
        view.dispatchTouchEvent(event);
        // The event goes back to the pool only after dispatch has finished with it.
        event.recycle();
    }

    /**
     * Builds the row view at that position and requires exactly one ForegroundColorSpan whose
     * covered text equals the word; the cast fails if the text is not Spanned.
     */
    private static void assertHighlighted(ListView list, int position, int id, String word) {
        TextView text = (TextView) list.getAdapter().getView(position, null, list).findViewById(id);
        Spanned spanned = (Spanned) text.getText();
        ForegroundColorSpan[] spans = spanned.getSpans(0, spanned.length(), ForegroundColorSpan.class);
        assertEquals(1, spans.length);
        assertEquals(word, spanned.subSequence(spanned.getSpanStart(spans[0]), spanned.getSpanEnd(spans[0])).toString());
    }
}
