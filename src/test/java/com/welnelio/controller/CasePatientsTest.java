/*
 * Drives the patient management screen in Robolectric under three accounts: the one that logs in
 * as 200000, the one that logs in as 300000, and a doctor's own patient list reached from the
 * doctor detail. patients() opens the screen from the home work list, and pick() opens a filter
 * popup and taps one option. Loading is asynchronous, so every check waits through waitFor or
 * waitForCases until the rows settle. The doctor test builds the patient screen itself from the
 * intent the detail asked to start.
 */
package com.welnelio.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.welnelio.controller.activity.DoctorDetailActivity;
import com.welnelio.controller.activity.DoctorManagerActivity;
import com.welnelio.controller.activity.MainActivity;
import com.welnelio.controller.activity.PatientManagerActivity;
import com.welnelio.controller.activity.agent.HuanHuoActivity;
import com.welnelio.controller.manager.UserInfoManager;

import org.junit.Test;

import java.util.Arrays;

/** Patient management with its name, clinic and status filters. */
public class CasePatientsTest extends CaseSteps {

    /**
     * Must be called on the main screen. It taps the 患者管理 tile and returns the activity that tile
     * opens.
     */
    static PatientManagerActivity patients(MainActivity main) {
        tapHome(main, R.id.mywork_listview, "患者管理");
        return opened(PatientManagerActivity.class);
    }

    /** Opens a filter and picks the option with this label. */
    static void pick(PatientManagerActivity screen, int filter, String option, String... expectedOptions) {
        tapVisible(screen.findViewById(filter));
        RecyclerView options = screen.findViewById(R.id.selectlist);
        // Only the first expectedOptions.length labels are compared, in order; options after them
        // are not checked.
        for (int i = 0; i < expectedOptions.length; i++) {
            assertEquals(expectedOptions[i], text(row(options, i), R.id.tv));
        }
        // Every option is scrolled into view through row(), and the first row whose label equals
        // option is tapped.
        for (int i = 0; i < options.getAdapter().getItemCount(); i++) {
            if (option.equals(text(row(options, i), R.id.tv))) {
                tapVisible(row(options, i));
                return;
            }
        }
        // Reached only when no row carries the label, so a misspelt option fails here instead of
        // leaving the filter unchanged.
        throw new AssertionError("no option " + option);
    }

    @Test
    public void clinicManagerFiltersByClinicFeatureAndNameAndPages() {
        CaseListTest.addCases(25);
        PatientManagerActivity screen = patients(loginAs("200000"));
        RecyclerView rows = screen.findViewById(R.id.data_list);
        // Counts include the paging footer, so 31 means 30 cases.
        waitFor("the first page", () -> rows.getAdapter().getItemCount() == 31);
        scrollToEnd(rows);
        // 36 items is 35 cases: scrolling to the end loaded a second page of 5.
        waitFor("the second page", () -> rows.getAdapter().getItemCount() == 36);

        // The clinic filter alone narrows the list to six cases.
        pick(screen, R.id.layout_zhensuo, "南山微笑口腔诊所", "全部诊所", "南山微笑口腔诊所", "福田贝齿口腔门诊");
        waitForCases(rows, "100001", "100002", "100005", "100008", "100009", "100012");
        assertEquals("南山微笑口腔诊所", text(screen, R.id.tv_zhensuo));
        // For this account the status filter lists features (全部特征), and it combines with the
        // clinic, cutting six cases to two.
        pick(screen, R.id.layout_status, "牙列拥挤", "全部特征", "牙列拥挤", "牙列间隙");
        waitForCases(rows, "100001", "100009");
        ((EditText) screen.findViewById(R.id.search_name)).setText("周");
        // Typing alone reloads the list; no search button is tapped.
        waitForCases(rows, "100009");
        // Clinic and doctor share one label, joined by two spaces.
        assertTrue(visibleTexts(caseRow(rows, "100009")).containsAll(Arrays.asList("周子墨", "治疗中", "南山微笑口腔诊所  张静")));
        // For this account a row offers none of the confirm, reject, remark or order buttons.
        assertGone(caseRow(rows, "100009"), R.id.btn_confirm, R.id.btn_bohui, R.id.btn_beizhu, R.id.btn_see_dinghuodan);
    }

