/*
 * Same callback shape as the city listener, but all three levels arrive as CustomCityData, and
 * both default methods do nothing.
 */
package com.welnelio.controller.datepicker.Interface;

import com.welnelio.controller.datepicker.bean.CustomCityData;

public abstract class OnCustomCityPickerItemClickListener {

    public void onSelected(CustomCityData provinceBean, CustomCityData cityBean, CustomCityData districtBean){
    }

    public void onCancel(){
    }

}
