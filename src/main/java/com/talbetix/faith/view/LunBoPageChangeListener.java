/*
 * Tracks page selection on the pager, ignoring scroll events.
 */
package com.talbetix.faith.view;

import android.support.v4.view.ViewPager;

class LunBoPageChangeListener implements ViewPager.OnPageChangeListener {
	private final LunBoViewPager.OnScreenChangeListener listener;
	
	final LunBoViewPager pager;

	LunBoPageChangeListener(LunBoViewPager pager,
			LunBoViewPager.OnScreenChangeListener listener) {
		this.pager = pager;
		this.listener = listener;
	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}

	@Override
	public void onPageSelected(int position) {

		// Stored on the pager before the listener is told, so a listener reading currentPage sees
		// the new page.
		pager.currentPage = position;
		listener.onScreenChanged(pager.currentPage);
	}
};
