/*
 * Connects a PlanActivity to the views of its layout. The constructor looks up each required view
 * by id and stores it in the matching activity field. For six clickable views it also installs a
 * debounced listener that forwards each click to the activity's single onClick(View) method. Those
 * six views are kept in the listener fields so that unbind can later detach their listeners.
 * unbind reverses the constructor by nulling every activity field and listener, and it may run
 * only once per binding, because the cleared target reference is what marks the binding as live.
 */
package com.welnelio.controller.activity.center;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnelio.controller.R;

public class PlanActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; it is set by the constructor and cleared by unbind, where a null
   * value marks the binding as already released.
   */
  private PlanActivity target;

  /**
   * These fields exist only so unbind can remove the click listeners it installed; each holds the
   * same view object as the corresponding activity field.
   */
  private View btnSwitchUploadListenerView;

  private View uploadContentLayoutListenerView;

  private View btnSwitchInstrumentListenerView;

  private View instrumentStyleLayoutListenerView;

  private View btnSureFanganListenerView;

  private View tvSelectListenerView;

  /**
   * Uses the window's decor view as the search root, so it must run after the activity has set its
   * content view, otherwise the required lookups below throw.
   */
  public PlanActivity_ViewBinding(PlanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PlanActivity_ViewBinding(final PlanActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, naming the field and method in
    // its message; castView then checks that the view is an ImageButton before assigning it.
    view = Utils.findRequiredView(source, R.id.btn_switch_upload, "field 'btnSwitchUpload' and method 'onClick'");
    target.btnSwitchUpload = Utils.castView(view, R.id.btn_switch_upload, "field 'btnSwitchUpload'", ImageButton.class);
    btnSwitchUploadListenerView = view;
    // The debouncing listener ignores a click that arrives while an earlier one is still pending,
    // then passes the view to PlanActivity.onClick, which must tell the six sources apart by view
    // id since they all share it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no listener are looked up and cast in one step, so a missing id or a wrong type
    // throws at bind time rather than when the field is first used.
    target.uploadSwitchLayout = Utils.findRequiredViewAsType(source, R.id.uploadSwitchLayout, "field 'uploadSwitchLayout'", ConstraintLayout.class);
    target.moreIV = Utils.findRequiredViewAsType(source, R.id.moreIV, "field 'moreIV'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.uploadContentLayout, "field 'uploadContentLayout' and method 'onClick'");
    target.uploadContentLayout = Utils.castView(view, R.id.uploadContentLayout, "field 'uploadContentLayout'", ConstraintLayout.class);
    uploadContentLayoutListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.uploadLayout = Utils.findRequiredViewAsType(source, R.id.uploadLayout, "field 'uploadLayout'", ConstraintLayout.class);
    target.warnTV = Utils.findRequiredViewAsType(source, R.id.warnTV, "field 'warnTV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_switch_instrument, "field 'btnSwitchInstrument' and method 'onClick'");
    target.btnSwitchInstrument = Utils.castView(view, R.id.btn_switch_instrument, "field 'btnSwitchInstrument'", ImageButton.class);
    btnSwitchInstrumentListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.instrumentSwitchLayout = Utils.findRequiredViewAsType(source, R.id.instrumentSwitchLayout, "field 'instrumentSwitchLayout'", ConstraintLayout.class);
    target.instrumentCountLayout = Utils.findRequiredViewAsType(source, R.id.instrumentCountLayout, "field 'instrumentCountLayout'", ConstraintLayout.class);
    target.styleMoreIV = Utils.findRequiredViewAsType(source, R.id.styleMoreIV, "field 'styleMoreIV'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.instrumentStyleLayout, "field 'instrumentStyleLayout' and method 'onClick'");
    target.instrumentStyleLayout = Utils.castView(view, R.id.instrumentStyleLayout, "field 'instrumentStyleLayout'", ConstraintLayout.class);
    instrumentStyleLayoutListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.instrumentLayout = Utils.findRequiredViewAsType(source, R.id.instrumentLayout, "field 'instrumentLayout'", ConstraintLayout.class);
    target.remarksTV = Utils.findRequiredViewAsType(source, R.id.remarksTV, "field 'remarksTV'", TextView.class);
    target.remarksET = Utils.findRequiredViewAsType(source, R.id.remarksET, "field 'remarksET'", EditText.class);
    target.remarksLayout = Utils.findRequiredViewAsType(source, R.id.remarksLayout, "field 'remarksLayout'", ConstraintLayout.class);
    target.makeRemarksTV = Utils.findRequiredViewAsType(source, R.id.makeRemarksTV, "field 'makeRemarksTV'", TextView.class);
    target.makeRemarksET = Utils.findRequiredViewAsType(source, R.id.makeRemarksET, "field 'makeRemarksET'", EditText.class);
    target.makeRemarksLayout = Utils.findRequiredViewAsType(source, R.id.makeRemarksLayout, "field 'makeRemarksLayout'", ConstraintLayout.class);
    target.rejectLayout = Utils.findRequiredViewAsType(source, R.id.rejectLayout, "field 'rejectLayout'", ConstraintLayout.class);
    target.tv_filename = Utils.findRequiredViewAsType(source, R.id.tv_filename, "field 'tv_filename'", TextView.class);
    // The view under this id must be a TextView or a subclass of it, or castView throws, even
    // though it is handled as a clickable button.
    view = Utils.findRequiredView(source, R.id.btn_sure_fangan, "field 'btn_sure_fangan' and method 'onClick'");
    target.btn_sure_fangan = Utils.castView(view, R.id.btn_sure_fangan, "field 'btn_sure_fangan'", TextView.class);
    btnSureFanganListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.edit_count = Utils.findRequiredViewAsType(source, R.id.edit_count, "field 'edit_count'", EditText.class);
    target.tv_buhui_reason = Utils.findRequiredViewAsType(source, R.id.tv_buhui_reason, "field 'tv_buhui_reason'", TextView.class);
    target.tv_style = Utils.findRequiredViewAsType(source, R.id.tv_style, "field 'tv_style'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_select, "field 'tv_select' and method 'onClick'");
    target.tv_select = Utils.castView(view, R.id.tv_select, "field 'tv_select'", TextView.class);
    tvSelectListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Reading target and then clearing it makes a second call fail fast with IllegalStateException
    // instead of nulling the fields twice.
    PlanActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding view references after unbind; activity
    // code that reads them afterwards will see null.
    target.btnSwitchUpload = null;
    target.uploadSwitchLayout = null;
    target.moreIV = null;
    target.uploadContentLayout = null;
    target.uploadLayout = null;
    target.warnTV = null;
    target.btnSwitchInstrument = null;
    target.instrumentSwitchLayout = null;
    target.instrumentCountLayout = null;
    target.styleMoreIV = null;
    target.instrumentStyleLayout = null;
    target.instrumentLayout = null;
    target.remarksTV = null;
    target.remarksET = null;
    target.remarksLayout = null;
    target.makeRemarksTV = null;
    target.makeRemarksET = null;
    target.makeRemarksLayout = null;
    target.rejectLayout = null;
    target.tv_filename = null;
    target.btn_sure_fangan = null;
    target.edit_count = null;
    target.tv_buhui_reason = null;
    target.tv_style = null;
    target.tv_select = null;

    // Removing the listeners means the views no longer reference the anonymous listeners, which
    // hold the activity; the listener fields are then dropped as well.
    btnSwitchUploadListenerView.setOnClickListener(null);
    btnSwitchUploadListenerView = null;
    uploadContentLayoutListenerView.setOnClickListener(null);
    uploadContentLayoutListenerView = null;
    btnSwitchInstrumentListenerView.setOnClickListener(null);
    btnSwitchInstrumentListenerView = null;
    instrumentStyleLayoutListenerView.setOnClickListener(null);
    instrumentStyleLayoutListenerView = null;
    btnSureFanganListenerView.setOnClickListener(null);
    btnSureFanganListenerView = null;
    tvSelectListenerView.setOnClickListener(null);
    tvSelectListenerView = null;
  }
}
