/*
 * Static helpers for the friend and loan screens: they build Loan objects and send them through
 * proxy requesters, show small dialogs, start friend-detail screens and run a view animation. Each
 * request method passes its own RequestListener to Requester.createProxyRequester, and that choice
 * alone decides what follows a reply: finishing the activity, sharing, or toasting. The dialog
 * methods wire buttons to click listeners in this package, and some of those call back into this
 * class; for example, LoanConfirmClickListener calls sendBorrowRequest or resendLoan. Several
 * paths cast the Context to Activity or BaseActivity, so callers must pass an activity.
 */
package com.talbetix.faith.util;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.TextView;

import com.talbetix.faith.R;
import com.talbetix.faith.activity.BaseActivity;
import com.talbetix.faith.activity.friends.FriendAddingFriendActivity;
import com.talbetix.faith.activity.friends.FriendAddingFriendDetailsActivity;
import com.talbetix.faith.activity.view.ClearEditText;
import com.talbetix.faith.adapter.FriendListAdapter;
import com.talbetix.faith.app.TalbeTixApplication;
import com.talbetix.faith.bean.FriendBorrowValueInfo;
import com.talbetix.faith.bean.FriendInvideFriendValueInfo;
import com.talbetix.faith.network.bean.Loan;
import com.talbetix.faith.network.bean.User;
import com.talbetix.faith.network.requestmanagerimpl.Requester;
import com.talbetix.faith.network.requestmanagerinterface.AppUserManager;
import com.talbetix.faith.network.requestmanagerinterface.LoanManager;
import com.talbetix.faith.network.requestmanagerinterface.TFriendRelationManager;
import com.talbetix.faith.util.friend.ContactEntity;

import java.lang.ref.SoftReference;
import java.util.Timer;

/**
 * 好友Action类
 * 
 */
public class FriendActions {

	/**
	 * Sends a new loan request (operation type 1) with the session user as borrower, addressed to
	 * an address-book contact known only by its phone number; BorrowResultListener handles the
	 * reply. The terms are copied field by field from info. User fields are read directly, so a
	 * logged-in user is required.
	 */
	public static void sendBorrowRequestToContact(Context context, FriendBorrowValueInfo info, ContactEntity entity, int friendType) {
		User user = TalbeTixApplication.getInstance().getUserOrLogin(context);
		LoanManager service = Requester.createProxyRequester(LoanManager.class, new BorrowResultListener(context));

		Loan loan = new Loan();
		loan.setBorrowerId(user.getT_id());
		loan.setMoney(info.borrowMoney);
		loan.setLoanPeriod(info.borrowTime);
		loan.setInterestType(info.rateTyp);
		loan.setRepayType(info.repayType);
		loan.setInterest(info.rateMoney);
		loan.setUseBankRate(info.userBankRate);
		loan.setLoanType(info.loanType);
		loan.setYxbToken(user.getYxbToken());
		loan.setLoanFriendType(friendType);
		loan.setPhoneNumberOfAddressBook(entity.getPhone());
		loan.setExpectBorrowDate(info.borrowDate);
		loan.setOperationType(1);

		service.__yxb_service_android__createAndModifyTLoan(loan);
	}

	/**
	 * Same terms as sendBorrowRequestToContact, but the caller supplies both borrower and lender
	 * ids and no phone number is set; the session user only supplies the token.
	 * ActivityFinishListener handles the reply.
	 */
	public static void sendBorrowRequestToLender(Context context, FriendBorrowValueInfo info, int borrowerId, int lenderId, int friendType) {
		User user = TalbeTixApplication.getInstance().getUserOrLogin(context);
		LoanManager service = Requester.createProxyRequester(LoanManager.class, new ActivityFinishListener(context));
		Loan loan = new Loan();
		loan.setBorrowerId(borrowerId);
		loan.setLenderId(lenderId);
		loan.setMoney(info.borrowMoney);
		loan.setLoanPeriod(info.borrowTime);
		loan.setInterestType(info.rateTyp);
		loan.setRepayType(info.repayType);
		loan.setInterest(info.rateMoney);
		loan.setUseBankRate(info.userBankRate);
		loan.setLoanType(info.loanType);
		loan.setYxbToken(user.getYxbToken());
		loan.setLoanFriendType(friendType);
		loan.setExpectBorrowDate(info.borrowDate);
		loan.setOperationType(1);
		service.__yxb_service_android__createAndModifyTLoan(loan);
	}

