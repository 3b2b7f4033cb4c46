/*
 * Opens the statistics tab for a role's account through statistics(), then reads what the tab
 * shows: counter rows through counters(), chart totals through sum(), and ranking rows through
 * ranking(). Answers arrive asynchronously. So after() and rankingAfter() tap a choice and wait
 * until the chart's entry list or the list's adapter has been replaced by another object, then
 * read it, so that each reading belongs to that tap. Totals from different views are then compared
 * with one another. The fixed totals are checked directly, and sums across years must add up to
 * them.
 */
package com.welnelio.controller;

import static com.welnelio.controller.SessionHomeTest.figure;
import static com.welnelio.controller.SessionHomeTest.home;
import static com.welnelio.controller.SessionHomeTest.item;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.welnelio.controller.activity.MainActivity;

import org.junit.Test;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The statistics tab of each role, its counters, charts and rankings computed by the
 * stand-in; the year, period and product choices. Seed dates are relative to today, so the tests compare
 * what one view shows with what another shows (a chart's year with the counter's year, a ranking with
 * its chart) and with the totals, which do not move.
 */
public class SessionStatsTest extends AppTest {

    /** Business (600000): counters, both case charts, the case ranking and the product data. */
    @Test
    public void businessCountersChartsAndRankingsAgree() {
        MainActivity main = statistics("600000");
        // Rows are keyed by title in the list's order; index 3 holds the year figure and index 4
        // the total.
        Map<String, String[]> rows = counters(main);
        assertEquals(List.of("年病例", "医生数", "诊所数", "经销商数"), new ArrayList<>(rows.keySet()));
        // The totals are joined into one string, so a single assert shows all of them on failure.
        assertEquals("20 6 5 4", rows.get("年病例")[4] + " " + rows.get("医生数")[4] + " " + rows.get("诊所数")[4]
                + " " + rows.get("经销商数")[4]);
        // This year's case count becomes the reference that the case chart and both rankings must
        // match.
        int casesThisYear = Integer.parseInt(rows.get("年病例")[3]);

        TextView first = main.findViewById(R.id.binglitongji);
        assertEquals("the tab shown first reads white on the block", Color.WHITE, first.getCurrentTextColor());
        assertBehind(note(main, R.id.iv_select_agent), first);
        click(main.findViewById(R.id.binglishuju));
        TextView tab = main.findViewById(R.id.binglishuju);
        waitFor("the tab's slide", () -> tab.getCurrentTextColor() == Color.WHITE);
        assertBehind(note(main, R.id.iv_select_agent), tab);
        BarChart cases = main.findViewById(R.id.chart1);
        BarChart follows = main.findViewById(R.id.chart2);
        RecyclerView ranking = main.findViewById(R.id.recycleview);
        // Both charts and the ranking load separately, so all three must be present before any of
        // them is read.
        waitFor("case charts", () -> cases.getData() != null && follows.getData() != null && ranking.getAdapter() != null);
        // The current year's monthly bars sum to the year counter.
        assertEquals(casesThisYear, sum(cases));
        // The x-axis formatter labels the value 1 as 1月.
        assertEquals("1月", cases.getXAxis().getValueFormatter().getFormattedValue(1, cases.getXAxis()));
        Map<String, Integer> bySales = ranking(ranking);
        assertEquals(casesThisYear, total(bySales));
        // Every sales name in the ranking must be one of the two seeded names; the map's text
        // serves as the failure message.
        assertTrue(bySales.toString(), List.of("张伟", "李娜").containsAll(bySales.keySet()));

        int lastYear = after(cases, () -> click(main.findViewById(R.id.btn_quniann)));
        int yearBefore = after(cases, () -> click(main.findViewById(R.id.btn_qianniann)));
        // The three years must add up to the fixed total of 20: for example, 8 this year and 7
        // last year leave 5 for the year before, so a case outside these three years would break
        // it.
        assertEquals(20, casesThisYear + lastYear + yearBefore);
        // Switching the ranking to clinics keeps the same year, so its total still equals this
        // year's count.
        Map<String, Integer> byClinic = rankingAfter(ranking, () -> click(main.findViewById(R.id.tv_clinic)));
        assertTrue(byClinic.toString(), List.of("南山微笑口腔诊所", "福田贝齿口腔门诊", "天河康美口腔诊所", "西湖悦齿口腔诊所",
                "朝阳新芽口腔诊所").containsAll(byClinic.keySet()));
        assertEquals(casesThisYear, total(byClinic));
        // btn_quniann3 moves the ranking to last year, and its total must equal the last-year
        // chart sum read above.
        assertEquals(lastYear, total(rankingAfter(ranking, () -> click(main.findViewById(R.id.btn_quniann3)))));
        // The follow-up chart has its own year buttons, those ending in 2, and its three years
        // total 4.
        int followsThisYear = sum(follows);
        int followsLastYear = after(follows, () -> click(main.findViewById(R.id.btn_quniann2)));
        assertEquals(4, followsThisYear + followsLastYear + after(follows, () -> click(main.findViewById(R.id.btn_qianniann2))));

        click(main.findViewById(R.id.chanpinshuju));
        // The product choices are read in display order from the row that holds tv_duduzui.
        assertEquals(List.of("塑贝美方案", "嘟嘟嘴", "小颜盒", "塑贝美", "胶布", "保持器"), texts((View) note(main, R.id.tv_duduzui).getParent()));
        BarChart products = main.findViewById(R.id.chart3);
        RecyclerView productRanking = main.findViewById(R.id.recycleview2);
        waitFor("product data", () -> products.getData() != null && productRanking.getAdapter() != null);
        int dudu = sum(products);
        // The product ranking counts the same cases as the product chart.
        assertEquals(dudu, total(ranking(productRanking)));
        // The default product's bars for this year and last year must together reach 28.
        assertEquals(28, dudu + after(products, () -> click(note(main, R.id.btn_quniann2))));
        // Returns to this year before switching product, so the next readings are this year's; the
        // sum here is not used.
        after(products, () -> click(note(main, R.id.btn_jinnian2)));
        Object shown = productRanking.getAdapter();
        int box = after(products, () -> click(note(main, R.id.tv_xiaoyanhe)));
        // after() waits only on the chart, so the ranking's adapter change is awaited separately
        // before the ranking is read.
        waitFor("the product ranking", () -> productRanking.getAdapter() != shown);
        assertEquals(box, total(ranking(productRanking)));
        Map<String, Integer> byAgent = rankingAfter(productRanking, () -> click(note(main, R.id.tv_agent)));
        assertEquals(box, total(byAgent));
        // An empty ranking is allowed when the product has nothing this year; otherwise the seeded
        // agent must appear in it.
        assertTrue(byAgent.toString(), box == 0 || byAgent.containsKey("深圳启明医疗器械有限公司"));
        int tape = after(products, () -> click(note(main, R.id.tv_jiaodai)));
        int retainers = after(products, () -> click(note(main, R.id.tv_baochiqi)));
        // Tape has entries this year and retainers have none; the message names both sums.
        assertTrue("胶布 " + tape + ", 保持器 " + retainers, tape > 0 && retainers == 0);
    }

