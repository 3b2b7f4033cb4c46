/*
 * Connects AgentListActivity's six @BindView fields to their views by id and clears them again.
 * The one-argument constructor searches the window's decor view, and the other searches any given
 * root. findRequiredViewAsType throws if an id is missing or has another type, so binding fails at
 * once instead of leaving a null field. unbind nulls the fields and the target, and a second call
 * throws IllegalStateException.
 */
package com.welnelio.controller;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wang.avi.AVLoadingIndicatorView;

public class AgentListActivity_ViewBinding implements Unbinder {
  private AgentListActivity target;

  public AgentListActivity_ViewBinding(AgentListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AgentListActivity_ViewBinding(AgentListActivity target, View source) {
    this.target = target;

    target.layoutBack = Utils.findRequiredViewAsType(source, R.id.layout_back, "field 'layoutBack'", ConstraintLayout.class);
    target.searchName = Utils.findRequiredViewAsType(source, R.id.search_name, "field 'searchName'", EditText.class);
    target.clinicListview = Utils.findRequiredViewAsType(source, R.id.clinic_listview, "field 'clinicListview'", RecyclerView.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", AVLoadingIndicatorView.class);
    target.tvNodata = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'tvNodata'", TextView.class);
    target.layoutLoading = Utils.findRequiredViewAsType(source, R.id.layout_loading, "field 'layoutLoading'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    AgentListActivity target = this.target;
    // target is cleared on the first call, so a null here means the bindings were already
    // released.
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
