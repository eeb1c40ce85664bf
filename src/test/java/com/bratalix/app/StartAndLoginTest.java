/*
 * Exercises start-up routing, host settings, login validation, conflict re-login, the guide pages
 * and the child's gender, all through the app's own screens under Robolectric. setUp starts a
 * fresh backend from SEED for each test, and tearDown stops it and puts BratalixApp.VersionType
 * back to 0. Tests that need the teacher account set VersionType to 1 first. login(...) fills in
 * the form, next(...) follows navigation, and backend call counts and stored records confirm what
 * reached the server.
 */
package com.bratalix.app;

import static com.bratalix.app.TestApp.next;
import static com.bratalix.app.TestApp.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.preference.EditTextPreference;
import android.preference.ListPreference;
import android.preference.PreferenceManager;
import android.support.v4.view.ViewPager;
import android.widget.EditText;
import android.widget.TextView;

import com.bratalix.app.activity.AddSexActivity;
import com.bratalix.app.util.SysConstants;
import com.bratalix.backend.Backend;
import com.bratalix.backend.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Start, host setting, login, the guide and the child's gender, each through the app's screens.
 */
@RunWith(RobolectricTestRunner.class)
public class StartAndLoginTest {

    /**
     * Three users: a parent whose single child is listed as master, the child itself, and a
     * teacher. The child record has no sexType, and the gender test expects MALE to be stored
     * there once the parent chooses it.
     */
    static final String SEED = "{\"users\": ["
            + "{\"userId\": 1001, \"userName\": \"13800000001\", \"mobile\": \"13800000001\", \"password\": \"pw1001\","
            + " \"userType\": \"PARENT\", \"parentType\": \"MOTHER\", \"activated\": true,"
            + " \"children\": [{\"userId\": 2001, \"parentType\": \"MOTHER\", \"isMaster\": true}]},"
            + "{\"userId\": 2001, \"nickname\": \"小明\", \"userType\": \"CHILD\", \"activated\": true},"
            + "{\"userId\": 3001, \"userName\": \"13800000003\", \"mobile\": \"13800000003\", \"password\": \"pw3001\","
            + " \"userType\": \"TEACHER\", \"activated\": true}]}";

