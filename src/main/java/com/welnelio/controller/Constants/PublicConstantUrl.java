/*
 * Holds shared lookup and password request addresses, each joined onto CommonUrl.BaseUrl when the
 * class first loads.
 */
package com.welnelio.controller.Constants;

public class PublicConstantUrl {

    public static String SearchByClinicName= CommonUrl.BaseUrl+"/manage/v1/searchByClinicName";

    /**
     * The only entry in this class under /dictionary/v1.
     */
    public static String GetPubDic= CommonUrl.BaseUrl+"/dictionary/v1/getPubDic";

    public static String GetProductModel= CommonUrl.BaseUrl+"/manage/v1/getProductModel";

    public static String ModifyPassword= CommonUrl.BaseUrl+"/manage/v1/modifyPassword";

    public static String GetProduct= CommonUrl.BaseUrl+"/manage/v1/getProduct";


}
