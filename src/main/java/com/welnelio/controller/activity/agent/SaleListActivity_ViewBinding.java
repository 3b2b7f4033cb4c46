/*
 * Binds SaleListActivity's annotated fields to views in its layout and clears them again on
 * unbind. The one-argument constructor uses the window's decor view as the root for every lookup.
 * Each lookup fails if the id is missing or the view is of another type. unbind nulls the same
 * five fields and can be called only once.
 */
package com.welnelio.controller.activity.agent;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welnelio.controller.R;
import com.wang.avi.AVLoadingIndicatorView;

public class SaleListActivity_ViewBinding implements Unbinder {
  private SaleListActivity target;

  public SaleListActivity_ViewBinding(SaleListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SaleListActivity_ViewBinding(SaleListActivity target, View source) {
    this.target = target;

    target.listviewSalelist = Utils.findRequiredViewAsType(source, R.id.listview_salelist, "field 'listviewSalelist'", RecyclerView.class);
    target.btn_addxiaoshou = Utils.findRequiredViewAsType(source, R.id.btn_addxiaoshou, "field 'btn_addxiaoshou'", Button.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", AVLoadingIndicatorView.class);
    target.tvNodata = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'tvNodata'", TextView.class);
    target.layoutLoading = Utils.findRequiredViewAsType(source, R.id.layout_loading, "field 'layoutLoading'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    SaleListActivity target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listviewSalelist = null;
    target.btn_addxiaoshou = null;
    target.loading = null;
    target.tvNodata = null;
    target.layoutLoading = null;
  }
}
