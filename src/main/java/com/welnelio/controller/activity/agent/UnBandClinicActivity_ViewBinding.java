/*
 * Binds UnBandClinicActivity's fields to its layout and wires the back layout's click to
 * target.onClick. The back view is kept in layoutBackView so that unbind can detach its listener
 * as well as null the fields. Lookups are rooted at the window's decor view when no source view is
 * given.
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

public class UnBandClinicActivity_ViewBinding implements Unbinder {
  private UnBandClinicActivity target;

  private View layoutBackView;

  public UnBandClinicActivity_ViewBinding(UnBandClinicActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UnBandClinicActivity_ViewBinding(final UnBandClinicActivity target, View source) {
    this.target = target;

    View view;
    // layout_back is looked up once and serves as both the layoutBack field and the click source,
    // so the error text names both.
    view = Utils.findRequiredView(source, R.id.layout_back, "field 'layoutBack' and method 'onClick'");
    target.layoutBack = Utils.castView(view, R.id.layout_back, "field 'layoutBack'", ConstraintLayout.class);
    layoutBackView = view;
    // DebouncingOnClickListener drops a click that follows another too quickly, so a double tap
    // calls finish only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick();
      }
    });
    target.searchName = Utils.findRequiredViewAsType(source, R.id.search_name, "field 'searchName'", EditText.class);
    target.clinicListview = Utils.findRequiredViewAsType(source, R.id.clinic_listview, "field 'clinicListview'", RecyclerView.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", AVLoadingIndicatorView.class);
    target.tvNodata = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'tvNodata'", TextView.class);
    target.layoutLoading = Utils.findRequiredViewAsType(source, R.id.layout_loading, "field 'layoutLoading'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    UnBandClinicActivity target = this.target;
    // A second unbind throws, because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutBack = null;
    target.searchName = null;
    target.clinicListview = null;
    target.loading = null;
    target.tvNodata = null;
    target.layoutLoading = null;

    // Removing the listener drops the reference it holds to the activity; layoutBackView is then
    // cleared so the view itself is no longer held.
    layoutBackView.setOnClickListener(null);
    layoutBackView = null;
  }
}
