/*
 * Binds each @BindView field of SureDinghuoDanActivity to its view and wires tv_sure to onClick,
 * then clears them all again in unbind. The one-argument constructor searches the window's decor
 * view, so setContentView must already have run. findRequiredViewAsType fails when an id is
 * missing or its view is of another type, so layout and field types must match. unbind nulls every
 * bound field and removes the click listener, and calling it a second time throws.
 */
package com.welnelio.controller.activity.business;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnelio.controller.R;

public class SureDinghuoDanActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. unbind sets it to null, which is how a repeated unbind is
   * detected.
   */
  private SureDinghuoDanActivity target;

  /**
   * Holds the tv_sure view apart from target.tvSure, so unbind can still remove the listener after
   * the activity's fields are nulled.
   */
  private View tvSureView;

  public SureDinghuoDanActivity_ViewBinding(SureDinghuoDanActivity target) {
    // Uses the whole window as the search root, so every bound id must be in the content already
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public SureDinghuoDanActivity_ViewBinding(final SureDinghuoDanActivity target, View source) {
    this.target = target;

    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    target.tvJiaozhiqiName = Utils.findRequiredViewAsType(source, R.id.tv_jiaozhiqi_name, "field 'tvJiaozhiqiName'", TextView.class);
    target.tvJiaozhiqiName2 = Utils.findRequiredViewAsType(source, R.id.tv_jiaozhiqi_name2, "field 'tvJiaozhiqiName2'", TextView.class);
    target.tv_blh2 = Utils.findRequiredViewAsType(source, R.id.tv_blh2, "field 'tv_blh2'", TextView.class);
    target.tvJiaozhiqiCount = Utils.findRequiredViewAsType(source, R.id.tv_jiaozhiqi_count, "field 'tvJiaozhiqiCount'", TextView.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tvCreateTime'", TextView.class);
    target.tvShoujianren = Utils.findRequiredViewAsType(source, R.id.tv_shoujianren, "field 'tvShoujianren'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tv_clinicname = Utils.findRequiredViewAsType(source, R.id.tv_clinicname, "field 'tv_clinicname'", TextView.class);
    target.tvShengshiqu = Utils.findRequiredViewAsType(source, R.id.tv_shengshiqu, "field 'tvShengshiqu'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvFapiaoType = Utils.findRequiredViewAsType(source, R.id.tv_fapiao_type, "field 'tvFapiaoType'", TextView.class);
    target.editDanjia = Utils.findRequiredViewAsType(source, R.id.edit_danjia, "field 'editDanjia'", EditText.class);
    target.tvZje = Utils.findRequiredViewAsType(source, R.id.tv_zje, "field 'tvZje'", TextView.class);
    View view;
    // tv_sure is looked up once and serves both the field and the listener. The message names both
    // uses, so a missing view reports either one.
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onClick'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    tvSureView = view;
    // The debouncing listener ignores further clicks until the current one has been handled on the
    // main thread, so a fast double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.tv_agentname = Utils.findRequiredViewAsType(source, R.id.tv_agentname, "field 'tv_agentname'", TextView.class);
    target.tv_isvip = Utils.findRequiredViewAsType(source, R.id.tv_isvip, "field 'tv_isvip'", TextView.class);
    target.tv_bohui = Utils.findRequiredViewAsType(source, R.id.tv_bohui, "field 'tv_bohui'", TextView.class);
    target.layout_bottom = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'layout_bottom'", ConstraintLayout.class);
    target.tv_zongjine = Utils.findRequiredViewAsType(source, R.id.tv_zongjine, "field 'tv_zongjine'", TextView.class);
    target.tv_zjet = Utils.findRequiredViewAsType(source, R.id.tv_zjet, "field 'tv_zjet'", TextView.class);
    target.tv_note = Utils.findRequiredViewAsType(source, R.id.tv_note, "field 'tv_note'", TextView.class);
    target.tv_notedetail = Utils.findRequiredViewAsType(source, R.id.tv_notedetail, "field 'tv_notedetail'", TextView.class);
    target.tv_center_beizhu = Utils.findRequiredViewAsType(source, R.id.tv_center_beizhu, "field 'tv_center_beizhu'", TextView.class);
    target.tv_center_beizhu_content = Utils.findRequiredViewAsType(source, R.id.tv_center_beizhu_content, "field 'tv_center_beizhu_content'", TextView.class);
    target.tv_center_f = Utils.findRequiredViewAsType(source, R.id.tv_center_f, "field 'tv_center_f'", TextView.class);
    target.tv_center_beizhu_fcontent = Utils.findRequiredViewAsType(source, R.id.tv_center_beizhu_fcontent, "field 'tv_center_beizhu_fcontent'", TextView.class);
    target.edit_s2g = Utils.findRequiredViewAsType(source, R.id.edit_s2g, "field 'edit_s2g'", EditText.class);
  }

  @Override
  public void unbind() {
    SureDinghuoDanActivity target = this.target;
    // The target is nulled first, so a second unbind fails here instead of clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvInfo = null;
    target.tvJiaozhiqiName = null;
    target.tvJiaozhiqiName2 = null;
    target.tv_blh2 = null;
    target.tvJiaozhiqiCount = null;
    target.tvCreateTime = null;
    target.tvShoujianren = null;
    target.tvPhone = null;
    target.tv_clinicname = null;
    target.tvShengshiqu = null;
    target.tvAddress = null;
    target.tvFapiaoType = null;
    target.editDanjia = null;
    target.tvZje = null;
    target.tvSure = null;
    target.tv_agentname = null;
    target.tv_isvip = null;
    target.tv_bohui = null;
    target.layout_bottom = null;
    target.tv_zongjine = null;
    target.tv_zjet = null;
    target.tv_note = null;
    target.tv_notedetail = null;
    target.tv_center_beizhu = null;
    target.tv_center_beizhu_content = null;
    target.tv_center_f = null;
    target.tv_center_beizhu_fcontent = null;
    target.edit_s2g = null;

    // Removing the listener drops the view's reference to the activity held by the anonymous
    // listener.
    tvSureView.setOnClickListener(null);
    tvSureView = null;
  }
}
