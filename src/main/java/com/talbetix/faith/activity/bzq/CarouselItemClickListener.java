/*
 * Handles taps on BZQMain's carousel. Tapping an item other than the selected one scrolls to it,
 * while tapping the selected one may open the fund detail screen.
 */
package com.talbetix.faith.activity.bzq;

import android.content.Intent;
import android.view.View;

import com.talbetix.faith.activity.bzq.carousel.CarouselView;

/**
 * 点击事件
 *
 */
class CarouselItemClickListener implements CarouselView.ItemClickListener {

	final BZQMain page;

	CarouselItemClickListener(final BZQMain page) {
		this.page = page;
	}

	@Override
	public void onItemClick(CarouselView<?> parent, View view, int position,
			long id) {
		// carouselIndex is kept current by CarouselSelectionListener.
		if (page.carouselIndex == position) {
			// Position 0 opens the details with type 1, position 1 does nothing, and any other
			// position opens type 0.
			if (position == 0) {
				Intent intent = new Intent(page.mContext,
						BZQFundDetailCenterActivity.class);
				intent.putExtra("type", 1);
				page.startActivity(intent);
			} else if (position != 1) {
				// 打开明细页面
				Intent intent = new Intent(page.mContext,
						BZQFundDetailCenterActivity.class);
				intent.putExtra("type", 0);
				page.startActivity(intent);
			}
		} else {
			page.carousel.scrollToPosition(position);
		}
	}

}
