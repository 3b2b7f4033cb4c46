/*
 * Connects a SaleManagerActivity to its views and clears those links again. The two-argument
 * constructor looks up six required views by id in the source hierarchy, stores each in a field of
 * the target, and makes the back layout call the activity's onClick. unbind must run at most once,
 * after binding. It nulls the six fields and detaches the back click listener.
 */
package com.welnelio.controller.activity.business;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnelio.controller.R;
import com.wang.avi.AVLoadingIndicatorView;

public class SaleManagerActivity_ViewBinding implements Unbinder {
  private SaleManagerActivity target;

  /**
   * Keeps the back layout view so unbind can remove its click listener. Unlike the other views, it
   * has no matching field on the target.
   */
  private View view7f09025c;

  @UiThread
  public SaleManagerActivity_ViewBinding(SaleManagerActivity target) {
    // Without an explicit source, the lookup searches the activity window's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SaleManagerActivity_ViewBinding(final SaleManagerActivity target, View source) {
    this.target = target;

    View view;
    // The description string names both the field and the click method that depend on this id, so
    // a failed lookup reports both.
    view = Utils.findRequiredView(source, R.id.layout_back, "field 'layoutBack' and method 'onClick'");
    target.layoutBack = Utils.castView(view, R.id.layout_back, "field 'layoutBack'", ConstraintLayout.class);
    view7f09025c = view;
    // The debouncing listener drops a second click that arrives while the first is still pending,
    // so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick();
      }
    });
    target.searchName = Utils.findRequiredViewAsType(source, R.id.search_name, "field 'searchName'", EditText.class);
    target.saleListView = Utils.findRequiredViewAsType(source, R.id.clinic_listview, "field 'saleListView'", RecyclerView.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", AVLoadingIndicatorView.class);
    target.tvNodata = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'tvNodata'", TextView.class);
    target.layoutLoading = Utils.findRequiredViewAsType(source, R.id.layout_loading, "field 'layoutLoading'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SaleManagerActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutBack = null;
    target.searchName = null;
    target.saleListView = null;
    target.loading = null;
    target.tvNodata = null;
    target.layoutLoading = null;

    // The anonymous listener captures target, so detaching it releases the activity from the view.
    view7f09025c.setOnClickListener(null);
    view7f09025c = null;
  }
}
