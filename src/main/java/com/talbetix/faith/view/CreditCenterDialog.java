/*
 * Dialog showing one ranked user's card: avatar, name, level, signature, rank icon and accumulated
 * score, plus a friend button. The constructor copies the fields from the TCreditCenter entry and
 * gets the current user from the application. onCreate inflates the layout and looks up the views,
 * and only then calls bindViews to fill them. The button either reports an existing friendship and
 * closes, or hands off to FriendActions to send a request and closes.
 */
package com.talbetix.faith.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.talbetix.faith.R;
import com.talbetix.faith.app.TalbeTixApplication;
import com.talbetix.faith.network.bean.TCreditCenter;
import com.talbetix.faith.network.bean.User;
import com.talbetix.faith.util.FriendActions;
import com.talbetix.faith.util.SpanUtil;
import com.talbetix.faith.util.SpanUtil.SpanItem;
import com.talbetix.faith.util.ToastUtil;

import java.util.ArrayList;

public class CreditCenterDialog extends Dialog implements View.OnClickListener {

	private Context context = null;
	private String iconAddr;
	private String realName;
	private String level;
	private String signature;
	private int rankType;
	private String score;
	/**
	 * Turned into text when passed with the friend request.
	 */
	private Integer userId;
	
	private CircularImage avatar;
	private TextView nameText;
	private TextView signText;
	private TextView borrowOutText;
	private TextView addFriendButton;
	private TextView foundActivityText;
	private TextView gradeText;
	private ImageView diamondImage;
	/**
	 * True only when the entry's friend flag equals 1; chooses the button style and the click
	 * action.
	 */
	private boolean friendFlag;
	private User user;
	
	public CreditCenterDialog(Context activity, TCreditCenter tCreditCenter, int rankType) {
		super(activity,R.style.CrunchiesDialog);
		context = activity;
		// Taken at construction and passed along with the friend request.
		user = TalbeTixApplication.getInstance().getUserOrLogin(activity);
		this.userId = tCreditCenter.getUserId();
		this.iconAddr = tCreditCenter.getIconAddr();
		this.realName = tCreditCenter.getRealName();
		this.level = tCreditCenter.getLevel();
		this.rankType = rankType;
		this.signature = tCreditCenter.getSignature();
		this.score = tCreditCenter.getScore();
		this.friendFlag = tCreditCenter.getFriendFlag() == 1 ? true : false;
	}
	
	
	
	/**
	 * Uses the views found in onCreate, so it must not run before them.
	 */
	private void bindViews(){
		if (friendFlag) {
			addFriendButton.setBackgroundResource(R.drawable.crunchies_button_gray_dialog);
			addFriendButton.setText("已是好友");
			addFriendButton.setTextColor(0xFF7F7F7F);
		}else{
			addFriendButton.setBackgroundResource(R.drawable.crunchies_button_red_dialog);
			addFriendButton.setText("加好友");
			addFriendButton.setTextColor(0xFFD81F40);
		}
		// A null or empty address loads the local placeholder drawable into the avatar instead.
		if(!TextUtils.isEmpty(iconAddr)){
			Picasso.with(context).load(iconAddr)
			.placeholder(R.drawable.home_trust)
			 .fit()
			 .error(R.drawable.home_trust).into(avatar);
		}else{
			Picasso.with(context).load(R.drawable.home_trust)
			 .placeholder(R.drawable.home_trust)
			 .fit()
			 .error(R.drawable.home_trust).into(avatar);
		}
		bindInfo(realName, level, score,
				signature, rankType);
	}

	private void bindInfo(String realName,
			String level,  String score,
			String signature, int rankType) {
		foundActivityText.setVisibility(View.GONE);
		nameText.setTextColor(0xFF363636);
		nameText.setText(realName+"————");
		// rankType 0 to 4 picks the rank icon; any other value leaves the image as the layout set
		// it.
		switch (rankType) {
		case 0:
			diamondImage.setImageResource(R.drawable.credit_center_tuhao_golden);
			break;
		case 1:
			diamondImage.setImageResource(R.drawable.credit_center_renmai_golden);
			break;
		case 2:
			diamondImage.setImageResource(R.drawable.credit_center_shehui_golden);
			break;
		case 3:
			diamondImage.setImageResource(R.drawable.credit_center_yiqi_golden);
			break;
		case 4:
			diamondImage.setImageResource(R.drawable.credit_center_huoyuedu_golden);
			break;
		}
		gradeText.setTextColor(context.getResources().getColor(R.color.orange));
		// level is shown as is after the prefix, e.g. level "5" shows as LV5.
		gradeText.setText("LV" + level);
		signText.setTextColor(0xFF7F7F7F);
		signText.setText(signature);
		
		// The score line joins two span items: a label at size 14 and the score at size 20 in a
		// highlight colour.
		ArrayList<SpanItem> oSpanItems = new ArrayList<SpanItem>();
		SpanItem oItem;
		oItem = new SpanItem("土豪榜累计积分：", 14, 0xFF363636);
		oSpanItems.add(oItem);
		oItem = new SpanItem(score, 20, 0xFFF46956);
		oSpanItems.add(oItem);
		
		SpannableString html = SpanUtil.buildSizedText(oSpanItems);
		borrowOutText.setText(html);
	}
	
	private void sendFriendRequest() {
		FriendActions.showAddBlackNumberDialog(context, userId+"", user);
		// Closes this dialog right after handing off to FriendActions.
		this.dismiss();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.crunchies_dialog);
		avatar = (CircularImage)findViewById(R.id.crunchies_dialog_icon);
		nameText = (TextView) findViewById(R.id.crunchies_dialog_name);
		signText = (TextView) findViewById(R.id.crunchies_dialog_sign);
		borrowOutText = (TextView) findViewById(R.id.crunchies_dialog_borrow_out);
		addFriendButton = (TextView) findViewById(R.id.crunchies_dialog_add_friend);
		foundActivityText = (TextView) findViewById(R.id.crunchies_dialog_found_activity);
		gradeText = (TextView) findViewById(R.id.crunchies_dialog_grade);
		diamondImage = (ImageView) findViewById(R.id.crunchies_dialog_diamond); 
		// Only the friend button is wired to onClick, so the switch has one case.
		addFriendButton.setOnClickListener(this);
		bindViews();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.crunchies_dialog_add_friend:
			if (friendFlag) {
				ToastUtil.showToast(context, "已是好友");
				this.dismiss();
			} else {
				sendFriendRequest();
			}
			break;
		}
	}

}
