/*
 * Checks three actions on a plan-centre case list row: writing the centre remark, marking and
 * unmarking a case urgent, and uploading then viewing a centre enclosure. Each test logs in
 * through centre(), opens a home tile, finds rows by case id and reads row views through shown,
 * which treats a hidden view like empty text. Switching to another tab and back reloads the list.
 * The assertions after that switch therefore read saved state, not the rows the tap changed in
 * place.
 */
package com.welnelio.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welnelio.controller.activity.CaseListActivity;
import com.welnelio.controller.activity.MainActivity;
import com.welnelio.controller.activity.PatientManagerActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;

/** A case list row's centre remark, urgent mark and centre enclosure. */
public class CenterRowTest extends CenterSteps {

    /**
     * Waits through waitRow for the data_list row whose visible texts include the case id. Rows
     * are looked up again after each step because the list reuses row views, so a View held across
     * steps can end up showing another case.
     */
    private static View rowOf(CaseListActivity list, String caseId) {
        return waitRow(list.findViewById(R.id.data_list), caseId);
    }

    /**
     * Returns the text only while the view itself is VISIBLE, else "", so an empty text and a
     * hidden view compare equal. The id must belong to a TextView or the cast fails.
     */
    private static String shown(View row, int id) {
        View v = row.findViewById(id);
        return v.getVisibility() == View.VISIBLE ? ((TextView) v).getText().toString() : "";
    }

    @Test
    public void centreRemarkIsWrittenFromARow() {
        // With no remark the row reads "方案中心备注: 无", with a space, and the sheet opens empty. A
        // saved remark reads with no space, as in "方案中心备注:资料不全".
        CaseListActivity list = tile(centre(), "待通过");
        assertEquals("方案中心备注: 无", shown(rowOf(list, "100001"), R.id.tv_center_beizhu));
        tapVisible(rowOf(list, "100001").findViewById(R.id.btn_beizhu));
        assertEquals("", remark("请补拍侧面照"));
        waitForToast("备注成功");

        tab(list, "待拒绝");
        waitForCases(list, "100003");
        // For a case that already has a remark, the sheet opens prefilled with it, so remark
        // returns the old text before typing over it.
        assertEquals("方案中心备注:资料不全", shown(rowOf(list, "100003"), R.id.tv_center_beizhu));
        tapVisible(rowOf(list, "100003").findViewById(R.id.btn_beizhu));
        assertEquals("资料不全", remark("资料不全，已电话联系"));
        // This edit is awaited by the sheet closing rather than by a toast.
        waitFor("the sheet to close", () -> !ShadowDialog.getLatestDialog().isShowing());

        // Going to 待通过 and later back to 待拒绝 reloads each list, so both remarks are read as saved,
        // not as drawn right after the tap.
        tab(list, "待通过");
        waitForCases(list, "100014 100001");
        waitFor("the new remark", () -> "方案中心备注:请补拍侧面照".equals(shown(rowOf(list, "100001"), R.id.tv_center_beizhu)));
        tab(list, "待拒绝");
        waitFor("the changed remark", () -> "方案中心备注:资料不全，已电话联系".equals(shown(rowOf(list, "100003"), R.id.tv_center_beizhu)));
    }

