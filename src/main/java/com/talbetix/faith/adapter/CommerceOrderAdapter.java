/*
 * Shows one installment order as a list: position 0 is a single header view with the order
 * summary, and each later position is one InstallmentDetail row. setOrderDetail replaces the order
 * and its installment list. getView binds the header only when the order's error code is 0. Pay
 * taps on unpaid rows go through InstallmentPayClickListener to payInstallment, which opens a
 * payment page, and taps on the header's stages area go through StagesUrlClickListener. Both
 * listeners read context, orderDetail and user straight from this adapter, so setUser has to run
 * before any pay tap.
 */
package com.talbetix.faith.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Paint;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.talbetix.faith.R;
import com.talbetix.faith.network.bean.CommerceOrderDetail;
import com.talbetix.faith.network.bean.InstallmentDetail;
import com.talbetix.faith.network.bean.User;
import com.talbetix.faith.payment.PayPageHelper;
import com.talbetix.faith.payment.Payment_producutPay;
import com.talbetix.faith.util.FriendActions;
import com.talbetix.faith.util.SpanBuilder;
import com.talbetix.faith.util.SpanUtil;
import com.talbetix.faith.util.SpanUtil.SpanItem;
import com.talbetix.faith.util.WebPageLauncher;

import java.util.ArrayList;

public class CommerceOrderAdapter extends BaseAdapter {
	public Context context;
	CommerceOrderDetail orderDetail;
	ArrayList<InstallmentDetail> installments;
	View headerView;
	OrderHeaderHolder headerHolder;
	User user;
	/**
	 * Opaque red in ARGB form, used to highlight the overdue part of an installment amount.
	 */
	int highlightColor = 0xffff3333;
	public LayoutInflater inflater;
	public CommerceOrderAdapter(Context cont){
		this.context=cont;
		this.inflater = LayoutInflater.from(context);
		// Starts empty, so getCount returns 1 (the header only) until setOrderDetail runs.
		installments=new ArrayList<InstallmentDetail>();
	}
	
	
	/**
	 * One extra slot for the header: 3 installments give a count of 4.
	 */
	@Override
	public int getCount() {
		return installments.size() + 1;
	}

	/**
	 * Position 0 stands for the header and yields an empty string; position n maps to installments
	 * index n - 1.
	 */
	@Override
	public Object getItem(int position) {
		return position == 0 ? "" : installments.get(position - 1);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The header is one cached view, returned for position 0 whatever convertView holds.
		if (position == 0) {
			convertView = getHeaderView();
		} else {
			InstallmentItemHolder holder;
			// This class never gives the header view a tag. So when the header comes back as
			// convertView for an installment position, the null tag makes a fresh row get inflated
			// instead of casting the header's tag.
			if (convertView == null || convertView.getTag() == null) {
				holder = new InstallmentItemHolder();
				convertView = inflater.inflate(R.layout.tuhao_iou_payment_listview_item, null);
				holder.payNum = (TextView) convertView.findViewById(R.id.tv_paynum);
				holder.payDate = (TextView) convertView.findViewById(R.id.tv_paydate);
				holder.payMoney = (TextView) convertView.findViewById(R.id.tv_paymoney);
				holder.payStatus =(TextView) convertView.findViewById(R.id.tv_paystatus);
				holder.delayIcon = (ImageView) convertView.findViewById(R.id.tv_pay_delay_img);
				convertView.setTag(holder);
			} else {
				holder = (InstallmentItemHolder) convertView.getTag();
			}
			final InstallmentDetail detail = installments.get(position - 1);
			// The zero-based installment index is passed on; the pay listener adds one to get the
			// period number.
			bindInstallment(detail, position - 1, holder);
		}
		return convertView;
	}
	
	
	/**
	 * Builds the header on first use and rebinds it on each call. While orderDetail is null or its
	 * error code is nonzero, the header keeps whatever it showed before, or the layout defaults.
	 */
	private View getHeaderView() {
		initHeaderViews();
		if (orderDetail != null && orderDetail.getErrCode() == 0) {
			bindHeaderData();
			return headerView;
		}
		return headerView;
	}
	
