/*
 * Connects ModifySecretActivity's view fields to the views of its layout and sends clicks on the
 * back row and the save layout to the activity's onClick(View). The one-argument constructor binds
 * against the window's decor view, so it needs the content view to be set first. unbind clears
 * every field and both listeners, and it may run only once.
 */
package com.welnelio.controller.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnelio.controller.R;

public class ModifySecretActivity_ViewBinding implements Unbinder {
  private ModifySecretActivity target;

  /**
   * Keeps the back-row view so unbind can detach the listener that the constructor attaches to it.
   */
  private View view7f0903b6;

  private View view7f0902b7;

  public ModifySecretActivity_ViewBinding(ModifySecretActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ModifySecretActivity_ViewBinding(final ModifySecretActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from source, so a layout without rl_back fails
    // here rather than later on a null field.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    view7f0903b6 = view;
    // ButterKnife's DebouncingOnClickListener drops clicks that arrive right after an earlier one,
    // then calls doClick, which passes the clicked view to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.view_status = Utils.findRequiredView(source, R.id.view_status, "field 'view_status'");
    target.editOldsecret = Utils.findRequiredViewAsType(source, R.id.edit_oldsecret, "field 'editOldsecret'", EditText.class);
    target.editNewsecret = Utils.findRequiredViewAsType(source, R.id.edit_newsecret, "field 'editNewsecret'", EditText.class);
    target.editQuerensecret = Utils.findRequiredViewAsType(source, R.id.edit_querensecret, "field 'editQuerensecret'", EditText.class);
    view = Utils.findRequiredView(source, R.id.layout_save, "field 'layoutSave' and method 'onClick'");
    target.layoutSave = Utils.castView(view, R.id.layout_save, "field 'layoutSave'", ConstraintLayout.class);
    view7f0902b7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.layout_yuan = Utils.findRequiredViewAsType(source, R.id.layout_yuan, "field 'layout_yuan'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    ModifySecretActivity target = this.target;
    // The first call nulls target, so a second call throws here instead of clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlBack = null;
    target.view_status = null;
    target.editOldsecret = null;
    target.editNewsecret = null;
    target.editQuerensecret = null;
    target.layoutSave = null;
    target.layout_yuan = null;

    // Removing the anonymous listeners, which capture target, stops the two views from referring
    // to the activity after unbind.
    view7f0903b6.setOnClickListener(null);
    view7f0903b6 = null;
    view7f0902b7.setOnClickListener(null);
    view7f0902b7 = null;
  }
}
