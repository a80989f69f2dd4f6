package com.talbetix.faith.activity.aaparty;

/**
 * When run, starts the first pull-down refresh of the activity's list view.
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