	private void bindInstallment(InstallmentDetail detail,int index,InstallmentItemHolder holder ) {
		holder.payNum.setText(detail.getInstallmentDetailID() + "");
		holder.payDate.setText(detail.getDateTime());
		// A repayment state of 2 marks an overdue installment: the text is the display amount, a
		// plus sign and the overdue amount, colored from the plus sign to the end. For "100.00"
		// and "5.00" the text is "100.00+5.00", and the span covers offsets 6 to 11, "+5.00". Both
		// branches set the delay icon because rows are recycled.
		if (detail.getHasAlreadyRepayment() == 2) {
			String moneyStr = detail.getMoneyDispaly()+"+"+detail.getMoneyOverdue();
			holder.delayIcon.setVisibility(View.VISIBLE);
			holder.payMoney.setText(SpanBuilder.buildColorSpan(moneyStr, detail.getMoneyDispaly().length(), moneyStr.length(), highlightColor));
		} else {
			holder.delayIcon.setVisibility(View.INVISIBLE);
			holder.payMoney.setText(detail.getMoneyDispaly());
		}
		// State 0 makes the status an underlined, clickable pay link. setFlags replaces all paint
		// flags, so the other branches reset them to anti-alias only, which clears an underline
		// left on a recycled row.
		if (detail.getInstallmentState() == 0) {
			// 去还款
			holder.payStatus.setText("去还款");
			holder.payStatus.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
			holder.payStatus.setTextColor(context.getResources().getColor(R.color.aaparty_create_two_textcolor));
			holder.payStatus.setClickable(true);
			holder.payStatus.setOnClickListener(new InstallmentPayClickListener(this, detail, index));
		} else if (detail.getInstallmentState() == 2) {
			// 还款完成
			holder.payStatus.setText("还款完成");
			holder.payStatus.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG);
			holder.payStatus.setTextColor(context.getResources().getColor(R.color.black_shadow));
			holder.payStatus.setClickable(false);
		} else {
			holder.payStatus.setClickable(false);
			holder.payStatus.setText("----");
			holder.payStatus.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG);
			holder.payStatus.setTextColor(context.getResources().getColor(R.color.black_shadow));

		}
	}
	
	/**
	 * Returns true for any amount, so payInstallment always takes the payment-page branch.
	 */
	private boolean canPay(String money){
		return true;
	}
	
	private void initHeaderViews() {
		// Inflates the header and looks up its views only once; later calls reuse the same view
		// and holder.
		if (headerView == null || headerHolder == null) {
			headerHolder = new OrderHeaderHolder();
			headerView = View.inflate(context, R.layout.xfq_my_order_details_activity_content, null);
			headerHolder.statusIcon = (ImageView) headerView.findViewById(R.id.iv_status);
			headerHolder.listTitle = headerView.findViewById(R.id.list_title);
			headerHolder.schedule = (TextView) headerView.findViewById(R.id.tv_schedule);
			headerHolder.orderImage = (ImageView) headerView.findViewById(R.id.iv_xfq_my_order_img);
			headerHolder.bankIcon = (ImageView) headerView.findViewById(R.id.iv_xfq_img_yh);
			headerHolder.bankInfo = (TextView) headerView.findViewById(R.id.tv_yh_info);
			headerHolder.monthlyMoney = (TextView) headerView.findViewById(R.id.tv_xfq_moneyofmonth);
			headerHolder.orderName = (TextView) headerView.findViewById(R.id.tv_xfq_my_order_name);
			headerHolder.downPayment = ((TextView) headerView.findViewById(R.id.tv_xfq_money));
			headerHolder.totalPrice = (TextView)headerView.findViewById(R.id.tv_xfq_my_order_money);
			// The stages click reads the order's stages URL at click time, so it follows later
			// setOrderDetail calls.
			headerView.findViewById(R.id.rl_about_us_item_normal).setOnClickListener(new StagesUrlClickListener(this));

		}
	}

	private void bindHeaderData() {
		// With installments, the list title shows. With none and order state 5, both the title and
		// the schedule are hidden. With none in any other state, the schedule shows instead.
		if (installments.size() > 0) {
			headerHolder.listTitle.setVisibility(View.VISIBLE);
			headerHolder.schedule.setVisibility(View.GONE);
		} else if (orderDetail.getOrderState() == 5) {
			headerHolder.listTitle.setVisibility(View.GONE);
			headerHolder.schedule.setVisibility(View.GONE);
		} else {
			headerHolder.listTitle.setVisibility(View.GONE);
			headerHolder.schedule.setVisibility(View.VISIBLE);
		}
		// 商品图片加载
		Picasso.with(context).load(orderDetail.getImageUrl()).into(headerHolder.orderImage);
		// Overwritten further down by the price when buying, which is the text that remains.
		headerHolder.totalPrice.setText(orderDetail.getStagesMoney());
		String bankInfo1 = orderDetail.getCouponStr();
		String bankInfo2 = orderDetail.getCouponStr2();
		ArrayList<SpanItem> items = new ArrayList<SpanItem>();
		// Two segments at size 15: the first coupon string in red and the second in grey.
		items.add(new SpanItem(bankInfo1, 15, 0xffd91e3d));
		items.add(new SpanItem(bankInfo2, 15, 0xff6d6d6d));
		SpannableString _string = SpanUtil.buildSizedText(items);
		headerHolder.bankInfo.setText(_string);
		// 商品名称获取
		headerHolder.orderName.setText(orderDetail.getDescript());
		// 首款的金额获取
		headerHolder.downPayment.setText("¥" + orderDetail.getDownPaymentMoney());
		headerHolder.totalPrice.setText(orderDetail.getPriceWhenBuying());
		// 获取月分期金额
		String mAmmount = orderDetail.getStagesMoney();
		// The monthly line reads "¥" plus the amount, then "×" plus the stage count, then a tab
		// and the service fee if the fee is non-empty. Amount "50" over 12 stages gives "¥50×12".
		int mPayed = orderDetail.getStagesNum();
		String sericeFee = orderDetail.getPriceOfService();
		ArrayList<SpanItem> items2 = new ArrayList<SpanItem>();
		items2.add(new SpanItem("¥" + mAmmount, 15, 0xffd91e3d));
		items2.add(new SpanItem("×" + mPayed, 15, 0xff6d6d6d));
		if (!TextUtils.isEmpty(sericeFee))
			items2.add(new SpanItem("\t" + sericeFee, 14, 0xff818181));
		SpannableString str2 = SpanUtil.buildSizedText(items2);
		headerHolder.monthlyMoney.setText(str2);

	}

	public void setOrderDetail(CommerceOrderDetail orderDetail) {
		// Takes the order's installment list as the row source. orderDetail must be non-null and
		// its list must not be null, since getCount calls size on it.
		this.installments=orderDetail.getInstallmentDetailList();
		this.orderDetail = orderDetail;
		notifyDataSetChanged();
	}

	
	/**
	 * Builds a product payment from the amount, the order ID, the period number and type "2",
	 * turns it into a page URL with PayPageHelper, and opens that URL through WebPageLauncher with
	 * the title flag off.
	 */
	public void payInstallment(CommerceOrderDetail detail,String money,String position,Context c,String yxbtoken ,CommerceOrderAdapter adapter){
		if (canPay(money)) {
			Payment_producutPay pay = new Payment_producutPay();
			pay.setMoney(money);
			pay.setOrderId(detail.getOrderID() + "");
			pay.setQici(position);
			pay.setType("2");
			String url = PayPageHelper.buildJspUrl(pay);
			WebPageLauncher.getInstance(c).openUrlWithTitleFlag(url, false);
		} else {
			FriendActions.showRechargeDialog(c);
		}
	}
	
	public void setUser(User user) {
		// Must be set before any pay tap, because InstallmentPayClickListener reads the token from
		// this user.
		this.user = user;
	}
	
	/**
	 * Cached views of the header, filled once by initHeaderViews.
	 */
	class OrderHeaderHolder {
		ImageView statusIcon;
		View listTitle;
		TextView schedule;
		ImageView orderImage;
		TextView orderName;
		TextView downPayment;
		TextView totalPrice;
		TextView monthlyMoney;
		ImageView bankIcon;
		TextView bankInfo;
	}

	/**
	 * Cached views of one installment row, stored as that row's tag.
	 */
	class InstallmentItemHolder {
		TextView payNum;
		TextView payDate;
		TextView payMoney;
		TextView payStatus;
		ImageView delayIcon;
	}

	
}
