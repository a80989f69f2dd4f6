/*
 * Shows a paged, pull-to-refresh list of blank notes and sends each tap either to a borrow screen
 * or to the owner's settings screen. Each resume requests the page held in page through
 * AppBlankNoteManager. onNoteListLoaded takes a page response, passes page 1 to showFirstPage and
 * later pages to appendNotes, then advances page. Both helpers add to the adapter and stop an
 * indicator with a flag that is true only when fewer than 20 notes came back. onCreateCheckResult
 * opens the send screen only for error code 0, and checkCreateNote sends the create check request.
 */
package com.talbetix.faith.activity.tuhao;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.common.util.AnalyticsHelper;
import com.common.util.ViewFinder;
import com.talbetix.faith.R;
import com.talbetix.faith.adapter.BlankNoteAdapter2;
import com.talbetix.faith.activity.MiddleBaseActivity;
import com.talbetix.faith.bean.BlankNoteData;
import com.talbetix.faith.network.bean.ETLoanMember;
import com.talbetix.faith.network.bean.TList;
import com.talbetix.faith.network.bean.TResultSet;
import com.talbetix.faith.network.requestmanagerimpl.Requester;
import com.talbetix.faith.network.requestmanagerinterface.AppBlankNoteManager;
import com.talbetix.faith.util.DialogUtils;
import com.talbetix.faith.view.TalbetixListView;

import java.util.ArrayList;

public class TuHaoBlankNoteListActivity extends MiddleBaseActivity implements AdapterView.OnItemClickListener {
	private TalbetixListView listView;
	BlankNoteAdapter2 adapter;
	TextView sendNoteButton;
	private LinearLayout loadingLayout;
	/**
	 * The 1-based page to request next. It is advanced after each successful load, and endLoading
	 * reads it to pick an indicator.
	 */
	Integer page = 1;
	Integer loanQueryType = ETLoanMember.LoanQueryType.ALL.ordinal();
	ArrayList<BlankNoteData> noteList;
	/**
	 * Error code of the latest list response: 0 means success, and 7 gets an extra toast with the
	 * code appended.
	 */
	Integer errCode;
	private TalbetixListView.DownRefreshListener refreshListener;
	private TalbetixListView.UpLoadDataListener loadMoreListener;

	@Override
	protected void loadViewLayout() {
		showLoadDataAnim();
		setContentView(R.layout.tuhao_blank_note);
		setTitleBarView(true, "找土豪借白条", true);
		title_bar_other_btn.setText("我的白条");
	}

	@Override
	protected void findViewById() {
		loadingLayout = (LinearLayout) ViewFinder.find(this, R.id.my_borrow_and_load_blank_th);
		listView = (TalbetixListView) ViewFinder.find(this, R.id.listview_refresh);
		sendNoteButton = (TextView) ViewFinder.find(this, R.id.send_new_blank_note_tv);
		adapter = new BlankNoteAdapter2(mContext);
	}

	@Override
	public void onItemClick(AdapterView<?> adapter, View view, int po, long id) {
		// The note is read from the adapter view passed in, because the parameter shadows the
		// adapter field.
		BlankNoteData blankNote = (BlankNoteData) adapter.getItemAtPosition(po);
		Intent i;
		// With no signed-in user, or a note whose token differs from the user's, the tap opens the
		// borrow screen. Only the user's own notes open the settings screen.
		if (user == null || !user.getYxbToken().equals(blankNote.getToken())) {
			i = new Intent(mContext, TuHaoIouBorrowActivity.class);
		} else {
			i = new Intent(mContext, TuHaoBlankNoteMyListSetActivity.class);
		}
		i.putExtra("BlankNoteData", blankNote);
		startActivity(i);
	}

	/**
	 * Any non-zero code shows the server message twice, once as a toast and once in a confirm
	 * dialog.
	 */
	protected void onCreateCheckResult(TResultSet cancelResult) {
		if (cancelResult.getErrCode() == 0) {
			Intent i = new Intent(mContext, TuHaoBlankNoteSendActivity.class);
			startActivity(i);
		} else {
			AnalyticsHelper.showToast(mContext, cancelResult.getErrString() + "", true);
			showErrorDialog(cancelResult);
		}
	}

