/*
 * Binds a SelectAgentActivity to six required views and clears them again. The constructor finds
 * each view by id in the source hierarchy, checks its type, and assigns it to the matching field.
 * No listeners are set here; the activity attaches its own in onCreate. unbind may run once and
 * then nulls all six fields.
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
import butterknife.internal.Utils;

import com.welnelio.controller.R;
import com.wang.avi.AVLoadingIndicatorView;

public class SelectAgentActivity_ViewBinding implements Unbinder {
  private SelectAgentActivity target;

  @UiThread
  public SelectAgentActivity_ViewBinding(SelectAgentActivity target) {
    // With no explicit source, views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectAgentActivity_ViewBinding(SelectAgentActivity target, View source) {
    this.target = target;

    // Each lookup fails with its description string if the id is absent or the view has another
    // type.
    target.clinicListview = Utils.findRequiredViewAsType(source, R.id.clinic_listview, "field 'clinicListview'", RecyclerView.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", AVLoadingIndicatorView.class);
    target.tvNodata = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'tvNodata'", TextView.class);
    target.layoutLoading = Utils.findRequiredViewAsType(source, R.id.layout_loading, "field 'layoutLoading'", ConstraintLayout.class);
    target.search_name = Utils.findRequiredViewAsType(source, R.id.search_name, "field 'search_name'", EditText.class);
    target.layout_back = Utils.findRequiredViewAsType(source, R.id.layout_back, "field 'layout_back'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectAgentActivity target = this.target;
    // Calling unbind after the bindings are cleared throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clinicListview = null;
    target.loading = null;
    target.tvNodata = null;
    target.layoutLoading = null;
    target.search_name = null;
    target.layout_back = null;
  }
}
