/*
 * Shows a user's orders with price, first payment, instalment line, coupon text, and either state
 * text or action buttons depending on the order's state. getView inflates a row once into a holder
 * and bindView refills it. Each visible button is tagged with its row position, and the adapter
 * itself is registered as its click listener. onClick reads that position back, looks up the
 * order's state and which button was pressed, then opens either a payment page built by
 * PayPageHelper or the logistics page through WebPageLauncher. The state codes in bindView and
 * onClick must stay in step, since a button shown for a state only acts if onClick has a matching
 * case.
 */
package com.talbetix.faith.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.talbetix.faith.R;
import com.talbetix.faith.app.TalbeTixApplication;
import com.talbetix.faith.bean.CommerceOrder;
import com.talbetix.faith.network.bean.User;
import com.talbetix.faith.payment.Payment_producutPay;
import com.talbetix.faith.payment.PayPageHelper;
import com.talbetix.faith.util.SpanUtil;
import com.talbetix.faith.util.SpanUtil.SpanItem;
import com.talbetix.faith.util.WebPageLauncher;

import java.util.ArrayList;
import java.util.List;

public class OrderAdapter extends BaseAdapter implements OnClickListener {
	/**
	 * The constructor stores the given list as is; setOrders swaps the reference, and positions
	 * stored in button tags index into whichever list is current at click time.
	 */
	private List<CommerceOrder> orders;
	private Context context;

	public OrderAdapter(List<CommerceOrder> orders, Context context) {
		this.orders = orders;
		this.context = context;
	}

	private void bindView(int position, OrderViewHolder viewHolder) {
		CommerceOrder order = orders.get(position);
		if (order == null)
			return;
		viewHolder.orderId.setText(order.getDisplayOrderID()); // 订单号
		// 加载图片
		Picasso.with(context).load(order.getImageUrl()).placeholder(R.drawable.aaparty_picwall_empty_photo)
				.error(R.drawable.aaparty_picwall_empty_photo).fit().centerInside().into(viewHolder.image);
		viewHolder.name.setText(order.getDescript()); // 名称
		viewHolder.money.setText(order.getPriceWhenBuying());
		viewHolder.firstPayment.setText("￥" + order.getFirstPayment());

		ArrayList<SpanItem> spList = new ArrayList<SpanUtil.SpanItem>();
		// The instalment line joins the amount, the stage count and an optional tab-led service
		// fee, each with its own size and colour; e.g. payment 100, 12 stages and no fee give
		// ￥100X12.
		spList.add(new SpanItem("￥" + order.getStagePayment(), 16, 0xffd91e3d));
		spList.add(new SpanItem("X" + order.getStageNum(), 16, 0xff818181));
		if (!TextUtils.isEmpty(order.getPriceOfService())) {
			spList.add(new SpanItem("\t" + order.getPriceOfService(), 14, 0xff818181));
		}
		SpannableString spannableString = SpanUtil.buildSizedText(spList);
		viewHolder.stagePayment.setText(spannableString);

		ArrayList<SpanItem> spList2 = new ArrayList<SpanUtil.SpanItem>();
		// The coupon text is built from two parts in the same size but different colours.
		spList2.add(new SpanItem(order.getCouponStr(), 14, 0xffd91e3d));
		spList2.add(new SpanItem(order.getCouponStr2(), 14, 0xff6d6d6d));
		SpannableString spannableString2 = SpanUtil.buildSizedText(spList2);
		viewHolder.couponInfo.setText(spannableString2);

		// Every optional view is hidden first because rows are recycled. The switch below then
		// shows only what the current state needs, and states without a case show none of them.
		viewHolder.state.setVisibility(View.GONE);
		viewHolder.button1.setVisibility(View.GONE);
		viewHolder.button2.setVisibility(View.GONE);
		viewHolder.button3.setVisibility(View.GONE);
		viewHolder.description.setVisibility(View.GONE);
		if (order.getRemark() != null) {
			viewHolder.description.setText(order.getRemark());
		}
		
		// States 1, 2, 13 and 14 show only the state text, and 3, 5, 6 and 9 add the remark.
		// States 4 and 7 offer a single pay button; 8, 11 and 12 offer repay and full repay; 10
		// adds deferred repay; 15 offers logistics; 16 offers repay only.
		switch (order.getOrderState()) {
		case 1:
			setTextAndShow(viewHolder.state, order.getOrderStateStr());
			break;
		case 2:
			setTextAndShow(viewHolder.state, order.getOrderStateStr());
			break;
		case 3:
			setTextAndShow(viewHolder.state, order.getOrderStateStr());
			setTextAndShow(viewHolder.description, order.getRemark());
			break;
		case 4:
			setClickableText(viewHolder.button1, "去支付", position);
			break;
		case 5:
			setTextAndShow(viewHolder.state, order.getOrderStateStr());
			setTextAndShow(viewHolder.description, order.getRemark());
			break;
		case 6:
			setTextAndShow(viewHolder.state, order.getOrderStateStr());
			setTextAndShow(viewHolder.description, order.getRemark());
			break;
		case 7:
			setClickableText(viewHolder.button1, "去支付", position);
			break;
		case 8:
			setClickableText(viewHolder.button1, "去还款", position);
			setClickableText(viewHolder.button2, "全额还款", position);
			break;
		case 9:
			setTextAndShow(viewHolder.state, order.getOrderStateStr());
			setTextAndShow(viewHolder.description, order.getRemark());
			break;
		case 10:
			setClickableText(viewHolder.button1, "去还款", position);
			setClickableText(viewHolder.button2, "全额还款", position);
			setClickableText(viewHolder.button3, "延期还款", position);
			break;
		case 11:
			setClickableText(viewHolder.button1, "去还款", position);
			setClickableText(viewHolder.button2, "全额还款", position);
			break;
		case 12:
			setClickableText(viewHolder.button1, "去还款", position);
			setClickableText(viewHolder.button2, "全额还款", position);
			break;
		case 13:
			setTextAndShow(viewHolder.state, order.getOrderStateStr());
			break;
		case 14:
			setTextAndShow(viewHolder.state, order.getOrderStateStr());
			break;
		case 15:
			setClickableText(viewHolder.button1, "查看物流", position);
			break;
		case 16:
			setClickableText(viewHolder.button1, "去还款", position);
			break;
		}
	}

