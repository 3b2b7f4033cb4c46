/*
 * Declares an empty class with no fields or methods.
 */
package com.welnelio.controller.datepicker.bean;

public class CityJson {
}
