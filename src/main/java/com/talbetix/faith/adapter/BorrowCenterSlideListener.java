package com.talbetix.faith.adapter;

import android.view.View;

import com.talbetix.faith.activity.view.SlideView;

/**
 * Keeps at most one slide item opened in the borrow center list.
 */
 class BorrowCenterSlideListener implements SlideView.OnSlideListener{

	final BorrowCenterAdapter adapter;
	
	BorrowCenterSlideListener(BorrowCenterAdapter borrowCenterAdapter) {
		super();
		this.adapter = borrowCenterAdapter;
	}
	
	@Override
	public void onSlide(View view, int status) {
		// Sliding any other row resets the one recorded as open.
		if (adapter.expandedView != null && adapter.expandedView != view) {
			adapter.expandedView.reset();
		}

		// Only status 2 records this row as the open one.
		if (status == 2) {
			adapter.expandedView = (SlideView) view;
		}
	}

}
