/*
 * Connects a CaseListActivity's fields to views found under a root view and sends clicks on six of
 * those views to the activity's onClick. The binding happens once, in the constructor. unbind then
 * clears the fields and detaches the listeners. unbind can run only once, because the target
 * reference is nulled on the first call.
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

import com.google.android.material.tabs.TabLayout;
import com.welnelio.controller.R;
import com.wang.avi.AVLoadingIndicatorView;

public class CaseListActivity_ViewBinding implements Unbinder {
  private CaseListActivity target;

  /**
   * Views that carry a click listener are kept here so that unbind can remove their listeners
   * after the target's fields have been cleared.
   */
  private View layoutBackView;

  private View tvHandleView;

  private View tvConfirmView;

  private View tvComleteView;

  private View tvAllView;

  private View layoutSelectView;

  /**
   * Uses the window's decor view as the search root, so it must run after the activity's content
   * view has been set.
   */
  public CaseListActivity_ViewBinding(CaseListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CaseListActivity_ViewBinding(final CaseListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not found; the description string names the field and
    // method in that error message.
    view = Utils.findRequiredView(source, R.id.layout_back, "field 'layoutBack' and method 'onClick'");
    target.layoutBack = Utils.castView(view, R.id.layout_back, "field 'layoutBack'", ConstraintLayout.class);
    layoutBackView = view;
    // The debouncing listener drops a further click until the current one has been handled, and
    // every clickable view forwards to the same target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no click handler are found and cast in one step and are not kept in a local
    // field.
    target.searchName = Utils.findRequiredViewAsType(source, R.id.search_name, "field 'searchName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_handle, "field 'tvHandle' and method 'onClick'");
    target.tvHandle = Utils.castView(view, R.id.tv_handle, "field 'tvHandle'", TextView.class);
    tvHandleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onClick'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_comlete, "field 'tvComlete' and method 'onClick'");
    target.tvComlete = Utils.castView(view, R.id.tv_comlete, "field 'tvComlete'", TextView.class);
    tvComleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_all, "field 'tvAll' and method 'onClick'");
    target.tvAll = Utils.castView(view, R.id.tv_all, "field 'tvAll'", TextView.class);
    tvAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // A wrong view type for any required id makes the cast fail during construction, before the
    // activity can use the field.
    target.dataList = Utils.findRequiredViewAsType(source, R.id.data_list, "field 'dataList'", RecyclerView.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", AVLoadingIndicatorView.class);
    target.layout_loading = Utils.findRequiredViewAsType(source, R.id.layout_loading, "field 'layout_loading'", ConstraintLayout.class);
    target.tv_nodata = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'tv_nodata'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_select, "field 'layoutSelect' and method 'onClick'");
    target.layoutSelect = Utils.castView(view, R.id.layout_select, "field 'layoutSelect'", ConstraintLayout.class);
    layoutSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.layout_tab = Utils.findRequiredViewAsType(source, R.id.layout_tab, "field 'layout_tab'", TabLayout.class);
    target.layout_text = Utils.findRequiredViewAsType(source, R.id.layout_text, "field 'layout_text'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    // The target is read and then nulled first, so a second unbind hits the null check and throws
    // instead of clearing twice.
    CaseListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutBack = null;
    target.searchName = null;
    target.tvHandle = null;
    target.tvConfirm = null;
    target.tvComlete = null;
    target.tvAll = null;
    target.dataList = null;
    target.loading = null;
    target.layout_loading = null;
    target.tv_nodata = null;
    target.layoutSelect = null;
    target.layout_tab = null;
    target.layout_text = null;

    // Listeners are detached after the fields are cleared, using the kept view references rather
    // than the target's fields.
    layoutBackView.setOnClickListener(null);
    layoutBackView = null;
    tvHandleView.setOnClickListener(null);
    tvHandleView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
    tvComleteView.setOnClickListener(null);
    tvComleteView = null;
    tvAllView.setOnClickListener(null);
    tvAllView = null;
    layoutSelectView.setOnClickListener(null);
    layoutSelectView = null;
  }
}
