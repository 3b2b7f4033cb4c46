package com.welnelio.controller.datepicker.bean;

/**
 * One district of the region picker, read with Gson from the city data asset: its region code
 * (id) and name.
 */
public class DistrictBean {

    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }
}
