/*
 * Adapts a list of activity members into rows showing an avatar, the nickname with a gender icon,
 * the sign-in status and a selection checkbox. getView inflates or reuses a row, caches its child
 * views in a MemberViewHolder stored as the row's tag, and bindView fills them from the member at
 * that position. The public viewHolder field is overwritten on every getView call, so it refers to
 * the most recently bound row.
 */
package com.talbetix.faith.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.talbetix.faith.R;
import com.talbetix.faith.bean.ActivityMemberItemInfo;
import com.talbetix.faith.view.CircularImage;

import java.util.ArrayList;

public class CollectMoneyMemberAdapter extends BaseAdapter { 
	
	/**
	 * 成员列表
	 */
	private ArrayList<ActivityMemberItemInfo> members = null;
	
	/**
	 * 上下文
	 */
	private Context context = null;
	
	/**
	 * 列表渲染器
	 */
	private LayoutInflater inflater = null;
	
	/**
	 * ViewModel
	 */
	public MemberViewHolder viewHolder =null;
	
	public CollectMoneyMemberAdapter(Context context, ArrayList<ActivityMemberItemInfo> members) {
		this.context = context;
		this.members = members;
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
	
	/**
	 * 绑定显示
	 */
	private void bindView(MemberViewHolder viewHolder, int id) {

		ActivityMemberItemInfo member = members.get(id);

		// With no icon address the placeholder image itself is loaded, so a recycled row never
		// keeps the previous member's avatar.
		if (!TextUtils.isEmpty(member.activityMember.getIconAddr())) {
			Picasso.with(context).load(member.activityMember.getIconAddr())
					.placeholder(R.drawable.aaparty_picwall_empty_photo).fit().centerInside()
					.error(R.drawable.home_trust)
					.into(viewHolder.avatar);
		} else {
			Picasso.with(context).load(R.drawable.aaparty_picwall_empty_photo).placeholder(R.drawable.aaparty_picwall_empty_photo).fit().centerInside()
					.error(R.drawable.home_trust)
					.into(viewHolder.avatar);
		}

		// Appending "" turns a null nickname into the text "null" instead of passing null.
		viewHolder.nameText.setText(member.activityMember.getNickname() +"");
		// Gender 1 gives the man icon, 0 the woman icon, and any other value keeps this default
		// man icon.
		Drawable manIcon = context.getResources().getDrawable(R.drawable.man_icon);
		if (member.activityMember.getGender() == 1) {
			manIcon = context.getResources().getDrawable(R.drawable.man_icon);
		} else if (member.activityMember.getGender() == 0) {
			manIcon = context.getResources().getDrawable(R.drawable.woman_icon);
		}
		// setCompoundDrawables draws with the drawable's own bounds, so they are set to its
		// minimum size first.
		manIcon.setBounds(0, 0, manIcon.getMinimumWidth(), manIcon.getMinimumHeight());
		//用 setCompoundDrawables 为 TextView 绘制上去
		viewHolder.nameText.setCompoundDrawables(null, null, manIcon, null); //设置右图标


		
		// Types 4 and 1 count as signed in (已签到); every other type shows 待签到.
		if (member.activityMember.getType().equals(4) || member.activityMember.getType().equals(1)) {
			viewHolder.statusText.setText("已签到");
		} else {
			viewHolder.statusText.setText("待签到");
		}

		// Set on every bind so a reused row does not carry the previous member's check state.
		viewHolder.checkBox.setChecked(member.isSelected);
		
		
		
	}
	
	/**
	 * 设置数据源
	 * @param members
	 */
	public void setMembers(ArrayList<ActivityMemberItemInfo> members) {
		// Does not call notifyDataSetChanged; the caller must, or the list keeps showing the old
		// rows.
		this.members = members;
	}
	
	@Override
	public int getCount() {
		// A null member list counts as empty.
		return members != null ? members.size() : 0;
	}

	@Override
	public Object getItem(int id) {
		return members.get(id);
	}

	@Override
	public long getItemId(int id) {
		return id;
	}

	@Override
	public View getView(int id, View convertView, ViewGroup parent) {
		
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.aa_collect_money_list_item, null);

			viewHolder = new MemberViewHolder();

			viewHolder.nameText = (TextView) convertView.findViewById(R.id.tv_aa_collect_actor_name);
			viewHolder.avatar = (CircularImage) convertView.findViewById(R.id.iv_aa_collect_actor_photo);
			viewHolder.statusText = (TextView) convertView.findViewById(R.id.tv_aa_status_actor_station);
			viewHolder.checkBox = (CheckBox) convertView.findViewById(R.id.cb_aa_collect_call);
			
			convertView.setTag(viewHolder);
			
		} else {
			viewHolder = (MemberViewHolder) convertView.getTag();
		}
		
		// The row's id is reset to its current position on each call, since a reused view may have
		// held another position.
		convertView.setId(id);
		
		bindView(viewHolder, id);
		
		return convertView;
	}
	
	/**
	 * 联系人列表ViewModel
	 */
	public static class MemberViewHolder {
		/**
		 * 昵称显示控件
		 */
		TextView nameText;
		/**
		 * 头像显示控件
		 */
		CircularImage avatar;
		/**
		 * 签到状态显示控件
		 */
		TextView statusText;
		/**
		 * 状态选择控件
		 */
		public CheckBox checkBox;
		

	}

}
