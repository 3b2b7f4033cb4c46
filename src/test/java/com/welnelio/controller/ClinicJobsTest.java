/*
 * Drives the clinic, doctor, assistant and case-transfer screens through their UI for several role
 * ids. The tests check toasts, dialog titles, started intents and the lists shown after a screen
 * is reopened, which read saved state. Each test logs in with loginAs, opens a home tile with
 * openMenu and finds rows by the text they show. The helpers at the end read only a RecyclerView's
 * laid-out children, so the 3000dp-tall screen set in @Config lets a page of rows lay out at once.
 * The clinic and doctor lists end in a footer child that holds none of the read views; addRecords
 * seeds extra records before login for the paging tests.
 */
package com.welnelio.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cc.shinichi.library.view.ImagePreviewActivity;

import com.aigestudio.wheelpicker.WheelPicker;
import com.welnelio.controller.activity.AddDoctorActivity;
import com.welnelio.controller.activity.AddZhuliActivity;
import com.welnelio.controller.activity.CaseTransferActivity;
import com.welnelio.controller.activity.CaseTransferRecordActivity;
import com.welnelio.controller.activity.ClinicDetailActivity;
import com.welnelio.controller.activity.ClinicManagerActivity;
import com.welnelio.controller.activity.DoctorDetailActivity;
import com.welnelio.controller.activity.DoctorManagerActivity;
import com.welnelio.controller.activity.MainActivity;
import com.welnelio.controller.activity.PatientManagerActivity;
import com.welnelio.controller.activity.SearchClinicActivity;
import com.welnelio.controller.activity.ZhuliActivity;
import com.welnelio.controller.activity.business.BCheckActivity;
import com.welnelio.controller.activity.sale.AgentDetailActivity;
import com.welnelio.stub.server.StubServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowListPopupWindow;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Clinics, doctors, assistants and case transfer. */
@Config(qualifiers = "w400dp-h3000dp")
public class ClinicJobsTest extends AppTest {