	/**
	 * Sets neither lender nor contact phone; the borrower is the session user. On success,
	 * FriendWechatShareListener finishes the activity and shares a link built from the returned
	 * id.
	 */
	public static void sendBorrowRequest(Context context, FriendBorrowValueInfo info, int friendType) {
		User user = TalbeTixApplication.getInstance().getUserOrLogin(context);
		LoanManager service = Requester.createProxyRequester(LoanManager.class, new FriendWechatShareListener(context));
		Loan loan = new Loan();
		loan.setBorrowerId(user.getT_id());
		loan.setMoney(info.borrowMoney);
		loan.setLoanPeriod(info.borrowTime);
		loan.setInterestType(info.rateTyp);
		loan.setRepayType(info.repayType);
		loan.setInterest(info.rateMoney);
		loan.setUseBankRate(info.userBankRate);
		loan.setLoanType(info.loanType);
		loan.setYxbToken(user.getYxbToken());
		loan.setLoanFriendType(friendType);
		loan.setExpectBorrowDate(info.borrowDate);
		loan.setOperationType(1);
		service.__yxb_service_android__createAndModifyTLoan(loan);
	}

	/**
	 * Builds a fresh Loan instead of sending the given one again. Only the terms are copied, while
	 * borrower id and token come from the current session user and the operation type is set to 1.
	 * Fields this method does not copy, such as lender id or contact phone, are not set on the new
	 * loan. LoanWechatShareListener handles the reply.
	 */
	public static void resendLoan(Context context, Loan loan) {
		User user = TalbeTixApplication.getInstance().getUserOrLogin(context);
		LoanManager service = Requester.createProxyRequester(LoanManager.class, new LoanWechatShareListener(context));
		Loan newLoan = new Loan();
		newLoan.setBorrowerId(user.getT_id());
		newLoan.setMoney(loan.getMoney());
		newLoan.setLoanPeriod(loan.getLoanPeriod());
		newLoan.setInterestType(loan.getInterestType());
		newLoan.setRepayType(loan.getRepayType());
		newLoan.setInterest(loan.getInterest());
		newLoan.setUseBankRate(loan.getUseBankRate());
		newLoan.setLoanType(loan.getLoanType());
		newLoan.setYxbToken(user.getYxbToken());
		newLoan.setLoanFriendType(loan.getLoanFriendType());
		newLoan.setExpectBorrowDate(loan.getExpectBorrowDate());
		newLoan.setOperationType(1);
		service.__yxb_service_android__createAndModifyTLoan(newLoan);
	}

	/**
	 * Shows the waiting layout and schedules a one-shot task 1000 ms later that receives both the
	 * dialog and the Timer.
	 */
	@SuppressLint("InflateParams")
	public static void showAddFriendWaitDialog(Context context) {
		View view = LayoutInflater.from(context).inflate(R.layout.dialog_wait_afteraddfriend, null);
		AlertDialog dialog = DialogUtils.showViewDialog(context, view);
		dialog.show();
		final Timer timer = new Timer();// 设置定时器
		timer.schedule(new AutoDismissDialogTask(dialog, timer), 1000);
	}

	/**
	 * Same as showAddFriendWaitDialog but with the success layout and AutoDismissDialogTimerTask.
	 */
	@SuppressLint("InflateParams")
	public static void showAddFriendSuccessDialog(Context context) {
		View view = LayoutInflater.from(context).inflate(R.layout.dialog_add_friend_success, null);
		AlertDialog dialog = DialogUtils.showViewDialog(context, view);
		dialog.show();
		final Timer timer = new Timer();// 设置定时器
		timer.schedule(new AutoDismissDialogTimerTask(dialog, timer), 1000);
	}

