/*
 * Binds the address-list screen's views into DefaultAddressActivity, sends taps on the back area
 * and the add button to its onClick, and releases them in unbind. Only the two clickable views are
 * kept here, because unbind must remove their listeners. unbind may run once and throws on a
 * second call.
 */
package com.welnelio.controller.activity.agent;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnelio.controller.R;
import com.wang.avi.AVLoadingIndicatorView;

public class DefaultAddressActivity_ViewBinding implements Unbinder {
  private DefaultAddressActivity target;

  private View rlBackClickView;

  private View btnAddClickView;

  public DefaultAddressActivity_ViewBinding(DefaultAddressActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public DefaultAddressActivity_ViewBinding(final DefaultAddressActivity target, View source) {
    this.target = target;

    // viewStatus is bound as a plain View, so no class check is made for it.
    target.viewStatus = Utils.findRequiredView(source, R.id.view_status, "field 'viewStatus'");
    View view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    rlBackClickView = view;
    // Debounced so that a quick repeat tap reaches onClick only once; both clickable views share
    // the activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.addressListview = Utils.findRequiredViewAsType(source, R.id.address_listview, "field 'addressListview'", RecyclerView.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", AVLoadingIndicatorView.class);
    target.tvNodata = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'tvNodata'", TextView.class);
    target.layoutLoading = Utils.findRequiredViewAsType(source, R.id.layout_loading, "field 'layoutLoading'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_add, "field 'btnAdd' and method 'onClick'");
    target.btnAdd = Utils.castView(view, R.id.btn_add, "field 'btnAdd'", Button.class);
    btnAddClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DefaultAddressActivity target = this.target;
    // target is nulled first, so a repeated unbind fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewStatus = null;
    target.rlBack = null;
    target.addressListview = null;
    target.loading = null;
    target.tvNodata = null;
    target.layoutLoading = null;
    target.btnAdd = null;

    // Removing the listeners drops the buttons' references to the activity.
    rlBackClickView.setOnClickListener(null);
    rlBackClickView = null;
    btnAddClickView.setOnClickListener(null);
    btnAddClickView = null;
  }
}
