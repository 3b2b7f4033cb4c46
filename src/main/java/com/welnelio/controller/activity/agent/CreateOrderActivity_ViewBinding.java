/*
 * Binds the create-order screen's views to fields of a CreateOrderActivity, routes taps on the
 * sure and abandon buttons to its onClick, and undoes all of this on unbind. The constructor looks
 * up each id under a root view and stores the result directly in the activity's fields, so those
 * fields are usable only after construction and until unbind. Only the two button views are also
 * kept here, because unbind must detach their click listeners; the other lookups leave no state in
 * this object. unbind may run once, and a second call throws.
 */
package com.welnelio.controller.activity.agent;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnelio.controller.R;

public class CreateOrderActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets it to null, which is how a repeated unbind
   * is detected.
   */
  private CreateOrderActivity target;

  /**
   * Kept only so unbind can remove the click listener installed on this button.
   */
  private View sureClickView;

  private View abandonClickView;

  /**
   * Uses the window's decor view as the search root, so every id is looked up across the whole
   * activity window. The content view must already be set, or the lookups fail.
   */
  public CreateOrderActivity_ViewBinding(CreateOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CreateOrderActivity_ViewBinding(final CreateOrderActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent under the root or the view is not of the
    // given class. The exception message includes the quoted field description.
    target.tvJiaozhiqiZount = Utils.findRequiredViewAsType(source, R.id.tv_jiaozhiqi_zount, "field 'tvJiaozhiqiZount'", TextView.class);
    target.tvJiaozhiqiName = Utils.findRequiredViewAsType(source, R.id.tv_jiaozhiqi_name, "field 'tvJiaozhiqiName'", TextView.class);
    target.tvJiaozhiqiType = Utils.findRequiredViewAsType(source, R.id.tv_jiaozhiqi_type, "field 'tvJiaozhiqiType'", TextView.class);
    target.tvZongjine = Utils.findRequiredViewAsType(source, R.id.tv_zongjine, "field 'tvZongjine'", TextView.class);
    target.layoutDingdanInfo = Utils.findRequiredViewAsType(source, R.id.layout_dingdan_info, "field 'layoutDingdanInfo'", ConstraintLayout.class);
    target.tvShoujianrenName = Utils.findRequiredViewAsType(source, R.id.tv_shoujianren_name, "field 'tvShoujianrenName'", EditText.class);
    target.layoutShoujianren = Utils.findRequiredViewAsType(source, R.id.layout_shoujianren, "field 'layoutShoujianren'", ConstraintLayout.class);
    target.tvTelNum = Utils.findRequiredViewAsType(source, R.id.tv_tel_num, "field 'tvTelNum'", EditText.class);
    target.tvShengshiqu = Utils.findRequiredViewAsType(source, R.id.tv_shengshiqu, "field 'tvShengshiqu'", TextView.class);
    target.layoutAddress = Utils.findRequiredViewAsType(source, R.id.layout_address, "field 'layoutAddress'", ConstraintLayout.class);
    target.tvDetailAddress = Utils.findRequiredViewAsType(source, R.id.tv_detail_address, "field 'tvDetailAddress'", EditText.class);
    target.layoutDetail = Utils.findRequiredViewAsType(source, R.id.layout_detail, "field 'layoutDetail'", ConstraintLayout.class);
    target.layoutShouhuo = Utils.findRequiredViewAsType(source, R.id.layout_shouhuo, "field 'layoutShouhuo'", ConstraintLayout.class);
    target.tvDefaultaddress = Utils.findRequiredViewAsType(source, R.id.tv_defaultaddress, "field 'tvDefaultaddress'", TextView.class);
    target.tvFapiaoType = Utils.findRequiredViewAsType(source, R.id.tv_fapiao_type, "field 'tvFapiaoType'", TextView.class);
    target.layoutFapiao = Utils.findRequiredViewAsType(source, R.id.layout_fapiao, "field 'layoutFapiao'", ConstraintLayout.class);
    // The button is first found as a plain view so that one instance can be cast into the field,
    // remembered for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.sure, "field 'sure' and method 'onClick'");
    target.sure = Utils.castView(view, R.id.sure, "field 'sure'", Button.class);
    sureClickView = view;
    // The debouncing listener drops a click that arrives before the previous debounced click has
    // been handled, so a fast double tap on this button reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.abandon, "field 'abandon' and method 'onClick'");
    target.abandon = Utils.castView(view, R.id.abandon, "field 'abandon'", Button.class);
    abandonClickView = view;
    // Shares the activity's single onClick with the sure button; the handler tells them apart by
    // the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.layout_tip = Utils.findRequiredViewAsType(source, R.id.layout_tip, "field 'layout_tip'", ConstraintLayout.class);
    target.iv_direction = Utils.findRequiredViewAsType(source, R.id.iv_direction, "field 'iv_direction'", ImageView.class);
    target.tv_caseid = Utils.findRequiredViewAsType(source, R.id.tv_caseid, "field 'tv_caseid'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_gender = Utils.findRequiredViewAsType(source, R.id.tv_gender, "field 'tv_gender'", TextView.class);
    target.tv_doctor = Utils.findRequiredViewAsType(source, R.id.tv_doctor, "field 'tv_doctor'", TextView.class);
    target.tv_clinic = Utils.findRequiredViewAsType(source, R.id.tv_clinic, "field 'tv_clinic'", TextView.class);
  }

  @Override
  public void unbind() {
    CreateOrderActivity target = this.target;
    // target is cleared before the fields are nulled, so a second call hits this check instead of
    // touching the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvJiaozhiqiZount = null;
    target.tvJiaozhiqiName = null;
    target.tvJiaozhiqiType = null;
    target.tvZongjine = null;
    target.layoutDingdanInfo = null;
    target.tvShoujianrenName = null;
    target.layoutShoujianren = null;
    target.tvTelNum = null;
    target.tvShengshiqu = null;
    target.layoutAddress = null;
    target.tvDetailAddress = null;
    target.layoutDetail = null;
    target.layoutShouhuo = null;
    target.tvDefaultaddress = null;
    target.tvFapiaoType = null;
    target.layoutFapiao = null;
    target.sure = null;
    target.abandon = null;
    target.layout_tip = null;
    target.iv_direction = null;
    target.tv_caseid = null;
    target.tv_name = null;
    target.tv_gender = null;
    target.tv_doctor = null;
    target.tv_clinic = null;

    // The listeners are removed so the buttons no longer reference the activity after unbinding.
    sureClickView.setOnClickListener(null);
    sureClickView = null;
    abandonClickView.setOnClickListener(null);
    abandonClickView = null;
  }
}
