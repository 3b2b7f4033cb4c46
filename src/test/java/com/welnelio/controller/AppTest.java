package com.welnelio.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.welnelio.controller.activity.LoginActivity;
import com.welnelio.controller.activity.MainActivity;
import com.welnelio.controller.activity.WelcomeActivity;
import com.welnelio.controller.bean.ControllerConfig;
import com.welnelio.controller.manager.UserInfoManager;
import com.welnelio.controller.manager.UserTokenManager;
import com.welnelio.controller.utils.RequestUtil;
import com.welnelio.stub.server.StubServer;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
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

    /** The phone's external storage: one new folder for the whole run (see freshProcess). */
    private static Path storage;

    @Before
    public void freshServer() {
        StubServer.reset();
    }

    /**
     * Each test starts the app as a new process would, while Robolectric keeps the app's classes loaded from
     * test to test: their static state (the event bus and the screens still subscribed to it, the role, the
     * token, the user's cached lookups) is cleared. The external storage is the same folder in every test, so
     * the paths the app's classes kept from the test that loaded them (CommonUrl.APP_ROOT_PATH, the
     * HEAD_ICON_DIC of the photo screens) lie in this test's storage too; FileProvider forgets its old roots.
     */
    @Before
    public void freshProcess() throws ReflectiveOperationException, IOException {
        for (Field f : new Field[]{EventBus.class.getDeclaredField("defaultInstance"),
                UserInfoManager.class.getDeclaredField("userInfoManager"), ControllerConfig.class.getDeclaredField("roleID"),
                UserTokenManager.class.getDeclaredField("userLoginManager")}) {
            f.setAccessible(true);
            f.set(null, null);
        }
        if (storage == null) {
            storage = Files.createTempDirectory(Paths.get("target").toAbsolutePath(), "storage");
        }
        ShadowEnvironment.setExternalStorageDirectory(storage);
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((java.util.Map<?, ?>) roots.get(null)).clear();
    }

    /** The answers to the app's last requests reach its screens within this test, not in the next one. */
    @After
    public void settle() {
        waitForAnswers();
    }

    /** Waits until every request the app has sent is answered and the answers are shown. */
    protected static void waitForAnswers() {
        Dispatcher calls;
        try {
            Field client = RequestUtil.class.getDeclaredField("client");
            client.setAccessible(true);
            calls = ((OkHttpClient) client.get(RequestUtil.getInstance())).dispatcher();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        waitFor("the app's answers", () -> calls.runningCallsCount() + calls.queuedCallsCount() == 0
                && shadowOf(Looper.getMainLooper()).isIdle());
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

    /** Logs in as the seeded account of a role from the start of the app, and opens its home once loaded. */
    protected static MainActivity loginAs(String role) {
        LoginActivity login = openLogin();
        submitLogin(login, phoneOf(role), PASSWORD);
        MainActivity main = opened(MainActivity.class);
        waitForAnswers();
        return main;
    }

    /** Every text under a view, shown or not. */
    protected static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    /** Texts of the visible views under a view (hidden views and what they hold left out). */
    protected static List<String> visibleTexts(View view) {
        List<String> out = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) {
            return out;
        }
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(visibleTexts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    /** The text of a TextView under a view. */
    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    protected static String text(Dialog d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }

    /** Types into an EditText of a view, activity or dialog. */
    protected static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    protected static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    protected static void type(Dialog d, int id, String text) {
        ((EditText) d.findViewById(id)).setText(text);
    }

    /** A tap on a view the user sees. */
    protected static void tapVisible(View view) {
        assertTrue("shown: " + view, view.isShown());
        click(view);
    }

    /** Waits for the next intent the app starts an activity with, whatever it is. */
    protected static Intent nextStarted() {
        Intent[] next = new Intent[1];
        waitFor("an activity to start", () ->
                (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Like opened, but gives the controller, to pause and resume the screen as the user leaves and returns. */
    protected static <T extends Activity> ActivityController<T> openedController(Class<T> type) {
        return Robolectric.buildActivity(type, startedIntent(type)).setup();
    }

    /** Where a view lies on the screen, as laid out and moved (Robolectric lays views out). */
    protected static Rect onScreen(View v) {
        int[] at = new int[2];
        v.getLocationOnScreen(at);
        return new Rect(at[0], at[1], at[0] + v.getWidth(), at[1] + v.getHeight());
    }

    /** Whether top is drawn over under: it lies on a later branch of their nearest common parent. */
    protected static boolean drawnOver(View top, View under) {
        List<Object> chain = new ArrayList<>();
        for (Object v = under; v instanceof View; v = ((View) v).getParent()) {
            chain.add(v);
        }
        View branch = top;
        while (!chain.contains(branch.getParent())) {
            branch = (View) branch.getParent();
        }
        ViewGroup common = (ViewGroup) branch.getParent();
        return common.indexOfChild(branch) > common.indexOfChild((View) chain.get(chain.indexOf(common) - 1));
    }

    /** An opaque cover shown over the whole of a list, hiding its rows and taking their taps. */
    protected static void assertCovers(View cover, View list) {
        assertTrue(onScreen(cover) + " over " + onScreen(list), cover.isShown() && cover.isClickable()
                && cover.getBackground() != null && cover.getBackground().getOpacity() == PixelFormat.OPAQUE
                && onScreen(cover).contains(onScreen(list)) && drawnOver(cover, list));
    }

    /** A selected tab's coloured block lies behind its label and fills its place (to a pixel of rounding). */
    protected static void assertBehind(View block, View label) {
        Rect b = onScreen(block);
        Rect l = onScreen(label);
        assertTrue(b + " behind " + l, drawnOver(label, block) && b.top == l.top && b.bottom == l.bottom
                && Math.abs(b.left - l.left) <= 1 && Math.abs(b.right - l.right) <= 1);
    }
}
