/*
 * Robolectric tests that drive the shared dialogs, pickers and device flows, each through one
 * screen that uses it. Permission prompts go through grantor's PermissionActivity and are answered
 * by permissionAnswer. Camera, gallery and file results are built here and handed back to the
 * screen. After each test, forgetFileProviderRoots empties FileProvider's static root cache,
 * because Robolectric keeps loaded classes between tests. Where a test expects a toast after a
 * device result, it resets ShadowToast first so an older toast with the same text cannot satisfy
 * the wait.
 */
package com.welnelio.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.github.dfqin.grantor.PermissionActivity;
import com.github.gzuliyujiang.wheelpicker.DatePicker;
import com.welnelio.controller.activity.CaseListActivity;
import com.welnelio.controller.activity.MainActivity;
import com.welnelio.controller.activity.MyInfoActivity;
import com.welnelio.controller.activity.agent.AddDingDanActivity;
import com.welnelio.controller.activity.agent.DingDanActivity;
import com.welnelio.controller.activity.agent.DingDanDetailActivity;
import com.welnelio.controller.activity.agent.DingHuoDanActivity;
import com.welnelio.controller.activity.agent.ExchangeManagerActivity;
import com.welnelio.controller.activity.agent.HuanHuoActivity;
import com.welnelio.controller.activity.center.PlanActivity;

import cc.shinichi.library.ImagePreview;
import cc.shinichi.library.view.ImagePreviewActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.time.LocalDate;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/** The shared dialogs, pickers and device flows, each through one of its callers. */
public class DialogJobsTest extends ScreenSteps {

