// Stand-in for Baidu Navi SDK's BaiduNaviManager: the engine starts at once; no key check is made, so the auth listener is not called.
package com.baidu.navisdk;

import android.app.Activity;

import com.baidu.lbsapi.auth.LBSAuthManagerListener;

public class BaiduNaviManager {
    private static final BaiduNaviManager instance = new BaiduNaviManager();

    public static BaiduNaviManager getInstance() {
        return instance;
    }

    public void initEngine(Activity activity, String sdcardPath, BNaviEngineManager.NaviEngineInitListener listener,
            LBSAuthManagerListener authListener) {
        listener.engineInitStart();
        listener.engineInitSuccess();
    }

    public void dismissWaitProgressDialog() {
    }
}
