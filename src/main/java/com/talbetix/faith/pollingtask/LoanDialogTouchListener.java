/*
 * Closes the given LoanDialogActivity on any touch of the view it is attached to, returning false
 * so the event is not marked as consumed.
 */
package com.talbetix.faith.pollingtask;

import android.view.MotionEvent;
import android.view.View;

class LoanDialogTouchListener implements View.OnTouchListener {
	final LoanDialogActivity activity;

	LoanDialogTouchListener(LoanDialogActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {

		activity.finish();
		return false;
	}
}
