package com.welnelio.controller.datepicker.style.cityjd;

/**
 * Settings of JDCityPicker, made with Builder: which levels the picker shows.
 */
public class JDCityConfig {

    /**
     * PRO_CITY_DIS: province, city and district.
     */
    public enum ShowType {
        PRO_CITY_DIS
    }

    private ShowType showType = ShowType.PRO_CITY_DIS;

    private JDCityConfig() {
    }

    public void setShowType(ShowType showType) {
        this.showType = showType;
    }

    public static class Builder {

        public JDCityConfig build() {
            return new JDCityConfig();
        }
    }
}
