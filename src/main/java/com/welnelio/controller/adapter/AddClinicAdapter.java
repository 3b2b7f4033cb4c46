/*
 * Shows clinic records in a RecyclerView, each row with name, registration status, id and legal
 * person, and reports row taps by position through ItemCallBack. setData replaces the whole list
 * and redraws every row.
 */
package com.welnelio.controller.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welnelio.controller.R;
import com.welnelio.controller.bean.AddClinicBean;

import java.util.ArrayList;
import java.util.List;

public class AddClinicAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<AddClinicBean.DataDTO.RecordsDTO> list = new ArrayList<>();
    private Context context;
    private ItemCallBack itemCallBack;

    public AddClinicAdapter(RecyclerView rv) {
        context = rv.getContext();
    }

    /**
     * A null list is ignored and the previous rows stay; otherwise the old rows are dropped and
     * the new elements copied into this adapter's own list before notifyDataSetChanged redraws all
     * rows.
     */
    public void setData(List<AddClinicBean.DataDTO.RecordsDTO> data) {
        if (data != null) {
            list.clear();
            list.addAll(data);
            notifyDataSetChanged();
        }
    }

    public void setItemCallBack(ItemCallBack callBack) {
        this.itemCallBack = callBack;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.add_clinic_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // onCreateViewHolder only returns ViewHolder, so this check passes for every holder this
        // adapter creates.
        if (holder instanceof ViewHolder) {
            final ViewHolder viewHolder = (ViewHolder) holder;
            viewHolder.tvClinicName.setText(list.get(position).getClinicName());
            viewHolder.tvClinicStatus.setText(list.get(position).getRegStatus());
            viewHolder.tvClinicId.setText(list.get(position).getClinicId());
            viewHolder.tvClinicFaren.setText(list.get(position).getLegalPersonName());
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // itemCallBack is not checked for null, so setItemCallBack must be called
                    // before any row can be tapped; the position passed is the one captured when
                    // this row was bound.
                    itemCallBack.itemClick(position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tvClinicName, tvClinicFaren, tvClinicStatus, tvClinicId;

        public ViewHolder(View itemView) {
            super(itemView);
            tvClinicName = itemView.findViewById(R.id.tv_clinic_name);
            tvClinicFaren = itemView.findViewById(R.id.tv_clinic_faren);
            tvClinicStatus = itemView.findViewById(R.id.tv_clinic_status);
            tvClinicId = itemView.findViewById(R.id.tv_clinic_id);
        }
    }

    public interface ItemCallBack {
        void itemClick(int position);
    }
}
