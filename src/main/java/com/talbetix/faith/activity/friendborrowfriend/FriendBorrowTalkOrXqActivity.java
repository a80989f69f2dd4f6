/*
 * Shows a loan's summary header above its chat log and lets the user open the loan history detail
 * or a one-to-one chat. processLogic picks a mode from the "isLoanDialogActivity" extra: in dialog
 * mode the loan id, friend type and role come from intent extras, otherwise the Loan and loan id
 * come from ValueStore. Each resume starts the list's pull-down refresh, and a log reply arriving
 * through LoanLogRequestListener is passed to bindLoanLog, which fills the header, swaps the
 * adapter's logs, completes the refresh and registers the friend's chat profile. Status text is
 * keyed on role "0"/"1" in dialog mode and on whether the current user id matches the loan's
 * borrower or lender id otherwise.
 */
package com.talbetix.faith.activity.friendborrowfriend;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talbetix.faith.R;
import com.talbetix.faith.activity.BaseActivity;
import com.talbetix.faith.adapter.LoanLogAdapter;
import com.talbetix.faith.app.TalbeTixApplication;
import com.talbetix.faith.network.bean.ETLoanMember;
import com.talbetix.faith.network.bean.Loan;
import com.talbetix.faith.network.bean.TLoanLog;
import com.talbetix.faith.network.bean.TLoanWithLog;
import com.talbetix.faith.network.bean.User;
import com.talbetix.faith.network.requestmanagerimpl.Requester;
import com.talbetix.faith.network.requestmanagerinterface.LoanManager;
import com.talbetix.faith.util.LoanCalculator;
import com.talbetix.faith.util.LogUtil;
import com.talbetix.faith.util.ValueStore;
import com.talbetix.faith.util.rong.RongHelper;
import com.talbetix.faith.util.rong.model.RongChatInfo;
import com.talbetix.faith.util.rong.config.RongConfig;
import com.talbetix.faith.view.TalbetixListView;

import io.rong.imlib.RongIMClient;

import java.util.ArrayList;

/**
 *借款单聊
 */
public class FriendBorrowTalkOrXqActivity extends BaseActivity
{
	//聊天历史标题
	LinearLayout historyTitleLayout;
	//标题下方借款人相关信息控件
	TextView statusView;
	TextView messageView;

	TextView moneyView;
	TextView rateView;
	TextView dateView;
	TextView timesView;
	TextView serialNoView;
	
	//返回按钮，聊天ListView，发送消息按钮
	ImageView backButton;
	TalbetixListView listView;
	Button sendButton;

	//聊天记录
	private ArrayList<TLoanLog> loanLogs;

	//列表适配器
	LoanLogAdapter chatAdapter;

	//当前用户，用于获取当前用户信息（主要是用户icon）
	User currentUser;

	//下拉刷新接口
	private TalbetixListView.DownRefreshListener refreshListener;

	//标题
	private String title;
	/**
	 * Set only in dialog mode, from the "isLoaner" extra; the code reads "0" and "1".
	 */
	private String role;
	/**
	 * Chooses the data source in processLogic and which status and note mapping bindLoanLog uses.
	 */
	private boolean isLoanDialog;
	//借款ID和用户ID
	Integer loanId;
	Integer userId;
	/**
	 * Set only outside dialog mode, so only the non-dialog paths read it.
	 */
	private Loan loan;
	//聊天对象和聊天列表名称
	private String chatId;
	private String chatName;
	/**
	 * loanFriendType     2表示通迅录好友   3页示微信好友
	 */
	int loanFriendType;
	//根据借款状态映射借款人/出款人状态
	private String getStatusText(Integer status)
	{
		// In dialog mode the text depends on role; otherwise it depends on the loan's borrower and
		// lender ids.
		return isLoanDialog ? getLenderStatusText(status) : getBorrowerStatusText(status);
	}

