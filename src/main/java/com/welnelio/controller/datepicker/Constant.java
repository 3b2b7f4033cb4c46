/*
 * Holds a single static constant naming a JSON file, and nothing else.
 */
package com.welnelio.controller.datepicker;

public class Constant {

    //城市的json地址
    public static final String CITY_DATA = "china_city_data.json";
}
