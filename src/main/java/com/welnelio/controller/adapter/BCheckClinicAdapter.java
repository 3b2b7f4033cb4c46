/*
 * Shows clinic review records, each row with a status label, clinic details and three buttons that
 * hand the record's clinic id to a DoctorInter listener. setData swaps the whole list,
 * onBindViewHolder fills the text and wires the buttons, and the host supplies the actions through
 * setDoctorInter; until one is set, the buttons do nothing.
 */
package com.welnelio.controller.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welnelio.controller.R;
import com.welnelio.controller.bean.business.CheckClinicBean;

import java.util.ArrayList;
import java.util.List;

public class BCheckClinicAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private DoctorInter doctorInter;
    private List<CheckClinicBean.DataDTO.RecordsDTO> recordList = new ArrayList<>();

    public BCheckClinicAdapter(RecyclerView rv) {
        context = rv.getContext();
    }

    /**
     * A null list is ignored and the current rows stay; otherwise the list is replaced and all
     * rows redrawn.
     */
    public void setData(List<CheckClinicBean.DataDTO.RecordsDTO> data) {
        if (data != null) {
            recordList.clear();
            recordList.addAll(data);
            notifyDataSetChanged();
        }
    }

    public void setDoctorInter(DoctorInter inter) {
        this.doctorInter = inter;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.clinic_check_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ViewHolder) {
            final ViewHolder viewHolder = (ViewHolder) holder;
            // Listeners are set on every bind, replacing those of any record this recycled row
            // showed before; each captures the position it was bound with.
            viewHolder.btn_detail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (doctorInter != null) {
                        // Only the detail action also gets the position, along with the clinic id.
                        doctorInter.clickDetail(recordList.get(position).getClinicId(), position);
                    }
                }
            });
            viewHolder.btn_bohui.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (doctorInter != null) {
                        // bohui fires from btn_bohui and tongguo from btn_tongguo below; each
                        // receives only the clinic id.
                        doctorInter.bohui(recordList.get(position).getClinicId());
                    }
                }
            });
            viewHolder.btn_tongguo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (doctorInter != null) {
                        doctorInter.tongguo(recordList.get(position).getClinicId());
                    }
                }
            });
            // Status "1" and "3" each have their own label; any other value, null included, falls
            // through to the third label, so for example status "2" shows the else text.
            if ("1".equals(recordList.get(position).getStatus())){
                viewHolder.tv_status.setText("未审核");
            } else if ("3".equals(recordList.get(position).getStatus())){
                viewHolder.tv_status.setText("审核通过");
            } else {
                viewHolder.tv_status.setText("审核中");
            }
            // Text is set on every bind, so a recycled row never keeps another clinic's values.
            viewHolder.zhensuo_num.setText(recordList.get(position).getClinicName());
            viewHolder.tv_name.setText(recordList.get(position).getDirector());
            viewHolder.tv_tel.setText(recordList.get(position).getClinicPhone());
            viewHolder.tv_yzhensuo.setText(recordList.get(position).getCreateTime());
            viewHolder.tv_yewuyuan.setText(recordList.get(position).getAddressInfo());
        }
    }

    @Override
    public int getItemCount() {
        return recordList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Views are looked up once per holder and reused across binds.
         */
        private TextView zhensuo_num, tv_status, tv_name, tv_tel, tv_yzhensuo, tv_yewuyuan;
        private Button btn_tongguo, btn_bohui, btn_detail;

        public ViewHolder(View itemView) {
            super(itemView);
            zhensuo_num = itemView.findViewById(R.id.zhensuo_num);          //诊所名称
            tv_status = itemView.findViewById(R.id.tv_status);              //审核状态
            tv_name = itemView.findViewById(R.id.tv_name);                  //负责人名称
            tv_tel = itemView.findViewById(R.id.tv_tel);                    //电话号码
            tv_yzhensuo = itemView.findViewById(R.id.tv_yzhensuo);          //创建日期
            tv_yewuyuan = itemView.findViewById(R.id.tv_yewuyuan);          //地址

            btn_tongguo = itemView.findViewById(R.id.btn_tongguo);          //审核通过
            btn_bohui = itemView.findViewById(R.id.btn_bohui);              //审核驳回
            btn_detail = itemView.findViewById(R.id.btn_detail);            //查看详情
        }
    }

    /**
     * Implemented by the host to act on a row's buttons; each call comes from a click listener, so
     * it runs on the main thread.
     */
    public interface DoctorInter {

        void clickDetail(String clinicId, int position);

        void bohui(String clinicId);

        void tongguo(String clinicId);
    }

}
