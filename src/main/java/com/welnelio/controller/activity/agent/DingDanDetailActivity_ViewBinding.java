/*
 * Binds the many views of a DingDanDetailActivity layout to the activity's fields, and sends
 * clicks on seven of them to the activity's onClick. The constructor performs one lookup per
 * field, in layout-independent order, and fails on the first id that is missing or has the wrong
 * type. The views that get listeners are also kept in this object's own fields, and unbind uses
 * those fields to detach the listeners after it has nulled every field on the activity. unbind may
 * run only once; after the first call the target is null and a repeat throws.
 */
package com.welnelio.controller.activity.agent;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnelio.controller.R;

public class DingDanDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the binding as already
   * released.
   */
  private DingDanDetailActivity target;

  /**
   * The seven fields below are the only views given a listener here, and unbind detaches exactly
   * these.
   */
  private View view7f0904c6;

  private View view7f09063a;

  private View view7f0905d3;

  private View view7f0900af;

  private View view7f0900b2;

  private View view7f090087;

  private View view7f090613;

  /**
   * Convenience form that searches the whole window through its decor view, so setContentView must
   * have run first.
   */
  public DingDanDetailActivity_ViewBinding(DingDanDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root searched for every id; passing a different root, for example an inflated
   * child view, limits the lookups to that subtree.
   */
  public DingDanDetailActivity_ViewBinding(final DingDanDetailActivity target, View source) {
    this.target = target;

    View view;
    // The first six fields are display-only TextViews; findRequiredViewAsType throws
    // IllegalStateException if an id is absent or the view is not a TextView.
    target.tvJingxiaoshang = Utils.findRequiredViewAsType(source, R.id.tv_jingxiaoshang, "field 'tvJingxiaoshang'", TextView.class);
    target.tvJiaozhiqiName = Utils.findRequiredViewAsType(source, R.id.tv_jiaozhiqi_name, "field 'tvJiaozhiqiName'", TextView.class);
    target.tvJiaozhiqiType = Utils.findRequiredViewAsType(source, R.id.tv_jiaozhiqi_type, "field 'tvJiaozhiqiType'", TextView.class);
    target.tvZongjine = Utils.findRequiredViewAsType(source, R.id.tv_zongjine, "field 'tvZongjine'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tvDingdanhao = Utils.findRequiredViewAsType(source, R.id.tv_dingdanhao, "field 'tvDingdanhao'", TextView.class);
    // For a clickable view the untyped view is found first so the same reference can be cast for
    // the field and also kept for unbinding.
    view = Utils.findRequiredView(source, R.id.tv_copy, "field 'tvCopy' and method 'onClick'");
    target.tvCopy = Utils.castView(view, R.id.tv_copy, "field 'tvCopy'", TextView.class);
    view7f0904c6 = view;
    // The debounced listener ignores a click that comes before the previous click's re-enable post
    // has run on the main thread, so repeated fast taps call onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // onClick receives the tapped view, so the activity distinguishes the copy, tracking,
        // picture and button actions by that view's id.
        target.onClick(v);
      }
    });
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tvCreateTime'", TextView.class);
    target.tvChuangshiren = Utils.findRequiredViewAsType(source, R.id.tv_chuangshiren, "field 'tvChuangshiren'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvKuaididanhao = Utils.findRequiredViewAsType(source, R.id.tv_kuaididanhao, "field 'tvKuaididanhao'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_wuliu, "field 'tvWuliu' and method 'onClick'");
    target.tvWuliu = Utils.castView(view, R.id.tv_wuliu, "field 'tvWuliu'", TextView.class);
    view7f09063a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The only ImageView in this binding; the cast fails if the layout uses another view type
    // under this id.
    target.ivFukuan = Utils.findRequiredViewAsType(source, R.id.iv_fukuan, "field 'ivFukuan'", ImageView.class);
    target.tvBeizhu = Utils.findRequiredViewAsType(source, R.id.tv_beizhu, "field 'tvBeizhu'", TextView.class);
    target.tvShouhuo = Utils.findRequiredViewAsType(source, R.id.tv_shouhuo, "field 'tvShouhuo'", TextView.class);
    target.tvShoujianren = Utils.findRequiredViewAsType(source, R.id.tv_shoujianren, "field 'tvShoujianren'", TextView.class);
    target.tvShouhuoTel = Utils.findRequiredViewAsType(source, R.id.tv_shouhuo_tel, "field 'tvShouhuoTel'", TextView.class);
    target.tvShouhuoMudidi = Utils.findRequiredViewAsType(source, R.id.tv_shouhuo_mudidi, "field 'tvShouhuoMudidi'", TextView.class);
    target.tvFapiaoType = Utils.findRequiredViewAsType(source, R.id.tv_fapiao_type, "field 'tvFapiaoType'", TextView.class);
    target.tv_jzqdj = Utils.findRequiredViewAsType(source, R.id.tv_jzqdj, "field 'tv_jzqdj'", TextView.class);
    target.tv_zje = Utils.findRequiredViewAsType(source, R.id.tv_zje, "field 'tv_zje'", TextView.class);
    target.tv_zje2 = Utils.findRequiredViewAsType(source, R.id.tv_zje2, "field 'tv_zje2'", TextView.class);
    target.tv_zongjine2 = Utils.findRequiredViewAsType(source, R.id.tv_zongjine2, "field 'tv_zongjine2'", TextView.class);
    target.layout_bottom = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'layout_bottom'", ConstraintLayout.class);
    // view_lin is bound as a plain View with no cast, so any view type under this id is accepted.
    target.view_lin = Utils.findRequiredView(source, R.id.view_lin, "field 'view_lin'");
    view = Utils.findRequiredView(source, R.id.tv_seebigpic, "field 'tv_seebigpic' and method 'onClick'");
    target.tv_seebigpic = Utils.castView(view, R.id.tv_seebigpic, "field 'tv_seebigpic'", TextView.class);
    view7f0905d3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_jzqsl = Utils.findRequiredViewAsType(source, R.id.tv_jzqsl, "field 'tv_jzqsl'", TextView.class);
    target.tv_jzq = Utils.findRequiredViewAsType(source, R.id.tv_jzq, "field 'tv_jzq'", TextView.class);
    target.tv_cjr = Utils.findRequiredViewAsType(source, R.id.tv_cjr, "field 'tv_cjr'", TextView.class);
    target.tv_swbz = Utils.findRequiredViewAsType(source, R.id.tv_swbz, "field 'tv_swbz'", TextView.class);
    target.tv_shangwu_beizhu = Utils.findRequiredViewAsType(source, R.id.tv_shangwu_beizhu, "field 'tv_shangwu_beizhu'", TextView.class);
    // btn_sure and the next two are cast to TextView, so a Button in the layout also satisfies the
    // cast because Button extends TextView.
    view = Utils.findRequiredView(source, R.id.btn_sure, "field 'btn_sure' and method 'onClick'");
    target.btn_sure = Utils.castView(view, R.id.btn_sure, "field 'btn_sure'", TextView.class);
    view7f0900af = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sure_nofukuan, "field 'btn_sure_nofukuan' and method 'onClick'");
    target.btn_sure_nofukuan = Utils.castView(view, R.id.btn_sure_nofukuan, "field 'btn_sure_nofukuan'", TextView.class);
    view7f0900b2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_bohui, "field 'btn_bohui' and method 'onClick'");
    target.btn_bohui = Utils.castView(view, R.id.btn_bohui, "field 'btn_bohui'", TextView.class);
    view7f090087 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tihuan, "field 'tv_tihuan' and method 'onClick'");
    target.tv_tihuan = Utils.castView(view, R.id.tv_tihuan, "field 'tv_tihuan'", TextView.class);
    view7f090613 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Like view_lin, view_tihuan is taken as a plain View and gets no listener, so unbind only
    // nulls it.
    target.view_tihuan = Utils.findRequiredView(source, R.id.view_tihuan, "field 'view_tihuan'");
  }

  @Override
  public void unbind() {
    // Reads and nulls the target before clearing anything, so a second call finds null and throws
    // before doing any work.
    DingDanDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled, leaving the activity with no references into
    // the released layout.
    target.tvJingxiaoshang = null;
    target.tvJiaozhiqiName = null;
    target.tvJiaozhiqiType = null;
    target.tvZongjine = null;
    target.tvCount = null;
    target.tvDingdanhao = null;
    target.tvCopy = null;
    target.tvCreateTime = null;
    target.tvChuangshiren = null;
    target.tvStatus = null;
    target.tvKuaididanhao = null;
    target.tvWuliu = null;
    target.ivFukuan = null;
    target.tvBeizhu = null;
    target.tvShouhuo = null;
    target.tvShoujianren = null;
    target.tvShouhuoTel = null;
    target.tvShouhuoMudidi = null;
    target.tvFapiaoType = null;
    target.tv_jzqdj = null;
    target.tv_zje = null;
    target.tv_zje2 = null;
    target.tv_zongjine2 = null;
    target.layout_bottom = null;
    target.view_lin = null;
    target.tv_seebigpic = null;
    target.tv_jzqsl = null;
    target.tv_jzq = null;
    target.tv_cjr = null;
    target.tv_swbz = null;
    target.tv_shangwu_beizhu = null;
    target.btn_sure = null;
    target.btn_sure_nofukuan = null;
    target.btn_bohui = null;
    target.tv_tihuan = null;
    target.view_tihuan = null;

    // Removing each listener breaks the link from the view back to the activity held by the
    // anonymous class; nulling the field then drops this object's hold on the view.
    view7f0904c6.setOnClickListener(null);
    view7f0904c6 = null;
    view7f09063a.setOnClickListener(null);
    view7f09063a = null;
    view7f0905d3.setOnClickListener(null);
    view7f0905d3 = null;
    view7f0900af.setOnClickListener(null);
    view7f0900af = null;
    view7f0900b2.setOnClickListener(null);
    view7f0900b2 = null;
    view7f090087.setOnClickListener(null);
    view7f090087 = null;
    view7f090613.setOnClickListener(null);
    view7f090613 = null;
  }
}
