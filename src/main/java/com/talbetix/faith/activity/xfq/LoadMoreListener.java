/*
 * Loads the next page of orders when the list asks for more: it bumps the activity's page counter,
 * then restarts loading.
 */
package com.talbetix.faith.activity.xfq;

import com.talbetix.faith.view.TalbetixListView;

class LoadMoreListener extends TalbetixListView.UpLoadDataListener
{
  final XFQMyOrderActivity activity;

  LoadMoreListener( XFQMyOrderActivity activity2 )
  {
    activity = activity2;
  }

  @Override
  public void onLoad()
  {
    activity.pageIndex++;
    activity.startBackgroundAnimation();
  }
}