	//收到借款日志后处理
	void bindLoanLog(TLoanWithLog loanLog)
	{
		chatId = loanLog.getChatId();
		chatName = loanLog.getChatName();
		String chatTitle = loanLog.getFriendNickname();
		// Friend types 2 and 3 replace the nickname with a fixed contacts or WeChat label; type 1
		// and any other value keep the nickname.
		if (loanFriendType==2) {
			//通迅录好友
			chatTitle ="通讯录好友";
		}else if (loanFriendType==3) {
			//微信好友
			chatTitle ="微信好友";
		}else if (loanFriendType==1) {
			chatTitle = loanLog.getFriendNickname();
		}
		title_bar_middle_tv.setText(chatTitle);
		// Ends the pull-down refresh; refreshListener is created in setListener, so that must have
		// run before any reply arrives.
		refreshListener.onComplete(true);
		
		//借款状态
		String status = getStatusText(loanLog.getStatus());
		statusView.setText(status);
		
		//金额数据
		String moneyText = LoanCalculator.getInstance().formatMoney(loanLog.getMoney());
		String rateText = LoanCalculator.getInstance().formatMoney(loanLog.getInterest());
		moneyView.setText(moneyText + "");
		rateView.setText(rateText + "");
		
		dateView.setText(loanLog.getExpectBorrowDate() + "");
		
		// getLoanPeriod is used as an index into the LoanPeriod constants, so it must lie from 0
		// to one less than their count; 0 picks the first constant.
		String timeText = ETLoanMember.LoanPeriod.values()[loanLog.getLoanPeriod()].toString();
		timesView.setText(timeText + "");
		
		serialNoView.setText(loanLog.getSerialNo());
		
		//设置日志
		if(loanLogs != null || chatAdapter != null)
		{
			// The previous list is emptied and pushed to the adapter before the new server list
			// replaces it, so stale entries are not displayed alongside the new ones.
			loanLogs.clear();
			
			chatAdapter.setLogs(loanLogs, loanLog.getFriendIconAddr(), currentUser.getIconAddr(), userId);
			chatAdapter.notifyDataSetChanged();
		}
		
		loanLogs = (ArrayList<TLoanLog>)loanLog.getLoanLog();

		chatAdapter.setLogs(loanLogs, loanLog.getFriendIconAddr(), currentUser.getIconAddr(), userId);
		
		//缩略显示借款留言备注
		if(loanLog.getLoanLog().size() > 0)
		{
			if(isLoanDialog)
			{
				//设置借款人留言备注/出款人留言备注
				if(role.equals("1"))
				{
					String borrowNote = loanLog.getLoanLog().get(0).getBorrowerNote();
					messageView.setText(borrowNote);
				}
				else if(role.equals("0"))
				{
					String lendNote = loanLog.getLoanLog().get(0).getLenderNote();
					messageView.setText(lendNote);
				}
			}
			else
			{
				//设置借款人留言备注/出款人留言备注
				if(userId.equals(loan.getBorrowerId()))
				{
					String borrowNote = loanLog.getLoanLog().get(0).getBorrowerNote();
					messageView.setText(borrowNote);
				}
				else if(userId.equals(loan.getLenderId()))
				{
					String lendNote = loanLog.getLoanLog().get(0).getLenderNote();
					messageView.setText(lendNote);
				}
			}
		}
		
		//更新好友信息 
		ArrayList<RongIMClient.UserInfo> list = new ArrayList<RongIMClient.UserInfo>();
		// Registers the friend's Rong id, nickname and icon so the chat screen can show their name
		// and avatar.
		list.add(new RongIMClient.UserInfo(loanLog.getFriendRyId(), loanLog.getFriendNickname(), loanLog.getFriendIconAddr()));
		RongConfig.getInstance().addUserInfos(list);
	}

	/**
	 * 获取loanLogs
	 * @param loandId
	 * @param borrowerId
	 * @param page
	 */
	final void loadLoanLog(Integer loandId, Integer borrowerId, int page)
	{
		// A new proxy requester is built per call, and the reply goes to a LoanLogRequestListener
		// bound to this activity.
		LoanManager loanManager = Requester.createProxyRequester(
				LoanManager.class,
				new LoanLogRequestListener(this));
		loanManager.getTLoanWithLogNew(loandId, borrowerId, page);
	}
	
