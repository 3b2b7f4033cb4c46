/*
 * Connects DuiZhangCenterActivity's @BindView fields and its onClick handler to the views of an
 * inflated layout, and detaches them again in unbind. The constructor looks up each required view
 * by ID and casts it to the field's type. For the five tab TextViews and the add button, it also
 * keeps the view and sets a click listener that forwards to target.onClick. unbind nulls the
 * activity's fields and removes those listeners, and works only once.
 */
package com.welnelio.controller.activity.agent;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnelio.controller.R;
import com.wang.avi.AVLoadingIndicatorView;

public class DuiZhangCenterActivity_ViewBinding implements Unbinder {
  private DuiZhangCenterActivity target;

  /**
   * These view7f fields keep each clickable view so unbind can remove its listener after the
   * activity's own fields are cleared.
   */
  private View view7f090481;

  private View view7f090637;

  private View view7f09066e;

  private View view7f090672;

  private View view7f090486;

  private View view7f090473;

  public DuiZhangCenterActivity_ViewBinding(DuiZhangCenterActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public DuiZhangCenterActivity_ViewBinding(final DuiZhangCenterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the ID is absent from the layout. The description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.tv_all, "field 'tvAll' and method 'onClick'");
    target.tvAll = Utils.castView(view, R.id.tv_all, "field 'tvAll'", TextView.class);
    view7f090481 = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, so a rapid double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_weifaqi, "field 'tvWeifaqi' and method 'onClick'");
    target.tvWeifaqi = Utils.castView(view, R.id.tv_weifaqi, "field 'tvWeifaqi'", TextView.class);
    view7f090637 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yifaqi, "field 'tvYifaqi' and method 'onClick'");
    target.tvYifaqi = Utils.castView(view, R.id.tv_yifaqi, "field 'tvYifaqi'", TextView.class);
    view7f09066e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yiqueren, "field 'tvYiqueren' and method 'onClick'");
    target.tvYiqueren = Utils.castView(view, R.id.tv_yiqueren, "field 'tvYiqueren'", TextView.class);
    view7f090672 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_beibohui, "field 'tvBeibohui' and method 'onClick'");
    target.tvBeibohui = Utils.castView(view, R.id.tv_beibohui, "field 'tvBeibohui'", TextView.class);
    view7f090486 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These views get no listeners, so a combined lookup-and-cast is enough, and no view reference
    // is kept for unbind.
    target.duizhangList = Utils.findRequiredViewAsType(source, R.id.duizhang_list, "field 'duizhangList'", RecyclerView.class);
    target.layout_loading = Utils.findRequiredViewAsType(source, R.id.layout_loading, "field 'layout_loading'", ConstraintLayout.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", AVLoadingIndicatorView.class);
    target.tv_nodata = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'tv_nodata'", TextView.class);
    target.layout_bottom = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'layout_bottom'", ConstraintLayout.class);
    target.search_name = Utils.findRequiredViewAsType(source, R.id.search_name, "field 'search_name'", EditText.class);
    target.layout_back = Utils.findRequiredViewAsType(source, R.id.layout_back, "field 'layout_back'", ConstraintLayout.class);
    // The add button has no field in the activity, only the click binding, so just its view is
    // kept.
    view = Utils.findRequiredView(source, R.id.tv_add_duizhangdan, "method 'onClick'");
    view7f090473 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DuiZhangCenterActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAll = null;
    target.tvWeifaqi = null;
    target.tvYifaqi = null;
    target.tvYiqueren = null;
    target.tvBeibohui = null;
    target.duizhangList = null;
    target.layout_loading = null;
    target.loading = null;
    target.tv_nodata = null;
    target.layout_bottom = null;
    target.search_name = null;
    target.layout_back = null;

    // Removing the listeners stops the views from calling into the activity once its fields are
    // null.
    view7f090481.setOnClickListener(null);
    view7f090481 = null;
    view7f090637.setOnClickListener(null);
    view7f090637 = null;
    view7f09066e.setOnClickListener(null);
    view7f09066e = null;
    view7f090672.setOnClickListener(null);
    view7f090672 = null;
    view7f090486.setOnClickListener(null);
    view7f090486 = null;
    view7f090473.setOnClickListener(null);
    view7f090473 = null;
  }
}
