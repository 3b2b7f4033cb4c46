/*
 * Exercises the agent's purchase order list, the confirmation of cases into new purchase orders,
 * the address book, and product orders with their detail and creation. All of it runs through
 * Robolectric screens backed by the stub server. Each test logs in, reaches a screen from the home
 * work menu or a task tile, and checks the lists by waiting for rows and item counts that settle
 * after the answers arrive. In the paging tests the counts are each page's rows plus one trailing
 * item, so 30 rows read as 31. Address and photo steps hand results back through result() and
 * galleryGives(), which need the started screen to have finished or the pick intent to have been
 * sent.
 */
package com.welnelio.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welnelio.controller.activity.CaseListActivity;
import com.welnelio.controller.activity.MainActivity;
import com.welnelio.controller.activity.agent.AddDingDanActivity;
import com.welnelio.controller.activity.agent.CreateOrderActivity;
import com.welnelio.controller.activity.agent.DefaultAddressActivity;
import com.welnelio.controller.activity.agent.DingDanActivity;
import com.welnelio.controller.activity.agent.DingDanDetailActivity;
import com.welnelio.controller.activity.agent.DingHuoDanActivity;
import com.welnelio.controller.activity.agent.DingHuoDanDetailActivity;
import com.welnelio.controller.activity.agent.EditAddressActivity;
import com.welnelio.controller.activity.sale.SFActivity;
import com.welnelio.stub.server.StubServer;

import cc.shinichi.library.ImagePreview;
import cc.shinichi.library.view.ImagePreviewActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowListPopupWindow;

import java.time.LocalDate;
import java.util.Arrays;
import java.util.List;

/** Purchase orders of cases, addresses and product orders, as the agent runs them. */
public class AgentOrderJobsTest extends AgentSteps {

    @Test
    public void purchaseOrderListFiltersByTabAndNameAndOpensRows() {
        DingHuoDanActivity list = menu(loginAs("300000"), "订货单管理", DingHuoDanActivity.class);
        RecyclerView rv = list.findViewById(R.id.list_dinghuodan_list);
        shown(list, "杨梓涵");
        // Four seeded orders are laid out and read at once. The list holds 5 items, as the count
        // after switching back to all shows: the four rows and one more item.
        String all = rows(rv, 4);
        assertTrue(all, all.contains("孙悦") && all.contains("周子墨") && all.contains("冯诗琪"));
        click(list.findViewById(R.id.tv_confirm));
        // The tv_confirm tab leaves 2 items, and its first row is the order seen first in the full
        // list.
        waitFor("unpaid only", () -> rv.getAdapter().getItemCount() == 2);
        assertTrue(rows(rv, 1), rows(rv, 1).contains("杨梓涵"));
        click(list.findViewById(R.id.tv_handle));
        waitFor("all again", () -> rv.getAdapter().getItemCount() == 5);
        type(list, R.id.search_name, "孙悦");
        waitFor("search", () -> rv.getAdapter().getItemCount() == 2);
        assertTrue(texts(row(rv, 0)).contains("孙悦"));
        // Ship and impression-receipt buttons are checked as absent for this login.
        assertTrue("factory buttons hidden", text(row(rv, 0), "发货") == null && text(row(rv, 0), "收牙模") == null);
        click(text(row(rv, 0), "复制单号"));
        waitForToast("快递单号复制成功");
        assertEquals("SF1300000000001", clipboard());
        // tv_gender is the row's tracking link here: it starts SFActivity with the copied number
        // as "sfid".
        click(row(rv, 0).findViewById(R.id.tv_gender));
        assertEquals("SF1300000000001", startedIntent(SFActivity.class).getStringExtra("sfid"));
        // btn_log opens the purchase order detail, which shows the contact line.
        click(row(rv, 0).findViewById(R.id.btn_log));
        DingHuoDanDetailActivity detail = opened(DingHuoDanDetailActivity.class);
        shown(detail, "联系人：陈志强");
    }

