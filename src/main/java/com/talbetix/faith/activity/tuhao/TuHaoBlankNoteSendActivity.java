/*
 * Collects a new note's fields from four text inputs and a radio button. When the send button is
 * clicked, it checks them in order and builds a CreateBlankNote carrying the user's token. It then
 * shows a progress dialog and sends the note. SendNoteResultListener later closes the dialog and
 * passes the server's reply to onSendResult.
 */
package com.talbetix.faith.activity.tuhao;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.common.util.AnalyticsHelper;
import com.common.util.ViewFinder;
import com.talbetix.faith.R;
import com.talbetix.faith.activity.MiddleBaseActivity;
import com.talbetix.faith.network.bean.CreateBlankNote;
import com.talbetix.faith.network.bean.TResultSet;
import com.talbetix.faith.network.requestmanagerimpl.Requester;
import com.talbetix.faith.network.requestmanagerinterface.AppBlankNoteManager;

/**
 * Publishes a note: money, year rate, months, repayment type (0 全额, 1 分期) and how many users may
 * borrow from it.
 */
public class TuHaoBlankNoteSendActivity extends MiddleBaseActivity {
	private EditText moneyEdit;
	private EditText rateEdit;
	private EditText monthEdit;
	private EditText numberEdit;
	private RadioButton installmentRadio;
	private TextView sendButton;

	@Override
	protected void loadViewLayout() {
		setContentView(R.layout.tuhao_blank_note_send);
		setTitleBarView(true, "发新白条", false);
	}

	@Override
	protected void findViewById() {
		moneyEdit = (EditText) ViewFinder.find(this, R.id.et_note_money);
		rateEdit = (EditText) ViewFinder.find(this, R.id.et_note_rate);
		monthEdit = (EditText) ViewFinder.find(this, R.id.et_note_month);
		numberEdit = (EditText) ViewFinder.find(this, R.id.et_note_number);
		installmentRadio = (RadioButton) ViewFinder.find(this, R.id.rb_note_installment);
		sendButton = (TextView) ViewFinder.find(this, R.id.tv_note_send);
	}

	@Override
	protected void setListener() {
		sendButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// The base handler runs for every click before the send button's id is checked.
		super.onClick(v);
		if (v.getId() == R.id.tv_note_send) {
			// Inputs are trimmed, so text made only of whitespace counts as empty.
			String money = moneyEdit.getText().toString().trim();
			String rate = rateEdit.getText().toString().trim();
			String month = monthEdit.getText().toString().trim();
			String number = numberEdit.getText().toString().trim();
			// Checks run in the order money, rate, months, number, and only the first empty one is
			// reported; a form missing both rate and months shows just the rate message.
			if (TextUtils.isEmpty(money)) {
				AnalyticsHelper.showToast(mContext, "请输入白条金额");
			} else if (TextUtils.isEmpty(rate)) {
				AnalyticsHelper.showToast(mContext, "请输入年利率");
			} else if (TextUtils.isEmpty(month)) {
				AnalyticsHelper.showToast(mContext, "请输入借款期限");
			} else if (TextUtils.isEmpty(number)) {
				AnalyticsHelper.showToast(mContext, "请输入可借数量");
			} else {
				CreateBlankNote note = new CreateBlankNote();
				note.setToken(user.getYxbToken());
				// Money and rate are sent as the trimmed strings, while months and the borrow
				// number are parsed to integers first.
				note.setMoney(money);
				note.setYearRate(rate);
				note.setRepaymentMonth(Integer.valueOf(month));
				// An unchecked installment radio gives type 0, whatever else the form shows.
				note.setRepaymentType(installmentRadio.isChecked() ? 1 : 0);
				note.setBorrowNumber(Integer.valueOf(number));
				// The dialog is shown before the request so it covers the whole round trip; the
				// listener closes it on both outcomes.
				showProgressDialog();
				Requester.createProxyRequester(AppBlankNoteManager.class, new SendNoteResultListener(this))
						.__yxb_android__createBlankNote(note);
			}
		}
	}

	/** errCode 0 closes the screen; either way the server's text shows. */
	void onSendResult(TResultSet result) {
		AnalyticsHelper.showToast(mContext, result.getErrString() + "");
		if (result.getErrCode() == 0) {
			finish();
		}
	}
}
