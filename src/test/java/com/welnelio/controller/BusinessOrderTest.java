/*
 * Covers the business role's purchase-order work: confirming an order with a unit price, rejecting
 * one, changing a confirmed order's amount, and confirming payment. Queues are opened from
 * main-screen tiles or menu entries, and the confirm and modify actions share one activity that
 * the isModify extra switches between modes. Some steps build an activity from the captured intent
 * so its extras can be checked, then use it directly. Every result is checked again after the
 * screen closes, either as a row leaving the queue or as the saved price shown on a reopened
 * screen.
 */
package com.welnelio.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.welnelio.controller.activity.CaseListActivity;
import com.welnelio.controller.activity.MainActivity;
import com.welnelio.controller.activity.agent.DingHuoDanActivity;
import com.welnelio.controller.activity.agent.DingHuoDanDetailActivity;
import com.welnelio.controller.activity.business.SureDinghuoDanActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** The business role confirms, rejects and reprices purchase orders and confirms their payment. */
public class BusinessOrderTest extends BusinessSteps {

    @Test
    public void confirmsOnePurchaseOrderWithItsPriceAndRejectsAnother() {
        // The main screen is kept because its tile list is used again after the case list is
        // finished.
        MainActivity main = openTile("待确认");
        ActivityController<CaseListActivity> cases = openedController(CaseListActivity.class);
        RecyclerView list = cases.get().findViewById(R.id.data_list);
        assertTrue(texts(row(list, "杨梓涵")).contains("销售：张伟"));
        click(row(list, "韩雨桐").findViewById(R.id.btn_sure_dinghuodan));
        Intent in = startedIntent(SureDinghuoDanActivity.class);
        assertEquals("100020", in.getStringExtra("caseId"));
        // Building the activity from the captured intent lets the test see the extras it carries,
        // here the case id.
        SureDinghuoDanActivity order = Robolectric.buildActivity(SureDinghuoDanActivity.class, in).setup().get();
        waitFor("the order", () -> "韩雨桐".equals(text(order, R.id.tv_info)));
        assertEquals("西湖悦齿口腔诊所", text(order, R.id.tv_clinicname));
        assertEquals("杭州和润医疗科技有限公司", text(order, R.id.tv_agentname));
        assertEquals("嘟嘟嘴-S,S,软质", text(order, R.id.tv_jiaozhiqi_name));
        assertEquals("3", text(order, R.id.tv_jiaozhiqi_count));
        assertEquals("增值税专用发票", text(order, R.id.tv_fapiao_type));
        assertEquals("浙江省-杭州市-西湖区", text(order, R.id.tv_shengshiqu));

        // Confirming with no price must be refused with a toast asking for the unit price.
        click(order.findViewById(R.id.tv_sure));
        waitForToast("请输入矫治器单价");
        // The value 100000 is above the ceiling of 9999 named in the refusal toast, while 2600
        // below is under it and passes on to the confirm dialog.
        type(order.findViewById(R.id.edit_danjia), "100000");
        click(order.findViewById(R.id.tv_sure));
        waitForToast("矫治器最高金额不得超过9999");
        type(order.findViewById(R.id.edit_danjia), "2600");
        type(order.findViewById(R.id.edit_s2g), "加急生产");
        click(order.findViewById(R.id.tv_sure));
        confirm();
        waitForToast("确认成功");
        assertTrue(order.isFinishing());
        // A confirmed case must leave the pending queue, so the row is waited on until it is gone.
        waitRows(list, "韩雨桐", false);

        click(row(list, "杨梓涵").findViewById(R.id.btn_sure_dinghuodan));
        SureDinghuoDanActivity other = opened(SureDinghuoDanActivity.class);
        // Rejecting goes through remark(), which gives the reason, and that one step leads to the
        // rejected toast.
        click(other.findViewById(R.id.tv_bohui));
        remark("价格待核实");
        waitForToast("已驳回");
        assertTrue(other.isFinishing());
        // With both pending cases handled, the list shows its empty-data view.
        waitFor("the empty queue", () -> cases.get().findViewById(R.id.tv_nodata).getVisibility() == View.VISIBLE);

        // the confirmed order now waits for the factory at its price
        cases.get().finish();
        // The confirmed case now sits under the shipping tile, reached from the main screen kept
        // above.
        click(row(main.findViewById(R.id.handle_listview), "待发货"));
        RecyclerView shipping = opened(CaseListActivity.class).findViewById(R.id.data_list);
        click(row(shipping, "韩雨桐").findViewById(R.id.btn_xiugaijine));
        SureDinghuoDanActivity modify = opened(SureDinghuoDanActivity.class);
        // Finding 2600 in the price field shows that the price given at confirmation was stored.
        waitFor("the price", () -> "2600".equals(text(modify, R.id.edit_danjia)));
    }

