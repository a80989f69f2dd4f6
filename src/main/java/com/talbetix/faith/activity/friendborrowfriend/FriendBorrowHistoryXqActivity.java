/*
 * Shows one friend loan to the session user and offers the actions its status allows. processLogic
 * requests the detail for the intent's loanID and loanFriendType, and onLoanLoaded fills the
 * views, rebuilds the installment grid and picks action codes for the two buttons from the status
 * and the user's role. A tap goes through runAction: code 0 opens the edit screen, -1 opens the
 * payment screen, and other codes open a confirm dialog. Child screens get their data through
 * ValueStore, and their results either reload the detail or, on 100, close this screen.
 */
package com.talbetix.faith.activity.friendborrowfriend;

import android.app.Dialog;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.talbetix.faith.R;
import com.talbetix.faith.activity.BaseActivity;
import com.talbetix.faith.adapter.InstallmentLoanAdapter;
import com.talbetix.faith.app.TalbeTixApplication;
import com.talbetix.faith.bean.TInstallmentLoanInfo;
import com.talbetix.faith.network.bean.CgLoan;
import com.talbetix.faith.network.bean.ETLoanMember;
import com.talbetix.faith.network.bean.Loan;
import com.talbetix.faith.network.bean.OpLoan;
import com.talbetix.faith.network.bean.TInstallmentLoan;
import com.talbetix.faith.network.bean.User;
import com.talbetix.faith.network.requestmanagerimpl.Requester;
import com.talbetix.faith.network.requestmanagerinterface.LoanManager;
import com.talbetix.faith.util.LoanCalculator;
import com.talbetix.faith.util.ToastUtil;
import com.talbetix.faith.util.ValueStore;
import com.talbetix.faith.view.TalbeTixToggleButton;
import com.talbetix.faith.view.pullableview.PullToRefreshLayout;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

//借款详情及操作（同意、拒绝、取消、打款、还款、延期、修改）
public class FriendBorrowHistoryXqActivity extends BaseActivity implements PullToRefreshLayout.OnRefreshListener {

	/**
	 * The latest detail with errCode 0; it stays null until one arrives, and showAction,
	 * openPayPage, chargeLoan and loanDelayed all read it.
	 */
	Loan loan;
	/**
	 * The session user's id; when it equals loan.getBorrowerId() the user is the borrower, which
	 * changes labels and actions throughout.
	 */
	Integer userId;
	Integer loanId;
	/**
	 * Taken from the intent extra with default 1, and sent with every detail request and on each
	 * OpLoan.
	 */
	int loanFriendType;
	User user;
	Integer operationType;
	String repayPeriodsText;
	PullToRefreshLayout refreshLayout;
	boolean repayFlag = false;//是否分期还款
	TalbeTixToggleButton repayToggle;
	boolean interestFlag = false;//是否抵扣利息
	TalbeTixToggleButton discountToggle;
	/**
	 * The wrapper list given to the adapter; it is cleared and refilled from
	 * loan.getInstallmentList() on every successful load, so its order follows the server's list.
	 */
	ArrayList<TInstallmentLoanInfo> installmentInfos = new ArrayList<TInstallmentLoanInfo>();
	/**
	 * openPayPage reads selectedPeriods and repaidPeriods in step by index, so entry i of
	 * repaidPeriods must be the amount for period i of selectedPeriods and must parse as a
	 * BigDecimal.
	 */
	List<Integer> selectedPeriods = new ArrayList<Integer>();
	List<String> repaidPeriods = new ArrayList<String>();
	InstallmentLoanAdapter installmentAdapter;
	private TextView statusText, nameText, moneyText, rateText, dateText, periodText;
	private GridView installmentGrid;
	private Button leftButton, rightButton, delayButton;
	/**
	 * A null code hides the button; codes other than 0 and -1 are operation codes confirmed
	 * through a dialog, for example 12 cancel, 21 agree and 22 reject.
	 */
	private Integer leftAction, rightAction;//按钮对应的操作，0为修改，-1为支付

	/**
	 * The request takes loanId, then userId, then type, and its reply goes to a
	 * HistoryLoanListener bound to this activity.
	 */
	void loadLoanDetail(Integer userId, Integer loanId, int type) {
		Requester.createProxyRequester(LoanManager.class, new HistoryLoanListener(this))
				.getTLoanDetailNew(loanId, userId, type);
	}

