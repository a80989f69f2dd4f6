/*
 * Runs the landing screen of the friend-loan module. It loads the layout with a loading animation,
 * binds the tiles, and sizes the three bottom icons to a third of the screen width. It then asks
 * the loan manager for summary data using the session token, or an empty token for guests. The
 * listener hands the reply back to showLoanInfo, which sets the document counts, the participant
 * banner and an auto-scrolling rank list. Tile taps route to the borrowing, quick-loan, tuhao,
 * secretary, AA-collect and borrow-center screens. Some of these require a logged-in account whose
 * status passes a check, while others open directly. The lifecycle methods resume and pause the
 * rank scroll and refresh the red dot on the borrow-center icon.
 */
package com.talbetix.faith.activity.friendborrowfriend;

import android.content.Intent;
import android.text.SpannableString;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talbetix.faith.AppFlags;
import com.talbetix.faith.R;
import com.talbetix.faith.VerifyDialogs;
import com.talbetix.faith.activity.BaseActivity;
import com.talbetix.faith.activity.friendborrowfriend.aacollect.FriendAACollectCreateActivity;
import com.talbetix.faith.activity.tuhao.TuHaoBlankNoteListActivity;
import com.talbetix.faith.adapter.BorrowRankAdapter;
import com.talbetix.faith.app.TalbeTixApplication;
import com.talbetix.faith.bean.EXieYiType;
import com.talbetix.faith.network.bean.TLoanIndexInfo;
import com.talbetix.faith.network.bean.TLoanIndexPersonRank;
import com.talbetix.faith.network.bean.User;
import com.talbetix.faith.network.requestmanagerimpl.Requester;
import com.talbetix.faith.network.requestmanagerinterface.LoanManager;
import com.talbetix.faith.util.AgreementOpener;
import com.talbetix.faith.util.SpanUtil;
import com.talbetix.faith.util.ValueStore;
import com.talbetix.faith.view.InvitePopupWindow;
import com.talbetix.faith.view.MyAutoCycleRollingListView;

import java.util.ArrayList;

public class FriendBorrowFriendActivity extends BaseActivity {

  /**
   * Reused for every navigation; each click replaces it with a new intent.
   */
  private Intent navIntent;

  ImageView backButton;
  RelativeLayout friendBorrowLayout;
  RelativeLayout tuhaoBorrowLayout;
  RelativeLayout quickLoanLayout;
  RelativeLayout secretaryLayout;
  RelativeLayout moreLayout;
  RelativeLayout borrowCenterLayout;

  TextView friendBorrowingText;
  TextView tuhaoBorrowingText;
  TextView stormLoanText;

  LinearLayout otherBtnLayout;
  FrameLayout mainFrame;
  ImageView secretaryImage;
  ImageView moreImage;
  ImageView myJiejuImage;

  TextView friendDocumentsText;
  TextView tuhaoDocumentsText;
  TextView stormDocumentsText;
  TextView participantsText;

  BorrowRankAdapter rankAdapter;
  InvitePopupWindow cycleView;
  private MyAutoCycleRollingListView rankListView;
  private int itemWidth;
  private ArrayList<TLoanIndexPersonRank> rankList;

  @Override
  protected void processLogic() {
    // The summary loads even without a login: a null session user falls back to an empty token.
    User user = TalbeTixApplication.getInstance().getSessionUser();
    if (user != null) {
      yxbToken = user.getYxbToken();
    } else {
      yxbToken = "";
    }
    requestLoanInfo(yxbToken);
  }