    @Test
    public void agentFiltersByStatusAndServerClinicsAndRequestsExchange() {
        MainActivity main = loginAs("300000");
        // The screen is opened only after UserInfoManager holds the case statuses.
        waitFor("the case statuses", () -> UserInfoManager.getInstance().getCaseStatusBean() != null);
        PatientManagerActivity screen = patients(main);
        RecyclerView rows = screen.findViewById(R.id.data_list);
        // 11 items: ten cases plus the footer.
        waitFor("the agent's cases", () -> rows.getAdapter().getItemCount() == 11);
        for (int i = 0; i < 10; i++) { // only the received order's row (孙悦) offers 查看订货单, also once rows are reused
            View row = row(rows, i);
            // The row's case number is the failure message, so a failing row names its case.
            assertEquals(text(row, R.id.tv_num), "100008".equals(text(row, R.id.tv_num)) ? View.VISIBLE : View.GONE,
                    row.findViewById(R.id.btn_see_dinghuodan).getVisibility());
        }

        pick(screen, R.id.layout_status, "治疗中", "全部状态", "放弃治疗", "待审核");
        waitForCases(rows, "100009");
        assertEquals("治疗中", text(screen, R.id.tv_status));
        // The exchange button starts HuanHuoActivity carrying the case number, its id 5004 and the
        // patient name.
        tapVisible(caseRow(rows, "100009").findViewById(R.id.btn_huanhuo));
        Intent exchange = startedFor(HuanHuoActivity.class, "100009");
        assertEquals("5004", exchange.getStringExtra("id"));
        assertEquals("周子墨", exchange.getStringExtra("caseName"));

        pick(screen, R.id.layout_zhensuo, "福田贝齿口腔门诊", "全部诊所", "南山微笑口腔诊所", "福田贝齿口腔门诊");
        // No case of the status 治疗中 belongs to this clinic, so the empty view shows.
        waitFor("no case", () -> screen.findViewById(R.id.tv_nodata).isShown());
        assertCovers(screen.findViewById(R.id.layout_loading), rows);
        // No options are checked here; the clinic filter stays, so the four cases are that
        // clinic's cases of any status.
        pick(screen, R.id.layout_status, "全部状态");
        waitForCases(rows, "100003", "100006", "100010", "100019");
        assertFalse(screen.findViewById(R.id.tv_nodata).isShown());
    }

    @Test
    public void doctorDetailListsOnlyThatDoctorsPatients() {
        tapHome(loginAs("200000"), R.id.mywork_listview, "医生管理");
        DoctorManagerActivity doctors = opened(DoctorManagerActivity.class);
        RecyclerView list = doctors.findViewById(R.id.clinic_listview);
        View[] li = new View[1];
        // li is a one-slot array so the lambda can store the row it found; the wait ends once any
        // row shows a detail button.
        waitFor("李华's row", () -> (li[0] = CaseOrderTest.rowShowing(list, R.id.btn_detail)) != null);
        // Then rows are walked from the top until the one named 李华; row() throws if the list runs
        // out first.
        for (int i = 0; !"李华".equals(text(li[0], R.id.tv_name)); i++) {
            li[0] = row(list, i);
        }
        tapVisible(li[0].findViewById(R.id.btn_detail));
        DoctorDetailActivity detail = opened(DoctorDetailActivity.class);
        // The count 4 matches the four cases listed below.
        assertEquals("点击查看(4)", text(detail, R.id.tv_huanzhe));
        tapVisible(detail.findViewById(R.id.tv_huanzhe));
        Intent intent = startedIntent(PatientManagerActivity.class);
        assertEquals("3001", intent.getStringExtra("doctorId"));
        // The started intent is only recorded, so the screen is built from it here to act as that
        // doctor's list.
        PatientManagerActivity screen = org.robolectric.Robolectric.buildActivity(PatientManagerActivity.class, intent).setup().get();
        RecyclerView rows = screen.findViewById(R.id.data_list);
        waitForCases(rows, "100001", "100002", "100008", "100012");
        // Opened for one doctor, the screen hides both the clinic filter and the status filter.
        assertEquals(View.GONE, screen.findViewById(R.id.layout_zhensuo).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.layout_status).getVisibility());
        ((EditText) screen.findViewById(R.id.search_name)).setText("冯");
        // The name search still works within that doctor's cases.
        waitForCases(rows, "100012");
    }
}
