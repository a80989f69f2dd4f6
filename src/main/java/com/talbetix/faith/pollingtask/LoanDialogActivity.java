/*
 * Shows a loan notice as a dialog-style activity. onCreate reads the LoanBean that showLoanDialog
 * stored as JSON under the pref key "LoanBean", then fills in the text and button labels. onClick
 * either records a cancel in AppFlags or opens the friend-borrow screen chosen by mode. Either
 * button closes the activity, and any touch on the dialog layout closes it through
 * LoanDialogTouchListener.
 */
package com.talbetix.faith.pollingtask;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.talbetix.faith.AppFlags;
import com.talbetix.faith.R;
import com.talbetix.faith.activity.friendborrowfriend.FriendBorrowCenterActivity1;
import com.talbetix.faith.activity.friendborrowfriend.FriendBorrowTalkOrXqActivity;
import com.talbetix.faith.app.TalbeTixApplication;
import com.talbetix.faith.util.PrefsHelper;

public class LoanDialogActivity extends Activity implements
		android.view.View.OnClickListener {
	private TextView titleView;
	private Button cancelButton;
	private Button okButton;
	private LoanBean loanBean;
	private RelativeLayout dialogLayout;

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.bt_loan_cancle: {
			// Both flags are set; showLoanDialog reads loanDialogCanceled to skip showing the same
			// loan id again.
			AppFlags.loanDialogCanceled = true;
			AppFlags.loanDialogDismissed = true;
			finish();
			break;
		}
		case R.id.bt_loan_ok: {
			// Mode "1" opens the borrow center and "2" opens the detail screen with the loan's
			// ids. Any other mode opens nothing, and the dialog just closes.
			if (loanBean.getMode().equals("1")) {
				startActivity(new Intent(this,
						FriendBorrowCenterActivity1.class));
			} else if (loanBean.getMode().equals("2")) {
				Intent intent = new Intent(this,
						FriendBorrowTalkOrXqActivity.class);
				intent.putExtra("isLoaner", loanBean.getIsLoaner());
				intent.putExtra("loanFriendType", loanBean.getLoanFriendType());
				intent.putExtra("loanID", loanBean.getLoanID());
				intent.putExtra("isLoanDialogActivity", true);
				this.startActivityForResult(intent, 0);
			}
			finish();
			break;
		}
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.loan_dialog_activity);
		titleView = (TextView) findViewById(R.id.tv_title_content);
		cancelButton = (Button) findViewById(R.id.bt_loan_cancle);
		okButton = (Button) findViewById(R.id.bt_loan_ok);
		dialogLayout = (RelativeLayout) findViewById(R.id.rl_dialog);

		cancelButton.setOnClickListener(this);
		okButton.setOnClickListener(this);

		String data = PrefsHelper.getStringPref(TalbeTixApplication
				.getInstance().getApplicationContext(), "LoanBean");
		Gson gson1 = new Gson();
		// The stored JSON is the one showLoanDialog wrote just before starting this activity.
		loanBean = gson1.fromJson(data, LoanBean.class);
		titleView.setText(loanBean.getMes());
		String tContent = loanBean.getIsLoaner();
		if (tContent.equals("0")) {
			okButton.setText("去看看");
		} else if (tContent.equals("1")) {
			okButton.setText("帮TA渡过难关");
		}
		cancelButton.setText("稍后再说");

		dialogLayout.setOnTouchListener(new LoanDialogTouchListener(this));
	}

}