    /** 37 purchase orders, the older seeded ones on page 2, shown in place of page 1; a tab starts at page 1. */
    @Test
    public void purchaseOrderListLoadsPage2AtTheBottomAndATabAtPage1() {
        // 4 seeded orders plus 33 copies make 37. Page 1 holds 30 of them plus the trailing item,
        // 31 in all. Page 2 holds the other 7 plus that item, 8 in all, and it replaces page 1
        // instead of being appended.
        StubServer.copies("purchaseOrders", "id", "5001", "contactsUser", 33);
        DingHuoDanActivity list = menu(loginAs("300000"), "订货单管理", DingHuoDanActivity.class);
        RecyclerView rv = list.findViewById(R.id.list_dinghuodan_list);
        waitFor("page 1", () -> rv.getAdapter().getItemCount() == 31);
        rv.smoothScrollToPosition(30);
        waitFor("page 2", () -> rv.getAdapter().getItemCount() == 8);
        // The older seeded row is only on page 2.
        rowWith(rv, "孙悦");
        click(list.findViewById(R.id.tv_handle));
        // Switching to the all tab loads its page 1 again, not the page the list was on.
        waitFor("page 1 of 全部", () -> rv.getAdapter().getItemCount() == 31);
    }

    @Test
    public void createOrderChecksThePhoneThenConfirmsOneCaseAndGivesUpAnother() {
        // The tile opens the list of cases waiting for confirmation; rv is kept so the test can
        // watch it shrink after each action.
        CaseListActivity cases = tile(loginAs("300000"), "待确认");
        RecyclerView rv = cases.findViewById(R.id.data_list);
        click(text(rowWith(rv, "陈思雨"), "创建订货单"));
        CreateOrderActivity order = opened(CreateOrderActivity.class);
        // The form fills in the agent's default address when it opens, so the test waits for it
        // before typing.
        waitFor("default address", () -> "科技园南路1号".equals(((TextView) order.findViewById(R.id.tv_detail_address)).getText().toString()));
        // A ten-digit phone is refused. The eleven-digit one passes, and the next check asks for
        // the invoice type.
        type(order, R.id.tv_tel_num, "1380000030");
        click(order.findViewById(R.id.sure));
        waitForToast("请输入正确的联系方式");
        type(order, R.id.tv_tel_num, "13800000300");
        click(order.findViewById(R.id.sure));
        waitForToast("请选择发票类型");
        // layout_tip reacts to a touch rather than a click; the second entry of its popup sets the
        // invoice type.
        touch(order.findViewById(R.id.layout_tip));
        ShadowListPopupWindow.getLatestListPopupWindow().performItemClick(1);
        click(order.findViewById(R.id.sure));
        confirm();
        waitForToast("订货单已提交");
        // Submitting takes the case out of the list, which then holds 2 items.
        waitFor("one case left", () -> rv.getAdapter().getItemCount() == 2);
        click(text(rowWith(rv, "高雨桐"), "创建订货单"));
        CreateOrderActivity second = opened(CreateOrderActivity.class);
        // Giving up a case asks for a reason in an input dialog before the case leaves the list.
        click(second.findViewById(R.id.abandon));
        type(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.ui_input_edit, "家长放弃");
        inDialog(R.id.ui_input_sure);
        waitForToast("已放弃治疗");
        waitFor("no case left to confirm", () -> cases.findViewById(R.id.tv_nodata).isShown());
        assertCovers(cases.findViewById(R.id.layout_loading), rv);
    }

