/*
 * Builds the screen where a user composes a request to borrow money from a friend: amount, start
 * date, loan period, interest mode (custom, bank rate or none), an interest-deduction toggle and
 * an installment toggle. Each input change recomputes the interest, the amount shown as received
 * and an installment schedule, using LoanCalculator and DensityUtil, and the schedule fills a grid
 * through InstallmentLoanAdapter. Amount, period label, date and rates are read back from the
 * widgets' text each time rather than kept in fields, so the visible labels act as shared state.
 * The send button validates the form, fills a FriendBorrowValueInfo and either sends it to the
 * lender directly or passes it on to FriendBorrowActivity2.
 */
package com.talbetix.faith.activity.friendborrowfriend;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;

import com.talbetix.faith.AppFlags;
import com.talbetix.faith.R;
import com.talbetix.faith.activity.BaseActivity;
import com.talbetix.faith.activity.friends.FriendBorrowActivity2;
import com.talbetix.faith.adapter.InstallmentLoanAdapter;
import com.talbetix.faith.bean.FriendBorrowValueInfo;
import com.talbetix.faith.bean.FriendListItemInfo;
import com.talbetix.faith.bean.TInstallmentLoanInfo;
import com.talbetix.faith.network.bean.ETLoanMember;
import com.talbetix.faith.network.bean.TInstallmentLoan;
import com.talbetix.faith.util.DateUtil;
import com.talbetix.faith.util.DensityUtil;
import com.talbetix.faith.util.FriendActions;
import com.talbetix.faith.util.LoanCalculator;
import com.talbetix.faith.util.RateConfig;
import com.talbetix.faith.util.ToastUtil;
import com.talbetix.faith.util.ValueStore;
import com.talbetix.faith.view.TalbeTixToggleButton;
import com.talbetix.faith.view.wheelview.WheelDatePicker;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

//借钱
public class FriendBorrowingActivity extends BaseActivity {

	LinearLayout dateLayout;//日期选择布局
	GridView installmentGrid;//分期选择布局
	RadioButton zdyxRadio;//自定义利息单选按钮
	RadioButton yhxRadio;//银行息选择框
	RadioButton wxRadio;//无息
	TextView rateAmountText;//利息金额显示
	FriendBorrowValueInfo valueInfo;//用户保存借款数据的值类
	Context context;//上下文
	private View datePickerView;//日期选择器布局
	WheelDatePicker datePicker;//日期选择
	Dialog dateDialog;//日期选择dialog
	private ArrayList<TInstallmentLoanInfo> installmentList;//分步借款list
	/**
	 * Read from the "borrowType" intent extra with default 3. The value 5 makes the send button
	 * deliver straight to the lender and relabels it in processLogic.
	 */
	private int borrowType;
	/**
	 * Taken from intent extras with default 0. For borrowType 5, a zero user id is replaced from
	 * the FriendListItemInfo kept in ValueStore.
	 */
	private int userId;
	private int friendId;
	/**
	 * Interest text passed to the schedule builders in recalculate: the custom rate input, or "0"
	 * when there is no interest.
	 */
	private String rateValue;//利息
	private LinearLayout.LayoutParams gridLayoutParams;//分步显示布局参数
	EditText moneyInput;//金额输入
	ImageView dateIcon;//日期选择显示图标
	TextView dateText;//日期文字
	TextView periodText;//借款周期文字
	SeekBar seekBar;//借款时间进度条
	TextView dayText;//天
	TextView weekText;//周
	TextView monthText;//月
	TextView month3Text;//三个月
	TextView month6Text;//六个月
	TextView year1Text;//一年
	EditText rateInput;//自定义利息
	TextView resultAmountText;//结果金额
	TextView resultLeftText;//结果左边文字
	TextView yuanText;//元文字
	TextView ratesText;//年利率文字
	Button sendButton;//发送借款
	TalbeTixToggleButton discountToggle;//是否抵扣利息开关
	TalbeTixToggleButton repayToggle;//还款方式开关
	InstallmentLoanAdapter installmentAdapter;//分步借款adapter
	LinearLayout noRateLayout;//利息布局
	LinearLayout repayDetailLayout;//贷款详情布局
	/**
	 * onRateTypeSelected sets hasInterest and fixedRate together: custom gives true/false, bank
	 * rate gives true/true, and no interest gives false/false. So fixedRate is only true alongside
	 * hasInterest.
	 */
	boolean hasInterest = false;//是否有利息
	boolean fixedRate = false;//是否银行息
	boolean deductInterest = false;//是否抵扣利息
	boolean repayInstallment = false;//是否分期还款
	/**
	 * Lets onWindowFocusChanged create valueInfo only once per activity instance.
	 */
	private boolean windowFocusInitialized = false;
	/**
	 * Makes the four-times-interest warning show at most once. After the first send tap, later
	 * taps skip the check.
	 */
	private boolean firstSend = true;
	/**
	 * The watchers are built with this activity at field initialisation and attached to the inputs
	 * in findViewById.
	 */
	private TextWatcher amountWatcher = new AmountTextWatcher(this);
	private TextWatcher rateWatcher = new RateTextWatcher(this);
	int defaultPeriod = 6;//默认周期
	/**
	 * Index into ETLoanMember.LoanPeriod.values(). It picks the period label and is passed to
	 * DensityUtil.buildInstallments.
	 */
	private Integer periodIndex = 6;//借款周期索引
	/**
	 * Holds "12" until onResume replaces it from RateConfig. It feeds the bank-rate interest and
	 * the four-times threshold on send.
	 */
	private String yearRate = "12";//年利率