    /** Role 600000: rows, VIP, enable/disable with its dialog, edit and detail, the clinic's doctors. */
    @Test
    public void businessSeesClinicsSetsVipDisablesAndOpensDetail() {
        // Role 600000 sees every clinic. In these rows a selected btn_switch_vip means VIP and a
        // selected btn_switch means disabled.
        MainActivity main = loginAs("600000");
        RecyclerView list = clinicList(main);
        View nanshan = row(list, "南山微笑口腔诊所");
        assertTrue(texts(nanshan).containsAll(Arrays.asList("负责人 王明", "13900001001",
                "地址：深圳市南山区科技园南路18号", "销售：张伟")));
        assertTrue(texts(row(list, "西湖悦齿口腔诊所")).contains("销售：李娜"));
        assertTrue("VIP", nanshan.findViewById(R.id.btn_switch_vip).isSelected());
        assertTrue("disabled", row(list, "西湖悦齿口腔诊所").findViewById(R.id.btn_switch).isSelected());

        // 福田贝齿 starts as non-VIP. The toast is the only check until the list is reopened at the
        // end.
        click(row(list, "福田贝齿口腔门诊").findViewById(R.id.btn_switch_vip));
        waitForToast("设置VIP成功");
        // cancelling a change puts the tick back; confirming it then ticks the same row
        click(row(list, "南山微笑口腔诊所").findViewById(R.id.btn_switch));
        assertEquals("确定禁用南山微笑口腔诊所吗?", dialogTitle());
        // Tapping the negative button must leave the row unticked, as it was before the tap.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.ui_custom_negative));
        waitFor("the tick put back", () -> !row(list, "南山微笑口腔诊所").findViewById(R.id.btn_switch).isSelected());
        click(row(list, "南山微笑口腔诊所").findViewById(R.id.btn_switch));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.ui_custom_positive));
        waitForToast("禁用成功");
        assertTrue(row(list, "南山微笑口腔诊所").findViewById(R.id.btn_switch).isSelected());

        // The edit button asks for the detail of clinic 2 with showClinicType 2; only the started
        // intent is checked.
        click(row(list, "福田贝齿口腔门诊").findViewById(R.id.btn_edit));
        Intent edit = startedIntent(ClinicDetailActivity.class);
        assertEquals("2", edit.getStringExtra("clinicId"));
        assertEquals(2, edit.getIntExtra("showClinicType", 0));
        click(row(list, "朝阳新芽口腔诊所").findViewById(R.id.btn_detail));
        ClinicDetailActivity detail = opened(ClinicDetailActivity.class);
        // The detail shows its doctor count in brackets, here one.
        waitFor("the detail", () -> "点击查看(1)".equals(text(detail, R.id.tv_seedoctor)));
        assertEquals("北京市朝阳区建国路8号", text(detail, R.id.tv_address));
        click(detail.findViewById(R.id.tv_seedoctor));
        DoctorManagerActivity clinicDoctors = opened(DoctorManagerActivity.class);
        RecyclerView doctors = clinicDoctors.findViewById(R.id.clinic_listview);
        // Two children are the one doctor plus the footer.
        waitFor("the clinic's doctor", () -> doctors.getChildCount() == 2);
        assertEquals(Arrays.asList("何雪"), names(doctors, R.id.tv_name));
        // a name searched here finds this clinic's doctors only: 李华 works at 南山
        type(clinicDoctors, R.id.search_name, "李");
        // There is no row to wait for, so waitForAnswers runs before the names are read. 李华 works
        // at 南山, so he must not be among them.
        waitForAnswers();
        List<String> found = names(doctors, R.id.tv_name);
        assertFalse("listed: " + found, found.contains("李华"));

        // The reopened list must show both changes as saved.
        RecyclerView again = clinicList(main);
        assertTrue(row(again, "福田贝齿口腔门诊").findViewById(R.id.btn_switch_vip).isSelected());
        assertTrue(row(again, "南山微笑口腔诊所").findViewById(R.id.btn_switch).isSelected());
    }

    /** The clinic list reached from an agent's detail: only that agent's clinics. */
    @Test
    public void salesOpensTheClinicsOfOneAgentFromItsDetail() {
        // Role 400000 reaches clinics through an agent's detail.
        openMenu(loginAs("400000"), "经销商管理");
        RecyclerView agents = opened(AgentListActivity.class).findViewById(R.id.clinic_listview);
        waitFor("the agents", () -> row(agents, "广州康华贸易有限公司") != null);
        click(row(agents, "广州康华贸易有限公司").findViewById(R.id.btn_detail));
        AgentDetailActivity agent = opened(AgentDetailActivity.class);
        // Here the clinic count shows without brackets, as 点击查看1.
        waitFor("the agent", () -> "点击查看1".equals(text(agent, R.id.tv_zhensuo)));
        click(agent.findViewById(R.id.tv_zhensuo));
        // The agent's id travels as agentId, and the clinic list built from that intent shows only
        // that agent's clinic.
        Intent clinics = startedIntent(ClinicManagerActivity.class);
        assertEquals("2002", clinics.getStringExtra("agentId"));
        RecyclerView list = Robolectric.buildActivity(ClinicManagerActivity.class, clinics).setup().get()
                .findViewById(R.id.clinic_listview);
        // One clinic plus the footer. In this list the clinic name sits in zhensuo_num.
        waitFor("the agent's clinic", () -> list.getChildCount() == 2);
        assertEquals(Arrays.asList("天河康美口腔诊所"), names(list, R.id.zhensuo_num));
    }

    /** The next page at the bottom of the list; a search after paging starts at page 1. */
    @Test
    public void clinicListLoadsTheNextPageAtTheBottomAndSearchesFromThere() {
        // Seeds 30 clinics named 连锁门诊1 to 连锁门诊30 before login, so the first page is full.
        addRecords("clinics", "clinicId", 30, "{'clinicName':'连锁门诊%d','examineStatus':'3','status':'1','agentId':'2001'}");
        RecyclerView list = clinicList(loginAs("600000"));
        // 31 = 30 rows + footer, so a page holds 30 rows.
        assertEquals("30 rows and the footer", 31, list.getAdapter().getItemCount());
        // Scrolling to position 30, the footer, loads page 2.
        list.smoothScrollToPosition(30);
        // 36 = 35 rows + footer, so page 2 adds 5 rows after page 1 instead of replacing it.
        waitFor("page 2", () -> list.getAdapter().getItemCount() == 36);
        // row reads laid-out children only, so the list is first scrolled to its end.
        list.scrollToPosition(35);
        waitFor("the last clinic", () -> row(list, "连锁门诊30") != null);

        Activity screen = (Activity) list.getContext();
        ((EditText) screen.findViewById(R.id.search_name)).setText("贝齿");
        // 2 items are the one match plus the footer, so the search starts again at page 1 rather
        // than continuing from page 2.
        waitFor("the search", () -> list.getAdapter().getItemCount() == 2 && row(list, "福田贝齿口腔门诊") != null);
        ((EditText) screen.findViewById(R.id.search_name)).setText("无此诊所");
        // With no match, the empty-state view is shown.
        waitFor("no clinic", () -> screen.findViewById(R.id.tv_nodata).isShown());
        assertCovers(screen.findViewById(R.id.layout_loading), list);
    }

    /** Role 200000: the detail, the phone edit (a malformed number refused), the clinic's doctors. */
    @Test
    public void clinicManagerReadsTheDetailSavesThePhoneAndSeesTheDoctors() {
        // Role 200000 opens its clinic's detail, which shows a doctor count of 2 in brackets.
        MainActivity main = loginAs("200000");
        ClinicDetailActivity detail = clinicDetail(main, "南山微笑口腔诊所");
        List<String> shown = texts(detail.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("南山微笑口腔诊所", "王明",
                "深圳市南山区科技园南路18号", "13900001001", "点击查看(2)")));
        EditText phone = detail.findViewById(R.id.tv_clinitelnum_edit);
        assertTrue(phone.isShown());
        // Ten digits are refused; the eleven-digit number below is saved.
        phone.setText("1391234567");
        click(detail.tv_right);
        waitForToast("请输入正确的手机号");
        phone.setText("13912345678");
        // tv_right is read as a field of the activity and must read 保存 before saving.
        assertEquals("保存", detail.tv_right.getText().toString());
        click(detail.tv_right);
        waitForToast("保存成功");

        click(detail.findViewById(R.id.tv_seedoctor));
        Intent doctors = startedIntent(DoctorManagerActivity.class);
        // The doctor list is asked for clinic 1 through the clinicName extra.
        assertEquals("1", doctors.getStringExtra("clinicName"));
        RecyclerView list = Robolectric.buildActivity(DoctorManagerActivity.class, doctors).setup().get()
                .findViewById(R.id.clinic_listview);
        // 3 children are 张静 and 李华 plus the footer.
        waitFor("the clinic's doctors", () -> list.getChildCount() == 3);
        assertEquals(Arrays.asList("张静", "李华"), names(list, R.id.tv_name));

        // Reloading the detail shows the saved phone number.
        detail = clinicDetail(main, "南山微笑口腔诊所");
        assertTrue(texts(detail.getWindow().getDecorView()).contains("13912345678"));
    }

    /** Role 600000: paging, search, disable, the doctor's detail in view mode, 添加. */
    @Test
    public void businessPagesSearchesDisablesAndOpensDoctors() {
        // Seeds 30 doctors named 医生1 to 医生30 at clinic 5. With the six already present they span
        // two pages.
        addRecords("doctors", "doctorId", 30, "{'type':'doctor','doctorName':'医生%d','doctorGender':'1','clinicId':'5',"
                + "'disable':'1','examineStatus':'3','createTime':'2000-01-01 10:00:00'}");
        MainActivity main = loginAs("600000");
        openMenu(main, "医生管理");
        DoctorManagerActivity doctors = opened(DoctorManagerActivity.class);
        RecyclerView list = doctors.findViewById(R.id.clinic_listview);
        // 31 = a 30-row page plus the footer.
        waitFor("30 rows and the footer", () -> list.getAdapter().getItemCount() == 31);
        View first = list.getChildAt(0);
        // The first row is 何雪, with gender shown as 女 and the clinic and case-count labels
        // carrying their prefixes.
        assertEquals(Arrays.asList("何雪", "13600003006", "女", "诊所名称:朝阳新芽口腔诊所", "病例数: 1"), Arrays.asList(
                text(first, R.id.tv_name), text(first, R.id.tv_tel), text(first, R.id.tv_gender),
                text(first, R.id.tv_yzhensuo), text(first, R.id.tv_binglishu)));
        list.smoothScrollToPosition(30);
        // 7 = 6 rows + footer: there are 36 doctors in all, so page 2 holds the last 6. Here page
        // 2 replaces page 1, unlike the clinic list, which appends.
        waitFor("page 2 in place of page 1", () -> list.getAdapter().getItemCount() == 7 && row(list, "医生30") != null);

        ((EditText) doctors.findViewById(R.id.search_name)).setText("李");
        // 2 items are 李华 and the footer.
        waitFor("the search", () -> list.getAdapter().getItemCount() == 2 && row(list, "李华") != null);
        click(row(list, "李华").findViewById(R.id.btn_switch));
        assertEquals("确定禁用李华吗?", dialogTitle());
        click(ShadowDialog.getLatestDialog().findViewById(R.id.ui_custom_positive));
        waitForToast("禁用成功");
        assertTrue(row(list, "李华").findViewById(R.id.btn_switch).isSelected());

        click(row(list, "李华").findViewById(R.id.btn_detail));
        DoctorDetailActivity detail = opened(DoctorDetailActivity.class);
        // In view mode the detail shows the years-of-work text with 年 appended and the patient
        // count in brackets.
        assertEquals(Arrays.asList("李华", "13600003001", "男", "1985-02-02", "2010-07-01年", "正畸", "南山微笑口腔诊所", "点击查看(4)"),
                Arrays.asList(text(detail, R.id.tv_name), text(detail, R.id.phone_num), text(detail, R.id.tv_gender),
                        text(detail, R.id.tv_age), text(detail, R.id.tv_nianxian), text(detail, R.id.tv_zhuanye),
                        text(detail, R.id.tv_zhensuo_name), text(detail, R.id.tv_huanzhe)));
        click(detail.findViewById(R.id.tv_huanzhe));
        // The patient count opens the patient list for doctor 3001.
        assertEquals("3001", startedIntent(PatientManagerActivity.class).getStringExtra("doctorId"));

        click(doctors.findViewById(R.id.tv_add));
        // Only checks that AddDoctorActivity was the screen asked for.
        startedIntent(AddDoctorActivity.class);
    }

    /** The doctor list in review mode: approve one doctor, reject another; the approved one is listed. */
    @Test
    public void businessReviewsDoctorsInTheDetailAndTheApprovedOneIsListed() {
        // Doctors awaiting review are reached through 审核管理, not through the doctor list.
        MainActivity main = loginAs("600000");
        openMenu(main, "审核管理");
        RecyclerView review = opened(BCheckActivity.class).findViewById(R.id.recycleview);
        waitFor("doctors to review", () -> row(review, "冯涛") != null && row(review, "陈晨") != null);
        click(row(review, "冯涛").findViewById(R.id.btn_detail));
        DoctorDetailActivity detail = opened(DoctorDetailActivity.class);
        waitFor("the doctor", () -> "冯涛".equals(text(detail, R.id.tv_name)));
        assertEquals(Arrays.asList("13600003007", "男", "1987-07-07", "2012-07-01", "正畸", "海淀童颜口腔诊所"),
                Arrays.asList(text(detail, R.id.phone_num), text(detail, R.id.tv_gender), text(detail, R.id.tv_age),
                        text(detail, R.id.tv_worktime), text(detail, R.id.tv_zhuanye), text(detail, R.id.tv_zhensuo_name)));
        // The second certificate picture opens the image preview.
        click(detail.findViewById(R.id.tv_seepic2));
        startedIntent(ImagePreviewActivity.class);
        click(detail.findViewById(R.id.btn_tongguo));
        assertEquals("确认通过吗？", dialogTitle());
        click(ShadowDialog.getLatestDialog().findViewById(R.id.ui_custom_positive));
        waitForToast("审核通过");
        // Approving closes the detail screen.
        assertTrue(detail.isFinishing());

        // The review list stays open behind the detail, so 陈晨's row is found in it again.
        click(row(review, "陈晨").findViewById(R.id.btn_detail));
        DoctorDetailActivity second = opened(DoctorDetailActivity.class);
        waitFor("the doctor", () -> "陈晨".equals(text(second, R.id.tv_name)));
        click(second.findViewById(R.id.btn_bohui));
        Dialog reason = ShadowDialog.getLatestDialog();
        ((EditText) reason.findViewById(R.id.inputET)).setText("资格证不清晰");
        click(reason.findViewById(R.id.ensureBtn));
        waitForToast("已驳回");

        openMenu(main, "医生管理");
        RecyclerView doctors = opened(DoctorManagerActivity.class).findViewById(R.id.clinic_listview);
        // 8 children are 7 doctors plus the footer. 冯涛 joins the six and is listed first, while
        // the rejected 陈晨 is absent.
        waitFor("the doctors", () -> doctors.getChildCount() == 8);
        assertEquals("冯涛", text(doctors.getChildAt(0), R.id.tv_name));
        assertEquals(null, row(doctors, "陈晨"));
    }

    /** Role 200000: assistants, disable and enable, an assistant's detail, 新增助理. */
    @Test
    public void clinicManagerSwitchesAssistantsAndReadsOne() {
        // Role 200000's assistants.
        MainActivity main = loginAs("200000");
        openMenu(main, "助理管理");
        ZhuliActivity zhuli = opened(ZhuliActivity.class);
        RecyclerView list = zhuli.findViewById(R.id.listview);
        // Two children for two assistants: this list has no footer, unlike the doctor list.
        waitFor("the assistants", () -> list.getChildCount() == 2);
        View lin = row(list, "林晓");
        assertEquals(Arrays.asList("13600003101", "女", "病例数:0"),
                Arrays.asList(text(lin, R.id.tv_tel), text(lin, R.id.tv_gender), text(lin, R.id.tv_yzhensuo)));
        assertEquals("男", text(row(list, "周洋"), R.id.tv_gender));
        // 周洋 starts out disabled.
        assertTrue("disabled in the seed", row(list, "周洋").findViewById(R.id.btn_switch).isSelected());

        click(lin.findViewById(R.id.btn_switch));
        assertEquals("确定禁用林晓吗?", dialogTitle());
        click(ShadowDialog.getLatestDialog().findViewById(R.id.ui_custom_positive));
        waitForToast("禁用成功");
        waitFor("ticked", () -> row(list, "林晓").findViewById(R.id.btn_switch).isSelected());
        // reopened, the list shows the saved state and offers to enable her
        openMenu(main, "助理管理");
        RecyclerView again = opened(ZhuliActivity.class).findViewById(R.id.listview);
        waitFor("the assistants", () -> again.getChildCount() == 2);
        assertTrue(row(again, "林晓").findViewById(R.id.btn_switch).isSelected());
        click(row(again, "林晓").findViewById(R.id.btn_switch));
        assertEquals("确定启用林晓吗?", dialogTitle());
        click(ShadowDialog.getLatestDialog().findViewById(R.id.ui_custom_positive));
        waitForToast("启用成功");
        waitFor("unticked", () -> !row(again, "林晓").findViewById(R.id.btn_switch).isSelected());
        // disabled again in the same visit, the switch follows
        click(row(again, "林晓").findViewById(R.id.btn_switch));
        assertEquals("确定禁用林晓吗?", dialogTitle());
        click(ShadowDialog.getLatestDialog().findViewById(R.id.ui_custom_positive));
        waitFor("ticked again", () -> row(again, "林晓").findViewById(R.id.btn_switch).isSelected());

        // The first assistant screen is still in place, so its list opens 周洋's detail. The doctor
        // detail screen shows assistants under the heading 诊所助理信息.
        click(row(list, "周洋").findViewById(R.id.btn_detail));
        DoctorDetailActivity detail = opened(DoctorDetailActivity.class);
        assertEquals(Arrays.asList("诊所助理信息", "周洋", "13600003102", "男", "1997-08-08", "福田贝齿口腔门诊"),
                Arrays.asList(text(detail, R.id.tv_ysxx), text(detail, R.id.tv_name), text(detail, R.id.phone_num),
                        text(detail, R.id.tv_gender), text(detail, R.id.tv_age), text(detail, R.id.tv_zhensuo_name)));
        // Only checks that the add button asks for AddZhuliActivity.
        click(zhuli.findViewById(R.id.btn_add));
        startedIntent(AddZhuliActivity.class);
    }

    /** The clinic wheel, the checked fields, the birth date; the assistant is listed. */
    @Test
    public void clinicManagerAddsAnAssistantWhoIsThenListed() {
        MainActivity main = loginAs("200000");
        openMenu(main, "助理管理");
        click(opened(ZhuliActivity.class).findViewById(R.id.btn_add));
        AddZhuliActivity add = opened(AddZhuliActivity.class);
        // Saving before a clinic is chosen is refused.
        click(add.tv_right);
        waitForToast("请选择诊所");
        click(add.findViewById(R.id.tv_zhensuo));
        ((WheelPicker) add.findViewById(R.id.wp)).setSelectedItemPosition(1);
        click(add.findViewById(R.id.tv_sure));
        assertEquals("福田贝齿口腔门诊", text(add, R.id.tv_zhensuo));
        // reopened and confirmed unmoved, the wheel's first clinic is shown and is the one saved
        click(add.findViewById(R.id.tv_zhensuo));
        click(add.findViewById(R.id.tv_sure));
        // The wheel does not stay at position 1 between openings.
        assertEquals("南山微笑口腔诊所", text(add, R.id.tv_zhensuo));
        ((EditText) add.findViewById(R.id.tv_name)).setText("赵小青");
        ((EditText) add.findViewById(R.id.tv_gender)).setText("女的");
        click(add.tv_right);
        waitForToast("性别请输入男或者女");
        ((EditText) add.findViewById(R.id.tv_gender)).setText("女");
        ((EditText) add.findViewById(R.id.tv_telnum)).setText("1370000123");
        click(add.tv_right);
        waitForToast("请输入正确的手机号");
        ((EditText) add.findViewById(R.id.tv_telnum)).setText("13700001234");
        ((EditText) add.findViewById(R.id.edit_mima)).setText("abc123");
        ((EditText) add.findViewById(R.id.edit_mail)).setText("zxq@example.com");
        click(add.findViewById(R.id.tv_date));
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from 0, so month 4 shows as 05.
        date.updateDate(1998, 4, 6);
        click(date.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("1998-05-06", text(add, R.id.tv_date));
        click(add.tv_right);
        // This title ends with a half-width question mark, unlike the doctor form's.
        assertEquals("确认添加吗?", dialogTitle());
        click(ShadowDialog.getLatestDialog().findViewById(R.id.ui_custom_positive));
        waitForToast("添加成功");
        assertTrue(add.isFinishing());

        openMenu(main, "助理管理");
        RecyclerView list = opened(ZhuliActivity.class).findViewById(R.id.listview);
        // 3 children for three assistants, with no footer.
        waitFor("three assistants", () -> list.getChildCount() == 3);
        assertEquals(Arrays.asList("13700001234", "女"),
                Arrays.asList(text(row(list, "赵小青"), R.id.tv_tel), text(row(list, "赵小青"), R.id.tv_gender)));
        click(row(list, "赵小青").findViewById(R.id.btn_detail));
        DoctorDetailActivity detail = opened(DoctorDetailActivity.class);
        // The detail shows the picked birth date and the clinic from the unmoved wheel.
        assertEquals(Arrays.asList("1998-05-06", "南山微笑口腔诊所"),
                Arrays.asList(text(detail, R.id.tv_age), text(detail, R.id.tv_zhensuo_name)));
    }

    /** The cases move to the other doctor, and the transfer is recorded. */
    @Test
    public void clinicManagerMovesOneDoctorsCasesToAnotherAndSeesTheRecord() {
        MainActivity main = loginAs("200000");
        openMenu(main, "病例转移");
        CaseTransferActivity transfer = opened(CaseTransferActivity.class);
        WheelPicker wheel = transfer.findViewById(R.id.wp);
        // Transferring before a clinic is chosen is refused.
        click(transfer.findViewById(R.id.btn_zhuanyi));
        waitForToast("请先选择诊所");
        click(transfer.findViewById(R.id.tv_select_clinic));
        // Confirming the clinic wheel unmoved picks its first clinic, 南山微笑.
        click(transfer.findViewById(R.id.tv_sure));
        click(transfer.findViewById(R.id.tv_select_doctor_befor));
        // The doctor wheel holds that clinic's 3 doctors once the clinic is chosen.
        waitFor("the doctors", () -> wheel.getData().size() == 3);
        // Position 2 makes 李华 the doctor whose cases leave, as the check below shows.
        wheel.setSelectedItemPosition(2);
        click(transfer.findViewById(R.id.tv_sure));
        // reopened, scrolled and cancelled: 李华 stays the doctor whose cases move
        click(transfer.findViewById(R.id.tv_select_doctor_befor));
        wheel.setSelectedItemPosition(1);
        click(transfer.findViewById(R.id.tv_cancel));
        click(transfer.findViewById(R.id.tv_select_doctor_after));
        // Position 2 is 李华 again, so the target equals the source and the transfer is refused.
        wheel.setSelectedItemPosition(2);
        click(transfer.findViewById(R.id.tv_sure));
        click(transfer.findViewById(R.id.btn_zhuanyi));
        waitForToast("转移前后不能为同一位医生");
        click(transfer.findViewById(R.id.tv_select_doctor_after));
        // Reopened and confirmed unmoved, the target becomes 张静.
        click(transfer.findViewById(R.id.tv_sure));
        assertEquals(Arrays.asList("南山微笑口腔诊所", "李华", "张静"), Arrays.asList(text(transfer, R.id.tv_select_clinic),
                text(transfer, R.id.tv_select_doctor_befor), text(transfer, R.id.tv_select_doctor_after)));
        click(transfer.findViewById(R.id.btn_zhuanyi));
        assertEquals("确认转移吗？", dialogTitle());
        click(ShadowDialog.getLatestDialog().findViewById(R.id.ui_custom_positive));
        waitForToast("病例已转移");
        // Both toasts are required: one saying the cases moved, one giving the count of 4.
        assertTrue("李华's 4 cases moved", ShadowToast.showedToast("已转移4个病例"));

        click(transfer.findViewById(R.id.tv_zhuanyi_note));
        RecyclerView records = opened(CaseTransferRecordActivity.class).findViewById(R.id.recordlist);
        waitFor("the records", () -> records.getChildCount() == 2);
        // The newest record comes first, and its clinic text begins with 由 and two spaces. The
        // second row holds 陈晨, a record this test did not make.
        assertEquals(Arrays.asList("由  南山微笑口腔诊所", "李华", "张静"), Arrays.asList(text(records.getChildAt(0), R.id.tv_clinic_name),
                text(records.getChildAt(0), R.id.tv_doctor_name1), text(records.getChildAt(0), R.id.tv_doctor_name2)));
        assertEquals("陈晨", text(records.getChildAt(1), R.id.tv_doctor_name1));

        openMenu(main, "医生管理");
        RecyclerView doctors = opened(DoctorManagerActivity.class).findViewById(R.id.clinic_listview);
        // 4 children are three doctors plus the footer.
        waitFor("the doctors", () -> doctors.getChildCount() == 4);
        assertEquals("病例数: 0", text(row(doctors, "李华"), R.id.tv_binglishu));
        // 张静 goes from 2 to 6 cases as 李华's 4 move over, and he drops to 0.
        assertEquals("病例数: 6", text(row(doctors, "张静"), R.id.tv_binglishu));
    }

    /** Role 400000: the hospital search, every field, two certificates by camera; the doctor is listed. */
    @Test
    public void salesAddsADoctorAtAHospitalFoundBySearchWithCertificatePhotos() throws Exception {
        // Role 400000 adds a doctor.
        MainActivity main = loginAs("400000");
        openMenu(main, "医生管理");
        click(opened(DoctorManagerActivity.class).findViewById(R.id.tv_add));
        AddDoctorActivity add = opened(AddDoctorActivity.class);
        // Certificates are refused before a hospital name is set.
        click(add.findViewById(R.id.rl_zigezheng1));
        waitForToast("请先输入医院名称");

        click(add.findViewById(R.id.tv_clinicname));
        Intent searchIntent = startedIntent(SearchClinicActivity.class);
        // The search screen is built from the captured intent, so its result can be handed back
        // below against that request.
        SearchClinicActivity search = Robolectric.buildActivity(SearchClinicActivity.class, searchIntent).setup().get();
        RecyclerView hospitals = search.findViewById(R.id.clinic_listview);
        ((EditText) search.findViewById(R.id.search_name)).setText("深圳市宝安");
        // Five characters, 深圳市宝安, show two hospitals; three characters, 深圳市, hide the list.
        waitFor("two hospitals", () -> hospitals.isShown() && hospitals.getChildCount() == 2);
        ((EditText) search.findViewById(R.id.search_name)).setText("深圳市");
        assertFalse("under 4 characters", hospitals.isShown());
        click(row(hospitals, "深圳市宝安区阳光口腔门诊部"));
        assertTrue(search.isFinishing());
        // The search finished with a result, which goes to the add screen under the same request
        // intent.
        shadowOf(add).receiveResult(searchIntent, Activity.RESULT_OK, shadowOf(search).getResultIntent());
        assertEquals("深圳市宝安区阳光口腔门诊部", text(add, R.id.tv_clinicname));

        // Granting storage and camera permissions and mounting storage lets the certificate tap
        // reach the camera.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        click(add.findViewById(R.id.rl_zigezheng1));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.ui_bottom_top1));
        Intent camera = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The camera result below carries no data, so the photo must already sit at headIcon.jpg
        // under HEAD_ICON_DIC when the result arrives.
        Files.write(new File(AddDoctorActivity.HEAD_ICON_DIC, "headIcon.jpg").toPath(), jpeg());
        shadowOf(add).receiveResult(camera, Activity.RESULT_OK, null);
        waitForToast("图片上传成功");
        // Clears the toasts shown so far, so the next wait for 图片上传成功 needs the second upload's
        // toast.
        ShadowToast.reset();
        click(add.findViewById(R.id.rl_zigezheng2));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.ui_bottom_top1));
        camera = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // No new file is written: the photo written for the first certificate is still in place.
        shadowOf(add).receiveResult(camera, Activity.RESULT_OK, null);
        waitForToast("图片上传成功");

        ((EditText) add.findViewById(R.id.edit_doctor_name)).setText("高远");
        // tv_boy picks male, shown as 男 in the list below.
        click(add.findViewById(R.id.tv_boy));
        ((EditText) add.findViewById(R.id.tv_phone_num)).setText("1360000300");
        click(add.findViewById(R.id.tv_add));
        waitForToast("请输入正确的手机号");
        ((EditText) add.findViewById(R.id.tv_phone_num)).setText("13600003009");
        ((EditText) add.findViewById(R.id.edit_mima)).setText("abc123");
        click(add.findViewById(R.id.fangxiang));
        // Popup item 1 sets the specialty to 正畸.
        ShadowListPopupWindow.getLatestListPopupWindow().performItemClick(1);
        assertEquals("正畸", text(add, R.id.tv_zhiwei));
        click(add.findViewById(R.id.tv_zhensuo));
        click(add.findViewById(R.id.tv_zhanghao));
        Dialog region = ShadowDialog.getLatestDialog();
        // Province 18, city 2 and district 4 give 广东省-深圳市-宝安区, joined with hyphens.
        pick(region.findViewById(R.id.ui_city_province_list), 18);
        pick(region.findViewById(R.id.ui_city_city_list), 2);
        pick(region.findViewById(R.id.ui_city_district_list), 4);
        assertEquals("广东省-深圳市-宝安区", text(add, R.id.tv_zhanghao));
        ((EditText) add.findViewById(R.id.tv_address)).setText("宝安大道1号");
        click(add.findViewById(R.id.tv_add));
        // The doctor form's confirm title ends with a full-width question mark.
        assertEquals("确认添加吗？", dialogTitle());
        click(ShadowDialog.getLatestDialog().findViewById(R.id.ui_custom_positive));
        waitForToast("添加成功");
        assertTrue(add.isFinishing());

        openMenu(main, "医生管理");
        RecyclerView doctors = opened(DoctorManagerActivity.class).findViewById(R.id.clinic_listview);
        // 7 children are 6 doctors plus the footer, with the new doctor first and its hospital
        // shown as the clinic name.
        waitFor("the new doctor first", () -> doctors.getChildCount() == 7);
        View first = doctors.getChildAt(0);
        assertEquals(Arrays.asList("高远", "13600003009", "男", "诊所名称:深圳市宝安区阳光口腔门诊部"), Arrays.asList(
                text(first, R.id.tv_name), text(first, R.id.tv_tel), text(first, R.id.tv_gender), text(first, R.id.tv_yzhensuo)));
    }

    // ---- helpers ----

    /** Adds n records to the stand-in, made from a pattern ('%d' the record's number, ' for "). */
    static void addRecords(String kind, String key, int n, String pattern) {
        // Builds a JSON array in which the first record opens with "[" and each later one with
        // ",", so n = 2 gives [rec1,rec2]. Each record is the pattern formatted with its number
        // from 1, with single quotes then turned into double quotes. A value can therefore hold no
        // apostrophe, and any other % must be doubled.
        StringBuilder json = new StringBuilder();
        for (int i = 1; i <= n; i++) {
            json.append(i == 1 ? "[" : ",").append(String.format(pattern, i).replace('\'', '"'));
        }
        // The closing bracket is added here; with n = 0 the loop adds nothing and the string is
        // "]".
        StubServer.addRecords(kind, key, json + "]");
    }

    /** Opens the clinic list from the home menu and waits for its rows. */
    static RecyclerView clinicList(MainActivity main) {
        openMenu(main, "诊所管理");
        RecyclerView list = opened(ClinicManagerActivity.class).findViewById(R.id.clinic_listview);
        // More than one child means at least one clinic besides the footer.
        waitFor("clinic rows", () -> list.getChildCount() > 1);
        return list;
    }

    /** Opens a clinic's detail from the clinic list and waits for it to load. */
    static ClinicDetailActivity clinicDetail(MainActivity main, String clinic) {
        // row sees only laid-out rows, so the clinic must be among the rows laid out on page 1.
        click(row(clinicList(main), clinic).findViewById(R.id.btn_detail));
        ClinicDetailActivity detail = opened(ClinicDetailActivity.class);
        // Waits until the name field reads this clinic, so later reads see its detail.
        waitFor("the clinic", () -> clinic.equals(((TextView) detail.findViewById(R.id.tv_zsname)).getText().toString()));
        return detail;
    }

    /** The texts of one view of each laid-out row (the footer left out). */
    static List<String> names(RecyclerView list, int id) {
        List<String> out = new ArrayList<>();
        // Rows lacking the view, such as the footer, are skipped, so the result has one entry per
        // data row.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(id);
            if (name != null) {
                out.add(name.getText().toString());
            }
        }
        return out;
    }

    /** Taps an entry of a list view. */
    static void pick(ListView list, int position) {
        // populateItems makes the shadow build the list's child views, so getChildAt(position)
        // exists for the click. The position also serves as the item id.
        shadowOf(list).populateItems();
        list.performItemClick(list.getChildAt(position), position, position);
        // Runs the work the click posted to the main looper before the caller checks the result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A small JPEG, as a camera or gallery gives. */
    static byte[] jpeg() {
        // An 8 by 8 ARGB bitmap compressed as JPEG at quality 90 gives a small, valid image file.
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        return out.toByteArray();
    }

    static String dialogTitle() {
        // Reads the title of the latest custom dialog, so it is called right after the tap that
        // opens one.
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.ui_custom_title)).getText().toString();
    }

    /** Taps a tile of the home's "我的工作" grid by its title. */
    static void openMenu(MainActivity main, String title) {
        RecyclerView grid = main.findViewById(R.id.mywork_listview);
        // A one-element array carries the found tile out of the lambda, since a lambda cannot
        // assign a local.
        View[] item = new View[1];
        waitFor("menu " + title, () -> (item[0] = row(grid, title)) != null);
        click(item[0]);
    }

    /** The laid-out row of a list that shows this text, or null. */
    static View row(RecyclerView list, String text) {
        // Returns the first laid-out child whose texts include this exact string. Rows off screen
        // are not searched, unlike CenterSteps.row, which scrolls to each position.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** The texts of each laid-out row. */
    static List<List<String>> rowTexts(RecyclerView list) {
        List<List<String>> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Adds one list per laid-out child, the footer included.
            out.add(texts(list.getChildAt(i)));
        }
        return out;
    }
}
