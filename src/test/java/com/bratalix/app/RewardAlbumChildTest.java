/*
 * Drives three Android screens through Robolectric after a parent has logged in: the level-reward
 * list, the album picker (class photos from the server and images from the device's MediaStore),
 * and the child selector. Each test builds its activity from an intent with open, then polls with
 * waitUntil or waitForCall until list counts or recorded backend calls reach the expected values.
 * It checks both what the views show and what the backend stored. seed adds 25 generated class
 * photos to the JSON seed, and logIn runs before every test so each child's details are already on
 * the device.
 */
package com.bratalix.app;

import static com.bratalix.app.TestApp.waitForCall;
import static com.bratalix.app.TestApp.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.GridView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.bratalix.app.activity.BabySelectListActivity;
import com.bratalix.app.activity.GetPrizeActivity;
import com.bratalix.app.activity.TimeAlbumActivity;
import com.bratalix.app.gateway.brand.proto.Photo;
import com.bratalix.rpc.proto.LevelReward;
import com.bratalix.sdk.db.entity.User;
import com.bratalix.sdk.db.helper.UserDbHelper;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * Level rewards, the photo album and choosing a child: each screen started by its intent, after a
 * parent logged in, against the stand-in (reward_album_seed.json, with 25 class photos of 小明).
 */
public class RewardAlbumChildTest extends MessageTestBase {

    /**
     * Adds photos with ids 1 to 25, all for child 2001, each created 3600000 ms (one hour) after
     * the one before, so id 25 is the newest. Even ids are marked isAsynced true (for example 2
     * and 24) and odd ids false.
     */
    @Override
    String seed() throws Exception {
        JSONObject seed = new JSONObject(seedFile("reward_album_seed.json"));
        JSONArray photos = seed.getJSONArray("classPhotos");
        for (int id = 1; id <= 25; id++) {
            photos.put(new JSONObject().put("photoId", id).put("childId", 2001).put("url", "http://127.0.0.1/photo/" + id + ".jpg")
                    .put("createOn", 1765000000000L + id * 3600000L).put("photoTime", 0).put("isAsynced", id % 2 == 0));
        }
        return seed.toString();
    }

    @Before
    public void logIn() throws Exception {
        loginTo("13800000001", "pw1001");
        // The login asks for each child's details, which the screens read from the device.
        waitForCall(server, "/fetch_userinfo", 2);
    }

