/*
 * Each test opens CaseListActivity from a home tile or menu entry for one role code. It then
 * checks which cases each filter or tab lists, which buttons each row shows, and which screen or
 * dialog each button starts. fromTile asserts the homeStatus extra the tile sent and then builds
 * the list from that same intent. Filters are tv_* text buttons, or TabLayout tabs for role
 * 500000, and each switch is followed by waitForCases before rows are read. Dialogs that would
 * change data are dismissed unconfirmed. The one exception is the reject in
 * businessRowsConfirmModifyAndSeeOrders, which goes through and drops the case from its queue.
 */
package com.welnelio.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.welnelio.controller.activity.CaseDetailActivity;
import com.welnelio.controller.activity.CaseListActivity;
import com.welnelio.controller.activity.MainActivity;
import com.welnelio.controller.activity.PatientLogActivity;
import com.welnelio.controller.activity.SeeDingHuoDanActivity;
import com.welnelio.controller.activity.agent.CreateOrderActivity;
import com.welnelio.controller.activity.agent.DingHuoDanDetailActivity;
import com.welnelio.controller.activity.agent.HuanHuoActivity;
import com.welnelio.controller.activity.business.SureDinghuoDanActivity;
import com.welnelio.controller.activity.center.PlanActivity;
import com.welnelio.controller.bean.ExchangBean;
import com.welnelio.stub.server.StubServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

/** The case list of each role's queues, from the home tiles. */
public class CaseListTest extends CaseSteps {

    /** Cases of the clinic manager's second clinic, older than the seed's, to fill a second page. */
    static void addCases(int n) {
        // Each added case has clinicId 2, doctorId 3003, latestStatus 9 and a single initial
        // visit, and is named 测试患者 plus its number.
        for (int i = 1; i <= n; i++) {
            StubServer.addRecord("cases", "caseId", "{\"caseName\":\"测试患者" + i + "\",\"caseAge\":\"8\","
                    + "\"caseGender\":\"1\",\"clinicId\":\"2\",\"doctorId\":\"3003\",\"latestStatus\":\"9\","
                    + "\"caseFeatures\":\"开颌\",\"isUrgent\":\"0\",\"remarks\":\"\",\"coreRemarks\":\"\","
                    + "\"createTime\":\"@-300\",\"caseUpdateTime\":\"@-300\",\"visits\":[{\"treatmentStatus\":\"0\"}]}");
        }
    }

    /**
     * getIntExtra falls back to 0, so a tile that sends no homeStatus fails the equality check for
     * any non-zero expected status.
     */
    static CaseListActivity fromTile(MainActivity main, String tile, int homeStatus) {
        tapHome(main, R.id.handle_listview, tile);
        Intent intent = startedIntent(CaseListActivity.class);
        assertEquals(homeStatus, intent.getIntExtra("homeStatus", 0));
        return Robolectric.buildActivity(CaseListActivity.class, intent).setup().get();
    }

