/*
 * Tests LoginActivity in password mode and SMS-code mode, and the ways it refuses a login, each on
 * a fresh backend with no session. assertLoggedIn is the shared success check. The activity must
 * start SchoolActivity with isLogin true, and store the token, user ids, school name and logo
 * through FileUtil, with the token matching MyApplication.TOKEN. It must also finish itself. Every
 * test types and taps as a user would, and the agreement checkbox must be ticked before any login
 * request is made.
 */
package com.evtevik.feichangyunke;

import static com.evtevik.feichangyunke.Backend.started;
import static com.evtevik.feichangyunke.Backend.tap;
import static com.evtevik.feichangyunke.Backend.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.evtevik.feichangyunke.ui.activity.LoginActivity;
import com.evtevik.feichangyunke.ui.activity.SchoolActivity;
import com.evtevik.feichangyunke.utils.FileUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    Application app;
    LoginActivity login;

    @Before
    public void setUp() {
        Backend.fresh();
        app = RuntimeEnvironment.getApplication();
        // No loggedIn() here, since every login must start without a session.
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    void type(int id, String text) {
        ((EditText) login.findViewById(id)).setText(text);
    }

    void assertLoggedIn() {
        // started(login) returns the Intent the activity launched on success.
        Intent school = started(login);
        assertEquals(SchoolActivity.class.getName(), school.getComponent().getClassName());
        assertTrue(school.getBooleanExtra("isLogin", false));
        assertEquals(MyApplication.TOKEN, FileUtil.getString(app, "token"));
        // The stored and in-memory tokens must agree and be non-empty, so a pair of empty tokens
        // cannot pass.
        assertTrue(MyApplication.TOKEN.length() > 0);
        assertEquals("1", FileUtil.getString(app, "user_id"));
        assertEquals("1", FileUtil.getString(app, "ids"));
        assertEquals("云课实验学校", FileUtil.getString(app, "schoolname"));
        assertTrue(FileUtil.getString(app, "schoolurl").endsWith("/files/logo-1.png"));
        assertTrue(login.isFinishing());
    }

    /** Password mode: the seeded phone and password lead to the school screen with the session stored. */
    @Test
    public void passwordLogin() {
        // The hint confirms that the screen opens in password mode.
        assertEquals("请输入用户名或手机号", ((EditText) login.findViewById(R.id.et_tel)).getHint().toString());
        ((CheckBox) login.findViewById(R.id.cb_xy)).setChecked(true);
        type(R.id.et_tel, "13800000001");
        type(R.id.et_pwd, "123456");
        tap(login.findViewById(R.id.login));
        assertLoggedIn();
    }

    /** SMS mode: the code the stand-in "sent" logs in; the button counts down meanwhile. */
    @Test
    public void smsCodeLogin() {
        // tv_tocode switches to code mode before the number is typed.
        tap(login.findViewById(R.id.tv_tocode));
        ((CheckBox) login.findViewById(R.id.cb_xy)).setChecked(true);
        type(R.id.et_tel, "13800000001");
        tap(login.findViewById(R.id.tv_get_code));
        // Either 60 or 59 is accepted, since a second may pass before the label is read.
        assertTrue(((TextView) login.findViewById(R.id.tv_get_code)).getText().toString().matches("(60|59)s后重试"));
        // Editing the number during the countdown leaves the button locked.
        type(R.id.et_tel, "13800000001");
        // Retyping the number must not make the button clickable again while the countdown runs.
        assertFalse(login.findViewById(R.id.tv_get_code).isClickable());
        // The code reaches the backend's SMS record asynchronously; this waits until it is a
        // quoted six-digit string, then the quotes are stripped before typing.
        until(() -> Backend.admin("sms", "phone=13800000001").matches("\"\\d{6}\""));
        type(R.id.et_cdoe, Backend.admin("sms", "phone=13800000001").replace("\"", ""));
        tap(login.findViewById(R.id.login));
        assertLoggedIn();
    }

    @Test
    public void refusedLogins() {
        // The checks come in a fixed order: agreement, account, password, then the server's
        // answer; each step fixes only the previous complaint so that the next one shows.
        tap(login.findViewById(R.id.login));
        assertEquals("请勾选用户注册协议和隐私政策", Backend.toast());
        ((CheckBox) login.findViewById(R.id.cb_xy)).setChecked(true);
        tap(login.findViewById(R.id.login));
        assertEquals("请输入账号!", Backend.toast());
        type(R.id.et_tel, "13800000001");
        tap(login.findViewById(R.id.login));
        assertEquals("请输入密码!", Backend.toast());
        type(R.id.et_pwd, "wrong");
        tap(login.findViewById(R.id.login));
        // The wrong-password message depends on the backend's reply, so it is polled; the screen
        // must stay open and no token may be saved.
        until(() -> "账号或密码错误".equals(Backend.toast()));
        assertTrue(!login.isFinishing());
        assertEquals("", FileUtil.getString(app, "token"));
    }
}
