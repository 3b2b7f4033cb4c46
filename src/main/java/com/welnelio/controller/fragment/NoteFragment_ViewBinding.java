/*
 * Links NoteFragment's fields to views found in the given root view and sends clicks on the three
 * tab labels to target.onClick. The constructor does all the finding and wiring. unbind clears the
 * fields and listeners and may run once.
 */
package com.welnelio.controller.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnelio.controller.R;

/**
 * Binds NoteFragment's views inside the fragment's own view. The three tab labels forward to
 * target.onClick(View).
 */
public class NoteFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is how a second unbind is detected.
   */
  private NoteFragment target;

  /**
   * The clickable views are kept here so unbind can remove their listeners after the target's
   * fields have been cleared.
   */
  private View view7f090090;

  private View view7f090097;

  private View view7f09009e;

  public NoteFragment_ViewBinding(final NoteFragment target, View source) {
    this.target = target;

    View view;
    // Utils.findRequiredView throws when the id is missing from source, so a layout without one of
    // these views fails right here.
    target.viewStatus = Utils.findRequiredView(source, R.id.view_status, "field 'viewStatus'");
    view = Utils.findRequiredView(source, R.id.binglitongji, "field 'binglitongji' and method 'onClick'");
    target.binglitongji = Utils.castView(view, R.id.binglitongji, "field 'binglitongji'", TextView.class);
    view7f090090 = view;
    // DebouncingOnClickListener ignores more clicks until it re-enables itself on a later
    // main-thread pass, so a fast double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.binglishuju, "field 'binglishuju' and method 'onClick'");
    target.binglishuju = Utils.castView(view, R.id.binglishuju, "field 'binglishuju'", TextView.class);
    view7f090097 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.chanpinshuju, "field 'chanpinshuju' and method 'onClick'");
    target.chanpinshuju = Utils.castView(view, R.id.chanpinshuju, "field 'chanpinshuju'", TextView.class);
    view7f09009e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_select_agent = Utils.findRequiredViewAsType(source, R.id.iv_select_agent, "field 'iv_select_agent'", ImageView.class);
    target.layout_jincunxiao_tab = Utils.findRequiredViewAsType(source, R.id.layout_jincunxiao_tab, "field 'layout_jincunxiao_tab'", ConstraintLayout.class);
    target.framelayout = Utils.findRequiredViewAsType(source, R.id.framelayout, "field 'framelayout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    NoteFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewStatus = null;
    target.binglitongji = null;
    target.binglishuju = null;
    target.chanpinshuju = null;
    target.iv_select_agent = null;
    target.layout_jincunxiao_tab = null;
    target.framelayout = null;

    // Removing the listeners drops the anonymous classes' hold on target, so the views no longer
    // keep the fragment reachable.
    view7f090090.setOnClickListener(null);
    view7f090090 = null;
    view7f090097.setOnClickListener(null);
    view7f090097 = null;
    view7f09009e.setOnClickListener(null);
    view7f09009e = null;
  }
}