	void onLoanLoaded(Loan loan) {
		// On a nonzero errCode only the message is shown, and the fields, grid and buttons keep
		// the state of the previous load.
		if (loan.getErrCode() != 0) {
			ToastUtil.showMessage(mContext, loan.getErrString());
			return;
		}
		this.loan = loan;
		boolean borrower = userId.equals(loan.getBorrowerId());
		nameText.setText(loan.getFriendRealname());
		moneyText.setText(LoanCalculator.getInstance().formatMoney(loan.getMoney()));
		rateText.setText(LoanCalculator.getInstance().formatMoney(loan.getInterest()));
		dateText.setText(loan.getExpectBorrowDate());
		// loanPeriod is used as an index into LoanPeriod.values(), so it must lie within that
		// enum's range.
		periodText.setText(ETLoanMember.LoanPeriod.values()[loan.getLoanPeriod()].toString());
		// Only the value 1 counts as on for both flags; null or any other value leaves them false.
		interestFlag = Integer.valueOf(1).equals(loan.getInterestType());
		repayFlag = Integer.valueOf(1).equals(loan.getRepayType());
		discountToggle.toggle();
		repayToggle.toggle();

		installmentInfos.clear();
		selectedPeriods.clear();
		repaidPeriods.clear();
		// The adapter's checked states are reached through the class, not this instance, so they
		// are cleared here along with the selection lists to stop checks from an earlier load
		// carrying over.
		InstallmentLoanAdapter.getCheckedStates().clear();
		if (loan.getInstallmentList() != null) {
			for (TInstallmentLoan item : loan.getInstallmentList()) {
				TInstallmentLoanInfo info = new TInstallmentLoanInfo();
				info.tInstallmentLoan = item;
				installmentInfos.add(info);
			}
		}
		installmentAdapter.setLoans(installmentInfos);
		installmentAdapter.notifyDataSetChanged();

		String status = null;
		leftAction = null;
		rightAction = null;
		boolean delay = false;
		// The roles swap between 100 and 200: at 100 the borrower may edit (0) or cancel (12) and
		// the lender may reject (22) or agree (21), while at 200 the borrower gets reject and
		// agree and the lender only cancel. At 300 the lender pays, at 400 the borrower repays and
		// may delay, and 350 gives the borrower 26 while 600 gives the lender 33. Closed states
		// and unknown codes show no buttons.
		switch (loan.getStatus()) {
		case 100:
			status = borrower ? "待对方同意" : "待同意";
			leftAction = borrower ? 0 : 22;
			rightAction = borrower ? 12 : 21;
			break;
		case 200:
			status = borrower ? "待同意" : "待对方同意";
			leftAction = borrower ? 22 : null;
			rightAction = borrower ? 21 : 12;
			break;
		case 300:
			status = borrower ? "待对方打款" : "待打款";
			rightAction = borrower ? null : -1;
			break;
		case 350:
			status = borrower ? "待确认" : "待对方确认";
			rightAction = borrower ? 26 : null;
			break;
		case 400:
			status = borrower ? "待还款" : "待对方还款";
			rightAction = borrower ? -1 : null;
			delay = borrower;
			break;
		case 600:
			status = borrower ? "待对方确认" : "待确认";
			rightAction = borrower ? null : 33;
			break;
		case 700:
			status = "还款成功";
			break;
		case 800:
			status = "已取消";
			break;
		case 810:
		case 830:
			status = borrower ? "被拒绝" : "已拒绝";
			break;
		case 820:
		case 840:
			status = "已关闭";
			break;
		default:
			break;
		}
		statusText.setText(status);
		showAction(leftButton, leftAction);
		showAction(rightButton, rightAction);
		delayButton.setVisibility(delay ? View.VISIBLE : View.GONE);
	}

	/**
	 * The label follows the code: -1 reads as repay for the borrower and as pay out for the
	 * lender, and 26, 33 or any unlisted code reads as confirm.
	 */
	private void showAction(Button button, Integer action) {
		if (action == null) {
			button.setVisibility(View.GONE);
			return;
		}
		button.setVisibility(View.VISIBLE);
		switch (action) {
		case 0:
			button.setText("修改");
			break;
		case -1:
			button.setText(userId.equals(loan.getBorrowerId()) ? "还款" : "打款");
			break;
		case 12:
			button.setText("取消借款");
			break;
		case 21:
			button.setText("同意");
			break;
		case 22:
			button.setText("拒绝");
			break;
		default:
			button.setText("确认");
			break;
		}
	}

