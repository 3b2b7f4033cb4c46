/*
 * Connects an AddDingDanActivity to the views in its layout and later disconnects it. The
 * constructor looks up each view by resource id and stores it in the matching activity field. For
 * six of those views it also installs a debounced listener that forwards every click to the
 * activity's single onClick, which therefore has to tell the sources apart by view id. Those six
 * views are also kept in this binding so that unbind can remove their listeners, and unbind may
 * run only once per binding.
 */
package com.welnelio.controller.activity.agent;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnelio.controller.R;

public class AddDingDanActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind and null afterwards; unbind uses that null to detect a repeated call.
   */
  private AddDingDanActivity target;

  /**
   * Each ...ClickView field keeps the view that received a listener, so unbind can clear that
   * listener without looking the view up again.
   */
  private View productLayoutClickView;
  private View addressLayoutClickView;
  private View defaultTVClickView;
  private View billLayoutClickView;
  private View paymentVoucherLayoutClickView;
  private View btnAddDingdanClickView;

  public AddDingDanActivity_ViewBinding(AddDingDanActivity target) {
    // Searches from the window's decor view, so this must run after the activity has set its
    // content view; before that, the required lookups find nothing and throw.
    this(target, target.getWindow().getDecorView());
  }

  public AddDingDanActivity_ViewBinding(AddDingDanActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException naming the field when the id is absent
    // from source or the view has another type, so a layout mismatch shows up at bind time rather
    // than as a later null field.
    target.produceWarnTV = Utils.findRequiredViewAsType(source, R.id.produceWarnTV, "field 'produceWarnTV'", TextView.class);
    target.productSelectTV = Utils.findRequiredViewAsType(source, R.id.productSelectTV, "field 'productSelectTV'", TextView.class);
    View view;
    // For clickable views the lookup and cast are split so the raw View can be kept for the
    // listener. The description names both the field and the onClick method, so a failure message
    // says which binding broke.
    view = Utils.findRequiredView(source, R.id.productLayout, "field 'productLayout' and method 'onClick'");
    target.productLayout = Utils.castView(view, R.id.productLayout, "field 'productLayout'", ConstraintLayout.class);
    productLayoutClickView = view;
    // DebouncingOnClickListener drops clicks that arrive before the main thread has handled the
    // previous one, so a quick double tap on this layout reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Each listener passes the clicked view itself, and onClick receives the same call from
        // all six views; adding a clickable view means handling its id there too.
        target.onClick(p0);
      }
    });
    target.productTypeList = Utils.findRequiredViewAsType(source, R.id.product_type_list, "field 'productTypeList'", RecyclerView.class);
    target.totleTV = Utils.findRequiredViewAsType(source, R.id.totleTV, "field 'totleTV'", TextView.class);
    target.totleLayout = Utils.findRequiredViewAsType(source, R.id.totleLayout, "field 'totleLayout'", ConstraintLayout.class);
    target.infoTV = Utils.findRequiredViewAsType(source, R.id.infoTV, "field 'infoTV'", TextView.class);
    target.nameWarnTV = Utils.findRequiredViewAsType(source, R.id.nameWarnTV, "field 'nameWarnTV'", TextView.class);
    target.nameTV = Utils.findRequiredViewAsType(source, R.id.nameTV, "field 'nameTV'", TextView.class);
    target.nameLayout = Utils.findRequiredViewAsType(source, R.id.nameLayout, "field 'nameLayout'", ConstraintLayout.class);
    target.phoneWarnTV = Utils.findRequiredViewAsType(source, R.id.phoneWarnTV, "field 'phoneWarnTV'", TextView.class);
    target.phoneTV = Utils.findRequiredViewAsType(source, R.id.phoneTV, "field 'phoneTV'", TextView.class);
    target.phoneLayout = Utils.findRequiredViewAsType(source, R.id.phoneLayout, "field 'phoneLayout'", ConstraintLayout.class);
    target.addressWarnTV = Utils.findRequiredViewAsType(source, R.id.addressWarnTV, "field 'addressWarnTV'", TextView.class);
    target.addressTV = Utils.findRequiredViewAsType(source, R.id.addressTV, "field 'addressTV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.addressLayout, "field 'addressLayout' and method 'onClick'");
    target.addressLayout = Utils.castView(view, R.id.addressLayout, "field 'addressLayout'", ConstraintLayout.class);
    addressLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.destinaitonWarnTV = Utils.findRequiredViewAsType(source, R.id.destinaitonWarnTV, "field 'destinaitonWarnTV'", TextView.class);
    target.destinationTV = Utils.findRequiredViewAsType(source, R.id.destinationTV, "field 'destinationTV'", TextView.class);
    target.destinaitonLayout = Utils.findRequiredViewAsType(source, R.id.destinaitonLayout, "field 'destinaitonLayout'", ConstraintLayout.class);
    // defaultTV is cast to TextView rather than ConstraintLayout, but it is wired to onClick in
    // the same way as the layouts.
    view = Utils.findRequiredView(source, R.id.defaultTV, "field 'defaultTV' and method 'onClick'");
    target.defaultTV = Utils.castView(view, R.id.defaultTV, "field 'defaultTV'", TextView.class);
    defaultTVClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.billWarnTV = Utils.findRequiredViewAsType(source, R.id.billWarnTV, "field 'billWarnTV'", TextView.class);
    target.billSelectTV = Utils.findRequiredViewAsType(source, R.id.billSelectTV, "field 'billSelectTV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.billLayout, "field 'billLayout' and method 'onClick'");
    target.billLayout = Utils.castView(view, R.id.billLayout, "field 'billLayout'", ConstraintLayout.class);
    billLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.paymentVoucherWarnTV = Utils.findRequiredViewAsType(source, R.id.paymentVoucherWarnTV, "field 'paymentVoucherWarnTV'", TextView.class);
    target.paymentVoucherSelectTV = Utils.findRequiredViewAsType(source, R.id.paymentVoucherSelectTV, "field 'paymentVoucherSelectTV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.paymentVoucherLayout, "field 'paymentVoucherLayout' and method 'onClick'");
    target.paymentVoucherLayout = Utils.castView(view, R.id.paymentVoucherLayout, "field 'paymentVoucherLayout'", ConstraintLayout.class);
    paymentVoucherLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.remarksET = Utils.findRequiredViewAsType(source, R.id.remarksET, "field 'remarksET'", EditText.class);
    target.remarksLayout = Utils.findRequiredViewAsType(source, R.id.remarksLayout, "field 'remarksLayout'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_add_dingdan, "field 'btnAddDingdan' and method 'onClick'");
    target.btnAddDingdan = Utils.castView(view, R.id.btn_add_dingdan, "field 'btnAddDingdan'", TextView.class);
    btnAddDingdanClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.layoutAdd = Utils.findRequiredViewAsType(source, R.id.layout_add, "field 'layoutAdd'", ConstraintLayout.class);
    target.iv_direction = Utils.findRequiredViewAsType(source, R.id.iv_direction, "field 'iv_direction'", ImageView.class);
  }

  @Override
  public void unbind() {
    AddDingDanActivity target = this.target;
    // A second unbind finds target already null and throws, so the owner must call it exactly once
    // per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the binding stops holding the activity even if a
    // later step throws.
    this.target = null;

    // Nulling the view fields drops the activity's references to the layout; any activity code
    // that touches these fields after unbind sees null.
    target.produceWarnTV = null;
    target.productSelectTV = null;
    target.productLayout = null;
    target.productTypeList = null;
    target.totleTV = null;
    target.totleLayout = null;
    target.infoTV = null;
    target.nameWarnTV = null;
    target.nameTV = null;
    target.nameLayout = null;
    target.phoneWarnTV = null;
    target.phoneTV = null;
    target.phoneLayout = null;
    target.addressWarnTV = null;
    target.addressTV = null;
    target.addressLayout = null;
    target.destinaitonWarnTV = null;
    target.destinationTV = null;
    target.destinaitonLayout = null;
    target.defaultTV = null;
    target.billWarnTV = null;
    target.billSelectTV = null;
    target.billLayout = null;
    target.paymentVoucherWarnTV = null;
    target.paymentVoucherSelectTV = null;
    target.paymentVoucherLayout = null;
    target.remarksET = null;
    target.remarksLayout = null;
    target.btnAddDingdan = null;
    target.layoutAdd = null;
    target.iv_direction = null;

    // Each anonymous listener refers to the activity through target, so leaving it on the view
    // would keep the activity reachable through the view tree.
    productLayoutClickView.setOnClickListener(null);
    productLayoutClickView = null;
    addressLayoutClickView.setOnClickListener(null);
    addressLayoutClickView = null;
    defaultTVClickView.setOnClickListener(null);
    defaultTVClickView = null;
    billLayoutClickView.setOnClickListener(null);
    billLayoutClickView = null;
    paymentVoucherLayoutClickView.setOnClickListener(null);
    paymentVoucherLayoutClickView = null;
    btnAddDingdanClickView.setOnClickListener(null);
    btnAddDingdanClickView = null;
  }
}