	//选择借款周期后重新计算
	void onPeriodSelected(int index) {
		// Stores the index and shows the matching LoanPeriod label. Other methods turn that label
		// back into a term with termLabelToIndex or monthLabelToCode, so the label is how the
		// period reaches them. An index beyond the enum's size throws.
		periodIndex = index;
		periodText.setText(ETLoanMember.LoanPeriod.values()[periodIndex].toString());
		// Indices below 10 set AppFlags.shortLoanPeriod and force the installment toggle off.
		// Apart from that, both branches do the same work: bank rate refreshes through
		// updateRateAndRepay, and other modes rebuild through recalculate.
		if (periodIndex < 10) {
			AppFlags.shortLoanPeriod = true;
			repayToggle.toggleOff();
			if (fixedRate) {
				updateRateAndRepay();
			} else {
				recalculate();
				String amount = moneyInput.getText().toString().trim();
				String rate = rateInput.getText().toString().trim();
				// The interest percentage is recomputed only when both amount and rate text are
				// non-empty, so blank input is not fed to the calculator.
				if (!TextUtils.isEmpty(amount) && !TextUtils.isEmpty(rate)) {
					onBorrowDataChanged();
				}
			}
		} else {
			AppFlags.shortLoanPeriod = false;
			if (fixedRate) {
				updateRateAndRepay();
			} else {
				recalculate();
				String amount = moneyInput.getText().toString().trim();
				String rate = rateInput.getText().toString().trim();
				if (!TextUtils.isEmpty(amount) && !TextUtils.isEmpty(rate)) {
					onBorrowDataChanged();
				}
			}
		}
	}

	private void bindValueInfo(FriendBorrowValueInfo info) {
	}

	//选择利率类型
	private void selectRateButton(RadioButton button) {
		// Clears all three buttons to the normal background, then highlights the one whose id
		// matches. An unknown id leaves all three unselected.
		zdyxRadio.setSelected(false);
		zdyxRadio.setBackgroundResource(R.drawable.friend_borrowing_interst_normal);
		yhxRadio.setBackgroundResource(R.drawable.friend_borrowing_interst_normal);
		yhxRadio.setSelected(false);
		wxRadio.setSelected(false);
		wxRadio.setBackgroundResource(R.drawable.friend_borrowing_interst_normal);
		switch (button.getId()) {
		case R.id.rb_friend_borrowing_interst_zdyx:
			zdyxRadio.setSelected(true);
			zdyxRadio.setBackgroundResource(R.drawable.friend_borrowing_interst_selected);
			break;
		case R.id.rb_friend_borrowing_interst_yhx:
			yhxRadio.setSelected(true);
			yhxRadio.setBackgroundResource(R.drawable.friend_borrowing_interst_selected);
			break;
		case R.id.rb_friend_borrowing_interst_wx:
			wxRadio.setSelected(true);
			wxRadio.setBackgroundResource(R.drawable.friend_borrowing_interst_selected);
			break;

		default:
			break;
		}
	}

