/*
 * Hides the soft keyboard when the user presses down on the view this listener is attached to in
 * the AA-party screen.
 */
package com.talbetix.faith.activity.friends;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class FriendAAPartyTouchListener implements View.OnTouchListener {
	final FriendAAPartyActivity activity;
	FriendAAPartyTouchListener(FriendAAPartyActivity activity){
		this.activity = activity;
	}
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		 if (event.getAction() == MotionEvent.ACTION_DOWN) {  
	            View view = activity.getWindow().peekDecorView();  
	            // The decor view or its window token can be absent before the window is attached,
	            // and hiding needs the token.
	            if (view != null && view.getWindowToken() != null) {  
	               InputMethodManager inputmanger = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);  
	                inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);  
	            }  
	        }  
	        // Returning false leaves the event unconsumed, so the view still scrolls and handles
	        // clicks.
	        return false;  
	}

}
