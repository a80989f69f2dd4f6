/*
 * Keeps the goods detail banner's point indicator in step with the carousel as it moves between
 * images.
 */
package com.talbetix.faith.activity.xfq;

import com.talbetix.faith.view.LunBoViewPager;

import java.util.ArrayList;

class GoodsBannerPageListener implements LunBoViewPager.OnScreenChangeListener {
	final XFQGoodsDetail activity;
	
	private final ArrayList images;
	  
	  GoodsBannerPageListener(XFQGoodsDetail activity,ArrayList list)
	  {
		  this.activity = activity;
		  images =list;
	  }
	  
	  @Override
	  public void onScreenChanged(int index){
		  // The modulo folds the carousel index back into the image range; for example, index 7
		  // with 3 images selects point 1.
		  activity.currentPage = (index % images.size());
		  activity.pointIndicator.setCurrentPoint(activity.currentPage);
	}
}