    /**
     * The user answers the system's permission request that grantor's screen makes: granted, or refused
     * (then 取消 in grantor's tip to open the settings).
     */
    private static void permissionAnswer(boolean grant) {
        // grantor's screen must already be started by the tapped control; this fetches it so its
        // permission request can be answered.
        PermissionActivity screen = opened(PermissionActivity.class);
        Intent system = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        // An intent with no component is the implicit system request. It is consumed here so later
        // peeks and nextStarted calls see only the app's own intents. The avatar test relies on
        // this when it asserts that nothing else was started.
        if (system != null && system.getComponent() == null) {
            shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity(); // the system's request screen
        }
        // Answers with the screen's own request code and permission list, so the callback matches
        // what was actually asked.
        ShadowActivity.PermissionsRequest asked = shadowOf(screen).getLastRequestedPermission();
        int[] results = new int[asked.requestedPermissions.length];
        // One result per requested permission, all the same; for example, two storage permissions
        // refused give two PERMISSION_DENIED entries.
        Arrays.fill(results, grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        if (grant) {
            // The results array only reaches the callback, so a grant is also recorded on the
            // shadow application for later permission checks.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        }
        // Robolectric shows no system prompt, so the result is delivered straight to grantor's
        // screen.
        screen.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, results);
        // Runs the work the callback posted, such as grantor's tip dialog on refusal, before the
        // dialog is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        if (!grant) {
            click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_NEGATIVE));
        }
        // In both answers, grantor's screen must finish so control returns to the calling screen.
        assertTrue(screen.isFinishing());
    }

    /**
     * MyInfo asks for storage with its rationale (不同意 asks nothing); refused storage shows its
     * message; granted, the source sheet opens (取消 closes it); the camera asks again, and refused shows its
     * message. (The camera's photo on this screen is previewed through ImageDecoder, under SessionProfileTest.)
     */
    @Test
    public void avatarPermissionsRefusedShowTheirMessages() {
        MainActivity main = loginAs("200000");
        click(main.findViewById(R.id.tab_mine));
        click(main.findViewById(R.id.iv_touxian));
        MyInfoActivity info = opened(MyInfoActivity.class);
        click(info.findViewById(R.id.iv_touxiang));
        Dialog rationale = dialog();
        assertEquals("更换头像功能|需要向您申请相机权限和访问相册权限,是否同意？|不同意|同意|", shown(rationale));
        click(rationale.findViewById(R.id.ui_agreement_negative));
        assertFalse(rationale.isShowing());
        // Refusing the rationale must start no permission screen at all.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
        click(info.findViewById(R.id.iv_touxiang));
        click(dialog().findViewById(R.id.ui_agreement_positive));
        // First round: the rationale is accepted, then storage is refused.
        permissionAnswer(false);
        waitForToast("请允许手机存储权限后使用此功能");

        // Second round with storage granted, which reaches the source sheet.
        click(info.findViewById(R.id.iv_touxiang));
        click(dialog().findViewById(R.id.ui_agreement_positive));
        permissionAnswer(true);
        Dialog source = dialog();
        assertEquals("拍照|从相册选择|取消|", shown(source));
        click(source.findViewById(R.id.ui_bottom_cancel));
        assertFalse(source.isShowing());
        click(info.findViewById(R.id.iv_touxiang));
        // The first button of the source sheet is 拍照, going by the order asserted above.
        click(dialog().findViewById(R.id.ui_bottom_top1));
        // The camera needs its own rationale and permission, even after storage was granted.
        click(dialog().findViewById(R.id.ui_agreement_positive));
        permissionAnswer(false);
        waitForToast("请允许相机权限后使用");
        // With the camera refused, no capture intent may be started.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
    }

    /** FileProvider keeps the roots it read first; later tests read them again from their own storage. */
    @After
    public void forgetFileProviderRoots() throws ReflectiveOperationException {
        // FileProvider keeps a private static map of parsed roots, keyed by authority; it is
        // reached through reflection because there is no public reset.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
    }

    /** Picks a row of each of the region picker's lists in turn (province, city, district). */
    private static void region(Dialog picker, int... rows) {
        // The list order matches the rows arguments, so one row picks only a province and three
        // rows go down to a district.
        int[] lists = {R.id.ui_city_province_list, R.id.ui_city_city_list, R.id.ui_city_district_list};
        for (int k = 0; k < rows.length; k++) {
            ListView list = picker.findViewById(lists[k]);
            // Position and id are both the row index, so the picker's listener receives the same
            // row either way.
            list.performItemClick(null, rows[k], rows[k]);
            // Idling lets the picker refill the next list before the next row is clicked in it.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static List<String> items(Dialog d, int listId) {
        ListView list = d.findViewById(listId);
        List<String> out = new ArrayList<>();
        // Reads every item through the adapter, not just the visible children, so lists longer
        // than the screen are counted in full.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            out.add(list.getAdapter().getItem(i).toString());
        }
        return out;
    }

    /**
     * An agent's exchange request: the region picker offers the whole country and fills province,
     * city and district (a new province clears the rest; cancel keeps the choice); the camera, once granted, and
     * the gallery (once there is one) give the pictures, uploaded under the progress box; the request then shows
     * them in the image viewer, with the region saved.
     */
    @Test
    public void exchangeRequestWithRegionCameraAndGalleryShownInViewer() throws Exception {
        MainActivity main = loginAs("300000");
        openMenu(main, "订货单管理");
        DingHuoDanActivity orders = opened(DingHuoDanActivity.class);
        // Opens the exchange form of order 100012, from the row that offers 换货.
        click(rowWith(orders, R.id.list_dinghuodan_list, "100012", "换货").findViewById(R.id.btn_huanhuo));
        HuanHuoActivity form = opened(HuanHuoActivity.class);

        click(form.findViewById(R.id.tv_location));
        Dialog picker = dialog();
        List<String> provinces = items(picker, R.id.ui_city_province_list);
        // The province list must offer the whole country, 34 entries.
        assertEquals(34, provinces.size());
        // Beijing, then city row 0 and district row 5, which gives 北京市-市辖区-海淀区. Choosing the
        // district closes the picker.
        region(picker, provinces.indexOf("北京市"), 0, 5);
        assertFalse(picker.isShowing());
        assertEquals("北京市-市辖区-海淀区", text(form, R.id.tv_location));
        click(form.findViewById(R.id.tv_location));
        picker = dialog();
        // Guangdong with a city chosen, then Zhejiang: the city list restarts at Zhejiang's first
        // city and the district list is empty.
        region(picker, provinces.indexOf("广东省"), 2);
        region(picker, provinces.indexOf("浙江省"));
        assertEquals("杭州市", items(picker, R.id.ui_city_city_list).get(0));
        assertTrue(items(picker, R.id.ui_city_district_list).isEmpty());
        // Cancelling after those changes keeps the Beijing choice on the form.
        click(picker.findViewById(R.id.ui_city_cancel));
        assertFalse(picker.isShowing());
        assertEquals("北京市-市辖区-海淀区", text(form, R.id.tv_location));

        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // HEAD_ICON_DIC and FileProvider's roots keep the storage of the test that first used them (Robolectric
        // keeps loaded classes): point the storage at HEAD_ICON_DIC's and let FileProvider read its roots again
        ShadowEnvironment.setExternalStorageDirectory(new File(HuanHuoActivity.HEAD_ICON_DIC).getParentFile().toPath());
        forgetFileProviderRoots();
        // Storage is granted beforehand, so the camera button asks only for the camera.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The 全景 tile feeds iv_1.
        click(form.findViewById(R.id.layout_quanjing));
        click(dialog().findViewById(R.id.ui_bottom_top1));
        permissionAnswer(true);
        Intent camera = nextStarted();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // Writes the picture where the camera would leave it, headIcon.jpg under HEAD_ICON_DIC,
        // before the capture result returns.
        photo(new File(HuanHuoActivity.HEAD_ICON_DIC, "headIcon.jpg"));
        // A capture result carries no data; the screen reads the file it named.
        deviceReturns(form, camera, null);
        waitForToast("图片上传成功");
        // The upload's progress box is the latest dialog; by the time of the success toast it must
        // be closed.
        Dialog progress = ShadowDialog.getLatestDialog();
        assertEquals("图片上传中...", text(progress.getWindow().getDecorView(), R.id.ui_simple_content));
        assertFalse(progress.isShowing());
        assertNotNull(((ImageView) form.findViewById(R.id.iv_1)).getDrawable());

        click(form.findViewById(R.id.layout_yaohuai));
        click(dialog().findViewById(R.id.ui_bottom_top2));
        // With no gallery app registered, 从相册选择 shows this toast instead of starting anything.
        waitForToast("未找到图片查看器");
        ResolveInfo gallery = new ResolveInfo();
        gallery.activityInfo = new ActivityInfo();
        gallery.activityInfo.packageName = "com.example.gallery";
        gallery.activityInfo.name = "Gallery";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_PICK).setType("image/*"), gallery);
        // The two tiles are paired by index with the image views they fill: 咬坏 with iv_2 and 面码
        // with iv_3.
        int[] tiles = {R.id.layout_yaohuai, R.id.layout_mianma};
        int[] views = {R.id.iv_2, R.id.iv_3};
        for (int k = 0; k < 2; k++) {
            click(form.findViewById(tiles[k]));
            click(dialog().findViewById(R.id.ui_bottom_top2));
            Intent pick = nextStarted();
            assertEquals(Intent.ACTION_PICK, pick.getAction());
            // Clears the previous 图片上传成功 toast so the wait below needs a new one.
            ShadowToast.reset();
            // Gives p1.png for the first tile and p2.png for the second, names that the viewer
            // check later matches.
            File picked = photo(new File(RuntimeEnvironment.getApplication().getCacheDir(), "p" + (k + 1) + ".png"));
            deviceReturns(form, pick, new Intent().setData(Uri.fromFile(picked)));
            waitForToast("图片上传成功");
            assertNotNull(((ImageView) form.findViewById(views[k])).getDrawable());
        }
        type(form.getWindow().getDecorView(), R.id.edit_shoujianren, "陈志强");
        type(form.getWindow().getDecorView(), R.id.edit_tel, "13800000300");
        type(form.getWindow().getDecorView(), R.id.edit_address, "科技园南路1号");
        type(form.getWindow().getDecorView(), R.id.edit_time, "30");
        click(form.findViewById(R.id.btn_sure));
        click(dialog().findViewById(R.id.ui_custom_positive));
        waitForToast("提交成功");

        openMenu(main, "换货管理");
        ExchangeManagerActivity list = opened(ExchangeManagerActivity.class);
        // The saved request appears in the exchange list as 待销售审核 for case 100012.
        click(rowWith(list, R.id.clinic_listview, "病历：100012", "待销售审核").findViewById(R.id.tv_see));
        HuanHuoActivity detail = opened(HuanHuoActivity.class);
        assertEquals("北京市-市辖区-海淀区", text(detail, R.id.tv_location));
        click(detail.findViewById(R.id.layout_mianma));
        ImagePreviewActivity viewer = opened(ImagePreviewActivity.class);
        // The viewer's image list comes from ImagePreview's shared instance, filled when the
        // detail opened it.
        List<String> shownImages = ImagePreview.getInstance().getImageList();
        assertEquals(3, shownImages.size());
        for (int k = 0; k < 3; k++) {
            assertTrue(shownImages.get(k), shownImages.get(k).matches("http://127.0.0.1:\\d+/files/up-\\d+-" + (k == 0 ? "headIcon.jpg" : "p" + k + ".png")));
        }
        // The 面码 tile is the third picture, so the viewer opens on index 2 and shows 3/3.
        assertEquals(shownImages.get(2), viewer.getCurrentUrl());
        assertTrue(shown(viewer).contains("刻患者名字照  3/3"));
    }

    /**
     * The input sheet of a product order's review: its 驳回 button stays open and warns while the reason
     * is empty, closes once a reason is typed; the counter follows the text.
     */
    @Test
    public void inputSheetRejectButtonNeedsReason() {
        MainActivity main = loginAs("600000");
        openMenu(main, "订单管理");
        DingDanActivity orders = opened(DingDanActivity.class);
        click(rowWith(orders, R.id.list_dinghuodan_list, "订单号：7002").findViewById(R.id.btn_querendingdan));
        DingDanDetailActivity detail = opened(DingDanDetailActivity.class);
        click(detail.findViewById(R.id.btn_bohui));
        Dialog sheet = dialog();
        assertEquals("确认订单", text(sheet.getWindow().getDecorView(), R.id.titleTV));
        assertEquals("请输入驳回原因", ((TextView) sheet.findViewById(R.id.inputET)).getHint().toString());
        // With the reason still empty, 驳回 only warns and the sheet stays open.
        click(sheet.findViewById(R.id.bohuiBtn));
        waitForToast("请输入驳回原因");
        assertTrue(sheet.isShowing());
        type(sheet, R.id.inputET, "货款未到账");
        // The counter shows the typed length before the slash: 货款未到账 is 5 characters, giving 5/.
        assertEquals("5/", text(sheet.getWindow().getDecorView(), R.id.curCountTV));
        click(sheet.findViewById(R.id.bohuiBtn));
        assertFalse(sheet.isShowing());
    }

    /**
     * The single-choice sheet of a new order's product: its first row is chosen until another is
     * tapped; 取消 changes nothing; 确定 hands the row on, which loads that product's models.
     */
    @Test
    public void singleChoiceSheetPicksProduct() {
        MainActivity main = loginAs("300000");
        openMenu(main, "订单管理");
        DingDanActivity orders = opened(DingDanActivity.class);
        click(orders.findViewById(R.id.btn_adddingdan));
        AddDingDanActivity form = opened(AddDingDanActivity.class);
        String unset = text(form, R.id.productSelectTV);
        click(form.findViewById(R.id.productLayout));
        Dialog sheet = dialog();
        ListView rows = sheet.findViewById(R.id.accountSelectLV);
        // The sheet offers four products.
        assertEquals(4, rows.getAdapter().getCount());
        // Row 1 is picked but then cancelled, so the form keeps its unset text.
        pick(rows, 1);
        click(sheet.findViewById(R.id.cancelTV));
        assertFalse(sheet.isShowing());
        assertEquals(unset, text(form, R.id.productSelectTV));
        click(form.findViewById(R.id.productLayout));
        // 确定 without tapping a row takes the first row again. The cancelled pick is not
        // remembered, so the form shows 嘟嘟嘴.
        click(dialog().findViewById(R.id.ensureTV));
        assertEquals("嘟嘟嘴", text(form, R.id.productSelectTV));
        rowsShowing(form, R.id.product_type_list, "嘟嘟嘴-S", "嘟嘟嘴-L");
        click(form.findViewById(R.id.productLayout));
        sheet = dialog();
        // Row 1 is 小颜盒; confirming it reloads the model list with that product's two models.
        pick(sheet.findViewById(R.id.accountSelectLV), 1);
        click(sheet.findViewById(R.id.ensureTV));
        assertEquals("小颜盒", text(form, R.id.productSelectTV));
        rowsShowing(form, R.id.product_type_list, "小颜盒-标准", "小颜盒-加强");
    }

    /** The year-month picker of the factory's orders runs from 2000 to this year and lists that month's orders. */
    @Test
    public void yearMonthPickerFiltersOrders() {
        MainActivity main = loginAs("700000");
        openMenu(main, "订单管理");
        DingDanActivity orders = opened(DingDanActivity.class);
        // Before any filter, the factory sees orders 7001, 7003 and 7004.
        rowsShowing(orders, R.id.list_dinghuodan_list, "订单号：7001", "订单号：7003", "订单号：7004");
        LocalDate today = LocalDate.now();
        // Twenty days back may fall in the previous month; the expectations below handle both
        // cases.
        LocalDate month = today.minusDays(20);
        click(orders.findViewById(R.id.layout_select));
        Dialog picker = dialog();
        ViewGroup wheels = ((DatePicker) picker).getWheelLayout();
        NumberPicker years = (NumberPicker) wheels.getChildAt(0);
        NumberPicker months = (NumberPicker) wheels.getChildAt(1);
        assertEquals(2000, years.getMinValue());
        assertEquals(today.getYear(), years.getMaxValue());
        years.setValue(month.getYear());
        months.setValue(month.getMonthValue());
        click(((DatePicker) picker).getOkView());
        List<String> expected = new ArrayList<>();
        // Ages in days of orders 7001, 7003 and 7004. Only orders whose month equals the picked
        // month are expected. On the 3rd of a month, 20 and 4 days back are both in the previous
        // month, so 7001 and 7003 are expected. On the 25th, all three ages fall in the same
        // month.
        int[] ago = {20, 4, 2};
        String[] ids = {"7001", "7003", "7004"};
        for (int k = 0; k < 3; k++) {
            if (YearMonth.from(today.minusDays(ago[k])).equals(YearMonth.from(month))) {
                expected.add("订单号：" + ids[k]);
            }
        }
        RecyclerView list = orders.findViewById(R.id.list_dinghuodan_list);
        // Counts rows by splitting on 订单号：. Two rows joined with # split into an empty lead plus
        // two parts, which gives 3 − 1 = 2.
        waitFor("that month's orders", () -> String.join("#", shownRows(list)).split("订单号：").length - 1 == expected.size());
        for (String e : expected) {
            assertTrue(String.join("#", shownRows(list)).contains(e));
        }
        click(orders.findViewById(R.id.layout_select));
        picker = dialog();
        ((NumberPicker) ((DatePicker) picker).getWheelLayout().getChildAt(0)).setValue(2000);
        ((NumberPicker) ((DatePicker) picker).getWheelLayout().getChildAt(1)).setValue(1);
        click(((DatePicker) picker).getOkView());
        waitFor("no orders in January 2000", () -> orders.findViewById(R.id.tv_nodata).getVisibility() == View.VISIBLE);
    }

    /**
     * The plan's file picker: a name without pdf is refused, an unreadable file shows its message, and a
     * document the picker hands over as content is copied, uploaded and named, so the plan can be submitted.
     */
    @Test
    public void planFilePickerCopiesAndUploadsPdf() {
        MainActivity main = loginAs("500000");
        openTile(main, "待出方案");
        CaseListActivity cases = opened(CaseListActivity.class);
        click(rowWith(cases, R.id.data_list, "王子轩").findViewById(R.id.btn_makefangan));
        PlanActivity plan = opened(PlanActivity.class);
        click(plan.findViewById(R.id.btn_switch_upload));
        ShadowContentResolver resolver = shadowOf(plan.getContentResolver());
        // The uri is refused by its name alone, since it does not end in pdf; its one byte is
        // never checked.
        Uri notPdf = Uri.parse("content://com.example.files/plans/scan.stl");
        resolver.registerInputStream(notPdf, new ByteArrayInputStream(new byte[]{1}));
        pickFile(plan, notPdf);
        waitForToast("请选择pdf文件格式");
        Uri unreadable = Uri.parse("content://com.example.files/plans/lost.pdf");
        // Every read throws, so the copy fails and the screen shows its selection error.
        resolver.registerInputStream(unreadable, new InputStream() {
            @Override
            public int read() throws IOException {
                throw new IOException("gone");
            }
        });
        pickFile(plan, unreadable);
        waitForToast("文件选择错误");
        Uri pdf = Uri.parse("content://com.example.files/plans/plan-100002.pdf");
        resolver.registerInputStream(pdf, new ByteArrayInputStream("%PDF-1.4 plan".getBytes()));
        pickFile(plan, pdf);
        waitFor("the uploaded file's name", () -> text(plan, R.id.tv_filename).equals("plan-100002.pdf"));
        // The content is copied into the cache directory under the uri's last segment before it is
        // uploaded.
        assertTrue(new File(plan.getCacheDir(), "plan-100002.pdf").exists());
        click(plan.findViewById(R.id.btn_sure_fangan));
        click(dialog().findViewById(R.id.ui_custom_positive));
        waitForToast("方案提交成功");
    }

    private static void pickFile(Activity a, Uri uri) {
        click(a.findViewById(R.id.uploadContentLayout));
        Intent pick = nextStarted();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // Clears earlier toasts so each wait sees the toast produced by this pick.
        ShadowToast.reset();
        // The picker hands the document back as the result's data uri.
        deviceReturns(a, pick, new Intent().setData(uri));
    }

    /** Writes a small picture, as a camera or gallery would. */
    static File photo(File file) throws Exception {
        // Creates missing parent directories so the write does not fail for a new photo directory.
        file.getParentFile().mkdirs();
        // An 8×8 RGB image of default pixels, written as PNG whatever the file's extension; the
        // same file is returned so it can be used in the next call.
        java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(8, 8, java.awt.image.BufferedImage.TYPE_INT_RGB);
        javax.imageio.ImageIO.write(img, "png", file);
        return file;
    }
}
