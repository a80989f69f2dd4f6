/*
 * Shows one user's brief profile and offers an action chosen by the lookDetailsStatus intent
 * extra. findViewById reads lookDetailsStatus and searchYXBId from the intent. processLogic then
 * shows the ll2 lending section for status 2, or the ll1 adding section for any other status. On
 * each resume, when a user is present, the profile is requested through a UserManager proxy
 * requester. bindUserInfo copies the package-visible userInfo into the views, and onClick reads
 * the friend's id or nickname from that same userInfo.
 */
package com.talbetix.faith.activity.friends;

import android.content.Intent;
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
import com.talbetix.faith.network.bean.UserBriefInfo;
import com.talbetix.faith.network.requestmanagerimpl.Requester;
import com.talbetix.faith.network.requestmanagerinterface.UserManager;
import com.talbetix.faith.util.BitmapUtils;
import com.talbetix.faith.util.FriendActions;
import com.talbetix.faith.util.StringUtil;
import com.talbetix.faith.view.CircularImage;

/**
 * 添加好友/查看好友详情界面
 */
public class FriendAddingFriendDetailsActivity extends MiddleBaseActivity {

  private CircularImage photoView;
  private TextView nicknameView;
  private TextView yxbIdView;
  private EditText messageInput;
  private Button submitButton;
  private Button borrowOutButton;
  private int lookStatus;
  private TextView noteView;
  private String searchYxbId;
  /**
   * Profile shown by bindUserInfo and read by onClick; while it is null, bindUserInfo leaves every
   * view untouched.
   */
  UserBriefInfo userInfo;

  /**
   * Uses the default photo resource when the profile has no image URL; with a URL, Picasso shows
   * that resource as a placeholder while loading and fits the image inside the circular view.
   */
  final void bindUserInfo() {
    if (userInfo != null) {
      noteView.setText(userInfo.getSigningMessages());
      nicknameView.setText(userInfo.getNickName());
      yxbIdView.setText(userInfo.getYxbUserID());
      if (StringUtil.isNotEmpty(userInfo.getImageUrl())) {
        Picasso.with(mContext).load(userInfo.getImageUrl()).placeholder(R.drawable.photo_default).fit().centerInside()
          .into(photoView);
      } else {
        photoView.setImageBitmap(BitmapUtils.decodeResource(mContext, R.drawable.photo_default));
      }
    }
  }

  /**
   * 请求网络获取用户的个人信息
   */
  private void requestUserInfo() {
    // The literal "0000" is appended to the searched id before it is sent along with the current
    // user's token.
    Requester.createProxyRequester(UserManager.class,
      new AddingFriendDetailsListener(this)).getUserBriefInfo(user.getYxbToken(),
      String.valueOf(searchYxbId) + "0000");
    showProgressDialog();
  }

  @Override
  protected void findViewById() {
    photoView = (CircularImage) findViewById(R.id.iv_friend_photo);
    nicknameView = (TextView) findViewById(R.id.tv_friend_nickname);
    yxbIdView = (TextView) findViewById(R.id.tv_friend_yxbid);
    messageInput = (EditText) findViewById(R.id.tv_message);
    submitButton = (Button) findViewById(R.id.btn_add_submit);
    borrowOutButton = (Button) findViewById(R.id.btn_borrow_out);
    findViewById(R.id.btn_put_black).setOnClickListener(this);
    noteView = (TextView) getView(R.id.tv_friend_note);
    // Both extras are read here, so processLogic and requestUserInfo depend on this having run
    // first; a missing lookDetailsStatus defaults to 0, which processLogic treats like any status
    // other than 2.
    lookStatus = getIntent().getIntExtra("lookDetailsStatus", 0);
    searchYxbId = getIntent().getStringExtra("searchYXBId");
  }

  @Override
  protected void loadViewLayout() {
    setContentView(R.layout.friend_add_or_borrow);
  }

  @Override
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.btn_borrow_out:
        // The user is fetched again so a login can be asked for; if it comes back null nothing is
        // launched, and a failed account status check also stops here before any screen opens.
        user = TalbeTixApplication.getInstance().getUserOrLoginForResult(mContext);
        if (user != null) {
          if (!VerifyDialogs.checkAccountStatus(user, mContext)) break;
          Intent intent = new Intent(this, FriendQuickingLoanActivity.class);
          // borrowType 4 is passed with the current user's id and the shown friend's id, so the
          // profile must have loaded before this button is used.
          intent.putExtra("borrowType", 4);
          intent.putExtra("userId", user.getT_id());
          intent.putExtra("friendId", userInfo.getUserID());
          startActivity(intent);
        }
        break;
      case R.id.btn_add_submit:
        // The submit action depends on lookStatus: 3 accepts a pending request from this user, 1
        // sends a friend request with the profile nickname and the typed message, and 2 opens
        // FriendBorrowingActivity with borrowType 5. Any other value does nothing.
        if (lookStatus == 3) {
          FriendActions.acceptFriendRequest(user, userInfo.getUserID(), mContext, null);
          break;
        } else if (lookStatus == 1) {
          FriendActions.addFriendByMobile(user, userInfo.getNickName(), messageInput.getText()
            .toString(), mContext);
          break;
        } else if (lookStatus == 2) {
          user = TalbeTixApplication.getInstance().getUserOrLoginForResult(mContext);
          if (user != null) {
            Intent intent = new Intent(this, FriendBorrowingActivity.class);
            intent.putExtra("borrowType", 5);
            intent.putExtra("userId", user.getT_id());
            intent.putExtra("friendId", userInfo.getUserID());
            startActivity(intent);
          }
        }
        break;
    }
    // Runs after every case, so clicks with no case here, such as the title bar back button and
    // btn_put_black, are handled only by the base class.
    super.onClick(view);
  }

  @Override
  protected void onResume() {
    super.onResume();
    // The profile is requested again on every resume, so coming back to this screen refreshes it;
    // with no user nothing is requested.
    if (user != null) requestUserInfo();
  }

  @Override
  protected void processLogic() {
    // Any status other than 2 shows ll1 with the adding title and hides ll2 and ll3; status 2
    // shows ll2, hides ll1 and relabels both buttons for lending.
    if (lookStatus != 2) {
      setTitleBarView(true, getResources().getString(R.string.title_friend_context_adding), true);
      findViewById(R.id.ll1).setVisibility(View.VISIBLE);
      findViewById(R.id.ll2).setVisibility(View.GONE);
      findViewById(R.id.ll3).setVisibility(View.GONE);
      return;
    }
    setTitleBarView(true, getResources().getString(R.string.xiangxi_xinxi), true);
    findViewById(R.id.ll1).setVisibility(View.GONE);
    findViewById(R.id.ll2).setVisibility(View.VISIBLE);
    submitButton.setText(R.string.xiangta_jiekuan);
    borrowOutButton.setText(R.string.kuaisu_fangkuan);
  }

  @Override
  protected void setListener() {
    submitButton.setOnClickListener(this);
    // The back button goes through this class's onClick, which passes it on to the base class.
    title_bar_back_btn.setOnClickListener(this);
    borrowOutButton.setOnClickListener(this);
  }
}
