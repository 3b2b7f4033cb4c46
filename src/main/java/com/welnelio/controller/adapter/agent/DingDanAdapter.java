/*
 * Shows a paged list of order records, followed by one footer row that reports the load-more
 * state. Each normal row shows either the full order card or, when saleType is 2, only the
 * separate sale layout. The card's product lines go into a nested DingDanItemTypeAdapter that is
 * built on every bind. Which action buttons show depends on the order's fields and on
 * ControllerConfig.roleID, and these checks run in a fixed order, so later role checks override
 * visibility set earlier. Button taps go by position to the DingDanFucIntf set with
 * setFunCallBack, and both setData and setLoadState redraw every row.
 */
package com.welnelio.controller.adapter.agent;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welnelio.controller.R;
import com.welnelio.controller.bean.ControllerConfig;
import com.welnelio.controller.bean.agent.JinXiaoCunOrderBean;

import java.util.ArrayList;
import java.util.List;

public class DingDanAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<JinXiaoCunOrderBean.DataDTO.RecordsDTO> list = new ArrayList();
    /**
     * Display mode for all rows, replaced on each setData call: 2 selects the sale layout, 3 makes
     * the nested list show remaining counts, and any other value shows the full card with totals.
     */
    private int saleType = 0;
    private final int TYPE_ITEM = 1;//正常布局
    private final int TYPE_FOOTER = 2;//脚布局
    /**
     * Starts at 2, the LOADING_COMPLETE value, so a fresh footer is hidden but keeps its height.
     */
    private int loadState = 2;//上拉加载的状态
    public final int LOADING = 1;//正在加载
    public final int LOADING_COMPLETE = 2;//加载完成
    public final int LOADING_END = 3;//加载到底部
    private DingDanFucIntf dingDanFucIntf;

    public DingDanAdapter(RecyclerView recyclerView) {
        this.context = recyclerView.getContext();

    }

    /**
     * data must not be null, because ArrayList.addAll throws on null. An empty list leaves only
     * the footer row.
     */
    @SuppressLint("NotifyDataSetChanged")
    public void setData(List<JinXiaoCunOrderBean.DataDTO.RecordsDTO> data, int saleType) {
        this.saleType = saleType;
        list.clear();
        list.addAll(data);

        notifyDataSetChanged();

    }

    /**
     * Returns the adapter's own list, not a copy, so changes made through it alter what later
     * binds read.
     */
    public List<JinXiaoCunOrderBean.DataDTO.RecordsDTO> getData() {
        return list;
    }

    public void setFunCallBack(DingDanFucIntf dingDanFucIntf) {
        this.dingDanFucIntf = dingDanFucIntf;
    }


    @Override
    public int getItemViewType(int position) {
        // The last position is always the footer, because getItemCount adds one. For example, 3
        // records give a count of 4: positions 0 to 2 are items and 3 is the footer. With no
        // records, position 0 is the footer.
        if ((position + 1) == getItemCount()) {
            //最后一行
            return TYPE_FOOTER;
        } else {
            return TYPE_ITEM;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // getItemViewType only returns TYPE_ITEM or TYPE_FOOTER, so the final null return is not
        // reached.
        if (viewType == TYPE_ITEM) {
            View view = LayoutInflater.from(context).inflate(R.layout.jinxiaocun_all, parent, false);
            return new ViewHolder(view);
        } else if (viewType == TYPE_FOOTER) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.second_adapter_search_result_footer, parent, false);
            return new FootViewHolder(view);
        }
        return null;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {
            ViewHolder viewHolder = (ViewHolder) holder;
            // With saleType 2 only layout_chushou is shown, and its text views are not filled
            // here.
            if (saleType != 2) {
                viewHolder.jinxiaocun_all.setVisibility(View.VISIBLE);
                viewHolder.layout_chushou.setVisibility(View.GONE);
                // The title falls back to the product name when the order type name is null or
                // empty.
                if (!TextUtils.isEmpty(list.get(position).getOrderTypeName())) {
                    viewHolder.tv_name.setText(list.get(position).getOrderTypeName());
                } else {
                    viewHolder.tv_name.setText(list.get(position).getProductName());
                }

                viewHolder.tv_status.setText(list.get(position).getOrderPayStatusName());
                viewHolder.tv_dingdanhao.setText("订单号：" + list.get(position).getOrderId());
                // A null send time shows a fixed placeholder after the label instead of the text
                // "null".
                if (list.get(position).getSendTime() == null) {
                    viewHolder.tv_time.setText("发货时间：" + "暂无");
                } else {
                    viewHolder.tv_time.setText("发货时间：" + list.get(position).getSendTime());
                }
                // Product types "1", "2" and "3" each pick their own icon, and any other value,
                // null included, uses the fallback. Calling equals on the literal keeps a null
                // type from throwing.
                if ("1".equals(list.get(position).getProductType())) {
                    viewHolder.iv_type.setBackgroundResource(R.mipmap.duduzui_dingdan);
                } else if ("3".equals(list.get(position).getProductType())) {
                    viewHolder.iv_type.setBackgroundResource(R.mipmap.yachaogu);
                } else if ("2".equals(list.get(position).getProductType())) {
                    viewHolder.iv_type.setBackgroundResource(R.mipmap.xiaoyanhe_dingdan);
                } else {
                    viewHolder.iv_type.setBackgroundResource(R.mipmap.jiaodai);
                }
                // A new nested adapter is built on every bind, so a recycled row never keeps
                // another order's product lines.
                DingDanItemTypeAdapter dingDanItemTypeAdapter = new DingDanItemTypeAdapter(viewHolder.list_product);
                // setIsYuLiang does not notify, so the flag is set before the data arrives. For
                // saleType 3 the nested rows show surplus counts instead of totals.
                if (saleType == 3) {
                    dingDanItemTypeAdapter.setIsYuLiang(true);
                } else {
                    dingDanItemTypeAdapter.setIsYuLiang(false);
                }
                viewHolder.list_product.setLayoutManager(new LinearLayoutManager(context));
                viewHolder.list_product.setAdapter(dingDanItemTypeAdapter);
                // The nested adapter ignores a null product list, and because it was just created
                // it then stays empty.
                dingDanItemTypeAdapter.setData(list.get(position).getList());
                // The confirm-receipt button shows only when the express status is "2"; the role
                // checks below may hide it again.
                if ("2".equals(list.get(position).getExpressStatus())) {
                    viewHolder.btn_querenshouhuo.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.btn_querenshouhuo.setVisibility(View.GONE);
                }

                viewHolder.btn_seedetail.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // dingDanFucIntf is read at tap time, so setFunCallBack must have run
                        // before the user can tap a button.
                        dingDanFucIntf.clickSeeDetail(position);
                    }
                });
                viewHolder.btn_querenshouhuo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dingDanFucIntf.clickQueRenShouhuo(position);
                    }
                });

                // These role checks run after the express-status rule, so for roles 400000, 600000
                // and 700000 the confirm-receipt button always ends up hidden.
                if (ControllerConfig.roleID.equals("400000")) {
                    viewHolder.btn_querenshouhuo.setVisibility(View.GONE);
                }

                // For role 600000 the confirm-order button is hidden once the pay status is "PAY"
                // and shown otherwise, and the total order count is shown.
                if (ControllerConfig.roleID.equals("600000")) {
                    viewHolder.btn_querenshouhuo.setVisibility(View.GONE);
                    if ("PAY".equals(list.get(position).getOrderPayStatus())) {
                        viewHolder.btn_querendingdan.setVisibility(View.GONE);
                    } else {
                        viewHolder.btn_querendingdan.setVisibility(View.VISIBLE);
                    }
                    viewHolder.tv_dingdancount.setVisibility(View.VISIBLE);
                    viewHolder.tv_dingdancount.setText("订单总数:" + list.get(position).getTotalNumber());
                }

                // For role 700000 the total order count is shown, and the ship button is shown and
                // wired only when the express status is "1".
                if (ControllerConfig.roleID.equals("700000")) {
                    viewHolder.btn_querenshouhuo.setVisibility(View.GONE);
                    viewHolder.tv_dingdancount.setVisibility(View.VISIBLE);
                    viewHolder.tv_dingdancount.setText("订单总数:" + list.get(position).getTotalNumber());

                    if ("1".equals(list.get(position).getExpressStatus())) {//没有发货状态
                        viewHolder.btn_fahuo.setVisibility(View.VISIBLE);
                        viewHolder.btn_fahuo.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //点击发货
                                dingDanFucIntf.clickFahuo(position);
                            }
                        });
                    } else {
                        viewHolder.btn_fahuo.setVisibility(View.GONE);
                    }

                }
                // This listener is set for every role, but it can only fire while the button is
                // visible.
                viewHolder.btn_querendingdan.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dingDanFucIntf.clickSureDingdan(position);
                    }
                });
            } else {
                viewHolder.jinxiaocun_all.setVisibility(View.GONE);
                viewHolder.layout_chushou.setVisibility(View.VISIBLE);

            }


        } else if (holder instanceof FootViewHolder) {
            FootViewHolder footViewHolder = (FootViewHolder) holder;
            // LOADING shows the spinner and text. LOADING_COMPLETE uses INVISIBLE, so the footer
            // keeps its height. LOADING_END hides the spinner and shows the end text.
            switch (loadState) {
                //显示加载中
                case LOADING:
                    footViewHolder.pbLoading.setVisibility(View.VISIBLE);
                    footViewHolder.tvLoading.setVisibility(View.VISIBLE);
                    footViewHolder.tvLoading.setText("加载中");
                    break;
                //加载完成
                case LOADING_COMPLETE:

                    footViewHolder.pbLoading.setVisibility(View.INVISIBLE);
                    footViewHolder.tvLoading.setVisibility(View.INVISIBLE);

                    break;
                //加载到底部
                case LOADING_END:
                    footViewHolder.pbLoading.setVisibility(View.GONE);
                    footViewHolder.tvLoading.setVisibility(View.VISIBLE);

                    footViewHolder.tvLoading.setText("已经到底了");
                    break;
            }
        }

    }

    /**
     * One more than the number of records, for the footer, so the count is never zero.
     */
    @Override
    public int getItemCount() {
        return list.size() + 1;
    }

    /**
     * Redraws every row, not just the footer, so all item rows rebind and rebuild their nested
     * adapters. Expected values are LOADING, LOADING_COMPLETE and LOADING_END; any other value
     * leaves the footer views as they were last set.
     */
    public void setLoadState(int loadState) {
        this.loadState = loadState;
        notifyDataSetChanged();
    }

    /**
     * Holds both layouts of an order row; each bind shows one of them and hides the other.
     */
    class ViewHolder extends RecyclerView.ViewHolder {


        private ConstraintLayout jinxiaocun_all;

        private TextView tv_name;
        private TextView tv_status;
        private ImageView iv_type;
        private TextView tv_dingdanhao;
        private TextView tv_time;
        private TextView btn_seedetail;
        private TextView btn_querenshouhuo;
        private TextView btn_querendingdan;
        private TextView tv_dingdancount;
        private TextView btn_fahuo;

        private ConstraintLayout layout_chushou; //销售单独布局 主要是  没有时间 订单号 什么 需要 显示  客户 产品 串码
        private TextView tv_name_agent;
        private TextView tv_product_name;
        private TextView tv_product_count;
        private TextView tv_xinghao_product;
        private TextView tv_dingdanhao_product;
        private TextView tv_time_product;
        private TextView tv_zhensuo;

        private RecyclerView list_product;

        public ViewHolder(View view) {
            super(view);

            jinxiaocun_all = view.findViewById(R.id.jinxiaocun_all);
            tv_name = view.findViewById(R.id.tv_name);
            tv_status = view.findViewById(R.id.tv_status);
            iv_type = view.findViewById(R.id.iv_type);
            tv_dingdanhao = view.findViewById(R.id.tv_dingdanhao);
            tv_time = view.findViewById(R.id.tv_time);
            btn_seedetail = view.findViewById(R.id.btn_seedetail);
            btn_querenshouhuo = view.findViewById(R.id.btn_querenshouhuo);
            btn_querendingdan = view.findViewById(R.id.btn_querendingdan);
            tv_dingdancount = view.findViewById(R.id.tv_dingdancount);
            btn_fahuo = view.findViewById(R.id.btn_fahuo);
            list_product = view.findViewById(R.id.list_product);

            layout_chushou = view.findViewById(R.id.layout_chushou);
            tv_name_agent = view.findViewById(R.id.tv_name_agent);
            tv_product_name = view.findViewById(R.id.tv_product_name);
            tv_product_count = view.findViewById(R.id.tv_product_count);
            tv_xinghao_product = view.findViewById(R.id.tv_faqi_time);
            tv_dingdanhao_product = view.findViewById(R.id.tv_queren_time);
            tv_time_product = view.findViewById(R.id.tv_faqiren);
            tv_zhensuo = view.findViewById(R.id.tv_zhensuo);


        }
    }

    /**
     * Callbacks for the order action buttons, each given the adapter position of the row that was
     * tapped.
     */
    public interface DingDanFucIntf {
        void clickSeeDetail(int position);

        void clickQueRenShouhuo(int position);

        void clickSureDingdan(int position);

        void clickFahuo(int position);
    }

    /**
     * Footer holder whose spinner and status text follow loadState on each bind.
     */
    private class FootViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout llEnd;
        ProgressBar pbLoading;
        TextView tvLoading;


        FootViewHolder(View footView) {
            super(footView);

            pbLoading = (ProgressBar) footView.findViewById(R.id.progress);
            tvLoading = (TextView) footView.findViewById(R.id.tv_loading);

        }
    }


}
