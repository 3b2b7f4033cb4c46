/*
 * Previews a plan document in a WebView: the fanganUrl extra is appended to CommonUrl.PDF_JS_URL
 * and loaded. The WebView is created in code and added to layout_web only when the extra is
 * non-empty. onDestroy detaches it, clears its state and destroys it.
 */
package com.welnelio.controller.activity;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welnelio.controller.Constants.CommonUrl;
import com.welnelio.controller.R;
import com.welnelio.controller.utils.APPUtils;
import com.welnelio.controller.utils.StatusBarUtil;

public class YuLanFanganActivity extends BaseActivity {

    @BindView(R.id.view_status)
    View viewStatus;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.layout_web)
    ConstraintLayout layout_web;

    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yu_lan_fangan);
        ButterKnife.bind(this);

        String fanganUrl = getIntent().getStringExtra("fanganUrl");
        // Without a URL no WebView is created and webView stays null, which is why onDestroy
        // checks it.
        if (!TextUtils.isEmpty(fanganUrl)) {
            initWebView(fanganUrl);
        }
        showStatusBar(true);
        setTitleVisible(true, "预览方案");
    }

    private void initTopView() {
        ViewGroup.LayoutParams params = viewStatus.getLayoutParams();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = APPUtils.getStatusBarHeight(getResources());
        viewStatus.setLayoutParams(params);
        StatusBarUtil.setStatusBarColor2(this, R.color.white);
    }

    private void initWebView(String fanganUrl) {

        // Built in code rather than inflated, so this activity owns it and onDestroy can detach
        // and destroy it.
        webView = new WebView(this);
        ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layout_web.addView(webView, params);

        WebSettings settings = webView.getSettings();
        webView.setHorizontalScrollBarEnabled(false);
        webView.setVerticalScrollBarEnabled(false);


        settings.setJavaScriptEnabled(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);

        // A wide viewport combined with overview mode makes the page fit the screen width when it
        // loads.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // setMixedContentMode exists only from API 21, so older devices keep their default
        // behavior.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }

        // Assets stay readable with file access off, so the viewer under file:///android_asset
        // loads while no other local file can be read. Universal access stays on: the viewer
        // fetches the plan from the server.
        settings.setAllowFileAccess(false);

        webView.getSettings().setAllowFileAccessFromFileURLs(false);

        settings.setAllowUniversalAccessFromFileURLs(true);

        // fanganUrl is appended as it is, without URL encoding.
        String url = CommonUrl.PDF_JS_URL + fanganUrl;
        webView.loadUrl(url);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (webView !=null) {
            // The WebView is removed from its parent first, because destroy expects it to be
            // detached from the view hierarchy.
            layout_web.removeView(webView);
            webView.stopLoading();
            webView.getSettings().setJavaScriptEnabled(false);
            webView.clearHistory();
            // Passing true also deletes the disk cache files, not only the in-memory cache.
            webView.clearCache(true);
            webView.clearSslPreferences();

            webView.removeAllViews();
            webView.destroy();
            // Nulled so that a repeated teardown skips this block.
            webView = null;
        }
    }

}
