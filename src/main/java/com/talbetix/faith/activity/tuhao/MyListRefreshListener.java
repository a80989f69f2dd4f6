/*
 * On pull-down refresh of the user's notes list, resets pageIndex to 1 and loads that first page.
 */
package com.talbetix.faith.activity.tuhao;

import com.talbetix.faith.view.TalbetixListView;

class MyListRefreshListener extends TalbetixListView.DownRefreshListener {
	final TuHaoBlankNoteMyListActivity activity;

	MyListRefreshListener(TuHaoBlankNoteMyListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh() {
		activity.pageIndex = 1;
		activity.loadNotes(activity.pageIndex);
	}
}
