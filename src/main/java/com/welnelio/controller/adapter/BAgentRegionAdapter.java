/*
 * Shows regions as a two-level list: each outer row holds a region name and its own nested
 * RecyclerView of sub-regions, driven by a fresh BAgentRegionItemAdapter. Toggling a sub-region
 * writes "1" or "0" into that sub-region's bind field in the shared data, and getList exposes the
 * same list so callers can read the choices back.
 */
package com.welnelio.controller.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welnelio.controller.R;
import com.welnelio.controller.bean.business.AgentRegionBean;

import java.util.ArrayList;
import java.util.List;

public class BAgentRegionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<AgentRegionBean.DataDTO> agentList = new ArrayList<>();

    public BAgentRegionAdapter(RecyclerView rv) {
        context = rv.getContext();
    }

    /**
     * There is no null check here, so callers must pass a list, possibly empty.
     */
    public void setData(List<AgentRegionBean.DataDTO> list) {
        agentList.clear();
        agentList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Returns the live internal list, not a copy, so it reflects every bind change made by the
     * callback in onBindViewHolder.
     */
    public List<AgentRegionBean.DataDTO> getList() {
        return agentList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.fenpei_clinic, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ViewHolder) {
            final ViewHolder viewHolder = (ViewHolder) holder;
            viewHolder.tv_cityname.setText(agentList.get(position).getRegionName());
            // A new inner adapter is made on every bind, so a recycled row never keeps the
            // previous region's children or listener.
            BAgentRegionItemAdapter itemAdapter = new BAgentRegionItemAdapter(viewHolder.list_item);
            itemAdapter.setItemClickStatus(new BAgentRegionItemAdapter.ItemClickStatus() {
                @Override
                public void selectStatus(boolean status, int childPosition) {
                    String bind = "0";
                    if (status) {
                        bind = "1";
                    }
                    // Writing into the data object keeps the choice across recycling, because the
                    // inner adapter reads bind again when it rebinds; for example selecting the
                    // second child of row 0 sets bind to "1" on agentList.get(0).getList().get(1).
                    agentList.get(position).getList().get(childPosition).setBind(bind);
                }
            });
            viewHolder.list_item.setLayoutManager(new LinearLayoutManager(context));
            viewHolder.list_item.setAdapter(itemAdapter);
            // Runs after the listener and layout manager are set, so the nested list is drawn with
            // both in place.
            itemAdapter.setData(agentList.get(position).getList());
        }
    }

    @Override
    public int getItemCount() {
        return agentList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tv_cityname;
        private RecyclerView list_item;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_cityname = itemView.findViewById(R.id.tv_cityname);
            list_item = itemView.findViewById(R.id.list_item);
        }
    }

}
