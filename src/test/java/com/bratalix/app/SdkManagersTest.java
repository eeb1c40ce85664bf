/*
 * Calls the SDK's managers straight through CoreService after a login, and checks both the event
 * each call posts on the default EventBus and the JSON the backend stored. The managers covered
 * are garden, grow time, score, group and register. An Events subscriber is registered before each
 * test and unregistered after it, and it collects every BaseEvent into a shared list. next polls
 * that list and removes the first event of the wanted type, so each call's result is used once, in
 * posting order for that type. The seed fills in today's and yesterday's dates so the attendance
 * data lines up with the device clock.
 */
package com.bratalix.app;

import static com.bratalix.app.TestApp.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.bratalix.app.gateway.brand.proto.GrowMedia;
import com.bratalix.app.gateway.brand.proto.MediaType;
import com.bratalix.app.gateway.brand.proto.Photo;
import com.bratalix.app.gateway.brand.proto.SyncStatus;
import com.bratalix.rpc.proto.GardenAttendanceInfo;
import com.bratalix.rpc.proto.Liveness;
import com.bratalix.rpc.proto.LivenessType;
import com.bratalix.rpc.proto.ParentType;
import com.bratalix.rpc.proto.PubSentimentMsg;
import com.bratalix.rpc.proto.PubSentimentWord;
import com.bratalix.rpc.proto.ScoreUser;
import com.bratalix.rpc.proto.SensitiveType;
import com.bratalix.sdk.db.entity.User;
import com.bratalix.sdk.event.BaseEvent;
import com.bratalix.sdk.event.attendance.ClassActiveEvent;
import com.bratalix.sdk.event.attendance.GardenActiveEvent;
import com.bratalix.sdk.event.attendance.GardenAttendanceEvent;
import com.bratalix.sdk.event.attendance.LivenessEvent;
import com.bratalix.sdk.event.attendance.PubSentimentMsgEvent;
import com.bratalix.sdk.event.attendance.SendMsgEvent;
import com.bratalix.sdk.event.attendance.SensitiveEvent;
import com.bratalix.sdk.event.attendance.TeacherAttendanceEvent;
import com.bratalix.sdk.event.group.ChangeGardenEvent;
import com.bratalix.sdk.event.growtime.AddGrowCommentEvent;
import com.bratalix.sdk.event.growtime.GrowCommentEvent;
import com.bratalix.sdk.event.growtime.GrowEvent;
import com.bratalix.sdk.event.growtime.ResultEvent;
import com.bratalix.sdk.event.growtime.SyncInfoEvent;
import com.bratalix.sdk.event.growtime.TimePhotoEvent;
import com.bratalix.sdk.event.register.ConfrimEvent;
import com.bratalix.sdk.event.register.RegisterEvent;
import com.bratalix.sdk.event.score.ActiveRankingEvent;
import com.bratalix.sdk.event.score.AttendanceEvent;
import com.bratalix.sdk.event.score.ClassRankingEvent;
import com.bratalix.sdk.event.score.LevelRankingEvent;
import com.bratalix.sdk.facade.CoreService;
import com.bratalix.sdk.manager.GardenManager;
import com.bratalix.sdk.manager.GrowTimeManager;
import com.bratalix.sdk.manager.RegisterManager;
import com.bratalix.sdk.manager.ScoreManager;
import com.bratalix.sdk.modle.BrandGrow;
import com.bratalix.sdk.modle.GrowComment;

import de.greenrobot.event.EventBus;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The SDK's calls that no screen of this version makes: each manager called through CoreService
 * after a login through the login screen, against the stand-in (sdk_managers_seed.json), reading
 * the event it posts.
 */
public class SdkManagersTest extends MessageTestBase {

    /**
     * Collects what the SDK posts.
     */
    public static class Events {
        /**
         * A copy-on-write list, because the bus can add events from another thread while next
         * iterates and removes on the test thread. Iteration works on a snapshot, so a concurrent
         * add does not throw.
         */
        final List<BaseEvent> seen = new CopyOnWriteArrayList<BaseEvent>();

