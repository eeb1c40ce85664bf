/*
 * Robolectric tests of the media screens against a BackendServer seeded from media_seed.json. Each
 * test builds a seed, which manySeed can grow past a page per list, then calls home. home starts
 * the backend, logs the parent in and opens the media home directly. The test then taps its way
 * through the screens, polling list counts with waitUntil because lists fill in after backend
 * calls. count unwraps header adapters so that it counts only items, while row and loadMore index
 * the full adapter with its header and footer views. played checks the backend's plays table to
 * confirm that opening a resource recorded a play for user 1001.
 */
package com.bratalix.app;

import static com.bratalix.app.MessageTestBase.row;
import static com.bratalix.app.TestApp.next;
import static com.bratalix.app.TestApp.waitForCall;
import static com.bratalix.app.TestApp.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Adapter;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.bratalix.app.activity.EducArticleIfoActivity;
import com.bratalix.app.activity.EducAudioPlayerActivity;
import com.bratalix.app.activity.EducCommentActivity;
import com.bratalix.app.activity.EducPicActivity;
import com.bratalix.app.activity.EducVideoPlayerActivity;
import com.bratalix.app.activity.MediaResourceListActivity;
import com.bratalix.app.activity.MediaResourceSearchActivity;
import com.bratalix.app.activity.MediaResourcesActivity;
import com.bratalix.app.activity.ResourceListDetailActivity;
import com.bratalix.app.services.EducAudioService;
import com.bratalix.app.util.SysConstants;
import com.bratalix.backend.BackendServer;
import com.picCarousel.AutoScrollViewPager;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * 宝贝乐园: the media home, its lists, albums and providers, the players, likes, comments, the play
 * history and search, against media_seed.json.
 */
@RunWith(RobolectricTestRunner.class)
public class MediaTest {

    /**
     * Set by home and stopped in tearDown. It stays null when a test fails before home runs.
     */
    private BackendServer server;

    @Before
    public void setUp() {
        // The guide-page flag is stored as true in the default shared preferences before any
        // screen starts in each test.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean(SysConstants.guidePage, true).commit();
    }

    @After
    public void tearDown() {
        // The null check covers tests that never reach home.
        if (server != null) {
            server.stop();
        }
    }

    private static JSONObject seed() throws Exception {
        // The path is relative, so the tests must run with the module directory as the working
        // directory. Every ${PIC} in the seed becomes the absolute path of the app's drawable
        // folder.
        String json = new String(Files.readAllBytes(Paths.get("src/test/resources/media_seed.json")), StandardCharsets.UTF_8);
        return new JSONObject(json.replace("${PIC}", new File("src/main/res/drawable").getAbsolutePath()));
    }

    /**
     * The seed with more than a page of each list: audio in 经典儿歌 (all recommended, all played),
     * albums of 儿歌 by 小小音乐家, and providers.
     */
    private static JSONObject manySeed() throws Exception {
        JSONObject seed = seed();
        // Eleven of each is added, one more than the ten-item first page the tests wait for.
        // Resources 701 to 711 are audio in album 402, with viewedCount i and createdOn base+i, so
        // 儿歌11 is the newest. Each gets a play by user 1001 and is recommended. Albums 801 to 811
        // belong to provider 302 in category 2. Providers 901 to 909 are added only while i is at
        // most 9.
        for (int i = 1; i <= 11; i++) {
            seed.getJSONArray("resources").put(new JSONObject().put("id", 700 + i).put("albumId", 402).put("type", "T_AUDIO")
                    .put("name", "儿歌" + i).put("viewedCount", i).put("createdOn", 1765001000000L + i).put("recommended", true));
            seed.getJSONArray("plays").put(new JSONObject().put("userId", 1001).put("resourceId", 700 + i).put("playedOn", 1765000000000L + i));
            seed.getJSONArray("albums").put(new JSONObject().put("id", 800 + i).put("categoryId", 2).put("providerId", 302)
                    .put("type", "T_AUDIO").put("name", "儿歌专辑" + i).put("createdOn", 1765001000000L + i));
            if (i <= 9) {
                seed.getJSONArray("providers").put(new JSONObject().put("id", 900 + i).put("name", "出版社" + i));
            }
        }
        return seed;
    }

    /**
     * Logs the parent in and opens 宝贝乐园 by its manifest entry, as no screen of the app does.
     */
    private MediaResourcesActivity home(JSONObject seed) throws Exception {
        // The backend must be running before the login, which talks to it.
        server = TestApp.startBackend(seed.toString());
        MessageTestBase.loginTo("13800000001", "pw1001");
        return TestApp.start(MediaResourcesActivity.class);
    }

