/*
 * Shows a loan's installment periods, styling each row from its status code and a checked flag
 * stored per position. setLoans must run before display: it stores the loans and creates a fresh
 * map with every position unchecked. getView reuses rows through a tagged holder, and bindView
 * chooses visibility and background from the status.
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

public class InstallmentLoanAdapter extends BaseAdapter{
	
	 public Context context;
     public static class InstallmentLoanHolder
     {
    	 public LinearLayout itemLayout;//item分期布局
    	 TextView periodText;//期号
    	 ImageView overdueIcon;//逾期图标
    	 TextView dateText;//到期日期
    	 TextView moneyText;//金额
     }
     
	 /**
	  * Holder of the last row built or reused by getView, kept across calls.
	  */
	 InstallmentLoanHolder holder = null;
	 private boolean isChecked;
	 /**
	  * This map is static, so every instance of this adapter shares it, and any instance's
	  * setLoans replaces it. Other code reads it through getCheckedStates.
	  */
	 private static HashMap<Integer,Boolean> checkedStates;
	 private ArrayList<TInstallmentLoanInfo> loans;
	 
    public static HashMap<Integer,Boolean> getCheckedStates(){
		return checkedStates;
	}

	public InstallmentLoanAdapter(Context context){
         this.context=context;
     }
     
	private void bindView(final InstallmentLoanHolder viewHolder, int position) {
		TInstallmentLoan loan = this.loans.get(position).tInstallmentLoan;
		viewHolder.overdueIcon.setVisibility(View.INVISIBLE);
		// Codes 100 and 150 use the checked flag: checked hides the period number and uses the
		// checked background, unchecked uses the in-progress background. Codes 150 and 350 show
		// the overdue icon, and codes 300 and 350 use the finished background. Other codes keep
		// the recycled background and the period number's visibility.
		switch (loan.getStatus()) {
		case 100:
		    // The cast unboxes the stored flag, so the map needs an entry for this position.
		    // resetChecked supplies one for every index.
		    isChecked = (boolean) getCheckedStates().get(position);
		    if (isChecked) {
		        viewHolder.periodText.setVisibility(View.INVISIBLE);
		        viewHolder.itemLayout.setBackgroundResource(R.drawable.borrow_fenqi_checked);
		    } else {
		        viewHolder.periodText.setVisibility(View.VISIBLE);
		        viewHolder.itemLayout.setBackgroundResource(R.drawable.borrow_fenqi_in);
		    }
		    viewHolder.overdueIcon.setVisibility(View.INVISIBLE);
		    break;
		case 150:
			isChecked = (boolean) getCheckedStates().get(position);
		    if (isChecked) {
		        viewHolder.periodText.setVisibility(View.INVISIBLE);
		        viewHolder.itemLayout.setBackgroundResource(R.drawable.borrow_fenqi_checked);  
		    } else {
		    	viewHolder.itemLayout.setBackgroundResource(R.drawable.borrow_fenqi_in);
		    	viewHolder.periodText.setVisibility(View.VISIBLE);
		    }
		    viewHolder.overdueIcon.setVisibility(View.VISIBLE);
			break;
		case 300:
			viewHolder.periodText.setVisibility(View.VISIBLE);
			viewHolder.itemLayout.setBackgroundResource(R.drawable.borrow_fenqi_over);
			viewHolder.overdueIcon.setVisibility(View.INVISIBLE);
			break;
		case 350:
			viewHolder.periodText.setVisibility(View.VISIBLE);
			viewHolder.itemLayout.setBackgroundResource(R.drawable.borrow_fenqi_over);
			viewHolder.overdueIcon.setVisibility(View.VISIBLE);
			break;
		}
		// Appending "" turns the period number into a string before it is set as text.
		viewHolder.periodText.setText(loan.getPeriodNo() + "");
		viewHolder.dateText.setText(loan.getExpectRepayDate());
		viewHolder.moneyText.setText(loan.getMoney());
	}
	
    
    private void resetChecked()
    {
    	// For example, 3 loans produce keys 0, 1 and 2, all set to false.
    	for(int i = 0; i < loans.size(); i++){
    		getCheckedStates().put(i, false);
    	}
    }
    
    public void setLoans(ArrayList<TInstallmentLoanInfo> loans)
    {
    	this.loans = loans;
    	checkedStates = new HashMap<Integer, Boolean>();
    	resetChecked();
    }

    @Override
    public int getCount() {		
    	return (this.loans != null) ? this.loans.size() : 0;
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
	public View getView(final int position, View convertView, ViewGroup itemParent) {
		if (convertView == null) 
        {
			holder=new InstallmentLoanHolder();
            convertView = View.inflate(context, R.layout.friend_borrow_history_fenqi, null);
            holder.itemLayout = (LinearLayout)convertView.findViewById(R.id.ll_borrow_history_fenqi_item);
            holder.periodText = (TextView)convertView.findViewById(R.id.tv_borrow_fenqihao);
            holder.overdueIcon = (ImageView)convertView.findViewById(R.id.iv_borrow_fenqi_yuqi_icon);
            holder.dateText = (TextView)convertView.findViewById(R.id.tv_borrow_fenqi_date);
            holder.moneyText = (TextView)convertView.findViewById(R.id.tv_borrow_repay_money);
            convertView.setTag(holder);
        } 
        else 
        {
        	holder = (InstallmentLoanHolder) convertView.getTag();
        }
         // The view id is set to the row position, so code holding the view can read its index
         // from getId.
         convertView.setId(position);
         bindView(holder, position);
         return convertView;
	}
}
