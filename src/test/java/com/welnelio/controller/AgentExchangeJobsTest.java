/*
 * Drives the after-sales exchange screens end to end under Robolectric against the stub server. An
 * agent files an exchange from a purchase order row. The exchange list is then searched, paged,
 * copied, tracked and received, while another login replaces a tracking number and reads the
 * review log. Each test logs in, opens a screen from the home work menu and acts only through
 * views, dialogs and toasts, using the AgentSteps helpers to find rows by their text and wait for
 * answers.
 */
package com.welnelio.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welnelio.controller.activity.HuanHuoLogActivity;
import com.welnelio.controller.activity.MainActivity;
import com.welnelio.controller.activity.agent.DefaultAddressActivity;
import com.welnelio.controller.activity.agent.DingHuoDanActivity;
import com.welnelio.controller.activity.agent.ExchangeManagerActivity;
import com.welnelio.controller.activity.agent.HuanHuoActivity;
import com.welnelio.controller.activity.sale.SFActivity;
import com.welnelio.stub.server.StubServer;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** After-sales exchanges, from the agent's request to the review log. */
public class AgentExchangeJobsTest extends AgentSteps {

    @Test
    public void anExchangeIsRequestedFromAPurchaseOrderWithAddressPhotosAndDays() {
        // The gallery must be registered and storage granted before any photo slot is tapped,
        // because photo() waits for the app to start a pick intent and then answers it.
        galleryInstalled();
        MainActivity main = loginAs("300000");
        DingHuoDanActivity orders = menu(main, "订货单管理", DingHuoDanActivity.class);
        click(text(rowWith(orders.findViewById(R.id.list_dinghuodan_list), "周子墨"), "换货"));
        HuanHuoActivity form = opened(HuanHuoActivity.class);
        // The form gets the tapped purchase order's id as the "id" extra, and the case number
        // shown comes from that order.
        assertEquals("5004", form.getIntent().getStringExtra("id"));
        assertEquals("100009", ((TextView) form.findViewById(R.id.tv_caseid)).getText().toString());
        shown(form, "南山微笑口腔诊所");
        // Submitting step by step shows the validation order: the recipient is checked first, then
        // the panorama photo once the address and remark are set, then the wear days once all
        // three photos are in. Each refusal leaves the form open.
        click(form.findViewById(R.id.btn_sure));
        waitForToast("请输入收件人姓名");
        click(form.findViewById(R.id.tv_select_address));
        DefaultAddressActivity book = opened(DefaultAddressActivity.class);
        click(rowWith(book.findViewById(R.id.address_listview), "科技园南路1号"));
        // The address book finishes with its result, and result() delivers it to the form as the
        // system would; the form then shows the region joined with hyphens.
        result(form, book);
        assertEquals("广东省-深圳市-南山区", ((TextView) form.findViewById(R.id.tv_location)).getText().toString());
        type(form, R.id.edit_beizhu, "矫治器断裂");
        click(form.findViewById(R.id.btn_sure));
        waitForToast("请上传塑型器全景照");
        // Each photo call waits for its own upload toast, so the three uploads finish one after
        // another before the next submit.
        photo(form, form.findViewById(R.id.layout_quanjing), "whole.jpg");
        photo(form, form.findViewById(R.id.layout_yaohuai), "bitten.jpg");
        photo(form, form.findViewById(R.id.layout_mianma), "name.jpg");
        click(form.findViewById(R.id.btn_sure));
        waitForToast("请输入佩戴天数");
        type(form, R.id.edit_time, "45");
        click(form.findViewById(R.id.btn_sure));
        // A valid submit still needs the confirm dialog's positive button before the request goes
        // out.
        confirm();
        waitForToast("提交成功");
        ExchangeManagerActivity list = menu(main, "换货管理", ExchangeManagerActivity.class);
        // The new exchange is found by its remark line, which carries the text typed into
        // edit_beizhu.
        View added = rowWith(list.findViewById(R.id.clinic_listview), "经销商备注：矫治器断裂");
        // Passing the row's texts as the message shows every label if the status or case line is
        // wrong.
        assertTrue(texts(added).toString(), texts(added).contains("待销售审核") && texts(added).contains("病历：100009  周子墨"));
        click(added.findViewById(R.id.tv_see));
        // tv_see reopens HuanHuoActivity for the saved exchange, which must show the region, the
        // remark and the days with the 天 suffix.
        HuanHuoActivity seen = opened(HuanHuoActivity.class);
        assertEquals("广东省-深圳市-南山区", ((TextView) seen.findViewById(R.id.tv_location)).getText().toString());
        shown(seen, "矫治器断裂");
        shown(seen, "45天");
    }

    @Test
    public void theAgentSearchesCopiesTracksAndReceivesAnExchange() {
        ExchangeManagerActivity list = menu(loginAs("300000"), "换货管理", ExchangeManagerActivity.class);
        RecyclerView rv = list.findViewById(R.id.clinic_listview);
        rowWith(rv, "病历：100009  周子墨");
        type(list, R.id.search_name, "冯诗琪");
        // The search has settled when the list holds 3 items and its first two rows no longer show
        // the first test's patient.
        waitFor("search", () -> rv.getAdapter().getItemCount() == 3 && !rows(rv, 2).contains("周子墨"));
        View sent = rowWith(rv, "快递单号：SF1300000000202");
        // Agent logins get no log button on an exchange row; the other login in
        // theReviewLogListsEachStep does.
        assertTrue("no log for agents", text(sent, "换货日志") == null);
        click(text(sent, "复制单号"));
        waitForToast("快递单号复制成功");
        // clipboard() is shared from AgentOrderJobsTest and reads the text the app put on the
        // clipboard.
        assertEquals("SF1300000000202", AgentOrderJobsTest.clipboard());
        click(sent.findViewById(R.id.tv_kuaidi));
        // The tracking view starts SFActivity with the number as its "sfid" extra.
        assertEquals("SF1300000000202", startedIntent(SFActivity.class).getStringExtra("sfid"));
        click(text(sent, "收货"));
        confirm();
        waitForToast("操作成功");
        // After the receipt, the row is found again by its finished status; it keeps its tracking
        // line but loses the receive button.
        View done = rowWith(rv, "已完成");
        assertTrue(texts(done).contains("快递单号：SF1300000000202") && text(done, "收货") == null);
        // Clearing the search brings back rows that are outside the search.
        type(list, R.id.search_name, "");
        rowWith(rv, "病历：100009  周子墨");
    }

