/*
 * Connects a BCheckActivity to its layout. Each required view is looked up by id inside a source
 * view, cast, and stored in the activity's fields. The doctor and clinic text views both send taps
 * to the activity's onClick(View). Those two clickable views are also kept here, so unbind can
 * detach their listeners after the activity fields are cleared.
 */
package com.welnelio.controller.activity.business;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnelio.controller.R;
import com.wang.avi.AVLoadingIndicatorView;

public class BCheckActivity_ViewBinding implements Unbinder {
  private BCheckActivity target;

  private View tvDoctorView;

  private View tvClinicView;

  /**
   * Uses the window's decor view as the search root, so the layout must already be set on the
   * activity.
   */
  public BCheckActivity_ViewBinding(BCheckActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BCheckActivity_ViewBinding(final BCheckActivity target, View source) {
    this.target = target;

    View view;
    // The description string only feeds Butter Knife's error message when the id is missing; a
    // missing required view throws instead of leaving the field null.
    view = Utils.findRequiredView(source, R.id.tv_doctor, "field 'tvDoctor' and method 'onClick'");
    target.tvDoctor = Utils.castView(view, R.id.tv_doctor, "field 'tvDoctor'", TextView.class);
    tvDoctorView = view;
    // The tapped view is passed through, which is how a single onClick(View) on the activity
    // serves both the doctor and clinic views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_clinic, "field 'tvClinic' and method 'onClick'");
    target.tvClinic = Utils.castView(view, R.id.tv_clinic, "field 'tvClinic'", TextView.class);
    tvClinicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
    target.layout_loading = Utils.findRequiredViewAsType(source, R.id.layout_loading, "field 'layout_loading'", ConstraintLayout.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", AVLoadingIndicatorView.class);
    target.tv_nodata = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'tv_nodata'", TextView.class);
  }

  @Override
  public void unbind() {
    BCheckActivity target = this.target;
    // A second unbind fails here instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDoctor = null;
    target.tvClinic = null;
    target.recycleview = null;
    target.layout_loading = null;
    target.loading = null;
    target.tv_nodata = null;

    // Listeners are removed through the views kept in this class, because the activity's fields
    // were nulled just above.
    tvDoctorView.setOnClickListener(null);
    tvDoctorView = null;
    tvClinicView.setOnClickListener(null);
    tvClinicView = null;
  }
}
