/*
 * Robolectric tests that drive the account screens end to end. Each test starts from
 * Backend.fresh() and a logged-in session, builds every next screen from the Intent the previous
 * one started, and checks toasts, shown text and which screen opens. Changes such as a new phone
 * or password are then proven through real login attempts with the new and old credentials.
 */
package com.evtevik.feichangyunke;

import static com.evtevik.feichangyunke.AccountTest.sentCode;
import static com.evtevik.feichangyunke.AccountTest.type;
import static com.evtevik.feichangyunke.Backend.tap;
import static com.evtevik.feichangyunke.Backend.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.TextView;

import com.evtevik.feichangyunke.ui.activity.CancellationActivity;
import com.evtevik.feichangyunke.ui.activity.ConfirmCancellationActivity;
import com.evtevik.feichangyunke.ui.activity.LoginActivity;
import com.evtevik.feichangyunke.ui.activity.MainActivity;
import com.evtevik.feichangyunke.ui.activity.me.UpdateNameActivity;
import com.evtevik.feichangyunke.ui.activity.me.UpdatePhoneActivity;
import com.evtevik.feichangyunke.ui.activity.me.UpdatePwd2Activity;
import com.evtevik.feichangyunke.ui.activity.me.ZhanghuAnQuanctivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Account security (name, phone, password by SMS) and account cancellation, each reached from the me tab. */
@RunWith(RobolectricTestRunner.class)
public class AccountSecurityTest {

    @Before
    public void setUp() {
        // Runs Backend.fresh() and then Backend.loggedIn() before every test, so each test opens
        // screens as the logged-in user.
        Backend.fresh();
        Backend.loggedIn();
    }

