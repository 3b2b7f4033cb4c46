package com.welnelio.controller.datepicker.bean;

/**
 * Entry type named by OnCustomCityPickerItemClickListener; nothing reads its members, so it
 * declares none.
 */
public class CustomCityData {
}