    /**
     * Returns 0 while the adapter is still unset, so it can be polled safely. Unwrapping the
     * header adapter keeps header and footer views out of the total.
     */
    private static int count(AbsListView list) {
        Adapter adapter = list.getAdapter();
        if (adapter instanceof HeaderViewListAdapter) {
            adapter = ((HeaderViewListAdapter) adapter).getWrappedAdapter();
        }
        return adapter == null ? 0 : adapter.getCount();
    }

    /**
     * Taps the list's "load more" footer, the last row.
     */
    private static void loadMore(ListView list) {
        // The footer is the last position of the full adapter, not of the wrapped one.
        list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list).performClick();
    }

    /**
     * Taps the cover of a teaser on the home page, the one whose row shows this text.
     */
    private static void tapCover(AbsListView grid, String text) {
        // Matches rows by their text, then taps the icon of the first matching row rather than the
        // row itself. If no row matches, it fails with an AssertionError.
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            if (row(grid, i).contains(text)) {
                grid.getAdapter().getView(i, null, grid).findViewById(R.id.home_item_icon).performClick();
                return;
            }
        }
        throw new AssertionError("no cover " + text);
    }

    private static void touch(View view, int action) {
        long now = SystemClock.uptimeMillis();
        // Both events of a tap share the same timestamps and the point (0, 0).
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 0, 0, 0));
    }

    private boolean played(long resourceId) {
        try {
            // The backend's select throws checked exceptions. Wrapping them in an AssertionError
            // lets played be called inside the lambdas given to waitUntil.
            return !server.backend().select("plays", p -> p.optLong("userId") == 1001 && p.optLong("resourceId") == resourceId).isEmpty();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void homeShowsBannersCategoriesAndTeasers() throws Exception {
        MediaResourcesActivity home = home(seed());
        AutoScrollViewPager banners = (AutoScrollViewPager) home.findViewById(R.id.scroll_pager);
        // The banner pager gets its adapter only after the backend answers, so its two pages are
        // polled for.
        waitUntil(() -> banners.getAdapter() != null && banners.getAdapter().getCount() == 2);
        AbsListView categories = (AbsListView) home.findViewById(R.id.gridview);
        waitUntil(() -> count(categories) == 4);
        assertTrue(row(categories, 1).contains("儿歌"));

        AbsListView hot = (AbsListView) home.findViewById(R.id.gridview_1);
        waitUntil(() -> count(hot) == 3);
        // Teaser rows show the category in brackets before the resource name.
        assertTrue(row(hot, 0).contains("[儿歌] 两只老虎"));
        AbsListView latest = (AbsListView) home.findViewById(R.id.gridview_2);
        // The later grids are checked without polling once the hot grid has its three items.
        assertEquals(3, count(latest));
        assertTrue(row(latest, 0).contains("[故事] 月亮的故事"));
        AbsListView recommended = (AbsListView) home.findViewById(R.id.gridview_3);
        assertEquals(2, count(recommended));
        assertTrue(row(recommended, 0).contains("小猪过生日"));
        AbsListView providers = (AbsListView) home.findViewById(R.id.gridview_4);
        assertEquals(2, count(providers));
        assertTrue(row(providers, 0).contains("童趣出版社"));
    }

    @Test
    public void eachListPagesOnPullUp() throws Exception {
        MediaResourcesActivity home = home(manySeed());
        AbsListView categories = (AbsListView) home.findViewById(R.id.gridview);
        waitUntil(() -> count(categories) == 4);
        // Each row holds three things: the view that opens the list, the item count after one
        // "load more", and a text expected in row 1 of the first page. For example, the first
        // row's list starts with 10 items and grows to 15.
        Object[][] lists = { { R.id.tv_sort_title_more1, 15, "两只老虎" }, { R.id.tv_sort_title_more2, 15, "儿歌11" },
                { R.id.tv_sort_title_more3, 13, "儿歌11" }, { R.id.container_to_group, 12, "两只老虎" },
                { R.id.tv_sort_title_more4, 11, "小小音乐家" }, { R.id.gridview, 12, "儿歌专辑11" } };
        for (Object[] kind : lists) {
            // The last row is the 儿歌 category, at row 1 of the category grid. It is opened through
            // touch events on its icon rather than by performClick.
            if ((int) kind[0] == R.id.gridview) {
                // A category opens on lifting the finger from its icon.
                View icon = categories.getAdapter().getView(1, null, categories).findViewById(R.id.home_item_icon);
                touch(icon, MotionEvent.ACTION_DOWN);
                touch(icon, MotionEvent.ACTION_UP);
            } else {
                home.findViewById((int) kind[0]).performClick();
            }
            MediaResourceListActivity screen = next(home, MediaResourceListActivity.class);
            ListView list = (ListView) screen.findViewById(R.id.xListView);
            // The first page holds ten items, whatever the list's total.
            waitUntil(() -> count(list) == 10);
            assertTrue(kind[2] + "", row(list, 1).contains((String) kind[2]));
            loadMore(list);
            waitUntil(() -> count(list) == (int) kind[1]);
            // Each list screen is closed before the next round, so that next(home, ...) finds the
            // screen opened by that round.
            screen.finish();
            TestApp.backTo(home);
        }
    }

    @Test
    public void albumListsItsResourcesAndProviderItsAlbums() throws Exception {
        MediaResourcesActivity home = home(manySeed());
        AbsListView providers = (AbsListView) home.findViewById(R.id.gridview_4);
        // manySeed's added providers raise the provider teaser grid to three.
        waitUntil(() -> count(providers) == 3);
        tapCover(providers, "小小音乐家");
        ResourceListDetailActivity provider = next(home, ResourceListDetailActivity.class);
        ListView albums = (ListView) provider.findViewById(R.id.resource_info_listview);
        waitUntil(() -> count(albums) == 10);
        loadMore(albums);
        // One "load more" takes the provider's albums from 10 to 13.
        waitUntil(() -> count(albums) == 13);
        assertTrue(row(albums, 14).contains("经典儿歌"));

        // The row index and the item position are both 14, and that row opens the 经典儿歌 album in a
        // second detail screen.
        albums.performItemClick(null, 14, 14);
        ResourceListDetailActivity album = next(provider, ResourceListDetailActivity.class);
        ListView resources = (ListView) album.findViewById(R.id.resource_info_listview);
        waitUntil(() -> count(resources) == 10);
        assertTrue(row(resources, 2).contains("两只老虎"));
        loadMore(resources);
        // The album has 12 resources in all, so a second page brings 2 more.
        waitUntil(() -> count(resources) == 12);
        assertTrue(row(resources, 13).contains("儿歌11"));
    }

    @Test
    public void pictureBookPagesLikeCommentAndPlayHistory() throws Exception {
        MediaResourcesActivity home = home(seed());
        AbsListView recommended = (AbsListView) home.findViewById(R.id.gridview_3);
        waitUntil(() -> count(recommended) == 2);
        tapCover(recommended, "小熊过河");
        EducPicActivity book = next(home, EducPicActivity.class);
        TextView title = (TextView) book.findViewById(R.id.tv_title);
        // The title shows the current page and the page count, 1/3, once the picture book has
        // loaded.
        waitUntil(() -> "1/3".equals(title.getText().toString()));
        waitUntil(() -> "1".equals(((TextView) book.findViewById(R.id.comment_number)).getText().toString()));
        ((android.support.v4.view.ViewPager) book.findViewById(R.id.pager)).setCurrentItem(2);
        assertEquals("3/3", title.getText().toString());
        assertEquals("已经是最后一张", ShadowToast.getTextOfLatestToast());

        book.findViewById(R.id.pic_zan).performClick();
        // The like takes effect once the button is selected and the like count reads 1.
        waitUntil(() -> book.findViewById(R.id.pic_zan).isSelected()
                && "1".equals(((TextView) book.findViewById(R.id.zan_number)).getText().toString()));
        book.findViewById(R.id.pic_zan).performClick();
        // A second tap only shows the media prompt toast. /send_comment is still called once, for
        // the first like only.
        assertEquals(book.getString(R.string.media_prompt), ShadowToast.getTextOfLatestToast());
        assertEquals(1, server.calls("/send_comment"));

        book.findViewById(R.id.rl_article_comment).performClick();
        EducCommentActivity comments = next(book, EducCommentActivity.class);
        ListView list = (ListView) comments.findViewById(R.id.lv_comment);
        // One comment exists before the new one is sent.
        waitUntil(() -> count(list) == 1);
        ((EditText) comments.findViewById(R.id.et_comment)).setText("画得真好");
        comments.findViewById(R.id.btn_comment_send).performClick();
        waitUntil(() -> count(list) == 2);
        // The new comment shows above the older one by 小华爸爸.
        assertTrue(row(list, 1).contains("小明妈妈|") && row(list, 1).contains("画得真好"));
        assertTrue(row(list, 2).contains("小华爸爸|"));
        comments.finish();
        // The comment screen's result is handed back by hand so that the picture book updates its
        // comment count to 2.
        shadowOf(book).receiveResult(comments.getIntent(), shadowOf(comments).getResultCode(), shadowOf(comments).getResultIntent());
        TestApp.backTo(book);
        waitUntil(() -> "2".equals(((TextView) book.findViewById(R.id.comment_number)).getText().toString()));

        book.finish();
        TestApp.backTo(home);
        // container_to_group opens the play history. The book just opened is listed ahead of 两只老虎.
        home.findViewById(R.id.container_to_group).performClick();
        MediaResourceListActivity history = next(home, MediaResourceListActivity.class);
        ListView played = (ListView) history.findViewById(R.id.xListView);
        waitUntil(() -> count(played) == 2);
        assertTrue(row(played, 1).contains("小熊过河"));
        assertTrue(row(played, 2).contains("两只老虎"));
    }

    @Test
    public void audioVideoAndArticleOpenTheirPlayersAndAPhoneCallStopsTheAudio() throws Exception {
        MediaResourcesActivity home = home(seed());
        AbsListView latest = (AbsListView) home.findViewById(R.id.gridview_2);
        waitUntil(() -> count(latest) == 3);

        tapCover(latest, "月亮的故事");
        EducArticleIfoActivity article = next(home, EducArticleIfoActivity.class);
        assertEquals("http://127.0.0.1/media/moon.html", shadowOf((android.webkit.WebView) article.findViewById(R.id.wv_article)).getLastLoadedUrl());
        // Opening the article records play 504, shown by polling the backend's plays table.
        waitUntil(() -> played(504));
        article.finish();
        TestApp.backTo(home);

        tapCover(latest, "小猪过生日");
        EducVideoPlayerActivity video = next(home, EducVideoPlayerActivity.class);
        assertEquals("http://127.0.0.1/media/pig.mp4",
                shadowOf((android.widget.VideoView) video.findViewById(R.id.vv_video)).getVideoURIString());
        waitUntil(() -> played(503));
        video.finish();
        TestApp.backTo(home);

        // The audio is a minute long, to the device's player.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("http://127.0.0.1/media/tiger.mp3"), new ShadowMediaPlayer.MediaInfo(60000, 0));
        tapCover(latest, "两只老虎");
        EducAudioPlayerActivity audio = next(home, EducAudioPlayerActivity.class);
        // The third /play_resource call is the one for the audio, after the article and the video.
        waitForCall(server, "/play_resource", 3);
        assertTrue(played(502));
        // The player starts EducAudioService, but Robolectric only records the start. The service
        // is therefore built with the recorded intent and then created and started.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(EducAudioService.class.getName(), started.getComponent().getClassName());
        EducAudioService service = Robolectric.buildService(EducAudioService.class, started).create().startCommand(0, 1).get();
        TextView play = (TextView) audio.findViewById(R.id.btn_audio_play);
        // The button shows the pause label once the audio is playing.
        waitUntil(() -> audio.getString(R.string.educ_player_pause).equals(play.getText().toString()));

        // A phone-state broadcast switches the button back to the play label, and the service
        // stops itself.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("android.intent.action.PHONE_STATE"));
        waitUntil(() -> audio.getString(R.string.educ_player_play).equals(play.getText().toString()));
        assertTrue(shadowOf(service).isStoppedBySelf());
    }

    @Test
    public void searchFindsResourcesByTitle() throws Exception {
        MediaResourcesActivity home = home(seed());
        home.findViewById(R.id.tv_message).performClick();
        MediaResourceSearchActivity search = next(home, MediaResourceSearchActivity.class);
        ListView list = (ListView) search.findViewById(R.id.lv_search_result);
        View empty = search.findViewById(R.id.tv_search_empty);
        ((EditText) search.findViewById(R.id.et_search_keyword)).setText("老虎");
        search.findViewById(R.id.btn_search_go).performClick();
        // A search for 老虎 matches one title, and the empty view is hidden.
        waitUntil(() -> count(list) == 1);
        assertTrue(row(list, 1).contains("两只老虎"));
        assertEquals(View.GONE, empty.getVisibility());

        ((EditText) search.findViewById(R.id.et_search_keyword)).setText("恐龙");
        search.findViewById(R.id.btn_search_go).performClick();
        // A keyword with no match empties the list and shows the empty view.
        waitUntil(() -> count(list) == 0);
        assertEquals(View.VISIBLE, empty.getVisibility());
    }
}