    /** Agents (300000) rank without the sales choice and see no product ranking; sales (400000) see both. */
    @Test
    public void agentAndSalesStatisticsFollowTheirChoices() {
        MainActivity agent = statistics("300000");
        Map<String, String[]> rows = counters(agent);
        assertEquals(List.of("初诊总数", "复诊总数", "诊所总数", "医生总数"), new ArrayList<>(rows.keySet()));
        assertEquals("10 2 2", rows.get("初诊总数")[4] + " " + rows.get("复诊总数")[4] + " " + rows.get("诊所总数")[4]);
        click(agent.findViewById(R.id.binglishuju));
        // Agents get no sales choice, and the agent choice starts selected.
        assertEquals(View.GONE, agent.findViewById(R.id.tv_sale).getVisibility());
        assertTrue(agent.findViewById(R.id.tv_agent).isSelected());
        RecyclerView ranking = agent.findViewById(R.id.recycleview);
        waitFor("agent ranking", () -> ranking.getAdapter() != null);
        Map<String, Integer> byAgent = ranking(ranking);
        int year = Integer.parseInt(rows.get("初诊总数")[3]);
        // The ranking holds the single agent with this year's count, or nothing at all when the
        // year is empty.
        assertEquals(year == 0 ? Map.of() : Map.of("深圳启明医疗器械有限公司", year), byAgent);
        Map<String, Integer> byDoctor = rankingAfter(ranking, () -> click(agent.findViewById(R.id.tv_doctor)));
        // The doctor and agent rankings split the same cases, so their totals agree.
        assertEquals(total(byAgent), total(byDoctor));
        click(agent.findViewById(R.id.chanpinshuju));
        // The product ranking block is hidden for agents.
        assertEquals(View.GONE, agent.findViewById(R.id.layout_3).getVisibility());
        BarChart products = agent.findViewById(R.id.chart3);
        waitFor("agent product chart", () -> products.getData() != null);
        // This role's default product bars for two years must add up to 20.
        assertEquals(20, sum(products) + after(products, () -> click(note(agent, R.id.btn_quniann2))));

        MainActivity sale = statistics("400000");
        assertEquals("16", counters(sale).get("初诊总数")[4]);
        click(sale.findViewById(R.id.chanpinshuju));
        RecyclerView productRanking = sale.findViewById(R.id.recycleview2);
        BarChart saleProducts = sale.findViewById(R.id.chart3);
        waitFor("sales product data", () -> productRanking.getAdapter() != null && saleProducts.getData() != null);
        // Unlike agents, sales get a product ranking, and it matches their chart.
        assertEquals(sum(saleProducts), total(ranking(productRanking)));
    }

