/*
 * Connects the activity's @BindView fields to views found under a root view and clears them again
 * on unbind. Binding looks up each id and casts the view to the field's type. unbind may run only
 * once, and it drops the target reference before clearing the fields.
 */
package com.welnelio.controller.activity.agent;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welnelio.controller.R;

public class DingHuoDanDetailActivity_ViewBinding implements Unbinder {
  private DingHuoDanDetailActivity target;

  public DingHuoDanDetailActivity_ViewBinding(DingHuoDanDetailActivity target) {
    // Without an explicit root, the window's decor view is searched, so the content view must
    // already be set, as onCreate does before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  public DingHuoDanDetailActivity_ViewBinding(DingHuoDanDetailActivity target, View source) {
    this.target = target;

    // Each lookup requires the id to resolve to a view of the given class. The quoted field name
    // identifies which binding failed when it does not.
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
    target.tvPersonName = Utils.findRequiredViewAsType(source, R.id.tv_person_name, "field 'tvPersonName'", TextView.class);
    target.tvTel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'tvTel'", TextView.class);
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
    target.dinghuoCount = Utils.findRequiredViewAsType(source, R.id.dinghuo_count, "field 'dinghuoCount'", TextView.class);
    target.kehuName = Utils.findRequiredViewAsType(source, R.id.kehu_name, "field 'kehuName'", TextView.class);
    target.chanpinName = Utils.findRequiredViewAsType(source, R.id.chanpin_name, "field 'chanpinName'", TextView.class);
    target.xinghao = Utils.findRequiredViewAsType(source, R.id.xinghao, "field 'xinghao'", TextView.class);
    target.danjia = Utils.findRequiredViewAsType(source, R.id.danjia, "field 'danjia'", TextView.class);
    target.zongjia = Utils.findRequiredViewAsType(source, R.id.zongjia, "field 'zongjia'", TextView.class);
    target.tvFapiaoType = Utils.findRequiredViewAsType(source, R.id.tv_fapiao_type, "field 'tvFapiaoType'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.listview_title = Utils.findRequiredViewAsType(source, R.id.listview_title, "field 'listview_title'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DingHuoDanDetailActivity target = this.target;
    // The target is cleared on the next line, so a second unbind finds it null and throws instead
    // of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field releases the activity's references to its views after unbinding.
    target.tvCompanyName = null;
    target.tvPersonName = null;
    target.tvTel = null;
    target.tvDes = null;
    target.dinghuoCount = null;
    target.kehuName = null;
    target.chanpinName = null;
    target.xinghao = null;
    target.danjia = null;
    target.zongjia = null;
    target.tvFapiaoType = null;
    target.tvStatus = null;
    target.tvDate = null;
    target.listview_title = null;
  }
}
