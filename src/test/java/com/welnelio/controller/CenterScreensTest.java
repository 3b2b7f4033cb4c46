/*
 * Drives three plan-centre screens end to end: the after-sales review queue with its appliance
 * category picker and remark, the muscle-training patient list with its report chart and answers,
 * and the Q&A list with its search. Screens the app starts are built with Robolectric from the
 * captured intent. Results go back through returnResult. Lists are read by column and rows are
 * found by text, both through the CenterSteps helpers.
 */
package com.welnelio.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieEntry;
import com.welnelio.controller.activity.CaseListActivity;
import com.welnelio.controller.activity.MainActivity;
import com.welnelio.controller.activity.agent.HuanHuoActivity;
import com.welnelio.controller.activity.center.InstrumentStyleActivity;
import com.welnelio.controller.activity.center.JiXunActivity;
import com.welnelio.controller.activity.center.JiXunDetailActivity;
import com.welnelio.controller.activity.center.QAActivity;
import com.welnelio.controller.bean.ExchangBean;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** After-sales queue, muscle-training patients, Q&A. */
public class CenterScreensTest extends CenterSteps {

    @Test
    public void afterSalesQueueIsReviewedWithAnApplianceCategory() {
        // The 售后审核 tile opens the case list on the review queue, where every row offers 审核 in
        // btn_log.
        CaseListActivity queue = tile(centre(), "售后审核");
        waitForCases(queue, "100009 100013");
        RecyclerView rows = queue.findViewById(R.id.data_list);
        assertEquals(Arrays.asList("审核", "审核"), column(rows, R.id.btn_log));
        // the tab leads to the same queue, with no case rows mixed in
        tab(queue, "待通过");
        waitForCases(queue, "100014 100001");
        tab(queue, "售后审核");
        waitForCases(queue, "100009 100013");

        tapVisible(row(rows, "100013").findViewById(R.id.btn_log));
        // The review screen is asked for with isShenhe and isSee both true and the serialised
        // record 6002. It is then built from that same intent, since the test drives each started
        // screen itself.
        Intent asked = startedIntent(HuanHuoActivity.class);
        assertTrue(asked.getBooleanExtra("isShenhe", false) && asked.getBooleanExtra("isSee", false));
        assertEquals("6002", ((ExchangBean.DataDTO.RecordsDTO) asked.getSerializableExtra("recordsDTO")).getRecordId());
        HuanHuoActivity review = org.robolectric.Robolectric.buildActivity(HuanHuoActivity.class, asked).setup().get();

        tapVisible(review.findViewById(R.id.tv_fenlei_detail));
        Intent[] styleAsked = new Intent[1];
        // openedFor keeps the category screen's intent in styleAsked, and returnResult needs it to
        // match the result to the request.
        InstrumentStyleActivity style = openedFor(InstrumentStyleActivity.class, styleAsked);
        tapItem(style.findViewById(R.id.oneList), "嘟嘟嘴");
        tapItem(style.findViewById(R.id.twoList), "M");
        tapItem(style.findViewById(R.id.threeList), "硬质");
        tapVisible(style.findViewById(R.id.btn_choose));
        returnResult(style, review, styleAsked[0]);
        // The three chosen levels come back joined with hyphens.
        assertEquals("嘟嘟嘴-M-硬质", text(review, R.id.tv_fenlei_detail));

        tapVisible(review.findViewById(R.id.btn_sure));
        remark("按M号硬质制作");
        waitForToast("操作成功");
        // Once confirmed with a remark, record 100013 leaves the queue, and the still-open list
        // shows 100009 alone.
        waitForCases(queue, "100009");
    }

    @Test
    public void muscleTrainingPatientsAreSearchedAndTheirReportShown() {
        MainActivity main = centre();
        tapVisible(waitRow(main.findViewById(R.id.mywork_listview), "肌训患者"));
        JiXunActivity patients = opened(JiXunActivity.class);
        RecyclerView rows = patients.findViewById(R.id.clinic_listview);
        // The patients appear in this order, and the one-character search 宋 narrows them to 宋小雨.
        waitFor("three patients", () -> column(rows, R.id.tv_name).equals(Arrays.asList("许乐乐", "唐浩", "宋小雨")));
        ((EditText) patients.findViewById(R.id.search_name)).setText("宋");
        waitFor("the one match", () -> column(rows, R.id.tv_name).equals(Arrays.asList("宋小雨")));
        tapVisible(row(rows, "宋小雨").findViewById(R.id.btn_detail));
        JiXunDetailActivity report = opened(JiXunDetailActivity.class);
        // The report screen gets the patient's case id through the caseId extra, here M001.
        assertEquals("M001", report.getIntent().getStringExtra("caseId"));

        FrameLayout frame = report.findViewById(R.id.layout_frame);
        // The chart counts as ready only once the frame holds a single child and chart1 has data.
        waitFor("the chart", () -> frame.getChildCount() == 1 && ((PieChart) frame.findViewById(R.id.chart1)).getData() != null);
        List<String> slices = new ArrayList<>();
        for (PieEntry e : ((PieChart) frame.findViewById(R.id.chart1)).getData().getDataSetByIndex(0).getValues()) {
            // Each value is cast to int, so a slice of 2.0 reads as "口呼吸 2".
            slices.add(e.getLabel() + " " + (int) e.getValue());
        }
        assertEquals(Arrays.asList("口呼吸 2", "唇闭合问题 1", "舌位低 1", "异常吞咽 1", "不良咀嚼习惯 1", "不良身姿 1", "可能原因 1"), slices);

        // tab works on any screen with a layout_tab TabLayout. Here 口呼吸 lists two answers,
        // matching its slice value of 2, and 可能原因 lists one, matching its 1.
        tab(report, "口呼吸");
        RecyclerView answers = report.findViewById(R.id.recycleview);
        waitFor("the answers", () -> column(answers, R.id.tv_top).size() == 2);
        assertEquals(Arrays.asList("孩子是否用嘴呼吸？", "夜间有哪些表现？"), column(answers, R.id.tv_top));
        assertEquals(Arrays.asList("经常", "睡觉张口打鼾"), column(answers, R.id.tv_text_answer));
        tab(report, "可能原因");
        waitFor("another category", () -> column(answers, R.id.tv_text_answer).equals(Arrays.asList("腺样体肥大")));
    }

    @Test
    public void questionsAndAnswersAreListedAndSearched() {
        MainActivity main = centre();
        tapVisible(waitRow(main.findViewById(R.id.mywork_listview), "Q&A管理"));
        QAActivity qa = opened(QAActivity.class);
        RecyclerView rows = qa.findViewById(R.id.clinic_listview);
        waitFor("three questions", () -> column(rows, R.id.tv_top).size() == 3);
        // Status is read row by row in order: the third question is disabled.
        assertEquals(Arrays.asList("启用", "启用", "禁用"), column(rows, R.id.tv_status));
        ((EditText) qa.findViewById(R.id.search_name)).setText("疼痛");
        // Rows show the question and the answer with 问题： and 答案： prefixes, and the search 疼痛 keeps
        // a single one.
        waitFor("the one match", () -> column(rows, R.id.tv_top).equals(Arrays.asList("问题：佩戴时疼痛怎么办？")));
        assertEquals(Arrays.asList("答案：初戴一周内轻微不适属正常，持续疼痛请复诊。"), column(rows, R.id.tv_text_answer));
    }
}
