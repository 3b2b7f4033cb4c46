/*
 * Shows one case's questionnaire as a pie chart of question counts per category, plus a list of
 * answers for each category, switched by tabs. onCreate builds the tabs first, then requests the
 * case named by the caseId extra. The success callback parses valueJson (answers keyed by question
 * id) and reportJson (categories, each holding a list of questions) and stores each category's
 * question count in map. On the UI thread it then inflates the chart and list pages and creates
 * the adapter. Tab 0 puts the chart page in layout_frame; any later tab k swaps in the list page
 * and fills it from category k-1 through handleData.
 */
package com.welnelio.controller.activity.center;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.github.mikephil.charting.utils.MPPointF;
import com.google.android.material.tabs.TabLayout;
import com.welnelio.controller.R;
import com.welnelio.controller.activity.BaseActivity;
import com.welnelio.controller.adapter.center.JiXunDetailAdapter;
import com.welnelio.controller.bean.center.JiXunDetailItemBean;
import com.welnelio.controller.manager.CenterManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JiXunDetailActivity extends BaseActivity implements OnChartValueSelectedListener, SeekBar.OnSeekBarChangeListener {


    @BindView(R.id.layout_tab)
    TabLayout layout_tab;

    @BindView(R.id.layout_frame)
    FrameLayout layout_frame;

    private JiXunDetailAdapter jiXunDetailAdapter;


    /**
     * Tab titles in display order; index 0 is the chart tab and index k (k ≥ 1) shows reportJson
     * category k-1, so this order must match the server's category order.
     */
    private String[] tabs = new String[]{"问题占比", "口呼吸", "唇闭合问题", "舌位低", "异常吞咽", "不良咀嚼习惯", "不良身姿","可能原因"};

    /**
     * Slice labels for setData: label i names reportJson category i, which is the same as tabs
     * without its first entry. setData picks label i % 7.
     */
    private String[] tabs2 = new String[]{"口呼吸", "唇闭合问题",  "舌位低", "异常吞咽",  "不良咀嚼习惯", "不良身姿","可能原因"};

    /**
     * Created in initLayout, which runs only after the case response has been parsed.
     */
    private PieChart chart;

    private RecyclerView recyclerView;

    /**
     * Chart page inflated from chart_layout; it is the page first added to layout_frame and the
     * one tab 0 restores.
     */
    private View view;

    /**
     * List page holding recyclerView; it is shown for every tab after the first.
     */
    private View viewList;

    /**
     * valueJson from the response; handleData looks answers up in it by question id.
     */
    private JSONObject jsonObject2;

    /**
     * 类别下标 对应该类别的题目数量
     */
    private Map<Integer, Integer> map = new HashMap<>();

    /**
     * reportJson from the response: an array of category objects whose list holds the questions.
     * Index i matches map key i and tab i+1.
     */
    private JSONArray jsonArray2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ji_xun_detail);
        ButterKnife.bind(this);
        setTitleVisible(true, "病例详情");
        showStatusBar(true);
        initTitle();

        // With no caseId extra, no request is made and the adapter stays null, so the tabs appear
        // but layout_frame stays empty.
        String caseid = getIntent().getStringExtra("caseId");
        if (!TextUtils.isEmpty(caseid)) {
            CenterManager.getInstance().getCaseManageInfo(caseid, new CenterManager.CenterCallback<String>() {
                @Override
                public void success(String successBean) {
                    try {
                        JSONObject jsonObject = new JSONObject(successBean);
                        JSONObject data = jsonObject.optJSONObject("data");
                        jsonObject2 = data.optJSONObject("valueJson");
                        jsonArray2 = data.optJSONArray("reportJson");
                        // Counts the questions in each category. For example, three categories
                        // with lists of 4, 2 and 5 questions give map {0=4, 1=2, 2=5}, and these
                        // counts become the slice values.
                        for (int i = 0; i < jsonArray2.length() ; i++) {
                            JSONArray topics = ((JSONObject) jsonArray2.get(i)).optJSONArray("list");
                            map.put(i, topics.length());
                        }
                        //重新初始化布局
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The callback may run off the main thread, so view work is posted
                                // to the UI thread. initLayout must run before initAdapter,
                                // because the adapter is built on the recyclerView that initLayout
                                // finds.
                                JiXunDetailActivity.this.initLayout();
                                initAdapter();
                            }
                        });
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }

                // On failure nothing is built, so the adapter stays null and every tab tap returns
                // early.
                @Override
                public void fail(String errorMsg) {

                }
            });
        }
    }

    /**
     * Creates the list adapter. Setting jiXunDetailAdapter is also what lets onTabSelected start
     * swapping pages.
     */
    private void initAdapter() {
        jiXunDetailAdapter = new JiXunDetailAdapter(recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(jiXunDetailAdapter);
    }

    /**
     * Inflates both pages without a parent and attaches only the chart page. It then styles the
     * chart and fills it from map.
     */
    private void initLayout() {
        view = LayoutInflater.from(this).inflate(R.layout.chart_layout, null);
        viewList = LayoutInflater.from(this).inflate(R.layout.jixunlist_layout, null);

        recyclerView = (RecyclerView) viewList.findViewById(R.id.recycleview);
        chart = (PieChart) view.findViewById(R.id.chart1);

        layout_frame.addView(view);
        // In percent mode each slice shows its category's share of all questions. Counts 4, 2 and
        // 5 give about 36.4%, 18.2% and 45.5%.
        chart.setUsePercentValues(true);
        chart.getDescription().setEnabled(false);
        chart.setExtraOffsets(5, 10, 5, 5);

        chart.setDragDecelerationFrictionCoef(0.95f);

        chart.setDrawHoleEnabled(true);
        chart.setHoleColor(Color.WHITE);

        chart.setTransparentCircleColor(Color.WHITE);
        chart.setTransparentCircleAlpha(110);

        // The hole takes 58% of the radius and the translucent ring 61%, which leaves a 3% band
        // around the hole.
        chart.setHoleRadius(58f);
        chart.setTransparentCircleRadius(61f);

        chart.setDrawCenterText(true);

        chart.setRotationAngle(0);
        // enable rotation of the chart by touch
        chart.setRotationEnabled(true);
        chart.setHighlightPerTapEnabled(true);

        // add a selection listener
        chart.setOnChartValueSelectedListener(this);

        // Slices grow in over 1400 ms with ease-in-out timing.
        chart.animateY(1400, Easing.EaseInOutQuad);

        Legend l = chart.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        l.setOrientation(Legend.LegendOrientation.VERTICAL);
        l.setDrawInside(false);
        l.setXEntrySpace(7f);
        l.setYEntrySpace(0f);
        l.setYOffset(0f);

        // entry label styling
        chart.setEntryLabelColor(Color.WHITE);
        chart.setEntryLabelTextSize(12f);


        // A count of 7 makes one slice per tabs2 label and reads map keys 0 to 6, so map must
        // already hold those seven counts.
        setData(7, 10f);

    }


    /**
     * Builds one PieEntry per category, with its question count as the value and its tabs2 label
     * as the name. It then styles the data set, sets it on the chart, clears any highlight and
     * redraws.
     */
    private void setData(int count, float range) {
        Log.e("DTQ","count = "+count+" range = "+range);
        ArrayList<PieEntry> entries = new ArrayList<PieEntry>();

        for (int i = 0; i < count; i++) {
            Log.e("DTQ","1111 = "+(float) map.get(i)+"  222 = "+ tabs2[i % tabs2.length]);
            entries.add(new PieEntry(
                    (float) map.get(i),
                tabs2[i % tabs2.length]));
        }

        PieDataSet dataSet = new PieDataSet(entries, "");

        dataSet.setDrawIcons(false);

        dataSet.setSliceSpace(3f);
        dataSet.setIconsOffset(new MPPointF(0, 40));
        dataSet.setSelectionShift(5f);

        // add a lot of colors
        ArrayList<Integer> colors = new ArrayList<Integer>();
        // Colours from five ColorTemplate palettes plus holo blue, in this order; the slices take
        // colours from the start of this list.
        for (int c : ColorTemplate.VORDIPLOM_COLORS)
            colors.add(c);

        for (int c : ColorTemplate.JOYFUL_COLORS)
            colors.add(c);

        for (int c : ColorTemplate.COLORFUL_COLORS)
            colors.add(c);

        for (int c : ColorTemplate.LIBERTY_COLORS)
            colors.add(c);

        for (int c : ColorTemplate.PASTEL_COLORS)
            colors.add(c);

        colors.add(ColorTemplate.getHoloBlue());

        dataSet.setColors(colors);

        PieData data = new PieData(dataSet);
        // PercentFormatter adds a percent sign to the values that setUsePercentValues has already
        // turned into percentages.
        data.setValueFormatter(new PercentFormatter());
        data.setValueTextSize(11f);
        data.setValueTextColor(Color.WHITE);
        chart.setData(data);

        // undo all highlights
        chart.highlightValues(null);

        chart.invalidate();
    }

    @Override
    public void onValueSelected(Entry e, Highlight h) {

    }

    @Override
    public void onNothingSelected() {

    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }


    /**
     * 根据类别下标生成该类别的详情列表数据
     *
     * @param position
     */
    private List<JiXunDetailItemBean> handleData(int position) throws JSONException {

        // Builds one item per question in category position, pairing the question's topic and
        // answerType with its answer text from valueJson.
        List<JiXunDetailItemBean> list = new ArrayList<>();
        // position is the tab index minus 1, so it runs from 0 to 6 for the seven list tabs.
        JSONArray jsonArray = jsonArray2.optJSONObject(position).optJSONArray("list");
        for (int j = 0; j < jsonArray.length() ; j++) {
            JSONObject jsonObject = jsonArray.getJSONObject(j);
            //多选取多项值
            if ("3".equals(jsonObject.optString("answerType"))){
                JSONArray jsonArray1 = jsonObject2.optJSONArray(jsonObject.optString("id"));
                StringBuffer sb = new StringBuffer();
                for (int i = 0; jsonArray1 != null && i < jsonArray1.length(); i++) {
                    try {
                        sb.append(jsonArray1.get(i));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                JiXunDetailItemBean jiXunDetailItemBean = new JiXunDetailItemBean(jsonObject.optString("topic"),sb.toString(),jsonObject.optString("answerType"));
                list.add(jiXunDetailItemBean);
            }else { //单选取一项值
                // Any other answer type reads one string; optString yields an empty string when
                // the id has no answer.
                JiXunDetailItemBean jiXunDetailItemBean = new JiXunDetailItemBean(jsonObject.optString("topic"),jsonObject2.optString(jsonObject.optString("id")),jsonObject.optString("answerType"));
                list.add(jiXunDetailItemBean);
            }

        }


        return list;
    }


    /**
     * Adds one tab per tabs entry in order, then installs the listener that swaps the page in
     * layout_frame. It runs before the request starts, so early selections find a null adapter.
     */
    private void initTitle() {
        for (int i = 0; i < tabs.length; i++) {
            layout_tab.addTab(layout_tab.newTab().setText(tabs[i]));
        }
        layout_tab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                layout_tab.getTabAt(tab.getPosition()).select();
                // Until the answer arrives there is neither a chart nor a list to show.
                if (jiXunDetailAdapter == null) {
                    return;
                }
                // layout_frame holds one page at a time, so the current page is detached before
                // the chosen one is added.
                layout_frame.removeAllViews();
                if (tab.getPosition() == 0) {
                    layout_frame.addView(view);
                } else {
                    layout_frame.addView(viewList);
                    try {
                        // Tab k shows category k-1. For example, tab 2 loads reportJson[1], with
                        // each answer taken from valueJson.
                        jiXunDetailAdapter.setData(handleData(tab.getPosition() - 1));
                        recyclerView.setAdapter(jiXunDetailAdapter);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

}