	private void setTextAndShow(TextView view, String content) {
		view.setVisibility(View.VISIBLE);
		view.setText(content);
	}

	/**
	 * The position is stored as the tag so onClick can find the order again; a button's text alone
	 * never decides the action.
	 */
	private void setClickableText(TextView view, String content, int pos) {
		view.setVisibility(View.VISIBLE);
		view.setText(content);
		view.setOnClickListener(this);
		view.setTag(Integer.valueOf(pos));
	}

	// 去支付
	public void payFirstInstalment(int orderId, String price) {
		// An empty price becomes "0". The payment bean carries type "1" and stage "0", and its URL
		// opens in a web page with the title flag off.
		price = TextUtils.isEmpty(price)?"0":price;
		Payment_producutPay handlerBean = new Payment_producutPay();
		handlerBean.setMoney(price);
		handlerBean.setOrderId(orderId + "");
		handlerBean.setQici("0");
		handlerBean.setType("1");
		WebPageLauncher.getInstance(context).openUrlWithTitleFlag(
				PayPageHelper.buildJspUrl(handlerBean), false);
	}

	// 分期还款
	public void payInstalment(int orderId, String price, String qici) {
		// Works like the first-payment path but with type "2" and the caller's stage value.
		// onClick passes "-1" with the monthly payment for repay, and "0" for both amount and
		// stage for full repay.
		price = TextUtils.isEmpty(price)?"0":price;
		Payment_producutPay handlerBean = new Payment_producutPay();
		handlerBean.setMoney(price);
		handlerBean.setOrderId(orderId + "");
		handlerBean.setQici(qici);
		handlerBean.setType("2");
		WebPageLauncher.getInstance(context).openUrlWithTitleFlag(
				PayPageHelper.buildJspUrl(handlerBean), false);
	}

	// 延期还款
	public void payOrderRemainder(String yxbToken, int id) {
		// Goes through payInstalment with "-1" as both amount and stage.
		payInstalment(id, "-1", "-1");
	}

	public void setOrders(List<CommerceOrder> orders) {
		this.orders = orders;
	}

	public int getCount() {
		return orders.size();
	}

