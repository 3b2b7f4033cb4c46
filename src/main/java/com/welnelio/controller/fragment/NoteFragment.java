/*
 * Builds a three-tab statistics screen whose pages depend on ControllerConfig.roleID: a summary
 * page, a case page with two bar charts and a ranking list, and a product page with one bar chart
 * and a second ranking list. onCreateView binds the views and inflates all three pages once into
 * fields. It puts the summary page into framelayout and starts the role-specific summary fetch.
 * onClick then swaps the cached page into framelayout and, for the two data pages, requests their
 * default data again. Requests go through ShowDataManager or RequestUtil, and the callbacks apply
 * view changes through runOnUiThread. Filter buttons store their choice in String fields that
 * later presses combine into the next request.
 */
package com.welnelio.controller.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.welnelio.controller.Constants.CenterConstantUrl;
import com.welnelio.controller.R;
import com.welnelio.controller.adapter.BingliTongjiAdapter_B;
import com.welnelio.controller.adapter.BingliTongjiAdapter_C;
import com.welnelio.controller.adapter.BingliTongjiAdapter_F;
import com.welnelio.controller.adapter.BingliTongjiAdapter_S;
import com.welnelio.controller.adapter.PaihangAdapter;
import com.welnelio.controller.bean.ControllerConfig;
import com.welnelio.controller.bean.business.BBingLiTongJiBean_B;
import com.welnelio.controller.bean.business.BBingliShuju;
import com.welnelio.controller.bean.business.BTongjiBean;
import com.welnelio.controller.bean.business.CBingLiTongJi_C;
import com.welnelio.controller.bean.business.DayAxisValueFormatter;
import com.welnelio.controller.bean.business.SBingLitongJi_S;
import com.welnelio.controller.bean.factory.FBingLiTongJi_F;
import com.welnelio.controller.manager.ShowDataManager;
import com.welnelio.controller.utils.APPUtils;
import com.welnelio.controller.utils.RequestUtil;
import com.welnelio.controller.utils.StatusBarUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Role checks compare ControllerConfig.roleID strings at view creation and again inside several
 * click handlers and request methods. So which layouts are inflated is fixed when the view is
 * built, while the request branches read the current role each time they run.
 */
public class NoteFragment extends Fragment {
    @BindView(R.id.view_status)
    View viewStatus;
    @BindView(R.id.binglitongji)
    TextView binglitongji;
    @BindView(R.id.binglishuju)
    TextView binglishuju;
    @BindView(R.id.chanpinshuju)
    TextView chanpinshuju;
    /**
     * Sliding tab indicator; setXTranslateAnimation moves it horizontally under the chosen tab.
     */
    @BindView(R.id.iv_select_agent)
    ImageView iv_select_agent;
    /**
     * Its width is split into thirds, or halves for two roles, in onClick to find the indicator's
     * target position.
     */
    @BindView(R.id.layout_jincunxiao_tab)
    ConstraintLayout layout_jincunxiao_tab;

    /**
     * After a tab press it holds exactly one page, because onClick removes all children before
     * adding the next one; handleBinglitongji adds the first page.
     */
    @BindView(R.id.framelayout)
    FrameLayout framelayout;

    /**
     * Last target translationX of the indicator, used as the start of the next tab animation. It
     * starts at 0, which is the first tab's position.
     */
    private float finalX = 0;

    /**
     * Summary page, inflated from datatongji_center for role "500000" and from binglitongji for
     * every other role.
     */
    private View bingliTongji;
    /**
     * Assigned only in the non-"500000" branch of handleBinglitongji, so it stays null for role
     * "500000", whose summary uses the text views below instead.
     */
    private RecyclerView binglitongji_recyclerview;
    private View bingliShuJu;
    private View chanpinShuJu;

    /**
     * Counter views of the "500000" summary page; they are looked up only for that role and filled
     * by the handleRoleData and getCenter3/getCenter4 callbacks.
     */
    private TextView tv_daynum, tv_weeknum, tv_monthnum, tv_yearnum, tv_sum;
    private TextView tv_daynum2, tv_weeknum2, tv_monthnum2, tv_yearnum2, tv_sum2;
    private TextView tv_yearnum3, tv_weeknum3, tv_sum3;
    private TextView tv_fuzhen_tijiao_count, tv_weichipeidai_count, tv_huan_count;
    private TextView tv_month_chuzhen, tv_year_chuzhen;
    private TextView tv_month_chuzhen2, tv_year_chuzhen2;


    /**
     * Each success callback creates a new adapter for the summary list and replaces the
     * RecyclerView's adapter with it.
     */
    private BingliTongjiAdapter_B bingliTongjiAdapterl;
    private BingliTongjiAdapter_C bingliTongjiAdapter_c;
    private BingliTongjiAdapter_S bingliTongjiAdapter_s;
    private BingliTongjiAdapter_F bingliTongjiAdapter_f;

    /**
     * The two ranking lists live on different pages but share one paihangAdapter field, which
     * holds whichever adapter getPaiHang1 or getPaiHang2 created last.
     */
    private RecyclerView recyclerview_paihang1, recyclerview_paihang2;
    private PaihangAdapter paihangAdapter;
    private BarChart bingliDataBarChart, bingliDataBarChart2, bingliDataBarChart3;
    /**
     * Guards for chart3 zoom calls: isSetChar is set when one filter mode zooms and isSetChar2
     * when the other does, and each mode clears the other's flag. As a result, zoom runs once per
     * switch into a mode instead of on every repeated tap.
     */
    private boolean isSetChar = false;
    private boolean isSetChar2 = false;

    /**
     * Request parameters kept between presses; all start at "1", matching the buttons that
     * handleBinglitongji marks selected at start.
     */
    private String paiHangType = "1";
    private String paiHangTime = "1";
    private String chanpinType = "1";
    private String chanpinTime = "1";
    private String chanpinPaihangUser = "1";
    private String chanpinPaihangTime = "1";

