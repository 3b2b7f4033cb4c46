/*
 * Shows three totals (total, sale and surplus numbers) for one product type and one month, with a
 * list of records below them. The list holds either orders (DingDanAdapter) or flow records
 * (LiuXiangAdapter), and saleType picks which. onCreate reads the intent extras, starts both
 * requests and moves the tab indicator. After that, three kinds of taps each rewrite shared state
 * and refetch: a product tab sets productType, a summary block sets saleType, and the month picker
 * sets tvDate and searchTime. The totals request takes its month from tvDate's text, while both
 * list requests take it from searchTime, so the two must be kept equal.
 */
package com.welnelio.controller.activity.agent;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Calendar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.gzuliyujiang.wheelpicker.DatePicker;
import com.github.gzuliyujiang.wheelpicker.contract.OnDatePickedListener;
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity;
import com.github.gzuliyujiang.wheelpicker.impl.UnitDateFormatter;
import com.github.gzuliyujiang.wheelpicker.widget.DateWheelLayout;
import com.welnelio.controller.R;
import com.welnelio.controller.activity.BaseActivity;
import com.welnelio.controller.adapter.agent.DingDanAdapter;
import com.welnelio.controller.adapter.agent.LiuXiangAdapter;
import com.welnelio.controller.bean.agent.JinXiaoCunBean;
import com.welnelio.controller.bean.agent.JinXiaoCunOrderBean;
import com.welnelio.controller.bean.agent.LiuXiangBean;
import com.welnelio.controller.manager.AgentManager;