    @Test
    public void clinicManagerFiltersSearchesAndPages() {
        // The 25 added cases and the manager's seeded cases together exceed one page.
        addCases(25);
        CaseListActivity list = fromTile(loginAs("200000"), "待处理", 1);
        RecyclerView rows = list.findViewById(R.id.data_list);
        waitForCases(rows, "100010");
        assertTrue(visibleTexts(row(rows, 0)).containsAll(Arrays.asList("吴欣怡", "9岁", "女", "待医生确认",
                "福田贝齿口腔门诊  黄磊", "初诊", "后牙反颌方案")));
        // Rows under the initial filter show none of the four action buttons.
        assertGone(row(rows, 0), R.id.btn_confirm, R.id.btn_bohui, R.id.btn_beizhu, R.id.btn_see_dinghuodan);
        // The active filter's text is coloured common_orange.
        assertEquals(list.getColor(R.color.common_orange), ((TextView) list.findViewById(R.id.tv_handle)).getCurrentTextColor());

        tapVisible(list.findViewById(R.id.tv_confirm));
        waitForCases(rows, "100001", "100002", "100003", "100005", "100006", "100008", "100019");
        ((EditText) list.findViewById(R.id.search_name)).setText("王");
        waitForCases(rows, "100002");
        ((EditText) list.findViewById(R.id.search_name)).setText("");
        waitForCases(rows, "100001", "100002", "100003", "100005", "100006", "100008", "100019");

        tapVisible(list.findViewById(R.id.tv_all));
        // 31 items are 30 cases plus the extra item. After scrolling to the end, 36 items are 35
        // cases plus the extra item, and the last case, 测试患者25, sits at index 34.
        waitFor("the first page", () -> rows.getAdapter().getItemCount() == 31);
        assertTrue(caseIds(rows).containsAll(Arrays.asList("100001", "100009", "100010", "100012")));
        scrollToEnd(rows);
        waitFor("the second page", () -> rows.getAdapter().getItemCount() == 36);
        assertEquals("测试患者25", text(row(rows, 34), R.id.tv_name));
        ((EditText) list.findViewById(R.id.search_name)).setText("测试患者2");
        waitFor("the search from its first page", () -> rows.getAdapter().getItemCount() == 8);
    }

    @Test
    public void agentRowButtonsOpenTheirScreens() {
        // This tile sends homeStatus 6 and starts on the tv_comlete filter.
        CaseListActivity list = fromTile(loginAs("300000"), "待出方案", 6);
        RecyclerView rows = list.findViewById(R.id.data_list);
        waitForCases(rows, "100002");
        assertTrue(list.findViewById(R.id.tv_comlete).isSelected());

        tapVisible(list.findViewById(R.id.tv_all));
        waitForCases(rows, "100008");
        // Under 全部, case 100008 hides create-order. Each of its other buttons, and the row itself,
        // starts a screen for that case, and startedFor checks the case id it was given.
        View row = caseRow(rows, "100008");
        assertEquals(View.GONE, row.findViewById(R.id.btn_create_dinghuodan).getVisibility());
        tapVisible(row.findViewById(R.id.btn_see_dinghuodan));
        startedFor(DingHuoDanDetailActivity.class, "100008");
        tapVisible(row.findViewById(R.id.tv_status));
        startedFor(PatientLogActivity.class, "100008");
        tapVisible(row.findViewById(R.id.tv_selecfangan));
        startedFor(PatientLogActivity.class, "100008");
        tapVisible(row);
        startedFor(CaseDetailActivity.class, "100008");
        // Confirming receipt only opens a confirm dialog, which is dismissed so the case stays
        // put.
        tapVisible(row.findViewById(R.id.btn_queren_shouhuo));
        assertEquals("确认收货吗？", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.ui_custom_title));
        ShadowDialog.getLatestDialog().dismiss();