    @Test
    public void modifiesTheAmountOfAnOrder() {
        openTile("待发货");
        RecyclerView list = opened(CaseListActivity.class).findViewById(R.id.data_list);
        // The row is only looked up, so the list is known to be filled before another row's button
        // is used.
        row(list, "钱多多");
        click(row(list, "赵俊杰").findViewById(R.id.btn_xiugaijine));
        Intent in = startedIntent(SureDinghuoDanActivity.class);
        // The isModify extra switches the shared order screen into amount-change mode, where the
        // reject button is hidden.
        assertTrue(in.getBooleanExtra("isModify", false));
        SureDinghuoDanActivity modify = Robolectric.buildActivity(SureDinghuoDanActivity.class, in).setup().get();
        waitFor("the current price", () -> "2800".equals(text(modify, R.id.edit_danjia)));
        assertEquals(View.GONE, modify.findViewById(R.id.tv_bohui).getVisibility());

        // An emptied price is refused in modify mode just as it is when confirming.
        type(modify.findViewById(R.id.edit_danjia), "");
        click(modify.findViewById(R.id.tv_sure));
        waitForToast("请输入矫治器单价");
        type(modify.findViewById(R.id.edit_danjia), "3000");
        click(modify.findViewById(R.id.tv_sure));
        waitForToast("修改成功");
        assertTrue(modify.isFinishing());

        click(row(list, "赵俊杰").findViewById(R.id.btn_xiugaijine));
        SureDinghuoDanActivity again = opened(SureDinghuoDanActivity.class);
        // Reopening the same case and reading 3000 shows that the new amount was stored, not only
        // displayed.
        waitFor("the new price", () -> "3000".equals(text(again, R.id.edit_danjia)));
    }

    @Test
    public void confirmsThePaymentOfAPurchaseOrder() {
        openMenu("订货单管理");
        ActivityController<DingHuoDanActivity> orders = openedController(DingHuoDanActivity.class);
        RecyclerView list = orders.get().findViewById(R.id.list_dinghuodan_list);
        View paid = row(list, "孙悦");
        assertTrue(texts(paid).contains("已付款"));
        // A paid order hides its payment-confirm button, so only unpaid rows offer the action.
        assertEquals(View.GONE, paid.findViewById(R.id.btn_sure).getVisibility());
        View unpaid = row(list, "赵俊杰");
        assertTrue(texts(unpaid).contains("未付款"));

        click(unpaid.findViewById(R.id.btn_sure));
        confirm();
        waitForToast("确认付款成功");
        waitFor("the paid order", () -> texts(row(list, "赵俊杰")).contains("已付款"));
        assertEquals(View.GONE, row(list, "赵俊杰").findViewById(R.id.btn_sure).getVisibility());
        // The other unpaid order keeps its state, which shows that the confirmation touched only
        // the chosen order.
        assertTrue(texts(row(list, "韩雨桐")).contains("未付款"));

        // Typing in the search box filters the list to one buyer, so the paid row waited for above
        // drops out.
        type(orders.get().findViewById(R.id.search_name), "孙悦");
        waitRows(list, "赵俊杰", false);
        click(row(list, "孙悦").findViewById(R.id.tv_yihuandanhao));
        // Confirming the replace dialog with an empty number is refused, and the dialog stays open
        // for the number typed next.
        click(dialog().findViewById(R.id.ensureBtn));
        waitForToast("请输入快递单号");
        type(dialog().findViewById(R.id.edit_danhao), "SF1300000000999");
        click(dialog().findViewById(R.id.ensureBtn));
        waitForToast("替换成功");
        waitFor("the new express number", () -> texts(row(list, "孙悦")).contains("SF1300000000999"));

        click(row(list, "孙悦").findViewById(R.id.btn_detal));
        // The detail button passes the order's case id in the intent extras.
        assertEquals("100008", startedIntent(DingHuoDanDetailActivity.class).getStringExtra("caseId"));
    }
}
