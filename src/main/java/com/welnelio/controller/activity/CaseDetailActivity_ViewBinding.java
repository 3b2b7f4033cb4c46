/*
 * Looks up every view that CaseDetailActivity uses in its inflated layout, stores each one in the
 * matching activity field, and wires a set of those views to the activity's single onClick(View)
 * method. The constructor does all lookups at once, in source order, and stops with an
 * IllegalStateException at the first id that is absent or of the wrong class. Clickable views are
 * also kept in private fields here, both because seven of them have no activity field and because
 * unbind needs them to detach listeners. unbind reverses the work, clearing the activity's fields
 * and the listeners, and may run once only.
 */
package com.welnelio.controller.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnelio.controller.R;
import com.wang.avi.AVLoadingIndicatorView;

/**
 * Implements butterknife's Unbinder so the activity can hold this object and release its views
 * later through one unbind() call. No state is shared with other instances except through the
 * activity passed in, and one instance serves one activity.
 */
public class CaseDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; it stays set from construction until unbind() runs, and
   * unbind() uses a null value here to detect a second call.
   */
  private CaseDetailActivity target;

  /**
   * Each of these 29 fields holds a view that received a click listener in the constructor, so
   * unbind() can remove that listener even after the matching activity field has been set to null,
   * or when the activity has no field for the view at all.
   */
  private View ivZweixiaozhaoView;
  private View ivZhengmianzhaoView;
  private View ivCemianzhaoView;
  private View ivZuocezhaoView;
  private View ivShanghezhaoView;
  private View ivXiahezhaoView;
  private View ivYoucezhaoView;
  private View ivZhengmianweixiaozhaoView;
  private View ivFugaiView;
  private View ivGanhuhoutuiyaoheView;
  private View ivQianshenxiahezhaoView;
  private View ivQuanjingView;
  private View ivCeweiView;
  private View ivXOtherView;
  private View tvDownloadctView;
  private View tvTongguoView;
  private View tvBohuiView;
  private View btnFanganView;
  private View rlTunyanView;
  private View rlHuxiView;
  private View ivJiagongdanView;
  private View ivJiagongdanFuzhenView;
  private View tvDaichufanganView;
  private View tvDaijujueView;
  private View tvBohuiFanganView;
  private View tvEditShangView;
  private View tvEditXiaView;
  private View tvEditYaoheView;
  private View tvEditYaoheRightView;

  /**
   * Binds against the window's decor view, so it must run after the activity's content view is
   * set. Otherwise the decor holds none of these ids and the first lookup, iv_touxiang, fails with
   * an IllegalStateException.
   */
  public CaseDetailActivity_ViewBinding(CaseDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Takes any root view that contains the activity layout. Each lookup either assigns a non-null
   * view or throws, so once this constructor returns, every bound field on the activity is
   * non-null. A throw partway through leaves the earlier fields assigned and the later ones
   * untouched, and no binder exists to unbind.
   */
  public CaseDetailActivity_ViewBinding(final CaseDetailActivity target, View source) {
    this.target = target;

    // Reused for every view that needs both a field and a listener: it is found once, cast for the
    // field, then kept in a private field and given the listener.
    View view;
    // findRequiredViewAsType looks the id up under source and casts it to the given class; a
    // missing id or a view of another class makes it throw IllegalStateException. The quoted text
    // only feeds that exception's message. For example, if the layout lacked iv_touxiang, the
    // message would name that id and field 'ivTouxiang', and no later line would run.
    target.ivTouxiang = Utils.findRequiredViewAsType(source, R.id.iv_touxiang, "field 'ivTouxiang'", ImageView.class);
    target.cardview = Utils.findRequiredViewAsType(source, R.id.cardview, "field 'cardview'", CardView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvTel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'tvTel'", TextView.class);
    target.tvParentname = Utils.findRequiredViewAsType(source, R.id.tv_parentname, "field 'tvParentname'", TextView.class);
    target.tvRelationship = Utils.findRequiredViewAsType(source, R.id.tv_relationship, "field 'tvRelationship'", TextView.class);
    target.tvDoctorName = Utils.findRequiredViewAsType(source, R.id.tv_doctor_name, "field 'tvDoctorName'", TextView.class);
    target.tvClinicName = Utils.findRequiredViewAsType(source, R.id.tv_clinic_name, "field 'tvClinicName'", TextView.class);
    target.tvBeizhu = Utils.findRequiredViewAsType(source, R.id.tv_beizhu, "field 'tvBeizhu'", TextView.class);
    target.tvCaseid = Utils.findRequiredViewAsType(source, R.id.tv_caseid, "field 'tvCaseid'", TextView.class);
    target.tvZhenliaoStatus = Utils.findRequiredViewAsType(source, R.id.tv_zhenliao_status, "field 'tvZhenliaoStatus'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    // Container layouts are typed as ConstraintLayout, so changing one of these layouts in the XML
    // to another view group makes this cast fail at bind time rather than at first use.
    target.layoutInfo = Utils.findRequiredViewAsType(source, R.id.layout_info, "field 'layoutInfo'", ConstraintLayout.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", ConstraintLayout.class);
    target.tvLinchuang = Utils.findRequiredViewAsType(source, R.id.tv_linchuang, "field 'tvLinchuang'", TextView.class);
    target.tvHuanzhezhusu = Utils.findRequiredViewAsType(source, R.id.tv_huanzhezhusu, "field 'tvHuanzhezhusu'", TextView.class);
    target.tvYalieyongji = Utils.findRequiredViewAsType(source, R.id.tv_yalieyongji, "field 'tvYalieyongji'", TextView.class);
    target.tvYaliejianxi = Utils.findRequiredViewAsType(source, R.id.tv_yaliejianxi, "field 'tvYaliejianxi'", TextView.class);
    target.tvQiantu = Utils.findRequiredViewAsType(source, R.id.tv_qiantu, "field 'tvQiantu'", TextView.class);
    target.tvKaihe = Utils.findRequiredViewAsType(source, R.id.tv_kaihe, "field 'tvKaihe'", TextView.class);
    target.tvQuanyafanhe = Utils.findRequiredViewAsType(source, R.id.tv_quanyafanhe, "field 'tvQuanyafanhe'", TextView.class);
    target.tvHouyafanhe = Utils.findRequiredViewAsType(source, R.id.tv_houyafanhe, "field 'tvHouyafanhe'", TextView.class);
    target.tvShenfugai = Utils.findRequiredViewAsType(source, R.id.tv_shenfugai, "field 'tvShenfugai'", TextView.class);
    target.tvShenfuhe = Utils.findRequiredViewAsType(source, R.id.tv_shenfuhe, "field 'tvShenfuhe'", TextView.class);
    target.tvQita = Utils.findRequiredViewAsType(source, R.id.tv_qita, "field 'tvQita'", TextView.class);
    // The field name given in the quoted description must match the activity field only for the
    // error message; the assignment itself is plain Java, so a renamed field breaks compilation
    // here.
    target.tv_tezheng_qita = Utils.findRequiredViewAsType(source, R.id.tv_tezheng_qita, "field 'tv_tezheng_qita'", TextView.class);
    target.layoutTezheng = Utils.findRequiredViewAsType(source, R.id.layout_tezheng, "field 'layoutTezheng'", ConstraintLayout.class);
    target.tvQieduiqie = Utils.findRequiredViewAsType(source, R.id.tv_qieduiqie, "field 'tvQieduiqie'", TextView.class);
    target.tvNoQieduiqie = Utils.findRequiredViewAsType(source, R.id.tv_no_qieduiqie, "field 'tvNoQieduiqie'", TextView.class);
    target.layoutQdq = Utils.findRequiredViewAsType(source, R.id.layout_qdq, "field 'layoutQdq'", ConstraintLayout.class);
    target.layoutQdq2 = Utils.findRequiredViewAsType(source, R.id.layout_qdq2, "field 'layoutQdq2'", ConstraintLayout.class);
    target.tvZaoqijiaozhengshiWu = Utils.findRequiredViewAsType(source, R.id.tv_zaoqijiaozhengshi_wu, "field 'tvZaoqijiaozhengshiWu'", TextView.class);
    target.tvZaoqijiaozhengshiYou = Utils.findRequiredViewAsType(source, R.id.tv_zaoqijiaozhengshi_you, "field 'tvZaoqijiaozhengshiYou'", TextView.class);
    target.tvQsbs = Utils.findRequiredViewAsType(source, R.id.tv_qsbs, "field 'tvQsbs'", TextView.class);
    target.tvQuanshenbingshiWu = Utils.findRequiredViewAsType(source, R.id.tv_quanshenbingshi_wu, "field 'tvQuanshenbingshiWu'", TextView.class);
    target.tvQuanshenbingshiYou = Utils.findRequiredViewAsType(source, R.id.tv_quanshenbingshi_you, "field 'tvQuanshenbingshiYou'", TextView.class);
    target.tvGuominshi = Utils.findRequiredViewAsType(source, R.id.tv_guominshi, "field 'tvGuominshi'", TextView.class);
    target.tvGuominshiYou = Utils.findRequiredViewAsType(source, R.id.tv_guominshi_you, "field 'tvGuominshiYou'", TextView.class);
    target.tvYachiwaishangshi = Utils.findRequiredViewAsType(source, R.id.tv_yachiwaishangshi, "field 'tvYachiwaishangshi'", TextView.class);
    target.tvYachiwaishangshiYou = Utils.findRequiredViewAsType(source, R.id.tv_yachiwaishangshi_you, "field 'tvYachiwaishangshiYou'", TextView.class);
    target.tvYichuanshi = Utils.findRequiredViewAsType(source, R.id.tv_yichuanshi, "field 'tvYichuanshi'", TextView.class);
    target.tvYichuanshiYou = Utils.findRequiredViewAsType(source, R.id.tv_yichuanshi_you, "field 'tvYichuanshiYou'", TextView.class);
    target.tvZhengchang = Utils.findRequiredViewAsType(source, R.id.tv_zhengchang, "field 'tvZhengchang'", TextView.class);
    target.tvTanxiang = Utils.findRequiredViewAsType(source, R.id.tv_tanxiang, "field 'tvTanxiang'", TextView.class);
    target.tvTengtong = Utils.findRequiredViewAsType(source, R.id.tv_tengtong, "field 'tvTengtong'", TextView.class);
    target.tvZhangkoushouxian = Utils.findRequiredViewAsType(source, R.id.tv_zhangkoushouxian, "field 'tvZhangkoushouxian'", TextView.class);
    target.tvZhangkouqingxie = Utils.findRequiredViewAsType(source, R.id.tv_zhangkouqingxie, "field 'tvZhangkouqingxie'", TextView.class);
    target.tvQitaNiexiahe = Utils.findRequiredViewAsType(source, R.id.tv_qita_niexiahe, "field 'tvQitaNiexiahe'", TextView.class);
    target.tv_niexiahe_qita = Utils.findRequiredViewAsType(source, R.id.tv_niexiahe_qita, "field 'tv_niexiahe_qita'", TextView.class);
    target.layoutNiexiahe = Utils.findRequiredViewAsType(source, R.id.layout_niexiahe, "field 'layoutNiexiahe'", ConstraintLayout.class);
    target.tvKouqiang = Utils.findRequiredViewAsType(source, R.id.tv_kouqiang, "field 'tvKouqiang'", TextView.class);
    target.tvKouqiangYou = Utils.findRequiredViewAsType(source, R.id.tv_kouqiang_you, "field 'tvKouqiangYou'", TextView.class);
    target.tvYichangtunyan = Utils.findRequiredViewAsType(source, R.id.tv_yichangtunyan, "field 'tvYichangtunyan'", TextView.class);
    target.tvTushe = Utils.findRequiredViewAsType(source, R.id.tv_tushe, "field 'tvTushe'", TextView.class);
    target.tvShunchun = Utils.findRequiredViewAsType(source, R.id.tv_shunchun, "field 'tvShunchun'", TextView.class);
    target.tvShunzhi = Utils.findRequiredViewAsType(source, R.id.tv_shunzhi, "field 'tvShunzhi'", TextView.class);
    target.tvShunjia = Utils.findRequiredViewAsType(source, R.id.tv_shunjia, "field 'tvShunjia'", TextView.class);
    target.tvKouhuxi = Utils.findRequiredViewAsType(source, R.id.tv_kouhuxi, "field 'tvKouhuxi'", TextView.class);
    target.tvQitaKouqiang = Utils.findRequiredViewAsType(source, R.id.tv_qita_kouqiang, "field 'tvQitaKouqiang'", TextView.class);
    target.tvQitaInputKouqiang = Utils.findRequiredViewAsType(source, R.id.tv_qita_input_kouqiang, "field 'tvQitaInputKouqiang'", TextView.class);
    target.layoutKouqiang = Utils.findRequiredViewAsType(source, R.id.layout_kouqiang, "field 'layoutKouqiang'", ConstraintLayout.class);
    target.tvFumuyiyuan = Utils.findRequiredViewAsType(source, R.id.tv_fumuyiyuan, "field 'tvFumuyiyuan'", TextView.class);
    target.tvZishenyiyuan = Utils.findRequiredViewAsType(source, R.id.tv_zishenyiyuan, "field 'tvZishenyiyuan'", TextView.class);
    target.tvQtsmChuzhen = Utils.findRequiredViewAsType(source, R.id.tv_qtsm_chuzhen, "field 'tvQtsmChuzhen'", TextView.class);
    target.tvQitashuoming = Utils.findRequiredViewAsType(source, R.id.tv_qitashuoming, "field 'tvQitashuoming'", TextView.class);
    target.tvFuzhenInfo = Utils.findRequiredViewAsType(source, R.id.tv_fuzhen_info, "field 'tvFuzhenInfo'", TextView.class);
    target.layoutLinchuang = Utils.findRequiredViewAsType(source, R.id.layout_linchuang, "field 'layoutLinchuang'", ConstraintLayout.class);
    // The text views from here down to layoutLinchuang are only assigned; none of them gets a
    // listener, so tapping them reaches no handler in this binder.
    target.tvZhaopian = Utils.findRequiredViewAsType(source, R.id.tv_zhaopian, "field 'tvZhaopian'", TextView.class);
    // From this line on, views that take clicks use findRequiredView first, then castView, because
    // the same untyped View is needed both for the typed field and for the listener.
    view = Utils.findRequiredView(source, R.id.iv_zweixiaozhao, "field 'ivZweixiaozhao' and method 'onClick'");
    // castView checks that the found view is an ImageView; a different class in the layout throws
    // IllegalStateException naming field 'ivZweixiaozhao'.
    target.ivZweixiaozhao = Utils.castView(view, R.id.iv_zweixiaozhao, "field 'ivZweixiaozhao'", ImageView.class);
    // Kept so unbind() can clear this listener even after the activity field ivZweixiaozhao has
    // been set to null.
    ivZweixiaozhaoView = view;
    // DebouncingOnClickListener passes a click on to doClick only while its shared enabled flag is
    // set; it clears the flag, then posts a task that sets it again. For example, two fast taps on
    // this image in the same main-thread turn call onClick once, and a tap on tv_bohui in that
    // window is dropped as well, since the flag is shared by every such listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener forwards the tapped view to the same onClick(View), so that method must
        // tell the views apart, typically by id. The anonymous class captures the final target
        // parameter, which keeps the activity reachable for as long as the listener stays on the
        // view.
        target.onClick(p0);
      }
    });
    // Same find, cast, keep and listen sequence as above; the cast type, the id and the private
    // field are the only things that change between these blocks.
    view = Utils.findRequiredView(source, R.id.iv_zhengmianzhao, "field 'ivZhengmianzhao' and method 'onClick'");
    target.ivZhengmianzhao = Utils.castView(view, R.id.iv_zhengmianzhao, "field 'ivZhengmianzhao'", ImageView.class);
    ivZhengmianzhaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_cemianzhao, "field 'ivCemianzhao' and method 'onClick'");
    target.ivCemianzhao = Utils.castView(view, R.id.iv_cemianzhao, "field 'ivCemianzhao'", ImageView.class);
    ivCemianzhaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_zuocezhao, "field 'ivZuocezhao' and method 'onClick'");
    target.ivZuocezhao = Utils.castView(view, R.id.iv_zuocezhao, "field 'ivZuocezhao'", ImageView.class);
    ivZuocezhaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_shanghezhao, "field 'ivShanghezhao' and method 'onClick'");
    target.ivShanghezhao = Utils.castView(view, R.id.iv_shanghezhao, "field 'ivShanghezhao'", ImageView.class);
    ivShanghezhaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_xiahezhao, "field 'ivXiahezhao' and method 'onClick'");
    target.ivXiahezhao = Utils.castView(view, R.id.iv_xiahezhao, "field 'ivXiahezhao'", ImageView.class);
    ivXiahezhaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_youcezhao, "field 'ivYoucezhao' and method 'onClick'");
    target.ivYoucezhao = Utils.castView(view, R.id.iv_youcezhao, "field 'ivYoucezhao'", ImageView.class);
    ivYoucezhaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_zhengmianweixiaozhao, "field 'ivZhengmianweixiaozhao' and method 'onClick'");
    target.ivZhengmianweixiaozhao = Utils.castView(view, R.id.iv_zhengmianweixiaozhao, "field 'ivZhengmianweixiaozhao'", ImageView.class);
    ivZhengmianweixiaozhaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The photo images bound in this run are all ImageView and all route to onClick; their order
    // matters only in that a failed lookup stops the rest of the binding.
    view = Utils.findRequiredView(source, R.id.iv_fugai, "field 'ivFugai' and method 'onClick'");
    target.ivFugai = Utils.castView(view, R.id.iv_fugai, "field 'ivFugai'", ImageView.class);
    ivFugaiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_ganhuhoutuiyaohe, "field 'ivGanhuhoutuiyaohe' and method 'onClick'");
    target.ivGanhuhoutuiyaohe = Utils.castView(view, R.id.iv_ganhuhoutuiyaohe, "field 'ivGanhuhoutuiyaohe'", ImageView.class);
    ivGanhuhoutuiyaoheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_qianshenxiahezhao, "field 'ivQianshenxiahezhao' and method 'onClick'");
    target.ivQianshenxiahezhao = Utils.castView(view, R.id.iv_qianshenxiahezhao, "field 'ivQianshenxiahezhao'", ImageView.class);
    ivQianshenxiahezhaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Plain layout lookups can sit between clickable ones because each lookup depends only on
    // source, not on an earlier binding.
    target.layoutOther = Utils.findRequiredViewAsType(source, R.id.layout_other, "field 'layoutOther'", ConstraintLayout.class);
    target.layoutZhaopian = Utils.findRequiredViewAsType(source, R.id.layout_zhaopian, "field 'layoutZhaopian'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_quanjing, "field 'ivQuanjing' and method 'onClick'");
    target.ivQuanjing = Utils.castView(view, R.id.iv_quanjing, "field 'ivQuanjing'", ImageView.class);
    ivQuanjingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_cewei, "field 'ivCewei' and method 'onClick'");
    target.ivCewei = Utils.castView(view, R.id.iv_cewei, "field 'ivCewei'", ImageView.class);
    ivCeweiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Here the activity field and the description use the underscore name iv_x_other, while the
    // private holder is ivXOtherView. The holder's name only has to match inside this class.
    view = Utils.findRequiredView(source, R.id.iv_x_other, "field 'iv_x_other' and method 'onClick'");
    target.iv_x_other = Utils.castView(view, R.id.iv_x_other, "field 'iv_x_other'", ImageView.class);
    ivXOtherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound for display only. Unlike iv_x_other just above, it gets no listener and has no private
    // holder.
    target.tv_x_other = Utils.findRequiredViewAsType(source, R.id.tv_x_other, "field 'tv_x_other'", TextView.class);
    target.layoutYmks = Utils.findRequiredViewAsType(source, R.id.layout_ymks, "field 'layoutYmks'", ConstraintLayout.class);
    target.tvZhenduan = Utils.findRequiredViewAsType(source, R.id.tv_zhenduan, "field 'tvZhenduan'", TextView.class);
    target.tvQiwang = Utils.findRequiredViewAsType(source, R.id.tv_qiwang, "field 'tvQiwang'", TextView.class);
    target.tvQiwangmubiao = Utils.findRequiredViewAsType(source, R.id.tv_qiwangmubiao, "field 'tvQiwangmubiao'", TextView.class);
    target.tv_isct = Utils.findRequiredViewAsType(source, R.id.tv_isct, "field 'tv_isct'", TextView.class);
    // A TextView can take clicks like any view; the cast is to TextView, so the layout element for
    // tv_downloadct must be a TextView or a subclass.
    view = Utils.findRequiredView(source, R.id.tv_downloadct, "field 'tv_downloadct' and method 'onClick'");
    target.tv_downloadct = Utils.castView(view, R.id.tv_downloadct, "field 'tv_downloadct'", TextView.class);
    tvDownloadctView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.layout_bottom = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'layout_bottom'", ConstraintLayout.class);
    // Parent of tv_tongguo and tv_bohui by its name only; this binder assigns it as a plain field
    // and does not rely on any nesting between views.
    target.layout_tongguo_bohui = Utils.findRequiredViewAsType(source, R.id.layout_tongguo_bohui, "field 'layout_tongguo_bohui'", ConstraintLayout.class);
    // tv_tongguo and tv_bohui both call the same onClick, so telling them apart happens there.
    // Debouncing also means a tap on one right after the other can be dropped.
    view = Utils.findRequiredView(source, R.id.tv_tongguo, "field 'tvTongguo' and method 'onClick'");
    target.tvTongguo = Utils.castView(view, R.id.tv_tongguo, "field 'tvTongguo'", TextView.class);
    tvTongguoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bohui, "field 'tvBohui' and method 'onClick'");
    target.tvBohui = Utils.castView(view, R.id.tv_bohui, "field 'tvBohui'", TextView.class);
    tvBohuiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The RecyclerView is only assigned here; setting its adapter and layout manager is left to
    // the activity.
    target.listview_title = Utils.findRequiredViewAsType(source, R.id.listview_title, "field 'listview_title'", RecyclerView.class);
    target.lauout_second = Utils.findRequiredViewAsType(source, R.id.lauout_second, "field 'lauout_second'", ConstraintLayout.class);
    target.lauout_first = Utils.findRequiredViewAsType(source, R.id.lauout_first, "field 'lauout_first'", ConstraintLayout.class);
    // The only view cast to Button. A layout that declares btn_fangan as another widget class
    // fails this cast at bind time.
    view = Utils.findRequiredView(source, R.id.btn_fangan, "field 'btn_fangan' and method 'onClick'");
    target.btn_fangan = Utils.castView(view, R.id.btn_fangan, "field 'btn_fangan'", Button.class);
    btnFanganView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Plain text views for the remaining detail sections; none is clickable, so unbind() only sets
    // them to null and does not detach anything.
    target.tv_update_time = Utils.findRequiredViewAsType(source, R.id.tv_update_time, "field 'tv_update_time'", TextView.class);
    target.tv_peidai_duration = Utils.findRequiredViewAsType(source, R.id.tv_peidai_duration, "field 'tv_peidai_duration'", TextView.class);
    target.tv_huanzheyicongxing = Utils.findRequiredViewAsType(source, R.id.tv_huanzheyicongxing, "field 'tv_huanzheyicongxing'", TextView.class);
    target.tv_kouqiangbulianxiguan = Utils.findRequiredViewAsType(source, R.id.tv_kouqiangbulianxiguan, "field 'tv_kouqiangbulianxiguan'", TextView.class);
    target.tv_niexiaheguanjiejiancha = Utils.findRequiredViewAsType(source, R.id.tv_niexiaheguanjiejiancha, "field 'tv_niexiaheguanjiejiancha'", TextView.class);
    target.tv_jiaozhiqipeidaishuoming = Utils.findRequiredViewAsType(source, R.id.tv_jiaozhiqipeidaishuoming, "field 'tv_jiaozhiqipeidaishuoming'", TextView.class);
    target.tv_qitasguoming = Utils.findRequiredViewAsType(source, R.id.tv_qitasguoming, "field 'tv_qitasguoming'", TextView.class);
    target.layout_zd = Utils.findRequiredViewAsType(source, R.id.layout_zd, "field 'layout_zd'", ConstraintLayout.class);
    target.layout_xphoto = Utils.findRequiredViewAsType(source, R.id.layout_xphoto, "field 'layout_xphoto'", ConstraintLayout.class);
    target.tv_phfangshi = Utils.findRequiredViewAsType(source, R.id.tv_phfangshi, "field 'tv_phfangshi'", TextView.class);
    target.tv_fz_mudi = Utils.findRequiredViewAsType(source, R.id.tv_fz_mudi, "field 'tv_fz_mudi'", TextView.class);
    target.layout_kousao = Utils.findRequiredViewAsType(source, R.id.layout_kousao, "field 'layout_kousao'", ConstraintLayout.class);
    target.kousao_shangchuanfangshi = Utils.findRequiredViewAsType(source, R.id.kousao_shangchuanfangshi, "field 'kousao_shangchuanfangshi'", TextView.class);
    target.layout_yamo = Utils.findRequiredViewAsType(source, R.id.layout_yamo, "field 'layout_yamo'", ConstraintLayout.class);
    target.layout_stl = Utils.findRequiredViewAsType(source, R.id.layout_stl, "field 'layout_stl'", ConstraintLayout.class);
    target.tv_stl1 = Utils.findRequiredViewAsType(source, R.id.tv_stl1, "field 'tv_stl1'", TextView.class);
    target.tv_nocommit = Utils.findRequiredViewAsType(source, R.id.tv_nocommit, "field 'tv_nocommit'", TextView.class);
    // The tv_download_stl text views are bound without listeners, unlike tv_downloadct, so any
    // click handling for them has to be set up outside this binder.
    target.tv_download_stl1 = Utils.findRequiredViewAsType(source, R.id.tv_download_stl1, "field 'tv_download_stl1'", TextView.class);
    target.tv_stl2 = Utils.findRequiredViewAsType(source, R.id.tv_stl2, "field 'tv_stl2'", TextView.class);
    target.tv_download_stl2 = Utils.findRequiredViewAsType(source, R.id.tv_download_stl2, "field 'tv_download_stl2'", TextView.class);
    target.tv_stl3 = Utils.findRequiredViewAsType(source, R.id.tv_stl3, "field 'tv_stl3'", TextView.class);
    target.tv_stl4 = Utils.findRequiredViewAsType(source, R.id.tv_stl4, "field 'tv_stl4'", TextView.class);
    target.tv_download_stl3 = Utils.findRequiredViewAsType(source, R.id.tv_download_stl3, "field 'tv_download_stl3'", TextView.class);
    target.tv_download_stl4 = Utils.findRequiredViewAsType(source, R.id.tv_download_stl4, "field 'tv_download_stl4'", TextView.class);
    target.yamo_type = Utils.findRequiredViewAsType(source, R.id.yamo_type, "field 'yamo_type'", TextView.class);
    target.layout_address = Utils.findRequiredViewAsType(source, R.id.layout_address, "field 'layout_address'", ConstraintLayout.class);
    target.yamo_name = Utils.findRequiredViewAsType(source, R.id.yamo_name, "field 'yamo_name'", TextView.class);
    target.yamo_tel = Utils.findRequiredViewAsType(source, R.id.yamo_tel, "field 'yamo_tel'", TextView.class);
    target.yamo_address = Utils.findRequiredViewAsType(source, R.id.yamo_address, "field 'yamo_address'", TextView.class);
    target.iv_tunyan_shipin = Utils.findRequiredViewAsType(source, R.id.iv_tunyan_shipin, "field 'iv_tunyan_shipin'", ImageView.class);
    target.iv_huxi_shipin = Utils.findRequiredViewAsType(source, R.id.iv_huxi_shipin, "field 'iv_huxi_shipin'", ImageView.class);
    target.layout_video = Utils.findRequiredViewAsType(source, R.id.layout_video, "field 'layout_video'", ConstraintLayout.class);
    // The loading container and its indicator are separate fields, so the activity can show or
    // hide the container and control the AVLoadingIndicatorView on its own.
    target.layout_loading = Utils.findRequiredViewAsType(source, R.id.layout_loading, "field 'layout_loading'", ConstraintLayout.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", AVLoadingIndicatorView.class);
    // Typed as ScrollView, so the layout's scroll container must be that class or a subclass for
    // the cast to pass.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.tv_ahhtyhz = Utils.findRequiredViewAsType(source, R.id.tv_ahhtyhz, "field 'tv_ahhtyhz'", TextView.class);
    target.tv_xhhzxh = Utils.findRequiredViewAsType(source, R.id.tv_xhhzxh, "field 'tv_xhhzxh'", TextView.class);
    target.layout_bottom_center = Utils.findRequiredViewAsType(source, R.id.layout_bottom_center, "field 'layout_bottom_center'", ConstraintLayout.class);
    // The two RelativeLayout rows are clickable as whole rows; the image views bound earlier,
    // iv_tunyan_shipin and iv_huxi_shipin, have no listeners of their own.
    view = Utils.findRequiredView(source, R.id.rl_tunyan, "field 'rl_tunyan' and method 'onClick'");
    target.rl_tunyan = Utils.castView(view, R.id.rl_tunyan, "field 'rl_tunyan'", RelativeLayout.class);
    rlTunyanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_huxi, "field 'rl_huxi' and method 'onClick'");
    target.rl_huxi = Utils.castView(view, R.id.rl_huxi, "field 'rl_huxi'", RelativeLayout.class);
    rlHuxiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_jiaji = Utils.findRequiredViewAsType(source, R.id.iv_jiaji, "field 'iv_jiaji'", ImageView.class);
    target.layout_center_edit = Utils.findRequiredViewAsType(source, R.id.layout_center_edit, "field 'layout_center_edit'", ConstraintLayout.class);
    target.tv_ks = Utils.findRequiredViewAsType(source, R.id.tv_ks, "field 'tv_ks'", TextView.class);
    target.tv_ym = Utils.findRequiredViewAsType(source, R.id.tv_ym, "field 'tv_ym'", TextView.class);
    target.tv_fangan = Utils.findRequiredViewAsType(source, R.id.tv_fangan, "field 'tv_fangan'", TextView.class);
    target.layout_plan = Utils.findRequiredViewAsType(source, R.id.layout_plan, "field 'layout_plan'", ConstraintLayout.class);
    target.tv_plan1 = Utils.findRequiredViewAsType(source, R.id.tv_plan1, "field 'tv_plan1'", TextView.class);
    target.tv_plan2 = Utils.findRequiredViewAsType(source, R.id.tv_plan2, "field 'tv_plan2'", TextView.class);
    // iv_jiagongdan and iv_jiagongdan_fuzhen each get a field and a listener, while their caption
    // text views tv_jgd and tv_jgd_fuzhen are only assigned.
    view = Utils.findRequiredView(source, R.id.iv_jiagongdan, "field 'iv_jiagongdan' and method 'onClick'");
    target.iv_jiagongdan = Utils.castView(view, R.id.iv_jiagongdan, "field 'iv_jiagongdan'", ImageView.class);
    ivJiagongdanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_jgd = Utils.findRequiredViewAsType(source, R.id.tv_jgd, "field 'tv_jgd'", TextView.class);
    target.layout_plan_fuzhen = Utils.findRequiredViewAsType(source, R.id.layout_plan_fuzhen, "field 'layout_plan_fuzhen'", ConstraintLayout.class);
    target.tv_plan1_fuzhen = Utils.findRequiredViewAsType(source, R.id.tv_plan1_fuzhen, "field 'tv_plan1_fuzhen'", TextView.class);
    target.tv_plan2_fuzhen = Utils.findRequiredViewAsType(source, R.id.tv_plan2_fuzhen, "field 'tv_plan2_fuzhen'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_jiagongdan_fuzhen, "field 'iv_jiagongdan_fuzhen' and method 'onClick'");
    target.iv_jiagongdan_fuzhen = Utils.castView(view, R.id.iv_jiagongdan_fuzhen, "field 'iv_jiagongdan_fuzhen'", ImageView.class);
    ivJiagongdanFuzhenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_jgd_fuzhen = Utils.findRequiredViewAsType(source, R.id.tv_jgd_fuzhen, "field 'tv_jgd_fuzhen'", TextView.class);
    // Views from here to the end are bound for clicks only: the description names just the method,
    // nothing is written to the activity, and the found view is never cast.
    view = Utils.findRequiredView(source, R.id.tv_daichufangan, "method 'onClick'");
    // This private field is the only reference to tv_daichufangan held outside the view tree, and
    // it is what lets unbind() detach its listener.
    tvDaichufanganView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_daijujue, "method 'onClick'");
    tvDaijujueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bohui_fangan, "method 'onClick'");
    tvBohuiFanganView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The four edit views follow the same click-only pattern. Each gets its own
    // DebouncingOnClickListener, yet the shared enabled flag still lets only one click through per
    // main-thread turn across all of them.
    view = Utils.findRequiredView(source, R.id.tv_edit_shang, "method 'onClick'");
    tvEditShangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_edit_xia, "method 'onClick'");
    tvEditXiaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_edit_yaohe, "method 'onClick'");
    tvEditYaoheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Last binding. If tv_edit_yaohe_right is missing, every earlier field and listener is already
    // set when the constructor throws, and no binder is returned to undo them.
    view = Utils.findRequiredView(source, R.id.tv_edit_yaohe_right, "method 'onClick'");
    tvEditYaoheRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Releases all views and listeners. It must run at most once and is normally called when the
   * activity is torn down.
   */
  @Override
  public void unbind() {
    // Copied into a local so the field can be cleared before the many writes below, which still
    // reach the activity through this local.
    CaseDetailActivity target = this.target;
    // A second call finds target already null and throws, so the cleanup below never runs twice on
    // the same binder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the per-field work so that a repeated call fails at the check above instead
    // of running this cleanup again.
    this.target = null;

    // After these assignments any activity code that still reads these fields sees null. Views
    // must not be used after unbind() unless the activity binds them again.
    target.ivTouxiang = null;
    target.cardview = null;
    target.tvStatus = null;
    target.tvTel = null;
    target.tvParentname = null;
    target.tvRelationship = null;
    target.tvDoctorName = null;
    target.tvClinicName = null;
    target.tvBeizhu = null;
    target.tvCaseid = null;
    target.tvZhenliaoStatus = null;
    target.tvName = null;
    target.tvSex = null;
    target.tvAge = null;
    target.tvDate = null;
    target.layoutInfo = null;
    target.llTitle = null;
    target.tvLinchuang = null;
    target.tvHuanzhezhusu = null;
    target.tvYalieyongji = null;
    target.tvYaliejianxi = null;
    target.tvQiantu = null;
    target.tvKaihe = null;
    target.tvQuanyafanhe = null;
    target.tvHouyafanhe = null;
    target.tvShenfugai = null;
    target.tvShenfuhe = null;
    target.tvQita = null;
    target.tv_tezheng_qita = null;
    target.layoutTezheng = null;
    target.tvQieduiqie = null;
    target.tvNoQieduiqie = null;
    target.layoutQdq = null;
    target.layoutQdq2 = null;
    target.tvZaoqijiaozhengshiWu = null;
    target.tvZaoqijiaozhengshiYou = null;
    target.tvQsbs = null;
    target.tvQuanshenbingshiWu = null;
    target.tvQuanshenbingshiYou = null;
    target.tvGuominshi = null;
    target.tvGuominshiYou = null;
    target.tvYachiwaishangshi = null;
    target.tvYachiwaishangshiYou = null;
    target.tvYichuanshi = null;
    target.tvYichuanshiYou = null;
    target.tvZhengchang = null;
    target.tvTanxiang = null;
    target.tvTengtong = null;
    target.tvZhangkoushouxian = null;
    target.tvZhangkouqingxie = null;
    target.tvQitaNiexiahe = null;
    target.tv_niexiahe_qita = null;
    target.layoutNiexiahe = null;
    target.tvKouqiang = null;
    target.tvKouqiangYou = null;
    target.tvYichangtunyan = null;
    target.tvTushe = null;
    target.tvShunchun = null;
    target.tvShunzhi = null;
    target.tvShunjia = null;
    target.tvKouhuxi = null;
    target.tvQitaKouqiang = null;
    target.tvQitaInputKouqiang = null;
    target.layoutKouqiang = null;
    target.tvFumuyiyuan = null;
    target.tvZishenyiyuan = null;
    target.tvQtsmChuzhen = null;
    target.tvQitashuoming = null;
    target.tvFuzhenInfo = null;
    target.layoutLinchuang = null;
    target.tvZhaopian = null;
    // Clickable views are set to null on the activity here, but their listeners remain attached
    // until the private holders below are processed.
    target.ivZweixiaozhao = null;
    target.ivZhengmianzhao = null;
    target.ivCemianzhao = null;
    target.ivZuocezhao = null;
    target.ivShanghezhao = null;
    target.ivXiahezhao = null;
    target.ivYoucezhao = null;
    target.ivZhengmianweixiaozhao = null;
    target.ivFugai = null;
    target.ivGanhuhoutuiyaohe = null;
    target.ivQianshenxiahezhao = null;
    target.layoutOther = null;
    target.layoutZhaopian = null;
    target.ivQuanjing = null;
    target.ivCewei = null;
    target.iv_x_other = null;
    target.tv_x_other = null;
    target.layoutYmks = null;
    target.tvZhenduan = null;
    target.tvQiwang = null;
    target.tvQiwangmubiao = null;
    target.tv_isct = null;
    target.tv_downloadct = null;
    target.layout_bottom = null;
    target.layout_tongguo_bohui = null;
    target.tvTongguo = null;
    target.tvBohui = null;
    target.listview_title = null;
    target.lauout_second = null;
    target.lauout_first = null;
    target.btn_fangan = null;
    target.tv_update_time = null;
    target.tv_peidai_duration = null;
    target.tv_huanzheyicongxing = null;
    target.tv_kouqiangbulianxiguan = null;
    target.tv_niexiaheguanjiejiancha = null;
    target.tv_jiaozhiqipeidaishuoming = null;
    target.tv_qitasguoming = null;
    target.layout_zd = null;
    target.layout_xphoto = null;
    target.tv_phfangshi = null;
    target.tv_fz_mudi = null;
    target.layout_kousao = null;
    target.kousao_shangchuanfangshi = null;
    target.layout_yamo = null;
    target.layout_stl = null;
    target.tv_stl1 = null;
    target.tv_nocommit = null;
    target.tv_download_stl1 = null;
    target.tv_stl2 = null;
    target.tv_download_stl2 = null;
    target.tv_stl3 = null;
    target.tv_stl4 = null;
    target.tv_download_stl3 = null;
    target.tv_download_stl4 = null;
    target.yamo_type = null;
    target.layout_address = null;
    target.yamo_name = null;
    target.yamo_tel = null;
    target.yamo_address = null;
    target.iv_tunyan_shipin = null;
    target.iv_huxi_shipin = null;
    target.layout_video = null;
    target.layout_loading = null;
    target.loading = null;
    target.scrollView = null;
    target.tv_ahhtyhz = null;
    target.tv_xhhzxh = null;
    target.layout_bottom_center = null;
    target.rl_tunyan = null;
    target.rl_huxi = null;
    target.iv_jiaji = null;
    target.layout_center_edit = null;
    target.tv_ks = null;
    target.tv_ym = null;
    target.tv_fangan = null;
    target.layout_plan = null;
    target.tv_plan1 = null;
    target.tv_plan2 = null;
    target.iv_jiagongdan = null;
    target.tv_jgd = null;
    target.layout_plan_fuzhen = null;
    target.tv_plan1_fuzhen = null;
    target.tv_plan2_fuzhen = null;
    target.iv_jiagongdan_fuzhen = null;
    target.tv_jgd_fuzhen = null;

    // Removing the listener drops the anonymous listener, and with it the captured activity
    // reference it held through the view.
    ivZweixiaozhaoView.setOnClickListener(null);
    // Nulled after the listener is removed, so this binder holds no view once unbind() returns.
    ivZweixiaozhaoView = null;
    ivZhengmianzhaoView.setOnClickListener(null);
    ivZhengmianzhaoView = null;
    ivCemianzhaoView.setOnClickListener(null);
    ivCemianzhaoView = null;
    ivZuocezhaoView.setOnClickListener(null);
    ivZuocezhaoView = null;
    ivShanghezhaoView.setOnClickListener(null);
    ivShanghezhaoView = null;
    ivXiahezhaoView.setOnClickListener(null);
    ivXiahezhaoView = null;
    ivYoucezhaoView.setOnClickListener(null);
    ivYoucezhaoView = null;
    ivZhengmianweixiaozhaoView.setOnClickListener(null);
    ivZhengmianweixiaozhaoView = null;
    ivFugaiView.setOnClickListener(null);
    ivFugaiView = null;
    ivGanhuhoutuiyaoheView.setOnClickListener(null);
    ivGanhuhoutuiyaoheView = null;
    ivQianshenxiahezhaoView.setOnClickListener(null);
    ivQianshenxiahezhaoView = null;
    ivQuanjingView.setOnClickListener(null);
    ivQuanjingView = null;
    ivCeweiView.setOnClickListener(null);
    ivCeweiView = null;
    ivXOtherView.setOnClickListener(null);
    ivXOtherView = null;
    // The text and button views that take clicks are detached the same way as the images; the
    // holder's type is plain View, so no cast is needed.
    tvDownloadctView.setOnClickListener(null);
    tvDownloadctView = null;
    tvTongguoView.setOnClickListener(null);
    tvTongguoView = null;
    tvBohuiView.setOnClickListener(null);
    tvBohuiView = null;
    btnFanganView.setOnClickListener(null);
    btnFanganView = null;
    rlTunyanView.setOnClickListener(null);
    rlTunyanView = null;
    rlHuxiView.setOnClickListener(null);
    rlHuxiView = null;
    ivJiagongdanView.setOnClickListener(null);
    ivJiagongdanView = null;
    ivJiagongdanFuzhenView.setOnClickListener(null);
    ivJiagongdanFuzhenView = null;
    // These holders are the only place the click-only views are reachable from this binder, so
    // skipping them would leave their listeners, and the captured activity, attached.
    tvDaichufanganView.setOnClickListener(null);
    tvDaichufanganView = null;
    tvDaijujueView.setOnClickListener(null);
    tvDaijujueView = null;
    tvBohuiFanganView.setOnClickListener(null);
    tvBohuiFanganView = null;
    tvEditShangView.setOnClickListener(null);
    tvEditShangView = null;
    tvEditXiaView.setOnClickListener(null);
    tvEditXiaView = null;
    tvEditYaoheView.setOnClickListener(null);
    tvEditYaoheView = null;
    // Last detach. After it, every one of the 29 holders is null, and target was already cleared
    // at the top of unbind().
    tvEditYaoheRightView.setOnClickListener(null);
    tvEditYaoheRightView = null;
  }
}
