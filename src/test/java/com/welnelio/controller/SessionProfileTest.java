/*
 * Checks the profile tab of MainActivity and the screens it opens, driving each through
 * Robolectric against the StubServer. Started activities are only recorded, so tests pop the
 * started intent and build the next screen from it by hand, as with MyInfoActivity and
 * WelcomeActivity. Avatar edits feed gallery and camera results back through answer, and save then
 * confirms the server serves the uploaded bytes. Logout, account removal and the password change
 * are each proven by a later start or login the server refuses or accepts, and the upgrade test
 * compares the installer's content with the file the StubServer serves.
 */
package com.welnelio.controller;

import static com.welnelio.controller.SessionHomeTest.figure;
import static com.welnelio.controller.SessionHomeTest.home;
import static com.welnelio.controller.SessionStartTest.assertPage;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.net.Uri;

import com.welnelio.controller.activity.LoginActivity;
import com.welnelio.controller.activity.MainActivity;
import com.welnelio.controller.activity.ModifySecretActivity;
import com.welnelio.controller.activity.MyInfoActivity;
import com.welnelio.controller.activity.WebViewActivity;
import com.welnelio.controller.activity.WelcomeActivity;
import com.welnelio.controller.utils.MSharePreferenceUtil;
import com.welnelio.stub.server.StubServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

/** The profile, editing it, logging out, the password and the upgrade. */
public class SessionProfileTest extends AppTest {

    /** The profile shows the logged-in user. */
    @Test
    public void profileShowsTheLoggedInUser() {
        // Each profile string is role label, name, organisation, phone and gender joined by
        // spaces, as profile builds it.
        assertEquals("经销商 刘芳 广州康华贸易有限公司 13800000301 女", profile(home("300001")));
        assertEquals("诊所管理 王明 南山微笑口腔诊所 13800000200 男", profile(home("200000")));
    }

