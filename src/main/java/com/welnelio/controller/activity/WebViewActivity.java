/*
 * Displays a web page passed in by the caller: the intent's webUrl extra is loaded into the bound
 * WebView, and its title extra is shown through the base class's title bar. A view sized to the
 * status bar height sits at the top with a white status bar color, and the back area closes the
 * screen. ButterKnife binds the views before initTopView runs, because that method reads
 * viewStatus.
 */
package com.welnelio.controller.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welnelio.controller.R;
import com.welnelio.controller.utils.APPUtils;
import com.welnelio.controller.utils.StatusBarUtil;

public class WebViewActivity extends BaseActivity {

    @BindView(R.id.view_status)
    View viewStatus;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.tv_title)
    TextView tv_title;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        ButterKnife.bind(this);
        initTopView();

        // Both extras are null when the caller did not set them.
        String webUrl = getIntent().getStringExtra("webUrl");
        String title = getIntent().getStringExtra("title");
        Log.e("DTQ","webUrl = "+webUrl +" title = "+title);

        setTitleVisible(true,title);
        // Pages are always fetched from the network instead of from the HTTP cache.
        webview.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webview.getSettings().setAllowUniversalAccessFromFileURLs(true);
        webview.getSettings().setDomStorageEnabled(true);

        // With a null or empty URL nothing is loaded and the WebView stays blank.
        if (!TextUtils.isEmpty(webUrl)){
            webview.loadUrl(webUrl);
        }
    }

    private void initTopView() {
        ViewGroup.LayoutParams params = viewStatus.getLayoutParams();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = APPUtils.getStatusBarHeight(getResources());
        viewStatus.setLayoutParams(params);
        StatusBarUtil.setStatusBarColor2(this, R.color.white);
    }

    @OnClick(R.id.rl_back)
    public void onClick() {
        finish();
    }
}
