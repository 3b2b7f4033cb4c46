/*
 * Checks whether a string is exactly 11 digits, a 1 followed by 3, 4, 5, 7 or 8, then nine more
 * digits.
 */
package com.welnelio.controller.utils;

import android.text.TextUtils;

public class PhoneUtils {
    public static boolean isMobilPhone(String number){//判断是手机号
       if(TextUtils.isEmpty(number)) return false;//非空

       // matches tests the whole string, so extra characters before or after fail.
       return  number.matches("[1][34578]\\d{9}");//规则
    }

}
