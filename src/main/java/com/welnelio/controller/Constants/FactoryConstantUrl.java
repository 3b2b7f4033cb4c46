/*
 * Holds the request addresses for the factory endpoints, each built on CommonUrl.BaseUrl when the
 * class first loads, so later changes to that root are not seen.
 */
package com.welnelio.controller.Constants;

public class FactoryConstantUrl {
    public static String FactoryHomePageData =CommonUrl.BaseUrl+"/factory/v1/homePageData";
    public static String FactoryCaseList =CommonUrl.BaseUrl+ "/factory/v1/caseList";
    /**
     * Same final path segment as AgentConstantsUrl.SearchPurchaseOrder, but under /factory/v1 and
     * on BaseUrl, so the strings differ.
     */
    public static String SearchPurchaseOrder=CommonUrl.BaseUrl+ "/factory/v1/searchPurchaseOrder";
    public static String DeliverGoods=CommonUrl.BaseUrl+"/factory/v1/deliverGoods";
    public static String FOrderList=CommonUrl.BaseUrl+"/factory/v1/orderList"; //订单列表
    public static String FactoryData=CommonUrl.BaseUrl+"/factory/v1/factoryData"; //工厂数据

    public static String FactoryHistogramData=CommonUrl.BaseUrl+"/factory/v1/factoryHistogramData"; //产品组生产数量（条/套）

    public static String FactoryOrderPageData=CommonUrl.BaseUrl+"/factory/v1/orderPageData"; //订单页面数据
    public static String FactoryOrderDeliverGoods=CommonUrl.BaseUrl+"/factory/v1/orderDeliverGoods"; //订单发货
    public static String FactoryOrderInfo=CommonUrl.BaseUrl+"/factory/v1/orderInfo"; //订单详情

    /**
     * Sits under /manage/v1, unlike the /factory/v1 entries, and is a different path from both
     * DeliverGoods and FactoryOrderDeliverGoods.
     */
    public static String FactoryDeliverGoods=CommonUrl.BaseUrl+"/manage/v1/factoryDeliverGoods"; //工厂发货

    public static String ConfirmReceipt=CommonUrl.BaseUrl+"/factory/v1/confirmReceipt"; //确认收货
}
