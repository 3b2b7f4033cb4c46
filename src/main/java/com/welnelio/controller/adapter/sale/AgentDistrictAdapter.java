/*
 * Shows one row per region, each with its name and a nested three-column grid of that region's
 * sub-items. setData replaces the whole backing list and triggers a full refresh. onBindViewHolder
 * then reads the row's DataDTO by position, sets the region name, attaches a fresh
 * AgentDistricItemAdapter to the row's inner RecyclerView and passes it the region's sub-list. The
 * Context taken from the RecyclerView at construction is reused for inflation and for the grid
 * layout manager.
 */
package com.welnelio.controller.adapter.sale;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welnelio.controller.R;
import com.welnelio.controller.bean.sale.AgentDistrictBean;

import java.util.ArrayList;
import java.util.List;

public class AgentDistrictAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<AgentDistrictBean.DataDTO> mList=new ArrayList<>();
    private Context context;

    /**
     * Copies the elements into the adapter's own list rather than keeping the caller's reference,
     * so later changes to data show only after setData is called again; data must be non-null.
     */
    public void setData(List<AgentDistrictBean.DataDTO> data){
        this.mList.clear();
        this.mList.addAll(data);
        notifyDataSetChanged();
    }

    public AgentDistrictAdapter(RecyclerView rv) {
        this.context = rv.getContext();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.agent_district_item, parent, false);
        viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {
            ViewHolder viewHolder = (ViewHolder)holder;


            viewHolder.tv_cityname.setText(mList.get(position).getRegionName());

            // A new inner adapter and layout manager are attached on every bind, so a recycled row
            // never keeps the previous region's sub-items.
            AgentDistricItemAdapter agentDistricItemAdapter=new AgentDistricItemAdapter(viewHolder.list_item);
            viewHolder.list_item.setLayoutManager(new GridLayoutManager(context,3));
            viewHolder.list_item.setAdapter(agentDistricItemAdapter);
            agentDistricItemAdapter.setData(mList.get(position).getList());

        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tv_cityname;
        private RecyclerView list_item;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_cityname=itemView.findViewById(R.id.tv_cityname);
            list_item=itemView.findViewById(R.id.list_item);
        }

    }

}