    /**
     * Adds no behaviour of its own; all view setup happens in onCreateView.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_note, container, false);
        // Binding must come before initTopView and handleRoleData, because both read ButterKnife
        // fields such as viewStatus, framelayout and binglishuju, which are null until bound.
        ButterKnife.bind(this, view);
        initTopView();
        handleRoleData();
        return view;
    }

    /**
     * Hides the case tab for two roles, builds all pages through handleBinglitongji, then starts
     * one summary fetch chosen by role. Each role branch fills a different view: an adapter on
     * binglitongji_recyclerview, or the counters of the center layout.
     */
    private void handleRoleData() {
        // onClick later places the product tab's indicator at half the width for these same two
        // roles, since only two tabs remain visible.
        if (ControllerConfig.roleID.equals("700000") || ControllerConfig.roleID.equals("500000")) {
            //厂家、中心角色隐藏病例数据
            binglishuju.setVisibility(View.GONE);
        }

        // Has to run before the fetches below, because it creates binglitongji_recyclerview and
        // the tv_* counters that their callbacks write into.
        handleBinglitongji();

        if (ControllerConfig.roleID.equals("600000")) {
            ShowDataManager.getInstance().getBAffairsData(new ShowDataManager.DataCallback<BBingLiTongJiBean_B>() {
                @Override
                public void success(BBingLiTongJiBean_B successBean) {
                    // If the fragment has been detached by the time the response arrives,
                    // getActivity() returns null and the update is dropped.
                    FragmentActivity activity = getActivity();
                    if (activity == null) {
                        return;
                    }
                    // runOnUiThread posts the view change to the main thread, or runs it at once
                    // if the callback is already on that thread.
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The adapter receives the RecyclerView and its data before it is
                            // attached, so the list is populated in one step.
                            bingliTongjiAdapterl = new BingliTongjiAdapter_B(binglitongji_recyclerview);
                            bingliTongjiAdapterl.setData(successBean);
                            binglitongji_recyclerview.setAdapter(bingliTongjiAdapterl);
                        }
                    });
                }

                @Override
                public void fail(String message) {

                }
            });
        } else if (ControllerConfig.roleID.equals("400000") || ControllerConfig.roleID.equals("300000") || ControllerConfig.roleID.equals("300001")) {
            // Roles "400000", "300000" and "300001" share the S variant of the summary data and
            // adapter.
            ShowDataManager.getInstance().getSAffairsData(new ShowDataManager.DataCallback<SBingLitongJi_S>() {
                @Override
                public void success(SBingLitongJi_S successBean) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            bingliTongjiAdapter_s = new BingliTongjiAdapter_S(binglitongji_recyclerview);
                            bingliTongjiAdapter_s.setData(successBean);
                            binglitongji_recyclerview.setAdapter(bingliTongjiAdapter_s);
                        }
                    });

                }

                @Override
                public void fail(String message) {

                }
            });
        } else if (ControllerConfig.roleID.equals("700000")) {
            // Role "700000" gets the F variant; its case tab was hidden above, but the summary
            // list still uses binglitongji_recyclerview.
            ShowDataManager.getInstance().getFAffairsData(new ShowDataManager.DataCallback<FBingLiTongJi_F>() {
                @Override
                public void success(FBingLiTongJi_F successBean) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            bingliTongjiAdapter_f = new BingliTongjiAdapter_F(binglitongji_recyclerview);
                            bingliTongjiAdapter_f.setData(successBean);
                            binglitongji_recyclerview.setAdapter(bingliTongjiAdapter_f);
                        }
                    });

                }

                @Override
                public void fail(String message) {

                }
            });
        } else if (ControllerConfig.roleID.equals("500000")) {
            // For role "500000" the summary request and both extra counter requests are started
            // from a new background thread. All view writes still go through runOnUiThread.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    ShowDataManager.getInstance().getCAffairsData(new ShowDataManager.DataCallback<CBingLiTongJi_C>() {
                        @Override
                        public void success(CBingLiTongJi_C successBean) {
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Initial-case counts fill the unsuffixed views and follow-up
                                    // counts fill the views ending in 2. Concatenating with ""
                                    // yields a String, so a numeric count is never passed to
                                    // setText(int), which expects a string resource id.
                                    tv_sum.setText("" + successBean.getData().getCaseInitialData().getCaseTotalCount());
                                    tv_yearnum.setText("" + successBean.getData().getCaseInitialData().getCaseNowYearCount());
                                    tv_monthnum.setText("" + successBean.getData().getCaseInitialData().getCaseNowMonthCount());
                                    tv_weeknum.setText("" + successBean.getData().getCaseInitialData().getCaseNowWeeksCount());
                                    tv_daynum.setText("" + successBean.getData().getCaseInitialData().getCaseNowDayCount());
                                    tv_sum2.setText("" + successBean.getData().getCaseFollowData().getCaseTotalCount());
                                    tv_yearnum2.setText("" + successBean.getData().getCaseFollowData().getCaseNowYearCount());
                                    tv_monthnum2.setText("" + successBean.getData().getCaseFollowData().getCaseNowMonthCount());
                                    tv_weeknum2.setText("" + successBean.getData().getCaseFollowData().getCaseNowWeeksCount());
                                    tv_daynum2.setText("" + successBean.getData().getCaseFollowData().getCaseNowDayCount());
                                }
                            });

                        }

                        @Override
                        public void fail(String message) {

                        }
                    });

                    // Both requests start with time "1", the same value the tv_month_chuzhen and
                    // tv_month_chuzhen2 toggles send.
                    getCenter3("1");
                    getCenter4("1");
                }
            }).start();

        } else if (ControllerConfig.roleID.equals("900000")) {

        }
    }

    /**
     * Posts paramTime to CoreInitialData through requestTokenPost and shows three counts from the
     * JSON reply. Only a reply whose code is 1 updates the views; any other code leaves them
     * unchanged. optInt yields 0 for a missing key, so {"code":1,"data":{"submitCount":4}} shows
     * 4, 0 and 0.
     */
    private void getCenter3(String time) {
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("paramTime", time);
        RequestUtil.getInstance().requestTokenPost(CenterConstantUrl.CoreInitialData, paramMap, new RequestUtil.RequestCallBack() {
            @Override
            public void response(String response) {
                Log.e("DTQ", "center 3 =   " + response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.optInt("code") == 1) {
                        JSONObject data = jsonObject.optJSONObject("data");

                        int submitCount = data.optInt("submitCount");
                        int refuseCount = data.optInt("refuseCount");
                        int productionCount = data.optInt("productionCount");

                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // submitCount goes to tv_sum3, refuseCount to tv_weeknum3 and
                                // productionCount to tv_yearnum3.
                                tv_sum3.setText("" + submitCount);
                                tv_weeknum3.setText("" + refuseCount);
                                tv_yearnum3.setText("" + productionCount);
                            }
                        });
                    }

                } catch (JSONException e) {
                    // A reply that is not valid JSON is only printed to the log; the views keep
                    // their previous text.
                    e.printStackTrace();
                }
            }

            @Override
            public void exitLogin() {

            }

            @Override
            public void onFailure(IOException e) {

            }
        });
    }

    /**
     * Same flow as getCenter3, but against OoreFollowData, writing the three counts into the
     * follow-up views.
     */
    private void getCenter4(String time) {
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("paramTime", time);
        RequestUtil.getInstance().requestTokenPost(CenterConstantUrl.OoreFollowData, paramMap, new RequestUtil.RequestCallBack() {
            @Override
            public void response(String response) {
                Log.e("DTQ", "center 4≈ =   " + response);

                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.optInt("code") == 1) {
                        JSONObject data = jsonObject.optJSONObject("data");

                        int submitCount = data.optInt("submitCount");
                        int continuedCount = data.optInt("continuedCount");
                        int productionCount = data.optInt("productionCount");

                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // submitCount, continuedCount and productionCount map to
                                // tv_fuzhen_tijiao_count, tv_weichipeidai_count and tv_huan_count.
                                tv_fuzhen_tijiao_count.setText("" + submitCount);
                                tv_weichipeidai_count.setText("" + continuedCount);
                                tv_huan_count.setText("" + productionCount);
                            }
                        });
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void exitLogin() {

            }

            @Override
            public void onFailure(IOException e) {

            }
        });
    }


    /**
     * Turns a BBingliShuju list into bar entries and x-axis labels and draws them on the given
     * chart. It reuses the chart's existing data set when one exists. Entry i sits at x = i
     * starting from 1, while its label sits at index i-1 of mMonths. For example, two items (m1,
     * 5) and (m2, 3) give entries (1,5) and (2,3) and labels [m1, m2]. An empty list yields no
     * entries.
     */
    private void updateChar1(BarChart mChart, BBingliShuju jsonData) {
        final ArrayList<BarEntry> values = new ArrayList<BarEntry>();
        final List<String> mMonths = new ArrayList<>();
        for (int i = 1; i < jsonData.getData().size() + 1; i++) {
            String months = jsonData.getData().get(i - 1).getMonths();
            float val = jsonData.getData().get(i - 1).getCount();
            values.add(new BarEntry(i, val));
            mMonths.add(months);
        }

        BarDataSet set;
        // On later updates only the values of the first data set are swapped. Both the data and
        // the chart are notified, so that axis ranges are recomputed before the redraw.
        if (mChart.getData() != null &&
                mChart.getData().getDataSetCount() > 0) {
            set = (BarDataSet) mChart.getData().getDataSetByIndex(0);
            set.setValues(values);
            mChart.getData().notifyDataChanged();
            mChart.notifyDataSetChanged();
        } else {
            // First update for this chart: one data set with VORDIPLOM colors is wrapped in a new
            // BarData.
            set = new BarDataSet(values, "Data Set");
            set.setColors(ColorTemplate.VORDIPLOM_COLORS);
            set.setDrawValues(false);
            ArrayList<IBarDataSet> dataSets = new ArrayList<>();
            dataSets.add(set);
            BarData data = new BarData(dataSets);
            mChart.setData(data);

            // setFitBars pads the x range by half a bar width on each side, so the bars at both
            // ends are not cut off.
            mChart.setFitBars(true);
        }

        // Value labels are switched on for every data set here, which overrides the false set
        // during creation. setMaxVisibleValueCount from setBar1 still limits when labels are
        // actually drawn.
        for (IDataSet<?> set1 : mChart.getData().getDataSets())
            set1.setDrawValues(true);

        // A new formatter is built on every update so that it carries this response's labels.
        // Granularity 1 keeps labels on whole x values, matching the integer entry positions.
        DayAxisValueFormatter dayAxisValueFormatter = new DayAxisValueFormatter(mChart);
        dayAxisValueFormatter.setmMonths(mMonths);
        mChart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
        mChart.getXAxis().setDrawGridLines(false);
        mChart.getXAxis().setGranularity(1f);
        mChart.getXAxis().setValueFormatter(dayAxisValueFormatter);
        mChart.invalidate();
        Log.e("DTQ", "重新画");
    }


    /**
     * Sizes the viewStatus spacer to the status bar height from APPUtils, so the page content
     * starts below the status bar. It then sets the status bar colour.
     */
    private void initTopView() {
        ViewGroup.LayoutParams layoutParams = viewStatus.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;//宽度
        layoutParams.height = APPUtils.getStatusBarHeight(getResources());//高度
        viewStatus.setLayoutParams(layoutParams);
        StatusBarUtil.setStatusBarColor2(getActivity(), R.color.background);
    }

    /**
     * Animates the view's translationX from startX to finalX over duration milliseconds and turns
     * textView white when the animation ends. The field finalX is updated as soon as the animation
     * starts, so a second tab press during the animation starts from this target rather than the
     * indicator's current position.
     */
    private void setXTranslateAnimation(View view, int duration, float startX, float finalX, TextView
            textView) {
        ObjectAnimator objectAnimator = new ObjectAnimator();
        objectAnimator = ObjectAnimator.ofFloat(view, "translationX", startX, finalX);
        objectAnimator.setDuration(duration);
        objectAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                textView.setTextColor(getActivity().getResources().getColor(R.color.white));
            }
        });
        objectAnimator.start();
        this.finalX = finalX;
    }


    /**
     * Inflates and wires all three pages once; only the summary page is added to framelayout here,
     * while the case and product pages are kept in fields until onClick shows them. Click handlers
     * registered here update the String filter fields and issue new requests.
     */
    private void handleBinglitongji() {
        if (ControllerConfig.roleID.equals("500000")) {
            // Inflating with a null parent drops the root's layout_* attributes; framelayout
            // applies its default layout params when the view is added.
            bingliTongji = LayoutInflater.from(getActivity()).inflate(R.layout.datatongji_center, null);

            tv_sum = bingliTongji.findViewById(R.id.tv_sum);
            tv_yearnum = bingliTongji.findViewById(R.id.tv_yearnum);
            tv_monthnum = bingliTongji.findViewById(R.id.tv_monthnum);
            tv_weeknum = bingliTongji.findViewById(R.id.tv_weeknum);
            tv_daynum = bingliTongji.findViewById(R.id.tv_daynum);

            tv_sum2 = bingliTongji.findViewById(R.id.tv_sum2);
            tv_yearnum2 = bingliTongji.findViewById(R.id.tv_yearnum2);
            tv_monthnum2 = bingliTongji.findViewById(R.id.tv_monthnum2);
            tv_weeknum2 = bingliTongji.findViewById(R.id.tv_weeknum2);
            tv_daynum2 = bingliTongji.findViewById(R.id.tv_daynum2);

            tv_sum3 = bingliTongji.findViewById(R.id.tv_sum3);
            tv_weeknum3 = bingliTongji.findViewById(R.id.tv_weeknum3);
            tv_yearnum3 = bingliTongji.findViewById(R.id.tv_yearnum3);

            tv_fuzhen_tijiao_count = bingliTongji.findViewById(R.id.tv_fuzhen_tijiao_count);
            tv_weichipeidai_count = bingliTongji.findViewById(R.id.tv_weichipeidai_count);
            tv_huan_count = bingliTongji.findViewById(R.id.tv_huan_count);

            tv_month_chuzhen = bingliTongji.findViewById(R.id.tv_month_chuzhen);
            tv_year_chuzhen = bingliTongji.findViewById(R.id.tv_year_chuzhen);

            tv_month_chuzhen2 = bingliTongji.findViewById(R.id.tv_month_chuzhen2);
            tv_year_chuzhen2 = bingliTongji.findViewById(R.id.tv_year_chuzhen2);


            framelayout.addView(bingliTongji);

            // Each pair of toggles works like a two-way switch: the pressed view gets
            // orange_corner, its partner gets orangecorner_press_50, and the matching counter
            // request is sent with "1" or "2". The choice is not kept in a field.
            tv_month_chuzhen.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    tv_month_chuzhen.setBackgroundResource(R.drawable.orange_corner);
                    tv_year_chuzhen.setBackgroundResource(R.drawable.orangecorner_press_50);

                    getCenter3("1");
                }
            });

            tv_year_chuzhen.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    tv_year_chuzhen.setBackgroundResource(R.drawable.orange_corner);
                    tv_month_chuzhen.setBackgroundResource(R.drawable.orangecorner_press_50);

                    getCenter3("2");
                }
            });

            tv_month_chuzhen2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    tv_month_chuzhen2.setBackgroundResource(R.drawable.orange_corner);
                    tv_year_chuzhen2.setBackgroundResource(R.drawable.orangecorner_press_50);

                    getCenter4("1");
                }
            });

            tv_year_chuzhen2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    tv_year_chuzhen2.setBackgroundResource(R.drawable.orange_corner);
                    tv_month_chuzhen2.setBackgroundResource(R.drawable.orangecorner_press_50);

                    getCenter4("2");
                }
            });
        } else {
            // Non-"500000" summary is a list. Its adapter is attached later by whichever
            // handleRoleData callback matches the role.
            bingliTongji = LayoutInflater.from(getActivity()).inflate(R.layout.binglitongji, null);
            binglitongji_recyclerview = bingliTongji.findViewById(R.id.binglitongji_recyclerview);
            binglitongji_recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
            framelayout.addView(bingliTongji);
        }

        //病历数据
        bingliShuJu = LayoutInflater.from(getActivity()).inflate(R.layout.binglishuju, null);
        // Case page: chart1 with a three-way time toggle, chart2 with its own toggle, and a
        // ranking list filtered by type and time.
        bingliDataBarChart = bingliShuJu.findViewById(R.id.chart1);
        Button btn_jinnian = bingliShuJu.findViewById(R.id.btn_jinnian);
        Button btn_quniann = bingliShuJu.findViewById(R.id.btn_quniann);
        Button btn_qianniann = bingliShuJu.findViewById(R.id.btn_qianniann);
        // Initial selections match the time "1" that handleBingliData requests when the tab opens.
        btn_jinnian.setSelected(true);

        bingliDataBarChart2 = bingliShuJu.findViewById(R.id.chart2);
        Button btn_jinnian2 = bingliShuJu.findViewById(R.id.btn_jinnian2);
        Button btn_quniann2 = bingliShuJu.findViewById(R.id.btn_quniann2);
        Button btn_qianniann2 = bingliShuJu.findViewById(R.id.btn_qianniann2);
        btn_jinnian2.setSelected(true);

        // Ranking list for getPaiHang1; its layout manager is set here so that any adapter set
        // later can lay out rows.
        recyclerview_paihang1 = bingliShuJu.findViewById(R.id.recycleview);
        recyclerview_paihang1.setLayoutManager(new LinearLayoutManager(getActivity()));
        Button btn_jinnian3 = bingliShuJu.findViewById(R.id.btn_jinnian3);
        Button btn_quniann3 = bingliShuJu.findViewById(R.id.btn_quniann3);

        TextView tv_sale = bingliShuJu.findViewById(R.id.tv_sale);
        TextView tv_agent = bingliShuJu.findViewById(R.id.tv_agent);
        TextView tv_clinic = bingliShuJu.findViewById(R.id.tv_clinic);
        TextView tv_doctor = bingliShuJu.findViewById(R.id.tv_doctor);

        // For roles 300000/300001 the tv_sale filter is removed and tv_agent starts selected (type
        // "2"). All other roles start on tv_sale.
        if (ControllerConfig.roleID.equals("300000") || ControllerConfig.roleID.equals("300001")) {
            tv_sale.setVisibility(View.GONE);
            tv_agent.setSelected(true);
            paiHangType = "2";
        } else {
            tv_sale.setSelected(true);
        }


        // The four ranking filters act as one single-choice group, setting paiHangType to "1"
        // through "4" and keeping paiHangTime. For example, with paiHangTime "2", pressing
        // tv_clinic requests getPaiHang1("3", "2").
        tv_sale.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_sale.setSelected(true);
                tv_agent.setSelected(false);
                tv_clinic.setSelected(false);
                tv_doctor.setSelected(false);
                paiHangType = "1";
                getPaiHang1(paiHangType, paiHangTime);
            }
        });
        tv_agent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_sale.setSelected(false);
                tv_agent.setSelected(true);
                tv_clinic.setSelected(false);
                tv_doctor.setSelected(false);
                paiHangType = "2";
                getPaiHang1(paiHangType, paiHangTime);
            }
        });
        tv_clinic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_sale.setSelected(false);
                tv_agent.setSelected(false);
                tv_clinic.setSelected(true);
                tv_doctor.setSelected(false);
                paiHangType = "3";
                getPaiHang1(paiHangType, paiHangTime);
            }
        });
        tv_doctor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_sale.setSelected(false);
                tv_agent.setSelected(false);
                tv_clinic.setSelected(false);
                tv_doctor.setSelected(true);
                paiHangType = "4";
                getPaiHang1(paiHangType, paiHangTime);
            }
        });

        // chart1's time toggle sends "1", "2" or "3" to getBingliData. The choice is not stored,
        // so reopening the tab requests "1" again.
        btn_jinnian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btn_jinnian.setSelected(true);
                btn_quniann.setSelected(false);
                btn_qianniann.setSelected(false);
                getBingliData("1");
            }
        });

        btn_quniann.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btn_jinnian.setSelected(false);
                btn_quniann.setSelected(true);
                btn_qianniann.setSelected(false);
                getBingliData("2");
            }
        });

        btn_qianniann.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btn_jinnian.setSelected(false);
                btn_quniann.setSelected(false);
                btn_qianniann.setSelected(true);
                getBingliData("3");
            }
        });

        // The request is sent before the selection changes; because the request is asynchronous,
        // the order of these steps does not affect the result.
        btn_jinnian2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getBingliData2("1");
                btn_jinnian2.setSelected(true);
                btn_quniann2.setSelected(false);
                btn_qianniann2.setSelected(false);
            }
        });

        btn_quniann2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getBingliData2("2");
                btn_jinnian2.setSelected(false);
                btn_quniann2.setSelected(true);
                btn_qianniann2.setSelected(false);
            }
        });

        btn_qianniann2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getBingliData2("3");
                btn_jinnian2.setSelected(false);
                btn_quniann2.setSelected(false);
                btn_qianniann2.setSelected(true);
            }
        });

        // The ranking time toggle stores paiHangTime and re-requests with the current paiHangType,
        // so type and time combine.
        btn_jinnian3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paiHangTime = "1";

                btn_jinnian3.setSelected(true);
                btn_quniann3.setSelected(false);
                getPaiHang1(paiHangType, paiHangTime);
            }
        });
        btn_quniann3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paiHangTime = "2";

                btn_jinnian3.setSelected(false);
                btn_quniann3.setSelected(true);
                getPaiHang1(paiHangType, paiHangTime);
            }
        });

        //产品数据
        chanpinShuJu = LayoutInflater.from(getActivity()).inflate(R.layout.chanpinshuju, null);
        // The third block holds the product ranking list. It is hidden for the same four roles for
        // which getPaiHang2 sends no request.
        ConstraintLayout layout_3 = chanpinShuJu.findViewById(R.id.layout_3);
        if (ControllerConfig.roleID.equals("300000") || ControllerConfig.roleID.equals("300001") || ControllerConfig.roleID.equals("700000") || ControllerConfig.roleID.equals("500000")) {
            layout_3.setVisibility(View.GONE);
        }

        // Product page chart, filled by getChanpinData for every role.
        bingliDataBarChart3 = chanpinShuJu.findViewById(R.id.chart3);
        TextView tv_subeimei_fangan = chanpinShuJu.findViewById(R.id.tv_subeimei_fangan);
        TextView tv_duduzui = chanpinShuJu.findViewById(R.id.tv_duduzui);
        TextView tv_xiaoyanhe = chanpinShuJu.findViewById(R.id.tv_xiaoyanhe);
        TextView tv_subeimei = chanpinShuJu.findViewById(R.id.tv_subeimei);
        TextView tv_baochiqi = chanpinShuJu.findViewById(R.id.tv_baochiqi);
        TextView tv_jiaodai = chanpinShuJu.findViewById(R.id.tv_jiaodai);

        // Role "500000" gets only two product filters, relabelled, and their chanpinType values
        // are "1" and "2".
        if (ControllerConfig.roleID.equals("500000")) {
            tv_duduzui.setText("病例数");
            tv_xiaoyanhe.setText("状态数");
            tv_subeimei.setVisibility(View.GONE);
            tv_baochiqi.setVisibility(View.GONE);
            tv_jiaodai.setVisibility(View.GONE);
        }
        // Role "700000" shows an extra first filter with chanpinType "1" and requests its data
        // right away while the page is built. When the tab opens, handleChanpinData requests ("1",
        // "1") again. The zoom guard makes the first zoom happen only once even though the handler
        // repeats it.
        if (ControllerConfig.roleID.equals("700000")) {
            tv_subeimei_fangan.setVisibility(View.VISIBLE);
            tv_subeimei_fangan.setSelected(true);
            chanpinType = "1";
            isSetChar2 = false;
            if (!isSetChar) {
                isSetChar = true;
                bingliDataBarChart3.zoom(0, 0, 30f, 0);
            }
            getChanpinData(chanpinType, chanpinTime);
            tv_subeimei_fangan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    chanpinType = "1";
                    isSetChar2 = false;
                    if (!isSetChar) {
                        isSetChar = true;
                        bingliDataBarChart3.zoom(0, 0, 30f, 0);
                    }
                    getChanpinData(chanpinType, chanpinTime);

                    tv_duduzui.setSelected(false);
                    tv_xiaoyanhe.setSelected(false);
                    tv_subeimei.setSelected(false);
                    tv_baochiqi.setSelected(false);
                    tv_jiaodai.setSelected(false);
                    tv_subeimei_fangan.setSelected(true);
                }
            });
        } else {
            tv_duduzui.setSelected(true);
        }

        // These ids also exist in the case page layout, but findViewById searches only within
        // chanpinShuJu, so these are separate views from the case page buttons.
        TextView btn_jinnian4 = chanpinShuJu.findViewById(R.id.btn_jinnian2);
        TextView btn_quniann4 = chanpinShuJu.findViewById(R.id.btn_quniann2);
        TextView btn_qianniann4 = chanpinShuJu.findViewById(R.id.btn_qianniann2);
        TextView tv_sale4 = chanpinShuJu.findViewById(R.id.tv_sale);
        TextView tv_agent4 = chanpinShuJu.findViewById(R.id.tv_agent);
        TextView btn_jinnian5 = chanpinShuJu.findViewById(R.id.btn_jinnian3);
        TextView btn_quniann5 = chanpinShuJu.findViewById(R.id.btn_quniann3);
        recyclerview_paihang2 = chanpinShuJu.findViewById(R.id.recycleview2);
        recyclerview_paihang2.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Initial selections match the "1" defaults of chanpinTime, chanpinPaihangUser and
        // chanpinPaihangTime.
        btn_jinnian4.setSelected(true);
        tv_sale4.setSelected(true);
        btn_jinnian5.setSelected(true);

        // For role "500000" this selects type "1" and clears isSetChar. It applies its own zoom
        // once and requests only chart data, since that role has no product ranking. Other roles
        // map this filter to "2" for role "700000" and "1" otherwise, and also refresh the
        // ranking.
        tv_duduzui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ControllerConfig.roleID.equals("500000")) {
                    tv_duduzui.setSelected(true);
                    tv_xiaoyanhe.setSelected(false);
                    tv_subeimei_fangan.setSelected(false);
                    chanpinType = "1";
                    getChanpinData(chanpinType, chanpinTime);
                    isSetChar = false;
                    if (!isSetChar2) {
                        isSetChar2 = true;
                        bingliDataBarChart3.zoom(0, 0, 0, 0);
                    }
                } else {
                    tv_duduzui.setSelected(true);
                    tv_xiaoyanhe.setSelected(false);
                    tv_subeimei.setSelected(false);
                    tv_baochiqi.setSelected(false);
                    tv_jiaodai.setSelected(false);
                    tv_subeimei_fangan.setSelected(false);
                    if (ControllerConfig.roleID.equals("700000")) {
                        chanpinType = "2";
                    } else {
                        chanpinType = "1";
                    }
                    getChanpinData(chanpinType, chanpinTime);

                    getPaiHang2(chanpinType, chanpinPaihangTime, chanpinPaihangUser);
                }
            }
        });
        // Mirrors tv_duduzui: role "500000" uses type "2" with its own one-time zoom. Other roles
        // use "3" for role "700000" and "2" otherwise, plus a ranking refresh.
        tv_xiaoyanhe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ControllerConfig.roleID.equals("500000")) {
                    tv_duduzui.setSelected(false);
                    tv_xiaoyanhe.setSelected(true);
                    chanpinType = "2";
                    isSetChar2 = false;
                    if (!isSetChar) {
                        isSetChar = true;
                        bingliDataBarChart3.zoom(5f, 0, 30f, 0);
                    }
                    getChanpinData(chanpinType, chanpinTime);
                } else {
                    tv_duduzui.setSelected(false);
                    tv_xiaoyanhe.setSelected(true);
                    tv_subeimei.setSelected(false);
                    tv_baochiqi.setSelected(false);
                    tv_jiaodai.setSelected(false);
                    tv_subeimei_fangan.setSelected(false);
                    if (ControllerConfig.roleID.equals("700000")) {
                        chanpinType = "3";
                    } else {
                        chanpinType = "2";
                    }
                    getChanpinData(chanpinType, chanpinTime);

                    getPaiHang2(chanpinType, chanpinPaihangTime, chanpinPaihangUser);
                }
            }
        });
        // The remaining filters shift by one for role "700000" because its extra filter takes "1".
        // tv_subeimei maps to 4/3, tv_jiaodai to 5/4 and tv_baochiqi to 6/5, role "700000" value
        // first.
        tv_subeimei.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_duduzui.setSelected(false);
                tv_xiaoyanhe.setSelected(false);
                tv_subeimei.setSelected(true);
                tv_baochiqi.setSelected(false);
                tv_jiaodai.setSelected(false);
                tv_subeimei_fangan.setSelected(false);
                if (ControllerConfig.roleID.equals("700000")) {
                    chanpinType = "4";
                } else {
                    chanpinType = "3";
                }

                getChanpinData(chanpinType, chanpinTime);

                getPaiHang2(chanpinType, chanpinPaihangTime, chanpinPaihangUser);
            }
        });
        tv_baochiqi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_duduzui.setSelected(false);
                tv_xiaoyanhe.setSelected(false);
                tv_subeimei.setSelected(false);
                tv_baochiqi.setSelected(true);
                tv_jiaodai.setSelected(false);
                tv_subeimei_fangan.setSelected(false);
                if (ControllerConfig.roleID.equals("700000")) {
                    chanpinType = "6";
                } else {
                    chanpinType = "5";
                }
                getChanpinData(chanpinType, chanpinTime);

                getPaiHang2(chanpinType, chanpinPaihangTime, chanpinPaihangUser);
            }
        });
        tv_jiaodai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_duduzui.setSelected(false);
                tv_xiaoyanhe.setSelected(false);
                tv_subeimei.setSelected(false);
                tv_baochiqi.setSelected(false);
                tv_jiaodai.setSelected(true);
                tv_subeimei_fangan.setSelected(false);
                if (ControllerConfig.roleID.equals("700000")) {
                    chanpinType = "5";
                } else {
                    chanpinType = "4";
                }
                getChanpinData(chanpinType, chanpinTime);

                getPaiHang2(chanpinType, chanpinPaihangTime, chanpinPaihangUser);
            }
        });
        // Product time toggle: stores chanpinTime as "1", "2" or "3" and re-requests the chart
        // with the current chanpinType. The ranking is not refreshed.
        btn_jinnian4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btn_jinnian4.setSelected(true);
                btn_quniann4.setSelected(false);
                btn_qianniann4.setSelected(false);
                chanpinTime = "1";
                getChanpinData(chanpinType, chanpinTime);
            }
        });
        btn_quniann4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btn_jinnian4.setSelected(false);
                btn_quniann4.setSelected(true);
                btn_qianniann4.setSelected(false);
                chanpinTime = "2";
                getChanpinData(chanpinType, chanpinTime);
            }
        });
        btn_qianniann4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btn_jinnian4.setSelected(false);
                btn_quniann4.setSelected(false);
                btn_qianniann4.setSelected(true);
                chanpinTime = "3";
                getChanpinData(chanpinType, chanpinTime);
            }
        });
        // The user filter stores chanpinPaihangUser and also passes the same literal directly to
        // getPaiHang2.
        tv_sale4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chanpinPaihangUser = "1";
                tv_sale4.setSelected(true);
                tv_agent4.setSelected(false);
                getPaiHang2(chanpinType, chanpinPaihangTime, "1");
            }
        });
        tv_agent4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chanpinPaihangUser = "2";
                tv_sale4.setSelected(false);
                tv_agent4.setSelected(true);
                getPaiHang2(chanpinType, chanpinPaihangTime, "2");
            }
        });
        // Ranking time toggle: stores chanpinPaihangTime and refreshes only the ranking list.
        btn_jinnian5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chanpinPaihangTime = "1";
                btn_quniann5.setSelected(false);
                btn_jinnian5.setSelected(true);
                getPaiHang2(chanpinType, chanpinPaihangTime, chanpinPaihangUser);
            }
        });
        btn_quniann5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chanpinPaihangTime = "2";
                btn_quniann5.setSelected(true);
                btn_jinnian5.setSelected(false);
                getPaiHang2(chanpinType, chanpinPaihangTime, chanpinPaihangUser);
            }
        });

    }


    /**
     * Runs on every press of the case tab: reconfigures the charts and requests time "1". Role
     * "700000" skips chart2 and the ranking list.
     */
    private void handleBingliData() {
        setBar1(this.bingliDataBarChart);
        getBingliData("1");

        if (!ControllerConfig.roleID.equals("700000")) {
            setBar1(this.bingliDataBarChart2);
            getBingliData2("1");
            getPaiHang1(paiHangType, "1");
        }
    }

    /**
     * Runs on every press of the product tab with literal "1" arguments; the stored chanpin*
     * fields are not passed here.
     */
    private void handleChanpinData() {
        setBar1(this.bingliDataBarChart3);
        getChanpinData("1", "1");

        getPaiHang2("1", "1", "1");
    }

    /**
     * Requests the case ranking for the given type and time and, on success, replaces
     * recyclerview_paihang1's adapter with a new PaihangAdapter.
     */
    private void getPaiHang1(String type, String time) {
        ShowDataManager.getInstance().getBaffairsSortData(type, time, new ShowDataManager.DataCallback<BTongjiBean>() {
            @Override
            public void success(BTongjiBean successBean) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        paihangAdapter = new PaihangAdapter(recyclerview_paihang1);
                        paihangAdapter.setData(successBean);
                        recyclerview_paihang1.setAdapter(paihangAdapter);
                    }
                });
            }

            @Override
            public void fail(String message) {

            }
        });
    }

    /**
     * Sends the product ranking request only for roles other than "300000", "300001", "700000" and
     * "500000"; for those four roles the call does nothing.
     */
    private void getPaiHang2(String type, String time, String user) {
        if (!ControllerConfig.roleID.equals("300000") && !ControllerConfig.roleID.equals("300001") && !ControllerConfig.roleID.equals("700000") && !ControllerConfig.roleID.equals("500000")) {
            ShowDataManager.getInstance().getBaffairsProductGroupData(type, time, user, new ShowDataManager.DataCallback<BTongjiBean>() {
                @Override
                public void success(BTongjiBean successBean) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            paihangAdapter = new PaihangAdapter(recyclerview_paihang2);
                            paihangAdapter.setData(successBean);
                            recyclerview_paihang2.setAdapter(paihangAdapter);
                        }
                    });
                }

                @Override
                public void fail(String message) {

                }
            });
        }
    }

    /**
     * Requests histogram series "1" for the given time and draws it on chart1. getBingliData2
     * requests series "2" for chart2.
     */
    public void getBingliData(String time) {
        ShowDataManager.getInstance().getBaffairsHistogramData("1", time
                , new ShowDataManager.DataCallback<BBingliShuju>() {
                    @Override
                    public void success(BBingliShuju successBean) {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                updateChar1(bingliDataBarChart, successBean);
                            }
                        });
                    }

                    @Override
                    public void fail(String message) {

                    }
                });
    }

    public void getBingliData2(String time) {
        ShowDataManager.getInstance().getBaffairsHistogramData("2", time
                , new ShowDataManager.DataCallback<BBingliShuju>() {
                    @Override
                    public void success(BBingliShuju successBean) {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                updateChar1(bingliDataBarChart2, successBean);
                            }
                        });
                    }

                    @Override
                    public void fail(String message) {

                    }
                });
    }

    /**
     * Role "700000" sends chanpinType as the series argument of the same histogram call used by
     * the case charts. Every other role uses getBaffairsProductData. Both paths draw the result on
     * chart3 through updateChar1.
     */
    public void getChanpinData(String chanpinType, String chanpinTime) {
        if (ControllerConfig.roleID.equals("700000")) {
            ShowDataManager.getInstance().getBaffairsHistogramData(chanpinType, chanpinTime
                    , new ShowDataManager.DataCallback<BBingliShuju>() {
                        @Override
                        public void success(BBingliShuju successBean) {
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    updateChar1(bingliDataBarChart3, successBean);
                                }
                            });
                        }

                        @Override
                        public void fail(String message) {

                        }
                    });
        } else {
            ShowDataManager.getInstance().getBaffairsProductData(chanpinType, chanpinTime
                    , new ShowDataManager.DataCallback<BBingliShuju>() {
                        @Override
                        public void success(BBingliShuju successBean) {
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    updateChar1(bingliDataBarChart3, successBean);
                                }
                            });
                        }

                        @Override
                        public void fail(String message) {

                        }
                    });
        }

    }


    /**
     * Shared chart styling applied before data arrives: no description, no legend, no grid lines,
     * x axis at the bottom and pinch zoom on the x axis only.
     */
    private void setBar1(BarChart mChart) {
        mChart.getDescription().setEnabled(false);
        // MPAndroidChart draws value labels only while fewer than this many entries are visible.
        mChart.setMaxVisibleValueCount(20);
        mChart.setPinchZoom(true);
        // 禁用y轴放大
        mChart.setScaleYEnabled(false);
        mChart.setDrawBarShadow(false);
        mChart.setDrawGridBackground(false);
        final XAxis xAxis = mChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        mChart.getAxisLeft().setDrawGridLines(false);
        // add a nice and smooth animation
        mChart.animateY(1000);
        // The legend is turned off because each chart holds a single unnamed data set.
        Legend dl = mChart.getLegend();
        dl.setEnabled(false);
    }


    /**
     * Tab handler: moves the indicator, swaps the cached page into framelayout and greys the other
     * two tab labels. The pressed label turns white when its animation ends.
     */
    @OnClick({R.id.binglitongji, R.id.binglishuju, R.id.chanpinshuju})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.binglitongji:
                // The first tab's indicator position is 0, and this tab reuses the already-filled
                // summary page without new requests.
                setXTranslateAnimation(iv_select_agent, 300, finalX, 0, binglitongji);
                framelayout.removeAllViews();
                framelayout.addView(bingliTongji);
                binglishuju.setTextColor(Color.parseColor("#808080"));
                chanpinshuju.setTextColor(Color.parseColor("#808080"));
                break;
            case R.id.binglishuju:
                // With a tab bar 900 px wide, the indicator target is 900 / 3 = 300 px. Data is
                // requested before the page is added.
                setXTranslateAnimation(iv_select_agent, 300, finalX, layout_jincunxiao_tab.getWidth() / 3, binglishuju);
                framelayout.removeAllViews();
                handleBingliData();
                framelayout.addView(bingliShuJu);
                binglitongji.setTextColor(Color.parseColor("#808080"));
                chanpinshuju.setTextColor(Color.parseColor("#808080"));
                break;
            case R.id.chanpinshuju:
                if (ControllerConfig.roleID.equals("700000") || ControllerConfig.roleID.equals("500000")) {
                    // For these two roles the case tab is hidden, so the product tab is second of
                    // two. With a 900 px width the target is 450 px.
                    setXTranslateAnimation(iv_select_agent, 300, finalX, layout_jincunxiao_tab.getWidth() / 2, chanpinshuju);
                } else {
                    // Integer division happens before the multiplication: a 1000 px width gives
                    // 1000 / 3 = 333, then 333 * 2 = 666 px.
                    setXTranslateAnimation(iv_select_agent, 300, finalX, layout_jincunxiao_tab.getWidth() / 3 * 2, chanpinshuju);
                }
                framelayout.removeAllViews();
                handleChanpinData();
                framelayout.addView(chanpinShuJu);
                binglitongji.setTextColor(Color.parseColor("#808080"));
                binglishuju.setTextColor(Color.parseColor("#808080"));
                break;
        }
    }

}
