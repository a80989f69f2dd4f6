/*
 * Lets the user borrow from a note passed in the intent. It shows the note's terms, fills the
 * inputs with the note's full money and term, and on confirm checks the entered values before
 * claiming the note. BorrowClaimListener routes the reply to onClaimResult, which builds the
 * payment request from the claim result and the saved money and month fields.
 */
package com.talbetix.faith.activity.tuhao;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.common.util.AnalyticsHelper;
import com.common.util.ViewFinder;
import com.talbetix.faith.R;
import com.talbetix.faith.activity.MiddleBaseActivity;
import com.talbetix.faith.bean.BlankNoteData;
import com.talbetix.faith.network.bean.TResultSet;
import com.talbetix.faith.network.requestmanagerimpl.Requester;
import com.talbetix.faith.network.requestmanagerinterface.AppBlankNoteManager;
import com.talbetix.faith.payment.PayPageHelper;
import com.talbetix.faith.payment.Payment_blankNotePay;
import com.talbetix.faith.util.WebPageLauncher;

/**
 * Borrows from another user's note (extra "BlankNoteData"): an amount up to the note's money and a
 * term up to its months. The note is claimed first; the claim then goes on to the blankNotePay page.
 */
public class TuHaoIouBorrowActivity extends MiddleBaseActivity {
	BlankNoteData blankNote;
	private EditText moneyEdit;
	private EditText monthEdit;
	private TextView borrowButton;
	/**
	 * These hold the last values that were parsed on confirm, because onClaimResult runs later, on
	 * the reply, and must send the amount and term that were checked.
	 */
	private int money;
	private int month;

	@Override
	protected void loadViewLayout() {
		setContentView(R.layout.tuhao_iou_borrow_activity);
		setTitleBarView(true, "借白条", false);
		blankNote = (BlankNoteData) getIntent().getSerializableExtra("BlankNoteData");
	}

	@Override
	protected void findViewById() {
		moneyEdit = (EditText) ViewFinder.find(this, R.id.et_borrow_money);
		monthEdit = (EditText) ViewFinder.find(this, R.id.et_borrow_month);
		borrowButton = (TextView) ViewFinder.find(this, R.id.tv_borrow_confirm);
		((TextView) ViewFinder.find(this, R.id.tv_borrow_name)).setText(blankNote.getNickName() + "");
		((TextView) ViewFinder.find(this, R.id.tv_borrow_money)).setText("白条金额：" + blankNote.getMoney());
		((TextView) ViewFinder.find(this, R.id.tv_rate)).setText("年利率:" + blankNote.getYearRate());
		((TextView) ViewFinder.find(this, R.id.tv_borrow_month)).setText("周期：" + blankNote.getRepaymentMonth() + "个月");
		((TextView) ViewFinder.find(this, R.id.tv_payway)).setText("还款方式：" + (blankNote.getRepaymentType() == 0 ? "全额" : "分期"));
		((TextView) ViewFinder.find(this, R.id.tv_borrow_number)).setText("可借数量：" + blankNote.getBorrowNumber() + "  已借出：" + blankNote.getLoanNumber());
		// The defaults are the note's upper limits, so confirming without edits borrows the whole
		// amount for the full term.
		moneyEdit.setText(noteMoney() + "");
		monthEdit.setText(blankNote.getRepaymentMonth() + "");
	}

	@Override
	protected void setListener() {
		borrowButton.setOnClickListener(this);
	}

	/** The note's money may carry a trailing "元". */
	private int noteMoney() {
		String m = blankNote.getMoney();
		// Example: both "500元" and "500" give 500.
		return Integer.valueOf(m.endsWith("元") ? m.substring(0, m.length() - 1) : m);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		if (v.getId() == R.id.tv_borrow_confirm) {
			String m = moneyEdit.getText().toString().trim();
			String t = monthEdit.getText().toString().trim();
			// The empty checks return before any parsing, so only filled inputs reach
			// Integer.valueOf.
			if (TextUtils.isEmpty(m)) {
				AnalyticsHelper.showToast(mContext, "请输入借款金额");
				return;
			}
			if (TextUtils.isEmpty(t)) {
				AnalyticsHelper.showToast(mContext, "请输入借款期限");
				return;
			}
			// The fields are set before the range checks, so an entry that is refused still
			// overwrites them; only a passing entry reaches the claim.
			money = Integer.valueOf(m);
			month = Integer.valueOf(t);
			// Both bounds are inclusive: with a note of 500 and 12 months, 500 and 12 pass, while
			// 0 or 501 is refused with the range message.
			if (money < 1 || money > noteMoney()) {
				AnalyticsHelper.showToast(mContext, "借款金额需在1到" + noteMoney() + "元之间");
				return;
			}
			if (month < 1 || month > blankNote.getRepaymentMonth()) {
				AnalyticsHelper.showToast(mContext, "借款期限需在1到" + blankNote.getRepaymentMonth() + "个月之间");
				return;
			}
			showProgressDialog();
			// The claim carries only the token and the note id; the chosen amount and term stay on
			// this screen until the reply arrives.
			Requester.createProxyRequester(AppBlankNoteManager.class, new BorrowClaimListener(this))
					.claimNote(user.getYxbToken(), blankNote.getBlankNoteID());
		}
	}

	/** errCode 0 opens the pay page for the new claim (its id in resInteger); otherwise the server's text shows. */
	void onClaimResult(TResultSet result) {
		if (result.getErrCode() == 0) {
			Payment_blankNotePay pay = new Payment_blankNotePay();
			pay.setType("1");
			pay.setNoteDetailId(blankNote.getBlankNoteID() + "");
			pay.setBorrowNumber(result.getResInteger() + "");
			pay.setMoney(money + "");
			pay.setYearRate(blankNote.getYearRate());
			pay.setRepaymentMonth(month + "");
			pay.setRepaymentType(blankNote.getRepaymentType() + "");
			pay.setQici("");
			WebPageLauncher.getInstance(mContext).openUrlWithTitleFlag(PayPageHelper.buildJspUrl(pay), false);
			// The screen closes after handing off to the web pay page, so coming back does not
			// show the borrow form again.
			finish();
		} else {
			AnalyticsHelper.showToast(mContext, result.getErrString() + "");
		}
	}
}
