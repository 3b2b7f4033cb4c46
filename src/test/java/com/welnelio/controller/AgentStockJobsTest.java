/*
 * These tests drive the agent account (role 300000) and the business account (role 600000) through
 * the stock, flow and reconciliation screens, against the stub server that AppTest resets before
 * each test. Each test logs in from the splash screen and reaches a screen from the home menu or
 * from a tap. Answers come back on OkHttp threads, so every check that depends on loaded data sits
 * inside waitFor, which keeps running the main looper until the condition holds or 15 seconds
 * pass.
 */
package com.welnelio.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welnelio.controller.activity.MainActivity;
import com.welnelio.controller.activity.agent.AddLiuXiangActivity;
import com.welnelio.controller.activity.agent.DingHuoDanDetailActivity;
import com.welnelio.controller.activity.agent.DuiZhangCenterActivity;
import com.welnelio.controller.activity.business.AddDuiChangActivity;
import com.welnelio.controller.activity.agent.DuiZhangHanActivity;
import com.welnelio.controller.activity.agent.JinCunXiaoActivity;
import com.welnelio.controller.activity.agent.LiuXiangActivity;
import com.welnelio.controller.activity.business.DuizhangDetailActivity;
import com.welnelio.stub.server.StubServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;

/** Stock, flow, reconciliation and unbound clinics, as the agent runs them. */
public class AgentStockJobsTest extends AgentSteps {

    /**
     * The month and product drive the totals here: in June 2025 the default product's tab has 6
     * received and 2 shipped, leaving 4. The second product has 0 received but 14 remaining, and
     * it has no flows that month.
     */
    @Test
    public void stockDetailShowsOrdersFlowsAndTotalsOfTheProductAndMonth() {
        MainActivity main = loginAs("300000");
        click(main.findViewById(R.id.layout_date));
        pickMonth(2025, 6);
        click(main.findViewById(R.id.layout_all));
        JinCunXiaoActivity stock = opened(JinCunXiaoActivity.class);
        View screen = stock.getWindow().getDecorView();
        assertEquals(Color.WHITE, ((TextView) stock.findViewById(R.id.tv_xiaoyanhe)).getCurrentTextColor());
        RecyclerView rv = stock.findViewById(R.id.listview);
        rowWith(rv, "订单号：7007");
        // The totals arrive by request, so waitFor holds until the received count reads 6; the
        // shipped and remaining counts are then already set (6 - 2 = 4).
        waitFor("totals", () -> "6".equals(text(screen, R.id.tv_jinhuoliang)));
        assertEquals("2", text(screen, R.id.tv_chuhuoliang));
        assertEquals("4", text(screen, R.id.tv_yuliang));
        click(stock.findViewById(R.id.layout_chuhuoliang));
        rowWith(rv, "收货诊所：南山微笑口腔诊所");
        assertEquals(List.of("嘟嘟嘴", "小颜盒", "塑贝美"), texts(stock.findViewById(R.id.layout_jincunxiao_tab)));
        click(stock.findViewById(R.id.tv_duduzui));
        // Picking a tab starts a new request and an animated slide of the selected block, so both
        // the remainder and the label's white colour are awaited before positions are compared;
        // assertBehind allows one pixel of rounding on the left and right edges.
        waitFor("the other product's totals", () -> "14".equals(text(screen, R.id.tv_yuliang)));
        TextView dudu = stock.findViewById(R.id.tv_duduzui);
        waitFor("the tab's slide", () -> dudu.getCurrentTextColor() == Color.WHITE);
        assertBehind(stock.findViewById(R.id.iv_select_agent), dudu);
        assertEquals("0", text(screen, R.id.tv_jinhuoliang));
        // The list is hidden rather than emptied when the product has no flows, so isShown is the
        // signal for both the empty and the filled case.
        waitFor("no flows of it that month", () -> !rv.isShown());
        click(stock.findViewById(R.id.tv_xiaoyanhe));
        waitFor("flows of 小颜盒", () -> rv.isShown());
        click(stock.findViewById(R.id.layout_shengyu));
        assertTrue(texts(rowWith(rv, "x4")).contains("订单号：7007"));
        click(stock.findViewById(R.id.layout_date));
        // January 2000 is a month with no data; both the total and the date label are awaited,
        // because either one could update first.
        pickMonth(2000, 1);
        waitFor("an empty month", () -> "0".equals(text(screen, R.id.tv_jinhuoliang)) && "2000-01".equals(text(screen, R.id.tv_date)));
    }

