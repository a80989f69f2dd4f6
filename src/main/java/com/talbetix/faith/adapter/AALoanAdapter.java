/*
 * Binds AA loan rows in a list. GenericListAdapter hands bindItem one ViewHolder and one AALoan
 * per row. bindItem fills the photo, amount, time and title, then picks the header label and
 * background from whether the user started the loan. It finishes with bindStatus, which sets the
 * status label, its colour and the paid-people count. Photos load through Picasso with the list
 * view's context.
 */
package com.talbetix.faith.adapter;

import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.talbetix.faith.R;
import com.talbetix.faith.network.bean.AALoan;
import com.talbetix.faith.util.StringUtil;

import java.util.ArrayList;
import java.util.Collection;

public class AALoanAdapter extends GenericListAdapter<AALoan> {

	public AALoanAdapter(AbsListView listView, Collection<AALoan> datas,
			int defItemId) {
		super(listView, datas, defItemId);
	}
	
	/**
	 * Maps getStateOfAmount to a status label and colour: states 1 and 3 share a green, 2 and 4 a
	 * red, and 5 a grey. Only states 3 to 5 show the aaparty_peoples count; states 1 and 2 set it
	 * GONE, so a recycled row that last showed a count does not keep it.
	 */
	private void bindStatus(ViewHolder holder,AALoan aaLoan){
		switch (aaLoan.getStateOfAmount()) {
		case 1:
			holder.setText(R.id.tv_friend_borrow_status, "已经还款");
			((TextView)holder.findView(R.id.tv_friend_borrow_status)).setTextColor(0xFF39B171);
			holder.findView(R.id.aaparty_peoples).setVisibility(View.GONE);
			break;
		case 2:
			holder.setText(R.id.tv_friend_borrow_status, "未还款");
			((TextView)holder.findView(R.id.tv_friend_borrow_status)).setTextColor(0xFFDE0C0B);
			holder.findView(R.id.aaparty_peoples).setVisibility(View.GONE);
			break;
		case 3:
			holder.setText(R.id.tv_friend_borrow_status, "已收齐");
			((TextView)holder.findView(R.id.tv_friend_borrow_status)).setTextColor(0xFF39B171);
			// Formats the count as paid over total; for example 3 of 5 people paid gives "(3/5)".
			holder.setText(R.id.aaparty_peoples, "("+aaLoan.getAlreadyPayPeople()+"/"+aaLoan.getSumPeople()+")");
			holder.findView(R.id.aaparty_peoples).setVisibility(View.VISIBLE);
			break;
		case 4:
			holder.setText(R.id.tv_friend_borrow_status, "未收齐");
			((TextView)holder.findView(R.id.tv_friend_borrow_status)).setTextColor(0xFFDE0C0B);
			holder.setText(R.id.aaparty_peoples, "("+aaLoan.getAlreadyPayPeople()+"/"+aaLoan.getSumPeople()+")");
			holder.findView(R.id.aaparty_peoples).setVisibility(View.VISIBLE);
			break;
		case 5:
			holder.setText(R.id.tv_friend_borrow_status, "已关闭");
			((TextView)holder.findView(R.id.tv_friend_borrow_status)).setTextColor(0xFF7C7C7C);
			holder.setText(R.id.aaparty_peoples, "("+aaLoan.getAlreadyPayPeople()+"/"+aaLoan.getSumPeople()+")");
			holder.findView(R.id.aaparty_peoples).setVisibility(View.VISIBLE);
			break;
		}
	}

	@Override
	public void bindItem(ViewHolder holder, AALoan aaLoan) {
		loadPhoto(aaLoan.getImageUrl(), holder);
		holder.setText(R.id.tv_friend_borrow_money, "￥"+aaLoan.getMoney());
		holder.setText(R.id.tv_borrow_time, 	aaLoan.getTime());
		holder.setText(R.id.aaparty_title, aaLoan.getTitle());
		// A stateOfInitiator of 1 gets the initiated label and pink sawtooth background; any other
		// value gets the participated label and green background. Both branches set label and
		// background, so a recycled row is always overwritten.
		if(aaLoan.getStateOfInitiator() == 1){
			holder.setText(R.id.tv_aaparty_activitystatus, "我发起的");
			holder.findView(R.id.aaparty_rl).setBackgroundDrawable(listView.getResources().getDrawable(R.drawable.pinksawtooht_bg));
		}else{
			holder.setText(R.id.tv_aaparty_activitystatus, "我参与的");
			holder.findView(R.id.aaparty_rl).setBackgroundDrawable(listView.getResources().getDrawable(R.drawable.greensawtooht_bg));
		}
		bindStatus(holder, aaLoan);
	}
	
	
	
	 public void loadPhoto(String imgUrl, ViewHolder holder) {
			// When StringUtil.isNotEmpty rejects the URL, photo_default is loaded directly with no
			// request. Otherwise photo_default is the placeholder until the download finishes.
			// fit() scales the image to the ImageView's measured size.
			if (StringUtil.isNotEmpty(imgUrl)) {
				Picasso.with(listView.getContext()).load(imgUrl).placeholder(R.drawable.photo_default).fit().centerInside()
					.into((ImageView) (holder
							.findView(R.id.iv_aaparty_photo)));
			} else {
				Picasso.with(listView.getContext()).load(R.drawable.photo_default).fit().centerInside()
				.into((ImageView) (holder
						.findView(R.id.iv_aaparty_photo)));
			}
		
	 }
	 
	 /**
	  * Swaps the inherited items list for the given one by reference.
	  */
	 public void setItems(ArrayList<AALoan> aaLoans) {
		 this.items=(aaLoans);
	 }

}