        /**
         * Greenrobot EventBus matches onEvent methods by parameter type and, with event
         * inheritance, also delivers subclasses. Every event type the SDK posts that extends
         * BaseEvent therefore arrives here.
         */
        public void onEvent(BaseEvent event) {
            seen.add(event);
        }
    }

    private final Events events = new Events();

    @Override
    String seed() throws Exception {
        // Replaces the ${TODAY} and ${YESTERDAY} placeholders with yyyy-MM-dd dates in the default
        // time zone. Yesterday is the current time minus 86,400,000 ms.
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
        return seedFile("sdk_managers_seed.json")
                .replace("${TODAY}", day.format(new Date()))
                .replace("${YESTERDAY}", day.format(new Date(System.currentTimeMillis() - 24 * 3600 * 1000L)));
    }

    @Before
    public void listen() {
        // Registered before any call, so no event posted during the test is missed.
        EventBus.getDefault().register(events);
    }

    @After
    public void stopListening() {
        // Unregisters so a finished test's collector stops receiving from the shared default bus.
        EventBus.getDefault().unregister(events);
    }

    /**
     * The next event of this kind that the SDK posted.
     */
    private <T extends BaseEvent> T next(Class<T> type) throws InterruptedException {
        // The predicate scans the list, removes the first event of the type and hands it out
        // through the AtomicReference, since a lambda cannot assign a local. Events of other types
        // stay for later next calls. If two of the same type are waiting, the earlier-posted one
        // is returned first.
        AtomicReference<T> found = new AtomicReference<T>();
        waitUntil(() -> {
            for (BaseEvent event : events.seen) {
                if (type.isInstance(event)) {
                    events.seen.remove(event);
                    found.set(type.cast(event));
                    return true;
                }
            }
            return false;
        });
        return found.get();
    }

    private List<JSONObject> stored(String list, String field, long id) throws Exception {
        // Selects the backend rows of the named list whose numeric field equals id; the result is
        // empty once that row has been deleted.
        return server.backend().select(list, item -> item.optLong(field) == id);
    }

    private static long noon(String day) throws Exception {
        // Parses the day as local midnight and adds 12 * 3600 * 1000 = 43,200,000 ms, so the
        // timestamp lies at midday, well inside that day.
        return new SimpleDateFormat("yyyy-MM-dd").parse(day).getTime() + 12 * 3600 * 1000L;
    }

