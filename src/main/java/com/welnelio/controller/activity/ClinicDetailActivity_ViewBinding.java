/*
 * Wires ClinicDetailActivity's layout into its view fields and sends clicks on both action buttons
 * to the activity's onClick, then undoes this on unbind. The constructor looks up every view by id
 * inside a source view, casts it to the field's type and stores it on the target. Both buttons
 * share one onClick, so the activity has to tell them apart by the clicked view it receives. The
 * button views are also kept here because unbind nulls the target's fields before it detaches
 * their listeners. Binding has to happen after the layout is set, and unbind may run only once.
 */
package com.welnelio.controller.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnelio.controller.R;

public class ClinicDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value marks the bindings as already
   * cleared.
   */
  private ClinicDetailActivity target;

  /**
   * Kept apart from target.btnTongguo so unbind can still reach the view and detach its listener
   * after the target's field is cleared.
   */
  private View btnTongguoView;

  private View btnBohuiView;

  @UiThread
  public ClinicDetailActivity_ViewBinding(ClinicDetailActivity target) {
    // Searches the whole window's decor view, so the activity's content view must already be set
    // or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClinicDetailActivity_ViewBinding(final ClinicDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception naming the field when the id is absent or the view
    // has another type, so a layout missing any of these ids cannot be bound.
    target.tvClinic = Utils.findRequiredViewAsType(source, R.id.tv_clinic, "field 'tvClinic'", TextView.class);
    target.tvFrname = Utils.findRequiredViewAsType(source, R.id.tv_frname, "field 'tvFrname'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvYisheng = Utils.findRequiredViewAsType(source, R.id.tv_yisheng, "field 'tvYisheng'", TextView.class);
    target.tvSeedoctor = Utils.findRequiredViewAsType(source, R.id.tv_seedoctor, "field 'tvSeedoctor'", TextView.class);
    target.tvClinitel = Utils.findRequiredViewAsType(source, R.id.tv_clinitel, "field 'tvClinitel'", TextView.class);
    target.tvClinitelnum = Utils.findRequiredViewAsType(source, R.id.tv_clinitelnum, "field 'tvClinitelnum'", TextView.class);
    target.tv_zsname = Utils.findRequiredViewAsType(source, R.id.tv_zsname, "field 'tv_zsname'", TextView.class);
    target.layoyt_edit = Utils.findRequiredViewAsType(source, R.id.layoyt_edit, "field 'layoyt_edit'", ConstraintLayout.class);
    target.tv_clinitelnum_edit = Utils.findRequiredViewAsType(source, R.id.tv_clinitelnum_edit, "field 'tv_clinitelnum_edit'", EditText.class);
    target.tv_fzrname = Utils.findRequiredViewAsType(source, R.id.tv_fzrname, "field 'tv_fzrname'", TextView.class);
    target.tv_frmc = Utils.findRequiredViewAsType(source, R.id.tv_frmc, "field 'tv_frmc'", TextView.class);
    // The button is fetched untyped first so the same view can be cast into the field and also
    // given the click listener; the description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.btn_tongguo, "field 'btnTongguo' and method 'onClick'");
    target.btnTongguo = Utils.castView(view, R.id.btn_tongguo, "field 'btnTongguo'", Button.class);
    btnTongguoView = view;
    // The debouncing listener filters rapid repeat clicks before handing the clicked view to
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_bohui, "field 'btnBohui' and method 'onClick'");
    target.btnBohui = Utils.castView(view, R.id.btn_bohui, "field 'btnBohui'", Button.class);
    btnBohuiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.bottom = Utils.findRequiredViewAsType(source, R.id.bottom, "field 'bottom'", ConstraintLayout.class);
    target.layout_selectagent = Utils.findRequiredViewAsType(source, R.id.layout_selectagent, "field 'layout_selectagent'", ConstraintLayout.class);
    target.tv_select = Utils.findRequiredViewAsType(source, R.id.tv_select, "field 'tv_select'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClinicDetailActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvClinic = null;
    target.tvFrname = null;
    target.tvTime = null;
    target.tvAddress = null;
    target.tvYisheng = null;
    target.tvSeedoctor = null;
    target.tvClinitel = null;
    target.tvClinitelnum = null;
    target.tv_zsname = null;
    target.layoyt_edit = null;
    target.tv_clinitelnum_edit = null;
    target.tv_fzrname = null;
    target.tv_frmc = null;
    target.btnTongguo = null;
    target.btnBohui = null;
    target.bottom = null;
    target.layout_selectagent = null;
    target.tv_select = null;

    // Removing the listeners stops the buttons from holding the anonymous listeners, which
    // reference the activity.
    btnTongguoView.setOnClickListener(null);
    btnTongguoView = null;
    btnBohuiView.setOnClickListener(null);
    btnBohuiView = null;
  }
}
