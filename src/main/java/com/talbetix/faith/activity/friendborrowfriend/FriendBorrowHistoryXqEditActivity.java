/*
 * Edits a loan that still awaits agreement, starting from the Loan the detail screen stored under
 * the ValueStore key "TLoan". processLogic copies its amount, interest, date, period and flags
 * into the inputs, and updateRepaymentView then runs the full recalculation. In that recalculation
 * recalcRate updates the interest, the rate text and the amount received, and recalcInstallments
 * rebuilds the installment grid. The seek bar and toggle listeners call back into these methods.
 * After a confirmation, submitLoan writes the inputs back into that Loan and sends it with
 * operation code 11.
 */
package com.talbetix.faith.activity.friendborrowfriend;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.talbetix.faith.AppFlags;
import com.talbetix.faith.R;
import com.talbetix.faith.activity.BaseActivity;
import com.talbetix.faith.adapter.InstallmentLoanAdapter;
import com.talbetix.faith.app.TalbeTixApplication;
import com.talbetix.faith.bean.TInstallmentLoanInfo;
import com.talbetix.faith.network.bean.ETLoanMember;
import com.talbetix.faith.network.bean.Loan;
import com.talbetix.faith.network.bean.TInstallmentLoan;
import com.talbetix.faith.network.bean.User;
import com.talbetix.faith.network.requestmanagerimpl.Requester;
import com.talbetix.faith.network.requestmanagerinterface.LoanManager;
import com.talbetix.faith.util.DensityUtil;
import com.talbetix.faith.util.LoanCalculator;
import com.talbetix.faith.util.RateConfig;
import com.talbetix.faith.util.ToastUtil;
import com.talbetix.faith.util.ValueStore;
import com.talbetix.faith.view.TalbeTixToggleButton;
import com.talbetix.faith.view.wheelview.WheelDatePicker;

import java.util.ArrayList;

//修改待同意的借款
public class FriendBorrowHistoryXqEditActivity extends BaseActivity {

	Context context;
	Loan loan;
	Integer userTid;
	private User user;
	/**
	 * An index into LoanPeriod.values(); it is replaced by the loan's period on load and mirrored
	 * by the seek bar's progress.
	 */
	int defaultPeriod = 6;//借款周期索引
	boolean interestFixed = false;//是否抵扣利息
	/**
	 * When set, the interest field is disabled and recalcRate overwrites it from the configured
	 * annual rate.
	 */
	boolean useBankRate = false;//是否银行息
	boolean repayByInstallment = false;//是否分期还款
	Dialog dateDialog;
	WheelDatePicker datePicker;
	TextView borrowDateText;
	TalbeTixToggleButton repayToggle;
	private TalbeTixToggleButton discountToggle;
	private EditText moneyInput, rateInput;
	private TextView periodText, ratesText, resultText;
	private SeekBar seekBar;
	private GridView installmentGrid;
	private Button submitButton;
	private InstallmentLoanAdapter installmentAdapter;

	/**
	 * Blank input reads as "0" so that Double.valueOf gets a number: "  " gives "0", while text
	 * that is not a number still throws.
	 */
	private String amount() {
		String amount = moneyInput.getText().toString().trim();
		return amount.length() == 0 ? "0" : amount;
	}

	private String interest() {
		String rate = rateInput.getText().toString().trim();
		return rate.length() == 0 ? "0" : rate;
	}

	void updateRepaymentView(int index) {
		periodText.setText(ETLoanMember.LoanPeriod.values()[index].toString());
		// Indices below 10 count as short periods, for which installment repayment is forced off
		// before recalculating; the flag lives in AppFlags, so other screens see the last value
		// set here.
		AppFlags.shortLoanPeriod = index < 10;
		if (AppFlags.shortLoanPeriod) {
			repayToggle.toggleOff();
			repayByInstallment = false;
		}
		refreshResultAll();
	}

	void refreshResultAll() {
		recalcRate();
		recalcInstallments();
	}

