/*
 * Feeds an endlessly scrolling list of person ranks. getCount reports Integer.MAX_VALUE whenever
 * any rank exists, and getView binds each position to the rank at position modulo the list size,
 * so the rows repeat the rank list in order. Each row shows a state icon, a name and a
 * description.
 */
package com.talbetix.faith.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.talbetix.faith.R;
import com.talbetix.faith.network.bean.TLoanIndexPersonRank;

import java.util.ArrayList;

public class BorrowRankAdapter extends BaseAdapter {

	private ArrayList<TLoanIndexPersonRank> ranks;
	public Context context;
	RankViewHolder holder = null;
	
	public BorrowRankAdapter(Context context,ArrayList<TLoanIndexPersonRank> ranks) {
		super();
		this.context = context;
		this.ranks = ranks;
	}
	
	public static class RankViewHolder{
		TextView nameText;
		TextView notesText;
		ImageView icon;
	}
	
	/**
	 * For example, with 3 ranks, position 7 maps to index 7 % 3 = 1, the second rank. States 1, 2
	 * and 3 each pick their own icon.
	 */
	private void bindRank(RankViewHolder holder,int position){
		TLoanIndexPersonRank rank = ranks.get(position % ranks.size());
		switch (rank.getState()) {
		case 1 :
			holder.icon.setImageResource(R.drawable.yjyh_jbicon);
			break;
		case 2 :
			holder.icon.setImageResource(R.drawable.yjyh_diamondicon);
			break;
		case 3 :
			holder.icon.setImageResource(R.drawable.yjyh_upicon);
		}
		holder.nameText.setText(rank.getName());
		holder.notesText.setText(rank.getDescrString());
	}
	
	// Endless list: positions wrap around the rank list
	@Override
	public int getCount() {
		// A null or empty list gives 0 rows, which also keeps bindRank from taking a modulo by
		// zero.
		if(ranks != null && ranks.size()>0){
			return Integer.MAX_VALUE;
		}else{
			return 0;
		}
	}

	@Override
	public Object getItem(int position) {
		return ranks.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		RankViewHolder holder;
		if(convertView==null){
			holder = new RankViewHolder();
			convertView = View.inflate(context, R.layout.friend_borrow_auto_scroll_item, null);
			holder.icon = (ImageView)convertView.findViewById(R.id.iv_status_icon);
			holder.nameText = (TextView)convertView.findViewById(R.id.tv_left_name);
			holder.notesText = (TextView)convertView.findViewById(R.id.tv_left_notes);
			convertView.setTag(holder);
		}else{
			holder = (RankViewHolder)convertView.getTag();
		}
		bindRank(holder, position);
		return convertView;
	}

}