  @Override
  protected void findViewById() {
    backButton = (ImageView) findViewById(R.id.title_bar_back_btn);
    otherBtnLayout = (LinearLayout) findViewById(R.id.ll_bar_other_btn);
    participantsText = (TextView) findViewById(R.id.tv_talbetix_participantsNum);

    friendBorrowingText = (TextView) findViewById(R.id.tv_friend_borrowing);
    tuhaoBorrowingText = (TextView) findViewById(R.id.tv_tuhao_borrowing);
    stormLoanText = (TextView) findViewById(R.id.tv_storm_loan);

    friendDocumentsText = (TextView) findViewById(R.id.tv_friend_documents_loan);
    tuhaoDocumentsText = (TextView) findViewById(R.id.tv_tuhao_documents_loan);
    stormDocumentsText = (TextView) findViewById(R.id.tv_storm_documents_loan);

    friendBorrowLayout = (RelativeLayout) findViewById(R.id.rl_friend_borrowing);
    tuhaoBorrowLayout = (RelativeLayout) findViewById(R.id.rl_tuhao_borrowing);
    quickLoanLayout = (RelativeLayout) findViewById(R.id.rl_quicking_loan);
    secretaryLayout = (RelativeLayout) findViewById(R.id.rl_borrow_secretary);
    borrowCenterLayout = (RelativeLayout) findViewById(R.id.rl_borrow_center);
    moreLayout = (RelativeLayout) findViewById(R.id.rl_more_sk);

    rankListView = (MyAutoCycleRollingListView) findViewById(R.id.roll_listView);

    secretaryImage = (ImageView) findViewById(R.id.iv_borrow_secretory);

    // Each icon is one third of the screen width, with height at 0.71 of it. For example, a
    // 1080-pixel screen gives 360 wide and (int)(360 × 0.71) = 255 high.
    itemWidth = TalbeTixApplication.getInstance().screenWidth / 3;
    moreImage = (ImageView) findViewById(R.id.iv_more_sk);
    myJiejuImage = (ImageView) findViewById(R.id.iv_my_jieju);

    secretaryImage.setLayoutParams(new RelativeLayout.LayoutParams(itemWidth,
        (int) ((float) itemWidth * 0.71)));
    moreImage.setLayoutParams(new RelativeLayout.LayoutParams(itemWidth,
        (int) ((float) itemWidth * 0.71)));
    myJiejuImage.setLayoutParams(new RelativeLayout.LayoutParams(itemWidth,
        (int) ((float) itemWidth * 0.71)));

    mainFrame = (FrameLayout) findViewById(R.id.fl_main);

  }

  /**
   * Nothing to reload; the summary is fetched only once, in processLogic.
   */
  @Override
  protected void getDataAgain() {

  }

