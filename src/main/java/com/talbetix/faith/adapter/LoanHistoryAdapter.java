/*
 * Lists the session user's friend loans, each row showing the friend's icon and name, the amount,
 * creation date and a status label. The constructor reads the session user once and keeps its id.
 * getView compares that id with the loan's borrower and lender ids to pick one of two status
 * tables, since the same status code reads differently for each side. Codes 700 and above use the
 * borrow_friend_close colour and lower codes borrow_friend_status. Row views are cached in a
 * LoanViewHolder tag.
 */
package com.talbetix.faith.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.talbetix.faith.R;
import com.talbetix.faith.app.TalbeTixApplication;
import com.talbetix.faith.network.bean.Loan;
import com.talbetix.faith.network.bean.User;
import com.talbetix.faith.util.LoanCalculator;
import com.talbetix.faith.util.NameFormatter;
import com.talbetix.faith.view.CircularImage;

import java.util.ArrayList;

public class LoanHistoryAdapter extends BaseAdapter {

	private ArrayList<Loan> loans;
	public Context context;
	public LayoutInflater inflater;
	/**
	 * Shared field, reassigned on every getView call to the holder of the current row.
	 */
	LoanViewHolder holder;
	User user;
	/**
	 * Captured once from the session user at construction, so a later change of session user does
	 * not reach this adapter. It stays null when no session user exists.
	 */
	Integer userId;

	public LoanHistoryAdapter(ArrayList<Loan> loans, Context context) {
		super();
		this.context = context;
		this.loans = loans;
		this.inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		user = TalbeTixApplication.getInstance().getSessionUser();
		if (user != null) {
			userId = user.getT_id();
		}
	}

	public static class LoanViewHolder {
		CircularImage icon;
		ImageView tipIcon;
		TextView nameText;
		TextView timeText;
		TextView statusText;
		TextView moneyText;
	}

	

	public void loadIcon(String photoAddr, LoanViewHolder holder) {
		// A null or empty address loads photo_default directly; any other value is fetched with
		// photo_default as placeholder.
		if (photoAddr == null || photoAddr.equals("")) {
			Picasso.with(context).load(R.drawable.photo_default).fit().centerInside()
					.into(holder.icon);
		} else {
			Picasso.with(context).load(photoAddr).placeholder(R.drawable.photo_default).fit().centerInside()
					.into(holder.icon);
		}
	}

	public void setLoans(ArrayList<Loan> loans) {
		this.loans = loans;
	}

	@Override
	public int getCount() {
		return loans != null ? loans.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return loans.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = View.inflate(context,
					R.layout.friend_borroworloan_history_item, null);
			holder = new LoanViewHolder();
			holder.icon = (CircularImage) convertView
					.findViewById(R.id.iv_friend_borrow_icon);
			holder.tipIcon = (ImageView) convertView
					.findViewById(R.id.iv_friend_borrow_tip);
			holder.nameText = (TextView) convertView
					.findViewById(R.id.tv_friend_borrow_name);
			holder.moneyText = (TextView) convertView
					.findViewById(R.id.tv_friend_borrow_money);
			holder.timeText = (TextView) convertView
					.findViewById(R.id.tv_borrow_time);
			holder.statusText = (TextView) convertView
					.findViewById(R.id.tv_friend_borrow_status);
			// The tip icon is hidden once, when the row is first inflated, and nothing in this
			// adapter shows it again.
			holder.tipIcon.setVisibility(View.INVISIBLE);
			convertView.setTag(holder);
		} else {
			holder = (LoanViewHolder) convertView.getTag();
		}

