/*
 * Lists agents for selection as numbered rows and reports a tapped row's position through an
 * ItemClick listener. setData replaces the rows and refreshes the whole list. The listener must be
 * set before any row is tapped, since the click handler calls it without a check.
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
import com.welnelio.controller.bean.sale.AgentListBean;

import java.util.ArrayList;
import java.util.List;

// 选择经销商
public class SelectAgentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * Backing list, with one row per entry and no footer or header.
     */
    private List<AgentListBean.DataDTO.RecordsDTO> doctorList = new ArrayList<>();
    private ItemClick itemClick;


    public SelectAgentAdapter(RecyclerView view) {
        context = view.getContext();
    }

    public void setItemClick(ItemClick itemClick){
        this.itemClick = itemClick;
    }

    /**
     * A null list is ignored and keeps the current rows; an empty list clears them.
     */
    public void setData(List<AgentListBean.DataDTO.RecordsDTO> list) {
        if (list != null) {
            doctorList.clear();
            doctorList.addAll(list);
            notifyDataSetChanged();
        }
    }

    /**
     * Returns the backing list itself, so the caller can look up the record at a clicked position.
     */
    public List<AgentListBean.DataDTO.RecordsDTO> getData(){
        return doctorList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.select_agent_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {
            ViewHolder viewHolder = (ViewHolder) holder;
            // Numbering is one-based from the adapter position: position 0 shows "1." and position
            // 4 shows "5.".
            viewHolder.tv_count.setText((position+1)+".");
            viewHolder.tv_name.setText(doctorList.get(position).getAgentName());
            // The listener receives the position captured at bind time.
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    itemClick.itemClick(position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return doctorList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tv_count;
        private TextView tv_name;

        public ViewHolder(@NonNull View view) {
            super(view);
            tv_count = (TextView) view.findViewById(R.id.tv_count);
            tv_name = (TextView) view.findViewById(R.id.tv_name);
        }
    }

    public interface ItemClick{
        void itemClick(int position);
    }
}
