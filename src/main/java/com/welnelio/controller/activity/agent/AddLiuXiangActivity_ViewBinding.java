/*
 * Attaches AddLiuXiangActivity's layout views to the activity's fields and sends clicks on five of
 * them to target.onClick, then reverses all of this in unbind. The constructor looks up every id
 * under one root view. A missing id or a view of the wrong type makes the lookup throw with the
 * quoted description. The five clickable views are also kept in this object's own fields, so
 * unbind can remove their listeners after the activity's fields are nulled. unbind may run only
 * once.
 */
package com.welnelio.controller.activity.agent;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnelio.controller.R;

public class AddLiuXiangActivity_ViewBinding implements Unbinder {
  private AddLiuXiangActivity target;

  /**
   * The five View fields hold the clickable views for unbind, which clears their listeners and
   * drops the references; the other bound views need no such handle.
   */
  private View productSelectTVView;

  private View modelSelectTVView;

  private View timeSelectTVView;

  private View btnAddliuxiangView;

  private View orderIdSelectTVView;

  /**
   * Searches the whole window through the decor view, so setContentView must already have run;
   * otherwise every required lookup throws.
   */
  public AddLiuXiangActivity_ViewBinding(AddLiuXiangActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddLiuXiangActivity_ViewBinding(final AddLiuXiangActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the exception message when R.id.productSelectTV is
    // absent from the root.
    view = Utils.findRequiredView(source, R.id.productSelectTV, "field 'productSelectTV' and method 'onClick'");
    // castView checks the found view against TextView and throws with the field description if it
    // is another type.
    target.productSelectTV = Utils.castView(view, R.id.productSelectTV, "field 'productSelectTV'", TextView.class);
    productSelectTVView = view;
    // The debouncing listener blocks further clicks until a runnable posted to the main thread
    // turns clicks back on, so a fast double tap reaches target.onClick once; onClick then tells
    // the sources apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.modelSelectTV, "field 'modelSelectTV' and method 'onClick'");
    target.modelSelectTV = Utils.castView(view, R.id.modelSelectTV, "field 'modelSelectTV'", TextView.class);
    modelSelectTVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without click handling are found and type-checked in one call and are only nulled in
    // unbind.
    target.priceSelectTV = Utils.findRequiredViewAsType(source, R.id.priceSelectTV, "field 'priceSelectTV'", EditText.class);
    target.countSelectTV = Utils.findRequiredViewAsType(source, R.id.countSelectTV, "field 'countSelectTV'", EditText.class);
    target.timeWarnTV = Utils.findRequiredViewAsType(source, R.id.timeWarnTV, "field 'timeWarnTV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.timeSelectTV, "field 'timeSelectTV' and method 'onClick'");
    target.timeSelectTV = Utils.castView(view, R.id.timeSelectTV, "field 'timeSelectTV'", TextView.class);
    timeSelectTVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.addresseeWarnTV = Utils.findRequiredViewAsType(source, R.id.addresseeWarnTV, "field 'addresseeWarnTV'", TextView.class);
    target.addresseeSelectTV = Utils.findRequiredViewAsType(source, R.id.addresseeSelectTV, "field 'addresseeSelectTV'", EditText.class);
    target.addresseeLayout = Utils.findRequiredViewAsType(source, R.id.addresseeLayout, "field 'addresseeLayout'", ConstraintLayout.class);
    target.consigneeWarnTV = Utils.findRequiredViewAsType(source, R.id.consigneeWarnTV, "field 'consigneeWarnTV'", TextView.class);
    target.consigneeSelectTV = Utils.findRequiredViewAsType(source, R.id.consigneeSelectTV, "field 'consigneeSelectTV'", EditText.class);
    target.consigneeLayout = Utils.findRequiredViewAsType(source, R.id.consigneeLayout, "field 'consigneeLayout'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_addliuxiang, "field 'btnAddliuxiang' and method 'onClick'");
    target.btnAddliuxiang = Utils.castView(view, R.id.btn_addliuxiang, "field 'btnAddliuxiang'", TextView.class);
    btnAddliuxiangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.orderSelectTV2 = Utils.findRequiredViewAsType(source, R.id.orderSelectTV2, "field 'orderSelectTV2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.orderIdSelectTV, "field 'orderIdSelectTV' and method 'onClick'");
    target.orderIdSelectTV = Utils.castView(view, R.id.orderIdSelectTV, "field 'orderIdSelectTV'", TextView.class);
    orderIdSelectTVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddLiuXiangActivity target = this.target;
    // A second unbind, or one after the target was cleared, throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.productSelectTV = null;
    target.modelSelectTV = null;
    target.priceSelectTV = null;
    target.countSelectTV = null;
    target.timeWarnTV = null;
    target.timeSelectTV = null;
    target.addresseeWarnTV = null;
    target.addresseeSelectTV = null;
    target.addresseeLayout = null;
    target.consigneeWarnTV = null;
    target.consigneeSelectTV = null;
    target.consigneeLayout = null;
    target.btnAddliuxiang = null;
    target.orderSelectTV2 = null;
    target.orderIdSelectTV = null;

    // Removing each listener drops the anonymous listener, which captured target, so the views no
    // longer keep the activity reachable.
    productSelectTVView.setOnClickListener(null);
    productSelectTVView = null;
    modelSelectTVView.setOnClickListener(null);
    modelSelectTVView = null;
    timeSelectTVView.setOnClickListener(null);
    timeSelectTVView = null;
    btnAddliuxiangView.setOnClickListener(null);
    btnAddliuxiangView = null;
    orderIdSelectTVView.setOnClickListener(null);
    orderIdSelectTVView = null;
  }
}