		Loan loan = loans.get(position);
		String money = LoanCalculator.getInstance().formatMoney(loan.getMoney());
		holder.moneyText.setText(money+"");
		holder.timeText.setText(loan.getCreateDate()+"");
		// The displayed name comes from NameFormatter, given the friend's username and real name.
		String nameDisplay = NameFormatter.chooseNameOrDefault(loan.getFriendUsername(), loan.getFriendRealname());
		Integer usertype = loan.getLoanFriendType();
		// Friend types 2 and 3 are drawn red and any other type black. Setting a colour in both
		// branches keeps a recycled row from keeping the red.
		if(usertype == 2 || usertype ==3){
			holder.nameText.setTextColor(Color.RED);
		}else{
			holder.nameText.setTextColor(Color.BLACK);
		}
		holder.nameText.setText(nameDisplay);
		loadIcon(loan.getFriendIconAddr(), holder);
		// Status is unboxed by each switch, so it must be non-null whenever either id matches.
		Integer status = loan.getStatus();
		// Borrower's wording for each code; for example 300 shows that the lender has yet to pay
		// and 600 that an offline repayment awaits confirmation. Codes 810 and 830 share one
		// label, as do 820 and 840.
		if (userId.equals(loan.getBorrowerId())) {
			switch (status) {
			case 100:
				holder.statusText.setText("待放款人同意");
				holder.statusText.setTextColor(context.getResources().getColor(
						R.color.borrow_friend_status));
				break;
			case 200:
				holder.statusText.setText("待借款人确认");
				holder.statusText.setTextColor(context.getResources().getColor(
						R.color.borrow_friend_status));
				break;
			case 300:
				holder.statusText.setText("待放款人打款");
				holder.statusText.setTextColor(context.getResources().getColor(
						R.color.borrow_friend_status));
				break;
				
			case 350:
				holder.statusText.setText("线下打款确认");
				holder.statusText.setTextColor(context.getResources().getColor(
						R.color.borrow_friend_status));
				break;
			case 380:
				holder.statusText.setText("待确认");
				holder.statusText.setTextColor(context.getResources().getColor(
						R.color.borrow_friend_status));
				break;
			case 400:
				holder.statusText.setText("待还款");
				holder.statusText.setTextColor(context.getResources().getColor(
						R.color.borrow_friend_status));
				break;
			case 500:
				holder.statusText.setText("待放款人确认");
				holder.statusText.setTextColor(context.getResources().getColor(
						R.color.borrow_friend_status));
				break;
			case 600:
				holder.statusText.setText("待线下还款确认");
				holder.statusText.setTextColor(context.getResources().getColor(
						R.color.borrow_friend_status));
				break;
			case 700:
				holder.statusText.setText("还款成功");
				holder.statusText.setTextColor(context.getResources().getColor(
						R.color.borrow_friend_close));
				break;
			case 800:
				holder.statusText.setText("已取消");
				holder.statusText.setTextColor(context.getResources().getColor(
						R.color.borrow_friend_close));
				break;
			case 810:
			case 830:
				holder.statusText.setText("被拒绝");
				holder.statusText.setTextColor(context.getResources().getColor(
						R.color.borrow_friend_close));
				break;
			case 820:
			case 840:
				holder.statusText.setText("已关闭");
				holder.statusText.setTextColor(context.getResources().getColor(
						R.color.borrow_friend_close));
				break;
			}
		}
		// Lender's wording for the same codes: 100 waits for this user to agree, 300 for this user
		// to pay, and 500 asks to confirm a change request. This check runs after the borrower
		// one, so if both ids matched, the lender's label is the one left showing.
		if (userId.equals(loan.getLenderId())) {
			switch (status) {
			case 100:
				holder.statusText.setText("待同意");
				holder.statusText.setTextColor(context.getResources().getColor(
						R.color.borrow_friend_status));
				break;
			case 200:
				holder.statusText.setText("待借款人确认");
				holder.statusText.setTextColor(context.getResources().getColor(
						R.color.borrow_friend_status));
				break;
			case 300:
				holder.statusText.setText("待打款");
				holder.statusText.setTextColor(context.getResources().getColor(
						R.color.borrow_friend_status));
				break;
			case 350:
				holder.statusText.setText("线下打款确认");
				holder.statusText.setTextColor(context.getResources().getColor(
						R.color.borrow_friend_close));
				holder.statusText.setTextColor(context.getResources().getColor(
						R.color.borrow_friend_status));
				break;
				
			case 380:
				holder.statusText.setText("待借款人确认");
				holder.statusText.setTextColor(context.getResources().getColor(
						R.color.borrow_friend_status));
				break;
			case 400:
				holder.statusText.setText("待还款");
				holder.statusText.setTextColor(context.getResources().getColor(
						R.color.borrow_friend_status));
				break;
			case 500:
				holder.statusText.setText("待申请修改确认");
				holder.statusText.setTextColor(context.getResources().getColor(
						R.color.borrow_friend_status));
				break;
			case 600:
				holder.statusText.setText("线下还款确认");
				holder.statusText.setTextColor(context.getResources().getColor(
						R.color.borrow_friend_status));
				break;
			case 700:
				holder.statusText.setText("还款成功");
				holder.statusText.setTextColor(context.getResources().getColor(
						R.color.borrow_friend_close));
				break;
			case 800:
				holder.statusText.setText("已取消");
				holder.statusText.setTextColor(context.getResources().getColor(
						R.color.borrow_friend_close));
				break;
			case 810:
			case 830:
				holder.statusText.setText("被拒绝");
				holder.statusText.setTextColor(context.getResources().getColor(
						R.color.borrow_friend_close));
				break;
			case 820:
			case 840:
				holder.statusText.setText("已关闭");
				holder.statusText.setTextColor(context.getResources().getColor(
						R.color.borrow_friend_close));
				break;
			}
		}

		return convertView;
	}

}