	//点击利率标签后 调用计算
	private void onRateTypeSelected(RadioButton button) {
		// Custom mode shows the rate input, hides the computed interest amount and resets the
		// percentage to "0.0%". Bank mode hides the input, shows the computed amount and displays
		// yearRate. No-interest mode hides the whole rate layout.
		switch (button.getId()) {
		case R.id.rb_friend_borrowing_interst_zdyx:
			hasInterest = true;
			fixedRate = false;
			noRateLayout.setVisibility(View.VISIBLE);
			rateAmountText.setVisibility(View.GONE);
			rateInput.setVisibility(View.VISIBLE);
			ratesText.setText("0.0%");
			recalculate();
			onBorrowDataChanged();
			break;
		case R.id.rb_friend_borrowing_interst_yhx:
			hasInterest = true;
			fixedRate = true;
			noRateLayout.setVisibility(View.VISIBLE);
			rateAmountText.setVisibility(View.VISIBLE);
			rateInput.setVisibility(View.GONE);
			ratesText.setText(yearRate + "%");
			// Bank rate goes through updateRateAndRepay, which computes interest from yearRate
			// instead of reading the rate input.
			updateRateAndRepay();
			break;
		case R.id.rb_friend_borrowing_interst_wx:
			noRateLayout.setVisibility(View.GONE);
			hasInterest = false;
			fixedRate = false;
			recalculate();
			onBorrowDataChanged();
			break;
		default:
			break;
		}
	}

	//创建valueInfo
	private void createValueInfo() {
		valueInfo = new FriendBorrowValueInfo();
		bindValueInfo(valueInfo);
	}

	//计算还款情况
	private void calculateRepayment() {

		// valueInfo is dereferenced here, so this needs the instance created on the first window
		// focus change.
		valueInfo.borrowDate = dateText.getText().toString().trim();
		valueInfo.rateMoney = rateInput.getText().toString().trim();

		String amount = moneyInput.getText().toString().trim();
		String period = periodText.getText().toString().trim();
		String rate = rateInput.getText().toString().trim();
		Integer time = LoanCalculator.getInstance().termLabelToIndex(period);
		// A blank rate is treated as "0" for the arithmetic below.
		if (rate.equals("") || rate == null)
			rate = "0";
		//扣利息后金额实际
		String cutedAmount;
		if (!amount.equals("") && amount != null) {
			cutedAmount = amount;
		} else {
			cutedAmount = "0";
		}
		// Example: amount "1000", rate "50", with interest and deduction both on, gives
		// cutedAmount "950". Integer.valueOf throws NumberFormatException on non-integer text such
		// as "10.5".
		if (hasInterest && deductInterest && cutedAmount != null && !cutedAmount.equals("0")) {
			cutedAmount = String.valueOf(Integer.valueOf(cutedAmount) - Integer.valueOf(rate));
		}
		String repayAmount = String.valueOf(Integer.valueOf(cutedAmount));

		//计算还款金额
		if (deductInterest) {
			// With deduction on, an interest not below the amount (e.g. 100 against 100) shows a
			// dialog and clears the rate input. The displayed result then stays cutedAmount.
			if (DateUtil.compareDecimal(amount, rate) <= 0) {
				FriendActions.showFriendTipDialog(context, "利息已经大于借款金额!");
				rateInput.setText("");
			} else {
				// Otherwise the received amount is amount minus rate, e.g. 1000 − 50 = 950, and
				// the label says only principal is repaid.
				repayAmount = String.valueOf(Integer.valueOf(amount) - Integer.valueOf(rate));
				if (!fixedRate) {
					if (hasInterest && !rate.equals("0")) {
						LoanCalculator.getInstance().calcRateText(time, rate, cutedAmount);
					}
				}
				yuanText.setText("元,还款时只还本金");
			}
		} else {
			// Without deduction the full amount is shown as received, and the label says principal
			// plus interest is repaid.
			if (!fixedRate) {
				if (hasInterest && !rate.equals("0")) {
					LoanCalculator.getInstance().calcRateText(time, rate, cutedAmount);
				}
			}
			yuanText.setText("元,还款时还本金与利息");
		}
		resultLeftText.setText("您收到的对方打款为:");
		resultAmountText.setText(repayAmount);
		resultAmountText.setTextColor(getResources().getColor(R.color.blue_light));

		// Ends by rebuilding the installment schedule.
		recalculate();

	}

