/*
 * Shows one of the user's own blank notes, received as the serializable "BlankNoteData" extra,
 * with a list of its summaries and a cancel button. Each resume requests the note's settings by
 * token and note ID. onNoteDetailLoaded hides the loading layout, hides the cancel button for
 * states 200 and 150, and passes the note to showNote, which replaces the adapter's summaries and
 * stops the refresh or load-more indicator. cancelRemainNote sends a cancel request and shows a
 * progress dialog, and on success onCancelResult shows the cancel seal on the adapter and reloads
 * the note. openIouDetails is a static helper that opens the details screen for one summary.
 */
package com.talbetix.faith.activity.tuhao;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.common.util.AnalyticsHelper;
import com.common.util.ViewFinder;
import com.talbetix.faith.R;
import com.talbetix.faith.adapter.BlankNoteSetAdapter;
import com.talbetix.faith.activity.MiddleBaseActivity;
import com.talbetix.faith.bean.BlankNoteData;
import com.talbetix.faith.bean.NoteSummary;
import com.talbetix.faith.network.bean.TResultSet;
import com.talbetix.faith.network.bean.User;
import com.talbetix.faith.network.requestmanagerimpl.Requester;
import com.talbetix.faith.network.requestmanagerinterface.AppBlankNoteManager;
import com.talbetix.faith.view.TalbetixListView;

import java.lang.ref.SoftReference;
import java.util.ArrayList;

public class TuHaoBlankNoteMyListSetActivity extends MiddleBaseActivity {
	ArrayList<NoteSummary> noteSummaries;
	BlankNoteSetAdapter summaryAdapter;
	/**
	 * Counts completed loads, starting from 1. It is never sent with a request and only decides
	 * which indicator showNote stops.
	 */
	Integer pageIndex = 1;
	private TextView cancelButton;
	/**
	 * The note passed in by the launching screen. Its ID drives every settings and cancel request,
	 * while loadedNote holds the latest server copy.
	 */
	BlankNoteData blankNote;
	BlankNoteData loadedNote;
	private TalbetixListView listView;
	private LinearLayout loadingLayout;
	private TalbetixListView.DownRefreshListener downRefreshListener;
	private TalbetixListView.UpLoadDataListener upLoadListener;
	Integer responseCode;

	@Override
	protected void loadViewLayout() {
		showLoadDataAnim();
		setContentView(R.layout.tuhao_blank_note_my_set);
		setTitleBarView(true, "土豪白条设置", false);
		blankNote = (BlankNoteData) getIntent().getSerializableExtra("BlankNoteData");
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Nothing is requested unless both the passed note and a signed-in user exist.
		if (blankNote != null && user != null) {
			loadNoteSetting(user, blankNote.getBlankNoteID());
		}
	}

	private void loadNoteSetting(User user, int blankNoteID) {
		AppBlankNoteManager bnm = Requester.createProxyRequester(AppBlankNoteManager.class, new BlankNoteDetailLoadListener(
				TuHaoBlankNoteMyListSetActivity.this));
		bnm.getNoteSetting(user.getYxbToken(), blankNoteID);

	}

	@Override
	protected void findViewById() {
		loadingLayout = (LinearLayout) findViewById(R.id.my_borrow_and_load_blank_my_th);
		cancelButton = (TextView) ViewFinder.find(this, R.id.cancle_new_blank_note_set_tv);
		listView = (TalbetixListView) ViewFinder.find(this, R.id.listview_refresh);
		summaryAdapter = new BlankNoteSetAdapter(this);
	}

	/**
	 * Reuses the current user, which must be non-null because its token is read.
	 */
	protected void reloadNote(Integer blankNoteID) {
		loadNoteSetting(user, blankNoteID);
	}

