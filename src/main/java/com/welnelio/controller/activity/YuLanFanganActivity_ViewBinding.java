/*
 * ButterKnife binding for YuLanFanganActivity: it fills layout_web, viewStatus and rlBack from the
 * given source view and fails if a view is missing or has a different type. unbind nulls those
 * fields again. No click handlers are attached here.
 */
package com.welnelio.controller.activity;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welnelio.controller.R;

public class YuLanFanganActivity_ViewBinding implements Unbinder {
  private YuLanFanganActivity target;

  @UiThread
  public YuLanFanganActivity_ViewBinding(YuLanFanganActivity target) {
    // The decor view is used as the search root when no source is given.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YuLanFanganActivity_ViewBinding(YuLanFanganActivity target, View source) {
    this.target = target;

    target.layout_web = Utils.findRequiredViewAsType(source, R.id.layout_web, "field 'layout_web'", ConstraintLayout.class);
    target.viewStatus = Utils.findRequiredView(source, R.id.view_status, "field 'viewStatus'");
    target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YuLanFanganActivity target = this.target;
    // A second unbind throws, because target is cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout_web = null;
    target.viewStatus = null;
    target.rlBack = null;
  }
}
