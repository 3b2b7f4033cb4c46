package com.welnelio.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welnelio.controller.activity.MainActivity;
import com.welnelio.controller.activity.agent.AddLiuXiangActivity;
import com.welnelio.controller.activity.agent.JinCunXiaoActivity;
import com.welnelio.controller.activity.agent.LiuXiangActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

/** Jobs 44-50: stock, flow, reconciliation and unbound clinics, as the agent runs them. */
public class AgentStockJobsTest extends Issue12 {

    static String shownText(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void stockDetailShowsOrdersFlowsAndTotalsOfTheProductAndMonth() {
        MainActivity main = loginAs("300000");
        click(main.findViewById(R.id.layout_date));
        pickMonth(2025, 6);
        click(main.findViewById(R.id.layout_all));
        JinCunXiaoActivity stock = opened(JinCunXiaoActivity.class);
        View screen = stock.getWindow().getDecorView();
        RecyclerView rv = stock.findViewById(R.id.listview);
        rowWith(rv, "订单号：7007");
        waitFor("totals", () -> "6".equals(shownText(screen, R.id.tv_jinhuoliang)));
        assertEquals("2", shownText(screen, R.id.tv_chuhuoliang));
        assertEquals("4", shownText(screen, R.id.tv_yuliang));
        click(stock.findViewById(R.id.layout_chuhuoliang));
        rowWith(rv, "收货诊所：南山微笑口腔诊所");
        click(stock.findViewById(R.id.tv_duduzui));
        waitFor("the other product's totals", () -> "14".equals(shownText(screen, R.id.tv_yuliang)));
        assertEquals("0", shownText(screen, R.id.tv_jinhuoliang));
        waitFor("no flows of it that month", () -> !rv.isShown());
        click(stock.findViewById(R.id.tv_xiaoyanhe));
        waitFor("flows of 小颜盒", () -> rv.isShown());
        click(stock.findViewById(R.id.layout_shengyu));
        assertTrue(texts(rowWith(rv, "x4")).contains("订单号：7007"));
        click(stock.findViewById(R.id.layout_date));
        pickMonth(2000, 1);
        waitFor("an empty month", () -> "0".equals(shownText(screen, R.id.tv_jinhuoliang)) && "2000-01".equals(shownText(screen, R.id.tv_date)));
    }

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

    @Test
    public void businessMarksAFlowRead() {
        LiuXiangActivity flows = menu(loginAs("600000"), "流向管理", LiuXiangActivity.class);
        View unread = rowWith(flows.findViewById(R.id.listview_liuxiang), "收货诊所：南山微笑口腔诊所");
        assertTrue(!flows.findViewById(R.id.btn_addliuxiang).isShown() && texts(unread).contains("未读"));
        click(unread.findViewById(R.id.layout_read));
        waitForToast("标记成功");
    }

    @Test
    public void addingAFlowTakesFromTheOrdersRemainderAndShowsInTheList() {
        LiuXiangActivity flows = menu(loginAs("300000"), "流向管理", LiuXiangActivity.class);
        RecyclerView rv = flows.findViewById(R.id.listview_liuxiang);
        rowWith(rv, "型号：嘟嘟嘴-S");
        click(flows.findViewById(R.id.btn_addliuxiang));
        AddLiuXiangActivity add = opened(AddLiuXiangActivity.class);
        choose(add.findViewById(R.id.productSelectTV), "嘟嘟嘴");
        choose(add.findViewById(R.id.modelSelectTV), "12");
        click(add.findViewById(R.id.btn_addliuxiang));
        waitForToast("请选择产品和型号");
        choose(add.findViewById(R.id.orderIdSelectTV), "7001:(剩余数量8)");
        type(add, R.id.priceSelectTV, "320");
        type(add, R.id.countSelectTV, "3");
        click(add.findViewById(R.id.timeSelectTV));
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(2026, 0, 5);
        click(date.getButton(DialogInterface.BUTTON_POSITIVE));
        type(add, R.id.addresseeSelectTV, "朝阳新芽口腔诊所");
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
}