    @Test
    public void principalSeesTheKindergartensLivenessActivationAndAttendance() throws Exception {
        // The static version type is set before loginTo, so the login and every call below run
        // with the value 2.
        BratalixApp.VersionType = 2;
        MessageTestBase.loginTo("13800000004", "pw4001");
        GardenManager garden = CoreService.getInstance().getGardenManager();

        // The class-liveness query posts GET_PARENT_LIVENESS_SUCCESS; the first class has a value
        // of 42 and the second a value of 5.
        garden.getLiveness(1, LivenessType.LIVENESS_CLASS, 1, 10);
        LivenessEvent classes = next(LivenessEvent.class);
        assertEquals(LivenessEvent.EventType.GET_PARENT_LIVENESS_SUCCESS, classes.getEvent());
        Liveness first = classes.getLiveness().get(0);
        assertEquals("大一班", first.className);
        assertEquals(42L, first.livenessValue.longValue());
        assertEquals("王老师", first.teachers.get(0).nickname);
        assertEquals(5L, classes.getLiveness().get(1).livenessValue.longValue());

        // With 1 as the last argument, only one teacher comes back and hasMore is set.
        garden.getLiveness(1, LivenessType.LIVENESS_TEACHER, 1, 1);
        LivenessEvent teachers = next(LivenessEvent.class);
        assertEquals(LivenessEvent.EventType.GET_TEACHER_LIVENESS_SUCCESS, teachers.getEvent());
        assertEquals(1, teachers.getLiveness().size());
        assertEquals(40L, teachers.getLiveness().get(0).livenessValue.longValue());
        assertTrue(teachers.hasMore());

        garden.getClassActive(1, 1, 10);
        ClassActiveEvent active = next(ClassActiveEvent.class);
        assertEquals(ClassActiveEvent.EventType.GET_CLASSACTIVE_SUCCESS, active.getEvent());
        // Each class's active value and total are compared as a pair.
        assertEquals(Arrays.asList(1, 2), Arrays.asList(active.getClassActives().get(0).activeValue, active.getClassActives().get(0).totalActive));
        assertEquals(Arrays.asList(1, 1), Arrays.asList(active.getClassActives().get(1).activeValue, active.getClassActives().get(1).totalActive));

        garden.getGardenActive(1);
        GardenActiveEvent gardenActive = next(GardenActiveEvent.class);
        assertEquals(3, gardenActive.getGardenActive().activeValue.intValue());
        assertEquals(5, gardenActive.getGardenActive().totalValue.intValue());

        // One day's teacher attendance, asked for at that day's noon; the same teacher appears in
        // both the present list and the late list.
        garden.getTeacherAttendance(1, noon("2026-12-11"));
        TeacherAttendanceEvent day = next(TeacherAttendanceEvent.class);
        assertEquals(TeacherAttendanceEvent.EventType.GET_TEACHER_ATTENDANCE_SUCCESS, day.getEvent());
        assertEquals("王老师", day.getPresent().get(0).getNickname());
        assertEquals("王老师", day.getComlate().get(0).getNickname());
        assertEquals("陈老师", day.getLeave().get(0).getNickname());
        assertTrue(day.getAbsence().isEmpty());
        assertFalse(day.isRestDay());

        garden.getGardenAttendance(1, 7);
        GardenAttendanceEvent week = next(GardenAttendanceEvent.class);
        assertEquals(GardenAttendanceEvent.EventType.GET_WEEK_ATTENDANCE_SUCCESS, week.getEvent());
        List<GardenAttendanceInfo> days = week.getGardenAttendance();
        // Asking for 7 days gives 14 entries, two per day. Entries 2k and 2k+1 belong to day k
        // counted from 0, so 12 and 13 are day 6 (today) and 10 is day 5, yesterday's children.
        assertEquals(14, days.size());
        // Children, then teachers, of each day; today last.
        assertEquals(Arrays.asList(2, 1), Arrays.asList(days.get(10).dutyYes, days.get(10).dutyNo));
        assertEquals(Arrays.asList(1, 2), Arrays.asList(days.get(12).dutyYes, days.get(12).dutyNo));
        assertEquals(Arrays.asList(1, 1), Arrays.asList(days.get(13).dutyYes, days.get(13).dutyNo));
    }

