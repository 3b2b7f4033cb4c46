/*
 * Tests how the plan centre makes a plan for a case waiting for one and remakes a plan that was
 * turned down. plan() opens PlanActivity from a row's plan button, first checking the button's
 * label and afterwards the caseId extra. Each test submits the plan, checks that the screen closes
 * and the case leaves its list, then reads the saved plan back through planSheet(). planSheet()
 * opens the case detail and joins the plan dialog's five fields with "|".
 */
package com.welnelio.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.welnelio.controller.activity.CaseDetailActivity;
import com.welnelio.controller.activity.CaseListActivity;
import com.welnelio.controller.activity.center.InstrumentStyleActivity;
import com.welnelio.controller.activity.center.PlanActivity;
import com.welnelio.controller.activity.center.SelectBeiZhuActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;

/** Making and remaking a treatment plan, its remark templates and appliance category. */
public class CenterPlanTest extends CenterSteps {

    /** Taps the plan button of a case's row and opens the plan screen. */
    private static PlanActivity plan(CaseListActivity list, String caseId, String button) {
        RecyclerView rows = list.findViewById(R.id.data_list);
        waitRow(rows, caseId);
        // The label tells the two cases apart: 制作方案 for a new plan, 重制方案 for a rejected one.
        assertEquals(button, ((android.widget.TextView) row(rows, caseId).findViewById(R.id.btn_makefangan)).getText().toString());
        tapVisible(row(rows, caseId).findViewById(R.id.btn_makefangan));
        PlanActivity plan = opened(PlanActivity.class);
        assertEquals(caseId, plan.getIntent().getStringExtra("caseId"));
        return plan;
    }

    /** The plan sheet of a case as the detail shows it: name, appliance needed, count, type, remark. */
    private static String planSheet(CaseListActivity list, String caseId) {
        // After submission the case has left the tile's list, so the detail is reached from 全部病例.
        tab(list, "全部病例");
        tapVisible(waitRow(list.findViewById(R.id.data_list), caseId));
        CaseDetailActivity detail = opened(CaseDetailActivity.class);
        waitFor("the plan button", () -> detail.findViewById(R.id.btn_fangan).isShown());
        tapVisible(detail.findViewById(R.id.btn_fangan));
        Dialog sheet = ShadowDialog.getLatestDialog();
        // An empty field leaves nothing between its bars, e.g. "|否|||白天佩戴2小时，夜间佩戴" has an empty
        // name, count and type.
        return String.join("|", text(sheet, R.id.ui_bingli_name), text(sheet, R.id.ui_bingli_need),
                text(sheet, R.id.ui_bingli_count), text(sheet, R.id.ui_bingli_type), text(sheet, R.id.ui_bingli_beizhu));
    }