    @Test
    public void createOrderAsksForTheRegionWhenTheAgentHasNoAddress() {
        // A second account is added with the same role id, its own agentId and an empty menu, and
        // is logged into directly. As the test's name says, it has no address, so the region stays
        // empty.
        StubServer.addRecord("users", "userId", "{\"userPhone\":\"13800000302\",\"password\":\"123456\",\"roleId\":\"300000\","
                + "\"userName\":\"赵新\",\"status\":\"1\",\"agentId\":\"2001\",\"menu\":[]}");
        submitLogin(openLogin(), "13800000302", PASSWORD);
        CaseListActivity cases = tile(opened(MainActivity.class), "待确认");
        click(text(rowWith(cases.findViewById(R.id.data_list), "陈思雨"), "创建订货单"));
        CreateOrderActivity order = opened(CreateOrderActivity.class);
        // Waiting for the stub answers first means nothing the form loads can arrive after the
        // fields are typed.
        waitForAnswers();
        type(order, R.id.tv_shoujianren_name, "赵新");
        type(order, R.id.tv_tel_num, "13800000302");
        type(order, R.id.tv_detail_address, "科技园南路2号");
        touch(order.findViewById(R.id.layout_tip));
        ShadowListPopupWindow.getLatestListPopupWindow().performItemClick(1);
        // With name, phone, street and invoice set, only the region is missing, and the submit
        // asks for it.
        click(order.findViewById(R.id.sure));
        waitForToast("请先选择省市区");
    }

    @Test
    public void addressBookAddsEditsDeletesAndHandsThePickedAddressToTheOrder() {
        CaseListActivity cases = tile(loginAs("300000"), "待确认");
        click(text(rowWith(cases.findViewById(R.id.data_list), "陈思雨"), "创建订货单"));
        CreateOrderActivity order = opened(CreateOrderActivity.class);
        click(order.findViewById(R.id.tv_defaultaddress));
        // The book is kept as a controller because back() pauses and resumes it after the edit
        // screens finish.
        ActivityController<DefaultAddressActivity> book = openedController(DefaultAddressActivity.class);
        RecyclerView rv = book.get().findViewById(R.id.address_listview);
        rowWith(rv, "福华路99号");
        click(book.get().findViewById(R.id.btn_add));
        EditAddressActivity add = opened(EditAddressActivity.class);
        type(add, R.id.edit_name, "王小丽");
        // A ten-digit phone is refused by the save check.
        type(add, R.id.edit_phone, "2380000300");
        click(add.findViewById(R.id.tv_sure));
        waitForToast("请输入正确的手机号");
        type(add, R.id.edit_phone, "13900000001");
        click(add.findViewById(R.id.tv_area));
        // region() picks province, city and district in the picker dialog that tv_area opened.
        region("广东省", "深圳市", "宝安区");
        type(add, R.id.edit_address, "宝安大道5号");
        click(add.findViewById(R.id.tv_home));
        click(add.findViewById(R.id.tv_sure));
        waitForToast("保存成功");
        assertTrue(add.isFinishing());
        // Pausing and resuming the book stands for coming back to it after the add screen
        // finished.
        back(book);
        click(rowWith(rv, "福华路99号").findViewById(R.id.tv_edit));
        EditAddressActivity edit = opened(EditAddressActivity.class);
        // The edit screen opens filled from the saved address, with the region joined by hyphens.
        assertEquals("广东省-深圳市-福田区", ((TextView) edit.findViewById(R.id.tv_area)).getText().toString());
        type(edit, R.id.edit_address, "福华路100号");
        click(edit.findViewById(R.id.tv_sure));
        waitFor("saved", edit::isFinishing);
        back(book);
        View moved = rowWith(rv, "福华路100号");
        // The delete control stays hidden until the row is long-pressed; tapVisible() then taps
        // it.
        assertFalse(moved.findViewById(R.id.layout_delete).isShown());
        assertTrue(moved.performLongClick());
        tapVisible(moved.findViewById(R.id.layout_delete));
        confirm();
        // One delete leaves two items in the book.
        waitFor("deleted", () -> rv.getAdapter().getItemCount() == 2);
        click(rowWith(rv, "宝安大道5号"));
        // Tapping a row finishes the book with that address, and result() delivers it to the order
        // form, which fills in name, phone, region and street.
        result(order, book.get());
        assertEquals("王小丽", ((TextView) order.findViewById(R.id.tv_shoujianren_name)).getText().toString());
        assertEquals("13900000001", ((TextView) order.findViewById(R.id.tv_tel_num)).getText().toString());
        assertEquals("广东省-深圳市-宝安区", ((TextView) order.findViewById(R.id.tv_shengshiqu)).getText().toString());
        assertEquals("宝安大道5号", ((TextView) order.findViewById(R.id.tv_detail_address)).getText().toString());
    }