	//执行按钮对应的操作
	private void runAction(Integer action) {
		// action must be non-null, because comparing it with 0 unboxes it; showAction hides
		// buttons whose code is null, so those buttons take no clicks.
		if (action == 0) {
			// The edit screen reads this loan back under the same "TLoan" key, and request code 0
			// brings its result back here.
			ValueStore.getInstance().put("TLoan", loan);
			startActivityForResult(new Intent(this, FriendBorrowHistoryXqEditActivity.class), 0);
		} else if (action == -1) {
			openPayPage();
		} else {
			// The prompt repeats the tapped button's label after 确认, and the code is matched
			// against leftAction to tell which button was tapped.
			showConfirmDialog(action, "确认" + ((Button) (action.equals(leftAction) ? leftButton : rightButton)).getText() + "？");
		}
	}

	/**
	 * The confirm button passes the action code and the dialog to StatusActionClickListener, and
	 * the cancel button goes to CancelDialogClickListener.
	 */
	private void showConfirmDialog(Integer action, String content) {
		Dialog dialog = new Dialog(mContext, R.style.MySelectPhotoDialogStyleBottom);
		View layout = LayoutInflater.from(mContext).inflate(R.layout.dialog_mine_exit_fw, null);
		((TextView) layout.findViewById(R.id.tv_mine_title)).setText("提示");
		((TextView) layout.findViewById(R.id.tv_title_content)).setText(content);
		Button sure = (Button) layout.findViewById(R.id.bt_loan_sure);
		Button cancel = (Button) layout.findViewById(R.id.bt_loan_cancle);
		sure.setText("确定");
		cancel.setText("取消");
		sure.setOnClickListener(new StatusActionClickListener(this, action, dialog));
		cancel.setOnClickListener(new CancelDialogClickListener(this, dialog));
		dialog.setContentView(layout);
		dialog.show();
	}

	private void showDelayDialog() {
		Dialog dialog = new Dialog(mContext, R.style.MySelectPhotoDialogStyleBottom);
		View layout = LayoutInflater.from(mContext).inflate(R.layout.friend_borrow_history_xq_delay_activity, null);
		EditText input = (EditText) layout.findViewById(R.id.et_delay_days);
		// Code 41 and the days field go to SubmitInputClickListener; loanDelayed takes the days as
		// text.
		layout.findViewById(R.id.bt_loan_sure).setOnClickListener(new SubmitInputClickListener(this, input, 41, dialog));
		layout.findViewById(R.id.bt_loan_cancle).setOnClickListener(new DismissDialogClickListener(this, dialog));
		dialog.setContentView(layout);
		dialog.show();
	}

	//打开支付界面，分期还款时带上所选期数
	private void openPayPage() {
		// Only a borrower who repays by installment has to pick periods; everyone else goes
		// straight to the payment screen with the loan alone.
		if (userId.equals(loan.getBorrowerId()) && repayFlag) {
			if (selectedPeriods.isEmpty()) {
				ToastUtil.showMessage(mContext, "请选择还款期数");
				return;
			}
			StringBuilder periods = new StringBuilder();
			BigDecimal sum = BigDecimal.ZERO;
			// Example: selectedPeriods [2, 3] with repaidPeriods ["100.50", "100.50"] give "2,3",
			// the label 第2,3期 and the total "201.00", because BigDecimal keeps the two decimal
			// places.
			for (int i = 0; i < selectedPeriods.size(); i++) {
				periods.append(i == 0 ? "" : ",").append(selectedPeriods.get(i));
				sum = sum.add(new BigDecimal(repaidPeriods.get(i)));
			}
			repayPeriodsText = periods.toString();
			ValueStore.getInstance().put("BorrowHistoryPeriodNo", repayPeriodsText);
			ValueStore.getInstance().put("BorrowHistoryPeriodStr", "第" + repayPeriodsText + "期");
			ValueStore.getInstance().put("BorrowHistoryListMoney", String.valueOf(sum));
		}
		// The loan is stored on every path, after any installment keys, before the payment screen
		// starts with request code 1.
		ValueStore.getInstance().put("BorrowHistoryLoan", loan);
		startActivityForResult(new Intent(this, FriendBorrowHistoryZhiFuActivity.class), 1);
	}

	/**
	 * Sends operation code id for this loan with the user's token and loanFriendType, and the
	 * reply goes to a HistoryActionListener that also receives the code.
	 */
	void danagerOperate(Integer id) {
		OpLoan opLoan = new OpLoan(userId, user.getYxbToken(), loanId, id);
		opLoan.setLoanFriendType(loanFriendType);
		Requester.createProxyRequester(LoanManager.class, new HistoryActionListener(this, id))
				.__yxb_service_android__operateTLoan(opLoan);
	}

