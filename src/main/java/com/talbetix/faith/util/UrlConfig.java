/*
 * Central table of server endpoints, nearly all built by appending a path to baseUrl. The final
 * fields are computed once, at class initialization, from the starting baseUrl. apiUrl is
 * reassigned by switchHost and shareFriendUrl reads baseUrl on each call, so only those two follow
 * a host switch. The only instance method is switchHost, which callers reach through the
 * singleton.
 */
package com.talbetix.faith.util;

/** Url配置文件 */
public class UrlConfig {
    /** 导航 */
    public static String testHost = "http://192.168.1.61:8083";
    /**
     * Non-final so that switchHost can replace it. The final constants below have already captured
     * the value it held when the class loaded.
     */
    public static String baseUrl = "http://www.loan-service.example";
    /**
     * Built from baseUrl at load time and rebuilt inside switchHost whenever that method changes
     * baseUrl.
     */
    public static String apiUrl = UrlConfig.baseUrl + "/api.jsp";// java接口

    /** 用户中心 */
    public final static String aaPayUrl = UrlConfig.baseUrl+"/webView/user/aaPay.jsp?";
    public final static String aaPayTypeExplainUrl = baseUrl+"/webView/explain/aaPayTypeExplain.jsp";
    public final static String productPayUrl = UrlConfig.baseUrl+"/webView/user/producutPay.jsp?";
    public final static String averagePayUrl = UrlConfig.baseUrl+"/webView/user/AveragePay.jsp?";
    public final static String averageBackUrl = UrlConfig.baseUrl+"/webView/user/AverageBack.jsp?";
    public final static String goodUrl = UrlConfig.baseUrl+"/webView/goods/good.jsp?a=1";
    public final static String userWebUrl = baseUrl+"/webView/user/";
    public final static String userCenterUrl = baseUrl+"/webView/user/";//userCenter
    public final static String inviteTaskUrl = baseUrl+"/webView/user/invite/task.jsp?";
    public final static String reminderUrl = baseUrl+"/webView/reminder/index.jsp?t=1";
    public final static String rechargeUrl= baseUrl+"/charge/recharge.jsp?a=23";
    public final static String withdrawUrl = baseUrl+"/webView/user/withdraw.jsp?a=23";
    public final static String purchaseUrl = baseUrl+"/webView/goods/purchase.jsp";
    public final static String couponListUrl = baseUrl+"/webView/user/couponList.jsp?t=1";
    public final static String smsUrl = baseUrl+"/webView/user/upSMS.jsp?t=1";
    public final static String couponReceiveUrl = baseUrl+"/webView/user/couponReceive.jsp?t=1";
    public final static String userRegUrl = baseUrl+"/webView/explain/userReg.jsp";
    public final static String zuotuhaoExplainUrl = baseUrl+"/webView/explain/zuotuhaoExplain.jsp?t=1";
    public final static String zhuanqianExplainUrl = baseUrl+"/webView/explain/zhuanqianExplain.jsp";
    public final static String thirdApiUrl = UrlConfig.baseUrl+"/mobile/thirdApi.jsp";//thirdApi
    public final static String weixinRelateUrl = UrlConfig.baseUrl+"/webView/user/weixin/relate.jsp";//微信绑定
    public final static String creditHallUrl = UrlConfig.baseUrl+"/webView/user/credit-hall.jsp";//信用大厅
    public final static String expressInfoUrl = UrlConfig.baseUrl+"/webView/user/expressInfo.jsp";//填写收货地址
    public final static String fenqiExplainUrl = UrlConfig.baseUrl+"/webView/explain/fenqiExplain.jsp";
    public final static String tuhaoExplainUrl = UrlConfig.baseUrl+"/webView/explain/tuhaoExplain.jsp?";
    public final static String thjiekuanExplainUrl = UrlConfig.baseUrl + "/webView/explain/thjiekuanExplain.jsp?t=1";
    public final static String creditLevelUrl = baseUrl+"/webView/user/creditLevel.jsp?t=1";
    /** 注册用户 */  
    public final static String userRegWithTypeUrl = baseUrl + "/webView/explain/userReg.jsp?t=1";
    /**  分期购商品服务说明 */  
    public final static String fenqiExplainJsUrl = baseUrl + "/webView/explain/fenqiExplain.jsp?t=1";
    /**  赚钱服务说明 */  
    public final static String zhuanqianExplainTypeUrl = baseUrl + "/webView/explain/zhuanqianExplain.jsp?t=1";
    /**  AA派对服务说明 */  
    public final static String aaExplainUrl = baseUrl + "/webView/explain/aaExplain.jsp?t=1";
    /**  如何参与AA */  
    public final static String joinAaExplainUrl = baseUrl + "/webView/explain/joinAAExplain.jsp?t=1";
    /**  逾期未约说明 */  
    public final static String outTimeExplainUrl = baseUrl + "/webView/explain/outTimeExplain.jsp?t=1";
    /**  小微生提示还款的说明 */  
    public final static String smilePromptExplainUrl = baseUrl + "/webView/explain/smilePromptExplain.jsp?t=1";
    /**  闪点标说明 */  
    public final static String shandianExplainUrl = baseUrl + "/webView/explain/shandianExplain.jsp?t=1";
    /**   贷款高级标 */  
    public final static String gaojiExplainUrl = baseUrl + "/webView/explain/gaojiExplain.jsp?t=1";
    /**   帮助中心服务说明 */ 
    public final static String helpCenterServiceUrl = baseUrl + "/webView/helpcenter/service.jsp";
    /**   个人中心说明*/ 
    public final static String personaExplainUrl = baseUrl + "/webView/explain/personaExplainl.jsp?t=1";
    /**   赚钱中心-其他理财说明*/ 
    public final static String otherLicaiUrl = baseUrl + "/webView/user/otherLicai.jsp?t=1";
    /**  赚钱中心-朋友代借*/ 
    public final static String friendExplainUrl = baseUrl + "/webView/explain/friendExplain.jsp?t=1";
    
