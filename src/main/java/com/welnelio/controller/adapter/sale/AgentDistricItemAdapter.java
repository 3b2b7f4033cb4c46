package com.welnelio.controller.adapter.sale;

import androidx.recyclerview.widget.RecyclerView;

import com.welnelio.controller.adapter.BAgentRegionItemAdapter;

/**
 * The districts of one region of an agent (sale role). Same rows and data as
 * BAgentRegionItemAdapter: AgentDistrictBean.DataDTO.getList() is a List of
 * AgentRegionBean.DataDTO.ListDTO (regionName, bind).
 */
public class AgentDistricItemAdapter extends BAgentRegionItemAdapter {

    public AgentDistricItemAdapter(RecyclerView rv) {
        super(rv);
    }
}
