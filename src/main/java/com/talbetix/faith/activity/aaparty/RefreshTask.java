package com.talbetix.faith.activity.aaparty;

/**
 * When run, stops the refresh indicator of the activity's list view.
 */
class RefreshTask implements Runnable
{
    final AApartyActivity activity;

    RefreshTask(AApartyActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void run()
    {
        activity.listView.startDownRefresh();
    }
}
