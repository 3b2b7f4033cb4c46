/*
 * Walks the business role's own queues from the main screen. The first test logs in, waits for the
 * handling tiles to show their counts, then opens the pending-receipt cases, reconciliation,
 * exchanges, clinics and a clinic's doctors in turn from the same main screen. The second test
 * works one product order through two confirmations, unpaid first and paid after, and rejects
 * another order. Each change is checked on the order list after going back, so the list must
 * reload when it returns to the front.
 */
package com.welnelio.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.welnelio.controller.activity.CaseListActivity;
import com.welnelio.controller.activity.ClinicDetailActivity;
import com.welnelio.controller.activity.ClinicManagerActivity;
import com.welnelio.controller.activity.DoctorManagerActivity;
import com.welnelio.controller.activity.MainActivity;
import com.welnelio.controller.activity.agent.DingDanActivity;
import com.welnelio.controller.activity.agent.DingDanDetailActivity;
import com.welnelio.controller.activity.agent.DuiZhangCenterActivity;
import com.welnelio.controller.activity.agent.ExchangeManagerActivity;
import com.welnelio.controller.activity.agent.HuanHuoActivity;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

/** The business role's own queues (cases, reconciliation, exchanges, clinics and their doctors, orders). */
public class BusinessQueueTest extends BusinessSteps {

    @Test
    public void showsTheBusinessQueues() {
        // loginAs returns the main screen, whose handling and work lists are both used below.
        MainActivity main = loginAs("600000");
        RecyclerView tiles = main.findViewById(R.id.handle_listview);
        // All three counts are waited on together in one condition, and the tiles expect 2, 3 and
        // 1.
        waitFor("the tile counts", () -> texts(row(tiles, "待确认")).contains("2")
                && texts(row(tiles, "经销商待确认")).contains("3") && texts(row(tiles, "待收货")).contains("1"));
        click(row(tiles, "待收货"));
        CaseListActivity cases = opened(CaseListActivity.class);
        assertTrue(texts(row(cases.findViewById(R.id.data_list), "孙悦")).contains("销售：张伟"));
        // The case list is finished so the menu clicks below act on the main screen again.
        cases.finish();

        RecyclerView menu = main.findViewById(R.id.mywork_listview);
        click(row(menu, "对账管理"));
        DuiZhangCenterActivity recs = opened(DuiZhangCenterActivity.class);
        View rec = row(recs.findViewById(R.id.duizhang_list), "对账单：深圳启明-第2期对账");
        assertTrue(texts(rec).toString(), texts(rec).containsAll(java.util.Arrays.asList("销售名称：张伟", "订货单数：2")));
        recs.finish();

        click(row(menu, "换货管理"));
        RecyclerView exchanges = opened(ExchangeManagerActivity.class).findViewById(R.id.clinic_listview);
        // An exchange waiting on the factory hides its review button, while one awaiting business
        // review shows it labelled for re-review.
        assertEquals(View.GONE, row(exchanges, "待厂家发货").findViewById(R.id.tv_shenhe).getVisibility());
        View review = row(exchanges, "待商务复核").findViewById(R.id.tv_shenhe);
        assertEquals("复核", ((android.widget.TextView) review).getText().toString());
        click(review);
        Intent in = startedIntent(HuanHuoActivity.class);
        // The review button opens the exchange screen in review mode through the isShenhe extra.
        assertTrue(in.getBooleanExtra("isShenhe", false));

        click(row(menu, "诊所管理"));
        RecyclerView clinics = opened(ClinicManagerActivity.class).findViewById(R.id.clinic_listview);
        row(clinics, "朝阳新芽口腔诊所");
        click(row(clinics, "南山微笑口腔诊所").findViewById(R.id.btn_detail));
        ClinicDetailActivity clinic = opened(ClinicDetailActivity.class);
        // The link text carries the clinic's doctor count, here 2, which matches the two rows
        // found below.
        waitFor("the clinic's doctors", () -> "点击查看(2)".equals(text(clinic, R.id.tv_seedoctor)));
        click(clinic.findViewById(R.id.tv_seedoctor));
        RecyclerView doctors = opened(DoctorManagerActivity.class).findViewById(R.id.clinic_listview);
        row(doctors, "李华");
        row(doctors, "张静");
        // No row may mention the third doctor, so the doctor list holds only this clinic's
        // doctors.
        assertTrue(rows(doctors).toString(), rows(doctors).stream().noneMatch(r -> r.contains("黄磊")));
    }

    @Test
    public void confirmsAProductOrderUnpaidThenPaidAndRejectsAnother() {
        openMenu("订单管理");
        ActivityController<DingDanActivity> orders = openedController(DingDanActivity.class);
        RecyclerView list = orders.get().findViewById(R.id.list_dinghuodan_list);
        // An order not awaiting confirmation hides the confirm button on its row.
        assertEquals(View.GONE, row(list, "订单号：7001").findViewById(R.id.btn_querendingdan).getVisibility());
        click(row(list, "订单号：7002").findViewById(R.id.btn_querendingdan));
        DingDanDetailActivity detail = over(orders, DingDanDetailActivity.class);
        // Waiting for the paid-confirm label means the detail has loaded with both actions
        // offered.
        waitFor("the order", () -> "确认已付款".equals(text(detail, R.id.btn_sure)));
        // Confirming as unpaid first leaves only the payment confirmation, which is checked after
        // reopening.
        click(detail.findViewById(R.id.btn_sure_nofukuan));
        confirm();
        waitForToast("确认成功");
        assertTrue(detail.isFinishing());
        back(orders);

        click(row(list, "订单号：7002").findViewById(R.id.btn_querendingdan));
        DingDanDetailActivity again = over(orders, DingDanDetailActivity.class);
        waitFor("the single action left", () -> "确认付款".equals(text(again, R.id.btn_sure)));
        assertEquals(View.GONE, again.findViewById(R.id.btn_sure_nofukuan).getVisibility());
        click(again.findViewById(R.id.btn_sure));
        confirm();
        waitForToast("确认成功");
        back(orders);
        // Once paid, the order's row loses its confirm button, which shows the list reloaded after
        // going back.
        waitFor("the paid order", () -> row(list, "订单号：7002").findViewById(R.id.btn_querendingdan).getVisibility() == View.GONE);

        click(row(list, "订单号：7005").findViewById(R.id.btn_querendingdan));
        DingDanDetailActivity reject = over(orders, DingDanDetailActivity.class);
        waitFor("the order", () -> "确认已付款".equals(text(reject, R.id.btn_sure)));
        click(reject.findViewById(R.id.btn_bohui));
        click(dialog().findViewById(R.id.bohuiBtn));
        // Rejecting with no reason is refused, and the reason is then given through remark().
        waitForToast("请输入驳回原因");
        remark("未收到货款");
        waitForToast("已驳回");
        back(orders);
        waitFor("the rejected order", () -> texts(row(list, "订单号：7005")).contains("已驳回"));
    }
}