	/**
	 * Sends the whole loan amount and its repay type with code id, and the reply goes to
	 * HistoryRefreshListener.
	 */
	void chargeLoan(Integer id) {
		CgLoan cgLoan = new CgLoan();
		cgLoan.setUserId(userId);
		cgLoan.setMainId(loanId);
		cgLoan.setTotalMoney(loan.getMoney());
		cgLoan.setOperationType(id);
		cgLoan.setRepayType(loan.getRepayType());
		cgLoan.setYxbToken(user.getYxbToken());
		Requester.createProxyRequester(LoanManager.class, new HistoryRefreshListener(this))
				.__yxb_service_android__chargeTLoan(cgLoan);
	}

	void loanDelayed(String days, Integer id) {
		Loan delayLoan = new Loan(loan);
		// days must be decimal integer text, since Integer.valueOf throws NumberFormatException on
		// empty or other input.
		delayLoan.setPostponePeriod(Integer.valueOf(days));
		delayLoan.setOperationType(id);
		delayLoan.setYxbToken(user.getYxbToken());
		Requester.createProxyRequester(LoanManager.class, new HistoryFollowUpListener(this))
				.__yxb_service_android__createAndModifyTLoan(delayLoan);
	}

	@Override
	protected void loadViewLayout() {
		setContentView(R.layout.friend_borrow_history_xq_activity);
		setTitleBarView(true, "借款详情", false);
		// A missing loanID gives 0, and that 0 is still sent in the detail request.
		loanId = getIntent().getIntExtra("loanID", 0);
		loanFriendType = getIntent().getIntExtra("loanFriendType", 1);
	}

	@Override
	protected void findViewById() {
		refreshLayout = (PullToRefreshLayout) findViewById(R.id.refresh_view);
		statusText = (TextView) findViewById(R.id.tv_borrow_status);
		nameText = (TextView) findViewById(R.id.tv_borrow_name);
		moneyText = (TextView) findViewById(R.id.tv_borrow_money);
		rateText = (TextView) findViewById(R.id.tv_borrow_rate);
		dateText = (TextView) findViewById(R.id.tv_borrow_date);
		periodText = (TextView) findViewById(R.id.tv_borrow_times);
		discountToggle = (TalbeTixToggleButton) findViewById(R.id.tb_discount_type);
		repayToggle = (TalbeTixToggleButton) findViewById(R.id.tb_repay_type);
		installmentGrid = (GridView) findViewById(R.id.gv_setup_pic);
		leftButton = (Button) findViewById(R.id.btn_xq_left);
		rightButton = (Button) findViewById(R.id.btn_xq_right);
		delayButton = (Button) findViewById(R.id.btn_xq_delay);
		installmentAdapter = new InstallmentLoanAdapter(mContext);
	}

	@Override
	protected void processLogic() {
		// This needs a logged-in session, because the user and its id are read here and used by
		// every request.
		user = TalbeTixApplication.getInstance().getSessionUser();
		userId = user.getT_id();
		showLoadDataAnim();
		loadLoanDetail(userId, loanId, loanFriendType);
	}

	@Override
	protected void setListener() {
		refreshLayout.setOnRefreshListener(this);
		refreshLayout.setOnTouchListener(new HistoryTouchListener(this));
		discountToggle.setOnToggleChanged(new HistoryToggleListener(this));
		repayToggle.setOnToggleChanged(new HistoryWindowToggleListener(this));
		installmentGrid.setAdapter(installmentAdapter);
		installmentGrid.setOnItemClickListener(new HistoryItemClickListener(this));
		leftButton.setOnClickListener(this);
		rightButton.setOnClickListener(this);
		delayButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.btn_xq_left:
			runAction(leftAction);
			break;
		case R.id.btn_xq_right:
			runAction(rightAction);
			break;
		case R.id.btn_xq_delay:
			showDelayDialog();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 修改成功后把100交给上一界面
		if (resultCode == 100) {
			setResult(100);
			finish();
		} else {
			// Any other result, including a cancelled child screen, reloads the detail so the
			// status and buttons follow any change.
			loadLoanDetail(userId, loanId, loanFriendType);
		}
	}

	@Override
	public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
		loadLoanDetail(userId, loanId, loanFriendType);
	}

	@Override
	public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
		// There are no further pages, so the pull-up is ended at once with result 0.
		pullToRefreshLayout.refreshFinish(0);
	}

	@Override
	protected void getDataAgain() {
	}
}
