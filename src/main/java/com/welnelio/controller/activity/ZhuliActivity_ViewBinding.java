/*
 * ButterKnife binding for ZhuliActivity: the constructor looks up the list, the loading indicator,
 * the no-data text, the loading layout and the add button by id. It casts each one to its field's
 * type and fails, naming the quoted field, if one is missing. unbind nulls the same five fields
 * and can run only once.
 */
package com.welnelio.controller.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welnelio.controller.R;
import com.wang.avi.AVLoadingIndicatorView;

public class ZhuliActivity_ViewBinding implements Unbinder {
  private ZhuliActivity target;

  @UiThread
  public ZhuliActivity_ViewBinding(ZhuliActivity target) {
    // Falls back to the activity's decor view as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZhuliActivity_ViewBinding(ZhuliActivity target, View source) {
    this.target = target;

    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", RecyclerView.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", AVLoadingIndicatorView.class);
    target.tvNodata = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'tvNodata'", TextView.class);
    target.layoutLoading = Utils.findRequiredViewAsType(source, R.id.layout_loading, "field 'layoutLoading'", ConstraintLayout.class);
    target.btn_add = Utils.findRequiredViewAsType(source, R.id.btn_add, "field 'btn_add'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZhuliActivity target = this.target;
    // target is null after the first unbind, so a second call throws instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listview = null;
    target.loading = null;
    target.tvNodata = null;
    target.layoutLoading = null;
    target.btn_add = null;
  }
}
