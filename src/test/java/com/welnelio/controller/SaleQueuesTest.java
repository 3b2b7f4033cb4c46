package com.welnelio.controller;

import static com.welnelio.controller.SaleAgentsTest.openMenu;
import static com.welnelio.controller.SaleAgentsTest.row;
import static com.welnelio.controller.SaleAgentsTest.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welnelio.controller.activity.AddDoctorActivity;
import com.welnelio.controller.activity.CaseListActivity;
import com.welnelio.controller.activity.DoctorManagerActivity;
import com.welnelio.controller.activity.MainActivity;
import com.welnelio.controller.activity.agent.DingDanActivity;
import com.welnelio.controller.activity.agent.DingDanDetailActivity;
import com.welnelio.controller.activity.agent.DuiZhangCenterActivity;
import com.welnelio.controller.activity.agent.DuiZhangHanActivity;
import com.welnelio.controller.activity.agent.ExchangeManagerActivity;
import com.welnelio.controller.activity.agent.HuanHuoActivity;
import com.welnelio.controller.activity.agent.JinCunXiaoActivity;

import com.github.gzuliyujiang.wheelpicker.DatePicker;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** The sales role's own queues (cases, exchanges, orders, stock, reconciliation, doctors). */
public class SaleQueuesTest extends AppTest {

    @Test
    public void homeTilesOpenTheSalesCaseQueues() {
        MainActivity main = loginAs("400000");
        RecyclerView tiles = main.findViewById(R.id.handle_listview);
        waitFor("tiles", () -> row(tiles, "待发/收货") != null);
        assertTrue(texts(row(tiles, "待发/收货")).contains("2"));
        click(row(tiles, "待发/收货"));
        Intent intent = startedIntent(CaseListActivity.class);
        assertEquals(7, intent.getIntExtra("homeStatus", 0));
        CaseListActivity list = Robolectric.buildActivity(CaseListActivity.class, intent).setup().get();
        RecyclerView rv = list.findViewById(R.id.data_list);
        waitFor("cases to ship or receive", () -> row(rv, "孙悦") != null && row(rv, "赵俊杰") != null);
        List<String> shown = rows(rv);
        assertTrue(shown.toString(), shown.contains("经销商：广州康华贸易有限公司") && shown.contains("经销商：深圳启明医疗器械有限公司"));
        assertFalse("another salesperson's case", shown.contains("钱多多"));

        tapVisible(list.findViewById(R.id.tv_handle));
        waitFor("cases to pass", () -> row(rv, "李小萌") != null && row(rv, "孙悦") == null);
        assertTrue(texts(row(rv, "胡一鸣")).contains("经销商：无"));
    }

