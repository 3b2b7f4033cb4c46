// Stand-in for com.github.gzuliyujiang.wheelpicker.entity.DateEntity (a wheel-picker library that
// no registry serves): a year and a month (1 to 12) for DateWheelLayout's range and default value.
package com.github.gzuliyujiang.wheelpicker.entity;

public class DateEntity {

    private int year;
    private int month;

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }
}
