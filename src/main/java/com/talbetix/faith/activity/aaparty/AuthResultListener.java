/*
 * Receives the Baidu LBS key-check result for AApartyListXqActivity and only logs it. Status 0
 * logs success; any other status logs failure together with the SDK's message.
 */
package com.talbetix.faith.activity.aaparty;

import com.baidu.lbsapi.auth.LBSAuthManagerListener;
import com.talbetix.faith.util.LogUtil;

class AuthResultListener implements LBSAuthManagerListener
{
    final AApartyListXqActivity activity;

    AuthResultListener(AApartyListXqActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onAuthResult(int status, String msg)
    {
        String message = null;
        if (0 == status)
        {
            message = "key校验成功!";
        } else
        {
            message = "key校验失败, " + msg;
        }
        LogUtil.d("LHF", "AApartyListXqActivity.loadViewLayout.BaiduNaviManager.KEYcheckout:" + message);
    }
}
