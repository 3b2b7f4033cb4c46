/*
 * Wires AddDoctorActivity's layout to its fields and its click handling. The constructor looks up
 * each required view by id under a root view and stores it in the activity's field. For each of
 * the ten clickable views it installs a debounced listener that forwards the tap to
 * target.onClick, and it keeps the view here so unbind() can detach that listener later. Construct
 * this once after the layout is set, and call unbind() once; a second call throws.
 */
package com.welnelio.controller.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnelio.controller.R;

public class AddDoctorActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields get filled. unbind() sets it to null, and that null is also how
   * unbind() knows the bindings were already cleared.
   */
  private AddDoctorActivity target;

  /**
   * These views are held only so unbind() can remove their listeners. Each is the same object as
   * the matching target field.
   */
  private View fangxiangView;

  private View zhensuoView;

  private View hospitolView;

  private View zhanghaoView;

  private View zigezheng1View;

  private View zigezheng2View;

  private View zhensuoZigezheng1View;

  private View boyView;

  private View girlView;

  /**
   * This view is bound for its click only. The activity has no field for it, so this reference is
   * the only handle unbind() has on it.
   */
  private View layoutAddView;

  /**
   * Uses the window's decor view as the search root, so every id must already be in the activity's
   * content when this runs.
   */
  public AddDoctorActivity_ViewBinding(AddDoctorActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws IllegalStateException, quoting the given description, when an id
   * is missing from source. castView also throws when the view is not of the stated class, so a
   * layout change that drops or retypes a view fails here rather than at first use.
   */
  public AddDoctorActivity_ViewBinding(final AddDoctorActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: the view is found once, cast into the activity's field,
    // remembered in a *View field, then given a listener.
    View view;
    target.tv_phone_num = Utils.findRequiredViewAsType(source, R.id.tv_phone_num, "field 'tv_phone_num'", EditText.class);
    target.edit_mima = Utils.findRequiredViewAsType(source, R.id.edit_mima, "field 'edit_mima'", EditText.class);
    view = Utils.findRequiredView(source, R.id.fangxiang, "field 'fangxiang' and method 'onClick'");
    target.fangxiang = Utils.castView(view, R.id.fangxiang, "field 'fangxiang'", ConstraintLayout.class);
    fangxiangView = view;
    // Every listener passes the tapped view to the same target.onClick, so the activity must tell
    // the views apart by id. The debouncing listener filters out rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_clinicname = Utils.findRequiredViewAsType(source, R.id.tv_clinicname, "field 'tv_clinicname'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_zhensuo, "field 'tv_zhensuo' and method 'onClick'");
    target.tv_zhensuo = Utils.castView(view, R.id.tv_zhensuo, "field 'tv_zhensuo'", TextView.class);
    zhensuoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_hospitol, "field 'tv_hospitol' and method 'onClick'");
    target.tv_hospitol = Utils.castView(view, R.id.tv_hospitol, "field 'tv_hospitol'", TextView.class);
    hospitolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zhanghao, "field 'tv_zhanghao' and method 'onClick'");
    target.tv_zhanghao = Utils.castView(view, R.id.tv_zhanghao, "field 'tv_zhanghao'", TextView.class);
    zhanghaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_zigezheng1, "field 'rl_zigezheng1' and method 'onClick'");
    target.rl_zigezheng1 = Utils.castView(view, R.id.rl_zigezheng1, "field 'rl_zigezheng1'", RelativeLayout.class);
    zigezheng1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_zigezheng2, "field 'rl_zigezheng2' and method 'onClick'");
    target.rl_zigezheng2 = Utils.castView(view, R.id.rl_zigezheng2, "field 'rl_zigezheng2'", RelativeLayout.class);
    zigezheng2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_zhensuo_zigezheng1, "field 'rl_zhensuo_zigezheng1' and method 'onClick'");
    target.rl_zhensuo_zigezheng1 = Utils.castView(view, R.id.rl_zhensuo_zigezheng1, "field 'rl_zhensuo_zigezheng1'", RelativeLayout.class);
    zhensuoZigezheng1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_add = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tv_add'", TextView.class);
    target.tv_zhiwei = Utils.findRequiredViewAsType(source, R.id.tv_zhiwei, "field 'tv_zhiwei'", TextView.class);
    target.iv_direction = Utils.findRequiredViewAsType(source, R.id.iv_direction, "field 'iv_direction'", ImageView.class);
    target.iv_1 = Utils.findRequiredViewAsType(source, R.id.iv_1, "field 'iv_1'", ImageView.class);
    target.iv_2 = Utils.findRequiredViewAsType(source, R.id.iv_2, "field 'iv_2'", ImageView.class);
    target.iv_11 = Utils.findRequiredViewAsType(source, R.id.iv_11, "field 'iv_11'", ImageView.class);
    target.edit_doctor_name = Utils.findRequiredViewAsType(source, R.id.edit_doctor_name, "field 'edit_doctor_name'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_boy, "field 'tv_boy' and method 'onClick'");
    target.tv_boy = Utils.castView(view, R.id.tv_boy, "field 'tv_boy'", TextView.class);
    boyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_girl, "field 'tv_girl' and method 'onClick'");
    target.tv_girl = Utils.castView(view, R.id.tv_girl, "field 'tv_girl'", TextView.class);
    girlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Only the click is bound here. A missing id still throws, because this lookup is required
    // too.
    view = Utils.findRequiredView(source, R.id.layout_add, "method 'onClick'");
    layoutAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Copies target into a local before nulling the field so the clears below still have a
   * reference. A second call finds null and throws instead of clearing twice.
   */
  @Override
  public void unbind() {
    AddDoctorActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's view references so the view tree is no longer reachable through these
    // fields after unbinding.
    target.tv_phone_num = null;
    target.edit_mima = null;
    target.fangxiang = null;
    target.tv_clinicname = null;
    target.tv_zhensuo = null;
    target.tv_hospitol = null;
    target.tv_zhanghao = null;
    target.tv_address = null;
    target.rl_zigezheng1 = null;
    target.rl_zigezheng2 = null;
    target.rl_zhensuo_zigezheng1 = null;
    target.tv_add = null;
    target.tv_zhiwei = null;
    target.iv_direction = null;
    target.iv_1 = null;
    target.iv_2 = null;
    target.iv_11 = null;
    target.edit_doctor_name = null;
    target.tv_boy = null;
    target.tv_girl = null;

    // Removing each listener breaks the path from the view back to target through the anonymous
    // listener, and then the held reference is dropped. All ten references are non-null here
    // because the constructor set every one of them.
    fangxiangView.setOnClickListener(null);
    fangxiangView = null;
    zhensuoView.setOnClickListener(null);
    zhensuoView = null;
    hospitolView.setOnClickListener(null);
    hospitolView = null;
    zhanghaoView.setOnClickListener(null);
    zhanghaoView = null;
    zigezheng1View.setOnClickListener(null);
    zigezheng1View = null;
    zigezheng2View.setOnClickListener(null);
    zigezheng2View = null;
    zhensuoZigezheng1View.setOnClickListener(null);
    zhensuoZigezheng1View = null;
    boyView.setOnClickListener(null);
    boyView = null;
    girlView.setOnClickListener(null);
    girlView = null;
    layoutAddView.setOnClickListener(null);
    layoutAddView = null;
  }
}