	//计算利息、年利率与实际到账金额
	void recalcRate() {
		// This runs first so that interest() below reads the rate just written.
		if (useBankRate) {
			rateInput.setText(LoanCalculator.getInstance().calcInterestAmount(defaultPeriod,
					RateConfig.getInstance().getAnnualPercentageRate(), amount()));
		}
		ratesText.setText(LoanCalculator.getInstance().calcRatePercent(defaultPeriod, interest(), amount()));
		// Example: amount 1000 and interest 50 with interestFixed give 950, and the int cast drops
		// any fraction, so 999.9 shows as 999.
		double received = Double.valueOf(amount()) - (interestFixed ? Double.valueOf(interest()) : 0);
		resultText.setText(String.valueOf((int) received));
	}

	void recalcInstallments() {
		String amount = amount();
		if (interestFixed) {
			// When the interest is deducted up front the principal loses it, with each side
			// truncated to int first: "1000.8" and "50.5" give "950".
			amount = String.valueOf(Double.valueOf(amount).intValue() - Double.valueOf(interest()).intValue());
		}
		String date = borrowDateText.getText().toString();
		// Installment mode passes the month code worked out from the period label, and the other
		// mode passes the period index; both take the same amount, interest and date text.
		ArrayList<TInstallmentLoan> loans = repayByInstallment
				? DensityUtil.buildMonthlyInstallments(amount, interest(),
						LoanCalculator.getInstance().monthLabelToCode(periodText.getText().toString()), date)
				: DensityUtil.buildInstallments(amount, interest(), date, defaultPeriod);
		ArrayList<TInstallmentLoanInfo> infos = new ArrayList<TInstallmentLoanInfo>();
		for (TInstallmentLoan item : loans) {
			TInstallmentLoanInfo info = new TInstallmentLoanInfo();
			info.tInstallmentLoan = item;
			infos.add(info);
		}
		installmentAdapter.setLoans(infos);
		installmentAdapter.notifyDataSetChanged();
	}

	/**
	 * A change of repay type leaves the rate and the amount received as they are, so only the grid
	 * is rebuilt.
	 */
	void refreshRepayType() {
		recalcInstallments();
	}

	void submitLoan(Integer id) {
		// The amount is stored as typed, only trimmed; onClick opens the confirm dialog only when
		// it parses above 0.
		loan.setMoney(moneyInput.getText().toString().trim());
		loan.setInterest(interest());
		loan.setLoanPeriod(defaultPeriod);
		loan.setExpectBorrowDate(borrowDateText.getText().toString());
		// The type is 0 when the interest parses as zero, as with "0.00", and otherwise 1 if the
		// interest is deducted up front, else 2.
		loan.setInterestType(Double.valueOf(interest()) == 0 ? 0 : interestFixed ? 1 : 2);
		loan.setRepayType(repayByInstallment ? 1 : 0);
		loan.setOperationType(id);
		loan.setYxbToken(user.getYxbToken());
		// The changed loan is sent with the given code, and the reply goes to EditResultListener.
		Requester.createProxyRequester(LoanManager.class, new EditResultListener(this))
				.__yxb_service_android__createAndModifyTLoan(loan);
	}

	private void showDatePicker() {
		dateDialog = new Dialog(context, R.style.DateDialog);
		dateDialog.setContentView(R.layout.friend_borrowing_activity_data);
		dateDialog.show();
		// The picker wraps the dialog's datetime_picker view, so the dialog's content view has to
		// be set before this line.
		datePicker = new WheelDatePicker(dateDialog.findViewById(R.id.datetime_picker));
		datePicker.initDateTimePicker();
		dateDialog.findViewById(R.id.buttonsure).setOnClickListener(new PickerConfirmClickListener(this));
		dateDialog.findViewById(R.id.buttoncancle).setOnClickListener(new DismissPopupClickListener(this));
	}

