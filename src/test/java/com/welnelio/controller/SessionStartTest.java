/*
 * Drives the app's start-up screens through Robolectric against the stub server: each test builds
 * activities, then checks the intents they start, the latest dialog and the toasts that follow.
 * Server state carries across the steps of a test. A reset makes issued tokens unknown, a wrong
 * password or SMS code is refused there, and a reset password replaces the old one for the next
 * login. Several tests depend on step order, for example reusing one login screen after another
 * activity has finished, or reopening it to read what it remembered.
 */
package com.welnelio.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.EditText;
import android.widget.TextView;

import com.welnelio.controller.activity.ForgetSecretActivity;
import com.welnelio.controller.activity.LoginActivity;
import com.welnelio.controller.activity.MainActivity;
import com.welnelio.controller.activity.WebViewActivity;
import com.welnelio.controller.activity.WelcomeActivity;
import com.welnelio.stub.server.StubServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** The splash, the privacy consent, password login, agreement pages, forgotten password. */
public class SessionStartTest extends AppTest {

    /** A stored token opens the home; once the server no longer accepts it, the login screen. */
    @Test
    public void storedTokenLogsInUntilTheServerRejectsIt() {
        // The login leaves a stored token, so the splash built below forwards to the home rather
        // than to the login screen.
        loginAs("400000");
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // The splash shows the app version in its version label before forwarding.
        assertEquals("Version:1.4.2", ((TextView) welcome.findViewById(R.id.tv_version)).getText().toString());
        opened(MainActivity.class);

        StubServer.reset(); // the stand-in forgets every token it issued
        // A second splash with the same stored token now meets a refusal from the server, which
        // must lead to the login screen.
        Robolectric.buildActivity(WelcomeActivity.class).setup();
        Intent login = startedIntent(LoginActivity.class);
        // The login intent must carry FLAG_ACTIVITY_CLEAR_TASK, tested as a bit of the flags, so
        // the task that held the home is cleared under it.
        assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        waitForToast("登录过期,请重新登录");
    }

    /** Refusing twice leaves the app; agreeing is stored and runs MyApplication.init(). */
    @Test
    public void consentRefusedTwiceLeavesAndAgreedIsKept() throws Exception {
        Robolectric.buildActivity(WelcomeActivity.class).setup();
        LoginActivity login = opened(LoginActivity.class);
        // The consent dialog shows over the login screen while no consent is stored; a first
        // refusal only replaces it with a second dialog.
        Dialog first = ShadowDialog.getLatestDialog();
        assertEquals("欢迎使用示例管理端", text(first, R.id.ui_agreement_title));
        click(first.findViewById(R.id.ui_agreement_negative));
        Dialog again = ShadowDialog.getLatestDialog();
        // assertNotSame proves a new dialog object was shown, not the first one reworded.
        assertNotSame(first, again);
        assertTrue(text(again, R.id.ui_agreement_message).startsWith("根据政策要求，您只有同意"));
        assertEquals("不同意并退出", text(again, R.id.ui_agreement_negative));
        click(again.findViewById(R.id.ui_agreement_negative));
        // The second refusal finishes the login screen, leaving the app.
        assertTrue(login.isFinishing());

        LoginActivity next = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Dialog third = ShadowDialog.getLatestDialog();
        // isInit is private, so it is read by reflection on the application instance; it must stay
        // false until consent is given.
        java.lang.reflect.Field isInit = MyApplication.class.getDeclaredField("isInit");
        isInit.setAccessible(true);
        assertFalse(isInit.getBoolean(MyApplication.getInstance()));
        // Agreeing dismisses the dialog and sets isInit, showing that the init runs only after
        // consent.
        click(third.findViewById(R.id.ui_agreement_positive));
        assertFalse(third.isShowing());
        assertTrue(isInit.getBoolean(MyApplication.getInstance()));
        next.finish();
        Robolectric.buildActivity(LoginActivity.class).setup();
        // The identity check passes only if no newer dialog was created, so the agreement is kept
        // across activities.
        assertTrue("no consent asked once agreed", ShadowDialog.getLatestDialog() == third);
    }

