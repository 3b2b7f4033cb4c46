/*
 * Connects JinCunXiaoActivity's annotated fields to views found by id under a root view, and sends
 * clicks on seven of them to its onClick. Each lookup fails with a message that names the field
 * when the id is absent, so a layout change that removes a view fails when the activity is bound.
 * The seven clickable views are also kept in this object so that unbind can detach their
 * listeners. unbind clears every field on the activity and can run only once.
 */
package com.welnelio.controller.activity.agent;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnelio.controller.R;

public class JinCunXiaoActivity_ViewBinding implements Unbinder {
  private JinCunXiaoActivity target;

  /**
   * Each of these seven fields holds one clickable view, so unbind can remove its listener.
   */
  private View view7f090275;

  private View view7f0904f5;

  private View view7f090643;

  private View view7f0905fd;

  private View view7f09025a;

  private View view7f09026b;

  private View view7f0902c2;

  public JinCunXiaoActivity_ViewBinding(JinCunXiaoActivity target) {
    // Uses the window's decor view as the root, so any view in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  public JinCunXiaoActivity_ViewBinding(JinCunXiaoActivity target, View source) {
    this.target = target;

    View view;
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    // The view is kept as a plain View to receive a listener, and is also cast for the field. The
    // description names both the field and the method for error reporting.
    view = Utils.findRequiredView(source, R.id.layout_date, "field 'layoutDate' and method 'onClick'");
    target.layoutDate = Utils.castView(view, R.id.layout_date, "field 'layoutDate'", ConstraintLayout.class);
    view7f090275 = view;
    // DebouncingOnClickListener drops repeated clicks that arrive before it re-enables itself.
    // Every listener here calls target.onClick with the clicked view, which then switches on that
    // view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_duduzui, "field 'tvDuduzui' and method 'onClick'");
    target.tvDuduzui = Utils.castView(view, R.id.tv_duduzui, "field 'tvDuduzui'", TextView.class);
    view7f0904f5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_xiaoyanhe, "field 'tvXiaoyanhe' and method 'onClick'");
    target.tvXiaoyanhe = Utils.castView(view, R.id.tv_xiaoyanhe, "field 'tvXiaoyanhe'", TextView.class);
    view7f090643 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_subeimei, "field 'tvSubeimei' and method 'onClick'");
    target.tvSubeimei = Utils.castView(view, R.id.tv_subeimei, "field 'tvSubeimei'", TextView.class);
    view7f0905fd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click handler are found and cast in a single call.
    target.tvJinhuoliang = Utils.findRequiredViewAsType(source, R.id.tv_jinhuoliang, "field 'tvJinhuoliang'", TextView.class);
    target.tvJhl = Utils.findRequiredViewAsType(source, R.id.tv_jhl, "field 'tvJhl'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_all, "field 'layoutAll' and method 'onClick'");
    target.layoutAll = Utils.castView(view, R.id.layout_all, "field 'layoutAll'", ConstraintLayout.class);
    view7f09025a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvChuhuoliang = Utils.findRequiredViewAsType(source, R.id.tv_chuhuoliang, "field 'tvChuhuoliang'", TextView.class);
    target.tvChl = Utils.findRequiredViewAsType(source, R.id.tv_chl, "field 'tvChl'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_chuhuoliang, "field 'layoutChuhuoliang' and method 'onClick'");
    target.layoutChuhuoliang = Utils.castView(view, R.id.layout_chuhuoliang, "field 'layoutChuhuoliang'", ConstraintLayout.class);
    view7f09026b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_shengyu, "field 'layoutShengyu' and method 'onClick'");
    target.layoutShengyu = Utils.castView(view, R.id.layout_shengyu, "field 'layoutShengyu'", ConstraintLayout.class);
    view7f0902c2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These four views, like the other fields, must be present in the layout.
    target.layoutJincunxiao = Utils.findRequiredViewAsType(source, R.id.layout_jincunxiao, "field 'layoutJincunxiao'", ConstraintLayout.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", RecyclerView.class);
    target.iv_select_agent = Utils.findRequiredViewAsType(source, R.id.iv_select_agent, "field 'iv_select_agent'", ImageView.class);
    target.layout_jincunxiao_tab = Utils.findRequiredViewAsType(source, R.id.layout_jincunxiao_tab, "field 'layout_jincunxiao_tab'", ConstraintLayout.class);
    target.tv_yl = Utils.findRequiredViewAsType(source, R.id.tv_yl, "field 'tv_yl'", TextView.class);
    target.tv_yuliang = Utils.findRequiredViewAsType(source, R.id.tv_yuliang, "field 'tv_yuliang'", TextView.class);
  }

  @Override
  public void unbind() {
    JinCunXiaoActivity target = this.target;
    // A second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind hit the check above.
    this.target = null;

    // Nulling the fields releases the activity's references to its views.
    target.tvDate = null;
    target.layoutDate = null;
    target.tvDuduzui = null;
    target.tvXiaoyanhe = null;
    target.tvSubeimei = null;
    target.tvJinhuoliang = null;
    target.tvJhl = null;
    target.layoutAll = null;
    target.tvChuhuoliang = null;
    target.tvChl = null;
    target.layoutChuhuoliang = null;
    target.layoutShengyu = null;
    target.layoutJincunxiao = null;
    target.listview = null;
    target.iv_select_agent = null;
    target.layout_jincunxiao_tab = null;
    target.tv_yl = null;
    target.tv_yuliang = null;

    // The listeners capture the activity, so removing them drops each view's path back to it.
    view7f090275.setOnClickListener(null);
    view7f090275 = null;
    view7f0904f5.setOnClickListener(null);
    view7f0904f5 = null;
    view7f090643.setOnClickListener(null);
    view7f090643 = null;
    view7f0905fd.setOnClickListener(null);
    view7f0905fd = null;
    view7f09025a.setOnClickListener(null);
    view7f09025a = null;
    view7f09026b.setOnClickListener(null);
    view7f09026b = null;
    view7f0902c2.setOnClickListener(null);
    view7f0902c2 = null;
  }
}
