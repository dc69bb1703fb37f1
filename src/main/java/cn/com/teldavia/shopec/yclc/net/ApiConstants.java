/*
 * Collects the server addresses used by the network layer as static final strings. These are a
 * base URL and endpoint paths written without scheme or host, plus two complete addresses for the
 * service agreement and privacy pages.
 */
package cn.com.teldavia.shopec.yclc.net;

public class ApiConstants {
    /**
     * Ends with a slash while the paths below have no leading slash, so joining them gives a
     * single separator, e.g. BASE_URL plus LOGIN ends in api/web/customer/login.
     */
    public static final String BASE_URL = "https://203.0.113.10/api/";

    /**
     * 上传文件
     */
    public static final String UPLOAD_IMG = "app/upload/files";
    public static final String APPLYDETAIL = "web/plOrder/getWebPersonOrderInfo";//个人申请详情
    //更新用户信息
    public static final String CHANGEHEAD="app/work/updateUser";
    /**
     * 注册/登录/验证码发送
     */
    public static final String LOGIN = "web/customer/login";
    /**
     * Path sends a verification code.
     */
    public static final String SENDVERIFCODE = "web/customer/sendVerificationCode";
    /**
     * Path checks whether a verification code is still valid.
     */
    public static final String VERIFCODE= "web/customer/checkVeCodeIsValid";
    /**
     * Path updates the password.
     */
    public static final String CHANGEPSD="web/customer/updatePassWord";
    /**
     * 首页
     */
    public static final String HOMEPAGELIST = "app/homePageList/getHomeList";
    //组织机构
    public static final String ORG_DATA="app/work/queryAppOrgUserData";
    //流程
    public static final String PROCESS_DATA="web/plOrder/getActivityData";
    //申请用车
    public static final String ADD_APPLY="web/plOrder/vehicleUseApply";
    //公告
    public static final String NOTICE_DATA="web/notice/queryCompanyNoticeData";
    //app用车与同行人之前接口（新接口 开放平台）
    public static final  String APPRENTPEERSDATA= "app/work/appRentPeersData";
    //个人中心
    public static final String USER_INFO="app/work/getUserInfo";
    //公告详情
    public static final String NOTICE_DETAIL="web/notice/getCompanyNoticeInfo";
    //车型列表
    public static final String GETCUSTOMERRENTCARMODEL="web/car/listCarModel";
    /**
     * Path queries finance data.
     */
    public static final String QUERYWEBFINANCEDATA="web/finance/queryWebFinanceData";
    /**
     * The constant is named WEB, but its path targets the app variant of the dealt-task query.
     */
    public static final String QUERYWEBDEALTTASKDATA="web/pltask/queryAppDealtTaskData";
    //app获取搜索车牌接口
    public static final String SEARCHCARBYCARPLATE="web/car/searchCarByCarPlate";
    //订单待办接口
    public static final String DEALTTASKASSIGN="web/pltask/dealtTaskAssign";
    //拒绝分配
    public static final String REFUSEASSIGN="web/pltask/refuseAssign";
    //任务处理接口
    public static final String PICKCAR="web/pltask/pickCar";
    //任务还车接口
    public static final String STOPCAR="web/pltask/dealtTaskEnd";
    //出车条件配置app接口
    public static final String CONFIGBEAN = "app/operatingCar/getCarCommon";
    //申请撤回、撤销
    public static final String REVOKEORDER="web/pltask/revokeOrder";
    //查询appAssignCarData接口
    public static final String QUERYASSIGNCARDATA="app/work/queryAssignCarData";
    //审批接口
    public static final String ALLOWAPPLY="web/pltask/dealtTaskApproval";
    //财务接口
    public static final String GETFINANCEINFO="web/finance/getFinanceInfo";
    //发票申请
    public static final String QUERYINVOICEAPPLYDATA="web/finance/queryInvoiceApplyData";
    /**
     * Path queries receivables data for the app.
     */
    public static final String QUERYAPPRECEIVABLESDATA="web/finance/queryAppReceivablesData";
    //发票申请
    public static final String SUBMITAPPLYINVOICEDATA="web/finance/submitApplyInvoiceData.do";
  //查询发票详情app
  public static final  String GETINVOICEDETAIL="web/finance/getInvoiceDetail";
    /**
     * A complete address rather than a path, so it is not joined to BASE_URL; the same holds for
     * URL_PRIVATE.
     */
    public static final  String URL_RULE= "http://203.0.113.20/file-server/tos/fuwuxieyi.html";//服务协议
    public static final  String URL_PRIVATE= "http://203.0.113.20/file-server/tos/yinsishuoming.html";//隐私说明
    /**
     * Path for the business licence; GETLDYPLATFORMAGREEMENT below fetches the platform agreement.
     */
    public static final String GETLDYBUSINESSLICENCE="app/work/getLdyBusinessLicence";
    public static final String GETLDYPLATFORMAGREEMENT="app/work/getLdyPlatformAgreement";
    /**
     * 版本更新
     */
    public static final String CHECKUPDATE = "checkForUpdate/checkForUpdate";
    //用车类型
    public static final String DRIVE_TYPE="web/plOrder/listSysDictRideType";
    //查询发票
    public static final String GETINVOICEDATA="web/finance/getInvoiceData";
    /**
     * Path for the app's work-task statistics.
     */
    public static final String APPWORKTASKSTAT="web/home/appWorkTaskStat";
    //财务账单接口
    public static final String FINANCEBILLCONFIRM="web/finance/financeBillConfirm";

}