    @Test
    public void casesAreMarkedAndUnmarkedUrgent() {
        // 100018 starts unmarked: its button reads 加急 and the urgent icon is hidden. After
        // confirming, the icon shows and the button flips to 取消加急.
        CaseListActivity list = tile(centre(), "待出方案");
        View row = rowOf(list, "100018");
        assertEquals("加急", shown(row, R.id.btn_jiaji));
        assertFalse(row.findViewById(R.id.iv_jiaji).isShown());
        tapVisible(row.findViewById(R.id.btn_jiaji));
        confirm("确认加急吗？");
        waitForToast("加急成功");
        waitFor("the urgent mark", () -> rowOf(list, "100018").findViewById(R.id.iv_jiaji).isShown());
        assertEquals("取消加急", shown(rowOf(list, "100018"), R.id.btn_jiaji));

        assertEquals("取消加急", shown(rowOf(list, "100002"), R.id.btn_jiaji));
        tapVisible(rowOf(list, "100002").findViewById(R.id.btn_jiaji));
        // The cancel dialog's title has no question mark, unlike 确认加急吗？, and confirm compares
        // titles exactly.
        confirm("确认取消加急吗");
        waitForToast("已取消加急");
        waitFor("no urgent mark", () -> !rowOf(list, "100002").findViewById(R.id.iv_jiaji).isShown());

        // reloaded from the stand-in
        tab(list, "待通过");
        // waitForCases matches the whole space-joined id list in order, so the other tab has
        // loaded before the test switches back and reloads 待出方案.
        waitForCases(list, "100014 100001");
        tab(list, "待出方案");
        waitForCases(list, "100002 100018");
        // After the reload the two cases have swapped states, while their order, 100002 then
        // 100018, is unchanged.
        assertEquals("加急", shown(rowOf(list, "100002"), R.id.btn_jiaji));
        assertEquals("取消加急", shown(rowOf(list, "100018"), R.id.btn_jiaji));
        assertTrue(rowOf(list, "100018").findViewById(R.id.iv_jiaji).isShown());
    }

    @Test
    public void centreEnclosureIsUploadedFromEitherListAndViewed() throws IOException {
        // Kept in a local because the patient list is later opened from this home screen's menu.
        MainActivity main = centre();
        CaseListActivity list = tile(main, "待出方案");
        // Before any upload tv_count reads as "", whether it is hidden or blank.
        assertEquals("", shown(rowOf(list, "100018"), R.id.tv_count));
        tapVisible(rowOf(list, "100018").findViewById(R.id.btn_upload_center));
        // pick answers the ACTION_GET_CONTENT request the button started, using a file written
        // under the app's files dir.
        pick(list, file("ceph-100018.pdf"));
        waitForToast("上传成功");

        // the patient list (menu 患者管理) offers the same button
        tapVisible(waitRow(main.findViewById(R.id.mywork_listview), "患者管理"));
        PatientManagerActivity patients = opened(PatientManagerActivity.class);
        RecyclerView found = patients.findViewById(R.id.data_list);
        // Typing starts only after more than one item is present, so the search acts on a loaded
        // page. The one-match check below counts only rows that have tv_num.
        waitFor("the first page", () -> found.getAdapter().getItemCount() > 1);
        ((EditText) patients.findViewById(R.id.search_name)).setText("王子轩");
        waitFor("the one match", () -> column(found, R.id.tv_num).equals(java.util.Collections.singletonList("100002")));
        tapVisible(row(found, "100002").findViewById(R.id.btn_upload_center));
        pick(patients, file("notes-100002.txt"));
        waitForToast("上传成功");

        tab(list, "待通过");
        waitForCases(list, "100014 100001");
        tab(list, "待出方案");
        // Both rows read 已上传附件 after the reload, whichever list each upload came from.
        waitFor("both enclosures", () -> "已上传附件".equals(shown(rowOf(list, "100002"), R.id.tv_count))
                && "已上传附件".equals(shown(rowOf(list, "100018"), R.id.tv_count)));
        tapVisible(rowOf(list, "100018").findViewById(R.id.btn_upload_center));
        // For a row that already has an enclosure, the button opens a choice sheet instead of the
        // picker. The sheet's first entry views the file.
        Dialog choice = ShadowDialog.getLatestDialog();
        assertEquals("查看已上传附件", ((TextView) choice.findViewById(R.id.ui_bottom_top1)).getText().toString());
        tapVisible(choice.findViewById(R.id.ui_bottom_top1));
        // The ACTION_VIEW intent is taken from the application's started activities. Its data must
        // end with the uploaded file name, and the message argument prints that data if the check
        // fails.
        Intent view = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertTrue(view.getDataString(), view.getDataString().endsWith("ceph-100018.pdf"));
    }
}
