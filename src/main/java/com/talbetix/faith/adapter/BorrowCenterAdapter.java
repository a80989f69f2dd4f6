/*
 * Lists borrow-center loan briefs in rows built from SlideView, each showing the friend's icon,
 * name, borrow date, amount and a status label. On first use, getView creates the SlideView and
 * attaches a BorrowCenterSlideListener that reads and writes expandedView. That listener makes
 * opening one row reset the row opened before it, so at most one stays open. The row's views are
 * cached in a CenterViewHolder tag, and setBriefs swaps the data list.
 */
package com.talbetix.faith.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.talbetix.faith.R;
import com.talbetix.faith.activity.view.SlideView;
import com.talbetix.faith.network.bean.ELoanCenter;
import com.talbetix.faith.network.bean.TLoanCenterBrief;
import com.talbetix.faith.util.StringUtil;
import com.talbetix.faith.view.CircularImage;

import java.util.ArrayList;

public class BorrowCenterAdapter extends BaseAdapter {

	private ArrayList<TLoanCenterBrief> briefs;
	public Context context;
	/**
	 * Row currently slid open. It is read and set only by BorrowCenterSlideListener and stays null
	 * until some row reaches the open state.
	 */
	SlideView expandedView;

	/**
	 * Reassigned on every getView call to the holder of the row being filled.
	 */
	private CenterViewHolder holder;

	public BorrowCenterAdapter(ArrayList<TLoanCenterBrief> briefs,
			Context context) {
		super();
		this.context = context;
		this.briefs = briefs;

	}

	public static class CenterViewHolder {
		ViewGroup holderLayout;
		CircularImage icon;
		TextView nameText;
		TextView dateText;
		TextView statusText;
		TextView moneyText;
	}

	

	/**
	 * An address that StringUtil.isNotEmpty rejects loads photo_default directly. Otherwise
	 * photo_default is the placeholder while the icon downloads.
	 */
	public void loadIcon(String photoAddr, CenterViewHolder holder) {
		if (StringUtil.isNotEmpty(photoAddr)) {
			Picasso.with(context).load(photoAddr).placeholder(R.drawable.photo_default).fit().centerInside()
					.into(holder.icon);
		} else {
			Picasso.with(context).load(R.drawable.photo_default).fit().centerInside()
					.into(holder.icon);
		}
	}

	public void setBriefs(ArrayList<TLoanCenterBrief> briefs) {
		this.briefs = briefs;
	}

	@Override
	public int getCount() {
		return briefs != null ? briefs.size() : 0;

	}

	@Override
	public Object getItem(int position) {
		return briefs.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		holder = null;
		if (convertView == null) {
			SlideView slideView = new SlideView(context,
					R.layout.friend_borrow_center_slide_view);
			convertView = slideView;
			slideView.setOnSlideListener(new BorrowCenterSlideListener(this));
			holder = new CenterViewHolder();
			holder.icon = (CircularImage) convertView
					.findViewById(R.id.iv_friend_borrow_icon);
			holder.nameText = (TextView) convertView
					.findViewById(R.id.tv_friend_borrow_name);
			holder.moneyText = (TextView) convertView
					.findViewById(R.id.tv_friend_borrow_money);
			holder.dateText = (TextView) convertView
					.findViewById(R.id.tv_borrow_time);
			holder.statusText = (TextView) convertView
					.findViewById(R.id.tv_friend_borrow_status);
			holder.holderLayout = (ViewGroup) convertView
					.findViewById(R.id.holder);
			convertView.setTag(holder);
		} else {
			holder = (CenterViewHolder) convertView.getTag();
		}
		final TLoanCenterBrief loanCenterBrief = briefs.get(position);
		convertView.setId(position);
		// The amount is parsed as a double and truncated toward zero, then grouped with the
		// default locale's separator; for example 12345.67 becomes 12345 and then "12,345" where
		// the separator is a comma.
		String money = String.format("%,d", Double.valueOf(loanCenterBrief.getMoney()).intValue());
		holder.moneyText.setText("￥" + money);
		holder.dateText.setText(loanCenterBrief.getRealBorrowDate() + "");
		holder.nameText.setText(loanCenterBrief.getFriendRealname());
		loadIcon(loanCenterBrief.getFriendIconAddr(), holder);

		// Status is an ordinal of LoanCenterQueryType and must lie within values(), or the lookup
		// throws. Both branches show the enum's toString; INVALID is coloured red and every other
		// status yellow.
		if (loanCenterBrief.getStatus() == ELoanCenter.LoanCenterQueryType.INVALID
				.ordinal()) {
			holder.statusText.setText(ELoanCenter.LoanCenterQueryType.values()[loanCenterBrief.getStatus()]
					.toString());
			holder.statusText.setTextColor(context.getResources().getColor(
					R.color.red));
		} else {
			holder.statusText.setText(ELoanCenter.LoanCenterQueryType.values()[loanCenterBrief.getStatus()]
					.toString());
			holder.statusText.setTextColor(context.getResources().getColor(
					R.color.yellow));
		}
		return convertView;
	}

}