	//打开好友选择界面
	void openFriendSelect() {
		// Type 5 sends the request to the lender at once, with the ids resolved below.
		if (borrowType == 5) {
			FriendListItemInfo listItemInfo =
					ValueStore.getInstance().get("FriendListItemInfo", FriendListItemInfo.class);
			if (userId == 0 && listItemInfo != null) {
				userId = listItemInfo.tFriendRelation.getUserId();
				friendId = listItemInfo.tFriendRelation.getFriendId();
			}
			FriendActions.sendBorrowRequestToLender(context, valueInfo, userId, friendId, 1);
		} else {
			// Any other type stores valueInfo under "TLoan" for FriendBorrowActivity2. That screen
			// is started with borrowType 3 and request code 0, and its result is handled in
			// onActivityResult.
			ValueStore.getInstance().put("TLoan", valueInfo);
			Intent intent = new Intent(this, FriendBorrowActivity2.class);
			intent.putExtra("borrowType", 3);
			startActivityForResult(intent, 0);
		}
	}

	//更新利息金额
	private void updateRateAmount() {
		// Bank-rate interest comes from calcInterestAmount(term index, yearRate, amount). With an
		// empty amount this shows a toast and leaves the text as it was.
		if (checkAmountNotEmpty()) {
			String amount = moneyInput.getText().toString().trim();
			String period = periodText.getText().toString().trim();
			Integer time = LoanCalculator.getInstance().termLabelToIndex(period);
			String rateResult = LoanCalculator.getInstance().calcInterestAmount(time, yearRate, amount);
			rateAmountText.setText(rateResult);
		}
	}

	//更新还款金额
	private void updateRepayDisplay() {
		// Reads the interest from rateAmountText, so updateRateAmount must run first, as
		// updateRateAndRepay arranges. Example: amount 1000, interest 10, deduction on shows 990.
		if (checkAmountNotEmpty()) {
			String amount = moneyInput.getText().toString().trim();
			String rateText = rateAmountText.getText().toString().trim();
			String repayAmount = String.valueOf(Integer.valueOf(amount));
			resultLeftText.setText("您收到的对方打款为:");
			if (deductInterest) {
				repayAmount = String.valueOf(Integer.valueOf(amount) - Integer.valueOf(rateText));
				yuanText.setText("元,还款时只还本金");
			} else {
				yuanText.setText("元,还款时还本金与利息");
			}
			resultAmountText.setText(repayAmount);
			resultAmountText.setTextColor(getResources().getColor(R.color.blue_light));
		}
	}

	//更新分步借款金额
	private void updateInstallmentList() {
		// Bank-rate schedule: interest is recomputed from yearRate and, when deduction is on,
		// subtracted from the principal before the schedule is built.
		if (checkAmountNotEmpty()) {
			String amount = moneyInput.getText().toString().trim();
			String period = periodText.getText().toString().trim();
			Integer time = LoanCalculator.getInstance().termLabelToIndex(period);
			String rateResult = LoanCalculator.getInstance().calcInterestAmount(time, yearRate, amount);
			String month = periodText.getText().toString();
			Integer monthResult = LoanCalculator.getInstance().monthLabelToCode(month);
			String date = dateText.getText().toString();
			ArrayList<TInstallmentLoan> loans = new ArrayList<TInstallmentLoan>();
			if (deductInterest) {
				amount = String.valueOf(Integer.valueOf(amount) - Integer.valueOf(rateResult));
			}
			// With the installment toggle off the schedule is built from periodIndex. With it on,
			// a monthly schedule is built from the month code.
			if (!repayInstallment) {
				loans = DensityUtil.buildInstallments(amount, rateResult, date, periodIndex);
			} else {
				loans = DensityUtil.buildMonthlyInstallments(amount, rateResult, monthResult, date);
			}

			//使分步显示扩展或压缩
			gridLayoutParams = (LinearLayout.LayoutParams) installmentGrid.getLayoutParams();
			// Rounds the month code up to 3, 6, 9 or 12 and sizes the grid at 70 pixels per unit.
			// For example, code 5 becomes 6, giving a height of 420. Codes outside 1–12 are used
			// unchanged.
			switch (monthResult) {
			case 1:
			case 2:
			case 3:
				monthResult = 3;
				break;
			case 4:
			case 5:
			case 6:
				monthResult = 6;
				break;
			case 7:
			case 8:
			case 9:
				monthResult = 9;
				break;
			case 10:
			case 11:
			case 12:
				monthResult = 12;
				break;
			default:
				break;
			}
			gridLayoutParams.height = monthResult * 70;
			installmentGrid.setLayoutParams(gridLayoutParams);
			//设置值
			installmentList = new ArrayList<TInstallmentLoanInfo>();
			if (installmentList != null) {
				installmentList.clear();
			}
			for (TInstallmentLoan tInstallmentLoan : loans) {
				TInstallmentLoanInfo loan = new TInstallmentLoanInfo();
				loan.tInstallmentLoan = tInstallmentLoan;
				installmentList.add(loan);

			}
			installmentAdapter.setLoans(installmentList);
			installmentAdapter.notifyDataSetChanged();

		}
		// Marks the form modified even when the amount check failed.
		setModified(true);
	}

