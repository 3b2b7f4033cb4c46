/*
 * Connects SeeDingHuoDanActivity's ButterKnife-annotated fields to their views and routes taps on
 * tv_sure to the activity's onClick. The one-argument constructor uses the window's decor view as
 * the root, and the two-argument constructor looks up each field's view by id under that root.
 * unbind reverses the work: it nulls every bound field, clears the click listener and detaches
 * from the activity, and it may run only once.
 */
package com.welnelio.controller.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnelio.controller.R;

public class SeeDingHuoDanActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind. A null value marks this binding as already
   * unbound.
   */
  private SeeDingHuoDanActivity target;

  /**
   * The tv_sure view is kept separately so that unbind can remove its click listener after the
   * target's fields have been nulled.
   */
  private View tvSureView;

  public SeeDingHuoDanActivity_ViewBinding(SeeDingHuoDanActivity target) {
    // Binds against the activity's whole window, so the layout has to be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public SeeDingHuoDanActivity_ViewBinding(final SeeDingHuoDanActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing under source or is not a TextView. The
    // description string names the field in that error.
    target.tvJiaozhiqiName = Utils.findRequiredViewAsType(source, R.id.tv_jiaozhiqi_name, "field 'tvJiaozhiqiName'", TextView.class);
    target.tv_jiaozhiqi_name2 = Utils.findRequiredViewAsType(source, R.id.tv_jiaozhiqi_name2, "field 'tv_jiaozhiqi_name2'", TextView.class);
    target.tv_blh2 = Utils.findRequiredViewAsType(source, R.id.tv_blh2, "field 'tv_blh2'", TextView.class);
    target.tvJiaozhiqiCount = Utils.findRequiredViewAsType(source, R.id.tv_jiaozhiqi_count, "field 'tvJiaozhiqiCount'", TextView.class);
    target.tvDanjia = Utils.findRequiredViewAsType(source, R.id.tv_danjia, "field 'tvDanjia'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tvCreateTime'", TextView.class);
    target.tvShoujianren = Utils.findRequiredViewAsType(source, R.id.tv_shoujianren, "field 'tvShoujianren'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvShengshiqu = Utils.findRequiredViewAsType(source, R.id.tv_shengshiqu, "field 'tvShengshiqu'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvFapiaoType = Utils.findRequiredViewAsType(source, R.id.tv_fapiao_type, "field 'tvFapiaoType'", TextView.class);
    View view;
    // tv_sure is looked up as a plain View first because it serves both as the tvSure field and as
    // the holder of the click listener. castView then checks its type for the field.
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onClick'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    tvSureView = view;
    // DebouncingOnClickListener ignores taps that follow too closely on an earlier one, so a quick
    // double tap opens only one dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    target.tv_dj = Utils.findRequiredViewAsType(source, R.id.tv_dj, "field 'tv_dj'", TextView.class);
    target.tv_jzqsl = Utils.findRequiredViewAsType(source, R.id.tv_jzqsl, "field 'tv_jzqsl'", TextView.class);
    target.tv_ddzt = Utils.findRequiredViewAsType(source, R.id.tv_ddzt, "field 'tv_ddzt'", TextView.class);
    target.tv_zjqxh = Utils.findRequiredViewAsType(source, R.id.tv_zjqxh, "field 'tv_zjqxh'", TextView.class);
    target.tv_zzbz = Utils.findRequiredViewAsType(source, R.id.tv_zzbz, "field 'tv_zzbz'", TextView.class);
    target.tv_beizhu = Utils.findRequiredViewAsType(source, R.id.tv_beizhu, "field 'tv_beizhu'", TextView.class);
    target.tv_sjr = Utils.findRequiredViewAsType(source, R.id.tv_sjr, "field 'tv_sjr'", TextView.class);
    target.tv_jxs = Utils.findRequiredViewAsType(source, R.id.tv_jxs, "field 'tv_jxs'", TextView.class);
    target.tv_agentname = Utils.findRequiredViewAsType(source, R.id.tv_agentname, "field 'tv_agentname'", TextView.class);
    target.tv_swbz = Utils.findRequiredViewAsType(source, R.id.tv_swbz, "field 'tv_swbz'", TextView.class);
    target.tv_swbeizhu = Utils.findRequiredViewAsType(source, R.id.tv_swbeizhu, "field 'tv_swbeizhu'", TextView.class);
  }

  @Override
  public void unbind() {
    SeeDingHuoDanActivity target = this.target;
    // A second unbind call fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is detached before the fields are cleared, so this binding holds no reference to the
    // activity afterwards.
    this.target = null;

    target.tvJiaozhiqiName = null;
    target.tv_jiaozhiqi_name2 = null;
    target.tv_blh2 = null;
    target.tvJiaozhiqiCount = null;
    target.tvDanjia = null;
    target.tvMoney = null;
    target.tv_status = null;
    target.tvCreateTime = null;
    target.tvShoujianren = null;
    target.tvPhone = null;
    target.tvShengshiqu = null;
    target.tvAddress = null;
    target.tvFapiaoType = null;
    target.tvSure = null;
    target.tv_dj = null;
    target.tv_jzqsl = null;
    target.tv_ddzt = null;
    target.tv_zjqxh = null;
    target.tv_zzbz = null;
    target.tv_beizhu = null;
    target.tv_sjr = null;
    target.tv_jxs = null;
    target.tv_agentname = null;
    target.tv_swbz = null;
    target.tv_swbeizhu = null;

    // The listener is removed so the view no longer references this binding or the activity
    // through the anonymous click handler.
    tvSureView.setOnClickListener(null);
    tvSureView = null;
  }
}
