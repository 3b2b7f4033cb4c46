/*
 * Connects a BEditAgentActivity to its layout by finding each required view by id in a source view
 * and storing it in the matching activity field; a missing or mistyped view throws instead of
 * leaving a field null. Only the sales-name text view gets a click listener, which calls the
 * activity's no-argument onClick. That view is kept here so unbind can remove the listener.
 */
package com.welnelio.controller.activity.business;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnelio.controller.R;

public class BEditAgentActivity_ViewBinding implements Unbinder {
  private BEditAgentActivity target;

  private View tvSalenameView;

  /**
   * Searches the window's decor view, so setContentView must have run before this binding is
   * built.
   */
  public BEditAgentActivity_ViewBinding(BEditAgentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BEditAgentActivity_ViewBinding(final BEditAgentActivity target, View source) {
    this.target = target;

    View view;
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.editName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'editName'", EditText.class);
    target.tvAgentName = Utils.findRequiredViewAsType(source, R.id.tv_agent_name, "field 'tvAgentName'", TextView.class);
    target.editAgentname = Utils.findRequiredViewAsType(source, R.id.edit_agentname, "field 'editAgentname'", EditText.class);
    target.tvTel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'tvTel'", TextView.class);
    target.editTel = Utils.findRequiredViewAsType(source, R.id.edit_tel, "field 'editTel'", EditText.class);
    target.xing4 = Utils.findRequiredViewAsType(source, R.id.xing4, "field 'xing4'", TextView.class);
    target.tvShengshiqu = Utils.findRequiredViewAsType(source, R.id.tv_shengshiqu, "field 'tvShengshiqu'", TextView.class);
    target.layoutShengshiqu = Utils.findRequiredViewAsType(source, R.id.layout_shengshiqu, "field 'layoutShengshiqu'", ConstraintLayout.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.editAddress = Utils.findRequiredViewAsType(source, R.id.edit_address, "field 'editAddress'", EditText.class);
    target.layoutAddress = Utils.findRequiredViewAsType(source, R.id.layout_address, "field 'layoutAddress'", ConstraintLayout.class);
    // Found as a plain View first because it serves both as a field and as a click source; the
    // cast to TextView follows separately.
    view = Utils.findRequiredView(source, R.id.tv_salename, "field 'tvSalename' and method 'onClick'");
    target.tvSalename = Utils.castView(view, R.id.tv_salename, "field 'tvSalename'", TextView.class);
    tvSalenameView = view;
    // Butter Knife's debouncing listener ignores further taps on debounced views until the main
    // thread runs its re-enable post, so a fast double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.ivDirection = Utils.findRequiredViewAsType(source, R.id.iv_direction, "field 'ivDirection'", ImageView.class);
  }

  @Override
  public void unbind() {
    BEditAgentActivity target = this.target;
    // Unbinding twice throws, which exposes a double teardown.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.editName = null;
    target.tvAgentName = null;
    target.editAgentname = null;
    target.tvTel = null;
    target.editTel = null;
    target.xing4 = null;
    target.tvShengshiqu = null;
    target.layoutShengshiqu = null;
    target.tvAddress = null;
    target.editAddress = null;
    target.layoutAddress = null;
    target.tvSalename = null;
    target.ivDirection = null;

    // The listener is cleared through the saved view because tvSalename on the activity has just
    // been nulled.
    tvSalenameView.setOnClickListener(null);
    tvSalenameView = null;
  }
}
