/*
 * Binds a list of order records to a RecyclerView and appends one extra footer row that shows the
 * paging state. setData replaces the whole list and setLoadState changes the footer, and each
 * triggers a full rebind. getItemCount and getItemViewType treat the last position as the footer,
 * so record positions run from 0 to size minus one. Each record row shows or hides its buttons
 * from the static ControllerConfig.roleID and the record's status fields. Clicks go to whichever
 * callback interfaces the host has registered, carrying ids, case ids or the adapter position.
 */
package com.welnelio.controller.adapter.agent;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.welnelio.controller.R;
import com.welnelio.controller.bean.ControllerConfig;
import com.welnelio.controller.bean.agent.DingHuoDanBean;

import java.util.ArrayList;
import java.util.List;

public class DingHuoDanAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Backing list owned by the adapter; setData copies the caller's elements into it, so later
     * changes to the caller's list don't show until setData is called again.
     */
    private List<DingHuoDanBean.DataDTO.RecordsDTO> dinghuodanlist = new ArrayList<>();
    private Context context;
    private onRecyclerItemClickerListener mListener;
    private SeeDetailInter seeDetailInter;
    private KuaiDilInter kuaiDilInter;
    private HuanHuoInter huanHuoInter;
    private FahuoInter fahuoInter;
    private ShouYamoInter shouYamoInter;
    /**
     * View type codes returned by getItemViewType and checked in onCreateViewHolder; the footer
     * code marks the single extra row after the records.
     */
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
     * The RecyclerView is used only to read its Context, which onCreateViewHolder uses to inflate
     * record rows; the footer is inflated with the parent's context instead.
     */
    public DingHuoDanAdapter(RecyclerView recyclerView) {
        context = recyclerView.getContext();
    }

    /**
     * Receives the express-number label click: tihuan(id) in the role 700000 branch,
     * copy(position) otherwise. It is called without a null check, so it must be set before a row
     * that has an express number can be clicked.
     */
    private Tihuan tihuan;


    public void setTihuan(Tihuan tihuan) {
        this.tihuan = tihuan;

    }


    /**
     * Replaces all records and rebinds every row. A null list is ignored and keeps the current
     * rows. An empty list clears them and leaves only the footer, for an item count of 1.
     */
    public void setData(List<DingHuoDanBean.DataDTO.RecordsDTO> data) {
        if (data == null) {
            return;
        }
        dinghuodanlist.clear();
        dinghuodanlist.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Each of these click callbacks is optional: the matching click listener checks for null, so
     * an unset callback makes that click do nothing.
     */
    public void setItemListener(onRecyclerItemClickerListener listener) {
        this.mListener = listener;
    }
    public void setSeeDetailCallBack(SeeDetailInter seeDetailInter){
        this.seeDetailInter = seeDetailInter;
    }
    public void setKuaiDilInterCallBack(KuaiDilInter kuaiDilInter){
        this.kuaiDilInter = kuaiDilInter;
    }
    public void setHuanHuoCallBack(HuanHuoInter huanHuoInter){
        this.huanHuoInter = huanHuoInter;
    }
    public void setFahuoInterCallBack(FahuoInter fahuoInter){
        this.fahuoInter = fahuoInter;
    }
    public void setShouYamoInter(ShouYamoInter ShouYamoInter){
        this.shouYamoInter = ShouYamoInter;
    }

    /**
     * The footer is the last position: with 3 records getItemCount returns 4, so position 3 is the
     * footer and positions 0 to 2 are records.
     */
    @Override
    public int getItemViewType(int position) {
        if (position + 1 == getItemCount()) {
            return TYPE_FOOTER;
        }
        return TYPE_ITEM;
    }

    /**
     * Record rows use the record layout; the footer uses the search result footer layout.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_ITEM) {
            View item = LayoutInflater.from(context).inflate(R.layout.dinghuodan_item, parent, false);
            return new ViewHolder(item);

        } else if (viewType == TYPE_FOOTER) {
            View dk = LayoutInflater.from(parent.getContext()).inflate(R.layout.second_adapter_search_result_footer, parent, false);
            return new FootViewHolder(dk);
        }
        return null;
    }

    /**
     * Fills a record row or the footer. Holders are recycled, so most views get their visibility
     * set in both branches; otherwise a row could keep the state of an earlier record. The click
     * listeners capture the bound position and read the list again when clicked.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ViewHolder) {
            ViewHolder myViewHolder = (ViewHolder) holder;
            myViewHolder.tv_num.setText(dinghuodanlist.get(position).getCaseId());
            // Role 700000 branch: the status text comes from the express status name, and the
            // label is shown only when an express number exists.
            if (ControllerConfig.roleID.equals("700000")){
                myViewHolder.tv_status.setText(dinghuodanlist.get(position).getExpressStatusName());
                if (!TextUtils.isEmpty(dinghuodanlist.get(position).getExpressNumber())) {
                    myViewHolder.tv_tihuandanhao.setVisibility(View.VISIBLE);
                    // The label click passes the record id to tihuan.
                    myViewHolder.tv_tihuandanhao.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            tihuan.tihuan(dinghuodanlist.get(position).getId());

                        }
                    });
                } else {
                    // INVISIBLE rather than GONE keeps the label's space, so the row layout
                    // doesn't shift between records with and without a number.
                    myViewHolder.tv_tihuandanhao.setVisibility(View.INVISIBLE);
                }
                // An isSend of "2" shows only the shouyamo button. Otherwise shouyamo is hidden
                // and fahuo shows only while expressStatus is "1". Example: isSend "1" with
                // expressStatus "1" shows fahuo; isSend "1" with expressStatus "3" shows neither.
                if ("2".equals(dinghuodanlist.get(position).getIsSend())){
                    myViewHolder.btn_fahuo.setVisibility(View.GONE);
                    myViewHolder.btn_shouyamo.setVisibility(View.VISIBLE);
                }else{
                    myViewHolder.btn_shouyamo.setVisibility(View.GONE);
                    if ("1".equals(dinghuodanlist.get(position).getExpressStatus())){//待发货
                        myViewHolder.btn_fahuo.setVisibility(View.VISIBLE);
                    }else{
                        myViewHolder.btn_fahuo.setVisibility(View.GONE);
                    }
                }

                // fahuo receives the case id, then the position, then the record id, in that
                // order.
                myViewHolder.btn_fahuo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (fahuoInter!=null){
                            fahuoInter.fahuo(dinghuodanlist.get(position).getCaseId(),position,dinghuodanlist.get(position).getId());
                        }
                    }
                });

                myViewHolder.btn_shouyamo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (shouYamoInter!=null){
                            // shouYamo receives the record id, not the case id, plus the position.
                            shouYamoInter.shouYamo(dinghuodanlist.get(position).getId(),position);
                        }
                    }
                });



            }else{
                // Other roles: the label reads as a copy action, its click calls tihuan.copy with
                // only the position, and the status shows the pay status name.
                if (TextUtils.isEmpty(dinghuodanlist.get(position).getExpressNumber())) {
                    myViewHolder.tv_tihuandanhao.setVisibility(View.INVISIBLE);
                } else {
                    myViewHolder.tv_tihuandanhao.setVisibility(View.VISIBLE);
                    myViewHolder.tv_tihuandanhao.setText("复制单号");
                    // Logs the pay status name at error level under tag DTQ on every bind of a row
                    // that has an express number.
                    Log.e("DTQ",  "payStatus = " + dinghuodanlist.get(position).getPayStatusName());
                    myViewHolder.tv_tihuandanhao.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            tihuan.copy(position);

                        }
                    });
                }
                myViewHolder.tv_status.setText(dinghuodanlist.get(position).getPayStatusName());
            }

            // TextUtils.isEmpty also treats null as empty, so a missing deliver time shows the
            // not-shipped text instead of "null".
            if (TextUtils.isEmpty(dinghuodanlist.get(position).getDeliverGoodsTime())) {
                myViewHolder.tv_time.setText("物流状态:未发货");
            } else {
                myViewHolder.tv_time.setText("发货时间：" + dinghuodanlist.get(position).getDeliverGoodsTime());
            }
            myViewHolder.tv_name.setText(dinghuodanlist.get(position).getCaseName());
            myViewHolder.tv_jiaozhiqi_count.setText("矫治器数量：" + dinghuodanlist.get(position).getGoodsNumber());

            // Shows a fallback value when the express number is null or empty.
            if (!TextUtils.isEmpty(dinghuodanlist.get(position).getExpressNumber())) {
                myViewHolder.tv_gender.setText("快递单号:" + dinghuodanlist.get(position).getExpressNumber());
            } else {
                myViewHolder.tv_gender.setText("快递单号:" + "无");
            }
            myViewHolder.tv_address.setText("诊所名：" + dinghuodanlist.get(position).getClinicName());
            myViewHolder.tv_agentName.setText("经销商：" + dinghuodanlist.get(position).getAgentName());
            myViewHolder.tv_times.setText(dinghuodanlist.get(position).getTreatmentStatusName());
            // The whole-row click passes the record object itself as obj, together with the
            // position.
            myViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.e("DTQ", "item click");
                    if (mListener != null) {
                        mListener.onRecyclerItemClick(v, dinghuodanlist.get(position), position);
                    }
                }
            });
            //查看详情
            myViewHolder.btn_log.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (seeDetailInter!=null){
                        seeDetailInter.seeDetail(dinghuodanlist.get(position).getId());
                    }
                }
            });
            // Tapping the express number text calls seeKuaiDi for every row, including rows whose
            // number is empty or null.
            myViewHolder.tv_gender.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (kuaiDilInter!=null){
                        kuaiDilInter.seeKuaiDi(dinghuodanlist.get(position).getExpressNumber());
                    }
                }
            });
            // The huanhuo button appears only when both conditions hold: role 300000 and
            // exchangeGoods "1". Any other combination sets it to GONE, so a recycled row never
            // keeps a visible button.
            if (ControllerConfig.roleID.equals("300000") && "1".equals(dinghuodanlist.get(position).getExchangeGoods())){
                //可换货
                myViewHolder.btn_huanhuo.setVisibility(View.VISIBLE);
                myViewHolder.btn_huanhuo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (huanHuoInter!=null){
                            // huanHuo receives the case id and the position.
                            huanHuoInter.huanHuo(dinghuodanlist.get(position).getCaseId(),position);
                        }
                    }
                });
            }else{
                myViewHolder.btn_huanhuo.setVisibility(View.GONE);
            }
        }else if(holder instanceof FootViewHolder){
            FootViewHolder footViewHolder = (FootViewHolder) holder;
            // LOADING shows the spinner and the text. COMPLETE hides both but keeps their space.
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
    public int getItemCount() {
        // The +1 reserves the footer row, so the count is never zero even with no records.
        return dinghuodanlist.size() + 1;
    }

    /**
     * Expects LOADING, LOADING_COMPLETE or LOADING_END. The call rebinds all rows, not only the
     * footer.
     */
    public void setLoadState(int loadState) {
        this.loadState = loadState;
        notifyDataSetChanged();
    }

    /**
     * Looks up each child view once when the row is created, so binding only sets values.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_num;
        private TextView tv_status;
        private TextView tv_name;
        private TextView tv_gender;
        private TextView tv_address;
        private TextView tv_time;
        private ImageView iv_touxiang;
        private TextView tv_age;
        private TextView btn_log;
        private TextView tv_jiaozhiqi_count;
        private TextView tv_tihuandanhao;
        private TextView tv_agentName;
        private TextView btn_huanhuo;
        private TextView tv_times;
        private TextView btn_shouyamo;
        private TextView btn_fahuo;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_num = itemView.findViewById(R.id.tv_num);
            tv_status = itemView.findViewById(R.id.tv_status);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_gender = itemView.findViewById(R.id.tv_gender);
            tv_address = itemView.findViewById(R.id.tv_address);
            tv_time = itemView.findViewById(R.id.tv_time);
            iv_touxiang = itemView.findViewById(R.id.iv_touxiang);
            tv_age = itemView.findViewById(R.id.tv_age);
            btn_log = itemView.findViewById(R.id.btn_log);
            tv_jiaozhiqi_count = itemView.findViewById(R.id.tv_jiaozhiqi_count);
            tv_agentName = itemView.findViewById(R.id.tv_agentName);
            btn_fahuo = itemView.findViewById(R.id.btn_fahuo);
            tv_times = itemView.findViewById(R.id.tv_times);
            btn_huanhuo = itemView.findViewById(R.id.btn_huanhuo);
            tv_tihuandanhao = itemView.findViewById(R.id.tv_tihuandanhao);
            btn_shouyamo = itemView.findViewById(R.id.btn_shouyamo);


        }
    }

    /**
     * Holds the footer spinner and text that the load state switches between.
     */
    private class FootViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout llEnd;
        ProgressBar pbLoading;
        TextView tvLoading;

        FootViewHolder(View itemView) {
            super(itemView);
            pbLoading = itemView.findViewById(R.id.progress);
            tvLoading = itemView.findViewById(R.id.tv_loading);
        }
    }

    public interface SeeDetailInter{
        void seeDetail(String id);
    }
    public interface KuaiDilInter{
        void seeKuaiDi(String id);
    }
    public interface HuanHuoInter{
        void huanHuo(String id,int position);
    }
    /**
     * Called with the case id first, then the position, then the record id.
     */
    public interface FahuoInter{
        void fahuo(String id,int position,String dinghuodanid);
    }

    public interface ShouYamoInter{
        void shouYamo(String id,int position);
    }

    public interface SureCaseInter{
        void sureCase(String id);
    }

    /**
     * obj is the clicked row's RecordsDTO; receivers cast it back to use it.
     */
    public interface onRecyclerItemClickerListener {
        void onRecyclerItemClick(View view, Object obj, int position);
    }
    /**
     * tihuan receives a record id, while copy receives only the adapter position, so its receiver
     * must look the record up itself.
     */
    public interface Tihuan {
        void tihuan(String id);
        void copy(int position);
    }
}