    @Test
    public void principalWatchesWordsInTheGrowthRecordsAndRemindsATeacher() throws Exception {
        BratalixApp.VersionType = 2;
        MessageTestBase.loginTo("13800000004", "pw4001");
        GardenManager garden = CoreService.getInstance().getGardenManager();

        // The first opinion query finds only message 822, with its class and the word that
        // matched.
        garden.getPublicOpinion(1, 1, 10);
        List<PubSentimentMsg> found = next(PubSentimentMsgEvent.class).getPubSenMsg();
        assertEquals(1, found.size());
        assertEquals(822L, found.get(0).msgId.longValue());
        assertEquals("小华爸爸", found.get(0).msgUser);
        assertEquals(Collections.singletonList("大一班"), found.get(0).className);
        assertEquals(Collections.singletonList("伙食"), found.get(0).sensitiveWord);

        // After one word is saved, the latest-word list shows it first among two words.
        garden.saveSentimentWord(new PubSentimentWord.Builder().pubSentimentWord("公园").build());
        assertEquals(SensitiveEvent.EventType.SAVE_SENWORD_SUCCESS, next(SensitiveEvent.class).getEvent());
        garden.getLatestSentimentWordList(1, 10);
        List<PubSentimentWord> words = next(SensitiveEvent.class).getPubSenWords();
        assertEquals("公园", words.get(0).pubSentimentWord);
        assertEquals(2, words.size());

        // Once 822 is ignored, the same query returns only 811, which comes from a feed.
        garden.IgnoreSensitive(Collections.singletonList(822L));
        assertEquals(SensitiveEvent.EventType.IGNORE_SENSITIVE_SUCCESS, next(SensitiveEvent.class).getEvent());
        garden.getPublicOpinion(1, 1, 10);
        found = next(PubSentimentMsgEvent.class).getPubSenMsg();
        assertEquals(1, found.size());
        assertEquals(811L, found.get(0).msgId.longValue());
        assertEquals(SensitiveType.SENSITIVE_FEED, found.get(0).sourceType);

        // Deleting the saved word removes its row. Deleting id 99999 posts DEL_SENWORD_FAILED with
        // the server's message.
        garden.delSentimentWord(words.get(0).sentimentWordId);
        assertEquals(SensitiveEvent.EventType.DEL_SENWORD_SUCCESS, next(SensitiveEvent.class).getEvent());
        assertTrue(stored("sentimentWords", "sentimentWordId", words.get(0).sentimentWordId).isEmpty());
        garden.delSentimentWord(99999);
        SensitiveEvent refused = next(SensitiveEvent.class);
        assertEquals(SensitiveEvent.EventType.DEL_SENWORD_FAILED, refused.getEvent());
        assertEquals("敏感词不存在", refused.getMsg());

        // The second argument comes back unchanged as the event's index. The backend stores one
        // notice from user 4001 addressed to user 3001 only.
        garden.sendMsg2Teacher(501, 3);
        SendMsgEvent sent = next(SendMsgEvent.class);
        assertEquals(SendMsgEvent.EventType.SEN_MSG_TEACHER_SUCCESS, sent.getEvent());
        assertEquals(3, sent.getIndex());
        List<JSONObject> notices = server.backend().select("notices", n -> n.optLong("sendUserId") == 4001);
        assertEquals(1, notices.size());
        assertEquals("[3001]", notices.get(0).getJSONArray("toUserIds").toString());
    }

    @Test
    public void parentKeepsAGrowthRecordWithCommentsAndMedia() throws Exception {
        MessageTestBase.loginTo("13800000001", "pw1001");
        GrowTimeManager grow = CoreService.getInstance().getGrowTimeManager();

        GrowMedia media = new GrowMedia.Builder().url("http://127.0.0.1/grow/bike.jpg").mediaType(MediaType.PICT).desc("学会骑车").build();
        // Adds a growth record with one picture for child 2001; the boolean argument is false.
        grow.addGrow(Collections.singletonList(2001L), Collections.singletonList(media), false);
        ResultEvent added = next(ResultEvent.class);
        assertEquals(ResultEvent.EventType.ADD_GROW_SUCCESS, added.getEvent());
        assertTrue(added.getResult());

        // The latest list has the new record first and a seeded record second, which has 2
        // comments, the first of them 822.
        grow.getLatestGrowTimeList(2001);
        List<BrandGrow> grows = next(GrowEvent.class).getGrowList();
        assertEquals(2, grows.size());
        BrandGrow mine = grows.get(0);
        assertEquals("学会骑车", mine.getGrowMedias().get(0).getDesc());
        assertEquals(2, grows.get(1).getCommentCount());
        assertEquals(822L, grows.get(1).getGrowComments().get(0).getId());

        // The new comment is the only one listed on the new record, matched by the id from the add
        // event.
        grow.addComment("真棒", "小明妈妈", null, mine.getId(), 1001, null);
        AddGrowCommentEvent comment = next(AddGrowCommentEvent.class);
        assertEquals(AddGrowCommentEvent.EventType.ADD_GROWCOMMENT_SUCCESS, comment.getEvent());
        grow.getLatestGrowCommentList(mine.getId());
        List<GrowComment> comments = next(GrowCommentEvent.class).getGrowList();
        assertEquals(1, comments.size());
        assertEquals(comment.getId(), comments.get(0).getId());
        assertEquals("真棒", comments.get(0).getContent());
        // The history query with 801 and 822 returns exactly one comment, 821.
        grow.getHistoryGrowCommentList(801, 822);
        GrowCommentEvent older = next(GrowCommentEvent.class);
        assertEquals(GrowCommentEvent.EventType.GET_HISTORY_GROWCOMMENT_SUCCESS, older.getEvent());
        assertEquals(821L, older.getGrowList().get(0).getId());
        assertEquals(1, older.getGrowList().size());
        // Deleting the comment removes its backend row.
        grow.deleteComment(comment.getId());
        assertEquals(ResultEvent.EventType.DELETE_GROWCOMMENT_SUCCESS, next(ResultEvent.class).getEvent());
        assertTrue(stored("growComments", "id", comment.getId()).isEmpty());

        // The media id comes from the listed record. Editing its description, deleting the media,
        // and deleting the record are each checked against the backend rows.
        long mediaId = mine.getGrowMedias().get(0).getId();
        grow.editMediaInfo(mediaId, "学会骑自行车");
        assertEquals(ResultEvent.EventType.EDIT_MEDIA_SUCCESS, next(ResultEvent.class).getEvent());
        assertEquals("学会骑自行车", stored("growMedias", "id", mediaId).get(0).optString("desc"));
        grow.deleteMediaInfo(mediaId);
        assertEquals(ResultEvent.EventType.DELETE_MEDIA_SUCCESS, next(ResultEvent.class).getEvent());
        assertTrue(stored("growMedias", "id", mediaId).isEmpty());
        grow.deleteGrow(mine.getId());
        assertEquals(ResultEvent.EventType.DELETE_GROW_SUCCESS, next(ResultEvent.class).getEvent());
        assertTrue(stored("brandGrows", "id", mine.getId()).isEmpty());
    }

