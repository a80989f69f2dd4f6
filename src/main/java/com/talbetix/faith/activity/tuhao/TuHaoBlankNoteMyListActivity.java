/*
 * Shows the user's own notes on two tabs that share one list view, one pair of refresh and
 * load-more listeners, and one page counter. isBorrowTab picks the tab. It decides which adapter
 * the list shows, whether loadNotes asks for claimed notes or all notes, and which empty-state
 * text appears. A tab switch resets pageIndex to 1, swaps the adapter and starts a refresh. Each
 * response handler fills page 1 by replacing the adapter data and later pages by appending, and it
 * advances pageIndex on every success except an empty first page. The starting tab comes from a
 * string extra read in setListener, and onResume fetches only when the current tab has nothing
 * cached.
 */
package com.talbetix.faith.activity.tuhao;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.common.util.AnalyticsHelper;
import com.common.util.ViewFinder;
import com.talbetix.faith.R;
import com.talbetix.faith.adapter.BlankNoteAdapter;
import com.talbetix.faith.adapter.BorrowHistoryAdapter;
import com.talbetix.faith.activity.MiddleBaseActivity;
import com.talbetix.faith.bean.BlankNoteData;
import com.talbetix.faith.network.bean.TList;
import com.talbetix.faith.network.requestmanagerimpl.Requester;
import com.talbetix.faith.network.requestmanagerinterface.AppBlankNoteManager;
import com.talbetix.faith.util.DialogUtils;
import com.talbetix.faith.view.TalbetixListView;

import java.util.ArrayList;

public class TuHaoBlankNoteMyListActivity extends MiddleBaseActivity {
	private TextView descText;
	/**
	 * The 1-based page to request next. Both tabs share it, and it is reset to 1 whenever the tab
	 * changes.
	 */
	Integer pageIndex = 1;
	private LinearLayout backLayout;
	private TalbetixListView listView;
	/**
	 * Cache of the send-tab notes loaded so far, rebuilt from page 1. onResume reloads only while
	 * this list is null or empty.
	 */
	ArrayList<BlankNoteData> sendNoteList;
	BlankNoteAdapter borrowAdapter;
	BorrowHistoryAdapter sendAdapter;
	private TextView addNoteButton;
	private RadioButton sendTab;
	private RadioButton borrowTab;
	/**
	 * Borrow-tab cache, copied from the adapter's data after each successful load.
	 */
	ArrayList<BlankNoteData> borrowNoteList;
	protected boolean hasUnfinishedNote;
	TalbetixListView.DownRefreshListener downRefreshListener;
	TalbetixListView.UpLoadDataListener upLoadListener;
	Integer responseCode;
	/**
	 * false selects the send tab, backed by sendAdapter, and true selects the borrow tab, backed
	 * by borrowAdapter.
	 */
	protected boolean isBorrowTab = false;

	@Override
	protected void findViewById() {
		// This layout doubles as the empty-state panel that showEmptyState reveals, and tapping it
		// finishes the activity.
		backLayout = (LinearLayout) findViewById(R.id.my_borrow_and_load_blank_my_th);
		backLayout.setOnClickListener(this);
		descText = (TextView) getView(R.id.tv_desc);
		addNoteButton = (TextView) ViewFinder.find(this,
				R.id.add_new_blank_note_tv);
		sendTab = (RadioButton) ViewFinder.find(this, R.id.thbm_send_blank_tv);
		borrowTab = (RadioButton) ViewFinder.find(this,
				R.id.thbm_borrow_blank_tv);
		addNoteButton = (TextView) ViewFinder.find(this,
				R.id.add_new_blank_note_tv);
		listView = (TalbetixListView) ViewFinder.find(this, R.id.listview_refresh);
		sendAdapter = new BorrowHistoryAdapter(this);
		borrowAdapter = new BlankNoteAdapter(mContext);
	}

