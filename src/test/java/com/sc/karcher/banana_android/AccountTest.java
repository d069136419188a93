/*
 * Robolectric tests of the account flows against the test server. They cover login checks and
 * token storage, logging out and the login prompt, an expired token, and registration with SMS
 * codes and invite data read from the clipboard. They also cover retrieving a password in two
 * steps and binding a new phone. Each test works activities through the AppTest helpers: it types
 * into EditTexts, clicks views, then waits on toasts, the stored token or a finishing activity,
 * because server replies arrive on other threads. The server object is both the backend and the
 * record the tests check against: its users' tokens, passwords, SMS codes and invite fields show
 * what the app sent.
 */
package com.sc.karcher.banana_android;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.text.InputType;
import android.util.Base64;
import android.view.ViewGroup;
import android.widget.EditText;

import cn.jpush.android.api.JPushInterface;

import com.sc.karcher.banana_android.activity.BindPhoneActivity;
import com.sc.karcher.banana_android.activity.LoginActivity;
import com.sc.karcher.banana_android.activity.RegisterActivity;
import com.sc.karcher.banana_android.activity.RetrievePasswordActivity;
import com.sc.karcher.banana_android.activity.RetrievePasswordSecondActivity;
import com.lannerio.sent.basic.utils.ObtainSharedData;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import stubserver.User;

/** Log in, log out, an expired token, register (with OpenInstall's invite), retrieve a password, change the phone. */
public class AccountTest extends AppTest {
    /**
     * A number not seeded on the server, used for new registrations and as the target of the phone
     * rebind; PHONE is the seeded, already registered user.
     */
    private static final String NEW_PHONE = "13900139000";

    /**
     * Sets the text directly, which fires the field's text watchers just as typing does; the
     * retrieval screen's button state depends on that.
     */
    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Clicks the view and expects the toast. */
    private static void expect(Activity a, int id, String toast) {
        // Clearing first means an older toast from an earlier step cannot satisfy the check.
        ShadowToast.reset();
        click(a, id);
        assertEquals(toast, toast());
    }

    private static void waitToast(String text) {
        // Polls instead of asserting once, because the toast comes from a server reply that is
        // handled on a later looper pass.
        waitFor("toast " + text, () -> text.equals(toast()));
    }

