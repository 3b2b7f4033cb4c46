/*
 * Drives the factory-side screens end to end through the ScreenSteps helpers: purchase-order
 * shipping from the case list and from 订货单管理, the exchange review chain across four roles, and
 * product-order shipping. Each test logs in, opens a screen, acts on a row found by its text, then
 * reloads or switches tab and checks the row's new state. The exchange tests share the static
 * exchanges field: review sets it, and rowAfterReview and businessPassesExchange read it, so
 * review must run first in each of them.
 */
package com.welnelio.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.helper.scan.custom.CaptureActivity;
import com.welnelio.controller.activity.CaseListActivity;
import com.welnelio.controller.activity.MainActivity;
import com.welnelio.controller.activity.SeeDingHuoDanActivity;
import com.welnelio.controller.activity.agent.DingDanActivity;
import com.welnelio.controller.activity.agent.DingHuoDanActivity;
import com.welnelio.controller.activity.agent.ExchangeManagerActivity;
import com.welnelio.controller.activity.agent.HuanHuoActivity;
import com.welnelio.controller.activity.center.InstrumentStyleActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The factory's jobs, run from the factory's home. */
public class FactoryJobsTest extends ScreenSteps {

    /** A case waiting for shipment opens its purchase order, which ships with the typed number. */
    @Test
    public void shipsPurchaseOrderOfCaseWithTypedNumber() {
        MainActivity main = loginAs("700000");
        openTile(main, "待发货");
        CaseListActivity list = opened(CaseListActivity.class);
        rowsShowing(list, R.id.data_list, "钱多多", "赵俊杰");
        // Both case names must be listed before the shipping button of the 赵俊杰 row is tapped.
        click(rowWith(list, R.id.data_list, "赵俊杰").findViewById(R.id.btn_fahuo));
        SeeDingHuoDanActivity order = opened(SeeDingHuoDanActivity.class);
        waitFor("the order", () -> text(order, R.id.tv_agentname).equals("广州康华贸易有限公司"));
        assertEquals("加急生产", text(order, R.id.tv_swbeizhu));
        assertEquals("M软质", text(order, R.id.tv_jiaozhiqi_name));
        // The tv_danjia view must stay hidden on this order screen for this login.
        assertEquals(View.GONE, order.findViewById(R.id.tv_danjia).getVisibility());

        click(order.findViewById(R.id.tv_sure));
        Dialog sheet = dialog();
        // Confirming with no number typed must raise the toast and ship nothing.
        click(sheet.findViewById(R.id.ensureBtn));
        waitForToast("请输入发货单号");
        type(sheet, R.id.edit_danhao, "SF7000000001");
        type(sheet, R.id.inputET, "两副同箱");
        click(sheet.findViewById(R.id.ensureBtn));
        waitForToast("发货成功");
        assertTrue(order.isFinishing());
        // The shipped case leaves this tab, and after tv_confirm switches tabs it shows up again
        // with status 待收货.
        waitGone(list, R.id.data_list, "赵俊杰");
        click(list.findViewById(R.id.tv_confirm));
        // The pipes around 待收货 make it match a whole shown text, not a fragment of a longer one.
        rowWith(list, R.id.data_list, "赵俊杰", "|待收货|");
    }

    /**
     * The purchase-order list receives an impression (取消 in the confirm dialog keeps it waiting),
     * then ships an order with a scanned number; a code of another carrier is refused.
     */
    @Test
    public void purchaseOrderListReceivesImpressionAndShipsScannedNumber() {
        MainActivity main = loginAs("700000");
        openMenu(main, "订货单管理");
        DingHuoDanActivity list = opened(DingHuoDanActivity.class);
        View row = rowWith(list, R.id.list_dinghuodan_list, "100007");
        assertTrue(shown(row).contains("|收牙模|"));
        assertTrue(shown(rowWith(list, R.id.list_dinghuodan_list, "100016")).contains("|发货|"));
        click(row.findViewById(R.id.btn_shouyamo));
        Dialog confirm = dialog();
        // shown joins the dialog's texts, each followed by a pipe, so this checks the question and
        // both buttons in order.
        assertEquals("确认收货吗？|取消|确定|", shown(confirm));
        // Cancelling must close the dialog and leave the order unreceived, which the reload below
        // confirms.
        click(confirm.findViewById(R.id.ui_custom_negative));
        assertFalse(confirm.isShowing());
        click(list.findViewById(R.id.tv_confirm));
        rowWith(list, R.id.list_dinghuodan_list, "100007", "|收牙模|");
        click(rowWith(list, R.id.list_dinghuodan_list, "100007").findViewById(R.id.btn_shouyamo));
        click(dialog().findViewById(R.id.ui_custom_positive));
        waitForToast("收货成功");
        click(list.findViewById(R.id.tv_confirm));
        // After the reload the row must no longer offer 收牙模 anywhere in its texts.
        waitFor("the list reloads", () -> !shown(rowWith(list, R.id.list_dinghuodan_list, "100007")).contains("收牙模"));

        click(rowWith(list, R.id.list_dinghuodan_list, "100007").findViewById(R.id.btn_fahuo));
        Dialog sheet = dialog();
        // Camera permission is granted first, so that the scan tap can go on to start
        // CaptureActivity.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        click(sheet.findViewById(R.id.layout_saoma));
        Intent scan = startedIntent(CaptureActivity.class);
        // A scan result that does not start with SF must be refused with a toast.
        deviceReturns(list, scan, new Intent().putExtra("result", "JD0001"));
        assertEquals("仅支持顺丰快递", ShadowToast.getTextOfLatestToast());
        click(sheet.findViewById(R.id.layout_saoma));
        // From this scanned link only the quoted SF7000000002 lands in the number field, as the
        // next assertion checks.
        deviceReturns(list, startedIntent(CaptureActivity.class),
                new Intent().putExtra("result", "https://x.example/?p='SF7000000002','k6dd'"));
        assertEquals("SF7000000002", text(sheet.getWindow().getDecorView(), R.id.edit_danhao));
        click(sheet.findViewById(R.id.ensureBtn));
        waitForToast("发货成功");
        assertFalse(sheet.isShowing());
        waitGone(list, R.id.list_dinghuodan_list, "100007");
        // The shipped order is looked up on the tv_comlete tab by its express number.
        click(list.findViewById(R.id.tv_comlete));
        assertTrue(shown(rowWith(list, R.id.list_dinghuodan_list, "快递单号:SF7000000002")).contains("|100007|已发货|"));
    }

