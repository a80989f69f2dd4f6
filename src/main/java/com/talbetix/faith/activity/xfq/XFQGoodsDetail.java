/*
 * Shows one commerce item, chosen by the commerceID intent extra, with an image banner, a price
 * and an instalment plan the user can adjust. The detail is requested from setListener, on
 * pull-to-refresh and on resume, and showDetail stores and renders it. Tapping the down-payment or
 * stages field opens XFQDetailPopupWindow, whose returned index updates downPaymentIndex or
 * stagesIndex and recomputes the amounts. The buy button sends a CommercePayment built from the
 * current detail, indices and computed amounts once the session and account checks pass.
 */
package com.talbetix.faith.activity.xfq;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.common.util.ViewFinder;
import com.talbetix.faith.R;
import com.talbetix.faith.VerifyDialogs;
import com.talbetix.faith.adapter.BannerAdapter2;
import com.talbetix.faith.network.bean.CommerceDetail;
import com.talbetix.faith.network.bean.CommercePayment;
import com.talbetix.faith.network.bean.User;
import com.talbetix.faith.network.requestmanagerimpl.Requester;
import com.talbetix.faith.network.requestmanagerinterface.CommerceManager;
import com.talbetix.faith.util.DensityUtil;
import com.talbetix.faith.util.MoneyFormatter;
import com.talbetix.faith.util.WebPageLauncher;
import com.talbetix.faith.view.LunBoViewPager;
import com.talbetix.faith.view.pullableview.PullToRefreshLayout;

import java.util.ArrayList;

public class XFQGoodsDetail extends XFQBaseActivity implements View.OnClickListener, PullToRefreshLayout.OnRefreshListener {

	Activity activity;

	private int commerceId;

	private CommerceDetail detail;

	/**
	 * Set when onActivityResult receives a popup choice; onResume reads it to skip one refetch and
	 * then clears it.
	 */
	private boolean returnedFromPopup;

	/**
	 * The amounts last computed by showLoadingAnimation; payForCommerce sends them as they are
	 * shown on screen.
	 */
	private String downPaymentMoney;
	private String stagesMoney;

	User user;

	/**
	 * Draws one dot per banner image in pointContainer and marks the current one through the
	 * enabled state.
	 */
	class PointIndicator {

		ArrayList<View> points = null;

		/**
		 * With zero or one image no dots are created and the container is cleared, so
		 * setCurrentPoint has nothing to do.
		 */
		public PointIndicator(int count) {
			points = new ArrayList<View>();
			if (count <= 1) {
				pointContainer.removeAllViews();
				return;
			}
			pointContainer.removeAllViews();
			points = new ArrayList<View>();
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DensityUtil.dip2px(activity, 8.0F),
					DensityUtil.dip2px(activity, 8.0F));
			params.weight = 1;
			for (int i = 0; i < count; i++) {
				ImageView point = new ImageView(XFQGoodsDetail.this);
				if (i != 0) {
					params.setMargins(7, 0, 0, 0);
				}
				point.setLayoutParams(params);
				point.setBackgroundResource(R.drawable.point_bg);
				points.add(point);
				pointContainer.addView(point);
			}
		}