    /**
     * The agent sees its own 3 flows and the add button; a flow's count is drawn as "x", the emoji
     * variation selector U+FE0F, then the number, so the text must match that sequence exactly.
     */
    @Test
    public void flowListShowsTheAgentsFlows() {
        LiuXiangActivity flows = menu(loginAs("300000"), "流向管理", LiuXiangActivity.class);
        RecyclerView rv = flows.findViewById(R.id.listview_liuxiang);
        rowWith(rv, "型号：嘟嘟嘴-S");
        assertEquals(3, rv.getAdapter().getItemCount());
        String all = rows(rv, 3);
        assertTrue(all, all.contains("收货诊所：福田贝齿口腔门诊") && all.contains("型号：小颜盒-标准") && all.contains("x\ufe0f4"));
        assertTrue(flows.findViewById(R.id.btn_addliuxiang).isShown());
    }

    /**
     * The business role gets no add button; it sees an unread mark on a flow and clears it from
     * the row's read control.
     */
    @Test
    public void businessMarksAFlowRead() {
        LiuXiangActivity flows = menu(loginAs("600000"), "流向管理", LiuXiangActivity.class);
        View unread = rowWith(flows.findViewById(R.id.listview_liuxiang), "收货诊所：南山微笑口腔诊所");
        assertTrue(!flows.findViewById(R.id.btn_addliuxiang).isShown() && texts(unread).contains("未读"));
        click(unread.findViewById(R.id.layout_read));
        waitForToast("标记成功");
    }

    /**
     * Validation runs in this order: product missing, then order missing, then date missing; each
     * failure shows a toast and saves nothing. After 3 units are added against order 7001, which
     * had 8 remaining, the picker offers that order with 5 remaining (8 - 3).
     */
    @Test
    public void addingAFlowTakesFromTheOrdersRemainderAndShowsInTheList() {
        LiuXiangActivity flows = menu(loginAs("300000"), "流向管理", LiuXiangActivity.class);
        RecyclerView rv = flows.findViewById(R.id.listview_liuxiang);
        rowWith(rv, "型号：嘟嘟嘴-S");
        click(flows.findViewById(R.id.btn_addliuxiang));
        AddLiuXiangActivity add = opened(AddLiuXiangActivity.class);
        click(add.findViewById(R.id.btn_addliuxiang));
        waitForToast("请选择产品或型号");
        click(add.findViewById(R.id.orderIdSelectTV));
        // No product is chosen yet, so the order picker opens with an empty list, which still
        // closes on 确定.
        inDialog(R.id.ensureTV);
        assertFalse("the empty order list closes on 确定", ShadowDialog.getLatestDialog().isShowing());
        choose(add.findViewById(R.id.productSelectTV), "嘟嘟嘴");
        choose(add.findViewById(R.id.modelSelectTV), "12");
        click(add.findViewById(R.id.btn_addliuxiang));
        waitForToast("请选择产品和型号");
        choose(add.findViewById(R.id.orderIdSelectTV), "7001:(剩余数量8)");
        type(add, R.id.priceSelectTV, "320");
        type(add, R.id.countSelectTV, "3");
        type(add, R.id.addresseeSelectTV, "朝阳新芽口腔诊所");
        click(add.findViewById(R.id.btn_addliuxiang));
        waitForToast("请选择发货时间");
        // The latest dialog is the closed order picker, so no confirmation dialog has opened in
        // its place.
        assertFalse("nothing saved without a date", ShadowDialog.getLatestDialog().isShowing());
        click(add.findViewById(R.id.timeSelectTV));
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based: month 0 with day 5 gives the 2026-01-05 shipping time
        // that the new row shows.
        date.updateDate(2026, 0, 5);
        click(date.getButton(DialogInterface.BUTTON_POSITIVE));
        click(add.findViewById(R.id.btn_addliuxiang));
        confirm();
        waitForToast("添加成功");
        View added = rowWith(rv, "收货诊所：朝阳新芽口腔诊所");
        assertTrue(texts(added).toString(), texts(added).containsAll(Arrays.asList("订单号：7001", "x\ufe0f3", "发货时间：2026-01-05")));
        click(flows.findViewById(R.id.btn_addliuxiang));
        AddLiuXiangActivity again = opened(AddLiuXiangActivity.class);
        choose(again.findViewById(R.id.productSelectTV), "嘟嘟嘴");
        choose(again.findViewById(R.id.modelSelectTV), "12");
        choose(again.findViewById(R.id.orderIdSelectTV), "7001:(剩余数量5)");
    }

