/*
 * Shows a paged list of goods for one commerce category, with up to five server-named tabs and an
 * optional coupon bar. Each onResume sends a list request for the current pageNum,
 * commerceCategory and category. A successful response in showCommerceList stores commerceList and
 * labels the title and tabs. It then replaces the adapter's goods on page 1 or appends them on
 * later pages, and advances pageNum. A 20-item page size decides whether the refresh and load-more
 * listeners are told the list is complete; tab taps switch category, and item taps open the
 * product page.
 */
package com.talbetix.faith.activity.xfq;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.common.util.AnalyticsHelper;
import com.common.util.ViewFinder;
import com.talbetix.faith.R;
import com.talbetix.faith.app.TalbeTixApplication;
import com.talbetix.faith.adapter.GoodsResumeAdapter;
import com.talbetix.faith.network.bean.CommerceList;
import com.talbetix.faith.network.bean.GoodsResume;
import com.talbetix.faith.network.bean.User;
import com.talbetix.faith.network.requestmanagerimpl.Requester;
import com.talbetix.faith.network.requestmanagerinterface.CommerceManager;
import com.talbetix.faith.util.WebPageLauncher;
import com.talbetix.faith.view.TalbetixListView;

import java.util.ArrayList;

public class XFQGoodsList extends XFQBaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {
	/**
	 * Read from the intent extra in loadViewLayout, with 1 as the default, and sent with every
	 * list request.
	 */
	private int	commerceCategory	= 1;			//电子产品为1，美妆护肤为3，时尚潮品为4，教育培训为2
	GoodsResumeAdapter			goodsAdapter;
	Activity					activity;
	private TalbetixListView		listView;
	private TextView			blankText;
	/**
	 * Page that the next request asks for. It starts at 1 and each successful response adds one,
	 * so a value of 1 means the next response replaces the list instead of appending to it.
	 */
	int							pageNum				= 1;

	private TextView			couponText;
	private TextView			tab1Text;
	private TextView			tab2Text;
	private TextView			tab3Text;
	private TextView			tab4Text;
	private TextView			tab5Text;
	private View				tab1Indicator;
	private View				tab2Indicator;
	private View				tab3Indicator;
	private View				tab4Indicator;
	private View				tab5Indicator;
	/**
	 * Tab name sent with each request. selectCategory replaces it with an entry from the server's
	 * category array.
	 */
	private String				category			= "全部";
	/**
	 * Kept equal to the adapter's list after each successful response, because onItemClick indexes
	 * into this list.
	 */
	ArrayList<GoodsResume>		goodsResumes		= new ArrayList<GoodsResume>();
	private Integer				errCode;
	TalbetixListView.DownRefreshListener	refreshListener;
	TalbetixListView.UpLoadDataListener	loadMoreListener;
	/**
	 * Parallel lists filled by bindViews in tab order 1 to 5. Index j pairs a tab's text with its
	 * indicator and with getCategoryArray().get(j).
	 */
	private ArrayList<TextView>	tabTextViews		= new ArrayList<TextView>();
	private ArrayList<View>		tabIndicators		= new ArrayList<View>();

	User						user;
	/**
	 * Last successful response. While it is null, tab selection and the coupon link do nothing.
	 */
	private CommerceList		commerceList;

	/**
	 * Results go to a GoodsListRequestListener bound to this activity. token is empty when there
	 * is no session user.
	 */
	void requestGoodsList(String token) {
		CommerceManager commerceManager = (CommerceManager) Requester.createProxyRequester(CommerceManager.class,
				new GoodsListRequestListener(this));
		commerceManager.getCommerceList(token, pageNum, commerceCategory, category);
	}

	/**
	 * Does nothing until a successful response has set commerceList, because tab names come from
	 * it, nor for a tab i that has no name in getCategoryArray(). Only the chosen tab
	 * triggers startRefresh, and it does so once.
	 */
	private void selectCategory(int i) {
		if (commerceList != null && i < commerceList.getCategoryArray().size()) {
			for (int j = 0; j < tabTextViews.size(); j++) {
				if (j == i) {
					tabTextViews.get(j).setTextColor(0xFFDA2B48);
					tabIndicators.get(j).setVisibility(View.VISIBLE);
					category = commerceList.getCategoryArray().get(j);
					// category is assigned before startRefresh so the refresh sees the new tab
					// name.
					listView.startRefresh();
				} else {
					tabTextViews.get(j).setTextColor(0xFF7C7C7C);
					tabIndicators.get(j).setVisibility(View.INVISIBLE);
				}
			}
		}
	}

