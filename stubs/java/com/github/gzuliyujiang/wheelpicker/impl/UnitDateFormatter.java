// Stand-in for com.github.gzuliyujiang.wheelpicker.impl.UnitDateFormatter (a wheel-picker library
// that no registry serves): years and months with their Chinese units, e.g. "2024年" and "3月".
package com.github.gzuliyujiang.wheelpicker.impl;

import com.github.gzuliyujiang.wheelpicker.contract.DateFormatter;

public class UnitDateFormatter implements DateFormatter {

    @Override
    public String formatYear(int year) {
        return year + "年";
    }

    @Override
    public String formatMonth(int month) {
        return month + "月";
    }
}
