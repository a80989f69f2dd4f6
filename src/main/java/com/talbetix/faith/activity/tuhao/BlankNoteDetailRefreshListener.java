/*
 * On pull-down refresh, sets the note settings screen's pageIndex back to 1 and reloads the same
 * note by its blankNoteID.
 */
package com.talbetix.faith.activity.tuhao;

import com.talbetix.faith.view.TalbetixListView;

class BlankNoteDetailRefreshListener extends TalbetixListView.DownRefreshListener {
	final TuHaoBlankNoteMyListSetActivity activity;

	BlankNoteDetailRefreshListener(TuHaoBlankNoteMyListSetActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh() {
		activity.pageIndex = 1;
		activity.reloadNote(activity.blankNote.getBlankNoteID());
	}
}
