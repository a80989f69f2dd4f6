/*
 * Lets the user choose whom to borrow from across three tabs: friends, phone contacts and WeChat.
 * findViewById creates one FriendBorrowAdapter, and the activity reuses it. The friends tab fills
 * it from a friend-relation request whose results go through onFriendsLoaded and setupList, and
 * contacts come from a FriendContactSyncManager run with a callback. selectedTab is the shared
 * state: onClick swaps the tab icons through selectTab and calls bindViews, which loads whatever
 * the selected tab needs. filterFriends and filterContacts narrow the adapter's items using
 * friendItems3 and contactItems.
 */
package com.talbetix.faith.activity.friends;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.talbetix.faith.R;
import com.talbetix.faith.adapter.FriendBorrowAdapter;
import com.talbetix.faith.app.TalbeTixApplication;
import com.talbetix.faith.bean.FriendListItemInfo;
import com.talbetix.faith.network.bean.TFriendRelation;
import com.talbetix.faith.network.bean.TList;
import com.talbetix.faith.network.bean.User;
import com.talbetix.faith.network.requestmanagerimpl.Requester;
import com.talbetix.faith.network.requestmanagerinterface.TFriendRelationManager;
import com.talbetix.faith.util.FriendActions;
import com.talbetix.faith.util.ToastUtil;
import com.talbetix.faith.util.friend.ContactEntity;
import com.talbetix.faith.util.friend.MySideBar;
import com.talbetix.faith.util.friend.PinyinComparator;
import com.talbetix.faith.util.friend.PinyinUtil;

import java.util.ArrayList;
import java.util.Collections;

/**
  * 选择借款对象界面，分为好友、通讯录、微信三个tab
  *
  */
public class FriendBorrowActivity2 extends BaseInviteActvity {

  /**
   * One adapter serves both friends and contacts; loads and filters replace its items instead of
   * creating a new adapter.
   */
  FriendBorrowAdapter adapter;
  private ArrayList<FriendListItemInfo> friendItems3;
  /** 当前用户 */
  private User currentUser;
  /**
   * Contacts searched by filterContacts; this class only reads it, so filtering does nothing until
   * it holds entries.
   */
  ArrayList<ContactEntity> contactItems;
  ImageView tabTalbetix;
  ImageView tabPhone;
  private ImageView tabWechat;
  /**
   * Tab currently highlighted; it starts as the friends tab and decides what bindViews loads.
   */
  ImageView selectedTab;
  /**
   * Error code from the last friend load; 7 shows the no-data view and turns off friend filtering.
   */
  private Integer errorCode;
  private View contentView;
  private View noDataView;
  /**
   * Animation taken from the refresh image's background; it runs while the no-data view is shown.
   */
  private AnimationDrawable refreshAnim;
  private int borrowType;


  /**
    * 恢复tab未选中时的图标和背景
    *
    * @param tab
    *            tab控件，分为好友、通讯录、微信
    */
  private void setTabIcon(ImageView tab) {
    // Resets a tab to its unselected icon and a white background; an id outside the three tabs
    // keeps its icon but still gets the white background.
    switch (tab.getId()) {
      case R.id.tv_talbetix:
        tab.setImageResource(R.drawable.xz_footnav1);
        break;
      case R.id.tv_phone:
        tab.setImageResource(R.drawable.xz_footnav2);
        break;
      case R.id.tv_wechat:
        tab.setImageResource(R.drawable.xz_footnav3);
        break;
    }
    tab.setBackgroundResource(R.color.white);
  }

  /**
   * The previous tab is reset before the new one is highlighted, then selectedTab is updated so
   * later clicks compare against the new tab.
   */
  private void selectTab(ImageView tab, ImageView preTab) {
    setTabIcon(preTab);
    setTabSelectedIcon(tab);
    selectedTab = tab;
  }

  /**
    * 设置适配器
    *
    * @param list
    *            好友列表
    * @param errorCode
    *            错误码
    */
  private void setupList(ArrayList<FriendListItemInfo> list, Integer errorCode) {

    // With error code 7 the adapter is left alone, and the side bar stops taking clicks and focus.
    if (errorCode == 7) {
      sideBar.setClickable(false);
      sideBar.setFocusable(false);
      sideBar.setFocusableInTouchMode(false);
      return;
    }
    // Items go into the existing adapter, and the list it returns is sorted with PinyinComparator
    // so rows appear in pinyin order.
    adapter.setItems(list);
    friendItems = adapter.getItems();
    Collections.sort(friendItems, new PinyinComparator());
    if (Build.VERSION.SDK_INT >= 11)
      listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
    adapter.notifyDataSetChanged();
    // The touch listener and the search watcher are attached after the adapter holds items,
    // because the filters call adapter.setItems.
    listView.setOnTouchListener(new FriendBorrow2TouchListener(this));
    filterEditText.addTextChangedListener(new FriendBorrow2SearchWatcher(this));
  }

