/*
 * Parameterized Robolectric test that runs once for each row of roles(), logging in as that role
 * and checking the clinic list it gets. Each row gives the expected clinic names joined by commas,
 * the first row's second line (null when that line is hidden) and the switch button's visibility.
 * The test then opens the first clinic's detail and expects the phone edit field only for role
 * 200000.
 */
package com.welnelio.controller;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welnelio.controller.activity.ClinicDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

/** The clinic list and detail for each other role with the clinic menu: its own clinics, row line, controls and detail. */
@RunWith(ParameterizedRobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
public class ClinicListRolesTest extends AppTest {

    /**
     * The name pattern {0} labels each run with its role string, so a failing run shows which role
     * broke.
     */
    @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
    public static Collection<Object[]> roles() {
        // Each inner array follows the constructor's parameter order: role, names, first line,
        // switch visibility.
        return Arrays.asList(new Object[][]{
                {"200000", "南山微笑口腔诊所,福田贝齿口腔门诊", null, View.VISIBLE},
                {"300000", "南山微笑口腔诊所,福田贝齿口腔门诊", "业务员：林小东", View.GONE},
                {"300001", "天河康美口腔诊所", "业务员：无", View.GONE},
                {"400000", "南山微笑口腔诊所,福田贝齿口腔门诊,天河康美口腔诊所,朝阳新芽口腔诊所", "业务员：林小东", View.GONE},
                {"500000", "南山微笑口腔诊所,福田贝齿口腔门诊,天河康美口腔诊所,西湖悦齿口腔诊所,朝阳新芽口腔诊所", "医生数：2", View.GONE},
        });
    }

    private final String role;
    private final String names;
    private final String firstLine;
    private final int switchShown;

    /**
     * The runner builds one instance per row of roles(), so the fields hold a single role's
     * expectations for the whole test.
     */
    public ClinicListRolesTest(String role, String names, String firstLine, int switchShown) {
        this.role = role;
        this.names = names;
        this.firstLine = firstLine;
        this.switchShown = switchShown;
    }

    @Test
    public void listsTheRolesOwnClinics() {
        RecyclerView list = ClinicJobsTest.clinicList(loginAs(role));
        List<String> shown = new ArrayList<>();
        // Stops one child short, so the list's last child is not read as a clinic name.
        for (int i = 0; i < list.getChildCount() - 1; i++) {
            shown.add(((TextView) list.getChildAt(i).findViewById(R.id.zhensuo_num)).getText().toString());
        }
        assertEquals(names, String.join(",", shown));
        TextView line = list.getChildAt(0).findViewById(R.id.tv_yewuyuan);
        // A hidden line is mapped to null, so a null expectation means the line must not be
        // visible rather than empty.
        assertEquals(firstLine, line.getVisibility() == View.VISIBLE ? line.getText().toString() : null);
        assertEquals(switchShown, list.getChildAt(0).findViewById(R.id.btn_switch).getVisibility());
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.btn_switch_vip).getVisibility());
        click(list.getChildAt(0).findViewById(R.id.btn_detail));
        ClinicDetailActivity detail = opened(ClinicDetailActivity.class);
        // The detail must show the first clinic name collected above, the one whose detail button
        // was tapped.
        waitFor("the detail", () -> shown.get(0).equals(text(detail, R.id.tv_zsname)));
        // Only role 200000 expects the phone edit field to be shown; every other role expects it
        // hidden.
        assertEquals(role.equals("200000"), detail.findViewById(R.id.tv_clinitelnum_edit).isShown());
    }
}
