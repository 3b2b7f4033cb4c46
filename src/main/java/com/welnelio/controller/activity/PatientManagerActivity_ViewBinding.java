/*
 * Fills thirteen of PatientManagerActivity's view fields in the constructor and attaches one
 * debounced listener to each of three clickable containers, all forwarding to a single handler.
 * Those three views are also kept here, so unbind() can detach their listeners after the
 * activity's fields are nulled. unbind() can be called once; a second call throws before changing
 * anything.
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

/**
 * Binds PatientManagerActivity's views. The two filter rows and the back view forward to
 * target.onClick(View).
 */
public class PatientManagerActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind(), which uses that null to reject a second call.
   */
  private PatientManagerActivity target;

  /**
   * Holds layout_zhensuo; the next two fields hold layout_status and layout_back, kept only so
   * unbind() can remove their listeners.
   */
  private View view7f090250;

  private View view7f090257;

  private View view7f09025e;

  public PatientManagerActivity_ViewBinding(PatientManagerActivity target) {
    // The activity's layout must be set before this, because views are searched under its decor
    // view.
    this(target, target.getWindow().getDecorView());
  }

  public PatientManagerActivity_ViewBinding(final PatientManagerActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException naming the field when the id is missing or the view
    // has another type, so binding fails as a whole instead of leaving some fields null.
    target.dataList = Utils.findRequiredViewAsType(source, R.id.data_list, "field 'dataList'", RecyclerView.class);
    // searchName gets no listener here; this binding reacts to nothing typed in it.
    target.searchName = Utils.findRequiredViewAsType(source, R.id.search_name, "field 'searchName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.layout_zhensuo, "field 'layoutZhensuo' and method 'onClick'");
    target.layoutZhensuo = Utils.castView(view, R.id.layout_zhensuo, "field 'layoutZhensuo'", ConstraintLayout.class);
    view7f090250 = view;
    // The debounced listener drops a click that comes before the previous debounced click's
    // re-enable step has run on the main thread, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_status, "field 'layoutStatus' and method 'onClick'");
    target.layoutStatus = Utils.castView(view, R.id.layout_status, "field 'layoutStatus'", ConstraintLayout.class);
    view7f090257 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_zhensuo = Utils.findRequiredViewAsType(source, R.id.tv_zhensuo, "field 'tv_zhensuo'", TextView.class);
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    // layout_select and selectlist are bound for the activity's use; nothing in this binding makes
    // them clickable.
    target.layout_select = Utils.findRequiredViewAsType(source, R.id.layout_select, "field 'layout_select'", ConstraintLayout.class);
    target.selectlist = Utils.findRequiredViewAsType(source, R.id.selectlist, "field 'selectlist'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.layout_back, "field 'layoutBack' and method 'onClick'");
    target.layoutBack = Utils.castView(view, R.id.layout_back, "field 'layoutBack'", ConstraintLayout.class);
    view7f09025e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // view_cover is kept as a plain View, and this binding attaches no listener to it.
    target.view_cover = Utils.findRequiredView(source, R.id.view_cover, "field 'view_cover'");
    target.layout_loading = Utils.findRequiredViewAsType(source, R.id.layout_loading, "field 'layout_loading'", ConstraintLayout.class);
    // The cast checks for AVLoadingIndicatorView, so a view of another type at this id makes
    // binding throw.
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", AVLoadingIndicatorView.class);
    target.tv_nodata = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'tv_nodata'", TextView.class);
  }

  @Override
  public void unbind() {
    PatientManagerActivity target = this.target;
    // Checked before anything changes, so a repeated call throws and leaves the activity's fields
    // as they were.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dataList = null;
    target.searchName = null;
    target.layoutZhensuo = null;
    target.layoutStatus = null;
    target.tv_zhensuo = null;
    target.tv_status = null;
    target.layout_select = null;
    target.selectlist = null;
    target.layoutBack = null;
    target.view_cover = null;
    target.layout_loading = null;
    target.loading = null;
    target.tv_nodata = null;

    // Listeners are removed through the stored views because the activity's fields were nulled
    // just above.
    view7f090250.setOnClickListener(null);
    view7f090250 = null;
    view7f090257.setOnClickListener(null);
    view7f090257 = null;
    view7f09025e.setOnClickListener(null);
    view7f09025e = null;
  }
}
