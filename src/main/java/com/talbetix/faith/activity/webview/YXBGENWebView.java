/*
 * Hosts a web page and exposes a JavaScript bridge to it. Through the bridge the page can close
 * the screen or open native screens for recharge, credit rankings, orders, login and profile
 * settings. It can also share a link to WeChat through ShareSDK, open the SMS app, or log in with
 * credentials it supplies. setupWebView, run from processLogic, builds the URL from pendingUrl or
 * the WEB_URL extra plus a stored token and loads it with a referer header. It then applies the
 * settings and installs YXBGENWebViewClient and the bridge. Logins go through
 * LoginRequestListener, which finishes this activity, and share outcomes come back as toasts
 * through the PlatformActionListener callbacks.
 */
package com.talbetix.faith.activity.webview;

import android.annotation.SuppressLint;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.telephony.PhoneNumberUtils;
import android.telephony.SmsManager;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.google.gson.Gson;
import com.talbetix.faith.R;
import com.talbetix.faith.activity.BaseActivity;
import com.talbetix.faith.activity.creditcenter.CreditCenterDishonestActivity;
import com.talbetix.faith.activity.creditcenter.CreditCenterListActivity;
import com.talbetix.faith.activity.mine.UserLoginActivity;
import com.talbetix.faith.activity.recharge.SelectRechargeWayActivity;
import com.talbetix.faith.activity.settingcenter.SettingCardIdActivity;
import com.talbetix.faith.activity.settingcenter.SettingStudentIdActivity;
import com.talbetix.faith.activity.settingcenter.SettingWriteCollarActivity;
import com.talbetix.faith.activity.xfq.XFQMyOrderActivity;
import com.talbetix.faith.bean.SmsMessage;
import com.talbetix.faith.network.bean.TCreditCenter;
import com.talbetix.faith.network.requestmanagerimpl.Requester;
import com.talbetix.faith.network.requestmanagerinterface.UserManager;
import com.talbetix.faith.util.JsonUtils;
import com.talbetix.faith.util.LogUtil;
import com.talbetix.faith.util.ToastUtil;
import com.talbetix.faith.util.ValueStore;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class YXBGENWebView extends BaseActivity implements PlatformActionListener {

    private String placeholder = "";
    private WebView webView;
    public String logTag = "";
    /**
     * Inserted by setupWebView between the page URL and the stored token.
     */
    public String urlSuffix = "";
    /**
     * Headers sent with each load; setupWebView creates the first map and YXBGENWebViewClient
     * replaces it for every followed link, setting the referer header to that link.
     */
    Map<String, String> extraHeaders;
    /**
     * Holds the URL last assembled by setupWebView.
     */
    private String currentUrl = "";
    /**
     * Target URL recorded by the bridge's mall call; a non-empty value makes setupWebView load it
     * instead of the WEB_URL extra.
     */
    private String pendingUrl = "";


    /**
     * Builds webpage-type share params and shares them on the platform named by shareTo. shareLink
     * serves as both the target URL and the title URL, and outcomes arrive in this activity's
     * onComplete, onError or onCancel.
     */
    private void shareToPlatform(String shareTo,String shareDesc, String shareLink, String title, String shareImgUrl) {
        Wechat.ShareParams wechatSP = new Wechat.ShareParams();
        wechatSP.setShareType(Wechat.SHARE_WEBPAGE);
        wechatSP.setUrl(shareLink);
        wechatSP.setTitle(title);
        wechatSP.setTitleUrl(shareLink);
        wechatSP.setText(shareDesc);
        wechatSP.setImageUrl(shareImgUrl);

        // shareTo is always WechatMoments.NAME or Wechat.NAME, because the bridge's share method
        // is the only caller.
        Platform wechat = ShareSDK.getPlatform(shareTo);
        wechat.setPlatformActionListener(this);
        wechat.share(wechatSP);
    }

    /**
     * Each of the three callbacks only shows a toast; none passes the outcome back to the page.
     */
    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> stringObjectHashMap) {
        Toast.makeText(getBaseContext(), "", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        ToastUtil.showToast(getBaseContext(), "");
    }

    @Override
    public void onCancel(Platform platform, int i) {
        ToastUtil.showToast(getBaseContext(), "");
    }

    public class YXBGENJsBridge {
        Context mContext;

        public YXBGENJsBridge(Context mContext) {
            this.mContext = mContext;
        }

        /**
         * yxbaoback and cpbaoback both just close this activity.
         */
        @JavascriptInterface
        public void yxbaoback() {
            finish();
        }

        @JavascriptInterface
        public void cpbaoback() {
            finish();
        }


        @JavascriptInterface
        public void sms(String message) {
            // jumpSms parses the text with Gson into SmsMessage and prefills the SMS app; nothing
            // is sent from here.
            jumpSms(message);
        }

        @JavascriptInterface
        public void recharge(String message) {
            // The message is only logged; the recharge screen opens the same way whatever the page
            // sends.
            LogUtil.d(logTag, String.valueOf(message));
            Intent intent = new Intent(mContext, SelectRechargeWayActivity.class);
            startActivity(intent);

        }

        @JavascriptInterface
        public void share(String message) {
            LogUtil.d(logTag, String.valueOf(message));
            // A payload wrapped in single quotes, such as '{"type":"weChat"}', is unwrapped to the
            // inner JSON before parsing; unquoted payloads pass through unchanged.
            message = message.startsWith("'") && message.endsWith("'") ?
                    message.substring(1, message.length() - 1) : message;

            try {
                JSONObject shareObj = new JSONObject(message);
                String style = "";
                String desc = "";
                String link = "";
                String title = "";
                String imgUrl = "";
                // Each key is optional and defaults to an empty string, so a bare {} still shares
                // an empty link to Moments.
                if (shareObj.has("type")) {
                    style = shareObj.getString("type");
                }
                if (shareObj.has("link")) {
                    link = shareObj.getString("link");
                }
                if (shareObj.has("title")) {
                    title = shareObj.getString("title");
                }
                if (shareObj.has("desc")) {
                    desc = shareObj.getString("desc");
                }
                if (shareObj.has("imgUrl")) {
                    imgUrl = shareObj.getString("imgUrl");
                }
                // An empty type, or weChat in any letter case, goes to WeChat Moments;
                // weChatFriend goes to a WeChat chat, so {"type":"WECHATFRIEND"} picks
                // Wechat.NAME. Any other type shares nothing.
                if (TextUtils.isEmpty(style)||style.equalsIgnoreCase("weChat")) {
                    LogUtil.d("","");
                    shareToPlatform(WechatMoments.NAME,desc, link, title, imgUrl);
                } else if (style.equalsIgnoreCase("weChatFriend")){
                    LogUtil.d("","");
                    shareToPlatform(Wechat.NAME,desc, link, title, imgUrl);
                }
            } catch (JSONException e) {
                // Malformed JSON is only printed; the page receives no error.
                e.printStackTrace();
            }

        }

        @JavascriptInterface
        public void thirdLogin(String message) {
            try {
                JSONObject launchObj = new JSONObject(message);
                // Both keys must be present, since a missing one makes get throw the JSONException
                // caught below; each value must be a string for the cast to succeed.
                String userName = (String) launchObj.get("userName");
                String passWord = (String) launchObj.get("passWord");
                LogUtil.d("","userName:"+userName);
                // login shows a progress dialog and starts the request; LoginRequestListener later
                // finishes this activity whatever the outcome.
                login(userName, passWord);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @JavascriptInterface
        public void credit(String credit) {
            // Expects JSON whose type value the map returns as a numeric String, for example
            // {"type":"2"}. That value opens the friend-invite ranking.
            Map map = JsonUtils.parseJsonToMap(credit);
            String type_str = (String) map.get("type");
            int type = Integer.valueOf(type_str);
            // Types 0 to 4 open CreditCenterListActivity with the matching rank category, 5 opens
            // CreditCenterDishonestActivity, and any other number does nothing.
            switch (type) {
                case 0:
                    startIntent(TCreditCenter.CreditRankCategory.LEND_MONEY_RANK);
                    break;
                case 1:
                    startIntent(TCreditCenter.CreditRankCategory.FRIENDS_SUM_RANK);
                    break;
                case 2:
                    startIntent(TCreditCenter.CreditRankCategory.FRIEND_INVITE_RANK);
                    break;
                case 3:
                    startIntent(TCreditCenter.CreditRankCategory.LEND_TIMES_RANK);
                    break;
                case 4:
                    startIntent(TCreditCenter.CreditRankCategory.PARTICIPATE_RANK);
                    break;

                case 5:
                    Intent intent = new Intent(YXBGENWebView.this, CreditCenterDishonestActivity.class);
                    startActivity(intent);
                    break;
            }
        }

        /**
         * Sends the rank category to CreditCenterListActivity as the Serializable extra named
         * category.
         */
        private void startIntent(Serializable category) {
            Intent intent = new Intent();
            intent.setClass(YXBGENWebView.this, CreditCenterListActivity.class);
            intent.putExtra("category", category);
            startActivity(intent);
        }


        @JavascriptInterface
        public void mall(String mall) {
            LogUtil.d(logTag, String.valueOf(mall));


            // The same single-quote unwrapping as in share is applied before parsing.
            mall = mall.startsWith("'") && mall.endsWith("'") ?
                    mall.substring(1, mall.length() - 1) : mall;

            try {
                String url = "";
                String type = "";
                JSONObject launchObj = new JSONObject(mall);

                if (launchObj.has("url")) {
                    url = (String) launchObj.get("url");
                }
                if (launchObj.has("type")) {
                    type = (String) launchObj.get("type");

                }
                // url and type default to empty, so every successful parse overwrites pendingUrl;
                // a call without url clears an earlier target.
                pendingUrl = url;
                // Only login, student, white-collar and certification open a screen; other types
                // only record pendingUrl, which nothing here loads until setupWebView runs again.
                if (type.equals("login")) {
                    Intent intent = new Intent(mContext, UserLoginActivity.class);
                    startActivity(intent);
                } else if (type.equals("student")) {
                    Intent intent = new Intent(mContext, SettingStudentIdActivity.class);
                    startActivity(intent);
                } else if (type.equals("white-collar")) {
                    Intent intent = new Intent(mContext, SettingWriteCollarActivity.class);
                    startActivity(intent);
                } else if (type.equals("certification")) {
                    Intent intent = new Intent(mContext, SettingCardIdActivity.class);
                    startActivity(intent);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @JavascriptInterface
        public void myorderlist() {
            // Opens the order list whatever arguments or page state exist.
            Intent intent = new Intent(mContext, XFQMyOrderActivity.class);
            startActivity(intent);
        }

        public void sendsms(String sms) {
            // Empty input and the literal text null are skipped before any parsing.
            if (!TextUtils.isEmpty(sms) && !sms.equals("null")) {
                try {
                    LogUtil.d("","YXBGENWebView.sms.map:" + sms.toString());
                    // Parses by hand instead of as JSON: it drops the outer characters, splits on
                    // colons and trims the first and last character of each half. For example,
                    // {"123":"hi"} becomes "123":"hi", then "123" and "hi", then phone 123 and
                    // message hi. A colon inside the message shortens what is sent.
                    sms = sms.substring(1, sms.length() - 1);
                    String s[] = sms.split(":");
                    String phoneNum = s[0].substring(1, s[0].length() - 1);
                    String message = s[1].substring(1, s[1].length() - 1);
                    LogUtil.d("","YXBGENWebView.sms.phoneNum:" + phoneNum + ",message:" + message);
                    sendSms(phoneNum, message);
                } catch (Exception e)

                {
                    // Any parsing error is printed and nothing is sent.
                    e.printStackTrace();
                }
            }
        }

        public void jumpSms(String sms) {
            // Like sendsms it skips empty input and the text null, but it opens the SMS app
            // instead of sending.
            if (!TextUtils.isEmpty(sms) && !sms.equals("null")) {
                try {
                    LogUtil.d("","YXBGENWebView.sms.map:" + sms.toString());

                    // Gson maps the JSON onto SmsMessage, whose phone and content fill the
                    // prefilled message; bad JSON lands in the catch below.
                    SmsMessage smsMessage = new Gson().fromJson(sms, SmsMessage.class);
                    String phoneNum = smsMessage.getPhone();
                    String message = smsMessage.getContent();
                    LogUtil.d("","YXBGENWebView.sms.phoneNum:" + phoneNum + ",message:" + message);
                    openSmsApp(phoneNum, message);
                } catch (Exception e)

                {
                    e.printStackTrace();
                }
            }
        }


        public void sharewechat(String sharelink, String desc, String title) {
        }

    }

    private void login(String userName, String userPassword) {
        // The listener is created first so the proxy built by Requester can report the login
        // result to it.
        LoginRequestListener loginRequestListener = new LoginRequestListener(this, userName, userPassword);
        // The dialog is shown before the request starts; LoginRequestListener closes it on both
        // success and error.
        showProgressDialog();
        UserManager userManager = Requester.createProxyRequester(UserManager.class, loginRequestListener);
        userManager.userLogin(userName, userPassword);
    }

    @SuppressLint("SetJavaScriptEnabled")
    protected void setupWebView() {
        // The URL comes from pendingUrl when the page has set one through mall, otherwise from the
        // WEB_URL extra.
        currentUrl = getIntent().getStringExtra("WEB_URL");

        if(!TextUtils.isEmpty(pendingUrl)){
            currentUrl = pendingUrl;
        }

        String token = ValueStore.getInstance().get("", String.class);
        // When this intent extra is non-empty the URL is used unchanged; otherwise urlSuffix is
        // appended, followed by the stored token unless it is null or the text null.
        if (!TextUtils.isEmpty(getIntent().getStringExtra(""))) {

        } else {

            // currentUrl must be non-null here, so WEB_URL is required unless pendingUrl is set.
            if (currentUrl.endsWith("")) {
                urlSuffix = "";
            }
            if (token != null && !token.equals("null")) {
                currentUrl = currentUrl + urlSuffix + token;
            } else {
                currentUrl = currentUrl + urlSuffix;
            }
        }
        // SHOW_TITLE defaults to true, so the title bar is hidden only when the extra is
        // explicitly false.
        if (getIntent().getBooleanExtra("SHOW_TITLE", true)) {
            titleBarView.setVisibility(View.VISIBLE);
        } else {
            titleBarView.setVisibility(View.GONE);
        }

        // A fresh header map is built for the first load; YXBGENWebViewClient replaces it for each
        // followed link.
        extraHeaders = new HashMap<String, String>();
        extraHeaders.put("x-yxbaoreferer", "");
        webView.loadUrl(currentUrl, extraHeaders);
        LogUtil.d("", currentUrl);

        WebSettings s = webView.getSettings();

        s.setJavaScriptEnabled(true);
        s.setSupportZoom(false);
        webView.setHorizontalScrollBarEnabled(false);
        webView.setVerticalScrollBarEnabled(true);
        // A plain WebChromeClient leaves alerts and other page dialogs to WebView's default
        // handling.
        webView.setWebChromeClient(new WebChromeClient());
        webView.setWebViewClient(new YXBGENWebViewClient(this));

        // The bridge is an inner class, so its finish and startActivity calls act on this
        // activity; the context passed in only builds intents.
        webView.addJavascriptInterface(new YXBGENJsBridge(YXBGENWebView.this), "");
        s.setDomStorageEnabled(true);
        // Web databases go in the app-private databases directory, which getDir creates when it
        // does not exist.
        String dir = webView.getContext().getDir("databases", Context.MODE_PRIVATE).getPath();
        LogUtil.d("", "YXBGENWebView.databasePath:" + dir);
        webView.getSettings().setDatabaseEnabled(true);
        webView.getSettings().setDatabasePath(dir);
        webView.getSettings().setAppCacheEnabled(true);

        // The app cache is capped at 1024 * 1024 * 8 = 8,388,608 bytes, or 8 MiB, and kept in the
        // app's cache directory.
        webView.getSettings().setAppCacheMaxSize(1024 * 1024 * 8);
        String appCachePath = getApplicationContext().getCacheDir().getAbsolutePath();
        LogUtil.d("", "YXBGENWebView.AppCache:" + appCachePath);
        webView.getSettings().setAppCachePath(appCachePath);
        webView.getSettings().setAllowFileAccess(true);
    }


    public void openSmsApp(String phone,String message){
        // Numbers that PhoneNumberUtils does not accept as global phone numbers are dropped
        // silently.
        if (PhoneNumberUtils.isGlobalPhoneNumber(phone)) {
            // The smsto: URI opens the default messaging app with the text preset in sms_body; the
            // user still has to send it.
            Intent smsIntent = new Intent(android.content.Intent.ACTION_SENDTO, Uri
                    .parse("smsto:" + phone));
            smsIntent.putExtra("sms_body", message);
            startActivity(smsIntent);
        }
    }

    /**
     * Sends the text directly through SmsManager, which needs the SEND_SMS permission.
     * divideMessage splits it into parts that each fit one SMS. Every part reuses the same sent
     * and delivered PendingIntents, so each toast can appear once per part.
     */
    public void sendSms(String phone,String message){
        PendingIntent paIntent = PendingIntent.getBroadcast(this, 0, new Intent(
                "SENT_SMS_ACTION"), 0);
        // Receivers are registered before the first part is sent so its sent and delivered
        // broadcasts can be caught; each call registers a new pair.
        registerReceiver(new SmsSentReceiver(this), new IntentFilter(
                "SENT_SMS_ACTION"));
        PendingIntent deIntent = PendingIntent.getBroadcast(this, 0, new Intent(
                "DELIVERED_SMS_ACTION"), 0);
        registerReceiver(new SmsDeliveredReceiver(this), new IntentFilter(
                "DELIVERED_SMS_ACTION"));
        SmsManager smsManager = SmsManager.getDefault();
        List<String> divideContents = smsManager.divideMessage(message);
        for (String text : divideContents) {
            smsManager.sendTextMessage(phone, null, text, paIntent, deIntent);
        }
    }

    @Override
    protected void findViewById() {
        // findViewById needs loadViewLayout to have set the web_view layout first, or webView ends
        // up null.
        webView = (WebView) findViewById(R.id.wv_help);
        String title = getIntent().getStringExtra("WEB_TITLE");
        if (!TextUtils.isEmpty(title)) {
            // The title bar shows WEB_TITLE when it is present and non-empty.
            setTitleBarView(true, title + "", false);
        } else {
            setTitleBarView(true, "", false);
        }
    }

    @Override
    protected void getDataAgain() {

    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.web_view);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void processLogic() {
        // setupWebView needs the webView field that findViewById assigns.
        setupWebView();
    }

    @Override
    protected void setListener() {
    }
}