  /**
   * Hiding the content starts the refresh animation and showing it stops the animation, so the
   * animation runs only with the no-data view.
   */
  void showContent(boolean showContent) {
    contentView.setVisibility(showContent ? View.VISIBLE : View.GONE);
    noDataView.setVisibility(showContent ? View.GONE : View.VISIBLE);
    if (!showContent)
      refreshAnim.start();
    else
      refreshAnim.stop();
  }

  private void bindViews() {
    // The friends tab requests relations with query type 2 and, unless borrowType is 1 or 2, also
    // starts a contact sync with newFriends false. The contacts tab only starts a sync with
    // newFriends true, and the WeChat tab loads nothing. Without a user nothing is loaded.
    currentUser = TalbeTixApplication.getInstance().getUserOrLogin(mContext);
    if (currentUser != null) {
      if (selectedTab == tabTalbetix) {
        loadFriends(Integer.valueOf(currentUser.getT_id()), Integer.valueOf(2));
        if (borrowType != 2 && borrowType != 1) {
          loadFriendsFromServer(false);
        }
      } else if (selectedTab == tabPhone)
        loadFriendsFromServer(true);
    }
  }

  /**
    * 设置选中的Tab背景
    *
    * @param tab
    *            被选中的tab视图
    */
  private void setTabSelectedIcon(ImageView tab) {
    switch (tab.getId()) {
      case R.id.tv_talbetix:
        tab.setImageResource(R.drawable.xz_footnav11);
        break;
      case R.id.tv_phone:
        tab.setImageResource(R.drawable.xz_footnav22);
        break;
      case R.id.tv_wechat:
        tab.setImageResource(R.drawable.xz_footnav33);
        break;
    }
    // Selected tabs get the black_shadow background, in contrast to the white one set by
    // setTabIcon.
    tab.setBackgroundResource(R.color.black_shadow);
  }

  /**
    * 检索好友列表
    *
    * @param s
    *            检索关键字
    */
  void filterFriends(String s) {
    ArrayList<FriendListItemInfo> filteredFriends = new ArrayList<>();
    // With error code 7 there is no friend list, so nothing is filtered.
    if (errorCode == 7)
      return;
    // A friend is kept when the nickname contains the query or its pinyin starts with it; an empty
    // query restores all of friendItems3.
    if (!TextUtils.isEmpty(s)) {
      filteredFriends.clear();
      for (FriendListItemInfo friend : friendItems3) {
        String name = friend.tFriendRelation.getFriendTUser().getNickname();
        if (name.indexOf(s.toString()) != -1
          || PinyinUtil.toPinyin(name).startsWith(s.toString())) {
          filteredFriends.add(friend);
        }
      }
    } else {
      filteredFriends = friendItems3;
    }
    adapter.setItems(filteredFriends);
  }

  private void loadFriendsFromServer(boolean newFriends) {
    // The sync manager is a shared instance; the callback, built with this activity and the
    // newFriends flag, is set before the sync starts for currentUser.
    FriendContactSyncManager syncManager = FriendContactSyncManager.getInstance();
    syncManager.setCallback(new FriendBorrow2ContactsCallback(this, newFriends),
      newFriends);
    syncManager.startSync(mContext, currentUser);
  }

  /**
    * 检索联系人列表
    *
    * @param s
    *            检索关键字
    */
  final void filterContacts(String s) {
    ArrayList<ContactEntity> filteredFriends = new ArrayList<ContactEntity>();
    // With no contacts loaded, the adapter is left unchanged.
    if (contactItems == null || contactItems.size() == 0)
      return;
    if (!TextUtils.isEmpty(s)) {
      filteredFriends.clear();
      for (ContactEntity friend : contactItems) {
        // Contacts match on getName, using the same containment or pinyin-prefix rule as friends.
        String name = friend.getName();
        if (name.indexOf(s.toString()) != -1
          || PinyinUtil.toPinyin(name).startsWith(s.toString())) {
          filteredFriends.add(friend);
        }
      }
    } else {
      filteredFriends = contactItems;
    }
    // The same adapter receives ContactEntity items here.
    adapter.setItems(filteredFriends);
  }

  @Override
  protected void loadData() {}

