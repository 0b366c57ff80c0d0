/*
 * Drives the registration and password-reset screens end to end against the local BackendServer.
 * Each flow reads the SMS code the server recorded for the phone, submits it, and then proves the
 * new credentials with a full login. Backend.fresh() runs before every test, so accounts and codes
 * created by one test never reach the next. The wrong-code test checks that the error path closes
 * the loading dialog and keeps the screen open.
 */
package com.evtevik.feichangyunke;

import static com.evtevik.feichangyunke.Backend.tap;
import static com.evtevik.feichangyunke.Backend.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.CheckBox;
import android.widget.EditText;

import com.evtevik.feichangyunke.ui.activity.ForgetpwdActivity;
import com.evtevik.feichangyunke.ui.activity.LoginActivity;
import com.evtevik.feichangyunke.ui.activity.RegistelActivity;
import com.evtevik.feichangyunke.ui.activity.SchoolActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Register and forgotten password, each checked by logging in afterwards. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    @Before
    public void setUp() {
        Backend.fresh();
    }

    /**
     * Replaces the field's whole text, as a user clearing and retyping would; the view must exist
     * and be an EditText or the cast fails.
     */
    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    static String sentCode(String phone) {
        // The screen requests the code asynchronously, so the server's sms control is polled until
        // it holds a quoted six-digit string; a single read could see an empty or earlier reply.
        until(() -> Backend.admin("sms", "phone=" + phone).matches("\"\\d{6}\""));
        // The reply is a JSON string with its quotes, so stripping them leaves the bare digits to
        // type.
        return Backend.admin("sms", "phone=" + phone).replace("\"", "");
    }

    static void assertLogsIn(String phone, String password) {
        // The agreement checkbox is ticked before typing, as a user would before logging in.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((CheckBox) login.findViewById(R.id.cb_xy)).setChecked(true);
        type(login, R.id.et_tel, phone);
        type(login, R.id.et_pwd, password);
        tap(login.findViewById(R.id.login));
        // Success is judged by the next screen, not by a toast: Backend.started waits for an
        // in-app intent, and that intent must name SchoolActivity.
        assertEquals(SchoolActivity.class.getName(), Backend.started(login).getComponent().getClassName());
    }

    @Test
    public void registerThenLogIn() {
        RegistelActivity reg = Robolectric.buildActivity(RegistelActivity.class).setup().get();
        // A seven-digit number is refused by the screen with a toast, so the later sentCode call
        // only ever sees the full number.
        type(reg, R.id.et_tel, "1390000");
        tap(reg.findViewById(R.id.tv_get_code));
        assertEquals("请输入正确的手机号!", Backend.toast());
        type(reg, R.id.et_tel, "13900000002");
        tap(reg.findViewById(R.id.tv_get_code));
        type(reg, R.id.et_cdoe, sentCode("13900000002"));
        type(reg, R.id.et_pwd, "abc123");
        tap(reg.findViewById(R.id.login));
        // The activity finishes only after the server accepts, so waiting on isFinishing makes the
        // next line read the success toast and not an earlier one.
        until(reg::isFinishing);
        assertEquals("注册成功", Backend.toast());
        assertLogsIn("13900000002", "abc123");
    }

    @Test
    public void resetPasswordThenLogIn() {
        ForgetpwdActivity f = Robolectric.buildActivity(ForgetpwdActivity.class).setup().get();
        ((CheckBox) f.findViewById(R.id.cb_xy)).setChecked(true);
        type(f, R.id.et_tel, "13800000001");
        tap(f.findViewById(R.id.tv_get_code));
        type(f, R.id.et_cdoe, sentCode("13800000001"));
        // A five-character password must be rejected before anything is sent; the retry uses eight
        // characters.
        type(f, R.id.et_pwd, "12345");
        tap(f.findViewById(R.id.login));
        assertEquals("请输入不少于6位的新密码", Backend.toast());
        type(f, R.id.et_pwd, "newpass1");
        tap(f.findViewById(R.id.login));
        until(f::isFinishing);
        assertEquals("重新设置密码成功", Backend.toast());
        assertLogsIn("13800000001", "newpass1");
    }

    @Test
    public void wrongCodeLeavesNoLoadingDialog() {
        ForgetpwdActivity f = Robolectric.buildActivity(ForgetpwdActivity.class).setup().get();
        ((CheckBox) f.findViewById(R.id.cb_xy)).setChecked(true);
        type(f, R.id.et_tel, "13800000001");
        // No code was requested for this phone, so the server answers with its wrong-code toast.
        type(f, R.id.et_cdoe, "000000");
        type(f, R.id.et_pwd, "newpass1");
        tap(f.findViewById(R.id.login));
        until(() -> "验证码错误".equals(Backend.toast()));
        // Passes when no dialog was ever shown, or when the loading dialog shown during the call
        // has been dismissed.
        assertFalse(ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // The screen stays open so the user can correct the code.
        assertTrue(!f.isFinishing());
    }
}