	//更新利息、还款与分步借款
	final void updateRateAndRepay() {
		// Order matters: the interest amount must be set before the repay display reads it back.
		updateRateAmount();
		updateAllDisplays();
	}

	//更新还款与分步借款
	final void updateAllDisplays() {
		updateRepayDisplay();
		updateInstallmentList();
	}

	//更新分步借款
	private void refreshInstallments() {
		// Used by refreshData in bank-rate mode.
		updateInstallmentList();
	}

	//确认不为空
	final boolean checkAmountNotEmpty() {
		// Each failure shows a toast, so updateRateAndRepay with an empty amount can show up to
		// three, one per called method.
		String amountString = moneyInput.getText().toString().trim();
		if (TextUtils.isEmpty(amountString)) {
			ToastUtil.showToast(context, "借款金额不能为空！");
			return false;
		}
		return true;
	}

	//显示日期选择
	private void showDatePicker() {
		// A new dialog and WheelDatePicker are built on each open. The confirm and cancel
		// listeners receive this activity.
		dateDialog = new Dialog(context, R.style.DateDialog);
		dateDialog.setContentView(R.layout.friend_borrowing_activity_data);
		dateDialog.show();
		Button sure_button = (Button) dateDialog.findViewById(R.id.buttonsure);
		Button cancle_button = (Button) dateDialog.findViewById(R.id.buttoncancle);
		datePickerView = dateDialog.findViewById(R.id.datetime_picker);
		datePicker = new WheelDatePicker(datePickerView);
		datePicker.initDateTimePicker();
		sure_button.setOnClickListener(new ApplyTextClickListener(this));
		cancle_button.setOnClickListener(new DismissClickListener(this));
	}

	//验证输入
	final boolean validateInput() {
		// The amount must be non-empty and within the 1000000 cap. An over-cap amount is reset to
		// the cap, which fires the amount watcher, and validation still fails.
		String amountString = moneyInput.getText().toString().trim();

		if (TextUtils.isEmpty(amountString)) {
			ToastUtil.showTip(context, "借款金额不能为空。");
			return false;
		} else if (DateUtil.compareDecimal("1000000", amountString) < 0) {
			ToastUtil.showTip(context, "借款金额限制为1000000之内。");
			moneyInput.setText("1000000");
			return false;
		}
		// Only custom interest is checked: the rate must be non-empty and must not exceed the
		// amount. Equal values pass here, while calculateRepayment's deduction check rejects them.
		if (hasInterest && !fixedRate) {
			String interestString = rateInput.getText().toString().trim();
			if (TextUtils.isEmpty(interestString)) {
				ToastUtil.showTip(context, "自定义息最少为1.");
				return false;
			} else if (!TextUtils.isEmpty(interestString) && DateUtil.compareDecimal(amountString, interestString) < 0) {
				ToastUtil.showTip(context, "利息不能超过借款金额。");
				return false;
			}
		}
		return true;
	}



	/**
	 * Bank rate rebuilds through the yearRate-based schedule, and other modes through recalculate.
	 */
	protected void refreshData() {
		if (fixedRate) {
			refreshInstallments();
		} else {
			recalculate();
		}
	}