  protected void onFriendsLoaded(TList<TFriendRelation> relationsList) {

    errorCode = relationsList.getErrCode();
    // Code 0 fills friendItems3 and sets up the list, 7 shows the no-data view with the refresh
    // animation, and any other code shows the server's error string in a toast.
    if (errorCode == 0) {
      showContent(true);
      ArrayList<TFriendRelation> relations = relationsList.getValue();
      friendItems3 = new ArrayList<FriendListItemInfo>();
      for (TFriendRelation relation : relations) {
        FriendListItemInfo itemInfo = new FriendListItemInfo();
        itemInfo.tFriendRelation = relation;
        itemInfo.Type = FriendListItemInfo.oldFriends_type;
        itemInfo.Status = FriendListItemInfo.anBorrow_status;
        friendItems3.add(itemInfo);
      }
      setupList(friendItems3, errorCode);
      return;
    }
    else {
      if (errorCode == 7) {
        showContent(false);
      } else {
        ToastUtil.showToast(this, relationsList.getErrString());
      }
    }
  }

  protected void loadFriends(Integer userId, Integer queryType) {
    // The response goes to a FriendBorrow2ListListener built with this activity; the loading
    // animation starts once the request is issued.
    Requester.createProxyRequester(TFriendRelationManager.class,
      new FriendBorrow2ListListener(this))
      .getTFriendRelationByUserIdAndQueryType(userId, queryType);
    showLoadDataAnim();
  }

  @Override
  protected void findViewById() {
    super.findViewById();
    sideBar = (MySideBar) findViewById(R.id.my_sidebar);
    contentView = findViewById(R.id.ll_content);
    noDataView = findViewById(R.id.ll_no_data);
    tabTalbetix = (ImageView) getView(R.id.tv_talbetix);
    tabPhone = (ImageView) getView(R.id.tv_phone);
    tabWechat = (ImageView) getView(R.id.tv_wechat);
    // The friends tab starts selected, which matches what bindViews loads on the first resume.
    selectedTab = tabTalbetix;
    setTabSelectedIcon(tabTalbetix);
    ImageView iv = (ImageView) getView(R.id.iv_refresh_anim);
    // The cast needs the refresh image's background to be an AnimationDrawable.
    refreshAnim = (AnimationDrawable) iv.getBackground();
    adapter = new FriendBorrowAdapter(mContext, new ArrayList<FriendListItemInfo>(),
      errorCode);
    // borrowType must already have been read from the intent in loadViewLayout for the adapter to
    // get the right mode.
    adapter.setMode(borrowType);
    listView.setAdapter(adapter);
  }

  @Override
  protected void getDataAgain() {}

  @Override
  protected void loadViewLayout() {
    showLoadDataAnim();
    setContentView(R.layout.friend_borrow_activity);
    setTitleBarView(true, getResources().getString(R.string.title_friend), false);
    // A missing borrowType defaults to 0; with 1 or 2, the extra contact sync on the friends tab
    // is skipped.
    borrowType = getIntent().getIntExtra("borrowType", 0);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Result code 0 from a started screen is passed on and this screen closes as well.
    if (resultCode == 0) {
      setResult(0);
      finish();
    }
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.title_bar_back_btn:
        setResult(0);
        finish();
        break;
      case R.id.tv_talbetix:
        // Clicking the tab that is already selected does nothing. Switching tabs first shows the
        // no-data view with the animation, sets borrow mode 1 for friends or 2 for contacts, then
        // reloads.
        if (v != selectedTab) {
          showContent(false);
          adapter.setBorrowMode(1);
          selectTab((ImageView) v, selectedTab);
          bindViews();
        }
        break;
      case R.id.tv_phone:
        if (v != selectedTab) {
          showContent(false);
          adapter.setBorrowMode(2);
          selectTab((ImageView) v, selectedTab);
          bindViews();
        }
        break;
      case R.id.tv_wechat:
        if (v != selectedTab) {
          // The WeChat tab only moves the highlight and opens the borrow confirm dialog with 3 and
          // false; the list and the adapter mode stay as they were.
          selectTab((ImageView) v, selectedTab);
          FriendActions.showBorrowConfirmDialog(mContext, 3, false);
        }
        break;
    }
  }


  @Override
  protected void onResume() {
    super.onResume();
    // Data for the current tab is reloaded on every resume.
    bindViews();
    // 该借款类型下不显示选择联系人布局
    if (borrowType == 2 || borrowType == 1) {
      getView(R.id.ll_friend_choose_item).setVisibility(View.GONE);
    }
  }

  @Override
  protected void processLogic() {

  }

  @Override
  protected void setListener() {
    tabPhone.setOnClickListener(this);
    tabTalbetix.setOnClickListener(this);
    tabWechat.setOnClickListener(this);
  }
}
