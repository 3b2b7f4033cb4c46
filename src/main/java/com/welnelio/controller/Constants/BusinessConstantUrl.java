/*
 * Holds the request addresses for the /affairs/v1 endpoints, each a static String built once, when
 * the class first loads, by appending a path to CommonUrl.BaseUrl. No field here uses BaseUrl_Pri.
 * Loading this class first loads CommonUrl, so the root is fixed at that moment and a later change
 * to CommonUrl.BaseUrl is not picked up. Most paths sit under /affairs/v1, and the four review and
 * express-replacement entries near the end go under /manage/v1. The fields are not final, so an
 * assignment anywhere replaces the value for all later readers.
 */
package com.welnelio.controller.Constants;

public class BusinessConstantUrl {
    public static String BHomePageData=CommonUrl.BaseUrl+"/affairs/v1/homePageData";
    public static String BCaseList=CommonUrl.BaseUrl+"/affairs/v1/caseList";
    /**
     * Same root and path as CenterConstantUrl.DoctorList, so the two fields hold equal strings.
     */
    public static String BDoctorList=CommonUrl.BaseUrl+"/affairs/v1/doctorList";
    /**
     * Equal to CenterConstantUrl.ClinicList, which also builds on BaseUrl with
     * /affairs/v1/clinicList.
     */
    public static String BClinicList=CommonUrl.BaseUrl+"/affairs/v1/clinicList";
    public static String BFlowList=CommonUrl.BaseUrl+"/affairs/v1/flowList";
    public static String BOrderList=CommonUrl.BaseUrl+"/affairs/v1/orderList";
    public static String BReconciliationList=CommonUrl.BaseUrl+"/affairs/v1/reconciliationList";
    public static String BAgentList=CommonUrl.BaseUrl+"/affairs/v1/agentList";

    public static String BOrderPageData=CommonUrl.BaseUrl+"/affairs/v1/orderPageData";
    public static String BOrderInfo=CommonUrl.BaseUrl+"/affairs/v1/orderInfo";

    public static String BClinicInfo=CommonUrl.BaseUrl+"/affairs/v1/clinicInfo";
    /**
     * Create, submit and reject are separate paths; BPurchaseOrderByCaseId and BPurchaseOrderList
     * further down reach purchase orders by case and as a list.
     */
    public static String BCreatePurchaseOrder=CommonUrl.BaseUrl+"/affairs/v1/createPurchaseOrder";
    public static String BSubmitPurchaseOrder=CommonUrl.BaseUrl+"/affairs/v1/submitPurchaseOrder";
    public static String BPurchaseOrderReject=CommonUrl.BaseUrl+"/affairs/v1/purchaseOrderReject";

    public static String BPurchaseOrderByCaseId=CommonUrl.BaseUrl+"/affairs/v1/purchaseOrderByCaseId";

    /**
     * Launch, delete, amount change and order list make up the reconciliation endpoints here;
     * AgentConstantsUrl and SaleConstantsUrl reach the reconciliation list through
     * /manage_agent/v1 instead.
     */
    public static String BreconciliationLaunch=CommonUrl.BaseUrl+"/affairs/v1/reconciliationLaunch" ;

    public static String BreconciliationDelete=CommonUrl.BaseUrl+"/affairs/v1/reconciliationDelete" ;

    public static String BmodifiedAmount=CommonUrl.BaseUrl+"/affairs/v1/modifiedAmount" ;
    public static String BReconciliationOrderList=CommonUrl.BaseUrl+"/affairs/v1/reconciliationOrderList" ;


    public static String BPurchaseOrderList=CommonUrl.BaseUrl+"/affairs/v1/purchaseOrderList";//采购订单
    public static String BBatchConfirm=CommonUrl.BaseUrl+"/affairs/v1/batchConfirm" ;

    public static String BPassOrReject=CommonUrl.BaseUrl+"/affairs/v1/passOrReject" ;

    public static String BAddDoctor=CommonUrl.BaseUrl+"/affairs/v1/addDoctor" ;

    /**
     * Each examine list has a matching pass entry: doctors here, and clinics in BexamineClinicList
     * and BexamineClinicPass.
     */
    public static String BexamineDoctorList=CommonUrl.BaseUrl+"/affairs/v1/examineDoctorList" ;
    public static String BexamineDoctorPass=CommonUrl.BaseUrl+"/affairs/v1/examineDoctorPass" ;

