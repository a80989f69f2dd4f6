/*
 * Shows one AA collection record and keeps it current by reloading it on every resume and on
 * pull-down refresh. Each reply passes through RecordDetailCallback into showDetail. showDetail
 * fills the header and the colored people and amount line, sets the state-dependent action area
 * and rebuilds one row per participant. The record id arrives as the "recordID" string extra, and
 * the current user comes from the application. Closing the record goes through a confirm dialog to
 * closeRecord and CloseRecordCallback, which reloads the detail afterwards. Paying opens a web
 * page whose URL is built from the per-person amount and the record id.
 */
package com.talbetix.faith.activity.friendborrowfriend.aacollect;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.talbetix.faith.R;
import com.talbetix.faith.activity.BaseActivity;
import com.talbetix.faith.app.TalbeTixApplication;
import com.talbetix.faith.network.bean.GatheringRecordDetail;
import com.talbetix.faith.network.bean.GatheringRecordFriend;
import com.talbetix.faith.network.bean.User;
import com.talbetix.faith.network.requestlistener.RequestListener;
import com.talbetix.faith.network.requestmanagerimpl.Requester;
import com.talbetix.faith.network.requestmanagerinterface.AverageManager;
import com.talbetix.faith.payment.PayPageHelper;
import com.talbetix.faith.payment.Payment_AveragePay;
import com.talbetix.faith.util.DialogUtils;
import com.talbetix.faith.util.FriendActions;
import com.talbetix.faith.util.LogUtil;
import com.talbetix.faith.util.SpanUtil;
import com.talbetix.faith.util.ToastUtil;
import com.talbetix.faith.util.WebPageLauncher;
import com.talbetix.faith.view.CircularImage;
import com.talbetix.faith.view.pullableview.PullToRefreshLayout;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class FriendAACollectXqActivity extends BaseActivity implements PullToRefreshLayout.OnRefreshListener {

	ImageView backButton;
	/**
	 * Held as a string from the intent and parsed to an int just before each request, so it must
	 * contain a decimal integer such as "42".
	 */
	String recordId;
	User currentUser;
	PullToRefreshLayout refreshLayout;

	private TextView notesView;
	private TextView closeView;
	private CircularImage avatarView;
	private TextView nameView;
	private TextView timeView;
	private TextView titleView;
	private TextView contentView;
	private Button payButton;
	private ImageView payStamp;
	private LinearLayout sendLayout;
	TextView sendTalbetix;
	TextView sendMessage;
	TextView sendWeixin;
	/**
	 * Null until the first successful load; the pay and avatar click handlers read from it.
	 */
	private GatheringRecordDetail recordDetail;
	/**
	 * showDetail overwrites this before refreshStatus runs; the starting value matches no case
	 * there.
	 */
	private int status = 3;
	LinearLayout friendListView;
	private ArrayList<GatheringRecordFriend> friends = new ArrayList<GatheringRecordFriend>();
	private LinearLayout friendListContainer;
	/**
	 * True when the detail's creator token equals the current user's token; hideActionViews uses
	 * it to decide whether the close view is shown.
	 */
	private boolean isCreator = false;

	/**
	 * Each case first resets the action area with hideActionViews and then shows what that state
	 * needs: a stamp image or the pay button. States 200, 300, 400 and 700 also hide the close
	 * view, even for the creator. States 0, 100 and 800 leave the close view as hideActionViews
	 * set it, and a state with no case leaves every view unchanged.
	 */
	private void refreshStatus() {
		switch (status) {
		case 0:
			hideActionViews();
			break;
		case 100:
			hideActionViews();
			payStamp.setVisibility(View.VISIBLE);
			Picasso.with(mContext).load(R.drawable.aa_payded_wait)
					.fit().centerInside()
					.into(payStamp);
			break;
		case 200:
			hideActionViews();
			closeView.setVisibility(View.GONE);
			payStamp.setVisibility(View.VISIBLE);
			Picasso.with(mContext).load(R.drawable.aa_ygb_stamp).fit().centerInside().into(payStamp);
			break;
		case 300:
			hideActionViews();
			closeView.setVisibility(View.GONE);
			payStamp.setVisibility(View.VISIBLE);
			Picasso.with(mContext).load(R.drawable.aa_refunded_stamp)
					.fit().centerInside()
					.into(payStamp);
			break;
		case 400:
			hideActionViews();
			closeView.setVisibility(View.GONE);
			payStamp.setVisibility(View.VISIBLE);
			Picasso.with(mContext).load(R.drawable.aa_all_stamp).fit().centerInside().into(payStamp);
			break;
		case 700:
			hideActionViews();
			closeView.setVisibility(View.GONE);
			payStamp.setVisibility(View.VISIBLE);
			Picasso.with(mContext).load(R.drawable.aa_ygb_stamp).fit().centerInside().into(payStamp);
			break;
		case 800:
			hideActionViews();
			payStamp.setVisibility(View.VISIBLE);
			Picasso.with(mContext).load(R.drawable.aa_payded_stamp)
					.fit().centerInside()
					.into(payStamp);
			break;
		case 900:
			hideActionViews();
			payButton.setVisibility(View.VISIBLE);
			payButton.setText("付款");
			break;
		}
	}

	/**
	 * Loads a drawable resource into a row's status icon, using the default photo as both
	 * placeholder and error image.
	 */
	private void loadImage(ImageView avatarView2, int defaultImage) {
		Picasso.with(mContext)
				.load(defaultImage).placeholder(R.drawable.photo_default).fit()
				.error(R.drawable.photo_default).into(avatarView2);
	}

	/**
	 * Shows the progress dialog and asks AverageManager for the detail; RecordDetailCallback
	 * closes the dialog on both success and error. Integer.valueOf throws NumberFormatException if
	 * recordID is not a decimal integer.
	 */
	void requestDetail(final String yxbToken, final String recordID) {
		RequestListener listener = new RecordDetailCallback(this);
		showProgressDialog();
		Requester
				.createProxyRequester(AverageManager.class, listener)
				.getGatheringRecordDetail(yxbToken, Integer.valueOf(recordID));
	}

	/**
	 * Common baseline for all states: the send options, pay button and stamp are hidden, and only
	 * the creator sees the close view. INVISIBLE keeps the hidden views' layout space, while GONE
	 * releases it.
	 */
	private void hideActionViews() {
		sendLayout.setVisibility(View.INVISIBLE);
		payButton.setVisibility(View.INVISIBLE);
		payStamp.setVisibility(View.INVISIBLE);
		closeView.setVisibility(View.GONE);
		if (isCreator) {
			closeView.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Called by RecordDetailCallback only when the error code is zero. The state and the creator
	 * flag must both be set before refreshStatus runs, because together they decide which action
	 * views appear.
	 */
	void showDetail(GatheringRecordDetail detail) {
		recordDetail = detail;
		notesView.setText(detail.getTitle());
		if (!TextUtils.isEmpty(detail.getImageUrl())) {
			Picasso.with(mContext).load(detail.getImageUrl())
					.placeholder(R.drawable.photo_default).fit().error(R.drawable.photo_default)
					.into(avatarView);
		} else {
			Picasso.with(mContext).load(R.drawable.photo_default)
					.placeholder(R.drawable.photo_default).fit().error(R.drawable.photo_default)
					.into(avatarView);
		}
		nameView.setText(detail.getNickName());
		timeView.setText(detail.getTime());
		// A LinkedHashMap keeps the segments in insertion order: the people count and the
		// per-person amount are red, and the text around them is black.
		LinkedHashMap<String, Integer> spanList = new LinkedHashMap<String, Integer>();
		spanList.put("共", Color.BLACK);
		spanList.put("" + detail.getPeopleSum(), Color.RED);
		spanList.put("人,每人", Color.BLACK);
		spanList.put(detail.getMoneyPerPeople(), Color.RED);
		spanList.put("元", Color.BLACK);
		SpannableString ss = SpanUtil.buildColoredText(spanList);
		titleView.setText(ss);
		contentView.setText(detail.getDescribe());

		status = detail.getState();
		// equals is called on the creator token, so the detail must provide one.
		if (detail.getCreatorToken().equals(currentUser.getYxbToken())) {
			isCreator = true;
		}
		refreshStatus();
		renderFriends(detail);

	}

	/**
	 * Called from the confirm dialog. It sends the close request only when both a user and a
	 * record id exist; otherwise nothing is sent and no message appears.
	 */
	final void closeRecord() {
		RequestListener listener = new CloseRecordCallback(this);
		AverageManager manager = Requester.createProxyRequester(AverageManager.class, listener);
		if (currentUser != null && !TextUtils.isEmpty(recordId)) {
			int recordId = Integer.parseInt(this.recordId);
			manager.closeAAAverage(
					currentUser.getYxbToken(), recordId);
		}
	}

	/**
	 * Clears the existing rows and the cached list before adding, so repeated loads do not
	 * duplicate rows. Each row gets an avatar (from the remote URL or the default photo), a name,
	 * a time and a status icon chosen by state. States 700 and 900 share one icon, and any other
	 * state leaves the icon as the layout defines it.
	 */
	protected void renderFriends(GatheringRecordDetail detail) {
		friendListView.removeAllViews();
		friends.clear();
		friends.addAll(detail.getiGatheringRecordFriend());
		LayoutInflater inflate = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		for (int i = 0; i < friends.size(); i++) {
			// Inflated without a parent, so the layout params passed to addView below decide the
			// row's size.
			View view = inflate.inflate(
					R.layout.aa_collect_xq_friend_list_item, null);
			CircularImage avatarView2 = (CircularImage) view
					.findViewById(R.id.iv_aa_collect_friend_photo);
			TextView nameView = (TextView) view
					.findViewById(R.id.tv_aa_collect_friend_name);
			TextView timeView = (TextView) view
					.findViewById(R.id.tv_aa_collect_time);
			ImageView statusView = (ImageView) view
					.findViewById(R.id.iv_aa_collect_status);
			if (!TextUtils.isEmpty(friends.get(i).getImageUrl())) {
				Picasso.with(mContext).load(friends.get(i).getImageUrl())
						.placeholder(R.drawable.photo_default).fit()
						.error(R.drawable.photo_default).into(avatarView2);
			} else {
				Picasso.with(mContext).load(R.drawable.photo_default)
						.placeholder(R.drawable.photo_default).fit()
						.error(R.drawable.photo_default).into(avatarView2);
			}
			nameView.setText(friends.get(i).getNickName());
			timeView.setText(friends.get(i).getTime());
			switch (friends.get(i).getState()) {
			case 300:
				loadImage(statusView,
						R.drawable.aa_refunded_stamp2);
				break;
			case 700:
				loadImage(statusView,
						R.drawable.aa_payded_not_pay);
				break;
			case 800:
				loadImage(statusView, R.drawable.aa_payded_stamp2);
				break;
			case 900:
				loadImage(statusView,
						R.drawable.aa_payded_not_pay);
				break;
			}
			
			// The friend is captured per row, so each avatar opens that participant's own profile.
			final GatheringRecordFriend f = friends.get(i);
			avatarView2.setOnClickListener(new FriendAvatarClickListener(this, f));
			friendListView
					.addView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
							ViewGroup.LayoutParams.MATCH_PARENT));
		}
	}

	/**
	 * When no request can be made, the refresh ends immediately; otherwise RecordDetailCallback
	 * ends it when the reply arrives.
	 */
	@Override
	public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
		if (currentUser != null && !TextUtils.isEmpty(recordId)) {
			requestDetail(currentUser.getYxbToken(), recordId);
		} else {
			LogUtil.d("LHF", "recordID::" + recordId);
			pullToRefreshLayout.refreshFinish(0);
		}
	}

	@Override
	public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
	}

	@Override
	protected void findViewById() {
		backButton = (ImageView) findViewById(R.id.title_bar_back_btn);
		title_bar_other_btn = (TextView) findViewById(R.id.title_bar_other_btn);
		refreshLayout = (PullToRefreshLayout) findViewById(R.id.refresh_view);
		refreshLayout.setOnRefreshListener(this);
		notesView = (TextView) findViewById(R.id.tv_aa_collect_xq_notes);
		closeView = (TextView) findViewById(R.id.tv_aa_close);
		avatarView = (CircularImage) findViewById(R.id.iv_user_icon);
		nameView = (TextView) findViewById(R.id.tv_user_name);
		timeView = (TextView) findViewById(R.id.tv_aa_collect_xq_time);
		titleView = (TextView) findViewById(R.id.tv_aa_collect_xq_title);
		contentView = (TextView) findViewById(R.id.tv_aa_collect_xq_content);
		payButton = (Button) findViewById(R.id.btn_aa_collect_collection_pay);
		payStamp = (ImageView) findViewById(R.id.iv_aa_collect_all_pay);
		sendLayout = (LinearLayout) findViewById(R.id.ll_send);
		sendTalbetix = (TextView) findViewById(R.id.tv_send_talbetix);
		sendMessage = (TextView) findViewById(R.id.tv_send_message);
		sendWeixin = (TextView) findViewById(R.id.tv_send_weixin);
		friendListContainer = (LinearLayout) findViewById(R.id.ll_aa_friend_list);
		friendListView = (LinearLayout) findViewById(R.id.lv_aa_friend_list);
	}

	@Override
	protected void getDataAgain() {
	}

	@Override
	protected void loadViewLayout() {
		setContentView(R.layout.friend_aa_collect_xq_activity);
		setTitleBarView(true, "AA收款", true);
		currentUser = TalbeTixApplication.getInstance().getUserOrLogin(mContext);
		if (currentUser == null) {
			finish();
		}
		Intent intent = getIntent();
		// The extra is read only while no id is held yet.
		if (recordId == null) {
			recordId = intent.getStringExtra("recordID");
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_bar_back_btn:
			finish();
			break;
		case R.id.tv_aa_close:
			// Confirm runs closeRecord through ConfirmCloseDialogListener; cancel only dismisses.
			DialogUtils.showIconConfirmDialog(
					mContext,
					0,
					"",
					"是否确认关闭AA收款",
					"确认",
					"取消",
					new ConfirmCloseDialogListener(this),
					new CancelDialogListener(this));
			break;
		case R.id.btn_aa_collect_collection_pay:
			// The payment URL is built from the per-person amount of the last loaded detail and
			// the record id.
			String money = recordDetail.getMoneyPerPeople();
			Payment_AveragePay p = new Payment_AveragePay();
			p.setMoney(money);
			p.setRecordId(recordId);
			String targetUrl = PayPageHelper.buildJspUrl(p);
			WebPageLauncher.getInstance(mContext).openUrlWithTitleFlag(targetUrl, false);
			break;
		case R.id.iv_user_icon:
			if (recordDetail != null) {
				FriendActions.openSearchFriendDetails(recordDetail.getUserId() + "", mContext, 2);
			}
			break;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (currentUser != null && !TextUtils.isEmpty(recordId)) {
			requestDetail(currentUser.getYxbToken(), recordId);
		} else {
			ToastUtil.showText(mContext, "数据错误，请重试");
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Only a touch outside the window closes the screen; an empty spot on the screen keeps it open.
		if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
			finish();
		}
		// Returning true consumes every touch that reaches the activity.
		return true;
	}

	@Override
	protected void processLogic() {
	}

	@Override
	protected void setListener() {
		closeView.setOnClickListener(this);
		sendTalbetix.setOnClickListener(this);
		sendMessage.setOnClickListener(this);
		sendWeixin.setOnClickListener(this);
		payButton.setOnClickListener(this);
		avatarView.setOnClickListener(this);
	}
}