	/**
	 * Calls validateInput up to three times, and each failing call can show its own tip. Custom
	 * interest subtracts the typed rate from the principal when deduction is on. Bank rate
	 * subtracts the yearRate-based interest.
	 */
	protected void recalculate() {
		if (validateInput()) {
			String amount = moneyInput.getText().toString().trim();
			String month = periodText.getText().toString();
			Integer monthResult = LoanCalculator.getInstance().monthLabelToCode(month);
			String date = dateText.getText().toString();
			if (hasInterest && !fixedRate) {
				rateValue = rateInput.getText().toString().trim();
				if (validateInput() && deductInterest) {
					amount = String.valueOf(Integer.valueOf(amount) - Integer.valueOf(rateValue));
				}
			} else if (hasInterest && fixedRate) {
				if (validateInput()) {
					Integer time = LoanCalculator.getInstance().termLabelToIndex(month);

					String rate = LoanCalculator.getInstance().calcInterestAmount(time, yearRate, amount);

					if (deductInterest) {
						amount = String.valueOf(Integer.valueOf(amount) - Integer.valueOf(rate));
					}

				}
			} else {
				// With no interest the schedule receives "0" as its interest.
				rateValue = "0";
			}

			// Uses the same builder choice and grid sizing as updateInstallmentList.
			ArrayList<TInstallmentLoan> loans = new ArrayList<TInstallmentLoan>();
			if (!repayInstallment) {
				loans = DensityUtil.buildInstallments(amount, rateValue, date, periodIndex);
			} else {
				loans = DensityUtil.buildMonthlyInstallments(amount, rateValue, monthResult, date);
			}

			gridLayoutParams = (LinearLayout.LayoutParams) installmentGrid.getLayoutParams();
			switch (monthResult) {
			case 1:
			case 2:
			case 3:
				monthResult = 3;
				break;
			case 4:
			case 5:
			case 6:
				monthResult = 6;
				break;
			case 7:
			case 8:
			case 9:
				monthResult = 9;
				break;
			case 10:
			case 11:
			case 12:
				monthResult = 12;
				break;
			default:
				break;
			}
			gridLayoutParams.height = monthResult * 70;
			installmentGrid.setLayoutParams(gridLayoutParams);

			installmentList = new ArrayList<TInstallmentLoanInfo>();
			for (TInstallmentLoan tInstallmentLoan : loans) {
				TInstallmentLoanInfo loan = new TInstallmentLoanInfo();
				loan.tInstallmentLoan = tInstallmentLoan;
				installmentList.add(loan);

			}
			installmentAdapter.setLoans(installmentList);
			installmentAdapter.notifyDataSetChanged();
			// Unlike updateInstallmentList, this marks the form modified only when validation
			// passed.
			setModified(true);
		}
	}

	/**
	 * Stores the amount in valueInfo, so valueInfo must already exist. An empty amount only shows
	 * a toast. No-interest mode only marks the form modified.
	 */
	protected void onBorrowDataChanged() {
		valueInfo.borrowMoney = moneyInput.getText().toString().trim();
		String amount = moneyInput.getText().toString().trim();
		String period = periodText.getText().toString().trim();
		Integer time = LoanCalculator.getInstance().termLabelToIndex(period);
		if (TextUtils.isEmpty(valueInfo.borrowMoney)) {
			ToastUtil.showToast(context, "借款金额不能为空！");
		} else if (fixedRate && hasInterest) {
			// In bank mode the computed interest is written into the hidden rate input, where
			// calculateRepayment reads it as the rate. That setText also fires rateWatcher.
			ratesText.setText(yearRate + "%");
			String monthRate = LoanCalculator.getInstance().calcInterestAmount(time, yearRate, amount);
			rateInput.setText(monthRate);
			calculateRepayment();
		} else {
			if (!fixedRate && hasInterest) {

				String rate = rateInput.getText().toString().trim();
				if (rate.equals("") || rate == null)
					rate = "0";
				// Custom mode turns the typed interest into a percentage label via calcRatePercent
				// before computing the repayment.
				String yearResult = LoanCalculator.getInstance().calcRatePercent(time, rate, amount);
				ratesText.setText(yearResult);
				calculateRepayment();
			}
			setModified(true);
		}
	}

	/**
	 * Snapshot of the form for sending. rateMoney comes from the computed label in bank mode and
	 * from the input otherwise, with blank becoming "0". The type codes come from valueInfo's own
	 * helpers, and loanType is always 1.
	 */
	protected FriendBorrowValueInfo buildValueInfo() {
		valueInfo.borrowMoney = moneyInput.getText().toString().trim();
		valueInfo.borrowDate = dateText.getText().toString();

		String timeString = periodText.getText().toString().trim();
		valueInfo.borrowTime = LoanCalculator.getInstance().termLabelToIndex(timeString);
		valueInfo.rates = ratesText.getText().toString().trim();
		if (fixedRate) {
			valueInfo.rateMoney = rateAmountText.getText().toString().trim();
		} else {
			valueInfo.rateMoney = rateInput.getText().toString().trim();
		}
		if (TextUtils.isEmpty(valueInfo.rateMoney)) {
			valueInfo.rateMoney = "0";
		}
		valueInfo.rateTyp = valueInfo.getInterestTypeValue(deductInterest, hasInterest);
		valueInfo.repayType = valueInfo.getBorrowTypeValue(repayInstallment);
		valueInfo.userBankRate = valueInfo.getInterestYXHTypeValue(hasInterest, fixedRate);
		valueInfo.loanType = 1;
		return valueInfo;
	}

