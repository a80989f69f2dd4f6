/*
 * Records the selected carousel position in BZQMain.carouselIndex, which CarouselItemClickListener
 * compares against to choose between opening and scrolling.
 */
package com.talbetix.faith.activity.bzq;

import android.view.View;

import com.talbetix.faith.activity.bzq.carousel.CarouselView;

/**
 * 选择事件
 *
 */
class CarouselSelectionListener implements CarouselView.SelectionListener {

	final BZQMain page;

	CarouselSelectionListener(final BZQMain page) {
		this.page = page;
	}

	/**
	 * A cleared selection keeps the last recorded index.
	 */
	@Override
	public void onSelectionCleared(CarouselView<?> parent) {

	}

	@Override
	public void onItemSelected(CarouselView<?> parent, View view, int position,
			long id) {
		page.carouselIndex = position;
	}

}