    @Test
    public void confirmingReceiptFromTheCaseListCompletesThePurchaseOrder() {
        MainActivity main = loginAs("300000");
        CaseListActivity cases = tile(main, "待发/收货");
        // Confirming receipt on the case list completes the purchase order, which then leaves this
        // tile's list.
        click(text(rowWith(cases.findViewById(R.id.data_list), "孙悦"), "确认收货"));
        confirm();
        waitForToast("确认收货成功");
        waitFor("queue emptied", () -> cases.findViewById(R.id.tv_nodata).isShown());
        assertCovers(cases.findViewById(R.id.layout_loading), cases.findViewById(R.id.data_list));
        DingHuoDanActivity list = menu(main, "订货单管理", DingHuoDanActivity.class);
        View done = rowWith(list.findViewById(R.id.list_dinghuodan_list), "孙悦");
        // The completed purchase order now offers the exchange button, the entry point that
        // AgentExchangeJobsTest uses.
        assertTrue(texts(done).toString(), texts(done).contains("已完成") && text(done, "换货") != null);
    }

    @Test
    public void productOrdersFilterAndConfirmReceipt() {
        DingDanActivity list = menu(loginAs("300001"), "订单管理", DingDanActivity.class);
        RecyclerView rv = list.findViewById(R.id.list_dinghuodan_list);
        View row = rowWith(rv, "订单号：7004");
        // The product type filter lists the four types in this order.
        assertEquals(List.of("嘟嘟嘴", "小颜盒", "塑贝美", "胶布"), texts(list.findViewById(R.id.layout_type)));
        // Order 7004 is unsent, so it has no confirm button and shows a placeholder ship time.
        assertEquals(null, text(row, "确认订单"));
        assertTrue(texts(row).contains("发货时间：暂无"));
        click(list.findViewById(R.id.tv_daishouhuo));
        // The to-receive tab settles at 2 items, order 7003 being the one row.
        waitFor("sent orders only", () -> rv.getAdapter().getItemCount() == 2);
        click(text(rowWith(rv, "订单号：7003"), "确认收货"));
        confirm();
        waitForToast("确认收货成功");
        // Receiving the only sent order empties this tab, so the empty message shows.
        waitFor("none left to receive", () -> list.findViewById(R.id.tv_nodata).isShown());
        assertCovers(list.findViewById(R.id.layout_loading), rv);
        click(list.findViewById(R.id.tv_yishouhuo));
        // The received tab lists 7003 without its receive button.
        assertEquals(null, text(rowWith(rv, "订单号：7003"), "确认收货"));
        click(list.findViewById(R.id.tv_all));
        // The list must be shown again before its count of 3 is trusted, because the empty state
        // had hidden it.
        waitFor("all orders", () -> rv.isShown() && rv.getAdapter().getItemCount() == 3);
        assertFalse(list.findViewById(R.id.tv_nodata).isShown());
        type(list, R.id.search_name, "7004");
        // Searching by order id leaves 2 items, with 7004 first.
        waitFor("order id search", () -> rv.isShown() && rv.getAdapter().getItemCount() == 2
                && texts(row(rv, 0)).contains("订单号：7004"));
        click(list.findViewById(R.id.layout_select));
        // Only the year wheel is set, so with year 2000 the month wheel keeps its value and no
        // order matches.
        pickMonth(2000);
        waitFor("no orders in that month", () -> list.findViewById(R.id.tv_nodata).isShown());
    }

    /** After scrolling to page 2, a month picked shows its page 1 (order 7004 first). */
    @Test
    public void productOrdersOfAMonthPickedAfterScrollingStartAtPage1() {
        DingDanActivity list = productOrdersAtPage2();
        RecyclerView rv = list.findViewById(R.id.list_dinghuodan_list);
        // The month comes from two days before today. Run on the 1st of a month, it picks the
        // previous month; on 1 or 2 January it also picks the previous year.
        LocalDate created = LocalDate.now().minusDays(2);
        click(list.findViewById(R.id.layout_select));
        // Picking a month starts that month's results at page 1, where 7004 must appear.
        pickMonth(created.getYear(), created.getMonthValue());
        rowWith(rv, "订单号：7004");
    }

