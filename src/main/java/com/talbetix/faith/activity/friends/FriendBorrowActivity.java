/*
 * Lets the user pick one friend from their friend list and send that friend a loan request. On
 * each resume the activity fetches the current user and requests the user's friend relations with
 * query type 2. onFriendsLoaded turns a successful response into list items and builds the sorted,
 * searchable list through setupList; otherwise it shows the no-data view or an error toast. The
 * confirm button reads the chosen friend from ValueStore, also reads the loan values for every
 * borrowType except 1, and submits through LoanSubmitter or FriendActions according to borrowType.
 * A result code of 0 from any started screen closes this one with the same code.
 */
package com.talbetix.faith.activity.friends;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.talbetix.faith.AppFlags;
import com.talbetix.faith.R;
import com.talbetix.faith.adapter.FriendListAdapter3;
import com.talbetix.faith.app.TalbeTixApplication;
import com.talbetix.faith.bean.FriendBorrowValueInfo;
import com.talbetix.faith.bean.FriendListItemInfo;
import com.talbetix.faith.network.bean.TFriendRelation;
import com.talbetix.faith.network.bean.TList;
import com.talbetix.faith.network.bean.User;
import com.talbetix.faith.network.requestmanagerimpl.Requester;
import com.talbetix.faith.network.requestmanagerinterface.TFriendRelationManager;
import com.talbetix.faith.util.FriendActions;
import com.talbetix.faith.util.LoanSubmitter;
import com.talbetix.faith.util.ValueStore;
import com.talbetix.faith.util.ToastUtil;
import com.talbetix.faith.util.friend.MySideBar;
import com.talbetix.faith.util.friend.PinyinComparator;
import com.talbetix.faith.util.friend.PinyinUtil;

import java.util.ArrayList;
import java.util.Collections;

/**
  * 向好友借款界面
  *
  */
public class FriendBorrowActivity extends BaseInviteActvity {

  private ArrayList<TFriendRelation> relations;
  /** 左上角的返回键 */
  private ImageView backImage;
  /** 确定按钮 */
  private Button sureButton;
  /** 好友列表适配器 */
  private FriendListAdapter3 adapter;
  /**
   * Unfiltered list built from the last successful load; filterFriends filters it and restores it
   * when the query is empty.
   */
  private ArrayList<FriendListItemInfo> friendItems2;
  /** 当前用户 */
  private User currentUser;
  /**
   * Error code from the last friend load: 0 means success, and 7 disables searching and shows the
   * no-data view.
   */
  private Integer errorCode;
  /** 被选中的借款好友 */
  private FriendListItemInfo selectedFriend;
  /** 借款参数 */
  private FriendBorrowValueInfo loanValue;
  /**
   * Read from the intent in loadViewLayout; it decides which submitter the confirm button uses.
   */
  private int borrowType;

  /**
    * 设置适配器
    *
    * @param list
    *            好友列表
    * @param errorCode
    *            错误码
    */
  private void setupList(ArrayList<FriendListItemInfo> list, Integer errorCode) {

    // With error code 7 no adapter is made, and the side bar stops taking clicks and focus.
    if (errorCode == 7) {
      sideBar.setClickable(false);
      sideBar.setFocusable(false);
      sideBar.setFocusableInTouchMode(false);
      return;
    }
    adapter = new FriendListAdapter3(mContext, list, errorCode);
    // friendItems is inherited and holds the list the adapter returns; it is sorted with
    // PinyinComparator before the rows are shown.
    friendItems = adapter.getFriends();
    Collections.sort(friendItems, new PinyinComparator());
    listView.setAdapter(adapter);
    // Multiple choice mode is set only on SDK 11 and above.
    if (Build.VERSION.SDK_INT >= 11)
      listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);

