/*
 * Lists patient records and lets the caller open one by index. setData copies the given records
 * into the adapter's list and redraws. onBindViewHolder fills name, gender, age with a "岁" (years)
 * suffix, contact and creation time, chooses a boy or girl default avatar from the gender text,
 * and makes the detail button report the row's position to the ClinicInter callback. The caller
 * must map that position back to the list it last passed to setData, since the adapter keeps its
 * own copy in the same order.
 */
package com.welnelio.controller.adapter.center;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welnelio.controller.R;
import com.welnelio.controller.bean.center.JiXunPatientBean;

import java.util.ArrayList;
import java.util.List;

public class JiXunPatientAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Filled only by setData, so positions reported by clicks index into the last list given
     * there.
     */
    private List<JiXunPatientBean.DataDTO.RecordsDTO> recordsDTOS=new ArrayList<>();
    private Context context;
    /**
     * Optional; clicks are ignored until a callback is set.
     */
    private ClinicInter clinicInter;

    public JiXunPatientAdapter(RecyclerView mRecyclerView) {
        this.context=mRecyclerView.getContext();
    }

    public void setData(List<JiXunPatientBean.DataDTO.RecordsDTO> dataList) {

        // A null list keeps what is shown; an empty list clears the rows.
        if(dataList!=null){
            recordsDTOS.clear();
            recordsDTOS.addAll(dataList);
            notifyDataSetChanged();
        }
    }

    public void setClinicInter(ClinicInter clinicInter){
        this.clinicInter=clinicInter;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view=LayoutInflater.from(context).inflate(R.layout.jixun_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof ViewHolder) {
            ViewHolder viewHolder = (ViewHolder) holder;
            // Concatenation turns the age into text; for example, 35 shows as "35岁", and a null
            // age shows as "null岁".
            viewHolder.tv_age.setText(recordsDTOS.get(position).getCaseAge()+"岁");
            viewHolder.tv_tel.setText(recordsDTOS.get(position).getCaseContact());
            viewHolder.tv_name.setText(recordsDTOS.get(position).getCaseName());
            viewHolder.tv_gender.setText(recordsDTOS.get(position).getCaseGender());
            viewHolder.tv_time.setText(recordsDTOS.get(position).getCreateTime());
            // Only the exact text "男" picks the boy avatar; any other value, including null or an
            // empty string, gets the girl avatar.
            if("男".equals(recordsDTOS.get(position).getCaseGender())){
                viewHolder.iv_touxiang.setBackgroundResource(R.mipmap.boy_default);
            }else {
                viewHolder.iv_touxiang.setBackgroundResource(R.mipmap.girl_default);

            }
            // The listener is replaced on each bind so a reused holder reports the position it now
            // shows; setData redraws everything, so the captured position stays current after a
            // reload.
            viewHolder.btn_detail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(clinicInter!=null){
                        clinicInter.clickDetail(position);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {

         return recordsDTOS.size();
    }
    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_name;
        private TextView tv_gender;
        private TextView tv_age;
        private TextView tv_tel;
        private TextView tv_time;
        private Button btn_detail;
        private ImageView iv_touxiang;

        public ViewHolder( View itemView) {
            super(itemView);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            tv_gender = (TextView) itemView.findViewById(R.id.tv_gender);
            tv_age = (TextView) itemView.findViewById(R.id.tv_age);
            tv_tel = (TextView) itemView.findViewById(R.id.tv_tel);
            tv_time = (TextView) itemView.findViewById(R.id.tv_time);
            btn_detail = (Button) itemView.findViewById(R.id.btn_detail);
            iv_touxiang = (ImageView) itemView.findViewById(R.id.iv_touxiang);
        }
    }
    /**
     * Implemented by the screen that opens a record's details; receives the adapter position of
     * the tapped row.
     */
    public  interface ClinicInter {
        void clickDetail(int position);
    }
}
