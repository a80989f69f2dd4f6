/*
 * Shows blank-note loan records as list rows, each with a photo, amount, borrower name, date and a
 * status label chosen from the record's state. getView inflates a row once and caches its views in
 * a BlankNoteViewHolder tag, and bindBlankNote fills them from items at the given position.
 * setData replaces the list and appendData adds to it.
 */
package com.talbetix.faith.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.talbetix.faith.R;
import com.talbetix.faith.bean.BlankNoteData;

import java.util.ArrayList;

public class BlankNoteAdapter extends BaseListAdapter<BlankNoteData> {

	public BlankNoteAdapter(Context context) {
		super(context);
	}

	/**
	 * Every field is read from items.get(position), so position must be within items. Picasso
	 * shows photo_default until the image arrives.
	 */
	private void bindBlankNote(BlankNoteViewHolder holder,int position){
		Picasso.with(context).load(items.get(position).getImgurl()).fit().centerInside().placeholder(R.drawable.photo_default).into(holder.image);
		holder.moneyText.setText("金额：" + items.get(position).getMoney());
		holder.nameText.setText("借款人："+ items.get(position).getNickName());
		holder.timeText.setText("日期：" + items.get(position).getTime());
		// States other than 200 to 600 in steps of 100 clear the text, so a recycled row does not
		// keep its previous status.
		switch (items.get(position).getState()) {
		case 200:
			holder.statusText.setText("电话确认");
			break;
		case 300:
			holder.statusText.setText("约见面签");
			break;
		case 400:
			holder.statusText.setText("借款到账");
			break;
		case 500:
			holder.statusText.setText("还款中");
			break;
		case 600:
			holder.statusText.setText("还款完成");
			break;
		default:
			holder.statusText.setText("");
		}
	}
	
	public ArrayList<BlankNoteData> getData() {
		return items;
	}

	public void setData(ArrayList<BlankNoteData> blankNoteDatas) {
		this.items = blankNoteDatas;
	}
	
	/**
	 * With no list yet, the given list becomes items itself. Otherwise its entries go to the end
	 * of the existing list, which is changed in place, and that change is seen by any caller
	 * holding the list from getData.
	 */
	public void appendData(ArrayList<BlankNoteData> blankNoteDatas) {
		if(this.items == null){
			this.items = blankNoteDatas;
		}else{
			this.items.addAll(blankNoteDatas);
		}
	}

	public static class BlankNoteViewHolder{
		ImageView image;
		TextView nameText;
		TextView moneyText;
		TextView timeText;
		TextView statusText;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A fresh holder is made on every call but is only kept when a new row is inflated; for a
		// recycled row it is replaced by the one stored in the tag.
		BlankNoteViewHolder holder = new BlankNoteViewHolder();
		if(convertView==null){
			convertView = View.inflate(context, R.layout.friend_borrow_history_blank_item, null);
			holder.image = (ImageView)convertView.findViewById(R.id.iv_photo);
			holder.moneyText = (TextView)convertView.findViewById(R.id.fbhi_money_tv);
			holder.nameText = (TextView)convertView.findViewById(R.id.fbhi_name_tv);
			holder.timeText = (TextView)convertView.findViewById(R.id.fbhi_time_tv);
			holder.statusText = (TextView)convertView.findViewById(R.id.fbhi_status_tv);
			convertView.setTag(holder);
		}else{
			holder = (BlankNoteViewHolder)convertView.getTag();
		}
		bindBlankNote(holder, position);
		return convertView;
	}

}
