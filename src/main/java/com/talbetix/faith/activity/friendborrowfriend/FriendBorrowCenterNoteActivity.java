/*
 * Shows one friend-to-friend loan note and lets the viewer act on it. The layout is bound first,
 * and the loan id comes from the launching intent. Each onResume fetches the note again through
 * the AA request proxy, and showLoanDetail fills the views when the reply arrives. Filling the
 * views also records memberType, serialNo and loanOfAA, which the button and title-bar handlers
 * later read. The bottom button either asks to close the note or opens the web repayment page, and
 * the title-bar icon saves the note view as a JPEG.
 */
package com.talbetix.faith.activity.friendborrowfriend;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.talbetix.faith.R;
import com.talbetix.faith.activity.MiddleBaseActivity;
import com.talbetix.faith.adapter.InstallmentAdapter;
import com.talbetix.faith.app.TalbeTixApplication;
import com.talbetix.faith.network.bean.TLoanOfAAActivity;
import com.talbetix.faith.network.requestmanagerimpl.Requester;
import com.talbetix.faith.network.requestmanagerinterface.AAManager;
import com.talbetix.faith.payment.PayPageHelper;
import com.talbetix.faith.payment.Payment_aaLoanPay;
import com.talbetix.faith.util.DialogUtils;
import com.talbetix.faith.util.ToastUtil;
import com.talbetix.faith.util.ViewCapture;
import com.talbetix.faith.util.WebPageLauncher;
import com.talbetix.faith.view.AlignTextView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class FriendBorrowCenterNoteActivity extends MiddleBaseActivity {
	
	TextView serialNoText;
	TextView borrowerNameText;
	TextView borrowerPhoneText;
	TextView borrowerCardNoText;
	
	TextView lenderNameText;
	TextView lenderPhoneText;
	TextView lenderCardNoText;
	
	TextView moneyText;
	TextView borrowTimeText;
	private TextView rateDateText;
	private TextView rateYuanText;
	private AlignTextView remarkText;
	
	ImageView statusImage;
	Button payButton;
	
	InstallmentAdapter requestHelper;
	Context context;
	String token ;
	/**
	 * Boxed value, set only when showLoanDetail runs; the pay button's switch unboxes it, so a
	 * click is expected only after the detail has loaded.
	 */
	private Integer memberType;
	private int loanId;
	private ArrayList<Integer> idList;
	private ArrayList<String> nameList ;
	private String serialNo;
	private TLoanOfAAActivity loanOfAA;
	
	/**
	 * Static list shared by every instance for the life of the process; nothing in this class
	 * reads or writes it.
	 */
	public static List noteList = new ArrayList();
	
	@Override
	protected void loadViewLayout() {
		setContentView(R.layout.friend_borrow_center_note);
		setTitleBarDoubleView(true, "借条详情", true,true);
		
		context = this;
		requestHelper = new InstallmentAdapter(context);
		
		// Empty lists prepared here; this class does not fill them elsewhere.
		idList = new ArrayList<Integer>();
		nameList = new ArrayList<String>();
		title_bar_right_iv.setOnClickListener(this);
		
		// The launching intent must carry "loanID" as a numeric string, because Integer.valueOf
		// throws NumberFormatException on null or non-numeric text.
		String loanIdStr = getIntent().getStringExtra("loanID");
		loanId = Integer.valueOf(loanIdStr);
		
		// The result may be null when no session exists, and onResume then skips the detail
		// request.
		user = TalbeTixApplication.getInstance().getUserOrLoginForResult(context);
	}
	
	/**
	 * Sends the close request with the token captured in onResume, and gives the reply to
	 * NoteLoanReloadListener.
	 */
	private void requestCloseLoan(){
		AAManager accountManager = Requester.createProxyRequester(AAManager.class,new NoteLoanReloadListener(this));
		accountManager.closeTLoanOfAAActivity(token,loanId);
	}
	
	@Override
	public void onClick(View view) {
		super.onClick(view);
		switch (view.getId()) {
		case R.id.btn_quicking_pay:
			// Member type 1 is the lender: a confirm dialog warns that closing voids the note once
			// the borrower has repaid another way. Type 2 is the borrower, who goes straight to
			// payment. Any other value does nothing.
			switch (memberType) {
			case 1:
				DialogUtils.showIconConfirmDialog(context,0,"","请确认对方已通过其他形式还款，关闭后借据将失效","确认","取消",new NoteConfirmClickListener(this),new NoteDismissClickListener(this));
				break;
			case 2:
				payLoan();
				break;
			}
			break;
		case R.id.title_bar_right_iv:
			try {
				// serialNo is set by showLoanDetail; before that, concatenation yields the text
				// "null" as the file name.
				String path = ViewCapture.saveViewAsJpg(context, findViewById(R.id.ll_content1), serialNo + "");
				// The media-scanner broadcast makes the saved JPEG appear in gallery apps straight
				// away.
				sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(path))));
			} catch (IOException e) {
				e.printStackTrace();
				ToastUtil.showToast(context, "保存失败");
			}
			break;
		}
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		
		// The detail is requested again on every resume, so returning from the payment page or a
		// dialog refreshes the status and the button.
		if(user != null){
			token = user.getYxbToken();
			requestLoanDetail(token,loanId);
		}
	}
	
	private void requestLoanDetail(String yxbToken,int aaLoanId){
		AAManager accountManager = Requester.createProxyRequester(AAManager.class,new NoteLoanInfoListener(this));
		accountManager.getTLoanOfAAActivity(yxbToken,aaLoanId);
	}
	
	/**
	 * Builds a payment bean from the loaded loan's amount and id, and opens the payment JSP page
	 * in the in-app web view without a title flag.
	 */
	private void payLoan(){
		Payment_aaLoanPay pay = new Payment_aaLoanPay();
		pay.setMoney(loanOfAA.getMoney());
		pay.setAaLoanId(loanOfAA.getLoanOfAAActivityID()+"");
		WebPageLauncher.getInstance(context).openUrlWithTitleFlag(PayPageHelper.buildJspUrl(pay), false);
	}
	
	
	/**
	 * Fills every label from the server bean; appending "" turns null fields into the text "null"
	 * rather than throwing.
	 */
	protected void showLoanDetail(TLoanOfAAActivity loanOfAA) {
		this.loanOfAA = loanOfAA;
		serialNoText.setText(loanOfAA.getSerialNo()+"");
		borrowerNameText.setText(loanOfAA.getBorrowerRealname()+"");
		borrowerPhoneText.setText(loanOfAA.getBorrowerUserPhone()+"");
		borrowerCardNoText.setText(loanOfAA.getBorrowerIdCardNo()+"");
		
		lenderNameText.setText(loanOfAA.getLenderRealname()+"");
		lenderPhoneText.setText(loanOfAA.getLenderUserPhone()+"");
		lenderCardNoText.setText(loanOfAA.getLenderIdCardNo()+"");
		
		moneyText.setText(loanOfAA.getMoney()+"");
		borrowTimeText.setText(loanOfAA.getTime()+"");
		
		// The twelve leading spaces indent the first line of the remark inside the AlignTextView.
		remarkText.setText("            "+loanOfAA.getRemark());
		serialNo = loanOfAA.getSerialNo();
		
		// Status 1 shows the valid stamp with the button, and 0 shows the invalid stamp and hides
		// the button; any other status leaves both as they were.
		switch (loanOfAA.getStatus()) {
		case 1:
			statusImage.setImageResource(R.drawable.youxiao);
			payButton.setVisibility(View.VISIBLE);
			break;
		case 0:
			statusImage.setImageResource(R.drawable.wuxiao);
			payButton.setVisibility(View.GONE);
			break;
		}
		
		memberType = loanOfAA.getMemberType();
		switch (memberType) {
		case 1:
			// Lender sees "close note".
			payButton.setText("关闭借据");
			break;
		case 2:
			// Borrower sees "quick repay".
			payButton.setText("快速还款");
			break;
		}
	}
	
	
	@Override
	protected void findViewById() {
		title_bar_other_btn.setVisibility(View.GONE);
		
		title_bar_right_iv = (ImageView) findViewById(R.id.title_bar_right_iv);
		title_bar_right_iv.setVisibility(View.VISIBLE);
		title_bar_right_iv.setImageResource(R.drawable.down);
		
		serialNoText = (TextView) findViewById(R.id.tv_serialno);
		borrowerNameText = (TextView) findViewById(R.id.tv_borrow_name);
		borrowerPhoneText = (TextView) findViewById(R.id.tv_borrow_phone);
		borrowerCardNoText = (TextView) findViewById(R.id.tv_borroto_cardnum);
		
		lenderNameText = (TextView) findViewById(R.id.tv_lender_name);
		lenderPhoneText = (TextView) findViewById(R.id.tv_lender_phone);
		lenderCardNoText = (TextView) findViewById(R.id.tv_lender_cardnum);
		
		moneyText = (TextView) findViewById(R.id.tv_borrow_money);
		// The tv_borrow_rate view is reused to show the loan time, and its label is relabelled
		// "repayment date" just below, with the currency suffix hidden.
		borrowTimeText = (TextView) findViewById(R.id.tv_borrow_rate);
		rateDateText = (TextView) findViewById(R.id.tv_rate_date);
		rateDateText.setText("还款日期");
		rateYuanText = (TextView) findViewById(R.id.tv_borrow_rate_yuan);
		rateYuanText.setVisibility(View.GONE);
		remarkText = (AlignTextView) findViewById(R.id.tv_remark_content);
		
		statusImage = (ImageView) findViewById(R.id.iv_status);
		payButton = (Button) findViewById(R.id.btn_quicking_pay);
	}
	
	@Override
	protected void setListener() {
		payButton.setOnClickListener(this);
		title_bar_right_iv.setOnClickListener(this);
	}
	
	/**
	 * Package-private entry point that lets other classes in this package start the close request.
	 */
	final void onCloseLoan(){
		requestCloseLoan();
	}
}
