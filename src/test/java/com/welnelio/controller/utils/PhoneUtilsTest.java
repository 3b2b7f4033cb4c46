/*
 * Checks PhoneUtils.isMobilPhone against one accepted number and three refused ones.
 */
package com.welnelio.controller.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The phone-number rule that the forms (login, addresses, doctors, orders) rest on. */
@RunWith(RobolectricTestRunner.class)
public class PhoneUtilsTest {

    @Test
    public void acceptsElevenDigitMobileNumbersAndRefusesTheRest() {
        assertTrue(PhoneUtils.isMobilPhone("13812345678"));
        // A second digit of 2, a ten-digit number and the empty string are each refused.
        assertFalse(PhoneUtils.isMobilPhone("12812345678"));
        assertFalse(PhoneUtils.isMobilPhone("1381234567"));
        assertFalse(PhoneUtils.isMobilPhone(""));
    }
}