    private static void assertStartedLogin(Activity from) {
        // getNextStartedActivity removes the intent it returns, so each call checks the next start
        // in order, and two login starts need two calls.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    /** Taps 确定 on the login prompt (AlertView) after checking its text. */
    private static void confirmPrompt(String text) {
        // The prompt is the latest AlertDialog; its message is checked before any button is
        // tapped.
        ShadowAlertDialog prompt = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(text, prompt.getMessage().toString());
        ViewGroup buttons = (ViewGroup) prompt.getView();   // [取消][确定]
        // Child 1 is the confirm button in the [取消][确定] row; idle then lets the activity start
        // that confirming triggers run.
        buttons.getChildAt(1).performClick();
        idle();
    }

    /** OpenInstall's answer has reached RegisterActivity (it logs the install data). */
    private static void waitForInstall() {
        // The tests wait for this log line before registering, so the install lookup has finished
        // and any invite fields are in place.
        waitFor("the install data", () -> !ShadowLog.getLogsForTag("OpenInstall").isEmpty());
    }

    /** Gets an SMS code on the register screen, then registers with it. */
    private void register(RegisterActivity reg, String phone) {
        type(reg, R.id.edit_input_phone, phone);
        click(reg, R.id.linear_get_code);
        // Waiting for the success toast ensures the server has issued the code that is read back
        // below.
        waitToast("获取验证码成功,请注意查收验证码");
        type(reg, R.id.edit_input_pwd, "abc123");
        type(reg, R.id.edit_input_new_pwd, "abc123");
        // lastSmsCode takes the phone and a type; registration and binding read with "1", while
        // password retrieval reads with "2".
        type(reg, R.id.edit_input_code, server.lastSmsCode(phone, "1"));
        click(reg, R.id.linear_resigster_next);
        // A successful registration finishes the activity; the toast and the stored token are
        // checked only after that.
        waitFor("registered", reg::isFinishing);
        assertEquals("账号注册成功啦!", toast());
        // The stored token equals the one the server gave the new user, so registering also logs
        // the user in.
        assertEquals(server.user(phone).token, token());
    }

    @Test
    public void logInChecksPhoneAndPasswordThenStoresTheAccount() {
        // the logged-out tabs open this screen (StartTest)
        LoginActivity login = start(LoginActivity.class);
        // The login button checks in order: empty phone, then phone format, then empty password;
        // each check is asserted before the next field is filled.
        expect(login, R.id.text_login, "请输入手机号");
        // Ten digits fails the format check.
        type(login, R.id.edit_login_phone, "1380013800");
        expect(login, R.id.text_login, "请输入有效的手机号码");
        type(login, R.id.edit_login_phone, PHONE);
        expect(login, R.id.text_login, "请输入密码");
        type(login, R.id.edit_login_pwd, "654321");
        click(login, R.id.text_login);
        // A wrong password gets the server's error toast and stores no token.
        waitToast("密码错误");
        assertEquals("", token());
        type(login, R.id.edit_login_pwd, PASSWORD);
        click(login, R.id.text_login);
        waitFor("logged in", login::isFinishing);
        User user = server.user(PHONE);
        assertEquals(user.token, token());
        // The user id is stored as the string form of the server's numeric id.
        assertEquals(String.valueOf(user.id), ObtainSharedData.getUserId());
    }

    @Test
    public void logOutOnMyTabThenTheButtonOffersLogin() {
        loggedIn();
        MainActivity main = start(MainActivity.class);
        // Tab 4 shows the profile header with the user's id once the profile has loaded.
        main.currTabhost(4);
        waitFor("my profile", () -> text(main, R.id.text_my_home_head_id).equals("ID:" + server.user(PHONE).id));
        // While logged in, this bottom button logs out: it clears the token and opens the login
        // screen.
        click(main, R.id.btn_login_bottom);
        assertEquals("", token());
        assertStartedLogin(main);
        // Now logged out, the same button shows the login prompt instead, and confirming it starts
        // LoginActivity again.
        click(main, R.id.btn_login_bottom);
        confirmPrompt("您尚未登录，是否前往登录？");
        assertStartedLogin(main);
    }

    @Test
    public void anExpiredTokenIsClearedAndLoginOffered() {
        loggedIn();
        // Changing the server's token makes the stored token unknown, so the profile request
        // answers as expired.
        server.user(PHONE).token = "renewed";
        MainActivity main = start(MainActivity.class);
        main.currTabhost(4);
        // the loading dialog is an AlertDialog too: wait for the one with a message
        waitFor("the login prompt", () -> ShadowAlertDialog.getLatestAlertDialog() != null
                && shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().length() > 0);
        // The app has already cleared the stored token before the prompt is confirmed.
        assertEquals("", token());
        confirmPrompt("登录已过期,请重新登录,是否前往重新登录?");
        assertStartedLogin(main);
    }

    @Test
    public void registerFromTheLoginScreen() {
        LoginActivity login = start(LoginActivity.class);
        click(login, R.id.text_login_register);
        // next() takes the intent that login started, checks its class and builds that activity.
        RegisterActivity reg = next(login, RegisterActivity.class);
        waitForInstall();
        // get a code: the counter runs only once the server has accepted
        expect(reg, R.id.linear_get_code, "请输入手机号");
        type(reg, R.id.edit_input_phone, "23800138000");
        expect(reg, R.id.linear_get_code, "请输入有效的手机号码");
        type(reg, R.id.edit_input_phone, PHONE);
        click(reg, R.id.linear_get_code);
        // PHONE is already registered, so the server refuses to send a code and the countdown
        // label keeps its idle text.
        waitToast("该手机号已注册");
        assertEquals("获取验证码", text(reg, R.id.text_code));
        // the register checks in the code's order
        type(reg, R.id.edit_input_phone, "");
        // The register button checks, in order: empty phone, phone format, password, confirmation
        // and code, and only then whether the two passwords match. Each expect pins down one step.
        expect(reg, R.id.linear_resigster_next, "请输入手机号码");
        type(reg, R.id.edit_input_phone, "1390013900");
        expect(reg, R.id.linear_resigster_next, "请输入有效的手机号码");
        type(reg, R.id.edit_input_phone, NEW_PHONE);
        expect(reg, R.id.linear_resigster_next, "请输入密码");
        type(reg, R.id.edit_input_pwd, "abc123");
        expect(reg, R.id.linear_resigster_next, "请确认密码");
        type(reg, R.id.edit_input_new_pwd, "abc124");
        // the eye icons show and hide each password
        click(reg, R.id.look_pwd_first);
        // A visible password uses TYPE_TEXT_VARIATION_VISIBLE_PASSWORD; a second click restores
        // TYPE_TEXT_VARIATION_PASSWORD.
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD, ((EditText) reg.findViewById(R.id.edit_input_pwd)).getInputType());
        click(reg, R.id.look_pwd_first);
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD, ((EditText) reg.findViewById(R.id.edit_input_pwd)).getInputType());
        // The second eye icon toggles only the confirmation field.
        click(reg, R.id.look_pwd_second);
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD, ((EditText) reg.findViewById(R.id.edit_input_new_pwd)).getInputType());
        expect(reg, R.id.linear_resigster_next, "请输入验证码");
        type(reg, R.id.edit_input_code, "x");
        expect(reg, R.id.linear_resigster_next, "两次密码输入不正确，请重新确认密码");
        type(reg, R.id.edit_input_new_pwd, "abc123");
        click(reg, R.id.linear_resigster_next);
        // With code "x" the server rejects the registration and no token is stored.
        waitToast("注册失败 验证码错误");
        assertEquals("", token());
        register(reg, NEW_PHONE);
        // After a code request succeeds, the label counts down in seconds, ending in 秒.
        assertTrue(text(reg, R.id.text_code).endsWith("秒"));
        User user = server.user(NEW_PHONE);
        assertEquals("abc123", user.password);
        // no invite on this install
        assertEquals("null", user.inviteCode);
        assertEquals("null", user.spreadId);
        // The app's JPush registration id is sent along with the registration.
        assertEquals(JPushInterface.getRegistrationID(app), user.jpushRegId);
    }

    @Test
    public void registerSendsTheInviteThatTheInstallPageLeftOnTheClipboard() {
        // The clipboard content is the prefix openinstall: followed by JSON whose d field is
        // itself a JSON string holding invite_code and spread_id.
        String json = "{\"c\":\"ch1\",\"d\":\"{\\\"invite_code\\\":\\\"ABC123\\\",\\\"spread_id\\\":\\\"42\\\"}\"}";
        // The text is Base64-encoded with the URL-safe and no-wrap flags before it goes on the
        // clipboard.
        String text = Base64.encodeToString(("openinstall:" + json).getBytes(UTF_8), Base64.URL_SAFE | Base64.NO_WRAP);
        ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("invite", text));
        // The clipboard is filled before RegisterActivity starts.
        RegisterActivity reg = start(RegisterActivity.class);
        waitForInstall();
        register(reg, NEW_PHONE);
        // The invite code and spread id from the d field reach the server unchanged.
        assertEquals("ABC123", server.user(NEW_PHONE).inviteCode);
        assertEquals("42", server.user(NEW_PHONE).spreadId);
    }

    @Test
    public void retrievePasswordThenLogInWithIt() {
        LoginActivity login = start(LoginActivity.class);
        click(login, R.id.text_login_forget_pwd);
        RetrievePasswordActivity r = next(login, RetrievePasswordActivity.class);
        // 重置 is enabled only while a phone is typed
        assertFalse(r.findViewById(R.id.linear_resigster_next).isEnabled());
        expect(r, R.id.linear_get_code, "请输入手机号码");
        type(r, R.id.edit_input_phone, "1380013800");
        expect(r, R.id.linear_get_code, "请输入有效的手机号码");
        // With a bad phone, the reset button reports the same format error as the code button.
        expect(r, R.id.linear_resigster_next, "请输入有效的手机号码");
        type(r, R.id.edit_input_phone, PHONE);
        click(r, R.id.linear_get_code);
        waitToast("获取验证码成功,请注意查收验证码");
        // On this screen the code is checked before the passwords, unlike in registration.
        expect(r, R.id.linear_resigster_next, "请输入验证码");
        type(r, R.id.edit_input_code, "x");
        expect(r, R.id.linear_resigster_next, "请输入密码");
        type(r, R.id.edit_input_pwd, "654321");
        expect(r, R.id.linear_resigster_next, "请确认密码");
        type(r, R.id.edit_input_new_pwd, "654320");
        expect(r, R.id.linear_resigster_next, "密码不正确，请重新输入");
        type(r, R.id.edit_input_new_pwd, "654321");
        click(r, R.id.linear_resigster_next);
        // A wrong code is refused; the right one is the code the server sent under type "2".
        waitToast("验证码错误");
        type(r, R.id.edit_input_code, server.lastSmsCode(PHONE, "2"));
        click(r, R.id.linear_resigster_next);
        // Success shows a dialog with a back view, and tapping that view finishes the retrieval
        // screen.
        waitFor("the success dialog", () -> ShadowDialog.getLatestDialog().findViewById(R.id.back) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.back).performClick();
        assertTrue(r.isFinishing());
        // The login activity is still alive underneath, so logging in there with the new password
        // proves the password was saved.
        type(login, R.id.edit_login_phone, PHONE);
        type(login, R.id.edit_login_pwd, "654321");
        click(login, R.id.text_login);
        waitFor("logged in", login::isFinishing);
        assertEquals(server.user(PHONE).token, token());
        // step 2 sets a password for the key it is given
        Intent second = new Intent(app, RetrievePasswordSecondActivity.class).putExtra("edit_key", server.user(PHONE).editKey);
        // Step 2 is started directly, with the edit_key extra taken from the server's user.
        RetrievePasswordSecondActivity s = start(RetrievePasswordSecondActivity.class, second);
        type(s, R.id.edit_input_new_pwd, "777777");
        // Only the confirmation field has been filled, so the empty password field is the error
        // reported.
        expect(s, R.id.linear_resigster_next, "请输入密码");
        type(s, R.id.edit_input_pwd, "777778");
        expect(s, R.id.linear_resigster_next, "密码不正确，请重新输入");
        type(s, R.id.edit_input_pwd, "777777");
        click(s, R.id.linear_resigster_next);
        waitFor("the password set", s::isFinishing);
        assertEquals("找回密码成功", toast());
        // The server now holds the password set in step 2.
        assertEquals("777777", server.user(PHONE).password);
    }

    @Test
    public void changeTheBoundPhoneFromMyTab() {
        loggedIn();
        // The id is kept to check later that the same account moved to the new number.
        int id = server.user(PHONE).id;
        MainActivity main = start(MainActivity.class);
        main.currTabhost(4);
        // idle lets the tab lay out before its bind row is clicked.
        idle();
        click(main, R.id.linear_my_home_bind_phone);
        BindPhoneActivity b = next(main, BindPhoneActivity.class);
        expect(b, R.id.linear_get_code, "请输入手机号");
        type(b, R.id.edit_bind_phone_input, "1390013900");
        expect(b, R.id.linear_get_code, "请输入有效的手机号码");
        // With the code empty, the submit button reports the missing code even though the phone is
        // still invalid.
        expect(b, R.id.btn_login_bottom, "请输入验证码");
        type(b, R.id.edit_bind_phone_input, NEW_PHONE);
        click(b, R.id.linear_get_code);
        waitToast("获取验证码成功,请注意查收验证码");
        type(b, R.id.edit_bind_code_input, "x");
        click(b, R.id.btn_login_bottom);
        waitToast("验证码错误");
        // The bind code is the one the server sent to NEW_PHONE under type "1".
        type(b, R.id.edit_bind_code_input, server.lastSmsCode(NEW_PHONE, "1"));
        // a lapsed login (code 3) changes nothing and shows no success
        server.user(PHONE).token = "expired";
        click(b, R.id.btn_login_bottom);
        // With the token the server no longer knows, the app clears the stored login, and no
        // dialog with tip_two appears.
        waitFor("the login cleared", () -> token().isEmpty());
        assertNull(ShadowDialog.getLatestDialog().findViewById(R.id.tip_two));
        // Logging in again restores a token the server accepts; the code typed earlier is still in
        // the field.
        loggedIn();
        click(b, R.id.btn_login_bottom);
        waitToast("手机号码修改成功");
        Dialog done = ShadowDialog.getLatestDialog();
        assertTrue(done.isShowing());
        assertEquals("您已绑定手机号码：" + NEW_PHONE, ((android.widget.TextView) done.findViewById(R.id.tip_two)).getText().toString());
        // The success dialog keeps the activity open until its back view is tapped.
        assertFalse(b.isFinishing());
        done.findViewById(R.id.back).performClick();
        assertTrue(b.isFinishing());
        assertEquals(id, server.user(NEW_PHONE).id);
        // The server moved the same user id to NEW_PHONE and dropped the entry for PHONE.
        assertNull(server.user(PHONE));
    }
}
