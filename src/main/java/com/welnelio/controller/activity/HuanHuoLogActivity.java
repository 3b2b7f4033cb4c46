/*
 * Shows the review history for the record whose id arrives in the launching intent. onCreate posts
 * that id through RequestUtil.requestTokenPost to CommonUrl.ExchangeInfo and fills a ListView from
 * the reply. The reply is decoded with Gson into HuanhuoBean, and each entry is split across four
 * parallel string lists for operator, action, remarks and time, which are handed to
 * HuanhuoLogAdapter. The list rebuild and the adapter refresh run together on the main thread
 * through runOnUiThread.
 */
package com.welnelio.controller.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.welnelio.controller.Constants.CommonUrl;
import com.welnelio.controller.R;
import com.welnelio.controller.adapter.HuanhuoLogAdapter;
import com.welnelio.controller.bean.HuanhuoBean;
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

public class HuanHuoLogActivity extends BaseActivity {
    @BindView(R.id.view_status)
    View viewStatus;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_t)
    TextView tvT;
    @BindView(R.id.layout_top)
    ConstraintLayout layoutTop;
    @BindView(R.id.list_log)
    ListView listLog;
    /**
     * These four lists are parallel: index i in each describes the same entry, so they are cleared
     * and refilled together and keep equal lengths.
     */
    private List<String> listcaozuo=new ArrayList<>();
    private List<String> listTime=new ArrayList<>();
    private List<String> listbeizhu=new ArrayList<>();
    private List<String> listPerson=new ArrayList<>();
    private HuanhuoLogAdapter huanhuoLogAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_patient_log);
        ButterKnife.bind(this);
        setTitleVisible(true, "售后审核记录");
        showStatusBar(true);
        initTopView();
        // If the recordId extra is missing, getStringExtra returns null, and that null is put into
        // the request map unchanged.
        String id=getIntent().getStringExtra("recordId");
        Map<String, String> map = new HashMap<>();
        map.put("recordId",id);
        RequestUtil.getInstance().requestTokenPost(CommonUrl.ExchangeInfo,map, new RequestUtil.RequestCallBack() {
            @Override
            public void response(String string) {
                Log.e("DTQ", "Huanhuo response = " + string);
                try {
                    JSONObject object=new JSONObject(string);
                    // Only code 1 is decoded; any other code, or a body that fails to parse,
                    // leaves the list as it was.
                    if(object.optInt("code")==1){
                        Gson gson=new Gson();
                        final HuanhuoBean huanhuoBean=gson.fromJson(string,HuanhuoBean.class);
                        // An empty data list only shows a toast and does not clear rows from an
                        // earlier reply.
                        if(huanhuoBean.getData().size()==0){
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Toast.makeText(HuanHuoLogActivity.this,"暂无售后记录",Toast.LENGTH_SHORT).show();
                                }
                            });

                        }else {
                           runOnUiThread(new Runnable() {
                               @Override
                               public void run() {
                            // Clearing before refilling keeps repeated replies from duplicating
                            // rows, and doing it in the same runnable as notifyDataSetChanged
                            // means the adapter is never refreshed against a half-built list.
                            listPerson.clear();
                            listcaozuo.clear();
                            listbeizhu.clear();
                            listTime.clear();
                           for(int i=0;i<huanhuoBean.getData().size();i++){
                               // Operator and action get a fixed label prefix, while remarks and
                               // time are added exactly as returned.
                               listPerson.add("操作人:"+huanhuoBean.getData().get(i).getExamineUserName());
                               listcaozuo.add("操作:"+huanhuoBean.getData().get(i).getStatus());
                               listbeizhu.add(huanhuoBean.getData().get(i).getRemarks());
                               listTime.add(huanhuoBean.getData().get(i).getCreateTime());
                           }
                                   huanhuoLogAdapter.notifyDataSetChanged();
                               }
                           });
                        }

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void exitLogin() {

            }

                @Override
                public void onFailure (IOException e){

                }
            });
            rlBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick (View v){
                    finish();
                }
            });
            // The adapter is built from the four lists above and is the same object refreshed
            // after each successful reply.
            huanhuoLogAdapter=new HuanhuoLogAdapter(listPerson,listcaozuo,listTime,listbeizhu,this);
            listLog.setAdapter(huanhuoLogAdapter);

        }

        /**
         * 初始化标题栏高
         */
        private void initTopView () {
            // Gives the status placeholder full width and the height from
            // APPUtils.getStatusBarHeight, so the title bar sits below the system status bar.
            ViewGroup.LayoutParams lp = this.viewStatus.getLayoutParams();
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = APPUtils.getStatusBarHeight(getResources());
            viewStatus.setLayoutParams(lp);
            StatusBarUtil.setStatusBarColor2(this, R.color.background);
        }
    }