    /** Logs in as the role, opens 换货管理 and taps the review button of the case's exchange. */
    private static HuanHuoActivity review(String role, String caseId, String status, String button) {
        // Logs in, finds the exchange row by 病历：caseId and status, checks its button text, opens
        // the review screen and waits for the request to load.
        MainActivity main = loginAs(role);
        openMenu(main, "换货管理");
        ExchangeManagerActivity list = opened(ExchangeManagerActivity.class);
        View row = rowWith(list, R.id.clinic_listview, "病历：" + caseId, status);
        assertEquals(button, text(row, R.id.tv_shenhe));
        click(row.findViewById(R.id.tv_shenhe));
        HuanHuoActivity review = opened(HuanHuoActivity.class);
        // An empty clinic name means the request details have not arrived yet.
        waitFor("the request", () -> !text(review, R.id.tv_clinincname).isEmpty());
        // rowAfterReview reads this list later, so it has to be stored before the review screen is
        // returned.
        exchanges = list;
        return review;
    }

    /**
     * The exchange list from the latest review call; it is static, so each test sets it again by
     * calling review.
     */
    private static ExchangeManagerActivity exchanges;

    /** After the review the list reloads and the exchange's row shows the text. */
    private static String rowAfterReview(HuanHuoActivity review, String caseId, String text) {
        // The review screen must have finished on its own after the dialog was confirmed.
        assertTrue(review.isFinishing());
        // All rows are joined with # so the wait ends once the text shows up in any row; the row
        // is then matched by both the case and that text.
        waitFor("the list shows " + text, () -> String.join("#", shownRows(exchanges.findViewById(R.id.clinic_listview)))
                .contains(text));
        return shown(rowWith(exchanges, R.id.clinic_listview, "病历：" + caseId, text));
    }

    /** Factory: an exchange at 待厂家发货 ships with an express number, which must be given. */
    @Test
    public void factoryShipsExchangeWithExpressNumber() {
        HuanHuoActivity review = review("700000", "100009", "待厂家发货", "发货");
        assertEquals("M/", text(review, R.id.tv_jiaozhiqi_type));
        click(review.findViewById(R.id.btn_sure));
        Dialog sheet = dialog();
        // The factory's shipping sheet must carry this title.
        assertEquals("发货信息", text(sheet.getWindow().getDecorView(), R.id.titleTV));
        click(sheet.findViewById(R.id.ensureBtn));
        waitForToast("请输入发货单号");
        type(sheet, R.id.edit_danhao, "SF7000000003");
        type(sheet, R.id.inputET, "补发一副");
        click(sheet.findViewById(R.id.ensureBtn));
        waitForToast("操作成功");
        String row = rowAfterReview(review, "100009", "快递单号：SF7000000003");
        // After shipping, the row must show the 待收货 status and also offer 替换单号.
        assertTrue(row, row.contains("|待收货|") && row.contains("|替换单号|"));
    }

    /** Sales: 驳回 with a reason rejects the exchange. */
    @Test
    public void salesRejectsExchange() {
        HuanHuoActivity review = review("400000", "100009", "待销售审核", "审核");
        // btn_cancel opens the rejection sheet titled 驳回原因.
        click(review.findViewById(R.id.btn_cancel));
        Dialog sheet = dialog();
        assertEquals("驳回原因", text(sheet.getWindow().getDecorView(), R.id.titleTV));
        type(sheet, R.id.inputET, "照片不清楚");
        click(sheet.findViewById(R.id.ensureBtn));
        waitForToast("已驳回");
        assertTrue(rowAfterReview(review, "100009", "已驳回").contains("|已驳回|"));
    }

