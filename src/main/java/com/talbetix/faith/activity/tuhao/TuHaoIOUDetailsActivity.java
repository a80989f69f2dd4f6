/*
 * Shows one IOU's repayment details in a pull-to-refresh list. The note id and the optional token,
 * nickname and borrowIn flag come from the intent. RepaymentNoteListener fills the adapter each
 * time loadRepaymentNote runs, which happens on every resume that has a token and on each
 * pull-down refresh.
 */
package com.talbetix.faith.activity.tuhao;

import android.content.Intent;

import com.talbetix.faith.R;
import com.talbetix.faith.activity.MiddleBaseActivity;
import com.talbetix.faith.adapter.RepaymentDetailAdapter;
import com.talbetix.faith.network.requestmanagerimpl.Requester;
import com.talbetix.faith.network.requestmanagerinterface.AppBlankNoteManager;
import com.talbetix.faith.view.TalbetixListView;

/**
 * Repayment details of one IOU: the adapter's header row and its installments. Without the "Token"
 * extra (deep link) the current user's token is used.
 */
public class TuHaoIOUDetailsActivity extends MiddleBaseActivity {
	private TalbetixListView listView;
	RepaymentDetailAdapter adapter;
	private int blankNoteId;
	private String token;
	TalbetixListView.DownRefreshListener refreshListener;

	@Override
	protected void loadViewLayout() {
		showLoadDataAnim();
		setContentView(R.layout.tuhao_iou_details_activity);
		Intent intent = getIntent();
		// A missing BlankNoteID extra falls back to 0, and that 0 is still sent with the request.
		blankNoteId = intent.getIntExtra("BlankNoteID", 0);
		token = intent.getStringExtra("Token");
		String nickName = intent.getStringExtra("NickName");
		// borrowIn true 借入 false 借出
		boolean borrowIn = intent.getBooleanExtra("borrowIn", false);
		// The nickname only titles the page for borrowed notes; borrowIn true with no nickname
		// still gets the generic title.
		setTitleBarView(true, borrowIn && nickName != null ? nickName + "的白条" : "白条详情", false);
	}

	@Override
	protected void findViewById() {
		listView = (TalbetixListView) findViewById(R.id.listview_refresh);
		adapter = new RepaymentDetailAdapter(mContext);
	}

	@Override
	protected void setListener() {
		refreshListener = new IouDetailsRefreshListener(this);
		listView.setOnDownRefreshListener(refreshListener);
		listView.setAdapter(adapter);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The user's token is taken here only when the intent brought none, and once set it is
		// kept for later resumes.
		if (token == null && user != null) {
			token = user.getYxbToken();
		}
		// With neither an intent token nor a user, nothing is loaded and the loading animation
		// stays up.
		if (token != null) {
			loadRepaymentNote();
		}
	}

	void loadRepaymentNote() {
		Requester.createProxyRequester(AppBlankNoteManager.class, new RepaymentNoteListener(this))
				.getRepaymentNoteData(token, blankNoteId);
	}
}