	private void showErrorDialog(TResultSet cancelResult) {
		DialogUtils.showIconConfirmDialog(mContext, 0, "",
				cancelResult.getErrString(), "查看白条记录", "关闭",
				new ViewNoteRecordsClickListener(this), new DismissListener(this));
	}

	protected void onNoteListLoaded(TList<BlankNoteData> response) {
		errCode = response.getErrCode();
		// The loading layout is hidden on every response, whether it succeeded or failed.
		loadingLayout.setVisibility(View.GONE);
		if (errCode == 0) {
			if (noteList == null) {
				noteList = new ArrayList<BlankNoteData>();
			}
			ArrayList<BlankNoteData> notes = response.getValue();
			if (page == 1) {
				showFirstPage(notes);
			} else {
				appendNotes(notes);
			}
			// page only advances on success, so a failed load asks for the same page number on the
			// next resume.
			page++;
			noteList = adapter.getNotes();
		} else {
			AnalyticsHelper.showToast(mContext, response.getErrString());
			// Code 7 on the first page only adds a toast. On later pages it also stops the
			// load-more indicator with true.
			if (errCode == 7 && page==1) {
				AnalyticsHelper.showToast(mContext, response.getErrString() + "(" + response.getErrCode() + ")", true);
			}else if(errCode == 7 && page!=1){
				loadMoreListener.onComplete(true);
				AnalyticsHelper.showToast(mContext, response.getErrString() + "(" + response.getErrCode() + ")", true);
			}
		}
	}

	protected void showFirstPage(ArrayList<BlankNoteData> notes) {
		if (notes != null) {
			adapter.addNotes(notes);
		}
		adapter.notifyDataSetChanged();
		// The page size is 20. For example, 13 notes complete with true and exactly 20 complete
		// with false. A null list adds nothing and also completes with false. Notes are added
		// rather than replaced, so the adapter keeps any items it already held.
		if (notes != null && notes.size() < 20) {
			refreshListener.onComplete(true);
		} else {
			refreshListener.onComplete(false);
		}
	}

	protected void appendNotes(ArrayList<BlankNoteData> notes) {
		if (notes != null) {
			adapter.addNotes(notes);
		}
		adapter.notifyDataSetChanged();
		// A null list adds nothing and falls through to onComplete(false).
		if (notes != null && notes.size() < 20) {
			loadMoreListener.onComplete(true);
		} else {
			loadMoreListener.onComplete(false);
		}
	}

	@Override
	protected void setListener() {
		title_bar_other_btn.setOnClickListener(new MyButtonListener(this));
		refreshListener = new RefreshListener(this);
		loadMoreListener = new LoadMoreListener(this);
		listView.setOnItemClickListener(this);
		listView.setOnDownRefreshListener(refreshListener);
		listView.setOnUpLoadDataListener(loadMoreListener);
		listView.setAdapter(adapter);
		sendNoteButton.setOnClickListener(new SendClickListener(this));
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The button is re-enabled on every resume, undoing any disabling done before the activity
		// left the foreground.
		sendNoteButton.setClickable(true);
		if (user != null) {
			// This loads whatever page is current. After a successful first page, page is 2, so
			// returning to this screen appends the next page instead of reloading page 1.
			loadNotes(page);
		}
	}

	/**
	 * The parameter shadows the field. user must be non-null because its token is read, and the
	 * response goes to a BlankNoteListListener that wraps this activity.
	 */
	void loadNotes(Integer page) {
		Requester.createProxyRequester(AppBlankNoteManager.class, new BlankNoteListListener(this))
				.getNoteListData(user.getYxbToken(), page);
	}

	final void checkCreateNote() {
		Requester.createProxyRequester(AppBlankNoteManager.class, new BlankNoteListResultListener(this))
				.checkUserCreateBlankNote(user.getYxbToken());
	}

	// Stops the refresh indicator for the first page, otherwise the load-more indicator
	final void endLoading() {
		// page is read before any later advance: once the first page has loaded, page is 2, so
		// this stops the load-more indicator.
		if (page == 1) {
			refreshListener.onComplete(true);
		} else {
			loadMoreListener.onComplete(true);
		}
	}
}
