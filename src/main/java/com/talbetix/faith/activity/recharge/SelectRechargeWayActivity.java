/*
 * Lists recharge ways fetched from the server and sends the user on according to the
 * RechargeManager type of the tapped item. WayItemClickListener stores that manager in
 * currentManager before onWaySelected runs. Screens started for result later pass their outcome
 * back through onActivityResult to the same manager. Managers reach the next screen through the
 * ValueStore key "rechargeManager".
 */
package com.talbetix.faith.activity.recharge;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import com.talbetix.faith.R;
import com.talbetix.faith.adapter.RechargeWayAdapter;
import com.talbetix.faith.activity.MiddleBaseActivity;
import com.talbetix.faith.app.TalbeTixApplication;
import com.talbetix.faith.bean.RechargeManager;
import com.talbetix.faith.bean.RechargeWayItemInfo;
import com.talbetix.faith.util.RequestUtils;
import com.talbetix.faith.util.ToastUtil;
import com.talbetix.faith.util.UrlConfig;
import com.talbetix.faith.util.ValueStore;
import com.talbetix.faith.util.WebPageLauncher;
import com.talbetix.faith.util.volley.NetworkUtil;
import com.talbetix.faith.view.TalbetixListView;
import com.talbetix.faith.wxapi.WXPayEntryActivity;

import java.util.ArrayList;

public class SelectRechargeWayActivity extends MiddleBaseActivity {

	private TalbetixListView listView;
	View footerView;
	ArrayList<RechargeWayItemInfo> wayItems;
	RechargeManager currentManager;
	TalbetixListView.DownRefreshListener refreshListener;
	RechargeWayAdapter adapter;

	@Override
	protected void setListener() {
		listView.setOnItemClickListener(new WayItemClickListener(this));
	}

	@Override
	protected void findViewById() {
		listView = (TalbetixListView) findViewById(R.id.listview);
		footerView = LayoutInflater.from(this).inflate(
				R.layout.select_recharge_way_layout_foot, null);
		listView.addFooterView(footerView);
		initViews();
	}

	private void initViews() {
		setTitleBarView(true, getResources().getString(R.string.recharge_way),
				false);
		refreshListener = new RefreshListener(this);
		wayItems = new ArrayList<RechargeWayItemInfo>();
		listView.setOnDownRefreshListener(refreshListener);
		adapter = new RechargeWayAdapter(this);
		listView.setAdapter(adapter);
		listView.startRefresh();
	}

	/**
	 * Builds payListUrl?v=<app version>&pt=android and passes it with a null second argument; the
	 * response goes to WayListResponseListener and the error to WayListErrorListener.
	 */
	final void loadWayList() {

		NetworkUtil networkUtil = new NetworkUtil(this);
		StringBuilder sb = new StringBuilder();
		sb.append(UrlConfig.payListUrl);
		sb.append("?");
		sb.append("v" + "=" + RequestUtils.getAppVersion(mContext));
		sb.append("&");
		sb.append("pt" + "=" + "android");

		networkUtil.request(sb.toString(), null, new WayListResponseListener(
				this), new WayListErrorListener(
				this));

	}

	@Override
	protected void loadViewLayout() {
		setContentView(R.layout.select_recharge_way_layout);
	}

	/**
	 * Any request code is passed on unchanged, and this screen finishes after the manager handles
	 * the result; with no manager set, nothing happens.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (currentManager != null) {
			currentManager.doResultBack(this, requestCode, resultCode, data);
			finish();
		}
	}

	private void openRechargeActivity() {
		Intent intent = new Intent(this, RechargeActivity.class);
		// The manager must be stored before the start call so RechargeActivity can take it in
		// findViewById; both screens started from here use request code 80000.
		ValueStore.getInstance().put("rechargeManager", currentManager);
		startActivityForResult(intent, 80000);
	}

	protected void onWaySelected(RechargeManager manager) {
		// Types are checked in order, and a manager of none of the three listed types, such as
		// AlipayRechargeManager, opens RechargeActivity.
		if (manager instanceof YinLianRechargeManager) {
			ToastUtil.showMessage(mContext, "本支付方式暂不支持，请选择其他支付方式");
		} else if (manager instanceof OtherRechargeManager) {
			user = TalbeTixApplication.getInstance().getUserOrLoginForResult(mContext);
			if (user != null) {
				WebPageLauncher.getInstance(mContext).openRecharge();
			}
		} else if (manager instanceof WXEntryRechargeManager) {
			Intent intent = new Intent(this, WXPayEntryActivity.class);
			ValueStore.getInstance().put("rechargeManager", manager);
			startActivityForResult(intent, 80000);
		} else {
			openRechargeActivity();
		}
	}
}
