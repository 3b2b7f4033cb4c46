/*
 * Lists follow-up patients in a RecyclerView, reloading from CenterManager on start and after
 * every edit of the search box, and opens a detail screen for a tapped row. Each search shows the
 * loading overlay, sends the name filter with a fixed first page of up to 150 records, and tags
 * the request with a sequence number. The UI-thread handler stores the accepted response in
 * mJiXunPatientBean and passes its records to the adapter. Row taps read the case ID from that
 * stored bean, so adapter positions and the bean's records line up.
 */
package com.welnelio.controller.activity.center;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welnelio.controller.R;
import com.welnelio.controller.activity.BaseActivity;
import com.welnelio.controller.adapter.center.JiXunPatientAdapter;
import com.welnelio.controller.bean.center.JiXunPatientBean;
import com.welnelio.controller.manager.CenterManager;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.HashMap;
import java.util.Map;

public class JiXunActivity extends BaseActivity {
    @BindView(R.id.layout_back)
    ConstraintLayout layoutBack;
    @BindView(R.id.search_name)
    EditText searchName;
    @BindView(R.id.clinic_listview)
    RecyclerView clinicListview;
    @BindView(R.id.loading)
    AVLoadingIndicatorView loading;
    @BindView(R.id.tv_nodata)
    TextView tvNodata;
    @BindView(R.id.layout_loading)
    ConstraintLayout layoutLoading;

    private JiXunPatientBean mJiXunPatientBean;
    private JiXunPatientAdapter jiXunPatientAdapter;
    /**
     * Counts the requests sent; each callback compares the value it captured with this one to tell
     * whether a newer search has started since.
     */
    private int mRequestSeq;
    /**
     * One map serves every request; each call overwrites the same four keys before sending.
     */
    Map<String, String> map = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ji_xun);
        showStatusBar(true);
        // Binding has to run before initAdapter, which uses clinicListview.
        ButterKnife.bind(this);
        initAdapter();

        searchName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit, including clearing the box, starts a new request; an empty box sends
                // an empty caseName.
                if (TextUtils.isEmpty(s)) {
                    getJiXunPatientList("", "");
                } else {
                    getJiXunPatientList(s.toString(), "");
                }
            }
        });
// 复诊客户列表
        getJiXunPatientList("", "");

        layoutBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initAdapter() {
        jiXunPatientAdapter = new JiXunPatientAdapter(clinicListview);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        clinicListview.setLayoutManager(layoutManager);
        clinicListview.setAdapter(jiXunPatientAdapter);

        jiXunPatientAdapter.setClinicInter(new JiXunPatientAdapter.ClinicInter() {
            @Override
            public void clickDetail(int position) {
                Intent intent = new Intent(JiXunActivity.this, JiXunDetailActivity.class);
                // The position indexes the records of the last accepted response, e.g. tapping the
                // third row opens the case ID of records.get(2).
                String caseId = mJiXunPatientBean.getData().getRecords().get(position).getCaseId();
                intent.putExtra("caseId", caseId);
                startActivity(intent);
            }
        });
    }

    // 复诊病人搜索
    private void getJiXunPatientList(String caseName, String caseAge) {
        layoutLoading.setVisibility(View.VISIBLE);
        loading.show();
        map.put("caseName", caseName);
        map.put("caseAge", caseAge);
        // Always page 1 with up to 150 rows; caseAge is a parameter, but both calls here pass it
        // empty.
        map.put("page", "1");
        map.put("pageSize", "150");
        // The pre-increment gives the first request 1; e.g. typing "ab" sends 1 for "a" and 2 for
        // "ab", and if reply 1 arrives after reply 2 it is dropped because mRequestSeq is already
        // 2.
        final int seq = ++mRequestSeq;
        CenterManager.getInstance().getJiXunPatientList(map, new CenterManager.CenterCallback<JiXunPatientBean>() {
            @Override
            public void success(final JiXunPatientBean successBean) {
                // Stored on the UI thread; if several searches are in flight, only the latest
                // request's response is used.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (seq != mRequestSeq) {
                            return;
                        }
                        mJiXunPatientBean = successBean;
                        loading.hide();
                        // An empty result keeps the overlay up and shows the no-data text in place
                        // of the list; the spinner was already hidden above.
                        if (successBean.getData().getRecords().size() > 0) {
                            layoutLoading.setVisibility(View.GONE);
                            jiXunPatientAdapter.setData(successBean.getData().getRecords());
                            clinicListview.setAdapter(jiXunPatientAdapter);
                        } else {
                            layoutLoading.setVisibility(View.VISIBLE);
                            tvNodata.setVisibility(View.VISIBLE);
                        }
                    }
                });
            }

            @Override
            public void fail(String msg) {
                // A failure only stops the spinner; the overlay and the previous list stay as they
                // were.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        loading.hide();
                    }
                });
            }
        });
    }
}
