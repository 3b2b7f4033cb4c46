/*
 * Declares an empty class that shares its simple name with the agent package's SaleDetailBean.
 */
package com.welnelio.controller.bean.business;

public class SaleDetailBean {

}
