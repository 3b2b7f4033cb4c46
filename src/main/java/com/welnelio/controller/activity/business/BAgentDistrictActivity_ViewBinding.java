/*
 * Butter Knife view binding for BAgentDistrictActivity: the constructor assigns the activity's
 * RecyclerView and routes clicks on both buttons to the activity's onClick. unbind detaches those
 * listeners and clears every held reference.
 */
package com.welnelio.controller.activity.business;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnelio.controller.R;

public class BAgentDistrictActivity_ViewBinding implements Unbinder {
  private BAgentDistrictActivity target;

  private View tvCancelView;
  private View tvSaveView;

  public BAgentDistrictActivity_ViewBinding(BAgentDistrictActivity target) {
    // By default, views are looked up under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public BAgentDistrictActivity_ViewBinding(final BAgentDistrictActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws with the given description if the id is missing or has the
    // wrong type.
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    tvCancelView = view;
    // DebouncingOnClickListener ignores a second click that arrives in quick succession, so save
    // is not submitted twice by a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onClick'");
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    BAgentDistrictActivity target = this.target;
    // A second call to unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listview = null;

    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
  }
}
