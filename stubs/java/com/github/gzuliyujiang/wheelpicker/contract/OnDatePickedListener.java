// Stand-in for com.github.gzuliyujiang.wheelpicker.contract.OnDatePickedListener (a wheel-picker
// library that no registry serves): told the picked date when DatePicker's confirm button is
// pressed.
package com.github.gzuliyujiang.wheelpicker.contract;

public interface OnDatePickedListener {

    void onDatePicked(int year, int month, int day);
}
