/*
 * Binds the list and search box of a SelectBeiZhuActivity to their ids under a root view, throwing
 * if either is missing or of the wrong type. unbind nulls both fields and may run only once.
 */
package com.welnelio.controller.activity.center;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welnelio.controller.R;

public class SelectBeiZhuActivity_ViewBinding implements Unbinder {
  private SelectBeiZhuActivity target;

  /**
   * Uses the decor view as the root, so the activity must have set its content view first.
   */
  public SelectBeiZhuActivity_ViewBinding(SelectBeiZhuActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SelectBeiZhuActivity_ViewBinding(SelectBeiZhuActivity target, View source) {
    this.target = target;

    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", RecyclerView.class);
    target.search_name = Utils.findRequiredViewAsType(source, R.id.search_name, "field 'search_name'", EditText.class);
  }

  @Override
  public void unbind() {
    SelectBeiZhuActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listview = null;
    target.search_name = null;
  }
}
