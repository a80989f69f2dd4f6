/*
 * Send button of the borrow confirmation dialog. On click, it reads the pending loan from
 * ValueStore, hands it to FriendActions and closes the dialog.
 */
package com.talbetix.faith.util;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.talbetix.faith.bean.FriendBorrowValueInfo;
import com.talbetix.faith.network.bean.Loan;

class LoanConfirmClickListener implements View.OnClickListener {
  private final boolean fromLoanHistory;
  private final Context context;
  private final int friendType;
  private final Dialog dialog;

  LoanConfirmClickListener(boolean fromLoanHistory, Context context, int friendType, Dialog dialog) {
	this.fromLoanHistory = fromLoanHistory;
	this.context = context;
	this.friendType = friendType;
	this.dialog = dialog;
  }

  @Override
  public void onClick(View view) {
	// When true, resends the Loan stored under "BorrowHistoryLoan" via resendLoan. When false,
	// sends the FriendBorrowValueInfo stored under "TLoan" via sendBorrowRequest with friendType.
	if (this.fromLoanHistory) {
	  Loan loan = ValueStore.getInstance().get("BorrowHistoryLoan", Loan.class);
	  FriendActions.resendLoan(this.context, loan);
	} else {
	  FriendBorrowValueInfo info = ValueStore.getInstance().get("TLoan", FriendBorrowValueInfo.class);
	  FriendActions.sendBorrowRequest(this.context, info, this.friendType);
	}
	this.dialog.dismiss();
  }
}
