package com.welnelio.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.welnelio.controller.activity.LoginActivity;
import com.welnelio.controller.activity.MainActivity;
import com.welnelio.controller.activity.WelcomeActivity;
import com.welnelio.stub.server.StubServer;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * Runs the app as its users do, under Robolectric, against the server stand-in (stubs/server):
 * from WelcomeActivity through the login screen to MainActivity, then on to the screens a job uses.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    /** Every seeded account's password (stubs/server seed.json). */
    protected static final String PASSWORD = "123456";

    /** The seeded account of a role: 13800000200 for 200000, 13800000301 for 300001 and so on. */
    protected static String phoneOf(String role) {
        return "13800000" + role.charAt(0) + "0" + role.charAt(5);
    }

    @Before
    public void freshServer() {
        StubServer.reset();
    }

    /** Runs the main looper (and its clock) until done holds, while the HTTP threads answer. */
    protected static void waitFor(String what, BooleanSupplier done) {
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for the app to start an activity of the given type and opens it as the system would. */
    protected static <T extends Activity> T opened(Class<T> type) {
        Intent intent = startedIntent(type);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Waits for the next activity the app starts and checks that it is of the given type. */
    protected static Intent startedIntent(Class<? extends Activity> type) {
        Intent[] next = new Intent[1];
        waitFor(type.getSimpleName() + " to start", () ->
                (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(type.getName(), next[0].getComponent().getClassName());
        return next[0];
    }

    /** Waits for a toast with this text. */
    protected static void waitForToast(String text) {
        waitFor("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The splash screen with no stored token opens the login screen; the privacy terms are agreed. */
    protected static LoginActivity openLogin() {
        Robolectric.buildActivity(WelcomeActivity.class).setup();
        LoginActivity login = opened(LoginActivity.class);
        Dialog agreement = ShadowDialog.getLatestDialog();
        assertNotNull("the privacy agreement shows on first use", agreement);
        click(agreement.findViewById(R.id.ui_agreement_positive));
        return login;
    }

    /** Types the phone and password, ticks the terms and presses the login button. */
    protected static void submitLogin(LoginActivity login, String phone, String password) {
        ((EditText) login.findViewById(R.id.edit_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.edit_secrit)).setText(password);
        click(login.findViewById(R.id.iv_agree));
        click(login.findViewById(R.id.layout_login));
    }

    /** A tap; the main looper then runs, as ButterKnife's click debouncing waits for it. */
    protected static void click(View view) {
        assertTrue("clickable: " + view, view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Logs in as the seeded account of a role from the start of the app, and opens its home. */
    protected static MainActivity loginAs(String role) {
        LoginActivity login = openLogin();
        submitLogin(login, phoneOf(role), PASSWORD);
        MainActivity main = opened(MainActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }
}