    /**
     * The adapter count runs one above the number of statements: the agent's two statements give
     * 3, and the single confirmed one gives 2. The first-period statement has 0 orders, so its
     * letter is refused with a toast.
     */
    @Test
    public void reconciliationCentreFiltersByStatusAndRefusesAnEmptyLetter() {
        DuiZhangCenterActivity centre = menu(loginAs("300000"), "对账管理", DuiZhangCenterActivity.class);
        RecyclerView rv = centre.findViewById(R.id.duizhang_list);
        rowWith(rv, "对账单：深圳启明-第2期对账");
        assertTrue(texts(rowWith(rv, "对账单：深圳启明-第1期对账")).contains("订货单数：0"));
        click(centre.findViewById(R.id.tv_yiqueren));
        waitFor("confirmed only", () -> rv.getAdapter().getItemCount() == 2);
        View done = rowWith(rv, "对账单：深圳启明-第1期对账");
        assertTrue(texts(done).toString(), texts(done).contains("已确认") && text(done, "发起对账") == null);
        click(done.findViewById(R.id.btn_duizhanghan));
        waitForToast("该对账函无订单，无法查看");
        click(centre.findViewById(R.id.tv_all));
        waitFor("all again", () -> rv.getAdapter().getItemCount() == 3);
        type(centre, R.id.search_name, "广州");
        // A search for another agent's city finds nothing; the no-data label shows, and the
        // loading layer must stay opaque and clickable over the whole list.
        waitFor("no other agent's", () -> centre.findViewById(R.id.tv_nodata).isShown());
        assertCovers(centre.findViewById(R.id.layout_loading), rv);
        type(centre, R.id.search_name, "");
        waitFor("all after the search", () -> rv.isShown() && rv.getAdapter().getItemCount() == 3);
        assertFalse(centre.findViewById(R.id.tv_nodata).isShown());
        // Adding a statement is only checked for the start of AddDuiChangActivity; the screen
        // itself is not opened.
        click(centre.findViewById(R.id.tv_add_duizhangdan));
        startedIntent(AddDuiChangActivity.class);
    }

    @Test
    public void businessLaunchesAndDeletesReconciliations() {
        DuiZhangCenterActivity centre = menu(loginAs("600000"), "对账管理", DuiZhangCenterActivity.class);
        RecyclerView rv = centre.findViewById(R.id.duizhang_list);
        // each tab reloads itself after the change: launched from 未发起, deleted from 已确认
        waitFor("all three", () -> rv.getAdapter().getItemCount() == 4);
        click(centre.findViewById(R.id.tv_weifaqi));
        waitFor("not launched only", () -> rv.getAdapter().getItemCount() == 2);
        click(text(rowWith(rv, "对账单：广州康华-第1期对账"), "发起对账"));
        confirm();
        waitForToast("发起成功");
        // Launching the only unlaunched statement empties that tab, so the list hides; deleting
        // the only confirmed one does the same in 已确认.
        waitFor("none left to launch", () -> !rv.isShown());
        click(centre.findViewById(R.id.tv_yiqueren));
        click(text(rowWith(rv, "对账单：深圳启明-第1期对账"), "删除"));
        confirm();
        waitForToast("删除成功");
        waitFor("none left confirmed", () -> !rv.isShown());
        click(centre.findViewById(R.id.tv_all));
        // Two statements remain (count 3): the launched one now reads 已发起, and the deleted one is
        // gone.
        waitFor("the two left", () -> rv.getAdapter().getItemCount() == 3);
        assertTrue(texts(rowWith(rv, "对账单：广州康华-第1期对账")).contains("已发起"));
        assertTrue(rows(rv, 2), !rows(rv, 2).contains("深圳启明-第1期对账"));

        // confirming an order's payment in the detail leaves it 已付款, without 确定
        click(text(rowWith(rv, "对账单：广州康华-第1期对账"), "查看详情"));
        RecyclerView orders = opened(DuizhangDetailActivity.class).findViewById(R.id.listview_duizhang_detail);
        // The payment button is found by its label inside the order's row; once payment is
        // confirmed, the row reads 已付款 and the button is gone.
        click(text(rowWith(orders, "何嘉怡"), "确定"));
        confirm();
        waitForToast("确认付款成功");
        waitFor("the paid order", () -> texts(rowWith(orders, "何嘉怡")).contains("已付款"));
        assertEquals(null, text(rowWith(orders, "何嘉怡"), "确定"));
    }