    /** The variant agent's product orders with 30 more copies of 7004, scrolled to their page 2. */
    private static DingDanActivity productOrdersAtPage2() {
        // The 300001 login's two orders plus 30 copies of 7004 make 32. Page 1 is 30 rows plus the
        // trailing item, 31 in all, and page 2 appends the other 2, giving 33.
        StubServer.copies("orders", "orderId", "7004", "orderRemark", 30);
        DingDanActivity list = menu(loginAs("300001"), "订单管理", DingDanActivity.class);
        RecyclerView rv = list.findViewById(R.id.list_dinghuodan_list);
        waitFor("page 1", () -> rv.getAdapter().getItemCount() == 31);
        rv.smoothScrollToPosition(30);
        waitFor("page 2 below", () -> rv.getAdapter().getItemCount() == 33);
        return list;
    }

    /** A receipt confirmed on page 2 reloads the list from page 1 (order 7004 first). */
    @Test
    public void productOrderReceivedOnPage2ReloadsFromPage1() {
        DingDanActivity list = productOrdersAtPage2();
        RecyclerView rv = list.findViewById(R.id.list_dinghuodan_list);
        // Order 7003 sits on page 2, below the copies, when its receipt is confirmed.
        click(text(rowWith(rv, "订单号：7003"), "确认收货"));
        confirm();
        waitForToast("确认收货成功");
        waitForAnswers();
        // Finding 7004 after the answers shows that the list reloaded from page 1.
        rowWith(rv, "订单号：7004");
    }

