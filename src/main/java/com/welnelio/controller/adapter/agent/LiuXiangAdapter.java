/*
 * Shows flow order records in a list, each row inflated from the shared jinxiaocun_all layout with
 * only its sale section visible. setData replaces the rows and refreshes them all, and
 * onBindViewHolder fills the text fields and picks a product-type icon from codes "1" to "4". When
 * ControllerConfig.roleID is "600000", rows also show a read marker, and tapping an unread row
 * passes its flow ID to the RemarkIntf set through setRemarkIntf. isSuccessRemark, set through
 * setRemark, picks a background that the read-state branch then sets again, so only the read state
 * decides the final background.
 */
package com.welnelio.controller.adapter.agent;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.welnelio.controller.R;
import com.welnelio.controller.bean.ControllerConfig;
import com.welnelio.controller.bean.agent.LiuXiangBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 流向订单adapter
 */
public class LiuXiangAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * The adapter owns this list. setData copies entries into it, so later changes to the caller's
     * list do not reach the rows until setData is called again.
     */
    private List<LiuXiangBean.DataDTO.RecordsDTO> list = new ArrayList<>();
    /**
     * Read only inside the role check in onBindViewHolder.
     */
    private boolean isSuccessRemark;
    private RemarkIntf remarkIntf;

    public LiuXiangAdapter(RecyclerView recyclerView) {
        context = recyclerView.getContext();
    }

    /**
     * Clears before adding, so passing an empty list empties the view. A null argument throws from
     * addAll.
     */
    public void setData(List<LiuXiangBean.DataDTO.RecordsDTO> lists) {
        list.clear();
        list.addAll(lists);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.jinxiaocun_all, parent, false);
        return new ViewHolder(view);
    }

    public void setRemarkIntf(RemarkIntf remarkIntf) {
        this.remarkIntf = remarkIntf;
    }

    public void setRemark(boolean isSuccessRemark) {
        this.isSuccessRemark = isSuccessRemark;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {
            final ViewHolder viewHolder = (ViewHolder) holder;
            // The inflated layout holds two sections, so each bind hides jinxiaocun_all and shows
            // layout_chushou.
            viewHolder.jinxiaocun_all.setVisibility(View.GONE);
            viewHolder.layout_chushou.setVisibility(View.VISIBLE);
            viewHolder.tv_name_agent.setText(list.get(position).getAgentName());
            viewHolder.tv_product_name.setText(list.get(position).getProductName());
            viewHolder.tv_product_count.setText("x\ufe0f" + list.get(position).getNumber());
            Log.e("DTQ", "list.get(position).getProductType() = " + list.get(position).getProductType());
            // Only codes "1" to "4" set an image. Any other value sets none, so the view keeps
            // whatever image it held before.
            if ("1".equals(list.get(position).getProductType())) {
                viewHolder.iv_product_type.setImageResource(R.mipmap.duduzui_dingdan);
            } else if ("2".equals(list.get(position).getProductType())) {
                viewHolder.iv_product_type.setImageResource(R.mipmap.xiaoyanhe_dingdan);
            } else if ("3".equals(list.get(position).getProductType())) {
                viewHolder.iv_product_type.setImageResource(R.mipmap.yachaogu);
            } else if ("4".equals(list.get(position).getProductType())) {
                viewHolder.iv_product_type.setImageResource(R.mipmap.jiaodai);
            }
            viewHolder.tv_xinghao_product.setText("型号：" + list.get(position).getProductModel());
            viewHolder.tv_dingdanhao_product.setText("订单号：" + list.get(position).getOrderId());
            viewHolder.tv_time_product.setText("发货时间：" + list.get(position).getFlowTime());

            viewHolder.tv_zhensuo.setText("收货诊所：" + list.get(position).getConsignee());

            if (ControllerConfig.roleID.equals("600000")) {
                if (isSuccessRemark) {
                    viewHolder.layout_w.setBackgroundResource(R.drawable.blue_corner_7);
                } else {
                    viewHolder.layout_w.setBackgroundResource(R.drawable.white_corner_7);
                }
                //商代 显示是否已读
                viewHolder.layout_read.setVisibility(View.VISIBLE);
                // Only "1" counts as read. Any other value, including null, takes the unread
                // branch. Both branches set the text, the selection and the background, so a
                // reused holder never keeps the previous row's state.
                if ("1".equals(list.get(position).getAffairMark())) {
                    viewHolder.tv_read.setText("已读");
                    viewHolder.iv_select.setSelected(true);
                    viewHolder.layout_w.setBackgroundResource(R.drawable.blue_corner_7);
                } else {
                    viewHolder.iv_select.setSelected(false);
                    viewHolder.tv_read.setText("未读");
                    viewHolder.layout_w.setBackgroundResource(R.drawable.white_corner_7);
                }
                // The listener captures this bind's position and holder and reads the record when
                // the tap happens. Only affairMark "0" reacts. The row then shows read text and a
                // blue background, but neither the record's affairMark nor iv_select changes here,
                // so the next bind shows whatever the data holds.
                viewHolder.layout_read.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //1已读 0未读 未读点击
                        if ("0".equals(list.get(position).getAffairMark())) {
                            if (remarkIntf != null) {
                                // The listener gets the record's flow ID. When no listener is set,
                                // the row still switches to read locally.
                                remarkIntf.remark(list.get(position).getFlowId());
                            }
                            viewHolder.layout_w.setBackgroundResource(R.drawable.blue_corner_7);
                            viewHolder.tv_read.setText("已读");
                        }

                    }
                });
            }
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private ConstraintLayout jinxiaocun_all, layout_chushou, layout_w, layout_read;
        private TextView tv_name_agent, tv_product_name, tv_product_count, tv_xinghao_product, tv_dingdanhao_product, tv_time_product, tv_zhensuo, tv_read;
        private ImageView iv_type, iv_product_type, iv_select;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            jinxiaocun_all = itemView.findViewById(R.id.jinxiaocun_all);
            layout_chushou = itemView.findViewById(R.id.layout_chushou);
            tv_name_agent = itemView.findViewById(R.id.tv_name_agent);
            tv_product_name = itemView.findViewById(R.id.tv_product_name);
            tv_product_count = itemView.findViewById(R.id.tv_product_count);
            // The model, order number and ship time texts go into the views with ids tv_faqi_time,
            // tv_queren_time and tv_faqiren.
            tv_xinghao_product = itemView.findViewById(R.id.tv_faqi_time);
            tv_dingdanhao_product = itemView.findViewById(R.id.tv_queren_time);
            tv_time_product = itemView.findViewById(R.id.tv_faqiren);
            tv_zhensuo = itemView.findViewById(R.id.tv_zhensuo);
            iv_type = itemView.findViewById(R.id.iv_type);
            iv_product_type = itemView.findViewById(R.id.iv_product_type);
            iv_select = itemView.findViewById(R.id.iv_select);
            tv_read = itemView.findViewById(R.id.tv_read);
            layout_read = itemView.findViewById(R.id.layout_read);
            layout_w = itemView.findViewById(R.id.layout_w);
        }
    }

    /**
     * Called with the flow ID of an unread row that was tapped.
     */
    public interface RemarkIntf {
        void remark(String id);
    }
}
