/*
 * Shows the signed-in user's fund records as a paged list with three tabs: all, outgoing and
 * incoming. A tab click sets type, resets pageIndex to 1, empties the list and starts a pull-down
 * refresh on the list view. Requests go through a UserManager proxy with the session token, type
 * and page. handleFundList takes each result and either replaces the list on page one or appends
 * on later pages, then advances pageIndex. The refresh and load-more callbacks are finished with a
 * flag set by comparing the page size with 20.
 */
package com.talbetix.faith.activity.settingcenter;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.talbetix.faith.R;
import com.talbetix.faith.adapter.FundDetailAdapter;
import com.talbetix.faith.activity.BaseActivity;
import com.talbetix.faith.app.TalbeTixApplication;
import com.talbetix.faith.network.bean.FundDetail;
import com.talbetix.faith.network.bean.InitProperties;
import com.talbetix.faith.network.bean.TList;
import com.talbetix.faith.network.bean.User;
import com.talbetix.faith.network.requestmanagerimpl.Requester;
import com.talbetix.faith.network.requestmanagerinterface.UserManager;
import com.talbetix.faith.view.TalbetixListViewHideListener;
import com.talbetix.faith.view.TalbetixListViewHideListener.DownRefreshCallback;
import com.talbetix.faith.view.TalbetixListViewHideListener.UpLoadCallback;

import java.util.ArrayList;

/**
 * 资金明细activity
 */
public class FundDetailCenterActivity extends BaseActivity {
	TalbetixListViewHideListener listView;
	Button allButton, outButton, inButton;
	private LinearLayout blankView;

	User user;
	String yxbToken;
	/**
	 * type is the record filter: 2 for all (the starting tab), 1 for outgoing, 0 for incoming.
	 * pageIndex is the next page to request; it starts at 1 and is raised after each successful
	 * page.
	 */
	int type = 2, pageIndex = 1, errCode;

	DownRefreshCallback downRefreshCallback;
	UpLoadCallback upLoadCallback;
	ArrayList<FundDetail> fundDetails;
	FundDetailAdapter adapter;

	@Override
	protected void processLogic() {
		user = TalbeTixApplication.getInstance().getSessionUser();
		yxbToken = user.getYxbToken();
		sendFundDetailRequest(yxbToken, type, pageIndex);
	}

	@Override
	protected void findViewById() {
		listView = (TalbetixListViewHideListener) findViewById(R.id.listview);
		blankView = (LinearLayout) findViewById(R.id.aaparty_list_blank);
		allButton = (Button) findViewById(R.id.btn_fund_detail_all);
		outButton = (Button) findViewById(R.id.btn_fund_detail_out);
		inButton = (Button) findViewById(R.id.btn_fund_detail_in);
		// Marks the all tab at start, matching the initial type of 2.
		selectTab((Button) allButton);
	}

	@Override
	protected void setListener() {
		allButton.setOnClickListener(this);
		outButton.setOnClickListener(this);
		inButton.setOnClickListener(this);
		downRefreshCallback = new FundDetailRefreshListener(this);
		upLoadCallback = new FundDetailLoadMoreListener(this);
		// The adapter starts on this empty list, and handleFundList later swaps in or appends
		// server lists.
		fundDetails = new ArrayList<>();
		adapter = new FundDetailAdapter(fundDetails, mContext);
		listView.setOnDownRefreshListener(downRefreshCallback);
		listView.setOnUpLoadDataListener(upLoadCallback);
		listView.setAdapter(adapter);
		//listView项点击监听
		listView.setOnItemClickListener(new FundDetailItemClickListener(this));
	}