    adapter.notifyDataSetChanged();
    // The touch listener and the search watcher are added only after the adapter exists, because
    // filterFriends calls adapter.setFriends.
    listView.setOnTouchListener(new FriendBorrowTouchListener(this));
    filterEditText.addTextChangedListener(new FriendSearchWatcher(this));
  }

  private View contentView;
  private View noDataView;

  /**
   * Shows either the content together with the confirm bar, or the no-data view, never both.
   */
  private void showContent(boolean showContent) {
    contentView.setVisibility(showContent ? View.VISIBLE : View.GONE);
    noDataView.setVisibility(showContent ? View.GONE : View.VISIBLE);
    getView(R.id.ll_borrow_friend_sure)
      .setVisibility(showContent ? View.VISIBLE : View.GONE);
  }

  /**
    * 当用户点击确定按钮而标志未设置时，弹出提示选择借款好友的dialog
    */
  private void bindViews() {

    // The dialog only asks the user to choose a friend; its button gets a listener that is given
    // this dialog.
    Dialog dialog = new Dialog(this, R.style.MySelectPhotoDialogStyleBottom);
    View view = getLayoutInflater().inflate(R.layout.dialog_friend_choose_fail, null);
    TextView title_tv = (TextView) view.findViewById(R.id.tv_title_content);
    title_tv.setText("请选择向哪位好友发送借款申请");
    Button bt_login = (Button) view.findViewById(R.id.bt_loan_sure);
    bt_login.setOnClickListener(new FriendBorrowDismissListener(this, dialog));
    dialog.setContentView(view);
    dialog.show();
  }

  /**
    * 搜索匹配的好友
    *
    * @param s
    *            搜索框输入的字符
    */
  final void filterFriends(String s) {

    ArrayList<FriendListItemInfo> filteredFriends = new ArrayList<>();
    // With error code 7 no list was set up, so filtering returns at once.
    if (errorCode == 7) return;
    // A friend matches when the name contains the query or its pinyin from PinyinUtil starts with
    // it; for example, the query 三 matches the real name 张三 by containment. An empty query
    // restores all of friendItems2.
    if (!TextUtils.isEmpty(s)) {
      filteredFriends.clear();
      for (FriendListItemInfo friend : friendItems2) {
        // Matching uses the friend user's real name.
        String name = friend.tFriendRelation.getFriendTUser().getRealname();
        if (name.indexOf(s.toString()) != -1
          || PinyinUtil.toPinyin(name).startsWith(s.toString())) {
          filteredFriends.add(friend);
        }
      }
    } else {
      filteredFriends = friendItems2;
    }
    adapter.setFriends(filteredFriends);
  }

  @Override
  protected void loadData() {}

  protected void onFriendsLoaded(TList<TFriendRelation> list) {

    // Code 0 builds the items, 7 shows the no-data view, and any other code shows the server's
    // error string in a toast and leaves the list as it was.
    errorCode = list.getErrCode();
    if (errorCode == 0) {
      showContent(true);
      relations = list.getValue();
      friendItems2 = new ArrayList<FriendListItemInfo>();
      for (TFriendRelation relation : relations) {
        FriendListItemInfo itemInfo = new FriendListItemInfo();
        itemInfo.tFriendRelation = relation;
        // Each loaded friend gets oldFriends_type and anBorrow_status, so every row carries the
        // same type and status.
        itemInfo.Type = FriendListItemInfo.oldFriends_type;
        itemInfo.Status = FriendListItemInfo.anBorrow_status;
        friendItems2.add(itemInfo);
      }
      setupList(friendItems2, errorCode);
    }
    else {
      if (errorCode == 7) {
        showContent(false);
      } else {
        ToastUtil.showToast(this, list.getErrString());
      }
    }
  }

  protected void loadFriends(Integer userId, Integer queryType) {

    // The response goes to a FriendBorrowListListener built with this activity; the loading
    // animation starts once the request is issued.
    Requester.createProxyRequester(TFriendRelationManager.class,
      new FriendBorrowListListener(this)).getTFriendRelationByUserIdAndQueryType(
      userId, queryType);
    showLoadDataAnim();
  }

  @Override
  protected void findViewById() {
    super.findViewById();
    sureButton = (Button) findViewById(R.id.btn_borrow_friend_sure);
    backImage = (ImageView) findViewById(R.id.title_bar_back_btn);
    sideBar = (MySideBar) findViewById(R.id.my_sidebar);
    // btn_add_submit shares its onClick case with the title bar add image, and both open
    // FriendNewActivity.
    findViewById(R.id.btn_add_submit).setOnClickListener(this);
    contentView = findViewById(R.id.ll_content);
    noDataView = findViewById(R.id.ll_no_data);
  }

  @Override
  protected void getDataAgain() {}

  @Override
  protected void loadViewLayout() {
    // The loading animation starts before the layout is set; borrowType is read here so it is
    // known before any click.
    showLoadDataAnim();
    setContentView(R.layout.borrow_friend_contact_invite);
    setTitleBarView(true, getResources().getString(R.string.title_friend), true);
    title_bar_other_btn.setVisibility(View.GONE);
    borrowType = getIntent().getIntExtra("borrowType", 0);
    title_bar_right_iv.setVisibility(View.VISIBLE);
    title_bar_right_iv.setImageResource(R.drawable.title_friend_add_selector);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Result code 0 from a started screen is passed on and this screen closes too, so a chain of
    // these screens closes together.
    if (resultCode == 0) {
      setResult(0);
      finish();
    }
  }

  @Override
  public void onClick(View v) {
    // The base class sees every click before the cases below.
    super.onClick(v);
    switch (v.getId()) {
      case R.id.title_bar_back_btn:
        // Leaving clears AppFlags.loggedIn, so the confirm button shows the choose-a-friend dialog
        // until the flag is set again.
        AppFlags.loggedIn = false;
        setResult(0);
        finish();
        break;
      case R.id.btn_borrow_friend_sure:
        // The selected friend comes from ValueStore under SelectedFriend; nothing is sent while
        // AppFlags.loggedIn is false, and the prompt dialog is shown instead.
        selectedFriend = ValueStore.getInstance().get("SelectedFriend", FriendListItemInfo.class);
        if (!AppFlags.loggedIn) {
          bindViews();
          return;
        }
        // The confirm button stops taking clicks once a submission starts, so one tap sends one
        // request; this class never turns clicks back on.
        sureButton.setClickable(false);
        // borrowType 2 sends the TLoan values with the user's token, 1 sends only the token and
        // ids, and any other value passes the TLoan values to FriendActions with a fixed 1. All
        // three use the relation's user id and friend id.
        if (borrowType == 2) {
          loanValue = ValueStore.getInstance().get("TLoan", FriendBorrowValueInfo.class);
          LoanSubmitter.sendFriendLoan(mContext,
            loanValue, currentUser.getYxbToken(), selectedFriend.tFriendRelation
              .getUserId().intValue(), selectedFriend.tFriendRelation
              .getFriendId().intValue());
        } else if (borrowType == 1) {
          LoanSubmitter.sendSdMoneyLoan(
            mContext, currentUser.getYxbToken(), selectedFriend.tFriendRelation
              .getUserId().intValue(), selectedFriend.tFriendRelation
              .getFriendId().intValue());
        } else {
          loanValue = ValueStore.getInstance().get("TLoan", FriendBorrowValueInfo.class);
          FriendActions.sendBorrowRequestToLender(mContext,
            loanValue, selectedFriend.tFriendRelation.getUserId().intValue(),
            selectedFriend.tFriendRelation.getFriendId().intValue(),
            1);
        }
        break;
      case R.id.btn_add_submit:
      case R.id.title_bar_right_iv:
        startActivity(new Intent(mContext, FriendNewActivity.class));
        break;
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
  }

  @Override
  protected void onResume() {
    super.onResume();
    // The user is fetched on every resume; without one, no list is requested.
    currentUser = TalbeTixApplication.getInstance().getUserOrLogin(mContext);
    if (currentUser != null)
      loadFriends(Integer.valueOf(currentUser.getT_id()), Integer.valueOf(2));
  }

  @Override
  protected void processLogic() {}

  @Override
  protected void setListener() {
    backImage.setOnClickListener(this);
    title_bar_other_btn.setOnClickListener(this);
    sureButton.setOnClickListener(this);
  }
}
