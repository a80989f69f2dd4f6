package com.talbetix.faith.activity.tuhao;

import com.talbetix.faith.view.TalbetixListView;

/**
 * The settings reply holds every summary, so there is never a further page.
 */
class BlankNoteDetailLoadMoreListener extends TalbetixListView.UpLoadDataListener {
	final TuHaoBlankNoteMyListSetActivity activity;

	BlankNoteDetailLoadMoreListener(TuHaoBlankNoteMyListSetActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onLoad() {
		onComplete(true);
	}
}
