/*
 * Keeps one borrow history row open at a time. On each slide event it resets the previously open
 * SlideView when that is a different row. It records the row when the status is 2, with the state
 * held in the adapter's currentSlideView.
 */
package com.talbetix.faith.adapter;

import android.view.View;

import com.talbetix.faith.activity.view.SlideView;

class BorrowSlideListener implements SlideView.OnSlideListener {

    final BorrowHistoryAdapter adapter;

    BorrowSlideListener(BorrowHistoryAdapter adapter){
        this.adapter = adapter;
    }

    @Override
    public void onSlide(View view, int status) {

        // Events from the open row itself are skipped, so that row is not reset by its own slide.
        if (adapter.currentSlideView != null && adapter.currentSlideView != view) {
            adapter.currentSlideView.reset();
        }

        // status 2: remember this item as the one slid open
        if (status == 2) {
            adapter.currentSlideView = (SlideView) view;
        }
    }
}
