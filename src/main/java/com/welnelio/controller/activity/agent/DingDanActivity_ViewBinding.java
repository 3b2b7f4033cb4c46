/*
 * Connects the views of a DingDanActivity layout to the activity's fields, and sends clicks on
 * eleven of those views to the activity's single onClick method. The constructor finds each view
 * under the given root, casts it to the field's type and stores it on the target. Each clickable
 * view also gets a debounced listener and is kept in one of this object's own fields. unbind
 * undoes this once: it clears the target's fields and detaches every listener it attached, and a
 * second call throws.
 */
package com.welnelio.controller.activity.agent;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnelio.controller.R;
import com.wang.avi.AVLoadingIndicatorView;

public class DingDanActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields this binding fills; unbind sets it to null, which is how a repeated
   * unbind is detected.
   */
  private DingDanActivity target;

  /**
   * These fields keep each view that got a click listener, so unbind can still reach the views
   * after it has nulled the target's fields.
   */
  private View view7f09025c;

  private View view7f090481;

  private View view7f0904d3;

  private View view7f0904d5;

  private View view7f090674;

  private View view7f09049c;

  private View view7f0904f5;

  private View view7f0905fd;

  private View view7f090643;

  private View view7f090082;

  private View view7f090546;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set;
   * otherwise the first required lookup throws.
   */
  public DingDanActivity_ViewBinding(DingDanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because every anonymous listener below captures it and forwards its clicks to
   * it.
   */
  public DingDanActivity_ViewBinding(final DingDanActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, quoting this description, when source has no
    // view with the id, so a layout without the id fails here instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.layout_back, "field 'layoutBack' and method 'onClick'");
    // castView throws if the found view is not a ConstraintLayout, and the field name from the
    // description appears in that error.
    target.layoutBack = Utils.castView(view, R.id.layout_back, "field 'layoutBack'", ConstraintLayout.class);
    view7f09025c = view;
    // ButterKnife's debouncing listener drops a click that arrives before the earlier click's
    // re-enable post has run, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All clickable views call the same onClick with the tapped view, so the activity has to
        // tell them apart, for example by v.getId().
        target.onClick(v);
      }
    });
    // A view with no click handler is found and cast in one call and is not kept here, because
    // unbind has no listener to remove from it.
    target.searchName = Utils.findRequiredViewAsType(source, R.id.search_name, "field 'searchName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_all, "field 'tvAll' and method 'onClick'");
    target.tvAll = Utils.castView(view, R.id.tv_all, "field 'tvAll'", TextView.class);
    view7f090481 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_daifahuo, "field 'tvDaifahuo' and method 'onClick'");
    target.tvDaifahuo = Utils.castView(view, R.id.tv_daifahuo, "field 'tvDaifahuo'", TextView.class);
    view7f0904d3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_daishouhuo, "field 'tvDaishouhuo' and method 'onClick'");
    target.tvDaishouhuo = Utils.castView(view, R.id.tv_daishouhuo, "field 'tvDaishouhuo'", TextView.class);
    view7f0904d5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yishouhuo, "field 'tvYishouhuo' and method 'onClick'");
    target.tvYishouhuo = Utils.castView(view, R.id.tv_yishouhuo, "field 'tvYishouhuo'", TextView.class);
    view7f090674 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClick'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    view7f09049c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_duduzui, "field 'tvDuduzui' and method 'onClick'");
    target.tvDuduzui = Utils.castView(view, R.id.tv_duduzui, "field 'tvDuduzui'", TextView.class);
    view7f0904f5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_subeimei, "field 'tvSubeimei' and method 'onClick'");
    target.tvSubeimei = Utils.castView(view, R.id.tv_subeimei, "field 'tvSubeimei'", TextView.class);
    view7f0905fd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_xiaoyanhe, "field 'tvXiaoyanhe' and method 'onClick'");
    target.tvXiaoyanhe = Utils.castView(view, R.id.tv_xiaoyanhe, "field 'tvXiaoyanhe'", TextView.class);
    view7f090643 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.listDinghuodanList = Utils.findRequiredViewAsType(source, R.id.list_dinghuodan_list, "field 'listDinghuodanList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_adddingdan, "field 'btn_adddingdan' and method 'onClick'");
    target.btn_adddingdan = Utils.castView(view, R.id.btn_adddingdan, "field 'btn_adddingdan'", Button.class);
    view7f090082 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These six views are only read and shown by the activity; each lookup still throws if its id
    // is missing from the layout.
    target.layout_type = Utils.findRequiredViewAsType(source, R.id.layout_type, "field 'layout_type'", ConstraintLayout.class);
    target.layout_add = Utils.findRequiredViewAsType(source, R.id.layout_add, "field 'layout_add'", ConstraintLayout.class);
    target.layout_loading = Utils.findRequiredViewAsType(source, R.id.layout_loading, "field 'layout_loading'", ConstraintLayout.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", AVLoadingIndicatorView.class);
    target.tv_nodata = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'tv_nodata'", TextView.class);
    target.layout_select = Utils.findRequiredViewAsType(source, R.id.layout_select, "field 'layout_select'", ConstraintLayout.class);
    // Last clickable view; if any earlier lookup throws, the constructor never finishes, so no
    // unbinder exists for the listeners already attached.
    view = Utils.findRequiredView(source, R.id.tv_jiaodai, "field 'tv_jiaodai' and method 'onClick'");
    target.tv_jiaodai = Utils.castView(view, R.id.tv_jiaodai, "field 'tv_jiaodai'", TextView.class);
    view7f090546 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The field is copied and nulled before any clearing, so a second call finds null and throws
    // instead of touching released views.
    DingDanActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the views, so they can be collected
    // with the layout.
    target.layoutBack = null;
    target.searchName = null;
    target.tvAll = null;
    target.tvDaifahuo = null;
    target.tvDaishouhuo = null;
    target.tvYishouhuo = null;
    target.tvCancel = null;
    target.layoutTitle = null;
    target.tvDuduzui = null;
    target.tvSubeimei = null;
    target.tvXiaoyanhe = null;
    target.listDinghuodanList = null;
    target.btn_adddingdan = null;
    target.layout_type = null;
    target.layout_add = null;
    target.layout_loading = null;
    target.loading = null;
    target.tv_nodata = null;
    target.layout_select = null;
    target.tv_jiaodai = null;

    // Each listener is removed because its anonymous class holds the activity; a view that
    // outlived the activity would keep it reachable. Nulling the field afterwards lets this object
    // release the view too.
    view7f09025c.setOnClickListener(null);
    view7f09025c = null;
    view7f090481.setOnClickListener(null);
    view7f090481 = null;
    view7f0904d3.setOnClickListener(null);
    view7f0904d3 = null;
    view7f0904d5.setOnClickListener(null);
    view7f0904d5 = null;
    view7f090674.setOnClickListener(null);
    view7f090674 = null;
    view7f09049c.setOnClickListener(null);
    view7f09049c = null;
    view7f0904f5.setOnClickListener(null);
    view7f0904f5 = null;
    view7f0905fd.setOnClickListener(null);
    view7f0905fd = null;
    view7f090643.setOnClickListener(null);
    view7f090643 = null;
    view7f090082.setOnClickListener(null);
    view7f090082 = null;
    view7f090546.setOnClickListener(null);
    view7f090546 = null;
  }
}