	public Object getItem(int position) {
		return orders.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		View view;
		OrderViewHolder viewHolder;
		if (convertView == null) {
			view = View.inflate(context, R.layout.xfq_my_order_item, null);
			viewHolder = new OrderViewHolder();
			viewHolder.orderId = (TextView) view.findViewById(R.id.tv_xfq_my_order_orderId); // 订单号
			viewHolder.image = (ImageView) view.findViewById(R.id.iv_xfq_my_order_img); // 商品图片
			viewHolder.name = (TextView) view.findViewById(R.id.tv_xfq_my_order_name); // 商品名称
			viewHolder.money = (TextView) view.findViewById(R.id.tv_xfq_my_order_money);
			viewHolder.firstPayment = (TextView) view.findViewById(R.id.tv_xfq_money); // 首付
			viewHolder.stagePayment = (TextView) view.findViewById(R.id.tv_xfq_moneyofmonth); // 月供
			viewHolder.couponInfo = (TextView) view.findViewById(R.id.tv_yh_info); // 优惠券信息
			viewHolder.state = (TextView) view.findViewById(R.id.tv_xfq_my_order_state); // 订单状态
			viewHolder.button1 = (TextView) view.findViewById(R.id.tv_xfq_my_order_state_btn1); // 显示按钮
			viewHolder.button2 = (TextView) view.findViewById(R.id.tv_xfq_my_order_state_btn2); // 显示按钮
			viewHolder.button3 = (TextView) view.findViewById(R.id.tv_xfq_my_order_state_btn3); // 显示按钮
			viewHolder.description = (TextView) view.findViewById(R.id.tv_xfq_my_order_state_des); // 描述
			view.setTag(viewHolder);
		} else {
			view = convertView;
			viewHolder = (OrderViewHolder) view.getTag();
		}
		bindView(position, viewHolder);
		// The row itself is disabled after binding; its buttons keep the listeners set by
		// setClickableText.
		view.setEnabled(false);
		return view;
	}

	public void onClick(View v) {
		// The session user supplies the token passed on by the deferred-repay button in state 10.
		User user = TalbeTixApplication.getInstance().getSessionUser();
		// The tag set in setClickableText is the row position; the state is re-read from the order
		// now at that position.
		int pos = (Integer) v.getTag();
		int orderState = orders.get(pos).getOrderState();
		CommerceOrder order = orders.get(pos);
		// Within a state, the button's view id picks the action; a state or button without a case
		// does nothing.
		switch (orderState) {
		case 4:
			payFirstInstalment(order.getOrderID(), order.getFirstPayment());
			break;
		case 7:
			payFirstInstalment(order.getOrderID(), order.getFirstPayment());
			break;
		case 8:
			switch (v.getId()) {
			case R.id.tv_xfq_my_order_state_btn1: // 去还款
				payInstalment(order.getOrderID(), order.getStagePayment(), "-1");
				break;
			case R.id.tv_xfq_my_order_state_btn2: // 全额还款
				payInstalment(order.getOrderID(), "0", "0");
				break;
			}
			break;
		case 10:
			switch (v.getId()) {
			case R.id.tv_xfq_my_order_state_btn1: // 去还款
				payInstalment(order.getOrderID(), order.getStagePayment(), "-1");
				break;
			case R.id.tv_xfq_my_order_state_btn2: // 全额还款
				payInstalment(order.getOrderID(), "0", "0");
				break;
			case R.id.tv_xfq_my_order_state_btn3: // 延期还款
				payOrderRemainder(user.getYxbToken(), order.getOrderID());
				break;
			}
			break;
		case 11:
			switch (v.getId()) {
			case R.id.tv_xfq_my_order_state_btn1: // 去还款
				payInstalment(order.getOrderID(), order.getStagePayment(), "-1");
				break;
			case R.id.tv_xfq_my_order_state_btn2: // 全额还款
				payInstalment(order.getOrderID(), "0", "0");
				break;
			}
			break;
		case 12:
			switch (v.getId()) {
			case R.id.tv_xfq_my_order_state_btn1: // 去还款
				payInstalment(order.getOrderID(), order.getStagePayment(), "-1");
				break;
			case R.id.tv_xfq_my_order_state_btn2: // 全额还款
				payInstalment(order.getOrderID(), "0", "0");
				break;
			}
			break;
		case 15: // 查看物流
			WebPageLauncher.getInstance(context).openLogisticsPage(order.getOrderID());
			break;
		case 16:
			// State 16's single button repays the monthly amount, like button 1 of states 8 and 10
			// to 12.
			payInstalment(order.getOrderID(), order.getStagePayment(), "-1");
			break;
		}
	}

	/**
	 * Holds the row's views so recycled rows skip findViewById; the three buttons, state and
	 * description are shown or hidden on each bind.
	 */
	class OrderViewHolder {
		ImageView image;
		TextView orderId;
		TextView name;
		TextView money;
		TextView firstPayment;
		TextView stagePayment;
		TextView state;
		TextView couponInfo;
		TextView button1;
		TextView button2;
		TextView button3;
		TextView description;
	}
}
