package com.talbetix.faith.activity.aaparty;

import com.baidu.navisdk.BNaviEngineManager;

/**
 * Implements a listener for the Baidu navigation engine initialization.
 */
class NaviInitListener implements BNaviEngineManager.NaviEngineInitListener
{
    final AApartyListXqActivity activity;

    NaviInitListener(AApartyListXqActivity activity)
    {
        this.activity = activity;
    }

    /**
     * Only a successful engine start sets isNaviEngineReady. Start and failure leave the activity
     * unchanged.
     */
    @Override
    public void engineInitSuccess()
    {
        activity.isNaviEngineReady = true;
    }

    @Override
    public void engineInitStart()
    {
    }

    @Override
    public void engineInitFail()
    {
    }
}
