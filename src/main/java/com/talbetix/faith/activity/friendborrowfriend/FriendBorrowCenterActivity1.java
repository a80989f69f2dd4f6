/*
 * Shows one of four paged lists in a single TalbetixListView: loans as borrower (tab 0), loans as
 * lender (tab 1), loan-center briefs (tab 2) and AA loans (tab 3). tabIndex selects both the
 * request that reloadCurrentTab sends and the screen that onItemClick opens. Each request goes
 * through a Requester proxy whose listener is given this activity, and the results feed showLoans,
 * showBriefs or showAALoans. Those methods append a page to a cached list, or replace the list
 * when pageIndex is 1. Switching tabs nulls the new tab's cached list, so its show method builds a
 * fresh adapter and sets it on the shared list view.
 */
package com.talbetix.faith.activity.friendborrowfriend;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import com.talbetix.faith.R;
import com.talbetix.faith.activity.MiddleBaseActivity;
import com.talbetix.faith.adapter.AALoanAdapter;
import com.talbetix.faith.adapter.BorrowCenterAdapter;
import com.talbetix.faith.adapter.LoanHistoryAdapter;
import com.talbetix.faith.app.TalbeTixApplication;
import com.talbetix.faith.network.bean.AALoan;
import com.talbetix.faith.network.bean.Loan;
import com.talbetix.faith.network.bean.TList;
import com.talbetix.faith.network.bean.TLoanCenterBrief;
import com.talbetix.faith.network.requestmanagerimpl.Requester;
import com.talbetix.faith.network.requestmanagerinterface.AAManager;
import com.talbetix.faith.network.requestmanagerinterface.LoanCenterManager;
import com.talbetix.faith.network.requestmanagerinterface.LoanManager;
import com.talbetix.faith.util.DensityUtil;
import com.talbetix.faith.util.ValueStore;
import com.talbetix.faith.view.TalbetixListView;

import java.util.ArrayList;

/**
 * 借据中心
 */
public class FriendBorrowCenterActivity1 extends MiddleBaseActivity implements AdapterView.OnItemClickListener {

	private LinearLayout blankView;
	RadioButton borrowHistoryRadio;
	RadioButton loanHistoryRadio;

	RadioButton friendTabRadio;
	RadioButton aaTabRadio;

	TalbetixListView listView;
	TalbetixListView.DownRefreshListener downRefreshListener;
	TalbetixListView.UpLoadDataListener upLoadListener;

	/* data */
	ArrayList<Loan> loans;
	ArrayList<TLoanCenterBrief> briefs;
	ArrayList<AALoan> aaLoans;

	private LoanHistoryAdapter loanAdapter;
	private BorrowCenterAdapter briefAdapter;
	private AALoanAdapter aaLoanAdapter;

	/**
	 * Current tab, from 0 to 3. It is set from the "topIndex" extra and by tab clicks; any other
	 * value makes loading, clearing and item clicks do nothing.
	 */
	private int tabIndex;

	/**
	 * Page to request next. Page 1 makes each show method replace its list instead of appending to
	 * it.
	 */
	Integer pageIndex = 1;

	/**
	 * Deselects all four tabs before selecting the given one, so only that tab shows as selected.
	 */
	private void selectTab(RadioButton button) {
		borrowHistoryRadio.setSelected(false);
		loanHistoryRadio.setSelected(false);
		friendTabRadio.setSelected(false);
		aaTabRadio.setSelected(false);

		button.setSelected(true);
	}

	private void loadBorrowHistory() {
		// Requests the user's loans as borrower, with query type 0 and the current page. Without a
		// user, no request is sent.
		LoanManager loanManager = Requester.createProxyRequester(LoanManager.class, new LoanListRequestListener(this));
		if (user != null){
			loanManager.getTLoanListByBorrowerInfoAndQueryType(user.getUsername(), 0, pageIndex);
		}
	}

	private void loadLoanHistory() {
		// Requests the user's loans as lender, with query type 0 and the current page.
		LoanManager loanManager = Requester.createProxyRequester(LoanManager.class, new LoanListPageRequestListener(this));
		if (user != null){
			loanManager.getTLoanListByLenderInfoAndQueryType(user.getUsername(), 0, pageIndex);
		}
	}

	private void loadFriendBriefs() {
		// Unlike the other loads, this one passes the user token and an explicit page size of 20,
		// which matches the 20-row check in showBriefs.
		LoanCenterManager loanCenterManager = Requester.createProxyRequester(LoanCenterManager.class, new LoanCenterBriefRequestListener(this));
		if (user != null){
			loanCenterManager.getTLoanCenterListByUserInfoAndQueryTypeNew(user.getYxbToken(), 0, 0, pageIndex, 20);
		}
	}

