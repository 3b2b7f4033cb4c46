/*
 * Fills MyInfoActivity's view fields and attaches debounced click listeners in the constructor,
 * and reverses both in unbind(). Eleven views are stored in the activity. Five clickable views are
 * also kept here, and for four of them these fields are the only reference. unbind() nulls the
 * activity's fields first and then detaches listeners through the stored views. It may run only
 * once.
 */
package com.welnelio.controller.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnelio.controller.R;
import com.welnelio.controller.ui.CircleImageView;

/**
 * Binds MyInfoActivity's views. rl_back goes to the no-argument onClick(); the four text links go
 * to onClick(View).
 */
public class MyInfoActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind(); a null here makes a repeated unbind() throw.
   */
  private MyInfoActivity target;

  /**
   * Holds rl_back. The next four fields hold tv_login_destroy, tv_fw, tv_yinsi and tv_yh, in that
   * order, so unbind() can detach them.
   */
  private View view7f0903a0;

  private View view7f0903a7;

  private View view7f0903ae;

  private View view7f0903b5;

  private View view7f0903bc;

  public MyInfoActivity_ViewBinding(MyInfoActivity target) {
    // The lookup goes through the decor view, so the activity's content view must be set before
    // this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public MyInfoActivity_ViewBinding(final MyInfoActivity target, View source) {
    this.target = target;

    View view;
    // The quoted text names both the field and the method, and is the text of the
    // IllegalStateException thrown if rl_back is missing from the layout.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    view7f0903a0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view p0 is not passed on; the no-argument onClick() handles back without
        // checking an id.
        target.onClick();
      }
    });
    // viewStatus is bound as a plain View, so a view of any type with this id is accepted.
    target.viewStatus = Utils.findRequiredView(source, R.id.view_status, "field 'viewStatus'");
    target.ivTouxiang = Utils.findRequiredViewAsType(source, R.id.iv_touxiang, "field 'ivTouxiang'", CircleImageView.class);
    // btn_boy and btn_girl, like layout_sure and layout_destroy below, get no listener from this
    // binding.
    target.btn_boy = Utils.findRequiredViewAsType(source, R.id.btn_boy, "field 'btn_boy'", TextView.class);
    target.btn_girl = Utils.findRequiredViewAsType(source, R.id.btn_girl, "field 'btn_girl'", TextView.class);
    // The cast checks for EditText, so the tv_nick view in the layout must be editable or binding
    // throws.
    target.tvNick = Utils.findRequiredViewAsType(source, R.id.tv_nick, "field 'tvNick'", EditText.class);
    target.tvPhonenum = Utils.findRequiredViewAsType(source, R.id.tv_phonenum, "field 'tvPhonenum'", TextView.class);
    target.layout_phone = Utils.findRequiredViewAsType(source, R.id.layout_phone, "field 'layout_phone'", ConstraintLayout.class);
    target.layout_login = Utils.findRequiredViewAsType(source, R.id.layout_login, "field 'layout_login'", ConstraintLayout.class);
    target.layout_sure = Utils.findRequiredViewAsType(source, R.id.layout_sure, "field 'layout_sure'", ConstraintLayout.class);
    target.layout_destroy = Utils.findRequiredViewAsType(source, R.id.layout_destroy, "field 'layout_destroy'", ConstraintLayout.class);
    // These four links are reached only through their listeners; the activity holds no field for
    // them.
    view = Utils.findRequiredView(source, R.id.tv_login_destroy, "method 'onClick'");
    view7f0903a7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fw, "method 'onClick'");
    view7f0903ae = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yinsi, "method 'onClick'");
    view7f0903b5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yh, "method 'onClick'");
    view7f0903bc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyInfoActivity target = this.target;
    // Checked before any field is cleared, so a repeated call throws and leaves the activity as it
    // was.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlBack = null;
    target.viewStatus = null;
    target.ivTouxiang = null;
    target.btn_boy = null;
    target.btn_girl = null;
    target.tvNick = null;
    target.tvPhonenum = null;
    target.layout_phone = null;
    target.layout_login = null;
    target.layout_sure = null;
    target.layout_destroy = null;

    // Listeners are detached through the views stored here, which are the only references to the
    // four text links.
    view7f0903a0.setOnClickListener(null);
    view7f0903a0 = null;
    view7f0903a7.setOnClickListener(null);
    view7f0903a7 = null;
    view7f0903ae.setOnClickListener(null);
    view7f0903ae = null;
    view7f0903b5.setOnClickListener(null);
    view7f0903b5 = null;
    view7f0903bc.setOnClickListener(null);
    view7f0903bc = null;
  }
}
