/*
 * Tests follow a case's purchase orders, from the case lists and from the order lists, and then
 * check how ship dialogs fill their express number from scanned codes. order reads ten text fields
 * of the order detail screen into a list, so a whole order compares in one assertEquals. scan
 * grants the camera, taps the dialog's scan button, builds the scanner from the intent the app
 * started, feeds it a code, and hands the scanner's result back to the calling activity. The
 * accepted codes depend on the dialog: the case ship dialog takes SF and JDVA numbers, the
 * purchase order dialog only SF numbers, and the product order dialog rejects a bare SF number but
 * takes a JDVA one.
 */
package com.welnelio.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.helper.scan.custom.CaptureActivity;
import com.welnelio.controller.activity.CaseListActivity;
import com.welnelio.controller.activity.MainActivity;
import com.welnelio.controller.activity.PatientLogActivity;
import com.welnelio.controller.activity.PatientManagerActivity;
import com.welnelio.controller.activity.SeeDingHuoDanActivity;
import com.welnelio.controller.activity.agent.DingDanActivity;
import com.welnelio.controller.activity.agent.DingHuoDanActivity;
import com.welnelio.controller.activity.agent.DingHuoDanDetailActivity;
import com.welnelio.controller.activity.sale.SFActivity;
import com.welnelio.stub.server.StubServer;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;

/** A case's purchase orders, logistics traces and express numbers by scan. */
public class CaseOrderTest extends CaseSteps {

    static List<String> order(DingHuoDanDetailActivity screen) {
        // The fields are read in a fixed order that matches the expected lists in the tests below.
        return Arrays.asList(text(screen, R.id.tv_company_name), text(screen, R.id.tv_person_name),
                text(screen, R.id.tv_des), text(screen, R.id.kehu_name), text(screen, R.id.chanpin_name),
                text(screen, R.id.danjia), text(screen, R.id.zongjia), text(screen, R.id.dinghuo_count),
                text(screen, R.id.tv_fapiao_type), text(screen, R.id.tv_status));
    }

    @Test
    public void agentSeesACasesOrdersByCaseAndByTheirId() {
        // Adds a second order for case 100008, of 3 units at 2900. The detail lists it first, with
        // total 8700.00 = 3 × 2900.
        StubServer.addRecord("purchaseOrders", "id", "{\"caseId\":\"100008\",\"agentId\":\"2001\",\"goodsNumber\":3,"
                + "\"goodsPrice\":\"2900\",\"expressStatus\":\"1\",\"payStatus\":\"1\",\"isSend\":\"1\",\"exchangeGoods\":\"0\","
                + "\"contactsUser\":\"林小东\",\"contactsPhone\":\"13700001101\",\"province\":\"440000\",\"city\":\"440300\","
                + "\"area\":\"440304\",\"receivingAddress\":\"福华路99号\",\"invoicingType\":\"2\",\"applianceNameOne\":\"嘟嘟嘴-L\","
                + "\"createTime\":\"@-18\"}");
        MainActivity main = loginAs("300000");
        tapHome(main, R.id.mywork_listview, "患者管理");
        PatientManagerActivity patients = opened(PatientManagerActivity.class);
        RecyclerView rows = patients.findViewById(R.id.data_list);
        waitFor("the agent's cases", () -> rows.getAdapter().getItemCount() == 11);
        tapVisible(caseRow(rows, "100008").findViewById(R.id.btn_see_dinghuodan));
        DingHuoDanDetailActivity byCase = opened(DingHuoDanDetailActivity.class);
        assertEquals("100008", byCase.getIntent().getStringExtra("caseId"));
        RecyclerView entries = byCase.findViewById(R.id.listview_title);
        waitFor("the case's two orders", () -> entries.getAdapter() != null && entries.getAdapter().getItemCount() == 2);
        assertEquals(Arrays.asList("订货单位：深圳启明医疗器械有限公司", "联系人：林小东", "发货目的地：广东省-深圳市-福田区-福华路99号",
                "孙悦", "嘟嘟嘴-L", "2900", "8700.00", "3", "增值税专用发票", "状态：未付款"), order(byCase));
        // Tapping the second row of the listview_title list switches the detail to the seeded
        // order of 1 unit at 2600.
        tapVisible(row(entries, 1));
        assertEquals(Arrays.asList("订货单位：深圳启明医疗器械有限公司", "联系人：陈志强", "发货目的地：广东省-深圳市-南山区-科技园南路1号",
                "孙悦", "嘟嘟嘴-L", "2600", "2600.00", "1", "普通发票", "状态：已付款"), order(byCase));

        tapHome(main, R.id.mywork_listview, "订货单管理");
        DingHuoDanActivity orders = opened(DingHuoDanActivity.class);
        RecyclerView list = orders.findViewById(R.id.list_dinghuodan_list);
        waitFor("the purchase orders", () -> list.getAdapter().getItemCount() > 1);
        View po = null;
        // The loop stops before the last item and keeps the row whose tv_gender shows the express
        // number.
        for (int i = 0; i < list.getAdapter().getItemCount() - 1 && po == null; i++) {
            po = "快递单号:SF1300000000001".equals(text(row(list, i), R.id.tv_gender)) ? row(list, i) : null;
        }
        tapVisible(po.findViewById(R.id.btn_log));
        DingHuoDanDetailActivity byId = opened(DingHuoDanDetailActivity.class);
        // Opened from the order list, the detail is keyed by the id extra, and its destination
        // shows only the street, unlike the view opened by case.
        assertEquals("5003", byId.getIntent().getStringExtra("id"));
        waitFor("the order", () -> text(byId, R.id.kehu_name).equals("孙悦"));
        assertEquals(Arrays.asList("订货单位：深圳启明医疗器械有限公司", "联系人：陈志强", "发货目的地：科技园南路1号",
                "孙悦", "嘟嘟嘴-L", "2600", "2600.00", "1", "普通发票", "状态：已付款"), order(byId));

        // Tapping the express number text opens the trace, which must reach two steps.
        tapVisible(po.findViewById(R.id.tv_gender));
        SFActivity sf = opened(SFActivity.class);
        ListView steps = sf.findViewById(R.id.list_log);
        waitFor("the trace", () -> steps.getAdapter() != null && steps.getAdapter().getCount() == 2);
    }

