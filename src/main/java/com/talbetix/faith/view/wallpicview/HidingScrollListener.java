package com.talbetix.faith.view.wallpicview;

/**
 * Told by TalbetixListViewHideListener when scrolling should show or hide the bar it guards.
 */
public interface HidingScrollListener {
	void onShow();

	void onHide();
}
