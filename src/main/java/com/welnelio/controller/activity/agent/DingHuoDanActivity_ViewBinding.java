/*
 * Binds a DingHuoDanActivity layout to the activity's fields and sends clicks on five views, the
 * back layout and four text views, to its onClick. The constructor looks up and casts each view
 * and attaches debounced listeners, and keeps those five views so unbind can detach their
 * listeners after it nulls the activity's fields.
 */
package com.welnelio.controller.activity.agent;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnelio.controller.R;
import com.wang.avi.AVLoadingIndicatorView;

public class DingHuoDanActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value makes a later unbind throw.
   */
  private DingHuoDanActivity target;

  private View view7f09025c;

  private View view7f090529;

  private View view7f0904c4;

  private View view7f0904c1;

  private View view7f09067d;

  /**
   * Searches the window's decor view, so the activity's content view must be set before this runs.
   */
  public DingHuoDanActivity_ViewBinding(DingHuoDanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DingHuoDanActivity_ViewBinding(final DingHuoDanActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.layout_back, "field 'layoutBack' and method 'onClick'");
    target.layoutBack = Utils.castView(view, R.id.layout_back, "field 'layoutBack'", ConstraintLayout.class);
    view7f09025c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.searchName = Utils.findRequiredViewAsType(source, R.id.search_name, "field 'searchName'", EditText.class);
    target.listDinghuodanList = Utils.findRequiredViewAsType(source, R.id.list_dinghuodan_list, "field 'listDinghuodanList'", RecyclerView.class);
    // The field names here differ from the ids: tv_all comes from R.id.tv_handle, tv_weizhifu from
    // R.id.tv_confirm and tv_yizhifu from R.id.tv_comlete. The description string names the field,
    // so a missing id is reported under the field name.
    view = Utils.findRequiredView(source, R.id.tv_handle, "field 'tv_all' and method 'onClick'");
    target.tv_all = Utils.castView(view, R.id.tv_handle, "field 'tv_all'", TextView.class);
    view7f090529 = view;
    // The debounced listener drops a click that arrives before the previous click's re-enable post
    // has run, and the activity's onClick receives the tapped view to tell the views apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tv_weizhifu' and method 'onClick'");
    target.tv_weizhifu = Utils.castView(view, R.id.tv_confirm, "field 'tv_weizhifu'", TextView.class);
    view7f0904c4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_comlete, "field 'tv_yizhifu' and method 'onClick'");
    target.tv_yizhifu = Utils.castView(view, R.id.tv_comlete, "field 'tv_yizhifu'", TextView.class);
    view7f0904c1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ywc, "field 'tv_ywc' and method 'onClick'");
    target.tv_ywc = Utils.castView(view, R.id.tv_ywc, "field 'tv_ywc'", TextView.class);
    view7f09067d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These three views are only shown or hidden by the activity, so no reference to them is kept
    // here.
    target.layout_loading = Utils.findRequiredViewAsType(source, R.id.layout_loading, "field 'layout_loading'", ConstraintLayout.class);
    target.tv_nodata = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'tv_nodata'", TextView.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", AVLoadingIndicatorView.class);
  }

  @Override
  public void unbind() {
    // The target is nulled before any clearing, so a repeated call throws instead of clearing
    // twice.
    DingHuoDanActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutBack = null;
    target.searchName = null;
    target.listDinghuodanList = null;
    target.tv_all = null;
    target.tv_weizhifu = null;
    target.tv_yizhifu = null;
    target.tv_ywc = null;
    target.layout_loading = null;
    target.tv_nodata = null;
    target.loading = null;

    // Listeners are removed because each anonymous listener holds the activity, which would
    // otherwise stay reachable through any view that outlives it.
    view7f09025c.setOnClickListener(null);
    view7f09025c = null;
    view7f090529.setOnClickListener(null);
    view7f090529 = null;
    view7f0904c4.setOnClickListener(null);
    view7f0904c4 = null;
    view7f0904c1.setOnClickListener(null);
    view7f0904c1 = null;
    view7f09067d.setOnClickListener(null);
    view7f09067d = null;
  }
}
