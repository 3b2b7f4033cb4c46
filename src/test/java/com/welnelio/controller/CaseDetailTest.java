/*
 * Each test logs in with a role code, taps a home tile to reach the case list, opens one case row
 * and then checks what the detail screen shows: per-visit fields, photo viewer titles, the plan
 * sheet, the videos, and the log and shipment trace the screen links to. Some tests first add a
 * case record to StubServer that holds only the fields they need, and then expect to reach it as
 * case 100021. visit switches between visits by tapping a row of the listview_title list.
 * Assertions then read widget state, or the intent the app started after a tap, so each started
 * screen is checked right after the tap that opens it.
 */
package com.welnelio.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.dueeeke.videoplayer.player.VideoView;
import com.welnelio.controller.Constants.CommonUrl;
import com.welnelio.controller.activity.CaseDetailActivity;
import com.welnelio.controller.activity.CaseListActivity;
import com.welnelio.controller.activity.PatientLogActivity;
import com.welnelio.controller.activity.Play2Activity;
import com.welnelio.controller.activity.YuLanFanganActivity;
import com.welnelio.controller.activity.sale.SFActivity;
import com.welnelio.stub.server.StubServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cc.shinichi.library.view.ImagePreviewActivity;

/** A case's detail, photos, plan, videos, log and its shipment's trace. */
public class CaseDetailTest extends CaseSteps {

    /** Logs in, opens the list of a home tile and a case row of it. */
    static CaseListActivity list(String role, String tile) {
        // opened returns the CaseListActivity that the tile tap started.
        tapHome(loginAs(role), R.id.handle_listview, tile);
        return opened(CaseListActivity.class);
    }

    /**
     * Opens the detail of one case, reached by role code, tile text and case id.
     */
    static CaseDetailActivity detail(String role, String tile, String caseId) {
        RecyclerView rows = list(role, tile).findViewById(R.id.data_list);
        // Waits until the list holds more than one item before it looks for the row. Elsewhere a
        // full list of 20 cases shows 21 items, so the count includes one extra item, and more
        // than one means at least one case has loaded.
        waitFor("case " + caseId, () -> rows.getAdapter().getItemCount() > 1);
        tapVisible(caseRow(rows, caseId));
        CaseDetailActivity detail = opened(CaseDetailActivity.class);
        // Returns only once scrollView is shown, so tests read fields only after the detail layout
        // is visible.
        waitFor("the case's detail", () -> detail.findViewById(R.id.scrollView).isShown());
        return detail;
    }

    /**
     * tab is a zero-based visit index: 0 is the initial visit and 1 the first follow-up, matching
     * the row texts 初诊 and 复诊1 checked in the first test.
     */
    static void visit(CaseDetailActivity detail, int tab) {
        tapVisible(row(detail.findViewById(R.id.listview_title), tab));
    }

    /** The image viewer the app opened: its title ("name  n/count") and the address it shows. */
    static String viewer() {
        ImagePreviewActivity viewer = opened(ImagePreviewActivity.class);
        // The first visible text is the title. The current URL is appended after a space, so a
        // test checks the title with startsWith and the address with endsWith.
        return visibleTexts(viewer.getWindow().getDecorView()).get(0) + " " + viewer.getCurrentUrl();
    }

    /**
     * Scan and plan downloads are handed to another app as an ACTION_VIEW intent, so the test
     * checks the address rather than a file.
     */
    static String viewed() {
        Intent view = nextStarted();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        return view.getDataString();
    }

