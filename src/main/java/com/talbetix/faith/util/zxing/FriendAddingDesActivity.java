/*
 * Shows the profile of a scanned user and offers actions that depend on whether that user is
 * already a friend. processLogic reads the UserBriefInfo extra and chooses the layout variant and
 * button labels. onClick then uses the stored profile and the isFriend flag to send a friend
 * request, or to put a prepared friend relation into ValueStore and open a borrowing or lending
 * screen.
 */
package com.talbetix.faith.util.zxing;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.talbetix.faith.R;
import com.talbetix.faith.VerifyDialogs;
import com.talbetix.faith.activity.MiddleBaseActivity;
import com.talbetix.faith.activity.friendborrowfriend.FriendBorrowingActivity;
import com.talbetix.faith.activity.friendborrowfriend.FriendQuickingLoanActivity;
import com.talbetix.faith.app.TalbeTixApplication;
import com.talbetix.faith.bean.FriendListItemInfo;
import com.talbetix.faith.network.bean.TFriendRelation;
import com.talbetix.faith.network.bean.UserBriefInfo;
import com.talbetix.faith.util.FriendActions;
import com.talbetix.faith.util.ValueStore;
import com.talbetix.faith.view.CircularImage;

public class FriendAddingDesActivity extends MiddleBaseActivity {

	private CircularImage avatarView;
	private TextView nicknameView, yxbIdView;
	private TextView noteView;
	private EditText messageEdit;
	private Button submitButton, borrowButton;

	private UserBriefInfo userBriefInfo;
	/**
	 * Set once in processLogic. Only a getIsFriend value of exactly 1 counts as a friend, so 0 or
	 * any other value takes the add-friend path.
	 */
	private boolean isFriend;

	@Override
	protected void loadViewLayout() {
		setContentView(R.layout.friend_add_or_borrow);
	}

	@Override
	protected void findViewById() {
		avatarView = (CircularImage) findViewById(R.id.iv_friend_photo);
		nicknameView = (TextView) findViewById(R.id.tv_friend_nickname);
		yxbIdView = (TextView) findViewById(R.id.tv_friend_yxbid);
		noteView = (TextView) getView(R.id.tv_friend_note);
		messageEdit = (EditText) findViewById(R.id.tv_message);
		submitButton = (Button) findViewById(R.id.btn_add_submit);
		borrowButton = (Button) findViewById(R.id.btn_borrow_out);
	}

	@Override
	protected void processLogic() {
		// The key must match the one UserBriefInfoListener uses when it opens this screen after a
		// successful scan lookup.
		userBriefInfo = (UserBriefInfo) getIntent().getSerializableExtra("UserBriefInfo");
		isFriend = userBriefInfo.getIsFriend() == 1;
		if (!isFriend) {// 不是好友
			setTitleBarView(true, getResources().getString(R.string.title_friend_context_adding), true);
			findViewById(R.id.ll1).setVisibility(View.GONE);
			findViewById(R.id.ll2).setVisibility(View.GONE);
			findViewById(R.id.ll3).setVisibility(View.GONE);
		} else {// 是好友
			setTitleBarView(true, getResources().getString(R.string.xiangxi_xinxi), true);
			findViewById(R.id.ll1).setVisibility(View.GONE);
			findViewById(R.id.ll2).setVisibility(View.VISIBLE);
			// For friends the two buttons get borrowing labels but keep their ids, so onClick
			// tells the cases apart by isFriend rather than by button.
			submitButton.setText(R.string.xiangta_jiekuan);
			borrowButton.setText(R.string.kuaisu_fangkuan);
		}
		// 展示好友的信息
		noteView.setText(userBriefInfo.getSigningMessages());
		nicknameView.setText(userBriefInfo.getNickName());
		yxbIdView.setText(userBriefInfo.getYxbUserID());
		// A null or empty URL falls back to loading the default drawable itself, rather than only
		// using it as a placeholder.
		if (!TextUtils.isEmpty(userBriefInfo.getImageUrl())) {
			Picasso.with(mContext).load(userBriefInfo.getImageUrl()).placeholder(R.drawable.photo_default).fit().centerInside().into(avatarView);
		} else {
			Picasso.with(mContext).load(R.drawable.photo_default).fit().centerInside().into(avatarView);
		}

	}

	@Override
	protected void setListener() {
		submitButton.setOnClickListener(this);
		title_bar_back_btn.setOnClickListener(this);
		borrowButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_add_submit:
			if (!isFriend) {// 加好友
				// The friend request goes by the scanned user's login number, not by the user id.
				FriendActions.addFriendByMobile(user, userBriefInfo.getLoginNum(), "", mContext);
			} else {// 向好友借款
				FriendListItemInfo info = new FriendListItemInfo();
				TFriendRelation item = new TFriendRelation();
				item.setFriendId(userBriefInfo.getUserID());
				item.setUserId(user.getT_id());
				info.tFriendRelation = item;
				// The relation is not passed through the Intent. It is left in the shared
				// ValueStore under this key, so whoever reads it must use the same key.
				ValueStore.getInstance().put("FriendListItemInfo", info);
				// The current user is fetched again before the next screen starts. When this
				// returns null no screen opens, although the relation has already been stored.
				user = TalbeTixApplication.getInstance().getUserOrLoginForResult(mContext);
				if (user != null) {
					Intent it3 = new Intent(this, FriendBorrowingActivity.class);
					it3.putExtra("borrowType", 5);// 5：好友借
					startActivity(it3);
				}
			}
			break;
		case R.id.btn_borrow_out:// 向他放款
			user = TalbeTixApplication.getInstance().getUserOrLoginForResult(mContext);
			if (user != null) {
				// Lending also requires the account status check to pass. If it fails, nothing is
				// stored and no screen opens.
				if (VerifyDialogs.checkAccountStatus(user, mContext)) {
					Intent it2 = new Intent(this, FriendQuickingLoanActivity.class);
					FriendListItemInfo info = new FriendListItemInfo();
					TFriendRelation item = new TFriendRelation();
					item.setFriendId(userBriefInfo.getUserID());
					item.setUserId(user.getT_id());
					info.tFriendRelation = item;
					// This path stores the relation under a different key than the borrow path,
					// and uses borrowType 4 instead of 5.
					ValueStore.getInstance().put("AddingContact", info);
					it2.putExtra("borrowType", 4);
					startActivity(it2);
				}
			}
			break;

		default:
			break;
		}
		// Runs after the switch for every click. The title bar back button has no case here, so it
		// is handled only by the base class.
		super.onClick(v);
	}

}
