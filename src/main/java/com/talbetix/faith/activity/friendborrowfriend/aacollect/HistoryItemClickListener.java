/*
 * Opens the detail screen for a tapped history row. The row's record is stored in ValueStore under
 * "GatheringRecord", and its id is sent as the "recordID" string extra, which
 * FriendAACollectXqActivity reads in loadViewLayout.
 */
package com.talbetix.faith.activity.friendborrowfriend.aacollect;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.talbetix.faith.network.bean.GatheringRecord;
import com.talbetix.faith.util.ValueStore;

class HistoryItemClickListener implements AdapterView.OnItemClickListener {

	final FriendAACollectHistoryActivity activity;

	HistoryItemClickListener(FriendAACollectHistoryActivity friendAACollectHistoryActivity) {
		this.activity = friendAACollectHistoryActivity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Object rec = parent.getItemAtPosition(position);
		// The adapter must supply GatheringRecord items, or this cast throws ClassCastException.
		GatheringRecord record = (GatheringRecord)rec;
		ValueStore.getInstance().put("GatheringRecord", record);
		Intent intent = new Intent(activity, FriendAACollectXqActivity.class);
		intent.putExtra("recordID", record.getRecordId() + "");
		activity.startActivity(intent);
	}
}