	@Override
	protected void getDataAgain() {
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void loadViewLayout() {
		setContentView(R.layout.fund_detail_center_activity);
		setTitleBarView(true, "资金明细", true);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		// Every tab runs the same three steps: highlight the tab, set the filter code, then reset
		// to page one and reload.
		switch (v.getId()) {
			case R.id.btn_fund_detail_all:
				selectTab((Button) allButton);
				type = 2;
				resetAndReload();
				break;
			case R.id.btn_fund_detail_out:
				selectTab((Button) outButton);
				type = 1;//1:支出
				resetAndReload();
				break;
			case R.id.btn_fund_detail_in:
				selectTab((Button) inButton);
				type = 0;//0:收入
				resetAndReload();
				break;
		}
	}

	/**
	 * 发起请求获取收入支出
	 * @param yxbToken
	 * @param type：0：收益 1：支出
	 * @param pageIndex:每页的索引
	 */
	private void sendFundDetailRequest(final String yxbToken, final int type, final int pageIndex) {
		FundDetailPageListener listener = new FundDetailPageListener(this, pageIndex);
		Requester.createProxyRequester(UserManager.class, listener).getFundDetail(yxbToken, type, pageIndex);
	}

	/**
	 * 处理请求响应：根据结果展示空页面或数据
	 */
	protected void handleFundList(TList<FundDetail> list) {
		errCode = list.getErrCode();
		// On success the blank view is hidden. The pageIndex field, not the page the request was
		// sent with, decides whether the rows replace the list or are appended.
		if (errCode == InitProperties.ErrCode.ID_OPERATE_SUCCESS.intValue()) {
			blankView.setVisibility(View.GONE);
			listView.setVisibility(View.VISIBLE);
			fundDetails = list.getValue();
			if (pageIndex == 1) {//第一页，清理并装载
				replaceList(fundDetails);
			} else { // 第n页，添加更多
				appendList(fundDetails);
			}
		} else {
			// On failure at page one, the empty state is shown and both callbacks finish with
			// true. On later pages only load-more is finished, and the rows already shown stay.
			if (pageIndex == 1) {
				showEmptyState();
				upLoadCallback.finishLoad(true);
				downRefreshCallback.finishRefresh(true);
			} else {
				upLoadCallback.finishLoad(true);
			}
		}
	}

	/**
	 * 根据网络请求返回结果判断显示内容
	 */
	protected void showEmptyState() {
		blankView.setVisibility(View.VISIBLE);
		listView.setVisibility(View.GONE);
		if (type != 1) {
		}
	}

	private void requestFundDetail(String yxbToken, int pageIndex, int type) {
		sendFundDetailRequest(yxbToken, type, pageIndex);
	}


	/**
	 * Requests the given page for the current type and stored token; the argument does not change
	 * the pageIndex field.
	 */
	void loadPage(int pageIndex) {
		requestFundDetail(yxbToken, pageIndex, type);
	}
	//重置并加载内容

	private void resetAndReload() {
		// Setting pageIndex to 1 first makes the next successful response replace the list instead
		// of appending to it.
		pageIndex = 1;
		clearList();
		listView.startDownRefresh();
	}

	//清空列表中的数据

	private void clearList() {
		// After a response, fundDetails is the list the server returned, which the adapter also
		// holds. Replacing it with an empty list empties what is on screen.
		fundDetails = new ArrayList<>();
		adapter.setItems(fundDetails);
		adapter.notifyDataSetChanged();
	}

	/**
	 * 起始页面
	 * @param items
	 */
	private void replaceList(final ArrayList<FundDetail> items) {
		adapter.setItems(items);
		adapter.notifyDataSetChanged();
		// The flag is false when the page is null or full, and true for shorter pages: 20 rows
		// gives false, 7 gives true. pageIndex then moves on, so after page one the next request
		// asks for page two.
		if (items == null || items.size() >= 20) {
			downRefreshCallback.finishRefresh(false);
		} else {
			downRefreshCallback.finishRefresh(true);
		}
		pageIndex++;
	}

	//加载下一页面
	private void appendList(final ArrayList<FundDetail> items) {
		// A null page adds nothing but still finishes with true and still advances pageIndex. A
		// full page of 20 rows passes false, and 12 rows passes true.
		if (items != null) {
			adapter.addItems(items);
		}
		adapter.notifyDataSetChanged();
		if (items == null || items.size() < 20) {
			upLoadCallback.finishLoad(true);
		} else {
			upLoadCallback.finishLoad(false);
		}
		pageIndex++;
	}


	private void selectTab(Button tab) {
		// All three tabs are reset to the normal color and unselected before the one whose id
		// matches is highlighted, so only that tab stays marked.
		allButton.setTextColor(getResources().getColor(R.color.message_center_top_normal));
		allButton.setSelected(false);
		outButton.setTextColor(getResources().getColor(R.color.message_center_top_normal));
		outButton.setSelected(false);
		inButton.setTextColor(getResources().getColor(R.color.message_center_top_normal));
		inButton.setSelected(false);
		switch (tab.getId()) {
			case R.id.btn_fund_detail_all:
				allButton.setTextColor(getResources().getColor(R.color.message_center_top_selected));
				allButton.setSelected(true);
				break;
			case R.id.btn_fund_detail_out:
				outButton.setTextColor(getResources().getColor(R.color.message_center_top_selected));
				outButton.setSelected(true);
				break;
			case R.id.btn_fund_detail_in:
				inButton.setTextColor(getResources().getColor(R.color.message_center_top_selected));
				inButton.setSelected(true);
				break;
		}
	}

}
