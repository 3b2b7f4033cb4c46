/*
 * Shows a searchable list of question-and-answer records. On creation it binds its views, attaches
 * an adapter to the RecyclerView and loads the list with an empty key. After that it reloads with
 * the typed text whenever the search box changes to a non-empty value. getQaList shows the loading
 * overlay and asks CenterManager for records, and runOnUiThread moves the view changes onto the UI
 * thread in both callbacks. The back layout finishes the activity.
 */
package com.welnelio.controller.activity.center;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welnelio.controller.R;
import com.welnelio.controller.activity.BaseActivity;
import com.welnelio.controller.adapter.center.QAListAdapter;
import com.welnelio.controller.bean.center.QABean;
import com.welnelio.controller.manager.CenterManager;
import com.wang.avi.AVLoadingIndicatorView;

public class QAActivity extends BaseActivity {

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

    private QAListAdapter qaListAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_q_a);
        showStatusBar(true);
        // Binding must follow setContentView, because ButterKnife looks the views up in the
        // content just set; every @BindView field is null until this call.
        ButterKnife.bind(this);

        qaListAdapter = new QAListAdapter(clinicListview);
        clinicListview.setLayoutManager(new LinearLayoutManager(this));
        clinicListview.setAdapter(qaListAdapter);
        // The empty key requests the unfiltered list for the first screen.
        getQaList("");

        searchName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Only non-empty text triggers a request, so clearing the box leaves the last
                // result on screen rather than reloading.
                if (!TextUtils.isEmpty(editable)) {
                    getQaList(editable.toString());
                }
            }
        });

        layoutBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * The indicator and overlay are started before the request so they cover the list until a
     * callback arrives; the second argument to getQAList is an empty string at this call.
     */
    private void getQaList(String key) {
        loading.show();
        layoutLoading.setVisibility(View.VISIBLE);
        CenterManager.getInstance().getQAList(key, "", new CenterManager.CenterCallback<QABean>() {
            @Override
            public void success(QABean successBean) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        loading.hide();
                        // With at least one record the overlay is hidden and the list is shown;
                        // with zero records the overlay stays visible and the no-data text is
                        // shown.
                        if (successBean.getData().getRecords().size()>0){
                            qaListAdapter.setData(successBean.getData().getRecords());
                            clinicListview.setAdapter(qaListAdapter);
                            layoutLoading.setVisibility(View.GONE);
                        }else {
                            tvNodata.setVisibility(View.VISIBLE);
                        }
                    }
                });
            }

            // On failure the loading views are hidden and the error is shown.
            @Override
            public void fail(String error) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        loading.hide();
                        layoutLoading.setVisibility(View.GONE);
                        Toast.makeText(QAActivity.this, error, Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
    }
}
