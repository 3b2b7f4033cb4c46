/*
 * Runs one test per role id, checking which doctors the 医生管理 list shows and whether the first
 * row's switch and the 添加 layout are visible. The tall screen qualifier lets the whole list lay
 * out, since ClinicJobsTest.names reads only laid-out children.
 */
package com.welnelio.controller;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.welnelio.controller.activity.DoctorManagerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.Collection;

/** The doctor list for each other role with the doctor menu: the doctors it sees, the switch and 添加. */
@RunWith(ParameterizedRobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
public class ClinicDoctorRolesTest extends AppTest {

    /**
     * Each entry holds a role id, the expected names in list order joined by commas, then the
     * expected visibility of the first row's btn_switch and of layout_add. Only 200000 shows the
     * switch and only 400000 shows 添加. Each run is named by its role id.
     */
    @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
    public static Collection<Object[]> roles() {
        return Arrays.asList(new Object[][]{
                {"200000", "张静,黄磊,李华", View.VISIBLE, View.GONE},
                {"300000", "张静,黄磊,李华", View.GONE, View.GONE},
                {"300001", "吴婷", View.GONE, View.GONE},
                {"400000", "何雪,吴婷,张静,黄磊,李华", View.GONE, View.VISIBLE},
                {"500000", "何雪,郑凯,吴婷,张静,黄磊,李华", View.GONE, View.GONE},
                {"700000", "何雪,郑凯,吴婷,张静,黄磊,李华", View.GONE, View.GONE},
        });
    }

    private final String role;
    private final String names;
    private final int switchShown;
    private final int addShown;

    public ClinicDoctorRolesTest(String role, String names, int switchShown, int addShown) {
        this.role = role;
        this.names = names;
        this.switchShown = switchShown;
        this.addShown = addShown;
    }

    @Test
    public void listsTheDoctorsTheRoleSees() {
        ClinicJobsTest.openMenu(loginAs(role), "医生管理");
        DoctorManagerActivity doctors = opened(DoctorManagerActivity.class);
        RecyclerView list = doctors.findViewById(R.id.clinic_listview);
        // For "张静,黄磊,李华" the split gives 3 rows, so the wait is for 4 children, the extra one
        // being the footer.
        int rows = names.split(",").length;
        waitFor("the doctors", () -> list.getChildCount() == rows + 1);
        assertEquals(names, String.join(",", ClinicJobsTest.names(list, R.id.tv_name)));
        // Only the first row's switch is checked.
        assertEquals(switchShown, list.getChildAt(0).findViewById(R.id.btn_switch).getVisibility());
        assertEquals(addShown, doctors.findViewById(R.id.layout_add).getVisibility());
    }
}
