package com.talbetix.faith.activity.tuhao;

import com.talbetix.faith.bean.BlankNoteData;
import com.talbetix.faith.view.TalbetixListView;

import java.util.ArrayList;

class RefreshListener extends TalbetixListView.DownRefreshListener {
	final TuHaoBlankNoteListActivity activity;

	RefreshListener(TuHaoBlankNoteListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh() {
		// Page 1 is appended to the adapter's list, so the old rows go first.
		activity.page = 1;
		activity.adapter.setNotes(new ArrayList<BlankNoteData>());
		activity.adapter.notifyDataSetChanged();
		activity.loadNotes(activity.page);
	}
}