    @Test
    public void planIsMadeWithAPdfAnApplianceCountAndCategory() throws IOException {
        CaseListActivity list = tile(centre(), "待出方案");
        waitForCases(list, "100002 100018");
        PlanActivity plan = plan(list, "100002", "制作方案");
        // The default true makes the check fail unless the extra is present and false.
        assertFalse(plan.getIntent().getBooleanExtra("isBohui", true));
        assertEquals("制定方案", text(plan, R.id.tv_title));

        // In upload mode, submitting with no file is refused with a toast.
        tapVisible(plan.findViewById(R.id.btn_switch_upload));
        tapVisible(plan.findViewById(R.id.btn_sure_fangan));
        waitForToast("请上传附件");
        tapVisible(plan.findViewById(R.id.uploadContentLayout));
        // A non-pdf file is refused before any upload.
        pick(plan, file("plan.txt"));
        waitForToast("请选择pdf文件格式");
        tapVisible(plan.findViewById(R.id.uploadContentLayout));
        pick(plan, file("plan-100002.pdf"));
        // The name shows only once the pdf upload has finished.
        waitFor("the uploaded file's name", () -> "plan-100002.pdf".equals(text(plan, R.id.tv_filename)));

        // In appliance mode the count becomes required.
        tapVisible(plan.findViewById(R.id.btn_switch_instrument));
        tapVisible(plan.findViewById(R.id.btn_sure_fangan));
        waitForToast("请填写矫治器数量");
        ((EditText) plan.findViewById(R.id.edit_count)).setText("3");
        tapVisible(plan.findViewById(R.id.instrumentStyleLayout));
        Intent[] asked = new Intent[1];
        // asked receives the intent that started the picker, so its result can be sent back to the
        // plan later.
        InstrumentStyleActivity style = openedFor(InstrumentStyleActivity.class, asked);
        // Only the first and third columns are tapped; 标准 appears in the label without a tap.
        tapItem(style.findViewById(R.id.oneList), "小颜盒");
        tapItem(style.findViewById(R.id.threeList), "双颌");
        tapVisible(style.findViewById(R.id.btn_choose));
        returnResult(style, plan, asked[0]);
        assertEquals("小颜盒-标准-双颌", text(plan, R.id.tv_style));

        ((EditText) plan.findViewById(R.id.makeRemarksET)).setText("加急制作");
        tapVisible(plan.findViewById(R.id.btn_sure_fangan));
        confirm("确认制作方案吗？");
        waitForToast("方案提交成功");
        // A successful submission closes the plan screen, and 100002 then leaves the list of cases
        // waiting for a plan.
        assertTrue(plan.isFinishing());
        waitForCases(list, "100018");

        String sheet = planSheet(list, "100002");
        // The file name gains an up-<digits>- prefix, the type is shown as 小颜盒、标准 双颌, and the
        // remark field ends empty although 加急制作 was typed.
        assertTrue(sheet, sheet.matches("up-\\d+-plan-100002\\.pdf\\|是\\|3\\|小颜盒、标准 双颌\\|"));
    }

    @Test
    public void rejectedPlanIsRemadeWithATemplateRemark() {
        CaseListActivity list = tile(centre(), "被驳回");
        PlanActivity plan = plan(list, "100004", "重制方案");
        // The default false makes the check fail unless the extra is present and true.
        assertTrue(plan.getIntent().getBooleanExtra("isBohui", false));
        assertEquals("重新制定方案", text(plan, R.id.tv_title));

        // For a remade plan the remark is required.
        tapVisible(plan.findViewById(R.id.btn_sure_fangan));
        waitForToast("请填写备注");
        tapVisible(plan.findViewById(R.id.tv_select));
        Intent[] asked = new Intent[1];
        SelectBeiZhuActivity templates = openedFor(SelectBeiZhuActivity.class, asked);
        RecyclerView rows = templates.findViewById(R.id.listview);
        // Without a search the picker lists three templates.
        waitFor("three templates", () -> column(rows, R.id.tv_beizhu).size() == 3);
        ((EditText) templates.findViewById(R.id.search_name)).setText("佩戴");
        // Typing 佩戴 keeps the two templates that contain it, in this order.
        waitFor("the matching templates", () -> column(rows, R.id.tv_beizhu).equals(
                java.util.Arrays.asList("每晚佩戴不少于8小时，配合肌功能训练", "白天佩戴2小时，夜间佩戴")));
        tapVisible(row(rows, "白天佩戴2小时，夜间佩戴").findViewById(R.id.tv_select));
        // Choosing a template closes the picker at once; its result reaches the plan only through
        // returnResult.
        assertTrue(templates.isFinishing());
        returnResult(templates, plan, asked[0]);
        assertEquals("白天佩戴2小时，夜间佩戴", text(plan, R.id.remarksET));

        tapVisible(plan.findViewById(R.id.btn_sure_fangan));
        confirm("确认制作方案吗？");
        waitForToast("方案提交成功");
        waitFor("the emptied list", () -> list.findViewById(R.id.tv_nodata).isShown());
        // Only the 否 flag and the chosen remark are filled in the sheet of a remade plan.
        assertEquals("|否|||白天佩戴2小时，夜间佩戴", planSheet(list, "100004"));
    }
}
