/*
 * Pairs a user id with a list of BandSaleBean.DataDTO entries; the accessors named agentId and
 * data read and write the fields userId and list.
 */
package com.welnelio.controller.bean.business;

import java.util.List;

//service 拿到销售售卖此品牌的区域的json的数据
public class ServerBandSaleRegionBean {

    private String userId;
    private List<BandSaleBean.DataDTO> list;

    public String getAgentId() {
        return userId;
    }

    public void setAgentId(String agentId) {
        this.userId = agentId;
    }

    public List<BandSaleBean.DataDTO> getData() {
        return list;
    }

    public void setData(List<BandSaleBean.DataDTO> data) {
        this.list = data;
    }
}
