/*
 * Routes a tap by the activity's isBorrowTab flag. The borrow tab's adapter holds BlankNoteData
 * rows, while the send tab's adapter holds TuHaoBorrowHistoryListInfo rows, and only the note
 * wrapped inside that row is passed on.
 */
package com.talbetix.faith.activity.tuhao;

import android.content.Intent;

import com.talbetix.faith.activity.MiddleBaseActivity;
import com.talbetix.faith.bean.BlankNoteData;
import com.talbetix.faith.bean.TuHaoBorrowHistoryListInfo;
import com.talbetix.faith.view.TalbetixListView;

/**
 * A sent note opens its settings, a borrowed one its IOU details. Taps outside the rows (the
 * footer) are ignored.
 */
class MyListItemClickListener implements TalbetixListView.ItemClickListener {
	final TuHaoBlankNoteMyListActivity activity;

	MyListItemClickListener(TuHaoBlankNoteMyListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(int pos) {
		if (activity.isBorrowTab) {
			// Unlike the settings list, position 0 is a real row here, so the check starts at 0;
			// with 5 rows, positions 0 to 4 open.
			if (pos >= 0 && pos < activity.borrowAdapter.getCount()) {
				MiddleBaseActivity.startActivityTuHaoIOUDetailsActivity(activity.mContext,
						(BlankNoteData) activity.borrowAdapter.getItem(pos), activity.user, true);
			}
		} else if (pos >= 0 && pos < activity.sendAdapter.getCount()) {
			Intent i = new Intent(activity.mContext, TuHaoBlankNoteMyListSetActivity.class);
			i.putExtra("BlankNoteData", ((TuHaoBorrowHistoryListInfo) activity.sendAdapter.getItem(pos)).getBlankNoteData());
			activity.startActivity(i);
		}
	}
}
