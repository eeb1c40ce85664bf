/*
 * Robolectric tests that run the app's chat and share screens against the local backend set up by
 * MessageTestBase. Each test logs in with loginTo, waits for /fetch_contacts, then moves from
 * screen to screen with next and TestApp.backTo. It checks the views and also what the backend
 * stored or the chat SDK's manager holds. The seed override adds a second class and a share score
 * that the two share tests depend on. The shared web field carries the page opened by shareFrom so
 * a test can close it and get back to the main screen.
 */
package com.bratalix.app;

import static com.bratalix.app.TestApp.next;
import static com.bratalix.app.TestApp.waitForCall;
import static com.bratalix.app.TestApp.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.bratalix.app.activity.ChooseRemindUserActivity;
import com.bratalix.app.activity.ContactActivity;
import com.bratalix.app.activity.LyceumActivity;
import com.bratalix.app.activity.ShareChatActivity;
import com.bratalix.app.activity.ShareQzqActivity;
import com.bratalix.app.activity.SubscriptioniContactActivity;
import com.bratalix.app.activity.WebSubUrlActivity;
import com.bratalix.app.domain.Conversation;
import com.bratalix.app.easemob.ui.ChatActivity;
import com.bratalix.app.view.FlowLayout;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;
import com.easemob.exceptions.EaseMobException;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * Chatting with a teacher and in a class's group, and sharing a link to the parent circle and to
 * a class chat.
 */
public class ChatAndShareTest extends MessageTestBase {

    /**
     * The URL every share test shares. The backend's posts and the chat's message text are matched
     * against it, so it must stay the string passed to WebSubUrlActivity.invoke below.
     */
    private static final String LINK = "http://127.0.0.1/article/7";

    /**
     * The message list's seed, with a second class of the parent's child and points for sharing.
     */
    @Override
    String seed() throws Exception {
        // super.seed() returns JSON text, so it is parsed, extended and written back as text. The
        // share score of 5 matches the deployScore that shareToTheParentCircleOfTwoClasses asserts
        // for user 1001 after sharing.
        JSONObject seed = new JSONObject(super.seed()).put("shareScore", 5);
        // Class 502 has parentId 1 and members 3001 and 2001, with a groupId equal to its id. The
        // circle share picks it together with 大一班 and expects posts for departments 501 and 502.
        seed.getJSONArray("departments").put(new JSONObject("{\"id\": 502, \"name\": \"美术班\", \"type\": \"CLAZZ\","
                + " \"groupId\": \"502\", \"parentId\": 1, \"members\": [3001, 2001]}"));
        return seed.toString();
    }

