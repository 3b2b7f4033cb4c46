/*
 * Connects EditAddressActivity's layout to its fields and click handling. The constructor looks up
 * nine views by id and assigns each one to a field on the activity. Six of them also get a
 * debouncing click listener, and all six listeners forward to the activity's single onClick(View).
 * Those six views are kept in this object's own fields so that unbind can detach the listeners and
 * drop every reference, and unbind may run at most once.
 */
package com.welnelio.controller.activity.agent;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnelio.controller.R;

public class EditAddressActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the bound views. unbind sets it to null, and that null is how a second
   * unbind call is detected.
   */
  private EditAddressActivity target;

  /**
   * Kept only so unbind can remove this view's click listener; the other five View fields below
   * serve the same purpose for their views.
   */
  private View rlBackView;

  private View tvAreaView;

  private View btnDefaultView;

  private View tv_sure;

  private View tv_home;

  private View tv_company;

  @UiThread
  public EditAddressActivity_ViewBinding(EditAddressActivity target) {
    // Uses the window's decor view as the lookup root, so setContentView must already have run or
    // the required-view lookups will throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditAddressActivity_ViewBinding(final EditAddressActivity target, View source) {
    this.target = target;

    View view;
    // Throws if rl_back is absent from the layout, and the description string names the field and
    // method in that error. Every lookup below behaves the same way.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    rlBackView = view;
    // The debouncing listener lets a quick double tap reach onClick only once. All six listeners
    // call the same onClick, so the activity must tell the views apart by their id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Input fields get no listener, so they are not stored here; unbind only nulls them on the
    // activity.
    target.editName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'editName'", EditText.class);
    target.editPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'editPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_area, "field 'tvArea' and method 'onClick'");
    target.tvArea = Utils.castView(view, R.id.tv_area, "field 'tvArea'", TextView.class);
    tvAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.editAddress = Utils.findRequiredViewAsType(source, R.id.edit_address, "field 'editAddress'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_default, "field 'btnDefault' and method 'onClick'");
    target.btnDefault = Utils.castView(view, R.id.btn_default, "field 'btnDefault'", ImageButton.class);
    btnDefaultView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tv_sure' and method 'onClick'");
    target.tv_sure = Utils.castView(view, R.id.tv_sure, "field 'tv_sure'", TextView.class);
    tv_sure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_home, "field 'tv_home' and method 'onClick'");
    target.tv_home = Utils.castView(view, R.id.tv_home, "field 'tv_home'", TextView.class);
    tv_home = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_company, "field 'tv_company' and method 'onClick'");
    target.tv_company = Utils.castView(view, R.id.tv_company, "field 'tv_company'", TextView.class);
    tv_company = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditAddressActivity target = this.target;
    // Clearing target before anything else makes any later unbind call fail here, instead of
    // touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlBack = null;
    target.editName = null;
    target.editPhone = null;
    target.tvArea = null;
    target.editAddress = null;
    target.btnDefault = null;
    target.tv_sure = null;
    target.tv_home = null;
    target.tv_company = null;

    // Removing each listener breaks the view's link back to the activity, which the anonymous
    // listener captures, before the reference is dropped.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    tvAreaView.setOnClickListener(null);
    tvAreaView = null;
    btnDefaultView.setOnClickListener(null);
    btnDefaultView = null;
    tv_sure.setOnClickListener(null);
    tv_sure = null;
    tv_home.setOnClickListener(null);
    tv_home = null;
    tv_company.setOnClickListener(null);
    tv_company = null;
  }
}
