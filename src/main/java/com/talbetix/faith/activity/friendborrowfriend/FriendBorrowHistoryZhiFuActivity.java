/*
 * Pays or settles one loan from the borrow history, with the roles chosen by comparing the session
 * user id against the loan's borrower and lender ids. The list screen puts the Loan, and for
 * installment loans the period text, period numbers and total, into ValueStore. processLogic reads
 * them to work out the amount shown. The yxb button builds a CgLoan and opens the JSP payment
 * page. The offline button shows a confirm dialog. Each payment path picks an operation type from
 * the role: 31 or 32 for the borrower, 24 or 25 for the lender. The amount sent is read back from
 * the on-screen payment text.
 */
package com.talbetix.faith.activity.friendborrowfriend;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talbetix.faith.R;
import com.talbetix.faith.activity.BaseActivity;
import com.talbetix.faith.app.TalbeTixApplication;
import com.talbetix.faith.network.bean.CgLoan;
import com.talbetix.faith.network.bean.Loan;
import com.talbetix.faith.network.bean.User;
import com.talbetix.faith.network.requestmanagerimpl.Requester;
import com.talbetix.faith.network.requestmanagerinterface.LoanManager;
import com.talbetix.faith.payment.PayPageHelper;
import com.talbetix.faith.util.FriendActions;
import com.talbetix.faith.util.ValueStore;
import com.talbetix.faith.util.WebPageLauncher;

public class FriendBorrowHistoryZhiFuActivity extends BaseActivity {
	LinearLayout qiciLayout;
	TextView qiciText;
	TextView payMoneyText;
	TextView accountMoneyText;
	Button yxbPayButton;
	Button noYxbPayButton;
	User user;
	private Loan loan;
	Integer userId;
	Integer operationType;
	private String periodStr;
	private String periodNoList;
	
	@Override
	protected void loadViewLayout() {
		setContentView(R.layout.friend_borrow_history_zhifu_activity);
		setTitleBarView(true, "支付", true);
	}
	
	@Override
	protected void processLogic() {
		// A session user is assumed; both it and the stored loan are dereferenced without null
		// checks.
		user = TalbeTixApplication.getInstance().getSessionUser();
		userId = user.getT_id();
		loan = ValueStore.getInstance().get("BorrowHistoryLoan", Loan.class);
		String totalMoney = user.getTotalMoney();
		// An empty or null balance is shown as "0".
		totalMoney = TextUtils.isEmpty(totalMoney) ? "0" : totalMoney;
		accountMoneyText.setText(totalMoney);
		if (userId.equals(loan.getBorrowerId())) {
			// Repay type 0 is a single lump-sum repayment: the period row is hidden and both pay
			// buttons are shown.
			if (loan.getRepayType().equals(0)) {
				qiciLayout.setVisibility(View.GONE);
				yxbPayButton.setVisibility(View.VISIBLE);
				noYxbPayButton.setVisibility(View.VISIBLE);
				
				int money = Integer.valueOf(loan.getMoney());//本金
				// Interest type 2 adds interest to the principal; any other type shows the
				// principal alone. For example, 1000 with 50 interest gives 1050.
				String masicMoney = String.valueOf(loan.getInterestType().equals(2) ?
													Integer.valueOf(loan.getMoney()) + Integer.valueOf(loan.getInterest()) //利息
													: money);
				// Once at least one postponement exists, the summed compensation is added. For
				// example, 1050 plus a compensation of 20 gives 1070. The amounts must parse as
				// integers or Integer.valueOf throws.
				masicMoney = loan.getPostponePeriod().intValue() >= 1 ? String.valueOf(Integer.valueOf(masicMoney) + Integer.valueOf(loan.getSumCompensation())) : masicMoney;
				payMoneyText.setText(masicMoney);
			} else if (loan.getRepayType().equals(1)) {
				// get leaves the installment values in the store, so they are present on every load
				// after the list screen stored them.
				periodStr = ValueStore.getInstance().get("BorrowHistoryPeriodStr", String.class);
				periodNoList = ValueStore.getInstance().get("BorrowHistoryPeriodNo", String.class);
				String sumMoney = ValueStore.getInstance().get("BorrowHistoryListMoney", String.class);
				qiciLayout.setVisibility(View.VISIBLE);
				yxbPayButton.setVisibility(View.VISIBLE);
				noYxbPayButton.setVisibility(View.GONE);
				qiciText.setText(periodStr);
				payMoneyText.setText(sumMoney);
			}
		}
		// Checked separately from the borrower case; if both ids match, the lender branch runs
		// last, and its amount and visibility are the ones kept.
		if (userId.equals(loan.getLenderId())) {
			String money = loan.getMoney();//本金
			// Interest type 1 deducts the interest up front, so the lender pays principal minus
			// interest. For example, 1000 with 50 interest gives 950.
			if(loan.getInterestType().equals(1)){
				Integer interest = Integer.valueOf(loan.getInterest()) ; //利息
				money = String.valueOf(Integer.valueOf(money)-interest);
			}
			payMoneyText.setText(money);
			qiciLayout.setVisibility(View.GONE);
			yxbPayButton.setVisibility(View.VISIBLE);
			noYxbPayButton.setVisibility(View.VISIBLE);
		}
	}
	