	@Override
	protected void findViewById() {
		// Binds every view, sets today's date as yyyy-MM-dd and the period label to "一周", and
		// applies the initial flags. Because hasInterest starts false, no-interest is preselected.
		dateLayout = (LinearLayout) findViewById(R.id.ll_borrow_date);// 日期选择框布局
		dateLayout.setVisibility(View.VISIBLE);
		sendButton = (Button) findViewById(R.id.btn_send_friend);// 分享借款
		moneyInput = (EditText) findViewById(R.id.et_borrow_money);// 钱数目
		dateIcon = (ImageView) findViewById(R.id.iv_borrow_data_blue_icon);// 日期 图标
		dateText = (TextView) findViewById(R.id.tv_borrow_date);// 日期内容
		periodText = (TextView) findViewById(R.id.tv_borrow_times);// 借款周期
		seekBar = (SeekBar) findViewById(R.id.seekbar1);// 借款期限滑块
		dayText = (TextView) findViewById(R.id.tv_day1);// 天
		weekText = (TextView) findViewById(R.id.tv_week1);// 周
		monthText = (TextView) findViewById(R.id.tv_month1);// 月
		month3Text = (TextView) findViewById(R.id.tv_month3);// 3个月
		month6Text = (TextView) findViewById(R.id.tv_month6);// 6个月
		year1Text = (TextView) findViewById(R.id.tv_year1);// 1年
		rateInput = (EditText) findViewById(R.id.et_borrow_rate);// 输入利率
		resultAmountText = (TextView) findViewById(R.id.tv_borrow_dayuan);// 还款金额
		resultLeftText = (TextView) findViewById(R.id.tv_borrow_dayuan_left);// 还款金额左侧文字
		yuanText = (TextView) findViewById(R.id.tv_borrow_yuan);// 实际打款后面文字
		ratesText = (TextView) findViewById(R.id.tv_borrow_rates);// 年利率

		zdyxRadio = (RadioButton) findViewById(R.id.rb_friend_borrowing_interst_zdyx);// 选择自定义息
		yhxRadio = (RadioButton) findViewById(R.id.rb_friend_borrowing_interst_yhx);// 选择银行息
		wxRadio = (RadioButton) findViewById(R.id.rb_friend_borrowing_interst_wx);// 选择无息

		discountToggle = (TalbeTixToggleButton) findViewById(R.id.tb_discount_type);// 代扣息
		repayToggle = (TalbeTixToggleButton) findViewById(R.id.tb_repay_type);// 分期还款

		noRateLayout = (LinearLayout) findViewById(R.id.ll_no_rate);// 无息布局
		repayDetailLayout = (LinearLayout) findViewById(R.id.rl_repay_xq);// 还款详情布局
		installmentGrid = (GridView) findViewById(R.id.gv_setup_pic);// 分期
		rateAmountText = (TextView) findViewById(R.id.tv_borrow_rate);// 利息

		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
		String today = format.format(new Date());// 当前及时日期
		dateText.setText(today);

		repayDetailLayout.setVisibility(View.VISIBLE);// 设置为显示

		// Watchers are attached only after the views they touch are bound.
		rateInput.addTextChangedListener(rateWatcher);
		moneyInput.addTextChangedListener(amountWatcher);
		periodText.setText("一周");
		if (!hasInterest) {
			noRateLayout.setVisibility(View.GONE);
			repayToggle.toggleOff();
			selectRateButton(wxRadio);
		}
		if (deductInterest) {
			discountToggle.toggleOn();
		} else {
			discountToggle.toggleOff();
			resultLeftText.setText("您收到的对方打款为:");
			yuanText.setText("元,还款时还本金与利息");
		}
		// Set true to match the initial short period shown.
		AppFlags.shortLoanPeriod = true;
		discountToggle.setOnToggleChanged(new ToggleListener(this));
		repayToggle.setOnToggleChanged(new InstallmentToggleListener(this));
	}

	



