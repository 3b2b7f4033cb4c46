/*
 * Holds the request addresses for the sales endpoints, built when the class first loads by
 * appending paths to CommonUrl.BaseUrl. SearchClinic is the one exception and uses BaseUrl_Pri.
 * Most paths sit under /sale/v1, and the remaining entries use other path prefixes.
 */
package com.welnelio.controller.Constants;

public class SaleConstantsUrl {
    public static String  SaleHomePageData= CommonUrl.BaseUrl+"/sale/v1/homePageData";
    public static String  SaleCaseList= CommonUrl.BaseUrl+"/sale/v1/caseList";
    public static String  SaleInventorySale= CommonUrl.BaseUrl+"/sale/v1/inventorySale";
    public static String  SaleClinicList= CommonUrl.BaseUrl+"/sale/v1/clinicList";
    public static String  SaleFlowList= CommonUrl.BaseUrl+"/sale/v1/flowList";
    public static String  SaleOrderList= CommonUrl.BaseUrl+"/sale/v1/orderList";
    /**
     * Not under /sale/v1: this equals AgentConstantsUrl.DuizhangList, with the same root and
     * /manage_agent/v1 path.
     */
    public static String ReconciliationList=CommonUrl.BaseUrl+"/manage_agent/v1/reconciliationList";
    public static String SaleUnboundClinicList= CommonUrl.BaseUrl+"/sale/v1/unboundClinicList";
    public static String SaleAgentList= CommonUrl.BaseUrl+"/sale/v1/agentList";
    public static String SaleAgentInfo= CommonUrl.BaseUrl+"/sale/v1/agentInfo";
    public static String SaleAgentRegion= CommonUrl.BaseUrl+"/sale/v1/agentRegion";
    public static String SaleClinicInfo= CommonUrl.BaseUrl+"/sale/v1/clinicInfo";

    /**
     * Lives under /doctor/v1 even though it is grouped with the sales endpoints.
     */
    public static String SfSearch= CommonUrl.BaseUrl+"/doctor/v1/sfSearch";

    //医院搜索接口
    public static String SearchClinic=CommonUrl.BaseUrl_Pri+"/clinic/v1/searchClinic";

    public static String SaleData=CommonUrl.BaseUrl+ "/sale/v1/saleData"; //销售数据统计
    public static String  SaleHistogramData=CommonUrl.BaseUrl+ "/sale/v1/saleHistogramData"; //销售数据图形
    public static String  SaleSortData=CommonUrl.BaseUrl+ "/sale/v1/saleSortData"; //销售销售区域排名
    public static String  SaleProductData=CommonUrl.BaseUrl+ "/sale/v1/saleProductData"; //销售产品组使用数量
    public static String  SaleProductGroupData=CommonUrl.BaseUrl+ "/sale/v1/saleProductGroupData"; //销售产品组区域图形

    /**
     * Under /manage/v1, alongside CenterConstantUrl.CoreAdoptAndRefuse, which has the same root
     * and prefix.
     */
    public static String SaleAdoptAndRefuse=CommonUrl.BaseUrl+ "/manage/v1/saleAdoptAndRefuse"; //销售通过或者拒绝

}
