/*
 * Opens in-app web pages by starting YXBGENWebView with Intent extras: WEB_URL for the address,
 * SHOW_TITLE and WEB_TITLE for the title bar, and NOYXBCOOKIE in two methods. getInstance returns
 * one eagerly created instance and also overwrites a static Context shared by all callers. Each
 * open call therefore uses whichever context was passed last, and getInstance must be called
 * first. Most methods pass a UrlConfig address or the caller's url through UrlBuilder.appendParams
 * with "" or a query fragment. openPayPage starts from its activity argument instead and expects a
 * result back.
 */
package com.talbetix.faith.util;

import android.content.Context;
import android.content.Intent;

import com.talbetix.faith.MainActivity2;
import com.talbetix.faith.activity.BaseActivity;
import com.talbetix.faith.activity.webview.YXBGENWebView;

/**
 * Web页面启动器
 * 统一管理WebView页面的打开
 */
public class WebPageLauncher {
    /**
     * Replaced on every getInstance call and used by every method, so the latest caller's context
     * is what every holder of the instance launches from.
     */
    private static Context context;
    private static WebPageLauncher instance = new WebPageLauncher();

    private WebPageLauncher() {
    }

    /**
     * Always returns the same instance; the argument only updates the static context.
     */
    public static WebPageLauncher getInstance(Context c) {
        context = c;
        return instance;
    }

    /**
     * Opens purchaseUrl with nothing appended and the title bar off.
     */
    public void openHelpPage() {
        Intent intent = new Intent(context, YXBGENWebView.class);
        intent.putExtra("SHOW_TITLE", false);
        intent.putExtra("WEB_URL", UrlBuilder.appendParams(UrlConfig.purchaseUrl, ""));
        context.startActivity(intent);
    }

    /**
     * 打开物流页面
     */
    public void openLogisticsPage(int orderId) {
        Intent intent = new Intent(context, YXBGENWebView.class);
        // The order id becomes the query fragment, so 42 gives "orderId=42".
        intent.putExtra("WEB_URL", UrlBuilder.appendParams(
                UrlConfig.expressInfoPlainUrl, "orderId=" + orderId));
        intent.putExtra("SHOW_TITLE", true);
        intent.putExtra("WEB_TITLE", "查看物流");
        context.startActivity(intent);
    }

    /**
     * 打开普通URL（无Cookie）
     */
    public void openUrlNoCookie(String url) {
        Intent intent = new Intent(context, YXBGENWebView.class);
        intent.putExtra("WEB_URL", url);
        intent.putExtra("SHOW_TITLE", true);
        // Stored as the String "true", not a boolean, so the viewer has to read it as a string
        // extra.
        intent.putExtra("NOYXBCOOKIE", "true");
        context.startActivity(intent);
    }

    /**
     * 打开带标题的URL
     */
    public void openTitledUrl(String title, String url) {
        Intent intent = new Intent(context, YXBGENWebView.class);
        intent.putExtra("WEB_TITLE", title);
        // SHOW_TITLE is left unset here, so the viewer's own default decides whether the title
        // shows.
        intent.putExtra("WEB_URL", UrlBuilder.appendParams(url, ""));
        context.startActivity(intent);
    }

    /**
     * 打开AA支付页面
     */
    public void openPayPage(String userName, String headImg, String thirdId, BaseActivity activity) {
        Intent i = new Intent(activity, YXBGENWebView.class);
        // The four values are joined unencoded into one query fragment that ends with pt=android.
        String requestUrl = UrlBuilder.appendParams(UrlConfig.weixinRelateUrl,
                "userName=" + userName + "&thirdId=" + thirdId + "&headimgurl=" + headImg + "&pt=android");
        LogUtil.d("LHF", "jumpToAA_PAY_Web:" + requestUrl);
        i.putExtra("WEB_URL", requestUrl);
        i.putExtra("SHOW_TITLE", false);
        // Request code 0; the result goes back to the given activity, not to the stored context.
        activity.startActivityForResult(i, 0);
    }

