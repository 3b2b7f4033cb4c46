package com.welnelio.controller.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.welnelio.controller.R;
import com.welnelio.controller.bean.UpdateJindu;
import com.welnelio.controller.fragment.HomeFragment;
import com.welnelio.controller.fragment.MineFragment;
import com.welnelio.controller.fragment.NoteFragment;
import com.welnelio.controller.manager.UserInfoManager;
import com.welnelio.controller.ui.CommonCustomDialog;
import com.welnelio.controller.ui.SimpleDialog;
import com.welnelio.controller.ui.UpdateBean;
import com.welnelio.controller.utils.PhoneUpgrade;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Main screen after splash and login. Hosts the home, statistics and profile fragments behind a
 * bottom bar of three tabs, loads the dictionaries other screens read from UserInfoManager, and
 * starts the app upgrade check.
 */
public class MainActivity extends BaseActivity implements View.OnClickListener {

    private TextView tabHome;
    private TextView tabNote;
    private TextView tabMine;

    /**
     * Each fragment is created on its first selection. NoteFragment reads ControllerConfig.roleID
     * while building its view, and HomeFragment sets it in onResume, so the home tab goes first.
     */
    private HomeFragment homeFragment;
    private NoteFragment noteFragment;
    private MineFragment mineFragment;
    private Fragment currentFragment;

    private CommonCustomDialog customDialog;
    private SimpleDialog simpleDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // The fragments draw their own tops, so the shared bar stays hidden.
        setTitleVisible(false, "");
        EventBus.getDefault().register(this);
        tabHome = findViewById(R.id.tab_home);
        tabNote = findViewById(R.id.tab_note);
        tabMine = findViewById(R.id.tab_mine);
        tabHome.setOnClickListener(this);
        tabNote.setOnClickListener(this);
        tabMine.setOnClickListener(this);
        selectTab(R.id.tab_home);

        loadDictionary();
        checkUpgrade();
    }

    /**
     * Invoice types and case statuses are read by CreateOrder, AddDingDan and PatientManager and
     * loaded nowhere else. Products are loaded by HomeFragment for 300000/300001 only, so the
     * other roles get them here.
     */
    private void loadDictionary() {
        UserInfoManager.getInstance().getFapiao("invoice");
        UserInfoManager.getInstance().getCaseStatus();
        String roleId = UserInfoManager.getInstance().getUserInfo().getData().getRoleId();
        if (!"300000".equals(roleId) && !"300001".equals(roleId)) {
            UserInfoManager.getInstance().getPublicDictionary();
        }
    }

    /**
     * The listener answers on the request's thread, so the dialog is posted to the UI thread.
     */
    private void checkUpgrade() {
        PhoneUpgrade.getInstance().addUpgradeListener(this, new PhoneUpgrade.CheckUpgradeListener() {
            @Override
            public void onSuccess(UpdateBean upgradeResultBean) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showUpgradeDialog();
                    }
                });
            }
        });
        PhoneUpgrade.getInstance().checkUpgrade();
    }

    private void showUpgradeDialog() {
        customDialog = new CommonCustomDialog.Builder(MainActivity.this)
                .setTitle("发现新版本,是否更新?")
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        customDialog.dismiss();
                    }
                })
                .setPositiveButton("更新", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        customDialog.dismiss();
                        simpleDialog = new SimpleDialog(MainActivity.this, R.style.loading_dialog);
                        simpleDialog.setContent("正在下载 0%");
                        simpleDialog.show();
                        PhoneUpgrade.getInstance().downloadOrInstallFile();
                    }
                })
                .create();
        customDialog.setCanceledOnTouchOutside(false);
        customDialog.show();
    }

    /**
     * Download progress posted by PhoneUpgrade; at 100 the box closes and the install starts.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateJindu(UpdateJindu jindu) {
        if (simpleDialog == null) {
            return;
        }
        simpleDialog.setContent("正在下载 " + jindu.getJindu() + "%");
        if (jindu.getJindu() >= 100) {
            simpleDialog.dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        selectTab(v.getId());
    }

    /**
     * Shows the fragment of the tapped tab and hides the one shown before; the tapped tab is
     * drawn selected.
     */
    private void selectTab(int tabId) {
        Fragment fragment;
        switch (tabId) {
            case R.id.tab_note:
                if (noteFragment == null) {
                    noteFragment = new NoteFragment();
                }
                fragment = noteFragment;
                break;
            case R.id.tab_mine:
                if (mineFragment == null) {
                    mineFragment = new MineFragment();
                }
                fragment = mineFragment;
                break;
            default:
                if (homeFragment == null) {
                    homeFragment = new HomeFragment();
                }
                fragment = homeFragment;
                break;
        }
        if (fragment == currentFragment) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (currentFragment != null) {
            transaction.hide(currentFragment);
        }
        if (fragment.isAdded()) {
            transaction.show(fragment);
        } else {
            transaction.add(R.id.main_container, fragment);
        }
        transaction.commit();
        currentFragment = fragment;

        setTabSelected(tabHome, tabId == R.id.tab_home);
        setTabSelected(tabNote, tabId == R.id.tab_note);
        setTabSelected(tabMine, tabId == R.id.tab_mine);
    }

    private void setTabSelected(TextView tab, boolean selected) {
        tab.setSelected(selected);
        tab.setTextColor(getResources().getColor(selected ? R.color.common_orange : R.color.black));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        PhoneUpgrade.getInstance().removeUpgradeListener();
    }
}
