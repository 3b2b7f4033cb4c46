package com.welnelio.controller;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.welnelio.controller.activity.LoginActivity;
import com.welnelio.controller.activity.MainActivity;
import com.welnelio.controller.activity.WelcomeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The start (README): runs the app from WelcomeActivity under Robolectric against the server
 * stand-in, logs in with the seeded account of the role given as -Drole (default 300000), reaches
 * MainActivity's home, and saves a screenshot of each screen on the way into screenshots/.
 * Not a test: surefire runs it only when named with -Dtest=AppStart. Real pixels need Robolectric's
 * native graphics (-Drobolectric.graphicsMode=NATIVE), which 4.18.1 has for Linux on x86_64 only.
 */
public class AppStart extends AppTest {

    @Test
    public void start() throws IOException {
        String role = System.getProperty("role", "300000");
        System.out.println("logging in as role " + role + " (" + phoneOf(role) + " / " + PASSWORD + ")");
        shot("1-welcome", Robolectric.buildActivity(WelcomeActivity.class).setup().get());
        LoginActivity login = opened(LoginActivity.class);
        click(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.ui_agreement_positive));
        submitLogin(login, phoneOf(role), PASSWORD);
        shot("2-login", login);
        MainActivity main = opened(MainActivity.class);
        View tiles = main.findViewById(R.id.mywork_listview);
        waitFor("the home menu", () -> tiles.isShown() && ((androidx.recyclerview.widget.RecyclerView) tiles).getChildCount() > 0);
        shot("3-home-" + role, main);
    }

    private static void shot(String name, Activity activity) throws IOException {
        shadowOf(Looper.getMainLooper()).idle();
        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File file = new File("screenshots/" + name + ".png").getAbsoluteFile();
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + file);
    }
}
