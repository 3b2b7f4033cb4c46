/*
 * Drives the plan centre's case detail: it moves new cases on, passes or rejects cases with a
 * reason, sets and resets the final diagnosis, and replaces a visit's scan files. detail() opens a
 * case from its list row and waits until the detail shows that case, and visit() switches the
 * detail to one visit's tab. Each action is checked by its toast or confirm text, then by
 * switching tabs on the same list and waiting for the exact set of cases. downloaded() reads the
 * view intent a download tap asked the system to start.
 */
package com.welnelio.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.welnelio.controller.activity.CaseDetailActivity;
import com.welnelio.controller.activity.CaseListActivity;
import com.welnelio.controller.activity.MainActivity;

import org.junit.Test;

import java.io.IOException;

/** The plan centre reviews a case, sets and resets the final diagnosis, replaces scan files. */
public class CenterReviewTest extends CenterSteps {

    /** Opens a case's detail from its row and waits until it has loaded. */
    private static CaseDetailActivity detail(CaseListActivity list, String caseId) {
        tapVisible(waitRow(list.findViewById(R.id.data_list), caseId));
        CaseDetailActivity detail = opened(CaseDetailActivity.class);
        assertEquals(caseId, detail.getIntent().getStringExtra("caseId"));
        // The detail loads asynchronously; waiting for its case number makes later taps act on
        // loaded data.
        waitFor("the detail of " + caseId, () -> caseId.equals(text(detail, R.id.tv_caseid)));
        return detail;
    }

    /** Taps a visit tab (初诊, 复诊1, ...) of the detail. */
    private static void visit(CaseDetailActivity detail, String tab) {
        // The tab is found by its label in the visit title list.
        tapVisible(waitRow(detail.findViewById(R.id.listview_title), tab));
    }

    @Test
    public void newCasesGoToWaitingForPlanOrForRefusal() {
        CaseListActivity list = tile(centre(), "待通过");
        waitForCases(list, "100014 100001");

        CaseDetailActivity detail = detail(list, "100001");
        // A new case offers the centre's bottom buttons.
        assertTrue(detail.findViewById(R.id.layout_bottom_center).isShown());
        tapVisible(detail.findViewById(R.id.tv_daichufangan));
        confirm("确定改为待出方案状态吗？");
        waitForToast("操作成功");
        assertTrue(detail.isFinishing());
        // 100001 leaves 待通过 once it becomes 待出方案.
        waitForCases(list, "100014");

        detail = detail(list, "100014");
        tapVisible(detail.findViewById(R.id.tv_daijujue));
        confirm("确定改为待拒绝状态吗？");
        waitFor("the emptied list", () -> list.findViewById(R.id.tv_nodata).isShown());

        tab(list, "待出方案");
        // Both moved cases now sit in their target tabs beside the cases already there (100002,
        // 100018 and 100003).
        waitForCases(list, "100001 100002 100018");
        tab(list, "待拒绝");
        waitForCases(list, "100014 100003");
    }

    @Test
    public void casesArePassedOrRejectedWithAReason() {
        MainActivity main = centre();
        CaseListActivity list = tile(main, "待通过");
        CaseDetailActivity detail = detail(list, "100014");
        // A rejection asks for a reason through remark() before it is sent.
        tapVisible(detail.findViewById(R.id.tv_bohui_fangan));
        remark("缺少口扫文件");
        waitForToast("操作成功");
        waitForCases(list, "100001");

        // a case whose plan was turned down: its initial visit shows 驳回 / 通过
        tab(list, "被驳回");
        waitForCases(list, "100004");
        detail = detail(list, "100004");
        assertTrue(detail.findViewById(R.id.layout_tongguo_bohui).isShown());
        // Passing a turned-down case moves it back to 待出方案, where it appears below.
        tapVisible(detail.findViewById(R.id.tv_tongguo));
        confirm("确认通过吗？");
        waitFor("the emptied list", () -> list.findViewById(R.id.tv_nodata).isShown());

        // a follow-up visit is rejected from its own tab
        tab(list, "复诊到期");
        waitForCases(list, "100011");
        detail = detail(list, "100011");
        visit(detail, "复诊1");
        // A visit is rejected from the button shown under its own tab, here 复诊1.
        tapVisible(detail.findViewById(R.id.tv_bohui));
        remark("复诊照片不清晰");
        CaseDetailActivity last = detail;
        waitFor("the detail to close", last::isFinishing);
        waitFor("the emptied list", () -> list.findViewById(R.id.tv_nodata).isShown());

        tab(list, "待出方案");
        waitForCases(list, "100004 100002 100018");
        tab(list, "全部病例");
        View rejected = waitRow(list.findViewById(R.id.data_list), "100014");
        // Both rejected cases are labelled 已拒绝 in the all-cases tab.
        assertTrue(visibleTexts(rejected).contains("已拒绝"));
        assertTrue(visibleTexts(waitRow(list.findViewById(R.id.data_list), "100011")).contains("已拒绝"));
    }

