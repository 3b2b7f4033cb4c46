/*
 * Shows a list of clinics for the user whose id arrives in the "userId" intent extra, and keeps
 * the edited list in the AgentManager singleton. onCreate reuses the list already held by
 * AgentManager when it is non-empty. Otherwise it requests the list with fenpeiClinic and builds
 * the adapter on the UI thread once the callback succeeds. Saving writes the adapter's list back
 * into AgentManager and then posts an UpdateAddSale event, so a later visit shows that list and
 * subscribers can refresh from it.
 */
package com.welnelio.controller.activity.agent;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welnelio.controller.R;
import com.welnelio.controller.activity.BaseActivity;
import com.welnelio.controller.adapter.agent.FenpeiClinicAdapter;
import com.welnelio.controller.bean.agent.FenpeiZhensuoBean;
import com.welnelio.controller.bean.agent.UpdateAddSale;
import com.welnelio.controller.manager.AgentManager;

import org.greenrobot.eventbus.EventBus;

public class FenpeiClinicActivity extends BaseActivity {

    /**
     * Stays null until list data exists, either cached or fetched, which the tv_save branch checks
     * before using it.
     */
    private FenpeiClinicAdapter fenpeiClinicAdapter;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_save)
    TextView tvSave;
    private RecyclerView listview;
    @BindView(R.id.tv_linchuang_save)
    TextView tvLinchuangSave;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fenpei_clinic);
        ButterKnife.bind(this);
        showStatusBar(true);
        setTitleVisible(true,"分配诊所");
        listview = findViewById(R.id.listview);
        String userId = getIntent().getStringExtra("userId");
        Log.e("DTQ","userId = " + userId);
        // A non-empty cached list, such as one stored by an earlier save, skips the request
        // entirely; only an empty list triggers fenpeiClinic.
        if(AgentManager.getInstance().getFenPeiZhenSuoList().size() > 0){
            fenpeiClinicAdapter = new FenpeiClinicAdapter(listview);
            listview.setLayoutManager(new LinearLayoutManager(this));
            listview.setAdapter(fenpeiClinicAdapter);
            fenpeiClinicAdapter.setData(AgentManager.getInstance().getFenPeiZhenSuoList());
        }else{
            AgentManager.getInstance().fenpeiClinic(userId, new AgentManager.AgentCallback<FenpeiZhensuoBean>() {
                @Override
                public void success(FenpeiZhensuoBean successBean) {
                    // Adapter and RecyclerView changes must happen on the UI thread, so the result
                    // is moved there; runOnUiThread runs the block at once if already on it.
                    FenpeiClinicActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            fenpeiClinicAdapter = new FenpeiClinicAdapter(listview);
                            listview.setLayoutManager(new LinearLayoutManager(FenpeiClinicActivity.this));
                            listview.setAdapter(fenpeiClinicAdapter);
                            fenpeiClinicAdapter.setData(successBean.getData());
                        }
                    });
                }

                @Override
                public void fail(String failBean) {
                    FenpeiClinicActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // On failure only a toast appears and the adapter stays null, so
                            // tv_save does nothing until a list has loaded.
                            Toast.makeText(FenpeiClinicActivity.this, failBean, Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            });
        }
    }

    @OnClick({R.id.tv_cancel, R.id.tv_save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.tv_save:
                // While the request is pending or after it failed, save just breaks without
                // finishing, leaving the screen open.
                if (fenpeiClinicAdapter == null) {
                    break;
                }
                // The list is stored before the event is posted, so a subscriber that reads
                // AgentManager when handling UpdateAddSale sees the new list.
                AgentManager.getInstance().setFenPeiZhenSuoList(fenpeiClinicAdapter.getList());
                //发送更新消息通知列表
                EventBus.getDefault().post(new UpdateAddSale());
                finish();
                break;
        }
    }
}
