/*
 * When the user's notes list asks for more rows, loads the page held in the activity's pageIndex
 * field.
 */
package com.talbetix.faith.activity.tuhao;

import com.talbetix.faith.view.TalbetixListView;

class MyListLoadMoreListener extends TalbetixListView.UpLoadDataListener {
	final TuHaoBlankNoteMyListActivity activity;

	MyListLoadMoreListener(TuHaoBlankNoteMyListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onLoad() {
		activity.loadNotes(activity.pageIndex);
	}
}
