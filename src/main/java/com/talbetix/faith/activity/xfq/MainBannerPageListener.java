/*
 * Keeps the home banner's dot indicator in step with the carousel on XFQMain.
 */
package com.talbetix.faith.activity.xfq;

import com.talbetix.faith.view.LunBoViewPager;

import java.util.ArrayList;

class MainBannerPageListener implements LunBoViewPager.OnScreenChangeListener
{
	final XFQMain activity;
	private final ArrayList images;

	MainBannerPageListener(XFQMain main, ArrayList list)
	{
		this.activity = main;
		this.images = list;
	}

	@Override
	public void onScreenChanged(int index)
	{
		// The modulo maps the carousel index into the image range; for example, index 5 with 4
		// images selects dot 1.
		activity.currentPage = (index % this.images.size());
		activity.dotIndicator.selectDot(activity.currentPage);
	}
}