	/**
	 * Shows nothing when no user is returned. The send button reads the pending loan from
	 * ValueStore only when clicked, so before the tap the caller must store "BorrowHistoryLoan"
	 * when fromHistory is true, or "TLoan" when it is false.
	 */
	public static void showBorrowConfirmDialog(final Context context, final int friendType, boolean fromHistory) {
		User user = TalbeTixApplication.getInstance().getUserOrLogin(context);
		if (user != null) {
			final Dialog dialog = new Dialog(context, R.style.MySelectPhotoDialogStyleBottom);
			View viewDailog = View.inflate(context, R.layout.dialog_mine_exit_fw, null);
			Button btOk = (Button) viewDailog.findViewById(R.id.bt_loan_sure);
			Button btCanle = (Button) viewDailog.findViewById(R.id.bt_loan_cancle);
			btOk.setText("发送");
			btCanle.setText(R.string.cancel);
			TextView tvTitle = (TextView) viewDailog.findViewById(R.id.tv_mine_title);
			tvTitle.setText("是否发起微信借款？");
			// 确定按钮
			btOk.setOnClickListener(new LoanConfirmClickListener(fromHistory, context, friendType, dialog));
			btCanle.setOnClickListener(new CloseDialogClickListener(dialog));
			dialog.setContentView(viewDailog);
			dialog.show();
		}
	}

	/**
	 * Asks for a note before adding user as a friend. On confirm, the listener trims the text,
	 * stores it under "FriendNote" and calls addFriendByMobile with remark.
	 */
	@SuppressLint("InflateParams")
	public static void showAddBlackNumberDialog(final Context context, final String remark, final User user) {
		final Dialog dialog = new Dialog(context, R.style.MySelectPhotoDialogStyleBottom);
		View viewDailog = LayoutInflater.from(context).inflate(R.layout.dialog_add_blacknumber, null);
		final ClearEditText etBlackNumber = (ClearEditText) viewDailog.findViewById(R.id.et_blacknumber);
		Button btOk = (Button) viewDailog.findViewById(R.id.bt_ok);
		Button btCanle = (Button) viewDailog.findViewById(R.id.bt_cancel);
		etBlackNumber.setFocusable(true);
		// 确定按钮
		btOk.setOnClickListener(new FriendNoteClickListener(etBlackNumber, user, remark, context, dialog));
		btCanle.setOnClickListener(new DismissDialogClickListener(dialog));
		dialog.setContentView(viewDailog);
		dialog.show();
	}

	/**
	 * Shows only one button: bt_loan_sure is hidden, and bt_loan_cancle is relabelled and closes
	 * the dialog through DialogDismissClickListener.
	 */
	public static void showFriendTipDialog(Context context, String content) {
		Dialog dialog = new Dialog(context, R.style.MySelectPhotoDialogStyleBottom);
		View viewDailog = View.inflate(context, R.layout.dialog_mine_exit_fw, null);
		Button btOk = (Button) viewDailog.findViewById(R.id.bt_loan_sure);
		Button btCanle = (Button) viewDailog.findViewById(R.id.bt_loan_cancle);
		btOk.setVisibility(View.GONE);
		btCanle.setText("确定");
		TextView tvTitle = (TextView) viewDailog.findViewById(R.id.tv_mine_title);
		tvTitle.setText("友情提示");
		TextView tvContent = (TextView) viewDailog.findViewById(R.id.tv_title_content);
		tvContent.setText(content);
		btCanle.setOnClickListener(new DialogDismissClickListener(dialog));
		dialog.setContentView(viewDailog);
		dialog.show();
	}

	/**
	 * The buttons play the roles opposite to their ids: bt_loan_sure carries the cancel label and
	 * only dismisses, while bt_loan_cancle opens the recharge screen.
	 */
	public static void showRechargeDialog(final Context context) {
		final Dialog dialog = new Dialog(context, R.style.MySelectPhotoDialogStyleBottom);
		View viewDailog = View.inflate(context, R.layout.dialog_mine_exit_fw, null);
		Button btOk = (Button) viewDailog.findViewById(R.id.bt_loan_sure);
		Button btCanle = (Button) viewDailog.findViewById(R.id.bt_loan_cancle);
		btOk.setText("取消");
		btCanle.setText("去充值");
		TextView tvTitle = (TextView) viewDailog.findViewById(R.id.tv_mine_title);
		tvTitle.setText("友情提示！");
		TextView tvContent = (TextView) viewDailog.findViewById(R.id.tv_title_content);
		tvContent.setText("您当前账户余额不足，请充值后支付!");
		btOk.setOnClickListener(new CancelDialogClickListener(dialog));
		btCanle.setOnClickListener(new RechargeClickListener(context, dialog));
		dialog.setContentView(viewDailog);
		dialog.show();
	}