    @Test
    public void businessSeesACasesOrderOrLearnsThereIsNone() {
        // Adds a case at latestStatus 5 with a follow-up and no order, expected to appear as
        // 100021 in the 经销商待确认 queue.
        StubServer.addRecord("cases", "caseId", "{\"caseName\":\"测试患者\",\"clinicId\":\"1\",\"doctorId\":\"3002\","
                + "\"latestStatus\":\"5\",\"createTime\":\"@-300\",\"visits\":[{\"treatmentStatus\":\"0\"},{\"treatmentStatus\":\"1\"}]}");
        tapHome(loginAs("600000"), R.id.handle_listview, "经销商待确认");
        RecyclerView rows = opened(CaseListActivity.class).findViewById(R.id.data_list);
        waitForCases(rows, "100005", "100017", "100019", "100021");
        tapVisible(caseRow(rows, "100021").findViewById(R.id.btn_see_dinghuodan));
        opened(DingHuoDanDetailActivity.class);
        // With no order for the case, the detail shows the 暂未查询到数据 toast.
        waitForToast("暂未查询到数据");

        // The list activity is reached through the RecyclerView's context in order to switch
        // filters.
        tapVisible(((CaseListActivity) rows.getContext()).findViewById(R.id.tv_comlete));
        waitForCases(rows, "100007", "100016");
        tapVisible(caseRow(rows, "100016").findViewById(R.id.btn_see_dinghuodan));
        DingHuoDanDetailActivity byCase = opened(DingHuoDanDetailActivity.class);
        waitFor("the order", () -> text(byCase, R.id.kehu_name).equals("钱多多"));
        assertEquals(Arrays.asList("订货单位：杭州和润医疗科技有限公司", "联系人：钱进", "发货目的地：浙江省-杭州市-西湖区-文三路66号",
                "钱多多", "塑贝美-标准", "2700", "2700.00", "1", "普通发票", "状态：已付款"), order(byCase));
    }