	@Override
	protected void findViewById() {
		qiciLayout = (LinearLayout) findViewById(R.id.ll_borrow_qici);
		qiciText = (TextView) findViewById(R.id.tv_borrow_qici);
		payMoneyText = (TextView) findViewById(R.id.tv_borrow_zhifumoney);
		accountMoneyText = (TextView) findViewById(R.id.tv_borrow_zhanghu_money);
		yxbPayButton = (Button) findViewById(R.id.btn_yxb_pay);
		noYxbPayButton = (Button) findViewById(R.id.btn_noyxb_pay);
	}
	
	@Override
	protected void getDataAgain() {
	}
	
	@Override
	protected void setListener() {
		yxbPayButton.setOnClickListener(this);
		noYxbPayButton.setOnClickListener(this);
	}
	
	@Override
	public void onClick(View view) {
		super.onClick(view);
		switch (view.getId()) {
		case R.id.btn_yxb_pay:
			payWithYxb();
			break;
		case R.id.btn_noyxb_pay:
			showOfflineRepayDialog();
			break;
		}
	}
	
	//线下还款  数据处理
	private void showOfflineRepayDialog() {
		if (userId.equals(loan.getBorrowerId())) {
			// Offline settlement uses 32 for the borrower and 25 for the lender. The lender test
			// runs second, so it wins when both ids match.
			operationType = 32;
		}
		if (userId.equals(loan.getLenderId())) {
			operationType = 25;
		}
		showRepayDialog(operationType);
	}
	
	//线上还款  数据处理
	private void payWithYxb() {
		// Online payment uses 31 for the borrower and 24 for the lender.
		if (userId.equals(loan.getBorrowerId())) {
			operationType = 31;
		}
		if (userId.equals(loan.getLenderId())) {
			operationType = 24;
		}
		if (isPayEnabled()) {
			payByPaymentChannel(operationType);
		} else {
			FriendActions.showRechargeDialog(mContext);
		}
	}

	/**
	 * The texts are swapped on purpose to match the layout: the bt_loan_sure button is labelled
	 * "cancel" and only dismisses, while the bt_loan_cancle button is labelled "confirm" and gets
	 * a listener built with the operation type and the dialog.
	 */
	private void showRepayDialog(Integer type) {
        final Dialog dialog = new Dialog(mContext, R.style.MySelectPhotoDialogStyleBottom);
        LayoutInflater inflater = getLayoutInflater();
        View layout = inflater.inflate(R.layout.dialog_myborrow_xianxia_repay, null);
        Button btn_loan_sure = (Button) layout.findViewById(R.id.bt_loan_sure);
		Button btn_loan_cancle = (Button) layout.findViewById(R.id.bt_loan_cancle);
		btn_loan_sure.setText("取消");
		btn_loan_cancle.setText("确认");
		btn_loan_sure.setOnClickListener(new DismissDialogListener(this,dialog));
		btn_loan_cancle.setOnClickListener(new SelectAndDismissListener(this,type,dialog));
        dialog.setContentView(layout);
        dialog.show();
	}
	
