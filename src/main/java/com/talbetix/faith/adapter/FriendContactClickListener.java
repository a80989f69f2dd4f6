/*
 * Row click listener for FriendContactAdapter. Its onClick body is empty, so row taps do nothing
 * here.
 */
package com.talbetix.faith.adapter;

import android.view.View;

class FriendContactClickListener implements View.OnClickListener {
	final FriendContactAdapter adapter;
	FriendContactClickListener(FriendContactAdapter adapt){
    	this.adapter = adapt;
    }
	@Override
	public void onClick(View v) {
	}
}