    @Test
    public void initialVisitAndFollowUpShowTheirTextsAndScans() {
        CaseDetailActivity d = detail("200000", "已完成", "100009");
        // Each pair holds the expected text and the view id turned into a string, so one string
        // array can carry both; the id is parsed back with Integer.parseInt.
        for (String[] field : new String[][]{{"周子墨", "" + R.id.tv_name}, {"男", "" + R.id.tv_sex},
                {"11岁", "" + R.id.tv_age}, {"100009", "" + R.id.tv_caseid}, {"治疗中", "" + R.id.tv_status},
                {"13500100009", "" + R.id.tv_tel}, {"周敏", "" + R.id.tv_parentname}, {"母亲", "" + R.id.tv_relationship},
                {"张静", "" + R.id.tv_doctor_name}, {"南山微笑口腔诊所", "" + R.id.tv_clinic_name},
                {"拥挤矫治方案", "" + R.id.tv_fangan}, {"牙齿拥挤", "" + R.id.tv_huanzhezhusu},
                {"安氏I类拥挤", "" + R.id.tv_zhenduan}}) {
            assertEquals(field[0], text(d, Integer.parseInt(field[1])));
        }
        // The case's features show as selectable tags: tv_yalieyongji is selected for this case
        // and tv_qiantu is not.
        assertTrue(d.findViewById(R.id.tv_yalieyongji).isSelected());
        assertFalse(d.findViewById(R.id.tv_qiantu).isSelected());
        assertEquals(Arrays.asList("初诊", "复诊1"), rowTexts(d.findViewById(R.id.listview_title)));
        tapVisible(d.findViewById(R.id.tv_download_stl1));
        // Scan file names here read caseId-visitIndex-field, so visit 0's maxillaryUrl gives
        // 100009-0-maxillaryUrl.stl, and the follow-up below gives 100009-1-occlusionUrl.stl.
        assertTrue(viewed().endsWith("/100009-0-maxillaryUrl.stl"));

        // Switching to the follow-up shows lauout_second and hides the upper-jaw download, because
        // that visit has no such scan.
        visit(d, 1);
        assertTrue(d.findViewById(R.id.lauout_second).isShown());
        assertFalse("the follow-up has no upper-jaw scan", d.findViewById(R.id.tv_download_stl1).isShown());
        assertEquals("良好", text(d, R.id.tv_huanzheyicongxing));
        assertEquals("6个月", text(d, R.id.tv_peidai_duration));
        assertEquals("拥挤改善", text(d, R.id.tv_jiaozhiqipeidaishuoming));
        tapVisible(d.findViewById(R.id.tv_download_stl3));
        assertTrue(viewed().endsWith("/100009-1-occlusionUrl.stl"));

        // Tab 0 must show lauout_first again with the initial visit's diagnosis, so switching tabs
        // must not leave follow-up data on screen.
        visit(d, 0);
        assertTrue(d.findViewById(R.id.lauout_first).isShown());
        assertEquals("安氏I类拥挤", text(d, R.id.tv_zhenduan));
    }

    @Test
    public void photoOfACaseWithoutFollowUpsOpensItsInitialPhotos() {
        CaseDetailActivity d = detail("200000", "待确认", "100001");
        // Case 100001 has only its initial visit, so the tab list holds a single row.
        assertEquals(Arrays.asList("初诊"), rowTexts(d.findViewById(R.id.listview_title)));
        // its record holds no videos and none of the optional photos: none are shown
        assertFalse(d.findViewById(R.id.layout_video).isShown() || d.findViewById(R.id.layout_other).isShown());
        tapVisible(d.findViewById(R.id.iv_zweixiaozhao));
        // Without follow-ups the viewer pages through the initial visit's photos: the title gives
        // position and total, here the smile photo as 3 of 11 and the panoramic image as 10 of 11.
        String shown = viewer();
        assertTrue(shown, shown.startsWith("微笑照  3/11 ") && shown.endsWith("/100001-0-caseFaceSmile.jpg"));
        tapVisible(d.findViewById(R.id.iv_quanjing));
        shown = viewer();
        assertTrue(shown, shown.startsWith("全景  10/11 ") && shown.endsWith("/100001-0-caseXOne.jpg"));
    }

    @Test
    public void photoOfACaseWithFollowUpsComparesItAcrossVisits() {
        CaseDetailActivity d = detail("200000", "已完成", "100009");
        visit(d, 1);
        tapVisible(d.findViewById(R.id.iv_zweixiaozhao));
        // With follow-ups the viewer compares one kind of photo across visits instead. The title
        // names the visit and the total is the number of visits, so the follow-up's smile photo is
        // 2/2 and the initial side photo is 1/2.
        String shown = viewer();
        assertTrue(shown, shown.startsWith("第1次复诊  2/2 ") && shown.endsWith("/100009-1-caseFaceSmile.jpg"));
        visit(d, 0);
        tapVisible(d.findViewById(R.id.iv_cemianzhao));
        shown = viewer();
        assertTrue(shown, shown.startsWith("初诊  1/2 ") && shown.endsWith("/100009-0-caseFaceSide.jpg"));
    }

    @Test
    public void initialVisitWithOneVideoShowsItsPlanAndMandiblePhoto() {
        // Adds a one-visit case with a single swallowing video, treatment plan 1 and a mandible
        // photo, expected to list as case 100021 under 待确认.
        StubServer.addRecord("cases", "caseId", "{\"caseName\":\"测试患者\",\"clinicId\":\"1\",\"doctorId\":\"3001\","
                + "\"latestStatus\":\"1\",\"createTime\":\"@-1\",\"visits\":[{\"treatmentStatus\":\"0\","
                + "\"caseVideoOne\":\"seed/100021-0-swallow.mp4\",\"treatmentPlanning\":\"1\","
                + "\"mandiblePhoto\":\"seed/100021-0-mandiblePhoto.jpg\"}]}");
        CaseDetailActivity d = detail("200000", "待确认", "100021");
        // Plan 1 shows layout_plan with tv_plan1 selected.
        assertTrue(d.findViewById(R.id.layout_plan).isShown() && d.findViewById(R.id.tv_plan1).isSelected());
        tapVisible(d.findViewById(R.id.iv_qianshenxiahezhao));
        String shown = viewer();
        // With the mandible photo the viewer's total here is 12, where case 100001 showed 11, and
        // the mandible photo sits at position 10.
        assertTrue(shown, shown.startsWith("下颌后缩患者前伸下颌侧面照  10/12 ") && shown.endsWith("/100021-0-mandiblePhoto.jpg"));
    }

