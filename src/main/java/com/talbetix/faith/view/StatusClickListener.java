/*
 * Click listener for the overlay image that keeps the overlay and an Integer status, and on each
 * click compares the status's string form with EActivity.Status STARTED and FINISHED.
 */
package com.talbetix.faith.view;

import android.view.View;

import com.talbetix.faith.network.bean.EActivity;

class StatusClickListener implements android.view.View.OnClickListener {

	final AnimatedImageOverlay owner;
	private final Integer status;

	StatusClickListener(AnimatedImageOverlay overlay, Integer status) {
		super();
		owner = overlay;
		this.status = status;
	}

	public void onClick(View v) {
		if (status.toString().equals(EActivity.Status.STARTED.toString())) {

		} else if (status.toString().equals(EActivity.Status.FINISHED.toString())) {

		}

	}

}
