package com.welnelio.controller.bean.business;

/**
 * 销售鉴权 详情数据
 */
public class UpdateAgentDetail {
}
