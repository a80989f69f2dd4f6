/*
 * On pull-down, resets the order activity to page 1 and restarts loading, so the list starts over
 * from the first page.
 */
package com.talbetix.faith.activity.xfq;

import com.talbetix.faith.view.TalbetixListView;

class PullRefreshListener extends TalbetixListView.DownRefreshListener
{
  final XFQMyOrderActivity activity;

  PullRefreshListener( XFQMyOrderActivity activity2 )
  {
    activity = activity2;
  }

  @Override
  public void onRefresh()
  {
    activity.pageIndex = 1;
    activity.startBackgroundAnimation();
  }
}
