package com.bratalix.app;

import static com.bratalix.app.StartAndLoginTest.login;
import static com.bratalix.app.TestApp.next;
import static com.bratalix.app.TestApp.waitUntil;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.bratalix.app.activity.ContactActivity;
import com.bratalix.app.domain.Conversation;
import com.bratalix.app.util.SysConstants;
import com.bratalix.backend.BackendServer;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * What the message list tests share: the seed (message_seed.json), logging in, reading the list.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class MessageTestBase {

    protected BackendServer server;

    /**
     * A seed file of src/test/resources.
     */
    static String seedFile(String name) throws Exception {
        // The path is relative to the working directory, so these tests must run from the module's
        // root.
        return new String(Files.readAllBytes(Paths.get("src/test/resources/" + name)), StandardCharsets.UTF_8);
    }

    /**
     * The stand-in's data: message_seed.json with its days filled in. A test class of another
     * area gives its own.
     */
    String seed() throws Exception {
        // Only the two placeholders below are replaced; any other ${...} in the file reaches the
        // backend as written.
        String json = seedFile("message_seed.json");
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
        // The L makes the product a long: 24 * 3600 * 1000 = 86,400,000 ms, and twice that is
        // subtracted for the day before.
        long oneDay = 24 * 3600 * 1000L;
        // The days are formatted in the device's default time zone, counting back from the moment
        // the seed is built.
        return json.replace("${YESTERDAY}", day.format(new Date(System.currentTimeMillis() - oneDay)))
                .replace("${DAY_BEFORE}", day.format(new Date(System.currentTimeMillis() - 2 * oneDay)));
    }

    @Before
    public void setUp() throws Exception {
        // Each test gets a new backend from its own class's seed(), so an override here decides
        // all of that class's data.
        server = TestApp.startBackend(seed());
        // commit() writes at once rather than in the background, so the flag is set before the
        // first screen reads it.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean(SysConstants.guidePage, true).commit();
    }

    @After
    public void tearDown() {
        server.stop();
        // VersionType is static and some tests set it to 1, so it is reset here or the next test
        // would inherit it.
        BratalixApp.VersionType = 0;
    }

    /**
     * A chat message from the teacher, and one in the class's group, that the chat server holds
     * for the parent 1001.
     */
    static void receiveChats() {
        // Logs in as the receiving parent before the conversation is looked up and filled.
        EMChatManager.getInstance().login("1001");
        EMMessage single = EMMessage.createReceiveMessage(EMMessage.Type.TXT);
        single.addBody(new TextMessageBody("明天记得带水壶"));
        single.setFrom("3001");
        EMChatManager.getInstance().getConversationByType("3001", EMConversation.EMConversationType.Chat).addMessage(single);
        // Logs in as 1001 again, so both messages go to the same user.
        receiveClassChat("1001", "3001", "王老师", "大家好");
    }

    /**
     * A message in the class's group (501) from {@code from}, that the chat server holds for
     * {@code user}.
     */
    static void receiveClassChat(String user, String from, String name, String text) {
        EMChatManager.getInstance().login(user);
        EMMessage group = EMMessage.createReceiveMessage(EMMessage.Type.TXT);
        group.addBody(new TextMessageBody(text));
        group.setFrom(from);
        // The sender's display name travels as the "name" attribute, not as the sender id.
        group.setAttribute("name", name);
        // The message is marked as a group chat as well as being added to a group conversation.
        group.setChatType(EMMessage.ChatType.GroupChat);
        EMChatManager.getInstance().getConversationByType("501", EMConversation.EMConversationType.GroupChat).addMessage(group);
    }

    /**
     * The teacher app's contacts, from the main screen: they list the class 大一班, and tapping it
     * lists its members.
     */
    static ContactActivity openClassInContacts(MainActivity main) throws InterruptedException {
        main.findViewById(R.id.ll_left_back).performClick();
        ContactActivity contacts = next(main, ContactActivity.class);
        ListView list = (ListView) contacts.findViewById(R.id.simple_list);
        // Position 1 is both checked and tapped, so the class must stay on that row.
        assertTrue(row(list, 1).contains("大一班"));
        // The id passed equals the position.
        list.performItemClick(null, 1, 1);
        // The members load after the tap, so this polls until row 3 is drawn.
        waitUntil(() -> rowHas(list, 3, "小明妈妈"));
        return contacts;
    }

    static MainActivity loginTo(String phone, String password) throws Exception {
        return next(login(TestApp.start(LoginActivity.class), phone, password), MainActivity.class);
    }

    static ListView messageList(MainActivity main) {
        return (ListView) main.findViewById(R.id.xListView);
    }

    /**
     * The list's entries, name to count, in the order shown.
     */
    static Map<String, Integer> entries(MainActivity main) {
        // Keeps the order the list shows. If two entries share a name, the later count replaces
        // the earlier one but keeps the first one's place.
        Map<String, Integer> entries = new LinkedHashMap<String, Integer>();
        ListAdapter adapter = messageList(main).getAdapter();
        // A list with no adapter yet gives an empty map. Rows that are not conversations, such as
        // headers, are skipped.
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            if (adapter.getItem(i) instanceof Conversation) {
                Conversation conversation = (Conversation) adapter.getItem(i);
                entries.put(conversation.name, conversation.count);
            }
        }
        return entries;
    }

    static void waitForEntry(MainActivity main, String name, int count) throws InterruptedException {
        // An absent name gives null, which never equals the count, so the wait keeps polling
        // instead of failing on unboxing.
        waitUntil(() -> Integer.valueOf(count).equals(entries(main).get(name)));
    }

    /**
     * Taps the entry with this name.
     */
    static void open(MainActivity main, String name) {
        ListView list = messageList(main);
        // Only the first entry with the name is tapped. Positions count the list's header rows
        // too.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            Object item = list.getAdapter().getItem(i);
            if (item instanceof Conversation && name.equals(((Conversation) item).name)) {
                list.performItemClick(null, i, i);
                return;
            }
        }
        // Fails at once rather than waiting: the entry must already be listed.
        throw new AssertionError("no entry " + name);
    }

    /**
     * Whether the list has such a row yet.
     */
    static boolean rowHas(ListView list, int position, String text) {
        // Checks the count before drawing the row, so it can be polled while the list is still
        // empty or short.
        return list.getAdapter() != null && list.getAdapter().getCount() > position && row(list, position).contains(text);
    }

    /**
     * The texts of a list's row, as its adapter draws it.
     */
    static String row(AbsListView list, int position) {
        // A null convertView makes the adapter build a new view, so the text reflects the
        // adapter's data at this moment.
        return texts(list.getAdapter().getView(position, null, list));
    }

    /**
     * The texts a view shows, each followed by "|".
     */
    static String texts(View view) {
        if (view instanceof TextView) {
            // Any TextView, buttons and edit fields included, ends the descent. A row with texts
            // "a" and "b" gives "a|b|".
            return ((TextView) view).getText() + "|";
        }
        StringBuilder text = new StringBuilder();
        // A view that is neither text nor group adds nothing.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            text.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return text.toString();
    }

    /**
     * The text view that shows this text, or null.
     */
    static View findText(View view, String text) {
        // Only the whole text matches, and the search is depth first, so the first match in child
        // order wins.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = findText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * A field of an item of the stand-in's lists, as it stands now.
     */
    String field(String list, long id, String field) {
        try {
            // An id with no item makes get(0) throw; that failure is rethrown as an
            // AssertionError. A missing field gives "".
            return server.backend().select(list, item -> item.optLong("id") == id).get(0).optString(field);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    static void assertNoEntry(MainActivity main, String name) {
        assertFalse(entries(main).containsKey(name));
    }

    static void assertTrueEntry(MainActivity main, String name) {
        assertTrue(entries(main).containsKey(name));
    }
}
