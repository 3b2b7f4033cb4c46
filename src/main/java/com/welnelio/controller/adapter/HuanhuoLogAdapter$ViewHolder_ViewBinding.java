/*
 * Looks up each view of one HuanhuoLogAdapter row by its id and stores it in the matching
 * ViewHolder field, then clears those fields on unbind. The constructor fills the holder, and
 * unbind may run only once because it drops the stored target.
 */
package com.welnelio.controller.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welnelio.controller.R;

public class HuanhuoLogAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HuanhuoLogAdapter.ViewHolder target;

  public HuanhuoLogAdapter$ViewHolder_ViewBinding(HuanhuoLogAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required: if the row layout lacks the id or the view has another type,
    // ButterKnife throws here instead of leaving a null field for getView to fail on later.
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tv_person = Utils.findRequiredViewAsType(source, R.id.tv_person, "field 'tv_person'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tv_beizhu = Utils.findRequiredViewAsType(source, R.id.tv_beizhu, "field 'tv_beizhu'", TextView.class);
    target.iv_count = Utils.findRequiredViewAsType(source, R.id.iv_count, "field 'iv_count'", ImageView.class);
  }

  @Override
  public void unbind() {
    HuanhuoLogAdapter.ViewHolder target = this.target;
    // A null target means unbind has already run, so a second call fails at once rather than doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
    target.tv_person = null;
    target.tvTime = null;
    target.tv_beizhu = null;
    target.iv_count = null;
  }
}
