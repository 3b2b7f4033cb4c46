/*
 * Connects FenpeiClinicActivity's three TextView fields to its layout and routes clicks on
 * tv_cancel and tv_save to the activity's onClick. The constructor looks up each id, assigns the
 * field, and keeps the two clickable views so unbind can remove their listeners. unbind clears the
 * fields and listeners and can succeed only once.
 */
package com.welnelio.controller.activity.agent;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnelio.controller.R;

public class FenpeiClinicActivity_ViewBinding implements Unbinder {
  private FenpeiClinicActivity target;

  private View tvCancelView;
  private View tvSaveView;

  public FenpeiClinicActivity_ViewBinding(FenpeiClinicActivity target) {
    // Searches the whole decor view, so it is valid only after setContentView;
    // FenpeiClinicActivity calls ButterKnife.bind right after it for this reason.
    this(target, target.getWindow().getDecorView());
  }

  public FenpeiClinicActivity_ViewBinding(final FenpeiClinicActivity target, View source) {
    this.target = target;

    // tv_linchuang_save is bound as a field only and receives no click listener here.
    target.tvLinchuangSave = Utils.findRequiredViewAsType(source, R.id.tv_linchuang_save, "field 'tvLinchuangSave'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClick'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onClick'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FenpeiClinicActivity target = this.target;
    // A second unbind throws rather than calling setOnClickListener on already-nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLinchuangSave = null;
    target.tvCancel = null;
    target.tvSave = null;

    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
  }
}