    /** The plan centre (500000): counters with month/year choices, no case-data tab, cases by product. */
    @Test
    public void centreCountersFollowMonthAndYear() {
        MainActivity main = statistics("500000");
        assertEquals(View.GONE, main.findViewById(R.id.binglishuju).getVisibility());
        // The fixed totals 20 and 4 must be shown and the plan counter filled before anything is
        // read.
        waitFor("centre counters", () -> figure(main, R.id.tv_sum).equals("20") && figure(main, R.id.tv_sum2).equals("4")
                && !figure(main, R.id.tv_sum3).isEmpty());
        String month = figure(main, R.id.tv_sum3);
        String year = figure(main, R.id.tv_yearnum);
        // The plan counter starts on the month, so it equals the monthly figure.
        assertEquals(month, figure(main, R.id.tv_monthnum));
        click(main.findViewById(R.id.tv_year_chuzhen));
        waitFor("plans of the year", () -> figure(main, R.id.tv_sum3).equals(year));
        click(main.findViewById(R.id.tv_month_chuzhen));
        waitFor("plans of the month", () -> figure(main, R.id.tv_sum3).equals(month));
        click(main.findViewById(R.id.tv_year_chuzhen2));
        // The follow-up counter switches to the year on its own, apart from the plan counter.
        waitFor("follow-ups of the year", () -> figure(main, R.id.tv_fuzhen_tijiao_count).equals(figure(main, R.id.tv_yearnum2)));

        click(main.findViewById(R.id.chanpinshuju));
        // For the centre the first product choice reads 病例数 instead of a product name.
        assertEquals("病例数", ((TextView) note(main, R.id.tv_duduzui)).getText().toString());
        assertEquals(View.GONE, main.findViewById(R.id.layout_3).getVisibility());
        BarChart products = main.findViewById(R.id.chart3);
        waitFor("cases by product", () -> products.getData() != null);
        assertTrue(sum(products) > 0);
    }

    /** The factory (700000): its four counters, and plans and products by month; no case-data tab. */
    @Test
    public void factoryCountersAndProductCharts() {
        MainActivity main = statistics("700000");
        Map<String, String[]> rows = counters(main);
        // The factory's counter rows are products, in this order.
        assertEquals(List.of("塑贝美", "嘟嘟嘴", "小颜盒", "保持器"), new ArrayList<>(rows.keySet()));
        assertEquals("6 2 1 1", rows.get("塑贝美")[4] + " " + rows.get("嘟嘟嘴")[4] + " " + rows.get("小颜盒")[4]
                + " " + rows.get("保持器")[4]);
        assertEquals(View.GONE, main.findViewById(R.id.binglishuju).getVisibility());
        click(main.findViewById(R.id.chanpinshuju));
        BarChart products = main.findViewById(R.id.chart3);
        View plan = note(main, R.id.tv_subeimei_fangan);
        // The plan choice is shown and starts selected, so the first chart shows plans by month.
        assertTrue(plan.isShown() && plan.isSelected());
        waitFor("plans by month", () -> products.getData() != null);
        int plans = sum(products) + after(products, () -> click(note(main, R.id.btn_quniann2)));
        // Three years of plans must total 6, the same as the 塑贝美 counter total above.
        assertEquals(6, plans + after(products, () -> click(note(main, R.id.btn_qianniann2))));
        after(products, () -> click(note(main, R.id.btn_jinnian2)));
        int dudu = after(products, () -> click(note(main, R.id.tv_duduzui)));
        // After switching to 嘟嘟嘴 on this year, its two years total 28, as in the business test.
        assertEquals(28, dudu + after(products, () -> click(note(main, R.id.btn_quniann2))));
    }

