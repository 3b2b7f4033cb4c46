/*
 * Exercises the business role's review screen, which lists doctors by default and clinics after
 * switching tabs. Entries are passed or rejected straight from the list, or from a detail screen
 * built from the captured intent. The detail tests hold the list's controller, stop it while the
 * detail is used, then restart and resume it to check that the reviewed entry left the list.
 * Approving a clinic also needs an agent, picked from a searchable selection screen that returns
 * its choice to the detail.
 */
package com.welnelio.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.welnelio.controller.activity.ClinicDetailActivity;
import com.welnelio.controller.activity.DoctorDetailActivity;
import com.welnelio.controller.activity.business.BCheckActivity;
import com.welnelio.controller.activity.business.SelectAgentActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** The business role reviews doctors and clinics, and approves a clinic with its agent. */
public class BusinessReviewTest extends BusinessSteps {

    @Test
    public void passesAndRejectsDoctorsInTheReviewList() {
        openMenu("审核管理");
        BCheckActivity check = opened(BCheckActivity.class);
        RecyclerView list = check.findViewById(R.id.recycleview);
        assertTrue(texts(row(list, "冯涛")).contains("未审核"));
        View chen = row(list, "陈晨");
        assertTrue(texts(chen).contains("审核中"));

        // Passing asks for confirmation, and after it the doctor must leave the list.
        click(chen.findViewById(R.id.btn_tongguo));
        confirm();
        waitForToast("审核通过");
        waitRows(list, "陈晨", false);

        click(row(list, "冯涛").findViewById(R.id.btn_bohui));
        // Rejecting takes a reason through remark(), and once it is given the last entry leaves
        // and the empty view shows with zero items.
        remark("资格证照片不清晰");
        waitForToast("已驳回");
        waitFor("the empty list", () -> check.findViewById(R.id.tv_nodata).getVisibility() == View.VISIBLE);
        assertEquals(0, list.getAdapter().getItemCount());
    }

    @Test
    public void approvesADoctorFromItsDetailAndTheListReloads() {
        openMenu("审核管理");
        // The list is built from its captured intent so the test holds a controller for stopping
        // and restarting it.
        ActivityController<BCheckActivity> ctl = Robolectric.buildActivity(BCheckActivity.class,
                startedIntent(BCheckActivity.class)).setup();
        RecyclerView list = ctl.get().findViewById(R.id.recycleview);
        click(row(list, "冯涛").findViewById(R.id.btn_detail));
        Intent in = startedIntent(DoctorDetailActivity.class);
        assertTrue(in.getBooleanExtra("isCheck", false));
        // The detail opens in review mode with the doctor's id as a string extra.
        assertEquals("3007", in.getStringExtra("doctorId"));
        ctl.pause().stop();
        // left before its detail arrives, the screen takes the late answer without a crash
        Robolectric.buildActivity(DoctorDetailActivity.class, in).create().destroy();
        // This lets the answers still pending for the destroyed detail arrive before a fresh
        // detail is built.
        waitForAnswers();
        DoctorDetailActivity detail = Robolectric.buildActivity(DoctorDetailActivity.class, in).setup().get();
        waitFor("the doctor's detail", () -> "冯涛".equals(text(detail, R.id.tv_name)));
        assertEquals("13600003007", text(detail, R.id.phone_num));
        assertEquals("海淀童颜口腔诊所", text(detail, R.id.tv_zhensuo_name));
        assertEquals("正畸", text(detail, R.id.tv_zhuanye));

        click(detail.findViewById(R.id.btn_tongguo));
        confirm();
        waitForToast("审核通过");
        waitFor("the detail to close", detail::isFinishing);
        // Restarting and resuming the list must reload it without the approved doctor while the
        // other doctor stays.
        ctl.restart().resume();
        waitRows(list, "冯涛", false);
        waitRows(list, "陈晨", true);
    }

    @Test
    public void approvesAClinicWithTheAgentChosenForIt() {
        openMenu("审核管理");
        ActivityController<BCheckActivity> ctl = Robolectric.buildActivity(BCheckActivity.class,
                startedIntent(BCheckActivity.class)).setup();
        BCheckActivity check = ctl.get();
        RecyclerView list = check.findViewById(R.id.recycleview);
        // Looking up a doctor row first shows the list starts on doctors before the tab switch.
        row(list, "冯涛");
        click(check.findViewById(R.id.tv_clinic));
        row(list, "滨江贝乐口腔门诊");
        click(row(list, "海淀童颜口腔诊所").findViewById(R.id.btn_detail));
        Intent in = startedIntent(ClinicDetailActivity.class);
        // The clinic detail is opened with a clinic type extra of 2, and in that mode the
        // agent-selection row is visible.
        assertEquals(2, in.getIntExtra("showClinicType", 0));
        ctl.pause().stop();
        ClinicDetailActivity detail = Robolectric.buildActivity(ClinicDetailActivity.class, in).setup().get();
        waitFor("the clinic's detail", () -> "海淀童颜口腔诊所".equals(text(detail, R.id.tv_zsname)));
        assertEquals("冯涛", text(detail, R.id.tv_fzrname));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.layout_selectagent).getVisibility());

        click(detail.findViewById(R.id.btn_tongguo));
        // Approving before an agent is chosen is refused with a toast.
        waitForToast("请选选择经销商");

        click(detail.findViewById(R.id.layout_selectagent));
        SelectAgentActivity select = opened(SelectAgentActivity.class);
        RecyclerView agents = select.findViewById(R.id.clinic_listview);
        row(agents, "深圳启明医疗器械有限公司");
        // The search narrows the agents to Hangzhou, so the Shenzhen row disappears.
        type(select.findViewById(R.id.search_name), "杭州");
        waitRows(agents, "深圳启明医疗器械有限公司", false);
        // Picking an agent closes the selection screen and writes its name into the detail.
        click(row(agents, "杭州和润医疗科技有限公司"));
        assertTrue(select.isFinishing());
        assertEquals("杭州和润医疗科技有限公司", text(detail, R.id.tv_select));

        click(detail.findViewById(R.id.btn_tongguo));
        confirm();
        waitForToast("审核通过");
        waitFor("the detail to close", detail::isFinishing);
        ctl.restart().resume();
        waitRows(list, "海淀童颜口腔诊所", false);
        // Only the approved clinic leaves, and other entries still fill the list.
        assertFalse(rows(list).isEmpty());
    }
}