    public static String BdoctorInfo=CommonUrl.BaseUrl+"/affairs/v1/doctorInfo" ;

    public static String BexamineClinicList=CommonUrl.BaseUrl+"/affairs/v1/examineClinicList" ;
    public static String BexamineClinicPass=CommonUrl.BaseUrl+"/affairs/v1/examineClinicPass" ;

    public static String BagentDisableEnable =CommonUrl.BaseUrl+"/affairs/v1/agentDisableEnable" ;

    public static String BregionList=CommonUrl.BaseUrl+"/affairs/v1/regionList" ;

    /**
     * BreassignRegion and BsaleReassignRegion are separate paths, and BsaleReassignRegionSearch
     * further down is a third, distinct one.
     */
    public static String BreassignRegion=CommonUrl.BaseUrl+"/affairs/v1/reassignRegion" ;
    public static String BsaleReassignRegion=CommonUrl.BaseUrl+"/affairs/v1/saleReassignRegion" ;

    public static String BagentInfo=CommonUrl.BaseUrl+"/affairs/v1/agentInfo" ;

    public static String BsaleList=CommonUrl.BaseUrl+"/affairs/v1/saleList" ;

    public static String BeditAgent=CommonUrl.BaseUrl+"/affairs/v1/editAgent" ;

    public static String  BsaleUserDisable=CommonUrl.BaseUrl+"/affairs/v1/saleUserDisable" ;

    public static String  BsaleUserInfo=CommonUrl.BaseUrl+"/affairs/v1/saleUserInfo" ;

    public static String  BsaleReassignRegionSearch=CommonUrl.BaseUrl+"/affairs/v1/saleReassignRegionSearch" ;

    public static String  BeditSaleUser=CommonUrl.BaseUrl+"/affairs/v1/editSaleUser" ;

    public static String  BsaleBindInfo=CommonUrl.BaseUrl+"/affairs/v1/saleBindInfo" ;

    public static String  BsaleBindSubmit=CommonUrl.BaseUrl+"/affairs/v1/saleBindSubmit" ;

    public static String BdoctorDisable =CommonUrl.BaseUrl+"/affairs/v1/doctorDisable" ;

    public static String BdisableOrPass =CommonUrl.BaseUrl+"/affairs/v1/disableOrPass" ;

    public static String BsetClinicVip =CommonUrl.BaseUrl+"/affairs/v1/setClinicVip" ;

    /**
     * The five statistics entries mirror the data endpoints in the agent, sale, factory and centre
     * constant classes, each under its own path prefix.
     */
    public static String BAffairsData=CommonUrl.BaseUrl+ "/affairs/v1/affairsData"; //事务数据统计
    public static String  BaffairsHistogramData=CommonUrl.BaseUrl+ "/affairs/v1/affairsHistogramData"; //事务数据图形
    public static String  BaffairsSortData=CommonUrl.BaseUrl+ "/affairs/v1/affairsSortData"; //事务销售地区排名
    public static String  BaffairsProductData=CommonUrl.BaseUrl+ "/affairs/v1/affairsProductData"; //事务产品组使用数量
    public static String  BaffairsProductGroupData=CommonUrl.BaseUrl+ "/affairs/v1/affairsProductGroupData"; //事务产品组区域图形

    /**
     * From here through BpurchaseOrderReplace the paths switch to /manage/v1 while the root stays
     * BaseUrl; BaffairFlowMark returns to /affairs/v1.
     */
    public static String  BaffairsReview=CommonUrl.BaseUrl+ "/manage/v1/affairsReview"; //1、事务审核不通过
    public static String  BexchangeReplace=CommonUrl.BaseUrl+ "/manage/v1/exchangeReplace"; //2、换货订单更换快递
    public static String  BorderReplace=CommonUrl.BaseUrl+ "/manage/v1/orderReplace"; //3、订单更换快递
    public static String  BpurchaseOrderReplace=CommonUrl.BaseUrl+ "/manage/v1/purchaseOrderReplace"; //4、采购订单更换快递
    public static String  BaffairFlowMark=CommonUrl.BaseUrl+ "/affairs/v1/affairFlowMark"; //事务流水打印标记
}
