/*
 * Looks up the case-transfer screen's views under a source view, stores them in the activity's
 * fields, and sends the clicks of eight of them to the activity's single onClick(View). Binding
 * happens once, in the constructor. unbind() undoes it by emptying the activity's fields and
 * detaching every listener, and a second unbind() call throws. The click views are also kept in
 * this object's own fields, so unbind() can still reach them after the activity's fields are
 * nulled.
 */
package com.welnelio.controller.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aigestudio.wheelpicker.WheelPicker;
import com.welnelio.controller.R;

public class CaseTransferActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(), which is how a repeated unbind() call is detected.
   */
  private CaseTransferActivity target;

  private View rlBackView;

  private View tvZhuanyiNoteView;

  private View tvSelectClinicView;

  private View tvSelectDoctorBeforView;

  private View tvSelectDoctorAfterView;

  private View tvCancelView;

  private View tvSureView;

  /**
   * The activity has no field for this button, so this reference is the only way unbind() can
   * reach it to detach its listener.
   */
  private View btnZhuanyiView;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set
   * when this runs; otherwise the required lookups below throw.
   */
  public CaseTransferActivity_ViewBinding(CaseTransferActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CaseTransferActivity_ViewBinding(final CaseTransferActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description when the id is absent under source, and
    // castView throws when the view is not a RelativeLayout. A layout that lacks or retypes any of
    // these ids therefore fails here at bind time, not later through a null field.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    rlBackView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, which guards against
    // double taps. Every bound view forwards to the same target.onClick, so that method must tell
    // views apart by their id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views that have no click handler use findRequiredViewAsType, which does the lookup and the
    // type check in one call.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_zhuanyi_note, "field 'tvZhuanyiNote' and method 'onClick'");
    target.tvZhuanyiNote = Utils.castView(view, R.id.tv_zhuanyi_note, "field 'tvZhuanyiNote'", TextView.class);
    tvZhuanyiNoteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_clinic, "field 'tvSelectClinic' and method 'onClick'");
    target.tvSelectClinic = Utils.castView(view, R.id.tv_select_clinic, "field 'tvSelectClinic'", TextView.class);
    tvSelectClinicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_doctor_befor, "field 'tvSelectDoctorBefor' and method 'onClick'");
    target.tvSelectDoctorBefor = Utils.castView(view, R.id.tv_select_doctor_befor, "field 'tvSelectDoctorBefor'", TextView.class);
    tvSelectDoctorBeforView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_doctor_after, "field 'tvSelectDoctorAfter' and method 'onClick'");
    target.tvSelectDoctorAfter = Utils.castView(view, R.id.tv_select_doctor_after, "field 'tvSelectDoctorAfter'", TextView.class);
    tvSelectDoctorAfterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.layoutAfter = Utils.findRequiredViewAsType(source, R.id.layout_after, "field 'layoutAfter'", ConstraintLayout.class);
    target.clinicspinner = Utils.findRequiredViewAsType(source, R.id.clinicspinner, "field 'clinicspinner'", Spinner.class);
    target.doctor_befor_spinner = Utils.findRequiredViewAsType(source, R.id.doctor_befor_spinner, "field 'doctor_befor_spinner'", Spinner.class);
    target.doctor_after_spinner = Utils.findRequiredViewAsType(source, R.id.doctor_after_spinner, "field 'doctor_after_spinner'", Spinner.class);
    target.wheelPicker = Utils.findRequiredViewAsType(source, R.id.wp, "field 'wheelPicker'", WheelPicker.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tv_cancel' and method 'onClick'");
    target.tv_cancel = Utils.castView(view, R.id.tv_cancel, "field 'tv_cancel'", TextView.class);
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tv_sure' and method 'onClick'");
    target.tv_sure = Utils.castView(view, R.id.tv_sure, "field 'tv_sure'", TextView.class);
    tvSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Only the click is bound here, so the description names just the method and nothing is stored
    // on the activity.
    view = Utils.findRequiredView(source, R.id.btn_zhuanyi, "method 'onClick'");
    btnZhuanyiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CaseTransferActivity target = this.target;
    // Because this.target is cleared before anything else, a second unbind() call reaches this
    // check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind(), code that reads these activity fields gets null.
    target.rlBack = null;
    target.tvTitle = null;
    target.tvZhuanyiNote = null;
    target.tvSelectClinic = null;
    target.tvSelectDoctorBefor = null;
    target.tvSelectDoctorAfter = null;
    target.layoutAfter = null;
    target.clinicspinner = null;
    target.doctor_befor_spinner = null;
    target.doctor_after_spinner = null;
    target.wheelPicker = null;
    target.tv_cancel = null;
    target.tv_sure = null;

    // Detaching the listeners drops the anonymous classes' references to the activity, which would
    // otherwise stay reachable through the views.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    tvZhuanyiNoteView.setOnClickListener(null);
    tvZhuanyiNoteView = null;
    tvSelectClinicView.setOnClickListener(null);
    tvSelectClinicView = null;
    tvSelectDoctorBeforView.setOnClickListener(null);
    tvSelectDoctorBeforView = null;
    tvSelectDoctorAfterView.setOnClickListener(null);
    tvSelectDoctorAfterView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvSureView.setOnClickListener(null);
    tvSureView = null;
    btnZhuanyiView.setOnClickListener(null);
    btnZhuanyiView = null;
  }
}
