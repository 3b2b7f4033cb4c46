/*
 * Covers the agent's staff screens: the unbound clinic list and clinic detail, and the sales staff
 * list with disabling, detail, adding and editing. It also checks how removing a clinic from a
 * salesperson shows up in the unbound list. Each test logs in, opens a screen from the home work
 * menu and acts through views, dialogs and toasts, waiting for rows and toasts to settle.
 */
package com.welnelio.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.welnelio.controller.activity.ClinicDetailActivity;
import com.welnelio.controller.activity.MainActivity;
import com.welnelio.controller.activity.agent.AddSaleActivity;
import com.welnelio.controller.activity.agent.FenpeiClinicActivity;
import com.welnelio.controller.activity.agent.SaleDetailActivity;
import com.welnelio.controller.activity.agent.SaleListActivity;
import com.welnelio.controller.activity.agent.UnBandClinicActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Unbound clinics, the agent's sales staff and their clinics. */
public class AgentStaffJobsTest extends AgentSteps {

    @Test
    public void unboundClinicsListAndOpenTheirDetail() {
        UnBandClinicActivity unbound = menu(loginAs("300001"), "未绑定诊所", UnBandClinicActivity.class);
        RecyclerView rv = unbound.findViewById(R.id.clinic_listview);
        View row = rowWith(rv, "天河康美口腔诊所");
        assertEquals("one clinic and the footer", 2, rv.getAdapter().getItemCount());
        click(row.findViewById(R.id.btn_detail));
        ClinicDetailActivity detail = opened(ClinicDetailActivity.class);
        // The row passes the clinic's id to the detail as the "clinicId" extra.
        assertEquals("3", detail.getIntent().getStringExtra("clinicId"));
        shown(detail, "天河康美口腔诊所");
    }

    @Test
    public void salesStaffAreDisabledAndShownInDetail() {
        SaleListActivity staff = menu(loginAs("300000"), "销售列表", SaleListActivity.class);
        RecyclerView rv = staff.findViewById(R.id.listview_salelist);
        View lin = rowWith(rv, "林小东   男");
        // The staff list holds just its two rows here, with no extra item.
        assertEquals(2, rv.getAdapter().getItemCount());
        click(lin.findViewById(R.id.btn_switch));
        confirm();
        waitForToast("禁用成功");
        // After the confirm, a selected btn_switch marks the salesperson as disabled.
        assertTrue(rowWith(rv, "林小东   男").findViewById(R.id.btn_switch).isSelected());
        click(rowWith(rv, "黄晓燕   女").findViewById(R.id.btn_detail));
        SaleDetailActivity detail = opened(SaleDetailActivity.class);
        // Waiting for the phone means the detail has loaded before the other fields are compared.
        waitFor("detail", () -> "13700001102".equals(text(detail, R.id.tv_sale_phone)));
        assertEquals("女", text(detail, R.id.tv_sale_gender));
        assertEquals("1995-08-21", text(detail, R.id.tv_sale_birth));
        assertEquals("hxy@example.com", text(detail, R.id.tv_sale_mail));
    }

    @Test
    public void aNewSalespersonIsCheckedAddedAndListed() {
        SaleListActivity staff = menu(loginAs("300000"), "销售列表", SaleListActivity.class);
        RecyclerView rv = staff.findViewById(R.id.listview_salelist);
        rowWith(rv, "林小东   男");
        click(staff.findViewById(R.id.btn_addxiaoshou));
        AddSaleActivity add = opened(AddSaleActivity.class);
        type(add, R.id.tv_sale, "郑小雨");
        click(add.findViewById(R.id.btn_girl));
        // A ten-digit phone is refused, and eleven digits pass.
        type(add, R.id.tv_phone, "1370000110");
        click(add.findViewById(R.id.btn_sure));
        waitForToast("请输入正确的手机号码");
        type(add, R.id.tv_phone, "13700001109");
        click(add.findViewById(R.id.tv_birth));
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months start at 0, so (1996, 2, 9) sets 9 March 1996.
        date.updateDate(1996, 2, 9);
        click(date.getButton(DialogInterface.BUTTON_POSITIVE));
        type(add, R.id.tv_mail, "zxy@example.com");
        type(add, R.id.tv_mima, "123456");
        click(add.findViewById(R.id.btn_sure));
        confirm();
        waitForToast("添加成功");
        // Rows are found by name, three spaces and gender, so the new row must show the gender set
        // with btn_girl.
        View added = rowWith(rv, "郑小雨   女");
        assertTrue(texts(added).toString(), texts(added).contains("13700001109") && texts(added).contains("邮箱：zxy@example.com"));
    }

    @Test
    public void editingASalespersonReleasesAClinicToTheUnboundList() {
        MainActivity main = loginAs("300000");
        SaleListActivity staff = menu(main, "销售列表", SaleListActivity.class);
        click(rowWith(staff.findViewById(R.id.listview_salelist), "林小东   男").findViewById(R.id.btn_edit));
        AddSaleActivity edit = opened(AddSaleActivity.class);
        // The edit form loads the salesperson's clinics, and the count label shows only once they
        // arrive.
        waitFor("the clinics", () -> "1个诊所".equals(text(edit, R.id.tv_chooseclinic)));
        assertEquals("1994-06-01", text(edit, R.id.tv_birth));
        click(edit.findViewById(R.id.tv_chooseclinic));
        FenpeiClinicActivity assign = opened(FenpeiClinicActivity.class);
        shown(assign, "深圳市");
        View fu = itemOf(shown(assign, "福田贝齿口腔门诊"));
        // A clinic bound to another salesperson is listed but its item is disabled.
        assertTrue("another's clinic is locked", !fu.findViewById(R.id.layout_item).isEnabled());
        // Tapping the salesperson's own clinic deselects it, so saving leaves one city and no
        // clinics.
        click(itemOf(shown(assign, "南山微笑口腔诊所")).findViewById(R.id.layout_item));
        click(assign.findViewById(R.id.tv_save));
        assertEquals("1个城市 0个诊所", text(edit, R.id.tv_chooseclinic));
        type(edit, R.id.tv_mail, "linxd@example.com");
        click(edit.findViewById(R.id.btn_sure));
        confirm();
        waitForToast("保存成功");
        rowWith(staff.findViewById(R.id.listview_salelist), "邮箱：linxd@example.com");
        UnBandClinicActivity unbound = menu(main, "未绑定诊所", UnBandClinicActivity.class);
        // Once the edit is saved, the released clinic is listed as unbound.
        rowWith(unbound.findViewById(R.id.clinic_listview), "南山微笑口腔诊所");
    }
}
