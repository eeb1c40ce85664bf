/*
 * Robolectric tests that drive the account flows reached from the login screen against a backend
 * server seeded with SEED: registering, activating, resetting a password, binding a phone, and the
 * reset form's checks. Each test starts a fresh server, marks the guide page as seen, and
 * afterwards stops the server and restores BratalixApp.VersionType. fillIn links the screens to
 * the server by reading the SMS code the backend recorded for the number. The same login link
 * opens RegisterActivity with the default VersionType and ActiveActivity with 2, so each test sets
 * the value before starting LoginActivity.
 */
package com.bratalix.app;

import static com.bratalix.app.StartAndLoginTest.login;
import static com.bratalix.app.TestApp.next;
import static com.bratalix.app.TestApp.waitForCall;
import static com.bratalix.app.TestApp.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.preference.PreferenceManager;
import android.widget.EditText;

import com.bratalix.app.activity.AddSexActivity;
import com.bratalix.app.activity.GetVerificationActivity;
import com.bratalix.app.util.SysConstants;
import com.bratalix.backend.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Register, activate, reset a password and bind a phone, each from the login screen's links.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    /**
     * User 3001 has a mobile and a password for the reset test. User 3002 has no mobile, and
     * logging in as it opens the binding screen. User 4001 is unactivated and has no password.
     */
    static final String SEED = "{\"users\": ["
            + "{\"userId\": 3001, \"userName\": \"13800000003\", \"mobile\": \"13800000003\", \"password\": \"old3001\","
            + " \"userType\": \"TEACHER\", \"activated\": true},"
            + "{\"userId\": 3002, \"userName\": \"t3002\", \"password\": \"pw3002\", \"userType\": \"TEACHER\", \"activated\": true},"
            + "{\"userId\": 4001, \"userName\": \"13800000004\", \"mobile\": \"13800000004\", \"userType\": \"PRINCIPAL\","
            + " \"activated\": false}]}";

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        // A new server for every test, so users changed by one test start from the seed again in
        // the next.
        server = TestApp.startBackend(SEED);
        // commit() writes synchronously, so the guide flag is stored before any activity starts.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean(SysConstants.guidePage, true).commit();
    }

    @After
    public void tearDown() {
        server.stop();
        // VersionType is static and outlives the test, so it is reset to the default here.
        BratalixApp.VersionType = 0;
    }

    /**
     * Asks for a code, then sends the form with the code the stand-in issued for the phone.
     */
    private void fillIn(GetVerificationActivity screen, String mobile, String password) throws Exception {
        ((EditText) screen.findViewById(R.id.et_mobile)).setText(mobile);
        // The code can only be read after the backend has handled this request, so the next line
        // polls until it exists before copying it into the form.
        screen.findViewById(R.id.btn_get_code).performClick();
        waitUntil(() -> server.backend().smsCode(mobile) != null);
        ((EditText) screen.findViewById(R.id.et_code)).setText(server.backend().smsCode(mobile));
        ((EditText) screen.findViewById(R.id.et_password)).setText(password);
        // The bind test passes null for the password, which leaves that field empty.
        screen.findViewById(R.id.btn_submit).performClick();
    }

    @Test
    public void registerANewPhoneAndLogInWithIt() throws Exception {
        LoginActivity login = TestApp.start(LoginActivity.class);
        login.findViewById(R.id.btn_active).performClick();
        RegisterActivity register = next(login, RegisterActivity.class);
        fillIn(register, "13900000001", "new001");
        waitUntil(register::isFinishing);
        // After registering, the login screen itself moves on to AddSexActivity.
        TestApp.backTo(login);
        next(login, AddSexActivity.class);

        // A second login on a new LoginActivity shows the account and password were stored on the
        // server, not only kept in the session.
        next(login(TestApp.start(LoginActivity.class), "13900000001", "new001"), AddSexActivity.class);
    }

    @Test
    public void activateAnInvitedAccount() throws Exception {
        // With 2, the same btn_active link opens ActiveActivity instead of RegisterActivity.
        BratalixApp.VersionType = 2;
        LoginActivity login = TestApp.start(LoginActivity.class);
        login.findViewById(R.id.btn_active).performClick();
        ActiveActivity active = next(login, ActiveActivity.class);
        fillIn(active, "13800000004", "pw4001");
        waitUntil(active::isFinishing);
        TestApp.backTo(login);
        next(login, MainActivity.class);
        // Activation is checked on the server's record of user 4001, not only by the screen
        // reached.
        assertTrue(server.backend().userJson(4001).optBoolean("activated"));
    }

    @Test
    public void resetAPasswordThenLogInWithTheNewOne() throws Exception {
        BratalixApp.VersionType = 1;
        LoginActivity login = TestApp.start(LoginActivity.class);
        login.findViewById(R.id.tv_find_password).performClick();
        GetVerificationActivity reset = next(login, GetVerificationActivity.class);
        fillIn(reset, "13800000003", "new3001");
        waitUntil(reset::isFinishing);
        TestApp.backTo(login);

        // The old password must now fail, and the wait matches the wrong-password toast.
        login(login, "13800000003", "old3001");
        waitUntil(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        next(login(login, "13800000003", "new3001"), MainActivity.class);
    }

    @Test
    public void bindAPhoneAfterLogin() throws Exception {
        BratalixApp.VersionType = 1;
        // User 3002 has no mobile, so the screen after login is the binding form.
        LoginActivity login = login(TestApp.start(LoginActivity.class), "t3002", "pw3002");
        GetVerificationActivity bind = next(login, GetVerificationActivity.class);
        fillIn(bind, "13900000002", null);
        next(bind, MainActivity.class);
        // Binding also finishes the login screen, and the server stores the new number for 3002.
        assertTrue(login.isFinishing());
        assertEquals("13900000002", server.backend().userJson(3002).optString("mobile"));
    }

    @Test
    public void theFormsChecksAndAWrongCode() throws Exception {
        BratalixApp.VersionType = 1;
        LoginActivity login = TestApp.start(LoginActivity.class);
        login.findViewById(R.id.tv_find_password).performClick();
        Activity reset = next(login, GetVerificationActivity.class);
        reset.findViewById(R.id.btn_get_code).performClick();
        // An empty mobile gives the mobile_null toast, and an empty code gives the code_null
        // toast.
        assertEquals(reset.getString(R.string.mobile_null), ShadowToast.getTextOfLatestToast());
        ((EditText) reset.findViewById(R.id.et_mobile)).setText("13800000003");
        reset.findViewById(R.id.btn_submit).performClick();
        assertEquals(reset.getString(R.string.code_null), ShadowToast.getTextOfLatestToast());

        reset.findViewById(R.id.btn_get_code).performClick();
        // Waits for exactly one send_sms_code call so the backend has issued a code.
        waitForCall(server, "/send_sms_code", 1);
        ((EditText) reset.findViewById(R.id.et_code)).setText("000000".equals(server.backend().smsCode("13800000003")) ? "111111" : "000000");
        ((EditText) reset.findViewById(R.id.et_password)).setText("new3001");
        // The code typed above always differs from the issued one: if the backend issued 000000
        // the form gets 111111, and otherwise it gets 000000.
        reset.findViewById(R.id.btn_submit).performClick();
        waitUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // The rejected reset leaves user 3001's stored password unchanged.
        assertEquals("old3001", server.backend().userJson(3001).optString("password"));
    }
}
