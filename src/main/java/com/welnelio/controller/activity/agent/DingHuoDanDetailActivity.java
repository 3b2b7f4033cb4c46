/*
 * Shows the detail screen for one goods order, loaded from an order id or a case id passed in the
 * launching intent. Each id that is present starts its own asynchronous request through
 * AgentManager. The result is handed to the UI thread, which builds a title strip in
 * listview_title and then fills the text views. A case-id result is a list: its entries become
 * selectable titles, and clicking one re-renders the fields from that entry through
 * dingHuoDanDetailBean. An id result is a single record, shown under one title.
 */
package com.welnelio.controller.activity.agent;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welnelio.controller.R;
import com.welnelio.controller.activity.BaseActivity;
import com.welnelio.controller.adapter.CaseDetailTitleAdapter;
import com.welnelio.controller.bean.agent.DingHuoDanDetailBean;
import com.welnelio.controller.bean.agent.DingHuoDanDetailByIdBean;
import com.welnelio.controller.manager.AgentManager;

import java.util.ArrayList;
import java.util.List;

public class DingHuoDanDetailActivity extends BaseActivity {

    @BindView(R.id.tv_company_name)
    TextView tvCompanyName;
    @BindView(R.id.tv_person_name)
    TextView tvPersonName;
    @BindView(R.id.tv_tel)
    TextView tvTel;
    @BindView(R.id.tv_des)
    TextView tvDes;
    @BindView(R.id.dinghuo_count)
    TextView dinghuoCount;
    @BindView(R.id.kehu_name)
    TextView kehuName;
    @BindView(R.id.chanpin_name)
    TextView chanpinName;
    @BindView(R.id.xinghao)
    TextView xinghao;
    @BindView(R.id.danjia)
    TextView danjia;
    @BindView(R.id.zongjia)
    TextView zongjia;
    @BindView(R.id.tv_fapiao_type)
    TextView tvFapiaoType;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.listview_title)
    RecyclerView listview_title;

    /**
     * Holds the case-id result so that title clicks can re-render from another entry. It is
     * assigned on the callback's thread before the UI task is posted, and stays null when only an
     * id was given.
     */
    private DingHuoDanDetailBean dingHuoDanDetailBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_see_ding_huo_dan);
        ButterKnife.bind(this);
        setTitleVisible(true, "查看订货单");
        showStatusBar(true);

        // The two extras are checked independently. If both are present, both requests run, and
        // the response applied last decides which values the fields show.
        String id = getIntent().getStringExtra("id");
        String caseId = getIntent().getStringExtra("caseId");
        if (!TextUtils.isEmpty(id)) {
            AgentManager.getInstance().getDingHuoDanDetail(id, new AgentManager.AgentCallback<DingHuoDanDetailByIdBean>() {
                @Override
                public void success(DingHuoDanDetailByIdBean successBean) {
                    // View updates are posted with runOnUiThread because the callback is not
                    // assumed to run on the main thread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            initListById(successBean);
                            updateUIById(successBean);
                        }
                    });
                }

                @Override
                public void fail(String msg) {

                }
            });
        }

        if (!TextUtils.isEmpty(caseId)) {
            AgentManager.getInstance().getDingHuoDanDetailByCaseId(caseId, new AgentManager.AgentCallback<DingHuoDanDetailBean>() {
                @Override
                public void success(DingHuoDanDetailBean successBean) {
                    // Stored before posting, so later title clicks read the same object that the
                    // posted task renders.
                    dingHuoDanDetailBean = successBean;
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            initList(successBean);
                            // Entry 0 is shown first. initList and updateUI each test for an empty
                            // list, so an empty result reaches the "no data" toast in both.
                            updateUI(successBean, 0);
                        }
                    });
                }

                @Override
                public void fail(String msg) {

                }
            });
        }
    }

    /**
     * Fills every field from data entry position. Only the empty case is checked, so callers must
     * pass an index within getData(). For example, clicking the third title gives position 2, and
     * every field then reads getData().get(2).
     */
    private void updateUI(DingHuoDanDetailBean bean, int position) {
        if (bean.getData().size() == 0) {
            Toast.makeText(this, "暂未查询到数据", Toast.LENGTH_SHORT).show();
            return;
        }
        tvCompanyName.setText("订货单位：" + bean.getData().get(position).getOrderGoodsCompany());
        tvPersonName.setText("联系人：" + bean.getData().get(position).getContactsUser());
        tvTel.setText("联系电话：" + bean.getData().get(position).getContactsPhone());
        // The destination joins province, city, area and street address with "-", for example
        // "P-C-A-12 Main Rd".
        tvDes.setText("发货目的地：" + bean.getData().get(position).getProvinceName() + "-" + bean.getData().get(position).getCityName() + "-" + bean.getData().get(position).getAreaName() + "-" + bean.getData().get(position).getReceivingAddress());
        kehuName.setText(bean.getData().get(position).getCaseName());
        chanpinName.setText(bean.getData().get(position).getApplianceNameOne());
        xinghao.setText(bean.getData().get(position).getApplianceNameTwo());
        // Concatenation passes setText text rather than the raw getter value; the same applies to
        // the total and the count below.
        danjia.setText(bean.getData().get(position).getGoodsPrice() + "");
        zongjia.setText(bean.getData().get(position).getGoodsTotalPrice() + "");
        tvFapiaoType.setText(bean.getData().get(position).getInvoicingTypeName());
        tvStatus.setText("状态：" + bean.getData().get(position).getPayStatusName());
        // TextUtils.isEmpty treats both null and "" as missing, and either case shows the "none"
        // placeholder instead of a blank.
        if (TextUtils.isEmpty(bean.getData().get(position).getConfirmTime())) {
            tvDate.setText("确认日期：无");
        } else {
            tvDate.setText("确认日期：" + bean.getData().get(position).getConfirmTime());
        }
        dinghuoCount.setText(bean.getData().get(position).getGoodsNumber()+"");
    }

    /**
     * Sets the same fields as updateUI, but from the single by-id record. There is no index and no
     * empty check, and the destination here is only the receiving address, without province, city
     * or area.
     */
    private void updateUIById(DingHuoDanDetailByIdBean bean) {
        tvCompanyName.setText("订货单位：" + bean.getData().getOrderGoodsCompany());
        tvPersonName.setText("联系人：" + bean.getData().getContactsUser());
        tvTel.setText("联系电话：" + bean.getData().getContactsPhone());
        tvDes.setText("发货目的地：" + bean.getData().getReceivingAddress());
        kehuName.setText(bean.getData().getCaseName());
        chanpinName.setText(bean.getData().getApplianceNameOne());
        xinghao.setText(bean.getData().getApplianceNameTwo());
        danjia.setText(bean.getData().getGoodsPrice() + "");
        zongjia.setText(bean.getData().getGoodsTotalPrice() + "");
        tvFapiaoType.setText(bean.getData().getInvoicingTypeName());
        tvStatus.setText("状态：" + bean.getData().getPayStatusName());
        if (TextUtils.isEmpty(bean.getData().getConfirmTime())) {
            tvDate.setText("确认日期：无");
        } else {
            tvDate.setText("确认日期：" + bean.getData().getConfirmTime());
        }
        dinghuoCount.setText(bean.getData().getGoodsNumber()+"");
    }

    /**
     * Builds a horizontal strip with one title per case entry. A click marks that position as
     * selected, redraws the strip and re-renders the fields from the matching entry.
     */
    private void initList(DingHuoDanDetailBean bean) {
        if (bean.getData().size() == 0) {
            Toast.makeText(this, "暂未查询到数据", Toast.LENGTH_SHORT).show();
            return;
        }
        final CaseDetailTitleAdapter caseDetailTitleAdapter = new CaseDetailTitleAdapter(listview_title);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        listview_title.setLayoutManager(linearLayoutManager);
        listview_title.setAdapter(caseDetailTitleAdapter);
        caseDetailTitleAdapter.setData(bean.getData());
        caseDetailTitleAdapter.setItemListener((new CaseDetailTitleAdapter.onRecyclerItemClickerListener() {
            @Override
            public void onRecyclerItemClick(View v, Object text, int position) {
                caseDetailTitleAdapter.setSelectPosition(position);
                // Redraws every title so the adapter can reflect the new selected position.
                caseDetailTitleAdapter.notifyDataSetChanged();
                // Reads the stored field rather than the bean parameter. On this path both point
                // to the same object, because the field is set before initList runs.
                updateUI(dingHuoDanDetailBean, position);
            }
        }));
    }

    // Single title entry built from the by-id result's treatment status.
    private void initListById(DingHuoDanDetailByIdBean bean) {
        // The adapter takes DataDTO entries, so a new DataDTO with only the status set is wrapped
        // in a one-item list.
        List<DingHuoDanDetailBean.DataDTO> datas = new ArrayList<>();
        DingHuoDanDetailBean.DataDTO data = new DingHuoDanDetailBean.DataDTO();
        data.setTreatmentStatusName(bean.getData().getTreatmentStatusName());
        datas.add(data);

        final CaseDetailTitleAdapter caseDetailTitleAdapter = new CaseDetailTitleAdapter(listview_title);
        // A one-column grid whose items each span that single column, so the lone title takes the
        // full row.
        GridLayoutManager manager = new GridLayoutManager(this, 1);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return 1;
            }
        });
        listview_title.setLayoutManager(manager);
        listview_title.setAdapter(caseDetailTitleAdapter);
        caseDetailTitleAdapter.setData(datas);
        caseDetailTitleAdapter.setItemListener((new CaseDetailTitleAdapter.onRecyclerItemClickerListener() {
            @Override
            public void onRecyclerItemClick(View v, Object text, int position) {
                // Only position 0 exists in this list. With no stored case-id result the click
                // does nothing; otherwise it shows case entry 0 over the by-id values.
                if (dingHuoDanDetailBean != null) {
                    updateUI(dingHuoDanDetailBean, position);
                }
            }
        }));
    }
}
