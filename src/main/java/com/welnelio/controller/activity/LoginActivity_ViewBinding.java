/*
 * Looks up LoginActivity's views under a root view, stores them in the activity's fields, and
 * attaches click listeners to eight of them; unbind() undoes both. The one-argument constructor
 * searches the window's decor view, so the activity's content view must be set before it runs.
 * Each clickable view is also kept in a field here, so unbind() can detach its listener after the
 * activity's fields are nulled. A second unbind() call throws, so each binding can be used only
 * once.
 */
package com.welnelio.controller.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnelio.controller.R;

/**
 * Binds LoginActivity's views from the window's decor view. Every listed click forwards to
 * target.onClick(View), which switches on the view id.
 */
public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind(), which uses that null to reject a second call.
   */
  private LoginActivity target;

  /**
   * Holds the view bound to btnLogin. view7f090117 through view7f090141 below each hold one more
   * clickable view, kept only so unbind() can remove its listener.
   */
  private View view7f090110;

  private View view7f090117;

  private View view7f09011e;

  private View view7f090125;

  private View view7f09012c;

  private View view7f090133;

  private View view7f09013a;

  private View view7f090141;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // Binding against the decor view finds views anywhere in the window, including the content set
    // by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the quoted field when the id is
    // absent from the layout or the view has another type, so a layout change fails at bind time
    // instead of leaving a null field.
    target.editPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'editPhone'", EditText.class);
    target.editSecrit = Utils.findRequiredViewAsType(source, R.id.edit_secrit, "field 'editSecrit'", EditText.class);
    target.layoutSecretLogin = Utils.findRequiredViewAsType(source, R.id.layout_secret_login, "field 'layoutSecretLogin'", ConstraintLayout.class);
    target.layoutSecret = Utils.findRequiredViewAsType(source, R.id.layout_secret, "field 'layoutSecret'", ConstraintLayout.class);
    // A clickable view is fetched once as a plain View, so the same instance is both cast into the
    // field and given the listener.
    view = Utils.findRequiredView(source, R.id.layout_login, "field 'btnLogin' and method 'onClick'");
    target.btnLogin = Utils.castView(view, R.id.layout_login, "field 'btnLogin'", ConstraintLayout.class);
    view7f090110 = view;
    // DebouncingOnClickListener drops a click that arrives before the main thread has run the
    // re-enable step posted by the previous debounced click, so a fast double tap on login calls
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agree2, "field 'tvAgree2' and method 'onClick'");
    target.tvAgree2 = Utils.castView(view, R.id.tv_agree2, "field 'tvAgree2'", TextView.class);
    view7f090117 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agree3, "field 'tvAgree3' and method 'onClick'");
    target.tvAgree3 = Utils.castView(view, R.id.tv_agree3, "field 'tvAgree3'", TextView.class);
    view7f09011e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_agree, "field 'ivAgree' and method 'onClick'");
    target.ivAgree = Utils.castView(view, R.id.iv_agree, "field 'ivAgree'", RelativeLayout.class);
    view7f090125 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ivSelected and tvCheck are bound for display only; this binding attaches no listener to
    // them.
    target.ivSelected = Utils.findRequiredViewAsType(source, R.id.iv_selected, "field 'ivSelected'", ImageView.class);
    target.tvCheck = Utils.findRequiredViewAsType(source, R.id.tv_check, "field 'tvCheck'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tv_login' and method 'onClick'");
    target.tv_login = Utils.castView(view, R.id.tv_login, "field 'tv_login'", TextView.class);
    view7f09012c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_saveAccount = Utils.findRequiredViewAsType(source, R.id.iv_saveAccount, "field 'iv_saveAccount'", ImageView.class);
    target.loginBar = Utils.findRequiredViewAsType(source, R.id.login_bar, "field 'loginBar'", ProgressBar.class);
    // iv_hengxian is kept as a plain View, so the lookup makes no type check.
    target.iv_hengxian = Utils.findRequiredView(source, R.id.iv_hengxian, "field 'iv_hengxian'");
    view = Utils.findRequiredView(source, R.id.layout_save, "field 'layout_save' and method 'onClick'");
    target.layout_save = Utils.castView(view, R.id.layout_save, "field 'layout_save'", ConstraintLayout.class);
    view7f090133 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_forget and tv_agree4 have no field in the activity; this binding keeps the only
    // reference, for its listener.
    view = Utils.findRequiredView(source, R.id.tv_forget, "method 'onClick'");
    view7f09013a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agree4, "method 'onClick'");
    view7f090141 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // Checked before anything is cleared, so a second call throws without touching the activity's
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on the activity's bound fields are null, so the activity must not read them once
    // it is unbound.
    target.editPhone = null;
    target.editSecrit = null;
    target.layoutSecretLogin = null;
    target.layoutSecret = null;
    target.btnLogin = null;
    target.tvAgree2 = null;
    target.tvAgree3 = null;
    target.ivAgree = null;
    target.ivSelected = null;
    target.tvCheck = null;
    target.tv_login = null;
    target.iv_saveAccount = null;
    target.loginBar = null;
    target.iv_hengxian = null;
    target.layout_save = null;

    // Listeners are removed through the views stored here because the activity's fields are
    // already null and never covered tv_forget or tv_agree4.
    view7f090110.setOnClickListener(null);
    view7f090110 = null;
    view7f090117.setOnClickListener(null);
    view7f090117 = null;
    view7f09011e.setOnClickListener(null);
    view7f09011e = null;
    view7f090125.setOnClickListener(null);
    view7f090125 = null;
    view7f09012c.setOnClickListener(null);
    view7f09012c = null;
    view7f090133.setOnClickListener(null);
    view7f090133 = null;
    view7f09013a.setOnClickListener(null);
    view7f09013a = null;
    view7f090141.setOnClickListener(null);
    view7f090141 = null;
  }
}