    @Test
    public void parentSyncsClassPhotosIntoTheGrowthRecords() throws Exception {
        MessageTestBase.loginTo("13800000001", "pw1001");
        GrowTimeManager grow = CoreService.getInstance().getGrowTimeManager();

        // The class-photo state is true, and sync is still SYNCING with 1 of 3 photos done.
        grow.getClassPhotoState(2001);
        ResultEvent state = next(ResultEvent.class);
        assertEquals(ResultEvent.EventType.GET_CLASSPHOTO_STATE_SUCCESS, state.getEvent());
        assertTrue(state.getResult());
        grow.getSyncStates(1001);
        SyncInfoEvent before = next(SyncInfoEvent.class);
        assertEquals(SyncStatus.SYNCING, before.getSyncStatus());
        assertEquals(Arrays.asList(3, 1), Arrays.asList(before.getGrowTimePhotoList().get(0).totalCount,
                before.getGrowTimePhotoList().get(0).curCount));

        // One of the class's photos, and one from elsewhere, which becomes a class photo too.
        List<Photo> photos = new ArrayList<Photo>();
        // Photo 902 already exists; id 0 marks a photo that is not yet a class photo.
        photos.add(new Photo.Builder().photoId(902L).url("http://127.0.0.1/photo/902.jpg").createOn(1765090000000L)
                .photoTime(1765090000000L).build());
        photos.add(new Photo.Builder().photoId(0L).url("http://127.0.0.1/photo/own.jpg").createOn(1765100000000L)
                .photoTime(1765100000000L).build());
        // After the sync, 902 is marked isAsynced, and own.jpg is stored as one synced class photo
        // of child 2001.
        grow.syncClassPhoto(2001, photos, false);
        assertEquals(ResultEvent.EventType.SYNC_CLASSPHOTO_SUCCESS, next(ResultEvent.class).getEvent());
        assertTrue(stored("classPhotos", "photoId", 902).get(0).optBoolean("isAsynced"));
        assertEquals(1, server.backend().select("classPhotos", p -> p.optLong("childId") == 2001
                && p.optString("url").endsWith("own.jpg") && p.optBoolean("isAsynced")).size());

        // After syncing the feed, progress reads SYNCED with 4 done.
        grow.syncFeed();
        assertEquals(ResultEvent.EventType.SYNC_GROW_SUCCESS, next(ResultEvent.class).getEvent());
        grow.getSyncFeedProgress();
        SyncInfoEvent after = next(SyncInfoEvent.class);
        assertEquals(SyncStatus.SYNCED, after.getSyncStatus());
        assertEquals(4, after.getGrowTimePhotoList().get(0).curCount.intValue());
        grow.isSynced(2001);
        assertTrue(next(ResultEvent.class).getResult());
        // Offset 0 and up to 20 items; the total is 4.
        grow.getGrowTimePhoto(2001, 0, 20);
        TimePhotoEvent time = next(TimePhotoEvent.class);
        assertEquals(4, time.getTotal());
        List<String> urls = new ArrayList<String>();
        for (com.bratalix.sdk.modle.GrowMedia media : time.getGrowList()) {
            // Keeps only the text after the last '/', so the order is compared by file name.
            urls.add(media.getUrl().substring(media.getUrl().lastIndexOf('/') + 1));
        }
        assertEquals(Arrays.asList("own.jpg", "903.jpg", "902.jpg", "811.jpg"), urls);

        // Deleting class photo 903 removes its backend row.
        grow.delClassPhoto(Collections.singletonList(903L));
        assertEquals(ResultEvent.EventType.DEL_CLASS_PHOTO_SUCCESS, next(ResultEvent.class).getEvent());
        assertTrue(stored("classPhotos", "photoId", 903).isEmpty());

        // The same photos for unknown child 99999 post SYNC_CLASSPHOTO_FAILED with the server's
        // message.
        grow.syncClassPhoto(99999, photos, false);
        ResultEvent refused = next(ResultEvent.class);
        assertEquals(ResultEvent.EventType.SYNC_CLASSPHOTO_FAILED, refused.getEvent());
        assertEquals("孩子不存在", refused.getMsg());
    }

