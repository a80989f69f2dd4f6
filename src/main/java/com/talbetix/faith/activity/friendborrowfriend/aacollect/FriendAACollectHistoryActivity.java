/*
 * Shows the user's collection records in a list that pages in chunks of 20, with pull-down refresh
 * and pull-up load-more. processLogic takes the session user's token and asks AverageManager for
 * the page in pageIndex, giving HistoryRecordsCallback that page number. onRecordsLoaded replaces
 * the list when pageIndex is 1 and appends otherwise. Both paths advance pageIndex and tell the
 * list control whether more pages remain. showBlank swaps the list for an empty-state view.
 */
package com.talbetix.faith.activity.friendborrowfriend.aacollect;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talbetix.faith.R;
import com.talbetix.faith.activity.BaseActivity;
import com.talbetix.faith.adapter.GatheringRecordAdapter;
import com.talbetix.faith.app.TalbeTixApplication;
import com.talbetix.faith.network.bean.GatheringRecord;
import com.talbetix.faith.network.bean.InitProperties;
import com.talbetix.faith.network.bean.TList;
import com.talbetix.faith.network.bean.User;
import com.talbetix.faith.network.requestmanagerimpl.Requester;
import com.talbetix.faith.network.requestmanagerinterface.AverageManager;
import com.talbetix.faith.view.TalbetixListViewHideListener;

import java.util.ArrayList;

public class FriendAACollectHistoryActivity extends BaseActivity {

	ImageView backButton;

	TalbetixListViewHideListener listView;
	GatheringRecordAdapter adapter;
	User user;
	String yxbToken;

	/**
	 * Next page to load, starting at 1. In this file it is raised only after a successful page is
	 * shown, and a value of 1 is what marks a response as the first page.
	 */
	int pageIndex = 1;

	TalbetixListViewHideListener.DownRefreshCallback refreshListener;
	TalbetixListViewHideListener.UpLoadCallback loadMoreListener;
	ArrayList<GatheringRecord> records;

	private LinearLayout blankView; // 无记录时的空白界面

	/**
	 * Takes a page number and forwards it through requestRecords to fetchRecords.
	 */
	void loadPage(int pageIndex) {
		requestRecords(yxbToken, pageIndex);
	}

	/**
	 * Each request gets its own callback that holds the page index it asked for.
	 */
	private void fetchRecords(String yxbToken, int pageIndex) {
		AverageManager averageManager = Requester.createProxyRequester(
				AverageManager.class, new HistoryRecordsCallback(this,
						pageIndex));
		averageManager.getGatheringRecordList(yxbToken, pageIndex);
	}

	/**
	 * Appends a later page. A page with fewer than 20 records tells the load-more control there is
	 * no more data, and a full page of 20 leaves it able to load again. E.g. page 2 returning 20
	 * records moves pageIndex from 2 to 3.
	 */
	private void addRecords(ArrayList<GatheringRecord> records2) {
		adapter.appendRecords(records2); // 加入数据到集合，更新界面
		adapter.notifyDataSetChanged();
		if (records2.size() < 20) {
			loadMoreListener.finishLoad(true);
		} else {
			loadMoreListener.finishLoad(false);
		}
		pageIndex++;
	}

	/*
	 * 请求服务器数据
	 * 
	 * @param yxbToken －用户yxbToken
	 * 
	 * @param pageIndex －页号
	 */
	private void requestRecords(String yxbToken, int pageIndex) {
		fetchRecords(yxbToken, pageIndex);
	}

	/*
	 * 填充列表数据
	 * 
	 * @param records －记录列表
	 */
	private void setRecords(ArrayList<GatheringRecord> records) {
		adapter.setRecords(records); // 加入数据到集合，更新界面
		adapter.notifyDataSetChanged();
		if (records == null || records.size() < 20) { // 没有更多数据
			refreshListener.finishRefresh(true);
		} else { // 加载更多
			refreshListener.finishRefresh(false);
		}
		// After the first page this sets pageIndex to 2, so later responses take the addRecords
		// path.
		pageIndex++;
	}

	/**
	 * Hides the list and shows the empty-state layout.
	 */
	protected void showBlank() {
		listView.setVisibility(View.GONE);
		blankView.setVisibility(View.VISIBLE);
	}

	/**
	 * Chooses replace or append by the current pageIndex, not by the page the request asked for.
	 * On an error code nothing is added and pageIndex stays the same. A first-page error ends both
	 * the refresh and the load-more states, while a later-page error ends only load-more.
	 */
	protected void onRecordsLoaded(TList<GatheringRecord> rlist) {
		// The empty-state view is hidden on every response, success or error.
		blankView.setVisibility(View.GONE);
		if(rlist.getErrCode().intValue() == InitProperties.ErrCode.ID_OPERATE_SUCCESS) {
			listView.setVisibility(View.VISIBLE);
			records = rlist.getValue();
			if (pageIndex == 1) {
				setRecords(records);
			}else {
				addRecords(records);
			}
		} else {
			if (pageIndex == 1) {
				loadMoreListener.finishLoad(true);
				refreshListener.finishRefresh(true);
			} else {
				loadMoreListener.finishLoad(true);
			}
		}
	}

	@Override
	protected void findViewById() {
		backButton = (ImageView) findViewById(R.id.title_bar_back_btn);
		title_bar_other_btn = (TextView) findViewById(R.id.title_bar_other_btn);

		blankView = (LinearLayout) findViewById(R.id.my_borrow_and_load_blank);
		listView = (TalbetixListViewHideListener) findViewById(R.id.listview);
	}

	@Override
	protected void getDataAgain() {

	}

	@Override
	protected void loadViewLayout() {
		setContentView(R.layout.friend_aa_collect_history_activity);
		setTitleBarView(true, "", true);
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Only a touch outside the window closes the screen; an empty spot on the screen keeps it open.
		if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
			finish();
		}
		return true;
	}

	@Override
	protected void processLogic() {
		user = TalbeTixApplication.getInstance().getSessionUser();
		// The token is read once from the session user and reused for every later page request.
		yxbToken = user.getYxbToken();
		fetchRecords(yxbToken, pageIndex);
	}

	@Override
	protected void setListener() {
		// Both listeners are given this activity, and the adapter starts on the empty records list
		// created here.
		refreshListener = new HistoryRefreshListener(this);
		loadMoreListener = new HistoryLoadMoreListener(this);
		records = new ArrayList<>();
		adapter = new GatheringRecordAdapter(records, mContext);
		listView.setOnDownRefreshListener(refreshListener);
		listView.setOnUpLoadDataListener(loadMoreListener);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new HistoryItemClickListener(this));
	}
}
