/*
 * Assigns ExchangeManagerActivity's six layout views to its fields by id, with no click listeners,
 * and clears those fields again on unbind. The one-argument constructor searches the window's
 * decor view, so the content view must be set first. Every lookup throws if its id is missing, and
 * unbind throws if it is called a second time.
 */
package com.welnelio.controller.activity.agent;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welnelio.controller.R;
import com.wang.avi.AVLoadingIndicatorView;

public class ExchangeManagerActivity_ViewBinding implements Unbinder {
  private ExchangeManagerActivity target;

  @UiThread
  public ExchangeManagerActivity_ViewBinding(ExchangeManagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExchangeManagerActivity_ViewBinding(ExchangeManagerActivity target, View source) {
    this.target = target;

    // Each field is filled in turn. A missing view, or one of a different type, stops the binding
    // at that point with an exception.
    target.layoutBack = Utils.findRequiredViewAsType(source, R.id.layout_back, "field 'layoutBack'", ConstraintLayout.class);
    target.searchName = Utils.findRequiredViewAsType(source, R.id.search_name, "field 'searchName'", EditText.class);
    target.clinicListview = Utils.findRequiredViewAsType(source, R.id.clinic_listview, "field 'clinicListview'", RecyclerView.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", AVLoadingIndicatorView.class);
    target.tvNodata = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'tvNodata'", TextView.class);
    target.layoutLoading = Utils.findRequiredViewAsType(source, R.id.layout_loading, "field 'layoutLoading'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExchangeManagerActivity target = this.target;
    // A null target means unbind already ran. target is cleared before the fields, so this check
    // fails on every later call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutBack = null;
    target.searchName = null;
    target.clinicListview = null;
    target.loading = null;
    target.tvNodata = null;
    target.layoutLoading = null;
  }
}
