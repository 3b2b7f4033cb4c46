/*
 * Holds the request addresses for the /manage_agent/v1 endpoints and a few under /manage, /address
 * and /doctor. Each address is a path joined onto one of the two roots in CommonUrl, BaseUrl or
 * BaseUrl_Pri, and the two roots are mixed in this class, so check each field's root one by one.
 * Each field is computed once, when the class is first touched, and that first touch also loads
 * CommonUrl. A later reassignment of CommonUrl.BaseUrl or BaseUrl_Pri therefore leaves these
 * strings unchanged. The fields are not final, so any code can overwrite one, and every later
 * reader sees the new value.
 */
package com.welnelio.controller.Constants;

public class AgentConstantsUrl {
    public static String AgentHomePageData=CommonUrl.BaseUrl_Pri+"/manage_agent/v1/homePageData";
    public static String InventorySale=CommonUrl.BaseUrl_Pri+"/manage_agent/v1/inventorySale";
    public static String SearchPurchaseOrder=CommonUrl.BaseUrl_Pri+"/manage_agent/v1/searchPurchaseOrder";
    public static String ClinicList=CommonUrl.BaseUrl_Pri+"/manage_agent/v1/clinicList";
    public static String OrderList=CommonUrl.BaseUrl_Pri+"/manage_agent/v1/orderList";
    /**
     * Built on BaseUrl rather than BaseUrl_Pri like the list endpoints around it, so with default
     * properties it resolves under the other root.
     */
    public static String DoctorList=CommonUrl.BaseUrl+"/manage_agent/v1/doctorList";
    public static String FlowList=CommonUrl.BaseUrl_Pri+"/manage_agent/v1/flowList";
    /**
     * Same root and path as SaleConstantsUrl.ReconciliationList, so both fields hold equal
     * strings.
     */
    public static String DuizhangList=CommonUrl.BaseUrl+"/manage_agent/v1/reconciliationList";
    public static String AgentCaseList = CommonUrl.BaseUrl_Pri + "/manage_agent/v1/caseList";
    /**
     * This and the next two purchase-order entries use BaseUrl, while SearchPurchaseOrder,
     * ConfirmPurchaseOrder and ConfirmReceiptPurchaseOrder use BaseUrl_Pri.
     */
    public static String DingHuoDanList = CommonUrl.BaseUrl + "/manage_agent/v1/purchaseOrderList";
    public static String DingHuoDanDetail = CommonUrl.BaseUrl + "/manage_agent/v1/purchaseOrderInfo";
    public static String DingHuoDanDetailById = CommonUrl.BaseUrl + "/manage_agent/v1/purchaseOrderById";
    //订单详情
    public static String OrderInfo = CommonUrl.BaseUrl + "/manage_agent/v1/orderInfo";
    public static String ConfirmReceiptOrder = CommonUrl.BaseUrl + "/manage_agent/v1/confirmReceiptOrder";
    public static String DuiZhangHanDetailUrl = CommonUrl.BaseUrl + "/manage_agent/v1/reconciliationInfo";

    /**
     * This group, down through AgentSaleDetails and on to AgentCasePurchaseOrder, sits on
     * BaseUrl_Pri.
     */
    public static String UnboundClinicList = CommonUrl.BaseUrl_Pri + "/manage_agent/v1/unboundClinicList"; //可绑定医院列表
    public static String AgentSaleList = CommonUrl.BaseUrl_Pri + "/manage_agent/v1/agentSaleList";//分配销售列表
    public static String ConfirmPurchaseOrder = CommonUrl.BaseUrl_Pri + "/manage_agent/v1/confirmPurchaseOrder";//确认
    public static String ConfirmReceiptPurchaseOrder = CommonUrl.BaseUrl_Pri + "/manage_agent/v1/confirmReceiptPurchaseOrder";//采购订单确认收货
    public static String AgentSaleDetails = CommonUrl.BaseUrl_Pri + "/manage_agent/v1/agentSaleDetails";//销售详情