    /** Name, gender and an avatar from the gallery, then from the camera, are saved and shown. */
    @Test
    @Config(shadows = PhotoPreview.class)
    public void editedNameGenderAndAvatarAreSavedAndShown() throws Exception {
        MainActivity main = mine("300000");
        click(main.findViewById(R.id.iv_touxian));
        Intent extras = startedIntent(MyInfoActivity.class);
        // The url extra is empty for this user, which leaves the trailing space.
        assertEquals("1 陈志强 ", extras.getStringExtra("gender") + " " + extras.getStringExtra("name") + " "
                + extras.getStringExtra("url"));
        // Robolectric records the start instead of launching it, so the screen is built from the
        // recorded intent.
        MyInfoActivity info = Robolectric.buildActivity(MyInfoActivity.class, extras).setup().get();
        // An empty name is refused on save with a toast, before the avatar is touched.
        type(info, R.id.tv_nick, "");
        click(info.findViewById(R.id.layout_sure));
        waitForToast("请输入姓名");

        // The gallery: the rationale first, then the system grants storage, then the picker's answer.
        click(info.findViewById(R.id.iv_touxiang));
        Dialog rationale = ShadowDialog.getLatestDialog();
        assertEquals("更换头像功能", text(rationale, R.id.ui_agreement_title));
        // The grants are in place before the positive button is tapped, so the flow goes on to the
        // chooser whose ui_bottom_top2 is tapped next.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        click(rationale.findViewById(R.id.ui_agreement_positive));
        // Robolectric's package manager resolves no intents unless told to, so this entry lets the
        // ACTION_PICK intent with type "image/image" find an activity.
        ResolveInfo gallery = new ResolveInfo();
        gallery.activityInfo = new android.content.pm.ActivityInfo();
        gallery.activityInfo.packageName = "gallery";
        gallery.activityInfo.name = "gallery.Pick";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_PICK).setType("image/image"), gallery);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.ui_bottom_top2));
        byte[] picked = png(Color.BLUE);
        // PNG bytes go into a cache file named picked.jpg; only the content matters, decoded
        // through PhotoPreview's BitmapFactory.
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.jpg");
        Files.write(photo.toPath(), picked);
        // 120 is the request code of the gallery pick; the result carries the file's URI.
        answer(info, 120, new Intent().setData(Uri.fromFile(photo)));
        type(info, R.id.tv_nick, "陈志远");
        // save finishes this screen and returns a fresh MyInfoActivity built from the profile's
        // next intent, which the camera steps then use.
        info = save(main, info, picked);
        assertEquals("陈志远 男", figure(main, R.id.tv_name) + " " + figure(main, R.id.tv_gender));

        // The camera writes where the screen told it to.
        ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        click(info.findViewById(R.id.iv_touxiang));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.ui_bottom_top1));
        byte[] shot = png(Color.RED);
        File out = new File(MyInfoActivity.HEAD_ICON_DIC, "headIcon.jpg");
        Files.write(out.toPath(), shot);
        // The camera result carries no data Intent, since the bytes are already in the file;
        // request 110's recorded intent must be the image-capture action.
        Intent camera = answer(info, 110, null);
        assertEquals(android.provider.MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // Gender switches to btn_girl and is saved with the new avatar, so the profile then shows
        // 女.
        click(info.findViewById(R.id.btn_girl));
        save(main, info, shot);
        assertEquals("陈志远 女", figure(main, R.id.tv_name) + " " + figure(main, R.id.tv_gender));

        // Earlier starts are dropped and WelcomeActivity starts anew, so the profile is read by a
        // new MainActivity from what the server stored.
        SessionHomeTest.drain();
        Robolectric.buildActivity(WelcomeActivity.class).setup();
        MainActivity again = opened(MainActivity.class);
        click(again.findViewById(R.id.tab_mine));
        assertEquals("经销商 陈志远 深圳启明医疗器械有限公司 13800000300 女", profile(again));
    }

    /** Logging out and 注销用户 tell the server, clear the stored token and open the login screen. */
    @Test
    public void logoutAndAccountRemovalEndTheSession() {
        MainActivity main = mine("500000");
        // The token is kept so it can be put back after logout to show the server refuses it.
        String token = MSharePreferenceUtil.getInstance().getString(main, "loginToken");
        click(main.findViewById(R.id.layout_exit));
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("确认退出登录吗？", text(confirm, R.id.ui_custom_title));
        click(confirm.findViewById(R.id.ui_custom_positive));
        // Masking keeps only FLAG_ACTIVITY_CLEAR_TASK, so the check holds whatever other flags the
        // intent carries.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK, startedIntent(LoginActivity.class).getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK);
        assertEquals("", MSharePreferenceUtil.getInstance().getString(main, "loginToken"));
        // the server no longer takes the old token
        MSharePreferenceUtil.getInstance().putString(main, "loginToken", token);
        Robolectric.buildActivity(WelcomeActivity.class).setup();
        startedIntent(LoginActivity.class);
        waitForToast("登录过期,请重新登录");

        // Role 700000 reaches account removal through tv_about, which opens MyInfoActivity.
        MainActivity next = mine("700000");
        click(next.findViewById(R.id.tv_about));
        MyInfoActivity info = opened(MyInfoActivity.class);
        click(info.findViewById(R.id.tv_yinsi)); // the agreement pages of the profile
        assertPage(startedIntent(WebViewActivity.class), "隐私政策", "https://agreement.vendor.example/oss/z-html/manage_yszc.html");
        click(info.findViewById(R.id.tv_login_destroy));
        confirm = ShadowDialog.getLatestDialog();
        assertEquals("确认注销用户吗？", text(confirm, R.id.ui_custom_title));
        click(confirm.findViewById(R.id.ui_custom_positive));
        startedIntent(LoginActivity.class);
        // After confirming removal the stored token is empty and a new WelcomeActivity goes
        // straight to login.
        assertEquals("", MSharePreferenceUtil.getInstance().getString(info, "loginToken"));
        Robolectric.buildActivity(WelcomeActivity.class).setup();
        startedIntent(LoginActivity.class);
    }

    /** The password change checks its fields; the new password logs in, the old one no longer. */
    @Test
    public void changedPasswordLogsInAndTheOldOneNoLonger() {
        MainActivity main = mine("400000");
        click(main.findViewById(R.id.layout_modify));
        ModifySecretActivity modify = opened(ModifySecretActivity.class);
        // Checks come in this order: empty old password, new and confirm differing, then the
        // server refusing the old password; each toast must show before the next field is fixed.
        click(modify.findViewById(R.id.layout_save));
        waitForToast("请输入原密码");
        type(modify, R.id.edit_oldsecret, "111111");
        type(modify, R.id.edit_newsecret, "n3w-pass");
        type(modify, R.id.edit_querensecret, "n3w-pas");
        click(modify.findViewById(R.id.layout_save));
        waitForToast("新密码与确认密码输入不同");
        type(modify, R.id.edit_querensecret, "n3w-pass");
        click(modify.findViewById(R.id.layout_save));
        waitForToast("原密码错误");
        // A server refusal keeps the screen open; only success finishes it.
        assertFalse(modify.isFinishing());
        type(modify, R.id.edit_oldsecret, PASSWORD);
        click(modify.findViewById(R.id.layout_save));
        waitForToast("修改成功");
        assertTrue(modify.isFinishing());

        // Blanking the stored token makes LoginActivity ask for credentials.
        MSharePreferenceUtil.getInstance().putString(main, "loginToken", "");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        submitLogin(login, phoneOf("400000"), PASSWORD);
        waitForToast("账号或密码错误");
        // iv_agree is tapped before the second attempt, and the new password then opens
        // MainActivity.
        click(login.findViewById(R.id.iv_agree));
        submitLogin(login, phoneOf("400000"), "n3w-pass");
        opened(MainActivity.class);
    }

    /** The same version does nothing; a newer one is downloaded from its address and handed to the installer. */
    @Test
    public void newerVersionIsDownloadedAndInstalled() throws Exception {
        MainActivity current = loginAs("600000");
        androidx.recyclerview.widget.RecyclerView menu = current.findViewById(R.id.mywork_listview);
        // the home asks for its menu after the upgrade check; once the menu is in, the check has its answer
        waitFor("the first home's menu", () -> menu.getChildCount() > 0);
        // Raising the latest version only after the first home's check has answered means only the
        // second home can see an offer.
        StubServer.setLatestVersion(67);
        Robolectric.buildActivity(WelcomeActivity.class).setup();
        opened(MainActivity.class);
        waitFor("the upgrade offer", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.ui_custom_title) != null);
        Dialog offer = ShadowDialog.getLatestDialog();
        assertEquals("发现新版本,是否更新?", text(offer, R.id.ui_custom_title));
        int offers = 0;
        // Dialogs with ui_custom_title are counted across every shown dialog; exactly one means
        // the first home showed no offer.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            offers += d.findViewById(R.id.ui_custom_title) != null ? 1 : 0;
        }
        assertEquals("version 66 offered nothing to the first home", 1, offers);
        assertTrue(current.findViewById(R.id.tab_home).isShown());

        click(offer.findViewById(R.id.ui_custom_positive));
        // A one-element array lets the lambda keep the popped intent, since a captured local must
        // be effectively final.
        Intent[] install = new Intent[1];
        waitFor("the installer", () -> (install[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_VIEW, install[0].getAction());
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        byte[] served;
        // The expected bytes are fetched straight from the StubServer's port, apart from the app's
        // own download.
        try (InputStream in = new URL("http://127.0.0.1:" + StubServer.port() + "/files/manager.apk").openStream()) {
            served = in.readAllBytes();
        }
        // The installer intent's data URI is opened through the content resolver, so the check
        // reads what the app saved and handed on.
        try (InputStream in = RuntimeEnvironment.getApplication().getContentResolver().openInputStream(install[0].getData())) {
            assertArrayEquals(served, in.readAllBytes());
        }
    }

    // ---- helpers ----

    private static MainActivity mine(String role) {
        MainActivity main = home(role);
        click(main.findViewById(R.id.tab_mine));
        return main;
    }

    private static String profile(MainActivity main) {
        // The profile tab is tapped even if already shown; the five fields are joined with single
        // spaces in the order the tests expect.
        click(main.findViewById(R.id.tab_mine));
        return figure(main, R.id.tv_juese) + " " + figure(main, R.id.tv_name) + " " + figure(main, R.id.clinic) + " "
                + figure(main, R.id.tv_tel) + " " + figure(main, R.id.tv_gender);
    }

    /**
     * The screen previews the photo with ImageView.setImageURI, which decodes through ImageDecoder:
     * Robolectric's legacy graphics (the only ones on Linux for Arm) can't on SDK 35, BitmapFactory can.
     */
    @Implements(android.widget.ImageView.class)
    public static class PhotoPreview extends org.robolectric.shadows.ShadowView {
        /**
         * uri.getPath() is the file path for the file: URIs the test hands in, and BitmapFactory
         * decodes that file into a drawable with the app's resources.
         */
        @Implementation
        protected android.graphics.drawable.Drawable getDrawableFromUri(Uri uri) {
            return new android.graphics.drawable.BitmapDrawable(RuntimeEnvironment.getApplication().getResources(),
                    android.graphics.BitmapFactory.decodeFile(uri.getPath()));
        }
    }

    /** A real PNG file's bytes (ImageIO: Robolectric's legacy graphics decode it, they don't encode one). */
    static byte[] png(int color) throws java.io.IOException {
        // An 8 by 8 image is filled pixel by pixel; Android colour ints and setRGB both pack ARGB
        // as 0xAARRGGBB, so Color.BLUE gives opaque blue.
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(8, 8, java.awt.image.BufferedImage.TYPE_INT_ARGB);
        for (int x = 0; x < 8; x++) {
            for (int y = 0; y < 8; y++) {
                image.setRGB(x, y, color);
            }
        }
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        javax.imageio.ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    /** Hands the screen the picker's or camera's answer and waits for the upload. */
    private static Intent answer(MyInfoActivity info, int request, Intent data) {
        org.robolectric.shadows.ShadowActivity.IntentForResult asked = shadowOf(info).getNextStartedActivityForResult();
        // Records are popped in start order, and entries with other request codes are skipped
        // until the wanted one comes up.
        while (asked != null && asked.requestCode != request) { // every earlier start is kept in the same list
            asked = shadowOf(info).getNextStartedActivityForResult();
        }
        // Recorded toasts are cleared so an upload toast from an earlier answer cannot satisfy the
        // wait below.
        org.robolectric.shadows.ShadowToast.reset();
        shadowOf(info).receiveResult(asked.intent, Activity.RESULT_OK, data);
        waitForToast("头像上传成功");
        // The matched intent is returned so callers can check what was asked for, such as the
        // camera action.
        return asked.intent;
    }

    /** Saves; the profile then hands the next edit the avatar the stand-in serves with these bytes. */
    private static MyInfoActivity save(MainActivity main, MyInfoActivity info, byte[] avatar) throws Exception {
        click(info.findViewById(R.id.layout_sure));
        waitForToast("保存成功");
        assertTrue(info.isFinishing());
        // Tapping the avatar again starts the next MyInfoActivity with the url the profile now
        // holds.
        click(main.findViewById(R.id.iv_touxian));
        Intent next = startedIntent(MyInfoActivity.class);
        // The avatar is downloaded from that url and must equal the uploaded bytes exactly.
        try (InputStream in = new URL(next.getStringExtra("url")).openStream()) {
            assertArrayEquals(avatar, in.readAllBytes());
        }
        return Robolectric.buildActivity(MyInfoActivity.class, next).setup().get();
    }
}
