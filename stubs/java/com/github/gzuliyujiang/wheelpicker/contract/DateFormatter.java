// Stand-in for the date formatter contract of com.github.gzuliyujiang.wheelpicker (a wheel-picker
// library that no registry serves): the text DateWheelLayout shows for a year and a month.
package com.github.gzuliyujiang.wheelpicker.contract;

public interface DateFormatter {

    String formatYear(int year);

    String formatMonth(int month);
}
