/*
 * Opens the search-friend details screen for the operator of a tapped log entry. It passes the
 * operator id as a string and the value 2 to FriendActions.
 */
package com.talbetix.faith.adapter;

import android.view.View;

import com.talbetix.faith.network.bean.TLoanLog;
import com.talbetix.faith.util.FriendActions;

class LoanLogClickListener implements View.OnClickListener{
	private final TLoanLog log;
	final LoanLogAdapter adapter;
	LoanLogClickListener(LoanLogAdapter adapt, TLoanLog log){
		this.adapter = adapt;
		this.log = log;
	}
	
	@Override
	public void onClick(View paramView) {
		FriendActions.openSearchFriendDetails("" + log.getOperatorId(), adapter.context, 2);
	}
	
}