	/**
	 * Sends the add-friend request by the friend's username, and SetFlagRequestListener handles
	 * the reply. The progress dialog is shown after the call, so context must be a BaseActivity.
	 */
	public static void addFriendByMobile(User friend, String remark, String note, Context context) {
		Requester.createProxyRequester(TFriendRelationManager.class, new SetFlagRequestListener(context)).addTFriendRelationByMobile(
				friend.getUsername(), remark, note);
		((BaseActivity) context).showProgressDialog();
	}

	/**
	 * Marks the named message read under the session user's token; SetMessageReadListener toasts
	 * the reply.
	 */
	public static void markMessageRead(Context context, String tMessageInfoName) {
		User user = TalbeTixApplication.getInstance().getUserOrLogin(context);
		Requester.createProxyRequester(AppUserManager.class, new SetMessageReadListener(context)).setMessageRead(user.getYxbToken(),
				tMessageInfoName);
	}

	/**
	 * The username fills both userName and phone. The adding screen receives the info as the
	 * extra "AddingContact".
	 */
	public static void openFriendDetails(User user, Context context, int lookDetailsStatus) {
		FriendInvideFriendValueInfo tFriendValueInfo = new FriendInvideFriendValueInfo();
		tFriendValueInfo.t_id = user.getT_id();
		tFriendValueInfo.name = user.getNickname();
		tFriendValueInfo.userName = user.getUsername();
		tFriendValueInfo.yxbId = user.getYxbId();
		tFriendValueInfo.phone = user.getUsername();
		tFriendValueInfo.imageUrl = user.getIconAddr();
		tFriendValueInfo.userNote = user.getSignature();
		// lookDetailsStatus is passed through unchanged for the opened screen to read.
		Intent intentDetails = new Intent(context, FriendAddingFriendActivity.class);
		intentDetails.putExtra("lookDetailsStatus", lookDetailsStatus);
		intentDetails.putExtra("AddingContact", tFriendValueInfo);
		context.startActivity(intentDetails);
	}

	/**
	 * Passes only the search string, as "searchYXBId", plus lookDetailsStatus; no user data is
	 * sent along.
	 */
	public static void openSearchFriendDetails(String tFriendName, Context context, int lookDetailsStatus) {
		Intent intentDetails = new Intent(context, FriendAddingFriendDetailsActivity.class);
		intentDetails.putExtra("lookDetailsStatus", lookDetailsStatus);
		intentDetails.putExtra("searchYXBId", tFriendName);
		context.startActivity(intentDetails);
	}

	/**
	 * Only the scale (2.5x down to 1x) and fade-in are added to the set; they run together over
	 * 800 ms with repeat count 3 and keep their final state. ShakeAnimationListener receives the
	 * set's callbacks.
	 */
	public static void playShakeAnimation(View v) {
		AnimationSet animationSet = new AnimationSet(true);
		AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1f);
		ScaleAnimation scaleAnimation = new ScaleAnimation(2.5f, 1f, 2.5f, 1f);
		RotateAnimation rotateAnimation = new RotateAnimation(0f, 1800f, Animation.RELATIVE_TO_PARENT, 1f, Animation.RELATIVE_TO_PARENT, 0f);
		animationSet.setAnimationListener(new ShakeAnimationListener(v));
		animationSet.addAnimation(scaleAnimation);
		animationSet.addAnimation(alphaAnimation);
		animationSet.setFillAfter(true);
		animationSet.setFillBefore(false);
		animationSet.setRepeatCount(3);
		animationSet.setDuration(800);
		v.startAnimation(animationSet);
	}

	public static void setTextViewText(TextView textView, String lengthStr, String substring) {
		textView.setText(substring);
	}

	/**
	 * Holds the adapter through a SoftReference, so the pending listener does not keep it strongly
	 * reachable. position goes both to the server call and to CallbackRequestListener. The
	 * progress dialog is shown after sending, so context must be a BaseActivity.
	 */
	public static void acceptFriendRequest(User user, int position, Context context, FriendListAdapter adapter) {
		SoftReference softReference = new SoftReference<FriendListAdapter>(adapter);
		Requester.createProxyRequester(TFriendRelationManager.class, new CallbackRequestListener(context, softReference, position))
				.acceptTFriendRelationRequest(user.getT_id(), position);
		((BaseActivity) context).showProgressDialog();
	}
}
