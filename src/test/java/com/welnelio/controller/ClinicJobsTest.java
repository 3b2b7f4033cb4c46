package com.welnelio.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.welnelio.controller.activity.ClinicDetailActivity;
import com.welnelio.controller.activity.ClinicManagerActivity;
import com.welnelio.controller.activity.MainActivity;
import com.welnelio.stub.server.StubServer;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Issue 11: clinics, doctors, assistants and case transfer (jobs.md #27-36). */
@Config(qualifiers = "w400dp-h3000dp")
public class ClinicJobsTest extends AppTest {

    @Test
    public void businessSeesClinicsSetsVipDisablesAndOpensDetail() {
        MainActivity main = loginAs("600000");
        RecyclerView list = clinicList(main);
        View nanshan = row(list, "南山微笑口腔诊所");
        assertTrue(LoginTest.texts(nanshan).containsAll(Arrays.asList("负责人 王明", "13900001001",
                "地址：深圳市南山区科技园南路18号", "销售：张伟")));
        assertTrue(LoginTest.texts(row(list, "西湖悦齿口腔诊所")).contains("销售：李娜"));
        assertTrue("VIP", nanshan.findViewById(R.id.btn_switch_vip).isSelected());
        assertTrue("disabled", row(list, "西湖悦齿口腔诊所").findViewById(R.id.btn_switch).isSelected());

        click(row(list, "福田贝齿口腔门诊").findViewById(R.id.btn_switch_vip));
        waitForToast("设置VIP成功");
        click(row(list, "南山微笑口腔诊所").findViewById(R.id.btn_switch));
        assertEquals("确定禁用南山微笑口腔诊所吗?", dialogTitle());
        click(ShadowDialog.getLatestDialog().findViewById(R.id.ui_custom_positive));
        waitForToast("禁用成功");
        // cancelling a change puts the tick back
        click(row(list, "天河康美口腔诊所").findViewById(R.id.btn_switch));
        assertEquals("确定禁用天河康美口腔诊所吗?", dialogTitle());
        click(ShadowDialog.getLatestDialog().findViewById(R.id.ui_custom_negative));
        waitFor("the tick put back", () -> !row(list, "天河康美口腔诊所").findViewById(R.id.btn_switch).isSelected());

        click(row(list, "福田贝齿口腔门诊").findViewById(R.id.btn_edit));
        Intent edit = startedIntent(ClinicDetailActivity.class);
        assertEquals("2", edit.getStringExtra("clinicId"));
        assertEquals(2, edit.getIntExtra("showClinicType", 0));
        click(row(list, "朝阳新芽口腔诊所").findViewById(R.id.btn_detail));
        assertEquals("5", startedIntent(ClinicDetailActivity.class).getStringExtra("clinicId"));

        RecyclerView again = clinicList(main);
        assertTrue(row(again, "福田贝齿口腔门诊").findViewById(R.id.btn_switch_vip).isSelected());
        assertTrue(row(again, "南山微笑口腔诊所").findViewById(R.id.btn_switch).isSelected());
        assertFalse(row(again, "天河康美口腔诊所").findViewById(R.id.btn_switch).isSelected());
    }

    @Test
    public void clinicListLoadsTheNextPageAtTheBottomAndSearchesFromThere() {
        addRecords("clinics", "clinicId", 30, "{'clinicName':'连锁门诊%d','examineStatus':'3','status':'1','agentId':'2001'}");
        RecyclerView list = clinicList(loginAs("600000"));
        assertEquals("30 rows and the footer", 31, list.getAdapter().getItemCount());
        list.smoothScrollToPosition(30);
        waitFor("page 2", () -> list.getAdapter().getItemCount() == 36);
        list.scrollToPosition(35);
        waitFor("the last clinic", () -> row(list, "连锁门诊30") != null);

        ((EditText) ((Activity) list.getContext()).findViewById(R.id.search_name)).setText("贝齿");
        waitFor("the search", () -> list.getAdapter().getItemCount() == 2 && row(list, "福田贝齿口腔门诊") != null);
    }

    // ---- helpers ----

    /** Adds n records to the stand-in, made from a pattern ('%d' the record's number, ' for "). */
    static void addRecords(String kind, String key, int n, String pattern) {
        StringBuilder json = new StringBuilder();
        for (int i = 1; i <= n; i++) {
            json.append(i == 1 ? "[" : ",").append(String.format(pattern, i).replace('\'', '"'));
        }
        StubServer.addRecords(kind, key, json + "]");
    }

    /** Opens the clinic list from the home menu and waits for its rows. */
    static RecyclerView clinicList(MainActivity main) {
        openMenu(main, "诊所管理");
        RecyclerView list = opened(ClinicManagerActivity.class).findViewById(R.id.clinic_listview);
        waitFor("clinic rows", () -> list.getChildCount() > 1);
        return list;
    }

    static String dialogTitle() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.ui_custom_title)).getText().toString();
    }

    /** Taps a tile of the home's "我的工作" grid by its title. */
    static void openMenu(MainActivity main, String title) {
        RecyclerView grid = main.findViewById(R.id.mywork_listview);
        View[] item = new View[1];
        waitFor("menu " + title, () -> (item[0] = row(grid, title)) != null);
        click(item[0]);
    }

    /** The laid-out row of a list that shows this text, or null. */
    static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (LoginTest.texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** The texts of each laid-out row. */
    static List<List<String>> rowTexts(RecyclerView list) {
        List<List<String>> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            out.add(LoginTest.texts(list.getChildAt(i)));
        }
        return out;
    }
}
