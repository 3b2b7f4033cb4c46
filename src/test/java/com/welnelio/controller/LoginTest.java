/*
 * Checks that logging in opens the role's home with its tiles and menu items, and that a wrong
 * password shows the server's error toast.
 */
package com.welnelio.controller;

import static org.junit.Assert.assertTrue;

import android.view.View;

import com.welnelio.controller.activity.LoginActivity;
import com.welnelio.controller.activity.MainActivity;

import org.junit.Test;

import java.util.List;

/** The start path logs in against the server stand-in and shows the role's home. */
public class LoginTest extends AppTest {

    @Test
    public void agentLogsInAndSeesItsTilesAndMenu() {
        MainActivity main = loginAs("300000");
        View home = main.findViewById(R.id.handle_listview);
        // The menu item and the tile fill in separately, so the test waits for both before
        // checking more texts.
        waitFor("home tiles and menu", () -> texts(main.getWindow().getDecorView()).contains("订货单管理")
                && texts(home).contains("医生待确认"));
        List<String> shown = texts(main.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("待出方案"));
        assertTrue(shown.toString(), shown.contains("流向管理"));
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() {
        LoginActivity login = openLogin();
        // The correct phone number for this login is sent with a wrong password.
        submitLogin(login, phoneOf("200000"), "654321");
        waitForToast("账号或密码错误");
    }
}