    /** A tab picked after paging shows its page 1 (30 of its 36 rows). */
    @Test
    public void reconciliationTabPickedAfterPagingStartsAtPage1() {
        // 35 copies of statement 9002 are seeded, so the business has 38 statements, enough for a
        // second page of 30.
        StubServer.copies("reconciliations", "id", "9002", "reconciliationName", 35);
        DuiZhangCenterActivity centre = menu(loginAs("600000"), "对账管理", DuiZhangCenterActivity.class);
        RecyclerView rv = centre.findViewById(R.id.duizhang_list);
        // Page 1 holds 30 rows plus the extra item, giving 31; scrolling to position 30 reaches
        // that extra item and loads page 2, giving all 38 plus one, or 39.
        waitFor("page 1", () -> rv.getAdapter().getItemCount() == 31);
        rv.smoothScrollToPosition(30);
        waitFor("page 2 below", () -> rv.getAdapter().getItemCount() == 39);
        click(centre.findViewById(R.id.tv_weifaqi));
        waitFor("page 1 of the tab", () -> rv.getAdapter().getItemCount() == 31);
    }

    /**
     * The agent opens the second-period statement's detail, which lists 3 orders. A paid order has
     * no 确定 button and hides its replacement order number. Its detail button passes the case
     * number as the "caseId" extra.
     */
    @Test
    public void reconciliationDetailListsItsOrders() {
        DuiZhangCenterActivity centre = menu(loginAs("300000"), "对账管理", DuiZhangCenterActivity.class);
        click(rowWith(centre.findViewById(R.id.duizhang_list), "对账单：深圳启明-第2期对账").findViewById(R.id.btn_confirm));
        DuizhangDetailActivity detail = opened(DuizhangDetailActivity.class);
        RecyclerView rv = detail.findViewById(R.id.listview_duizhang_detail);
        rowWith(rv, "周子墨");
        assertEquals(3, rv.getAdapter().getItemCount());
        View paid = rowWith(rv, "冯诗琪");
        assertTrue(texts(paid).toString(), texts(paid).contains("病历号：100012") && text(paid, "确定") == null
                && !paid.findViewById(R.id.tv_yihuandanhao).isShown());
        click(paid.findViewById(R.id.btn_detal));
        assertEquals("100012", startedIntent(DingHuoDanDetailActivity.class).getStringExtra("caseId"));
    }

    @Test
    public void reconciliationLetterIsConfirmedWithARemark() {
        // The centre is built as a controller from the intent the menu started, so that it can be
        // driven when the user returns once the letter finishes.
        ActivityController<DuiZhangCenterActivity> centre = Robolectric.buildActivity(DuiZhangCenterActivity.class,
                startedIntentOfMenu(loginAs("300000"), "对账管理", DuiZhangCenterActivity.class)).setup();
        RecyclerView rv = centre.get().findViewById(R.id.duizhang_list);
        click(rowWith(rv, "对账单：深圳启明-第2期对账").findViewById(R.id.btn_duizhanghan));
        DuiZhangHanActivity letter = opened(DuiZhangHanActivity.class);
        shown(letter, "总计：病例总数：2");
        List<String> shown = texts(letter);
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("致深圳启明医疗器械有限公司:", "已付款：10600.00", "未付款：0.00", "状态：已发起")));
        click(letter.findViewById(R.id.tv_ziliao_next));
        // The remark field belongs to the dialog, so it is looked up in the dialog's window rather
        // than in the letter screen.
        type(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.inputET, "已核对无误");
        inDialog(R.id.ensureBtn);
        waitForToast("已确认帐实一致");
        // Confirming the letter finishes it. On return to the centre, the list holds a row with
        // the remark, now marked 已确认.
        assertTrue(letter.isFinishing());
        back(centre);
        View done = rowWith(rv, "已核对无误");
        assertTrue(texts(done).toString(), texts(done).contains("已确认"));
    }
}