	/**
	 * Single-button success dialog: the second button, the divider and the title are hidden, and
	 * the remaining button reads "view details".
	 */
	final void showPaySuccessDialog(){
		final Dialog dialog = new Dialog(mContext, R.style.MySelectPhotoDialogStyleBottom);
        LayoutInflater inflater = getLayoutInflater();
        View layout = inflater.inflate(R.layout.dialog_mine_exit_fw,null);
        Button btn_loan_sure = (Button) layout.findViewById(R.id.bt_loan_sure);
		Button btn_loan_cancle = (Button) layout.findViewById(R.id.bt_loan_cancle);
		View view1 =(View) layout.findViewById(R.id.view1);
		btn_loan_cancle.setVisibility(View.GONE);
		view1.setVisibility(View.GONE);
		btn_loan_sure.setText("查看详情");
		TextView tv_mine_title = (TextView) layout.findViewById(R.id.tv_mine_title);
		tv_mine_title.setVisibility(View.GONE);
		TextView tv_title_content = (TextView) layout.findViewById(R.id.tv_title_content);
		tv_title_content.setText("恭喜您，支付成功");
		
		btn_loan_sure.setOnClickListener(new CancelAndExitListener(this, dialog));
        
        dialog.setContentView(layout);
        dialog.show();
	}
	
	/**
	 * Sends the charge request straight through the loan manager, and the reply goes to
	 * ResultRequestListener. The CgLoan it builds matches the one in payByPaymentChannel, apart
	 * from the repay type.
	 */
	protected void chargeLoan(Integer type) {
		LoanManager loanManager = Requester.createProxyRequester(LoanManager.class, new ResultRequestListener(this));
		CgLoan cgLoan = new CgLoan();
		if (userId.equals(loan.getBorrowerId())) {
			// Only a borrower making an online installment payment (type 31 on repay type 1) sends
			// the stored period numbers; other borrower payments send period "1". Lender requests
			// carry no period list.
			if (type.intValue() == 31 && loan.getRepayType().equals(1)) {
				cgLoan.setPeriodNoList(periodNoList);
			} else {
				cgLoan.setPeriodNoList("1");
			}
		}
		// The amount comes from the text processLogic displayed, so that text must stay a plain
		// number.
		String money = payMoneyText.getText().toString();
		cgLoan.setUserId(user.getT_id());
		cgLoan.setMainId(loan.getT_id());
		cgLoan.setTotalMoney(money);
		cgLoan.setOperationType(type);
		cgLoan.setYxbToken(user.getYxbToken());
		loanManager.__yxb_service_android__chargeTLoan(cgLoan);
	}
	
	protected boolean isPayEnabled(){
		return true;
	}
	
	protected void payByPaymentChannel(Integer type){
		CgLoan cgLoan = new CgLoan();
		if (userId.equals(loan.getBorrowerId())) {
			if (type.intValue() == 31 && loan.getRepayType().equals(1)) {
				cgLoan.setPeriodNoList(periodNoList);
			} else {
				cgLoan.setPeriodNoList("1");
			}
		}
		String money = payMoneyText.getText().toString();
		cgLoan.setUserId(user.getT_id());
		cgLoan.setMainId(loan.getT_id());
		cgLoan.setTotalMoney(money);
		cgLoan.setOperationType(type);
		cgLoan.setYxbToken(user.getYxbToken());
		// Unlike chargeLoan, this also passes the repay type so the payment page can tell lump-sum
		// from installment.
		cgLoan.setRepayType(loan.getRepayType());
		String cookie = ValueStore.getInstance().get("yxbcookie",String.class);
		// The CgLoan fields are encoded into the JSP payment URL, which opens in the in-app web
		// view without cookies.
		WebPageLauncher.getInstance(mContext).openUrlNoCookie(PayPageHelper.buildJspUrl(cgLoan));
	}
	
	@Override
	protected void onResume() {
		super.onResume();
	}
	
	@Override
	protected void onPause() {
		super.onPause();
	}
	
	@Override
	protected void onStop() {
		super.onStop();
	}
	
}