    /** Taps the dialog's scan button, reads the code with the scanner stand-in and hands its result back. */
    static void scan(Activity caller, Dialog dialog, String code) {
        // Granting CAMERA first lets the tap go on to start the scanner.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        tapVisible(dialog.findViewById(R.id.layout_saoma));
        Intent intent = startedIntent(CaptureActivity.class);
        assertEquals("扫描顺丰二维码", intent.getStringExtra("key_title"));
        // The scanner must be asked for a single scan; the default of true makes a missing extra
        // fail.
        assertFalse(intent.getBooleanExtra("key_continuous_scan", true));
        CaptureActivity scanner = org.robolectric.Robolectric.buildActivity(CaptureActivity.class, intent).setup().get();
        scanner.onScanned(code);
        // receiveResult delivers the scanner's result code and intent to caller as the answer to
        // the same request intent, and that answer fills the dialog's express field.
        shadowOf(caller).receiveResult(intent, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
    }

    static String express(Dialog dialog) {
        return ((EditText) dialog.findViewById(R.id.edit_danhao)).getText().toString();
    }

    @Test
    public void factoryScansTheExpressNumberShipsAndTheTraceFollows() {
        MainActivity main = loginAs("700000");
        tapHome(main, R.id.handle_listview, "待发货");
        CaseListActivity list = opened(CaseListActivity.class);
        RecyclerView rows = list.findViewById(R.id.data_list);
        waitForCases(rows, "100007", "100016");
        tapVisible(caseRow(rows, "100016").findViewById(R.id.btn_fahuo));
        SeeDingHuoDanActivity ship = opened(SeeDingHuoDanActivity.class);
        waitFor("the order", () -> text(ship, R.id.tv_agentname).equals("杭州和润医疗科技有限公司"));
        tapVisible(ship.findViewById(R.id.tv_sure));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Confirming with no number only shows the 请输入发货单号 toast.
        tapVisible(dialog.findViewById(R.id.ensureBtn));
        waitForToast("请输入发货单号");

        // A YT code is refused with a toast and leaves the field empty. A JDVA number is taken
        // whole. From the URL code, the SF number between the quotes after p= is extracted.
        scan(ship, dialog, "YT9876543210");
        waitForToast("仅支持顺丰或京东快递快递");
        assertEquals("", express(dialog));
        scan(ship, dialog, "JDVA00012345678");
        assertEquals("JDVA00012345678", express(dialog));
        scan(ship, dialog, "https://ucmp.sf-express.com/?p='SF1400000000016','k6a");
        assertEquals("SF1400000000016", express(dialog));
        tapVisible(dialog.findViewById(R.id.ensureBtn));
        waitForToast("发货成功");

        // After shipping, 100016 leaves the handle queue and appears under confirm, and its log's
        // first entry carries the scanned number.
        waitForCases(rows, "100007");
        tapVisible(list.findViewById(R.id.tv_confirm));
        waitForCases(rows, "100008", "100016");
        tapVisible(caseRow(rows, "100016").findViewById(R.id.tv_status));
        PatientLogActivity log = opened(PatientLogActivity.class);
        ListView entries = log.findViewById(R.id.list_log);
        waitFor("the shipment in the log", () -> entries.getAdapter().getCount() == 2);
        View shipped = entry(entries, 0);
        assertTrue(visibleTexts(shipped).containsAll(Arrays.asList("厂家已发货", "快递单号:SF1400000000016")));
        tapVisible(shipped.findViewById(R.id.tv_seewuliu));
        SFActivity sf = opened(SFActivity.class);
        ListView steps = sf.findViewById(R.id.list_log);
        waitFor("the trace", () -> steps.getAdapter() != null);
        assertEquals("顺丰速运 已收取快件", text(entry(steps, 0), R.id.tv_content));
    }

    @Test
    public void purchaseOrdersTakeOnlySfCodesAndProductOrdersRejectCutCodes() {
        MainActivity main = loginAs("700000");
        tapHome(main, R.id.mywork_listview, "订货单管理");
        DingHuoDanActivity orders = opened(DingHuoDanActivity.class);
        RecyclerView list = orders.findViewById(R.id.list_dinghuodan_list);
        View[] po = new View[1];
        // po is a one-element array so the lambda can store the row. rowShowing returns null while
        // the list changes, so waitFor keeps trying.
        waitFor("an order to ship", () -> (po[0] = rowShowing(list, R.id.btn_fahuo)) != null);
        tapVisible(po[0].findViewById(R.id.btn_fahuo));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The purchase order dialog refuses a JDVA number but takes an SF number.
        scan(orders, dialog, "JDVA00012345678");
        waitForToast("仅支持顺丰快递");
        assertEquals("", express(dialog));
        scan(orders, dialog, "SF1400000000017");
        assertEquals("SF1400000000017", express(dialog));
        // The dialog is dismissed without shipping.
        dialog.dismiss();

        tapHome(main, R.id.mywork_listview, "订单管理");
        DingDanActivity products = opened(DingDanActivity.class);
        RecyclerView productList = products.findViewById(R.id.list_dinghuodan_list);
        View[] order = new View[1];
        waitFor("a product order to ship", () -> (order[0] = rowShowing(productList, R.id.btn_fahuo)) != null);
        tapVisible(order[0].findViewById(R.id.btn_fahuo));
        dialog = ShadowDialog.getLatestDialog();
        // The product order dialog refuses an SF number with 不支持该二维码 but takes a JDVA number.
        scan(products, dialog, "SF1400000000018");
        waitForToast("不支持该二维码");
        scan(products, dialog, "JDVA00012345679");
        assertEquals("JDVA00012345679", express(dialog));
    }

    /**
     * Returns the first row, skipping the last item, whose given button is VISIBLE.
     */
    static View rowShowing(RecyclerView list, int button) {
        try {
            for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount() - 1; i++) {
                if (row(list, i).findViewById(button).getVisibility() == View.VISIBLE) {
                    return row(list, i);
                }
            }
        } catch (IllegalStateException changedMeanwhile) {
            // An IllegalStateException while reading rows counts as not found, so a caller's
            // waitFor tries again.
            return null;
        }
        return null;
    }
}
