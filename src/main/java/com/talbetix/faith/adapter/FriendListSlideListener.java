package com.talbetix.faith.adapter;

import android.view.View;

import com.talbetix.faith.activity.view.SlideView;

/**
 * Keeps at most one row slid open. A slide on another view resets the one recorded earlier, and
 * state 2 records the new view.
 */
class FriendListSlideListener implements SlideView.OnSlideListener{
	final FriendListAdapter adapter;
	FriendListSlideListener(FriendListAdapter adapt){
    	this.adapter = adapt;
    }
	@Override
	public void onSlide(View view, int status) {
        if (adapter.openSlideView != null && adapter.openSlideView != view)
        {
            adapter.openSlideView.reset();
        }
        if (status == 2)
        {
            adapter.openSlideView = (SlideView)view;
        }
	}
}