	void onCancelResult(TResultSet response) {
		if (response.getErrCode() == 0) {
			AnalyticsHelper.showToast(mContext, response.getErrString() + "");
			// The seal is shown on the adapter before the reload, and the reload then refreshes
			// the summaries and the note state.
			summaryAdapter.showCancelSeal();
			loadNoteSetting(user, blankNote.getBlankNoteID());

		} else {
			AnalyticsHelper.showToast(mContext, response.getErrString() + "");
		}
	}

	private void showNote(BlankNoteData note) {
		noteSummaries = note.getNoteSummaryList();
		loadedNote = note;
		summaryAdapter.setSummaries(noteSummaries);
		summaryAdapter.setBlankNote(loadedNote);
		summaryAdapter.notifyDataSetChanged();

		// Every load fetches the whole note, so pageIndex only selects the indicator. The first
		// load stops pull-to-refresh, and every later load, such as a reload on resume or after a
		// cancel, stops load-more.
		if (pageIndex == 1) {
			refreshSummaries(note.getNoteSummaryList());
		} else {
			appendSummaries(note.getNoteSummaryList());
		}
		pageIndex++;

	}

	protected void appendSummaries(ArrayList<NoteSummary> noteSummaryList) {
		// Fewer than 20 summaries complete with true: 5 give true and 20 give false. The list must
		// be non-null here.
		if (noteSummaryList.size() < 20) {
			upLoadListener.onComplete(true);
		} else {
			upLoadListener.onComplete(false);
		}
	}

	protected void refreshSummaries(ArrayList<NoteSummary> noteSummaryList) {
		// Unlike appendSummaries, this accepts a null list, which completes with false.
		if (noteSummaryList != null && noteSummaryList.size() < 20) {
			downRefreshListener.onComplete(true);
		} else {
			downRefreshListener.onComplete(false);
		}

	}

	protected void onNoteDetailLoaded(BlankNoteData response) {
		responseCode = response.getErrCode();
		if (responseCode == 0) {
			loadingLayout.setVisibility(View.GONE);
			// Nothing here makes the cancel button visible again, so once a state of 200 or 150
			// hides it, it stays hidden for this activity.
			if (response.getState().intValue() == 200
					|| response.getState().intValue() == 150) {
				cancelButton.setVisibility(View.GONE);
			}
			showNote(response);
		} else {
			AnalyticsHelper.showToast(mContext, response.getErrString() + "");
		}
	}

	@Override
	protected void setListener() {
		downRefreshListener = new BlankNoteDetailRefreshListener(this);
		upLoadListener = new BlankNoteDetailLoadMoreListener(this);
		listView.setOnTalbetixListViewItemClickListener(new BlankNoteDetailItemClickListener(this));
		listView.setOnDownRefreshListener(downRefreshListener);
		listView.setOnUpLoadDataListener(upLoadListener);
		listView.setAdapter(summaryAdapter);

		cancelButton.setOnClickListener(new CancelClickListener(this));
	}

	public static void openIouDetails(Context ctx, NoteSummary noteSummary,
			String rootNoteNickName, User user, boolean borrowIn) {
		// The context is wrapped in a SoftReference and checked before use. The intent carries the
		// summary's repayment note ID under the "BlankNoteID" key, plus the nickname, the user's
		// token and the borrowIn flag, so user must be non-null.
		SoftReference<Context> context = new SoftReference<Context>(ctx);
		if (context.get() != null) {
			Intent i = new Intent(context.get(), TuHaoIOUDetailsActivity.class);
			i.putExtra("BlankNoteID", noteSummary.getRepaymentNoteID());
			i.putExtra("NickName", rootNoteNickName);
			i.putExtra("Token", user.getYxbToken());
			i.putExtra("borrowIn", borrowIn);
			context.get().startActivity(i);
		}
	}

	final void cancelRemainNote() {
		AppBlankNoteManager bnm = Requester.createProxyRequester(
				AppBlankNoteManager.class, new CancelResultListener(TuHaoBlankNoteMyListSetActivity.this));
		bnm.cancelRemainNote(user.getYxbToken(), blankNote.getBlankNoteID());
		showProgressDialog();
	}

}
