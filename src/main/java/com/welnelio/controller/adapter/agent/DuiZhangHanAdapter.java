/*
 * Shows a flat list of records, one row per entry, with no footer and no click handling. setData
 * replaces the adapter's own copy and redraws. onBindViewHolder copies each record's case, name,
 * delivery time, clinic, count, payment, agent and amount fields into the row's text views.
 */
package com.welnelio.controller.adapter.agent;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.welnelio.controller.R;
import com.welnelio.controller.bean.agent.DuiZhanghanBean;

import java.util.ArrayList;
import java.util.List;

public class DuiZhangHanAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Adapter-owned copy, so adding to or removing from the caller's list after setData does not
     * change what is shown.
     */
    private List<DuiZhanghanBean.DataDTO.ListDTO> list = new ArrayList<>();
    private Context context;

    /**
     * Clears and refills the copy, then redraws every row; an empty list gives an empty
     * RecyclerView.
     */
    public void setData(List<DuiZhanghanBean.DataDTO.ListDTO> list){
        this.list.clear();
        this.list.addAll(list);
        notifyDataSetChanged();
    }
    public DuiZhangHanAdapter(RecyclerView r){
        context = r.getContext();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // There is only one view type, so viewType is not checked.
        View view = LayoutInflater.from(context).inflate(R.layout.duizhanghan_item, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder){
            ViewHolder viewHolder = (ViewHolder)holder;

            viewHolder.tv_caseid.setText(list.get(position).getCaseId());
            viewHolder.huanzhe_name.setText(list.get(position).getCaseName());
            viewHolder.fahuo_time.setText(list.get(position).getDeliverGoodsTime());
            viewHolder.clinic_name.setText(list.get(position).getClinicName());
            // Prefixing an empty string makes the value a String, so setText takes the text
            // overload; an int would instead be looked up by TextView as a string resource ID.
            viewHolder.jiaozhiqi_count.setText(""+list.get(position).getGoodsNumber());
            // Shows the raw pay status value as text.
            viewHolder.fukuan_status.setText(list.get(position).getPayStatus());
            viewHolder.jingxiaoshang_name.setText(list.get(position).getAgentName());
            // The total price is followed by a currency unit suffix.
            viewHolder.jine_monney.setText(list.get(position).getGoodsTotalPrice()+"元");

        }
    }

    @Override
    public int getItemCount() {
        // The row count equals the record count.
        return list.size();
    }
    class ViewHolder extends RecyclerView.ViewHolder  {


        private TextView tv_caseid;
        private TextView huanzhe_name;
        private TextView jingxiaoshang_name;
        private TextView clinic_name;
        private TextView fahuo_time;
        private TextView jiaozhiqi_count;
        private TextView fukuan_status;
        private TextView jine_monney;
        public ViewHolder(View view){
            super(view);
            tv_caseid = view.findViewById(R.id.tv_caseid);
            huanzhe_name = view.findViewById(R.id.huanzhe_name);
            jingxiaoshang_name = view.findViewById(R.id.jingxiaoshang_name);
            clinic_name = view.findViewById(R.id.clinic_name);
            fahuo_time = view.findViewById(R.id.fahuo_time);
            jiaozhiqi_count = view.findViewById(R.id.jiaozhiqi_count);
            fukuan_status = view.findViewById(R.id.fukuan_status);
            jine_monney = view.findViewById(R.id.jine_monney);
        }
    }
}
