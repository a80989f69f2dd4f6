/*
 * Shows the line items of one fund record as a list. The record is read from ValueStore under the
 * key "FundDetail", and its t_id is sent with the session token through a TFundDetailManager
 * proxy. handleItemList takes each result: on success it fills the adapter in one step, since no
 * page index is kept, and on failure it only finishes the load-more callback. loadDetail sends the
 * same request again for the same token and id.
 */
package com.talbetix.faith.activity.settingcenter;

import android.view.View;
import android.widget.LinearLayout;

import com.talbetix.faith.R;
import com.talbetix.faith.adapter.FundDetailInfoAdapter;
import com.talbetix.faith.activity.BaseActivity;
import com.talbetix.faith.app.TalbeTixApplication;
import com.talbetix.faith.network.bean.FundDetail;
import com.talbetix.faith.network.bean.InitProperties;
import com.talbetix.faith.network.bean.TFundDetailItem;
import com.talbetix.faith.network.bean.TList;
import com.talbetix.faith.network.bean.User;
import com.talbetix.faith.network.requestmanagerimpl.Requester;
import com.talbetix.faith.network.requestmanagerinterface.TFundDetailManager;
import com.talbetix.faith.util.ValueStore;
import com.talbetix.faith.view.TalbetixListViewHideListener;
import com.talbetix.faith.view.TalbetixListViewHideListener.DownRefreshCallback;
import com.talbetix.faith.view.TalbetixListViewHideListener.UpLoadCallback;

import java.util.ArrayList;

/**
 * 账单详情
 */
public class FundDetailCenterXqActivity extends BaseActivity {
	TalbetixListViewHideListener listView;
	private LinearLayout blankView;

	User user;
	String yxbToken;
	int  errCode;

	DownRefreshCallback downRefreshCallback;
	UpLoadCallback upLoadCallback;
	ArrayList<TFundDetailItem> items;
	FundDetailInfoAdapter adapter;
	FundDetail fundDetail;
	/**
	 * Id of the record whose items are shown; it is set once in processLogic and reused by every
	 * later request.
	 */
	private int  detailId;

	@Override
	protected void processLogic() {
		user = TalbeTixApplication.getInstance().getSessionUser();
		yxbToken = user.getYxbToken();
		fundDetail = ValueStore.getInstance().get("FundDetail", FundDetail.class);
		detailId = fundDetail.getT_id();
		sendDecipherRequest(yxbToken, detailId);
	}

	@Override
	protected void findViewById() {
		listView = (TalbetixListViewHideListener) findViewById(R.id.listview);
		blankView = (LinearLayout) findViewById(R.id.aaparty_list_blank);
	}

	@Override
	protected void setListener() {
		downRefreshCallback = new FundDetailXqRefreshListener(this);
		upLoadCallback = new FundDetailXqLoadMoreListener(this);
		// The adapter starts on this empty list until the first successful response calls
		// setItems.
		items = new ArrayList<>();
		adapter = new FundDetailInfoAdapter(items, mContext);
		listView.setOnDownRefreshListener(downRefreshCallback);
		listView.setOnUpLoadDataListener(upLoadCallback);
		listView.setAdapter(adapter);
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
		setContentView(R.layout.fund_detail_center_xq_activity);
		setTitleBarView(true, "账单详情", true);
	}



	/**
	 * 发起请求获取具体的账单信息
	 * @param yxbToken
	 * @param detailId
	 */
	private void sendDecipherRequest(final String yxbToken, final int detailId) {
		FundDetailListListener listener = new FundDetailListListener(this);
		Requester.createProxyRequester(TFundDetailManager.class, listener).getFundDecipherByID(yxbToken, detailId);
	}


	/**
	 * 处理请求响应：根据结果展示空页面或数据
	 */
	protected void handleItemList(TList<TFundDetailItem> list) {
		errCode = list.getErrCode();
		// On success the blank view is hidden and the list is shown. The server list replaces both
		// the items field and the adapter's rows.
		if (errCode == InitProperties.ErrCode.ID_OPERATE_SUCCESS.intValue()) {
			blankView.setVisibility(View.GONE);
			listView.setVisibility(View.VISIBLE);
			items = list.getValue();
			showItems(items);
		} else {
				// A failed response leaves the blank view and any rows already shown as they were.
				upLoadCallback.finishLoad(true);
		}
	}



	private void requestDetail(String yxbToken, int detailId) {
		sendDecipherRequest(yxbToken, detailId);

	}


	/**
	 * Re-sends the request with the stored token and id; because the method is final, subclasses
	 * cannot change it.
	 */
	final void loadDetail() {
		requestDetail(yxbToken, detailId);
	}



	private void showItems(final ArrayList<TFundDetailItem> items) {
		adapter.setItems(items);
		adapter.notifyDataSetChanged();
		// Same rule as the fund list's first page: a null page or one with 20 or more rows passes
		// false, and fewer rows pass true, so 5 rows gives true.
		if (items == null || items.size() >= 20) {
			downRefreshCallback.finishRefresh(false);
		} else {
			downRefreshCallback.finishRefresh(true);
		}
	}


}
