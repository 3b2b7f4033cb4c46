/*
 * Connects DoctorManagerActivity's annotated fields to the views in its layout, and sends clicks
 * on layout_back to the activity's no-argument onClick. Only layout_back gets a listener, and that
 * view is kept in view7f0800ee so unbind can detach it. unbind nulls the bound fields and removes
 * the listener; a second call throws.
 */
package com.welnelio.controller.activity;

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

public class DoctorManagerActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value makes any later unbind throw.
   */
  private DoctorManagerActivity target;

  private View view7f0800ee;

  public DoctorManagerActivity_ViewBinding(DoctorManagerActivity target) {
    // Searches from the window's decor view, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  public DoctorManagerActivity_ViewBinding(final DoctorManagerActivity target, View source) {
    this.target = target;

    View view;
    // layout_back is looked up once so the same view both fills layoutBack and gets the click
    // listener.
    view = Utils.findRequiredView(source, R.id.layout_back, "field 'layoutBack' and method 'onClick'");
    target.layoutBack = Utils.castView(view, R.id.layout_back, "field 'layoutBack'", ConstraintLayout.class);
    view7f0800ee = view;
    // Filters out repeat clicks that come in quick succession, so a double tap reaches the
    // activity's finish call once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    // Each required lookup throws if the id is missing or the view has another type.
    target.searchName = Utils.findRequiredViewAsType(source, R.id.search_name, "field 'searchName'", EditText.class);
    target.clinicListview = Utils.findRequiredViewAsType(source, R.id.clinic_listview, "field 'clinicListview'", RecyclerView.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", AVLoadingIndicatorView.class);
    target.tvNodata = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'tvNodata'", TextView.class);
    target.layoutLoading = Utils.findRequiredViewAsType(source, R.id.layout_loading, "field 'layoutLoading'", ConstraintLayout.class);
    target.tv_add = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tv_add'", TextView.class);
    target.layout_add = Utils.findRequiredViewAsType(source, R.id.layout_add, "field 'layout_add'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    DoctorManagerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutBack = null;
    target.searchName = null;
    target.clinicListview = null;
    target.loading = null;
    target.tvNodata = null;
    target.layoutLoading = null;
    target.tv_add = null;
    target.layout_add = null;

    // Detaches the listener that refers to the activity through target.
    view7f0800ee.setOnClickListener(null);
    view7f0800ee = null;
  }
}