	protected void showCommerceList(CommerceList resultData) {
		// Only errCode 0 updates commerceList, the tabs and the list; any other code leaves them
		// as they were.
		errCode = resultData.getErrCode();
		if (errCode == 0) {
			commerceList = resultData;
			// A hasCoupon of "1" shows the coupon bar and "0" hides it; any other value leaves it
			// unchanged. The bar's text is replaced only when couponStr is non-empty.
			if (resultData.getHasCoupon().equals("1")) {
				couponText.setVisibility(View.VISIBLE);
				if (!TextUtils.isEmpty(resultData.getCouponStr())) {
					couponText.setText(resultData.getCouponStr() + "");
				}
			} else if (resultData.getHasCoupon().equals("0")) {
				couponText.setVisibility(View.GONE);
			}

			String title = "商品列表";
			// Categories 1 to 4 pick a fixed title; any other value keeps the default title.
			switch (resultData.getCurrentCommerceCategory()) {
			case 1:
				title = "电子产品";
				break;
			case 2:
				title = "教育培训";
				break;
			case 3:
				title = "美妆护肤";
				break;
			case 4:
				title = "时尚潮品";
				break;
			default:
				break;
			}
			titleTextView.setText(title);

			// Only as many names as there are tab views (five) are shown, and extra names are
			// skipped. A tab is highlighted only when its name equals currentCategoryName, so no
			// tab is highlighted if none matches.
			for (int i = 0; i < resultData.getCategoryArray().size(); i++) {
				if (tabTextViews.size() > i) {
					tabTextViews.get(i).setText(resultData.getCategoryArray().get(i));
					if (resultData.getCurrentCategoryName().equals(resultData.getCategoryArray().get(i))) {
						tabTextViews.get(i).setTextColor(0xFFDA2B48);
						tabIndicators.get(i).setVisibility(View.VISIBLE);
					} else {
						tabTextViews.get(i).setTextColor(0xFF7C7C7C);
						tabIndicators.get(i).setVisibility(View.INVISIBLE);
					}
				}
			}

			blankText.setVisibility(View.GONE);
			listView.setVisibility(View.VISIBLE);
			if (goodsResumes == null) {
				goodsResumes = new ArrayList<GoodsResume>();
			}
			ArrayList<GoodsResume> datas = resultData.getGoodsResumeList();
			// A pageNum of 1 replaces the adapter's contents, and any later page appends to them.
			if (pageNum == 1) {
				replaceGoods(datas);

			} else {
				appendGoods(datas);
			}
			pageNum++;
			// Re-read from the adapter so that item taps index the same list the view shows.
			goodsResumes = goodsAdapter.getGoods();
		} else {
			AnalyticsHelper.showToast(context, resultData.getErrString());
			// Error 7 on the first page hides the list, shows the blank text and ends the refresh. On
			// a later page it ends load-more as finished. Any other error code is only reported.
			if (errCode == 7 && pageNum == 1) {

				refreshListener.onComplete(true);
				listView.setVisibility(View.GONE);
				blankText.setVisibility(View.VISIBLE);
				AnalyticsHelper.showToast(context, resultData.getErrString() + "(" + resultData.getErrCode() + ")", true);

			} else if (errCode == 7 && pageNum != 1) {
				loadMoreListener.onComplete(true);
				AnalyticsHelper.showToast(context, resultData.getErrString() + "(" + resultData.getErrCode() + ")", true);
			}

		}
	}

	protected void appendGoods(ArrayList<GoodsResume> datas) {
		goodsAdapter.addGoods(datas);
		goodsAdapter.notifyDataSetChanged();

		// A page of fewer than 20 items counts as the last one. For example, 12 items calls
		// onComplete(true) and stops load-more, while 20 items calls onComplete(false).
		if (datas.size() < 20) {
			loadMoreListener.onComplete(true);
		} else {
			loadMoreListener.onComplete(false);
		}
	}

	protected void replaceGoods(ArrayList<GoodsResume> results) {
		goodsAdapter.setGoods(results);
		goodsAdapter.notifyDataSetChanged();

		// A null result takes the else branch and reports onComplete(false).
		if (results != null && results.size() < 20) {
			refreshListener.onComplete(true);
		} else {
			refreshListener.onComplete(false);
		}
	}