    /**
     * A new server is assigned in every setUp, so call counts such as server.calls("/login") start
     * from zero in each test.
     */
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = TestApp.startBackend(SEED);
    }

    @After
    public void tearDown() {
        server.stop();
        BratalixApp.VersionType = 0;
    }

    /**
     * Types the phone and password and taps login, a little after any earlier tap.
     */
    static LoginActivity login(LoginActivity login, String phone, String password) throws InterruptedException {
        // Each call waits 1.1 s before filling the form, so a test that logs in four times spends
        // over four seconds here.
        Thread.sleep(1100);
        ((EditText) login.findViewById(R.id.et_username)).setText(phone);
        ((EditText) login.findViewById(R.id.et_password)).setText(password);
        login.findViewById(R.id.btn_login).performClick();
        return login;
    }

    @Test
    public void splashLeadsToLoginThenToMainOnceLoggedIn() throws Exception {
        BratalixApp.VersionType = 1;
        LoginActivity login = next(TestApp.start(SplashActivity.class), LoginActivity.class);
        next(login(login, "13800000003", "pw3001"), MainActivity.class);

        // A second start from the splash screen skips login entirely, because the earlier login
        // left the app logged in.
        next(TestApp.start(SplashActivity.class), MainActivity.class);
    }

    @Test
    public void customHostPointsTheSdkAtIt() throws Exception {
        BratalixApp.VersionType = 1;
        // Port 0 lets the second server take any free port, which is then read back with port().
        BackendServer other = new BackendServer(new Backend(SEED)).start(0);
        try {
            LoginActivity login = TestApp.start(LoginActivity.class);
            login.findViewById(R.id.tv_choose_host).performClick();
            // The preference screen is built from the intent that the login screen started, so it
            // gets the same extras.
            ActivityController<HostPreferenceActivity> host = Robolectric.buildActivity(HostPreferenceActivity.class,
                    shadowOf(login).getNextStartedActivity()).setup();
            PreferenceManager manager = host.get().getPreferenceManager();
            ((ListPreference) manager.findPreference("hostlist")).setValue("自定义环境");
            ((EditTextPreference) manager.findPreference("custom_host")).setText("127.0.0.1");
            ((EditTextPreference) manager.findPreference("custom_port")).setText(String.valueOf(other.port()));
            // Pausing the preference screen is what writes the chosen host and port into
            // SysConstants, as the assertions right after it show.
            host.pause();

            assertEquals("127.0.0.1", SysConstants.SERVER_ADDR);
            assertEquals(other.port(), SysConstants.SERVER_PORT);
            // The default server is stopped before logging in, so reaching the main screen proves
            // the request went to the custom host.
            server.stop();
            next(login(login, "13800000003", "pw3001"), MainActivity.class);

            // A listed environment points the app gateway at its server too.
            ((ListPreference) manager.findPreference("hostlist")).setValue("123.57.43.111");
            // Resuming and pausing again applies the new list choice, and the app gateway host is
            // updated along with it.
            host.resume().pause();
            assertEquals("203.0.113.11", SysConstants.APPGATEWAY_HOST);
        } finally {
            // The second server is stopped even if an assertion fails, so its port is released.
            other.stop();
        }
    }

    @Test
    public void loginChecksTheFieldsAndShowsTheServersMessage() throws Exception {
        BratalixApp.VersionType = 1;
        LoginActivity login = TestApp.start(LoginActivity.class);
        // An empty phone or an empty password is rejected with a local string resource toast
        // before anything is sent.
        login(login, "", "pw3001");
        assertEquals(login.getString(R.string.name_null), ShadowToast.getTextOfLatestToast());
        login(login, "13800000003", "");
        assertEquals(login.getString(R.string.pwd_null), ShadowToast.getTextOfLatestToast());

        // These two failures come back from the server, and its message text is shown as the
        // toast.
        login(login, "13800000003", "wrong");
        waitUntil(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        login(login, "13900000000", "pw3001");
        waitUntil(() -> "用户不存在".equals(ShadowToast.getTextOfLatestToast()));
        // None of the four failed attempts started another screen.
        assertTrue(shadowOf(login).peekNextStartedActivity() == null);
    }

    @Test
    public void conflictDialogLogsInAgainWithTheSavedPassword() throws Exception {
        BratalixApp.VersionType = 1;
        next(login(TestApp.start(LoginActivity.class), "13800000003", "pw3001"), MainActivity.class);

        Intent conflict = new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class)
                .putExtra("isConflict", true).putExtra("msg", "账号在其他设备登录");
        // Building the login screen with isConflict set shows the server's message in a dialog as
        // soon as it is set up.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, conflict).setup().get();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("账号在其他设备登录", shadowOf(dialog).getMessage().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        next(login, MainActivity.class);
        // Two logins in total: the first normal one and the re-login from the dialog, which used
        // the password saved by the first.
        assertEquals(2, server.calls("/login"));
    }

    @Test
    public void firstStartOfTheParentAppShowsTheGuide() throws Exception {
        // VersionType is left at 0, so the login screen sends a first start to the guide.
        LoginActivity login = TestApp.start(LoginActivity.class);
        GuidePageActivity guide = next(login, GuidePageActivity.class);
        ViewPager pager = (ViewPager) guide.findViewById(R.id.guidepae_viewpager);
        assertEquals(5, pager.getAdapter().getCount());
        // Moving to the last of the five pages finishes the guide.
        pager.setCurrentItem(4);
        assertTrue(guide.isFinishing());

        Activity again = TestApp.start(LoginActivity.class);
        // The second start opens no guide, because the first start has marked it as seen.
        assertTrue(shadowOf(again).peekNextStartedActivity() == null);
    }

    @Test
    public void parentSetsTheChildsGenderThenGoesToMain() throws Exception {
        // Marking the guide as seen beforehand means the parent's login goes on to the gender
        // screen rather than to the guide.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean(SysConstants.guidePage, true).commit();
        AddSexActivity addSex = next(login(TestApp.start(LoginActivity.class),
                "13800000001", "pw1001"), AddSexActivity.class);
        // The gender screen asks for the child twice before it can be used, and the test waits for
        // both calls.
        TestApp.waitForCall(server, "/fetch_child", 2);
        addSex.findViewById(R.id.rl_select_sex).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.rl_man).performClick();
        assertEquals("男", ((TextView) addSex.findViewById(R.id.tv_folk_sex)).getText().toString());
        addSex.findViewById(R.id.tv_right_next).performClick();

        next(addSex, MainActivity.class);
        // The choice is stored on the child record, user 2001.
        assertEquals("MALE", server.backend().userJson(2001).optString("sexType"));
        // A later start goes straight to the main screen, so the gender is no longer asked for.
        next(TestApp.start(SplashActivity.class), MainActivity.class);
    }
}
