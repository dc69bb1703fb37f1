/*
 * Declares the HTTP endpoints as Retrofit methods; ApiClient.getApiService turns the interface
 * into a working implementation. Most calls are form-encoded POSTs whose fields come from a map
 * such as ParamUtil.getParamMap, two send a JSON body from ParamUtil.getRequestBody, and a few are
 * GETs without parameters. Each Observable sends its request when subscribed, not when the method
 * is called. downloadFile returns a Call instead, and allowApply and getList take their path from
 * the caller.
 */
package cn.com.teldavia.shopec.yclc.net;

import java.util.List;
import java.util.Map;

import cn.com.teldavia.shopec.yclc.module.ApplyInvoiceDListBean;
import cn.com.teldavia.shopec.yclc.module.AssignCarBean;
import cn.com.teldavia.shopec.yclc.module.BillDetailBean;
import cn.com.teldavia.shopec.yclc.module.CarModelBean;
import cn.com.teldavia.shopec.yclc.module.ConfigBean;
import cn.com.teldavia.shopec.yclc.module.HomeTaskBean;
import cn.com.teldavia.shopec.yclc.module.HomeWorkBean;
import cn.com.teldavia.shopec.yclc.module.HttpResult;
import cn.com.teldavia.shopec.yclc.module.InvoiceDetailBean;
import cn.com.teldavia.shopec.yclc.module.MemberBean;
import cn.com.teldavia.shopec.yclc.module.MystartBean;
import cn.com.teldavia.shopec.yclc.module.ProcessNodeBean;
import cn.com.teldavia.shopec.yclc.module.UpdateBean;
import cn.com.teldavia.shopec.yclc.module.UseCarTypeBean;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Url;
import rx.Observable;

/**
 * The server's endpoints (paths in ApiConstants, relative to the base URL). Every answer but
 * downloadFile's is the {code,msg,data} envelope; raw callers use HttpResult&lt;Object&gt;.
 */
public interface ApiService {
    /**
     * No parameters; the only identification sent is the token header the interceptor adds.
     */
    @GET(ApiConstants.CHECKUPDATE)
    Observable<HttpResult<UpdateBean>> checkupdate();

    @GET(ApiConstants.DRIVE_TYPE)
    Observable<HttpResult<List<UseCarTypeBean>>> drive_type();

    /**
     * A RequestBody is sent as given, without Gson conversion, so its content type comes from the
     * caller; ParamUtil.getRequestBody gives JSON.
     */
    @POST(ApiConstants.ADD_APPLY)
    Observable<HttpResult<Object>> addApply(@Body RequestBody body);

