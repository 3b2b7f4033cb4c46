/*
 * Turns chart x values into axis labels for a bar or line chart by treating each value as a day
 * count starting in 2016. Labels come from a mutable name array that callers may overwrite through
 * setmMonths. The chart's visible x range chooses between a month-and-year label and a direct
 * array lookup.
 */
package com.welnelio.controller.bean.business;

import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.util.List;

/**
 * 我们实现可以做的一件事是使用类似"1月，2月，3月"
 * 这样的格式化程序创建月格式，而不是仅仅放置粗略的数值。这也演示了您如何在图表上设置月标签。
 */
public class DayAxisValueFormatter implements IAxisValueFormatter {

  /**
   * Holds 40 entries. setmMonths overwrites it from index 0 and cannot grow it, so the list passed
   * there must have at most 40 entries.
   */
  private String[] mMonths = new String[]{
      "Jan", "Feb", "Mar",
      "Apr", "May", "Jun", "Jul", "Aug", "Sep",
      "Oct", "Nov", "Dec", "1", "2",
      "Jan", "Feb", "Mar",
      "Apr", "May", "Jun", "Jul", "Aug", "Sep",
      "Oct", "Nov", "Dec", "1", "2",
      "Mar",
      "Apr", "May", "Jun", "Jul", "Aug", "Sep",
      "Oct", "Nov", "Dec", "1", "2"
  };
  //月数据
  public void setmMonths(List<String> months ){

      for (int i =0; i< months.size(); i++){
          mMonths[i] = months.get(i);
      }
  }
  //视图
  private final BarLineChartBase<?> chart;

  public DayAxisValueFormatter( BarLineChartBase<?> chart) {
    this.chart = chart;
  }

  @Override
  public String getFormattedValue(float value, AxisBase axis) {

    int days = (int) value;

    if(days<1){ //小于1 不显示
        return  "";
    }
    int year = determineYear(days);
    int month = determineMonth(days);

    String monthName = mMonths[month % mMonths.length];
    String yearName = String.valueOf(year);

    // Above 180 visible units the label is month plus year. With the default array, value 45 gives
    // month 1 (31 January days, then 29 for February 2016 reaches 60) and returns Feb 2016.
    // Otherwise the label is entry days minus one, so value 3 shows Mar.
    if (chart.getVisibleXRange() > 30 * 6) {

      return monthName + " " + yearName;
    } else {

      int dayOfMonth = determineDayOfMonth(days, month + 12 * (year - 2016));
      return  mMonths[days-1];
    }
  }

  private int getDaysForMonth(int month, int year) {

      /**
       * month 从0开始  大部分月是31天
       * 3 5 8 10  是30天   1 是29或28天
       */
    // month is 0-based

    if (month == 1) {
      boolean is29Feb = false;

      // Years before 1582 use the every-fourth-year rule and later years the Gregorian one; 1582
      // itself matches neither branch and gets 28.
      if (year < 1582)
        is29Feb = (year < 1 ? year + 1 : year) % 4 == 0;
      else if (year > 1582)
        is29Feb = year % 4 == 0 && (year % 100 != 0 || year % 400 == 0);

      return is29Feb ? 29 : 28;
    }

    if (month == 3 || month == 5 || month == 8 || month == 10)
      return 30;
    else
      return 31;
  }

  private int determineMonth(int dayOfYear) {

    int month = -1;
    int days = 0;

    // Adds month lengths until the running total reaches dayOfYear, wrapping month to 0 after 11.
    // Input below 1 skips the loop, and max turns the starting -1 into 0.
    while (days < dayOfYear) {
      month = month + 1;

      if (month >= 12)
        month = 0;

      int year = determineYear(days);
      days += getDaysForMonth(month, year);
    }

    return Math.max(month, 0);
  }

  private int determineDayOfMonth(int days, int month) {

    int count = 0;
    int daysForMonths = 0;

    while (count < month) {

      int year = determineYear(daysForMonths);
      daysForMonths += getDaysForMonth(count % 12, year);
      count++;
    }

    return days - daysForMonths;
  }

  /**
   * Up to 366 days maps to 2016 and up to 730 to 2017; anything above 1458 maps to 2020.
   */
  private int determineYear(int days) {

    if (days <= 366)
      return 2016;
    else if (days <= 730)
      return 2017;
    else if (days <= 1094)
      return 2018;
    else if (days <= 1458)
      return 2019;
    else

      return 2020;
  }
}
