/*
 * Drives the Q&A screens end to end under Robolectric against a backend started from
 * quora_seed.json. Each test logs in, taps through activities and polls with waitUntil until list
 * rows appear, then checks what the lists draw, what the backend stored and how often an endpoint
 * was called. The private helpers at the end find a tab's list by its fragment tag once that
 * fragment exists, and read a question page's adapter past its two header rows. Tests that set
 * VersionType to 1 rely on the base tearDown setting it back to 0, so it cannot carry over into
 * the next test.
 */
package com.bratalix.app;

import static com.bratalix.app.MessageTestBase.loginTo;
import static com.bratalix.app.MessageTestBase.open;
import static com.bratalix.app.MessageTestBase.row;
import static com.bratalix.app.MessageTestBase.rowHas;
import static com.bratalix.app.MessageTestBase.waitForEntry;
import static com.bratalix.app.TestApp.next;
import static com.bratalix.app.TestApp.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.FragmentTabHost;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.bratalix.app.activity.AccusationActivity;
import com.bratalix.app.activity.EditTextNameActivity;
import com.bratalix.app.activity.QuestionAskSearchActivity;
import com.bratalix.app.activity.QuestionInfoActivity;
import com.bratalix.app.activity.QuoraActivity;
import com.bratalix.app.activity.QuoraPersonalDetailActivity;
import com.bratalix.app.activity.TeacherHelpMainActivity;
import com.bratalix.sdk.modle.Answer;
import com.picCarousel.AutoScrollViewPager;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * Questions and answers: the Q&A screen from the message list, asking, answering and replying,
 * the personal lists, reporting an answer, and the teacher hub, against quora_seed.json.
 */
public class QuoraTest extends MessageTestBase {

    /**
     * Replaces the base seed so setUp starts the backend with quora_seed.json exactly as read,
     * without the day placeholders that the base fills into message_seed.json.
     */
    @Override
    String seed() throws Exception {
        return seedFile("quora_seed.json");
    }

