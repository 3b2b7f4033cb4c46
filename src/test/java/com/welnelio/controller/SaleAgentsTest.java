package com.welnelio.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.welnelio.controller.activity.ClinicManagerActivity;
import com.welnelio.controller.activity.MainActivity;
import com.welnelio.controller.activity.sale.AgentDetailActivity;
import com.welnelio.controller.activity.sale.AgentDistrictActivity;
import com.welnelio.stub.server.StubServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;

/** The sales role's agents, an agent's detail, clinics and districts. */
public class SaleAgentsTest extends AppTest {

    /** Taps the menu item with this title on the home. */
    static void openMenu(MainActivity main, String title) {
        RecyclerView grid = main.findViewById(R.id.mywork_listview);
        waitFor("menu " + title, () -> row(grid, title) != null);
        click(row(grid, title));
    }

    /** The row of a list that shows this text, laid out, or null. */
    static View row(RecyclerView list, String text) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 100000);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** Every text shown in a list's rows. */
    static List<String> rows(RecyclerView list) {
        row(list, "\u0000");
        return texts(list);
    }

    @Test
    public void salesSeeTheirOwnAgentsSearchAndOpenOne() {
        MainActivity main = loginAs("400000");
        openMenu(main, "经销商管理");
        AgentListActivity list = opened(AgentListActivity.class);
        RecyclerView rv = list.findViewById(R.id.clinic_listview);
        waitFor("agents", () -> row(rv, "广州康华贸易有限公司") != null);
        List<String> shown = rows(rv);
        assertTrue(shown.toString(), shown.contains("深圳启明医疗器械有限公司"));
        assertTrue(shown.toString(), shown.contains("授权诊所(2)"));
        assertFalse("another salesperson's agent", shown.contains("杭州和润医疗科技有限公司"));
        assertEquals(View.GONE, row(rv, "深圳启明医疗器械有限公司").findViewById(R.id.btn_switch).getVisibility());

        ((EditText) list.findViewById(R.id.search_name)).setText("康华");
        waitFor("search", () -> row(rv, "深圳启明医疗器械有限公司") == null);
        click(row(rv, "广州康华贸易有限公司").findViewById(R.id.btn_detail));
        assertEquals("2002", startedIntent(AgentDetailActivity.class).getStringExtra("agentId"));
    }

    /** Also after the second page: a return from a detail reloads from page 1, and a search finds page 1's match. */
    @Test
    public void scrollingToTheEndAddsTheNextPageBelowTheFirst() {
        StubServer.copies("agents", "agentId", "2001", "agentName", 30);
        MainActivity main = loginAs("400000");
        openMenu(main, "经销商管理");
        ActivityController<AgentListActivity> agents = openedController(AgentListActivity.class);
        AgentListActivity list = agents.get();
        RecyclerView rv = list.findViewById(R.id.clinic_listview);
        waitFor("first page", () -> rv.getAdapter().getItemCount() == 31);
        rv.smoothScrollToPosition(30);
        waitFor("second page", () -> rv.getAdapter().getItemCount() == 33);
        List<String> shown = rows(rv);
        assertTrue(shown.toString(), shown.contains("深圳启明医疗器械有限公司")
                && shown.contains("深圳启明医疗器械有限公司 30"));

        click(row(rv, "深圳启明医疗器械有限公司 30").findViewById(R.id.btn_detail));
        startedIntent(AgentDetailActivity.class);
        agents.pause().stop();
        agents.restart().resume();
        waitForAnswers();
        assertEquals("page 1's rows and the footer after the return", 31, rv.getAdapter().getItemCount());

        rv.smoothScrollToPosition(30);
        waitFor("second page again", () -> rv.getAdapter().getItemCount() == 33);
        type(list, R.id.search_name, "康华");
        waitForAnswers();
        List<String> found = rows(rv);
        assertTrue(found.toString(), found.contains("广州康华贸易有限公司") && !found.contains("深圳启明医疗器械有限公司"));
    }

    /** The business role's switch acts on the row tapped, also on a later page. */
    @Test
    public void switchOnASecondPageRowDisablesThatAgent() {
        StubServer.copies("agents", "agentId", "2001", "agentName", 30);
        MainActivity main = loginAs("600000");
        openMenu(main, "经销商管理");
        AgentListActivity list = opened(AgentListActivity.class);
        RecyclerView rv = list.findViewById(R.id.clinic_listview);
        waitFor("first page", () -> rv.getAdapter().getItemCount() == 31);
        rv.smoothScrollToPosition(30);
        waitFor("second page", () -> rv.getAdapter().getItemCount() == 35);
        tapVisible(row(rv, "深圳启明医疗器械有限公司 30").findViewById(R.id.btn_switch));
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("确定禁用深圳启明医疗器械有限公司 30吗?", text(confirm, R.id.ui_custom_title));
        click(confirm.findViewById(R.id.ui_custom_positive));
        waitForToast("禁用成功");
    }

    @Test
    public void agentDetailShowsFiguresClinicsAndDistricts() {
        MainActivity main = loginAs("400000");
        openMenu(main, "经销商管理");
        AgentListActivity list = opened(AgentListActivity.class);
        RecyclerView rv = list.findViewById(R.id.clinic_listview);
        waitFor("agents", () -> row(rv, "深圳启明医疗器械有限公司") != null);
        click(row(rv, "深圳启明医疗器械有限公司").findViewById(R.id.btn_detail));
        AgentDetailActivity detail = opened(AgentDetailActivity.class);
        waitFor("figures", () -> text(detail, R.id.tv_zhensuo).equals("点击查看2"));
        assertEquals("陈志强", text(detail, R.id.tv_zhensuo_name));
        assertEquals("13800000300", text(detail, R.id.tv_phone));
        assertEquals("张伟", text(detail, R.id.sale));
        waitFor("district counts", () -> text(detail, R.id.tv_check_quyu).startsWith("1个城市"));
        assertTrue(text(detail, R.id.tv_check_quyu).endsWith("2个区"));

        tapVisible(detail.findViewById(R.id.tv_zhensuo));
        Intent clinics = startedIntent(ClinicManagerActivity.class);
        assertEquals("2001", clinics.getStringExtra("agentId"));
        ClinicManagerActivity cm = Robolectric.buildActivity(ClinicManagerActivity.class, clinics).setup().get();
        RecyclerView crv = cm.findViewById(R.id.clinic_listview);
        waitFor("the agent's clinics", () -> row(crv, "福田贝齿口腔门诊") != null);
        assertTrue(rows(crv).contains("南山微笑口腔诊所"));
        assertFalse("the salesperson's own clinic is not the agent's", rows(crv).contains("朝阳新芽口腔诊所"));
        // a search stays in the agent's clinics; no match leaves no row, and a cleared box lists them all again
        type(cm, R.id.search_name, "口腔");
        waitForAnswers();
        assertTrue(rows(crv).contains("福田贝齿口腔门诊") && !rows(crv).contains("朝阳新芽口腔诊所"));
        type(cm, R.id.search_name, "无此诊所");
        waitForAnswers();
        assertEquals("only the footer", 1, crv.getAdapter().getItemCount());
        type(cm, R.id.search_name, "");
        waitForAnswers();
        assertTrue(rows(crv).containsAll(Arrays.asList("福田贝齿口腔门诊", "南山微笑口腔诊所")));

        tapVisible(detail.findViewById(R.id.layout_region));
        AgentDistrictActivity districts = opened(AgentDistrictActivity.class);
        RecyclerView drv = districts.findViewById(R.id.listview);
        waitFor("districts", () -> drv.getAdapter() != null && row(drv, "深圳市") != null);
        List<String> shown = rows(drv);
        assertTrue(shown.toString(), shown.contains("南山区") && shown.contains("福田区"));
        assertFalse(shown.toString(), shown.contains("宝安区") || shown.contains("天河区"));
    }
}