    @Test
    public void designSheetShowsOnceAfterAFollowUpVisit() {
        // The design sheet belongs to visit 0 of a two-visit case.
        StubServer.addRecord("cases", "caseId", "{\"caseName\":\"测试患者\",\"clinicId\":\"1\",\"doctorId\":\"3001\","
                + "\"latestStatus\":\"9\",\"done\":1,\"createTime\":\"@-1\",\"visits\":[{\"treatmentStatus\":\"0\","
                + "\"treatmentPlanning\":\"2\",\"designSheet\":\"seed/100021-0-designSheet.jpg\"},{\"treatmentStatus\":\"1\"}]}");
        CaseDetailActivity d = detail("200000", "已完成", "100021");
        // The test visits the follow-up and then comes back, so the sheet must still show after a
        // round trip between tabs; the viewer lists it alone as 1/1.
        visit(d, 1);
        visit(d, 0);
        tapVisible(d.findViewById(R.id.iv_jiagongdan));
        String shown = viewer();
        assertTrue(shown, shown.startsWith("加工单  1/1 ") && shown.endsWith("/100021-0-designSheet.jpg"));
    }

    @Test
    public void planSheetPreviewsAndDownloadsThePlansFile() {
        CaseDetailActivity d = detail("200000", "已完成", "100009");
        tapVisible(d.findViewById(R.id.btn_fangan));
        // The sheet dialog is read right after the tap, without waiting.
        Dialog sheet = ShadowDialog.getLatestDialog();
        View v = sheet.getWindow().getDecorView();
        // The four fields are read from visit 0's plan, in this order: file name, need flag, count
        // and appliance type.
        assertEquals(Arrays.asList("拥挤矫治方案.pdf", "是", "2", "嘟嘟嘴-M"), Arrays.asList(text(v, R.id.ui_bingli_name),
                text(v, R.id.ui_bingli_need), text(v, R.id.ui_bingli_count), text(v, R.id.ui_bingli_type)));
        tapVisible(v.findViewById(R.id.ui_bingli_yulan));
        // The preview screen gets the plan address in the fanganUrl extra. The test builds that
        // screen from the started intent so it can inspect its WebView.
        Intent preview = startedIntent(YuLanFanganActivity.class);
        String plan = preview.getStringExtra("fanganUrl");
        assertTrue(plan, plan.endsWith("/files/seed/plan-100009.pdf"));
        YuLanFanganActivity pdf = Robolectric.buildActivity(YuLanFanganActivity.class, preview).setup().get();
        WebView web = (WebView) ((ViewGroup) pdf.findViewById(R.id.layout_web)).getChildAt(0);
        // The WebView loads the page at CommonUrl.PDF_JS_URL with the plan address appended
        // directly. The test also requires both file-access settings to be off.
        assertEquals(CommonUrl.PDF_JS_URL + plan, shadowOf(web).getLastLoadedUrl());
        assertFalse("the viewer reads no local file", web.getSettings().getAllowFileAccess()
                || web.getSettings().getAllowFileAccessFromFileURLs());

        // Reopening the sheet and pressing download hands the same address to another app.
        tapVisible(d.findViewById(R.id.btn_fangan));
        tapVisible(ShadowDialog.getLatestDialog().findViewById(R.id.ui_bingli_download));
        assertEquals(plan, viewed());

        // The follow-up's sheet shows its remark and an empty appliance type, and it hides the
        // file row entirely because that plan has no file.
        visit(d, 1);
        tapVisible(d.findViewById(R.id.btn_fangan));
        v = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals("继续佩戴", text(v, R.id.ui_bingli_beizhu));
        assertEquals("the follow-up's plan names no appliance", "", text(v, R.id.ui_bingli_type));
        assertEquals(View.GONE, v.findViewById(R.id.ui_bingli_file_layout).getVisibility());
    }

