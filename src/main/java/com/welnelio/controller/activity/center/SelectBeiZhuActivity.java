/*
 * Lets the user pick a remark from a server list and returns it to the caller. The list is fetched
 * through CenterManager on start and on every text change in the search box. Tapping a row puts
 * that record's programme remarks into the launching intent under the key beizhu and finishes with
 * RESULT_OK. recordsDTOList holds the records the adapter displays, and select indexes into it by
 * position.
 */
package com.welnelio.controller.activity.center;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welnelio.controller.R;
import com.welnelio.controller.activity.BaseActivity;
import com.welnelio.controller.adapter.center.SelectBeiZhuAdapter;
import com.welnelio.controller.bean.center.BeiZhuBean;
import com.welnelio.controller.manager.CenterManager;

import java.util.ArrayList;
import java.util.List;

public class SelectBeiZhuActivity extends BaseActivity {

    @BindView(R.id.listview)
    RecyclerView listview;
    @BindView(R.id.search_name)
    EditText search_name;

    private SelectBeiZhuAdapter selectBeiZhuAdapter;
    /**
     * Refilled in place on each successful fetch; positions reported by the adapter are looked up
     * here, so it must hold the same records in the same order that the adapter shows.
     */
    private List<BeiZhuBean.DataDTO.RecordsDTO> recordsDTOList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_bei_zhu);
        ButterKnife.bind(this);
        showStatusBar(true);

        // Requests page "1" with size "100" and an empty key.
        getSelectList("", "1", "100");

        search_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // An emptied box reloads the unfiltered list, while typed text is sent as the
                // filter key.
                if (TextUtils.isEmpty(editable)) {
                    getSelectList("", "1", "100");
                } else {
                    getSelectList(editable.toString(), "1", "100");
                }
            }
        });

        listview.setLayoutManager(new LinearLayoutManager(this));
        selectBeiZhuAdapter = new SelectBeiZhuAdapter(listview);
        selectBeiZhuAdapter.setSelectBeizhuCallback(new SelectBeiZhuAdapter.SelectBeizhuCallback() {
            @Override
            public void select(int position) {
                // Reuses the intent that started this activity as the result intent, so its
                // original extras travel back along with beizhu.
                Intent intent = getIntent();
                intent.putExtra("beizhu", recordsDTOList.get(position).getProgrammeRemarks());
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        listview.setAdapter(selectBeiZhuAdapter);
    }

    private void getSelectList(String key, String page, String size) {
        CenterManager.getInstance().getCenterRemarksList(key, page, size, new CenterManager.CenterCallback<BeiZhuBean>() {
            @Override
            public void success(BeiZhuBean successBean) {
                // The records are read on the callback's thread; only the list and adapter updates
                // run on the UI thread.
                final List<BeiZhuBean.DataDTO.RecordsDTO> records = successBean.getData().getRecords();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        recordsDTOList.clear();
                        recordsDTOList.addAll(records);
                        selectBeiZhuAdapter.setData(recordsDTOList);
                        listview.setAdapter(selectBeiZhuAdapter);
                    }
                });
            }

            @Override
            public void fail(String error) {

            }
        });
    }
}
