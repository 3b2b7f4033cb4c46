package com.welnelio.controller.datepicker.bean;

import java.util.List;

/**
 * One city of the region picker, read with Gson from the city data asset: its region code (id),
 * name and districts.
 */
public class CityBean {

    private String id;
    private String name;
    private List<DistrictBean> districtList;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<DistrictBean> getDistrictList() {
        return districtList;
    }

    @Override
    public String toString() {
        return name;
    }
}
