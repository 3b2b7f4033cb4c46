/*
 * Binds JiXunDetailActivity's two ButterKnife fields. The constructor finds layout_tab and
 * layout_frame by id in the given view, or by default in the window's decor view, and fails if
 * either is missing or of the wrong type. unbind sets both fields to null; a second call throws
 * IllegalStateException.
 */
package com.welnelio.controller.activity.center;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.welnelio.controller.R;

public class JiXunDetailActivity_ViewBinding implements Unbinder {
  private JiXunDetailActivity target;

  @UiThread
  public JiXunDetailActivity_ViewBinding(JiXunDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JiXunDetailActivity_ViewBinding(JiXunDetailActivity target, View source) {
    this.target = target;

    target.layout_tab = Utils.findRequiredViewAsType(source, R.id.layout_tab, "field 'layout_tab'", TabLayout.class);
    target.layout_frame = Utils.findRequiredViewAsType(source, R.id.layout_frame, "field 'layout_frame'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    JiXunDetailActivity target = this.target;
    // A cleared target marks the bindings as already released, so repeating unbind is rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout_tab = null;
    target.layout_frame = null;
  }
}
