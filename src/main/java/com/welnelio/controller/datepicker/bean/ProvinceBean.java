package com.welnelio.controller.datepicker.bean;

import java.util.List;

/**
 * One province of the region picker, read with Gson from the city data asset: its region code
 * (id), name and cities.
 */
public class ProvinceBean {

    private String id;
    private String name;
    private List<CityBean> cityList;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<CityBean> getCityList() {
        return cityList;
    }

    @Override
    public String toString() {
        return name;
    }
}
