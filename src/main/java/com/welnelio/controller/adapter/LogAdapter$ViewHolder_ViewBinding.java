/*
 * Binds the nine views of one LogAdapter row to the ViewHolder fields by id, and clears them all
 * on a single unbind call. Eight lookups also check the view type, and see_line is taken as a
 * plain View.
 */
package com.welnelio.controller.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welnelio.controller.R;

public class LogAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LogAdapter.ViewHolder target;

  public LogAdapter$ViewHolder_ViewBinding(LogAdapter.ViewHolder target, View source) {
    this.target = target;

    // Every lookup is required, so a row layout missing any of these ids makes construction throw.
    // A missing view is caught here rather than left null.
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tv_beizhu = Utils.findRequiredViewAsType(source, R.id.tv_beizhu, "field 'tv_beizhu'", TextView.class);
    target.tv_kuaidi = Utils.findRequiredViewAsType(source, R.id.tv_kuaidi, "field 'tv_kuaidi'", TextView.class);
    target.tv_seewuliu = Utils.findRequiredViewAsType(source, R.id.tv_seewuliu, "field 'tv_seewuliu'", TextView.class);
    // No type check is needed because the holder declares see_line as a plain View, which any
    // found view satisfies.
    target.see_line = Utils.findRequiredView(source, R.id.see_line, "field 'see_line'");
    target.iv_count = Utils.findRequiredViewAsType(source, R.id.iv_count, "field 'iv_count'", ImageView.class);
    target.tv_person = Utils.findRequiredViewAsType(source, R.id.tv_person, "field 'tv_person'", TextView.class);
  }

  @Override
  public void unbind() {
    LogAdapter.ViewHolder target = this.target;
    // The target is cleared before its fields, so a repeated unbind throws instead of nulling the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
    target.tvStatus = null;
    target.tvTime = null;
    target.tv_beizhu = null;
    target.tv_kuaidi = null;
    target.tv_seewuliu = null;
    target.see_line = null;
    target.iv_count = null;
    target.tv_person = null;
  }
}