	//按当前用户是借款人还是出款人映射状态
		private String getBorrowerStatusText(Integer status)
		{
			String text = null;

			// The two role checks are independent: if the user matches neither id the result is
			// null, and if both matched, the lender mapping below would overwrite the first.
			if(userId.equals(loan.getBorrowerId()))
			{
				// Worked case: status 300 reads "waiting for the other side to pay" for a borrower
				// but "to pay" for a lender; any unlisted status leaves text null.
				switch (status)
				{
					case 100:
						text = "待对方同意";
						break;
					case 200:
						text = "待同意";
						break;
					case 300:
						text = "待对方打款";
						break;
					case 350:
						text = "待确认";
						break;
					case 380:
						text = "待确定";
						break;
					case 400:
						text = "待还款";
						break;
					case 500:
						text = "待对方确认";
						break;
					case 600:
						text = "待对方确认";
						break;
					case 700:
						text = "还款成功";
						break;
					case 800:
						text = "已取消";
						break;
					case 810:
						text = "被拒绝";
						break;
					case 820:
						text = "已关闭";
						break;
					case 830:
						text = "被拒绝";
						break;
					case 840:
						text = "已关闭";
						break;
					default:
						break;
				}
			}

			if(userId.equals(loan.getLenderId()))
			{
				switch (status)
				{
					case 100:
						text = "待同意";
						break;
					case 200:
						text = "待对方同意";
						break;
					case 300:
						text = "待打款";
						break;
					case 350:
						text = "待对方确认";
						break;
					case 380:
						text = "待对方确定";
						break;
					case 400:
						text = "待对方还款";
						break;
					case 500:
						text = "待确认";
						break;
					case 600:
						text = "待确认";
						break;
					case 700:
						text = "还款成功";
						break;
					case 800:
						text = "已取消";
						break;
					case 810:
						text = "已拒绝";
						break;
					case 820:
						text = "已关闭";
						break;
					case 830:
						text = "已拒绝";
						break;
					case 840:
						text = "已关闭";
						break;
					default:
						break;
				}
			}
			return text;
		}

	/**
	 * 从借款对话框进入时，按角色映射界面显示的状态
	 * @param status
	 * @return
	 */
	private String getLenderStatusText(Integer status)
	{
		String text = null;
		// role must be non-null here; role "0" gets the borrower-side wording and role "1" the
		// lender-side wording.
		if(role.equals("0"))
		{
			// Unlike the non-dialog mapping, statuses 380, 830 and 840 are not listed, so in
			// dialog mode they yield null.
			switch (status)
			{
				case 100:
					text = "待对方同意";
					break;
				case 200:
					text = "待同意";
					break;
				case 300:
					text = "待对方打款";
					break;
				case 350:
					text = "待确认";
					break;
				case 400:
					text = "待还款";
					break;
				case 500:
					text = "待对方确认";
					break;
				case 600:
					text = "待对方确认";
					break;
				case 700:
					text = "还款成功";
					break;
				case 800:
					text = "已取消";
					break;
				case 810:
					text = "被拒绝";
					break;
				case 820:
					text = "已关闭";
					break;
				default:
					break;
			}
		}
		if(role.equals("1"))
		{
			switch (status)
			{
				case 100:
					text = "待同意";
					break;
				case 200:
					text = "待对方同意";
					break;
				case 300:
					text = "待打款";
					break;
				case 350:
					text = "待对方确认";
					break;
				case 400:
					text = "待对方还款";
					break;
				case 500:
					text = "待确认";
					break;
				case 600:
					text = "待确认";
					break;
				case 700:
					text = "还款成功";
					break;
				case 800:
					text = "已取消";
					break;
				case 810:
					text = "已拒绝";
					break;
				case 820:
					text = "已关闭";
					break;
				default:
					break;
			}
		}
		return text;
	}

