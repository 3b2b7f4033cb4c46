/*
 * Connects a DoctorDetailActivity's fields to the views in its layout and sends clicks on four of
 * those views to the activity's onClick(View). The constructor looks up each view by id and stores
 * it in the matching field. It also keeps the four clickable views in its own fields. unbind
 * reverses this: it clears the activity's fields and removes the four listeners. The object binds
 * once and may be unbound once.
 */
package com.welnelio.controller.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnelio.controller.R;

public class DoctorDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by the first unbind call; a null value here means the
   * bindings are already gone.
   */
  private DoctorDetailActivity target;

  /**
   * This field and the three after it keep the clickable views (tv_seepic1, tv_seepic2,
   * btn_tongguo, btn_bohui in constructor order), so unbind can detach their listeners after the
   * activity's own fields are nulled.
   */
  private View view7f0801eb;

  private View view7f0801ef;

  private View view7f080106;

  private View view7f0800c5;

  public DoctorDetailActivity_ViewBinding(DoctorDetailActivity target) {
    // Uses the window's decor view as the search root, so the whole content tree is searched;
    // setContentView must already have run or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public DoctorDetailActivity_ViewBinding(final DoctorDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent from the source tree or the view is not the
    // requested class, so a layout change that drops one of these ids fails here rather than later
    // with a null field.
    target.ivYisheng = Utils.findRequiredViewAsType(source, R.id.iv_yisheng, "field 'ivYisheng'", ImageView.class);
    target.tvZhensuoName = Utils.findRequiredViewAsType(source, R.id.tv_zhensuo_name, "field 'tvZhensuoName'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvHuanzhe = Utils.findRequiredViewAsType(source, R.id.tv_huanzhe, "field 'tvHuanzhe'", TextView.class);
    target.tv_hz = Utils.findRequiredViewAsType(source, R.id.tv_hz, "field 'tv_hz'", TextView.class);
    target.phoneNum = Utils.findRequiredViewAsType(source, R.id.phone_num, "field 'phoneNum'", TextView.class);
    target.ivTouxiang = Utils.findRequiredViewAsType(source, R.id.iv_touxiang, "field 'ivTouxiang'", ImageView.class);
    target.tvGender = Utils.findRequiredViewAsType(source, R.id.tv_gender, "field 'tvGender'", TextView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
    target.tvZhicheng = Utils.findRequiredViewAsType(source, R.id.tv_zhicheng, "field 'tvZhicheng'", TextView.class);
    target.tvNianxian = Utils.findRequiredViewAsType(source, R.id.tv_nianxian, "field 'tvNianxian'", TextView.class);
    target.tvZhuanye = Utils.findRequiredViewAsType(source, R.id.tv_zhuanye, "field 'tvZhuanye'", TextView.class);
    target.tv_ysxx = Utils.findRequiredViewAsType(source, R.id.tv_ysxx, "field 'tv_ysxx'", TextView.class);
    target.tv_nx = Utils.findRequiredViewAsType(source, R.id.tv_nx, "field 'tv_nx'", TextView.class);
    target.tv_zy = Utils.findRequiredViewAsType(source, R.id.tv_zy, "field 'tv_zy'", TextView.class);
    target.tvWorktime = Utils.findRequiredViewAsType(source, R.id.tv_worktime, "field 'tvWorktime'", TextView.class);
    target.tvZhucetime = Utils.findRequiredViewAsType(source, R.id.tv_zhucetime, "field 'tvZhucetime'", TextView.class);
    target.ivFirst = Utils.findRequiredViewAsType(source, R.id.iv_first, "field 'ivFirst'", ImageView.class);
    // Clickable views are found once as a plain View, then cast, so the same reference can fill
    // the activity field, go into view7f0801eb and get the listener.
    view = Utils.findRequiredView(source, R.id.tv_seepic1, "field 'tvSeepic1' and method 'onClick'");
    target.tvSeepic1 = Utils.castView(view, R.id.tv_seepic1, "field 'tvSeepic1'", TextView.class);
    view7f0801eb = view;
    // Filters out repeat clicks that come in quick succession. All four listeners call the same
    // target.onClick and pass the clicked view, so the activity must tell them apart by the view
    // it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivSecond = Utils.findRequiredViewAsType(source, R.id.iv_second, "field 'ivSecond'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_seepic2, "field 'tvSeepic2' and method 'onClick'");
    target.tvSeepic2 = Utils.castView(view, R.id.tv_seepic2, "field 'tvSeepic2'", TextView.class);
    view7f0801ef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.layoutShenhe = Utils.findRequiredViewAsType(source, R.id.layout_shenhe, "field 'layoutShenhe'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_tongguo, "field 'btnTongguo' and method 'onClick'");
    target.btnTongguo = Utils.castView(view, R.id.btn_tongguo, "field 'btnTongguo'", Button.class);
    view7f080106 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_bohui, "field 'btnBohui' and method 'onClick'");
    target.btnBohui = Utils.castView(view, R.id.btn_bohui, "field 'btnBohui'", Button.class);
    view7f0800c5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.bottom = Utils.findRequiredViewAsType(source, R.id.bottom, "field 'bottom'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    DoctorDetailActivity target = this.target;
    // A second unbind finds target already null and throws instead of dereferencing nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the activity holds no view references after unbinding.
    target.ivYisheng = null;
    target.tvZhensuoName = null;
    target.tvName = null;
    target.tvHuanzhe = null;
    target.tv_hz = null;
    target.phoneNum = null;
    target.ivTouxiang = null;
    target.tvGender = null;
    target.tvAge = null;
    target.tvZhicheng = null;
    target.tvNianxian = null;
    target.tvZhuanye = null;
    target.tv_ysxx = null;
    target.tv_nx = null;
    target.tv_zy = null;
    target.tvWorktime = null;
    target.tvZhucetime = null;
    target.ivFirst = null;
    target.tvSeepic1 = null;
    target.ivSecond = null;
    target.tvSeepic2 = null;
    target.layoutShenhe = null;
    target.btnTongguo = null;
    target.btnBohui = null;
    target.bottom = null;

    // Removes the listeners that hold the activity through their closures over target.
    view7f0801eb.setOnClickListener(null);
    view7f0801eb = null;
    view7f0801ef.setOnClickListener(null);
    view7f0801ef = null;
    view7f080106.setOnClickListener(null);
    view7f080106 = null;
    view7f0800c5.setOnClickListener(null);
    view7f0800c5 = null;
  }
}