    /** Opens the me tab of the main screen, taps one of its rows and returns the screen it starts (which the manifest must declare). */
    static Intent fromMe(int row) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // With checkActivities on, Robolectric fails any start of an activity the manifest does
        // not declare.
        shadowOf(main.getApplication()).checkActivities(true);
        tap(main.findViewById(R.id.rl_me));
        // Waiting for the profile name shows the me tab has loaded before a row is tapped.
        until(() -> "李小明".equals(((TextView) main.findViewById(R.id.rl_person_info).findViewById(R.id.tv_name)).getText().toString()));
        // The empty loop drains the activities started so far, so the next started one is the
        // row's target.
        while (shadowOf(main).getNextStartedActivity() != null) {
        }
        tap(main.findViewById(row));
        return Backend.started(main);
    }

    /** Builds the started screen after checking it is the expected one. */
    static <T extends Activity> T open(Class<T> c, Intent i) {
        // Compares class names from the Intent, so a tap that opens the wrong screen fails here
        // before anything is built.
        assertEquals(c.getName(), i.getComponent().getClassName());
        return Robolectric.buildActivity(c, i).setup().get();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static ZhanghuAnQuanctivity security() {
        ZhanghuAnQuanctivity zh = Robolectric.buildActivity(ZhanghuAnQuanctivity.class).setup().get();
        // Built directly rather than through the me tab; waits for the bound phone to appear, so
        // later taps act on loaded data.
        until(() -> text(zh, R.id.tv_tel).equals("13800000001"));
        return zh;
    }

    static void assertLoginFails(String phone, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((CheckBox) login.findViewById(R.id.cb_xy)).setChecked(true);
        type(login, R.id.et_tel, phone);
        type(login, R.id.et_pwd, password);
        tap(login.findViewById(R.id.login));
        until(() -> "账号或密码错误".equals(Backend.toast()));
    }

    @Test
    public void accountSecurityShowsNameAndPhone() {
        ZhanghuAnQuanctivity zh = open(ZhanghuAnQuanctivity.class, fromMe(R.id.ll_safe));
        until(() -> text(zh, R.id.tv_tel).equals("13800000001"));
        assertEquals("李小明", text(zh, R.id.tv_name));
    }

    @Test
    public void newNameShownAndEmptyNameRefused() {
        ZhanghuAnQuanctivity zh = security();
        tap(zh.findViewById(R.id.tv_1));
        Intent i = Backend.started(zh);
        UpdateNameActivity un = open(UpdateNameActivity.class, i);
        // Saving with an empty name must show the prompt and keep the screen open.
        tap(un.findViewById(R.id.topbar_right_text));
        assertEquals("请输入姓名", Backend.toast());
        type(un, R.id.et_name, "李明明");
        tap(un.findViewById(R.id.topbar_right_text));
        until(un::isFinishing);
        // The two activities are built separately, so un's result is handed to zh by hand. The
        // second check, on a new security screen, shows the name was stored and not just echoed.
        shadowOf(zh).receiveResult(i, shadowOf(un).getResultCode(), shadowOf(un).getResultIntent());
        assertEquals("李明明", text(zh, R.id.tv_name));
        assertEquals("李明明", text(security(), R.id.tv_name));
    }

    @Test
    public void bindNewPhoneThenLogInWithIt() {
        ZhanghuAnQuanctivity zh = security();
        tap(zh.findViewById(R.id.tv_2));
        UpdatePhoneActivity step1 = open(UpdatePhoneActivity.class, Backend.started(zh));
        tap(step1.findViewById(R.id.topbar_right_text));
        assertEquals("请输入手机号", Backend.toast());
        // A seven-digit number is refused with the format message; the full number finishes step
        // one and starts the same class again as step two.
        type(step1, R.id.et_tel, "1390000");
        tap(step1.findViewById(R.id.topbar_right_text));
        assertEquals("请输入正确的手机号!", Backend.toast());
        type(step1, R.id.et_tel, "13900000009");
        tap(step1.findViewById(R.id.topbar_right_text));
        assertTrue(step1.isFinishing());
        UpdatePhoneActivity step2 = open(UpdatePhoneActivity.class, Backend.started(step1));
        // sentCode supplies the code sent to the new number; success opens the main screen, and
        // then the new phone and password must log in.
        type(step2, R.id.et_cdoe, sentCode("13900000009"));
        type(step2, R.id.et_pwd, "phone99");
        tap(step2.findViewById(R.id.topbar_right_text));
        assertEquals(MainActivity.class.getName(), Backend.started(step2).getComponent().getClassName());
        AccountTest.assertLogsIn("13900000009", "phone99");
    }

    /** A code the stand-in refuses (no phone) closes the second step with its message. */
    @Test
    public void refusedCodeRequestClosesScreen() {
        // Step two is opened directly with type 2 and an empty tel; the screen must close itself
        // and show the phone prompt.
        Intent i = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), UpdatePhoneActivity.class)
                .putExtra("type", "2").putExtra("tel", "");
        UpdatePhoneActivity step2 = Robolectric.buildActivity(UpdatePhoneActivity.class, i).setup().get();
        until(step2::isFinishing);
        assertEquals("请输入手机号", Backend.toast());
    }

    @Test
    public void newPasswordBySmsLogsInOldFails() {
        ZhanghuAnQuanctivity zh = security();
        tap(zh.findViewById(R.id.tv_3));
        UpdatePwd2Activity step1 = open(UpdatePwd2Activity.class, Backend.started(zh));
        // The bound phone is masked to its first and last three digits.
        assertEquals("我们将发送验证码到您当前绑定的手机 138*****001", text(step1, R.id.tv_tel));
        // Saving with no code typed must show the code prompt.
        tap(step1.findViewById(R.id.topbar_right_text));
        assertEquals("请输入验证码", Backend.toast());
        // Requests a code first, then types the one sent to the bound phone.
        tap(step1.findViewById(R.id.tv_get_code));
        type(step1, R.id.et_cdoe, sentCode("13800000001"));
        tap(step1.findViewById(R.id.topbar_right_text));
        UpdatePwd2Activity step2 = open(UpdatePwd2Activity.class, Backend.started(step1));
        type(step2, R.id.et_new_pwd1, "newpw1");
        // A different second entry must be refused before the matching one is accepted.
        type(step2, R.id.et_new_pwd2, "newpw2");
        tap(step2.findViewById(R.id.topbar_right_text));
        assertEquals("2次输入的密码不正确!", Backend.toast());
        type(step2, R.id.et_new_pwd2, "newpw1");
        tap(step2.findViewById(R.id.topbar_right_text));
        assertEquals(MainActivity.class.getName(), Backend.started(step2).getComponent().getClassName());
        AccountTest.assertLogsIn("13800000001", "newpw1");
        // After the change, the old password 123456 must no longer work.
        assertLoginFails("13800000001", "123456");
    }

    /** Blank reason: no dialog; a reason and 确认注销: login screen, the account is gone. */
    @Test
    public void cancelAccountThenLoginFails() {
        CancellationActivity c = open(CancellationActivity.class, fromMe(R.id.ll_cancellation));
        tap(c.findViewById(R.id.tvCancellation));
        ConfirmCancellationActivity cc = open(ConfirmCancellationActivity.class, Backend.started(c));
        // A reason of only spaces must open no dialog; the check allows either no dialog at all or
        // an earlier one that is not showing.
        type(cc, R.id.edtContent, "   ");
        tap(cc.findViewById(R.id.tvCancellation));
        assertFalse(ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        type(cc, R.id.edtContent, "不再使用");
        tap(cc.findViewById(R.id.tvCancellation));
        Dialog d = ShadowDialog.getLatestDialog();
        // Confirming in the dialog must send the user to login, clear the token and leave the old
        // credentials refused.
        Backend.click(d.getWindow().getDecorView(), "确认注销");
        assertEquals(LoginActivity.class.getName(), Backend.started(cc).getComponent().getClassName());
        assertEquals("", MyApplication.TOKEN);
        assertLoginFails("13800000001", "123456");
    }
}