    @Test
    public void parentSeesTheRankingsAndTheChildrensAttendance() throws Exception {
        MessageTestBase.loginTo("13800000001", "pw1001");
        ScoreManager score = CoreService.getInstance().getScoreManager();

        // Classes come with the higher score first: 400, then 270.
        score.getClassList();
        ClassRankingEvent classes = next(ClassRankingEvent.class);
        assertEquals(ClassRankingEvent.EventType.GET_CLASS_RANKING_SUCCESS, classes.getEvent());
        assertEquals("大二班", classes.getFeedList().get(0).className);
        assertEquals(400, classes.getFeedList().get(0).score.intValue());
        assertEquals(270, classes.getFeedList().get(1).score.intValue());

        // For class 501, the count is 30 while the list holds two users, so getCount is not the
        // list's size here.
        score.getActiveList(501);
        ActiveRankingEvent active = next(ActiveRankingEvent.class);
        assertEquals(Arrays.asList("小明妈妈", "小华爸爸"), nicknames(active.getFeedList()));
        assertEquals(30, active.getCount());

        score.getLevelList(501);
        LevelRankingEvent level = next(LevelRankingEvent.class);
        assertEquals(LevelRankingEvent.EventType.GET_LEVEL_RANKING_SUCCESS, level.getEvent());
        assertEquals(Arrays.asList("小华爸爸", "小明妈妈"), nicknames(level.getFeedList()));
        assertEquals(2, level.getCount());

        score.getAttendanceBabyList(501);
        AttendanceEvent babies = next(AttendanceEvent.class);
        assertEquals(Arrays.asList("小明", "小华"), nicknames(babies.getFeedList()));
        assertEquals(2, babies.getCount());

        // Unknown class 999 posts the failed event with the server's message.
        score.getLevelList(999);
        LevelRankingEvent unknown = next(LevelRankingEvent.class);
        assertEquals(LevelRankingEvent.EventType.GET_LEVEL_RANKING_FAILED, unknown.getEvent());
        assertEquals("班级不存在", unknown.getMsg());
        // Removes gardenId from parent 1001 while holding the backend's monitor; the class-list
        // call that follows then fails with the no-kindergarten message.
        synchronized (server.backend()) {
            server.backend().userJson(1001).remove("gardenId");
        }
        score.getClassList();
        ClassRankingEvent none = next(ClassRankingEvent.class);
        assertEquals(ClassRankingEvent.EventType.GET_CLASS_RANKING_FAILED, none.getEvent());
        assertEquals("还没有加入幼儿园", none.getMsg());
    }

