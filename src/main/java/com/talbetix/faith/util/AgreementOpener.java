/*
 * Maps an integer agreement type to a page URL from UrlConfig and to a title, which is the
 * toString of the matching XieYiType constant, then hands both to WebPageLauncher to show. The
 * number-to-constant mapping exists only in this switch, so the integers callers pass must stay in
 * step with it.
 */
package com.talbetix.faith.util;

import android.content.Context;

import com.talbetix.faith.bean.EXieYiType.XieYiType;

/**
 * 协议打开器
 */
public class AgreementOpener {
    /**
     * 根据类型打开对应的协议页面
     * @param xieYiType 协议类型编号，对应{com.talbetix.faith.bean.EXieYiType.XieYiType}中的类型
     */
    public static void openAgreement(Context context, int xieYiType) {
        // Both stay null unless a case assigns them, so type 0 and any number outside 1 to 17
        // reach openTitledUrl with a null title and a null URL.
        String xieYiTypeStr = null;
        String url = null;
        // Each case pairs one URL with one XieYiType label. For example, type 3 yields
        // creditLevelUrl with MINEXINYONGLEVEL as the title. There is no default branch, so a new
        // type needs its own case here.
        switch (xieYiType) {
            case 0:/** 默认 没有 */
                break;
            case 1:
                xieYiTypeStr = XieYiType.TUHAOTIAOKUAN.toString();
                url = UrlConfig.tuhaoExplainUrl;/** 土豪贴 */
                break;
            case 2:/** 土豪借款 */
                url = UrlConfig.thjiekuanExplainUrl;
                xieYiTypeStr = XieYiType.TUHAOJIEKUAN.toString();
                break;
            case 3:/** 我的信用等级 */
                url = UrlConfig.creditLevelUrl;
                xieYiTypeStr = XieYiType.MINEXINYONGLEVEL.toString();
                break;
            case 4:/** 注册和获取验证码 */
                url = UrlConfig.userRegWithTypeUrl;
                xieYiTypeStr = XieYiType.USERREGISTER.toString();
                break;
            case 5:/** 分期购商品服务说明 */
                url = UrlConfig.fenqiExplainJsUrl;
                xieYiTypeStr = XieYiType.XFQGOODSSERVER.toString();
                break;
            case 6:/** 赚钱服务说明 */
                url = UrlConfig.zhuanqianExplainTypeUrl;
                xieYiTypeStr = XieYiType.BZQSERVERSHUOMING.toString();
                break;
            case 7:/** AA派对服务说明 */
                url = UrlConfig.aaExplainUrl;
                xieYiTypeStr = XieYiType.AAPARTYINGSERVER.toString();
                break;
            case 8:/** 如何参与AA */
                url = UrlConfig.joinAaExplainUrl;
                xieYiTypeStr = XieYiType.AAPARTYCANYUSERVER.toString();
                break;
            case 9:/** 逾期未约说明 */
                url = UrlConfig.outTimeExplainUrl;
                xieYiTypeStr = XieYiType.YUQIWEIYUESHUOMING.toString();
                break;
            case 10:/** 小微生提示还款的说明 */
                url = UrlConfig.smilePromptExplainUrl;
                xieYiTypeStr = XieYiType.SMILECUIKUAN.toString();
                break;
            case 11:/** 好友借款协议 */
                // Type 11 is the only case that sets its URL to a literal instead of a UrlConfig
                // field.
                url = "";
                xieYiTypeStr = XieYiType.GOODFRIENDBORROWXIEYI.toString();
                break;
            case 12:/** 闪点标 */
                url = UrlConfig.shandianExplainUrl;
                xieYiTypeStr = XieYiType.SDLOANXIEYI.toString();
                break;
            case 13:/** 贷款高级标 */
                url = UrlConfig.gaojiExplainUrl;
                xieYiTypeStr = XieYiType.GJLOANXIEYI.toString();
                break;
            case 14:/** 首页说明 的说明 */
                url = UrlConfig.helpCenterIndexUrl;
                xieYiTypeStr = XieYiType.SHOUYESHUOMING.toString();
                break;
            case 15:/** 我的中心说明 */
                url = UrlConfig.personaExplainUrl;
                xieYiTypeStr = XieYiType.MINECENTERSHUOMING.toString();
                break;
            case 16:/** 赚钱中心-其他理财 */
                url = UrlConfig.otherLicaiUrl;
                xieYiTypeStr = XieYiType.QITALICAI.toString();
                break;
            case 17:/** 赚钱中心-好友投资&借款 */
                url = UrlConfig.friendExplainUrl;
                xieYiTypeStr = XieYiType.FRIENDBORROWLOANSHUOMING.toString();
                break;
        }
        /**
         * 打开Html
         */
        WebPageLauncher webPageLauncher = WebPageLauncher.getInstance(context);
        // The launcher is fetched with the caller's context on every call. It receives the title
        // first and the URL second.
        webPageLauncher.openTitledUrl(xieYiTypeStr, url);
    }
}