		/**
		 * Enables only the dot at position and disables the rest; a position outside the list
		 * disables them all.
		 */
		public void setCurrentPoint(int position) {
			for (int i = 0; i < points.size(); i++) {
				if (i == position) {
					points.get(i).setEnabled(true);
				} else {
					points.get(i).setEnabled(false);
				}
			}
		}
	}

	private LunBoViewPager viewPager;

	private LinearLayout pointContainer;

	private BannerAdapter2 imageAdapter;

	PointIndicator pointIndicator;

	int currentPage;

	private TextView descTextView;

	private TextView priceTextView;

	private TextView downPaymentTextView;

	private TextView downPaymentMoneyTextView;

	private TextView stagesTextView;

	private TextView stagesMoneyTextView;

	private TextView promptTextView;

	private RelativeLayout detailRow;

	private RelativeLayout paramRow;

	private LunBoViewPager.AdapterPagerAdapter pagerAdapter;

	private TextView buyButton;

	PullToRefreshLayout refreshLayout;

	/**
	 * The string form of each stage's count, in the same order as getStagesInterestList, so a
	 * position picked from it indexes that list directly.
	 */
	private ArrayList<String> stagesList = new ArrayList<String>();

	/**
	 * Indices into the detail's down-payment and stage lists; both start at the first entry and
	 * change only through popup results.
	 */
	private int downPaymentIndex = 0;

	private int stagesIndex = 0;

	/**
	 * The response goes to GoodsDetailResultListener, not to this method.
	 */
	private void payForCommerce(String userToken, int commerceId, String downPayment, int stagesNum, String interest, String stagesMoney,
			String downPaymentMoney) {
		CommercePayment payment = new CommercePayment();
		payment.setUserToken(userToken);
		payment.setCommerceID(commerceId);
		payment.setDownPayment(downPayment);
		payment.setStagesNum(stagesNum);
		payment.setInterest(interest);
		payment.setStagesMoney(stagesMoney);
		payment.setDownPaymentMoney(downPaymentMoney);

		Requester.createProxyRequester(CommerceManager.class, new GoodsDetailResultListener(XFQGoodsDetail.this))
				.__yxb_service__payForCommerce(payment);
	}

	private void showImages(ArrayList<String> imageUrlArray) {
		// Builds a new indicator on each call; the adapters are created once and reused, with the
		// new URLs pushed in.
		pointIndicator = new PointIndicator(imageUrlArray.size());
		if (imageAdapter == null) {
			imageAdapter = new BannerAdapter2(this, imageUrlArray);
		}

		imageAdapter.setImageUrls(imageUrlArray);
		if (pagerAdapter == null) {
			pagerAdapter = viewPager.new AdapterPagerAdapter(imageAdapter);
		}
		viewPager.removeAllViews();
		viewPager.setAdapter(pagerAdapter);
		viewPager.startAutoScroll();
		viewPager.setOnScreenChangeListener(new GoodsBannerPageListener(this, imageUrlArray));

		// The banner starts on the first image, so the first dot is highlighted.
		pointIndicator.setCurrentPoint(0);
	}

	/**
	 * Being private, it does not replace the base class method of the same name; it requests the
	 * detail for commerceId, and GoodsDetailRequestListener receives the response.
	 */
	private void startBackgroundAnimation() {
		Requester.createProxyRequester(CommerceManager.class, new GoodsDetailRequestListener(this)).getCommerceDetail(commerceId);
	}

	/**
	 * Private like the method above; stops banner auto-scroll when it is looping, and onStop calls
	 * it.
	 */
	private void initTitleBar() {
		if (viewPager != null && viewPager.isLooping()) {
			viewPager.stopAutoScroll();
		}
	}

	/**
	 * Private; renders the plan for the current indices, needs detail set, and does nothing when
	 * the down-payment list is missing or empty. The stage count is shown on its own and again as
	 * the multiplier after the per-period amount, e.g. " x12" for twelve stages.
	 */
	private void showLoadingAnimation() {
		if (detail.getDownPayment() != null && detail.getDownPayment().size() > 0) {
			downPaymentTextView.setText(new StringBuilder().append(detail.getDownPayment().get(downPaymentIndex)).append("%").toString());
			downPaymentMoney = MoneyFormatter.formatInterest(Double.valueOf(detail.getSumMoney()),
					Double.valueOf(detail.getDownPayment().get(downPaymentIndex)));
			downPaymentMoneyTextView.setText("\uffe5" + downPaymentMoney);
			stagesTextView.setText(new StringBuilder().append(detail.getStagesInterestList().get(stagesIndex).getStagesNum()).toString());

			stagesMoney = MoneyFormatter.formatMonthlyRepayment(Double.valueOf(detail.getSumMoney()),
					Double.valueOf(detail.getDownPayment().get(downPaymentIndex)),
					Double.valueOf(detail.getStagesInterestList().get(stagesIndex).getInterest()),
					detail.getStagesInterestList().get(stagesIndex).getStagesNum());
			stagesMoneyTextView.setText("\uffe5" + stagesMoney + " x" + detail.getStagesInterestList().get(stagesIndex).getStagesNum());
		}
	}

	protected void showDetail(CommerceDetail detail) {
		this.detail = detail;
		// Cleared and rebuilt on each load so the picker offers the latest stages.
		stagesList.clear();

		for (int i = 0; i < detail.getStagesInterestList().size(); i++) {
			stagesList.add(new StringBuilder().append(detail.getStagesInterestList().get(i).getStagesNum()).toString());
		}

		showImages(detail.getImageUrlArray());
		descTextView.setText(detail.getDescript());
		priceTextView.setText("\uffe5" + detail.getSumMoney());
		showLoadingAnimation();
	}

	@Override
	public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
		startBackgroundAnimation();
	}

	@Override
	public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {

	}

	@Override
	protected void loadViewLayout() {
		setContentView(R.layout.xfq_goods_detail);
		// The action text is null, but the base class still shows and wires the right button.
		setTitleWithAction(true, "商品详情", null);
		// activity must be set here, before bindViews, because the ViewFinder lookups use it.
		activity = this;
		// Defaults to 0 when the extra is missing.
		commerceId = getIntent().getIntExtra("commerceID", 0);
	}

	@Override
	protected void bindViews() {
		viewPager = (LunBoViewPager) ViewFinder.find(activity, R.id.xfq_lun_bo_detail_viewpager);
		pointContainer = (LinearLayout) ViewFinder.find(activity, R.id.xfq_detail_ll_desc);
		descTextView = (TextView) ViewFinder.find(activity, R.id.xfq_detail_tv);
		priceTextView = (TextView) ViewFinder.find(activity, R.id.xfq_detail_money_tv);
		downPaymentTextView = (TextView) ViewFinder.find(activity, R.id.xfq_down_payment_tv);
		downPaymentMoneyTextView = (TextView) ViewFinder.find(activity, R.id.xfq_down_payment_money_tv);
		stagesTextView = (TextView) ViewFinder.find(activity, R.id.xfq_by_stages_tv);
		stagesMoneyTextView = (TextView) ViewFinder.find(activity, R.id.xfq_by_stages_money_tv);
		promptTextView = (TextView) ViewFinder.find(activity, R.id.xfq_by_prompt_tv);
		detailRow = (RelativeLayout) ViewFinder.find(activity, R.id.xfq_goods_detail_rl);
		paramRow = (RelativeLayout) ViewFinder.find(activity, R.id.xfq_configuration_parameter_rl);
		buyButton = (TextView) ViewFinder.find(activity, R.id.xfq_goods_detail_buy_tv);

		refreshLayout = (PullToRefreshLayout) findViewById(R.id.refresh_view);
		refreshLayout.setOnRefreshListener(this);
	}

	@Override
	protected void setListener() {
		downPaymentTextView.setOnClickListener(this);
		stagesTextView.setOnClickListener(this);
		detailRow.setOnClickListener(this);
		paramRow.setOnClickListener(this);
		buyButton.setOnClickListener(this);
		// First detail request, issued once all listeners are wired.
		startBackgroundAnimation();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled popup returns null data, so the plan stays as it is.
		if (data != null) {
			if (resultCode == 123) {
				returnedFromPopup = true;
				// Parses the index string the popup sent, e.g. "2" selects the third down-payment
				// option.
				downPaymentIndex = Integer.valueOf(data.getStringExtra("xfq_down_payment_tv"));
				showLoadingAnimation();
			} else if (resultCode == 135) {
				returnedFromPopup = true;
				stagesIndex = Integer.valueOf(data.getStringExtra("xfq_by_stages_tv"));
				showLoadingAnimation();
			}
		}
	}

	@Override
	public void onClick(View v) {
		// Until the detail has loaded, only the base class's back-button handling runs.
		if (detail != null) {
			switch (v.getId()) {
			case R.id.xfq_down_payment_tv: {
				Intent intent = new Intent(activity, XFQDetailPopupWindow.class);
				intent.putExtra("xfq_down_payment_tv", detail.getDownPayment());
				// onActivityResult does not check request codes 233 and 223; it tells the popups
				// apart by result code.
				startActivityForResult(intent, 233);
			}
				break;
			case R.id.xfq_by_stages_tv: {
				Intent intent = new Intent(activity, XFQDetailPopupWindow.class);
				intent.putExtra("xfq_by_stages_tv", stagesList);
				startActivityForResult(intent, 223);
			}
				break;
			case R.id.xfq_goods_detail_rl: {
				WebPageLauncher.getInstance(context).openUrlRaw(detail.getDetailUrl());
			}
				break;
			case R.id.xfq_configuration_parameter_rl: {
				WebPageLauncher.getInstance(context).openUrlNoTitle(detail.getParameterUrl());
			}
				break;
			case R.id.xfq_goods_detail_buy_tv: {
				// getSessionUser may return null, and payment goes ahead only when the student and
				// account checks both pass.
				user = getSessionUser();
				if (user != null && VerifyDialogs.checkStudentStatus(context, user) && VerifyDialogs.checkAccountStatus(user, context)) {
					payForCommerce(user.getYxbToken(), detail.getCommerceID(), detail.getDownPayment().get(downPaymentIndex),
							detail.getStagesInterestList().get(stagesIndex).getStagesNum(), detail.getStagesInterestList().get(stagesIndex)
									.getInterest(), stagesMoney, downPaymentMoney);
				}
			}
				break;
			}
		}
		// Every click also goes to the base class, which reacts only to the title bar back button.
		super.onClick(v);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		// Pauses rather than stops, so onResume can continue the loop.
		if (viewPager != null && viewPager.isLooping()) {
			viewPager.pauseAutoScroll();
		}
		super.onPause();

	}

	@Override
	protected void onResume() {
		if (viewPager != null) {
			viewPager.resumeAutoScroll();
		}
		// onActivityResult is delivered before onResume, so returning with a popup choice skips
		// the refetch and keeps the plan just updated.
		if (!returnedFromPopup) {
			startBackgroundAnimation();
		}
		returnedFromPopup = false;
		super.onResume();
	}

	@Override
	protected void onStop() {
		// Stops banner auto-scroll while the screen is not visible.
		initTitleBar();
		super.onStop();
	}

}