    @Test
    public void orderDetailShowsModelsVoucherAndTracking() {
        MainActivity main = loginAs("300000");
        DingDanActivity list = menu(main, "订单管理", DingDanActivity.class);
        click(text(rowWith(list.findViewById(R.id.list_dinghuodan_list), "订单号：7001"), "查看详情"));
        DingDanDetailActivity detail = opened(DingDanDetailActivity.class);
        // Waiting for one model line means the detail has loaded before all its texts are read at
        // once.
        shown(detail, "型号：嘟嘟嘴-M   x8");
        List<String> shown = texts(detail);
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("型号：嘟嘟嘴-S   x6", "普票", "已收货", "陈志强")));
        // tv_copy puts the order id on the clipboard.
        click(detail.findViewById(R.id.tv_copy));
        waitForToast("复制成功");
        assertEquals("7001", clipboard());
        click(detail.findViewById(R.id.tv_seebigpic));
        startedIntent(ImagePreviewActivity.class);
        // The voucher preview gets its image list from the ImagePreview singleton, and the first
        // entry must be the seeded voucher file.
        assertTrue(ImagePreview.getInstance().getImageList().get(0).endsWith("seed/voucher-7001.jpg"));
        click(detail.findViewById(R.id.tv_wuliu));
        // tv_wuliu starts tracking with the order's express number.
        assertEquals("SF1300000000101", startedIntent(SFActivity.class).getStringExtra("sfid"));
        click(text(rowWith(list.findViewById(R.id.list_dinghuodan_list), "订单号：7002"), "查看详情"));
        DingDanDetailActivity unsent = opened(DingDanDetailActivity.class);
        shown(unsent, "型号：小颜盒-标准   x5");
        // An unsent order shows 无 as its tracking number and hides the bottom bar.
        assertEquals("无", ((TextView) unsent.findViewById(R.id.tv_kuaididanhao)).getText().toString());
        assertFalse(unsent.findViewById(R.id.layout_bottom).isShown());
    }

    @Test
    public void orderDetailOffersTheBusinessThePaymentButtons() {
        DingDanActivity business = menu(loginAs("600000"), "订单管理", DingDanActivity.class);
        click(text(rowWith(business.findViewById(R.id.list_dinghuodan_list), "订单号：7002"), "查看详情"));
        DingDanDetailActivity review = opened(DingDanDetailActivity.class);
        // With the 600000 login, the unpaid order's detail offers the payment confirmation and a
        // prompt to ship soon.
        shown(review, "确认已付款");
        assertTrue(texts(review).contains("请尽快发货"));
    }

    @Test
    public void newProductOrderWithModelsAddressInvoiceAndVoucherAppearsInTheList() {
        // The voucher pick later needs a gallery the app can start.
        galleryInstalled();
        DingDanActivity list = menu(loginAs("300000"), "订单管理", DingDanActivity.class);
        rowWith(list.findViewById(R.id.list_dinghuodan_list), "订单号：7001");
        click(list.findViewById(R.id.btn_adddingdan));
        AddDingDanActivity add = opened(AddDingDanActivity.class);
        click(add.findViewById(R.id.btn_add_dingdan));
        // Submitting with no product type picked is refused first.
        waitForToast("请选择产品类型并输入数量");
        RecyclerView models = add.findViewById(R.id.product_type_list);
        choose(add.findViewById(R.id.productLayout), "嘟嘟嘴");
        type(rowWith(models, "嘟嘟嘴-L"), R.id.edit_count, "4");
        choose(add.findViewById(R.id.productLayout), "小颜盒");
        rowWith(models, "小颜盒-标准");
        // Choosing another type drops the count typed for the first type, so the total is empty;
        // entering 3 and 2 for the second type then gives a total of 5.
        assertEquals("another type's counts are dropped", "", ((TextView) add.findViewById(R.id.totleTV)).getText().toString());
        type(rowWith(models, "小颜盒-标准"), R.id.edit_count, "3");
        type(rowWith(models, "小颜盒-加强"), R.id.edit_count, "2");
        assertEquals("5", ((TextView) add.findViewById(R.id.totleTV)).getText().toString());
        click(add.findViewById(R.id.btn_add_dingdan));
        // With products set, the next refusal is for the missing recipient.
        waitForToast("请输入收件人姓名");
        click(add.findViewById(R.id.defaultTV));
        DefaultAddressActivity book = opened(DefaultAddressActivity.class);
        click(rowWith(book.findViewById(R.id.address_listview), "福华路99号"));
        result(add, book);
        assertEquals("林小东", ((TextView) add.findViewById(R.id.nameTV)).getText().toString());
        // The bill layout gets both a click and a touch; its popup's second entry is then picked,
        // which the detail later shows as 专票.
        click(add.findViewById(R.id.billLayout));
        touch(add.findViewById(R.id.billLayout));
        ShadowListPopupWindow.getLatestListPopupWindow().performItemClick(1);
        click(add.findViewById(R.id.paymentVoucherLayout));
        // ui_bottom_top2 in the bottom sheet is the gallery choice, which lets galleryGives()
        // answer the ACTION_PICK intent.
        inDialog(R.id.ui_bottom_top2);
        galleryGives(add, "voucher.jpg");
        waitForToast("图片上传成功");
        type(add, R.id.remarksET, "月底前到货");
        click(add.findViewById(R.id.btn_add_dingdan));
        confirm();
        waitForToast("下单成功");
        // The new order appears as 7008, and its detail repeats the remark, type, total, invoice,
        // recipient and full address.
        click(text(rowWith(list.findViewById(R.id.list_dinghuodan_list), "订单号：7008"), "查看详情"));
        DingDanDetailActivity detail = opened(DingDanDetailActivity.class);
        shown(detail, "月底前到货");
        List<String> shown = texts(detail);
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("小颜盒", "5", "专票", "林小东", "广东省深圳市福田区福华路99号")));
        // Because a voucher was uploaded, the detail offers its large-picture link.
        assertTrue(text(detail.getWindow().getDecorView(), "查看大图") != null);
    }

    /**
     * Package-level so the exchange tests can read the same clipboard text.
     */
    static String clipboard() {
        return ((ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE))
                .getText().toString();
    }
}