    @Test
    public void swallowAndBreathingVideosPlayForEachVisit() {
        CaseDetailActivity d = detail("200000", "已完成", "100009");
        tapVisible(d.findViewById(R.id.rl_tunyan));
        // The player is built from the started intent and must start at once with visit 0's
        // swallowing video.
        Play2Activity player = Robolectric.buildActivity(Play2Activity.class, startedIntent(Play2Activity.class)).setup().get();
        VideoView video = player.findViewById(R.id.player);
        assertTrue(video.getUrl(), video.getUrl().endsWith("/100009-0-swallow.mp4"));
        assertTrue(video.isPlaying());
        visit(d, 1);
        tapVisible(d.findViewById(R.id.rl_huxi));
        // For the follow-up only the videoUrl extra is checked; no player is built.
        String url = startedIntent(Play2Activity.class).getStringExtra("videoUrl");
        assertTrue(url, url.endsWith("/100009-1-breath.mp4"));
        visit(d, 0);
        // Going back to tab 0 must show the swallowing row again, because that visit has the
        // video.
        assertTrue("the first visit's swallowing video shows again", d.findViewById(R.id.rl_tunyan).isShown());
    }

    @Test
    public void eachVisitShowsOnlyItsOwnPlanAndAnswers() {
        // Three visits: the first with plan 2, the second with plan 1 and a wearing time of 6, and
        // the third with neither.
        StubServer.addRecord("cases", "caseId", "{\"caseName\":\"测试患者\",\"clinicId\":\"1\",\"doctorId\":\"3001\","
                + "\"latestStatus\":\"9\",\"done\":1,\"createTime\":\"@-1\",\"visits\":[{\"treatmentStatus\":\"0\","
                + "\"treatmentPlanning\":\"2\"},{\"treatmentStatus\":\"1\",\"treatmentPlanning\":\"1\",\"caseWearingTime\":\"6\"},"
                + "{\"treatmentStatus\":\"2\"}]}");
        CaseDetailActivity d = detail("200000", "已完成", "100021");
        visit(d, 1);
        assertTrue(d.findViewById(R.id.tv_plan1_fuzhen).isShown());
        assertFalse("the first visit's plan", d.findViewById(R.id.layout_plan).isShown());
        visit(d, 2);
        // Visit 2 has no wearing time, so the duration shows the placeholder - -.
        assertEquals("- -", text(d, R.id.tv_peidai_duration));
        // Stepping back through tab 1 to tab 0 checks that each tab restores its own plan layout
        // and hides the other visit's.
        visit(d, 1);
        visit(d, 0);
        assertTrue(d.findViewById(R.id.tv_plan2).isShown());
        assertFalse("the follow-up's plan", d.findViewById(R.id.layout_plan_fuzhen).isShown());
    }

    @Test
    public void caseLogFromARowsStatusLeadsToTheShipmentsTrace() {
        RecyclerView rows = list("300000", "待发/收货").findViewById(R.id.data_list);
        waitForCases(rows, "100008");
        // On this role's list, tapping a row's status text opens the case log rather than the
        // detail.
        tapVisible(caseRow(rows, "100008").findViewById(R.id.tv_status));
        PatientLogActivity log = opened(PatientLogActivity.class);
        ListView entries = log.findViewById(R.id.list_log);
        // Case 100008's log holds exactly two entries, the shipment first and the doctor's
        // submission second.
        waitFor("the case's log", () -> entries.getAdapter().getCount() == 2);
        List<String> first = visibleTexts(entry(entries, 0));
        assertTrue(first.toString(), first.containsAll(Arrays.asList("厂家已发货", "待收货", "快递单号:SF1300000000001")));
        assertTrue(visibleTexts(entry(entries, 1)).contains("医生提交病例"));
        View row = entry(entries, 0);
        // The trace link passes the express number in the sfid extra. SFActivity is then built
        // from that intent, and the test waits until its adapter is set before reading steps.
        tapVisible(row.findViewById(R.id.tv_seewuliu));
        Intent trace = startedIntent(SFActivity.class);
        assertEquals("SF1300000000001", trace.getStringExtra("sfid"));
        SFActivity sf = Robolectric.buildActivity(SFActivity.class, trace).setup().get();
        ListView steps = sf.findViewById(R.id.list_log);
        waitFor("the trace", () -> steps.getAdapter() != null);
        List<String> remarks = new ArrayList<>();
        // Collects each step's tv_content text in adapter order; the order matters to the
        // assertion that follows.
        for (int i = 0; i < steps.getAdapter().getCount(); i++) {
            remarks.add(text(entry(steps, i), R.id.tv_content));
        }
        assertEquals(Arrays.asList("顺丰速运 已收取快件", "快件到达 深圳南山集散中心"), remarks);
        assertFalse(sf.findViewById(R.id.tv_nomessage).isShown());
    }
}