    /** The exchange rows that offer 审核. */
    private static List<View> reviewable(RecyclerView rv) {
        row(rv, "\u0000");
        List<View> out = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            View shenhe = rv.getChildAt(i).findViewById(R.id.tv_shenhe);
            if (shenhe != null && shenhe.getVisibility() == View.VISIBLE) {
                out.add(rv.getChildAt(i));
            }
        }
        return out;
    }

    /** Opens 换货管理, reviews the one exchange at status 6 with this button and remark, and returns the list. */
    private static RecyclerView review(int button, String dialogTitle, String remark, String toast) {
        MainActivity main = loginAs("400000");
        RecyclerView grid = main.findViewById(R.id.mywork_listview);
        waitFor("the menu's count of exchanges to review", () -> row(grid, "换货管理") != null
                && texts(row(grid, "换货管理")).contains("1"));
        openMenu(main, "换货管理");
        ExchangeManagerActivity exchanges = opened(ExchangeManagerActivity.class);
        RecyclerView rv = exchanges.findViewById(R.id.clinic_listview);
        waitFor("exchanges", () -> rows(rv).contains("待方案中心审核"));
        List<View> mine = reviewable(rv);
        assertEquals(1, mine.size());
        assertTrue(texts(mine.get(0)).contains("待销售审核"));
        tapVisible(mine.get(0).findViewById(R.id.tv_shenhe));
        HuanHuoActivity review = opened(HuanHuoActivity.class);
        tapVisible(review.findViewById(button));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(texts(dialog.getWindow().getDecorView()).contains(dialogTitle));
        ((EditText) dialog.findViewById(R.id.inputET)).setText(remark);
        click(dialog.findViewById(R.id.ensureBtn));
        waitForToast(toast);
        assertTrue(review.isFinishing());
        return rv;
    }

    @Test
    public void salesPassAnExchangeAtStatus6() {
        RecyclerView rv = review(R.id.btn_sure, "备注", "情况属实", "操作成功");
        waitFor("the passed exchange moves on", () -> !rows(rv).contains("待销售审核"));
        assertTrue(reviewable(rv).isEmpty());
        assertTrue(rows(rv).contains("经销商备注：矫治器咬坏一处"));
    }

    @Test
    public void salesRejectAnExchangeAtStatus6() {
        RecyclerView rv = review(R.id.btn_cancel, "驳回原因", "照片不清楚", "已驳回");
        waitFor("the rejected exchange", () -> rows(rv).contains("已驳回"));
        assertFalse(rows(rv).contains("待销售审核"));
    }

    @Test
    public void ordersListTheSalesAgentsOrdersWithoutAddOrReceipt() {
        MainActivity main = loginAs("400000");
        openMenu(main, "订单管理");
        DingDanActivity orders = opened(DingDanActivity.class);
        RecyclerView rv = orders.findViewById(R.id.list_dinghuodan_list);
        waitFor("orders", () -> row(rv, "订单号：7003") != null);
        List<String> shown = rows(rv);
        assertTrue(shown.toString(), shown.contains("订单号：7001") && shown.contains("订单号：7006"));
        assertFalse("another salesperson's agent's order", shown.contains("订单号：7005"));
        assertFalse(orders.findViewById(R.id.layout_add).isShown());
        assertFalse("no receipt for sales", row(rv, "订单号：7003").findViewById(R.id.btn_querenshouhuo).isShown());

        tapVisible(orders.findViewById(R.id.tv_daifahuo));
        waitFor("orders to ship", () -> row(rv, "订单号：7001") == null && row(rv, "订单号：7004") != null);
        assertTrue(rows(rv).contains("订单号：7002"));
        tapVisible(row(rv, "订单号：7004").findViewById(R.id.btn_seedetail));
        assertEquals("7004", startedIntent(DingDanDetailActivity.class).getStringExtra("orderId"));
    }

    @Test
    public void reconciliationsOfTheSalesAgentsWithTheLetterTotal() {
        MainActivity main = loginAs("400000");
        openMenu(main, "对账管理");
        DuiZhangCenterActivity center = opened(DuiZhangCenterActivity.class);
        RecyclerView rv = center.findViewById(R.id.duizhang_list);
        waitFor("reconciliations", () -> row(rv, "对账单：深圳启明-第1期对账") != null);
        assertTrue(rows(rv).contains("对账单：广州康华-第1期对账"));
        tapVisible(center.findViewById(R.id.tv_yifaqi));
        waitFor("launched ones", () -> row(rv, "对账单：深圳启明-第1期对账") == null);
        View launched = row(rv, "对账单：深圳启明-第2期对账");
        assertTrue(texts(launched).contains("订货单数：2"));
        tapVisible(launched.findViewById(R.id.btn_duizhanghan));
        DuiZhangHanActivity letter = opened(DuiZhangHanActivity.class);
        waitFor("the letter's total", () -> letter.findViewById(R.id.tv_zongjine).isShown());
        assertEquals("总金额：10600.00", ((TextView) letter.findViewById(R.id.tv_zongjine)).getText().toString());
        assertFalse("confirming is the agent's", letter.findViewById(R.id.layout_bottom).isShown());
    }

    @Test
    public void stockFiguresAndFlowsOfTheSalesAgents() {
        MainActivity main = loginAs("400000");
        View home = main.getWindow().getDecorView();
        tapVisible(home.findViewById(R.id.tv_duduzui));
        TextView left = home.findViewById(R.id.tv_yuliang);
        waitFor("stock left", () -> "14".equals(left.getText().toString()));
        // the month of a flow seeded five days ago
        java.time.LocalDate day = java.time.LocalDate.now().minusDays(5);
        tapVisible(home.findViewById(R.id.layout_date));
        DatePicker picker = (DatePicker) ShadowDialog.getLatestDialog();
        ((NumberPicker) picker.getWheelLayout().getChildAt(0)).setValue(day.getYear());
        ((NumberPicker) picker.getWheelLayout().getChildAt(1)).setValue(day.getMonthValue());
        click(picker.getOkView());
        tapVisible(home.findViewById(R.id.layout_chuhuoliang));
        Intent intent = startedIntent(JinCunXiaoActivity.class);
        assertEquals(2, intent.getIntExtra("saleType", 0));
        assertEquals(String.format("%d-%02d", day.getYear(), day.getMonthValue()), intent.getStringExtra("searchTime"));
        JinCunXiaoActivity stock = Robolectric.buildActivity(JinCunXiaoActivity.class, intent).setup().get();
        RecyclerView rv = stock.findViewById(R.id.listview);
        waitFor("flows", () -> rv.getAdapter() != null && row(rv, "收货诊所：福田贝齿口腔门诊") != null);
        // the totals come in an answer of their own
        TextView total = stock.findViewById(R.id.tv_yuliang);
        waitFor("the stock left on the flows screen", () -> "14".equals(total.getText().toString()));
    }

    @Test
    public void doctorsOfTheSalesClinicsWithAddButNoSwitch() {
        MainActivity main = loginAs("400000");
        openMenu(main, "医生管理");
        DoctorManagerActivity doctors = opened(DoctorManagerActivity.class);
        RecyclerView rv = doctors.findViewById(R.id.clinic_listview);
        waitFor("doctors", () -> row(rv, "何雪") != null);
        List<String> shown = rows(rv);
        assertTrue(shown.toString(), shown.contains("吴婷") && shown.contains("李华"));
        assertFalse("another salesperson's doctor", shown.contains("郑凯"));
        assertFalse(row(rv, "何雪").findViewById(R.id.btn_switch).isShown());
        tapVisible(doctors.findViewById(R.id.tv_add));
        AddDoctorActivity add = opened(AddDoctorActivity.class);
        tapVisible(add.findViewById(R.id.tv_add));
        waitForToast("请输入姓名");
    }
}
