/*
 * Wraps every screen that calls setContentView(int) in a shared frame that adds a status-bar
 * spacer, a title bar with back and menu areas, and a right-hand text button. The override keeps
 * references to those header views so the show and hide helpers below can toggle them. Taps on
 * back, menu and the right text are forwarded to the overridable back, clickMenu and clickRight
 * hooks.
 */
package com.welnelio.controller.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.welnelio.controller.R;
import com.welnelio.controller.bean.ControllerConfig;
import com.welnelio.controller.utils.APPUtils;
import com.welnelio.controller.utils.StatusBarUtil;

public class BaseActivity extends AppCompatActivity {

    private View viewStatus;
    private RelativeLayout rlBack;
    private ConstraintLayout layoutTop;
    private ConstraintLayout menuLayout;
    private TextView tv_title;
    public TextView tv_right;
    /**
     * Toggled by the right-hand text button; starts false, so the first tap on a toggling screen
     * moves it to true.
     */
    private boolean isCancel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void setContentView(int layoutResID) {
        // The subclass layout is inflated into the shared frame's framelayout, so any layout
        // passed here ends up under the common header.
        View view = LayoutInflater.from(this).inflate(R.layout.activity_base, null);
        FrameLayout frameLayout = view.findViewById(R.id.framelayout);
        frameLayout.addView(LayoutInflater.from(this).inflate(layoutResID, null));
        // This passes a View and so reaches the superclass overload rather than this method again;
        // the findViewById lookups below work only after it.
        setContentView(view);
        viewStatus = findViewById(R.id.view_status);
        rlBack = findViewById(R.id.rl_back);
        layoutTop = findViewById(R.id.layout_top);
        tv_title = findViewById(R.id.tv_title);
        tv_right = findViewById(R.id.tv_right);
        menuLayout = findViewById(R.id.layout_menu);

        tv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For either of these two roleID values the label is left alone and clickRight
                // always receives true.
                if (ControllerConfig.roleID.equals("500000") || ControllerConfig.roleID.equals("600000")) {
                    clickRight(true);
                } else {
                    // Other roles toggle: the first tap sets isCancel to true, shows "取消" and
                    // calls clickRight(true); the second tap sets it back to false, shows "全选" and
                    // calls clickRight(false).
                    isCancel = !isCancel;
                    if (isCancel){
                        tv_right.setText("取消");
                    }else {
                        tv_right.setText("全选");
                    }
                    clickRight(isCancel);
                }


            }
        });


        // With the layout-fullscreen flag, content is drawn under the status bar, which is why
        // initTopView sizes view_status to the status bar height as a spacer.
        int flag = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        getWindow().getDecorView().setSystemUiVisibility(flag);
        StatusBarUtil.setStatusTextColor(true, BaseActivity.this);
        rlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back();
            }
        });
        menuLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickMenu();
            }
        });

    }

    private void initTopView() {
        // Sets the spacer to full width and to the height reported by APPUtils.getStatusBarHeight,
        // then makes it visible.
        ViewGroup.LayoutParams layoutParams = viewStatus.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = APPUtils.getStatusBarHeight(BaseActivity.this.getResources());
        viewStatus.setLayoutParams(layoutParams);
        viewStatus.setVisibility(View.VISIBLE);
        StatusBarUtil.setStatusBarColor2(BaseActivity.this, R.color.white);
    }

    /**
     * Default back behaviour closes the screen; clickMenu and clickRight below are empty hooks for
     * subclasses to override.
     */
    public void back() {
        finish();
    }

    public void clickMenu() {

    }

    public void clickRight(boolean iscancel){

    }

    /**
     * Passing false changes nothing, so a screen that never passes true keeps the spacer as the
     * layout defines it.
     */
    public void showStatusBar(boolean white) {
        if (white) {
            initTopView();
            StatusBarUtil.setStatusBarColor(BaseActivity.this, R.color.background);
        }
    }

    public void setTitleVisible(boolean b, String title) {
        if (b) {
            layoutTop.setVisibility(View.VISIBLE);
            tv_title.setText(title);
        } else {
            layoutTop.setVisibility(View.GONE);
        }
    }

    public void setMenuVisible(boolean b) {
        if (b) {
            menuLayout.setVisibility(View.VISIBLE);
        } else {
            menuLayout.setVisibility(View.GONE);
        }
    }

    public void setTitleVisible(boolean b, String title, String right) {
        if (b) {
            layoutTop.setVisibility(View.VISIBLE);
            tv_title.setText(title);
            tv_right.setText(right);
            tv_right.setVisibility(View.VISIBLE);
        } else {
            layoutTop.setVisibility(View.GONE);
        }
    }

    /**
     * The text is set in both branches; passing false hides only the right text and leaves the
     * header's visibility as it was.
     */
    public void setRightTxt(String right, boolean b) {
        tv_right.setText(right);
        if (b) {
            layoutTop.setVisibility(View.VISIBLE);
            tv_right.setVisibility(View.VISIBLE);
        } else {
            tv_right.setVisibility(View.GONE);
        }
    }
}