    /** The clinic manager (200000) has no statistics endpoints: the tabs open and stay empty. */
    @Test
    public void clinicManagerStatisticsStayEmpty() {
        MainActivity main = statistics("200000");
        RecyclerView counters = main.findViewById(R.id.binglitongji_recyclerview);
        // Checked straight away, with no wait, so the counter list has no adapter once the tab is
        // open.
        assertNull(counters.getAdapter());
        click(main.findViewById(R.id.binglishuju));
        assertNull(((BarChart) main.findViewById(R.id.chart1)).getData());
        assertNull(((RecyclerView) main.findViewById(R.id.recycleview)).getAdapter());
        click(main.findViewById(R.id.chanpinshuju));
        BarChart products = main.findViewById(R.id.chart3);
        // Only the product chart gets data; the product ranking list still has no adapter after it
        // arrives.
        waitFor("cases by product", () -> products.getData() != null);
        assertNull(((RecyclerView) main.findViewById(R.id.recycleview2)).getAdapter());
    }

    // ---- helpers ----

    private static MainActivity statistics(String role) {
        // The role's home is opened by home(), then tab_note is tapped to reach the statistics
        // tab.
        MainActivity main = home(role);
        click(main.findViewById(R.id.tab_note));
        return main;
    }

    /** Counter rows of the first tab: title -> today, week, month, year, total. */
    private static Map<String, String[]> counters(MainActivity main) {
        RecyclerView list = main.findViewById(R.id.binglitongji_recyclerview);
        waitFor("counters", () -> list.getAdapter() != null);
        // A LinkedHashMap keeps the rows in list order so that key order can be asserted; a
        // repeated title would replace the earlier row.
        Map<String, String[]> rows = new LinkedHashMap<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = item(list, i);
            String[] n = new String[5];
            // The order of the ids fixes the array index: 0 today, 1 week, 2 month, 3 year, 4
            // total.
            int[] ids = {R.id.tv_daynum, R.id.tv_weeknum, R.id.tv_monthnum, R.id.tv_yearnum, R.id.tv_sum};
            for (int k = 0; k < ids.length; k++) {
                n[k] = ((TextView) row.findViewById(ids[k])).getText().toString();
            }
            rows.put(((TextView) row.findViewById(R.id.tv_title)).getText().toString(), n);
        }
        return rows;
    }

    private static int sum(BarChart chart) {
        int n = 0;
        for (BarEntry e : values(chart)) {
            // Each bar's float value is truncated to int; an empty data set sums to 0.
            n += (int) e.getY();
        }
        return n;
    }

    private static List<BarEntry> values(BarChart chart) {
        // Only the first data set is read, and getData must already be non-null, which is why
        // callers wait for the data first.
        return ((BarDataSet) chart.getData().getDataSetByIndex(0)).getValues();
    }

    /** Taps, waits for the chart's next answer, and gives its sum. */
    /** The chart's total once the tap's answer, and no earlier one, is shown. */
    private static int after(BarChart chart, Runnable tap) {
        // Pending answers are drained before the current list is taken, so a reply to an earlier
        // request is not mistaken for this tap's answer.
        waitForAnswers();
        List<BarEntry> before = values(chart);
        tap.run();
        // This is a reference comparison: the chart counts as answered once it holds a different
        // entry list object.
        waitFor("the chart's answer", () -> values(chart) != before);
        // Draining again lets any further answer settle before the sum is read.
        waitForAnswers();
        return sum(chart);
    }

    private static Map<String, Integer> rankingAfter(RecyclerView list, Runnable tap) {
        waitForAnswers();
        // The adapter's identity marks the new answer, in the same way that after() uses the entry
        // list.
        Object before = list.getAdapter();
        tap.run();
        waitFor("the ranking's answer", () -> list.getAdapter() != before);
        waitForAnswers();
        return ranking(list);
    }

    /** Ranking rows: name -> count. */
    private static Map<String, Integer> ranking(RecyclerView list) {
        Map<String, Integer> rows = new LinkedHashMap<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = item(list, i);
            // Counts are parsed as ints; a repeated name keeps only the last row's count.
            rows.put(((TextView) row.findViewById(R.id.tv_name)).getText().toString(),
                    Integer.parseInt(((TextView) row.findViewById(R.id.tv_count)).getText().toString()));
        }
        return rows;
    }

    private static int total(Map<String, Integer> ranking) {
        int n = 0;
        // An empty ranking totals 0.
        for (int v : ranking.values()) {
            n += v;
        }
        return n;
    }

    /** A view of the statistics tab (the home has views of the same ids). */
    private static View note(MainActivity main, int id) {
        // Views are looked up inside the NoteFragment's own view, and an AssertionError follows if
        // no such fragment is attached.
        for (androidx.fragment.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof com.welnelio.controller.fragment.NoteFragment) {
                return f.getView().findViewById(id);
            }
        }
        throw new AssertionError("no statistics tab");
    }
}
