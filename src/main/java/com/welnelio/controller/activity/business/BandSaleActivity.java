/*
 * Shows the sales staff that can be bound to one agent in a four-column grid and submits the
 * chosen set. The agent's user id arrives in the intent, and the current binding list is fetched
 * through BusinessManager into the adapter. The title bar's right button serializes the adapter's
 * list with Gson and sends it. Saving is refused until that fetch has succeeded.
 */
package com.welnelio.controller.activity.business;

import android.os.Bundle;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.welnelio.controller.R;
import com.welnelio.controller.activity.BaseActivity;
import com.welnelio.controller.adapter.BandSaleAdapter;
import com.welnelio.controller.bean.business.BandSaleBean;
import com.welnelio.controller.bean.business.ServerBandSaleRegionBean;
import com.welnelio.controller.manager.BusinessManager;

public class BandSaleActivity extends BaseActivity {
  @BindView(R.id.listview)
  RecyclerView listview;
  private BandSaleAdapter bandSaleAdapter;
  private String userId;
  /**
   * Set only on a successful fetch, on the UI thread; a failed fetch leaves it false, so the
   * confirm button does nothing.
   */
  private boolean bindInfoLoaded;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_band_sale);
    ButterKnife.bind(this);
    showStatusBar(true);
    setTitleVisible(true, "绑定销售", "确定");

    bandSaleAdapter = new BandSaleAdapter(listview);
    listview.setLayoutManager(new GridLayoutManager(this, 4));
    listview.setAdapter(bandSaleAdapter);
    bandSaleAdapter.setItemClickStatus(new BandSaleAdapter.ItemClickStatus() {
      @Override
      public void selectStatus(boolean isSelect, int postion) {
        // Writes the tapped cell's state into the singleton's stored binding bean, "1" for
        // selected and "0" otherwise, at the same position as the grid cell.
        String selectString = "0";
        if (isSelect) selectString = "1";
        BusinessManager.getInstance().getmBandSaleBean().getData().get(postion).setBind(selectString);
      }
    });


    // Read before the fetch; the same id is sent as agentId on submit.
    userId = getIntent().getStringExtra("userId");
    BusinessManager.getInstance().getBsaleBindInfo(userId, new BusinessManager.BusinessCallback<BandSaleBean>() {
      @Override
      public void success(BandSaleBean successBean) {
        runOnUiThread(new Runnable() {
          @Override
          public void run() {

            // Data is set before the flag, so a save can only follow a filled adapter.
            bandSaleAdapter.setData(successBean.getData());
            bindInfoLoaded = true;
            listview.setAdapter(bandSaleAdapter);
          }
        });
      }

      @Override
      public void fail(String errorMsg) {
        runOnUiThread(new Runnable() {
          @Override
          public void run() {
            // The server's error text is shown, the grid stays empty, and saving stays disabled.
            Toast.makeText(BandSaleActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
          }
        });
      }
    });
  }


  @Override
  public void clickRight(boolean aBoolean) {
    super.clickRight(aBoolean);
    if (!bindInfoLoaded) {
      return;
    }

    ServerBandSaleRegionBean serverBandSaleRegionBean = new ServerBandSaleRegionBean();
    // Submits whatever the adapter currently holds. Nothing is submitted until loading has
    // succeeded.
    serverBandSaleRegionBean.setData(bandSaleAdapter.getList());

    serverBandSaleRegionBean.setAgentId(userId);
    //提交绑定销售
    BusinessManager.getInstance().saleBsaleBindSubmit(new Gson().toJson(serverBandSaleRegionBean), new BusinessManager.BusinessCallback<String>() {
      @Override
      public void success(String s) {
        runOnUiThread(new Runnable() {
          @Override
          public void run() {
            Toast.makeText(BandSaleActivity.this, s, Toast.LENGTH_SHORT).show();
            finish();
          }
        });
      }

      @Override
      public void fail(String s) {
        runOnUiThread(new Runnable() {
          @Override
          public void run() {
            Toast.makeText(BandSaleActivity.this, s, Toast.LENGTH_SHORT).show();
          }
        });
      }
    });
  }
}