    /**
     * Builds an explicit intent for the screen and copies any extras onto it; null means no
     * extras. setup runs create, start and resume, so the views exist and the first loads have
     * started before the test reads anything.
     */
    private static <T extends Activity> T open(Class<T> screen, Intent extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        if (extras != null) {
            intent.putExtras(extras);
        }
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * A ListView with header or footer views wraps its adapter in a HeaderViewListAdapter, whose
     * positions count those extra views. Unwrapping gives the data adapter, so counts and
     * positions cover only data rows.
     */
    private static ListAdapter wrapped(ListView list) {
        ListAdapter adapter = list.getAdapter();
        return adapter instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) adapter).getWrappedAdapter() : adapter;
    }

    private static View prizeButton(ListView list, int position) {
        // Inflates a new row view for the position instead of reading a laid-out child, so it
        // works whatever the list currently shows; clicking the result runs that row's own
        // listener.
        return wrapped(list).getView(position, null, list).findViewById(R.id.btn_prize_get);
    }

    @Test
    public void claimsALevelReward() throws Exception {
        GetPrizeActivity prize = open(GetPrizeActivity.class, null);
        ListView list = (ListView) prize.findViewById(R.id.xListView);
        // Of the three rewards, row 0 is already claimed, so its button is disabled and shows the
        // claimed label.
        waitUntil(() -> wrapped(list).getCount() == 3);
        assertFalse(prizeButton(list, 0).isEnabled());
        assertEquals("已领取", ((TextView) prizeButton(list, 0)).getText().toString());

        // Claiming row 1 (level 2) removes that row. Level 3 then moves up to index 1, the dialog
        // shows the granted points, and the backend holds exactly one claim for user 1001 at level
        // 2 and a score of 130.
        prizeButton(list, 1).performClick();
        waitUntil(() -> wrapped(list).getCount() == 2);
        assertEquals("+10 积分", textOf(ShadowDialog.getLatestDialog().getWindow().getDecorView()));
        assertEquals(3, ((LevelReward) wrapped(list).getItem(1)).level.intValue());
        assertEquals(1, server.backend().select("rewardClaims", c -> c.optLong("userId") == 1001 && c.optInt("level") == 2).size());
        assertEquals(130, server.backend().userJson(1001).optInt("score"));
    }

    @Test
    public void aRefusedClaimShowsTheServersMessage() throws Exception {
        GetPrizeActivity prize = open(GetPrizeActivity.class, null);
        ListView list = (ListView) prize.findViewById(R.id.xListView);
        waitUntil(() -> wrapped(list).getCount() == 3);
        // Row 2 is a claim the server refuses. The test waits for the /get_reward call, then for a
        // toast with the server's text, and then checks that the row is still listed and no claim
        // was stored.
        prizeButton(list, 2).performClick();
        waitForCall(server, "/get_reward", 1);
        waitUntil(() -> "积分达到300才能领取".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(3, wrapped(list).getCount());
        assertTrue(server.backend().select("rewardClaims", c -> c.optInt("level") == 3).isEmpty());
    }

    /**
     * Joins the text of every TextView below the view, depth first and in child order; leaves that
     * are not TextViews add nothing. This reads a dialog's whole decor view as one string.
     */
    private static String textOf(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        StringBuilder text = new StringBuilder();
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            text.append(textOf(((android.view.ViewGroup) view).getChildAt(i)));
        }
        return text.toString();
    }

    /**
     * The photos the album shows, in order.
     */
    private static List<Photo> shown(ListView list) {
        // Each album row's item is a whole list of photos, so joining the rows in order gives the
        // photos in display order. Before an adapter is set, the result is empty, which lets
        // waitUntil keep polling.
        List<Photo> photos = new ArrayList<Photo>();
        ListAdapter adapter = wrapped(list);
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            photos.addAll((List<Photo>) adapter.getItem(i));
        }
        return photos;
    }

    /**
     * Taps the photo in the album's list, as its row's grid draws it.
     */
    private static void tapPhoto(ListView list, Photo photo) {
        ListAdapter rows = wrapped(list);
        for (int i = 0; i < rows.getCount(); i++) {
            // indexOf relies on Photo equality to find the row that holds the photo and its
            // position there. The row's grid cell at that same index is then inflated and its
            // image is clicked.
            int index = ((List<?>) rows.getItem(i)).indexOf(photo);
            if (index >= 0) {
                GridView grid = (GridView) rows.getView(i, null, list).findViewById(R.id.gv_img);
                grid.getAdapter().getView(index, null, grid).findViewById(R.id.image_iv).performClick();
                return;
            }
        }
        // Reached only when no row holds the photo, which fails the test with the photo id.
        throw new AssertionError("not shown: " + photo.photoId);
    }

    private static void loadMore(ListView list) {
        // Uses the raw adapter, whose last position is the footer view when one is attached, and
        // clicks it to ask for the next page.
        list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list).performClick();
    }

    @Test
    public void picksClassPhotosPageByPageUpToTheMaximum() throws Exception {
        // Reads child 2001 from the local database written at login, turns on class-photo mode and
        // allows at most 3 picks.
        Intent extras = new Intent().putExtra("childUser", UserDbHelper.getInstance().getUserById(2001))
                .putExtra("isSysnc", true).putExtra("max", 3);
        TimeAlbumActivity album = open(TimeAlbumActivity.class, extras);
        ListView list = (ListView) album.findViewById(R.id.xListView);
        // Pages hold 10 photos, newest first: 10, then 20, then the last 5. So photo 25 comes
        // first and photo 1 ends up at index 24.
        waitUntil(() -> shown(list).size() == 10);
        assertEquals(25, shown(list).get(0).photoId.longValue());
        loadMore(list);
        waitUntil(() -> shown(list).size() == 20);
        loadMore(list);
        waitUntil(() -> shown(list).size() == 25);
        assertEquals(1, shown(list).get(24).photoId.longValue());

        List<Photo> photos = shown(list);
        // Three taps reach the maximum. The fourth is refused with a toast, and the counter shows
        // 3 chosen and 0 left.
        for (int i = 0; i < 3; i++) {
            tapPhoto(list, photos.get(i));
        }
        tapPhoto(list, photos.get(3));
        assertEquals("最多选择3张", ShadowToast.getTextOfLatestToast());
        assertEquals("已选3张，还可以选0张", ((TextView) album.findViewById(R.id.check_pic_num)).getText().toString());

        // Next finishes with RESULT_OK. It returns the first three photos in tap order under
        // file_next_pics, and one URI per photo.
        album.findViewById(R.id.tv_right_next).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(album).getResultCode());
        Intent result = shadowOf(album).getResultIntent();
        assertEquals(photos.subList(0, 3), result.getSerializableExtra("file_next_pics"));
        assertEquals(3, ((List<?>) result.getSerializableExtra("file_next_uris")).size());
    }

    @Test
    public void picksTheDevicesImages() throws Exception {
        // Inserts two images into MediaStore and reads back the DATA path given to each. It then
        // writes three bytes at that path so the file exists when the album scans it.
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        List<String> paths = new ArrayList<String>();
        for (String name : new String[] {"a.jpg", "b.png"}) {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DISPLAY_NAME, name);
            values.put(MediaStore.Images.Media.MIME_TYPE, name.endsWith("png") ? "image/png" : "image/jpeg");
            Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            try (Cursor row = resolver.query(uri, new String[] {MediaStore.Images.Media.DATA}, null, null, null)) {
                row.moveToFirst();
                paths.add(row.getString(0));
            }
            File file = new File(paths.get(paths.size() - 1));
            // The folder behind the given path may not exist yet, so it is created before the
            // write.
            file.getParentFile().mkdirs();
            Files.write(file.toPath(), new byte[] {1, 2, 3});
        }
        Intent extras = new Intent().putExtra("childUser", UserDbHelper.getInstance().getUserById(2001));
        TimeAlbumActivity album = open(TimeAlbumActivity.class, extras);
        ListView list = (ListView) album.findViewById(R.id.xListView);
        // Without the isSysnc extra, the screen lists the two device images.
        waitUntil(() -> shown(list).size() == 2);
        // Both were taken today: one day's row, whose box picks them all.
        wrapped(list).getView(0, null, list).findViewById(R.id.time_check).performClick();
        album.findViewById(R.id.tv_right_next).performClick();
        Intent result = shadowOf(album).getResultIntent();
        List<String> picked = new ArrayList<String>();
        for (Photo photo : (List<Photo>) result.getSerializableExtra("file_next_pics")) {
            picked.add(photo.url);
        }
        // Compared as sets because the order within the day's row is not checked; each picked
        // photo's url is the file path.
        assertEquals(new HashSet<String>(paths), new HashSet<String>(picked));
        assertEquals(2, ((List<?>) result.getSerializableExtra("file_next_uris")).size());
    }

    @Test
    public void choosesAChild() throws Exception {
        // With no extras the selector lists one child; with enterSchool false it lists two.
        BabySelectListActivity enrolled = open(BabySelectListActivity.class, null);
        ListView list = (ListView) enrolled.findViewById(R.id.listView);
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("小明", ((User) list.getAdapter().getItem(0)).getNickname());

        BabySelectListActivity all = open(BabySelectListActivity.class, new Intent().putExtra("enterSchool", false));
        ListView allList = (ListView) all.findViewById(R.id.listView);
        assertEquals(2, allList.getAdapter().getCount());
        // Waits until two /fetch_user_profile calls have reached the server, then selects the
        // second row and confirms; the result carries child 2005.
        waitForCall(server, "/fetch_user_profile", 2);
        allList.getAdapter().getView(1, null, allList).findViewById(R.id.identity_ll).performClick();
        all.findViewById(R.id.tv_right_next).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(all).getResultCode());
        assertEquals(2005L, ((User) shadowOf(all).getResultIntent().getSerializableExtra("child")).getUserId());
    }
}
