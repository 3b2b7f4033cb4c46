/*
 * Shows a three-level appliance classification as three linked lists and returns the chosen name
 * at each level to the calling activity. On start it requests the whole tree once, parses it with
 * Gson into applianceResultBean and fills the first list. Picking an entry at one level rebuilds
 * the next level's list from that branch of the tree and resets its selection to the first entry.
 * The chosen names collect in styledata, which the choose button sends back as the result.
 */
package com.welnelio.controller.activity.center;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.welnelio.controller.Constants.ClinincManagerConstansUrl;
import com.welnelio.controller.R;
import com.welnelio.controller.activity.BaseActivity;
import com.welnelio.controller.adapter.center.ApplianceAdapter;
import com.welnelio.controller.bean.center.ApplianceResultBean;
import com.welnelio.controller.ui.MyListView;
import com.welnelio.controller.utils.RequestUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class InstrumentStyleActivity extends BaseActivity {
    @BindView(R.id.oneList)
    MyListView oneListView;
    @BindView(R.id.twoList)
    MyListView twoListView;
    @BindView(R.id.threeList)
    MyListView threeListView;
    @BindView(R.id.btn_choose)
    TextView btn_choose;

    ApplianceResultBean applianceResultBean;

    ApplianceAdapter oneAdapter, twoAdapter, threeAdapter;

    /**
     * onePosition keeps the level-one pick so that level two can find its branch in the tree.
     */
    private int onePosition, twoPosition, threePosition;

    /**
     * One name per level, at indices 0 to 2; a level that was never picked stays null in the
     * returned array.
     */
    private String[] styledata = new String[3];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_instrument_style);
        ButterKnife.bind(this);
        setTitleVisible(true, "矫治器分类");
        showStatusBar(true);
        getAppliance();
        // Sends styledata as it stands under the extra key "styledata" with RESULT_OK, then closes
        // the screen.
        btn_choose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("styledata", styledata);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    private void getAppliance() {
        // These lists back the adapters; the listeners clear and refill them in place instead of
        // replacing them, so each adapter keeps pointing at the list it was built with.
        List<String> oneList = new ArrayList<>();
        List<String> twoList = new ArrayList<>();
        List<String> threeList = new ArrayList<>();
        oneAdapter = new ApplianceAdapter(this, oneList);
        oneAdapter.addOnItemSelectListener(new ApplianceAdapter.OnItemSelectListener() {
            @Override
            public void select(int position) {
                styledata[0] = oneList.get(position);
                onePosition = position;
                twoList.clear();
                // Level two is rebuilt from the children of the level-one entry at this position,
                // e.g. picking the third level-one name lists the names under getData().get(2).
                for (ApplianceResultBean.DataBean.ListBean listBean : applianceResultBean.getData().get(position).getList()) {
                    twoList.add(listBean.getName());
                }
                twoAdapter.setSelectPosition(0);
            }
        });
        twoAdapter = new ApplianceAdapter(this, twoList);
        twoAdapter.addOnItemSelectListener(new ApplianceAdapter.OnItemSelectListener() {
            @Override
            public void select(int position) {
                styledata[1] = twoList.get(position);
                twoPosition = position;
                threeList.clear();
                // Level three needs both indices: the stored onePosition picks the level-one
                // branch and position picks the level-two child inside it.
                for (ApplianceResultBean.DataBean.ListBean.List2Bean list2Bean : applianceResultBean.getData().get(onePosition).getList().get(position).getList()) {
                    threeList.add(list2Bean.getName());
                }
                threeAdapter.setSelectPosition(0);
            }
        });
        threeAdapter = new ApplianceAdapter(this, threeList);
        threeAdapter.addOnItemSelectListener(new ApplianceAdapter.OnItemSelectListener() {
            @Override
            public void select(int position) {
                styledata[2] = threeList.get(position);
            }
        });
        oneListView.setAdapter(oneAdapter);
        twoListView.setAdapter(twoAdapter);
        threeListView.setAdapter(threeAdapter);
        // The request is sent with an empty parameter map, and only after all three adapters
        // exist, since the level-one handler uses twoAdapter and the level-two handler uses
        // threeAdapter.
        RequestUtil.getInstance().requestTokenPost(ClinincManagerConstansUrl.SelectAppliance, new HashMap<String, String>(), new RequestUtil.RequestCallBack() {
            @Override
            public void response(final String data) {
                // Parsing and list updates are posted to the UI thread because the adapters and
                // their views may only be changed there.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Log.e("dongliguo", "response = " + data);
                        applianceResultBean = new Gson().fromJson(data, ApplianceResultBean.class);
                        for (ApplianceResultBean.DataBean bean : applianceResultBean.getData()) {
                            oneList.add(bean.getName());
                        }
                        oneAdapter.notifyDataSetChanged();
                        // Preselects the first level-one entry once the list has been filled.
                        oneAdapter.setSelectPosition(0);
                    }
                });
            }

            // On failure a message is shown and confirming is disabled; on forced logout nothing is
            // shown and the lists stay empty.
            @Override
            public void onFailure(IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        btn_choose.setEnabled(false);
                        Toast.makeText(InstrumentStyleActivity.this, "获取矫治器分类失败", Toast.LENGTH_SHORT).show();
                    }
                });
            }

            @Override
            public void exitLogin() {

            }
        });
    }
}