	@Override
	protected void loadViewLayout() {
		showLoadDataAnim();
		setContentView(R.layout.tuhao_blank_note_my);
		setTitleBarView(true, "我的土豪白条", false);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.thbm_send_blank_tv:
			// Acts only when the tab actually changes. Tapping the current tab does nothing, so
			// its loaded items and page counter are kept.
			if (isBorrowTab) {
				deselectTab(borrowTab);
				selectTab(sendTab);
				isBorrowTab = false;
				// pageIndex is reset before startRefresh so the response handlers treat the result
				// as a first page and replace the adapter's items.
				pageIndex = 1;

				listView.setAdapter(sendAdapter);
				showListView();
				listView.startRefresh();
			}
			break;
		case R.id.thbm_borrow_blank_tv:
			if (!isBorrowTab) {
				selectTab(borrowTab);
				deselectTab(sendTab);
				isBorrowTab = true;
				pageIndex = 1;

				listView.setAdapter(borrowAdapter);
				showListView();
				listView.startRefresh();
			}
			break;
		case R.id.my_borrow_and_load_blank_my_th:
			finish();
			break;
		case R.id.add_new_blank_note_tv:
			if (hasUnfinishedNote) {// 如果有未完成的白条给出提示，如果没有，直接进入

				DialogUtils.showIconConfirmDialog(mContext, 0, "", "很抱歉，您现在还有未完成的白条记录，请完成后再发白条哦！",
						"查看白条记录", "关闭", new MyClickListener(this),
						new MyAlertDismissListener(this));
				break;
			} else {
				Intent i = new Intent(mContext, TuHaoBlankNoteSendActivity.class);
				startActivity(i);
			}
			break;
		default:
			break;
		}
	}

	@Override
	protected void onDestroy() {

		super.onDestroy();
	}

	private void selectTab(RadioButton borrowTab2) {
		// Opaque white text plus the selected state marks the active tab, and deselectTab reverses
		// both.
		borrowTab2.setTextColor(0xffffffff);
		borrowTab2.setSelected(true);
	}

	private void showEmptyState() {
		// Both indicators are completed with true, whichever one is running, and then the list is
		// hidden behind the description panel. The send tab shows tuhao_desc2 and the borrow tab
		// shows tuhao_desc1.
		downRefreshListener.onComplete(true);
		upLoadListener.onComplete(true);
		listView.setVisibility(View.GONE);
		backLayout.setVisibility(View.VISIBLE);
		if (!isBorrowTab) {
			descText.setText(R.string.tuhao_desc2);
		} else {
			descText.setText(R.string.tuhao_desc1);
		}

	}

	private void showListView() {
		listView.setVisibility(View.VISIBLE);
		backLayout.setVisibility(View.GONE);
	}

	private void deselectTab(RadioButton borrowTab2) {
		borrowTab2.setTextColor(0xffe32f4e);
		borrowTab2.setSelected(false);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Fetches only when the current tab has no cached notes. An empty first page never
		// advances pageIndex, so an empty tab asks for page 1 again on the next resume. A tab that
		// already holds notes is not refetched here.
		if (user != null) {
			if (isBorrowTab) {
				if (borrowNoteList == null || borrowNoteList.size() <= 0) {
					loadNotes(pageIndex);
				}
			}else{
				if (sendNoteList == null|| sendNoteList.size() <= 0) {
					loadNotes(pageIndex);
				}
			}
			
		}

	}

	/**
	 * The parameter shadows the field, and the response handlers branch on the field pageIndex
	 * rather than on this argument. user must be non-null because its token is read.
	 */
	void loadNotes(int pageIndex) {
		AppBlankNoteManager bnm = Requester.createProxyRequester(
				AppBlankNoteManager.class, new MyListLoadListener(
						TuHaoBlankNoteMyListActivity.this, pageIndex));
		if (isBorrowTab) {
			bnm.getClaimNotesByToken(user.getYxbToken(), pageIndex);
		} else {
			bnm.getAllNotesByToken(user.getYxbToken(), pageIndex);
		}
	}

	protected void onBorrowNotesLoaded(TList<BlankNoteData> response) {
		responseCode = response.getErrCode();
		if (responseCode == 0) {
			showListView();
			if (borrowNoteList == null) {
				borrowNoteList = new ArrayList<BlankNoteData>();
			}
			ArrayList<BlankNoteData> notes = response.getValue();
			// On page 1, an empty list shows the empty state without touching the adapter or
			// pageIndex. notes must be non-null here because size() is called on it directly.
			if (pageIndex == 1) {
				if(notes.size() ==0){
					showEmptyState();
				}else{
					refreshBorrowNotes(notes);
				}
			} else {
				appendBorrowNotes(notes);
			}

			// The cache always mirrors the adapter, so after an empty first page it holds whatever
			// the adapter already had.
			borrowNoteList = borrowAdapter.getData();

		} else if (responseCode == 7 && pageIndex == 1) {
			// Code 7 on page 1 is shown as the empty state. On later pages it stops load-more with
			// true.
			showEmptyState();
			AnalyticsHelper.showToast(mContext, response.getErrString() + "("
					+ response.getErrCode() + ")", true);
		}else if (responseCode == 7 && pageIndex != 1) {
			upLoadListener.onComplete(true);
			AnalyticsHelper.showToast(mContext, response.getErrString() + "("
					+ response.getErrCode() + ")", true);
		} else {
			endLoadOnError(response);
		}
	}

	/** Any other error code ends the running refresh or load-more as failed and shows the error. */
	private void endLoadOnError(TList<BlankNoteData> response) {
		// The completion flag here is false, unlike the true used for short pages and for code 7.
		if (pageIndex == 1) {
			downRefreshListener.onComplete(false);
		} else {
			upLoadListener.onComplete(false);
		}
		AnalyticsHelper.showToast(mContext, response.getErrString() + "("
				+ response.getErrCode() + ")", true);
	}

	protected void onSendNotesLoaded(TList<BlankNoteData> response) {
		responseCode = response.getErrCode();
		if (responseCode == 0) {
			showListView();
			if (sendNoteList == null) {
				sendNoteList = new ArrayList<BlankNoteData>();
			}
			ArrayList<BlankNoteData> notes = response.getValue();
			if (pageIndex == 1) {
				// Clearing on page 1 and adding each page's notes at the end keeps sendNoteList
				// equal to the loaded pages. For example, pages of 20 and then 5 notes give 25
				// entries and leave pageIndex at 3.
				sendNoteList.clear();
				if(notes.size() ==0){
					showEmptyState();
				}else{
					refreshSendNotes(notes);
				}
			} else {
				appendSendNotes(notes);
			}
			sendNoteList.addAll(notes);

		} else if (responseCode == 7 && pageIndex == 1) {
			showEmptyState();
			AnalyticsHelper.showToast(mContext, response.getErrString() + "("
					+ response.getErrCode() + ")", true);
		}else if (responseCode == 7 && pageIndex != 1) {
			upLoadListener.onComplete(true);
			AnalyticsHelper.showToast(mContext, response.getErrString() + "("
					+ response.getErrCode() + ")", true);
		} else {
			endLoadOnError(response);
		}
	}

	protected void refreshBorrowNotes(ArrayList<BlankNoteData> notes) {
		borrowAdapter.setData(notes);
		borrowAdapter.notifyDataSetChanged();
		// A page with fewer than 20 items completes with true: 7 notes give true and 20 give
		// false. pageIndex advances either way.
		if (notes != null && notes.size() < 20) {
			downRefreshListener.onComplete(true);
		} else {
			downRefreshListener.onComplete(false);
		}
		pageIndex++;
	}

	protected void appendBorrowNotes(ArrayList<BlankNoteData> notes) {
		borrowAdapter.appendData(notes);
		borrowAdapter.notifyDataSetChanged();
		if (notes.size() < 20) {
			upLoadListener.onComplete(true);
		} else {
			upLoadListener.onComplete(false);
		}
		pageIndex++;
	}

	protected void refreshSendNotes(ArrayList<BlankNoteData> notes) {
		// setItems replaces the send adapter's items, while appendSendNotes uses addItems to
		// append. The completion rules match the borrow tab.
		sendAdapter.setItems(notes);
		sendAdapter.notifyDataSetChanged();
		if (notes != null && notes.size() < 20) {
			downRefreshListener.onComplete(true);
		} else {
			downRefreshListener.onComplete(false);
		}
		pageIndex++;

	}

	protected void appendSendNotes(ArrayList<BlankNoteData> notes) {
		sendAdapter.addItems(notes);
		sendAdapter.notifyDataSetChanged();
		if (notes.size() < 20) {
			upLoadListener.onComplete(true);
		} else {
			upLoadListener.onComplete(false);
		}
		pageIndex++;
	}

	@Override
	protected void setListener() {
		downRefreshListener = new MyListRefreshListener(this);
		upLoadListener = new MyListLoadMoreListener(this);
		listView.setOnTalbetixListViewItemClickListener(new MyListItemClickListener(this));
		addNoteButton.setOnClickListener(this);
		sendTab.setOnClickListener(this);
		borrowTab.setOnClickListener(this);
		// The launching intent must carry this extra. "2" opens the borrow tab and any other value
		// opens the send tab. A missing extra leaves mode null, and the equals call below then
		// throws.
		String mode = getIntent().getStringExtra("TuHaoBlankNoteMyListActivity");
		listView.setOnDownRefreshListener(downRefreshListener);
		listView.setOnUpLoadDataListener(upLoadListener);
		if (mode.equals("2")) {
			isBorrowTab = true;
			selectTab(borrowTab);
			deselectTab(sendTab);
			listView.setAdapter(borrowAdapter);
		} else {
			isBorrowTab = false;
			deselectTab(borrowTab);
			selectTab(sendTab);
			listView.setAdapter(sendAdapter);
		}

	}

}
