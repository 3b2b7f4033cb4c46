/*
 * Shows sales staff rows with avatar, name with a gender label, phone and mail, plus switch,
 * detail and edit buttons. The switch is drawn selected when the record's status is "0".
 * jinyongPosition and qiyongPosition, set from outside, can force one row to selected and one to
 * unselected. Tapping the switch does not change it locally: it sends the requested state to
 * SaleListInter, and the shown state changes only when the row is bound again. The setters do not
 * refresh the list, so their effect appears on the next bind.
 */
package com.welnelio.controller.adapter.agent;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.welnelio.controller.R;
import com.welnelio.controller.bean.agent.SaleListBean;

import java.util.ArrayList;
import java.util.List;

public class SaleListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private SaleListInter saleListInter;
    private List<SaleListBean.DataDTO> saleList = new ArrayList<>();
    /**
     * -1 matches no position, so by default nothing is overridden. setData does not reset these
     * values, so an override stays tied to its index after the rows are replaced.
     */
    private int jinyongPosition = -1, qiyongPosition = -1;

    public SaleListAdapter(RecyclerView recyclerView) {
        context = recyclerView.getContext();
    }

    public void setData(List<SaleListBean.DataDTO> list) {
        if (list != null) {
            saleList.clear();
            saleList.addAll(list);
            notifyDataSetChanged();
        }
    }

    public void setJinyongPosition(int jinyongPosition) {
        this.jinyongPosition = jinyongPosition;
    }

    public void setQiyongPosition(int qiyongPosition) {
        this.qiyongPosition = qiyongPosition;
    }

    public void setSaleListInter(SaleListInter saleListInter) {
        this.saleListInter = saleListInter;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.salelist_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ViewHolder) {
            final ViewHolder viewHolder = (ViewHolder) holder;

            Glide.with(context).load(saleList.get(position).getHeadImg())
                    .placeholder(R.mipmap.yisheng_default)
                    .error(R.mipmap.yisheng_default)
                    .into(viewHolder.iv_touxiang);

            // Only "1" gets the first gender label. Any other value, including null, gets the
            // second.
            if ("1".equals(saleList.get(position).getUserGender())) {
                viewHolder.tv_name.setText(saleList.get(position).getUserName() + "   " + "男");
            } else {
                viewHolder.tv_name.setText(saleList.get(position).getUserName() + "   " + "女");
            }

            viewHolder.tv_tel.setText(saleList.get(position).getUserPhone());
            // A null or empty mail shows the placeholder text instead of a blank value.
            if (TextUtils.isEmpty(saleList.get(position).getUserMail())) {
                viewHolder.tv_youxiang.setText("邮箱：无");
            } else {
                viewHolder.tv_youxiang.setText("邮箱：" + saleList.get(position).getUserMail());
            }

            // The button state is read when the tap happens. Selected (status "0") sends false and
            // unselected sends true, so the boolean is the requested disabled state. The button
            // itself is not toggled here.
            viewHolder.btn_switch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //禁用开关
                    if (viewHolder.btn_switch.isSelected()) {
                        //当前禁用 点击启用
                        if (saleListInter != null) {
                            saleListInter.switchCallback(false,position);
                        }
                    } else {
                        //当前启用 点击禁用
                        if (saleListInter != null) {
                            saleListInter.switchCallback(true,position);
                        }
                    }
                }
            });

            viewHolder.btn_detail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (saleListInter != null) {
                        saleListInter.clickDetail(position);
                    }
                }
            });

            viewHolder.btn_edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (saleListInter != null) {
                        saleListInter.clickEdit(position);
                    }
                }
            });

            //0：禁用 1：启用
            if ("0".equals(saleList.get(position).getStatus())){
                //如果该销售是禁用状态，点击时启用 故把button置顶
                viewHolder.btn_switch.setSelected(true);
            }else {
                // Both branches set the state because holders are reused. Any status other than
                // "0", including null, shows the switch unselected.
                viewHolder.btn_switch.setSelected(false);
            }

            // Overrides are applied after the status, and qiyongPosition is checked last. For
            // example, if both fields are 2, row 2 ends up unselected.
            if (jinyongPosition==position){
                //当前item 下标
                viewHolder.btn_switch.setSelected(true);
            }

            if (qiyongPosition==position){
                //当前item 下标
                viewHolder.btn_switch.setSelected(false);
            }
        }
    }

    @Override
    public int getItemCount() {
        return saleList.size();
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_name, tv_tel, tv_jinyong, tv_youxiang;
        private ImageButton btn_switch;
        private ImageView iv_touxiang;
        private Button btn_detail, btn_edit;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_tel = itemView.findViewById(R.id.tv_tel);
            tv_youxiang = itemView.findViewById(R.id.tv_youxiang);
            btn_switch = itemView.findViewById(R.id.btn_switch);
            btn_detail = itemView.findViewById(R.id.btn_detail);
            btn_edit = itemView.findViewById(R.id.btn_edit);
            iv_touxiang = itemView.findViewById(R.id.iv_touxiang);
            tv_jinyong = itemView.findViewById(R.id.tv_jinyong);
        }
    }

    public interface SaleListInter {
        /**
         * isSelect is true when the switch was unselected at tap time, and false when it was
         * selected.
         */
        void switchCallback(boolean isSelect,int position);

        void clickDetail(int position);

        void clickEdit(int position);
    }
}
