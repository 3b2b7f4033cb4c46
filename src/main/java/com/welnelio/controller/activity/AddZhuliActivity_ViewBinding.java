/*
 * Binds AddZhuliActivity's fields to views found under a root view. Clicks on the clinic, date,
 * cancel and sure views go to target.onClick through debounced listeners. Those four views are
 * kept here so unbind() can remove their listeners; unbind() also nulls every bound field and
 * throws if it is called twice.
 */
package com.welnelio.controller.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aigestudio.wheelpicker.WheelPicker;
import com.welnelio.controller.R;

public class AddZhuliActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind() sets it to null, and that null is how a repeat call is
   * detected.
   */
  private AddZhuliActivity target;

  private View tvZhensuoView;

  private View tvDateView;

  private View tvCancelView;

  private View tvSureView;

  /**
   * Searches from the window's decor view, so the layout must already be set.
   * AddZhuliActivity.onCreate binds right after setContentView.
   */
  public AddZhuliActivity_ViewBinding(AddZhuliActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A missing id or a wrong view type throws IllegalStateException naming the field. The wp view
   * must be a WheelPicker for castView to accept it.
   */
  public AddZhuliActivity_ViewBinding(final AddZhuliActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_zhensuo, "field 'tvZhensuo' and method 'onClick'");
    target.tvZhensuo = Utils.castView(view, R.id.tv_zhensuo, "field 'tvZhensuo'", TextView.class);
    tvZhensuoView = view;
    // All four listeners call the same onClick, which switches on the view id to decide what
    // happens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", EditText.class);
    target.tvGender = Utils.findRequiredViewAsType(source, R.id.tv_gender, "field 'tvGender'", EditText.class);
    target.tvTelnum = Utils.findRequiredViewAsType(source, R.id.tv_telnum, "field 'tvTelnum'", EditText.class);
    target.editMima = Utils.findRequiredViewAsType(source, R.id.edit_mima, "field 'editMima'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_date, "field 'tvDate' and method 'onClick'");
    target.tvDate = Utils.castView(view, R.id.tv_date, "field 'tvDate'", TextView.class);
    tvDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.editMail = Utils.findRequiredViewAsType(source, R.id.edit_mail, "field 'editMail'", EditText.class);
    target.wheelPicker = Utils.findRequiredViewAsType(source, R.id.wp, "field 'wheelPicker'", WheelPicker.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClick'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onClick'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    tvSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Copies target into a local so the fields can still be cleared after this.target is nulled. A
   * second call finds null and throws.
   */
  @Override
  public void unbind() {
    AddZhuliActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvZhensuo = null;
    target.tvName = null;
    target.tvGender = null;
    target.tvTelnum = null;
    target.editMima = null;
    target.tvDate = null;
    target.editMail = null;
    target.wheelPicker = null;
    target.tvCancel = null;
    target.tvSure = null;

    // Each listener is removed before the view reference is dropped, so no view keeps the activity
    // reachable through its listener.
    tvZhensuoView.setOnClickListener(null);
    tvZhensuoView = null;
    tvDateView.setOnClickListener(null);
    tvDateView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvSureView.setOnClickListener(null);
    tvSureView = null;
  }
}
