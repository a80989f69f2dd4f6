/*
 * Volley success listener for the main info request. It logs the body, passes it to a request
 * thread and parses it into MainActivityInfo. It then copies two control values into the shared
 * RateConfig map and hands the info to MainActivity2.
 */
package com.talbetix.faith;

import com.android.volley.Response;
import com.talbetix.faith.bean.MainActivityInfo;
import com.talbetix.faith.util.LogUtil;
import com.talbetix.faith.util.RateConfig;
import com.talbetix.faith.util.ThreadLauncher;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.util.HashMap;

class MainInfoResponseListener implements Response.Listener<String> {

    final MainActivity2 activity;

    MainInfoResponseListener(MainActivity2 main2Activity) {
        activity = main2Activity;
    }

    @Override
    public void onResponse(String o) {
        LogUtil.debug("LHF", "NetworkUtil.onResponse:" + o);
        ThreadLauncher.startRequestThread(o.toString().trim());
        Gson gson = new Gson();
        MainActivityInfo mainActivityInfo;
        // A parse error or a null result returns early. RateConfig is then left as it was, and the
        // activity is not notified.
        try {
            mainActivityInfo =
                    gson.fromJson(o.toString().trim(), MainActivityInfo.class);
        } catch (JsonParseException e) {
            LogUtil.debug("LHF", "NetworkUtil.onResponse parse error:" + e.getMessage());
            return;
        }
        if (mainActivityInfo == null) {
            return;
        }
        HashMap<String, String> rateControl = RateConfig.getInstance().getValues();
        // Cleared first, so the map holds just these two keys afterwards.
        rateControl.clear();
        rateControl.put("annualPercentageRate",
                mainActivityInfo.getControl().getAnnualPercentageRate());
        rateControl.put("showThirdLogin", mainActivityInfo.getControl().getShowThirdLogin());

        activity.onMainInfoLoaded(mainActivityInfo);
    }
}
