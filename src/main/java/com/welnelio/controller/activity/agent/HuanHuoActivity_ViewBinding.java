/*
 * Attaches HuanHuoActivity's view fields to its layout and connects eight clickable views to the
 * activity's single onClick(View) method. The constructor runs through required lookups from top
 * to bottom, so the layout must contain every id listed, or binding stops with an exception at the
 * first missing or wrongly typed one. Each clickable view is also kept in a private field of this
 * class, which unbind uses to detach its listener after nulling every target field. Because unbind
 * clears target first, the bindings can be released at most once.
 */
package com.welnelio.controller.activity.agent;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnelio.controller.R;

public class HuanHuoActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind; null marks the bindings as already released.
   */
  private HuanHuoActivity target;

  /**
   * One field per view that gets a click listener, holding the exact view objects whose listeners
   * unbind must later remove.
   */
  private View tvLocationView;
  private View layoutQuanjingView;
  private View layoutYaohuaiView;
  private View layoutMianmaView;
  private View btnCancelView;
  private View btnSureView;
  private View tvSelectAddressView;
  private View tvFenleiDetailView;

  public HuanHuoActivity_ViewBinding(HuanHuoActivity target) {
    // Searches the whole decor view, so it is valid only after the activity has set its content
    // view; before that every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  public HuanHuoActivity_ViewBinding(final HuanHuoActivity target, View source) {
    // The listeners below capture the final parameter target, not this field, so clearing the
    // field in unbind does not stop them by itself; that is why unbind also removes each listener.
    this.target = target;

    // Plain lookups pair findRequiredViewAsType with the field's type; the quoted description text
    // appears only in the exception message when the id is missing or the view has another class.
    target.tvCaseid = Utils.findRequiredViewAsType(source, R.id.tv_caseid, "field 'tvCaseid'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.editShoujianren = Utils.findRequiredViewAsType(source, R.id.edit_shoujianren, "field 'editShoujianren'", EditText.class);
    target.editTel = Utils.findRequiredViewAsType(source, R.id.edit_tel, "field 'editTel'", EditText.class);
    target.layoutShengshiqu = Utils.findRequiredViewAsType(source, R.id.layout_shengshiqu, "field 'layoutShengshiqu'", ConstraintLayout.class);
    target.editAddress = Utils.findRequiredViewAsType(source, R.id.edit_address, "field 'editAddress'", EditText.class);
    // Reused for each clickable view, which is looked up untyped, cast into the target field,
    // saved for unbind and then given a listener, in that order.
    View view;
    view = Utils.findRequiredView(source, R.id.tv_location, "field 'tv_location' and method 'onClick'");
    target.tv_location = Utils.castView(view, R.id.tv_location, "field 'tv_location'", TextView.class);
    tvLocationView = view;
    // Every listener passes the clicked view to the same onClick, which must tell the cases apart
    // by view id; DebouncingOnClickListener drops a click that follows too closely on one still
    // being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here to the next clickable view only fields are assigned, and each declared type
    // (TextView, ImageView, ConstraintLayout) must match the view class in the layout, or the cast
    // check throws.
    target.tvQjz = Utils.findRequiredViewAsType(source, R.id.tv_qjz, "field 'tvQjz'", TextView.class);
    target.tvYhz = Utils.findRequiredViewAsType(source, R.id.tv_yhz, "field 'tvYhz'", TextView.class);
    target.tv_bmz = Utils.findRequiredViewAsType(source, R.id.tv_bmz, "field 'tv_bmz'", TextView.class);
    target.iv_1 = Utils.findRequiredViewAsType(source, R.id.iv_1, "field 'iv_1'", ImageView.class);
    target.iv_2 = Utils.findRequiredViewAsType(source, R.id.iv_2, "field 'iv_2'", ImageView.class);
    target.iv_3 = Utils.findRequiredViewAsType(source, R.id.iv_3, "field 'iv_3'", ImageView.class);
    // The three layout_* containers each act as one clickable area forwarding to onClick; the
    // views bound just above, such as tvQjz and iv_1, get no listener of their own here.
    view = Utils.findRequiredView(source, R.id.layout_quanjing, "field 'layoutQuanjing' and method 'onClick'");
    target.layoutQuanjing = Utils.castView(view, R.id.layout_quanjing, "field 'layoutQuanjing'", ConstraintLayout.class);
    layoutQuanjingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_yaohuai, "field 'layoutYaohuai' and method 'onClick'");
    target.layoutYaohuai = Utils.castView(view, R.id.layout_yaohuai, "field 'layoutYaohuai'", ConstraintLayout.class);
    layoutYaohuaiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_mianma, "field 'layoutMianma' and method 'onClick'");
    target.layoutMianma = Utils.castView(view, R.id.layout_mianma, "field 'layoutMianma'", ConstraintLayout.class);
    layoutMianmaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.layoutPic = Utils.findRequiredViewAsType(source, R.id.layout_pic, "field 'layoutPic'", ConstraintLayout.class);
    target.editBeizhu = Utils.findRequiredViewAsType(source, R.id.edit_beizhu, "field 'editBeizhu'", EditText.class);
    // btn_cancel and btn_sure are cast to Button, so changing either to another widget type in the
    // layout makes castView throw while binding.
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onClick'");
    target.btnCancel = Utils.castView(view, R.id.btn_cancel, "field 'btnCancel'", Button.class);
    btnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sure, "field 'btnSure' and method 'onClick'");
    target.btnSure = Utils.castView(view, R.id.btn_sure, "field 'btnSure'", Button.class);
    btnSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.layout_bottom = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'layout_bottom'", ConstraintLayout.class);
    // tv_select_address sends its clicks to onClick as well, under an id separate from tv_location
    // above, so onClick can handle the two differently.
    view = Utils.findRequiredView(source, R.id.tv_select_address, "field 'tv_select_address' and method 'onClick'");
    target.tv_select_address = Utils.castView(view, R.id.tv_select_address, "field 'tv_select_address'", TextView.class);
    tvSelectAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // view_line is looked up without a type, so any View with that id passes and no cast is
    // applied.
    target.view_line = Utils.findRequiredView(source, R.id.view_line, "field 'view_line'");
    target.tv_add = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tv_add'", TextView.class);
    target.tv_add2 = Utils.findRequiredViewAsType(source, R.id.tv_add2, "field 'tv_add2'", TextView.class);
    target.tv_add1 = Utils.findRequiredViewAsType(source, R.id.tv_add1, "field 'tv_add1'", TextView.class);
    target.tv_bz = Utils.findRequiredViewAsType(source, R.id.tv_bz, "field 'tv_bz'", TextView.class);
    target.layout_fangan_beizhu = Utils.findRequiredViewAsType(source, R.id.layout_fangan_beizhu, "field 'layout_fangan_beizhu'", ConstraintLayout.class);
    target.layout_shangwu_beizhu = Utils.findRequiredViewAsType(source, R.id.layout_shangwu_beizhu, "field 'layout_shangwu_beizhu'", ConstraintLayout.class);
    // The edit_beizhu_* ids are bound as TextView; EditText extends TextView, so the cast accepts
    // either widget, and the field is typed no narrower than TextView.
    target.edit_beizhu_s = Utils.findRequiredViewAsType(source, R.id.edit_beizhu_s, "field 'edit_beizhu_s'", TextView.class);
    target.edit_beizhu_f = Utils.findRequiredViewAsType(source, R.id.edit_beizhu_f, "field 'edit_beizhu_f'", TextView.class);
    target.layout_fangan_shenhe = Utils.findRequiredViewAsType(source, R.id.layout_fangan_shenhe, "field 'layout_fangan_shenhe'", ConstraintLayout.class);
    target.edit_input_fangan = Utils.findRequiredViewAsType(source, R.id.edit_input_fangan, "field 'edit_input_fangan'", EditText.class);
    // The last clickable view; its saved reference is the eighth one detached in unbind.
    view = Utils.findRequiredView(source, R.id.tv_fenlei_detail, "field 'tv_fenlei_detail' and method 'onClick'");
    target.tv_fenlei_detail = Utils.castView(view, R.id.tv_fenlei_detail, "field 'tv_fenlei_detail'", TextView.class);
    tvFenleiDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here to the end only fields are assigned; none of these views gets a listener from this
    // class.
    target.tv_hongxing1 = Utils.findRequiredViewAsType(source, R.id.tv_hongxing1, "field 'tv_hongxing1'", TextView.class);
    target.tv_hongxing2 = Utils.findRequiredViewAsType(source, R.id.tv_hongxing2, "field 'tv_hongxing2'", TextView.class);
    target.tv_hongxing3 = Utils.findRequiredViewAsType(source, R.id.tv_hongxing3, "field 'tv_hongxing3'", TextView.class);
    target.tv_hongxing4 = Utils.findRequiredViewAsType(source, R.id.tv_hongxing4, "field 'tv_hongxing4'", TextView.class);
    target.tv_zhenliao_jieduan = Utils.findRequiredViewAsType(source, R.id.tv_zhenliao_jieduan, "field 'tv_zhenliao_jieduan'", TextView.class);
    target.layout_xiaoshou_beizhu = Utils.findRequiredViewAsType(source, R.id.layout_xiaoshou_beizhu, "field 'layout_xiaoshou_beizhu'", ConstraintLayout.class);
    target.edit_beizhu_sale = Utils.findRequiredViewAsType(source, R.id.edit_beizhu_sale, "field 'edit_beizhu_sale'", TextView.class);
    target.layout_gongchang_beizhu = Utils.findRequiredViewAsType(source, R.id.layout_gongchang_beizhu, "field 'layout_gongchang_beizhu'", ConstraintLayout.class);
    target.edit_beizhu_g = Utils.findRequiredViewAsType(source, R.id.edit_beizhu_g, "field 'edit_beizhu_g'", TextView.class);
    target.tv_jiaozhiqi_type = Utils.findRequiredViewAsType(source, R.id.tv_jiaozhiqi_type, "field 'tv_jiaozhiqi_type'", TextView.class);
    target.tv_jzqxh = Utils.findRequiredViewAsType(source, R.id.tv_jzqxh, "field 'tv_jzqxh'", TextView.class);
    // The layout id is spelled tv_clinincname while the field is tv_clinicname; renaming either
    // must keep this lookup pointing at an id that exists in the layout, or binding throws.
    target.tv_clinicname = Utils.findRequiredViewAsType(source, R.id.tv_clinincname, "field 'tv_clinicname'", TextView.class);
    target.tv_doctor = Utils.findRequiredViewAsType(source, R.id.tv_doctor, "field 'tv_doctor'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.edit_time = Utils.findRequiredViewAsType(source, R.id.edit_time, "field 'edit_time'", EditText.class);
    // If this final lookup fails, every earlier field and listener has already been set, and the
    // exception leaves them in place.
    target.layout_time = Utils.findRequiredViewAsType(source, R.id.layout_time, "field 'layout_time'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    HuanHuoActivity target = this.target;
    // A second call throws IllegalStateException instead of touching views that were already
    // nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so the guard above also trips if a later step in this method
    // throws.
    this.target = null;

    // Nulls every bound field, including those without listeners, so the activity stops holding
    // the views once bindings are released.
    target.tvCaseid = null;
    target.tvName = null;
    target.editShoujianren = null;
    target.editTel = null;
    target.layoutShengshiqu = null;
    target.editAddress = null;
    target.tv_location = null;
    target.tvQjz = null;
    target.tvYhz = null;
    target.tv_bmz = null;
    target.iv_1 = null;
    target.iv_2 = null;
    target.iv_3 = null;
    target.layoutQuanjing = null;
    target.layoutYaohuai = null;
    target.layoutMianma = null;
    target.layoutPic = null;
    target.editBeizhu = null;
    target.btnCancel = null;
    target.btnSure = null;
    target.layout_bottom = null;
    target.tv_select_address = null;
    target.view_line = null;
    target.tv_add = null;
    target.tv_add2 = null;
    target.tv_add1 = null;
    target.tv_bz = null;
    target.layout_fangan_beizhu = null;
    target.layout_shangwu_beizhu = null;
    target.edit_beizhu_s = null;
    target.edit_beizhu_f = null;
    target.layout_fangan_shenhe = null;
    target.edit_input_fangan = null;
    target.tv_fenlei_detail = null;
    target.tv_hongxing1 = null;
    target.tv_hongxing2 = null;
    target.tv_hongxing3 = null;
    target.tv_hongxing4 = null;
    target.tv_zhenliao_jieduan = null;
    target.layout_xiaoshou_beizhu = null;
    target.edit_beizhu_sale = null;
    target.layout_gongchang_beizhu = null;
    target.edit_beizhu_g = null;
    target.tv_jiaozhiqi_type = null;
    target.tv_jzqxh = null;
    target.tv_clinicname = null;
    target.tv_doctor = null;
    target.tv_time = null;
    target.edit_time = null;
    target.layout_time = null;

    // Each listener is removed through its saved reference, then the reference is dropped; these
    // eight pairs must match the eight listeners set in the constructor, or a view left out keeps
    // calling target.onClick.
    tvLocationView.setOnClickListener(null);
    tvLocationView = null;
    layoutQuanjingView.setOnClickListener(null);
    layoutQuanjingView = null;
    layoutYaohuaiView.setOnClickListener(null);
    layoutYaohuaiView = null;
    layoutMianmaView.setOnClickListener(null);
    layoutMianmaView = null;
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
    btnSureView.setOnClickListener(null);
    btnSureView = null;
    tvSelectAddressView.setOnClickListener(null);
    tvSelectAddressView = null;
    tvFenleiDetailView.setOnClickListener(null);
    tvFenleiDetailView = null;
  }
}