    @Test
    public void theEntryOpensTheLatestAndHotQuestionsAndItsCountDrops() throws Exception {
        // The badge must first read 2, because the test ends by expecting a refresh to bring this
        // same entry to 0 after the screen has been visited.
        MainActivity main = loginTo("13800000001", "pw1001");
        // Two answers to the parent's question that she has not seen.
        waitForEntry(main, "育儿问答", 2);
        open(main, "育儿问答");
        QuoraActivity quora = next(main, QuoraActivity.class);
        assertEquals("育儿问答", ((TextView) quora.findViewById(R.id.tv_title)).getText().toString());

        // The list's header, the banner, the pinned question, then the newest ten.
        ListView latest = tab(quora, 0);
        // Rows 0 and 1 are the header and the banner and row 2 is the pinned question, so the
        // newest ten take rows 3 to 12. Waiting for row 12 waits for the whole first page.
        waitUntil(() -> rowHas(latest, 12, "小华的第3个问题"));
        assertTrue(row(latest, 2).contains("置顶：问答须知"));
        assertTrue(row(latest, 3).contains("宝宝晚上总哭闹怎么办"));
        assertTrue(row(latest, 4).contains("小华的第11个问题"));
        // banner() draws row 1 anew on each poll, so this waits until the banner's pager adapter
        // holds exactly one page.
        waitUntil(() -> banner(latest).getAdapter() != null && banner(latest).getAdapter().getCount() == 1);
        // The adapter's last view sits after the loaded rows and tapping it loads more. After
        // that, rows 13 and 14 hold the next questions, ending with the oldest one.
        latest.getAdapter().getView(latest.getAdapter().getCount() - 1, null, latest).performClick();
        waitUntil(() -> rowHas(latest, 14, "小华的第1个问题"));

        // Hot: the most answers first, then the most views.
        ((ViewGroup) ((ViewGroup) quora.findViewById(R.id.quora_indicator)).getChildAt(0)).getChildAt(1).performClick();
        ListView hot = tab(quora, 1);
        // Hot ordering starts at row 2 with no pinned row. The question with the most answers
        // comes first, and row 4 shows that ties on answers fall back to views.
        waitUntil(() -> rowHas(hot, 4, "小华的第1个问题"));
        assertTrue(row(hot, 2).contains("小华的第5个问题"));
        assertTrue(row(hot, 3).contains("宝宝晚上总哭闹怎么办"));

        // Pulling the message list down fetches the counters again.
        quora.finish();
        TestApp.backTo(main);
        ListView messages = (ListView) main.findViewById(R.id.xListView);
        // Each pair is an action and a y coordinate at x 100: down at 10, move to 600, up at 600.
        // This is a 590-pixel downward drag that triggers the list's pull-to-refresh. Each event
        // is recycled once it has been dispatched.
        for (int[] touch : new int[][] { { MotionEvent.ACTION_DOWN, 10 }, { MotionEvent.ACTION_MOVE, 600 }, { MotionEvent.ACTION_UP, 600 } }) {
            MotionEvent event = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), touch[0], 100, touch[1], 0);
            messages.dispatchTouchEvent(event);
            event.recycle();
        }
        // The refreshed counters now report nothing unseen for the entry.
        waitForEntry(main, "育儿问答", 0);
    }

    @Test
    public void anAskedQuestionTopsTheLatestTabAndAnEmptyTitleIsCaught() throws Exception {
        loginTo("13800000001", "pw1001");
        QuoraActivity quora = quora();
        ListView latest = tab(quora, 0);
        waitUntil(() -> rowHas(latest, 3, "宝宝晚上总哭闹怎么办"));
        quora.findViewById(R.id.tv_right_next).performClick();
        QuestionAskSearchActivity ask = next(quora, QuestionAskSearchActivity.class);
        ((EditText) ask.findViewById(R.id.question_ask_search_content)).setText("下午四点还是五点");
        // Only the content is filled in, so the title check must fail. The call count of 0 shows
        // the check happens before any request is sent.
        ask.findViewById(R.id.tv_right_next).performClick();
        assertEquals("请输入问题标题", ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.calls("/ask_question"));

        ((EditText) ask.findViewById(R.id.question_ask_search_title)).setText("幼儿园几点可以接孩子");
        ask.findViewById(R.id.tv_right_next).performClick();
        // The ask screen finishes only when the submission went through. Going back lets the
        // latest tab reload.
        waitUntil(ask::isFinishing);
        TestApp.backTo(quora);
        // The new question takes row 3, right after the pinned row, and pushes the previous newest
        // question down to row 4.
        waitUntil(() -> rowHas(latest, 3, "幼儿园几点可以接孩子"));
        assertTrue(row(latest, 4).contains("宝宝晚上总哭闹怎么办"));
    }

    @Test
    public void aTeacherAnswersRepliesAndDeletesHerAnswer() throws Exception {
        // Set before login so the whole session runs with VersionType 1 for this teacher account.
        // tearDown restores 0.
        BratalixApp.VersionType = 1;
        loginTo("13800000003", "pw3001");
        QuoraActivity quora = quora();
        ListView latest = tab(quora, 0);
        waitUntil(() -> rowHas(latest, 3, "宝宝晚上总哭闹怎么办"));
        latest.performItemClick(null, 3, 3);
        QuestionInfoActivity info = next(quora, QuestionInfoActivity.class);
        ListView answers = (ListView) info.findViewById(R.id.question_info_list);
        // contents() joins the answer contents from position 2 to the row before the last, so this
        // string is the full answer list in display order.
        waitUntil(() -> contents(answers).equals("我家也这样，过阵子就好了|睡前别玩太兴奋的游戏|"));

        EditText edit = (EditText) info.findViewById(R.id.question_info_edit);
        edit.setText("洗个温水澡再睡");
        info.findViewById(R.id.question_info_send).performClick();
        waitUntil(() -> contents(answers).startsWith("洗个温水澡再睡|"));

        // Replying to the parent's answer.
        answerView(answers, 3).findViewById(R.id.question_info_item_ques_comment).performClick();
        // The comment button on position 3, the parent's answer, makes the next send a reply to
        // it. The reply then shows at position 2 and carries that answer author's nickname as its
        // target.
        edit.setText("坚持一周就好");
        info.findViewById(R.id.question_info_send).performClick();
        waitUntil(() -> contents(answers).startsWith("坚持一周就好|"));
        assertEquals("小华爸爸", answer(answers, 2).getToUserNickName());

        // Thanking the parent's answer.
        answerView(answers, 4).findViewById(R.id.question_info_item_zan).performClick();
        // After the reply, position 4 is the parent's answer. Exactly one /send_comment call must
        // happen, and it stores one LIKE comment by user 3001 on target 9002.
        waitUntil(() -> server.calls("/send_comment") == 1);
        assertEquals(1, server.backend().select("comments", c -> c.optLong("targetId") == 9002 && c.optLong("userId") == 3001
                && "LIKE".equals(c.optString("commentType"))).size());

        // Deleting her first answer.
        answerView(answers, 5).findViewById(R.id.question_info_item_ques_delbtn).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The delete tap on position 5 only asks for confirmation. The positive dialog button
        // performs it, which leaves three answers.
        waitUntil(() -> contents(answers).equals("坚持一周就好|洗个温水澡再睡|我家也这样，过阵子就好了|"));
        // The backend keeps three answers for question 812. The third one is the reply, which is
        // why it names target 9002.
        List<JSONObject> stored = server.backend().select("answers", a -> a.optLong("questionId") == 812);
        assertEquals(3, stored.size());
        assertTrue(stored.get(2).toString().contains("\"targetId\":9002"));

        info.finish();
        TestApp.backTo(quora);
        // Back on the list, row 3's reply count is redrawn until it reads 3, matching the stored
        // answers.
        waitUntil(() -> "3".equals(((TextView) latest.getAdapter().getView(3, null, latest).findViewById(R.id.question_huifu))
                .getText().toString()));
    }

    @Test
    public void thePersonalTabAndAUsersPageListTheirQuestionsAndAnswers() throws Exception {
        loginTo("13800000001", "pw1001");
        QuoraActivity quora = quora();
        ((ViewGroup) ((ViewGroup) quora.findViewById(R.id.quora_indicator)).getChildAt(0)).getChildAt(2).performClick();
        ListView mine = tab(quora, 2);
        waitUntil(() -> rowHas(mine, 2, "宝宝晚上总哭闹怎么办"));
        // texts() ends every text view with "|", so each row reads as its kind marker ("答" for an
        // answer, "问" for a question) followed by its text.
        assertTrue(row(mine, 1).contains("答|同问，我家也是|"));
        assertTrue(row(mine, 2).contains("问|宝宝晚上总哭闹怎么办|"));

        // An answer opens its question, whose author has a page.
        mine.performItemClick(null, 1, 1);
        // Tapping an answer row opens the question it answers, not the answer itself.
        QuestionInfoActivity info = next(quora, QuestionInfoActivity.class);
        ListView answers = (ListView) info.findViewById(R.id.question_info_list);
        // Position 1 of the answer list is the question header. Its title is polled until the
        // loaded question fills it in.
        View header = answers.getAdapter().getView(1, null, answers);
        waitUntil(() -> "小华的第5个问题".equals(((TextView) header.findViewById(R.id.question_info_title)).getText().toString()));
        header.findViewById(R.id.question_info_author).performClick();
        QuoraPersonalDetailActivity page = next(info, QuoraPersonalDetailActivity.class);
        ListView theirs = (ListView) page.findViewById(R.id.xListView);
        waitUntil(() -> rowHas(theirs, 11, "小华的第3个问题"));
        assertEquals("小华爸爸", ((TextView) page.findViewById(R.id.quora_personal_name)).getText().toString());
        assertEquals("Lv3", ((TextView) page.findViewById(R.id.quora_personal_level)).getText().toString());
        assertTrue(row(theirs, 2).contains("答|我家也这样，过阵子就好了|"));
        // As on the latest tab, the last view loads the next page, extending the rows from 11 to
        // 13.
        theirs.getAdapter().getView(theirs.getAdapter().getCount() - 1, null, theirs).performClick();
        waitUntil(() -> rowHas(theirs, 13, "小华的第1个问题"));
    }

    @Test
    public void reportingAnAnswerNeedsAReasonAndIsStored() throws Exception {
        loginTo("13800000001", "pw1001");
        // Opens question 805 directly through its questionId extra instead of navigating from the
        // list.
        QuestionInfoActivity info = TestApp.open(QuestionInfoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), QuestionInfoActivity.class).putExtra("questionId", 805L));
        ListView answers = (ListView) info.findViewById(R.id.question_info_list);
        waitUntil(() -> contents(answers).equals("可以和老师多沟通|同问，我家也是|多鼓励孩子自己试试|"));
        // Position 4 is the third answer. Its report button opens the reason list.
        answerView(answers, 4).findViewById(R.id.question_info_item_ques_accusation).performClick();
        AccusationActivity report = next(info, AccusationActivity.class);
        ListView reasons = (ListView) report.findViewById(R.id.listview);
        waitUntil(() -> rowHas(reasons, 2, "人身攻击"));

        // Committing with no reason chosen only shows a toast, and /accusation is never called.
        report.findViewById(R.id.bt_commit).performClick();
        assertEquals("请选择举报原因", ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.calls("/accusation"));

        // Tapping the reason at row 2 selects it. The stored record then carries the reporter, the
        // target's type and id, and that reason's type id.
        reasons.getAdapter().getView(2, null, reasons).performClick();
        report.findViewById(R.id.bt_commit).performClick();
        waitUntil(report::isFinishing);
        assertEquals("举报成功", ShadowToast.getTextOfLatestToast());
        JSONObject stored = server.backend().select("accusations", a -> true).get(0);
        assertEquals(1001, stored.getLong("userId"));
        assertEquals("TYPE_ANSWER", stored.getString("targetType"));
        assertEquals(9003, stored.getLong("targetId"));
        assertEquals(302, stored.getLong("accusationType"));
    }

    @Test
    public void theTeacherHubShowsItsTabsAndChangesTheNickname() throws Exception {
        BratalixApp.VersionType = 1;
        loginTo("13800000003", "pw3001");
        // The hub is started directly. Its tab fragments are tagged with the tab names that
        // hubList looks up.
        TeacherHelpMainActivity hub = TestApp.start(TeacherHelpMainActivity.class);
        FragmentTabHost tabs = (FragmentTabHost) hub.findViewById(R.id.main_tabhost);
        ListView questions = hubList(hub, "问题", R.id.xListView);
        waitUntil(() -> rowHas(questions, 3, "宝宝晚上总哭闹怎么办"));
        // The tab is switched before its list is looked up so that the tab's fragment gets
        // attached. hubList waits until that fragment exists.
        tabs.setCurrentTab(1);
        ListView experts = hubList(hub, "找专家", R.id.teacher_help_expert_list);
        waitUntil(() -> rowHas(experts, 1, "陈医生"));
        tabs.setCurrentTab(2);
        ListView mine = hubList(hub, "个人", R.id.xListView);
        waitUntil(() -> rowHas(mine, 2, "睡前别玩太兴奋的游戏"));
        assertTrue(row(mine, 1).contains("答|多鼓励孩子自己试试|"));

        // The guide over the first author's name leads to the nickname.
        View guide = hub.findViewById(R.id.leader_user_question_view);
        waitUntil(() -> guide.getVisibility() == View.VISIBLE);
        // findText searches the guide's view tree for the text view showing the go_edit string and
        // taps it.
        findText(guide, hub.getString(R.string.go_edit)).performClick();
        EditTextNameActivity edit = next(hub, EditTextNameActivity.class);
        EditText name = (EditText) edit.findViewById(R.id.et_username);
        // The user taps the field (Robolectric's activity keeps its focus apart).
        shadowOf(edit).setCurrentFocus(name);
        name.setText("大一班王老师");
        edit.findViewById(R.id.tv_right_next).performClick();
        assertTrue(edit.isFinishing());
        // The finished editor's result is not delivered to the hub on its own, so its result code
        // and intent are handed to the hub by hand before returning to it.
        shadowOf(hub).receiveResult(edit.getIntent(), shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        TestApp.backTo(hub);
        waitUntil(() -> "修改昵称成功".equals(ShadowToast.getTextOfLatestToast()));
        // The toast alone proves nothing about storage, so the nickname is also read back from the
        // backend's user record.
        assertEquals("大一班王老师", server.backend().userJson(3001).getString("customName"));
    }

    private static QuoraActivity quora() {
        // The screen is reached through the action string built from the package name, as the
        // message list would reach it.
        return TestApp.open(QuoraActivity.class, new Intent(BratalixApp.packageName + ".questionCircleMsgListAction"));
    }

    /**
     * The list of the Q&A screen's tab.
     */
    private static ListView tab(QuoraActivity quora, int position) throws InterruptedException {
        // The tag follows the FragmentPagerAdapter scheme "android:switcher:" plus the pager id
        // plus the position, which is how the pager names each page's fragment.
        String tag = "android:switcher:" + R.id.quora_viewpager + ":" + position;
        waitUntil(() -> quora.getSupportFragmentManager().findFragmentByTag(tag) != null);
        return (ListView) quora.getSupportFragmentManager().findFragmentByTag(tag).getView().findViewById(R.id.xListView);
    }

    /**
     * The list of the teacher hub's tab.
     */
    private static ListView hubList(TeacherHelpMainActivity hub, String tab, int id) throws InterruptedException {
        // A FragmentTabHost tags each tab's fragment with its tab name. The wait covers fragments
        // that are attached late.
        waitUntil(() -> hub.getSupportFragmentManager().findFragmentByTag(tab) != null);
        return (ListView) hub.getSupportFragmentManager().findFragmentByTag(tab).getView().findViewById(id);
    }

    private static AutoScrollViewPager banner(ListView list) {
        // The banner lives in row 1, right after the list header.
        return (AutoScrollViewPager) list.getAdapter().getView(1, null, list).findViewById(R.id.scroll_pager);
    }

    /**
     * A question page's answers (after the list's two headers), as their contents.
     */
    private static String contents(ListView answers) {
        StringBuilder text = new StringBuilder();
        // Starting at 2 skips the two header rows, and stopping before count - 1 skips the final
        // row. For example, a count of 5 reads positions 2 and 3, which are two answers. A missing
        // adapter gives an empty string, which lets waitUntil keep polling.
        for (int i = 2; answers.getAdapter() != null && i < answers.getAdapter().getCount() - 1; i++) {
            text.append(answer(answers, i).getContent()).append('|');
        }
        return text.toString();
    }

    private static Answer answer(ListView answers, int position) {
        // The item at a position is cast to Answer, so only positions from 2 up to the row before
        // the last are meant.
        return (Answer) answers.getAdapter().getItem(position);
    }

    private static View answerView(ListView answers, int position) {
        // The adapter builds a new view for each call, so a button found on it acts on the answer
        // at that position.
        return answers.getAdapter().getView(position, null, answers);
    }
}