	@Override
	protected void loadViewLayout() {
		startLoading();
		setContentView(R.layout.xfq_goods_list);
		setTitleWithAction(true, "商品列表", null);

		activity = this;
		// XFQMain's category images send 1, 3, 4 or 2 as this value.
		commerceCategory = getIntent().getIntExtra("commerceCategory", 1);
	}

	@Override
	protected void bindViews() {
		couponText = (TextView) ViewFinder.find(activity, R.id.xfq_discount_coupon);
		listView = (TalbetixListView) ViewFinder.find(activity, R.id.listview_refresh);
		blankText = (TextView) ViewFinder.find(activity, R.id.commerce_list_blank_tv);
		tab1Text = (TextView) ViewFinder.find(activity, R.id.xfq_goods_tv1);
		tabTextViews.add(tab1Text);
		tab2Text = (TextView) ViewFinder.find(activity, R.id.xfq_goods_tv2);
		tabTextViews.add(tab2Text);
		tab3Text = (TextView) ViewFinder.find(activity, R.id.xfq_goods_tv3);
		tabTextViews.add(tab3Text);
		tab4Text = (TextView) ViewFinder.find(activity, R.id.xfq_goods_tv4);
		tabTextViews.add(tab4Text);
		tab5Text = (TextView) ViewFinder.find(activity, R.id.xfq_goods_tv5);
		tabTextViews.add(tab5Text);
		tab1Indicator = ViewFinder.find(activity, R.id.xfq_goods_type1);
		tabIndicators.add(tab1Indicator);
		tab2Indicator = ViewFinder.find(activity, R.id.xfq_goods_type2);
		tabIndicators.add(tab2Indicator);
		tab3Indicator = ViewFinder.find(activity, R.id.xfq_goods_type3);
		tabIndicators.add(tab3Indicator);
		tab4Indicator = ViewFinder.find(activity, R.id.xfq_goods_type4);
		tabIndicators.add(tab4Indicator);
		tab5Indicator = ViewFinder.find(activity, R.id.xfq_goods_type5);
		tabIndicators.add(tab5Indicator);

		goodsAdapter = new GoodsResumeAdapter(activity);
	}

	@Override
	protected void setListener() {
		refreshListener = new GoodsListRefreshListener(this);
		loadMoreListener = new GoodsListLoadMoreListener(this);
		listView.setOnItemClickListener(this);
		listView.setOnDownRefreshListener(refreshListener);
		listView.setOnUpLoadDataListener(loadMoreListener);
		listView.setAdapter(goodsAdapter);
		couponText.setOnClickListener(this);
		tab1Text.setOnClickListener(this);
		tab2Text.setOnClickListener(this);
		tab3Text.setOnClickListener(this);
		tab4Text.setOnClickListener(this);
		tab5Text.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// The five tab views map to indices 0 to 4, in the same order as tabTextViews.
		case R.id.xfq_goods_tv1:
			selectCategory(0);
			break;
		case R.id.xfq_goods_tv2:
			selectCategory(1);
			break;
		case R.id.xfq_goods_tv3:
			selectCategory(2);
			break;
		case R.id.xfq_goods_tv4:
			selectCategory(3);
			break;
		case R.id.xfq_goods_tv5:
			selectCategory(4);
			break;
		case R.id.xfq_discount_coupon:
			// Opening the coupon link needs a loaded response with a non-empty URL; otherwise the
			// tap does nothing.
			if (commerceList != null && !TextUtils.isEmpty(commerceList.getCouponUrl())) {
				WebPageLauncher.getInstance(context).openUrlWrapped(commerceList.getCouponUrl());
			}
			break;
		default:
			break;
		}
		// Every click also reaches the base class after the local handling.
		super.onClick(v);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long arg3) {
		// List positions are offset by one, so position 1 opens goodsResumes.get(0). Position 0
		// and any position past the end of the list are ignored.
		if (position >= 1 && position <= goodsResumes.size()) {
			GoodsResume resume = goodsResumes.get(position - 1);
			WebPageLauncher.getInstance(activity).openProductPage(resume.getCommerceID() + "", false);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();

		// Each resume sends a new request for the current pageNum. It uses the session user's
		// token, or an empty token when there is no user.
		user = TalbeTixApplication.getInstance().getSessionUser();
		if (user != null) {
			requestGoodsList(user.getYxbToken());
		} else {
			requestGoodsList("");
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

}
