/*
 * Drives the business role's agent screens under Robolectric, starting each test from the
 * agent-management menu entry. The first test toggles an agent's enabled switch and reads its
 * detail, the second edits an agent and picks its salesperson, and the third changes an agent's
 * districts. Each change is checked on the screen that made it and again on the screen underneath
 * once it is back in front. The detail and list must show fresh data after the upper screen
 * closes, so the order of finishing, going back and waiting matters.
 */
package com.welnelio.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListPopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.welnelio.controller.activity.business.BAgentDistrictActivity;
import com.welnelio.controller.activity.business.BEditAgentActivity;
import com.welnelio.controller.activity.sale.AgentDetailActivity;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowListPopupWindow;

/** The business role manages agents, edits one with its salesperson and assigns its districts. */
public class BusinessAgentTest extends BusinessSteps {

    /**
     * Holds the list's controller so a test can pause, stop and bring back the list. JUnit 4 makes
     * a new instance for each test, so no value carries over between tests.
     */
    private ActivityController<AgentListActivity> agents;

    @Test
    public void enablesAnAgentAndOpensItsDetail() {
        openMenu("经销商管理");
        agents = openedController(AgentListActivity.class);
        RecyclerView list = agents.get().findViewById(R.id.clinic_listview);
        View first = row(list, "深圳启明医疗器械有限公司");
        assertTrue(texts(first).toString(), texts(first).containsAll(java.util.Arrays.asList("负责人 陈志强", "启用", "授权诊所(2)")));
        View north = row(list, "北京正和齿科器材有限公司");
        assertTrue(texts(north).contains("禁用"));
        // On this list a selected switch goes with the disabled label, so the later assertFalse is
        // how the test sees the agent enabled.
        assertTrue(north.findViewById(R.id.btn_switch).isSelected());

        // The switch only opens a confirmation dialog that names the agent, and nothing changes
        // until confirm() is called.
        click(north.findViewById(R.id.btn_switch));
        assertTrue(texts(dialog().getWindow().getDecorView()).contains("确定启用北京正和齿科器材有限公司吗?"));
        confirm();
        waitForToast("启用成功");
        // The row is looked up again rather than reusing north, because the list may bind a
        // different view to that agent after the change.
        assertFalse(row(list, "北京正和齿科器材有限公司").findViewById(R.id.btn_switch).isSelected());
        // The list is paused and stopped and then brought back, so the wait below checks the row
        // after the list returns to the front.
        agents.pause().stop();
        back(agents);
        waitFor("the agent enabled in the stand-in", () -> texts(row(list, "北京正和齿科器材有限公司")).contains("启用"));

        click(row(list, "杭州和润医疗科技有限公司").findViewById(R.id.btn_detail));
        // over() is given the list's controller, and the detail it returns is the screen opened
        // above that list.
        AgentDetailActivity detail = over(agents, AgentDetailActivity.class);
        waitFor("the agent's detail", () -> "杭州和润医疗科技有限公司".equals(text(detail, R.id.agent_name)));
        assertEquals("钱进", text(detail, R.id.tv_zhensuo_name));
        assertEquals("15800002003", text(detail, R.id.tv_phone));
        assertEquals("浙江省-杭州市-西湖区-文三路66号", text(detail, R.id.agent_address));
        assertEquals("点击查看1", text(detail, R.id.tv_zhensuo));
        assertEquals("李娜", text(detail, R.id.sale));
        // The district summary holds a city count and a district count separated by two spaces,
        // here one and one.
        waitFor("its districts", () -> "1个城市  1个区".equals(text(detail, R.id.tv_check_quyu)));
    }

    @Test
    public void editsAnAgentWithTheSalespersonPickedForIt() {
        openMenu("经销商管理");
        agents = openedController(AgentListActivity.class);
        click(row(agents.get().findViewById(R.id.clinic_listview), "深圳启明医疗器械有限公司").findViewById(R.id.btn_detail));
        AgentDetailActivity detail = over(agents, AgentDetailActivity.class);
        // Waiting for the salesperson's name makes sure the detail has loaded before its edit
        // button is used.
        waitFor("the agent's detail", () -> "张伟".equals(text(detail, R.id.sale)));
        click(detail.tv_right);
        BEditAgentActivity edit = opened(BEditAgentActivity.class);
        assertEquals("陈志强", text(edit, R.id.edit_name));
        assertEquals("广东省-深圳市-南山区", text(edit, R.id.tv_shengshiqu));

        // An emptied name must be refused with a toast, and the edit screen stays open for the
        // next inputs.
        type(edit.findViewById(R.id.edit_name), "");
        click(edit.tv_right);
        waitForToast("请输入负责人姓名");

        type(edit.findViewById(R.id.edit_name), "林启明");
        type(edit.findViewById(R.id.edit_tel), "13800000311");
        // The click sits inside the condition so it repeats until a popup has been shown, which
        // allows for the sales list not being ready on the first click.
        waitFor("the sales list", () -> {
            click(edit.findViewById(R.id.tv_salename));
            return ShadowListPopupWindow.getLatestListPopupWindow() != null;
        });
        ListPopupWindow sales = ShadowListPopupWindow.getLatestListPopupWindow();
        // Adapter position 1 is the second salesperson, and performItemClick(1) picks that same
        // entry, so the field shows that name.
        assertEquals("李娜", sales.getListView().getAdapter().getItem(1));
        sales.performItemClick(1);
        assertEquals("李娜", text(edit, R.id.tv_salename));
        click(edit.tv_right);
        waitForToast("保存成功");
        // A successful save closes the editor, and the detail below must reload the new
        // salesperson, name and phone.
        assertTrue(edit.isFinishing());
        waitFor("the detail to reload", () -> "李娜".equals(text(detail, R.id.sale)));
        assertEquals("林启明", text(detail, R.id.tv_zhensuo_name));
        assertEquals("13800000311", text(detail, R.id.tv_phone));
    }

    @Test
    public void assignsAnAgentsDistricts() {
        openMenu("经销商管理");
        agents = openedController(AgentListActivity.class);
        click(row(agents.get().findViewById(R.id.clinic_listview), "深圳启明医疗器械有限公司").findViewById(R.id.btn_detail));
        // A controller is kept here because back(detail) later needs it to return to this screen.
        ActivityController<AgentDetailActivity> detail = openedController(AgentDetailActivity.class);
        waitFor("its districts", () -> "1个城市  2个区".equals(text(detail.get(), R.id.tv_check_quyu)));
        click(detail.get().findViewById(R.id.layout_region));
        BAgentDistrictActivity districts = over(detail, BAgentDistrictActivity.class);
        RecyclerView cities = districts.findViewById(R.id.listview);
        RecyclerView hangzhou = row(cities, "杭州市").findViewById(R.id.list_item);
        View xihu = row(hangzhou, "西湖区");
        assertFalse(xihu.findViewById(R.id.iv_select).isSelected());
        // The count moves from one city and two districts to two and two. That works out only if
        // this click adds the Hangzhou district and the Futian click below clears one of the two
        // districts the agent already had.
        click(xihu.findViewById(R.id.layout_item));
        RecyclerView shenzhen = row(cities, "深圳市").findViewById(R.id.list_item);
        click(row(shenzhen, "福田区").findViewById(R.id.layout_item));
        click(districts.findViewById(R.id.tv_save));
        waitForToast("保存成功");
        assertTrue(districts.isFinishing());
        back(detail);
        waitFor("the new districts", () -> "2个城市  2个区".equals(text(detail.get(), R.id.tv_check_quyu)));
    }
}
