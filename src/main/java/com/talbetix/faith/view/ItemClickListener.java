/*
 * Passes a clicked item's position in the scroll view's items list to its item click listener;
 * indexOf yields -1 for a view not in the list.
 */
package com.talbetix.faith.view;

import android.view.View;

class ItemClickListener implements View.OnClickListener {

	final MyScrollView.ItemLoader owner;

	ItemClickListener(MyScrollView.ItemLoader owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		this.owner.scrollView.getOnItemClickListener().onImageClick(
				this.owner.scrollView.items.indexOf(v));
	}
}
