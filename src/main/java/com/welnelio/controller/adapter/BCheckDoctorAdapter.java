/*
 * Shows a list of doctor records in a RecyclerView, one doctor_check_item row each, and passes
 * taps on a row's three buttons to a DoctorInter callback along with that row's doctor id. The
 * caller builds the adapter from its RecyclerView, fills it with setData and registers the
 * callback with setDoctorInter. Rows bind from the adapter's own copy of the list, so later
 * changes to the caller's list show only after another setData. Gender and status codes in each
 * record are turned into fixed label text at bind time.
 */
package com.welnelio.controller.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.welnelio.controller.R;
import com.welnelio.controller.bean.business.CheckDoctorBean;

import java.util.ArrayList;
import java.util.List;

public class BCheckDoctorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * Adapter-owned list that setData refills in place, so the field is never reassigned and
     * getItemCount always reads its current size.
     */
    private List<CheckDoctorBean.DataDTO.RecordsDTO> doctorList = new ArrayList<>();
    private DoctorInter doctorInter;

    /**
     * Only the context is taken from the RecyclerView, for inflating rows and for Glide; the
     * adapter is not attached here, so the caller still calls setAdapter.
     */
    public BCheckDoctorAdapter(RecyclerView recyclerView) {
        context = recyclerView.getContext();
    }

    /**
     * A null list is ignored and the rows already shown stay; an empty list clears them.
     * notifyDataSetChanged redraws every row because no finer change is tracked.
     */
    public void setData(List<CheckDoctorBean.DataDTO.RecordsDTO> data) {
        if (data != null){
            doctorList.clear();
            doctorList.addAll(data);
            notifyDataSetChanged();
        }
    }

    /**
     * Can be set before or after binding, because each click handler reads this field when tapped;
     * while it is null, taps do nothing.
     */
    public void setDoctorInter(DoctorInter doctorInter) {
        this.doctorInter = doctorInter;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.doctor_check_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        if (holder instanceof ViewHolder) {
            ViewHolder viewHolder = (ViewHolder) holder;
            // The same default drawable serves while the head image loads and when loading fails,
            // and loading into the view replaces any image a recycled holder still shows.
            Glide.with(context)
                .load(doctorList.get(position).getHeadUrl())
                .placeholder(R.mipmap.doctor_default)
                .error(R.mipmap.doctor_default)
                .into(viewHolder.iv_touxiang);

            viewHolder.tv_name.setText(doctorList.get(position).getDoctorName());
            viewHolder.tv_tel.setText(doctorList.get(position).getDoctorPhone());
            viewHolder.tv_binglishu.setText("专业方向:" + doctorList.get(position).getDoctorMajor());
            // The gender field may hold either a code or the label itself: "1" or the male label
            // shows the male label, "2" or the female label shows the female one, and anything
            // else, null included, shows the fallback text.
            if ("1".equals(doctorList.get(position).getDoctorGender()) || "男".equals(doctorList.get(position).getDoctorGender())) {
                viewHolder.tv_gender.setText("男");
            } else if ("2".equals(doctorList.get(position).getDoctorGender()) || "女".equals(doctorList.get(position).getDoctorGender())) {
                viewHolder.tv_gender.setText("女");
            } else {
                viewHolder.tv_gender.setText("无");
            }
            viewHolder.tv_yzhensuo.setText("创建时间:" + doctorList.get(position).getCreateTime());


            // Listeners are set on every bind, replacing those of a recycled holder; each handler
            // uses the position it was bound with, and only the detail callback also receives that
            // position.
            viewHolder.btn_detail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (doctorInter != null) {
                        doctorInter.clickDetail(doctorList.get(position).getDoctorId(), position);
                    }
                }
            });


            viewHolder.btn_bohui.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (doctorInter != null) {
                        doctorInter.bohui(doctorList.get(position).getDoctorId());
                    }
                }
            });


            viewHolder.btn_tongguo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (doctorInter != null) {
                        doctorInter.tongguo(doctorList.get(position).getDoctorId());
                    }
                }
            });


            // Only "1" and "3" have labels of their own; every other status value, null included,
            // falls to the third label.
            if ("1".equals(doctorList.get(position).getStatus())){
                viewHolder.tv_status.setText("未审核");
            }else if ("3".equals(doctorList.get(position).getStatus())){
                viewHolder.tv_status.setText("审核通过");
            }else {
                viewHolder.tv_status.setText("审核中");
            }
        }
    }


    @Override
    public int getItemCount() {
        return doctorList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_name;
        private TextView tv_tel;
        private TextView tv_gender;
        private TextView tv_yzhensuo;
        private Button btn_detail;
        private ImageView iv_touxiang;
        private TextView tv_binglishu;
        private TextView tv_status;
        private Button btn_tongguo;
        private Button btn_bohui;


        public ViewHolder(View view) {
            super(view);
            tv_name = view.findViewById(R.id.tv_name);
            tv_tel = view.findViewById(R.id.tv_tel);
            tv_gender = view.findViewById(R.id.tv_gender);
            tv_yzhensuo = view.findViewById(R.id.tv_yzhensuo);
            btn_detail = view.findViewById(R.id.btn_detail);
            iv_touxiang = view.findViewById(R.id.iv_touxiang);
            tv_binglishu = view.findViewById(R.id.tv_binglishu);
            tv_status = view.findViewById(R.id.tv_status);
            btn_tongguo = view.findViewById(R.id.btn_tongguo);
            btn_bohui = view.findViewById(R.id.btn_bohui);
        }
    }

    /**
     * Implemented by the host screen; clickDetail receives the row position as well as the doctor
     * id, while bohui and tongguo receive only the doctor id.
     */
    public interface DoctorInter {
        void clickDetail(String doctorId, int pos);

        void bohui(String doctorId);

        void tongguo(String doctorId);
    }
}