    @Test
    public void finalDiagnosisIsSetFromTheDetailAndResetFromTheList() {
        CaseListActivity list = tile(centre(), "复诊到期");
        CaseDetailActivity detail = detail(list, "100011");
        // A case not yet in final diagnosis shows 设为终诊 in the title bar.
        assertEquals("设为终诊", text(detail, R.id.tv_right));
        tapVisible(detail.findViewById(R.id.tv_right));
        // Setting the final diagnosis also asks for a remark.
        remark("疗程结束，效果稳定");
        waitForToast("设置终诊成功");
        assertTrue(detail.isFinishing());
        waitFor("the emptied list", () -> list.findViewById(R.id.tv_nodata).isShown());

        tab(list, "终诊");
        // 100011 joins 100012, the case already in final diagnosis.
        waitForCases(list, "100011 100012");
        RecyclerView rows = list.findViewById(R.id.data_list);
        // Final-diagnosis rows carry a reset button.
        View reset = row(rows, "100011").findViewById(R.id.btn_chongzhi);
        assertTrue(reset.isShown());
        tapVisible(reset);
        confirm("确定终诊重置吗？");
        waitForToast("终诊已重置");
        waitForCases(list, "100012");
        tab(list, "复诊到期");
        // Resetting puts 100011 back among the due follow-ups.
        waitForCases(list, "100011");

        // a case already in final diagnosis offers no second one
        tab(list, "终诊");
        detail = detail(list, "100012");
        // The title-bar button is hidden for a case already in final diagnosis.
        assertTrue(!detail.findViewById(R.id.tv_right).isShown());
    }

    @Test
    public void scanFilesOfEachVisitAreReplacedWithStlFilesOnly() throws IOException {
        CaseListActivity list = tile(centre(), "待通过");
        CaseDetailActivity detail = detail(list, "100001");
        tapVisible(detail.findViewById(R.id.tv_edit_shang));
        // A non-stl file is refused with a toast before any upload.
        pick(detail, file("notes.txt"));
        waitForToast("请选择stl文件格式");
        tapVisible(detail.findViewById(R.id.tv_edit_shang));
        pick(detail, file("upper-arch.stl"));
        waitForToast("上传成功");

        tab(list, "复诊到期");
        CaseDetailActivity second = detail(list, "100011");
        // Each visit has its own files; here the bite scan of 复诊2 is replaced.
        visit(second, "复诊2");
        tapVisible(second.findViewById(R.id.tv_edit_yaohe));
        pick(second, file("bite.stl"));
        waitForToast("上传成功");

        // reopened, each visit offers the new file for download
        tab(list, "待通过");
        detail = detail(list, "100001");
        tapVisible(detail.findViewById(R.id.tv_download_stl1));
        assertTrue(downloaded().endsWith("upper-arch.stl"));
        tapVisible(detail.findViewById(R.id.tv_download_stl2));
        // The lower scan of the same visit was not touched and keeps its seeded file name.
        assertTrue(downloaded().endsWith("100001-0-mandibleUrl.stl"));
        tab(list, "复诊到期");
        second = detail(list, "100011");
        visit(second, "复诊2");
        tapVisible(second.findViewById(R.id.tv_download_stl3));
        assertTrue(downloaded().endsWith("bite.stl"));
        visit(second, "初诊");
        tapVisible(second.findViewById(R.id.tv_download_stl3));
        // The 初诊 visit of 100011 keeps its seeded bite file, so a replacement changes only the
        // visit it was made on.
        assertTrue(downloaded().endsWith("100011-0-occlusionUrl.stl"));
    }

    /** The address the app just asked the system to open. */
    private static String downloaded() {
        // Each call takes the next recorded start, so each download tap must be read exactly once,
        // in order.
        Intent view = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // The intent's data is the file address; the tests check only how it ends.
        return view.getDataString();
    }
}
