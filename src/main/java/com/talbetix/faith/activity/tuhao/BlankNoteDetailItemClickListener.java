/*
 * On the note settings screen, opens the IOU details of the tapped borrower summary, passing along
 * the loaded note's nickname, the activity's user and false.
 */
package com.talbetix.faith.activity.tuhao;

import com.talbetix.faith.bean.NoteSummary;
import com.talbetix.faith.view.TalbetixListView;

/**
 * Adapter position 0 is the note header; the borrowers' summaries follow it.
 */
class BlankNoteDetailItemClickListener implements TalbetixListView.ItemClickListener {
	final TuHaoBlankNoteMyListSetActivity activity;

	BlankNoteDetailItemClickListener(TuHaoBlankNoteMyListSetActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(int pos) {
		// Positions run from 1 to count minus 1, so the header is skipped and any tap at or past
		// the count is ignored; with 3 adapter items, only 1 and 2 open.
		if (pos > 0 && pos < activity.summaryAdapter.getCount()) {
			TuHaoBlankNoteMyListSetActivity.openIouDetails(activity.mContext,
					(NoteSummary) activity.summaryAdapter.getItem(pos), activity.loadedNote.getNickName(), activity.user, false);
		}
	}
}
