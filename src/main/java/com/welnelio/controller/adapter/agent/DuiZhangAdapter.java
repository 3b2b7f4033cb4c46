/*
 * Binds reconciliation records into a RecyclerView and adds one footer row that shows the paging
 * state. setData replaces the list, setLoadState sets the footer, and getData exposes the live
 * list so a host can read a record at the position its callbacks receive. Every button sends its
 * click to the single SeeDetailCallBack with the adapter position. The static
 * ControllerConfig.roleID decides whether the order count and delete views appear.
 */
package com.welnelio.controller.adapter.agent;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.welnelio.controller.R;
import com.welnelio.controller.bean.ControllerConfig;
import com.welnelio.controller.bean.agent.DuiZhangBean;

import java.util.ArrayList;
import java.util.List;

public class DuiZhangAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;

    /**
     * getData returns this list itself, not a copy, so changes made through it need a notify call
     * before they show.
     */
    private List<DuiZhangBean.DataDTO.RecordsDTO> list = new ArrayList<>();

    /**
     * Called without null checks from every button, so it must be set before any row can be
     * clicked.
     */
    private SeeDetailCallBack seeDetailCallBack;

    private final int TYPE_ITEM = 1;
    private final int TYPE_FOOTER = 2;
    // 当前加载状态，默认为加载完成
    private int loadState = 2;
    // 正在加载
    public final int LOADING = 1;
    // 加载完成
    public final int LOADING_COMPLETE = 2;
    // 加载到底
    public final int LOADING_END = 3;

    /**
     * The RecyclerView is used only to read the Context that inflates record rows.
     */
    public DuiZhangAdapter(RecyclerView recyclerView) {
        context = recyclerView.getContext();
    }

    /**
     * data must not be null. An empty list clears every record and leaves only the footer.
     */
    public void setData(List<DuiZhangBean.DataDTO.RecordsDTO> data) {
        list.clear();
        list.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Returns the live backing list; hosts use it to map a callback position back to its record.
     */
    public List<DuiZhangBean.DataDTO.RecordsDTO> getData() {
        return list;
    }

    public void setSeeDetailCallback(SeeDetailCallBack seeDetailCallback) {
        this.seeDetailCallBack = seeDetailCallback;
    }

    /**
     * Record rows use the reconciliation layout; the footer shares the search result footer
     * layout.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_ITEM) {
            View item = LayoutInflater.from(context).inflate(R.layout.duizhang_item, parent, false);
            return new ViewHolder(item);

        } else if (viewType == TYPE_FOOTER) {
            View dk = LayoutInflater.from(parent.getContext()).inflate(R.layout.second_adapter_search_result_footer, parent, false);
            return new FootViewHolder(dk);
        }
        return null;
    }
    /**
     * Fills a record row or the footer. The record click listeners capture the bound position, and
     * the callbacks receive only that position.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        if (holder instanceof ViewHolder) {
            ViewHolder myHolder = (ViewHolder) holder;
            myHolder.tv_name_agent.setText(list.get(position).getAgentClinicName());
            myHolder.tv_duizhang_status.setText(list.get(position).getStatusName());
            myHolder.tv_faqi_time.setText("发起时间：️" + list.get(position).getLaunchTime());
            // Shows the fallback text when the confirm time is null or its string form is empty;
            // otherwise shows the value as is.
            if(list.get(position).getConfirmTime()==null||TextUtils.isEmpty(list.get(position).getConfirmTime().toString())){
                myHolder.tv_queren_time.setText("确认时间：" + "无");
            }else {
                myHolder.tv_queren_time.setText("确认时间：" + list.get(position).getConfirmTime());
            }

            myHolder.tv_faqiren.setText("发起人：" + list.get(position).getLaunchUser());
            myHolder.tv_dzd.setText("对账单：" + list.get(position).getReconciliationName());

            // Only null gets the fallback; an empty remark string is shown as empty text.
            if(list.get(position).getRemarks()==null){
                myHolder.tv_beizhu.setText("无");
            }else {
                myHolder.tv_beizhu.setText(list.get(position).getRemarks().toString());
            }

            // btn_confirm reports through seeDetail with just the position.
            myHolder.btn_confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    seeDetailCallBack.seeDetail(position);
                }
            });

            // The start button shows only when the status name equals this exact string. Any other
            // status, including null, sets it to GONE, so a recycled row doesn't keep the button.
            if("未发起".equals(list.get(position).getStatusName())){
                myHolder.btn_start_duizhang.setVisibility(View.VISIBLE);
                myHolder.btn_start_duizhang.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        seeDetailCallBack.startDuiZhang(position);
                    }
                });
            } else {
                myHolder.btn_start_duizhang.setVisibility(View.GONE);
            }

            myHolder.btn_duizhanghan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // checkDuiZhangHan receives the position and the record's case order number.
                    seeDetailCallBack.checkDuiZhangHan(position,list.get(position).getCaseOrderNumber());
                }
            });


            // Role 600000 sees the order count, a delete button and the sales name in tv_queren.
            // Other roles get the count hidden, and tv_queren shows the order count instead.
            if (ControllerConfig.roleID.equals("600000")){
                myHolder.tv_dinghuodan_count.setVisibility(View.VISIBLE);
                myHolder.btn_delete.setVisibility(View.VISIBLE);
                myHolder.tv_queren.setText("销售名称：" + list.get(position).getUserName());
                myHolder.tv_dinghuodan_count.setText("订货单数：" + list.get(position).getCaseOrderNumber());
                myHolder.btn_delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        seeDetailCallBack.deleteDuiZhang(position);
                    }
                });

            }else{
                myHolder.tv_dinghuodan_count.setVisibility(View.GONE);
                myHolder.tv_queren.setText("订货单数：" + list.get(position).getCaseOrderNumber());
            }

        } else if (holder instanceof FootViewHolder) {
            FootViewHolder footViewHolder = (FootViewHolder) holder;
            // LOADING shows the spinner and the text. COMPLETE hides them but keeps their space.
            // END hides the spinner and shows the end text.
            switch (loadState) {
                case LOADING:
                    footViewHolder.pbLoading.setVisibility(View.VISIBLE);
                    footViewHolder.tvLoading.setVisibility(View.VISIBLE);
                    footViewHolder.tvLoading.setText("加载中");
                    break;
                case LOADING_COMPLETE:
                    footViewHolder.pbLoading.setVisibility(View.INVISIBLE);
                    footViewHolder.tvLoading.setVisibility(View.INVISIBLE);
                    break;
                case LOADING_END:
                    footViewHolder.pbLoading.setVisibility(View.GONE);
                    footViewHolder.tvLoading.setVisibility(View.VISIBLE);
                    footViewHolder.tvLoading.setText("已经到底了");
                    break;
            }
        }
    }
    @Override
    public int getItemViewType(int position) {
        // The footer is the last position: with 2 records the count is 3, so position 2 is the
        // footer.
        if (position + 1 == getItemCount()) {
            return TYPE_FOOTER;
        } else {
            return TYPE_ITEM;
        }
    }

    @Override
    public int getItemCount() {
        // The +1 keeps the footer row present even when the list is empty.
        return list.size()+1;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_name_agent;
        private TextView tv_dzd;
        private TextView tv_duizhang_status;
        private TextView tv_faqi_time;
        private TextView tv_queren_time;
        private TextView tv_faqiren;
        private TextView tv_beizhu;
        private TextView btn_confirm;
        private TextView btn_duizhanghan;
        private TextView btn_start_duizhang;
        private TextView tv_queren;
        private TextView tv_dinghuodan_count;
        private TextView btn_delete;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_name_agent = itemView.findViewById(R.id.tv_name_agent);
            tv_dzd = itemView.findViewById(R.id.tv_dzd);
            tv_duizhang_status = itemView.findViewById(R.id.tv_duizhang_status);
            tv_dinghuodan_count = itemView.findViewById(R.id.tv_dinghuodan_count);
            tv_faqi_time = itemView.findViewById(R.id.tv_faqi_time);
            tv_queren_time = itemView.findViewById(R.id.tv_queren_time);
            tv_faqiren = itemView.findViewById(R.id.tv_faqiren);
            tv_beizhu = itemView.findViewById(R.id.tv_beizhu);
            btn_confirm = itemView.findViewById(R.id.btn_confirm);
            btn_duizhanghan = itemView.findViewById(R.id.btn_duizhanghan);
            btn_start_duizhang = itemView.findViewById(R.id.btn_start_duizhang);
            tv_queren = itemView.findViewById(R.id.tv_queren);
            btn_delete = itemView.findViewById(R.id.btn_delete);

        }
    }

    /**
     * Every method receives the adapter position; a receiver reads the record through
     * getData().get(position).
     */
    public interface SeeDetailCallBack{
        void seeDetail(int position);
        void startDuiZhang(int position);
        void checkDuiZhangHan(int position,int count);
        void deleteDuiZhang(int position);

    }
    /**
     * Holds the footer spinner and text that setLoadState controls.
     */
    private class FootViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout llEnd;
        ProgressBar pbLoading;
        TextView tvLoading;

        FootViewHolder(View itemView) {
            super(itemView);
            pbLoading = (ProgressBar) itemView.findViewById(R.id.progress);
            tvLoading = (TextView) itemView.findViewById(R.id.tv_loading);
        }
    }
    /**
     * Expects LOADING, LOADING_COMPLETE or LOADING_END, and rebinds every row, not only the
     * footer.
     */
    public void setLoadState(int loadState) {
        this.loadState = loadState;
        notifyDataSetChanged();
    }
}