	@Override
	protected void findViewById()
	{
		backButton = (ImageView) findViewById(R.id.title_bar_back_btn);
		listView = (TalbetixListView) findViewById(R.id.listview);
		sendButton = (Button) findViewById(R.id.btn_send_talk);
		
		historyTitleLayout = (LinearLayout) findViewById(R.id.friend_borrow_history_talk_title);
		messageView = (TextView) findViewById(R.id.tv_borrow_message);
		statusView = (TextView) findViewById(R.id.tv_borrow_status);
		
		moneyView = (TextView) findViewById(R.id.tv_borrow_money);
		rateView = (TextView) findViewById(R.id.tv_borrow_rate);
		dateView = (TextView) findViewById(R.id.tv_borrow_date);
		timesView = (TextView) findViewById(R.id.tv_borrow_times);
		serialNoView = (TextView) findViewById(R.id.tv_borrow_jybh);
		
		// Starts with an empty, non-null log list and creates the adapter here so setListener can
		// attach it to the list.
		loanLogs = new ArrayList<TLoanLog>();
		//列表适配器
		chatAdapter = new LoanLogAdapter(mContext);
	}

	@Override
	protected void getDataAgain()
	{
	}

	@Override
	protected void loadViewLayout()
	{
		showLoadDataAnim();
		setContentView(R.layout.friend_borrow_history_talk_activity);
		title = "借款单+聊天";
		setTitleBarView(true, title, true);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		// Result code 0 equals RESULT_CANCELED, so a canceled child also closes this screen; code
		// 100 is passed up unchanged before finishing, carrying it through each screen in the
		// chain.
		switch (resultCode)
		{
		case 0:
			finish();
			break;
		case 100:
			setResult(100);
			finish();
			break;
		default:
			break;
		}
	}
	@Override
	public void onClick(View v)
	{
		super.onClick(v);
		switch(v.getId())
		{
		case R.id.title_bar_back_btn:
			setResult(RESULT_CANCELED);
			finish();
			break;
		case R.id.friend_borrow_history_talk_title:
			Intent intent = new Intent(this,FriendBorrowHistoryXqActivity.class);
			intent.putExtra("loanID", loanId);
			intent.putExtra("loanFriendType", loanFriendType);
			startActivityForResult(intent, 0);
			break;
		case R.id.btn_send_talk:
			//发生单对单聊天事件
			if(!TextUtils.isEmpty(getLoginUser().getRyToken()))
			{
				LogUtil.d("LHF", "FriendBorrowTalkOrXqActivity.onClick.getChatId:" + (loan != null ? loan.getChatId() : null));
				RongChatInfo info = new RongChatInfo("200", String.valueOf(chatId), String.valueOf(chatName));
				RongHelper.getInstance().syncAndStartChat(this, info.getTargetId(), info.getTitle());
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
		// Each resume restarts the pull-down refresh so the header and log reload after returning
		// from another screen.
		if(listView != null)
		{
			listView.startRefresh();
		}
	}

	@Override
	protected void processLogic()
	{
		currentUser = TalbeTixApplication.getInstance().getSessionUser();
		isLoanDialog = getIntent().getBooleanExtra("isLoanDialogActivity", false);
		userId = currentUser.getT_id();
		
		// In dialog mode "loanID" arrives as a String and is parsed, so a missing or non-numeric
		// extra throws NumberFormatException.
		if(isLoanDialog)
		{
			loanFriendType = getIntent().getIntExtra("loanFriendType", 0);
			role = getIntent().getStringExtra("isLoaner");
			loanId = Integer.valueOf(getIntent().getStringExtra("loanID"));
		}
		else
		{
			// Outside dialog mode the loan and its id must already be in ValueStore under "TLoan"
			// and "loanId"; the friend type is then taken from the loan.
			loan = ValueStore.getInstance().get("TLoan", Loan.class);
			loanId = ValueStore.getInstance().get("loanId", Integer.class);
			loanFriendType = loan.getLoanFriendType();
		}
	}

	@Override
	protected void setListener()
	{
		historyTitleLayout.setOnClickListener(this);
		sendButton.setOnClickListener(this);
		
		refreshListener = new RefreshListener(this);
		listView.setOnDownRefreshListener(refreshListener);

		listView.setAdapter(chatAdapter);
	}
}