	@Override
	protected void loadViewLayout() {
		// Sets the layout and title, keeps the context, creates the adapter and reads the intent
		// extras that openFriendSelect uses later.
		setContentView(R.layout.friend_borrowing_activity);

		setTitleBarView(true, "发起借款", true);
		context = this;
		installmentAdapter = new InstallmentLoanAdapter(context);
		borrowType = getIntent().getIntExtra("borrowType", 3);
		userId=getIntent().getIntExtra("userId", 0);
		friendId=getIntent().getIntExtra("friendId", 0);
	}

	@Override
	protected void getDataAgain() {
	}

	

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Result code 100 from the next screen closes this one with result 0. The request code is
		// not checked.
		switch (resultCode) {
		case 100:
			setResult(0);
			finish();
			break;

		default:
			break;
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);

		switch (v.getId()) {
		case R.id.rb_friend_borrowing_interst_zdyx:
			selectRateButton(zdyxRadio);
			rateInput.setEnabled(true);

			onRateTypeSelected(zdyxRadio);
			break;
		case R.id.rb_friend_borrowing_interst_yhx:
			rateInput.setEnabled(false);
			selectRateButton(yhxRadio);
			onRateTypeSelected(yhxRadio);
			break;
		case R.id.rb_friend_borrowing_interst_wx:
			rateInput.setEnabled(false);
			selectRateButton(wxRadio);
			onRateTypeSelected(wxRadio);
			break;
		case R.id.iv_borrow_data_blue_icon:
			showDatePicker();
			break;

		case R.id.btn_send_friend:
			// valueInfo is rebuilt before validation, so it reflects the form even when validation
			// then fails.
			valueInfo = buildValueInfo();
			if (validateInput()) {
				if (hasInterest && !fixedRate) {
					if (firstSend) {
						valueInfo.borrowDate = dateText.getText().toString().trim();
						valueInfo.rateMoney = rateInput.getText().toString().trim();

						String amount = moneyInput.getText().toString().trim();
						String period = periodText.getText().toString().trim();
						String rate = rateInput.getText().toString().trim();
						Integer time = LoanCalculator.getInstance().termLabelToIndex(period);
						String result = rate;
						if (!rate.equals("0")) {
							result = LoanCalculator.getInstance().calcRateText(time, rate, amount);

						}

						// The threshold is four times the annual rate: with yearRate "12" it is
						// 48. Only custom interest is checked, and Double.valueOf throws if the
						// computed text is not numeric.
						if (Double.valueOf(result) >= Double.valueOf(yearRate) * 4) {
							// firstSend is cleared on both branches, so after the warning a second
							// tap sends without rechecking.
							firstSend = false;
							FriendActions.showFriendTipDialog(context, "您的利息已超过法律规定四倍，利息金额不受法律保护");
						} else {
							firstSend = false;
							openFriendSelect();
						}
					} else {
						openFriendSelect();
					}

				} else {
					openFriendSelect();
				}
			}

			break;
		default:
			break;
		}
	}

	@Override
	protected void onResume() {
		// yearRate is refreshed from RateConfig on every resume, so bank-rate figures use the
		// latest configured rate.
		yearRate = RateConfig.getInstance().getAnnualPercentageRate();
		super.onResume();
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		// The body runs once, because it sets the flag it loops on. valueInfo therefore exists
		// only after the first focus change.
		while (!windowFocusInitialized) {
			createValueInfo();
			windowFocusInitialized = true;
		}

	}

	@Override
	protected void processLogic() {
		// For type 5 the button is relabelled, matching the direct-send branch in
		// openFriendSelect.
		if (borrowType == 5) {
			sendButton.setText("借款");
		}
	}

	@Override
	protected void setListener() {
		// The activity handles clicks for the date icon, send button and rate buttons through
		// onClick, and the grid gets its adapter here.
		dateIcon.setOnClickListener(this);
		seekBar.setOnSeekBarChangeListener(new SeekBarListener(this));
		sendButton.setOnClickListener(this);
		zdyxRadio.setOnClickListener(this);
		yhxRadio.setOnClickListener(this);
		wxRadio.setOnClickListener(this);
		installmentGrid.setAdapter(installmentAdapter);
	}

}
