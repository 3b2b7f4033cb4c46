/*
 * Fetches a case's log from the CaseLog endpoint once, in onCreate, and shows it in a ListView. In
 * the request callback the response is parsed into fresh local lists. Those lists are then copied,
 * on the UI thread, into the parallel field lists the adapter reads, and notifyDataSetChanged
 * follows. Tapping a row's logistics link opens SFActivity with that row's express number. The log
 * is loaded only in onCreate, so it is fetched again only when the screen is created again.
 */
package com.welnelio.controller.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.ListView;
import android.widget.Toast;

import com.welnelio.controller.Constants.CommonUrl;
import com.welnelio.controller.R;
import com.welnelio.controller.activity.sale.SFActivity;
import com.welnelio.controller.adapter.LogAdapter;
import com.welnelio.controller.utils.RequestUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lists the log of the case passed in the "caseId" extra (CaseList and PatientManager rows). A
 * row with an express number links to its logistics trace.
 */
public class PatientLogActivity extends BaseActivity {

    private ListView listLog;
    /**
     * Parallel lists: the same index in each list describes one log entry. The adapter holds these
     * same list objects, so they are changed in place and never reassigned.
     */
    private List<String> listContent = new ArrayList<>();
    /**
     * Each list gets exactly one entry per log record, in the same order, as the parse loop below
     * adds them.
     */
    private List<String> listStatus = new ArrayList<>();
    private List<String> listTime = new ArrayList<>();
    private List<String> listKuaidi = new ArrayList<>();
    private List<String> listBeizhu = new ArrayList<>();
    /**
     * Not passed to the adapter's constructor; it reaches the adapter through setList_person
     * below.
     */
    private List<String> listPerson = new ArrayList<>();
    private LogAdapter logAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_patient_log);
        setTitleVisible(true, "病例日志");
        showStatusBar(true);
        listLog = findViewById(R.id.list_log);
        logAdapter = new LogAdapter(listContent, listStatus, listTime, listKuaidi, listBeizhu, this);
        // Called before setAdapter, so the person list is in place before the ListView asks for
        // its first row.
        logAdapter.setList_person(listPerson);
        logAdapter.setSeeWuliuCallback(new LogAdapter.SeeWuliuCallback() {
            @Override
            public void seeWuliu(int position) {
                Intent intent = new Intent(PatientLogActivity.this, SFActivity.class);
                // position is the adapter row, which matches the index in listKuaidi because every
                // list shares one order.
                intent.putExtra("sfid", listKuaidi.get(position));
                startActivity(intent);
            }
        });
        listLog.setAdapter(logAdapter);

        // A missing extra gives null, and HashMap stores that null value as is.
        String caseId = getIntent().getStringExtra("caseId");
        Map<String, String> map = new HashMap<>();
        map.put("caseId", caseId);
        RequestUtil.getInstance().requestTokenPost(CommonUrl.CaseLog, map, new RequestUtil.RequestCallBack() {
            @Override
            public void response(String string) {
                Log.e("DTQ", "caseLog response = " + string);
                try {
                    JSONObject object = new JSONObject(string);
                    // Any code other than 1 shows the server's msg instead; optInt gives 0 when
                    // code is missing.
                    if (object.optInt("code") == 1) {
                        JSONArray data = object.optJSONArray("data");
                        // An empty or missing data array leaves the current lists unchanged and
                        // only shows the notice.
                        if (data == null || data.length() == 0) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Toast.makeText(PatientLogActivity.this, "暂无日志记录", Toast.LENGTH_SHORT).show();
                                }
                            });
                            return;
                        }
                        // These lists are built in the callback and copied into the fields only on
                        // the UI thread, so the ListView never reads a half-built list.
                        List<String> content = new ArrayList<>();
                        List<String> status = new ArrayList<>();
                        List<String> time = new ArrayList<>();
                        List<String> kuaidi = new ArrayList<>();
                        List<String> beizhu = new ArrayList<>();
                        List<String> person = new ArrayList<>();
                        for (int i = 0; i < data.length(); i++) {
                            // getJSONObject throws if an element is not an object; the catch then
                            // drops the whole update, including records parsed before it.
                            JSONObject log = data.getJSONObject(i);
                            // optString yields an empty string for a missing key, so a record that
                            // lacks a field still adds one entry to every list and the lists stay
                            // aligned.
                            content.add(log.optString("content"));
                            status.add(log.optString("statusName"));
                            time.add(log.optString("createTime"));
                            kuaidi.add(log.optString("expressNumber"));
                            beizhu.add(log.optString("remarks"));
                            // The label is prepended here, so a record with no userName still
                            // shows the label followed by nothing.
                            person.add("操作人:" + log.optString("userName"));
                        }
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Refilled on the UI thread, where the ListView reads the lists.
                                listContent.clear();
                                listStatus.clear();
                                listTime.clear();
                                listKuaidi.clear();
                                listBeizhu.clear();
                                listPerson.clear();
                                listContent.addAll(content);
                                listStatus.addAll(status);
                                listTime.addAll(time);
                                listKuaidi.addAll(kuaidi);
                                listBeizhu.addAll(beizhu);
                                listPerson.addAll(person);
                                logAdapter.notifyDataSetChanged();
                            }
                        });
                    } else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(PatientLogActivity.this, object.optString("msg"), Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                } catch (JSONException e) {
                    // A parse failure only prints the stack trace; no toast is shown and the list
                    // keeps what it had.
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
}