public class JinCunXiaoActivity extends BaseActivity {

    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.layout_date)
    ConstraintLayout layoutDate;
    @BindView(R.id.tv_duduzui)
    TextView tvDuduzui;
    @BindView(R.id.tv_xiaoyanhe)
    TextView tvXiaoyanhe;
    @BindView(R.id.tv_subeimei)
    TextView tvSubeimei;
    @BindView(R.id.tv_jinhuoliang)
    TextView tvJinhuoliang;
    @BindView(R.id.tv_jhl)
    TextView tvJhl;
    @BindView(R.id.layout_all)
    ConstraintLayout layoutAll;
    @BindView(R.id.tv_chuhuoliang)
    TextView tvChuhuoliang;
    @BindView(R.id.tv_chl)
    TextView tvChl;
    @BindView(R.id.layout_chuhuoliang)
    ConstraintLayout layoutChuhuoliang;
    @BindView(R.id.layout_shengyu)
    ConstraintLayout layoutShengyu;
    @BindView(R.id.layout_jincunxiao)
    ConstraintLayout layoutJincunxiao;
    @BindView(R.id.listview)
    RecyclerView listview;
    @BindView(R.id.iv_select_agent)
    ImageView iv_select_agent;
    @BindView(R.id.layout_jincunxiao_tab)
    ConstraintLayout layout_jincunxiao_tab;
    @BindView(R.id.tv_yl)
    TextView tv_yl;
    @BindView(R.id.tv_yuliang)
    TextView tv_yuliang;

    /**
     * Replaced in onCreate by the productType extra. The three tabs set it to "1", "2" or "3", and
     * it is passed unchanged to every AgentManager request.
     */
    private String productType = "2";
    /**
     * Numeric year and month strings. Only chooseDate reads them, to set the picker's range end
     * and its starting value.
     */
    private String curYear;
    private String curMonth;
    private int requestJinXiaocunpagenum = 1;
    private int jinxiaocunSumpage = 1;
    /**
     * Sent as the page argument of every order-list request.
     */
    private int requestDingdanpagenum = 1;
    private int dingdanSumpage = 1;
    /**
     * 2 selects the flow list and highlights the sale block. 1 selects the order list with the
     * total block highlighted, and any other value selects the order list with the surplus block
     * highlighted.
     */
    private int saleType = 0;

    /**
     * Created once in onCreate. getOrderList attaches it to listview again each time, because
     * getLiuxiangData may have replaced it with the flow adapter.
     */
    private DingDanAdapter jinXiaoCunDataAdapter;

    private LiuXiangAdapter liuXiangAdapter;

    /**
     * Month string in the form written by the picker (year, '-', two-digit month). It is passed to
     * both list requests.
     */
    private String searchTime;
    /**
     * translationX at which the indicator's last animation ends; the next animation starts from
     * it. 0 is the position for tab "2", because that tab animates to 0.
     */
    private float finalX = 0;

    /**
     * The Handler is built while the activity is constructed on the main thread, so handleMessage
     * runs there. getJinXiaoCun's success callback posts to it, which keeps view updates off the
     * callback's thread.
     */
    private Handler updateUIHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 102) {
                JinXiaoCunBean obj = (JinXiaoCunBean) msg.obj;
                // The "" + concatenation turns the number into text; TextView.setText with a bare
                // int would treat it as a string resource id.
                tvJinhuoliang.setText("" + obj.getData().getTotalNumber());
                tvChuhuoliang.setText("" + obj.getData().getSaleNumber());
                tv_yuliang.setText("" + obj.getData().getSurplusNumber());
            }
            return false;
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agent_jin_cun_xiao);
        ButterKnife.bind(this);
        setTitleVisible(true, "进销存数据");
        showStatusBar(true);

        // Defaults to 1, the order list with the total block highlighted, when the extra is
        // absent.
        saleType = getIntent().getIntExtra("saleType", 1);
        productType = getIntent().getStringExtra("productType");
        searchTime = getIntent().getStringExtra("searchTime");

        Log.e("DTQ", "productType = " + productType);
        // searchTime must contain '-'. The part before the first '-' becomes curYear and the rest
        // becomes curMonth. Both stay null when searchTime is empty, and chooseDate then uses the
        // current year and month.
        if (!TextUtils.isEmpty(searchTime)) {
            tvDate.setText(searchTime);
            curYear = searchTime.substring(0, searchTime.indexOf("-"));
            // For example, a month part of "07" is kept as the string "07", and chooseDate parses
            // it to 7.
            curMonth = searchTime.substring(curYear.length() + 1, searchTime.length());
            Log.e("DTQ", "AgentJinCunXiaoActivity curYear = " + curYear + "  curMonth = " + curMonth);
        }

        if (saleType == 2) {
            getLiuxiangData(productType, searchTime);
        } else {
            getOrderList();
        }

        jinXiaoCunDataAdapter = new DingDanAdapter(listview);
        listview.setLayoutManager(new LinearLayoutManager(this));
        listview.setAdapter(jinXiaoCunDataAdapter);
        jinXiaoCunDataAdapter.setFunCallBack(new DingDanAdapter.DingDanFucIntf() {
            @Override
            public void clickFahuo(int pos) {

            }

            @Override
            public void clickSeeDetail(int pos) {
                // Opens the detail screen for the row at pos, using the orderId read from the
                // adapter's current data.
                Intent orderDetailIntent = new Intent(JinCunXiaoActivity.this, DingDanDetailActivity.class);

                orderDetailIntent.putExtra("orderId", jinXiaoCunDataAdapter.getData().get(pos).getOrderId());
                startActivity(orderDetailIntent);
            }

            @Override
            public void clickSureDingdan(int pos) {

            }

            @Override
            public void clickQueRenShouhuo(int pos) {

            }
        });

        // The totals request reads the month from tvDate, which holds searchTime only when
        // searchTime was non-empty.
        getJinXiaoCun("");

        // The 300 ms delay gives the tab row time to be laid out, because getWidth() returns 0
        // before layout and the width/3 offset would then be 0. The Handler is created on the main
        // thread, so runOnUiThread runs its Runnable immediately. Tab "2" needs no call because
        // its target offset is 0, where the indicator already sits.
        if ("1".equals(productType)) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            clickDuduZui();
                        }
                    });

                }
            }, 300);
        } else if ("3".equals(productType)) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            clickSubeiMei();
                        }
                    });
                }
            }, 300);
        }

        // Highlights the summary block that matches saleType, using the same mapping as the list
        // choice above.
        if (saleType == 2) {
            showChuHuoUI();
        } else if (saleType == 1) {
            showJinHuoUI();
        } else {
            showYuLiang();
        }
    }

    /**
     * Fetches flow records for the product and month. The LiuXiangAdapter is created once and
     * reused, and putting it on listview replaces the order adapter. On failure the list is hidden
     * and the error is shown.
     */
    private void getLiuxiangData(String productType, String searchTime) {
        // The third argument is always "" here.
        AgentManager.getInstance().getLiuXiangData(productType, searchTime, "", new AgentManager.AgentCallback<LiuXiangBean>() {
            @Override
            public void success(LiuXiangBean successBean) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // An empty result only hides the list; the adapter keeps its previous
                        // rows.
                        if (successBean.getData().getRecords().size() == 0) {
                            listview.setVisibility(View.INVISIBLE);
                        } else {
                            listview.setVisibility(View.VISIBLE);

                            // The layout manager is set only when the flow adapter is first
                            // created; later calls reuse both.
                            if (liuXiangAdapter == null) {
                                liuXiangAdapter = new LiuXiangAdapter(listview);
                                listview.setLayoutManager(new LinearLayoutManager(JinCunXiaoActivity.this));
                            }
                            liuXiangAdapter.setData(successBean.getData().getRecords());
                            // Attaching after setData swaps out the order adapter if it was
                            // showing.
                            listview.setAdapter(liuXiangAdapter);
                        }
                    }
                });
            }

            @Override
            public void fail(String errorMsg) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        listview.setVisibility(View.INVISIBLE);
                        Toast.makeText(JinCunXiaoActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
    }

    private void getOrderList() {
        Log.e("DTQ", "productType = " + productType);
        // The page number is sent as a string, and the empty-string arguments are left unfilled.
        AgentManager.getInstance().getDingDanList("", "", "", productType, searchTime, "", requestDingdanpagenum + "", new AgentManager.AgentCallback<JinXiaoCunOrderBean>() {
            @Override
            public void success(JinXiaoCunOrderBean successBean) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Log.e("DTQ", "getJinXiaoCunData Records.length = " + successBean.getData().getRecords().size() + "   isChuHuo = 2");
                        // The current saleType is passed along with the rows, so the adapter
                        // receives the mode as well as the data.
                        jinXiaoCunDataAdapter.setData(successBean.getData().getRecords(), saleType);
                        jinXiaoCunDataAdapter.notifyDataSetChanged();
                        // Re-attaching is needed because the flow adapter may have taken
                        // listview's place. Setting it visible reverses a hide done by
                        // getLiuxiangData.
                        listview.setAdapter(jinXiaoCunDataAdapter);
                        listview.setVisibility(View.VISIBLE);
                    }
                });

            }

            @Override
            public void fail(String errorMsg) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The list keeps whatever it last showed.
                        Toast.makeText(JinCunXiaoActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
                    }
                });

            }
        });
    }

    /**
     * The three tabs change productType, and the three summary blocks change saleType. The date
     * row opens the picker.
     */
    @OnClick({R.id.layout_date, R.id.tv_duduzui, R.id.tv_xiaoyanhe, R.id.tv_subeimei, R.id.layout_all, R.id.layout_chuhuoliang, R.id.layout_shengyu})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_date:
                chooseDate();
                break;
            case R.id.tv_duduzui:
                // productType must be set before the requests below, because both read the field.
                productType = "1";
                clickDuduZui();
                getJinXiaoCun("");
                if (saleType == 2) {
                    getLiuxiangData(productType, searchTime);
                } else {
                    getOrderList();
                }

                break;
            case R.id.tv_xiaoyanhe:
                productType = "2";
                // With a tab row 900 px wide, the targets are -300 for tab "1", 0 for "2" and 300
                // for "3". The selected tab's text turns white when the slide ends.
                setXTranslateAnimation(iv_select_agent, 300, finalX, 0, tvXiaoyanhe);
                // The other two tabs are dimmed at once, without waiting for the animation.
                tvDuduzui.setTextColor(getResources().getColor(R.color.half_black));
                tvSubeimei.setTextColor(getResources().getColor(R.color.half_black));
                getJinXiaoCun("");
                if (saleType == 2) {
                    getLiuxiangData(productType, searchTime);
                } else {
                    getOrderList();
                }
                break;
            case R.id.tv_subeimei:
                productType = "3";
                setXTranslateAnimation(iv_select_agent, 300, finalX, layout_jincunxiao_tab.getWidth() / 3, tvSubeimei);
                tvDuduzui.setTextColor(getResources().getColor(R.color.half_black));
                tvXiaoyanhe.setTextColor(getResources().getColor(R.color.half_black));
                getJinXiaoCun("");
                if (saleType == 2) {
                    getLiuxiangData(productType, searchTime);
                } else {
                    getOrderList();
                }
                break;
            // Summary taps refetch only the list. The totals do not depend on saleType, so they
            // are left as they are.
            case R.id.layout_all:
                // 1 means the order list with the total block highlighted.
                saleType = 1;
                showJinHuoUI();
                getOrderList();
                break;
            case R.id.layout_chuhuoliang:
                // 2 means the flow list with the sale block highlighted.
                saleType = 2;
                showChuHuoUI();
                getLiuxiangData(productType, searchTime);
                break;
            case R.id.layout_shengyu:
                // 3 means the order list with the surplus block highlighted.
                saleType = 3;
                showYuLiang();
                getOrderList();
                break;
        }
    }

    /**
     * Each show method colours the chosen pair common_orange. In the other two pairs the number
     * turns commonblue and the label half_black.
     */
    private void showJinHuoUI() {
        tvJinhuoliang.setTextColor(getResources().getColor(R.color.common_orange));
        tvJhl.setTextColor(getResources().getColor(R.color.common_orange));

        tvChuhuoliang.setTextColor(getResources().getColor(R.color.commonblue));
        tvChl.setTextColor(getResources().getColor(R.color.half_black));

        tv_yuliang.setTextColor(getResources().getColor(R.color.commonblue));
        tv_yl.setTextColor(getResources().getColor(R.color.half_black));
    }

    private void showChuHuoUI() {
        tvChuhuoliang.setTextColor(getResources().getColor(R.color.common_orange));
        tvChl.setTextColor(getResources().getColor(R.color.common_orange));

        tvJinhuoliang.setTextColor(getResources().getColor(R.color.commonblue));
        tvJhl.setTextColor(getResources().getColor(R.color.half_black));

        tv_yuliang.setTextColor(getResources().getColor(R.color.commonblue));
        tv_yl.setTextColor(getResources().getColor(R.color.half_black));
    }

    private void showYuLiang() {
        tvChuhuoliang.setTextColor(getResources().getColor(R.color.commonblue));
        tvChl.setTextColor(getResources().getColor(R.color.half_black));

        tvJinhuoliang.setTextColor(getResources().getColor(R.color.commonblue));
        tvJhl.setTextColor(getResources().getColor(R.color.half_black));

        tv_yuliang.setTextColor(getResources().getColor(R.color.common_orange));
        tv_yl.setTextColor(getResources().getColor(R.color.common_orange));
    }

    private void clickDuduZui() {
        // Moves the indicator one third of the tab row's width to the left, under tab "1".
        setXTranslateAnimation(iv_select_agent, 300, finalX, -layout_jincunxiao_tab.getWidth() / 3, tvDuduzui);
        tvXiaoyanhe.setTextColor(getResources().getColor(R.color.half_black));
        tvSubeimei.setTextColor(getResources().getColor(R.color.half_black));
    }

    private void clickSubeiMei() {
        setXTranslateAnimation(iv_select_agent, 300, finalX, layout_jincunxiao_tab.getWidth() / 3, tvSubeimei);
        tvDuduzui.setTextColor(getResources().getColor(R.color.half_black));
        tvXiaoyanhe.setTextColor(getResources().getColor(R.color.half_black));
    }

    /**
     * Slides view along translationX from fromX to finalx over duration ms. Once the slide
     * finishes, changeView's text turns white.
     */
    private void setXTranslateAnimation(View view, int duration, float fromX, float finalx, TextView changeView) {

        ObjectAnimator animator = new ObjectAnimator();
        animator = ObjectAnimator.ofFloat(view, "translationX", fromX, finalx);
        animator.setDuration(duration);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animator) {
                super.onAnimationEnd(animator);
                changeView.setTextColor(getResources().getColor(R.color.white));
            }
        });
        animator.start();

        // finalX is updated as soon as the animation starts, so the next tap animates from this
        // target even if the slide is still running.
        finalX = finalx;
    }

    /**
     * Year-and-month picker whose range ends at December of curYear and which opens on curYear and
     * curMonth. Both are numeric strings, which onCreate sets from searchTime, or which are set
     * here to the current year and month when searchTime was empty.
     */
    private void chooseDate() {
        DatePicker picker = new DatePicker(this);
        picker.setBodyWidth(350);
        DateWheelLayout wheelLayout = picker.getWheelLayout();
        // year and month wheels only
        wheelLayout.setDateMode(1);
        DateEntity startDate = new DateEntity();
        // The earliest month that can be picked is January 2000.
        startDate.setYear(2000);
        startDate.setMonth(1);
        // Falls back to the current month when onCreate had no searchTime. Calendar.MONTH counts
        // from 0, so January gives "1". A later pick does not update curYear or curMonth, so the
        // picker reopens on this starting month.
        if (TextUtils.isEmpty(curYear)) {
            Calendar now = Calendar.getInstance();
            curYear = String.valueOf(now.get(Calendar.YEAR));
            curMonth = String.valueOf(now.get(Calendar.MONTH) + 1);
        }
        DateEntity endDate = new DateEntity();
        endDate.setYear(Integer.parseInt(curYear));
        // The range ends at December of curYear, so later months of that year can also be picked.
        endDate.setMonth(12);
        wheelLayout.setRange(startDate, endDate);
        DateEntity defaultValue = new DateEntity();
        defaultValue.setYear(Integer.parseInt(curYear));
        defaultValue.setMonth(Integer.parseInt(curMonth));
        wheelLayout.setDefaultValue(defaultValue);
        wheelLayout.setDateFormatter(new UnitDateFormatter());
        picker.setOnDatePickedListener(new OnDatePickedListener() {
            @Override
            public void onDatePicked(int year, int month, int day) {

                // Pads the month to two digits, so 7 gives "-07" and 11 gives "-11". This keeps
                // the string in the same form as searchTime.
                if (month < 10) {
                    tvDate.setText(year + "-0" + month);
                } else {
                    tvDate.setText(year + "-" + month);
                }

                // getJinXiaoCun reads the new month from tvDate. searchTime must be set before the
                // list request, which reads it.
                getJinXiaoCun("");
                searchTime = tvDate.getText().toString();
                if (saleType == 2) {
                    getLiuxiangData(productType, searchTime);
                } else {
                    getOrderList();
                }
            }
        });
        picker.show();
    }

    /**
     * Fetches totals for productType and the month shown in tvDate, passing searchKey through. The
     * result reaches the views through updateUIHandler. On failure the totals are cleared.
     */
    private void getJinXiaoCun(String searchKey) {
        // Every call in this class passes an empty searchKey.
        AgentManager.getInstance().getInventorySale(searchKey, productType, tvDate.getText().toString(), new AgentManager.JinCunXiaoCallback() {
            @Override
            public void success(JinXiaoCunBean successBean) {
                // Success goes through updateUIHandler with what 102, the only code handleMessage
                // acts on.
                Message updateMsg = new Message();
                updateMsg.what = 102;
                updateMsg.obj = successBean;
                updateUIHandler.sendMessage(updateMsg);
            }

            @Override
            public void fail(String errorMsg) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Clearing all three keeps stale totals from staying on screen next to a
                        // new month or product.
                        tvJinhuoliang.setText("");
                        tvChuhuoliang.setText("");
                        tv_yuliang.setText("");
                    }
                });
            }
        });
    }
}