    /**
     * 打开产品页面
     */
    public void openProductPage(String productId, boolean isFromNotification) {
        Intent intent = new Intent(context, YXBGENWebView.class);
        intent.putExtra("SHOW_TITLE", false);
        intent.putExtra("WEB_URL", UrlBuilder.appendParams(
                UrlConfig.goodUrl, "pid=" + productId));
        if (isFromNotification) {
            // A context that isn't an Activity needs FLAG_ACTIVITY_NEW_TASK to start one, and this
            // flag is added only when the caller says the call came from a notification.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * 打开信用大厅（无Cookie）
     */
    public void openWebPageNoCookie(boolean isFromNotification) {
        Intent intent = new Intent(context, YXBGENWebView.class);
        // Opens creditHallUrl without cookies and, on the notification path, in a new task.
        intent.putExtra("WEB_URL", UrlBuilder.appendParams(UrlConfig.creditHallUrl, ""));
        intent.putExtra("NOYXBCOOKIE", "true");
        if (isFromNotification) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public void openTermsPage() {
        Intent intent = new Intent(context, YXBGENWebView.class);
        intent.putExtra("SHOW_TITLE", false);
        // Opens couponListUrl, untitled.
        intent.putExtra("WEB_URL", UrlBuilder.appendParams(UrlConfig.couponListUrl, ""));
        context.startActivity(intent);
    }

    /**
     * 打开提现页面
     */
    public void openWithdrawPage(String url) {
        // The stored context must be a MainActivity2, because the launch casts it to start for
        // result with request code 2002; any other context throws ClassCastException.
        Intent intent = new Intent(context, YXBGENWebView.class);
        intent.putExtra("WEB_TITLE", "提现");
        intent.putExtra("WEB_URL", url);
        intent.putExtra("SHOW_TITLE", false);
        ((MainActivity2) context).startActivityForResult(intent, 2002);
    }

    /**
     * 根据标题标志打开URL
     */
    public void openUrlWithTitleFlag(String url, boolean showTitle) {
        Intent intent = new Intent(context, YXBGENWebView.class);
        intent.putExtra("WEB_URL", url);
        if (showTitle) {
            intent.putExtra("SHOW_TITLE", false);
        } else {
            intent.putExtra("SHOW_TITLE", true);
        }
        context.startActivity(intent);
    }

    public void openHelpCenter() {
        Intent intent = new Intent(context, YXBGENWebView.class);
        intent.putExtra("SHOW_TITLE", false);
        // Opens smsUrl, untitled, with no query added.
        intent.putExtra("WEB_URL", UrlBuilder.appendParams(UrlConfig.smsUrl, ""));
        context.startActivity(intent);
    }

    /**
     * 打开包装的URL
     */
    public void openUrlWrapped(String url) {
        Intent intent = new Intent(context, YXBGENWebView.class);
        intent.putExtra("SHOW_TITLE", false);
        // The caller's url goes through appendParams with an empty fragment, while openUrlRaw and
        // openUrlNoTitle pass it unchanged.
        intent.putExtra("WEB_URL", UrlBuilder.appendParams(url, ""));
        context.startActivity(intent);
    }

    public void openNewsPage() {
        Intent intent = new Intent(context, YXBGENWebView.class);
        intent.putExtra("SHOW_TITLE", false);
        // Opens helpCenterServiceUrl, untitled.
        intent.putExtra("WEB_URL", UrlBuilder.appendParams(UrlConfig.helpCenterServiceUrl, ""));
        context.startActivity(intent);
    }

    /**
     * 打开原始URL
     */
    public void openUrlRaw(String url) {
        Intent intent = new Intent(context, YXBGENWebView.class);
        intent.putExtra("SHOW_TITLE", false);
        intent.putExtra("WEB_URL", url);
        context.startActivity(intent);
    }

    /**
     * 打开注册协议
     */
    public void openRegisterAgreement() {
        Intent intent = new Intent(context, YXBGENWebView.class);
        intent.putExtra("WEB_TITLE", "用户注册协议");
        // No SHOW_TITLE extra is set, so WEB_TITLE is the only title extra.
        intent.putExtra("WEB_URL", UrlBuilder.appendParams(UrlConfig.userRegUrl, ""));
        context.startActivity(intent);
    }

    /**
     * 打开无标题URL
     */
    public void openUrlNoTitle(String url) {
        Intent intent = new Intent(context, YXBGENWebView.class);
        // Passes url unchanged with the title bar off, the same extras as openUrlRaw.
        intent.putExtra("WEB_URL", url);
        intent.putExtra("SHOW_TITLE", false);
        context.startActivity(intent);
    }

    /**
     * 打开借款指南
     */
    public void openBorrowGuide() {
        Intent intent = new Intent(context, YXBGENWebView.class);
        intent.putExtra("WEB_TITLE", "教你如何借款 ");
        // Opens thjiekuanExplainUrl with a fixed title, and the title bar is left to the viewer's
        // default.
        intent.putExtra("WEB_URL", UrlBuilder.appendParams(UrlConfig.thjiekuanExplainUrl, ""));
        context.startActivity(intent);
    }

    /**
     * 打开带参数的URL
     */
    public void openUrlWithParams(String url) {
        Intent intent = new Intent(context, YXBGENWebView.class);
        // The url goes through appendParams, and no title extras are set at all.
        intent.putExtra("WEB_URL", UrlBuilder.appendParams(url, ""));
        context.startActivity(intent);
    }

    /**
     * 打开信用等级页面
     */
    public void openCreditRating() {
        Intent intent = new Intent(context, YXBGENWebView.class);
        intent.putExtra("SHOW_TITLE", false);
        // WEB_TITLE is set while SHOW_TITLE is false, so whether the title is used then is up to
        // the viewer.
        intent.putExtra("WEB_TITLE", "我的信用等级");
        intent.putExtra("WEB_URL", UrlBuilder.appendParams(
                UrlConfig.creditLevelUrl, ""));
        context.startActivity(intent);
    }

    /**
     * 打开其他理财页面
     */
    public void openOtherFinance() {
        Intent intent = new Intent(context, YXBGENWebView.class);
        // Title bar on, with a fixed title over otherLicaiUrl.
        intent.putExtra("SHOW_TITLE", true);
        intent.putExtra("WEB_TITLE", "其他理财");
        intent.putExtra("WEB_URL", UrlBuilder.appendParams(
                UrlConfig.otherLicaiUrl, ""));
        context.startActivity(intent);
    }

    /**
     * 打开宝赚钱帮助
     */
    public void openEarnHelp() {
        Intent intent = new Intent(context, YXBGENWebView.class);
        intent.putExtra("WEB_TITLE", "宝赚钱帮助");
        // Opens zhuanqianExplainUrl with a fixed title; SHOW_TITLE is unset.
        intent.putExtra("WEB_URL", UrlBuilder.appendParams(
                UrlConfig.zhuanqianExplainUrl, ""));
        context.startActivity(intent);
    }

    public void openHomePage() {
        Intent i = new Intent(context, YXBGENWebView.class);
        i.putExtra("SHOW_TITLE", false);
        // Opens inviteTaskUrl, untitled.
        i.putExtra("WEB_URL", UrlBuilder.appendParams(UrlConfig.inviteTaskUrl, ""));
        context.startActivity(i);
    }

    /**
     * 打开充值页面
     */
    public void openRecharge() {
        Intent intent = new Intent(context, YXBGENWebView.class);
        intent.putExtra("WEB_TITLE", "充值");
        // Opens czUrl with no query added.
        intent.putExtra("WEB_URL", UrlBuilder.appendParams(UrlConfig.czUrl, ""));
        intent.putExtra("SHOW_TITLE", false);
        context.startActivity(intent);
    }

    public void openMemberPage() {
        Intent intent = new Intent(context, YXBGENWebView.class);
        intent.putExtra("SHOW_TITLE", false);
        // Opens reminderUrl, untitled.
        intent.putExtra("WEB_URL", UrlBuilder.appendParams(UrlConfig.reminderUrl, ""));
        context.startActivity(intent);
    }

    /**
     * 打开AA帮助
     */
    public void openAAHelp() {
        Intent intent = new Intent(context, YXBGENWebView.class);
        intent.putExtra("WEB_TITLE", "AA帮助");
        // Opens aaPayTypeExplainUrl, titled by WEB_TITLE only.
        intent.putExtra("WEB_URL", UrlBuilder.appendParams(UrlConfig.aaPayTypeExplainUrl, ""));
        context.startActivity(intent);
    }

    /**
     * 打开常见问题
     */
    public void openFaq() {
        Intent intent = new Intent(context, YXBGENWebView.class);
        intent.putExtra("SHOW_TITLE", false);
        intent.putExtra("WEB_TITLE", "常见问题");
        // The only fixed UrlConfig address in this class that is passed without appendParams.
        intent.putExtra("WEB_URL", UrlConfig.helpCenterIndexUrl);
        context.startActivity(intent);
    }
}
