/*
 * Shows a loan's operation log as a two-sided conversation. Entries whose operator id equals the
 * stored operatorId go on the right with myPhotoUrl. Other entries go on the left with
 * peerPhotoUrl and a tappable avatar that opens the operator's details. setLogs supplies the list,
 * the photos and operatorId, and it must run before rows are bound; it does not call
 * notifyDataSetChanged itself.
 */
package com.talbetix.faith.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.talbetix.faith.R;
import com.talbetix.faith.network.bean.TLoanLog;
import com.talbetix.faith.view.CircularImage;

import java.util.ArrayList;

public class LoanLogAdapter extends BaseAdapter{
	 public Context context;
     public static class LoanLogHolder
     {
    	RelativeLayout leftLayout;
    	CircularImage leftAvatar;
    	ImageView leftIcon;
    	TextView leftTime;
    	
    	RelativeLayout rightLayout;
    	CircularImage rightAvatar;
    	ImageView rightIcon;
    	TextView rightTime;
     }
     
     private ArrayList<TLoanLog> logs;
	 LoanLogHolder holder = null;
	 private String peerPhotoUrl; 
	 private String myPhotoUrl; 
	 private Integer operatorId; 
	 
	 public LoanLogAdapter(Context context){
         this.context=context;
     }
     
	 /**
	  * Maps each operation type code to its op_ icon. An unlisted code leaves the recycled image
	  * in place.
	  */
	 private void setOperationIcon(ImageView img, int operationType){
		 switch(operationType){
		 	case 1: img.setImageResource(R.drawable.op_1); break;
	        case 11: img.setImageResource(R.drawable.op_11); break;
	        case 12: img.setImageResource(R.drawable.op_12); break;
	        case 21: img.setImageResource(R.drawable.op_21); break;
	        case 22: img.setImageResource(R.drawable.op_22); break;
	        case 23: img.setImageResource(R.drawable.op_23); break;
	        case 24: img.setImageResource(R.drawable.op_24); break;
	        case 25: img.setImageResource(R.drawable.op_25); break;
	        case 26: img.setImageResource(R.drawable.op_26); break;
	        case 27: img.setImageResource(R.drawable.op_27); break;
	        case 31: img.setImageResource(R.drawable.op_31); break;
	        case 32: img.setImageResource(R.drawable.op_32); break;
	        case 33: img.setImageResource(R.drawable.op_33); break;
	        case 34: img.setImageResource(R.drawable.op_34); break;
	        case 41: img.setImageResource(R.drawable.op_41); break;
	        case 42: img.setImageResource(R.drawable.op_42); break;
	        case 43: img.setImageResource(R.drawable.op_43); break;
	        case 44: img.setImageResource(R.drawable.op_44); break;
	        case 51: img.setImageResource(R.drawable.op_51); break;
	        case 52: img.setImageResource(R.drawable.op_52); break;
	        case 53: img.setImageResource(R.drawable.op_53); break;
		 }
	 }
	 
	private void bindView(final LoanLogHolder viewHolder, int position, LoanLogAdapter adapt) {
		TLoanLog log = this.logs.get(position);
		// operatorId must be non-null because equals is called on it. Integer.equals compares the
		// boxed ids by value.
		if(operatorId.equals(log.getOperatorId())){
			viewHolder.leftLayout.setVisibility(View.GONE);
			viewHolder.rightLayout.setVisibility(View.VISIBLE);
			viewHolder.rightTime.setText(log.getOperationDate());
			int operationType = log.getOperationType();
			setOperationIcon(viewHolder.rightIcon, operationType);
			loadAvatar(myPhotoUrl, viewHolder.rightAvatar);
			// The left side is hidden here, and clearing clickable stops a recycled listener on it
			// from firing. setOnClickListener in the other branch makes the avatar clickable
			// again.
			viewHolder.leftAvatar.setClickable(false);
		}else{
			viewHolder.leftLayout.setVisibility(View.VISIBLE);
			viewHolder.rightLayout.setVisibility(View.GONE);
			viewHolder.leftTime.setText(log.getOperationDate());
			int operationType = log.getOperationType();
			setOperationIcon(viewHolder.leftIcon, operationType);
			loadAvatar(peerPhotoUrl, viewHolder.leftAvatar);
			// A new listener is made on each bind so that it holds this row's log.
			viewHolder.leftAvatar.setOnClickListener(new LoanLogClickListener(this, log));
		}
	}
	
    /**
     * A null or empty path loads the default photo. A failed remote load shows err_cat instead.
     */
    public void loadAvatar(String path, CircularImage img)
	{
		if(path != null && !path.equals("")){	
			Picasso.with(context)
				.load(path)
				.placeholder(R.drawable.photo_default)
				.error(R.drawable.err_cat)
				.fit()
				.centerInside()
				.into(img);
		}else{			
			Picasso.with(context)
				.load(R.drawable.photo_default)
				.placeholder(R.drawable.photo_default)
				.error(R.drawable.err_cat)
				.fit()
				.centerInside()
				.into(img);
		}
	}

    
	public void setLogs(ArrayList<TLoanLog> logs, String peerPhotoUrl, String myPhotoUrl, Integer operatorId)
	{
		// The list is stored as given, so changes to it appear on the next refresh.
		this.logs = logs;
		this.operatorId = operatorId;
		this.peerPhotoUrl = peerPhotoUrl;
		this.myPhotoUrl = myPhotoUrl;
	}
    

	@Override
	public int getCount() {
		return (this.logs != null) ? this.logs.size() : 0;
	}

	@Override
	public Object getItem(int position) {	
		return logs.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup itemParent) {
		 LoanLogHolder holder;
		 if (convertView == null) 
         {
			 holder=new LoanLogHolder();
             // The holder is built once per inflated row and tagged onto it for reuse.
             convertView = View.inflate(context, R.layout.friend_borrow_history_talk_item, null);
             
             holder.leftLayout = (RelativeLayout)convertView.findViewById(R.id.rl_borrow_talk_left);
             holder.leftAvatar = (CircularImage)convertView.findViewById(R.id.iv_left_photo);
             holder.leftIcon = (ImageView)convertView.findViewById(R.id.iv_left_talk_pic);
             holder.leftTime = (TextView)convertView.findViewById(R.id.tv_left_time);
             
             holder.rightLayout = (RelativeLayout)convertView.findViewById(R.id.rl_borrow_talk_right);
             holder.rightAvatar = (CircularImage)convertView.findViewById(R.id.iv_right_photo);
             holder.rightIcon = (ImageView)convertView.findViewById(R.id.iv_right_talk_pic);
             holder.rightTime = (TextView)convertView.findViewById(R.id.tv_right_time);
             
             convertView.setTag(holder);
         } 
         else 
         {
        	holder = (LoanLogHolder) convertView.getTag();
         }
         bindView(holder, position, this);
         return convertView;
	}
   
}