    /** Plan centre: picks the appliance category and passes with the plan note, which the list then shows. */
    @Test
    public void centrePassesExchangeWithCategoryAndPlanNote() {
        HuanHuoActivity review = review("500000", "100013", "待方案中心审核", "审核");
        // The plan section is visible only at this review stage.
        assertEquals(View.VISIBLE, review.findViewById(R.id.layout_fangan_shenhe).getVisibility());
        click(review.findViewById(R.id.tv_fenlei_detail));
        Intent request = startedIntent(InstrumentStyleActivity.class);
        // The category screen is built from the intent that was started, so the request extras
        // carry over.
        InstrumentStyleActivity style = Robolectric.buildActivity(InstrumentStyleActivity.class, request).setup().get();
        ListView one = style.findViewById(R.id.oneList);
        // The category screen must first load three top-level entries; picking index 1 in the
        // second and third lists then gives 嘟嘟嘴-M-硬质.
        waitFor("the categories", () -> one.getAdapter().getCount() == 3);
        pick(style.findViewById(R.id.twoList), 1);
        pick(style.findViewById(R.id.threeList), 1);
        click(style.findViewById(R.id.btn_choose));
        // Feeds the picker's result back to the review screen as the reply to the captured
        // request.
        returnResult(style, review, request);
        assertEquals("嘟嘟嘴-M-硬质", text(review, R.id.tv_fenlei_detail));
        type(review.getWindow().getDecorView(), R.id.edit_input_fangan, "按M号硬质制作");
        click(review.findViewById(R.id.btn_sure));
        Dialog sheet = dialog();
        // The note typed on the review screen must already fill the sheet's input.
        assertEquals("按M号硬质制作", text(sheet.getWindow().getDecorView(), R.id.inputET));
        click(sheet.findViewById(R.id.ensureBtn));
        waitForToast("操作成功");
        String row = rowAfterReview(review, "100013", "备注：按M号硬质制作");
        assertTrue(row, row.contains("|待商务复核|"));
    }

    /** Business: 复核 passes the exchange on to the factory. */
    @Test
    public void businessPassesExchange() {
        HuanHuoActivity review = review("600000", "100012", "待商务复核", "复核");
        // The reject button is hidden for this role, so the only choice is to pass.
        assertEquals(View.GONE, review.findViewById(R.id.btn_cancel).getVisibility());
        click(review.findViewById(R.id.btn_sure));
        Dialog sheet = dialog();
        assertEquals("商务备注", text(sheet.getWindow().getDecorView(), R.id.titleTV));
        type(sheet.getWindow().getDecorView(), R.id.inputET, "请加急发货");
        click(sheet.findViewById(R.id.ensureBtn));
        waitForToast("操作成功");
        assertTrue(rowAfterReview(review, "100012", "待厂家发货").contains("|待厂家发货|"));
        // the business remark is kept with the exchange
        click(rowWith(exchanges, R.id.clinic_listview, "病历：100012", "待厂家发货").findViewById(R.id.tv_see));
        HuanHuoActivity seen = opened(HuanHuoActivity.class);
        waitFor("the business remark", () -> "请加急发货".equals(text(seen, R.id.edit_beizhu_s)));
    }

    /** A paid product order waiting for shipment ships with its express number, which must be given. */
    @Test
    public void shipsProductOrderWithExpressNumber() {
        MainActivity main = loginAs("700000");
        openMenu(main, "订单管理");
        DingDanActivity list = opened(DingDanActivity.class);
        // Both orders must appear before the order to ship, 7004, is chosen by its 发货 button.
        rowsShowing(list, R.id.list_dinghuodan_list, "订单号：7001", "订单号：7003");
        click(rowWith(list, R.id.list_dinghuodan_list, "订单号：7004", "发货").findViewById(R.id.btn_fahuo));
        Dialog sheet = dialog();
        click(sheet.findViewById(R.id.ensureBtn));
        waitForToast("请输入发货单号");
        // Leaving the number empty must keep the sheet open.
        assertTrue(sheet.isShowing());
        type(sheet, R.id.edit_danhao, "SF7000000004");
        click(sheet.findViewById(R.id.ensureBtn));
        waitForToast("发货成功");
        assertFalse(sheet.isShowing());
        // 7004 was the only order to ship here, so shipping it empties the tab and tv_nodata
        // appears.
        waitFor("the list of orders to ship empties", () -> list.findViewById(R.id.tv_nodata).getVisibility() == View.VISIBLE);
        click(list.findViewById(R.id.tv_daishouhuo));
        // The row is matched by a shipping time beginning with 20, which shows it has been
        // shipped, and it must no longer offer 发货.
        String row = shown(rowWith(list, R.id.list_dinghuodan_list, "订单号：7004", "发货时间：20"));
        assertFalse(row, row.contains("|发货|"));
    }
}