    /**
     * Scans the message list's adapter for a Conversation with this name and returns the first
     * match. It returns null while the adapter is still unset or no row matches, so it can be
     * polled inside waitUntil. Rows of other types are skipped.
     */
    private static Conversation conversation(MainActivity main, String name) {
        ListAdapter adapter = messageList(main).getAdapter();
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            if (adapter.getItem(i) instanceof Conversation && name.equals(((Conversation) adapter.getItem(i)).name)) {
                return (Conversation) adapter.getItem(i);
            }
        }
        return null;
    }

    private static void send(ChatActivity chat, String text) {
        ((EditText) chat.findViewById(R.id.chat_input_et)).getText().append(text);
        chat.findViewById(R.id.chat_send_btn).performClick();
    }

    /**
     * Reads the newest message of a group conversation directly from the chat SDK's manager, so
     * the test checks what was stored rather than what a row displays.
     */
    private static EMMessage lastMessage(String groupId) {
        return EMChatManager.getInstance().getConversationByType(groupId, EMConversation.EMConversationType.GroupChat)
                .getLastMessage();
    }

    /**
     * The parent app's contacts hold no single chat: the teacher starts it from the teacher app's
     * contacts, and the parent, logged in after on this device, finds it and answers.
     */
    @Test
    public void teacherAndParentChat() throws Exception {
        // Set to 1 before the teacher account logs in. The parent's login below first sets it back
        // to 0.
        BratalixApp.VersionType = 1;
        MainActivity teacher = loginTo("13800000003", "pw3001");
        waitForCall(server, "/fetch_contacts", 1);
        ContactActivity contacts = openClassInContacts(teacher);
        ((ListView) contacts.findViewById(R.id.simple_list)).performItemClick(null, 3, 3);
        ChatActivity chat = next(contacts, ChatActivity.class);
        send(chat, "明天见");
        ListView messages = (ListView) chat.findViewById(R.id.chat_message_list);
        // The list holds only the message just sent, so the new chat starts empty.
        assertEquals(1, messages.getAdapter().getCount());
        assertTrue(row(messages, 0).contains("明天见"));
        chat.finish();
        contacts.finish();
        TestApp.backTo(teacher);
        // The message list refreshes after the return to the main screen, so the test polls until
        // the conversation row appears.
        waitUntil(() -> conversation(teacher, "小明妈妈") != null);
        assertEquals("明天见", conversation(teacher, "小明妈妈").desc);

        BratalixApp.VersionType = 0;
        // The parent logs in on the same device after the teacher. The teacher's message then
        // shows as one unread message under 王老师.
        MainActivity parent = loginTo("13800000001", "pw1001");
        waitForEntry(parent, "王老师", 1);
        assertEquals("明天见", conversation(parent, "王老师").desc);
        open(parent, "王老师");
        ChatActivity received = next(parent, ChatActivity.class);
        ListView list = (ListView) received.findViewById(R.id.chat_message_list);
        assertTrue(row(list, 0).contains("王老师"));
        assertTrue(row(list, 0).contains("明天见"));
        send(received, "好的");
        // The reply is row 1, after the received message at row 0.
        assertTrue(rowHas(list, 1, "好的"));
        received.finish();
        TestApp.backTo(parent);
        // After reading and replying, the unread count falls to 0 and the entry's description
        // becomes the reply.
        waitForEntry(parent, "王老师", 0);
        assertEquals("好的", conversation(parent, "王老师").desc);
    }

    @Test
    public void groupChatRemindsTheMemberPickedAndNobodyWhenNoneIs() throws Exception {
        MainActivity main = loginTo("13800000001", "pw1001");
        waitForCall(server, "/fetch_contacts", 1);
        // The right-hand image on the main screen opens the subscription contacts screen.
        main.findViewById(R.id.iv_right_img).performClick();
        SubscriptioniContactActivity contacts = next(main, SubscriptioniContactActivity.class);
        ListView list = (ListView) contacts.findViewById(R.id.sub_list);
        waitUntil(() -> list.getAdapter() != null);
        // Row 1 of the list holds the class chips in ll_class. The loop clicks the chip labelled
        // 大一班, which opens that class's group chat.
        ViewGroup classes = (ViewGroup) list.getAdapter().getView(1, null, list).findViewById(R.id.ll_class);
        for (int i = 0; i < classes.getChildCount(); i++) {
            if ("大一班".equals(((TextView) classes.getChildAt(i).findViewById(R.id.subsectiption_name)).getText().toString())) {
                classes.getChildAt(i).performClick();
            }
        }
        ChatActivity chat = next(contacts, ChatActivity.class);
        EditText input = (EditText) chat.findViewById(R.id.chat_input_et);

        // Typing "@" is enough to open the member chooser.
        input.getText().append("@");
        ChooseRemindUserActivity remind = next(chat, ChooseRemindUserActivity.class);
        ListView users = (ListView) remind.findViewById(R.id.remind_user_list_view);
        waitUntil(() -> rowHas(users, 1, "王老师"));
        users.performItemClick(null, 1, 1);
        assertTrue(remind.isFinishing());
        // Robolectric does not hand a finished activity's result back on its own. receiveResult
        // passes the chooser's result code and data to the chat screen.
        shadowOf(chat).receiveResult(remind.getIntent(), shadowOf(remind).getResultCode(), shadowOf(remind).getResultIntent());
        TestApp.backTo(chat);
        // The chooser turns the typed "@" into "@王老师 ", with a trailing space before the message
        // text.
        assertEquals("@王老师 ", input.getText().toString());
        send(chat, "明天见");
        EMMessage reminding = lastMessage("501");
        assertEquals("@王老师 明天见", ((TextMessageBody) reminding.getBody()).getMessage());
        // The message carries the picked member's id, 3001, in the remindEId attribute.
        assertEquals("3001", reminding.getStringAttribute("remindEId"));

        input.getText().append("@");
        // This time the chooser is left with its back button, so no member comes back. The "@"
        // stays in the input, and the message goes out as "@大家好" with no remindEId.
        ChooseRemindUserActivity none = next(chat, ChooseRemindUserActivity.class);
        none.findViewById(R.id.ll_left_back).performClick();
        shadowOf(chat).receiveResult(none.getIntent(), shadowOf(none).getResultCode(), shadowOf(none).getResultIntent());
        TestApp.backTo(chat);
        send(chat, "大家好");
        EMMessage plain = lastMessage("501");
        assertEquals("@大家好", ((TextMessageBody) plain.getBody()).getMessage());
        // getStringAttribute throws EaseMobException when the attribute is missing.
        assertThrows(EaseMobException.class, () -> plain.getStringAttribute("remindEId"));
        assertEquals(2, ((ListView) chat.findViewById(R.id.chat_message_list)).getAdapter().getCount());
    }

    /**
     * Set by shareFrom so that a test can finish the web page after its share screen has closed.
     */
    private WebSubUrlActivity web;

    /**
     * A page with a share URL, as the article screens open it, and its share sheet's entry.
     */
    private <T extends android.app.Activity> T shareFrom(MainActivity main, int entry, Class<T> screen) throws Exception {
        // Opens the article page the way the article screens do, with LINK as both page and share
        // URL and 育儿文章 as title. The right-hand button opens the share sheet, and the given entry
        // id is clicked in that dialog. The screen it starts from the web page is returned.
        WebSubUrlActivity.invoke(main, LINK, "育儿文章", LINK, true, false, true);
        web = next(main, WebSubUrlActivity.class);
        web.findViewById(R.id.tv_right_next).performClick();
        ShadowDialog.getLatestDialog().findViewById(entry).performClick();
        return next(web, screen);
    }

    @Test
    public void shareToTheParentCircleOfTwoClasses() throws Exception {
        MainActivity main = loginTo("13800000001", "pw1001");
        waitForCall(server, "/fetch_contacts", 1);
        ShareQzqActivity share = shareFrom(main, R.id.ly_share_qzq, ShareQzqActivity.class);

        // Submitting with no class chosen only shows a toast, and no /share_get_score call reaches
        // the server.
        share.findViewById(R.id.tv_right_next).performClick();
        assertEquals("请选择班级", ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.calls("/share_get_score"));

        FlowLayout classes = (FlowLayout) share.findViewById(R.id.id_flowlayout);
        // Each tap on 大一班 and 美术班 ticks that tag's box.
        for (int i = 0; i < classes.getChildCount(); i++) {
            View tag = classes.getChildAt(i);
            String name = ((TextView) tag.findViewById(R.id.child_name)).getText().toString();
            if (name.equals("大一班") || name.equals("美术班")) {
                tag.performClick();
                assertTrue(((CheckBox) tag.findViewById(R.id.cb_btn)).isChecked());
            }
        }
        ((EditText) share.findViewById(R.id.share_count)).setText("值得一读");
        share.findViewById(R.id.tv_right_next).performClick();
        waitUntil(() -> "分享成功".equals(ShadowToast.getTextOfLatestToast()));
        waitUntil(share::isFinishing);

        List<Long> classIds = new ArrayList<Long>();
        // One post is stored per chosen class, found by its postUrl. Each has gardenId 1 and the
        // class as departmentId.
        for (JSONObject post : server.backend().select("posts", p -> LINK.equals(p.optString("postUrl")))) {
            assertEquals("值得一读", post.optString("summary"));
            assertEquals(1, post.optLong("gardenId"));
            classIds.add(post.optLong("departmentId"));
        }
        // Exactly two posts, one for 501 and one for 502.
        assertTrue(classIds.contains(501L) && classIds.contains(502L) && classIds.size() == 2);
        assertEquals(5, server.backend().userJson(1001).optInt("deployScore"));

        // The share screen has already finished. Finishing the web page returns to the main
        // screen, where the garden feed lists the shared article.
        web.finish();
        TestApp.backTo(main);
        open(main, "阳光幼儿园公众号");
        LyceumActivity feed = next(main, LyceumActivity.class);
        ListView posts = (ListView) feed.findViewById(R.id.simple_list);
        waitUntil(() -> rowHas(posts, 1, "育儿文章"));
    }

    @Test
    public void shareIntoAClassChat() throws Exception {
        MainActivity main = loginTo("13800000001", "pw1001");
        waitForCall(server, "/fetch_contacts", 1);
        ShareChatActivity share = shareFrom(main, R.id.ly_share_chat, ShareChatActivity.class);
        ListView list = (ListView) share.findViewById(R.id.contact_listview);
        // The list wraps its adapter in a HeaderViewListAdapter, so the class rows are built from
        // the wrapped adapter. This keeps header rows out of the positions.
        ListAdapter classes = ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
        for (int i = 0; i < classes.getCount(); i++) {
            View row = classes.getView(i, null, list);
            if ("大一班".equals(((TextView) row.findViewById(R.id.share_item_name)).getText().toString())) {
                ((CheckBox) row.findViewById(R.id.share_cb_btn)).setChecked(true);
            }
        }
        share.findViewById(R.id.tv_right_next).performClick();
        // The share screen closes at once on submit, and the score call follows afterwards.
        assertTrue(share.isFinishing());
        waitForCall(server, "/share_get_score", 1);

        web.finish();
        TestApp.backTo(main);
        waitUntil(() -> conversation(main, "大一班") != null);
        // The shared link lands in the 大一班 group chat as its only message and as the
        // conversation's description.
        assertTrue(conversation(main, "大一班").desc.contains(LINK));
        open(main, "大一班");
        ChatActivity chat = next(main, ChatActivity.class);
        ListView messages = (ListView) chat.findViewById(R.id.chat_message_list);
        assertEquals(1, messages.getAdapter().getCount());
        assertTrue(row(messages, 0).contains(LINK));
    }
}
