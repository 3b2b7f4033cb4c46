/*
 * Collects the request addresses for the centre endpoints as static Strings joined onto
 * CommonUrl.BaseUrl when the class first loads. Every field here uses that root, so any change to
 * the root has to happen before CommonUrl loads. Most paths sit under /centre/v1, with
 * case-management entries under /question/v1 and a few under /affairs/v1 and /manage/v1.
 */
package com.welnelio.controller.Constants;

public class CenterConstantUrl {
    public static String CenterHomePageData=CommonUrl.BaseUrl+"/centre/v1/homePageData";
    public static String CenterCaseList=CommonUrl.BaseUrl+"/centre/v1/caseList";

    /**
     * Uses the /affairs/v1 path and equals BusinessConstantUrl.BClinicList; DoctorList below
     * likewise equals BDoctorList, while CDoctorList is the /centre/v1 variant.
     */
    public static String ClinicList=CommonUrl.BaseUrl+"/affairs/v1/clinicList";
    public static String DoctorList=CommonUrl.BaseUrl+"/affairs/v1/doctorList";
    public static String CDoctorList=CommonUrl.BaseUrl+"/centre/v1/doctorList";
    public static String AdoptOrReject=CommonUrl.BaseUrl+"/centre/v1/adoptOrReject";
    public static String CaseRemarks=CommonUrl.BaseUrl+"/centre/v1/caseRemarks";
    public static String SubmitScheme=CommonUrl.BaseUrl+"/centre/v1/submitScheme";
    public static String UploadScheme=CommonUrl.BaseUrl+"/centre/v1/uploadScheme";
    public static String UploadEnclosure=CommonUrl.BaseUrl+"/centre/v1/uploadEnclosure";
    // 病例管理列表
    public static String MuscleUserList=CommonUrl.BaseUrl+"/question/v1/caseManageList";
    /**
     * Like the case-management list above it, this sits under /question/v1.
     */
    public static String CaseManageInfo=CommonUrl.BaseUrl+"/question/v1/caseManageInfo";

    //  还原最终诊断结果
    public static String  ReductionFinalDiagnosis=CommonUrl.BaseUrl+"/centre/v1/reductionFinalDiagnosis";
    //  设置最终诊断结果
    public static String  SetFinalDiagnosis=CommonUrl.BaseUrl+"/centre/v1/setFinalDiagnosis";
    // 中心数据统计
    public static String  CoreData=CommonUrl.BaseUrl+"/centre/v1/coreData";
    //  中心数据各产品组数据（条/套）
    public static String   CoreCaseGroupData=CommonUrl.BaseUrl+"/centre/v1/coreCaseGroupData";
    //  中心病例初始数据
    public static String  CoreInitialData=CommonUrl.BaseUrl+"/centre/v1/coreInitialData";
    //  中心病例跟进数据
    public static String OoreFollowData=CommonUrl.BaseUrl+"/centre/v1/coreFollowData";


    //  中心用户通过或者拒绝接口
    public static String CoreAdoptAndRefuse=CommonUrl.BaseUrl+"/manage/v1/coreAdoptAndRefuse";

    //   客服数据
    public static String CenterQuestionList=CommonUrl.BaseUrl+"/manage/v1/questionList";
    /**
     * Unlike CenterQuestionList above, which uses /manage/v1, this sits under /centre/v1.
     */
    public static String CenterRemarksList=CommonUrl.BaseUrl+"/centre/v1/coreRemarksList";

    public static String CenterReplace=CommonUrl.BaseUrl+"/centre/v1/uploadReplace";

    public static String RushThrough=CommonUrl.BaseUrl+"/centre/v1/rushThrough";//中心加急


}