  @Override
  protected void setListener() {
    friendBorrowLayout.setOnClickListener(this);
    tuhaoBorrowLayout.setOnClickListener(this);
    quickLoanLayout.setOnClickListener(this);
    secretaryLayout.setOnClickListener(this);
    moreLayout.setOnClickListener(this);
    // The title-bar back and right icons are not registered here, yet onClick handles their ids.
    borrowCenterLayout.setOnClickListener(this);
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.title_bar_back_btn:
        finish();
        break;
      case R.id.rl_friend_borrowing:
        // Login is fetched or requested first, and navigation happens only when a user exists and
        // the account-status check passes. The same gate guards quick loan and the borrow center.
        User user = TalbeTixApplication.getInstance().getUserOrLoginForResult(mContext);
        if (user != null && VerifyDialogs.checkAccountStatus(user, mContext)) {
          navIntent = new Intent(FriendBorrowFriendActivity.this, FriendBorrowingActivity.class);
          // This is the only tile started for a result, with request code 0; onActivityResult
          // passes every result to the superclass.
          startActivityForResult(navIntent, 0);
        }
        break;
      case R.id.rl_quicking_loan:
        User u = TalbeTixApplication.getInstance().getUserOrLoginForResult(mContext);
        if (u != null && VerifyDialogs.checkAccountStatus(u, mContext)) {
          navIntent = new Intent(FriendBorrowFriendActivity.this, FriendQuickingLoanActivity.class);
          // borrowType 0 tells the quick-loan screen which borrowing mode to open in.
          navIntent.putExtra("borrowType", 0);
          startActivity(navIntent);
        }
        break;
      // The tuhao list and the secretary messages open without a login check.
      case R.id.rl_tuhao_borrowing:
        navIntent = new Intent(FriendBorrowFriendActivity.this, TuHaoBlankNoteListActivity.class);
        startActivity(navIntent);
        break;
      case R.id.rl_borrow_secretary:
        navIntent = new Intent(FriendBorrowFriendActivity.this, FriendSecretaryMessageListActivity.class);
        startActivity(navIntent);
        break;
      case R.id.rl_more_sk:
        navIntent = new Intent(FriendBorrowFriendActivity.this, FriendAACollectCreateActivity.class);
        // fromWhere 0 is stored in the shared value store before the AA-collect screen starts, so
        // that screen can tell where it was opened from.
        ValueStore.getInstance().put("fromWhere", 0);
        startActivity(navIntent);
        break;
      case R.id.rl_borrow_center:
        // Both flags are cleared before the login check, so the red dot disappears even if the
        // user goes to login instead of the borrow center.
        AppFlags.myJiejuRedDot = false;
        AppFlags.borrowCenterNewFlag = false;
        User u1 = TalbeTixApplication.getInstance().getUserOrLoginForResult(mContext);
        if (u1 != null && VerifyDialogs.checkAccountStatus(u1, mContext)) {
          navIntent = new Intent(FriendBorrowFriendActivity.this, FriendBorrowCenterActivity1.class);
          startActivity(navIntent);
        }
        break;
      case R.id.title_bar_right_iv:
        // The help icon opens the friend-loan explanation agreement, whose enum ordinal picks the
        // document.
        AgreementOpener.openAgreement(mContext, EXieYiType.XieYiType.FRIENDBORROWLOANSHUOMING.ordinal());
        break;
    }
  }

  @Override
  protected void loadViewLayout() {
    showLoadDataAnim();
    setContentView(R.layout.friend_borrow_friend_activity);
    setTitleBarView(true, "友借款", true, false);
    // The right title-bar icon is set to the help image; its tap opens the agreement in onClick.
    title_bar_right_iv.setImageResource(R.drawable.bzq_help);
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    // Any touch that no child view consumes gets the default handling.
    return super.onTouchEvent(event);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {

    switch (resultCode) {
      default:
        super.onActivityResult(requestCode, resultCode, data);
        break;
    }

  }

  private View.OnClickListener clickListener = new FriendBorrowDialogClickListener(this);


  @Override
  protected void onResume() {
    super.onResume();
    if (rankListView != null) {
      rankListView.resumeAutoScroll();
    }
    // Rechecked on every resume, so the red-dot state set elsewhere shows when the user comes
    // back.
    if (AppFlags.myJiejuRedDot) {
      myJiejuImage.setImageResource(R.drawable.my_jieju_red);
    } else {
      myJiejuImage.setImageResource(R.drawable.my_jieju);
    }
  }

  private String yxbToken;

  private void requestLoanInfo(String yxbToken) {
    LoanManager loanManager = Requester.createProxyRequester(LoanManager.class, new FriendBorrowIndexListener(this));
    loanManager.getLoanIndexInfo(yxbToken);
  }

  /**
   * Called with the server summary once it arrives. Any running scroll stops first, so the adapter
   * is never swapped under an active scroll.
   */
  protected void showLoanInfo(TLoanIndexInfo loanIndexInfo) {
    stopRolling();
    friendDocumentsText.setText(loanIndexInfo.getDocumentsOfLoan());
    tuhaoDocumentsText.setText(loanIndexInfo.getDocumentsOfTuHao());
    stormDocumentsText.setText(loanIndexInfo.getDocumentsOfStorm());

    ArrayList<SpanUtil.SpanItem> spanItems = new ArrayList<SpanUtil.SpanItem>();
    // Three spans build the banner: small white "in total", the count in larger yellow, then small
    // white "users have borrowed with the example wallet". For example, a count of 1200 reads
    // "共有1200位用户使用了示例钱包借款".
    spanItems.add(new SpanUtil.SpanItem("共有", 14, 0xffffffff));
    spanItems.add(new SpanUtil.SpanItem(loanIndexInfo.getParticipantsNum() + "", 18, 0xfff2f850));
    spanItems.add(new SpanUtil.SpanItem("位用户使用了示例钱包借款", 14, 0xffffffff));
    SpannableString ss = SpanUtil.buildSizedText(spanItems);
    participantsText.setText(ss);

    // A new adapter is built from each reply's rank list.
    rankList = loanIndexInfo.getiTLoanIndexPersonRank();
    rankAdapter = new BorrowRankAdapter(mContext, rankList);
    rankListView.setAdapter(rankAdapter);
    rankListView.startAutoScroll();
    // Disabling the list keeps touches from interrupting the automatic scroll.
    rankListView.setEnabled(false);
  }

  private void stopRolling() {
    if (rankListView != null && rankListView.isScrolling()) {
      rankListView.stopAutoScroll();
    }
  }

  @Override
  protected void onStop() {
    super.onStop();
  }

  @Override
  protected void onPause() {
    super.onPause();
    // The scroll is paused rather than stopped, so onResume can continue it with resumeAutoScroll.
    if (rankListView != null && rankListView.isScrolling()) {
      rankListView.pauseAutoScroll();
    }
  }
}
