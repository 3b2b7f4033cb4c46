package com.welnelio.controller.ui;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.welnelio.controller.R;
import com.welnelio.controller.bean.FanganBean;

/**
 * Bottom sheet of a case's treatment plan (FanganBean): name, appliance need, count and type,
 * remarks. 预览 / 下载 show when the plan has a file; 放弃 / 驳回 / 确认 show while the plan is
 * pending (daichuli). Each button closes the sheet and reports the click to ClickButtonCallback.
 */
public class BingliBottomDialog extends Dialog {

    /**
     * Null until setFanganBean runs. Until then a button press only closes the sheet.
     */
    private ClickButtonCallback clickButtonCallback;

    /**
     * Builds the whole sheet in the constructor, so findViewById works in setFanganBean right
     * after construction without show() first.
     */
    public BingliBottomDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.ui_bingli_bottom_dialog);
        Window window = getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // The second argument selects the callback method in setButton: 0 preview, 1 download, 2
        // give up, 3 reject, and any other value confirm.
        setButton(R.id.ui_bingli_yulan, 0);
        setButton(R.id.ui_bingli_download, 1);
        setButton(R.id.ui_bingli_fangqi, 2);
        setButton(R.id.ui_bingli_bohui, 3);
        setButton(R.id.ui_bingli_sure, 4);
    }

    private void setButton(int id, final int which) {
        findViewById(id).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sheet is dismissed before the callback and even when no callback is set, so
                // every button closes it.
                dismiss();
                if (clickButtonCallback == null) {
                    return;
                }
                switch (which) {
                    case 0:
                        clickButtonCallback.clickYulan();
                        break;
                    case 1:
                        clickButtonCallback.clickDownload();
                        break;
                    case 2:
                        clickButtonCallback.clickFangqi();
                        break;
                    case 3:
                        clickButtonCallback.clickBohui();
                        break;
                    // Reached by 4 and by any number not listed above.
                    default:
                        clickButtonCallback.clickSure();
                        break;
                }
            }
        });
    }

    /**
     * Fills every field from the plan and replaces the callback, so calling it again on the same
     * sheet shows the new plan and reports to the new callback.
     */
    public void setFanganBean(FanganBean fanganBean, ClickButtonCallback clickButtonCallback) {
        this.clickButtonCallback = clickButtonCallback;
        ((TextView) findViewById(R.id.ui_bingli_name)).setText(fanganBean.getName());
        // "1" shows 是 and "0" shows 否. Any other value, null included, is shown as it is.
        String isNeed = fanganBean.getIsNeed();
        ((TextView) findViewById(R.id.ui_bingli_need)).setText("1".equals(isNeed) ? "是" : "0".equals(isNeed) ? "否" : isNeed);
        ((TextView) findViewById(R.id.ui_bingli_count)).setText(fanganBean.getCount());
        String type = fanganBean.getType();
        // Joins the two types with 、. For example, type "A" and type2 "B" give "A、B". An empty
        // type with type2 "B" gives "B", and an empty type2 leaves type unchanged.
        if (!TextUtils.isEmpty(fanganBean.getType2())) {
            type = TextUtils.isEmpty(type) ? fanganBean.getType2() : type + "、" + fanganBean.getType2();
        }
        ((TextView) findViewById(R.id.ui_bingli_type)).setText(type);
        ((TextView) findViewById(R.id.ui_bingli_beizhu)).setText(fanganBean.getBeizhu());
        // The preview and download buttons show only when the plan has a file URL; null or empty
        // hides them.
        findViewById(R.id.ui_bingli_file_layout).setVisibility(TextUtils.isEmpty(fanganBean.getUrl()) ? View.GONE : View.VISIBLE);
        // The give-up, reject and confirm buttons show only while isDaichuli() is true.
        findViewById(R.id.ui_bingli_handle_layout).setVisibility(fanganBean.isDaichuli() ? View.VISIBLE : View.GONE);
    }

    public interface ClickButtonCallback {
        void clickFangqi();

        void clickSure();

        void clickYulan();

        void clickDownload();

        void clickBohui();
    }
}