        tapVisible(list.findViewById(R.id.tv_handle));
        waitForCases(rows, "100005", "100019");
        // Under the handle filter the row hides the receipt button, and create-order starts
        // CreateOrderActivity.
        row = caseRow(rows, "100005");
        assertEquals(View.GONE, row.findViewById(R.id.btn_queren_shouhuo).getVisibility());
        tapVisible(row.findViewById(R.id.btn_create_dinghuodan));
        startedFor(CreateOrderActivity.class, "100005");
    }

    @Test
    public void centreTabsRowActionsAndAfterSalesReview() {
        // main is kept so the after-sales tile can be opened later from the same login.
        MainActivity main = loginAs("500000");
        CaseListActivity list = fromTile(main, "待拒绝", 7);
        RecyclerView rows = list.findViewById(R.id.data_list);
        TabLayout tabs = list.findViewById(R.id.layout_tab);
        waitForCases(rows, "100003");
        // The 待拒绝 tile selects the tab with the same text.
        assertEquals("待拒绝", tabs.getTabAt(tabs.getSelectedTabPosition()).getText());
        View row = caseRow(rows, "100003");
        assertTrue(visibleTexts(row).containsAll(Arrays.asList("方案中心备注:资料不全", "销售：张伟", "加急")));
        assertGone(row, R.id.btn_confirm, R.id.btn_bohui, R.id.btn_see_dinghuodan);
        // The remark dialog opens prefilled with the existing centre remark; it is dismissed
        // without saving.
        tapVisible(row.findViewById(R.id.btn_beizhu));
        Dialog remark = ShadowDialog.getLatestDialog();
        assertEquals("资料不全", text(remark.getWindow().getDecorView(), R.id.inputET));
        remark.dismiss();
        tapVisible(row.findViewById(R.id.btn_jiaji));
        assertEquals("确认加急吗？", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.ui_custom_title));
        ShadowDialog.getLatestDialog().dismiss();

        tapVisible(tabs.getTabAt(1).view);
        waitForCases(rows, "100002", "100018");
        row = caseRow(rows, "100002");
        tapVisible(row.findViewById(R.id.btn_makefangan));
        // Making a plan from tab 1 is not rework after a rejection, so isBohui must be false. The
        // default of true makes a missing extra fail.
        assertEquals(false, startedFor(PlanActivity.class, "100002").getBooleanExtra("isBohui", true));
        tapVisible(row.findViewById(R.id.btn_upload_center));
        // Uploading opens the system content picker with ACTION_GET_CONTENT.
        assertEquals(Intent.ACTION_GET_CONTENT, nextStarted().getAction());

        tapVisible(tabs.getTabAt(5).view);
        waitForCases(rows, "100012");
        tapVisible(caseRow(rows, "100012").findViewById(R.id.btn_chongzhi));
        assertEquals("确定终诊重置吗？", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.ui_custom_title));
        ShadowDialog.getLatestDialog().dismiss();

        tapVisible(tabs.getTabAt(6).view);
        // Tab 6 lists every case once: 21 items hold 20 distinct case ids, so no case repeats.
        waitFor("every case once", () -> rows.getAdapter().getItemCount() == 21);
        assertEquals(20, caseIds(rows).stream().distinct().count());

        tapVisible(tabs.getTabAt(7).view);
        waitForCases(rows, "100009", "100013");
        // Under tab 7 neither after-sales case offers the urgent button.
        assertGone(caseRow(rows, "100009"), R.id.btn_jiaji);
        assertGone(caseRow(rows, "100013"), R.id.btn_jiaji);
        ((EditText) list.findViewById(R.id.search_name)).setText("何");
        waitForCases(rows, "100013");
        row = caseRow(rows, "100013");
        assertEquals("审核", text(row, R.id.btn_log));
        assertEquals("待方案中心审核", text(row, R.id.tv_status));
        // Here btn_log reads 审核 and starts HuanHuoActivity in review mode, carrying after-sales
        // record 6002 as a Serializable extra.
        tapVisible(row.findViewById(R.id.btn_log));
        Intent review = startedIntent(HuanHuoActivity.class);
        assertTrue(review.getBooleanExtra("isShenhe", false));
        assertEquals("6002", ((ExchangBean.DataDTO.RecordsDTO) review.getSerializableExtra("recordsDTO")).getRecordId());

        // The 售后审核 tile also sends homeStatus 6 and lists the same two cases with the same review
        // button.
        RecyclerView reviews = fromTile(main, "售后审核", 6).findViewById(R.id.data_list);
        waitForCases(reviews, "100009", "100013");
        assertEquals("审核", text(caseRow(reviews, "100013"), R.id.btn_log));
    }

    @Test
    public void businessRowsConfirmModifyAndSeeOrders() {
        // This tile sends homeStatus 3.
        CaseListActivity list = fromTile(loginAs("600000"), "待发货", 3);
        RecyclerView rows = list.findViewById(R.id.data_list);
        waitForCases(rows, "100007", "100016");
        View row = caseRow(rows, "100016");
        // In this queue rows offer amount modification, started with isModify true, rather than
        // order confirmation.
        assertEquals(View.GONE, row.findViewById(R.id.btn_sure_dinghuodan).getVisibility());
        tapVisible(row.findViewById(R.id.btn_xiugaijine));
        assertTrue(startedFor(SureDinghuoDanActivity.class, "100016").getBooleanExtra("isModify", false));
        tapVisible(row.findViewById(R.id.btn_see_dinghuodan));
        startedFor(DingHuoDanDetailActivity.class, "100016");

        tapVisible(list.findViewById(R.id.tv_handle));
        waitForCases(rows, "100006", "100020");
        row = caseRow(rows, "100006");
        assertEquals(View.GONE, row.findViewById(R.id.btn_xiugaijine).getVisibility());
        // Under the handle filter, confirm starts SureDinghuoDanActivity with isModify false, and
        // the modify button is hidden.
        tapVisible(row.findViewById(R.id.btn_sure_dinghuodan));
        assertEquals(false, startedFor(SureDinghuoDanActivity.class, "100006").getBooleanExtra("isModify", false));
        assertGone(row, R.id.btn_confirm, R.id.btn_see_dinghuodan);
        tapVisible(row.findViewById(R.id.btn_bohui));
        // BusinessSteps.remark types the reason and confirms. After the 已驳回 toast only 100020
        // remains, so case 100006 has left the queue.
        BusinessSteps.remark("价格待核实");
        waitForToast("已驳回");
        waitForCases(rows, "100020");
    }

    @Test
    public void factoryListFromItsMenuAndShipButton() {
        MainActivity main = loginAs("700000");
        // Role 700000 reaches the list from its menu's 患者管理 entry, which sends homeStatus 3.
        tapHome(main, R.id.mywork_listview, "患者管理");
        Intent intent = startedIntent(CaseListActivity.class);
        assertEquals(3, intent.getIntExtra("homeStatus", 0));
        CaseListActivity list = Robolectric.buildActivity(CaseListActivity.class, intent).setup().get();
        RecyclerView rows = list.findViewById(R.id.data_list);
        // All 21 items show at once, and the 全部 filter is hidden for this role.
        waitFor("every case", () -> rows.getAdapter().getItemCount() == 21);
        assertEquals(View.GONE, list.findViewById(R.id.tv_all).getVisibility());

        tapVisible(list.findViewById(R.id.tv_handle));
        waitForCases(rows, "100007", "100016");
        View row = caseRow(rows, "100007");
        assertTrue(visibleTexts(row).contains("销售：张伟"));
        // Ship starts SeeDingHuoDanActivity for 100007. Under the confirm filter, 100008 has no
        // ship button.
        tapVisible(row.findViewById(R.id.btn_fahuo));
        startedFor(SeeDingHuoDanActivity.class, "100007");
        tapVisible(list.findViewById(R.id.tv_confirm));
        waitForCases(rows, "100008");
        assertEquals(View.GONE, caseRow(rows, "100008").findViewById(R.id.btn_fahuo).getVisibility());
    }

    @Test
    public void salesQueueShowsAgentAndSalesman() {
        // This tile sends homeStatus 7, and the list starts on 全部.
        CaseListActivity list = fromTile(loginAs("400000"), "待发/收货", 7);
        RecyclerView rows = list.findViewById(R.id.data_list);
        waitForCases(rows, "100007", "100008");
        assertTrue(list.findViewById(R.id.tv_all).isSelected());
        assertTrue(visibleTexts(caseRow(rows, "100008")).containsAll(Arrays.asList(
                "经销商：深圳启明医疗器械有限公司", "业务员： 林小东")));
        // A row with no salesman shows 无 after the label.
        assertTrue(visibleTexts(caseRow(rows, "100007")).contains("业务员： 无"));
    }
}
