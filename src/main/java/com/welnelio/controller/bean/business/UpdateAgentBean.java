package com.welnelio.controller.bean.business;

/**
 * 销售鉴权申请
 */
public class UpdateAgentBean {
}