    public static String AgentSaleClinicInfo = CommonUrl.BaseUrl_Pri + "/manage_agent/v1/agentSaleClinicInfo";//分配销售界面信息
    public static String DisableAgentSale = CommonUrl.BaseUrl_Pri + "/manage_agent/v1/disableAgentSale";//禁用销售
    public static String AgentCreateCaseOrder = CommonUrl.BaseUrl_Pri + "/manage_agent/v1/createCaseOrder";//创建病例订单
    public static String AgentCasePurchaseOrder = CommonUrl.BaseUrl_Pri + "/manage_agent/v1/caseViewPurchaseOrder";//病例查看采购订单

    /**
     * This and AgentOrderUpload switch back to BaseUrl; the margin and order-creation entries
     * after them return to BaseUrl_Pri.
     */
    public static String AgentClinicInfo = CommonUrl.BaseUrl + "/manage_agent/v1/clinicInfo";//医院信息
    public static String AgentOrderUpload = CommonUrl.BaseUrl + "/manage_agent/v1/orderUpload";//订单图片上传
    public static String AgentQueryMargin = CommonUrl.BaseUrl_Pri + "/manage_agent/v1/queryMargin";//查询保证金
    public static String AgentAddFlow = CommonUrl.BaseUrl_Pri + "/manage_agent/v1/addFlow";//存入保证金
    public static String AgentCreateOrder = CommonUrl.BaseUrl_Pri + "/manage_agent/v1/createOrder";//创建产品订单


    /**
     * Lies under /manage/v1 rather than /manage_agent/v1, with BaseUrl as its root.
     */
    public static String Doctorupload = CommonUrl.BaseUrl + "/manage/v1/upload";// doctor图片上传
    public static String AgentSaleClinicSubmit = CommonUrl.BaseUrl_Pri + "/manage_agent/v1/agentSaleClinicSubmit";// 给销售绑定医院

    public static String AddAgentSale = CommonUrl.BaseUrl_Pri + "/manage_agent/v1/addAgentSale";// 经销商添加销售

    /**
     * The three address entries use the /address/v1 path on BaseUrl.
     */
    public static String AddressAdd=CommonUrl.BaseUrl + "/address/v1/addressAdd";// 添加地址
    public static String AddressDelete=CommonUrl.BaseUrl + "/address/v1/addressDelete";// 地址删除
    public static String AddressList=CommonUrl.BaseUrl + "/address/v1/addressList";// 地址列表

    /**
     * Points into the /doctor/v1 path while using BaseUrl_Pri.
     */
    public static String CaseContrast=CommonUrl.BaseUrl_Pri+ "/doctor/v1/caseContrast"; //案例对比

    public static String DuiZhangSubmit=CommonUrl.BaseUrl+ "/manage_agent/v1/submit"; //对账提交
    public static String AagentData=CommonUrl.BaseUrl_Pri+ "/manage_agent/v1/agentData"; //经销商数据统计
    public static String  AgentHistogramData=CommonUrl.BaseUrl_Pri+ "/manage_agent/v1/agentHistogramData"; //经销商数据图形
    public static String  AgentSortData=CommonUrl.BaseUrl_Pri+ "/manage_agent/v1/agentSortData"; //经销商销售区域排名
    public static String  AgentProductData=CommonUrl.BaseUrl_Pri+ "/manage_agent/v1/agentProductData"; //经销商产品组使用数量（条/套）

    /**
     * This and the next entry sit under /manage/v1 on BaseUrl, as does AgentReceipt.
     */
    public static String AgentUploadExchangeOrder=CommonUrl.BaseUrl+ "/manage/v1/uploadExchangeOrder"; //换货订单图片上传
    public static String AgentcreateExchangeOrder=CommonUrl.BaseUrl+ "/manage/v1/createExchangeOrder"; //创建换货订单

    public static String AgentReceipt=CommonUrl.BaseUrl+ "/manage/v1/agentReceipt"; //订单完成，验货完成
    public static String  AgentSearchOrderOn=CommonUrl.BaseUrl+ "/manage_agent/v1/searchOrderOne"; //订单详情
}
