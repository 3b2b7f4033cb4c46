/*
 * Binds BandSaleActivity's listview field to the required RecyclerView found by id in a source
 * view, which defaults to the window's decor view, and clears that field on unbind; a second
 * unbind throws IllegalStateException.
 */
package com.welnelio.controller.activity.business;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welnelio.controller.R;

public class BandSaleActivity_ViewBinding implements Unbinder {
  private BandSaleActivity target;

  public BandSaleActivity_ViewBinding(BandSaleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BandSaleActivity_ViewBinding(BandSaleActivity target, View source) {
    this.target = target;

    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BandSaleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listview = null;
  }
}
