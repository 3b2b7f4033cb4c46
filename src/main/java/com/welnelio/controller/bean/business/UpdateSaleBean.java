package com.welnelio.controller.bean.business;

/**
 * 商务鉴权申请
 */
public class UpdateSaleBean {
}
