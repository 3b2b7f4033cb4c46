/*
 * Lists case records, one row per RecordsDTO. Each row shows the clinic name after a fixed prefix,
 * the from-doctor and to-doctor names, and the creation time, all as the DTO returns them. setData
 * copies the records into the adapter's own list and triggers a full refresh. The row count then
 * follows that list's size.
 */
package com.welnelio.controller.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.welnelio.controller.R;
import com.welnelio.controller.bean.CaseRecordBean;

import java.util.ArrayList;
import java.util.List;

public class CaseRecordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * Owned by the adapter and refilled by setData. A later change to the caller's list has no
     * effect on the rows until the next setData.
     */
    private List<CaseRecordBean.DataDTO.RecordsDTO> recordsDTOList = new ArrayList<>();

    public CaseRecordAdapter(RecyclerView mRecyclerView) {
        context = mRecyclerView.getContext();
    }

    /**
     * A null list leaves the current rows unchanged. An empty list clears them, and getItemCount
     * then returns 0.
     */
    public void setData(List<CaseRecordBean.DataDTO.RecordsDTO> recordsDTOList) {
        if (recordsDTOList != null) {
            this.recordsDTOList.clear();
            this.recordsDTOList.addAll(recordsDTOList);
            notifyDataSetChanged();
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.case_record_item, parent, false);
        return new ViewHolder(inflate);
    }

    /**
     * Looks up the four text views once when a row is inflated, so each rebind only sets their
     * text.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_clinic_name;
        private TextView tv_doctor_name1;
        private TextView tv_doctor_name2;
        private TextView tv_time;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_clinic_name = itemView.findViewById(R.id.tv_clinic_name);
            tv_doctor_name1 = itemView.findViewById(R.id.tv_doctor_name1);
            tv_doctor_name2 = itemView.findViewById(R.id.tv_doctor_name2);
            tv_time = itemView.findViewById(R.id.tv_time);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {
            ViewHolder viewHolder = (ViewHolder) holder;
            // The clinic name is shown after a fixed label followed by two spaces; the other three
            // fields are set with no formatting.
            viewHolder.tv_clinic_name.setText("由  " + recordsDTOList.get(position).getClinicName());
            viewHolder.tv_doctor_name1.setText(recordsDTOList.get(position).getFromDoctorName());
            viewHolder.tv_doctor_name2.setText(recordsDTOList.get(position).getToDoctorName());
            // The creation time is shown as the value getCreateTime() returns; no date parsing or
            // formatting is done here.
            viewHolder.tv_time.setText(recordsDTOList.get(position).getCreateTime());
        }
    }

    @Override
    public int getItemCount() {
        return recordsDTOList.size();
    }
}