    /** The checks, the server's message, and the remembered phone and password. */
    @Test
    public void loginChecksAndRemembersTheAccount() {
        LoginActivity login = openLogin();
        // The local checks run in order: the agreement box first, then the phone field, each
        // refusal shown as a toast.
        click(login.findViewById(R.id.layout_login));
        waitForToast("请先同意服务与隐私协议");
        click(login.findViewById(R.id.iv_agree));
        click(login.findViewById(R.id.layout_login));
        waitForToast("请输入手机号");
        click(login.findViewById(R.id.iv_agree));

        // Ticking save before the successful login is what makes the reopened screen below refill
        // the phone and password and show the box as selected.
        click(login.findViewById(R.id.layout_save));
        submitLogin(login, phoneOf("600000"), "000000");
        // This refusal comes from the server, since the phone passed the local checks and only the
        // password is wrong.
        waitForToast("账号或密码错误");
        click(login.findViewById(R.id.iv_agree));
        submitLogin(login, phoneOf("600000"), PASSWORD);
        opened(MainActivity.class);

        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals(phoneOf("600000"), ((EditText) again.findViewById(R.id.edit_phone)).getText().toString());
        assertEquals(PASSWORD, ((EditText) again.findViewById(R.id.edit_secrit)).getText().toString());
        assertTrue(again.findViewById(R.id.iv_saveAccount).isSelected());
    }

    /** The links of the login screen and of the consent dialog open the agreement pages. */
    @Test
    public void agreementLinksOpenTheirPages() {
        Robolectric.buildActivity(WelcomeActivity.class).setup();
        LoginActivity login = opened(LoginActivity.class);
        TextView message = ShadowDialog.getLatestDialog().findViewById(R.id.ui_agreement_message);
        // The consent text holds exactly two clickable links, the service agreement first and the
        // privacy policy second; each is fired directly with the message view.
        ClickableSpan[] links = ((Spanned) message.getText()).getSpans(0, message.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        links[0].onClick(message);
        assertPage(startedIntent(WebViewActivity.class), "服务协议", "https://agreement.example/oss/z-html/manage_fuxy.html");
        links[1].onClick(message);
        assertPage(startedIntent(WebViewActivity.class), "隐私政策", "https://agreement.example/oss/z-html/manage_yszc.html");

        // For this link the page itself is opened and the last URL its WebView loaded is checked,
        // not only the intent extras.
        click(login.findViewById(R.id.tv_agree4));
        WebViewActivity page = opened(WebViewActivity.class);
        assertEquals("用户政策", ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("https://agreement.example/oss/z-html/manage_yhzc.html",
                shadowOf((android.webkit.WebView) page.findViewById(R.id.webview)).getLastLoadedUrl());
        click(login.findViewById(R.id.tv_agree3));
        assertPage(startedIntent(WebViewActivity.class), "隐私政策", "https://agreement.example/oss/z-html/manage_yszc.html");
    }

    /** The SMS code and the reset; the new password logs in, the old one no longer does. */
    @Test
    public void forgottenPasswordIsResetWithTheSmsCode() {
        LoginActivity login = openLogin();
        click(login.findViewById(R.id.tv_forget));
        ForgetSecretActivity forget = opened(ForgetSecretActivity.class);
        String phone = phoneOf("300001");
        // A ten-digit number starting with 2 fails the phone check, which the toast reports.
        type(forget, R.id.edit_name, "2380000030");
        click(forget.findViewById(R.id.btn_getcheck));
        waitForToast("请输入正确的手机号");
        type(forget, R.id.edit_name, phone);
        click(forget.findViewById(R.id.btn_getcheck));
        waitForToast("验证码已发送");
        // The code issued for this phone is read from the stub server so that the right one can be
        // typed later.
        String code = StubServer.lastCode(phone);
        type(forget, R.id.edit_new, "abc789");
        type(forget, R.id.edit_confirm, "abc780");
        click(forget.findViewById(R.id.btn_sure));
        waitForToast("新密码与确认密码输入不同");
        type(forget, R.id.edit_confirm, "abc789");
        // The wrong code is picked so that it differs from the issued one whatever that is:
        // 000000, or 111111 when the real code is 000000.
        type(forget, R.id.edit_yanzheng, code.equals("000000") ? "111111" : "000000");
        click(forget.findViewById(R.id.btn_sure));
        waitForToast("验证码错误");
        // A wrong code keeps the reset screen open; only a successful reset finishes it.
        assertFalse(forget.isFinishing());
        type(forget, R.id.edit_yanzheng, code);
        click(forget.findViewById(R.id.btn_sure));
        waitForToast("密码重置成功");
        assertTrue(forget.isFinishing());

        // The login screen opened at the start is reused, and the old PASSWORD is now refused by
        // the server.
        submitLogin(login, phone, PASSWORD);
        waitForToast("账号或密码错误");
        click(login.findViewById(R.id.iv_agree));
        submitLogin(login, phone, "abc789");
        opened(MainActivity.class);
    }

    /**
     * Checks the title and webUrl extras of a WebViewActivity intent, the two values that the
     * agreement links pass.
     */
    static void assertPage(Intent intent, String title, String url) {
        assertEquals(title, intent.getStringExtra("title"));
        assertEquals(url, intent.getStringExtra("webUrl"));
    }
}