    private static List<String> nicknames(List<ScoreUser> users) {
        // Keeps the users' nicknames in list order, so the assertions also check the ranking
        // order.
        List<String> names = new ArrayList<String>();
        for (ScoreUser user : users) {
            names.add(user.nickname);
        }
        return names;
    }

    @Test
    public void groupChangesItsCurrentKindergarten() throws Exception {
        // Version type 3 is set before logging in as account 5001.
        BratalixApp.VersionType = 3;
        MessageTestBase.loginTo("13800000005", "pw5001");

        // A successful change updates the backend's gardenId and gardenName and the logged-in user
        // held by the login manager.
        CoreService.getInstance().getGroupManager().changeGardenId(2, "彩虹幼儿园");
        ChangeGardenEvent changed = next(ChangeGardenEvent.class);
        assertEquals(ChangeGardenEvent.EventType.CHANGE_GARDEN_SUCCESS, changed.getEventType());
        assertEquals(2, server.backend().userJson(5001).optLong("gardenId"));
        assertEquals("彩虹幼儿园", server.backend().userJson(5001).optString("gardenName"));
        assertEquals(2, CoreService.getInstance().getLoginManager().getCurrentUser().getGardenId());

        // Unknown kindergarten 999 is refused, and the backend keeps gardenId 2.
        CoreService.getInstance().getGroupManager().changeGardenId(999, "没有的幼儿园");
        ChangeGardenEvent refused = next(ChangeGardenEvent.class);
        assertEquals(ChangeGardenEvent.EventType.CHANGE_GARDEN_FAILED, refused.getEventType());
        assertEquals("幼儿园不存在", refused.getMsg());
        assertEquals(2, server.backend().userJson(5001).optLong("gardenId"));
    }

    @Test
    public void parentAddsChangesAndRemovesAChildAndInvitesAParent() throws Exception {
        MessageTestBase.loginTo("13800000001", "pw1001");
        RegisterManager register = CoreService.getInstance().getRegisterManager();

        User child = new User();
        child.setNickname("小宝");
        child.setGender(1);
        // The new child's id comes from the event, and the parent's children array grows to 2.
        register.addChild(child);
        RegisterEvent added = next(RegisterEvent.class);
        assertEquals(RegisterEvent.EventType.ADD_USER_SUCCESS, added.getEventType());
        long childId = added.getChild().getUserId();
        assertEquals("小宝", server.backend().userJson(childId).optString("nickname"));
        assertEquals(2, server.backend().userJson(1001).getJSONArray("children").length());

        // The local User was built without an id, so the id from the event is set before the
        // update that targets it.
        child.setUserId(childId);
        child.setNickname("大宝");
        register.updateChild(child, "宝妈");
        RegisterEvent updated = next(RegisterEvent.class);
        assertEquals(RegisterEvent.EventType.UPDATE_USER_SUCCESS, updated.getEventType());
        assertEquals("大宝", updated.getChild().getNickname());
        assertEquals("宝妈", updated.getParent().getCustomName());

        register.inviteParent("13900000009", childId, ParentType.FATHER);
        assertEquals(ConfrimEvent.EventType.INVITE_PARENT_SUCCESS, next(ConfrimEvent.class).getEventType());
        long invited = server.backend().select("todos", t -> t.optLong("childId") == childId).get(0).optLong("userId");
        assertEquals("13900000009", server.backend().userJson(invited).optString("mobile"));
        assertFalse(server.backend().userJson(invited).optBoolean("activated"));

        // The first delete removes the child from the parent's array. A second delete of the same
        // id fails with the server's message and no parent.
        register.deleteChild(childId);
        assertEquals(RegisterEvent.EventType.DELETE_CHILD_SUCCESS, next(RegisterEvent.class).getEventType());
        assertEquals(1, server.backend().userJson(1001).getJSONArray("children").length());

        register.deleteChild(childId);
        RegisterEvent refused = next(RegisterEvent.class);
        assertEquals(RegisterEvent.EventType.DELETE_CHILD_FAILED, refused.getEventType());
        assertEquals("没有这个孩子", refused.getMsg());
        assertNull(refused.getParent());
    }
}
