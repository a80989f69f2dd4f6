/*
 * When the note list asks for more rows, requests the page number currently held in the activity's
 * page field.
 */
package com.talbetix.faith.activity.tuhao;

import com.talbetix.faith.view.TalbetixListView;

class LoadMoreListener extends TalbetixListView.UpLoadDataListener {
	final TuHaoBlankNoteListActivity activity;

	LoadMoreListener(TuHaoBlankNoteListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onLoad() {
		activity.loadNotes(activity.page);
	}
}
