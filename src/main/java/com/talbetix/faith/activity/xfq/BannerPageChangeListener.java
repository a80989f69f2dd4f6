/*
 * Keeps the main activity's banner position and dot indicator in step as the carousel pager
 * changes screens.
 */
package com.talbetix.faith.activity.xfq;

import com.talbetix.faith.view.LunBoViewPager;

import java.util.ArrayList;

class BannerPageChangeListener implements LunBoViewPager.OnScreenChangeListener
{
  final XFQMainActivity activity;

  BannerPageChangeListener( XFQMainActivity activity2, ArrayList blists2 )
  {
    activity = activity2;
    blists = blists2;
  }

  private final ArrayList blists;

  @Override
  public void onScreenChanged( final int position )
  {
    // Wraps the pager's running position into the list's range, e.g. position 7 with 3 banners
    // gives index 1.
    activity.pageIndex = position % blists.size();
    activity.pointIndicator.setSelectedDot( activity.pageIndex );
  }
}
