/*
 * Wires SFActivity's annotated fields to views from its layout and routes clicks on rl_back to
 * SFActivity.onClick; unbind reverses both and may be called only once.
 */
package com.welnelio.controller.activity.sale;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnelio.controller.R;

public class SFActivity_ViewBinding implements Unbinder {
  private SFActivity target;

  private View view7f0903b6;

  public SFActivity_ViewBinding(SFActivity target) {
    // Uses the window's decor view as the search root, so setContentView must already have run
    // when binding starts.
    this(target, target.getWindow().getDecorView());
  }

  public SFActivity_ViewBinding(final SFActivity target, View source) {
    this.target = target;

    View view;
    target.viewStatus = Utils.findRequiredView(source, R.id.view_status, "field 'viewStatus'");
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    // Kept so unbind can detach the click listener from this same view.
    view7f0903b6 = view;
    // ButterKnife's DebouncingOnClickListener ignores a second click that arrives before the first
    // has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.listLog = Utils.findRequiredViewAsType(source, R.id.list_log, "field 'listLog'", ListView.class);
    target.tv_nomessage = Utils.findRequiredViewAsType(source, R.id.tv_nomessage, "field 'tv_nomessage'", TextView.class);
  }

  @Override
  public void unbind() {
    SFActivity target = this.target;
    // Clearing target before anything else makes a second unbind fail here instead of touching the
    // views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewStatus = null;
    target.rlBack = null;
    target.listLog = null;
    target.tv_nomessage = null;

    view7f0903b6.setOnClickListener(null);
    view7f0903b6 = null;
  }
}
