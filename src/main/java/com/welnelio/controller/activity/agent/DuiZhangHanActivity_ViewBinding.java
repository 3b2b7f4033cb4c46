/*
 * Binds the activity's annotated fields and its click handler to views in its layout. The
 * one-argument constructor uses the window's decor view as the search root. Each required lookup
 * fails when a view with that id is missing or has the wrong type. Both clickable views get a
 * debouncing listener that forwards to target.onClick. unbind clears every field and listener and
 * may be called only once.
 */
package com.welnelio.controller.activity.agent;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnelio.controller.R;

public class DuiZhangHanActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, which is how a second unbind call is detected.
   */
  private DuiZhangHanActivity target;

  /**
   * Kept only so that unbind can remove its click listener.
   */
  private View fuzhenLinchuangPreView;

  private View tvZiliaoNextView;

  @UiThread
  public DuiZhangHanActivity_ViewBinding(DuiZhangHanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DuiZhangHanActivity_ViewBinding(final DuiZhangHanActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    target.tvBingliCount = Utils.findRequiredViewAsType(source, R.id.tv_bingli_count, "field 'tvBingliCount'", TextView.class);
    target.tvYifukuan = Utils.findRequiredViewAsType(source, R.id.tv_yifukuan, "field 'tvYifukuan'", TextView.class);
    target.tvWeifukuan = Utils.findRequiredViewAsType(source, R.id.tv_weifukuan, "field 'tvWeifukuan'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    target.tvShuming = Utils.findRequiredViewAsType(source, R.id.tv_shuming, "field 'tvShuming'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.layout_bottom = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'layout_bottom'", ConstraintLayout.class);
    target.tv_zongjine = Utils.findRequiredViewAsType(source, R.id.tv_zongjine, "field 'tv_zongjine'", TextView.class);
    // Both buttons share one onClick, which tells them apart by view id.
    View view;
    view = Utils.findRequiredView(source, R.id.fuzhen_linchuang_pre, "method 'onClick'");
    fuzhenLinchuangPreView = view;
    // The debouncing wrapper ignores clicks that arrive before it re-enables itself on a later
    // main-thread post, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ziliao_next, "method 'onClick'");
    tvZiliaoNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DuiZhangHanActivity target = this.target;
    // Calling unbind a second time throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvCompany = null;
    target.tvContent = null;
    target.list = null;
    target.tvBingliCount = null;
    target.tvYifukuan = null;
    target.tvWeifukuan = null;
    target.tvStatus = null;
    target.tvRemark = null;
    target.tvShuming = null;
    target.tvDate = null;
    target.layout_bottom = null;
    target.tv_zongjine = null;

    // Removing the listeners drops the views' references to the anonymous listeners, which hold
    // the activity.
    fuzhenLinchuangPreView.setOnClickListener(null);
    fuzhenLinchuangPreView = null;
    tvZiliaoNextView.setOnClickListener(null);
    tvZiliaoNextView = null;
  }
}
