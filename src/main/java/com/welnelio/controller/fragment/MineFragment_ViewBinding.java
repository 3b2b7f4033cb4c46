/*
 * Binds MineFragment's profile views and its five click sources, and clears them on unbind. Each
 * click goes through a debounced listener to MineFragment.onClick. Four layouts are both fields
 * and click sources; tv_about is bound only for its listener. The avatar's own listener is set by
 * the fragment, not here. A second unbind throws.
 */
package com.welnelio.controller.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnelio.controller.R;
import com.welnelio.controller.ui.CircleImageView;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by the first unbind, which uses null to reject a repeated
   * call.
   */
  private MineFragment target;

  /**
   * These five View fields keep each view that got a listener, so unbind can detach it.
   */
  private View view2131297535;

  private View view2131297531;

  private View view2131297539;

  private View view2131297533;

  private View view2131297530;

  /**
   * Each required lookup throws, quoting the field description, if the id is absent under source
   * or the view has another type.
   */
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    target.ivTouxian = Utils.findRequiredViewAsType(source, R.id.iv_touxian, "field 'ivTouxian'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.clinic = Utils.findRequiredViewAsType(source, R.id.clinic, "field 'clinic'", TextView.class);
    target.tvGender = Utils.findRequiredViewAsType(source, R.id.tv_gender, "field 'tvGender'", TextView.class);
    target.tvTel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'tvTel'", TextView.class);
    target.tvJuese = Utils.findRequiredViewAsType(source, R.id.tv_juese, "field 'tvJuese'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_modify, "field 'layoutModify' and method 'onClick'");
    target.layoutModify = Utils.castView(view, R.id.layout_modify, "field 'layoutModify'", ConstraintLayout.class);
    view2131297535 = view;
    // The listener captures the final target parameter, so the fragment stays reachable from this
    // view until unbind removes the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_about, "field 'layoutAbout' and method 'onClick'");
    target.layoutAbout = Utils.castView(view, R.id.layout_about, "field 'layoutAbout'", ConstraintLayout.class);
    view2131297531 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_exit, "field 'layoutExit' and method 'onClick'");
    target.layoutExit = Utils.castView(view, R.id.layout_exit, "field 'layoutExit'", ConstraintLayout.class);
    view2131297539 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_destroy, "field 'layoutDestroy' and method 'onClick'");
    target.layoutDestroy = Utils.castView(view, R.id.layout_destroy, "field 'layoutDestroy'", ConstraintLayout.class);
    view2131297533 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.layout_jingying = Utils.findRequiredViewAsType(source, R.id.layout_jingying, "field 'layout_jingying'", ConstraintLayout.class);
    target.iv_gender = Utils.findRequiredViewAsType(source, R.id.iv_gender, "field 'iv_gender'", ImageView.class);
    // MineFragment has no field for tv_about, so this private field is the only reference used to
    // clear its listener.
    view = Utils.findRequiredView(source, R.id.tv_about, "method 'onClick'");
    view2131297530 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Clears this.target first, so a second call fails fast. It then nulls the twelve bound fields
    // and detaches all five listeners.
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTouxian = null;
    target.tvName = null;
    target.clinic = null;
    target.tvGender = null;
    target.tvTel = null;
    target.tvJuese = null;
    target.layoutModify = null;
    target.layoutAbout = null;
    target.layoutExit = null;
    target.layoutDestroy = null;
    target.layout_jingying = null;
    target.iv_gender = null;

    // Removing each listener releases the anonymous object that holds the fragment. Nulling the
    // field then drops the view itself.
    view2131297535.setOnClickListener(null);
    view2131297535 = null;
    view2131297531.setOnClickListener(null);
    view2131297531 = null;
    view2131297539.setOnClickListener(null);
    view2131297539 = null;
    view2131297533.setOnClickListener(null);
    view2131297533 = null;
    view2131297530.setOnClickListener(null);
    view2131297530 = null;
  }
}
