/*
 * Shows the case transfer records in a list. onCreate posts one token request for the first page.
 * When the response carries code 1, it is parsed with Gson and the records go to a list that is
 * built on the UI thread. Any other code, a body that throws JSONException, a logout callback or a
 * network failure leaves the list without an adapter.
 */
package com.welnelio.controller.activity;

import android.os.Bundle;
import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.welnelio.controller.Constants.ClinincManagerConstansUrl;
import com.welnelio.controller.R;
import com.welnelio.controller.adapter.CaseRecordAdapter;
import com.welnelio.controller.bean.CaseRecordBean;
import com.welnelio.controller.utils.RequestUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CaseTransferRecordActivity extends BaseActivity {
    private RecyclerView recordlist;
    private CaseRecordAdapter caseRecordAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_case_transfer_record);
        showStatusBar(true);
        setTitleVisible(true,"病例转移记录");
        recordlist = findViewById(R.id.recordlist);
        // Only page 1 with a page size of 20 is requested, and nothing here asks for later pages.
        Map<String,String> map = new HashMap<>();
        map.put("page","1");
        map.put("pageSize","20");
        RequestUtil.getInstance().requestTokenPost(ClinincManagerConstansUrl.CaseTransferList, map, new RequestUtil.RequestCallBack() {
            @Override
            public void response(String body) {
                Log.e("DTQ","CaseTransferList = "+body);
                try {
                    JSONObject jsonObject = new JSONObject(body);
                    // optInt gives 0 when code is missing, so a body without code is ignored like
                    // any other failure.
                    if (jsonObject.optInt("code") == 1) {
                        CaseRecordBean caseRecordBean = new Gson().fromJson(body,CaseRecordBean.class);
                        // The list is touched only inside runOnUiThread, so response() may run on
                        // any thread.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                updateList(caseRecordBean);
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

    private void updateList(CaseRecordBean caseRecordBean) {
        // A new adapter and layout manager are created on each call, replacing whatever the list
        // held before.
        caseRecordAdapter = new CaseRecordAdapter(recordlist);
        recordlist.setLayoutManager(new LinearLayoutManager(CaseTransferRecordActivity.this));
        recordlist.setAdapter(caseRecordAdapter);
        caseRecordAdapter.setData(caseRecordBean.getData().getRecords());
    }
}
