/*
 * Shows the full detail of one loan note and its installment schedule. On every resume with a
 * logged-in user, it reads the user's token and the loan id stored under "borrowCenterLoanId" in
 * ValueStore, then asks LoanCenterManager for that loan's detail, with the reply going to a
 * LoanCenterRequestListener bound to this activity. showLoanCenter copies the reply into the text
 * views, picks the status stamp and pay-button visibility, and resizes and refills the installment
 * grid. The title bar's right icon saves the content area as a JPG named after the serial number
 * and asks the media scanner to index it. The pay button opens FriendBorrowHistoryXqActivity for a
 * result.
 */
package com.talbetix.faith.activity.friendborrowfriend;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talbetix.faith.R;
import com.talbetix.faith.activity.MiddleBaseActivity;
import com.talbetix.faith.adapter.InstallmentAdapter;
import com.talbetix.faith.bean.TInstallmentLoanInfo;
import com.talbetix.faith.network.bean.LoanCenter;
import com.talbetix.faith.network.bean.TInstallmentLoan;
import com.talbetix.faith.network.requestmanagerimpl.Requester;
import com.talbetix.faith.network.requestmanagerinterface.LoanCenterManager;
import com.talbetix.faith.util.LoanCalculator;
import com.talbetix.faith.util.LogUtil;
import com.talbetix.faith.util.ToastUtil;
import com.talbetix.faith.util.ValueStore;
import com.talbetix.faith.util.ViewCapture;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class FriendBorrowNoteActivity extends MiddleBaseActivity
{
	TextView borrowerNameView;
	TextView borrowerPhoneView;
	TextView borrowerIdCardView;
	TextView lenderNameView;
	TextView lenderPhoneView;
	TextView lenderIdCardView;
	TextView moneyView;
	TextView rateView;
	TextView expectDateView;
	TextView interestTypeView;
	TextView realDateView;
	TextView periodView;
	TextView repayTypeView;
	TextView compensationView;
	TextView serialNoView;
	ImageView statusImage;
	
	GridView picGrid;
	InstallmentAdapter picAdapter;
	private LinearLayout.LayoutParams picGridParams;
	
	Button payButton;

	Context context;
	int loanId;
	
	/**
	 * Kept from the last detail reply so the saved image can be named after it; stays null until a
	 * reply has been shown.
	 */
	private String serialNo;

	private ArrayList<Integer> picIds;
	private ArrayList<String> picPaths;
	
	private ArrayList<TInstallmentLoan> installmentLoans;
	
	private ArrayList<TInstallmentLoanInfo> installmentInfos;
	
	Integer cachedLoanId;
	
	public static List pendingNotes = new ArrayList();
	
	String token;

	/**
	 * Builds a fresh proxy requester per call, so every resume issues a new detail request for the
	 * cached loan id.
	 */
	private void loadLoanDetail()
	{
		LoanCenterManager loanCenterDetailRequester =
				Requester.createProxyRequester(
						LoanCenterManager.class,
					new LoanCenterRequestListener(this));
		loanCenterDetailRequester.getLoanCenterDetail(token, cachedLoanId);
	}
	
	/**
     * 成功获取借款信息后写入控件会用到的方法
     * @param loanCenter
     */
    protected void showLoanCenter(LoanCenter loanCenter)
    {
    	borrowerNameView.setText(loanCenter.getBorrowerRealname());
    	borrowerPhoneView.setText(loanCenter.getBorrowerPhoneNum());
    	borrowerIdCardView.setText(loanCenter.getBorrowerIdCardNo());
    	lenderNameView.setText(loanCenter.getLenderRealname());
    	lenderPhoneView.setText(loanCenter.getLenderPhoneNumer());
    	lenderIdCardView.setText(loanCenter.getLenderIdCardNo());
    	moneyView.setText(loanCenter.getMoney());
    	rateView.setText(loanCenter.getInterest());
    	expectDateView.setText(loanCenter.getExpectBorrowDate());
    	interestTypeView.setText(loanCenter.getInterestTypeDesc());
    	realDateView.setText(loanCenter.getRealBorrowDate());
    	periodView.setText(loanCenter.getLoanPeriodDesc());
    	repayTypeView.setText(loanCenter.getRepayTypeDesc());
    	compensationView.setText(loanCenter.getSumCompensation());
    	serialNoView.setText(loanCenter.getSerialNo());
    	serialNo = loanCenter.getSerialNo();
    	// Only statuses 1 and 2 change the screen; 1 hides the pay button but keeps its space
    	// (INVISIBLE) and 2 shows it, each with its own stamp, while any other value leaves the
    	// button and stamp as they were.
    	int thisIntStatus = loanCenter.getStatus();
    	switch(thisIntStatus)
    	{
    	case 1:
    		payButton.setVisibility(View.INVISIBLE);
    		statusImage.setImageResource(R.drawable.borrow_center_yhk_stamp);
    		break;
    	case 2:
    		payButton.setVisibility(View.VISIBLE);
    		statusImage.setImageResource(R.drawable.borrow_center_whk_stamp);
    		break;
    	}

    	// The cast requires the reply's installment list to be a non-null ArrayList, since the
    	// loop below walks it directly.
    	installmentLoans = (ArrayList<TInstallmentLoan>)loanCenter.getInstallmentList();
    	
    	installmentInfos = new ArrayList<TInstallmentLoanInfo>();
    	// Wraps each installment in its own info object, keeping server order, because the adapter
    	// takes info objects rather than raw installments.
    	for(TInstallmentLoan tempTInstallmentLoan : installmentLoans)
    	{
    		TInstallmentLoanInfo tempTInstallmentLoanInfo = new TInstallmentLoanInfo();
    		tempTInstallmentLoanInfo.tInstallmentLoan = tempTInstallmentLoan;
    		installmentInfos.add(tempTInstallmentLoanInfo);
    	}
    	//按分期数调整列表高度
    	picGridParams = (LinearLayout.LayoutParams) picGrid.getLayoutParams();
    	// Height is taken from the mapped term, not the raw installment count: if mapTermToMonths
    	// returns 3, the grid becomes 3 * 70 = 210 pixels tall.
    	Integer theNumberOfStages = 
    			LoanCalculator.getInstance().mapTermToMonths(
    				installmentLoans.size());
    	picGridParams.height = theNumberOfStages*70;
    	picGrid.setLayoutParams(picGridParams);
    	picAdapter.setInfos(installmentInfos);
    	picAdapter.notifyDataSetChanged();
    }
	
	/**
	 * Looks up every view that showLoanCenter and the click handler use; these must be set before
	 * any detail reply is shown.
	 */
	@Override
	protected void findViewById()
	{
		title_bar_other_btn.setVisibility(View.GONE);
		// The right icon, drawn with the down image, is the trigger for saving the note as a
		// picture.
		title_bar_right_iv = (ImageView) findViewById(R.id.title_bar_right_iv);
		title_bar_right_iv.setVisibility(View.VISIBLE);
		title_bar_right_iv.setImageResource(R.drawable.down);
		serialNoView = (TextView) findViewById(R.id.tv_serialno);
		borrowerNameView = (TextView) findViewById(R.id.tv_borrow_name);
		borrowerPhoneView = (TextView) findViewById(R.id.tv_borrow_phone);
		borrowerIdCardView = (TextView) findViewById(R.id.tv_borroto_cardnum);
		lenderNameView = (TextView) findViewById(R.id.tv_lender_name);
		lenderPhoneView = (TextView) findViewById(R.id.tv_lender_phone);
		lenderIdCardView = (TextView) findViewById(R.id.tv_lender_cardnum);
		moneyView = (TextView) findViewById(R.id.tv_borrow_money);
		rateView = (TextView) findViewById(R.id.tv_borrow_rate);
		expectDateView = (TextView) findViewById(R.id.tv_borrow_time);
		interestTypeView = (TextView) findViewById(R.id.tv_paytype_method);
		realDateView = (TextView) findViewById(R.id.tv_paydate);
		periodView = (TextView) findViewById(R.id.tv_pay_delay);
		repayTypeView = (TextView) findViewById(R.id.tv_payway);
		compensationView = (TextView) findViewById(R.id.tv_pay_buchang_money);
		picGrid = (GridView) findViewById(R.id.gv_setup_pic);
		statusImage = (ImageView) findViewById(R.id.iv_status);
		payButton = (Button) findViewById(R.id.btn_quicking_pay);
	}

	@Override
	protected void loadViewLayout()
	{
		// Starts the loading animation before the layout is inflated so it is up while the first
		// detail request is pending.
		showLoadDataAnim();
		setContentView(R.layout.friend_borrow_note_activity);
		setTitleBarDoubleView(true, "借据详情", true, true);
		context = this;

		picIds = new ArrayList<Integer>();
		picPaths = new ArrayList<String>();

		// The adapter starts empty and is only given data when a detail reply arrives.
		picAdapter = new InstallmentAdapter(context);

		title_bar_right_iv.setOnClickListener(this);

	}
	
	/**
	 * Relies on both findViewById (for the button and grid) and loadViewLayout (for the adapter)
	 * having already run.
	 */
	@Override
	protected void setListener()
	{
		payButton.setOnClickListener(this);
		
		picGrid.setAdapter(picAdapter);
	}
	
	@Override
	public void onClick(View v)
	{
		super.onClick(v);
		switch(v.getId())
		{
	    case R.id.btn_quicking_pay:
			Intent intent = new Intent(context, FriendBorrowHistoryXqActivity.class);
			intent.putExtra("loanID", loanId);
			LogUtil.d("ass", "loanID==" + loanId);
			startActivityForResult(intent, 0);
	    	break;
		case R.id.title_bar_right_iv:
			try
			{
				// Before any detail has loaded, serialNo is null and String.valueOf turns it into
				// the text "null" for the file name.
				String path = ViewCapture.saveViewAsJpg(context, findViewById(R.id.ll_content), String.valueOf(serialNo));
				// Broadcasting the saved file's Uri lets the media scanner index it so it shows up
				// in the gallery; a failed save shows a "save failed" toast instead.
				Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE); 
				Uri contentUri = Uri.fromFile(new File(path));
				mediaScanIntent.setData(contentUri);
				sendBroadcast(mediaScanIntent);
			} catch (IOException e)
			{
				e.printStackTrace();
				ToastUtil.showToast(context,"保存失败");
			}
			break;
		default:
			break;
		}
	}
	
	@Override
	protected void onResume()
	{
		super.onResume();
		// Without a logged-in user no request is made and the views keep their previous contents;
		// reloading on each resume also refreshes the note after returning from the pay screen.
		if(super.user != null)
		{
			token = super.user.getYxbToken();
			cachedLoanId = ValueStore.getInstance()
					.get("borrowCenterLoanId", Integer.class);
	    	loadLoanDetail();
		}
	}

}
