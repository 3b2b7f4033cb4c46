/*
 * Callback base for city selection whose methods are both empty, so subclasses override only what
 * they need; onSelected gets province, city and district.
 */
package com.welnelio.controller.datepicker.Interface;

import com.welnelio.controller.datepicker.bean.CityBean;
import com.welnelio.controller.datepicker.bean.DistrictBean;
import com.welnelio.controller.datepicker.bean.ProvinceBean;

public abstract class OnCityItemClickListener {

    public void onSelected(ProvinceBean provinceBean, CityBean cityBean, DistrictBean districtBean){
    }

    public void onCancel(){
    }

}
