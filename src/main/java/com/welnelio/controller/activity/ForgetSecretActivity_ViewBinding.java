/*
 * Connects ForgetSecretActivity's annotated fields to views under a root view and routes clicks on
 * its two buttons to target.onClick. The constructor looks up each view once and keeps the two
 * clickable views so unbind can detach their listeners. unbind then nulls every field and may be
 * called only once.
 */
package com.welnelio.controller.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnelio.controller.R;

public class ForgetSecretActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value marks the bindings as already
   * cleared.
   */
  private ForgetSecretActivity target;

  private View view7f090098;

  private View view7f0900af;

  public ForgetSecretActivity_ViewBinding(ForgetSecretActivity target) {
    // With no root given, lookups start from the window's decor view, so the activity's content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ForgetSecretActivity_ViewBinding(final ForgetSecretActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception naming the field when the id is absent, or for the
    // AsType variants when the view has the wrong type, instead of leaving the field null.
    target.viewStatus = Utils.findRequiredView(source, R.id.view_status, "field 'viewStatus'");
    target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    target.layoutTop = Utils.findRequiredViewAsType(source, R.id.layout_top, "field 'layoutTop'", ConstraintLayout.class);
    target.editName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'editName'", EditText.class);
    target.editNew = Utils.findRequiredViewAsType(source, R.id.edit_new, "field 'editNew'", EditText.class);
    target.editConfirm = Utils.findRequiredViewAsType(source, R.id.edit_confirm, "field 'editConfirm'", EditText.class);
    target.editYanzheng = Utils.findRequiredViewAsType(source, R.id.edit_yanzheng, "field 'editYanzheng'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_getcheck, "field 'btnGetcheck' and method 'onClick'");
    target.btnGetcheck = Utils.castView(view, R.id.btn_getcheck, "field 'btnGetcheck'", Button.class);
    view7f090098 = view;
    // DebouncingOnClickListener filters rapid repeated clicks before forwarding to the activity,
    // and both buttons share the same onClick, which tells them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sure, "field 'btn_sure' and method 'onClick'");
    target.btn_sure = Utils.castView(view, R.id.btn_sure, "field 'btn_sure'", Button.class);
    view7f0900af = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ForgetSecretActivity target = this.target;
    // A second call throws instead of silently clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewStatus = null;
    target.rlBack = null;
    target.layoutTop = null;
    target.editName = null;
    target.editNew = null;
    target.editConfirm = null;
    target.editYanzheng = null;
    target.btnGetcheck = null;
    target.btn_sure = null;

    // Removing the listeners drops the anonymous listeners' references to the activity.
    view7f090098.setOnClickListener(null);
    view7f090098 = null;
    view7f0900af.setOnClickListener(null);
    view7f0900af = null;
  }
}
