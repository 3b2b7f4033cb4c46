/*
 * Lists saved remark records so the user can pick one. setData copies the given records into the
 * adapter's list and redraws. onBindViewHolder shows the remark text, its creator and its creation
 * time, and makes the row's select label report the row's position to the SelectBeizhuCallback.
 * The callback receives only an index, which the caller resolves against the list it last passed
 * to setData, because the adapter keeps the same order.
 */
package com.welnelio.controller.adapter.center;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welnelio.controller.R;
import com.welnelio.controller.bean.center.BeiZhuBean;

import java.util.ArrayList;
import java.util.List;

public class SelectBeiZhuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Filled only by setData, so it always holds a copy of the latest non-null list given there.
     */
    private List<BeiZhuBean.DataDTO.RecordsDTO> recordsDTOList=new ArrayList<>();
    private Context context;
    private SelectBeizhuCallback selectBeizhuCallback;
    public SelectBeiZhuAdapter(RecyclerView mRecyclerView) {
        this.context=mRecyclerView.getContext();
    }

    public void setData(List<BeiZhuBean.DataDTO.RecordsDTO> dtoList) {

        // A null list keeps the current rows; an empty list clears them.
        if(dtoList!=null){
            recordsDTOList.clear();
            recordsDTOList.addAll(dtoList);
            notifyDataSetChanged();
        }

    }

    /**
     * Only one callback is kept; a later call replaces it, and until one is set taps on select do
     * nothing.
     */
    public void setSelectBeizhuCallback(SelectBeizhuCallback selectBeizhuCallback){
        this.selectBeizhuCallback=selectBeizhuCallback;   }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view=LayoutInflater.from(context).inflate(R.layout.selectbeizhu_itejm, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof ViewHolder) {
            ViewHolder viewHolder = (ViewHolder) holder;
            // Each text comes straight from the record, so a null field shows as an empty view
            // rather than failing.
            viewHolder.tv_beizhu.setText(recordsDTOList.get(position).getProgrammeRemarks());
            viewHolder.tv_createname.setText(recordsDTOList.get(position).getCreateUser());
            viewHolder.tv_createtime.setText(recordsDTOList.get(position).getCreateTime());
            // The click listener is set on every bind so a reused holder reports the position it
            // now shows; setData redraws all rows, so positions match the new list.
            viewHolder.tv_select.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(selectBeizhuCallback!=null){
                        selectBeizhuCallback.select(position);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {

        return recordsDTOList.size();
    }
    /**
     * Static, so holders keep no reference to the adapter; they only cache the four text views.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_beizhu;
        private TextView tv_createname;
        private TextView tv_createtime;
        private TextView tv_select;

        public ViewHolder( View itemView) {
            super(itemView);
            tv_beizhu = (TextView) itemView.findViewById(R.id.tv_beizhu);
            tv_createname = (TextView) itemView.findViewById(R.id.tv_createname);
            tv_createtime = (TextView) itemView.findViewById(R.id.tv_createtime);
            tv_select = (TextView) itemView.findViewById(R.id.tv_select);
        }
    }

    /**
     * Implemented by the screen that applies a chosen remark; receives the adapter position of the
     * tapped row.
     */
    public interface  SelectBeizhuCallback{
        void select(int postion);
    }
}