    /** A search after paging shows page 1 of its results, then pages through its results alone; a receipt reloads from page 1. */
    @Test
    public void aSearchAfterPagingStartsAtPage1() {
        // Thirty copies of exchange 6006 fill page 1, so the first load settles at 31 items, and
        // scrolling to item 30 asks for page 2.
        StubServer.copies("exchanges", "recordId", "6006", "contactsUser", 30);
        ExchangeManagerActivity list = menu(loginAs("300000"), "换货管理", ExchangeManagerActivity.class);
        RecyclerView rv = list.findViewById(R.id.clinic_listview);
        waitFor("page 1", () -> rv.getAdapter().getItemCount() == 31);
        rv.smoothScrollToPosition(30);
        waitFor("page 2 below", () -> rv.getAdapter().getItemCount() > 31);
        // Page 2 is appended below: the first visible position stays above 0 instead of jumping
        // back to the top.
        assertTrue("the list stays where it was scrolled",
                ((LinearLayoutManager) rv.getLayoutManager()).findFirstVisibleItemPosition() > 0);
        type(list, R.id.search_name, "冯诗琪");
        // The search replaces the paged list with its own page 1, again 31 items. Its page 2 then
        // adds just two more, giving 33.
        waitFor("the search", () -> rv.getAdapter().getItemCount() == 31);
        rv.smoothScrollToPosition(30);
        waitFor("its page 2", () -> rv.getAdapter().getItemCount() == 33);
        rv.scrollToPosition(0);
        waitFor("the top", () -> ((LinearLayoutManager) rv.getLayoutManager()).findFirstVisibleItemPosition() == 0);
        click(text(rowWith(rv, "快递单号：SF1300000000202"), "收货"));
        confirm();
        waitForToast("操作成功");
        // Dropping back to 31 items means the receipt reloaded page 1 instead of keeping the 33
        // items of both pages.
        waitFor("page 1 again after the receipt", () -> rv.getAdapter().getItemCount() == 31);
    }

    @Test
    public void businessReplacesAnExpressNumberAfterCheckingIt() {
        ExchangeManagerActivity list = menu(loginAs("600000"), "换货管理", ExchangeManagerActivity.class);
        RecyclerView rv = list.findViewById(R.id.clinic_listview);
        click(text(rowWith(rv, "快递单号：SF1300000000201"), "替换单号"));
        // The dialog's view tree is taken once and reused. An empty number is refused with a toast
        // while the same dialog stays open for typing.
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        inDialog(R.id.ensureBtn);
        waitForToast("请输入快递单号");
        type(dialog, R.id.edit_danhao, "SF1300000000299");
        inDialog(R.id.ensureBtn);
        waitForToast("替换成功");
        rowWith(rv, "快递单号：SF1300000000299");
        // Replacing one number leaves the other row's review button in place.
        assertTrue(text(rowWith(rv, "病历：100012  冯诗琪"), "复核") != null);
    }

    @Test
    public void theReviewLogListsEachStep() {
        ExchangeManagerActivity list = menu(loginAs("600000"), "换货管理", ExchangeManagerActivity.class);
        View row = rowWith(list.findViewById(R.id.clinic_listview), "病历：100012  冯诗琪");
        click(text(row, "换货日志"));
        HuanHuoLogActivity log = opened(HuanHuoLogActivity.class);
        ListView lv = log.findViewById(R.id.list_log);
        // The log settles at three entries. Entries 2 and 0 are rendered and joined, so one
        // assertion covers the operator, the approval and the submission across both.
        waitFor("three steps", () -> lv.getAdapter().getCount() == 3);
        String steps = texts(lv.getAdapter().getView(2, null, lv)).toString() + texts(lv.getAdapter().getView(0, null, lv));
        assertTrue(steps, steps.contains("操作人:赵敏") && steps.contains("操作:方案中心审核通过") && steps.contains("操作:提交申请"));
    }

    @Test
    public void theVariantAgentGetsNeitherExchangeNorReceiveButtons() {
        MainActivity main = loginAs("300001");
        DingHuoDanActivity orders = menu(main, "订货单管理", DingHuoDanActivity.class);
        // The 300001 login sees no exchange button on its purchase order rows, and its sent
        // exchange offers no receive button.
        assertTrue(text(rowWith(orders.findViewById(R.id.list_dinghuodan_list), "何嘉怡"), "换货") == null);
        ExchangeManagerActivity list = menu(main, "换货管理", ExchangeManagerActivity.class);
        View sent = rowWith(list.findViewById(R.id.clinic_listview), "快递单号：SF1300000000201");
        assertTrue(texts(sent).contains("待收货") && text(sent, "收货") == null);
    }
}
