/*
 * Shows a list of tracking entries for one shipment. onCreate reads the "sfid" extra, posts it as
 * "id" through RequestUtil, and the callback fills two parallel lists of remarks and accept times
 * that are handed to SFAdapter for the ListView. Each view change from the callback is posted with
 * runOnUiThread, so it is drawn on the main thread whatever thread calls back. A failed request, a
 * reply code other than 1, or an empty data array shows tv_nomessage instead of the list, and
 * exitLogin restarts the login screen.
 */
package com.welnelio.controller.activity.sale;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welnelio.controller.Constants.SaleConstantsUrl;
import com.welnelio.controller.R;
import com.welnelio.controller.activity.BaseActivity;
import com.welnelio.controller.activity.LoginActivity;
import com.welnelio.controller.adapter.SFAdapter;
import com.welnelio.controller.utils.RequestUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SFActivity extends BaseActivity {
    @BindView(R.id.view_status)
    View viewStatus;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.list_log)
    ListView listLog;
    /**
     * Created only when the reply has at least one entry; until then the ListView has no adapter.
     */
    private SFAdapter logAdapter;
    @BindView(R.id.tv_nomessage)
    TextView tv_nomessage;
    /**
     * remarkList and timeList are parallel: index i of both comes from the same element of the
     * reply's "data" array, because both are appended in one loop, so they always have the same
     * length.
     */
    private List<String> remarkList =new ArrayList<>();
    private List<String> timeList =new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_s_f);
        ButterKnife.bind(this);
        showStatusBar(true);

        setTitleVisible(true,"查看物流");

        // Passed to the request as is; if the starting Intent carries no "sfid" extra this is
        // null.
        String sfid = getIntent().getStringExtra("sfid");

        Map<String,String> params = new HashMap<>();
        params.put("id",sfid);
        RequestUtil.getInstance().requestTokenPost(SaleConstantsUrl.SfSearch, params, new RequestUtil.RequestCallBack() {
            @Override
            public void response(String bs) {
                Log.e("DTQ","SF response = "+bs);
                try {
                    JSONObject sfobj = new JSONObject(bs);
                    // optInt returns 0 when "code" is missing or not a number, so such replies
                    // take the else branch and toast the server's "msg".
                    if (sfobj.optInt("code")==1){
                        JSONArray dataarr = sfobj.optJSONArray("data");
                        // A missing "data" array leaves dataarr null and the loop runs zero times;
                        // for example a three-entry array adds three remarks and three times, in
                        // server order.
                        for (int i = 0;dataarr != null && i<dataarr.length();i++){
                            JSONObject sfob = (JSONObject) dataarr.get(i);
                            remarkList.add(sfob.optString("remark"));
                            timeList.add(sfob.optString("acceptTime"));
                        }
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The check is on the list size rather than the reply code, so a
                                // successful reply with an empty array still shows the no-message
                                // text.
                                if (remarkList.size() > 0) {
                                    tv_nomessage.setVisibility(View.GONE);
                                    logAdapter = new SFAdapter(remarkList,timeList,SFActivity.this);
                                    listLog.setAdapter(logAdapter);
                                } else {
                                    tv_nomessage.setVisibility(View.VISIBLE);
                                }
                            }
                        });
                    } else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(SFActivity.this,sfobj.optString("msg"),Toast.LENGTH_SHORT).show();
                                tv_nomessage.setVisibility(View.VISIBLE);
                            }
                        });
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void exitLogin() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Intent intent = (new Intent(SFActivity.this, LoginActivity.class));
                        // NEW_TASK together with CLEAR_TASK starts the login screen in a fresh
                        // task, removing this activity and the rest of the back stack.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                    }
                });
            }

            @Override
            public void onFailure(IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A network failure shows only the no-message text, with no toast.
                        tv_nomessage.setVisibility(View.VISIBLE);
                    }
                });
            }
        });
    }

    @OnClick({R.id.rl_back})
    public void onClick() {
        finish();
    }
}
