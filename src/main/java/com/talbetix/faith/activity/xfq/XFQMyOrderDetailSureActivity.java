/*
 * Shows the payment confirmation for one order and lets the user pay its down payment. The order
 * comes from ValueStore under the key CommerceOrder. startBackgroundAnimation requests its
 * down-payment details, and DownPaymentRequestListener then calls bindDownPayment to fill the
 * views and finish the refresh. The pay button submits the order ID and the amount saved by
 * bindDownPayment, and DownPaymentResultListener reports the result.
 */
package com.talbetix.faith.activity.xfq;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.talbetix.faith.R;
import com.talbetix.faith.app.TalbeTixApplication;
import com.talbetix.faith.bean.CommerceOrder;
import com.talbetix.faith.network.bean.OrderDownPayment;
import com.talbetix.faith.network.bean.User;
import com.talbetix.faith.network.requestmanagerimpl.Requester;
import com.talbetix.faith.network.requestmanagerinterface.CommerceManager;
import com.talbetix.faith.util.ToastUtil;
import com.talbetix.faith.util.ValueStore;
import com.talbetix.faith.view.pullableview.PullToRefreshLayout;

/**
 * 显示单一订单的详细信息+支付功能
 */
public class XFQMyOrderDetailSureActivity extends XFQBaseActivity implements 
		PullToRefreshLayout.OnRefreshListener {
	
	  TextView nameText;   //收货人的名字
	  TextView phoneText;   //收货人的电话
	  TextView addressText;  //收货人的地址
	  ImageView goodsImage;//订单图片
	  ImageView bankImage;//银行logo
	  TextView titleText;//订单中标题
	  TextView subtitleText;//订单中副标题
	  TextView moneyText;//期数价
	  TextView monthText;//期数
	  TextView downPaymentText;//首付金额
	  TextView couponText; //优惠价
	  TextView freightText;//运费
	  TextView orderNoText;//订单编号
	  TextView payMoneyText; //支付金额
	  TextView payButton;//定金支付按钮
	  /**
	   * DownPaymentRequestListener reads this layout to finish the refresh after each response.
	   */
	  PullToRefreshLayout refreshLayout;
	  
	  /**
	   * Set on each details request and reused by the pay button for its token.
	   */
	  private User user;
	  private Integer orderId;
	  private CommerceOrder commerceOrder;
	  /**
	   * Amount to pay, filled by bindDownPayment and sent by the pay request. It stays null until
	   * the first details response arrives.
	   */
	  private String disbursements;
	  private String token;


	@Override
	protected void loadViewLayout() {
		setContentView(R.layout.xfq_my_order_details_sure_activity);
		setTitle(true, "确认支付");
	}

	@Override
	protected void bindViews() {
		nameText = (TextView) findViewById(R.id.tv_xfq_my_order_shouhuo_name);
		phoneText = (TextView) findViewById(R.id.tv_xfq_my_order_shouhuo_telephone);
		addressText = (TextView) findViewById(R.id.tv_xfq_my_order_shouhuo_dizhi);
		goodsImage = (ImageView) findViewById(R.id.iv_xfq_my_order_img);
		//隐藏银行logo标志
		bankImage = (ImageView) findViewById(R.id.iv_xfq_img_yh);
		// INVISIBLE hides the bank logo but keeps its space in the layout, unlike GONE.
		bankImage.setVisibility(View.INVISIBLE);
		refreshLayout = (PullToRefreshLayout) findViewById(R.id.refresh_view);
		refreshLayout.setOnRefreshListener(this);
		
		titleText = (TextView) findViewById(R.id.tv_xfq_my_order_name);
		subtitleText = (TextView) findViewById(R.id.tv_xfq_my_order_name_second);
		moneyText = (TextView) findViewById(R.id.tv_xfq_my_order_money);
		monthText = (TextView) findViewById(R.id.tv_xfq_my_order_month);
		downPaymentText = (TextView) findViewById(R.id.tv_xfq_my_order_shoufu);
		couponText = (TextView) findViewById(R.id.tv_xfq_my_order_youhui);
		freightText = (TextView) findViewById(R.id.tv_xfq_my_order_yunfei);
		orderNoText = (TextView) findViewById(R.id.tv_xfq_my_order_dingdbh);
		payMoneyText =  (TextView) findViewById(R.id.tv_zhifu_money);
		payButton = (TextView) findViewById(R.id.btn_go_zhifu);
	}

	@Override
	protected void setListener() {
		// The first details request is sent here, and the pay button is routed to this activity's
		// onClick.
		startBackgroundAnimation();
		payButton.setOnClickListener(this);
		
	}
	
	@Override
	public void onRefresh(PullToRefreshLayout paramPullToRefreshLayout) {
		// A pull-down repeats the details request, and the response finishes the refresh.
		startBackgroundAnimation();
	}

	@Override
	public void onLoadMore(PullToRefreshLayout paramPullToRefreshLayout) {
		
	}
	
	/**
	 * Sends the down-payment details request. It builds a CommerceManager proxy whose responses go
	 * to DownPaymentRequestListener, reads the order from ValueStore, and sends the order ID with
	 * the user's token.
	 */
	private void startBackgroundAnimation() {
		DownPaymentRequestListener listener = new DownPaymentRequestListener(this);
		CommerceManager commerceManager = Requester.createProxyRequester(
				CommerceManager.class, listener);
		commerceOrder = ValueStore.getInstance().get("CommerceOrder", CommerceOrder.class); 
		orderId = commerceOrder.getOrderID();
		// When getUserOrLogin yields no user, the page finishes and no request is sent.
		user = TalbeTixApplication.getInstance().getUserOrLogin(this);
		if(user != null){
			commerceManager.getOrderDownPayment(orderId, user.getYxbToken());
		}else {
			finish();
		}
		
		
	}

	/**
	 * Copies the response into the views. Empty text fields become "" so the labels show blank
	 * text, and an empty image URL becomes null so Picasso shows the placeholder drawable. It also
	 * stores the amount the pay button later sends.
	 */
	protected void bindDownPayment(OrderDownPayment downPayment) {
		//拿到所有的信息
		String name = downPayment.getName();
				if(TextUtils.isEmpty(name)){
					name = "";
				}
		String mobile = downPayment.getMobile();
				if(TextUtils.isEmpty(mobile)){
					mobile = "";
				}
		String address = downPayment.getAdress();
				if(TextUtils.isEmpty(address)){
					address = "";
				}
		String imgUrl = downPayment.getImageUrl();
				if(TextUtils.isEmpty(imgUrl)){
					imgUrl = null;
				}
		String descripe = downPayment.getDescripe();
		String subDescripe = downPayment.getSubDescripe();
		int stagesNum = downPayment.getStagesNum();
		String stagesMonry = downPayment.getStagesMoney();
		String downPaymentMoney = downPayment.getDownPaymentMoney();
			if(TextUtils.isEmpty(downPaymentMoney)){
				downPaymentMoney = "";
			}
		String freight = downPayment.getFreight();
			if(TextUtils.isEmpty(freight)){
				freight = "";
			}
		String coupon = downPayment.getCoupon();
			if(TextUtils.isEmpty(coupon)){
				coupon = "";
			}
		disbursements = downPayment.getDisbursements();
			if(TextUtils.isEmpty(disbursements)){
				disbursements = "";
			}
		int ordrID = downPayment.getOrderID();
		//设置各字段
		nameText.setText(name);
		phoneText.setText(mobile);
		addressText.setText(address);
		titleText.setText(descripe);
		subtitleText.setText(subDescripe);
		// For example, a stagesMoney of 99.00 with a stagesNum of 12 shows ￥99.00 and x12期.
		moneyText.setText("￥"+stagesMonry);
		monthText.setText("x"+stagesNum+"期");
		downPaymentText.setText("￥"+downPaymentMoney);
		freightText.setText(freight);
		couponText.setText(coupon);
		payMoneyText.setText("￥"+disbursements);
		orderNoText.setText(String.valueOf(ordrID));
		//设置图片
		Picasso builder = Picasso.with(context);
		builder.load(imgUrl).placeholder(R.drawable.aaparty_picwall_empty_photo).error(R.drawable.aaparty_picwall_empty_photo)
		.fit().centerInside().into(goodsImage);
	}
	
	@Override
	public void onClick(View v) {
		// The base handler runs first, and then the pay button's own case.
		super.onClick(v);
		switch (v.getId()) {
		case R.id.btn_go_zhifu:
			//按钮去支付
			ToastUtil.show(context, "去付款？");
			
			// Sends the order ID and the amount from the latest details response with the current
			// user's token.
			requestDownPayment(user.getYxbToken(),orderId,disbursements);
			break;

		default:
			break;
		}
	}

	/**
	 * Uses a separate proxy whose results go to DownPaymentResultListener, so payment outcomes are
	 * only toasted and do not touch the refresh layout.
	 */
	private void requestDownPayment(String touken, Integer orderId,
			String disbursements) {
		DownPaymentResultListener listener = new DownPaymentResultListener(this);
		CommerceManager commerceManager = Requester.createProxyRequester(
				CommerceManager.class, listener);
		commerceManager.downPaymentOrder(touken,orderId,disbursements);
	}

	@Override
	protected void onResume() {
		// The session user's token is read before the base resume runs. Without a user, token
		// keeps its previous value.
		User user = getSessionUser();
		if (user != null) {
			token = user.getYxbToken();
		}
		super.onResume();
	}
	
	
	
}
