package com.welnelio.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welnelio.controller.activity.CaseListActivity;
import com.welnelio.controller.activity.agent.CreateOrderActivity;
import com.welnelio.controller.activity.agent.DefaultAddressActivity;
import com.welnelio.controller.activity.agent.DingHuoDanActivity;
import com.welnelio.controller.activity.agent.EditAddressActivity;
import com.welnelio.controller.activity.agent.DingHuoDanDetailActivity;
import com.welnelio.controller.activity.sale.SFActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowListPopupWindow;

/** Jobs 37-43: purchase orders of cases, addresses and product orders, as the agent runs them. */
public class AgentOrderJobsTest extends Issue12 {

    @Test
    public void purchaseOrderListFiltersByTabAndNameAndOpensRows() {
        DingHuoDanActivity list = menu(loginAs("300000"), "订货单管理", DingHuoDanActivity.class);
        RecyclerView rv = list.findViewById(R.id.list_dinghuodan_list);
        shown(list, "杨梓涵");
        String all = rows(rv, 4);
        assertTrue(all, all.contains("孙悦") && all.contains("周子墨") && all.contains("冯诗琪"));
        click(list.findViewById(R.id.tv_confirm));
        waitFor("unpaid only", () -> rv.getAdapter().getItemCount() == 2);
        assertTrue(rows(rv, 1), rows(rv, 1).contains("杨梓涵"));
        click(list.findViewById(R.id.tv_handle));
        ((EditText) list.findViewById(R.id.search_name)).setText("孙悦");
        waitRow(rv, 0, "孙悦");
        assertEquals(2, rv.getAdapter().getItemCount());
        click(text(row(rv, 0), "复制单号"));
        waitForToast("快递单号复制成功");
        assertEquals("SF1300000000001", ((ClipboardManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CLIPBOARD_SERVICE)).getText().toString());
        click(row(rv, 0).findViewById(R.id.tv_gender));
        assertEquals("SF1300000000001", startedIntent(SFActivity.class).getStringExtra("sfid"));
        click(row(rv, 0).findViewById(R.id.btn_log));
        DingHuoDanDetailActivity detail = opened(DingHuoDanDetailActivity.class);
        shown(detail, "联系人：陈志强");
    }

    @Test
    public void createOrderChecksThePhoneThenConfirmsOneCaseAndGivesUpAnother() {
        CaseListActivity cases = tile(loginAs("300000"), "待确认");
        RecyclerView rv = cases.findViewById(R.id.data_list);
        click(text(rowWith(rv, "陈思雨"), "创建订货单"));
        CreateOrderActivity order = opened(CreateOrderActivity.class);
        waitFor("default address", () -> "科技园南路1号".equals(((TextView) order.findViewById(R.id.tv_detail_address)).getText().toString()));
        type(order, R.id.tv_tel_num, "1380000030");
        click(order.findViewById(R.id.sure));
        waitForToast("请输入正确的联系方式");
        type(order, R.id.tv_tel_num, "13800000300");
        click(order.findViewById(R.id.sure));
        waitForToast("请选择发票类型");
        touch(order.findViewById(R.id.layout_tip));
        ShadowListPopupWindow.getLatestListPopupWindow().performItemClick(1);
        click(order.findViewById(R.id.sure));
        confirm();
        waitForToast("订货单已提交");
        waitFor("one case left", () -> rv.getAdapter().getItemCount() == 2);
        click(text(rowWith(rv, "高雨桐"), "创建订货单"));
        CreateOrderActivity second = opened(CreateOrderActivity.class);
        click(second.findViewById(R.id.abandon));
        type(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.ui_input_edit, "家长放弃");
        inDialog(R.id.ui_input_sure);
        waitForToast("已放弃治疗");
        waitFor("no case left to confirm", () -> cases.findViewById(R.id.tv_nodata).isShown());
    }

    @Test
    public void addressBookAddsEditsDeletesAndHandsThePickedAddressToTheOrder() {
        CaseListActivity cases = tile(loginAs("300000"), "待确认");
        click(text(rowWith(cases.findViewById(R.id.data_list), "陈思雨"), "创建订货单"));
        CreateOrderActivity order = opened(CreateOrderActivity.class);
        click(order.findViewById(R.id.tv_defaultaddress));
        ActivityController<DefaultAddressActivity> book = openedC(DefaultAddressActivity.class);
        RecyclerView rv = book.get().findViewById(R.id.address_listview);
        rowWith(rv, "福华路99号");
        click(book.get().findViewById(R.id.btn_add));
        EditAddressActivity add = opened(EditAddressActivity.class);
        type(add, R.id.edit_name, "王小丽");
        type(add, R.id.edit_phone, "2380000300");
        click(add.findViewById(R.id.tv_sure));
        waitForToast("请输入正确的手机号");
        type(add, R.id.edit_phone, "13900000001");
        click(add.findViewById(R.id.tv_area));
        region("广东省", "深圳市", "宝安区");
        type(add, R.id.edit_address, "宝安大道5号");
        click(add.findViewById(R.id.tv_home));
        click(add.findViewById(R.id.tv_sure));
        waitForToast("保存成功");
        assertTrue(add.isFinishing());
        back(book);
        click(rowWith(rv, "福华路99号").findViewById(R.id.tv_edit));
        EditAddressActivity edit = opened(EditAddressActivity.class);
        assertEquals("广东省-深圳市-福田区", ((TextView) edit.findViewById(R.id.tv_area)).getText().toString());
        type(edit, R.id.edit_address, "福华路100号");
        click(edit.findViewById(R.id.tv_sure));
        waitFor("saved", edit::isFinishing);
        back(book);
        View moved = rowWith(rv, "福华路100号");
        assertTrue(moved.performLongClick());
        click(moved.findViewById(R.id.layout_delete));
        confirm();
        waitFor("deleted", () -> rv.getAdapter().getItemCount() == 2);
        click(rowWith(rv, "宝安大道5号"));
        result(order, book.get());
        assertEquals("王小丽", ((TextView) order.findViewById(R.id.tv_shoujianren_name)).getText().toString());
        assertEquals("13900000001", ((TextView) order.findViewById(R.id.tv_tel_num)).getText().toString());
        assertEquals("广东省-深圳市-宝安区", ((TextView) order.findViewById(R.id.tv_shengshiqu)).getText().toString());
        assertEquals("宝安大道5号", ((TextView) order.findViewById(R.id.tv_detail_address)).getText().toString());
    }
}
