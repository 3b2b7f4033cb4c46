/*
 * Covers sales management for the business role: disabling a salesperson, binding an agent to
 * another one, opening the account screen, and setting a salesperson's districts. The sales list
 * reaches each sub-screen either through the agent-count text or through the detail button, which
 * opens the same district screen used for agents. After each save the test goes back to the list,
 * or reopens the sub-screen, and checks the stored result.
 */
package com.welnelio.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.welnelio.controller.activity.MainActivity;
import com.welnelio.controller.activity.business.BAgentDistrictActivity;
import com.welnelio.controller.activity.business.BandSaleActivity;
import com.welnelio.controller.activity.business.OpenAccountActivity;
import com.welnelio.controller.activity.business.SaleManagerActivity;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

/** Sales management (the sales path), a salesperson's districts and agents, account opening. */
public class BusinessSalesTest extends BusinessSteps {

    @Test
    public void disablesASalespersonAndBindsAnotherToAgents() {
        MainActivity main = openMenu("销售管理");
        ActivityController<SaleManagerActivity> sales = openedController(SaleManagerActivity.class);
        RecyclerView list = sales.get().findViewById(R.id.clinic_listview);
        assertTrue(texts(row(list, "张伟")).contains("经销商数: 2"));
        View li = row(list, "李娜");
        assertTrue(texts(li).contains("经销商数: 1"));
        // An unselected switch stands for an enabled salesperson, and the switch becomes selected
        // once the disable is confirmed.
        assertFalse(li.findViewById(R.id.btn_switch).isSelected());

        click(li.findViewById(R.id.btn_switch));
        assertTrue(texts(dialog().getWindow().getDecorView()).contains("确定禁用李娜吗?"));
        confirm();
        waitForToast("禁用成功");
        waitFor("the disabled salesperson", () -> row(list, "李娜").findViewById(R.id.btn_switch).isSelected());

        // Searching with the one character narrows the list, so the disabled salesperson's row
        // leaves.
        type(sales.get().findViewById(R.id.search_name), "张");
        waitRows(list, "李娜", false);
        // The agent-count text, not the detail button, opens the binding screen, and the intent
        // extra carries that salesperson's user id.
        click(withText(row(list, "张伟"), "经销商数: 2"));
        BandSaleActivity band = over(sales, BandSaleActivity.class);
        assertEquals("1004", band.getIntent().getStringExtra("userId"));
        RecyclerView agents = band.findViewById(R.id.listview);
        assertTrue(row(agents, "深圳启明医疗器械有限公司").findViewById(R.id.iv_select).isSelected());
        View north = row(agents, "北京正和齿科器材有限公司");
        assertFalse(north.findViewById(R.id.iv_select).isSelected());
        // Selecting the unbound Beijing agent and saving raises the count from 2 to 3, which the
        // list shows after going back.
        click(north.findViewById(R.id.layout_item));
        click(band.tv_right);
        waitForToast("绑定成功");
        assertTrue(band.isFinishing());
        back(sales);
        waitFor("the new agent count", () -> rows(list).stream().anyMatch(r -> r.contains("经销商数: 3")));

        // The main screen returned by openMenu is used to reach account opening from its work
        // list.
        click(row(main.findViewById(R.id.mywork_listview), "开户管理"));
        OpenAccountActivity account = opened(OpenAccountActivity.class);
        assertEquals("开户管理", text(account, R.id.tv_title));
    }

    @Test
    public void assignsASalespersonsDistrictsFromItsDetail() {
        openMenu("销售管理");
        ActivityController<SaleManagerActivity> sales = openedController(SaleManagerActivity.class);
        RecyclerView list = sales.get().findViewById(R.id.clinic_listview);
        click(row(list, "李娜").findViewById(R.id.btn_detail));
        // The salesperson's detail button opens the district screen, where existing districts show
        // as already selected.
        BAgentDistrictActivity districts = over(sales, BAgentDistrictActivity.class);
        RecyclerView cities = districts.findViewById(R.id.listview);
        assertTrue(row(row(cities, "杭州市").findViewById(R.id.list_item), "西湖区").findViewById(R.id.iv_select).isSelected());
        click(row(row(cities, "北京市").findViewById(R.id.list_item), "海淀区").findViewById(R.id.layout_item));
        click(districts.findViewById(R.id.tv_save));
        waitForToast("保存成功");
        assertTrue(districts.isFinishing());
        back(sales);

        click(row(list, "李娜").findViewById(R.id.btn_detail));
        BAgentDistrictActivity again = over(sales, BAgentDistrictActivity.class);
        RecyclerView beijing = row(again.findViewById(R.id.listview), "北京市").findViewById(R.id.list_item);
        // Reopening the screen shows the newly picked district selected and a neighbouring one
        // still not, so only the clicked district was saved.
        assertTrue(row(beijing, "海淀区").findViewById(R.id.iv_select).isSelected());
        assertFalse(row(beijing, "朝阳区").findViewById(R.id.iv_select).isSelected());
    }
}
