/*
 * Shows a signed web page in a WebView built in code, with JavaScript on, links kept in the view
 * and page alerts shown as native dialogs. processLogic relies on loadViewLayout having created
 * the webView field first. Once a page alert is confirmed, AlertConfirmListener sets
 * shouldFinishWithResult, and the next back press finishes with result code 2003 instead of
 * leaving the result untouched.
 */
package com.talbetix.faith.activity.webview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.KeyEvent;
import android.webkit.WebView;

import com.talbetix.faith.activity.BaseActivity;
import com.talbetix.faith.app.TalbeTixApplication;
import com.talbetix.faith.network.bean.User;
import com.talbetix.faith.util.RequestUtils;
import com.talbetix.faith.util.ValueStore;

public class CashValueWebView extends BaseActivity {
    /**
     * Set true by AlertConfirmListener after a page alert is confirmed; finishWithResult reads it
     * to decide whether to set result 2003.
     */
    boolean shouldFinishWithResult;
    private WebView webView;

    public CashValueWebView() {
    }

    private void finishWithResult() {
        if (shouldFinishWithResult)
            setResult(2003);
        finish();
    }

    protected void findViewById() {
    }

    protected void getDataAgain() {
    }

    protected void loadViewLayout() {
        webView = new WebView(this);
        setContentView(webView);
    }

    public boolean onKeyDown(int i, KeyEvent keyevent) {
        switch (i) {
            default:
                break;

            case KeyEvent.KEYCODE_BACK:
                // finishWithResult sets the result before the default back handling below runs, so
                // the caller sees it.
                finishWithResult();
                break;
        }
        return super.onKeyDown(i, keyevent);
    }

    @SuppressLint({"SetJavaScriptEnabled"})
    protected void processLogic() {
        // A null user finishes the activity before anything is loaded.
        User user = TalbeTixApplication.getInstance().getUserOrLogin(this);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new CashWebViewClient(this));
        webView.setWebChromeClient(new CashChromeClient(this));
        webView.addJavascriptInterface(new CashValueJsBridge(mContext), "");
        if (user == null) {
            finish();
        } else {
            String url = getIntent().getStringExtra("url");
            String cash = ValueStore.getInstance().get("", String.class);
            String finalUrl = null;
            // The stored value is appended only when it is non-null and non-empty; a missing url
            // extra turns into the text null through String.valueOf.
            if (cash != null && !cash.equals("")) {
                finalUrl = (new StringBuilder(String.valueOf(url))).append("").append(cash).toString();
            } else {
                finalUrl = (new StringBuilder(String.valueOf(url))).append("").toString();
            }
            // The assembled URL is signed with the user's token before it is loaded.
            webView.loadUrl(RequestUtils.buildSignedUrl(finalUrl, this, user.getYxbToken()));
        }
    }

    protected void setListener() {
    }

    public class CashValueJsBridge {
        Context context;

        public CashValueJsBridge(Context context) {
            this.context = context;
        }
    }
}
