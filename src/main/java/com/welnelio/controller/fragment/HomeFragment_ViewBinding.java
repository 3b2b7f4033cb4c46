/*
 * Binds the views of a HomeFragment layout to the fragment's fields, wires its click handling, and
 * undoes both on unbind. The constructor looks up each view by id under the given root. Most views
 * go straight into target fields. Eleven clickable views get a DebouncingOnClickListener that
 * passes the clicked view to target.onClick. Those eleven views are also kept in private fields,
 * so unbind can remove their listeners after it nulls the fragment's fields. A second unbind
 * throws.
 */
package com.welnelio.controller.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnelio.controller.R;
import com.wang.avi.AVLoadingIndicatorView;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind, which uses null here to detect a repeated
   * call.
   */
  private HomeFragment target;

  /**
   * Each of these eleven View fields holds one view that received a click listener, so unbind can
   * detach it. Four of them (tv_duduzui, tv_xiaoyanhe, tv_subeimei, layout_date) are also target
   * fields. The other seven are referenced only here.
   */
  private View view2131297395;

  private View view2131297399;

  private View view2131297394;

  private View view2131297511;

  private View view2131297397;

  private View view2131297402;

  private View view2131297401;

  private View view2131297523;

  private View view2131297529;

  private View view2131297527;

  private View view2131297525;

  /**
   * target is final because the anonymous listeners capture it. They reach the fragment through
   * this parameter, not through this.target, so clearing this.target alone would not stop clicks
   * from reaching the fragment.
   */
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    // Reused scratch variable. Each clickable view is first found as a plain View, so the same
    // instance can be cast into a target field, remembered, and given its listener.
    View view;
    // findRequiredViewAsType throws, quoting the field description, when the id is absent under
    // source or the view has another type. A layout missing any of these ids therefore cannot be
    // bound.
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    target.handleListview = Utils.findRequiredViewAsType(source, R.id.handle_listview, "field 'handleListview'", RecyclerView.class);
    target.handleTitle = Utils.findRequiredViewAsType(source, R.id.handle_title, "field 'handleTitle'", TextView.class);
    target.alwaysListview = Utils.findRequiredViewAsType(source, R.id.always_listview, "field 'alwaysListview'", RecyclerView.class);
    target.alwaysTitle = Utils.findRequiredViewAsType(source, R.id.always_title, "field 'alwaysTitle'", TextView.class);
    target.myworkListview = Utils.findRequiredViewAsType(source, R.id.mywork_listview, "field 'myworkListview'", RecyclerView.class);
    target.myworkTitle = Utils.findRequiredViewAsType(source, R.id.mywork_title, "field 'myworkTitle'", TextView.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", AVLoadingIndicatorView.class);
    target.layout_loading = Utils.findRequiredViewAsType(source, R.id.layout_loading, "field 'layout_loading'", ConstraintLayout.class);
    target.iv_select_agent = Utils.findRequiredViewAsType(source, R.id.iv_select_agent, "field 'iv_select_agent'", ImageView.class);
    // The description names both the field and the method because this view feeds both. castView
    // then checks that it is a TextView before storing it in tv_duduzui.
    view = Utils.findRequiredView(source, R.id.tv_duduzui, "field 'tv_duduzui' and method 'onClick'");
    target.tv_duduzui = Utils.castView(view, R.id.tv_duduzui, "field 'tv_duduzui'", TextView.class);
    view2131297395 = view;
    // The debouncing listener ignores clicks that follow another debounced click before the main
    // thread re-enables clicks, so a quick double tap reaches target.onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All eleven listeners call the same onClick with the clicked view as the argument.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_xiaoyanhe, "field 'tv_xiaoyanhe' and method 'onClick'");
    target.tv_xiaoyanhe = Utils.castView(view, R.id.tv_xiaoyanhe, "field 'tv_xiaoyanhe'", TextView.class);
    view2131297399 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_subeimei, "field 'tv_subeimei' and method 'onClick'");
    target.tv_subeimei = Utils.castView(view, R.id.tv_subeimei, "field 'tv_subeimei'", TextView.class);
    view2131297394 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These layouts are only looked up and never given a listener, so they need no private field.
    target.layout_jincunxiao_tab = Utils.findRequiredViewAsType(source, R.id.layout_jincunxiao_tab, "field 'layout_jincunxiao_tab'", ConstraintLayout.class);
    target.layout_jincunxiao = Utils.findRequiredViewAsType(source, R.id.layout_jincunxiao, "field 'layout_jincunxiao'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.layout_date, "field 'layout_date' and method 'onClick'");
    target.layout_date = Utils.castView(view, R.id.layout_date, "field 'layout_date'", ConstraintLayout.class);
    view2131297511 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.tv_jinhuoliang = Utils.findRequiredViewAsType(source, R.id.tv_jinhuoliang, "field 'tv_jinhuoliang'", TextView.class);
    target.tv_jhl = Utils.findRequiredViewAsType(source, R.id.tv_jhl, "field 'tv_jhl'", TextView.class);
    target.tv_chuhuoliang = Utils.findRequiredViewAsType(source, R.id.tv_chuhuoliang, "field 'tv_chuhuoliang'", TextView.class);
    target.tv_chl = Utils.findRequiredViewAsType(source, R.id.tv_chl, "field 'tv_chl'", TextView.class);
    target.tv_yuliang = Utils.findRequiredViewAsType(source, R.id.tv_yuliang, "field 'tv_yuliang'", TextView.class);
    target.yl = Utils.findRequiredViewAsType(source, R.id.yl, "field 'yl'", TextView.class);
    target.layout_product_handle = Utils.findRequiredViewAsType(source, R.id.layout_product_handle, "field 'layout_product_handle'", ConstraintLayout.class);
    target.tv_count_duduzui = Utils.findRequiredViewAsType(source, R.id.tv_count_duduzui, "field 'tv_count_duduzui'", TextView.class);
    target.tv_count_xiaoyanhe = Utils.findRequiredViewAsType(source, R.id.tv_count_xiaoyanhe, "field 'tv_count_xiaoyanhe'", TextView.class);
    target.tv_count_subeimei = Utils.findRequiredViewAsType(source, R.id.tv_count_subeimei, "field 'tv_count_subeimei'", TextView.class);
    target.tv_count_jiaobu = Utils.findRequiredViewAsType(source, R.id.tv_count_jiaobu, "field 'tv_count_jiaobu'", TextView.class);
    target.tv_product_handle = Utils.findRequiredViewAsType(source, R.id.tv_product_handle, "field 'tv_product_handle'", TextView.class);
    // From here on, the views are bound only for clicks. No target field receives them, so the
    // private field is this object's only reference for removing the listener later.
    view = Utils.findRequiredView(source, R.id.layout_all, "method 'onClick'");
    view2131297397 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_chuhuoliang, "method 'onClick'");
    view2131297402 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_shengyu, "method 'onClick'");
    view2131297401 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_duduzui_handle, "method 'onClick'");
    view2131297523 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_xiaoyanhe_handle, "method 'onClick'");
    view2131297529 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_subeimei_handle, "method 'onClick'");
    view2131297527 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_jiaobu_handle, "method 'onClick'");
    view2131297525 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Takes a local copy before clearing this.target, so the fragment's fields can still be nulled
    // through it. The null check makes a second call throw IllegalStateException instead of
    // failing on the already-cleared view fields.
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every view field the constructor assigned, so the fragment keeps no views after
    // unbinding. This list must match the constructor's assignments whenever a binding is added or
    // removed.
    target.ivCover = null;
    target.handleListview = null;
    target.handleTitle = null;
    target.alwaysListview = null;
    target.alwaysTitle = null;
    target.myworkListview = null;
    target.myworkTitle = null;
    target.loading = null;
    target.layout_loading = null;
    target.iv_select_agent = null;
    target.tv_duduzui = null;
    target.tv_xiaoyanhe = null;
    target.tv_subeimei = null;
    target.layout_jincunxiao_tab = null;
    target.layout_jincunxiao = null;
    target.layout_date = null;
    target.tv_date = null;
    target.tv_jinhuoliang = null;
    target.tv_jhl = null;
    target.tv_chuhuoliang = null;
    target.tv_chl = null;
    target.tv_yuliang = null;
    target.yl = null;
    target.layout_product_handle = null;
    target.tv_count_duduzui = null;
    target.tv_count_xiaoyanhe = null;
    target.tv_count_subeimei = null;
    target.tv_count_jiaobu = null;
    target.tv_product_handle = null;

    // Removing each listener drops the anonymous object that still holds the fragment through the
    // captured constructor parameter. Nulling the field then releases the view from this binding.
    view2131297395.setOnClickListener(null);
    view2131297395 = null;
    view2131297399.setOnClickListener(null);
    view2131297399 = null;
    view2131297394.setOnClickListener(null);
    view2131297394 = null;
    view2131297511.setOnClickListener(null);
    view2131297511 = null;
    view2131297397.setOnClickListener(null);
    view2131297397 = null;
    view2131297402.setOnClickListener(null);
    view2131297402 = null;
    view2131297401.setOnClickListener(null);
    view2131297401 = null;
    view2131297523.setOnClickListener(null);
    view2131297523 = null;
    view2131297529.setOnClickListener(null);
    view2131297529 = null;
    view2131297527.setOnClickListener(null);
    view2131297527 = null;
    view2131297525.setOnClickListener(null);
    view2131297525 = null;
  }
}