	private void showSubmitDialog() {
		Dialog dialog = new Dialog(context, R.style.MySelectPhotoDialogStyleBottom);
		View layout = LayoutInflater.from(context).inflate(R.layout.dialog_mine_exit_fw, null);
		((TextView) layout.findViewById(R.id.tv_mine_title)).setText("提示");
		((TextView) layout.findViewById(R.id.tv_title_content)).setText("确认修改借款？");
		Button sure = (Button) layout.findViewById(R.id.bt_loan_sure);
		Button cancel = (Button) layout.findViewById(R.id.bt_loan_cancle);
		sure.setText("确定");
		cancel.setText("取消");
		// Code 11 and the dialog go to ConfirmActionClickListener.
		sure.setOnClickListener(new ConfirmActionClickListener(this, 11, dialog));
		cancel.setOnClickListener(new CloseDialogClickListener(this, dialog));
		dialog.setContentView(layout);
		dialog.show();
	}

	@Override
	protected void loadViewLayout() {
		setContentView(R.layout.friend_borrow_history_xq_edit_activity);
		setTitleBarView(true, "修改借款", false);
		// This must be set before findViewById, which builds the adapter with it, and before any
		// dialog opens.
		context = this;
	}

	@Override
	protected void findViewById() {
		moneyInput = (EditText) findViewById(R.id.et_borrow_money);
		rateInput = (EditText) findViewById(R.id.et_borrow_rate);
		borrowDateText = (TextView) findViewById(R.id.tv_borrow_date);
		periodText = (TextView) findViewById(R.id.tv_borrow_times);
		ratesText = (TextView) findViewById(R.id.tv_borrow_rates);
		resultText = (TextView) findViewById(R.id.tv_borrow_dayuan);
		seekBar = (SeekBar) findViewById(R.id.seekbar1);
		discountToggle = (TalbeTixToggleButton) findViewById(R.id.tb_discount_type);
		repayToggle = (TalbeTixToggleButton) findViewById(R.id.tb_repay_type);
		installmentGrid = (GridView) findViewById(R.id.gv_setup_pic);
		submitButton = (Button) findViewById(R.id.btn_send_friend);
		installmentAdapter = new InstallmentLoanAdapter(context);
	}

	@Override
	protected void processLogic() {
		user = TalbeTixApplication.getInstance().getSessionUser();
		userTid = user.getT_id();
		// Precondition: the detail screen stored the loan under "TLoan" before starting this one.
		loan = ValueStore.getInstance().get("TLoan", Loan.class);
		moneyInput.setText(loan.getMoney());
		rateInput.setText(loan.getInterest());
		borrowDateText.setText(loan.getExpectBorrowDate());
		defaultPeriod = loan.getLoanPeriod();
		useBankRate = loan.getUseBankRate() == 1;
		rateInput.setEnabled(!useBankRate);
		interestFixed = Integer.valueOf(1).equals(loan.getInterestType());
		repayByInstallment = Integer.valueOf(1).equals(loan.getRepayType());
		if (interestFixed) {
			discountToggle.toggleOn();
		}
		if (repayByInstallment) {
			repayToggle.toggleOn();
		}
		// The progress equals the period index; updateRepaymentView then recalculates everything
		// and may switch installment off for a short period.
		seekBar.setProgress(defaultPeriod);
		updateRepaymentView(defaultPeriod);
	}

	@Override
	protected void setListener() {
		seekBar.setOnSeekBarChangeListener(new AmountSeekBarListener(this));
		discountToggle.setOnToggleChanged(new EditToggleChangeListener(this));
		repayToggle.setOnToggleChanged(new InstallmentToggleChangeListener(this));
		installmentGrid.setAdapter(installmentAdapter);
		borrowDateText.setOnClickListener(this);
		submitButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.tv_borrow_date:
			showDatePicker();
			break;
		case R.id.btn_send_friend:
			// A blank amount reads as 0, so it is rejected here along with negative amounts.
			if (Double.valueOf(amount()) <= 0) {
				ToastUtil.showToast(context, "借款金额不能为空！");
			} else {
				showSubmitDialog();
			}
			break;
		default:
			break;
		}
	}

	@Override
	protected void getDataAgain() {
	}
}
