/*
 * Quick-loan screen built on the inherited borrowing form. It keeps its own switches and copies
 * them into the parent's form fields through syncForm before each inherited period change,
 * refresh, display update or recalculation. Loan type and both party ids come from the intent. For
 * type 4 without a user id, the ids come from the contact stored under "AddingContact".
 * openFriendSelect either sends the loan at once for type 4, or stores valueInfo under "TLoan" and
 * opens FriendBorrowActivity2 with borrowType 2.
 */
package com.talbetix.faith.activity.friendborrowfriend;

import android.content.Intent;
import android.view.View;

import com.talbetix.faith.R;
import com.talbetix.faith.activity.friends.FriendBorrowActivity2;
import com.talbetix.faith.app.TalbeTixApplication;
import com.talbetix.faith.bean.FriendListItemInfo;
import com.talbetix.faith.network.bean.User;
import com.talbetix.faith.util.LoanSubmitter;
import com.talbetix.faith.util.ValueStore;

//快速放款：借款表单的放款版
public class FriendQuickingLoanActivity extends FriendBorrowingActivity {

	boolean monthlyRepay = false;//是否分期还款
	boolean repayPrincipalOnly = false;//是否抵扣利息
	boolean percentRate = false;//是否银行息
	int termMonths = 6;//借款周期索引
	private int loanType;
	private int lenderId;
	private int borrowerId;

	//表单的状态随本界面的开关
	private void syncForm() {
		// Each wrapper below calls this first, so the parent's calculation reads this screen's
		// values. For example, termMonths 6 becomes defaultPeriod 6. percentRate is not copied
		// here.
		repayInstallment = monthlyRepay;
		deductInterest = repayPrincipalOnly;
		defaultPeriod = termMonths;
	}

	void setLoanPeriod(int index) {
		syncForm();
		onPeriodSelected(index);
	}

	void refreshLoanPlan() {
		syncForm();
		refreshData();
	}

	void refreshAllViews() {
		syncForm();
		updateAllDisplays();
	}

	void buildInstallmentPlan() {
		syncForm();
		recalculate();
	}

	@Override
	protected void loadViewLayout() {
		super.loadViewLayout();
		setTitleBarView(true, getString(R.string.kuaisu_fangkuan), true);
		loanType = getIntent().getIntExtra("borrowType", 0);
		lenderId = getIntent().getIntExtra("userId", 0);
		borrowerId = getIntent().getIntExtra("friendId", 0);
		// Type 4 without a userId extra takes both ids from the FriendListItemInfo stored under
		// "AddingContact", which must have been put there before this screen opens.
		if (loanType == 4 && lenderId == 0) {
			FriendListItemInfo contact = ValueStore.getInstance().get("AddingContact", FriendListItemInfo.class);
			lenderId = contact.tFriendRelation.getUserId();
			borrowerId = contact.tFriendRelation.getFriendId();
		}
	}

	@Override
	protected void setListener() {
		super.setListener();
		// Runs after super.setListener, so any seek bar listener the parent set is replaced by
		// this screen's.
		seekBar.setOnSeekBarChangeListener(new QuickingSeekBarListener(this));
		discountToggle.setOnToggleChanged(new QuickingToggleListener(this));
		repayToggle.setOnToggleChanged(new QuickingInstallmentToggleListener(this));
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		// Read after the parent has handled the click, so percentRate mirrors the parent's
		// fixedRate as it stands after that click.
		percentRate = fixedRate;
	}

	//放款给指定好友，或选择放款对象
	@Override
	void openFriendSelect() {
		if (loanType == 4) {
			User user = TalbeTixApplication.getInstance().getUserOrLogin(this);
			// With no user, getUserOrLogin returns null and nothing is sent.
			if (user != null) {
				LoanSubmitter.sendFriendLoan(this, valueInfo, user.getYxbToken(), lenderId, borrowerId);
			}
		} else {
			ValueStore.getInstance().put("TLoan", valueInfo);
			Intent intent = new Intent(this, FriendBorrowActivity2.class);
			intent.putExtra("borrowType", 2);
			startActivityForResult(intent, 0);
		}
	}
}