    /** 扫视 */
    public final static String qrCodeJumpUrl = baseUrl+"/webView/qrCode/qrCodeJump.jsp?";

    /** 基本设置 */
    public final static String versionUrl = baseUrl+"/mobile/version.jsp?data=xxxxxx";
    /**
     * Like the other final fields, this is fixed to the host baseUrl had at class load.
     */
    public final static String pushUrl = baseUrl+"/push.jsp";
    public final static String mobileNoticeUrl = baseUrl+"/mobile/mobileNotice.jsp";//mobileNoticeUrl

    /** AA派对 */
    public final static String aaOneUrl = UrlConfig.baseUrl + "/wap/aa/one.jsp?id=";// AA派对one.html
    /**
     * Ends with loanId=, so the caller completes the link by appending a loan id.
     */
    public final static String shareLoanUrl = UrlConfig.baseUrl
            + "/webView/loan/shareLoan.jsp?t=l&loanId=";// 分享到好友圈
    public final static String aaOneShareUrl = UrlConfig.baseUrl
            + "/wap/aa/one.jsp?id=";// 分享的url

    /** 充值 */
    public final static String loanPayUrl = UrlConfig.baseUrl+"/webView/user/loanPay.jsp";//loanPayUrl
    public final static String productPayPlainUrl = UrlConfig.baseUrl+"/webView/user/producutPay.jsp";//productPayUrl
    public final static String expressInfoPlainUrl = UrlConfig.baseUrl+"/webView/user/expressInfo.jsp";//expressInfoUrl
    /**
     * wap支付列表
     */
    public static final String payListUrl = UrlConfig.baseUrl
            + "/mobile/payList.jsp";
    public final static String wechatRechargeUrl = UrlConfig.baseUrl+"/mobile/wechatrecharge.jsp";//wechatRechargeUrl
    public final static String czUrl = UrlConfig.baseUrl + "/webView/user/cz/cz.jsp?t=1";
    /**   FAQ */  
    public final static String faqUrl = baseUrl+"/webView/explain/FAQ.jsp";
    /**   帮助中心首页*/ 
    public final static String helpCenterIndexUrl = baseUrl + "/webView/helpcenter/index.jsp?id=";
    /**
     * Private, so the only instance is the one created below.
     */
    private UrlConfig() {

    }

    public static String fallbackPort = "9999";// 备用的端口号
    /**
     * Copies fallbackPort's value at load time, so later changes to fallbackPort do not update it.
     */
    public static String defaultPort = UrlConfig.fallbackPort;
    /**
     * Created during class initialization, after every field above it has been set.
     */
    private static UrlConfig instance = new UrlConfig();

    public static UrlConfig getInstance() {
        return UrlConfig.instance;
    }

    /**
     * Passing true points baseUrl and apiUrl at another host. Passing false changes nothing and
     * only logs the current baseUrl. The final URL fields keep their original host in both cases.
     */
    public void switchHost(boolean isLocalHost) {
        if (isLocalHost) {
            UrlConfig.baseUrl = "http://203.0.113.10:8083";
            UrlConfig.apiUrl = UrlConfig.baseUrl + "/api.jsp";
        } else {
            LogUtil.debug("xx", UrlConfig.baseUrl);
        }
    }

    /**
     * Reads baseUrl on each call, so the link follows switchHost. The user id is appended as a
     * decimal number.
     */
    public static String shareFriendUrl(int userId) {
        return UrlConfig.baseUrl + "/wap/user/shareFriend.jsp?userId=" + userId;
    }
}
