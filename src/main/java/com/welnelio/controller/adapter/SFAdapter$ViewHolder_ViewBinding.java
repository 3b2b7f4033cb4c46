/*
 * Binds the content, time and icon views of one SFAdapter row by id and type into the ViewHolder,
 * and clears them on a single unbind call.
 */
package com.welnelio.controller.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welnelio.controller.R;

public class SFAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SFAdapter.ViewHolder target;

  public SFAdapter$ViewHolder_ViewBinding(SFAdapter.ViewHolder target, View source) {
    this.target = target;

    // The lookups are required, so a row layout without any of these ids or types throws at bind
    // time.
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.iv_count = Utils.findRequiredViewAsType(source, R.id.iv_count, "field 'iv_count'", ImageView.class);
  }

  @Override
  public void unbind() {
    SFAdapter.ViewHolder target = this.target;
    // A null target means the bindings were already cleared, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
    target.tvTime = null;
    target.iv_count = null;
  }
}
