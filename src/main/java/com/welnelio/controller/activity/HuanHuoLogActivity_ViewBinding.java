/*
 * Binds HuanHuoLogActivity's five annotated view fields from a root view and nulls them in unbind;
 * no click listeners are attached here, since the back listener is set in the activity.
 */
package com.welnelio.controller.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welnelio.controller.R;

public class HuanHuoLogActivity_ViewBinding implements Unbinder {
  private HuanHuoLogActivity target;

  public HuanHuoLogActivity_ViewBinding(HuanHuoLogActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public HuanHuoLogActivity_ViewBinding(HuanHuoLogActivity target, View source) {
    this.target = target;

    target.viewStatus = Utils.findRequiredView(source, R.id.view_status, "field 'viewStatus'");
    target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    target.tvT = Utils.findRequiredViewAsType(source, R.id.tv_t, "field 'tvT'", TextView.class);
    target.layoutTop = Utils.findRequiredViewAsType(source, R.id.layout_top, "field 'layoutTop'", ConstraintLayout.class);
    target.listLog = Utils.findRequiredViewAsType(source, R.id.list_log, "field 'listLog'", ListView.class);
  }

  @Override
  public void unbind() {
    HuanHuoLogActivity target = this.target;
    // unbind may run only once, and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewStatus = null;
    target.rlBack = null;
    target.tvT = null;
    target.layoutTop = null;
    target.listLog = null;
  }
}
