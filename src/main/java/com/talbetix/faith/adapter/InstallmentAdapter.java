/*
 * Lists the periods of an installment loan, showing each period's number, expected repayment date
 * and amount. setInfos stores the period list and rebuilds a static checked map with one false
 * entry per position, which getCheckedMap exposes to other code. getView inflates rows, caches
 * their views in an InstallmentViewHolder tag, and bindInstallment fills them.
 */
package com.talbetix.faith.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talbetix.faith.R;
import com.talbetix.faith.bean.TInstallmentLoanInfo;
import com.talbetix.faith.network.bean.TInstallmentLoan;

import java.util.ArrayList;
import java.util.HashMap;

public class InstallmentAdapter extends BaseAdapter {

	/**
	 * Static, so one map is shared by every instance, and each setInfos call replaces it. Keys are
	 * list positions.
	 */
	private static HashMap<Integer, Boolean> checkedMap;
	private ArrayList<TInstallmentLoanInfo> infos;
	public Context context;
	InstallmentViewHolder holder = null;

	public InstallmentAdapter(Context context) {
		super();
		this.context = context;
	}
	
	public static class InstallmentViewHolder {
		public LinearLayout layout;
		ImageView overdueIcon;
		TextView numberText;
		TextView dateText;
		TextView moneyText;
	}
	
	public static HashMap<Integer, Boolean> getCheckedMap(){
		return checkedMap;
	}
	
	/**
	 * Every row gets the same background, a visible number and a hidden overdue icon, so a
	 * recycled row always starts from this look. The texts come from the TInstallmentLoan held by
	 * the info at this position.
	 */
	private void bindInstallment(InstallmentViewHolder holder, int position,final InstallmentAdapter adapter) {
		final TInstallmentLoan info = infos.get(position).tInstallmentLoan;
		
			holder.numberText.setVisibility(View.VISIBLE);
			holder.layout.setBackgroundResource(R.drawable.borrow_fenqi_over);
			holder.overdueIcon.setVisibility(View.INVISIBLE);
		holder.numberText.setText(info.getPeriodNo() + "");
		holder.dateText.setText(info.getExpectRepayDate());
		holder.moneyText.setText(info.getMoney());

	}

	/**
	 * Needs infos non-null and checkedMap already created, which setInfos ensures by assigning
	 * both before calling it. For example, 3 periods give {0:false, 1:false, 2:false}.
	 */
	private void initChecked(){
		for(int i=0;i<infos.size();i++){
			getCheckedMap().put(i, false);
		}
	}

	public void setInfos(ArrayList<TInstallmentLoanInfo> infos) {
		this.infos = infos;
		checkedMap = new HashMap<Integer, Boolean>();
		initChecked();
	}

	@Override
	public int getCount() {
		return infos != null ? infos.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return infos.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			holder = new InstallmentViewHolder();
			convertView = View.inflate(context,
					R.layout.friend_borrow_history_fenqi, null);
			holder.layout = (LinearLayout) convertView
					.findViewById(R.id.ll_borrow_history_fenqi_item);
			holder.numberText = (TextView) convertView
					.findViewById(R.id.tv_borrow_fenqihao);
			holder.overdueIcon = (ImageView) convertView
					.findViewById(R.id.iv_borrow_fenqi_yuqi_icon);
			holder.dateText = (TextView) convertView
					.findViewById(R.id.tv_borrow_fenqi_date);
			holder.moneyText = (TextView) convertView
					.findViewById(R.id.tv_borrow_repay_money);
			convertView.setTag(holder);
		} else {
			holder = (InstallmentViewHolder) convertView.getTag();
		}

		convertView.setId(position);
		bindInstallment(holder, position,this);
		return convertView;
	}

}