	/** The AA tab's rows: a 10 dp gray divider and 10 dp side padding. */
	private void useAARowSpacing() {
		listView.setDivider(getResources().getDrawable(R.color.background_gray));
		listView.setDividerHeight(DensityUtil.dpToPx(mContext, 10.0F));
		listView.setPadding(DensityUtil.dpToPx(mContext, 10.0F), 0, DensityUtil.dpToPx(mContext, 10.0F), 0);
	}

	private void loadAALoans() {
		AAManager aaManager = Requester.createProxyRequester(AAManager.class, new AALoanRequestListener(this));
		if (user != null){
			aaManager.getAALoanList(user.getYxbToken(), pageIndex);
		}
	}

	/**
	 * Nulls the cached list for the current tab only; tabs 0 and 1 share the loans list. A null
	 * list makes the next show method build a new adapter and set it on the list view. This is how
	 * the shared view gets the adapter type each tab needs.
	 */
	private void clearCachedLists() {
		switch (tabIndex) {
		case 0:
		case 1:
			if (loans != null) {
				loans = null;
			}
			break;
		case 2:
			if (briefs != null) {
				briefs = null;
			}
			break;
		case 3:
			if (aaLoans != null) {
				aaLoans = null;
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Sends the request for tabIndex with the current pageIndex.
	 */
	public void reloadCurrentTab() {
		switch (tabIndex) {
		case 0:
			loadBorrowHistory();
			break;
		case 1:
			loadLoanHistory();
			break;
		case 2:
			loadFriendBriefs();
			break;
		case 3:
			loadAALoans();
			break;
		default:
			break;
		}
	}

	/**
	 * Creates the list and adapter when either is missing, empties the list on page 1, appends the
	 * page and ends the refresh. A page of fewer than 20 rows passes true to finishLoadMore and a
	 * full page passes false; for example, 7 rows give true and 20 give false.
	 */
	protected void showLoans(TList<Loan> loans) {
		if (this.loans == null || loanAdapter == null) {
			this.loans = new ArrayList<Loan>();
			loanAdapter = new LoanHistoryAdapter(this.loans, mContext);
			listView.setAdapter(loanAdapter);
		}
		if (pageIndex == 1) {
			this.loans.clear();
		}
		this.loans.addAll(loans.getValue());
		loanAdapter.setLoans(this.loans);
		loanAdapter.notifyDataSetChanged();
		listView.finishRefresh(true);
		if (loans.getValue().size() < 20) {
			listView.finishLoadMore(true);
		} else{
			listView.finishLoadMore(false);
		}
	}

	protected void showBriefs(TList<TLoanCenterBrief> briefs) {

		// Same pattern as showLoans, applied to loan-center briefs and their adapter.
		if (this.briefs == null || briefAdapter == null) {
			this.briefs = new ArrayList<TLoanCenterBrief>();
			briefAdapter = new BorrowCenterAdapter(this.briefs, mContext);
			listView.setAdapter(briefAdapter);
		}
		if (pageIndex == 1) {
			this.briefs.clear();
		}
		this.briefs.addAll(briefs.getValue());
		briefAdapter.setBriefs(this.briefs);
		briefAdapter.notifyDataSetChanged();
		listView.finishRefresh(true);
		if (briefs.getValue().size() < 20) {
			listView.finishLoadMore(true);
		}else {
			listView.finishLoadMore(false);
		}
	}

	protected void showAALoans(TList<AALoan> aaLoans) {

		// Same pattern as showLoans. AALoanAdapter is also given the list view and the AA row
		// layout.
		if (this.aaLoans == null || aaLoanAdapter == null) {
			this.aaLoans = new ArrayList<AALoan>();
			aaLoanAdapter = new AALoanAdapter(listView,this.aaLoans, R.layout.borrowcenter_aa_listitem);
			listView.setAdapter(aaLoanAdapter);
		}
		if (pageIndex == 1) {
			this.aaLoans.clear();
		}
		this.aaLoans.addAll(aaLoans.getValue());
		aaLoanAdapter.setItems(this.aaLoans);
		aaLoanAdapter.notifyDataSetChanged();
		listView.finishRefresh(true);
		if (aaLoans.getValue().size() < 20) {
			listView.finishLoadMore(true);
		}else {
			listView.finishLoadMore(false);
		}
	}

	@Override
	protected void findViewById() {
		// Reads the "topIndex" extra, defaulting to 0, then selects that tab and loads its first
		// page directly. Only the AA tab gets AA row spacing here; the other tabs keep the
		// layout's divider.
		blankView = (LinearLayout) findViewById(R.id.my_borrow_and_load_blank);
		listView = (TalbetixListView) findViewById(R.id.lv_friend_borrow_history);
		borrowHistoryRadio = (RadioButton) findViewById(R.id.rbn_borrow_history);
		loanHistoryRadio = (RadioButton) findViewById(R.id.rbn_loan_history);
		friendTabRadio = (RadioButton) findViewById(R.id.rb_friend_borrow_center_friendjj);
		aaTabRadio = (RadioButton) findViewById(R.id.rb_friend_borrow_center_aajj);
		Intent intent = getIntent();
		int index = intent.getIntExtra("topIndex", 0);
		tabIndex = index;
		switch (index) {
		case 0:
			selectTab(borrowHistoryRadio);
			loadBorrowHistory();
			break;
		case 1:
			selectTab(loanHistoryRadio);
			loadLoanHistory();
			break;
		case 2:
			selectTab(friendTabRadio);
			loadFriendBriefs();
			break;
		case 3:
			selectTab(aaTabRadio);
			useAARowSpacing();
			loadAALoans();
			break;
		default:
			break;
		}
	}

	

	@Override
	protected void loadViewLayout(){
		// Ends the screen when no user is available. The load methods also skip their requests
		// while user is null.
		showLoadDataAnim();
		setContentView(R.layout.friend_borrow_center_activity);
		setTitleBarView(true, "借据中心", true);
		user = TalbeTixApplication.getInstance().getUserOrLogin(mContext);
		if (user == null) {
			finish();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		pageIndex = 1;
		if (listView != null) {
			clearCachedLists();
			listView.startRefresh();
		}
		
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.rbn_borrow_history:
			tabIndex = 0;
			selectTab(borrowHistoryRadio);
			listView.setDivider(null);
			listView.setDividerHeight(0);
			listView.setPadding(0, 0, 0, 0);
			clearCachedLists();
			listView.startRefresh();
			break;
		case R.id.rbn_loan_history:
			tabIndex = 1;
			selectTab(loanHistoryRadio);
			listView.setDivider(null);
			listView.setDividerHeight(0);
			listView.setPadding(0, 0, 0, 0);
			clearCachedLists();
			listView.startRefresh();
			break;
		case R.id.rb_friend_borrow_center_friendjj:
			tabIndex = 2;
			selectTab(friendTabRadio);
			listView.setDivider(null);
			listView.setDividerHeight(0);
			listView.setPadding(0, 0, 0, 0);
			clearCachedLists();
			listView.startRefresh();
			break;
		case R.id.rb_friend_borrow_center_aajj:
			tabIndex = 3;
			selectTab(aaTabRadio);
			useAARowSpacing();
			clearCachedLists();
			listView.startRefresh();
			break;
		default:
			break;
		}

	}

	@Override

	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = null;
		switch (tabIndex) {
		case 0:
		case 1:
			Loan loan = (Loan) parent.getItemAtPosition(position);
			Integer loanID = loan.getT_id();
			// The loan id and the Loan itself go through ValueStore rather than the Intent.
			ValueStore.getInstance().put("loanId", loanID);
			ValueStore.getInstance().put("TLoan", loan);
			intent = new Intent(mContext, FriendBorrowTalkOrXqActivity.class);
			startActivityForResult(intent, 0);
			break;
		case 2:
			TLoanCenterBrief brief = (TLoanCenterBrief) parent.getItemAtPosition(position);
			Integer ID = brief.getT_id();

			ValueStore.getInstance().put("borrowCenterLoanId", ID);
			intent = new Intent(mContext, FriendBorrowNoteActivity.class);
			startActivityForResult(intent, 0);

			break;
		case 3:
			AALoan aaLoan = (AALoan) parent.getItemAtPosition(position);
			Integer loanID2 = aaLoan.getAALoanID();
			// AA loans whose getStateOfInitiator is 1 open the manager screen; all others open the
			// note screen. Both screens get the id as the string extra "loanID", which
			// FriendBorrowCenterManagerActivity parses with Integer.valueOf.
			if (aaLoan.getStateOfInitiator() == 1) {
				intent = new Intent(mContext, FriendBorrowCenterManagerActivity.class);
				intent.putExtra("loanID", loanID2 + "");
				startActivityForResult(intent, 0);

			} else {
				intent = new Intent(mContext, FriendBorrowCenterNoteActivity.class);
				intent.putExtra("loanID", loanID2 + "");
				startActivityForResult(intent, 0);
			}

			break;
		default:
			break;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void setListener() {
		borrowHistoryRadio.setOnClickListener(this);
		loanHistoryRadio.setOnClickListener(this);
		friendTabRadio.setOnClickListener(this);
		aaTabRadio.setOnClickListener(this);

		// Pull-down and load-more callbacks are separate objects, each given this activity.
		downRefreshListener = new CenterPageResetListener(this);
		upLoadListener = new CenterPageNextListener(this);
		listView.setOnItemClickListener(this);
		listView.setOnDownRefreshListener(downRefreshListener);
		listView.setOnUpLoadDataListener(upLoadListener);
	}

}