    /**
     * Each map entry becomes one form field, its value written with toString; a null value makes
     * Retrofit throw, which is why ParamUtil drops nulls.
     */
    @FormUrlEncoded
    @POST(ApiConstants.PROCESS_DATA)
    Observable<HttpResult<List<ProcessNodeBean>>> processData(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST(ApiConstants.APPLYDETAIL)
    Observable<HttpResult<MystartBean>> applyDetail(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST(ApiConstants.REVOKEORDER)
    Observable<HttpResult<Object>> revokeOrder(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST(ApiConstants.PICKCAR)
    Observable<HttpResult<Object>> pickCar(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST(ApiConstants.GETINVOICEDATA)
    Observable<HttpResult<InvoiceDetailBean>> getinvoicedata(@FieldMap Map<String, Object> map);

    /**
     * Same JSON-body pattern as addApply.
     */
    @POST(ApiConstants.SUBMITAPPLYINVOICEDATA)
    Observable<HttpResult<Object>> submitapplyinvoicedata(@Body RequestBody body);

    @FormUrlEncoded
    @POST(ApiConstants.QUERYAPPRECEIVABLESDATA)
    Observable<HttpResult<List<ApplyInvoiceDListBean>>> queryappreceivablesdata(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST(ApiConstants.DEALTTASKASSIGN)
    Observable<HttpResult<Object>> dealtTaskAssign(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST(ApiConstants.QUERYASSIGNCARDATA)
    Observable<HttpResult<List<AssignCarBean>>> queryAssignCarData(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST(ApiConstants.GETFINANCEINFO)
    Observable<HttpResult<BillDetailBean>> billdetail(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST(ApiConstants.FINANCEBILLCONFIRM)
    Observable<HttpResult<Object>> financebillconfirm(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST(ApiConstants.CHANGEPSD)
    Observable<HttpResult<Object>> changePsd(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST(ApiConstants.SENDVERIFCODE)
    Observable<HttpResult<Object>> sendVerifyCode(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST(ApiConstants.VERIFCODE)
    Observable<HttpResult<Object>> verfigyCode(@FieldMap Map<String, Object> map);

    /**
     * The data part is a single string rather than an object.
     */
    @GET(ApiConstants.GETLDYBUSINESSLICENCE)
    Observable<HttpResult<String>> getCompanyPic();

    @FormUrlEncoded
    @POST(ApiConstants.APPWORKTASKSTAT)
    Observable<HttpResult<HomeTaskBean>> appworktaskstat(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST(ApiConstants.USER_INFO)
    Observable<HttpResult<MemberBean>> userinfo(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST(ApiConstants.GETINVOICEDETAIL)
    Observable<HttpResult<InvoiceDetailBean>> getinvoicedetail(@FieldMap Map<String, Object> map);

    /**
     * Goes through the same interceptor as every other call, so any token still held in
     * MyApplication.token is sent along.
     */
    @FormUrlEncoded
    @POST(ApiConstants.LOGIN)
    Observable<HttpResult<MemberBean>> login(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST(ApiConstants.CHANGEHEAD)
    Observable<HttpResult<Object>> changeHead(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST(ApiConstants.NOTICE_DETAIL)
    Observable<HttpResult<Object>> noticeDetail(@FieldMap Map<String, Object> map);

    @GET
    Call<ResponseBody> downloadFile(@Url String fileUrl);

    @FormUrlEncoded
    @POST(ApiConstants.GETLDYPLATFORMAGREEMENT)
    Observable<HttpResult<String>> getldyplatformagreement(@FieldMap Map<String, Object> map);

    /**
     * The path is chosen at call time: a relative url resolves against the base URL, an absolute
     * one replaces it.
     */
    @FormUrlEncoded
    @POST
    Observable<HttpResult<Object>> allowApply(@Url String url, @FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST(ApiConstants.STOPCAR)
    Observable<HttpResult<Object>> stopCar(@FieldMap Map<String, Object> map);

    @GET(ApiConstants.CONFIGBEAN)
    Observable<HttpResult<ConfigBean>> configData();

    @FormUrlEncoded
    @POST(ApiConstants.HOMEPAGELIST)
    Observable<HttpResult<HomeWorkBean>> homepage(@FieldMap Map<String, Object> map);

    /**
     * Shared by list screens that differ only in path and parameters; the envelope's data is left
     * untyped as Object, so callers convert it themselves.
     */
    @FormUrlEncoded
    @POST
    Observable<HttpResult<Object>> getList(@Url String url, @FieldMap Map<String, Object> params);

    //上传文件 (UploadUtil)
    @Multipart
    @POST(ApiConstants.UPLOAD_IMG)
    Observable<HttpResult<String>> upload(@Part MultipartBody.Part file);

    //车型列表 (SelCarModelActivity)
    @FormUrlEncoded
    @POST(ApiConstants.GETCUSTOMERRENTCARMODEL)
    Observable<HttpResult<List<CarModelBean>>> listCarModel(@FieldMap Map<String, Object> map);

    //按车牌搜索 (SearchCarActivity)
    @FormUrlEncoded
    @POST(ApiConstants.SEARCHCARBYCARPLATE)
    Observable<HttpResult<List<String>>> searchCar(@FieldMap Map<String, Object> map);
}
